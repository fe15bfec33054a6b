package com.zenrarel.SlotMachine.machine;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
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
import com.zenrarel.SlotMachine.ads.ExitInterstitialListener;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.SponsorPayOfferWallHandler;
import com.zenrarel.SlotMachine.forceupdate.ForceUpdateChecker;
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

public class SlotsActivity extends BaseActivity implements SensorEventListener, ForceUpdateChecker.OnUpdateNeededListener, ExitInterstitialListener {

    private static long timeElapsed = 0;
    NetworkRequestSingleton mNetworkRequestSingleton;
    RelativeLayout mAdRelativeLayout;
    private Long mBetValue;
    /**
     * number of lines selected for betting
     */
    private int mNumberOfLinesSelected;

    private TextView mXPAwardedOnSpinTextView;
    private MachineHeaderFragment mHeaderFragment;
    private MachineFooterFragment mFooterFragment;
    //XP awarded on each spin
    private int mXPTobeAwardedForMachineOnSpin;
    private SlotsInfoDataManagerSingleton.ListOfSlots mSlotItem;
    private ArrayList<Integer> displacedValues = new ArrayList<>();
    private Handler mHandler;
    private int mReelHeld;
    private RelativeLayout mNudgeAndHoldCountRelativeLayout;
    private CustomTextView mNudgeAndHoldCountTextView;
    private ImageView mNudgeImageView;
    private boolean mNudgeUsed;
    private Random random;
    private SlotWidget mSlotWidget;

    /**
     * The total debited is the per-line bet times the selected line count; for example, a bet of
     * 50 on 20 lines removes 1000 from the score and net worth.
     */
    private void subtractBet() {
        ConfigSingleton.getInstance().updateScoresAndNetworth(-mBetValue * mNumberOfLinesSelected);
        mFooterFragment.subtractBetValue();
    }

    private void updateNudgeAndHoldTextView() {
        mNudgeAndHoldCountTextView.setText("NUDGE/HOLD REMAINING COUNT: " + UserProfile.getNudgeHoldTotalCount());
    }

    /**
     * setting touch listener on nudge image view
     */
    private void updateNudgeImageViewClickListener() {
        // The analytics event below fires on every touch event the nudge view receives, not only
        // ACTION_DOWN. The nudge itself is acted on only for ACTION_DOWN. The listener returns
        // false, so the event is not consumed.
        mNudgeImageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent arg1) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + SlotsActivity.this.mSlotItem.getName(),
                        AnalyticsManager.kMachineSpinType,
                        AnalyticsManager.kNudge);

                if (arg1.getAction() == MotionEvent.ACTION_DOWN) {

                    mFooterFragment.updateCommonViewsForOnSpinStart(false);

                    // An active auto spin is paused here, so it does not start a new spin while
                    // the nudge animation is running.
                    if (getmAutoSpinState() == AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinActive){
                        setmAutoSpinState(AutoSpinStateEnum.ListOfAutoSpinStates.AutoSpinPaused);
                        Log.d("AUTOSPIN", "auto spin paused - nudge button clicked");
                    }

                    // The list is cleared first so it holds exactly one displacement per reel for
                    // this nudge.
                    displacedValues.clear();
                    // The view is hidden at once, so a second touch cannot start another nudge.
                    mNudgeImageView.setVisibility(View.GONE);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.nudge_tap_sound);

                    // Reel holding is switched off while the nudge runs.
                    mSlotWidget.setmReelHoldEnabled(false);
                    // One nudge/hold is charged on touch, before the animation runs. The used
                    // counter goes up by the same amount, and achievements are checked against the
                    // new totals.
                    UserProfile.setNudgeHoldTotalCount(UserProfile.getNudgeHoldTotalCount() - 1);
                    UserProfile.setNudgeHoldTotalUsedCount(UserProfile.getNudgeHoldTotalUsedCount() + 1);

                    AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
                    updateNudgeAndHoldTextView();

                    // This flag becomes true as soon as any reel draws a non-zero displacement.
                    boolean allreelshouldnotbezero = false;
                    int minvalue = 0;
                    int maxvalue = mSlotWidget.getNumberOfReels();
                    for (int i = 0; i < maxvalue; i++) {
                        // With minvalue 0, each displacement falls in the range 0 to reel count
                        // minus 1. With 3 reels, each value is 0, 1 or 2.
                        int randomdisplacement = (int) (random.nextInt(maxvalue - minvalue) + minvalue);
                        if (randomdisplacement != 0) {
                            allreelshouldnotbezero = true;
                        }
                        displacedValues.add(randomdisplacement);
                    }
                    // If every reel drew 0, the nudge animation is not run and performClick is
                    // called instead. A nudge has still been charged at this point.
                    if (allreelshouldnotbezero) {
                        mSlotWidget.performNudgeAnimationWithDisplacement(displacedValues);
                    } else {
                        mNudgeImageView.performClick();
                    }
                }
                return false;
            }
        });
        // The hold hint is shown whenever the stored count is zero or more.
        if(UserProfile.getNudgeHoldTotalCount() >= 0) {
            mNudgeAndHoldCountRelativeLayout.setVisibility(View.VISIBLE);
            mNudgeAndHoldCountTextView.setText("TAP A REEL TO HOLD");
        }
    }

    public void setmReelHeld(int mReelHeld) {
        this.mReelHeld = mReelHeld;
    }

    public int getmReelHeld() {
        return mReelHeld;
    }

    /**
     * The full-screen dialog cannot be dismissed by an outside touch. It closes only through the
     * delayed runnable below.
     */
    public void showSuperJackpotOrJackpotAnimation() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.super_jackpot_or_jackpot_animation, null);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        ImageView mSunRaysIconImageView = (ImageView) layout.findViewById(R.id.ImagePopupRays);
        Animation sunRaysAnimation = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.rotatesunrays_popup);
        mSunRaysIconImageView.startAnimation(sunRaysAnimation);

        ImageView jackpotTextImageView = (ImageView) layout.findViewById(R.id.jackpot_or_super_jackpot_image_view);

        // The background is cast to AnimationDrawable below. That cast relies on one of these two
        // flags being set for the current spin.
        if(ClassicSlotsEngine.getInstance().superJackpotWonInCurrentSpin){
            jackpotTextImageView.setBackgroundResource(R.drawable.super_jackpot_frame_animation);
        }
        else if(ClassicSlotsEngine.getInstance().jackpotWonInCurrentSpin){
            jackpotTextImageView.setBackgroundResource(R.drawable.jackpot_frame_animation);
        }

        // Get the background, which has been compiled to an AnimationDrawable object.
        AnimationDrawable superJackpotAnimation = (AnimationDrawable) jackpotTextImageView.getBackground();

        // Start the animation.
        superJackpotAnimation.start();

        // The dialog is shown only while SlotsActivity is the current activity. The dismiss and
        // sound stop below are still scheduled either way.
        String mCurrentActivatedActivity = NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName();
        if (mCurrentActivatedActivity.equals("SlotsActivity")) {
            dialog.show();
        }
        // After 1500 ms, the dialog is dismissed and the jackpot sound for this machine is
        // stopped. Halloween has its own clip.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                dialog.dismiss();

                if (SlotsActivity.this.mSlotItem.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    CustomAudioManager.getInstance().stopsoundClip(R.raw.halloween_jackpot_win_sound);
                } else {
                    CustomAudioManager.getInstance().stopsoundClip(R.raw.jackpot_win_sound);
                }

                // The upgrade button appears only when the super jackpot is unlocked but not yet
                // upgraded.
                if(UserProfile.isSuperjackpotUpgraded() == false && UserProfile.isSuperjackpotUnlocked()){
                    mHeaderFragment.mSuperJackpotUpgradeButton.setVisibility(View.VISIBLE);
                }
            }
        }, 1500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (InAppPurchaseManager.getInstance().returnIabHelper() != null) {
            InAppPurchaseManager.getInstance().returnIabHelper().handleActivityResult(requestCode, resultCode, data);
        }

        // Request code 2 goes to the mini-game handler. Every other code, including 1002 and 3,
        // also reaches the Facebook handler before the checks below.
        if (requestCode == 2) {
            MainActivityInterfaceAdapter.getInstance().getEndMiniGamepopupInterface().endMiniGame(this, requestCode, resultCode, data);
        } else {
            MainActivityInterfaceAdapter.getInstance().getEndMiniGamepopupInterface().facebookManager(this, requestCode, resultCode, data);
        }

        if (requestCode == 1002) {
            SponsorPayOfferWallHandler.onActivityResult(data);
        }

        // The mini-game result reads its extras directly from data. It expects a non-null intent
        // with a "miniGame" string, because name.equals would fail without it. Missing number
        // extras default to 0.
        if (requestCode == 3) {

            String name = data.getStringExtra("miniGame");
            data.getIntExtra("winnings", 0);
            int netWorth = data.getIntExtra("chipsWonOrLost", 0);
            int coins = data.getIntExtra("coinsWonOrLost", 0);

            // Coins are added as signed values, so a loss lowers the balance. The toast is shown
            // only when coins changed.
            UserProfile.setCoins(UserProfile.getCoins() + coins);

            if (coins != 0) {
                Toast.makeText(SlotsActivity.this, coins + " Coins Added", Toast.LENGTH_SHORT).show();
            }
            ConfigSingleton.getInstance().updateScoresAndNetworth(netWorth);

            //set interstitial trigger PlacementID for minigames played from the machine
            if (name.equals("christmasSuperSpinner")) {
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[27];
            } else {
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[10];
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.clearReferences(mNetworkRequestSingleton, this);
        // timeElapsed is static, so it would outlive this activity if it were not reset here.
        timeElapsed=0;
    }

    private void removeAdLayout() {
        this.mAdRelativeLayout.setVisibility(View.GONE);
        LinearLayout.LayoutParams mFooterFragmentLayout = (LinearLayout.LayoutParams) this.mFooterFragment.getView().getLayoutParams();
        this.mFooterFragment.getView().setLayoutParams(mFooterFragmentLayout);
    }


    public void setupAd() {
        // The banner is rebuilt only when ads are not unlocked. removeAllViews keeps old banners
        // from stacking.
        if (!UserProfile.isAdsUnlocked()) {
            if (mAdRelativeLayout != null) {
                mAdRelativeLayout.removeAllViews();
                // Build type 2 passes false as the second banner flag. All other build types pass
                // true.
                if (BuildConstants.buildType == 2) {
                    mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds(this, false, false));
                } else {
                    mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds(this, true, false));
                }
            }
        } else {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    ZenrarelLogger.d("AdLibrary", "AdLib.getBannerAds() called*****not called, Handler Message Pushed");
                    ZenrarelLogger.d("SlotsScreen", "AdLib.getBannerAds() called*****not called, Handler Message Pushed");
                }
            }, 2000);
        }
    }

    /**
     * This returns a map with exactly one entry. The key is the tier label, and the value is a
     * random phrase from that tier.
     */
    public static HashMap<String, String> getMarqueeTextAccordingToPayoutInCurrentSpin(long payoutInCurrentSpin, long currentBetValue) {
        HashMap<String, String> getMarqueeText = new HashMap<>();
        ArrayList<String> marqueetextlist = new ArrayList<>();
        marqueetextlist.add("JUST MISSED!");
        marqueetextlist.add("TRY AGAIN");
        marqueetextlist.add("VERY CLOSE");
        marqueetextlist.add("ALMOST THERE");

        // Tier bounds are strict "greater than" tests on multiples of the bet. With a bet of 100:
        // a payout of 3100 is Mega, 3000 is Big, 900 is High, 400 is Medium and 101 is Normal. A
        // payout of exactly 100, or anything from 1 up to the bet, is Low.
        String caseType = "";
        if (payoutInCurrentSpin > 0) {
            ArrayList<String> megawinlist = new ArrayList<>();
            megawinlist.add("WHAT A PLAYER!");
            megawinlist.add("CHING CHING CHING");
            megawinlist.add("NAILED IT!");
            ArrayList<String> bigWinlist = new ArrayList<>();
            bigWinlist.add("FANTASTIC!");
            bigWinlist.add("MAGICAL SPIN");
            bigWinlist.add("BULLS EYE");
            bigWinlist.add("ON A ROLL");
            ArrayList<String> highWinlist = new ArrayList<>();
            highWinlist.add("BINGO!");
            highWinlist.add("SWEET");
            highWinlist.add("AMAZING");
            highWinlist.add("ON FIRE");
            ArrayList<String> mediumWinlist = new ArrayList<>();
            mediumWinlist.add("WOW!");
            mediumWinlist.add("TOP NOTCH");
            mediumWinlist.add("BOOMERANG");
            mediumWinlist.add("HONEYMOON");
            mediumWinlist.add("GREAT GOING");
            mediumWinlist.add("AWESOME SPIN");
            mediumWinlist.add("KEEP ROLLING");
            ArrayList<String> normalWinlist = new ArrayList<>();
            normalWinlist.add("LUCKY");
            normalWinlist.add("SWEET");
            normalWinlist.add("PERFECT SPIN");
            normalWinlist.add("NICE");
            normalWinlist.add("WELL PLAYED");
            normalWinlist.add("GOOD GOING");
            normalWinlist.add("NOT BAD");
            ArrayList<String> lowwinlist = new ArrayList<>();
            lowwinlist.add("LUCKY");
            lowwinlist.add("SWEET");
            lowwinlist.add("PERFECT SPIN");
            lowwinlist.add("NICE");
            lowwinlist.add("WELL PLAYED");
            lowwinlist.add("GOOD GOING");
            lowwinlist.add("NOT BAD");
            if (payoutInCurrentSpin > 30 * currentBetValue) {
                caseType = "Mega Win(> 30 times the bet)";
                marqueetextlist = megawinlist;
            } else if (payoutInCurrentSpin > 15 * currentBetValue) {
                caseType = "Big Win(>15 times the bet & <30 times the bet)";
                marqueetextlist = bigWinlist;
            } else if (payoutInCurrentSpin > 8 * currentBetValue) {
                caseType = "High Win(>8 times the bet & <15 times the bet)";
                marqueetextlist = highWinlist;
            } else if (payoutInCurrentSpin > 3 * currentBetValue) {
                caseType = "Medium Win(>3 times the bet & <8 times the bet)";
                marqueetextlist = mediumWinlist;
            } else if (payoutInCurrentSpin > currentBetValue) {
                caseType = "Normal Win(>bet & <2 times the bet)";
                marqueetextlist = normalWinlist;
            } else {
                caseType = "Low Win(< half the bet)";
                marqueetextlist = lowwinlist;
            }
        } else {
            String galaxyTextLine;
            galaxyTextLine = "No Winnings";
            caseType = galaxyTextLine;
        }
        // A new Random is made per call. Every list is non-empty, so nextInt never gets 0.
        getMarqueeText.put(caseType, marqueetextlist.get(new Random().nextInt(marqueetextlist.size())));
        return getMarqueeText;
    }

    public boolean ismNudgeUsed() {
        return mNudgeUsed;
    }

    public void setmNudgeUsed(boolean mNudgeUsed) {
        this.mNudgeUsed = mNudgeUsed;
    }

    public void showAlertDialog() {
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(this);
        final Drawable drawable = (com.zenrarel.SlotMachine.util.Utils.getisPro()) ? getResources().getDrawable(R.drawable.slots_icon_paid) : getResources().getDrawable(R.drawable.slots_icon_free);
        customAlertDialog.setTitle("Rate Us");
        customAlertDialog.setMessageText("10 coins added");
        customAlertDialog.setIcon(drawable);
        final AlertDialog dialog = customAlertDialog.createAlertDialog();
        // The 10 coins are credited only when Ok is tapped, not when the dialog is shown.
        customAlertDialog.setPositiveButton("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                UserProfile.setCoins(UserProfile.getCoins() + 10);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    public void showXPAwardedOnSpinAnimation(){
        // Pro users and users with ads unlocked use the paid top margin. Free users use a
        // different top margin.
        if(Utils.getisPro() || UserProfile.isAdsUnlocked()){
            ViewParamsManager.getInstance().setMargin(SlotsActivity.this,
                    mXPAwardedOnSpinTextView,
                    R.dimen.activity_slots_xp_animation_margin_left,
                    R.dimen.activity_slots_xp_animation_margin_top_paid,0,0,-1);
        }
        else{
            ViewParamsManager.getInstance().setMargin(SlotsActivity.this,
                    mXPAwardedOnSpinTextView,
                    R.dimen.activity_slots_xp_animation_margin_left,
                    R.dimen.activity_slots_xp_animation_margin_top_free,0,0,-1);
        }
        // The text shows the XP for this spin with a leading plus, such as "+25".
        mXPAwardedOnSpinTextView.setText("+"+mXPTobeAwardedForMachineOnSpin);
        final Animation mXPAwardedOnSpinAnimation = AnimationUtils.loadAnimation(this, R.anim.slots_xp_awarded_on_spin_animation);
        mXPAwardedOnSpinTextView.setVisibility(View.VISIBLE);
        mXPAwardedOnSpinAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mXPAwardedOnSpinAnimation != null) {
                    mXPAwardedOnSpinTextView.setAnimation(null);
                }
                mXPAwardedOnSpinTextView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mXPAwardedOnSpinTextView.startAnimation(mXPAwardedOnSpinAnimation);
    }

    /**
     * perform spider animations
     * set visibility of spider and spider web to visible
     * squash the spider and award the reward when it is touched
     */
    public void performSpiderAnimation() {
        final ImageView spiderImageView = (ImageView) findViewById(R.id.activity_slots_spider_image_view);
        final ImageView spiderWebImageView = (ImageView) findViewById(R.id.activity_slots_spider_web_image_view);
        final RelativeLayout spiderRelativeLayout = (RelativeLayout) findViewById(R.id.activity_slots_spider_relative_layout);

        spiderImageView.setVisibility(View.VISIBLE);
        spiderWebImageView.setVisibility(View.VISIBLE);

        spiderImageView.setImageResource(R.drawable.halloween_spider_frame_animation);
        AnimationDrawable crawlingAnimation = (AnimationDrawable) spiderImageView.getDrawable();
        crawlingAnimation.start();

        // Crawl distances are fractions of the screen height in pixels. On a 1920 px screen the
        // spider goes 0 → 960 → 480 → 960 → 0. That is four legs of 1250 ms each, 5000 ms in
        // total.
        int height = getScreenHeight();

        final ObjectAnimator crawlDownAnimator = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", 0,(float) (0.5*height));
        crawlDownAnimator.setDuration(1250);
        crawlDownAnimator.setInterpolator(new LinearInterpolator());

        ObjectAnimator crawlUpAnimator = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float) (0.5*height), (float) (0.25*height));
        crawlUpAnimator.setDuration(1250);
        crawlUpAnimator.setInterpolator(new LinearInterpolator());

        ObjectAnimator crawlDownAnimator2 = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float) (0.25*height), (float) (0.5*height));
        crawlDownAnimator2.setDuration(1250);
        crawlDownAnimator2.setInterpolator(new LinearInterpolator());

        ObjectAnimator crawlUpAnimator2 = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float)(0.5*height), 0);
        crawlUpAnimator2.setDuration(1250);
        crawlUpAnimator2.setInterpolator(new LinearInterpolator());

        final AnimatorSet crawlTranslateAnimatorSet = new AnimatorSet();
        crawlTranslateAnimatorSet.playSequentially(crawlDownAnimator, crawlUpAnimator, crawlDownAnimator2, crawlUpAnimator2);

        crawlTranslateAnimatorSet.start();

        spiderImageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both listeners are cleared first, so one spider can be squashed and rewarded
                // only once.
                spiderImageView.setOnClickListener(null);
                spiderImageView.setOnTouchListener(null);
                crawlTranslateAnimatorSet.cancel();
                UserProfile.setSpiderSquishCounter(UserProfile.getSpiderSquishCounter() + 1);
                ConfigSingleton.getInstance().updateScoresAndNetworth(ConfigSingleton.getInstance().getSpiderSquashReward());
                mFooterFragment.updateViews();

                // The payout animation is placed at the touch point in layout coordinates. It is
                // shifted down by the layout height.
                createPayoutAnimationOnSmash(event.getX() + spiderRelativeLayout.getX(), event.getY() + spiderRelativeLayout.getY() + spiderRelativeLayout.getHeight());

                spiderImageView.setImageResource(R.drawable.halloween_spider_squash_frame_animation);

                AnimationDrawable crawlingAnimation = (AnimationDrawable) spiderImageView.getDrawable();
                crawlingAnimation.start();

                spiderWebImageView.setVisibility(View.INVISIBLE);

                // The squashed spider falls to 1.1 times the screen height, which is below the
                // visible area.
                final ObjectAnimator crawlDownAnimator = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float)(1.1*height));
                crawlDownAnimator.setDuration(1250);
                crawlDownAnimator.setInterpolator(new LinearInterpolator());
                crawlDownAnimator.start();

                return false;
            }
        });
    }

    @SuppressWarnings("deprecation")
    private int getScreenHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // This is the display height in pixels, taken from the default display metrics.
        return Integer.parseInt(displaymetrics.heightPixels + "");
    }

    @SuppressWarnings("deprecation")
    private int getScreenWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return Integer.parseInt(displaymetrics.widthPixels + "");
    }

}
