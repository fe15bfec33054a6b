package com.zenrarel.SlotMachine.machine;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.ParseJSONFileToString;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.slots.ClassicSlotsEngine;
import com.zenrarel.SlotMachine.room.MachineInfo;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreen;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.ShakeDetector;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.TimerTextView;
import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlotMultiPlayer extends BaseActivity implements SensorEventListener {
    public static boolean isInFront;
    private static long timeElapsed;
    private boolean isComingFromSlotMultiplayerUI;

    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;

    private int mTurkeySmashTrigger = 75;
    private int mChristmasTrigger = 75;
    private boolean isSeasonalSlotMachine;
    private Random random;
    private ArrayList<Integer> mProbabilityArray = new ArrayList<>();
    private ArrayList<Float> mConditionalProbabilityArray = new ArrayList<>();
    private ArrayList<Integer> mPayoutArray = new ArrayList<>();
    private HashMap<String, HashMap<String, ArrayList<Integer>>> mPaylinesInfoMap = new HashMap<>();
    private Long mBetValue;
    private int mNumberOfLinesSelected;
    private MachineInfo machineInfo;

    private AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState;
    private MachineHeaderFragment mHeaderFragment;

    private MachineFooterFragment mFooterFragment;
    private SensorManager mSensorManager;
    private ShakeDetector mShakeDetector;
    private Handler mHandler;
    private boolean mQuitGameDialogIsShowing;
    private boolean mBackToLobbyDialogIsShowing;
    private long mLastClickedTime_Leaderboard;
    NetworkRequestSingleton mNetworkRequestSingleton;
    CountDownTimer mTournamentCountDownTimer;
    int mSecondsLeft;
    boolean isPausingTournamentToPlayMiniGame;
    boolean isLeavingRoomBeforeExpirationOfGameDuratuion;
    RelativeLayout mAdRelativeLayout;
    final VunglePub vunglePub;

    @Override
    protected void onPause() {
        // Clears the global current-activity reference while this screen is in the background.
        BaseActivity.setmBaseActivity(null);
        CustomAudioManager.getInstance().stopSoundClipInLoop();
        /**
         * Ads Library
         */
        if (!Utils.getisPro() && null != mAdRelativeLayout) {
            AdLibrary.getInstance().onPause();
        }
        // Stops shake detection while paused so the sensor does not keep delivering events in the
        // background.
        mSensorManager.unregisterListener(mShakeDetector);
        super.onPause();
        isInFront = false;
        if (null != vunglePub) {
            vunglePub.onPause();
        }
        if (null != ConfigSingleton.getInstance().getmMediationAgent()) {
            ConfigSingleton.getInstance().getmMediationAgent().onPause(this);
        }

        // The footer may not be attached yet. The multiplier timer is paused only while a 2x boost
        // is running (time left is non-zero).
        if (mFooterFragment != null) {
            if (UserProfile.twoXMultiplierTimeLeft != 0) {
                mFooterFragment.pauseMultiplierTimer();
            }
        }


        // An active auto spin is marked paused instead of being cancelled, so it can be told apart
        // from a stopped one.
        if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
            setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
        }


        /**
         * If no dialog is open while the app pauses, we
         * pause the Kitty Timer
         */
        if (DialogManager.getInstance().getmNumberOfDialogsOpened() == 0
                && !mQuitGameDialogIsShowing
                && !mBackToLobbyDialogIsShowing) {
            if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                // Keeps only the part of the current kitty interval that has already elapsed. With
                // a 600 s interval and 1450 s elapsed, 250 s is stored. This is a static field, so
                // it is shared by every instance of this activity.
                timeElapsed = mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed()
                        % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition();
                mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();

            }
        }

        // Registers this activity with the network singleton on the way into the background.
        mNetworkRequestSingleton.setmCurrentActivity(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {

                showBackToLobbyDialog();

                // While a multiplayer session runs, the back key is consumed so the activity is
                // not closed directly. Leaving goes only through the dialog's confirm button.
                return false;
            }
            // Outside a running session the dialog is still shown, but the key also falls through
            // to the default handling below.
            showBackToLobbyDialog();
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onStop() {
        super.onStop();

        /**
         * Stopping with game time left counts as leaving the room early,
         * unless a super spinner or minigame was won in the current spin
         * or the tournament is paused to play a minigame.
         */
        if (mSecondsLeft > 0
                && !ClassicSlotsEngine.getInstance().superSpinnerWonInCurrentSpin
                && !ClassicSlotsEngine.getInstance().minigameWonInCurrentSpin
                && !isPausingTournamentToPlayMiniGame) {
            isLeavingRoomBeforeExpirationOfGameDuratuion = true;

            goBackToSlotMultiplayerUI();
            // Stops the countdown so it cannot finish, and run its expiry handling, after the
            // player has already been sent back.
            mTournamentCountDownTimer.cancel();
        }
    }

    public void displayMiniGames(View v) {
        SlotConstants.isUserInsideSlots = false;
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        final Intent intent = new Intent(SlotMultiPlayer.this, MiniGamesDisplayActivity.class);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs this activity's pause steps 100 ms after the minigame activity is launched.
                // The shown code does not make this call wait for the system's own onPause.
                onPause();
            }
        }, 100);
        startActivity(intent);
    }

    public void displayLeaderBoard(View v) {
        // Ignores taps within 1000 ms of the last one, so a quick double tap cannot open two
        // leaderboard dialogs.
        if ((SystemClock.elapsedRealtime() - mLastClickedTime_Leaderboard) < 1000) {
            return;
        }
        mLastClickedTime_Leaderboard = SystemClock.elapsedRealtime();
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

        //Create and Show Leaderboard Dialog
        Dialog dialog = DialogManager.getInstance().getLeaderboardDialog(SlotMultiPlayer.this, "", "", "");
        if (dialog != null) {
            dialog.show();
        }
    }


    private AutoSpinStateEnum.ListOfAutoSpinStates getmAutoSpinState() {
        return mAutoSpinState;
    }

    private void setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState) {
        this.mAutoSpinState = mAutoSpinState;
    }


    private void showQuitGameDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(SlotMultiPlayer.this);
        String mTitle;
        Drawable mIcon;
        if (Utils.getisPro()) {
            mTitle = getResources().getString(R.string.common_slotmachine_paid_title);
            mIcon = getResources().getDrawable(R.drawable.slots_icon_paid);
        } else {
            mTitle = getResources().getString(R.string.common_slotmachine_title);
            mIcon = getResources().getDrawable(R.drawable.slots_icon_free);
        }
        String mMessage = getResources().getString(R.string.common_quit_game_dialog_message);
        customAlertDialog.setTitle(mTitle);
        customAlertDialog.setMessageText(getResources().getString(R.string.common_quit_game_dialog_message));
        customAlertDialog.setIcon(mIcon);
        final AlertDialog dialog = customAlertDialog.createAlertDialog();

        customAlertDialog.setPositiveButton(getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                Intent result = new Intent();
                // The END_GAME result code goes back to the launching screen before finish so it
                // can end the game too.
                setResult(MainSplashScreen.END_GAME, result);
                ConfigSingleton.shouldShowGoToSlotMachinePlusPopUp = true;
                finish();
            }
        });
        customAlertDialog.setNeutralButton(getResources().getString(R.string.common_quit_game_dialog_rate_it_button), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameRateUs, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kRateUsPositionQuitGame);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    // If the build targets neither the Play Store nor Amazon, the intent stays
                    // null. startActivity then throws, and the catch below shows the "market not
                    // found" toast.
                    Intent marketIntent = null;
                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        if (Utils.getisPro()) {
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrarel.SlotMachine.paid"));

                        } else {
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrarel.SlotMachine"));
                        }
                    } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                        if (Utils.getisPro()) {
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine.paid"));
                        } else {
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine"));
                        }
                    }

                    startActivity(marketIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(R.string.settings_dialog_android_market_not_found), Toast.LENGTH_LONG).show();
                }
            }
        });
        customAlertDialog.setNegativeButton(getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Placement index 24 is used for the interstitial shown when the player cancels
                // leaving.
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[24];
                /**
                 *  Ad Library Code
                 */
                ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, SlotMultiPlayer.this);
                // Dismissing fires the dismiss listener below, which clears the showing flag and
                // may resume the kitty timer.
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mQuitGameDialogIsShowing = false;
                if (DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
                    if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                        // Restarts the kitty timer with what is left of the interval once the last
                        // dialog closes. With a 600 s interval and 250 s stored, the timer starts
                        // at 350 s. It only resumes when no other DialogManager dialog is still
                        // open, so the timer is not restarted under another dialog.
                        mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.
                                setmStartTime(ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()
                                        - timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition());
                    }
                }
            }
        });
        // Samples and pauses the kitty timer before showing the dialog, but only if no other
        // dialog is open. An open dialog means the timer is already paused and timeElapsed already
        // holds its value.
        if (DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
            if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                timeElapsed = mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed()
                        % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition();
                mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();

            }
        }

        dialog.show();
        // Set after show so that onPause can see a quit dialog is up and leave the kitty timer
        // alone.
        mQuitGameDialogIsShowing = true;
        TextView title = (TextView) dialog.findViewById(android.R.id.title);
        if (title != null) {
            title.setText(mTitle);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setText(mMessage);
            message.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }


    private void showBackToLobbyDialog() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(SlotMultiPlayer.this);
        String mTitle;
        Drawable mIcon;
        if (Utils.getisPro()) {
            mTitle = getResources().getString(R.string.common_slotmachine_paid_title);
            mIcon = getResources().getDrawable(R.drawable.slots_icon_paid);
        } else {
            mTitle = getResources().getString(R.string.common_slotmachine_title);
            mIcon = getResources().getDrawable(R.drawable.slots_icon_free);
        }
        String mMessage;
        // The message depends on where the player came from: a return to the multiplayer screen,
        // or a warning about leaving before the game ends.
        if (isComingFromSlotMultiplayerUI) {
            mMessage = getResources().getString(R.string.common_back_to_multiplayer_dialog_message);
            customAlertDialog.setTitle(mTitle);
            customAlertDialog.setMessageText(getResources().getString(R.string.common_back_to_multiplayer_dialog_message));
            customAlertDialog.setIcon(mIcon);
        } else {

            mMessage = getResources().getString(R.string.leaving_room_before_completion_of_game);
            customAlertDialog.setTitle(mTitle);
            customAlertDialog.setMessageText(getResources().getString(R.string.leaving_room_before_completion_of_game));
            customAlertDialog.setIcon(mIcon);
        }

        final AlertDialog dialog = customAlertDialog.createAlertDialog();

        customAlertDialog.setPositiveButton(getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Marked before navigating so that the early-exit state is already set
                        // when goBackToSlotMultiplayerUI runs.
                        isLeavingRoomBeforeExpirationOfGameDuratuion = true;

                        goBackToSlotMultiplayerUI();
                    }
                }
        );
        customAlertDialog.setNeutralButton(getResources().getString(R.string.common_quit_game_dialog_rate_it_button), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameRateUs, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kRateUsPositionBackToLobby);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                Utils.rateUs(SlotMultiPlayer.this);
            }
        });
        customAlertDialog.setNegativeButton(getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[24];
                /**
                 *  Ad Library Code
                 */
                ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, SlotMultiPlayer.this);
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBackToLobbyDialogIsShowing = false;
                if (DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
                    if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                        // Same resume rule as the quit dialog: the remaining interval is interval
                        // minus the stored elapsed time, applied only when no other DialogManager
                        // dialog is open.
                        mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.
                                setmStartTime(ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()
                                        - timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition());
                    }
                }
            }
        });
        // Same rule as the quit dialog: the timer is paused and sampled only when this is the
        // first dialog, so an earlier sample is not overwritten.
        if (DialogManager.getInstance().getmNumberOfDialogsOpened() == 0) {
            if (mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView != null) {
                timeElapsed = mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed()
                        % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition();
                mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();


            }
        }

        dialog.show();
        // Set after show so that onPause skips pausing the kitty timer while this dialog is up.
        mBackToLobbyDialogIsShowing = true;
        TextView title = (TextView) dialog.findViewById(android.R.id.title);
        if (title != null) {
            title.setText(mTitle);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setText(mMessage);
            message.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }


    private void setupDataForSlotsEngine() {
        // Only Christmas and Halloween count as seasonal machines.
        if (mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS
                || mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN) {
            isSeasonalSlotMachine = true;
        } else {
            isSeasonalSlotMachine = false;
        }

        int maxTurkeySmashReelRangeLimit = ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit()
                + ConfigSingleton.getTurkeySmashOnReelsRange();
        int turkeySmashReelRangeLowerLimit = ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit();
        // Picks a trigger uniformly in [lower limit, lower limit + range). The maximum minus the
        // lower limit is just the range, so with a lower limit of 60 and a range of 30 this yields
        // 60..89. Random.nextInt throws if the configured range is zero or negative.
        mTurkeySmashTrigger = random.nextInt(maxTurkeySmashReelRangeLimit
                        - turkeySmashReelRangeLowerLimit)
                + turkeySmashReelRangeLowerLimit;

        int maxChristmasReelRangeLimit = ConfigSingleton.getChristmasOnReelsRangeLowerLimit()
                + ConfigSingleton.getChristmasOnReelsRange();
        int christmasReelRangeLowerLimit = ConfigSingleton.getChristmasOnReelsRangeLowerLimit();
        // Same draw as the turkey smash trigger, using the Christmas limits. A range of 0 makes
        // nextInt throw here too.
        mChristmasTrigger = random.nextInt(maxChristmasReelRangeLimit
                        - christmasReelRangeLowerLimit)
                + christmasReelRangeLowerLimit;

        // addAll appends, so calling this setup more than once would duplicate the probability,
        // conditional probability and payout entries.
        mProbabilityArray.addAll(machineInfo.getClassicSlotMachineProbabilities());
        mConditionalProbabilityArray.addAll(machineInfo.getClassicSlotMachineConditionalProbabilities());
        mPayoutArray.addAll(machineInfo.getClassicSlotMachinePayouts());

        try {
            // Builds a map from each payline key to {"elementIndices": [...]}. On malformed JSON
            // the exception is only printed, so the map can be partly filled or empty.
            JSONObject paylineData = new JSONObject(ParseJSONFileToString.parseJSONFileToString("PaylineData.json"));
            paylineData = paylineData.getJSONObject("classicSlotMachinesPaylineData");
            Iterator<?> keys = paylineData.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();

                ArrayList<Integer> value = new ArrayList<>();

                JSONArray array = paylineData.getJSONObject(key).getJSONArray("elementIndices");
                for (int i = 0; i < array.length(); i++) {
                    value.add(array.getInt(i));
                }


                HashMap<String, ArrayList<Integer>> hashMap = new HashMap<>();
                hashMap.put("elementIndices", value);
                // A repeated key would replace the earlier entry. JSONObject keys are unique,
                // though, so each payline appears once.
                mPaylinesInfoMap.put(key, hashMap);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }


        MachineBetValueAndNumberOfLinesDataManager betValueDataStructure = MachineBetValueAndNumberOfLinesDataManager.getInstance();
        // Lines and bet are read per machine, so each slot keeps its own last selection.
        mNumberOfLinesSelected = betValueDataStructure.getSlotsNumberOfLines(mSlotItem);
        mBetValue = betValueDataStructure.getSlotsBetValue(mSlotItem);
    }

}
