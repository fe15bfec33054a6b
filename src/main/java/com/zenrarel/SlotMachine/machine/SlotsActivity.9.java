package com.zenrarel.SlotMachine.machine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.ads.ExitInterstitialListener;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.AdColonyAdHandler;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.VungleAdHandler;
import com.zenrarel.SlotMachine.forceupdate.ForceUpdateChecker;
import com.zenrarel.SlotMachine.lobby.mainlobby.GetServerTimeInterface;
import com.zenrarel.SlotMachine.room.MachineUIInfoTypeConverter;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.splashscreen.MainSplashScreen;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.ViewParamsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Slot machine screen: shows the smash payout popup, the free-coins banner, the upgrade prompt and
 * the Christmas countdown, and answers force-update, sensor and exit-interstitial callbacks.
 */
public class SlotsActivity extends BaseActivity implements ForceUpdateChecker.OnUpdateNeededListener, SensorEventListener, ExitInterstitialListener {

    AdColonyAdHandler mAdColonyAdHandler;
    VungleAdHandler mVungleAdHandler;
    private RelativeLayout mFreeCoinsAnimationRelativeLayout;
    private ImageView mFreeCoinsAnimationImageView;
    private RelativeLayout mMainRelativeLayout;
    private GetServerTimeInterface mGetServerTimeInterface;
    /**
     * Set to the number of spins before the free-coins banner restarts whenever the banner is
     * tapped.
     */
    private int freeCoinsBannerCounter;

    private ConfigSingleton.MachineUIInfo machineUIInfo;



    /**
     * Shows a floating "+reward" label at the smash point (x, y), in parent coordinates, and
     * removes it once its animation ends.
     */
    public void createPayoutAnimationOnSmash(float x, float y) {

        LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final LinearLayout mPayoutOnSmashView = (LinearLayout) mLayoutInflater.inflate(R.layout.turkey_rush_view_payout_on_smash, mMainRelativeLayout, false);

        TextView view = mPayoutOnSmashView.findViewById(R.id.chips_reward_text_view);
        view.setText("+" + ConfigSingleton.getInstance().getSpiderSquashReward());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPayoutOnSmashView.setLayoutParams(params);
        // Both specs are UNSPECIFIED with size 0, so the view measures at its natural wrap-content
        // size, which is needed before it is attached to work out its width for centring.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mPayoutOnSmashView.measure(widthSpec, heightSpec);
        int textViewWidth = mPayoutOnSmashView.getMeasuredWidth();
        // Centre the popup horizontally on the touch point, then clamp it inside the screen.
        // Example: width 120, x 30 gives leftMargin -30, clamped to 0; x 1050 on a 1080-wide
        // screen gives 990, pulled back to 960.
        params.leftMargin = (int) x - (mPayoutOnSmashView.getMeasuredWidth() / 2);
        params.topMargin = (int) y;
        if ((params.leftMargin + textViewWidth) > getScreenWidth()) {
            params.leftMargin = getScreenWidth() - textViewWidth;
        }
        if (params.leftMargin < 0) {
            params.leftMargin = 0;
        }
        // A freshly inflated view with attachToRoot false has no parent, so this only matters if
        // the view was already attached; addView throws if the child still has a parent.
        if (mPayoutOnSmashView.getParent() != null) {
            ((ViewGroup) mPayoutOnSmashView.getParent()).removeView(mPayoutOnSmashView);
        }
        mMainRelativeLayout.addView(mPayoutOnSmashView, params);
        Animation mAnimation = AnimationUtils.loadAnimation(this, R.anim.turkey_rush_payout_on_smash_animation);
        mAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted rather than done inside onAnimationEnd, because detaching the
                // animating view during its own end callback can disturb the drawing pass that is
                // still running.
                Handler mDummyHandler = new Handler();
                mDummyHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mPayoutOnSmashView.getParent() != null) {
                                            ((ViewGroup) mPayoutOnSmashView.getParent()).removeView(mPayoutOnSmashView);
                                        }

                                    }
                                });
                    }
                });
            }
        });
        mPayoutOnSmashView.startAnimation(mAnimation);
    }

    public void getServerTime() {

        mGetServerTimeInterface.getServerTimeFromMainActivity();
    }

    /**
     * Offers to open the paid app, only for non-pro users who have not chosen "don't ask again".
     */
    public void checkForSlotMachinePlus() {

        if (!Utils.getisPro() && UserProfile.isIsShowUpgradePopup()) {

            final CustomAlertDialog mCustomAlertDialog = new CustomAlertDialog(this);
            String title = getResources().getString(R.string.slot_machine_plus);
            Drawable icon = getResources().getDrawable(R.drawable.slots_icon_free);
            String message = getResources().getString(R.string.slot_machine_plus_found);
            mCustomAlertDialog.setTitle(title);
            mCustomAlertDialog.setMessageText(message);
            mCustomAlertDialog.setIcon(icon);

            final AlertDialog dialog = mCustomAlertDialog.createAlertDialog();

            mCustomAlertDialog.setPositiveButton(getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    // getLaunchIntentForPackage returns null if the paid package is not installed;
                    // the flag is set before finish so the splash screen sees it.
                    Intent intent = getPackageManager().getLaunchIntentForPackage("com.zenrarel.SlotMachine.paid");
                    MainSplashScreen.shouldShowGoToSlotMachinePlusPopUp = true;
                    finish();
                    startActivity(intent);
                    dialog.dismiss();
                }
            });

            mCustomAlertDialog.setNegativeButton(getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    dialog.dismiss();
                }
            });

            mCustomAlertDialog.setNeutralButton(getResources().getString(R.string.dont_ask_again), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    UserProfile.setIsShowUpgradePopup(false);
                    dialog.dismiss();
                }
            });

            // The neutral button's text view is resized after 500 ms so the dialog has time to
            // build its views before the resize.
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            ViewParamsManager.getInstance().setTextSize(SlotsActivity.this.getBaseContext(), (TextView) mCustomAlertDialog.getNeutralTextView(), R.dimen.coin_store_list_view_item_extra_text_view_text_size);
                        }
                    }, 500);
            dialog.show();
        }
    }

    /**
     * Scans every installed application for the paid package name; returns false if it is absent.
     */
    public boolean isProInstalled() {


        PackageManager pm = getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);

        for (ApplicationInfo packageInfo : packages) {

            if (packageInfo.packageName.equals("com.zenrarel.SlotMachine.paid")) {

                return true;
            }
        }
        return false;
    }

    /**
     * Days left is 7 minus the days elapsed since the contest start date on the server. Example:
     * day 5 gives 2; day 6 gives 1 and the singular "day".
     */
    private void setupChristmasCountdownTimer() {

        findViewById(R.id.countdown_timer).setVisibility(View.VISIBLE);
        findViewById(R.id.countdown_timer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().getChristmasStatusDialog(SlotsActivity.this, UserProfile.getChristmasDailySpinAchievementState()).show();
            }
        });
        String currentDate = UserProfile.getDateOnServer();
        int christmasContestDay = Utils.compareTwoDates(ConfigSingleton.getInstance().getChristmasUpdateStartDate(), currentDate);
        TextView textView = (TextView) findViewById(R.id.number_of_days_left);
        TextView daysWordTextView = (TextView) findViewById(R.id.day_text_view);
        // the contest runs for seven days
        int daysLeft = 7 - christmasContestDay;
        textView.setText(daysLeft + "");
        if (daysLeft == 1)
            daysWordTextView.setText("day");
    }

    private void setMarginOfCountdownTimer_For_Free_version() {


    }

    /**
     * The winnings dialog and the 3000-coin award happen only when the status dialog is dismissed,
     * so closing it in any way grants the award.
     */
    private void awardAndShowChristmasDailyAchievementPopup(ArrayList<Boolean> christmasDailySpinAchievementState) {

        Dialog statusDialog = DialogManager.getInstance().getChristmasStatusDialog(this, christmasDailySpinAchievementState);
        statusDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                DialogManager.getInstance().getChristmasWinningsDialog(SlotsActivity.this).show();
                ConfigSingleton.getInstance().updateScoresAndNetworth(3000L);
            }
        });
        statusDialog.show();
    }

    /**
     * Slides the banner in and plays the turkey frame animation for 4000 ms; the banner is hidden
     * once the slide-in ends.
     */
    public void startFreeCoinsAnimation() {

        Animation mAnimationIn = AnimationUtils.loadAnimation(this, R.anim.free_coins_animation_in);
        // The frame drawable is set as background first so getBackground can be cast to
        // AnimationDrawable.
        mFreeCoinsAnimationImageView.setBackgroundResource(R.drawable.free_coins_turkey_frame_animation);
        final AnimationDrawable mTurkeyWalkingFrameAnim = (AnimationDrawable) mFreeCoinsAnimationImageView.getBackground();
        mFreeCoinsAnimationRelativeLayout.setVisibility(View.VISIBLE);

        mFreeCoinsAnimationRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a multiplayer game is running, so no video interrupts it.
                if (!SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                    showFreeCoinsVideo();
                    SlotsActivity.this.freeCoinsBannerCounter = ConfigSingleton.getInstance().getNoOfSpinsForRestartFreeCoinsBanner();
                    removeTurkeyBannerAnimation();
                }
            }
        });
        mAnimationIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mFreeCoinsAnimationRelativeLayout.setVisibility(View.INVISIBLE);
            }
        });
        mFreeCoinsAnimationRelativeLayout.startAnimation(mAnimationIn);
        mTurkeyWalkingFrameAnim.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTurkeyWalkingFrameAnim.stop();
            }
        }, 4000);
    }

    /**
     * Mirror of startFreeCoinsAnimation with the slide-out animation; the layout is made visible
     * so the exit can be seen, then hidden at the end.
     */
    public void removeTurkeyBannerAnimation() {

        Animation mAnimationOut = AnimationUtils.loadAnimation(this, R.anim.free_coins_animation_out);
        mFreeCoinsAnimationImageView.setBackgroundResource(R.drawable.free_coins_turkey_frame_animation);
        final AnimationDrawable mTurkeyWalkingFrameAnim = (AnimationDrawable) mFreeCoinsAnimationImageView.getBackground();
        mFreeCoinsAnimationRelativeLayout.setVisibility(View.VISIBLE);
        mAnimationOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mFreeCoinsAnimationRelativeLayout.setVisibility(View.INVISIBLE);
            }
        });
        mFreeCoinsAnimationRelativeLayout.startAnimation(mAnimationOut);
        mTurkeyWalkingFrameAnim.start();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTurkeyWalkingFrameAnim.stop();
            }
        }, 4000);
    }

    /**
     * Vungle is preferred when it has an ad ready; otherwise AdColony is used, with the zone id at
     * index 1 of the paid or free list depending on the edition.
     */
    public void showFreeCoinsVideo() {
        if (mVungleAdHandler.IsVungleAdReady(this)) {
            mVungleAdHandler.requestVideoAd(this, "");
        } else {
            if (Utils.getisPro()) {
                mAdColonyAdHandler.requestVideoAd(this, SlotConstants.ADCOLONY_ZONE_IDS_PAID[1]);
            } else {
                mAdColonyAdHandler.requestVideoAd(this, SlotConstants.ADCOLONY_ZONE_IDS_FREE[1]);
            }
        }
    }

    @Override
    public void onUpdateNeeded(String updateUrl) {

        ForceUpdateChecker.with(this).onUpdateNeeded(this).showDialog(updateUrl);
    }

    @Override
    public void forceUpdateRedirectStore(String app_package) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app_package));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Runs after the exit interstitial closes, so the quit dialog appears only once the ad is
     * gone.
     */
    @Override
    public void onAdClosed() {

        showQuitGameDialog();

    }


    /**
     * Cached lazily: the intent extra "machineUIInfo" is tried first, then the current slot's
     * record in the Room database. The database read runs on the calling thread.
     */
    public ConfigSingleton.MachineUIInfo getMachineUIInfo() {
        if (machineUIInfo == null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                machineUIInfo = (ConfigSingleton.MachineUIInfo) bundle.get("machineUIInfo");
            }
            if (machineUIInfo == null) {
                machineUIInfo = MachineUIInfoTypeConverter.convertSlotsItemToMachineUIInfo(RoomAccessor.getInstance(getApplicationContext()).getDb().getUserDao().getSlotsItem(UserProfile.getCurrentSlots().getKey()));
            }
        }
        return machineUIInfo;

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void showPermissionForApptientDialog() {

    }

}
