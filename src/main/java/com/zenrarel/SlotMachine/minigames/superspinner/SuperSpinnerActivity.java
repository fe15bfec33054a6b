/*
 * Runs a swipe-to-spin wheel mini-game as an Android activity that plays a fixed number of spins
 * and returns its winnings to the activity that started it. A touch overlay turns each swipe into
 * a speed, and from that into an absolute target angle in steps of 18 degrees. spinSpinner
 * animates the wheel to that angle and stores the rest angle modulo 360. When the animation ends,
 * finishSpin divides the rest angle by 18 to pick a wedge, updates the winnings, any multiplayer
 * score and the labels, and then runs a bounce or drop animation. Those animations hand touch back
 * to the player, or call finishGame once no spins remain; finishGame sets the result, sends task
 * broadcasts and closes the activity.
 */
package com.zenrarel.SlotMachine.minigames.superspinner;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.NumberToStringConvertor;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONException;

public class SuperSpinnerActivity extends BaseActivity {

    private Random random;
    /**
     * Counts the full 360-degree turns the wheel has passed during the current spin, so each full
     * turn starts the pointer wobble once. It is static, so every instance shares it, and it is
     * set back to 0 when each spin animation ends.
     */
    private static int rotationCycle;
    /**
     * mRotationAngle is the absolute target rotation of the next spin and is always a multiple of
     * 18. mRotationOffsetAngle is where the wheel rests, which is that target modulo 360 (0 to
     * 342). finishSpin divides the rest angle by 18 to index the winning wedge.
     */
    private int mRotationAngle, mRotationOffsetAngle;
    /**
     * Static, so its value outlives this instance. finishGame sets it to false, so a spin
     * animation that ends afterwards does not score.
     */
    private static boolean isActive;
    private static int repeatcount;
    private int mScreenHeight;
    /**
     * Set only by finishGame. onStop shows the tournament toast only while this is still false.
     */
    private boolean isGameFinishing = false;
    /**
     * The rest angle divided by 18 indexes this list, so the spin math can reach indices 0 to 19.
     */
    private ArrayList<WedgeItem> mWedgeItemSet;
    /**
     * mRoundWinnings is kept in raw wedge payouts. finishGame reports it multiplied by 4.
     */
    private int mNumberOfSpinsLeft, mRoundWinnings;
    private CustomTextView mPayoutTextView, mNumberOfSpinsLeftTextView, mPayoutHolderTextView;
    private SuperSpinnerDataModel mSuperSpinnerDataModel;
    /**
     * Touch-down and touch-up points of the last swipe, in the overlay's own coordinates, used for
     * the swipe distance.
     */
    private float mSwipeTouchDownXCoord, mSwipeTouchDownYCoord, mSwipeTouchUpXCoord, mSwipeTouchUpYCoord;
    private long mSwipeTouchDownTime, mSwipeTouchUpTime;
    private ImageView mSpinPointerImageView, mInfoButtonImageView, mArrowImageView,mSuperSpinnerLightAnimation,mBounceImageView,mFakeView;
    /**
     * The distance is the pixel length times 15, and the time is in milliseconds with a floor of
     * 30. The speed is their truncated quotient.
     */
    private double mSwipeDistance, mSwipeTime;
    private int mSwipeSpeed, mTotalSpins;
    private Dialog mQuitMiniGameDialog, mDialog;
    ObjectAnimator mBlinkAnimation;
    private AnimationDrawable mLightAnimationDrawable;
    /**
     * Both listeners are kept in fields so the spin can detach them while it runs and the
     * finishing animations can attach the same objects again.
     */
    private View.OnTouchListener mFakeViewOnTouchListener;
    private View.OnClickListener mInfoButtonImageViewOnCLickListener;
    /**
     * Set by finishSpin and read only by finishGame, to decide which task broadcast to send.
     */
    private boolean didHitBankrupt, didHitLoseASpin, didHitHighestWin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_super_spinner);

        // Registers this activity with the network singleton. onResume repeats this and onStop
        // hands both to Utils.clearReferences.
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);

        // Must run before initializeGameData, which reads the wedge list and the spin count from
        // the model.
        setmSuperSpinnerDataModel();

        // Looks up every view that the listeners below are attached to, so it has to come first.
        initializeGameData();

        mFakeViewOnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A swipe is measured from its own down and up events. Moves in between are
                // ignored.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    setmSwipeTouchDownXCoord(event.getX());
                    setmSwipeTouchDownYCoord(event.getY());
                    Log.d("Swipe SwipeDownTime01 :", System.currentTimeMillis() + "");
                    setmSwipeTouchDownTime(System.currentTimeMillis());
                    Log.d("Swipe SwipeDownTime02 :", getmSwipeTouchDownTime() + "");
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    setmSwipeTouchUpXCoord(event.getX());
                    setmSwipeTouchUpYCoord(event.getY());
                    Log.d("Swipe SwipeupTime01 :", System.currentTimeMillis() + "");
                    setmSwipeTouchUpTime(System.currentTimeMillis());
                    Log.d("Swipe SwipeupTime02 :", System.currentTimeMillis() + "");
                    // Straight-line length times 15. Example: a swipe 300 px to the right gives
                    // 4500.
                    setmSwipeDistance(Math.sqrt(Math.pow((getmSwipeTouchUpXCoord() - getmSwipeTouchDownXCoord()),
                            2) + Math.pow((getmSwipeTouchUpYCoord() - getmSwipeTouchDownYCoord()), 2))*15);

                    // setmSwipeTime raises anything under 30 ms to 30, which keeps the division
                    // below from dividing by zero.
                    setmSwipeTime(getmSwipeTouchUpTime() - getmSwipeTouchDownTime());

                    // Integer truncation. Example: 4500 / 100 ms gives speed 45.
                    setmSwipeSpeed((int) (getmSwipeDistance() / getmSwipeTime()));

                    // The speed gives 18 degrees per unit, and a random 1 to 20 extra steps of 18
                    // are added. Example: speed 45 gives 810 plus 18 to 360, so 828 to 1170
                    // degrees, always a whole number of wedges.
                    mRotationAngle = (getmSwipeSpeed() * 18) + ((random.nextInt(20)+1) * 18);
                    Log.d("Swipe speed :", getmSwipeSpeed() + "");
                    Log.d("Swipe Distance :", getmSwipeDistance() + "");
                    Log.d("Swipe Time :", getmSwipeTime() + "");
                    Log.d("Swipe SwipeUpTime :", getmSwipeTouchUpTime() + "");

                    // Slower swipes are measured but do not spin. Example: 200 px in 100 ms gives
                    // 3000 / 100 = 30, which is not above 30.
                    if(getmSwipeSpeed() > 30)
                    {
                        spinSpinner();
                        Log.d("SuperSpinner", "SuperSpinner Swipe Time:" + getmSwipeTime());
                    }
                }

                // Returning true consumes ACTION_DOWN, which Android requires before it delivers
                // the matching ACTION_UP to this listener.
                return true;
            }
        };
        mInfoButtonImageViewOnCLickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                superSpinnerInfoScreen();
            }
        };
        // Both input listeners are attached only here and after each finished spin. spinSpinner
        // removes them while the wheel turns.
        mInfoButtonImageView.setOnClickListener(mInfoButtonImageViewOnCLickListener);
        mFakeView.setOnTouchListener(mFakeViewOnTouchListener);
    }
    /**
     * After spin is finished, show the correct labels for number of spins left
     * and winnings. Play animations in background to show them what they won
     * this round.
     */
    public void finishSpin() {
        // Every outcome uses up a spin, including a lose-a-turn wedge, and the count is lowered
        // before any branch runs.
        setmNumberOfSpinsLeft(getmNumberOfSpinsLeft() - 1);
        // Example: a target of 828 leaves a rest angle of 828 % 360 = 108, and 108 / 18 gives
        // wedge 6.
        WedgeItem winningWedgeObject = mWedgeItemSet.get(Math.abs(getmRotationOffsetAngle()) / 18);

        // Outcomes are checked in order: bankrupt, lose a turn, payout 2500, payout 1000, then any
        // other payout.
        if (winningWedgeObject.getmWinningsType() == WedgeItem.WedgeItemType.BANKRUPT) {

            // The achievement id depends on the store build. Other markets get no achievement.
            if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                AchievementManager.getInstance().checkForSpecificAchievement(R.string.out_of_luck_achievement_id);
            }else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON){
                AchievementManager.getInstance().checkForSpecificAchievement(R.string.out_of_luck_achievement_id_amazon);
            }

            CustomAudioManager.getInstance().playSoundClip(R.raw.minigame_big_win_sound);
            if(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()){
                // Takes the points this mini-game added to the multiplayer session total back out,
                // then zeroes the mini-game's share so a later bankrupt does not remove them
                // twice.
                SlotsMultiPlayerManager.getInstance().currentScoreForThisSession = SlotsMultiPlayerManager.getInstance().currentScoreForThisSession - SlotsMultiPlayerManager.getInstance().getmCurrentScoreForThisSessionInSuperSpinner();
                SlotsMultiPlayerManager.getInstance().setmCurrentScoreForThisSessionInSuperSpinner(0);
            }
            // Bankrupt clears everything won so far in this round. Later spins build it up from 0
            // again.
            setmRoundWinnings(0);
            didHitBankrupt = true;
            mBounceImageView.setImageResource(R.drawable.minigame_super_spinner_bank_corrupt_animation);
            bounceAnimation();
        } else if (winningWedgeObject.getmWinningsType() == WedgeItem.WedgeItemType.LOSE_A_TURN) {

            CustomAudioManager.getInstance().playSoundClip(R.raw.minigame_small_win_sound);
            // Lose a turn leaves the winnings as they are. The only effect is the spin already
            // taken above.
            mBounceImageView.setImageResource(R.drawable.minigame_super_spinner_loose_a_turn_animation);
            didHitLoseASpin = true;
            bounceAnimation();
        } else if (winningWedgeObject.getmPayoutValue() == 2500) {

            CustomAudioManager.getInstance().playSoundClip(R.raw.minigame_small_win_sound);
            if(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()){
                //If playNow game or MultiPlayer Game
                SlotsMultiPlayerManager.getInstance().addCurrentScoreForThisSessionInSuperSpinner(winningWedgeObject.getmPayoutValue()*4);
                SlotsMultiPlayerManager.getInstance().setmCurrentScoreForThisSessionInSuperSpinner(SlotsMultiPlayerManager.getInstance().getmCurrentScoreForThisSessionInSuperSpinner()+winningWedgeObject.getmPayoutValue()*4);
                // In a bot game the whole session total is copied into the participant whose id is
                // stored under key 0 of the id map.
                if(SlotsMultiPlayerManager.getInstance().isBotGameRunning()){
                    //If playNow game
                    SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0)).setUserScore(SlotsMultiPlayerManager.getInstance().currentScoreForThisSession);
                }
            }
            // Raw payout. The times-4 scaling is applied only when the result is returned.
            setmRoundWinnings(getmRoundWinnings() + winningWedgeObject.getmPayoutValue());
            didHitHighestWin = true;
            mBounceImageView.setImageResource(R.drawable.minigame_super_spinner_highest_win_animation);
            bounceAnimation();
            // Play correct animation for winnings displaying "Highest Win"
        } else if (winningWedgeObject.getmPayoutValue() == 1000) {

            CustomAudioManager.getInstance().playSoundClip(R.raw.minigame_medium_win_sound);
            if(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()){
                //If playNow game or MultiPlayer Game
                SlotsMultiPlayerManager.getInstance().addCurrentScoreForThisSessionInSuperSpinner(winningWedgeObject.getmPayoutValue()*4);
                SlotsMultiPlayerManager.getInstance().setmCurrentScoreForThisSessionInSuperSpinner(SlotsMultiPlayerManager.getInstance().getmCurrentScoreForThisSessionInSuperSpinner()+winningWedgeObject.getmPayoutValue()*4);
                if(SlotsMultiPlayerManager.getInstance().isBotGameRunning()){
                    //If playNow game
                    SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0)).setUserScore(SlotsMultiPlayerManager.getInstance().currentScoreForThisSession);
                }
            }
            setmRoundWinnings(getmRoundWinnings() + winningWedgeObject.getmPayoutValue());
            mBounceImageView.setImageResource(R.drawable.minigame_super_spinner_high_win_animation);
            bounceAnimation();
            // Play correct animation for winnings displaying "High Win"
        } else {
            // Every other payout follows the same multiplayer scoring as the two branches above.
            if(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()){
                //If playNow game or MultiPlayer Game
                SlotsMultiPlayerManager.getInstance().addCurrentScoreForThisSessionInSuperSpinner(winningWedgeObject.getmPayoutValue()*4);
                SlotsMultiPlayerManager.getInstance().setmCurrentScoreForThisSessionInSuperSpinner(SlotsMultiPlayerManager.getInstance().getmCurrentScoreForThisSessionInSuperSpinner()+winningWedgeObject.getmPayoutValue()*4);
                if(SlotsMultiPlayerManager.getInstance().isBotGameRunning()){
                    //If playNow game
                    SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0)).setUserScore(SlotsMultiPlayerManager.getInstance().currentScoreForThisSession);
                }
            }
            // Play correct animation for winnings
            setmRoundWinnings(getmRoundWinnings() + winningWedgeObject.getmPayoutValue());
            // The won amount is shown in the holder that translateDownAnimation slides into view.
            mPayoutHolderTextView.setText("$" + NumberToStringConvertor.changeStringsOfThousandPlusValues(winningWedgeObject.getmPayoutValue()));
            // This branch alone uses the drop animation, whose listeners decide whether touch
            // comes back or the game ends.
            translateDownAnimation();
        }

        // Winnings label
        mPayoutTextView.setText("$" + NumberToStringConvertor.changeStringsOfThousandPlusValues(getmRoundWinnings()));

        // Number of spins left label
        if (getmNumberOfSpinsLeft() >= 0) {
            mNumberOfSpinsLeftTextView.setText(getmNumberOfSpinsLeft() + "/" + getmTotalSpins());
        }

    }

    /**
     * Initialize all the game data for the runtime of the game. That includes
     * pointer, objects, images, number of spins, payout values, etc.
     */
    public void initializeGameData() {

        // Initialize Objects
        mFakeView = (ImageView)findViewById(R.id.super_spinner_fake_view);
        // These views come from activity_super_spinner, so setContentView must have run first.
        mPayoutTextView = (CustomTextView) findViewById(R.id.payout_text_view);
        mNumberOfSpinsLeftTextView = (CustomTextView) findViewById(R.id.number_of_spins_left_text_view);
        mPayoutHolderTextView = (CustomTextView) findViewById(R.id.payout_holder_text_view);
        mBounceImageView =(ImageView) findViewById(R.id.bounce_image_view);
        mInfoButtonImageView = (ImageView) findViewById(R.id.info_button_image_view);
        mSuperSpinnerLightAnimation = (ImageView)findViewById(R.id.super_spinner_light_animation);
        mArrowImageView = (ImageView) findViewById(R.id.arrow_image_view);

        mWedgeItemSet = new ArrayList<>();
        mWedgeItemSet = getmSuperSpinnerDataModel().getmWedgeItemSet();

        // Get access to the pointer
        mSpinPointerImageView = (ImageView) findViewById(R.id.spin_pointer_image_view);

        // Only the screen height in pixels is kept. The bounce and drop animations scale their
        // travel from it.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenHeight = dm.heightPixels;

        // Adds a random number of extra wedges to each spin.
        random = new Random();

        // While active, a finished spin animation is processed by finishSpin().
        isActive = true;

        // Where the wheel currently rests; the next spin starts from this angle.
        setmRotationOffsetAngle(0);

        // Total and remaining spins come from the data model.
        setmTotalSpins(getmSuperSpinnerDataModel().getmNumberOfSpins());
        // Example: a model with 5 spins shows 5/5 on the label below.
        setmNumberOfSpinsLeft(getmTotalSpins());

        // Total winnings this round (Resets back to 0 when you hit "bankrupt")
        setmRoundWinnings(0);

        // Start Arrow Blink Animation

        mBlinkAnimation = ObjectAnimator.ofFloat(mArrowImageView, "alpha", 0f, 1f);
        // Fades the arrow from invisible to opaque in 500 ms, then back, without end. The spin
        // hides the arrow while it runs and restarts this when it ends.
        mBlinkAnimation.setDuration(500);
        mBlinkAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        mBlinkAnimation.setRepeatMode(ObjectAnimator.REVERSE);
        mBlinkAnimation.start();
        // Start text updates
        mPayoutTextView.setText("$" + NumberToStringConvertor.changeStringsOfThousandPlusValues(getmRoundWinnings()));
        mNumberOfSpinsLeftTextView.setText(getmNumberOfSpinsLeft() + "/" + getmTotalSpins());

    }

    /**
     * Detect if the user presses the back button while the game is running.
     */
    public void onBackPressed() {

        // Build the quit mini-game dialog.
        mQuitMiniGameDialog = DialogManager.getInstance().getQuitMiniGameDialog(this, "Super Spinner");

        // Both buttons come from the dialog that DialogManager builds, so these lookups need that
        // layout.
        ImageView quitMiniGameYesButtonImageView = (ImageView) mQuitMiniGameDialog
                .findViewById(R.id.quit_mini_game_yes_button);
        ImageView quitMiniGameBackButtonImageView = (ImageView) mQuitMiniGameDialog
                .findViewById(R.id.quit_mini_game_back_button);

        quitMiniGameYesButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mQuitMiniGameDialog.dismiss();
                // The player chose to leave, so the round ends now with whatever has been won so
                // far.
                finishGame();
            }
        });

        quitMiniGameBackButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mQuitMiniGameDialog.dismiss();
            }
        });
        // Tap the back button to close the dialog
        mQuitMiniGameDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mQuitMiniGameDialog.dismiss();
                    onResume();
                }
                return true;
            }
        });

        // Show the quit mini-game confirmation dialog.
        mQuitMiniGameDialog.show();
    }

    /**
     * Spin the spinner. Animations, lights, pointer, sound.
     */
    public void spinSpinner() {

        // Get a reference to the wheel and then animate it.
        final ImageView mSpinnerImageView = (ImageView) findViewById(R.id.SpinnerImageView);

        // Sets the light frames again on every spin and keeps their AnimationDrawable, which the
        // spin listener starts and stops.
        mSuperSpinnerLightAnimation.setImageResource(R.drawable.minigame_super_spinner_lights_animation);
        mLightAnimationDrawable = (AnimationDrawable)mSuperSpinnerLightAnimation.getDrawable();
        // Animates from the current rest angle to the absolute target, so the wheel turns target
        // minus rest degrees. Example: resting at 108 with a target of 900 turns it 792 degrees.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mSpinnerImageView, "rotation", getmRotationOffsetAngle(),
                mRotationAngle);

        // Set animation duration
        if (mRotationAngle > 2000) {
            objectAnimator.setDuration(10500);
        } else if (mRotationAngle > 1000) {
            objectAnimator.setDuration(6200);
        } else if (mRotationAngle > 500) {
            objectAnimator.setDuration(4300);
        } else {
            objectAnimator.setDuration(2700);
        }

        // Set animation interpolator so that the wheel slows down
        // as it nears the end.
        objectAnimator.setInterpolator(new DecelerateInterpolator(1.5f));

        // Add wheel pointer animation.
        final ObjectAnimator mPointerRotationAnim = ObjectAnimator.ofFloat(mSpinPointerImageView, "rotation",
                0, -20);
        mPointerRotationAnim.setRepeatCount(mRotationAngle/18);
        mPointerRotationAnim.setDuration(60);
        mPointerRotationAnim.setRepeatMode(ObjectAnimator.REVERSE);
        mPointerRotationAnim.setRepeatCount(30);

        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimation) {

                // While more than 180 degrees remain, the wobble starts once each time the wheel
                // passes another full turn, because rotationCycle then moves up by one.
                if (mSpinnerImageView.getRotation() > (rotationCycle) * 360 && mSpinnerImageView.getRotation() < mRotationAngle - 180) {
                    mPointerRotationAnim.start();
                    rotationCycle++;
                }

                // Within the last 180 degrees the pointer ticks when the rotation minus 9 is a
                // multiple of 18, half a wedge from the 18-degree steps. Example: 927 − 9 = 918 =
                // 51 × 18.
                if (mSpinnerImageView.getRotation() > mRotationAngle - 180 && ((int)(mSpinnerImageView.getRotation()-9)%18) == 0)
                {
                    mPointerRotationAnim.setRepeatCount(1);
                    mPointerRotationAnim.start();
                }
            }
        });

        // Disable touch interceptor during the animation.
        // Hide the arrow and run the lights while spinning.
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Disable touch interceptor during the animation.
                mFakeView.setOnTouchListener(null);

                // Disable Touch from Info Button
                mInfoButtonImageView.setOnClickListener(null);
                mInfoButtonImageView.setAlpha(.5f);

                mArrowImageView.setVisibility(View.INVISIBLE);
                mLightAnimationDrawable.start();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mLightAnimationDrawable.stop();
                mArrowImageView.setVisibility(View.VISIBLE);
                // The blink animator was started in initializeGameData and is started again here,
                // after the arrow becomes visible.
                if (mBlinkAnimation != null) {
                    mBlinkAnimation.start();
                }
                // Resets the shared statics so the next spin counts its turns from zero.
                repeatcount = 0;
                rotationCycle = 0;
                // Finish spin and all associated actions/animations after the
                // spinner spins, unless the game has already finished.
                if (isActive) {
                    finishSpin();
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Start the animation
        objectAnimator.start();
        CustomAudioManager.getInstance().playSoundClip(R.raw.wheel_spinning_sound);
        // Stored right after the animation starts, so by the time finishSpin runs it reads the
        // rest angle of this spin. Example: 1170 % 360 = 90.
        setmRotationOffsetAngle(mRotationAngle % 360);

    }

    public void bounceAnimation() {
        //get object which you want to animate
        ImageView v = (ImageView) findViewById(R.id.bounce_image_view);

        AnimatorSet animatorSet = new AnimatorSet();
        // Drops the image 58% of the screen height with a bounce over 1400 ms. Example: 1920 px
        // screen gives 1113.6 px.
        ObjectAnimator animation1 = ObjectAnimator.ofFloat(v, "translationY", mScreenHeight*.58f);
        animation1.setDuration(1400);
        animation1.setInterpolator(new BounceInterpolator());

        // Zero duration plus a 500 ms delay snaps the image back to its start position after a
        // short pause.
        ObjectAnimator animation2 = ObjectAnimator.ofFloat(v, "translationY", mScreenHeight*0f);
        animation2.setDuration(0);
        animation2.setStartDelay(500);
        animation2.setInterpolator(new LinearInterpolator());

        // The snap back runs only after the drop has ended, which makes the whole sequence 1900
        // ms.
        animatorSet.playSequentially(animation1, animation2);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Gives input back after a bankrupt, lose-a-turn or big-win spin.
                mFakeView.setOnTouchListener(mFakeViewOnTouchListener);
                mInfoButtonImageView.setOnClickListener(mInfoButtonImageViewOnCLickListener);
                mInfoButtonImageView.setAlpha(1);
                // Adjust user initiated buttons and disable/enable spinner touch interceptor
                if (getmNumberOfSpinsLeft() <= 0) {
                    finishGame();
                    mFakeView.setOnTouchListener(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    public void translateDownAnimation() {
        CustomAudioManager.getInstance().playSoundClip(R.raw.minigame_medium_win_sound);

        // The panel that holds the payout label filled in by finishSpin.
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.translate_down_image_view);

        AnimatorSet animatorSet = new AnimatorSet();
        // Moves down 20% of the screen height in 1000 ms. Example: 1920 px screen gives 384 px.
        ObjectAnimator animatorDown = ObjectAnimator.ofFloat(relativeLayout, "translationY", mScreenHeight*.2f);
        animatorDown.setDuration(1000);
        animatorDown.setInterpolator(new LinearInterpolator());

        // Starts 2500 ms later and moves from where the panel then is to minus 20% of the height,
        // so the set takes 3500 ms in total.
        ObjectAnimator animatorUp = ObjectAnimator.ofFloat(relativeLayout, "translationY", -(mScreenHeight*.2f));
        animatorUp.setDuration(1000);
        animatorUp.setStartDelay(2500);
        animatorUp.setInterpolator(new LinearInterpolator());

        // Played together, but the delay on the up move makes the two run one after the other.
        animatorSet.playTogether(animatorDown, animatorUp);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Swiping comes back as soon as the drop starts if spins remain, while the info
                // button stays locked until the end.
                if(getmNumberOfSpinsLeft()>0) {
                    mFakeView.setOnTouchListener(mFakeViewOnTouchListener);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mInfoButtonImageView.setOnClickListener(mInfoButtonImageViewOnCLickListener);
                mInfoButtonImageView.setAlpha(1);
                // Only an exact 0 ends the game here.
                if (getmNumberOfSpinsLeft() == 0) {
                    finishGame();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();

    }

    @Override
    protected void onStop() {
        // Shows the toast only if a multiplayer game is running and the activity stops for a
        // reason other than finishGame.
        if(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()&&!isGameFinishing){
            Toast.makeText(this, "Tournament Ended", Toast.LENGTH_LONG).show();
        }

        Utils.clearReferences(NetworkRequestSingleton.getmInstance(), this);
        super.onStop();
    }

    /**
     * Returns the result to the calling activity
     */
    public void finishGame() {
        // Blocks finishSpin for any spin animation that ends after this point.
        isActive = false;
        isGameFinishing = true;
        Intent returnIntent = new Intent();
        returnIntent.putExtra("miniGame", "superSpinner");
        returnIntent.putExtra("XPEvent", ConfigSingleton.EventsForXP.superSpinner);
        // Winnings are returned times 4. Example: 1500 won on the wheel reports 6000 both as
        // winnings and as chips.
        returnIntent.putExtra("winnings", getmRoundWinnings() * 4);
        returnIntent.putExtra("chipsWonOrLost",  getmRoundWinnings() *4);
        returnIntent.putExtra("coinsWonOrLost", 0);
        // The calling activity gets result code 2 along with these extras.
        setResult(2, returnIntent);

        // Only the current task set is checked, and the thresholds use the raw winnings. Example:
        // 1200 in set1 sends the 1K broadcast.
        if (TaskManager.getInstance().getCurrentTaskSet().equals("set1")) {
            if (getmRoundWinnings() >= 1000) {
                TaskManager.getInstance().sendBroadcast("EARN_$1K_IN_SUPERSPINNER");
            }
        } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set7")) {
            if (getmRoundWinnings() >= 2500) {
                TaskManager.getInstance().sendBroadcast("EARN_$2.5K_IN_SUPERSPINNER");
            }
        } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set8")) {
            if(didHitHighestWin) {
                TaskManager.getInstance().sendBroadcast("EARN_HIGHEST_WIN_IN_SUPERSPINNER");
            }
        } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set15")) {
            if(didHitBankrupt) {
                TaskManager.getInstance().sendBroadcast("GO_BANKRUPT_IN_SUPER_SPINNER");
            }
        } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set17")) {
            if(didHitLoseASpin){
                TaskManager.getInstance().sendBroadcast("LOSE_A_SPIN_IN_SUPER_SPINNER");
            }
        }
        // Closes the activity, which delivers the result set above.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_super_spinner, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void superSpinnerInfoScreen() {
        // Dims the whole swipe overlay to 70% black behind the dialog. Closing the dialog, by its
        // button or by back, sets it transparent again.
        mFakeView.setBackgroundColor(Color.BLACK);
        mFakeView.setAlpha(0.7f);
        mInfoButtonImageView.setAlpha(0.5f);
        // A full-screen translucent theme with no title bar. The window is then resized to fixed
        // dp sizes.
        mDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        View superSpinnerInfoScreenView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.super_spinner_info_screen, null, false);
        mDialog.setContentView(superSpinnerInfoScreenView);
        View closeInfoScreenButton = superSpinnerInfoScreenView.findViewById(R.id.ImgInfoScreenCloseButton);
        closeInfoScreenButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mDialog.dismiss();
                mFakeView.setBackgroundColor(Color.TRANSPARENT);
                mFakeView.setAlpha(0);
                mInfoButtonImageView.setAlpha(1.0f);
            }
        });

        // The size buckets are checked from largest to smallest: XLARGE gets 800×1100 dp, LARGE
        // gets 600×850 dp, and NORMAL or smaller gets 300×540 dp. Example: 800 dp at density 2.0
        // is 1600 px.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            mDialog.getWindow().setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 800,
                    getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1100,
                    getResources().getDisplayMetrics()));
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            mDialog.getWindow().setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600,
                    getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 850,
                    getResources().getDisplayMetrics()));
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            mDialog.getWindow().setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300,
                    getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 540,
                    getResources().getDisplayMetrics()));
        } else {
            mDialog.getWindow().setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300,
                    getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 540,
                    getResources().getDisplayMetrics()));
        }
        mDialog.show();

        // Returns false, so the dialog still handles back itself. This listener only restores the
        // overlay and the button alpha.
        mDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mFakeView.setBackgroundColor(Color.TRANSPARENT);
                    mFakeView.setAlpha(0);
                    mInfoButtonImageView.setAlpha(1.0f);
                }
                return false;
            }
        });
    }

    public SuperSpinnerDataModel getmSuperSpinnerDataModel() {
        return mSuperSpinnerDataModel;
    }

    public void setmSuperSpinnerDataModel() {
        // If the model throws JSONException the field stays null, and onCreate then calls
        // initializeGameData, which reads the model.
        try {
            mSuperSpinnerDataModel = new SuperSpinnerDataModel();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public float getmSwipeTouchDownXCoord() {
        return mSwipeTouchDownXCoord;
    }

    public void setmSwipeTouchDownXCoord(float mSwipeTouchDownXCoord) {
        this.mSwipeTouchDownXCoord = mSwipeTouchDownXCoord;
    }

    public float getmSwipeTouchDownYCoord() {
        return mSwipeTouchDownYCoord;
    }

    public void setmSwipeTouchDownYCoord(float mSwipeTouchDownYCoord) {
        this.mSwipeTouchDownYCoord = mSwipeTouchDownYCoord;
    }

    public float getmSwipeTouchUpXCoord() {
        return mSwipeTouchUpXCoord;
    }

    public void setmSwipeTouchUpXCoord(float mSwipeTouchUpXCoord) {
        this.mSwipeTouchUpXCoord = mSwipeTouchUpXCoord;
    }

    public float getmSwipeTouchUpYCoord() {
        return mSwipeTouchUpYCoord;
    }

    public void setmSwipeTouchUpYCoord(float mSwipeTouchUpYCoord) {
        this.mSwipeTouchUpYCoord = mSwipeTouchUpYCoord;
    }

    public long getmSwipeTouchDownTime() {
        return mSwipeTouchDownTime;
    }

    public void setmSwipeTouchDownTime(long mSwipeTouchDownTime) {
        this.mSwipeTouchDownTime = mSwipeTouchDownTime;
    }

    public long getmSwipeTouchUpTime() {
        return mSwipeTouchUpTime;
    }

    public void setmSwipeTouchUpTime(long mSwipeTouchUpTime) {
        this.mSwipeTouchUpTime = mSwipeTouchUpTime;
    }

    public double getmSwipeDistance() {
        return mSwipeDistance;
    }

    public void setmSwipeDistance(double mSwipeDistance) {
        this.mSwipeDistance = mSwipeDistance;
    }

    public double getmSwipeTime() {
        return mSwipeTime;
    }

    public void setmSwipeTime(double swipeTime) {
        // Sets a 30 ms minimum. Example: a 10 ms flick is stored as 30, so its speed is distance /
        // 30.
        if (swipeTime < 30)
            swipeTime = 30;
        this.mSwipeTime = swipeTime;
    }

    public int getmSwipeSpeed() {
        return mSwipeSpeed;
    }

    public void setmSwipeSpeed(int mSwipeSpeed) {
        this.mSwipeSpeed = mSwipeSpeed;
    }

    public int getmRotationOffsetAngle() {
        return mRotationOffsetAngle;
    }

    public void setmRotationOffsetAngle(int mRotationOffsetAngle) {
        this.mRotationOffsetAngle = mRotationOffsetAngle;
    }

    public int getmNumberOfSpinsLeft() {
        return mNumberOfSpinsLeft;
    }

    public void setmNumberOfSpinsLeft(int mNumberOfSpinsLeft) {
        this.mNumberOfSpinsLeft = mNumberOfSpinsLeft;
    }

    public int getmRoundWinnings() {
        return mRoundWinnings;
    }

    public void setmRoundWinnings(int mRoundWinnings) {
        this.mRoundWinnings = mRoundWinnings;
    }

    public int getmTotalSpins() {
        return mTotalSpins;
    }

    public void setmTotalSpins(int mTotalSpins) {
        this.mTotalSpins = mTotalSpins;
    }

    @Override
    protected void onResume() {
        // Registers as the current base activity. onPause clears it.
        BaseActivity.setmBaseActivity(this);
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            // Points game-service popups at the gps_popup view, but only in Play Store builds with
            // a connected client.
            if (ConfigSingleton.getInstance().getmGoogleApiClient() != null && ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {
                Games.setViewForPopups(ConfigSingleton.getInstance().getmGoogleApiClient(), findViewById(R.id.gps_popup));
            }
        }
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Clears the shared base-activity reference while this activity is not in the foreground.
        BaseActivity.setmBaseActivity(null);
        super.onPause();
    }
}
