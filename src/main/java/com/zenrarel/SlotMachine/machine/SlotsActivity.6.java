package com.zenrarel.SlotMachine.machine;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.ParseJSONFileToString;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.ads.ExitInterstitialListener;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.dialogmanager.customDialog.CustomDialog;
import com.zenrarel.SlotMachine.forceupdate.ForceUpdateChecker;
import com.zenrarel.SlotMachine.lobby.lobbycontentfragment.LobbyContentFragment;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyActivity;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.room.MachineInfo;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreen;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlotsActivity
        extends BaseActivity
        implements SensorEventListener, ForceUpdateChecker.OnUpdateNeededListener, ExitInterstitialListener {

    // Spin counts that trigger Turkey Smash and the Christmas surprise
    private int mTurkeySmashTrigger = 75;
    private int mChristmasTrigger = 75;

    // Probabilities for the respective element index of the current machine
    private ArrayList<Integer> mProbabilityArray = new ArrayList<>();
    private ArrayList<Float> mConditionalProbabilityArray = new ArrayList<>();
    private ArrayList<Integer> mPayoutArray = new ArrayList<>();
    private HashMap<String, HashMap<String, ArrayList<Integer>>> mPaylinesInfoMap = new HashMap<>();

    // Alert dialog to be displayed when user presses the back button on the slots screen
    private Dialog mQuitGameDialog;
    private boolean mQuitGameDialogIsShowing, mBackToLobbyDialogIsShowing;

    // ID to identify the machine on which the user is currently on
    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;

    // Random generator object used to pick the trigger for Turkey Smash/Christmas surprise
    private Random random;

    // True for the Christmas and Halloween machines
    private boolean isSeasonalSlotMachine;

    // Info of the current machine
    MachineInfo machineInfo;

    // Bet value for the current machine
    private Long mBetValue;

    // The number of lines selected by the user to play on
    private int mNumberOfLinesSelected;

    // Handler to add delay to Runnables
    private Handler mHandler;

    private MachineHeaderFragment mHeaderFragment;

    private long mLastClickedTime_Leaderboard;

    private boolean isComingFromSlotMultiplayerUI;

    /**
     * Static, so it is shared across instances. It holds the kitty timer's position within its
     * interval while a quit or back-to-lobby dialog pauses that timer.
     */
    private static long timeElapsed;

    private AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState;


@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
        // While multiplayer is running, back always shows the lobby dialog and the key event is
        // consumed, so super.onKeyDown is never reached.
        if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
            showBackToLobbyDialog();
            return false;
        }
// Show dialog popUp asking user if he wants to quit
        if (UserProfile.isLobbyModeOn()) {
            showBackToLobbyDialog();
        } else {
            showQuitGameDialog();
        }
    }
    // The non-multiplayer path still passes the event to super after showing a dialog, whatever
    // that does with the back key.
    return super.onKeyDown(keyCode, event);
}

    @Override
    protected void onStop() {
        // The check runs 500 ms later so that the next activity has had time to register itself as
        // the current activity in NetworkRequestSingleton. The class-name comparison depends on
        // the simple class names of those activities. Renaming any of them changes which branch
        // runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null!= NetworkRequestSingleton.getmInstance().getmCurrentActivity()){
                    if (!NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("TurkeyRushActivity") &&
                        !NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SuperDerbyActivity") &&
                        !NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SuperSpinnerActivity") &&
                        !NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("LPOGActivity") &&
                        !NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("MagicCardActivity") &&
                        !NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("CasinoWarActivity") &&
                        !NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("VideoPokerGameActivity") &&
                        !NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("MiniGamesDisplayActivity")) {
                        SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning();
                    }}else {
                    if (SlotConstants.isUserInsideSlots) {
                        SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning();
                    }
                }
            }
        }, 500);
        super.onStop();
    }

    public void displayMiniGames(View view) {
        SlotConstants.isUserInsideSlots = false;
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        Intent miniGamesDisplayActivityIntent = new Intent(this, MiniGamesDisplayActivity.class);

        // onPause is called directly 100 ms after the mini-games activity is started, not through
        // the lifecycle.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onPause();
            }
        }, 100);
        startActivity(miniGamesDisplayActivityIntent);
    }

    public void displayLeaderBoard(View view) {
        // Taps within 1000 ms of the last accepted tap are ignored, so a double tap cannot open
        // two leaderboard dialogs.
        if(SystemClock.elapsedRealtime() - mLastClickedTime_Leaderboard < 1000){
            return;
        }
        mLastClickedTime_Leaderboard = SystemClock.elapsedRealtime();
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

        // Empty rival fields are passed because no rival is chosen from this screen.
        String rivalKey = "";
        String rivalName = "";
        String rivalImageUrl = "";
        // The dialog manager may return null, and then nothing is shown.
        Dialog dialog = DialogManager.getInstance().getLeaderboardDialog(SlotsActivity.this, rivalKey, rivalName, rivalImageUrl);
        if (dialog != null )
            dialog.show();
    }

    private AutoSpinStateEnum.ListOfAutoSpinStates getmAutoSpinState() {
        return mAutoSpinState;
    }

    private void setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates mAutoSpinState) {
        this.mAutoSpinState = mAutoSpinState;
    }

    private void showQuitGameDialog() {

        String title;
        if (Utils.getisPro())
            title = getResources().getString(R.string.common_slotmachine_paid_title);
        else
            title = getResources().getString(R.string.common_slotmachine_title);

        int interval = 500;
        // Spins left until the next multiple of 500 on the lifetime spin counter. For example, a
        // counter of 1234 gives 500 - 234 = 266. On an exact multiple it gives 500, not 0.
        int spins = (int) ((interval) - (UserProfile.getNumberOfSpinFromBeginningCounter() % interval));
        String message = String.format(getString(R.string.common_quit_game_dialog_message), spins);


        View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog_message, null, false);
        CustomTextView messageView = ((CustomTextView) dialogView.findViewById(R.id.message));
        messageView.setText(message);
        messageView.setTextColor(getResources().getColor(R.color.upgrade_now_bulleted_text_color));

        View.OnClickListener positiveButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                // End the game and finish the current activity
                Intent goToMainSplashScreen = new Intent();
                // END_GAME tells the splash screen, which receives this result, to end the game
                // rather than reopen slots.
                setResult(MainSplashScreen.END_GAME, goToMainSplashScreen);
                MainSplashScreen.shouldShowGoToSlotMachinePlusPopUp = true;
                finish();
            }
        };

        View.OnClickListener negativeButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                if(!UserProfile.isLobbyModeOn()){
                    // Placement index 24 is the screen-transition interstitial shown when the
                    // player stays in the game. In lobby mode the quit dialog shows no
                    // interstitial.
                    SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[24];
                    ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, SlotsActivity.this);
                }

                // Dismiss dialog and continue the game
                if (mQuitGameDialog != null && mQuitGameDialog.isShowing()) {
                    mQuitGameDialog.dismiss();
                }
            }
        };

        View.OnClickListener neutralButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameRateUs, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kRateUsPositionQuitGame);

                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                try {
                    Intent marketIntent = null;
                    // marketIntent stays null for any other market. startActivity then throws, and
                    // the catch shows the "market not found" toast.
                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        if (Utils.getisPro())
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrarel.SlotMachine.paid"));
                        else
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrarel.SlotMachine"));
                    } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                        if (Utils.getisPro())
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine.paid"));
                        else
                            marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine"));
                    }
                    startActivity(marketIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getBaseContext(), getBaseContext().getResources().getString(
                            R.string.settings_dialog_android_market_not_found), Toast.LENGTH_LONG)
                            .show();
                }
            }
        };

        // The button listeners refer to mQuitGameDialog, so it must be assigned before any button
        // can be clicked.
        mQuitGameDialog = new CustomDialog.CustomDialogBuilder(this)
                .setTitle(title)
                .setView(dialogView)
                .setPositiveButton("Yes", positiveButtonListener)
                .setNeutralButton("Rate It!", neutralButtonListener)
                .setNegativeButton("No", negativeButtonListener)
                .build()
                .createDialog();

        mQuitGameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mQuitGameDialogIsShowing=false;
                // This resumes only when the dialog count is back to zero. The restart uses the
                // static timeElapsed saved when the dialog opened, so a second dialog that
                // overwrites it changes the resume point for both.
                if(DialogManager.getInstance().getmNumberOfDialogsOpened()==0 && mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView!=null){
                    // Resume the timer from where it was paused
                    mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.setmStartTime(ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()-(timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()));
                }
            }
        });

        // The timer is paused only when no other DialogManager dialog is counted as open.
        // Otherwise the opener of that dialog is expected to own the pause, and the value saved in
        // timeElapsed stays as it was.
        if(DialogManager.getInstance().getmNumberOfDialogsOpened()==0 && mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView!=null){
            // Pause the timer while the dialog is shown
            timeElapsed = mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed();
            // Only the position inside the current kitty interval is kept. For example, an
            // interval of 60000 and 125000 elapsed give 5000. The dismiss listener restarts the
            // timer from interval minus this remainder.
            timeElapsed=timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition();
            mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();
        }

        // The flag is set after show(), and the dismiss listener clears it.
        mQuitGameDialog.show();
        mQuitGameDialogIsShowing=true;
    }

    private void showBackToLobbyDialog() {
        CustomAlertDialog customAlertDialog = null;
        final AlertDialog alertDialog;
        String message="";

        customAlertDialog = new CustomAlertDialog(this);

        String title;
        Drawable drawable;
        if (Utils.getisPro()) {
            title = getResources().getString(R.string.common_slotmachine_paid_title);
            drawable =  getResources().getDrawable(R.drawable.slots_icon_paid);
        }
        else
        {
            title = getResources().getString(R.string.common_slotmachine_title);
            drawable =  getResources().getDrawable(R.drawable.slots_icon_free);
        }

        if (isComingFromSlotMultiplayerUI) {
            message = getResources().getString(R.string.common_back_to_multiplayer_dialog_message);
            customAlertDialog.setTitle(title);
            customAlertDialog.setMessageText(getResources().getString(R.string.common_back_to_multiplayer_dialog_message));
            customAlertDialog.setIcon(drawable);
        } else {
            message = getResources().getString(R.string.common_back_to_lobby_dialog_message);
            customAlertDialog.setTitle(title);
            customAlertDialog.setMessageText(getResources().getString(R.string.common_back_to_lobby_dialog_message));
            customAlertDialog.setIcon(drawable);
        }

        // The alert dialog is created before the buttons are set. The button listeners capture
        // this final reference to dismiss it.
        alertDialog = customAlertDialog.createAlertDialog();
        customAlertDialog.setPositiveButton(getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isComingFromSlotMultiplayerUI) {
                    Intent multiPlayerMainUIIntent = new Intent(SlotsActivity.this, WelcomeToMultiPlayerUI.class);
                    multiPlayerMainUIIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    multiPlayerMainUIIntent.putExtra("RETURNING_FROM_SLOTS", true);
                    alertDialog.dismiss ();
                    // finish is delayed 100 ms so the reordered multiplayer activity starts first.
                    // FLAG_ACTIVITY_REORDER_TO_FRONT brings back an existing instance instead of
                    // stacking a new one.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 100);
                    startActivity(multiPlayerMainUIIntent);
                } else {
                    Bundle extras = getIntent().getExtras();
                    // Opened from the lobby, this activity simply finishes back to the lobby.
                    // Otherwise the lobby is told to show the slots sub-lobby before it is brought
                    // to the front.
                    boolean transitionFromLobby = extras != null && extras.getBoolean("transitionFromLobbyActivity", false);
                    if (transitionFromLobby) {
                        finish();
                    }
                    else{
                        MainActivityInterfaceAdapter.getInstance().getSubLobbyDisplayedInterface().setTypeOfSubLobbyShown(LobbyContentFragment.typeOfSubLobbyShown.SlotsSubLobby);
                        Intent mainLobbyIntent = new Intent(SlotsActivity.this, MainLobbyActivity.class);
                        mainLobbyIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        mainLobbyIntent.putExtra("RETURNING_FROM_SLOTS", true);
                        alertDialog.dismiss ();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 100);
                        startActivity(mainLobbyIntent);
                    }
                }
            }
        });
        customAlertDialog.setNeutralButton(getResources().getString(R.string.common_quit_game_dialog_rate_it_button), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameRateUs, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kRateUsPositionBackToLobby);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                Utils.rateUs(SlotsActivity.this);
            }
        });
        customAlertDialog.setNegativeButton(getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Declining here always shows the index 24 interstitial, unlike the quit dialog,
                // which skips it in lobby mode.
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[24];
                ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, SlotsActivity.this);
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {@Override
        public void onDismiss(DialogInterface dialog) {
            mBackToLobbyDialogIsShowing=false;
            // The restart is the interval minus the saved remainder, for example 60000 - 5000 =
            // 55000.
            if(DialogManager.getInstance().getmNumberOfDialogsOpened()==0 && mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView!=null){
                // Resume the timer from where it was paused
                mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.setmStartTime(ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()-(timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition()));
            }
        }
        });

        // This mirrors the pause in showQuitGameDialog. Both dialogs write the same static
        // timeElapsed.
        if(DialogManager.getInstance().getmNumberOfDialogsOpened()==0 && mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView!=null){
            // Pause the timer while the dialog is shown
            timeElapsed = mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.getTimeElapsed();
            timeElapsed=timeElapsed % ConfigSingleton.getInstance().getmTimeIntervalBetweenKittyAddition();
            mHeaderFragment.mSuperJackpotKittyRefreshTimerTextView.pauseTimer();
        }

        alertDialog.show();
        mBackToLobbyDialogIsShowing=true;

        // Title and message are set again after show(), because the views with android.R.id ids
        // exist only once the dialog is shown. Either view may be absent, so each is null-checked.
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.title);
        if (textView != null)
        {
            textView.setText(title);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }

        textView = (TextView) alertDialog.findViewById(android.R.id.message);
        if (textView != null)
        {
            textView.setText(message);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }

    }

    /**
     * This prepares the engine tables for the current machine. It reads mSlotItem, random and
     * machineInfo, which must all be set before the call.
     */
    private void setupDataForSlotsEngine() {

        if(mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS ||
                mSlotItem == SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)
            isSeasonalSlotMachine = true;
        else
            isSeasonalSlotMachine = false;

        // Assign a random number from the lower limit up to (excluding) lower limit plus range
        mTurkeySmashTrigger = random.nextInt((ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit()+ ConfigSingleton.getTurkeySmashOnReelsRange())-ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit()) + ConfigSingleton.getTurkeySmashOnReelsRangeLowerLimit();

        // Same draw as the Turkey Smash trigger: (lower + range) - lower is just the range, so the
        // result lies in [lower, lower + range). For example, lower 50 and range 25 give a trigger
        // from 50 to 74. A range of zero or less makes nextInt throw.
        mChristmasTrigger = random.nextInt((ConfigSingleton.getChristmasOnReelsRangeLowerLimit()+ ConfigSingleton.getChristmasOnReelsRange())-ConfigSingleton.getChristmasOnReelsRangeLowerLimit()) + ConfigSingleton.getChristmasOnReelsRangeLowerLimit();

        // Clear any previously filled data for the array lists
        if(mProbabilityArray.size()>0)
            mProbabilityArray.clear();
        if(mConditionalProbabilityArray.size()>0)
            mConditionalProbabilityArray.clear();
        if(mPayoutArray.size()>0)
            mPayoutArray.clear();

        // Obtain the data for the Probability Array, Conditional Probability Array and Payout Array from the machine info
        mProbabilityArray.addAll(machineInfo.getClassicSlotMachineProbabilities());
        mConditionalProbabilityArray.addAll(machineInfo.getClassicSlotMachineConditionalProbabilities());
        mPayoutArray.addAll(machineInfo.getClassicSlotMachinePayouts());

        // Obtain the payline information from the PaylineData.json
        try {

            JSONObject obj = new JSONObject(ParseJSONFileToString.parseJSONFileToString("PaylineData.json"));

            // Read the payline data from the PaylineData.json
            JSONObject paylineData = obj.getJSONObject("classicSlotMachinesPaylineData");


            // Store all the payline keys for each of the paylines
            Iterator<String> paylineArrayIterator = paylineData.keys();

            // Each payline key maps to {"elementIndices": [reel element indices]}. A missing
            // "elementIndices" throws JSONException, which stops the loop and leaves any later
            // paylines unloaded.
            while (paylineArrayIterator.hasNext()) {
                // Store the index list of the reel elements present in the payline
                String key = paylineArrayIterator.next();
                ArrayList<Integer> reelElementsIndexList = new ArrayList<>();
                JSONObject jsonPayline = paylineData.getJSONObject(key);
                    JSONArray jsonArrayOfRandomIndexRangeLowerLimit = jsonPayline.getJSONArray("elementIndices");
                    for (int index = 0; index < jsonArrayOfRandomIndexRangeLowerLimit.length(); index++) {
                        reelElementsIndexList.add(jsonArrayOfRandomIndexRangeLowerLimit.getInt(index));

                    }
                    HashMap<String, ArrayList<Integer>> paylineInfoMap = new HashMap<String, ArrayList<Integer>>();
                    paylineInfoMap.put("elementIndices", reelElementsIndexList);
                    mPaylinesInfoMap.put(key, paylineInfoMap);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Read the number of lines and the bet value for the current machine
        mNumberOfLinesSelected = MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsNumberOfLines(mSlotItem);
        mBetValue = MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsBetValue(mSlotItem);
    }

}
