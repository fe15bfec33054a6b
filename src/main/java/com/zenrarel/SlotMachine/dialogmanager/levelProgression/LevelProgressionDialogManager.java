/*
 * Builds and returns a full-screen level-up dialog that shows the user's current level, an icon
 * and amount for the level's reward, a brag button and, when a level-up video ad is loaded, an
 * offer to double the reward by watching it. The caller must show the returned dialog: its show
 * listener starts the star particle effect, which reads the dialog's window for screen size. The
 * brag button hides itself, draws the dialog's root view into a bitmap and posts it to Facebook,
 * first asking for confirmation through a second dialog while a multiplayer session is running.
 * All views and the dialog are kept in fields, so each call to displayLevelUpDialog replaces the
 * state used by the other methods.
 */
package com.zenrarel.SlotMachine.dialogmanager.levelProgression;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.room.LevelInfo;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.FacebookManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.example.titas.rewardedvideolibrary.RewardedVideo;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds one level-up dialog at a time; sparklingstars, getScreenWidth, getScreenHeight and
 * takeSnapshot all read fields that displayLevelUpDialog sets, so they must only run after it.
 */
public class LevelProgressionDialogManager {

    Dialog mLevelUpDialog;
    Context mContext;
    View mLevelUpDialogView;
    CustomTextView mLevelNumberTextView;
    ImageView mRewardTypeImageView;
    CustomTextView mRewardTextView;
    CustomButton mBragButton;
    View mFakeView;
    RelativeLayout mFakeLayout;

    RelativeLayout mVideoRewardLayout;
    ImageView mVideoRewardImageView;
    /**
     * Recreated on every display call and handed to the ad library when the video layout is
     * clicked.
     */
    RewardedVideo.RewardedVideoViewed mRewardedVideoInterface;


    /**
     * Returns the dialog without showing it; the level number comes from UserProfile rather than
     * from mCurrentLevelObject, which supplies only the reward type and value.
     */
    public Dialog displayLevelUpDialog(Context context, final LevelInfo mCurrentLevelObject, final LevelProgressionDialogManager.RewardVideoWatched rewardVideoWatched) {

        mContext = context;
        // The translucent full-screen theme makes the dialog cover the whole display, so the star
        // animation can use the display size as its coordinate range.
        mLevelUpDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mLevelUpDialog.setCancelable(true);
        mLevelUpDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                mLevelUpDialog.dismiss();
            }
        });
        mLevelUpDialog.setCanceledOnTouchOutside(true);


        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLevelUpDialogView = inflater.inflate(R.layout.level_up_popup, null, false);
        mLevelUpDialog.setContentView(mLevelUpDialogView);

        mLevelNumberTextView = (CustomTextView) mLevelUpDialogView.findViewById(R.id.level_up_popup_level_number_textview);
        mRewardTypeImageView = (ImageView) mLevelUpDialogView.findViewById(R.id.level_up_popup_reward_imageview);
        mRewardTextView = (CustomTextView) mLevelUpDialogView.findViewById(R.id.level_up_popup_reward_textview);
        mBragButton = (CustomButton) mLevelUpDialogView.findViewById(R.id.level_up_popup_brag_button);

        mFakeView = (View) mLevelUpDialogView.findViewById(R.id.fake_view);
        mFakeLayout = (RelativeLayout) mLevelUpDialogView.findViewById(R.id.fake_layout_for_touch);


        mVideoRewardLayout = (RelativeLayout) mLevelUpDialogView.findViewById(R.id.video_reward_layout);
        mVideoRewardImageView = (ImageView) mLevelUpDialogView.findViewById(R.id.video_reward);

        // Returning true for ACTION_DOWN claims the gesture for this layout, so the following
        // events of that touch go to it; every other action is passed on unconsumed.
        mFakeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getAction() == MotionEvent.ACTION_DOWN;
            }
        });
        // A press on this view closes the dialog at once on ACTION_DOWN, without waiting for the
        // finger to lift.
        mFakeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLevelUpDialog.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });


        mLevelNumberTextView.setText("" + UserProfile.getUserCurrentLevel());
        // Reward types without a case here leave the image set by the layout.
        switch (mCurrentLevelObject.getRewardType()) {

            case COINS:
                mRewardTypeImageView.setImageResource(R.drawable.coins);
                break;
            case CHIPS:
                mRewardTypeImageView.setImageResource(R.drawable.chips);
                break;
            case NUDGEANDHOLD:
                mRewardTypeImageView.setImageResource(R.drawable.store_powerup_icon_hold200);
                break;
            case POWERSPINS:
                mRewardTypeImageView.setImageResource(R.drawable.store_powerup_icon_powerspin);
                break;
        }
        // Shown as a plain number; for a reward value of 500 this reads "500" until a video
        // doubles it.
        mRewardTextView.setText("" + mCurrentLevelObject.getRewardValue());

        mBragButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hiding the button before takeSnapshot runs keeps it out of the bitmap, because
                // View.draw skips invisible children.
                mBragButton.setVisibility(View.INVISIBLE);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // During a multiplayer session the post is delayed until the user answers the
                // quit-tournament prompt; otherwise it is posted straight away.
                if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                    showQuitTournamentDialogForBragOnFB();
                }
                else {
                    FacebookManager.getInstance().postImageOnWall((Activity) mContext, "BRAG", "Hurray! I am in level " + UserProfile.getUserCurrentLevel() + ".", "Bragging on facebook", takeSnapshot());
                }
            }
        });

        // The video offer stays in its layout default state unless an ad for the LEVEL_UP unit is
        // already loaded when the dialog is built.
        if(RewardedVideo.getInstance().isAdLoaded(RewardedVideo.RewardedVideoUnit.LEVEL_UP)) {

            mVideoRewardLayout.setVisibility(RelativeLayout.VISIBLE);
            // The listener is rebuilt on every call, so it uses this call's mCurrentLevelObject
            // and rewardVideoWatched.
            mRewardedVideoInterface = null;
            if(mRewardedVideoInterface == null) {
                mRewardedVideoInterface = new RewardedVideo.RewardedVideoViewed() {
                    @Override
                    public void awardWinnings() {
                        // Doubles only the displayed value, for example 500 becomes 1000; the
                        // caller's rewardVideoWatched callback is what grants the extra reward.
                        mRewardTextView.setText("" + mCurrentLevelObject.getRewardValue() * 2);
                        rewardVideoWatched.rewardVideoWatched();
                        mVideoRewardLayout.setVisibility(RelativeLayout.GONE);
                    }

                    @Override
                    public void adNotLoaded() {
                        // The offer is removed in both outcomes, so the video can be triggered at
                        // most once per dialog once either callback has run.
                        mVideoRewardLayout.setVisibility(RelativeLayout.GONE);
                        Toast.makeText(mContext, "Sorry! We don't have any videos to show currently. \nPlease try later.", Toast.LENGTH_SHORT).show();
                    }
                };
            }

            mVideoRewardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling the image view as the ad starts stops it from reacting to further
                    // input while the video is shown.
                    mVideoRewardImageView.setEnabled(false);
                    RewardedVideo.getInstance().showVideoRewardedAds(mContext, RewardedVideo.RewardedVideoUnit.LEVEL_UP, mRewardedVideoInterface);
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameRewardedVideos, AnalyticsManager.kRewardedVideosNameKey, AnalyticsManager.kRewardedVideosClickedPositionLevelUp);
                }
            });

            // The background must be an animation-list drawable for the cast on the next line to
            // succeed; the reel animation runs only when the offer is visible.
            mVideoRewardImageView.setBackgroundResource(R.drawable.reward_video_movie_reel_animation);
            AnimationDrawable frameAnimation = (AnimationDrawable) mVideoRewardImageView.getBackground();
            frameAnimation.start();
        }

        // The stars are started from onShow because getScreenWidth and getScreenHeight need the
        // dialog's window to be attached to a display.
        mLevelUpDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                sparklingstars();
            }
        });

        return mLevelUpDialog;
    }


    /**
     * Implemented by the caller to grant the extra reward after a rewarded video finishes.
     */
    public interface RewardVideoWatched {
        void rewardVideoWatched();
    }


    /**
     * Adds 25 star images to the popup layout, each flying from the screen centre to a random
     * point far outside the screen, and removes every one 1.5 seconds after it is posted.
     */
    public void sparklingstars() {
        int mStarWidth, mStarHeight;

        final RelativeLayout mScratchCardMainLayout = (RelativeLayout) mLevelUpDialogView.findViewById(R.id.level_up_popup_layout);

        // Star size follows the screen-size class: 90 dp on xlarge, 65 dp on large, 40 dp
        // otherwise; at a density of 2.0 an xlarge screen gets 180 by 180 pixel stars.
        if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            mStarWidth = mStarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, mContext.getResources().getDisplayMetrics());
        } else if ((mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            mStarWidth = mStarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 65, mContext.getResources().getDisplayMetrics());
        } else {
            mStarWidth = mStarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, mContext.getResources().getDisplayMetrics());
        }

        // One LayoutParams object is shared by all 25 stars, so they all have the same size.
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(mStarWidth, mStarHeight);

        Random mRandom = new Random();
        int mRadomXLandBased, mRadomXOperator;
        int mRadomYPortraitBased, mRadomYOperator;
        final ArrayList<View> mImageViewList = new ArrayList<View>();
        final int mScreenWidth = getScreenWidth();
        int mScreenHeight = getScreenHeight();
        // Each pass draws a magnitude from 1 to 9 and a sign from 0 or 1 for each axis; a sign of
        // 1 keeps the magnitude positive and 0 negates it.
        for (int i = 0; i < 25; i++) {
            mRadomXLandBased = mRandom.nextInt(9) + 1;
            mRadomXOperator = mRandom.nextInt(2) + 0;


            mRadomYPortraitBased = mRandom.nextInt(9) + 1;
            mRadomYOperator = mRandom.nextInt(2) + 0;


            mRadomXOperator = (mRadomXOperator == 1) ? mRadomXLandBased : -mRadomXLandBased;
            mRadomYOperator = (mRadomYOperator == 1) ? mRadomYPortraitBased : -mRadomYPortraitBased;


            // The X end is the Y-based factor times the screen width and the Y end is the X-based
            // factor times the screen height; with a width of 1080 and a factor of -3 the star
            // moves from x 540 to x -3240, so every star finishes at least one screen length away.
            TranslateAnimation translateAnimation = new TranslateAnimation(mScreenWidth / 2 + 0, mRadomYOperator * mScreenWidth, mScreenHeight / 2 + 0, mRadomXOperator * mScreenHeight);

            // Duration ranges from 5000 to 5700 ms and start offset from 0 to 700 ms, since
            // nextInt(701) returns 0 to 700.
            translateAnimation.setDuration(5000 + mRandom.nextInt(701));

            translateAnimation.setStartOffset(0 + mRandom.nextInt(701));
            // Cycles through five star drawables by index: i = 7 gives star3 and i = 4 gives
            // star5.
            String mDrawableName = "@drawable/minigame_scratch_card_particle_animation_star" + (i % 5 + 1);

            // getIdentifier returns 0 when no resource has this name.
            int mStarResourceID = mContext.getResources().getIdentifier(mDrawableName, null, mContext.getPackageName());
            final ImageView mSpakle = new ImageView(mContext);
            mSpakle.setImageResource(mStarResourceID);

            mScratchCardMainLayout.addView(mSpakle, mLayoutParams);

            mSpakle.startAnimation(translateAnimation);
            // setFillAfter keeps a star at its end position instead of snapping back to the centre
            // when the animation ends.
            translateAnimation.setFillAfter(true);

            mImageViewList.add(i, mSpakle);

            final int finalI = i;
            // Each removal is posted 1500 ms ahead, well before the 5000 ms minimum duration, so
            // the stars leave the layout while still moving; finalI picks the star added in the
            // same pass.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScratchCardMainLayout.removeView(mImageViewList.get(finalI));
                }
            }, 1500);
        }
    }


    /**
     * Both size helpers report the full display in pixels from the dialog's window manager and
     * need mLevelUpDialog to be set with a window.
     */
    private int getScreenWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        mLevelUpDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return Integer.parseInt("" + displaymetrics.widthPixels);
    }

    private int getScreenHeight() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        mLevelUpDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return Integer.parseInt("" + displaymetrics.heightPixels);
    }

    /**
     * Uses the root view's last measured size; a root that has not been measured yields a width or
     * height of 0, for which Bitmap.createBitmap throws IllegalArgumentException.
     */
    public Bitmap takeSnapshot() {
        // Create a Bitmap the size of the root view and draw the root view into it
        View v = mBragButton.getRootView();
        // Re-laying out the root at its measured size places it at the origin of the bitmap before
        // drawing.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // Draw the background
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        }

        // Draw the view
        v.draw(canvas);
        return bitmap;
    }

    /*
     * showing quit tournament dialog for brag on facebook
     */

    private void showQuitTournamentDialogForBragOnFB() {
        // Builds and shows a yes/no prompt; Yes posts the same brag as the non-multiplayer path
        // and then closes the prompt, No only closes it.
        CustomAlertDialog mCustomAlertDialog;
        final AlertDialog mDialog;
        String mDialogMessage;
        mCustomAlertDialog = new CustomAlertDialog(mContext);
        mDialogMessage = mContext.getResources().getString(R.string.settings_dialog_quit_tournament_message);
        String appName;
        Drawable mLogoIcon;

        // The paid flag selects the title text and the paid or free app icon.
        if (Utils.getisPro()) {
            mLogoIcon = mContext.getResources().getDrawable(R.drawable.slots_icon_paid);
            appName = "SlotMachine Pro";

        } else {
            mLogoIcon = mContext.getResources().getDrawable(R.drawable.slots_icon_free);
            appName = "SlotMachine";
        }
        mCustomAlertDialog.setTitle(appName);
        mCustomAlertDialog.setIcon(mLogoIcon);
        mCustomAlertDialog.setMessageText(mDialogMessage);
        mDialog = mCustomAlertDialog.createAlertDialog();

        // The buttons are attached after createAlertDialog has returned mDialog, which is final so
        // the listeners can close that same dialog.
        mCustomAlertDialog.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FacebookManager.getInstance().postImageOnWall((Activity) mContext, "BRAG", "Hurray! I am in level " + UserProfile.getUserCurrentLevel() + ".", "Bragging on facebook", takeSnapshot());

                // Any exception from dismissing is printed and swallowed, so a failed dismiss
                // cannot crash the click handler.
                try {
                    if (mDialog != null && mDialog.isShowing())
                        mDialog.dismiss();
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });


        mCustomAlertDialog.setNegativeButton("No", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mDialog != null && mDialog.isShowing())
                        mDialog.dismiss();
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The level-up dialog stays open underneath, so the snapshot taken on Yes still draws its
        // views, with the brag button already hidden.
        mDialog.show();
    }

}
