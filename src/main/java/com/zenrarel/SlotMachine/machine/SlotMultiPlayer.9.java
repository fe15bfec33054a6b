package com.zenrarel.SlotMachine.machine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.SponsorPayOfferWallHandler;
import com.zenrarel.SlotMachine.inAppPurchaseManager.InAppPurchaseManager;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.slots.ClassicSlotsEngine;
import com.zenrarel.SlotMachine.machine.slots.SlotWidget;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.ViewParamsManager;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.zenrarel.common.ZenrarelLogger;
import com.zenrarel.library.adlibrary_dev.AdLibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class SlotMultiPlayer extends BaseActivity implements
        SensorEventListener {
    private static long timeElapsed;
    RelativeLayout mAdRelativeLayout;
    NetworkRequestSingleton mNetworkRequestSingleton;
    private int mXPTobeAwardedForMachineOnSpin;
    private MachineFooterFragment mFooterFragment;
    private MachineHeaderFragment mHeaderFragment;
    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
    private SlotWidget mSlotWidget;
    private int mNumberOfLinesSelected;
    private Random random;
    private int mReelHeld;
    private CustomTextView mNudgeAndHoldCountTextView;
    private ImageView mNudgeImageView;
    private RelativeLayout mNudgeAndHoldCountRelativeLayout;
    private TextView mXPAwardedOnSpinTextView;
    private boolean mNudgeUsed;
    private ArrayList<Integer> displacedValues = new ArrayList<Integer>();
    private String mRoomId;
    private Long mBetValue;
    private Handler mHandler;
    int mSecondsLeft;

    private void updateNudgeAndHoldTextView() {
        mNudgeAndHoldCountTextView
                .setText("NUDGE/HOLD REMAINING COUNT: "
                        + UserProfile.getNudgeHoldTotalCount());

    }

    private void updateNudgeImageViewClickListener() {
        mNudgeImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                AnalyticsManager.sendUserEventToFlurryAndFirebase(
                        AnalyticsManager.kEventNameMachinePrefix
                                + mSlotItem.getName(),
                        AnalyticsManager.kMachineSpinType,
                        AnalyticsManager.kNudge);

                // Analytics above fires for every touch event, including moves and ups; the nudge
                // itself runs only on ACTION_DOWN.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mFooterFragment.updateCommonViewsForOnSpinStart(false);

                    // An active auto spin is paused rather than stopped so it can resume after the
                    // nudge animation.
                    if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive) {
                        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                    }

                    int displacementX, numOfReels;
                    // The list is a field reused across nudges, so it must be emptied before the
                    // new per-reel values are added.
                    displacedValues.clear();

                    mNudgeImageView.setVisibility(View.GONE);

                    CustomAudioManager.getInstance().playSoundClip(R.raw.nudge_tap_sound);
                    boolean displace = false;
                    // Holding is switched off before the nudge so a reel cannot be held while
                    // reels are being displaced.
                    mSlotWidget.setmReelHoldEnabled(false);
                    UserProfile.setNudgeHoldTotalCount(UserProfile.getNudgeHoldTotalCount() - 1);
                    UserProfile.setNudgeHoldTotalUsedCount(UserProfile.getNudgeHoldTotalUsedCount() + 1);

                    AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
                    updateNudgeAndHoldTextView();

                    // Random displacement per reel; retry the nudge if no reel would move
                    numOfReels = mSlotWidget.getNumberOfReels();
                    for (int i = 0; i < numOfReels; i++) {
                        // nextInt(numOfReels) gives 0..numOfReels-1 per reel; with 3 reels each
                        // reel moves 0, 1 or 2 positions, and a draw of all zeros leaves displace
                        // false.
                        displacementX = random.nextInt(0 + numOfReels) + 0;
                        if (displacementX != 0) {
                            displace = true;
                        }

                        displacedValues.add(displacementX);
                    }
                    // When every reel drew zero, performClick re-enters through the touch
                    // listener, so the nudge count is decremented and the used count incremented a
                    // second time for the retry.
                    if (displace == true)
                        mSlotWidget.performNudgeAnimationWithDisplacement(displacedValues);
                    else
                        mNudgeImageView.performClick();
                }
                // Returning false leaves the event unconsumed, so the view's own click handling
                // still runs.
                return false;
            }
        });
        // The count check uses >= 0, so the hold prompt shows even when no nudge/hold uses remain.
        if (UserProfile.getNudgeHoldTotalCount() >= 0) {
            mNudgeAndHoldCountRelativeLayout
                    .setVisibility(RelativeLayout.VISIBLE);

            mNudgeAndHoldCountTextView.setText("TAP A REEL TO HOLD");
        }
    }

    private void subtractBet() {
        // The deduction is bet per line times lines; a bet of 50 on 20 lines removes 1000 from
        // score and net worth.
        ConfigSingleton.getInstance().updateScoresAndNetworth(
                -(mBetValue * mNumberOfLinesSelected));

        mFooterFragment.subtractBetValue();
    }

    public void setmReelHeld(int mReelHeld) {
        this.mReelHeld = mReelHeld;
    }

    public int getmReelHeld() {
        return mReelHeld;
    }

    public void showSuperJackpotOrJackpotAnimation() {
        final Dialog dialog = new Dialog(this,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.super_jackpot_or_jackpot_animation, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        final ImageView sunrays = (ImageView) view.findViewById(R.id.ImagePopupRays);

        Animation animRotate = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.rotatesunrays_popup);
        sunrays.startAnimation(animRotate);

        final ImageView jackpotImageView = (ImageView) view.findViewById(R.id.jackpot_or_super_jackpot_image_view);

        if (ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin) {
            jackpotImageView.setBackgroundResource(R.drawable.super_jackpot_frame_animation);
        } else if (ClassicSlotsEngine.getInstance().jackpotWonInCurrentSpin) {
            jackpotImageView.setBackgroundResource(R.drawable.jackpot_frame_animation);
        }
        // The cast assumes one of the two jackpot flags is set; if neither is, the image keeps
        // whatever background the layout gave it.
        AnimationDrawable superJackpotCastleAnimation = (AnimationDrawable) jackpotImageView.getBackground();

        superJackpotCastleAnimation.start();

        // The dialog is shown only if this screen is still the current activity, but the dismiss
        // runnable is posted either way and dismisses a dialog that may never have been shown.
        if (NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SlotMultiPlayer"))
            dialog.show();
        // After 1.5 seconds the dialog closes and the jackpot sound for this machine is stopped,
        // Halloween having its own clip.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                if (mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    CustomAudioManager.getInstance().stopsoundClip(R.raw.halloween_jackpot_win_sound);
                } else {
                    CustomAudioManager.getInstance().stopsoundClip(R.raw.jackpot_win_sound);
                }
                // The upgrade button appears only once the super jackpot is unlocked and not yet
                // upgraded.
                if (!UserProfile.isSuperjackpotUpgraded() && UserProfile.isSuperjackpotUnlocked())
                    mHeaderFragment.mSuperJackpotUpgradeButton.setVisibility(View.VISIBLE);
            }

        }, 1500);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The chips extra is read from data without a null check whenever the billing helper
        // exists, for every request code.
        if (InAppPurchaseManager.getInstance().returnIabHelper() != null) {
            InAppPurchaseManager.getInstance().returnIabHelper()
                    .handleActivityResult(requestCode, resultCode, data);
            SlotsMultiPlayerManager.getInstance().currentScoreForThisSession = SlotsMultiPlayerManager
                    .getInstance().currentScoreForThisSession
                    + data.getIntExtra("chipsWonOrLost", 0);
        }
        // Request code 2 ends a mini game; every other code, including 3 and 1002, is also passed
        // to the facebook handler.
        if (requestCode == 2) {
            MainActivityInterfaceAdapter.getInstance()
                    .getEndMiniGamepopupInterface()
                    .endMiniGame(this, requestCode, resultCode, data);
        } else {
            MainActivityInterfaceAdapter.getInstance()
                    .getEndMiniGamepopupInterface()
                    .facebookManager(this, requestCode, resultCode, data);
        }
        if (requestCode == 1002) {
            SponsorPayOfferWallHandler.onActivityResult(data);
        }
        // Request code 3 carries mini game results: coins go to the profile, chips go to score and
        // net worth, and the next interstitial placement depends on which mini game ran.
        if (requestCode == 3) {
            String miniGameString = data.getStringExtra("miniGame");
            // The winnings extra is read but its value is not used.
            data.getIntExtra("winnings", 0);
            int chipsWonOrLost = data.getIntExtra("chipsWonOrLost", 0);

            int coinsWonOrLost = data.getIntExtra("coinsWonOrLost", 0);
            long coins = UserProfile.getCoins();
            coins = coins + coinsWonOrLost;
            UserProfile.setCoins(coins);
            if (coinsWonOrLost != 0) {
                Toast.makeText(this, coinsWonOrLost + " Coins Added", Toast.LENGTH_SHORT).show();
            }

            ConfigSingleton.getInstance().updateScoresAndNetworth(
                    chipsWonOrLost);
            if (miniGameString.equals("christmasSuperSpinner")) {
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[27];
            } else {
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[10];
            }
        }
    }

    @Override
    protected void onDestroy() {
        // mSecondsLeft 0 leaves the room with true; -10 or any positive value leaves with false;
        // other negative values do not leave the room.
        if (SlotsMultiPlayerManager.getInstance() != null && mSecondsLeft == 0)
            SlotsMultiPlayerManager.getInstance().leaveRoom(mRoomId, true);
        if (SlotsMultiPlayerManager.getInstance() != null && (mSecondsLeft == -10 || mSecondsLeft > 0))
            SlotsMultiPlayerManager.getInstance().leaveRoom(mRoomId, false);

        // The manager's countdown fields are reset after leaving the room so the next session
        // starts from zero.
        super.onDestroy();
        Utils.clearReferences(mNetworkRequestSingleton, this);
        timeElapsed = 0;
        SlotsMultiPlayerManager.getInstance().mSecondsLeft = 0;
        SlotsMultiPlayerManager.getInstance().mSecondsLeftFactor = 0;
        SlotsMultiPlayerManager.getInstance().mSecondsLeftForInviter = 0;
    }

    private void removeAdLayout() {
        //controlling view visibility

        mAdRelativeLayout.setVisibility(View.GONE);

        // The footer's layout params are set back unchanged, which makes the footer lay out again
        // once the ad area is gone.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFooterFragment.getView()
                .getLayoutParams();
        mFooterFragment.getView().setLayoutParams(params);
    }

    public void setupAd() {
        // Without the ads unlock a banner is placed in the ad area; buildType 2 passes false as
        // the first banner flag, other builds pass true.
        if (!UserProfile.isAdsUnlocked()) {
            if (mAdRelativeLayout != null) {
                //Code for managing the on off of the remove ads feature
                mAdRelativeLayout.removeAllViews();

                if (BuildConstants.buildType == 2) {
                    mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds(this, false, false));
                } else {
                    mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds(this, true, false));
                }

            }
        } else {
            // With ads unlocked, setupAd is called again every 2 seconds and keeps re-posting for
            // as long as the unlock holds.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ZenrarelLogger.d("AdLibrary", "AdLib.getBannerAds() called*****not called, Handler Message Pushed");
                    ZenrarelLogger.d("SlotsScreen", "AdLib.getBannerAds() called*****not called, Handler Message Pushed");
                    setupAd();
                }
            }, 2000);
        }
    }

    /**
     * Returns a single-entry map from payout category to one random message for that category;
     * bands are checked highest first against multiples of tBet.
     */
    public static HashMap<String, String> getMarqueeTextAccordingToPayoutInCurrentSpin(long spinWinnings, long tBet) {
        HashMap<String, String> currentMarqueeText = new HashMap<>();

        ArrayList<String> marqueeMessageList = new ArrayList<>();
        marqueeMessageList.add("JUST MISSED!");
        marqueeMessageList.add("TRY AGAIN");
        marqueeMessageList.add("VERY CLOSE");
        marqueeMessageList.add("ALMOST THERE");

        String payoutCategory = "";

        // With a bet of 10: winnings 400 give Mega, 200 Big, 100 High, 40 Medium, 15 Normal, and
        // 10 or less fall to Low.
        if (spinWinnings > 0)
            if (spinWinnings > (30 * tBet)) {
                payoutCategory = "Mega Win(> 30 times the bet)";
                marqueeMessageList.clear();
                marqueeMessageList.add("WHAT A PLAYER!");
                marqueeMessageList.add("CHING CHING CHING");
                marqueeMessageList.add("NAILED IT!");
            } else if (spinWinnings > (15 * tBet)) {
                payoutCategory = "Big Win(>15 times the bet & <30 times the bet)";
                marqueeMessageList.clear();
                marqueeMessageList.add("FANTASTIC!");
                marqueeMessageList.add("MAGICAL SPIN");
                marqueeMessageList.add("BULLS EYE");
                marqueeMessageList.add("ON A ROLL");
            } else if (spinWinnings > (8 * tBet)) {
                payoutCategory = "High Win(>8 times the bet & <15 times the bet)";
                marqueeMessageList.clear();
                marqueeMessageList.add("BINGO!");
                marqueeMessageList.add("SWEET");
                marqueeMessageList.add("AMAZING");
                marqueeMessageList.add("ON FIRE");
            } else if (spinWinnings > (3 * tBet)) {
                payoutCategory = "Medium Win(>3 times the bet & <8 times the bet)";
                marqueeMessageList.clear();
                marqueeMessageList.add("WOW!");
                marqueeMessageList.add("TOP NOTCH");
                marqueeMessageList.add("BOOMERANG");
                marqueeMessageList.add("HONEYMOON");
                marqueeMessageList.add("GREAT GOING");
                marqueeMessageList.add("AWESOME SPIN");
                marqueeMessageList.add("KEEP ROLLING");
            } else if (spinWinnings > tBet) {
                payoutCategory = "Normal Win(>bet & <2 times the bet)";
                marqueeMessageList.clear();
                marqueeMessageList.add("LUCKY");
                marqueeMessageList.add("SWEET");
                marqueeMessageList.add("PERFECT SPIN");
                marqueeMessageList.add("NICE");
                marqueeMessageList.add("WELL PLAYED");
                marqueeMessageList.add("GOOD GOING");
                marqueeMessageList.add("NOT BAD");

            } else {

                payoutCategory = "Low Win(< half the bet)";
                marqueeMessageList.clear();
                marqueeMessageList.add("LUCKY");
                marqueeMessageList.add("SWEET");
                marqueeMessageList.add("PERFECT SPIN");
                marqueeMessageList.add("NICE");
                marqueeMessageList.add("WELL PLAYED");
                marqueeMessageList.add("GOOD GOING");
                marqueeMessageList.add("NOT BAD");
            }
        else {
            payoutCategory = "No Winnings";
        }

        // The list is never empty on any path, so nextInt always gets a positive bound.
        currentMarqueeText.put(payoutCategory, marqueeMessageList.get(new Random().nextInt(marqueeMessageList.size())));
        return currentMarqueeText;

    }

    public boolean ismNudgeUsed() {
        return mNudgeUsed;
    }

    public void setmNudgeUsed(boolean mNudgeUsed) {
        this.mNudgeUsed = mNudgeUsed;
    }

    public void showAlertDialog() {
        final CustomAlertDialog customDialog = new CustomAlertDialog(this);
        Drawable dra;
        // The dialog icon follows the paid or free build.
        if (Utils.getisPro() == true)
            dra = this.getResources().getDrawable(R.drawable.slots_icon_paid);
        else
            dra = this.getResources().getDrawable(R.drawable.slots_icon_free);

        customDialog.setTitle("Rate Us");
        customDialog.setMessageText("10 coins added");
        customDialog.setIcon(dra);

        final AlertDialog alertDialog = customDialog.createAlertDialog();

        customDialog.setPositiveButton("Ok", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);


                long coinsToBeUpdated;
                coinsToBeUpdated = UserProfile.getCoins();
                // The OK button adds a fixed 10 coins each time it is pressed, matching the
                // message text.
                long coinsAdded = 10;
                coinsToBeUpdated = coinsToBeUpdated + coinsAdded;
                UserProfile.setCoins(coinsToBeUpdated);
                alertDialog.dismiss();

            }
        });

        alertDialog.show();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    //XP & LEVEL UP RELATED
    public void showXPAwardedOnSpinAnimation() {

        // Paid users and users who unlocked no-ads have no banner, so a different top margin
        // places the XP text.
        if (Utils.getisPro() || UserProfile.isAdsUnlocked()) {
            ViewParamsManager.getInstance()
                    .setMargin(
                            this,
                            mXPAwardedOnSpinTextView,
                            R.dimen.activity_slots_xp_animation_margin_left,
                            R.dimen.activity_slots_xp_animation_margin_top_paid,
                            0, 0, -1);
        } else {
            ViewParamsManager.getInstance()
                    .setMargin(
                            this,
                            mXPAwardedOnSpinTextView,
                            R.dimen.activity_slots_xp_animation_margin_left,
                            R.dimen.activity_slots_xp_animation_margin_top_free,
                            0, 0, -1);
        }

        // The text shows the XP amount held in the field at the time of the call.
        mXPAwardedOnSpinTextView.setText("+" + mXPTobeAwardedForMachineOnSpin);
        Animation mXPAwardedOnSpinAnimation = AnimationUtils.loadAnimation(
                this, R.anim.slots_xp_awarded_on_spin_animation);
        mXPAwardedOnSpinTextView.setVisibility(View.VISIBLE);

        mXPAwardedOnSpinAnimation
                .setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation arg0) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation arg0) {

                    }

                    @Override
                    public void onAnimationEnd(Animation arg0) {
                        // The animation reference is never null here; the animation is cleared and
                        // the text hidden after each run.
                        if (mXPAwardedOnSpinAnimation != null) {
                            mXPAwardedOnSpinTextView.setAnimation(null);
                        }
                        mXPAwardedOnSpinTextView.setVisibility(View.INVISIBLE);
                    }
                });
        mXPAwardedOnSpinTextView.startAnimation(mXPAwardedOnSpinAnimation);

    }
}
