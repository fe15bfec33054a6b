/*
 * Runs a timed tap game in which turkey sprites walk along rows of tiles, jump over gaps and fall,
 * and each tap on a moving turkey adds chips and, at the 5th, 10th and 15th tap, a growing coin
 * bonus. The flow goes from onCreate, which builds the data model and calls initGame, to an info
 * screen whose buttons draw the tile grid and start a countdown; the countdown's end calls
 * startGame and starts the timer. Each turkey then moves through a chain of AnimatorSets: the two
 * walk-and-fall methods and the two jump methods start one another from their end listeners,
 * reading and writing the turkey's previous and next row and column against the shared tile grid.
 * Pausing works by parking sets that end while mPaused is set and replaying them on resume. When
 * the timer runs out, a time-up animation blocks touches and finishGame returns the chips and
 * coins as the activity result.
 */
package com.zenrarel.SlotMachine.minigames.turkeyrush;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.newjsonmanager.TimerFinishedInterface;
import com.zenrarel.SlotMachine.util.views.CustomButton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.zenrarel.SlotMachine.util.views.TimerTextView;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONException;

/**
 * Game state lives in fields that the lifecycle methods, animator listeners, tap listeners and
 * posted Runnables all read and change, so the order in which those callbacks fire matters more
 * than any single method.
 */
public class TurkeyRushActivity extends BaseActivity {

    /**
     * One set reused for every countdown step: it is replayed once per image, and its listener is
     * removed only when the countdown reaches its last step while the activity is paused.
     */
    final AnimatorSet mStartGameScaleAnimSet = new AnimatorSet();
    /**
     * Shared random source for respawn edges and rows in the tap handler and the walk end
     * listeners; the jump methods create their own Random for the jump length.
     */
    final Random r = new Random();
    //*******************TurkeySmashingGame************************
    int mScreenWidth;
    /**
     * Together with mScreenWidth, the display size in pixels read in initGame; every tile and
     * turkey position is a fraction of these two values, so they must be set before any layout or
     * animation is built.
     */
    int mScreenHeight;
    /**
     * Game length handed to the timer when the countdown ends; it is read from the data model in
     * initGame and read again in startGame.
     */
    int mAllotedGameTime;
    /**
     * Chip total for this round; each tap adds the model's per-smash reward, and finishGame
     * returns it as both the winnings and chipsWonOrLost extras.
     */
    int mGameChipsWinnings;
    /**
     * Coin total for this round; only the 5th, 10th and 15th taps change it.
     */
    int mGameCoinWinnings;

    TextView mGameCoinsWinningsTextView;
    TextView mGameChipsWinningsTextView;
    TextView mTurkeySmashedTextView;
    ImageView mTurkeyHeadImageView;
    TimerTextView mTimerTextView;
    RelativeLayout mMainRelativeLayout;
    RelativeLayout mTurkeyCountHolderRelativeLayout;
    RelativeLayout mChipsHolderRelativeLayout;
    RelativeLayout mCoinsCountHolderRelativeLayout;
    RelativeLayout mRioTurkeyRushInfoScreen;
    CustomButton mRioInfoScreenPlayNowButton;

    /**
     * Source of every game setting used here: time, tile grid, turkey list, chip and coin rewards,
     * speed factor and turkey cap. It is built in onCreate before initGame reads it.
     */
    TurkeyRushDataModel mTurkeyRushDataModel;
    /**
     * The six countdown scale animators, also collected in mScaleAnimationArrayList so onPause and
     * onResume can pause and resume each one by itself.
     */
    ObjectAnimator mScaleAnim01, mScaleAnim02, mScaleAnim03, mScaleAnim04, mScaleAnim05, mScaleAnim06;
    /**
     * One LayoutParams object shared by every turkey view: a square whose side is 10% of the
     * screen height.
     */
    RelativeLayout.LayoutParams params;
    AnimatorSet animSetLeft, animSetRight;

    /**
     * Index of the next turkey that generateTurkey releases onto the grid.
     */
    int mTurkeyImageViewArrayIndex = 0;
    /**
     * Parallel lists indexed by turkey number: the view, whether the turkey was tapped since its
     * current move started, and the AnimatorSet that currently owns its movement.
     */
    ArrayList<ImageView> mTurkeyImageViewList = new ArrayList<>();
    ArrayList<Boolean> mTurkeyImageViewClicked = new ArrayList<>();
    /**
     * An end listener only acts when its own set is still stored here, so a set that was replaced
     * after a tap cannot continue the turkey's old path.
     */
    ArrayList<Animator> mTurkeyCurrentAnimSet = new ArrayList<>();
    ArrayList<ObjectAnimator> mScaleAnimationArrayList;
    /**
     * Turkey items from the data model; each one holds a previous and next row and column, the
     * grid cells a single move starts from and ends at.
     */
    ArrayList<TurkeyRushTurkeyItem> mTurkeyItemList;
    /**
     * Tile grid as [row][column], 7 rows by 11 columns, true meaning a tile. Row 6 is the lowest
     * row a turkey can stand on; without a tile there it drops to row 8, which stands for below
     * the grid. The model's grid replaces this array in initGame.
     */
    boolean[][] mTileStructure = new boolean[7][11];

    /**
     * Multiplier on every walk, fall and jump duration; it starts at 1.5 and shrinks every fifth
     * tap, so higher values mean slower turkeys.
     */
    float mTurkeySpeed = 1.5f;
    /**
     * Vertical layout as fractions of screen height: turkeys stand at 0.11 plus row spacing times
     * row, tiles are drawn from 0.14 plus the same spacing. Rio mode uses 0.11 spacing instead of
     * 0.09.
     */
    float mStartingTileSetHeight = 0.11f;
    float mStartingTileSetHeight1 = 0.14f;
    float mTileSetHeightDiffernce = 0.09f;
    float mRioTileSetHeightDifference = 0.11f;
    /**
     * Width of one column as a fraction of screen width; 11 columns at 0.0917 span about 1.009 of
     * the screen.
     */
    float mTileWidth = 0.0917f;
    /**
     * Per-move offsets read while building one walk animation: 0.5 extra rows for the drop below
     * the bottom row and one extra column for walking off an edge. Both walk methods reset them at
     * the start of each call and read them in the same call.
     */
    float mSplashTransition = 0;
    float mTransitionEnd = 0;

    /**
     * Countdown step that is posted 200 ms after each pass of the scale set.
     */
    Runnable mScaleAnimationRunnable;
    /**
     * Handlers and Runnables for the 700 ms respawn delay; each respawn overwrites them, so they
     * only refer to the latest respawn in each direction, which is what stopAnimations and
     * startAnimations act on.
     */
    Handler mTurkeyLeftAnimHandler;
    Handler mTurkeyRightAnimHandler;
    AnimationDrawable turkeyWalkAnimationLeft;
    AnimationDrawable turkeyWalkAnimationRight;
    AnimatorSet animSetJumpLeft;
    AnimatorSet animSetJumpRight;
    AnimationDrawable turkeyJumpAnimationRight;
    AnimationDrawable turkeyJumpAnimationLeft;
    /**
     * Full-screen overlay; during play its listener lets touches through, and once time is up it
     * swallows every touch.
     */
    View mFakeView;

    /**
     * Taps counted in this round; it drives the chip and coin rewards, the speed, extra turkey
     * releases and the task broadcasts in finishGame.
     */
    int mTurkeySmashed = 0;
    /**
     * Random edge choice for a respawned turkey.
     */
    int mFromEnd = 0;

    /**
     * True from the countdown's end until back is pressed; onResume only resumes the timer and
     * replays parked animations while it is set.
     */
    boolean isGameActive = false;
    /**
     * True while the countdown runs; back presses are ignored then, and onResume resumes the
     * countdown animators instead of starting a new countdown.
     */
    boolean mScaleAnimationStarted = false;
    /**
     * Set in onPause and cleared in onResume; while true, animation end listeners park their set
     * in mObjectAnimatorsArrayList instead of starting the next move.
     */
    boolean mPaused = false;
    /**
     * Sets that ended while paused; onResume replays each for 1 ms so its end listener fires again
     * and continues the turkey's path, then empties the list.
     */
    ArrayList<AnimatorSet> mObjectAnimatorsArrayList = new ArrayList<>();

    /**
     * Number of coin bonuses paid this round, reset in startGame; the nth bonus pays n times the
     * per-five reward. It is static, so its value belongs to the class rather than to one activity
     * instance.
     */
    private static int mNumberOfTimesCoinsAdded;

    /**
     * Flags set by stopAnimations and read by startAnimations, one per direction set, so only the
     * sets that were paused are resumed.
     */
    private boolean mTurkeyRightWalkAndJumpAnimPaused = false;
    private boolean mTurkeyLeftWalkAndJumpAnimPaused = false;
    private boolean mTurkeyRightJumpAnimPaused = false;
    private boolean mTurkeyLeftJumpAnimPaused = false;

    Runnable mTurkeyRightWalkingAnimRunnable;
    Runnable mTurkeyLeftWalkingAnimRunnable;

    View mInfoScreenView;
    LinearLayout mTopBarLinearLayout;

    Dialog mQuitMiniGameDialog;
    boolean isQuitMinigameDialogShowing = false;
    /**
     * Set by finishGame so that onStop does not show the tournament toast when the round ends
     * normally.
     */
    private boolean isGameFinishing = false;
    /**
     * The payout label of the latest tap; each tap inflates a new one into this field.
     */
    LinearLayout mPayoutOnSmashView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turkey_rush);
        // Registers this activity with the network singleton; onResume does the same and onStop
        // clears the reference again.
        NetworkRequestSingleton.getmInstance().setmCurrentActivity( this );
        // to decrease width of tiles for larger resolution devices
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Narrower columns on extra-large screens: 11 × 0.0913 is about 1.004 of the width, so
            // the grid fits the screen more closely.
            mTileWidth = 0.0913f;
        }
        mTimerTextView = (TimerTextView) findViewById(R.id.timer_text_view);
        mFakeView = findViewById(R.id.fake_view);
        // Returning false lets touches on the overlay reach the turkeys below, until
        // runTimeUpAnimation replaces this listener with one that consumes them.
        mFakeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        //Creating the DataModel
        setmTurkeyRushDataModel();
        // The data model must exist before this call, because initGame reads its time and tile
        // grid straight away.
        initGame();
        // when the time runs out show the time up animation
        mTimerTextView.setmTimerFinishedListener(new TimerFinishedInterface() {
            @Override
            public void onFinished() {
                // When the clock ends, the label is forced to 00:00 and the time-up sequence runs,
                // which ends in finishGame.
                CustomAudioManager.getInstance().playSoundClip(R.raw.time_up_sound);
                mTimerTextView.setText("00:00");
                runTimeUpAnimation();

            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        });
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onPause() {
        // Stops the clock and marks the game paused; from now on the animation end listeners park
        // their sets rather than start the next move.
        mTimerTextView.pauseTimer();
        // Clears the shared base activity reference; onResume sets it back to this activity.
        BaseActivity.setmBaseActivity(null);
        mPaused = true;
        // During the countdown each running scale animator is paused individually; Animator.pause
        // needs API 19, hence the KITKAT target.
        if (mScaleAnimationStarted) {
            if (mScaleAnimationStarted) {
                for (ObjectAnimator temp : mScaleAnimationArrayList) {
                    if (temp.isRunning()) {
                        temp.pause();
                    }
                }
            }
        }

        super.onPause();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onResume() {
        // Restores the shared base activity reference that onPause cleared.
        BaseActivity.setmBaseActivity( this );
        // The timer resumes only once play has begun: the game is active and the info screen is
        // gone. Before the countdown ends the timer has not been started at all.
        if (mTimerTextView != null && isGameActive && mInfoScreenView != null && (mInfoScreenView.getVisibility() == View.GONE)) {
            mTimerTextView.resumeTimer();
        }
        // A countdown interrupted by onPause continues from where its animators stopped.
        if (mScaleAnimationStarted) {
            for (ObjectAnimator temp : mScaleAnimationArrayList) {
                if (temp.isPaused()) {
                    temp.resume();
                }
            }
        } else if(!mScaleAnimationStarted){
            // If the countdown was cut off by a pause at its last step, its flag is already
            // cleared; with the info screen gone and no time elapsed, the whole countdown starts
            // again from its first image.
            if (mInfoScreenView != null && (mInfoScreenView.getVisibility() == View.GONE) && mTimerTextView.getTimeElapsed() == 0) {
                runGameStartingAnimation();
            }
        }

        // mPaused is cleared before parked sets are replayed, so their end listeners take the
        // normal path and start the next move.
        mPaused = false;

        // Each parked set has already reached its end values; replaying it with a 1 ms duration
        // fires its end listener again, which now continues the turkey's movement.
        if (isGameActive) {
            for (int i = 0; i < mObjectAnimatorsArrayList.size(); i++) {
                mObjectAnimatorsArrayList.get(i).setDuration(1);
                mObjectAnimatorsArrayList.get(i).start();
            }
            mObjectAnimatorsArrayList.clear();
        }
        // On Play Store builds with a connected Google API client, Play Games popups are shown
        // inside the gps_popup view.
        if(BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE &&
                ConfigSingleton.getInstance().getmGoogleApiClient() != null &&
                ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {
            Games.setViewForPopups(ConfigSingleton.getInstance().getmGoogleApiClient(), findViewById(R.id.gps_popup));
        }

        NetworkRequestSingleton.getmInstance().setmCurrentActivity( this );
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Leaving the screen while a multiplayer tournament runs, other than through finishGame,
        // shows a toast.
        if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning() && !isGameFinishing) {
            Toast.makeText(this, "Tournament Ended", Toast.LENGTH_LONG).show();
        }
        // Drops the network singleton's reference to this activity when it is no longer visible.
        Utils.clearReferences(NetworkRequestSingleton.getmInstance(), this);
        super.onStop();
    }

    /**
     * Overriding onBackPressed to prevent closing the turkey smashing game in middle.
     */
    @Override
    public void onBackPressed() {
        // Back presses do nothing while the countdown runs; otherwise the game is paused and a
        // quit dialog is shown.
        if (!mScaleAnimationStarted) {
            // Calling onPause directly sets mPaused, so each turkey stops at the end of its
            // current move and waits in mObjectAnimatorsArrayList until onResume.
            onPause();
            isGameActive = false;
            mQuitMiniGameDialog =  DialogManager.getInstance().getQuitMiniGameDialog(this, MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.TURKEY_SMASH.getName());
            ImageView mQuitMiniGameYesButton = (ImageView) mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_yes_button);
            ImageView mQuitMiniGameBackButton = (ImageView) mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_back_button);
            // Yes ends the round and returns the chips and coins won so far.
            mQuitMiniGameYesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    finishGame();
                    mQuitMiniGameDialog.dismiss();
                }
            });

            // isGameActive is restored before onResume runs, since onResume only resumes the timer
            // and replays parked sets when it is true.
            mQuitMiniGameBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    isGameActive = true;
                    mQuitMiniGameDialog.dismiss();
                    onResume();
                }
            });
            // Every key on the dialog is consumed; only the back key's release resumes the game,
            // the same as the dialog's back button.
            mQuitMiniGameDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        mQuitMiniGameDialog.dismiss();
                        isGameActive = true;
                        onResume();
                    }
                    // Return true if back key press is to be consumed,
                    // and no further analysis is warranted:
                    return true;
                }
            });
            // The clock is paused again here, so no time is lost while the dialog is open.
            mTimerTextView.pauseTimer();
            mQuitMiniGameDialog.show();
        }
    }




    //********************************************************************  Game Specific Code ********************************************************************************************************************************
    public void initGame() {

        // Pixel size of the default display; every tile and turkey position is scaled from it.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenHeight = metrics.heightPixels;
        mScreenWidth = metrics.widthPixels;
        mMainRelativeLayout = (RelativeLayout) findViewById(R.id.turkey_rush_main_relative_layout);
        mTopBarLinearLayout = (LinearLayout)findViewById(R.id.top_bar);
        mTurkeyCountHolderRelativeLayout = (RelativeLayout) findViewById(R.id.turkey_count_holder_relative_layout);
        mTurkeyHeadImageView = (ImageView) findViewById(R.id.turkey_count_holder_relative_layout_image_view);
        mTurkeySmashedTextView = (TextView) findViewById(R.id.turkey_smashed_text_view);
        mChipsHolderRelativeLayout = (RelativeLayout) findViewById(R.id.turkey_chips_count_holder_relative_layout);
        mCoinsCountHolderRelativeLayout = (RelativeLayout) findViewById(R.id.turkey_coins_count_holder_relative_layout);
        mGameChipsWinningsTextView = (TextView) findViewById(R.id.chips_text_view);
        mGameCoinsWinningsTextView = (TextView) findViewById(R.id.coins_text_view);

        // Time and tile grid come from the data model; startGame reads both again before play.
        setmAllotedGameTime(mTurkeyRushDataModel.getmTimeAllotedForGame());
        setmTileStructure(getmTurkeyRushDataModel().getmTileStructure());

        // Both totals start at zero and their labels show 0.
        setmGameChipsWinnings(0);
        setmGameCoinWinnings(0);

        mGameCoinsWinningsTextView.setText(getmGameCoinWinnings() + "");
        mGameChipsWinningsTextView.setText(getmGameChipsWinnings() + "");

        // Rio mode swaps backgrounds and text colours of the static views; otherwise only the
        // turkey head icon is set.
        if (UserProfile.isRioUpdateActive()) {
            replaceAssetsForRioUpdate();
        } else {
            mTurkeyHeadImageView.setBackgroundResource(R.drawable.minigame_turkey_rush_turkey_head);
        }
        // The game waits on the info screen until one of its buttons is tapped.
        showInfoScreen();
    }

    /**
     * Reskins the static views for Rio mode; turkey, tile and animation drawables are picked per
     * call in the other methods by checking the same Rio flag.
     */
    public void replaceAssetsForRioUpdate() {
        mMainRelativeLayout.setBackgroundResource(R.drawable.rio_minigame_turkey_rush_bg);
        mTopBarLinearLayout.setBackgroundResource(R.drawable.rio_minigame_turkey_rush_top_bar_bg);
        mTurkeyCountHolderRelativeLayout.setBackgroundResource(R.drawable.rio_minigame_turkey_rush_turkey_count_bg);
        mTurkeyHeadImageView.setBackgroundResource(R.drawable.rio_minigame_turkey_rush_turkey_head);
        mTurkeySmashedTextView.setTextColor(getResources().getColor(R.color.rio_lb_custom_list_item_color));
        mChipsHolderRelativeLayout.setBackgroundResource(R.drawable.rio_minigame_turkey_rush_chips_count_bar);
        mCoinsCountHolderRelativeLayout.setBackgroundResource(R.drawable.rio_minigame_turkey_rush_turkey_count_bg);
        mGameChipsWinningsTextView.setTextColor(getResources().getColor(R.color.rio_turkey_rush_chips_coins_winnings_text_color));
        mGameCoinsWinningsTextView.setTextColor(getResources().getColor(R.color.rio_turkey_rush_chips_coins_winnings_text_color));
        mTimerTextView.setTextColor(getResources().getColor(R.color.black));
    }

    public void startGame() {

        // Turkeys are squares 10% of the screen height; a 1080 px tall screen gives 108 × 108 px.
        int size = (int) (mScreenHeight * 0.1f);
        params = new RelativeLayout.LayoutParams(size, size);
        //Getting all turkeys in the data model.
        mTurkeyItemList = getmTurkeyRushDataModel().getmTurkeyItemList();
        // The coin bonus count restarts with each round.
        mNumberOfTimesCoinsAdded = 0;
        //Creating one image view per turkey
        for (int i = 0; i < mTurkeyItemList.size(); i++) {
            ImageView img = new ImageView(this);
            mTurkeyImageViewList.add(img);
            mTurkeyImageViewClicked.add(false);
            mTurkeyCurrentAnimSet.add(null);
            mMainRelativeLayout.addView(img, params);
            final int finalI = i;

            // Tap handler for turkey i: scores the tap, plays the smash frames, shows the payout
            // label and sends the turkey back to an edge cell, from which it walks again after one
            // second.
            mTurkeyImageViewList.get(i).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.turkey_tap_sound);
                    // Disabled at once so a second tap during the smash cannot score again; the
                    // next walk on a tile makes it clickable again.
                    mTurkeyImageViewList.get(finalI).setClickable(false);
                    mTurkeySmashed++;
                    mTurkeySmashedTextView.setText(mTurkeySmashed + "");
                    setmGameChipsWinnings(getmGameChipsWinnings() + getmTurkeyRushDataModel().getmChipsRewardPerSmash());
                    mGameChipsWinningsTextView.setText(getmGameChipsWinnings() + "");
                    // Coin bonus on the 5th, 10th and 15th tap only, growing each time: with 10
                    // coins per five taps the bonuses are 10, 20 and 30, 60 in all.
                    if (mTurkeySmashed % 5 == 0 && mTurkeySmashed < 16) {
                        mNumberOfTimesCoinsAdded++;
                        setmGameCoinWinnings(getmGameCoinWinnings() + (getmTurkeyRushDataModel().getmCoinsRewardPerFiveSmashes()*mNumberOfTimesCoinsAdded));
                        mGameCoinsWinningsTextView.setText(getmGameCoinWinnings() + "");
                        runCoinsAdddedAnimation(getmGameCoinWinnings());
                    }
                    // Respawn cell: an edge column is chosen, then a random row from 1 to 5 is
                    // used if that column has a tile there, otherwise row 0.
                    mFromEnd = r.nextInt(2) + 1;
                    if (mFromEnd == 0) {
                        mTurkeyItemList.get(finalI).setmPrevColumnNumber(0);
                        mTurkeyItemList.get(finalI).setmNextColumnNumber(0);
                    } else {
                        mTurkeyItemList.get(finalI).setmPrevColumnNumber(10);
                        mTurkeyItemList.get(finalI).setmNextColumnNumber(10);
                    }
                    int nr = r.nextInt(5) + 1;

                    if (mTileStructure[nr][mTurkeyItemList.get(finalI).getmNextColumnNumber()]) {
                        mTurkeyItemList.get(finalI).setmPrevRowNumber(nr);
                        mTurkeyItemList.get(finalI).setmNextRowNumber(nr);
                    } else {
                        mTurkeyItemList.get(finalI).setmPrevRowNumber(0);
                        mTurkeyItemList.get(finalI).setmNextRowNumber(0);
                    }
                    // Marks the turkey item as smashed in the data model.
                    mTurkeyItemList.get(finalI).setmSmashed(true);
                    if (UserProfile.isRioUpdateActive()) {
                        mTurkeyImageViewList.get(finalI).setImageResource(R.drawable.rio_minigame_turkey_rush_turkey_smash_animation);
                    } else {
                        mTurkeyImageViewList.get(finalI).setImageResource(R.drawable.minigame_turkey_rush_turkey_smash_animation);
                    }
                    ((AnimationDrawable) mTurkeyImageViewList.get(finalI).getDrawable()).start();
                    // Marks the tap so the end listener of the interrupted move does nothing.
                    mTurkeyImageViewClicked.set(finalI, true);
                    // The payout label is placed at the turkey's current screen position.
                    createPayoutAnimationOnSmash(mTurkeyImageViewList.get(finalI).getX(), mTurkeyImageViewList.get(finalI).getY());
                    // After the one-second smash, the walk-left method starts a new move from the
                    // respawn cell; it replaces the stored set, so the old set's end listener is
                    // ignored.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            turkeyLeftWalkingandFallingAnimation(finalI);
                        }
                    }, 1000);
                    // Every fifth tap, while taps are below five times the turkey cap, turkeys
                    // speed up and one more is released. With a speed factor of 10, after 10 taps
                    // the multiplier is 1.5 − 2 × 0.10 = 1.3, so a 3-column walk takes 1170 ms
                    // instead of 1350 ms.
                    if (mTurkeySmashed % 5 == 0 && mTurkeySmashed > 0 && mTurkeySmashed < getmTurkeyRushDataModel().getmMaxNumberOfTurkeys() * 5) {
                        mTurkeySpeed = 1.5f - (float) (mTurkeySmashed / 5) * (getmTurkeyRushDataModel().getmSpeedFactor() / 100.0f);
                        generateTurkey();
                    }
                }
            });
            // Unreleased turkeys stay untappable until their first walk on tiles.
            mTurkeyImageViewList.get(i).setClickable(false);
        }

        // Only the first turkey is released here; the others join through the tap handler.
        generateTurkey();

        // Time and tile grid are read from the model again before the timer starts.
        setmAllotedGameTime(mTurkeyRushDataModel.getmTimeAllotedForGame());
        setmTileStructure(mTurkeyRushDataModel.getmTileStructure());
    }

    public void createTileLayout() {

        // Rio mode widens the row spacing before any tile or turkey position is computed, so this
        // method must run before the first walk.
        if (UserProfile.isRioUpdateActive()) {
            // Rio update uses a larger row spacing
            mTileSetHeightDiffernce = mRioTileSetHeightDifference;
        }

        // Only rows 0 to 5 of the grid are drawn; row 6 is checked for footing by the walk methods
        // but gets no tile image here.
        for (int j = 0; j < 6; j++) {
            for (int i = 0; i < 11; i++) {
                if (mTileStructure[j][i]) {
                    // Each tile is one column wide and 3% of the screen height tall, stretched to
                    // fill with FIT_XY.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (mTileWidth * mScreenWidth), (int) (mScreenHeight * 0.03f));
                    ImageView tile = new ImageView(this);
                    if (UserProfile.isRioUpdateActive()) {
                        tile.setImageResource(R.drawable.rio_minigame_turkey_rush_tile);
                    } else {
                        tile.setImageResource(R.drawable.minigame_turkey_rush_tile);
                    }
                    tile.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Left edge is column times tile width; top is height × (0.14 + spacing × row)
                    // plus 10% of the width. On 1920 × 1080 with spacing 0.09, the tile at row 2,
                    // column 3 sits at left 528 and top 537.
                    layoutParams.setMargins(((int) (mTileWidth * mScreenWidth * i)), (int) ((mScreenHeight * (mStartingTileSetHeight1 + mTileSetHeightDiffernce * j)) + mScreenWidth * 0.1f), 0, 0);
                    mMainRelativeLayout.addView(tile, layoutParams);
                }
            }
        }
    }


    /**
     * Starts the turkey at the release index walking right if its previous column is 0 and left
     * otherwise, then moves the index on. When the index is already at or above the turkey cap it
     * goes back to 0 instead, and nothing is released once the index reaches the list size.
     */
    public void generateTurkey() {
        if (mTurkeyImageViewArrayIndex < mTurkeyItemList.size()) {
            if (mTurkeyItemList.get(mTurkeyImageViewArrayIndex).getmPrevColumnNumber() == 0) {
                turkeyRightWalkingandFallingAnimation(mTurkeyImageViewArrayIndex);
            } else {
                turkeyLeftWalkingandFallingAnimation(mTurkeyImageViewArrayIndex);
            }

            if (mTurkeyImageViewArrayIndex >= getmTurkeyRushDataModel().getmMaxNumberOfTurkeys()) {
                mTurkeyImageViewArrayIndex = 0;
            } else {
                mTurkeyImageViewArrayIndex++;
            }
        }
    }


    /**
     * Plans and runs one move of turkey n toward higher columns: a drop below the bottom row, a
     * fall to the next tile below, or a walk to the end of a run of tiles. The set's end listener
     * then picks the next move.
     */
    public void turkeyRightWalkingandFallingAnimation(final int n) {

        // Mirrors the sprite so it faces right.
        mTurkeyImageViewList.get(n).setScaleX(-1);
        // A turkey whose target is below row 6 or past column 10 gets no new move. Otherwise the
        // move starts where the last one ended: next becomes previous.
        if (mTurkeyItemList.get(n).getmNextRowNumber() <= 6 && mTurkeyItemList.get(n).getmNextColumnNumber() <= 10) {
            mTurkeyItemList.get(n).setmPrevRowNumber(mTurkeyItemList.get(n).getmNextRowNumber());
            mTurkeyItemList.get(n).setmPrevColumnNumber(mTurkeyItemList.get(n).getmNextColumnNumber());
            mSplashTransition = 0;
            mTransitionEnd = 0;
            // Bottom row without a tile: the target becomes row 8 plus 0.5 rows, a drop below the
            // grid that ends in a splash.
            if (mTurkeyItemList.get(n).getmNextRowNumber() == 6 && !mTileStructure[mTurkeyItemList.get(n).getmNextRowNumber()][mTurkeyItemList.get(n).getmNextColumnNumber()]) {
                mTurkeyItemList.get(n).setmNextRowNumber(8);
                mSplashTransition = 0.5f;
            } else {
                // No tile under the turkey: it falls straight down to the first row with a tile in
                // its column, or to row 6. The column stays the same, so the horizontal part of
                // the move has zero length.
                if (!mTileStructure[mTurkeyItemList.get(n).getmNextRowNumber()][mTurkeyItemList.get(n).getmNextColumnNumber()]) {
                    for (int j = mTurkeyItemList.get(n).getmPrevRowNumber(); j < 7; j++) {
                        if (mTileStructure[j][mTurkeyItemList.get(n).getmPrevColumnNumber()] || j == 6) {
                            mTurkeyItemList.get(n).setmNextRowNumber(j);
                            break;
                        }
                    }
                } else {
                    // On a tile: walking frames start and the turkey becomes tappable.
                    if (UserProfile.isRioUpdateActive()) {
                        mTurkeyImageViewList.get(n).setImageResource(R.drawable.rio_minigame_turkey_rush_turkey_walk_animation);
                    } else {
                        mTurkeyImageViewList.get(n).setImageResource(R.drawable.minigame_turkey_rush_turkey_walk_animation);
                    }
                    turkeyWalkAnimationRight = (AnimationDrawable) mTurkeyImageViewList.get(n).getDrawable();
                    turkeyWalkAnimationRight.start();
                    mTurkeyImageViewList.get(n).setClickable(true);
                    // walk right until the tile row ends or the last column is reached
                    for (int i = mTurkeyItemList.get(n).getmPrevColumnNumber(); i < 11; i++) {
                        // The walk stops at the first gap, ending on the last tile before it: from
                        // column 3 with tiles up to 6 and a gap at 7, the next column is 6.
                        // Reaching column 10 adds one column, so the turkey walks off the right
                        // edge.
                        if (!mTileStructure[mTurkeyItemList.get(n).getmPrevRowNumber()][i] || i == 10) {
                            if (i == 10) {
                                mTurkeyItemList.get(n).setmNextColumnNumber(i);
                                mTransitionEnd = 1.0f;
                            } else {
                                mTurkeyItemList.get(n).setmNextColumnNumber(i - 1);
                            }
                            break;
                        }
                    }
                }
            }

            // Both axes run together in one set built for this move.
            final AnimatorSet animSetRight = new AnimatorSet();

            //Move Down
            ObjectAnimator animDown = ObjectAnimator.ofFloat(mTurkeyImageViewList.get(n), "translationY", mScreenHeight * (mStartingTileSetHeight + mTileSetHeightDiffernce * mTurkeyItemList.get(n).getmPrevRowNumber()), mScreenHeight * (mStartingTileSetHeight + mTileSetHeightDiffernce * (mTurkeyItemList.get(n).getmNextRowNumber() + mSplashTransition)));
            //Move Right
            ObjectAnimator animRight = ObjectAnimator.ofFloat(mTurkeyImageViewList.get(n), "translationX", mScreenWidth * (mTileWidth * mTurkeyItemList.get(n).getmPrevColumnNumber()), mScreenWidth * (mTileWidth * (mTurkeyItemList.get(n).getmNextColumnNumber() + mTransitionEnd)));
            // About 300 ms per column and 180 ms per row, times the speed: at 1.5, walking from
            // column 3 to 6 takes 1350 ms and falling two rows takes 540 ms.
            animRight.setDuration((long) (mTurkeySpeed * 300.0f * Math.abs(mTurkeyItemList.get(n).getmNextColumnNumber() - mTurkeyItemList.get(n).getmPrevColumnNumber() + (int) mTransitionEnd)));
            animDown.setDuration((long) (mTurkeySpeed * 180.0f * Math.abs(mTurkeyItemList.get(n).getmNextRowNumber() - mTurkeyItemList.get(n).getmPrevRowNumber())));
            animRight.setInterpolator(new LinearInterpolator());

            animDown.setInterpolator(new LinearInterpolator());
            //animation listener
            animSetRight.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Starting a move clears this turkey's tap flag.
                    mTurkeyImageViewClicked.set(n, false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Continues only when not paused, not tapped during this move, and this set is
                    // still the turkey's current one.
                    if (!mPaused) {
                        if (!mTurkeyImageViewClicked.get(n) && mTurkeyCurrentAnimSet.get(n) == animation) {
                            // Still inside the grid and not yet at column 10.
                            if (mTurkeyItemList.get(n).getmNextRowNumber()<=6 && mTurkeyItemList.get(n).getmNextColumnNumber()<10) {
                                // No horizontal movement means the last step was a fall: the
                                // turkey jumps if the cell to its right is empty and it is above
                                // row 6, otherwise it walks on. After a walk it stands at the end
                                // of its tile run, so it always jumps.
                                if ((Math.abs(mTurkeyItemList.get(n).getmNextColumnNumber() - mTurkeyItemList.get(n).getmPrevColumnNumber())) == 0) {
                                    if (!mTileStructure[mTurkeyItemList.get(n).getmNextRowNumber()][mTurkeyItemList.get(n).getmNextColumnNumber() + 1] && (mTurkeyItemList.get(n).getmNextColumnNumber() < 10) && (mTurkeyItemList.get(n).getmNextRowNumber() < 6)) {
                                        tileRightJumpAnimation(n);
                                    } else {
                                        turkeyRightWalkingandFallingAnimation(n);
                                    }
                                } else {
                                    tileRightJumpAnimation(n);
                                }
                            } else {
                                // Below the grid at row 8: the turkey can no longer be tapped, and
                                // the splash or, in Rio mode, dust frames play.
                                if (mTurkeyItemList.get(n).getmNextRowNumber()>7) {
                                    mTurkeyImageViewList.get(n).setClickable(false);
                                    if (UserProfile.isRioUpdateActive()) {
                                        mTurkeyImageViewList.get(n).setImageResource(R.drawable.rio_minigame_turkey_rush_turkey_dust_animation);
                                    } else {
                                        mTurkeyImageViewList.get(n).setImageResource(R.drawable.minigame_turkey_rush_turkey_water_animation);
                                    }
                                    ((AnimationDrawable) mTurkeyImageViewList.get(n).getDrawable()).start();
                                }
                                // A pure drop at column 10 that stayed inside the grid walks
                                // again; every other case respawns the turkey at an edge.
                                if ((mTurkeyItemList.get(n).getmNextColumnNumber() - mTurkeyItemList.get(n).getmPrevColumnNumber()) == 0 && ((mTurkeyItemList.get(n).getmNextRowNumber() - mTurkeyItemList.get(n).getmPrevRowNumber()) != 0) && mTurkeyItemList.get(n).getmNextColumnNumber() == 10 && mTurkeyItemList.get(n).getmNextRowNumber() <= 6) {
                                    turkeyRightWalkingandFallingAnimation(n);
                                } else {
                                    // Respawn: an edge column is chosen for the turkey.
                                    mFromEnd = r.nextInt(2) + 1;
                                    if (mFromEnd == 0) {
                                        mTurkeyItemList.get(n).setmPrevColumnNumber(0);
                                        mTurkeyItemList.get(n).setmNextColumnNumber(0);
                                    } else {
                                        mTurkeyItemList.get(n).setmPrevColumnNumber(10);
                                        mTurkeyItemList.get(n).setmNextColumnNumber(10);
                                    }
                                    // The row is random from 1 to 5 if that column has a tile
                                    // there; otherwise it is the first tile row counted from the
                                    // top.
                                    int nr = r.nextInt(5) + 1;
                                    if (mTileStructure[nr][mTurkeyItemList.get(n).getmNextColumnNumber()]) {
                                        mTurkeyItemList.get(n).setmPrevRowNumber(nr);
                                        mTurkeyItemList.get(n).setmNextRowNumber(nr);
                                    } else {
                                        // first row from the top that has a tile in this column
                                        int i = 0;
                                        for (; !mTileStructure[i][mTurkeyItemList.get(n).getmNextColumnNumber()]; i++) {
                                        }
                                        mTurkeyItemList.get(n).setmPrevRowNumber(i);
                                        mTurkeyItemList.get(n).setmNextRowNumber(i);
                                    }
                                    // After 700 ms the column picks the direction: column 0 walks
                                    // right, any other column walks left. The handler and runnable
                                    // are kept in fields for stopAnimations and startAnimations.
                                    mTurkeyRightAnimHandler = new Handler();
                                    mTurkeyRightWalkingAnimRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mTurkeyItemList.get(n).getmPrevColumnNumber() == 0) {
                                                turkeyRightWalkingandFallingAnimation(n);
                                            } else {
                                                turkeyLeftWalkingandFallingAnimation(n);
                                            }

                                        }
                                    };
                                    mTurkeyRightAnimHandler.postDelayed(mTurkeyRightWalkingAnimRunnable, 700);
                                }
                            }
                        }
                    } else {
                        // Paused: the set is parked, and onResume replays it so this listener runs
                        // again with the game resumed.
                        mObjectAnimatorsArrayList.add(animSetRight);
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // Stored before start so this set's end listener passes the ownership check.
            mTurkeyCurrentAnimSet.set(n, animSetRight);
            animSetRight.playTogether(animRight, animDown);
            animSetRight.start();
        }
    }

    /**
     * Mirror of the right-hand method toward lower columns: scale 1 faces the sprite left, a walk
     * stops on the first tile after a gap, and reaching column 0 adds one column so the turkey
     * walks off the left edge.
     */
    public void turkeyLeftWalkingandFallingAnimation(final int n) {

        mTurkeyImageViewList.get(n).setScaleX(1);
        // Same entry rule as the right side, with the column bound at 0 instead of 10.
        if (mTurkeyItemList.get(n).getmNextRowNumber() <= 6 && mTurkeyItemList.get(n).getmNextColumnNumber() >= 0) {
            mTurkeyItemList.get(n).setmPrevRowNumber(mTurkeyItemList.get(n).getmNextRowNumber());
            mTurkeyItemList.get(n).setmPrevColumnNumber(mTurkeyItemList.get(n).getmNextColumnNumber());
            mSplashTransition = 0;
            mTransitionEnd = 0;
            if (mTurkeyItemList.get(n).getmNextRowNumber() == 6 && !mTileStructure[mTurkeyItemList.get(n).getmNextRowNumber()][mTurkeyItemList.get(n).getmNextColumnNumber()]) {
                mTurkeyItemList.get(n).setmNextRowNumber(8);
                mSplashTransition = 0.5f;
            }else{
                if (!mTileStructure[mTurkeyItemList.get(n).getmNextRowNumber()][mTurkeyItemList.get(n).getmNextColumnNumber()]) {
                    for (int j = mTurkeyItemList.get(n).getmPrevRowNumber(); j < 7; j++) {
                        if (mTileStructure[j][mTurkeyItemList.get(n).getmPrevColumnNumber()] || j == 6) {
                            mTurkeyItemList.get(n).setmNextRowNumber(j);
                            break;
                        }
                    }
                } else {
                    if (UserProfile.isRioUpdateActive()) {
                        mTurkeyImageViewList.get(n).setImageResource(R.drawable.rio_minigame_turkey_rush_turkey_walk_animation);
                    } else {
                        mTurkeyImageViewList.get(n).setImageResource(R.drawable.minigame_turkey_rush_turkey_walk_animation);
                    }
                    turkeyWalkAnimationLeft = (AnimationDrawable) mTurkeyImageViewList.get(n).getDrawable();
                    turkeyWalkAnimationLeft.start();
                    mTurkeyImageViewList.get(n).setClickable(true);
                    // walk left until the tile row ends or the first column is reached
                    for (int i = mTurkeyItemList.get(n).getmPrevColumnNumber(); i > -1; i--) {
                        // The scan runs down from the start column: from column 8 with a gap at 4,
                        // the next column is 5.
                        if (!mTileStructure[mTurkeyItemList.get(n).getmPrevRowNumber()][i] || i == 0) {
                            if (i == 0) {
                                mTurkeyItemList.get(n).setmNextColumnNumber(i);
                                mTransitionEnd = 1.0f;
                            } else {
                                mTurkeyItemList.get(n).setmNextColumnNumber(i + 1);
                            }
                            break;
                        }
                    }
                }
            }

            final AnimatorSet animSetLeft = new AnimatorSet();

            //Move Down
            ObjectAnimator animDown = ObjectAnimator.ofFloat(mTurkeyImageViewList.get(n), "translationY", mScreenHeight * (mStartingTileSetHeight + mTileSetHeightDiffernce * mTurkeyItemList.get(n).getmPrevRowNumber()), mScreenHeight * (mStartingTileSetHeight + mTileSetHeightDiffernce * (mTurkeyItemList.get(n).getmNextRowNumber() + mSplashTransition)));
            //Move Left
            ObjectAnimator animLeft = ObjectAnimator.ofFloat(mTurkeyImageViewList.get(n), "translationX", mScreenWidth * (mTileWidth * mTurkeyItemList.get(n).getmPrevColumnNumber()), mScreenWidth * (mTileWidth * (mTurkeyItemList.get(n).getmNextColumnNumber() - mTransitionEnd)));
            // Same timing as the right side: 300 ms per column and 180 ms per row, times the
            // speed.
            animLeft.setDuration((long) (mTurkeySpeed * 300.0f * (Math.abs(mTurkeyItemList.get(n).getmNextColumnNumber() - mTurkeyItemList.get(n).getmPrevColumnNumber()) + (int) mTransitionEnd)));
            animDown.setDuration((long) ((mTurkeySpeed * 180.0f) * Math.abs((int) ((mTurkeyItemList.get(n).getmNextRowNumber() - mTurkeyItemList.get(n).getmPrevRowNumber())))));
            animLeft.setInterpolator(new LinearInterpolator());
            animDown.setInterpolator(new LinearInterpolator());
            animSetLeft.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mTurkeyImageViewClicked.set(n, false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!mPaused) {
                        if (!mTurkeyImageViewClicked.get(n) && mTurkeyCurrentAnimSet.get(n) == animation) {
                            // Continues inside the grid unless at column 0, with the same fall,
                            // walk or jump choice as the right side but checking the cell to the
                            // left.
                            if (mTurkeyItemList.get(n).getmNextRowNumber()<=6 && mTurkeyItemList.get(n).getmNextColumnNumber()>0) {
                                if ((Math.abs(mTurkeyItemList.get(n).getmNextColumnNumber() - mTurkeyItemList.get(n).getmPrevColumnNumber())) == 0) {
                                    if (!mTileStructure[mTurkeyItemList.get(n).getmNextRowNumber()][mTurkeyItemList.get(n).getmNextColumnNumber() - 1] && (mTurkeyItemList.get(n).getmNextColumnNumber() > 0) && (mTurkeyItemList.get(n).getmNextRowNumber() < 6)) {
                                        tileLeftJumpAnimation(n);
                                    } else {
                                        turkeyLeftWalkingandFallingAnimation(n);
                                    }
                                } else {
                                    tileLeftJumpAnimation(n);
                                }
                            } else {
                                if (mTurkeyItemList.get(n).getmNextRowNumber()>7) {
                                    mTurkeyImageViewList.get(n).setClickable(false);
                                    if (UserProfile.isRioUpdateActive()) {
                                        mTurkeyImageViewList.get(n).setImageResource(R.drawable.rio_minigame_turkey_rush_turkey_dust_animation);
                                    } else {
                                        mTurkeyImageViewList.get(n).setImageResource(R.drawable.minigame_turkey_rush_turkey_water_animation);
                                    }
                                    ((AnimationDrawable) mTurkeyImageViewList.get(n).getDrawable()).start();
                                }
                                // Unlike the right side there is no row check here: a pure drop at
                                // column 0 walks again, otherwise the turkey respawns.
                                if ((mTurkeyItemList.get(n).getmNextColumnNumber() - mTurkeyItemList.get(n).getmPrevColumnNumber()) == 0 && ((mTurkeyItemList.get(n).getmNextRowNumber() - mTurkeyItemList.get(n).getmPrevRowNumber()) != 0) && mTurkeyItemList.get(n).getmNextColumnNumber() == 0) {
                                    turkeyLeftWalkingandFallingAnimation(n);
                                } else {

                                    // Respawn mirrors the right side: the edge choice sets column
                                    // 10 or 0 with the branches swapped.
                                    mFromEnd = r.nextInt(2) + 1;
                                    if (mFromEnd == 0) {
                                        mTurkeyItemList.get(n).setmPrevColumnNumber(10);
                                        mTurkeyItemList.get(n).setmNextColumnNumber(10);
                                    } else {
                                        mTurkeyItemList.get(n).setmPrevColumnNumber(0);
                                        mTurkeyItemList.get(n).setmNextColumnNumber(0);
                                    }
                                    int nr = r.nextInt(5) + 1;
                                    if (mTileStructure[nr][mTurkeyItemList.get(n).getmNextColumnNumber()]) {
                                        mTurkeyItemList.get(n).setmPrevRowNumber(nr);
                                        mTurkeyItemList.get(n).setmNextRowNumber(nr);
                                    } else {
                                        // first row from the top that has a tile in this column
                                        int i = 0;
                                        for (; !mTileStructure[i][mTurkeyItemList.get(n).getmNextColumnNumber()]; i++) {
                                        }
                                        mTurkeyItemList.get(n).setmPrevRowNumber(i);
                                        mTurkeyItemList.get(n).setmNextRowNumber(i);
                                    }
                                    // After 700 ms the column again picks the direction, column 0
                                    // walking right and any other walking left.
                                    mTurkeyLeftAnimHandler = new Handler();
                                    mTurkeyLeftWalkingAnimRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mTurkeyItemList.get(n).getmPrevColumnNumber() == 0) {
                                                turkeyRightWalkingandFallingAnimation(n);
                                            } else {
                                                turkeyLeftWalkingandFallingAnimation(n);
                                            }
                                        }
                                    };
                                    mTurkeyLeftAnimHandler.postDelayed(mTurkeyLeftWalkingAnimRunnable, 700);

                                }
                            }
                        }
                    } else {
                        // Paused: the set is parked for onResume to replay.
                        mObjectAnimatorsArrayList.add(animSetLeft);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // Stored before start so the end listener's ownership check sees this set.
            mTurkeyCurrentAnimSet.set(n, animSetLeft);
            animSetLeft.playTogether(animLeft, animDown);
            animSetLeft.start();

        }
    }

    /**
     * Jumps turkey n right over one or two columns along an arc, then hands back to the walk-right
     * method from the landing column.
     */
    public void tileRightJumpAnimation(final int n) {
        final int jt = new Random().nextInt(2) + 1;
        // The jump starts from the cell the last move ended on.
        mTurkeyItemList.get(n).setmPrevRowNumber(mTurkeyItemList.get(n).getmNextRowNumber());
        mTurkeyItemList.get(n).setmPrevColumnNumber(mTurkeyItemList.get(n).getmNextColumnNumber());
        // circular jump
        Float yStart = mScreenHeight * (mStartingTileSetHeight + mTileSetHeightDiffernce * mTurkeyItemList.get(n).getmPrevRowNumber());
        Float xstart = mScreenWidth * (mTileWidth * mTurkeyItemList.get(n).getmPrevColumnNumber());

        // Ten keyframes: x moves jt tenths of a column per frame, and y rises along a half circle
        // whose radius is half a column, made jt + 1 times taller.
        float[] xSlide = new float[10];
        float[] ySlide = new float[10];
        xSlide[0] = xstart;
        ySlide[0] = yStart;
        for (int i = 1; i < 10; i++) {
            // With a 176 px column, r is 88: frame 5 gives temp1 88, so x is start + 88 × jt and y
            // is 88 × (jt + 1) px higher; frame 9 gives temp1 158 and a lift of 53 × (jt + 1). The
            // last frame is at 9/10 of the distance, and the next walk starts from the exact
            // landing column.
            int temp1 = (int) (i * ((mScreenWidth * mTileWidth) / 10));
            double r = (int) (mScreenWidth * mTileWidth / 2);

            xSlide[i] = xstart + jt * temp1;
            ySlide[i] = yStart - (int) Math.sqrt(((Math.pow(r, 2.0)) - (Math.pow(temp1 - r, 2.0)))) * (jt + 1);
        }

        final AnimatorSet animSetJumpRight = new AnimatorSet();
        if (UserProfile.isRioUpdateActive()) {
            mTurkeyImageViewList.get(n).setImageResource(R.drawable.rio_minigame_turkey_rush_turkey_jump_animation);
        } else {
            mTurkeyImageViewList.get(n).setImageResource(R.drawable.minigame_turkey_rush_turkey_jump_animation);
        }
        turkeyJumpAnimationRight = (AnimationDrawable) mTurkeyImageViewList.get(n).getDrawable();
        // animRight drives translationY and animDown drives translationX; both last 410 ms times
        // the speed, 615 ms at 1.5.
        ObjectAnimator animRight = ObjectAnimator.ofFloat(mTurkeyImageViewList.get(n), "translationY", ySlide);
        ObjectAnimator animDown = ObjectAnimator.ofFloat(mTurkeyImageViewList.get(n), "translationX", xSlide);
        animDown.setDuration((long) (mTurkeySpeed * 410.0f));
        animRight.setDuration((long) (mTurkeySpeed * 410.0f));
        animDown.setInterpolator(new LinearInterpolator());
        animRight.setInterpolator(new LinearInterpolator());
        animSetJumpRight.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mTurkeyImageViewClicked.set(n, false);
                // The jump frames start together with the set.
                turkeyJumpAnimationRight.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mPaused) {
                    turkeyJumpAnimationRight.stop();
                    // Landing column is the start plus jt, capped at 10; a jump past 10 also
                    // clears the image.
                    if ((mTurkeyItemList.get(n).getmPrevColumnNumber() + jt) > 10) {
                        mTurkeyImageViewList.get(n).setImageResource(0);
                        mTurkeyItemList.get(n).setmNextColumnNumber(10);
                    } else {
                        mTurkeyItemList.get(n).setmNextColumnNumber(mTurkeyItemList.get(n).getmPrevColumnNumber() + jt);
                    }
                    // A tap during the jump stops the chain here, since the tap handler has
                    // already scheduled the turkey's restart.
                    if (!mTurkeyImageViewClicked.get(n)) {
                        turkeyRightWalkingandFallingAnimation(n);
                    }
                }else {
                    // Paused: the jump set is parked for onResume to replay.
                    mObjectAnimatorsArrayList.add(animSetJumpRight);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSetJumpRight.playTogether(animDown, animRight);
        animSetJumpRight.start();

    }

    /**
     * Mirror of the right jump toward lower columns: x decreases by jt tenths of a column per
     * frame, and the landing column is floored at 0 with the image cleared when the jump goes
     * below it.
     */
    public void tileLeftJumpAnimation(final int n) {
        final int jt = new Random().nextInt(2) + 1;

        mTurkeyItemList.get(n).setmPrevRowNumber(mTurkeyItemList.get(n).getmNextRowNumber());
        mTurkeyItemList.get(n).setmPrevColumnNumber(mTurkeyItemList.get(n).getmNextColumnNumber());
        // circular jump
        Float yStart = mScreenHeight * (mStartingTileSetHeight + mTileSetHeightDiffernce * mTurkeyItemList.get(n).getmPrevRowNumber());
        Float xstart = mScreenWidth * (mTileWidth * mTurkeyItemList.get(n).getmPrevColumnNumber());

        float[] xSlide = new float[10];
        float[] ySlide = new float[10];
        xSlide[0] = xstart;
        ySlide[0] = yStart;
        for (int i = 1; i < 10; i++) {
            int temp1 = (int) (i * ((mScreenWidth * mTileWidth) / 10));
            double r = (int) (mScreenWidth * mTileWidth / 2);

            xSlide[i] = xstart - jt * temp1;
            ySlide[i] = yStart - (int) Math.sqrt(((Math.pow(r, 2.0)) - (Math.pow(temp1 - r, 2.0)))) * (jt + 1);

        }
        final AnimatorSet animSetJumpLeft = new AnimatorSet();

        if (UserProfile.isRioUpdateActive()) {
            mTurkeyImageViewList.get(n).setImageResource(R.drawable.rio_minigame_turkey_rush_turkey_jump_animation);
        } else {
            mTurkeyImageViewList.get(n).setImageResource(R.drawable.minigame_turkey_rush_turkey_jump_animation);
        }
        turkeyJumpAnimationLeft = (AnimationDrawable) mTurkeyImageViewList.get(n).getDrawable();
        ObjectAnimator animLeft = ObjectAnimator.ofFloat(mTurkeyImageViewList.get(n), "translationY", ySlide);
        ObjectAnimator animDown = ObjectAnimator.ofFloat(mTurkeyImageViewList.get(n), "translationX", xSlide);
        animDown.setDuration((long) (mTurkeySpeed * 410.0f));
        animLeft.setDuration((long) (mTurkeySpeed * 410.0f));
        animDown.setInterpolator(new LinearInterpolator());
        animLeft.setInterpolator(new LinearInterpolator());
        animSetJumpLeft.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mTurkeyImageViewClicked.set(n, false);
                turkeyJumpAnimationLeft.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mPaused) {
                    turkeyJumpAnimationLeft.stop();
                    if ((mTurkeyItemList.get(n).getmPrevColumnNumber() - jt) < 0) {
                        mTurkeyImageViewList.get(n).setImageResource(0);
                        mTurkeyItemList.get(n).setmNextColumnNumber(0);
                    } else {
                        mTurkeyItemList.get(n).setmNextColumnNumber((mTurkeyItemList.get(n).getmPrevColumnNumber() - jt));
                    }
                    if (!mTurkeyImageViewClicked.get(n)) {
                        turkeyLeftWalkingandFallingAnimation(n);
                    }
                }else {
                    mObjectAnimatorsArrayList.add(animSetJumpLeft);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animSetJumpLeft.playTogether(animDown, animLeft);
        animSetJumpLeft.start();
    }


    //********************************************************************  General Activity Code    ********************************************************************************************************************************

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_turkey_rush, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a label with the per-smash chip reward at a smashed turkey and removes it when its
     * view animation ends.
     */
    public void createPayoutAnimationOnSmash(float left, float top) {
        LayoutInflater cInflator = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        mPayoutOnSmashView = (LinearLayout) cInflator.inflate(R.layout.turkey_rush_view_payout_on_smash, mMainRelativeLayout, false);
        TextView payOutValue = (TextView) mPayoutOnSmashView.findViewById(R.id.chips_reward_text_view);
        String payOutValueString = "+" + getmTurkeyRushDataModel().getmChipsRewardPerSmash();
        payOutValue.setText(payOutValueString);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, // Width of TextView
                RelativeLayout.LayoutParams.WRAP_CONTENT); // Height of TextView
        mPayoutOnSmashView.setLayoutParams(layoutParams);
        // Measured with no size limits to get the label's natural width before placing it.
        mPayoutOnSmashView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = mPayoutOnSmashView.getMeasuredWidth();
        // Centred on the turkey's x and kept on screen: at x 1850 with width 120 on a 1920 px
        // screen the margin 1790 fits, while at x 30 the margin −30 becomes 0.
        layoutParams.leftMargin = (int) left - mPayoutOnSmashView.getMeasuredWidth() / 2;
        layoutParams.topMargin = (int) top;

        if (layoutParams.leftMargin + width > mScreenWidth) {
            layoutParams.leftMargin = mScreenWidth - width;
        }
        if (layoutParams.leftMargin < 0) {
            layoutParams.leftMargin = 0;
        }

        // A view can only have one parent, so any earlier parent is detached before adding.
        if (mPayoutOnSmashView.getParent() != null) {
            ((ViewGroup) mPayoutOnSmashView.getParent()).removeView(mPayoutOnSmashView);
        }

        mMainRelativeLayout.addView(mPayoutOnSmashView, layoutParams);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.turkey_rush_payout_on_smash_animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal is posted to the main looper instead of done inside onAnimationEnd, so
                // the view tree is changed after the animation callback returns.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (mPayoutOnSmashView.getParent() != null) {
                                    ((ViewGroup) mPayoutOnSmashView.getParent()).removeView(mPayoutOnSmashView);
                                }
                            }
                        });
                    }
                });

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mPayoutOnSmashView.startAnimation(animation);
    }

    /**
     * Shows the drawables timer_animation_03, 02, 01 and 04 in turn, each popped in by the same
     * scale set, and starts the game after the last one.
     */
    public void runGameStartingAnimation() {
        mScaleAnimationStarted = true;
        // Timer label before play: 01:00 for more than 59 seconds, otherwise 00: followed by the
        // seconds, so 45 shows 00:45.
        if (getmTurkeyRushDataModel().getmTimeAllotedForGame() > 59) {
            mTimerTextView.setText("01:00");
        }else{
            mTimerTextView.setText("00:" + getmTurkeyRushDataModel().getmTimeAllotedForGame());
        }
        final ImageView mGameStartingAnimationImageView = new ImageView(this);
        mGameStartingAnimationImageView.setImageResource(R.drawable.timer_animation_03);
        // The tag records which image is shown; the countdown runnable reads it to pick the next
        // step.
        mGameStartingAnimationImageView.setTag(R.drawable.timer_animation_03);

        RelativeLayout.LayoutParams layoutParams;
        // countdown image size depends on the screen size
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            layoutParams = new RelativeLayout.LayoutParams(convertIntToDp(200), convertIntToDp(160));
        } else if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            layoutParams = new RelativeLayout.LayoutParams(convertIntToDp(150), convertIntToDp(120));
        } else if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            layoutParams = new RelativeLayout.LayoutParams(convertIntToDp(100), convertIntToDp(80));
        } else {
            layoutParams = new RelativeLayout.LayoutParams(convertIntToDp(100), convertIntToDp(80));
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mMainRelativeLayout.addView(mGameStartingAnimationImageView, layoutParams);

        // Scale timeline of one step: 0 to 1 in 0–200 ms, up to 1.3 in 200–300 ms, then down to
        // 0.8 in 300–500 ms.
        mScaleAnim01 = ObjectAnimator.ofFloat(mGameStartingAnimationImageView, "scaleX", 0.0f, 1.0f);
        mScaleAnim01.setDuration(200);
        mScaleAnim01.setInterpolator(new LinearInterpolator());
        mScaleAnim02 = ObjectAnimator.ofFloat(mGameStartingAnimationImageView, "scaleY", 0.0f, 1.0f);
        mScaleAnim02.setDuration(200);
        mScaleAnim02.setInterpolator(new LinearInterpolator());
        mScaleAnim03 = ObjectAnimator.ofFloat(mGameStartingAnimationImageView, "scaleX", 1.0f, 1.30f);
        mScaleAnim03.setDuration(100);
        mScaleAnim03.setStartDelay(200);
        mScaleAnim03.setInterpolator(new LinearInterpolator());
        mScaleAnim04 = ObjectAnimator.ofFloat(mGameStartingAnimationImageView, "scaleY", 1.0f, 1.30f);
        mScaleAnim04.setDuration(100);
        mScaleAnim04.setInterpolator(new LinearInterpolator());
        mScaleAnim04.setStartDelay(200);
        mScaleAnim05 = ObjectAnimator.ofFloat(mGameStartingAnimationImageView, "scaleX", 1.30f, 0.80f);
        mScaleAnim05.setDuration(200);
        mScaleAnim05.setInterpolator(new LinearInterpolator());
        mScaleAnim05.setStartDelay(300);
        mScaleAnim06 = ObjectAnimator.ofFloat(mGameStartingAnimationImageView, "scaleY", 1.30f, 0.80f);
        mScaleAnim06.setDuration(200);
        mScaleAnim06.setInterpolator(new LinearInterpolator());
        mScaleAnim06.setStartDelay(300);
        mStartGameScaleAnimSet.playTogether(mScaleAnim01, mScaleAnim02, mScaleAnim03, mScaleAnim04, mScaleAnim05, mScaleAnim06);
        mScaleAnimationArrayList = new ArrayList<>(Arrays.asList(mScaleAnim01, mScaleAnim02, mScaleAnim03, mScaleAnim04, mScaleAnim05, mScaleAnim06));
        mStartGameScaleAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.countdown_sound);

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                final Handler mHandler = new Handler();


                mScaleAnimationRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // After the last image the view is emptied; if not paused and the
                        // countdown flag is still set, the game starts and the timer begins
                        // counting the allotted time.
                        if (mGameStartingAnimationImageView.getTag().equals(R.drawable.timer_animation_04)) {
                            mGameStartingAnimationImageView.setImageResource(0);
                            mGameStartingAnimationImageView.setTag(0);
                            // If the activity is paused at this moment the game does not start.
                            // mScaleAnimationStarted is cleared and this listener removed, so a
                            // later onResume runs the countdown again.
                            if (!mPaused) {
                                if (mScaleAnimationStarted) {
                                    mScaleAnimationStarted = false;
                                    startGame();
                                    isGameActive = true;
                                    mTimerTextView.startTimer(TimerTextView.NumberOfFields.MINUTES , getmAllotedGameTime());
                                }
                            } else {
                                mScaleAnimationStarted = false;
                                mStartGameScaleAnimSet.removeAllListeners();
                            }
                        } else {

                            // Otherwise the image moves 03 → 02 → 01 → 04 and the scale set plays
                            // again; each step is 500 ms of scaling plus the 200 ms delay, so the
                            // four steps take about 2.8 s.
                            if (mGameStartingAnimationImageView.getTag().equals(R.drawable.timer_animation_03)) {
                                mGameStartingAnimationImageView.setImageResource(R.drawable.timer_animation_02);
                                mGameStartingAnimationImageView.setTag(R.drawable.timer_animation_02);
                            } else if (mGameStartingAnimationImageView.getTag().equals(R.drawable.timer_animation_02)) {
                                mGameStartingAnimationImageView.setImageResource(R.drawable.timer_animation_01);
                                mGameStartingAnimationImageView.setTag(R.drawable.timer_animation_01);
                            } else {
                                mGameStartingAnimationImageView.setImageResource(R.drawable.timer_animation_04);
                                mGameStartingAnimationImageView.setTag(R.drawable.timer_animation_04);
                                mHandler.removeCallbacks(mScaleAnimationRunnable);
                            }
                            mStartGameScaleAnimSet.start();
                        }
                    }

                };

                // The next step runs 200 ms after the scale set ends.
                mHandler.postDelayed(mScaleAnimationRunnable, 200);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Starts the first step with the first image.
        mStartGameScaleAnimSet.start();
    }


    /*
    Code to show coins added animation
     */
    public void runCoinsAdddedAnimation(int mCoinsAddedCount){
        // Shows the coin total in an existing text view with a pop-in, hold and shrink, and
        // empties the text when the last animator ends at 1900 ms.
        final CustomTextView mCoinsAddedTextView = (CustomTextView) findViewById(R.id.CoinsAddedTextView);
        // Shows the running coin total, not just this bonus: after the 10th tap with 10 coins per
        // five, it reads 30.
        mCoinsAddedTextView.setText(mCoinsAddedCount+" "+getResources().getString(R.string.turkey_rush_coins_added_text));

        ObjectAnimator mCoinsAddedAnimation1,mCoinsAddedAnimation2,mCoinsAddedAnimation3,mCoinsAddedAnimation4,mCoinsAddedAnimation5,mCoinsAddedAnimation6,mCoinsAddedAnimation7,mCoinsAddedAnimation8;

        // Timeline: 0 to 1.1 over 400 ms, settle to 1.0 by 500 ms, then from 1500 ms grow back to
        // 1.1 and shrink to 0.1, with the Y shrink starting 100 ms after X.
        mCoinsAddedAnimation1 = ObjectAnimator.ofFloat(mCoinsAddedTextView,"scaleX",0.0f,1.1f);
        mCoinsAddedAnimation1.setDuration(400);
        mCoinsAddedAnimation1.setInterpolator(new LinearInterpolator());

        mCoinsAddedAnimation2 = ObjectAnimator.ofFloat(mCoinsAddedTextView,"scaleY",0.0f,1.1f);
        mCoinsAddedAnimation2.setDuration(400);
        mCoinsAddedAnimation2.setInterpolator(new LinearInterpolator());

        mCoinsAddedAnimation3 = ObjectAnimator.ofFloat(mCoinsAddedTextView,"scaleX",1.1f,1.0f);
        mCoinsAddedAnimation3.setDuration(100);
        mCoinsAddedAnimation3.setStartDelay(400);
        mCoinsAddedAnimation3.setInterpolator(new LinearInterpolator());

        mCoinsAddedAnimation4 = ObjectAnimator.ofFloat(mCoinsAddedTextView,"scaleY",1.1f,1.0f);
        mCoinsAddedAnimation4.setDuration(100);
        mCoinsAddedAnimation4.setStartDelay(400);
        mCoinsAddedAnimation4.setInterpolator(new LinearInterpolator());

        mCoinsAddedAnimation5 = ObjectAnimator.ofFloat(mCoinsAddedTextView,"scaleX",1.0f,1.1f);
        mCoinsAddedAnimation5.setDuration(100);
        mCoinsAddedAnimation5.setStartDelay(1500);
        mCoinsAddedAnimation5.setInterpolator(new LinearInterpolator());

        mCoinsAddedAnimation6 = ObjectAnimator.ofFloat(mCoinsAddedTextView,"scaleY",1.0f,1.1f);
        mCoinsAddedAnimation6.setDuration(100);
        mCoinsAddedAnimation6.setStartDelay(1500);
        mCoinsAddedAnimation6.setInterpolator(new LinearInterpolator());

        mCoinsAddedAnimation7 = ObjectAnimator.ofFloat(mCoinsAddedTextView,"scaleX",1.1f,0.1f);
        mCoinsAddedAnimation7.setDuration(300);
        mCoinsAddedAnimation7.setStartDelay(1500);
        mCoinsAddedAnimation7.setInterpolator(new LinearInterpolator());

        mCoinsAddedAnimation8 = ObjectAnimator.ofFloat(mCoinsAddedTextView,"scaleY",1.1f,0.1f);
        mCoinsAddedAnimation8.setDuration(300);
        mCoinsAddedAnimation8.setStartDelay(1600);
        mCoinsAddedAnimation8.setInterpolator(new LinearInterpolator());

        final AnimatorSet mCoinsAnimationSet = new AnimatorSet();
        mCoinsAnimationSet.playTogether(mCoinsAddedAnimation1,mCoinsAddedAnimation2,mCoinsAddedAnimation3,mCoinsAddedAnimation4,mCoinsAddedAnimation5,mCoinsAddedAnimation6,mCoinsAddedAnimation7,mCoinsAddedAnimation8);
        // The listener sits on the Y shrink, which ends last at 1600 + 300 ms.
        mCoinsAddedAnimation8.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mCoinsAddedTextView.setText("");
            }


            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mCoinsAnimationSet.start();
    }

    /*
        code to show time up animation
         */
    public void runTimeUpAnimation() {
        // The overlay becomes a transparent layer on top that swallows every touch, so no turkey
        // can be tapped once time is up.
        mFakeView.setVisibility(View.VISIBLE);
        mFakeView.setAlpha(0);
        mFakeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        mFakeView.bringToFront();
        RelativeLayout.LayoutParams layoutParams;
        // The time-up layout is moved into the main layout, centred, with a width by screen class:
        // 400, 300 or 200 dp.
        LinearLayout mTimeUpLayout = (LinearLayout)findViewById(R.id.time_up_layout);
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            layoutParams = new RelativeLayout.LayoutParams(convertIntToDp(400),ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            layoutParams = new RelativeLayout.LayoutParams(convertIntToDp(300),ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            layoutParams = new RelativeLayout.LayoutParams(convertIntToDp(200),ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        else {
            layoutParams = new RelativeLayout.LayoutParams(convertIntToDp(200),ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.setMargins(0,0,0,0);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        // A view can only have one parent, so it is detached from its current one first.
        if(mTimeUpLayout.getParent()!=null){
            ((ViewGroup)mTimeUpLayout.getParent()).removeView(mTimeUpLayout);
        }
        mMainRelativeLayout.addView(mTimeUpLayout,layoutParams);
        final CustomTextView mTimeUpTextView = (CustomTextView) findViewById(R.id.TimeUpTextView);
        mTimeUpTextView.setText(getResources().getString(R.string.turkey_rush_time_up_text));

        ObjectAnimator mTimeUpAnimationX1,mTimeUpAnimationY2,mTimeUpAnimationX3,mTimeUpAnimationY4,mTimeUpAnimationX5,mTimeUpAnimationY6,mTimeUpAnimationX7,mTimeUpAnimationY8;

        // Same scale timeline as the coin label: pop in, hold, then shrink from 1500 ms.
        mTimeUpAnimationX1 = ObjectAnimator.ofFloat(mTimeUpTextView,"scaleX",0.0f,1.1f);
        mTimeUpAnimationX1.setDuration(400);
        mTimeUpAnimationX1.setInterpolator(new LinearInterpolator());

        mTimeUpAnimationY2 = ObjectAnimator.ofFloat(mTimeUpTextView,"scaleY",0.0f,1.1f);
        mTimeUpAnimationY2.setDuration(400);
        mTimeUpAnimationY2.setInterpolator(new LinearInterpolator());

        mTimeUpAnimationX3 = ObjectAnimator.ofFloat(mTimeUpTextView,"scaleX",1.1f,1.0f);
        mTimeUpAnimationX3.setDuration(100);
        mTimeUpAnimationX3.setStartDelay(400);
        mTimeUpAnimationX3.setInterpolator(new LinearInterpolator());

        mTimeUpAnimationY4 = ObjectAnimator.ofFloat(mTimeUpTextView,"scaleY",1.1f,1.0f);
        mTimeUpAnimationY4.setDuration(100);
        mTimeUpAnimationY4.setStartDelay(400);
        mTimeUpAnimationY4.setInterpolator(new LinearInterpolator());

        mTimeUpAnimationX5 = ObjectAnimator.ofFloat(mTimeUpTextView,"scaleX",1.0f,1.1f);
        mTimeUpAnimationX5.setDuration(100);
        mTimeUpAnimationX5.setStartDelay(1500);
        mTimeUpAnimationX5.setInterpolator(new LinearInterpolator());

        mTimeUpAnimationY6 = ObjectAnimator.ofFloat(mTimeUpTextView,"scaleY",1.0f,1.1f);
        mTimeUpAnimationY6.setDuration(100);
        mTimeUpAnimationY6.setStartDelay(1500);
        mTimeUpAnimationY6.setInterpolator(new LinearInterpolator());

        mTimeUpAnimationX7 = ObjectAnimator.ofFloat(mTimeUpTextView,"scaleX",1.1f,0.1f);
        mTimeUpAnimationX7.setDuration(300);
        mTimeUpAnimationX7.setStartDelay(1500);
        mTimeUpAnimationX7.setInterpolator(new LinearInterpolator());

        mTimeUpAnimationY8 = ObjectAnimator.ofFloat(mTimeUpTextView,"scaleY",1.1f,0.1f);
        mTimeUpAnimationY8.setDuration(300);
        mTimeUpAnimationY8.setStartDelay(1600);
        mTimeUpAnimationY8.setInterpolator(new LinearInterpolator());

        final AnimatorSet mTimeUpAnimationSet = new AnimatorSet();
        mTimeUpAnimationSet.playTogether(mTimeUpAnimationX1,mTimeUpAnimationY2,mTimeUpAnimationX3,mTimeUpAnimationY4,mTimeUpAnimationX5,mTimeUpAnimationY6,mTimeUpAnimationX7,mTimeUpAnimationY8);
        // When the last animator ends, the text is cleared and finishGame runs 200 ms later, about
        // 2.1 s after the timer finished.
        mTimeUpAnimationY8.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mTimeUpTextView.setText("");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishGame();
                    }
                },200);
            }


            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mTimeUpAnimationSet.start();
    }

    public void finishGame() {
        // Marks the exit as intentional so onStop skips the tournament toast.
        isGameFinishing = true;
        // Returns result code 2 with the chips under both winnings and chipsWonOrLost, the coins,
        // and the XP event.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("miniGame", "turkeySmash");
        returnIntent.putExtra("XPEvent",ConfigSingleton.EventsForXP.turkeySmash);
        returnIntent.putExtra("winnings", getmGameChipsWinnings());
        returnIntent.putExtra("chipsWonOrLost", getmGameChipsWinnings());
        returnIntent.putExtra("coinsWonOrLost", getmGameCoinWinnings());
        setResult(2, returnIntent);
        // if we are in task set 2 or set 6 or set 11 then send broadcast for hitting 30 or 50 or 70 targets
        if(TaskManager.getInstance().getCurrentTaskSet().equals("set2")){
            if(mTurkeySmashed>=30){
                TaskManager.getInstance().sendBroadcast("HIT_30_TURKEYS");
            }
        }else if(TaskManager.getInstance().getCurrentTaskSet().equals("set6")){
            if(mTurkeySmashed>=50){
                TaskManager.getInstance().sendBroadcast("HIT_50_TURKEYS");
            }
        }else if(TaskManager.getInstance().getCurrentTaskSet().equals("set11")){
            if(mTurkeySmashed>=70){
                TaskManager.getInstance().sendBroadcast("HIT_70_TURKEYS");
            }
        }
        // In Rio mode this round's tap count is added to the stored Rio score.
        if(UserProfile.isRioUpdateActive())
            UserProfile.setRioTurkeySmashScore(UserProfile.getRioTurkeySmashScore() + mTurkeySmashed);
        finish();
    }

    /**
     * Picks the Rio or default info screen and wires its play and close buttons; either button
     * hides the screen, draws the tiles and starts the countdown, in that order.
     */
    public void showInfoScreen() {
        ImageView mInfoScreenCloseImageView;
        CustomButton mRioPlayNowButton;

        if (UserProfile.isRioUpdateActive()) {

            mInfoScreenView = findViewById(R.id.rio_turkey_rush_info_screen);

            mInfoScreenCloseImageView = (ImageView) findViewById(R.id.rio_info_screen_close_image);
            mRioPlayNowButton = (CustomButton) findViewById(R.id.rio_play_now_button);

            mRioPlayNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    hideInfoScreen();
                    createTileLayout();
                    runGameStartingAnimation();
                }
            });

        } else {
            mInfoScreenView = findViewById(R.id.turkey_rush_info_screen);

            mInfoScreenCloseImageView = (ImageView) findViewById(R.id.ImgInfoScreenCloseButton);
            ImageView mPlayNowButton = (ImageView) findViewById(R.id.start_game_button);

            mPlayNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    hideInfoScreen();
                    createTileLayout();
                    runGameStartingAnimation();
                }
            });
        }

        // The screen stays visible until one of its buttons is tapped.
        mInfoScreenView.setVisibility(View.VISIBLE);

        mInfoScreenCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                hideInfoScreen();
                createTileLayout();
                runGameStartingAnimation();
            }
        });
    }

    /**
     * Also hides the overlay; onResume treats a gone info screen as the game having begun.
     */
    private void hideInfoScreen() {
        mInfoScreenView.setVisibility(View.GONE);
        mFakeView.setVisibility(View.GONE);
    }

    /**
     * Converts dp to pixels using the screen density: 100 dp at density 2.0 gives 200 px.
     */
    public int convertIntToDp(int value)
    {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Pauses whichever of the four direction sets are non-null, stops their frame animations, sets
     * the matching flag and drops any pending respawn; startAnimations undoes each flagged one.
     * Animator pause and resume need API 19.
     */
    @TargetApi 	(Build.VERSION_CODES.KITKAT)
    public void stopAnimations(){

        if(animSetLeft!=null){
            animSetLeft.pause();
            turkeyWalkAnimationLeft.stop();
            mTurkeyLeftWalkAndJumpAnimPaused = true;
            if(mTurkeyLeftAnimHandler!=null)
                mTurkeyLeftAnimHandler.removeCallbacks(mTurkeyLeftWalkingAnimRunnable);
        }
        if(animSetRight!=null){
            animSetRight.pause();
            turkeyWalkAnimationRight.stop();
            mTurkeyRightWalkAndJumpAnimPaused = true;
            if(mTurkeyRightAnimHandler!=null)
                mTurkeyRightAnimHandler.removeCallbacks(mTurkeyRightWalkingAnimRunnable);
        }
        if(animSetJumpLeft!=null){
            animSetJumpLeft.pause();
            turkeyJumpAnimationLeft.stop();
            mTurkeyLeftJumpAnimPaused = true;
        }
        if(animSetJumpRight!=null){
            animSetJumpRight.pause();
            turkeyJumpAnimationRight.stop();
            mTurkeyRightJumpAnimPaused = true;
        }
    }

    /**
     * Resumes each flagged set and its frames, and reposts a dropped respawn runnable with a fresh
     * 700 ms delay.
     */
    @TargetApi 	(Build.VERSION_CODES.KITKAT)
    public void startAnimations(){
        if(mTurkeyLeftWalkAndJumpAnimPaused){
            animSetLeft.resume();
            turkeyWalkAnimationLeft.start();
            mTurkeyLeftWalkAndJumpAnimPaused = false;
            if(mTurkeyLeftAnimHandler!=null)
                mTurkeyLeftAnimHandler.postDelayed(mTurkeyLeftWalkingAnimRunnable,700);
        }
        if(mTurkeyRightWalkAndJumpAnimPaused){
            animSetRight.resume();
            turkeyWalkAnimationRight.start();
            mTurkeyRightWalkAndJumpAnimPaused = false;
            if(mTurkeyRightAnimHandler!=null)
                mTurkeyRightAnimHandler.postDelayed(mTurkeyRightWalkingAnimRunnable,700);
        }
        if(mTurkeyLeftJumpAnimPaused){
            animSetJumpLeft.resume();
            turkeyJumpAnimationLeft.start();
            mTurkeyLeftJumpAnimPaused = false;
        }
        if(mTurkeyRightJumpAnimPaused){
            animSetJumpRight.resume();
            turkeyJumpAnimationRight.start();
            mTurkeyRightJumpAnimPaused = false;
        }
    }
   //********************************************************************  Getters and Setters    ********************************************************************************************************************************
    public int getmAllotedGameTime() {
        return mAllotedGameTime;
    }

    public void setmAllotedGameTime(int mAllotedGameTime) {
        this.mAllotedGameTime = mAllotedGameTime;
    }

    public TurkeyRushDataModel getmTurkeyRushDataModel() {
        return mTurkeyRushDataModel;
    }

    public void setmTileStructure(boolean[][] mTileStructure){
        this.mTileStructure = mTileStructure;
    }

    /**
     * A JSONException is only printed, leaving the model unset; initGame reads it right after this
     * call.
     */
    public void setmTurkeyRushDataModel() {
        try {
            this.mTurkeyRushDataModel = new TurkeyRushDataModel();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getmGameChipsWinnings() {
        return mGameChipsWinnings;
    }

    public void setmGameChipsWinnings(int mGameChipsWinnings) {
        this.mGameChipsWinnings = mGameChipsWinnings;
    }

    public int getmGameCoinWinnings() {
        return mGameCoinWinnings;
    }

    public void setmGameCoinWinnings(int mGameCoinWinnings) {
        this.mGameCoinWinnings = mGameCoinWinnings;
    }


}
