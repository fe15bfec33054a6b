/*
 * Runs a multi-round scratch-card minigame in which each round the player picks a stake from a
 * list supplied by MagicCardDataModel, confirms it, scratches a card to reveal a multiplier, and
 * is paid stake times multiplier. Control runs onCreate → initializeGameData → initializeRoundData
 * → placeBet → confirmBet → scratchCard. Touches on the scratch view then start
 * listenScratchPercentage tasks, and once the card is fully scratched one of them schedules
 * finishRound, which tallies the round and calls showpopup. The popup's animation end either calls
 * initializeRoundData for the next round or calls finishGame. Four block-touch flags, read by the
 * touch listeners of overlay views, decide which controls respond at each stage. Chips are tracked
 * locally in mTotalChipsUserHas and as a net change in mChipsBetPlacedAndWon, which goes back to
 * the caller in the result intent.
 */
package com.zenrarel.SlotMachine.minigames.Magiccard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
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

/**
 * Activity that keeps all game and round state in its own fields and runs every step on the main
 * thread, except a counting thread started when a winning card is fully scratched.
 */
public class MagicCardActivity extends BaseActivity {
    /**
     * Screen width and height in pixels, read once in initializeGameData; used as start and end
     * offsets for the star and chip fly animations.
     */
    private int width;
    private int height;
    /**
     * Display and Point cached from the window manager only to read the screen size into width and
     * height.
     */
    private Display display;
    private Point size;
    /**
     * Running total of round winnings for the whole game; it only grows in finishRound and is
     * reported in finishGame's intent and task checks.
     */
    private int mGameWinnings;
    /**
     * Payout of the current round: set to the stake on confirm, then overwritten in scratchCard
     * with stake × multiplier, so 0 means the round was lost.
     */
    private int mRoundWinnings;
    /**
     * Current stake, kept equal to mBetValuesList at mIndexOfBetValueList by the plus, minus and
     * max-bet handlers.
     */
    private int mBetPlaced;
    /**
     * Supplies the round count, the stake list and the per-round multiplier; built in onCreate
     * before anything reads it.
     */
    private MagicCardDataModel mMagicCardDataModel;
    private int mNumberOfRounds;
    /**
     * Selectable stakes: index 0 is the default stake each new round, and the last index is what
     * the max-bet button picks.
     */
    private ArrayList<Integer> mBetValuesList;
    private int mIndexOfBetValueList;
    /**
     * One-based number of the round being played; finishRound increments it before showpopup
     * compares it with the model's round count.
     */
    private int mCurrentRound;
    /**
     * Starts at the total round count and drops by one in finishRound; reaching 0 makes the
     * popup's animation end call finishGame.
     */
    private int mNumberOfRoundsLeft;
    /**
     * Each of the four flags is returned by the touch listener of its overlay view, so true means
     * that overlay consumes the touch and false lets it pass on; changing a flag takes effect on
     * the next touch without rebinding.
     */
    private boolean mFakeViewBlockTouches;
    private boolean mFakePlaceBetViewBlockTouches;
    private boolean mFakeScratchCardViewBlockTouches;
    private boolean mFakeConfirmBetViewBlockTouches;
    /**
     * Makes onResume show the opening popup only once per activity instance.
     */
    private boolean mFirstRoundShown;
    private ImageView mFakeView;
    private ImageView mPlaceBetButton;
    private ImageView mPlaceMaxBetButton;
    private ImageView mIncreaseBetButton;
    private ImageView mDecreaseBetButton;
    private TextView mConfirmBetTextView;
    private ImageView mConfirmBetButton;
    private ImageView mResetBetButton;
    private ImageView mMultiplierImageView;
    private TextView mGameWinningsTextView;
    private ImageView mFakeScratchCardImageView;
    private TextView mTextRoundNumber;
    private Handler mHandler;
    private TextView mRoundsLeftTextView;
    /**
     * Guards the per-round reset in initializeRoundData: false means a fresh round, so the stake
     * goes back to index 0; the rebet button re-enters with it still true and keeps the chosen
     * stake.
     */
    private boolean mIsRoundStarted;
    /**
     * Holds the last valid index of mBetValuesList (size − 1), not its size, so index checks
     * compare with < and the max-bet button reads get(mBetValuesListSize).
     */
    private int mBetValuesListSize;
    private ImageView mLightAnimation;
    private ImageView mCardHightlighted;
    private AnimationDrawable mLightAnimationDrawable;
    private Dialog mDialog;
    private ImageView mDustImageView;
    private LinearLayout mRoundHolderFrame;
    private ImageView mFakePlaceBetView;
    private ImageView mFakeConfirmBetView;
    private ImageView mFakeScratchCardView;
    private ScratchableView mScratchCustomSurfaceView;
    private Dialog mQuitMiniGameDialog;
    /**
     * Net chip change this game: each stake is subtracted in scratchCard and each payout added in
     * finishRound, e.g. stake 100 at 3X gives −100 then +300, a net of +200.
     */
    private int mChipsBetPlacedAndWon;
    /**
     * These four flags are set in scratchCard when the matching multiplier comes up and are only
     * read by finishGame for task broadcasts; none is ever cleared during a game.
     */
    private boolean didHit3XCard;
    private boolean didHit4XCard;
    private boolean didHit5XCard;
    private boolean didHit0XCard;
    private TextView mBetPlacedTextView;
    /**
     * One-shot latch per round: many scratch tasks may see the finished card, but only the first
     * schedules finishRound; initializeRoundData clears it.
     */
    private boolean mFinishRound;
    private Dialog mRoundWinningsDialog;
    /**
     * Set by onPause when it closes a showing round popup, so onResume can show the popup again.
     */
    private boolean mRoundWinningsDialogDismissedOnPause;

    /**
     * Local copy of the player's balance, read from the main interface at start; stakes are
     * deducted and payouts added here, and confirm compares the stake against it.
     */
    private long mTotalChipsUserHas;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_card);
        // Registers this activity as the current one with the network singleton; onResume repeats
        // this.
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);

        // The balance must be read before any confirm, because the confirm handler checks the
        // stake against this value.
        mTotalChipsUserHas = MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getTotalChips();
        // Must run before initializeGameData, which reads the round count and stake list from the
        // model.
        setmScratchCardDataModel();
        initializeGameData();

        // Each listener reads its flag on every touch, so the stage methods only flip booleans to
        // enable or block a group of controls.
        mFakeConfirmBetView.setOnTouchListener( (View v, MotionEvent event) ->  ismFakeConfirmBetViewBlockTouches());

        mFakePlaceBetView.setOnTouchListener( (View v, MotionEvent event) ->  ismFakePlaceBetViewBlockTouches());

        mFakeScratchCardView.setOnTouchListener( (View v, MotionEvent event)-> ismFakeScratchCardViewBlockTouches());

        mFakeView.setOnTouchListener( (View v, MotionEvent event) -> ismFakeViewBlockTouches());
    }

    @Override
    protected void onResume() {
        // Registers this activity as the current base activity; onPause clears this again.
        BaseActivity.setmBaseActivity(this);

        // On the first resume showpopup plays the round-one intro, or just unblocks touches if the
        // game has a single round.
        if (!ismFirstRoundShown()) {
            showpopup();
            setmFirstRoundShown(true);
        }

        // A round popup that onPause closed mid-animation is shown again, so its animation end
        // still starts the next round or ends the game.
        if (mRoundWinningsDialogDismissedOnPause) {
            mRoundWinningsDialogDismissedOnPause = false;
            showpopup();
        }

        // On Play Store builds, Google Play Games popups are anchored to a view in this layout,
        // but only when its API client exists and is connected.
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            if ((ConfigSingleton.getInstance().getmGoogleApiClient() != null) && (ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()))
                Games.setViewForPopups(ConfigSingleton.getInstance().getmGoogleApiClient(), findViewById(R.id.gps_popup));
        }

        // Registration happens both here and in onCreate, so returning from another screen makes
        // this activity current again.
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);
        super.onResume();
    }

    public void initializeGameData() {
        // Binds every view of the layout; the scratch view is taken from the layout below, and
        // that layout instance is the one the game draws on and listens to.
        mScratchCustomSurfaceView = new ScratchableView(this);
        mBetPlacedTextView = (TextView) findViewById(R.id.bet_placed_text_view);
        mFakeScratchCardView = (ImageView) findViewById(R.id.fake_scratch_card_view);
        mFakeConfirmBetView = (ImageView) findViewById(R.id.fake_confirm_bet_view);
        mFakePlaceBetView = (ImageView) findViewById(R.id.fake_place_bet_view);
        mPlaceBetButton = (ImageView) findViewById(R.id.place_bet_button);
        mPlaceMaxBetButton = (ImageView) findViewById(R.id.place_max_bet_button);
        mIncreaseBetButton = (ImageView) findViewById(R.id.increase_bet_button);
        mDecreaseBetButton = (ImageView) findViewById(R.id.decrease_bet_button);
        mConfirmBetTextView = (TextView) findViewById(R.id.confirm_bet_text_view);
        mConfirmBetButton = (ImageView) findViewById(R.id.confirm_bet_button);
        mResetBetButton = (ImageView) findViewById(R.id.reset_bet_button);
        mMultiplierImageView = (ImageView) findViewById(R.id.multiplier_image_view);
        mGameWinningsTextView = (TextView) findViewById(R.id.game_winnings_text_view);
        mFakeScratchCardImageView = (ImageView) findViewById(R.id.fake_scratch_card_image_view);
        mFakeView = (ImageView) findViewById(R.id.fake_view);
        mTextRoundNumber = (TextView) findViewById(R.id.text_round_number);
        mRoundsLeftTextView = (TextView) findViewById(R.id.rounds_left_text_view);
        mScratchCustomSurfaceView = (ScratchableView) findViewById(R.id.scratch_custom_surface_view);
        mCardHightlighted = (ImageView) findViewById(R.id.card_highlighted);
        mLightAnimation = (ImageView) findViewById(R.id.scratch_light_animation);
        mRoundHolderFrame = (LinearLayout) findViewById(R.id.RoundHolderFrame);

        /*Get device height and width*/
        display = getWindowManager().getDefaultDisplay();
        size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;

        // Order matters: rounds left is copied from the round count, so the count must be set
        // first.
        setmNumberOfRounds();
        setmNumberOfRoundsLeft(getmNumberOfRounds());
        setmFirstRoundShown(false);
        setmIsRoundStarted(false);
        setmBetPlaced(0);
        setmCurrentRound(1);
        // The stake list must hold at least one value, because initializeRoundData reads element
        // 0.
        setmBetValuesList();
        setmGameWinnings(0);
        setmChipsBetPlacedAndWon(0);
        // Stored as the last index, e.g. a list of 4 stakes gives 3.
        mBetValuesListSize = mBetValuesList.size() - 1;
        // Created on the UI thread, so every runnable posted to it runs on the main thread, and
        // onDestroy removes them all at once.
        mHandler = new Handler();
        // Starts the first round's betting stage; the first popup itself comes from onResume.
        initializeRoundData();
    }

    public void initializeRoundData() {
        // Restarts the frame-by-frame lights that scratchCard stops once a stake is confirmed.
        startLightsAnimation();
        // Restores the enabled images of the four bet controls, and shows confirm and rebet as
        // disabled until a stake is chosen.
        mPlaceBetButton.setImageResource(R.drawable.minigame_scratch_card_bet_button_selector);
        mPlaceMaxBetButton.setImageResource(R.drawable.minigame_scratch_card_max_bet_button_selector);
        mIncreaseBetButton.setImageResource(R.drawable.minigame_scratch_card_bet_plus_button_selector);
        mDecreaseBetButton.setImageResource(R.drawable.minigame_scratch_card_bet_minus_button_selector);
        mConfirmBetButton.setImageResource(R.drawable.minigame_scratch_card_confirm_bet_button_disabled);
        mResetBetButton.setImageResource(R.drawable.minigame_scratch_card_rebet_button_disabled);

        // A full reset only happens for a fresh round; the rebet button reaches this method with
        // the flag still true, so the stake and index stay as chosen.
        if (!ismIsRoundStarted()) {
            setmRoundWinnings(0);
            setmBetPlaced(0);
            setmIndexOfBetValueList(0);
            setmFinishRound(false);
            // The stake goes back to the first list value together with index 0, keeping the two
            // in step.
            mBetPlaced = getmBetValuesList().get(0);
            mBetPlacedTextView.setText(NumberToStringConvertor.convert("" + String.valueOf(getmBetValuesList().get(mIndexOfBetValueList)), 1, 2));
            // The card cover shows its disabled image until scratchCard swaps it for the live
            // card.
            mFakeScratchCardImageView.setImageResource(R.drawable.minigame_scratch_card_card_disabled);
            mFakeScratchCardImageView.setVisibility(View.VISIBLE);
            setmIsRoundStarted(true);
        }

        //Initialize
        mTextRoundNumber.setText(getmNumberOfRoundsLeft() + "");

        // The label switches to the singular wording when only one card remains.
        if (getmNumberOfRoundsLeft() == 1) {
            mRoundsLeftTextView.setText("CARD \n LEFT");
        }

        mConfirmBetTextView.setText("0");
        // Betting stage: only the bet controls and the main overlay let touches through, and the
        // card and confirm overlays block them.
        setmFakeScratchCardViewBlockTouches(true);
        setmFakeConfirmBetViewBlockTouches(true);
        setmFakePlaceBetViewBlockTouches(false);
        setmFakeViewBlockTouches(false);
        // Rebinds the bet-button listeners every round.
        placeBet();
    }

    public void startLightsAnimation() {
        mLightAnimation.setBackgroundResource(R.drawable.minigame_scratch_card_lights_animation);
        mLightAnimationDrawable = (AnimationDrawable) mLightAnimation.getBackground();
        mLightAnimationDrawable.start();
    }

    public void placeBet() {
        // Sets the plus and minus images to match the current index before any button is pressed.
        changePlusMinusButtonView();
        mPlaceBetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.special_click_sound);
                // Place bet keeps the stake already selected with plus and minus; it only
                // refreshes the label before moving to the confirm stage.
                mBetPlacedTextView.setText(NumberToStringConvertor.convert("" + String.valueOf(getmBetValuesList().get(mIndexOfBetValueList)), 1, 2));
                confirmBet();
            }
        });

        mPlaceMaxBetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.special_click_sound);
                // Max bet jumps stake and index together to the last list entry.
                mBetPlaced = getmBetValuesList().get(mBetValuesListSize);
                mIndexOfBetValueList = mBetValuesListSize;
                mBetPlacedTextView.setText(NumberToStringConvertor.convert("" + String.valueOf(getmBetValuesList().get(mBetValuesListSize)), 1, 2));
                confirmBet();
            }
        });

        mIncreaseBetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Bounded by the last index, e.g. with 4 stakes increase stops at index 3; the
                // stake and the label follow the index.
                if (getmIndexOfBetValueList() < mBetValuesListSize) {
                    setmIndexOfBetValueList(getmIndexOfBetValueList() + 1);
                    mBetPlacedTextView.setText(NumberToStringConvertor.convert("" + String.valueOf(getmBetValuesList().get(getmIndexOfBetValueList())), 1, 2));
                    mBetPlaced = getmBetValuesList().get(getmIndexOfBetValueList());
                    changePlusMinusButtonView();
                }
            }
        });

        mDecreaseBetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Index 0 is the floor, so repeated presses of minus at the lowest stake only play
                // the click sound.
                if (getmIndexOfBetValueList() > 0) {
                    setmIndexOfBetValueList(getmIndexOfBetValueList() - 1);
                    mBetPlacedTextView.setText(NumberToStringConvertor.convert("" + String.valueOf(getmBetValuesList().get(getmIndexOfBetValueList())), 1, 2));
                    mBetPlaced = getmBetValuesList().get(getmIndexOfBetValueList());
                    changePlusMinusButtonView();
                }
            }
        });
    }

    public void confirmBet() {
        // Confirm stage: the confirm and rebet controls respond, while the bet controls and the
        // card stay blocked.
        setmFakeConfirmBetViewBlockTouches(false);
        setmFakePlaceBetViewBlockTouches(true);
        setmFakeScratchCardViewBlockTouches(true);
        mPlaceBetButton.setImageResource(R.drawable.minigame_scratch_card_bet_button_disabled);
        mPlaceMaxBetButton.setImageResource(R.drawable.minigame_scratch_card_max_bet_button_disabled);
        mIncreaseBetButton.setImageResource(R.drawable.minigame_scratch_card_bet_plus_button_disabled);
        mDecreaseBetButton.setImageResource(R.drawable.minigame_scratch_card_bet_minus_button_disabled);
        mResetBetButton.setImageResource(R.drawable.minigame_scratch_card_rebet_button_selector);
        // The foreground image is cleared so the animated background drawable is visible on the
        // confirm button.
        mConfirmBetButton.setImageResource(0);
        mConfirmBetButton.setBackgroundResource(R.drawable.minigame_scratch_card_confirm_button_animation);
        // Held in a final local so the click listener below can stop this same animation.
        final AnimationDrawable mConfirmButtonAnimationDrawable = (AnimationDrawable) mConfirmBetButton.getBackground();
        mConfirmButtonAnimationDrawable.start();
        mConfirmBetTextView.setText(NumberToStringConvertor.convert(mBetPlaced + "", 1, 2));
        mConfirmBetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The affordability check uses the list value at the current index, which the
                // handlers keep equal to mBetPlaced; if the balance is short, the out-of-chips
                // dialog opens and the game stays in the confirm stage.
                if (mTotalChipsUserHas < getmBetValuesList().get(mIndexOfBetValueList)) {
                    openOutOfChipsDialog();
                } else {
                    mConfirmButtonAnimationDrawable.stop();
                    mConfirmBetButton.setImageResource(R.drawable.minigame_scratch_card_confirm_bet_button_disabled);
                    // Provisional payout equal to the stake; scratchCard replaces it with stake ×
                    // multiplier.
                    setmRoundWinnings(mBetPlaced);
                    scratchCard();

                }
            }
        });

        // Rebet re-enters initializeRoundData with the round flag still true, so it only
        // re-enables the bet controls and keeps the chosen stake.
        mResetBetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                initializeRoundData();
            }
        });
    }

    public void openOutOfChipsDialog() {
        // The dialog comes from the main interface, and the net chip change so far is handed to
        // its setTotalChips before the dialog is shown.
        Dialog dialog = MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().openOutOfChipsDialog(this);
        MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().setTotalChips(getmChipsBetPlacedAndWon());
        // Zeroed after hand-over, so finishGame's intent only carries the change that accrues
        // after this point.
        setmChipsBetPlacedAndWon(0);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // On dismiss, closes the DialogManager's dialog too.
                DialogManager.getInstance().dismissDialog();
                // The balance is re-read on dismiss, so chips gained while the dialog was open
                // count at the next confirm.
                mTotalChipsUserHas = MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getTotalChips();
            }
        });
        dialog.show();
    }

    public void scratchCard() {
        // The stake is deducted from both the net change and the local balance before the
        // multiplier is revealed.
        setmChipsBetPlacedAndWon(getmChipsBetPlacedAndWon() - mBetPlaced);
        setmTotalChipsUserHas(getmTotalChipsUserHas() - mBetPlaced);
        mCardHightlighted.setVisibility(View.VISIBLE);
        // Pulses the highlight between transparent and opaque every 250 ms, reversing without end
        // until the first touch on the card cover calls end().
        final ObjectAnimator objAnimator1 = ObjectAnimator.ofFloat(mCardHightlighted, View.ALPHA, 0f, 1f);
        mLightAnimationDrawable.stop();
        objAnimator1.setDuration(250); // duration is in milliseconds
        objAnimator1.setRepeatCount(ValueAnimator.INFINITE);
        objAnimator1.setRepeatMode(ValueAnimator.REVERSE);
        objAnimator1.start();
        // Scratch stage: only the card responds; the confirm and bet overlays block touches, and
        // confirm and rebet show disabled.
        setmFakeScratchCardViewBlockTouches(false);
        setmFakeConfirmBetViewBlockTouches(true);
        setmFakePlaceBetViewBlockTouches(true);
        mConfirmBetButton.setImageResource(R.drawable.minigame_scratch_card_confirm_bet_button_disabled);
        mResetBetButton.setImageResource(R.drawable.minigame_scratch_card_rebet_button_disabled);
        mFakeScratchCardImageView.setImageResource(R.drawable.minigame_scratch_card_card);
        // The first touch hides the cover and the highlight and stops the pulse; returning false
        // leaves the touch unconsumed so other handlers can still receive it.
        mFakeScratchCardImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mFakeScratchCardImageView.setVisibility(View.INVISIBLE);
                mCardHightlighted.setVisibility(View.INVISIBLE);
                objAnimator1.end();
                return false;
            }
        });

        //Show the multiplier image (0X to 5X) hidden under the card
        int bet_multiplier = getmMagicCardDataModel().getmBetMultiplier();
        // The payout is stake × multiplier, e.g. a stake of 100 at 3X sets round winnings to 300,
        // and 0X sets it to 0.
        setmRoundWinnings(getmBetPlaced() * bet_multiplier);

        // The matching multiplier image is placed under the scratch layer, and the 0X, 3X, 4X and
        // 5X outcomes also set their task flag.
        if (bet_multiplier == 0) {
            mMultiplierImageView.setImageResource(R.drawable.minigame_scratch_card_winning_multiplier_0x);
            didHit0XCard = true;
        } else if (bet_multiplier == 1) {
            mMultiplierImageView.setImageResource(R.drawable.minigame_scratch_card_winning_multiplier_1x);
        } else if (bet_multiplier == 2) {
            mMultiplierImageView.setImageResource(R.drawable.minigame_scratch_card_winning_multiplier_2x);
        } else if (bet_multiplier == 3) {
            mMultiplierImageView.setImageResource(R.drawable.minigame_scratch_card_winning_multiplier_3x);
            didHit3XCard = true;
        } else if (bet_multiplier == 4) {
            mMultiplierImageView.setImageResource(R.drawable.minigame_scratch_card_winning_multiplier_4x);
            didHit4XCard = true;
        } else if (bet_multiplier == 5) {
            mMultiplierImageView.setImageResource(R.drawable.minigame_scratch_card_winning_multiplier_5x);
            didHit5XCard = true;
        }

        // The bottom edge of the round holder frame within its parent; it caps the vertical
        // scratch area and shifts the dust down by the same amount.
        final int mScratchDistance = mRoundHolderFrame.getHeight() + mRoundHolderFrame.getTop();

        // This listener runs for every touch event, including each move, so each event makes its
        // own dust view and scratch-check task.
        mScratchCustomSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, MotionEvent event) {
                mScratchCustomSurfaceView.invalidate();
                CustomAudioManager.getInstance().playSoundClip(R.raw.scratch_card_scratch_sound);
                final RelativeLayout mScratchCardMainLayout = (RelativeLayout) findViewById(R.id.scratch_card_main_layout);
                mDustImageView = new ImageView(getBaseContext());
                RelativeLayout.LayoutParams mParams;
                // Dust size follows the screen size class: 200 dp on xlarge, 150 dp on large, 50
                // dp on normal or smaller.
                if ((getResources().getConfiguration().screenLayout &
                        Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                    mParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics()));
                } else if ((getResources().getConfiguration().screenLayout &
                        Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    mParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics()));
                } else if ((getResources().getConfiguration().screenLayout &
                        Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                    mParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
                } else {
                    mParams = new RelativeLayout.LayoutParams((int) TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics()),
                            (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics()));
                }
                // Touch coordinates are relative to the scratch view, so the dust margins add the
                // scratch distance plus 2 px to place it on the main layout.
                mParams.setMargins((int) event.getX(), (int) event.getY() + mScratchDistance + 2, 0, 0);
                // Dust is only added when the touch is strictly inside the view width and between
                // 0 and the scratch distance vertically.
                if (event.getX() < view.getWidth() && event.getY() < mScratchDistance && event.getX() > 0 && event.getY() > 0) {
                    mScratchCardMainLayout.addView(mDustImageView, mParams);
                    mDustImageView.setLayoutParams(mParams);
                    mDustImageView.setBackgroundResource(R.drawable.minigame_scratch_card_dust_animation);
                    AnimationDrawable dustAnimation = (AnimationDrawable) mDustImageView.getBackground();
                    dustAnimation.start();
                }
                // A new check task runs on every touch event, whether or not dust was added.
                listenScratchPercentage listenScratchPercentage = new listenScratchPercentage();
                listenScratchPercentage.execute();
                return false;
            }
        });
    }

    public void finishRound() {
        // Advances the round, counts down rounds left, and adds the payout to the game total, the
        // net chip change and the local balance, in that order, before the popup reads them.
        setmCurrentRound(getmCurrentRound() + 1);
        setmNumberOfRoundsLeft(getmNumberOfRoundsLeft() - 1);
        setmGameWinnings(getmGameWinnings() + getmRoundWinnings());
        setmChipsBetPlacedAndWon(getmChipsBetPlacedAndWon() + getmRoundWinnings());
        setmTotalChipsUserHas(getmTotalChipsUserHas() + getmRoundWinnings());
        mTextRoundNumber.setText(getmNumberOfRoundsLeft() + "");
        // Resets the scratch layer for the next card before the popup covers the screen.
        mScratchCustomSurfaceView.setCompleted();
        mScratchCustomSurfaceView.clearScratches();
        mScratchCustomSurfaceView.invalidate();
        mScratchCustomSurfaceView.getDrawingCache();
        // The popup's animation end decides between the next round and finishGame, using the
        // counters just updated.
        showpopup();
        // The label switches to the singular wording when one card is left.
        if (getmNumberOfRoundsLeft() == 1) {
            mRoundsLeftTextView.setText("CARD \n LEFT");
        }
    }

    public void finishGame() {
        //Setting Intent for Main Activity(MainActivity)
        Intent intent = new Intent();
        intent.putExtra("miniGame", "magicCard");
        intent.putExtra("XPEvent", ConfigSingleton.EventsForXP.scratchCard);
        intent.putExtra("winnings", getmGameWinnings());
        intent.putExtra("chipsWonOrLost", getmChipsBetPlacedAndWon());
        intent.putExtra("coinsWonOrLost", 0);
        setResult(2, intent);

        // Only the branch for the current task set is checked: two sets compare total game
        // winnings with 50000 or 70000, and the others test whether a given multiplier came up
        // during the game.
        if (TaskManager.getInstance().getCurrentTaskSet().equals("set2")) {
            if (getmGameWinnings() >= 50000)
                TaskManager.getInstance().sendBroadcast("EARN_50K_IN_MAGICCARD");
        } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set7")) {
            if (didHit3XCard)
                TaskManager.getInstance().sendBroadcast("3X_CARD_IN_MAGICCARD");
        } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set9")) {
            if (getmGameWinnings() >= 70000)
                TaskManager.getInstance().sendBroadcast("EARN_70K_IN_MAGICCARD");
        } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set12")) {
            if (didHit4XCard)
                TaskManager.getInstance().sendBroadcast("4X_CARD_IN_MAGICCARD");
        } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set16")) {
            if (didHit5XCard)
                TaskManager.getInstance().sendBroadcast("5X_CARD_IN_MAGICCARD");
        } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set19")) {
            if (didHit0XCard)
                TaskManager.getInstance().sendBroadcast("0X_CARD_IN_MAGICCARD");
        }

        //finish activity
        finish();
    }

    public void showpopup() {
        // Blocks the main overlay while the popup is pending; the next initializeRoundData or the
        // round-one branch below unblocks it.
        setmFakeViewBlockTouches(true);
        //750ms delay before showing the popup
        mHandler.postDelayed(new Runnable() {
            public void run() {
                // A new dialog replaces the field on each call, and onPause and the round-one
                // timer read this field.
                mRoundWinningsDialog = new Dialog(MagicCardActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                LayoutInflater mlayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View view = mlayoutInflater.inflate(R.layout.scratch_card_round_winnings, null);
                mRoundWinningsDialog.setContentView(view);
                mRoundWinningsDialog.setCanceledOnTouchOutside(false);

                final RelativeLayout mWinningsLayout = (RelativeLayout) view.findViewById(R.id.RoundWinningsPopupLayout);
                final RelativeLayout mNewRoundLayout = (RelativeLayout) view.findViewById(R.id.NewRoundPopupLayout);
                final LinearLayout winningChipsLayout = (LinearLayout) view.findViewById(R.id.WinningChips);

                ImageView raysImageView = (ImageView) view.findViewById(R.id.ImagePopupRays);
                CustomTextView roundChipsWinningsText = (CustomTextView) view.findViewById(R.id.TextRoundChipsWinnings);
                CustomTextView roundNumberText = (CustomTextView) view.findViewById(R.id.TextRoundNumber);
                ImageView chipImageView = (ImageView) view.findViewById(R.id.ImageChip);

                roundNumberText.setText(String.valueOf(getmCurrentRound()));

                // Not cancelable, so only the code below closes it.
                mRoundWinningsDialog.setCancelable(false);

                //show another fullscreen popup saying GET READY FOR ROUND 1
                if (getmCurrentRound() == 1) {

                    //there is only one round meaning that no need to show ROUND 1
                    if (getmMagicCardDataModel().getmNumberOfRounds() == 1) {
                        // With a single round no dialog is shown at all, and touches are unblocked
                        // at once.
                        setmFakeViewBlockTouches(false);//unblock touches
                    } else {//there are several rounds and i need to show ROUND 1

                        setmFirstRoundShown(true);
                        // Both playTogether calls tie each X scale to its Y partner, and
                        // playSequentially chains alpha then the Y animators, giving: jump to 3×,
                        // shrink to 1× in 400 ms, grow to 1.3× in 300 ms, back to 1× in 300 ms,
                        // about 1000 ms in all.
                        AnimatorSet animatorSet = new AnimatorSet();
                        ObjectAnimator mRoundPopupAlphaAnimator = ObjectAnimator.ofFloat(mNewRoundLayout, "alpha", 1f);
                        mRoundPopupAlphaAnimator.setDuration(0);
                        ObjectAnimator mRoundPopupX1Animator = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleX", 3f);
                        mRoundPopupX1Animator.setDuration(0);
                        ObjectAnimator mRoundPopupY1Animator = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleY", 3f);
                        mRoundPopupY1Animator.setDuration(0);
                        ObjectAnimator mRoundPopupX2Animator = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleX", 1f);
                        mRoundPopupX2Animator.setDuration(400);
                        ObjectAnimator mRoundPopupY2Animator = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleY", 1f);
                        mRoundPopupY2Animator.setDuration(400);
                        ObjectAnimator mRoundPopupX3Animator = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleX", 1.3f);
                        mRoundPopupX3Animator.setDuration(300);
                        ObjectAnimator mRoundPopupY3Animator = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleY", 1.3f);
                        mRoundPopupY3Animator.setDuration(300);
                        ObjectAnimator mRoundPopupX4Animator = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleX", 1f);
                        mRoundPopupX4Animator.setDuration(300);
                        ObjectAnimator mRoundPopupY4Animator = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleY", 1f);
                        mRoundPopupY4Animator.setDuration(300);
                        animatorSet.playTogether(mRoundPopupY1Animator, mRoundPopupX1Animator);
                        animatorSet.playTogether(mRoundPopupY2Animator, mRoundPopupX2Animator);
                        animatorSet.playTogether(mRoundPopupY3Animator, mRoundPopupX3Animator);
                        animatorSet.playTogether(mRoundPopupY4Animator, mRoundPopupX4Animator);
                        animatorSet.playSequentially(mRoundPopupAlphaAnimator, mRoundPopupY1Animator, mRoundPopupY2Animator, mRoundPopupY3Animator, mRoundPopupY4Animator);
                        animatorSet.start();

                        if (mRoundWinningsDialog != null) {
                            mRoundWinningsDialog.show();
                        }

                        Handler handlerRoundPopup = new Handler();
                        // The intro is dismissed 1400 ms after it starts, and cleared only if it
                        // is still the showing dialog.
                        handlerRoundPopup.postDelayed(new Runnable() {
                            public void run() {
                                if (mRoundWinningsDialog != null && mRoundWinningsDialog.isShowing()) {
                                    mRoundWinningsDialog.dismiss();
                                    mRoundWinningsDialog = null;
                                }
                            }
                        }, 1400);
                        // Touches are unblocked as soon as the intro starts, not when it ends.
                        setmFakeViewBlockTouches(false);//unblock touches
                    }
                } else {
                    //make the winnings visible
                    mWinningsLayout.setVisibility(View.VISIBLE);

                    //make the new round invisible
                    mNewRoundLayout.setAlpha(0);

                    // A zero payout removes the chip views and replaces the text with "Oops..".
                    if (getmRoundWinnings() == 0) {
                        //nothing won: remove the chip views
                        winningChipsLayout.removeAllViews();

                        //show the "Oops.." text instead
                        CustomTextView mTextYouWon = (CustomTextView) view.findViewById(R.id.scratch_card_you_won_text_view);
                        mTextYouWon.setText("Oops..");
                    }

                    //show the won chips and the star particles
                    if (getmRoundWinnings() != 0) {
                        roundChipsWinningsText.setText(String.valueOf(getmRoundWinnings()));
                        chipImageView.setImageResource(R.drawable.chips);
                        sparklingstars();
                    }

                    mRoundWinningsDialog.show();

                    //rotate the rays
                    Animation animation = AnimationUtils.loadAnimation(mRoundWinningsDialog.getContext(), R.anim.rotatesunrays_popup);
                    raysImageView.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            // With no rounds left, the popup closes and the game ends; the round
                            // check below is then false because the current round is past the
                            // total.
                            if (getmNumberOfRoundsLeft() == 0) {
                                if (mRoundWinningsDialog != null && mRoundWinningsDialog.isShowing()) {
                                    mRoundWinningsDialog.dismiss();
                                }
                                finishGame();
                            }

                            // Example with 3 rounds: after round 1 finishRound makes the current
                            // round 2 and rounds left 2, so 2 ≤ 3 plays the next-round bounce;
                            // after round 3 the current round is 4 and rounds left is 0, so only
                            // finishGame runs.
                            if (getmCurrentRound() <= getmMagicCardDataModel().getmNumberOfRounds()) {
                                // Clears any not-touchable flag on the activity window before the
                                // next-round animation.
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                mWinningsLayout.setVisibility(View.INVISIBLE);
                                mNewRoundLayout.setAlpha(1);
                                Animation animationBounce = AnimationUtils.loadAnimation(mRoundWinningsDialog.getContext(),
                                        R.anim.bounce_round_animation);
                                mNewRoundLayout.startAnimation(animationBounce);
                                animationBounce.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        // The round flag is cleared before initializeRoundData, so
                                        // it resets the stake to index 0 and the card cover.
                                        mRoundWinningsDialog.dismiss();
                                        setmIsRoundStarted(false);
                                        initializeRoundData();
                                    }
                                });
                            }
                        }
                    });
                }
            }
        }, 750);
    }

    @Override
    public void onBackPressed() {
        // Builds the quit dialog from DialogManager; yes ends the game through finishGame, so the
        // result intent is still sent.
        mQuitMiniGameDialog = DialogManager.getInstance().getQuitMiniGameDialog(this, "Magic Card");

        ImageView mYesButton = (ImageView) mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_yes_button);
        ImageView mNoButton = (ImageView) mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_back_button);
        mYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                finishGame();
            }
        });

        mNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mQuitMiniGameDialog.dismiss();
            }
        });

        // Every key plays a click and is consumed; back also closes the dialog and calls onResume
        // directly to re-run its registration steps.
        mQuitMiniGameDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mQuitMiniGameDialog.dismiss();
                    onResume();
                }
                return true;
            }
        });
        mQuitMiniGameDialog.show();
    }

    @Override
    protected void onPause() {

        BaseActivity.setmBaseActivity(null);

        //Dismiss the round winnings pop-up if it is still open
        if (mRoundWinningsDialog != null) {
            if (mRoundWinningsDialog.isShowing()) {
                mRoundWinningsDialog.dismiss();
                mRoundWinningsDialogDismissedOnPause = true;
            }
        }
        // Cleared even when nothing was showing, so the null checks in the delayed runnables skip
        // a closed dialog.
        mRoundWinningsDialog = null;
        super.onPause();
    }

    public void sparklingstars() {
        int mParticleX1;
        int mParticleY1;
        int mParticleDurationInMilliSeconds;
        int mParticleStartDelayInMilliSeconds;

        final RelativeLayout mScratchCardMainLayout = (RelativeLayout) findViewById(R.id.scratch_card_main_layout);
        int particleImageSize = 0;
        // Star size follows the screen size class: 90 dp on xlarge, 65 dp on large, 40 dp
        // otherwise.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            particleImageSize = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
        } else if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            particleImageSize = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 65, getResources().getDisplayMetrics());
        } else {
            particleImageSize = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        }

        // One LayoutParams is shared by all 25 stars.
        final RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(particleImageSize, particleImageSize);
        Random mRandom = new Random();

        final ArrayList<ImageView> mImageViewList = new ArrayList<>();

        for (int i = 0; i < 25; i++) {
            // Each star gets random multipliers from 1 to 9, each with a random sign.
            int mRandomX1 = mRandom.nextInt(9) + 1;

            mParticleX1 = mRandomX1;

            int mRandomBoolean1 = mRandom.nextInt(2) + 0;
            int mRandomY1 = mRandom.nextInt(9) + 1;

            mParticleY1 = mRandomY1;

            int mRandomBoolean2 = mRandom.nextInt(2) + 0;

            if (mRandomBoolean1 != 1) {
                mParticleX1 = -mParticleX1;
            }

            if (mRandomBoolean2 != 1) {
                mParticleY1 = -mParticleY1;
            }

            // Starts at the screen centre and flies to a multiple of the screen size, using the Y
            // multiplier for horizontal and the X one for vertical; e.g. −3 and 5 on a 1080×1920
            // screen give a target of (−3240, 9600), far off-screen.
            TranslateAnimation transAnimation = new TranslateAnimation(width / 2, width * mParticleY1,
                    height / 2, height * mParticleX1);


            // Flight lasts 5000 to 5700 ms and starts after a random 0 to 700 ms delay.
            mParticleDurationInMilliSeconds = mRandom.nextInt(701) + 5000;
            transAnimation.setDuration(mParticleDurationInMilliSeconds);

            mParticleStartDelayInMilliSeconds = mRandom.nextInt(701) + 0;
            transAnimation.setStartOffset(mParticleStartDelayInMilliSeconds);

            // Drawables star1 to star5 are cycled by i % 5 + 1 and looked up by name at run time.
            String uri1 = "@drawable/minigame_scratch_card_particle_animation_star" + (i % 5 + 1);
            int imageResource = getBaseContext().getResources().getIdentifier(uri1, null, getBaseContext().getPackageName());

            ImageView imageView = new ImageView(getBaseContext());
            imageView.setImageResource(imageResource);
            mScratchCardMainLayout.addView(imageView, mParams);
            imageView.startAnimation(transAnimation);
            transAnimation.setFillAfter(true);
            mImageViewList.add(i, imageView);
            final int finalI = i;
            // Each star is removed after 1500 ms, well before its flight ends, so only the start
            // of each path is seen.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScratchCardMainLayout.removeView(mImageViewList.get(finalI));
                }
            }, 1500);
        }
    }

    /**
     * AsyncTask whose background step only posts one runnable to the UI thread, so the scratch
     * check and all view changes run on the main thread.
     */
    class listenScratchPercentage extends AsyncTask<Void, Void, Void> {

        /**
         * Chip views of this task only, indexed by step so each removal runnable finds its own
         * chip.
         */
        final ArrayList<ImageView> mChipsImageViewList = new ArrayList<>();
        final RelativeLayout mScratchCardMainLayout = (RelativeLayout) findViewById(R.id.scratch_card_main_layout);
        TranslateAnimation transAnimation;

        @Override
        protected Void doInBackground(Void... params) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Chip size follows the screen size class: 75 dp on xlarge, 50 dp on large, 30
                    // dp otherwise.
                    int particleImageSize = 0;
                    if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        particleImageSize = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 75, getResources().getDisplayMetrics());
                    } else if ((getResources().getConfiguration().screenLayout &
                            Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        particleImageSize = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
                    } else {
                        particleImageSize = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
                    }

                    final RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(particleImageSize, particleImageSize);

                    // A freshly created bitmap of the same size and config as the scratch layer's
                    // drawing cache; sameAs is true only when every cached pixel matches it, which
                    // is taken as the card being fully scratched.
                    Bitmap b = Bitmap.createBitmap(
                            mScratchCustomSurfaceView.getDrawingCache().getWidth(),
                            mScratchCustomSurfaceView.getDrawingCache().getHeight(),
                            mScratchCustomSurfaceView.getDrawingCache().getConfig());
                    if (mScratchCustomSurfaceView.getDrawingCache().sameAs(b)) {
                        //card is fully scratched
                        CustomAudioManager.getInstance().playSoundClip(R.raw.minigame_medium_win_sound);

                        // Blocks the main overlay until initializeRoundData or the popup flow
                        // unblocks it.
                        setmFakeViewBlockTouches(true);
                        if (!ismFinishRound()) {
                            setmFinishRound(true);
                            // finishRound runs 1000 ms later, about when the counting thread below
                            // ends.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    finishRound();
                                }
                            }, 1000);

                            //don't run the thread if the round winnings are 0
                            if (getmRoundWinnings() != 0) {

                                // The background thread counts the payout up in ten steps 100 ms
                                // apart, e.g. 300 gives i = 30, 60 … 300 and step numbers 1 to 10.
                                new Thread(new Runnable() {
                                    public void run() {
                                        for (int i = (getmRoundWinnings() / 10); i <= getmRoundWinnings(); i += getmRoundWinnings() / 10) {
                                            //i have to create a final variable i as the runOnuiThread requires a final variable
                                            final int finalJ = i / (getmRoundWinnings() / 10);
                                            final int finalI = i;
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    // Game winnings are not yet updated here, so the
                                                    // label shows the old total plus i, switching to the
                                                    // converter's format from 100000 upward.
                                                    if (getmGameWinnings() + finalI < 100000) {
                                                        mGameWinningsTextView.setText((getmGameWinnings() + finalI) + "");
                                                    } else {
                                                        mGameWinningsTextView.setText(NumberToStringConvertor.convert("" + (getmGameWinnings() + finalI), 2, 5));
                                                    }

                                                    Context mContext = getBaseContext();
                                                    final ImageView imageView = new ImageView(mContext);
                                                    imageView.setImageResource(R.drawable.chips);

                                                    mScratchCardMainLayout.addView(imageView, mParams);

                                                    // Inserts the chip at slot finalJ − 1; if that
                                                    // shifted an earlier entry to finalJ, it is dropped,
                                                    // so each slot holds one chip.
                                                    mChipsImageViewList.add(finalJ - 1, imageView);
                                                    if (mChipsImageViewList.size() > finalJ) {
                                                        mChipsImageViewList.remove(finalJ);
                                                    }

                                                    // Each chip flies from (width/2, height/3.1) to
                                                    // (width/2.7, height/30) in 700 ms, e.g. on
                                                    // 1080×1920 from (540, 619) to (400, 64).
                                                    transAnimation = new TranslateAnimation(width / 2, (int) (width / 2.7), (int) (height / 3.1), height / 30);
                                                    transAnimation.setDuration(700);
                                                    transAnimation.setFillAfter(true);
                                                    imageView.setAnimation(transAnimation);

                                                    // The chip is removed when its 700 ms flight ends.
                                                    mHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mScratchCardMainLayout.removeView(mChipsImageViewList.get(finalJ - 1));
                                                        }
                                                    }, 700);
                                                }
                                            });
                                            try {
                                                // This 100 ms pause spaces the ten chips over about
                                                // one second.
                                                Thread.sleep(100);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }).start();

                            }
                        }
                    }
                }
            });
            return null;
        }
    }

    public void scratchCardInfoScreen(View v) {

        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        // Dims the main overlay to 70 % black behind the info dialog; closing it or pressing back
        // undoes this.
        mFakeView.setBackgroundColor(Color.BLACK);
        mFakeView.setAlpha(0.7f);

        mDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = layoutInflater.inflate(R.layout.scratch_card_info_screen, null, false);
        mDialog.setContentView(mView);

        final ImageView mImgCloseInfoScreen = (ImageView) mView.findViewById(R.id.ImgInfoScreenCloseButton);
        mImgCloseInfoScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mDialog.dismiss();
                mFakeView.setBackgroundColor(Color.TRANSPARENT);
                mFakeView.setAlpha(0);
            }
        });

        // Dialog size follows the screen size class: 800×1100 dp on xlarge, 600×850 dp on large,
        // 300×540 dp on normal or smaller.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            mDialog.getWindow().setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    800, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            1100, getResources().getDisplayMetrics()));
        } else if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            mDialog.getWindow().setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    600, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            850, getResources().getDisplayMetrics()));
        } else if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            mDialog.getWindow().setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    300, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            540, getResources().getDisplayMetrics()));
        } else {
            mDialog.getWindow().setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    350, getResources().getDisplayMetrics()),
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                            575, getResources().getDisplayMetrics()));
        }
        mDialog.show();
        // Back resets the dim and returns false, so the dialog's default back handling still
        // closes it.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mFakeView.setBackgroundColor(Color.TRANSPARENT);
                    mFakeView.setAlpha(0);
                    mImgCloseInfoScreen.setAlpha(1);
                }
                return false;
            }
        });
    }

    public void changePlusMinusButtonView() {
        //Magic Card Plus and Minus buttons View Change
        if (getmIndexOfBetValueList() > 0) {
            mDecreaseBetButton.setImageResource(R.drawable.minigame_scratch_card_bet_minus_button_selector);
        } else {
            mDecreaseBetButton.setImageResource(R.drawable.minigame_scratch_card_bet_minus_button_disabled);
        }

        if (mIndexOfBetValueList < mBetValuesListSize) {
            mIncreaseBetButton.setImageResource(R.drawable.minigame_scratch_card_bet_plus_button_selector);
        } else {
            mIncreaseBetButton.setImageResource(R.drawable.minigame_scratch_card_bet_plus_button_disabled);
        }
    }


    @Override
    protected void onStop() {
        // Drops this activity from the network singleton when it leaves the screen.
        Utils.clearReferences(NetworkRequestSingleton.getmInstance(), this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removes every pending runnable posted through mHandler, including popups, finishRound
        // and view removals, so none runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public boolean ismFinishRound() {
        return mFinishRound;
    }

    public void setmFinishRound(boolean mFinishRound) {
        this.mFinishRound = mFinishRound;
    }

    public MagicCardDataModel getmMagicCardDataModel() {
        return mMagicCardDataModel;
    }

    public void setmMagicCardDataModel(MagicCardDataModel mMagicCardDataModel) {
        this.mMagicCardDataModel = mMagicCardDataModel;
    }

    /**
     * If the model's constructor throws JSONException, the trace is printed and the field stays
     * null, yet initializeGameData reads it right after.
     */
    public void setmScratchCardDataModel() {

        try {
            mMagicCardDataModel = new MagicCardDataModel();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getmNumberOfRounds() {
        return mNumberOfRounds;
    }

    public void setmNumberOfRounds(int mNumberOfRounds) {
        this.mNumberOfRounds = mNumberOfRounds;
    }

    /**
     * Copies the round count from the model; initializeGameData calls this overload.
     */
    public void setmNumberOfRounds() {
        this.mNumberOfRounds = getmMagicCardDataModel().getmNumberOfRounds();
    }

    public ArrayList<Integer> getmBetValuesList() {
        return mBetValuesList;
    }

    public void setmBetValuesList(ArrayList<Integer> mBetValuesList) {
        this.mBetValuesList = mBetValuesList;
    }

    /**
     * Takes the stake list straight from the model.
     */
    public void setmBetValuesList() {
        this.mBetValuesList = getmMagicCardDataModel().getmBetValuesList();
    }

    public int getmBetPlaced() {
        return mBetPlaced;
    }

    public void setmBetPlaced(int mBetPlaced) {
        this.mBetPlaced = mBetPlaced;
    }

    public int getmRoundWinnings() {
        return mRoundWinnings;
    }

    public void setmRoundWinnings(int mRoundWinnings) {
        this.mRoundWinnings = mRoundWinnings;
    }

    public int getmGameWinnings() {
        return mGameWinnings;
    }

    public void setmGameWinnings(int mGameWinnings) {
        this.mGameWinnings = mGameWinnings;
    }

    public int getmIndexOfBetValueList() {
        return mIndexOfBetValueList;
    }

    public void setmIndexOfBetValueList(int mIndexOfBetValueList) {
        this.mIndexOfBetValueList = mIndexOfBetValueList;
    }

    public int getmCurrentRound() {
        return mCurrentRound;
    }

    public void setmCurrentRound(int mCurrentRound) {
        this.mCurrentRound = mCurrentRound;
    }

    public int getmNumberOfRoundsLeft() {
        return mNumberOfRoundsLeft;
    }

    public void setmNumberOfRoundsLeft(int mNumberOfRoundsLeft) {
        this.mNumberOfRoundsLeft = mNumberOfRoundsLeft;
    }

    public boolean ismFakeViewBlockTouches() {
        return mFakeViewBlockTouches;
    }

    public void setmFakeViewBlockTouches(boolean mFakeViewBlockTouches) {
        this.mFakeViewBlockTouches = mFakeViewBlockTouches;
    }

    public boolean ismFakePlaceBetViewBlockTouches() {
        return mFakePlaceBetViewBlockTouches;
    }

    public void setmFakePlaceBetViewBlockTouches(boolean mFakePlaceBetViewBlockTouches) {
        this.mFakePlaceBetViewBlockTouches = mFakePlaceBetViewBlockTouches;
    }

    public boolean ismFakeScratchCardViewBlockTouches() {
        return mFakeScratchCardViewBlockTouches;
    }

    public void setmFakeScratchCardViewBlockTouches(boolean mFakeScratchCardViewBlockTouches) {
        this.mFakeScratchCardViewBlockTouches = mFakeScratchCardViewBlockTouches;
    }

    public boolean ismFakeConfirmBetViewBlockTouches() {
        return mFakeConfirmBetViewBlockTouches;
    }

    public void setmFakeConfirmBetViewBlockTouches(boolean mFakeConfirmBetViewBlockTouches) {
        this.mFakeConfirmBetViewBlockTouches = mFakeConfirmBetViewBlockTouches;
    }

    public boolean ismFirstRoundShown() {
        return mFirstRoundShown;
    }

    public void setmFirstRoundShown(boolean mFirstRoundShown) {
        this.mFirstRoundShown = mFirstRoundShown;
    }

    public boolean ismIsRoundStarted() {
        return mIsRoundStarted;
    }

    public void setmIsRoundStarted(boolean mIsRoundStarted) {
        this.mIsRoundStarted = mIsRoundStarted;
    }

    /**
     * Returns the last index of the stake list, not its size.
     */
    public int getmBetValuesListSize() {
        return mBetValuesListSize;
    }

    public void setmBetValuesListSize(int mBetValuesListSize) {
        this.mBetValuesListSize = mBetValuesListSize;
    }

    public AnimationDrawable getmLightAnimationDrawable() {
        return mLightAnimationDrawable;
    }

    public void setmLightAnimationDrawable(AnimationDrawable mLightAnimationDrawable) {
        this.mLightAnimationDrawable = mLightAnimationDrawable;
    }

    public Dialog getmDialog() {
        return mDialog;
    }

    public void setmDialog(Dialog mDialog) {
        this.mDialog = mDialog;
    }

    public Dialog getmRoundWinningsDialog() {
        return mRoundWinningsDialog;
    }

    public void setmRoundWinningsDialog(Dialog mRoundWinningsDialog) {
        this.mRoundWinningsDialog = mRoundWinningsDialog;
    }

    public Handler getmHandler() {
        return mHandler;
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public TextView getmBetPlacedTextView() {
        return mBetPlacedTextView;
    }

    public void setmBetPlacedTextView(TextView mBetPlacedTextView) {
        this.mBetPlacedTextView = mBetPlacedTextView;
    }

    public ImageView getmFakeScratchCardView() {
        return mFakeScratchCardView;
    }

    public void setmFakeScratchCardView(ImageView mFakeScratchCardView) {
        this.mFakeScratchCardView = mFakeScratchCardView;
    }

    public ImageView getmFakeConfirmBetView() {
        return mFakeConfirmBetView;
    }

    public void setmFakeConfirmBetView(ImageView mFakeConfirmBetView) {
        this.mFakeConfirmBetView = mFakeConfirmBetView;
    }

    public ImageView getmFakePlaceBetView() {
        return mFakePlaceBetView;
    }

    public void setmFakePlaceBetView(ImageView mFakePlaceBetView) {
        this.mFakePlaceBetView = mFakePlaceBetView;
    }

    public ImageView getmFakeView() {
        return mFakeView;
    }

    public void setmFakeView(ImageView mFakeView) {
        this.mFakeView = mFakeView;
    }

    public ImageView getmPlaceBetButton() {
        return mPlaceBetButton;
    }

    public void setmPlaceBetButton(ImageView mPlaceBetButton) {
        this.mPlaceBetButton = mPlaceBetButton;
    }

    public ImageView getmPlaceMaxBetButton() {
        return mPlaceMaxBetButton;
    }

    public void setmPlaceMaxBetButton(ImageView mPlaceMaxBetButton) {
        this.mPlaceMaxBetButton = mPlaceMaxBetButton;
    }

    public ImageView getmIncreaseBetButton() {
        return mIncreaseBetButton;
    }

    public void setmIncreaseBetButton(ImageView mIncreaseBetButton) {
        this.mIncreaseBetButton = mIncreaseBetButton;
    }

    public ImageView getmDecreaseBetButton() {
        return mDecreaseBetButton;
    }

    public void setmDecreaseBetButton(ImageView mDecreaseBetButton) {
        this.mDecreaseBetButton = mDecreaseBetButton;
    }

    public TextView getmConfirmBetTextView() {
        return mConfirmBetTextView;
    }

    public void setmConfirmBetTextView(TextView mConfirmBetTextView) {
        this.mConfirmBetTextView = mConfirmBetTextView;
    }

    public ImageView getmConfirmBetButton() {
        return mConfirmBetButton;
    }

    public void setmConfirmBetButton(ImageView mConfirmBetButton) {
        this.mConfirmBetButton = mConfirmBetButton;
    }

    public ImageView getmResetBetButton() {
        return mResetBetButton;
    }

    public void setmResetBetButton(ImageView mResetBetButton) {
        this.mResetBetButton = mResetBetButton;
    }

    public ImageView getmMultiplierImageView() {
        return mMultiplierImageView;
    }

    public void setmMultiplierImageView(ImageView mMultiplierImageView) {
        this.mMultiplierImageView = mMultiplierImageView;
    }

    public ImageView getmFakeScratchCardImageView() {
        return mFakeScratchCardImageView;
    }

    public void setmFakeScratchCardImageView(ImageView mFakeScratchCardImageView) {
        this.mFakeScratchCardImageView = mFakeScratchCardImageView;
    }

    public TextView getmGameWinningsTextView() {
        return mGameWinningsTextView;
    }

    public void setmGameWinningsTextView(TextView mGameWinningsTextView) {
        this.mGameWinningsTextView = mGameWinningsTextView;
    }

    public TextView getmTextRoundNumber() {
        return mTextRoundNumber;
    }

    public void setmTextRoundNumber(TextView mTextRoundNumber) {
        this.mTextRoundNumber = mTextRoundNumber;
    }

    public TextView getmRoundsLeftTextView() {
        return mRoundsLeftTextView;
    }

    public void setmRoundsLeftTextView(TextView mRoundsLeftTextView) {
        this.mRoundsLeftTextView = mRoundsLeftTextView;
    }

    public ImageView getmLightAnimation() {
        return mLightAnimation;
    }

    public void setmLightAnimation(ImageView mLightAnimation) {
        this.mLightAnimation = mLightAnimation;
    }

    public ImageView getmCardHightlighted() {
        return mCardHightlighted;
    }

    public void setmCardHightlighted(ImageView mCardHightlighted) {
        this.mCardHightlighted = mCardHightlighted;
    }

    public ImageView getmDustImageView() {
        return mDustImageView;
    }

    public void setmDustImageView(ImageView mDustImageView) {
        this.mDustImageView = mDustImageView;
    }

    public LinearLayout getmRoundHolderFrame() {
        return mRoundHolderFrame;
    }

    public void setmRoundHolderFrame(LinearLayout mRoundHolderFrame) {
        this.mRoundHolderFrame = mRoundHolderFrame;
    }

    public ScratchableView getmScratchCustomSurfaceView() {
        return mScratchCustomSurfaceView;
    }

    public void setmScratchCustomSurfaceView(ScratchableView mScratchCustomSurfaceView) {
        this.mScratchCustomSurfaceView = mScratchCustomSurfaceView;
    }

    /**
     * Returns the display cached in initializeGameData, which is null before that method runs.
     */
    @Override
    public Display getDisplay() {
        return display;
    }

    public void setDisplay(Display display) {
        this.display = display;
    }

    public Point getSize() {
        return size;
    }

    public void setSize(Point size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getmChipsBetPlacedAndWon() {
        return mChipsBetPlacedAndWon;
    }

    public void setmChipsBetPlacedAndWon(int mChipsBetPlacedAndWon) {
        this.mChipsBetPlacedAndWon = mChipsBetPlacedAndWon;
    }

    public long getmTotalChipsUserHas() {
        return mTotalChipsUserHas;
    }

    public void setmTotalChipsUserHas(long mTotalChipsUserHas) {
        this.mTotalChipsUserHas = mTotalChipsUserHas;
    }
}
