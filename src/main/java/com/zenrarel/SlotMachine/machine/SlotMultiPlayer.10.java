package com.zenrarel.SlotMachine.machine;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.AdColonyAdHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.VungleAdHandler;
import com.zenrarel.SlotMachine.lobby.mainlobby.GetServerTimeInterface;
import com.zenrarel.SlotMachine.room.MachineUIInfoTypeConverter;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.ViewParamsManager;
import com.zenrarel.SlotMachine.util.views.CustomCountDownTimer;

import java.util.ArrayList;
import java.util.List;

public class SlotMultiPlayer extends BaseActivity implements SensorEventListener
{

    private RelativeLayout mMainRelativeLayout;
    private MachineFooterFragment mFooterFragment;
    private CustomCountDownTimer mCustomChristmasCountdownTimer;

    private ImageView mFreeCoinsAnimationImageView;
    private RelativeLayout mFreeCoinsAnimationRelativeLayout;
    private int freeCoinsBannerCounter;

    private GetServerTimeInterface mGetServerTimeInterface;

    AdColonyAdHandler mAdColonyAdHandler;
    VungleAdHandler mVungleAdHandler;

    ConfigSingleton.MachineUIInfo machineUIInfo;

    public void performSpiderAnimation()
    {
        final ImageView spiderImageView = findViewById(R.id.activity_slots_spider_image_view);
        final ImageView spiderWebImageView = findViewById(R.id.activity_slots_spider_web_image_view);
        final RelativeLayout spiderRelativeLayout = findViewById(R.id.activity_slots_spider_relative_layout);

        spiderImageView.setVisibility(View.VISIBLE);
        spiderWebImageView.setVisibility(View.VISIBLE);

        // The walking frames start before the slide so the spider is already moving its legs when
        // it appears.
        spiderImageView.setImageResource(R.drawable.halloween_spider_frame_animation);
        AnimationDrawable walkingFrameAnim = (AnimationDrawable) spiderImageView.getDrawable();
        walkingFrameAnim.start();


        final int screenHeight = getScreenHeight();
        // The crawl runs four linear 1250 ms legs, 5 seconds in all: down to half the screen, up
        // to a quarter, down to half again, then back to 0. On a 1920 px display the stops are
        // 960, 480, 960 and 0 px.
        ObjectAnimator slideDownAnimator = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", 0, (float) (0.50 * screenHeight));
        slideDownAnimator.setDuration(1250);
        slideDownAnimator.setInterpolator(new LinearInterpolator());

        ObjectAnimator slideUpAnimator = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float) (0.50 * screenHeight), (float) (0.25 * screenHeight));
        slideUpAnimator.setDuration(1250);
        slideUpAnimator.setInterpolator(new LinearInterpolator());


        ObjectAnimator slideDownAnimator2 = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float) (0.25 * screenHeight), (float) (0.50 * screenHeight));
        slideDownAnimator2.setDuration(1250);
        slideDownAnimator2.setInterpolator(new LinearInterpolator());


        ObjectAnimator slideUpAnimator2 = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float) (0.50 * screenHeight), 0);
        slideUpAnimator2.setDuration(1250);
        slideUpAnimator2.setInterpolator(new LinearInterpolator());


        // playSequentially keeps each leg starting where the previous one ended, so the given
        // start values line up with no jump.
        final AnimatorSet crawlTranslateAnimatorSet = new AnimatorSet();
        crawlTranslateAnimatorSet.playSequentially(slideDownAnimator, slideUpAnimator, slideDownAnimator2, slideUpAnimator2);
        crawlTranslateAnimatorSet.start();


        spiderImageView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Both listeners are cleared first so one squash pays out only once; later touches
                // on the same spider fall through and award nothing.
                spiderImageView.setOnClickListener(null);
                spiderImageView.setOnTouchListener(null);

                // Cancelling the crawl stops the four queued slides, so the fall below can start
                // from wherever the spider was touched and no later crawl step pulls it back up.
                crawlTranslateAnimatorSet.cancel();

                UserProfile.setSpiderSquishCounter(UserProfile.getSpiderSquishCounter() + 1);

                ConfigSingleton.getInstance();
                ConfigSingleton.updateScoresAndNetworth(ConfigSingleton.getSpiderSquashReward());

                mFooterFragment.updateViews();

                // Touch coordinates are local to the image view, so the layout's position is added
                // to place the popup in screen terms; adding the layout height puts it just below
                // the spider's box.
                createPayoutAnimationOnSmash(event.getX() + spiderRelativeLayout.getX(), event.getY() + spiderRelativeLayout.getY() + spiderRelativeLayout.getHeight());

                spiderImageView.setImageResource(R.drawable.halloween_spider_squash_frame_animation);
                AnimationDrawable walkingFrameAnim = (AnimationDrawable) spiderImageView.getDrawable();
                walkingFrameAnim.start();

                spiderWebImageView.setVisibility(View.INVISIBLE);

                // With only an end value, the fall starts from the current translationY; 1.1 times
                // the screen height leaves the spider fully off screen, for example 2112 px on a
                // 1920 px display.
                ObjectAnimator slideDownAnimator = ObjectAnimator.ofFloat(spiderRelativeLayout, "translationY", (float) (1.1 * screenHeight));
                slideDownAnimator.setDuration(1250);
                slideDownAnimator.setInterpolator(new LinearInterpolator());
                slideDownAnimator.start();

                // Returning false leaves the event unconsumed, so the touch still reaches other
                // handlers.
                return false;
            }
        });
    }

    private int getScreenHeight()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return Integer.parseInt(displayMetrics.heightPixels + "");
    }

    private int getScreenWidth()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return Integer.parseInt(displayMetrics.widthPixels + "");
    }


    /**
     * Builds a "+reward" label at the squash point and removes it once its animation ends.
     */
    public void createPayoutAnimationOnSmash(float smashX, float smashY)
    {
        final LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout mPayoutOnSmashView = (LinearLayout) layoutInflater.inflate(R.layout.turkey_rush_view_payout_on_smash, mMainRelativeLayout, false);

        ((TextView) mPayoutOnSmashView.findViewById(R.id.chips_reward_text_view)).setText("+" + ConfigSingleton.getInstance().getSpiderSquashReward());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        mPayoutOnSmashView.setLayoutParams(params);

        // measure(0, 0) uses unspecified specs, so the measured width is the label's natural width
        // before it is laid out.
        mPayoutOnSmashView.measure(0, 0);
        int viewWidth = mPayoutOnSmashView.getMeasuredWidth();

        // The label is centred on the x of the touch; for a 200 px wide label touched at x = 500
        // the left margin is 400.
        params.leftMargin = (int) smashX - (mPayoutOnSmashView.getMeasuredWidth()) / 2;
        params.topMargin = (int) smashY;

        // Right-edge clamp first, then left-edge clamp, so a label wider than the screen ends up
        // pinned at 0 rather than hanging off the left.
        if (params.leftMargin + viewWidth > getScreenWidth())
        {
            params.leftMargin = getScreenWidth() - viewWidth;
        }

        if (params.leftMargin < 0)
        {
            params.leftMargin = 0;
        }

        // A newly inflated view with attachToRoot false has no parent; the check only guards
        // addView against a view that is already attached.
        if (mPayoutOnSmashView.getParent() != null)
        {
            ((ViewGroup) mPayoutOnSmashView.getParent()).removeView(mPayoutOnSmashView);
        }

        mMainRelativeLayout.addView(mPayoutOnSmashView, params);

        //Add listener for removing the view on animation end
        Animation payoutPopupOnSmashAnimation = AnimationUtils.loadAnimation(this, R.anim.turkey_rush_payout_on_smash_animation);

        payoutPopupOnSmashAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Removal is posted rather than done inside onAnimationEnd, so the view is not
                // taken out of the hierarchy while it is still being drawn.
                new Handler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // The parent check keeps the removal harmless if the view was
                                // already detached.
                                if (mPayoutOnSmashView.getParent() != null)
                                {
                                    ((ViewGroup) mPayoutOnSmashView.getParent()).removeView(mPayoutOnSmashView);
                                }
                            }
                        });
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        mPayoutOnSmashView.startAnimation(payoutPopupOnSmashAnimation);

    }

    public void getServerTime()
    {
        mGetServerTimeInterface.getServerTimeFromMainActivity();
    }

    /**
     * Shows the upgrade prompt only to free users whose upgrade-popup flag is still on.
     */
    public void checkForSlotMachinePlus()
    {
        // offer the paid version to free users who have not turned the popup off

        if (Utils.getisPro())
        {

        } else
        {

            if (UserProfile.isIsShowUpgradePopup())
            {
                {
                    final CustomAlertDialog mCustomAlertDialog = new CustomAlertDialog(this);

                    String title = getResources().getString(R.string.slot_machine_plus);
                    Drawable icon = getResources().getDrawable(R.drawable.slots_icon_free);
                    String message = getResources().getString(R.string.slot_machine_plus_found);

                    mCustomAlertDialog.setTitle(title);
                    mCustomAlertDialog.setMessageText(message);
                    mCustomAlertDialog.setIcon(icon);
                    final AlertDialog dialog = mCustomAlertDialog.createAlertDialog();

                    mCustomAlertDialog.setPositiveButton(getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                            // Returns null when the paid package is not installed, in which case
                            // the Yes button only closes the dialog.
                            Intent appLaunch = getPackageManager().getLaunchIntentForPackage("com.zenrarel.SlotMachine.paid");

                            if (appLaunch != null)
                            {
                                // The flag is set before finish() so it is already in place when
                                // the paid app is launched.
                                ConfigSingleton.shouldShowGoToSlotMachinePlusPopUp = true;
                                // if pro version is installed switch to that
                                finish();

                                startActivity(appLaunch);
                            }

                            dialog.dismiss();
                        }
                    });

                    mCustomAlertDialog.setNegativeButton(getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                            dialog.dismiss();
                        }
                    });

                    mCustomAlertDialog.setNeutralButton(getResources().getString(R.string.dont_ask_again), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                            // Turning the flag off stops this prompt from being shown on later
                            // calls.
                            UserProfile.setIsShowUpgradePopup(false);
                            dialog.dismiss();
                        }
                    });

                    // The neutral button text is resized 500 ms after show(), giving the dialog
                    // time to be laid out before its text view is changed.
                    new Handler().postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            ViewParamsManager.getInstance().setTextSize(getBaseContext(), (TextView) mCustomAlertDialog.getNeutralTextView(), R.dimen.coin_store_list_view_item_extra_text_view_text_size);
                        }
                    }, 500);
                    dialog.show();

                }
            }
        }
    }

    /**
     * Scans every installed application for the paid package name; returns false when none
     * matches.
     */
    public boolean isProInstalled()
    {
        PackageManager pm = getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages)
        {
            if (packageInfo.packageName.equals("com.zenrarel.SlotMachine.paid"))
                return true;
        }
        return false;
    }

    /**
     * Slides the free-coins banner in, runs the turkey walking frames for 4 seconds and hides the
     * banner when the slide finishes.
     */
    public void startFreeCoinsAnimation()
    {
        Animation freeCoinsAnimation = AnimationUtils.loadAnimation(this, R.anim.free_coins_animation_in);

        // The frame drawable is set as the background so it can be read back and started as an
        // AnimationDrawable.
        mFreeCoinsAnimationImageView.setBackgroundResource(R.drawable.free_coins_turkey_frame_animation);
        final AnimationDrawable mTurkeyWalkingFrameAnim = (AnimationDrawable) mFreeCoinsAnimationImageView.getBackground();

        mFreeCoinsAnimationRelativeLayout.setVisibility(View.VISIBLE);


        mFreeCoinsAnimationRelativeLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Taps are ignored while a multiplayer session runs, so a video ad never starts in
                // the middle of one.
                if (!SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning())
                {
                    showFreeCoinsVideo();
                    // Resets the counter to the configured number of spins before the banner may
                    // come back.
                    freeCoinsBannerCounter = ConfigSingleton.getInstance().getNoOfSpinsForRestartFreeCoinsBanner();
                    removeTurkeyBannerAnimation();
                }
            }
        });
        freeCoinsAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                mFreeCoinsAnimationRelativeLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        mFreeCoinsAnimationRelativeLayout.startAnimation(freeCoinsAnimation);
        mTurkeyWalkingFrameAnim.start();

        //Stop the turkey frame animation after 4 seconds
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mTurkeyWalkingFrameAnim.stop();
            }
        }, 4000);

    }

    /**
     * Mirror of startFreeCoinsAnimation using the slide-out animation; the layout is made visible
     * first so the slide-out is seen before it is hidden at the end.
     */
    public void removeTurkeyBannerAnimation()
    {

        Animation freeCoinsAnimation = AnimationUtils.loadAnimation(this, R.anim.free_coins_animation_out);

        mFreeCoinsAnimationImageView.setBackgroundResource(R.drawable.free_coins_turkey_frame_animation);
        final AnimationDrawable mTurkeyWalkingFrameAnim = (AnimationDrawable) mFreeCoinsAnimationImageView.getBackground();

        mFreeCoinsAnimationRelativeLayout.setVisibility(View.VISIBLE);


        freeCoinsAnimation.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                mFreeCoinsAnimationRelativeLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        mFreeCoinsAnimationRelativeLayout.startAnimation(freeCoinsAnimation);
        mTurkeyWalkingFrameAnim.start();

        //Stop the turkey frame animation after 4 seconds
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                mTurkeyWalkingFrameAnim.stop();
            }
        }, 4000);

    }


    /**
     * Vungle is tried first; only when it has no ad ready is AdColony asked, with the zone
     * matching the paid or free build.
     */
    public void showFreeCoinsVideo()
    {
        if (mVungleAdHandler.IsVungleAdReady(this))
        {
            mVungleAdHandler.requestVideoAd(this, "");
        } else
        {
            //Request add from appropriate zone according to app variant
            if (Utils.getisPro())
            {
                mAdColonyAdHandler.requestVideoAd(this, SlotConstants.ADCOLONY_ZONE_IDS_PAID[1]);
            } else
            {
                mAdColonyAdHandler.requestVideoAd(this, SlotConstants.ADCOLONY_ZONE_IDS_FREE[1]);

            }
        }
    }

    /**
     * The timer's progress counts days from the configured Christmas start to the server date, on
     * a scale of 7.
     */
    private void setupChristmasCountdownTimer()
    {
        mCustomChristmasCountdownTimer = findViewById(R.id.custom_countdown_timer_christmas);
        mCustomChristmasCountdownTimer.setVisibility(View.VISIBLE);

        String currentDate = UserProfile.getDateOnServer();
        String christmasStartDate = ConfigSingleton.getInstance().getChristmasUpdateStartDate();
        // Both dates are strings; compareTwoDates gives the day count used as progress.
        int dateDifference = Utils.compareTwoDates(christmasStartDate, currentDate);

        mCustomChristmasCountdownTimer.setMax(7);
        mCustomChristmasCountdownTimer.setProgress(dateDifference);
        mCustomChristmasCountdownTimer.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ArrayList<Boolean> dailyAchievements = UserProfile.getChristmasDailySpinAchievementState();

                DialogManager.getInstance().getChristmasStatusDialog(SlotMultiPlayer.this, dailyAchievements).show();
            }
        });
    }

    /**
     * The winnings dialog and the 3000 coin award follow only after the status dialog is
     * dismissed, so dismissing is what pays out.
     */
    private void awardAndShowChristmasDailyAchievementPopup(ArrayList<Boolean> dailyAchievements)
    {
        Dialog mDialog = DialogManager.getInstance().getChristmasStatusDialog(SlotMultiPlayer.this, dailyAchievements);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                // also show the dialog of winnings
                Dialog winningsDialog = DialogManager.getInstance().getChristmasWinningsDialog(SlotMultiPlayer.this);
                winningsDialog.show();
                ConfigSingleton.getInstance();
                ConfigSingleton.updateScoresAndNetworth(3000L);
            }
        });
        mDialog.show();
    }

    public void showPermissionForApptientDialog()
    {

    }


    /**
     * Loaded lazily on first call from the database for the current slot's key, then cached for
     * the life of this activity.
     */
    public ConfigSingleton.MachineUIInfo getMachineUIInfo()
    {
        if (machineUIInfo == null)
        {
            machineUIInfo = MachineUIInfoTypeConverter.convertSlotsItemToMachineUIInfo(RoomAccessor.getInstance(getApplicationContext()).getDb().getUserDao().getSlotsItem(UserProfile.getCurrentSlots().getKey()));
        }

        return machineUIInfo;
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    /**
     * Left empty so the back key does nothing in this screen.
     */
    @Override
    public void onBackPressed()
    {

    }

}
