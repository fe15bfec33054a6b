/*
 * Runs one timed video poker session on a single screen. A bet is picked from the data model's
 * list of bet values. A deal asks the hand generator for five cards aimed at a randomly weighted
 * target result. Card views call back through the delegate methods to hold cards, and a draw
 * replaces each unheld card from the hand's spare cards. A chain of delayed handler posts then
 * scores the hand and animates the reset. The net chip change is kept in mBetPlacedAndWon and
 * handed to the main interface when a dialog opens. When the timer expires or the player quits,
 * finishGame returns the totals through a result intent and sends task broadcasts.
 */
package com.zenrarel.SlotMachine.videopoker;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.NumberToStringConvertor;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.newjsonmanager.TimerFinishedInterface;
import com.zenrarel.SlotMachine.util.views.CustomMultiplayerAdvWidget;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.zenrarel.SlotMachine.util.views.TimerTextView;
import com.zenrarel.SlotMachine.videopoker.VideoPokerHandEvaluator.VIDEO_POKER_RESULT;
import com.zenrarel.SlotMachine.videopoker.card.Card;
import com.zenrarel.SlotMachine.videopoker.card.CardView;
import com.zenrarel.SlotMachine.videopoker.card.CardViewDelegate;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Video poker game screen that also acts as the CardViewDelegate for its five card fragments. Card
 * taps report back through cardViewTapped, and the fragments ask shouldHoldCard before toggling a
 * hold.
 */
public class VideoPokerGameActivity extends BaseActivity implements CardViewDelegate {

    private TextView mHintTextView;
    private TimerTextView mTimerTextView;
    private TextView mVideoPokerWinningsTextView;
    private Button mTotalChipsButton;
    private Button mDealAndDrawButton;
    private TextView mBetValuetextView;
    private ImageView mBetButton;
    private Button mMaxBetButton;

    /**
     * Screen height in pixels. Card slide and lift offsets are fractions of it: 0.5 when a card is
     * swapped out and 0.05 when a winning card is raised.
     */
    private int mScreenHeight;
    private RelativeLayout mMainRelativeLayout;
    private RelativeLayout mVideoPokerBottomRelativeLayout;
    private RelativeLayout mWinningRelativeLayout;
    private ImageView mBackgroundImageView;
    private ImageView mBottomBackgroundImageView;
    private ImageView mTitleImageView;
    private ImageView mWinningResultTypeImageView;
    private TextView mWinningChipsWontextView;
    private ListView mPayoutListView;
    private Dialog mQuitMiniGameDialog;
    private AnimatorSet mStartGameScaleAnimSet;

    /**
     * Index into mVideoPokerPayoutArrayList that selects the current bet. The bet button cycles it
     * and max bet jumps to the last entry. The payout on a draw reads it again, so it must not
     * change while a round is open.
     */
    private int mBetArrayListIndex;
    /**
     * Sum of all payouts in this session. Bets are not subtracted here. It is clamped at zero
     * after each draw and compared with the task thresholds in finishGame.
     */
    private int mWinnings;
    /**
     * Net chip change not yet handed to the main interface. Each bet subtracts from it and each
     * payout adds to it. Example: a bet of 500 followed by a payout of 1500 leaves +1000. It is
     * passed to setTotalChips and zeroed before the boosts or out-of-chips dialog opens, and
     * finishGame reports it as chipsWonOrLost.
     */
    private int mBetPlacedAndWon;
    /**
     * Local chip balance shown on the chips button. It is checked against the current bet before
     * every deal and updated immediately on each bet and payout.
     */
    private long mTotalChipsUserhas;

    /**
     * Which game variant runs. It is read from the main interface in onCreate and decides the
     * generator, the evaluator type, the artwork, the valid result list and the task broadcasts.
     */
    private MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker mVideoPokerType;
    private VideoPokerPayTableListViewAdapter mVideoPokerPayTableListViewAdapter;
    private VideoPokerHandGenerator videoPokerHandGenerator;
    /**
     * Hand from the last deal. Its dealt cards fill the screen, and its optionalDrawnCards replace
     * unheld cards on draw. On the next deal it is returned to the generator.
     */
    private VideoPokerHand videoPokerCurrentHand;

    private VideoPokerDataModel mVideoPokerDataModel;
    private VideoPokerGetUIInfo mVideoPokerGetUIInfo;
    /**
     * Bet values in ascending selection order; the index mBetArrayListIndex points into this list.
     * It must hold at least one entry, because the first one is read during setup.
     */
    private ArrayList<Integer> mVideoPokerPayoutArrayList;
    private ArrayList<VideoPokerPayTableItem> mVideoPokerPayTableItemsArrayList;
    /**
     * Maps a result's toString name to its pay multiplier. Results with no entry pay zero on a
     * draw.
     */
    private HashMap<String, Integer> mVideoPokerPayTableItemHashMap;
    /**
     * Valid results per variant. Their order also fixes the order of the weights built in
     * generateRandomPayout, so a picked index maps back to the result at the same position.
     */
    private HashMap<MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker, ArrayList<VideoPokerHandEvaluator.VIDEO_POKER_RESULT>> mVideoPokerValidPayoutsHashMap = new HashMap<>();

    private ArrayList<CardView> mCardViews;
    private ArrayList<RelativeLayout> mCardRelativeLayouts;
    /**
     * The five cards currently on screen, index-aligned with mCardViews and mCardRelativeLayouts.
     * The draw replaces entries in place, so evaluation sees the final hand.
     */
    private ArrayList<Card> mCardsDrawnInCurrentRound;
    /**
     * Held cards keyed by card position 0 to 4, so holding the same card twice leaves one entry.
     * Any position absent from the map is replaced on draw.
     */
    private HashMap<Integer, Card> mCardsHeldInCurrentRoundMap;
    /**
     * Decides what the deal/draw button does next. shouldHoldCard also reads it, so holds are
     * possible only between a deal and its draw.
     */
    private DEAL_CUM_DRAW_BUTTON_MODES mDealCumDrawButtonMode = DEAL_CUM_DRAW_BUTTON_MODES.DEAL_MODE;
    /**
     * Set while a deal or draw animation sequence runs. Button taps are ignored while it is true.
     * It is cleared 800 ms after a deal, and at the end of the draw's delayed chain.
     */
    private boolean mIsCardsFlipping;
    /**
     * Main-thread handler that schedules every timed step of a round. Delays are measured from the
     * button tap.
     */
    private Handler handler;
    private boolean isHalloween;

    private enum DEAL_CUM_DRAW_BUTTON_MODES
    {
        DEAL_MODE, DRAW_MODE
    }

    /**
     * Set by finishGame so onStop can tell a normal finish from the screen being left while a
     * tournament runs.
     */
    private boolean isGameFinishing = false;

    //Variable for double click events
    private long mLastClickedTime = 0;
    /**
     * Time of the last accepted info-button tap, used for a 1000 ms double-tap guard.
     */
    private long mLastClickedTime_InfoButton = 0;
    /**
     * Result flags set by the draw scoring when the matching hand pays. They are never cleared
     * during the session and are read only in finishGame to pick task broadcasts.
     */
    private boolean didHitFlush;
    private boolean didHitFourOfAKind;
    private boolean didHitJacksOrBetter;
    private boolean didHit4Wilds;
    private boolean didHitStraightFlush;
    private boolean didHitRoyalFlush;
    /**
     * False while a boosts, out-of-chips, quit or info dialog is up. onResume checks it so that
     * returning to the screen does not restart the timer under an open dialog.
     */
    private boolean isGameActive = true;

    CustomMultiplayerAdvWidget mCustomMultiplayerAdvWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so the no-title and
        // fullscreen flags come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_poker_game);
        // Register this activity as the current activity instance
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);

        // Read before setmVideoPokerGetUIInfo, which copies this flag into the UI info object.
        isHalloween = UserProfile.isHalloweenUpdateActive();

        /************
         * Get the height of the screen ********/
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mScreenHeight = metrics.heightPixels;

        mIsCardsFlipping = false;
        mBetArrayListIndex = 0;
        mWinnings = 0;
        mBetPlacedAndWon = 0;
        handler = new Handler();

        // Balance and variant come from the main interface. The variant must be known before the
        // data model and UI info are built, because both copy it.
        mTotalChipsUserhas = MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getTotalChips();
        mVideoPokerType = MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getVideoPokerItem();
        setmVideoPokerDataModel();
        setmVideoPokerGetUIInfo();
        mVideoPokerPayoutArrayList = new ArrayList<>();
        // Replaces the empty list created on the previous line with the data model's bet list.
        mVideoPokerPayoutArrayList = getmVideoPokerDataModel().getmVideoPokerPayoutArrayList();

        /****************
         * Update Initial views ********/
        initializeView();
        updateInitialViews();
        updateListenersForView();

        /******************
         * Update pay table list view ********/
        mVideoPokerPayTableItemsArrayList = getmVideoPokerDataModel().getmVideoPokerPayTableItemsArrayList();

        // The adapter gets the current bet so the pay table can show amounts for that bet. The bet
        // and max bet buttons push later bet changes into it.
        mVideoPokerPayTableListViewAdapter = new VideoPokerPayTableListViewAdapter(this, mVideoPokerPayTableItemsArrayList, mVideoPokerPayoutArrayList.get(mBetArrayListIndex));
        mPayoutListView.setAdapter(mVideoPokerPayTableListViewAdapter);
        /******************
         * Start the timer ********/
        mTimerTextView.startTimer(TimerTextView.NumberOfFields.MINUTES, getmVideoPokerDataModel().getmNumberOfSeconds());
        mVideoPokerPayTableItemHashMap = getmVideoPokerDataModel().getmVideoPokerPayTableItemHashMap();

        /****** set the listener when the timer has finished ************/

        mTimerTextView.setmTimerFinishedListener(new TimerFinishedInterface() {

            @Override
            public void onTick(long timeInMilliSeconds) {

            }

            @Override
            public void onFinished() {
                // Time-up banner animation. It grows from 0 to 1.1 in 400 ms and settles to 1.0 by
                // 500 ms. At 1500 ms it pops back to 1.1, and it shrinks to 0.1 by about 1800 ms
                // horizontally and 1900 ms vertically. The game ends 200 ms after the last part of
                // this animation finishes.
                final CustomTextView mTimeUpTextView = (CustomTextView) findViewById(R.id.TimeUpTextView);

                mTimeUpTextView.setVisibility(View.VISIBLE);
                mTimeUpTextView.setText(VideoPokerGameActivity.this.getResources().getString(R.string.turkey_rush_time_up_text));

                ObjectAnimator scaleXAscend = ObjectAnimator.ofFloat(mTimeUpTextView, "scaleX", 0.0f, 1.1f);
                scaleXAscend.setDuration(400);
                scaleXAscend.setInterpolator(new LinearInterpolator());
                ObjectAnimator scaleYAscend = ObjectAnimator.ofFloat(mTimeUpTextView, "scaleY", 0.0f, 1.1f);
                scaleYAscend.setDuration(400);
                scaleYAscend.setInterpolator(new LinearInterpolator());


                ObjectAnimator scaleXDecend = ObjectAnimator.ofFloat(mTimeUpTextView, "scaleX", 1.1f, 1.0f);
                scaleXDecend.setDuration(100);
                scaleXDecend.setStartDelay(400);
                scaleXDecend.setInterpolator(new LinearInterpolator());
                ObjectAnimator scaleYDecend = ObjectAnimator.ofFloat(mTimeUpTextView, "scaleY", 1.1f, 1.0f);
                scaleYDecend.setDuration(100);
                scaleYDecend.setStartDelay(400);
                scaleYDecend.setInterpolator(new LinearInterpolator());

                ObjectAnimator scaleXAcend2 = ObjectAnimator.ofFloat(mTimeUpTextView, "scaleX", 1.0f, 1.1f);
                scaleXAcend2.setDuration(100);
                scaleXAcend2.setStartDelay(1500);
                scaleXAcend2.setInterpolator(new LinearInterpolator());
                ObjectAnimator scaleYAcend2 = ObjectAnimator.ofFloat(mTimeUpTextView, "scaleY", 1.0f, 1.1f);
                scaleYAcend2.setDuration(100);
                scaleYAcend2.setStartDelay(1500);
                scaleYAcend2.setInterpolator(new LinearInterpolator());


                ObjectAnimator scaleXGone = ObjectAnimator.ofFloat(mTimeUpTextView, "scaleX", 1.1f, 0.1f);
                scaleXGone.setDuration(300);
                scaleXGone.setStartDelay(1500);
                scaleXGone.setInterpolator(new LinearInterpolator());
                ObjectAnimator scaleYGone = ObjectAnimator.ofFloat(mTimeUpTextView, "scaleY", 1.1f, 0.1f);
                scaleYGone.setDuration(300);
                scaleYGone.setStartDelay(1600);
                scaleYGone.setInterpolator(new LinearInterpolator());

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleXAscend, scaleYAscend, scaleXDecend, scaleYDecend, scaleXAcend2, scaleYAcend2,
                        scaleXGone, scaleYGone);
                // The listener sits on the vertical shrink because it starts at 1600 ms and runs
                // 300 ms, so it finishes last at 1900 ms. The banner is therefore cleared only
                // after the whole set has played.
                scaleYGone.addListener(new Animator.AnimatorListener() {


                    @Override
                    public void onAnimationStart(Animator arg0) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator arg0) {

                    }

                    @Override
                    public void onAnimationEnd(Animator arg0) {
                        mTimeUpTextView.setText("");
                        // The banner text is cleared first, and finishGame runs 200 ms later,
                        // closing the screen with the result intent.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finishGame();
                            }
                        }, 200);
                    }

                    @Override
                    public void onAnimationCancel(Animator arg0) {

                    }
                });

                animatorSet.start();

            }
        });

        // Selects the generator's wild setting and the evaluator's rules for the variant. Deuces
        // wild treats TWO as wild. Any other variant gets the jacks-or-better generator, but this
        // switch leaves the evaluator type unchanged for it.
        switch (mVideoPokerType) {
            case JACKS_OR_BETTER:
                videoPokerHandGenerator = new VideoPokerHandGenerator(0, false, Card.RANK.JOKER_RANK);
                VideoPokerHandEvaluator.getInstance().setVideoPokerType(VideoPokerHandEvaluator.VIDEO_POKER_TYPE.JACKS_OR_BETTER);
                break;

            case DEUCES_WILD:
                videoPokerHandGenerator = new VideoPokerHandGenerator(0, true, Card.RANK.TWO);
                VideoPokerHandEvaluator.getInstance().setVideoPokerType(VideoPokerHandEvaluator.VIDEO_POKER_TYPE.DEUCES_WILD);
                break;

            default:
                videoPokerHandGenerator = new VideoPokerHandGenerator(0, false, Card.RANK.JOKER_RANK);
        }

        /* Generate valid payouts hashmap as per Video Poker type*/

        generateValidPayoutsHashmap();
        // Creates the held-cards map that cardViewTapped and the draw flow use.
        setupGame();

    }

    /**
     * Caches the layout's views in fields. It needs setContentView to have run, and every later
     * view access depends on it.
     */
    public void initializeView() {
        mMainRelativeLayout = (RelativeLayout) this.findViewById(R.id.activity_video_poker_main_relative_layout);
        mBackgroundImageView = (ImageView) this.findViewById(R.id.video_poker_bg_image_view);
        mBottomBackgroundImageView = (ImageView) this.findViewById(R.id.video_poker_bottom_bg_image_view);
        mTitleImageView = (ImageView) this.findViewById(R.id.video_poker_title_image_view);
        mPayoutListView = (ListView) this.findViewById(R.id.video_poker_payout_list_view);
        mHintTextView = (TextView) this.findViewById(R.id.video_poker_hint_text_view);
        mTimerTextView = (TimerTextView) this.findViewById(R.id.video_poker_timer_text_view);

        mVideoPokerWinningsTextView = (TextView) this.findViewById(R.id.video_poker_winnings_text_view);
        mTotalChipsButton = (Button) this.findViewById(R.id.video_poker_total_chips_button);

        mDealAndDrawButton = (Button) this.findViewById(R.id.video_poker_deal_and_draw_button);
        mBetValuetextView = (TextView) this.findViewById(R.id.video_poker_bet_value_text_view);
        mBetButton = (ImageView) this.findViewById(R.id.video_poker_bet_button);
        mMaxBetButton = (Button) this.findViewById(R.id.video_poker_max_bet_button);

        mWinningRelativeLayout = (RelativeLayout) this.findViewById(R.id.video_poker_winning_relative_layout);
        mVideoPokerBottomRelativeLayout = (RelativeLayout) this.findViewById(R.id.video_poker_bottom_relative_layout);
        mWinningResultTypeImageView = (ImageView) this.findViewById(R.id.video_poker_type_of_result_image_view);
        mWinningChipsWontextView = (TextView) this.findViewById(R.id.video_poker_chips_won_text_view);
    }

    /**
     * Applies the variant's artwork from the UI info object. The holiday flag then swaps the four
     * button backgrounds. It also shows the starting hint, a zero win, the balance and the first
     * bet value.
     */
    public void updateInitialViews() {
        mBackgroundImageView.setImageResource(getmVideoPokerGetUIInfo().getmBackgroundImageId());
        mBottomBackgroundImageView.setImageResource(getmVideoPokerGetUIInfo().getmBottomBackgroundImageId());
        mTitleImageView.setImageResource(getmVideoPokerGetUIInfo().getmTitleIconImageId());

        mVideoPokerBottomRelativeLayout.setBackgroundResource(getmVideoPokerGetUIInfo().getmBottomRelativeLayoutBackgroundImageId());

        ((ImageView) this.findViewById(R.id.video_poker_clock_icon)).setBackgroundResource(getmVideoPokerGetUIInfo().getmClockIconImage());
        ((ImageView) this.findViewById(R.id.video_poker_info_button)).setImageResource(getmVideoPokerGetUIInfo().getmInfoButtonImage());

        ((ImageView) this.findViewById(R.id.video_poker_winning_strip)).setBackgroundResource(getmVideoPokerGetUIInfo().getmWinningStripImage());
        ((ImageView) this.findViewById(R.id.video_poker_winning_holder_1)).setBackgroundResource(getmVideoPokerGetUIInfo().getmWinningHolderImage());
        ((ImageView) this.findViewById(R.id.video_poker_winning_holder_2)).setBackgroundResource(getmVideoPokerGetUIInfo().getmWinningHolderImage());
        if (isHalloween){
            mTotalChipsButton.setBackgroundResource(R.drawable.minigame_video_poker_chips_holder_h);
            mBetButton.setBackgroundResource(R.drawable.minigame_video_poker_bet_button_h);
            mMaxBetButton.setBackgroundResource(R.drawable.minigame_video_poker_max_bet_button_h);
            mDealAndDrawButton.setBackgroundResource(R.drawable.minigame_video_poker_draw_button_h);
        }


        mHintTextView.setText("TAP DEAL TO PLAY!");
        mVideoPokerWinningsTextView.setText("0");
        mTotalChipsButton.setText(NumberToStringConvertor.convert("" + mTotalChipsUserhas, 1,2));

        mBetValuetextView.setText(NumberToStringConvertor.convert("" + String.valueOf(mVideoPokerPayoutArrayList.get(mBetArrayListIndex)), 1,2));

    }

    /**
     * Attaches the bet, max bet and chips listeners. A deal removes all three so the bet stays
     * fixed for the round, and the end of each draw calls this again to restore them.
     */
    public void updateListenersForView() {
        mBetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Bet cycles upward and wraps. Example: with bets [100, 500, 1000] at index 2, a
                // tap moves to index 0 and shows 100.
                if (mBetArrayListIndex == mVideoPokerPayoutArrayList.size() - 1) {
                    mBetArrayListIndex = 0;
                } else {
                    mBetArrayListIndex++;
                }

                mBetValuetextView.setText(NumberToStringConvertor.convert("" + String.valueOf(mVideoPokerPayoutArrayList.get(mBetArrayListIndex)), 1, 2));
                // Passing the new bet to the pay table adapter and notifying it redraws the row
                // amounts for that bet.
                mVideoPokerPayTableListViewAdapter.setmCurrentBetValue(mVideoPokerPayoutArrayList.get(mBetArrayListIndex));
                mVideoPokerPayTableListViewAdapter.notifyDataSetChanged();
            }
        });

        mMaxBetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Max bet always selects the last entry in the bet list rather than cycling.
                mBetArrayListIndex = mVideoPokerPayoutArrayList.size() - 1;

                mBetValuetextView.setText(NumberToStringConvertor.convert("" + String.valueOf(mVideoPokerPayoutArrayList.get(mBetArrayListIndex)), 1, 2));

                mVideoPokerPayTableListViewAdapter.setmCurrentBetValue(mVideoPokerPayoutArrayList.get(mBetArrayListIndex));
                mVideoPokerPayTableListViewAdapter.notifyDataSetChanged();
            }
        });

        mTotalChipsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // The chips button opens the boosts dialog. It is live only between rounds,
                // because a deal removes this listener.
                openPowerUpsDialog();
            }

        });

    }

    /**
     * Hands the unsynced chip change to the main interface and zeroes it, so the same amount is
     * not passed twice. The timer is paused while the dialog is up, and on dismiss the chips label
     * is redrawn from the main interface's total.
     */
    public void openPowerUpsDialog() {
        MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().setTotalChips(getmBetPlacedAndWon() );
        setmBetPlacedAndWon(0);
        Dialog mPowerUpDialog = DialogManager.getInstance().getPowerupsDialog(this, "Boosts");
        mPowerUpDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
                isGameActive = true;
                DialogManager.getInstance().dismissDialog();
                mTimerTextView.resumeTimer();
                updateTotalChipsView();
            }
        });

        isGameActive = false;
        mTimerTextView.pauseTimer();
        mPowerUpDialog.show();
    }

    /**
     * Runs on first start and on every return to the screen. The timer resumes only when no dialog
     * has marked the game inactive.
     */
    @Override
    protected void onResume() {
        // Register this activity as the current activity instance
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);

        if (mTimerTextView != null && isGameActive == true) {
            mTimerTextView.resumeTimer();
        }

        // Card views are collected once from their fragments, in on-screen order 1 to 5. That
        // order is the index used by every card list and the held map.
        if (mCardViews == null) {
            mCardViews = new ArrayList<CardView>();
            mCardViews.add(((CardView) getFragmentManager().findFragmentById(R.id.cardView1)));
            mCardViews.add(((CardView) getFragmentManager().findFragmentById(R.id.cardView2)));
            mCardViews.add(((CardView) getFragmentManager().findFragmentById(R.id.cardView3)));
            mCardViews.add(((CardView) getFragmentManager().findFragmentById(R.id.cardView4)));
            mCardViews.add(((CardView) getFragmentManager().findFragmentById(R.id.cardView5)));


            for (CardView cardView : mCardViews) {
                // Routes taps from each card to cardViewTapped and hold checks to shouldHoldCard.
                // For deuces wild, each card also marks TWO as its wild rank.
                cardView.cardViewDelegate = this;
                switch (mVideoPokerType) {
                    case DEUCES_WILD:
                        cardView.jokerRank = Card.RANK.TWO;
                        break;
                }
            }
        }

        if(isHalloween){
            for (CardView cardView : mCardViews) {
                // Holiday builds show a different card back on every resume.
                cardView.setCardBackImage(ContextCompat.getDrawable(this,R.drawable.halloween_card_back));
            }
        }

        // Containers that are animated during a draw, index-aligned with mCardViews. They are
        // rebuilt from the layout on each resume.
        mCardRelativeLayouts = new ArrayList<RelativeLayout>();
        mCardRelativeLayouts.add((RelativeLayout) findViewById(R.id.card_view_1_relative_layout));
        mCardRelativeLayouts.add((RelativeLayout) findViewById(R.id.card_view_2_relative_layout));
        mCardRelativeLayouts.add((RelativeLayout) findViewById(R.id.card_view_3_relative_layout));
        mCardRelativeLayouts.add((RelativeLayout) findViewById(R.id.card_view_4_relative_layout));
        mCardRelativeLayouts.add((RelativeLayout) findViewById(R.id.card_view_5_relative_layout));
        // Play Games popups are attached only for the Play Store build, and only when the shared
        // API client exists and is connected.
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            if (ConfigSingleton.getInstance().getmGoogleApiClient() != null && ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {
                Games.setViewForPopups(ConfigSingleton.getInstance().getmGoogleApiClient(), findViewById(R.id.gps_popup));
            }
        }

        super.onResume();
    }

    @Override
    protected void onStop() {
        // Leaving the screen mid-tournament without going through finishGame shows a
        // tournament-ended toast. A normal finish sets isGameFinishing first, so the toast is
        // skipped.
        if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning() && !isGameFinishing) {
            Toast.makeText(this, "Tournament Ended", Toast.LENGTH_LONG).show();
        }
        Utils.clearReferences(NetworkRequestSingleton.getmInstance(), this);
        super.onStop();

    }

    /**
     * Only allocates the held-cards map; each deal empties it through startNewRound.
     */
    public void setupGame() {
        mCardsHeldInCurrentRoundMap = new HashMap<>();
    }

    /**
     * Like the boosts dialog, it pushes and zeroes the net chip change and pauses the timer. On
     * dismiss it also reloads the local balance from the main interface, so chips gained in the
     * dialog can cover the next bet.
     */
    public void openOutOfChipsDialog() {
        Dialog dialog = MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().openOutOfChipsDialog(this);
        MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().setTotalChips(getmBetPlacedAndWon() );
        setmBetPlacedAndWon(0);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                isGameActive = true;
                DialogManager.getInstance().dismissDialog();
                mTotalChipsUserhas = MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getTotalChips();
                mTimerTextView.resumeTimer();
                updateTotalChipsView();
            }
        });

        isGameActive = false;
        mTimerTextView.pauseTimer();
        dialog.show();
    }

    /**
     * Runs the deal/draw button. In deal mode it takes the bet and shows a new hand. In draw mode
     * it replaces unheld cards and scores the hand. It then runs a timed chain that pays out,
     * resets the highlights, closes the cards and re-enables the controls.
     */
    @SuppressWarnings("unchecked")
    public void dealAndCumDrawButtonClicked(View view) {

        // Prevent multiple clicks of deal button
        if (SystemClock.elapsedRealtime() - mLastClickedTime < 800) {
            return;
        }
        mLastClickedTime = SystemClock.elapsedRealtime();

        // Prevent deal flow from executing if cards are flipping
        if (!mIsCardsFlipping) {
            // Cards are currently not flipping, this triggers cards to flip (as well as some other events)
            mIsCardsFlipping = true;
            CustomAudioManager.getInstance().playSoundClip(R.raw.card_flip_sound);
            // Check if the dealAndDraw button is in deal mode
            if (mDealCumDrawButtonMode == DEAL_CUM_DRAW_BUTTON_MODES.DEAL_MODE) {
                // dealAndDraw Button is in deal mode so do deal flow
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                // Reset the winnings text view on every deal
                mVideoPokerWinningsTextView.setText("0");

                // Check if the player has sufficient chips
                if (mTotalChipsUserhas < mVideoPokerPayoutArrayList.get(mBetArrayListIndex)) {

                    // player doesn't have enough chips, reset the mIsCardsFlipping bool and show out of chips dialog
                    mIsCardsFlipping = false;
                    openOutOfChipsDialog();
                } else {
                    mHintTextView.setText("TAP A CARD TO HOLD");


                    // The bet is taken from both the unsynced change and the local balance before
                    // any card shows. Example: change 0 and bet 500 becomes -500.
                    setmBetPlacedAndWon(getmBetPlacedAndWon() - mVideoPokerPayoutArrayList.get(mBetArrayListIndex));
                    setmTotalChipsUserhas(getmTotalChipsUserhas() - mVideoPokerPayoutArrayList.get(mBetArrayListIndex));
                    updateTotalChipsTextViewAfterEveryDraw();

                    mTotalChipsButton.setBackgroundResource(R.drawable.minigame_video_poker_chips_holder_disabled);
                    // Removing these listeners locks the bet and chips buttons for the round. The
                    // draw scoring reads mBetArrayListIndex, so a changed bet would alter the
                    // payout.
                    mTotalChipsButton.setOnClickListener(null);

                    mBetButton.setBackgroundResource(R.drawable.minigame_video_poker_bet_button_disabled);
                    mBetButton.setOnClickListener(null);

                    mMaxBetButton.setBackgroundResource(R.drawable.minigame_video_poker_max_bet_button_disabled);
                    mMaxBetButton.setOnClickListener(null);

                    mDealAndDrawButton.setBackgroundResource(R.drawable.minigame_video_poker_draw_button_disabled);
                    if (isHalloween){
                        mTotalChipsButton.setBackgroundResource(R.drawable.minigame_video_poker_chips_holder_disabled_h);
                        mTotalChipsButton.setOnClickListener(null);

                        mBetButton.setBackgroundResource(R.drawable.minigame_video_poker_bet_button_h);
                        mBetButton.setOnClickListener(null);

                        mMaxBetButton.setBackgroundResource(R.drawable.minigame_video_poker_max_bet_button_disabled_h);
                        mMaxBetButton.setOnClickListener(null);

                        mDealAndDrawButton.setBackgroundResource(R.drawable.minigame_video_poker_draw_button_disabled_h);
                    }
                    // Switching to draw mode here makes shouldHoldCard return true, so card taps
                    // start to register holds.
                    mDealCumDrawButtonMode = DEAL_CUM_DRAW_BUTTON_MODES.DRAW_MODE;
                    mDealAndDrawButton.setText(R.string.videoPoker_Draw_Text);

                    // Re-enables any cards dimmed after the last draw and empties the held map
                    // before the new cards appear.
                    startNewRound();
                    // Add cards from previous hand to be reused in future hands
                    if (videoPokerCurrentHand != null) {
                        // The previous hand's cards go back to the generator before a new hand is
                        // built.
                        videoPokerHandGenerator.addCardsFromPreviousHand(videoPokerCurrentHand);

                    }
                    // Deal new cards
                    videoPokerCurrentHand = videoPokerHandGenerator.generateVideoPokerHandForPayout(generateRandomPayout());
                    mCardsDrawnInCurrentRound = new ArrayList<Card>(videoPokerCurrentHand.dealtCards);
                    for (int i = 0; i < mCardsDrawnInCurrentRound.size(); i++) {
                        CardView cardView = mCardViews.get(i);
                        cardView.setupCardViewWithCard(mCardsDrawnInCurrentRound.get(i));
                        cardView.openCard();
                    }
                    // Reset mIsCardsFlipping after the max animation duration for cardView is done
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDealAndDrawButton.setBackgroundResource(R.drawable.minigame_video_poker_draw_button);
                            if (isHalloween){
                                mDealAndDrawButton.setBackgroundResource(R.drawable.minigame_video_poker_draw_button_h);
                            }
                            mDealAndDrawButton.setText(R.string.videoPoker_Draw_Text);
                            mIsCardsFlipping = false;

                        }
                    }, 800);

                }

            } else {
                /*
                  * dealAndDraw Button is in draw mode, do the draw flow
                  * Put cards in cumDraw list for evaluation and return and replace those cards on screen
                  * */
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                // The mode returns to deal at once, but mIsCardsFlipping stays true until the last
                // delayed step. A new deal is therefore blocked for the whole scoring sequence.
                mDealAndDrawButton.setText(R.string.videoPoker_Deal_Text);
                mDealAndDrawButton.setBackgroundResource(R.drawable.minigame_video_poker_draw_button_disabled);
                if(isHalloween){
                    mDealAndDrawButton.setBackgroundResource(R.drawable.minigame_video_poker_draw_button_disabled_h);
                }
                mDealCumDrawButtonMode = DEAL_CUM_DRAW_BUTTON_MODES.DEAL_MODE;

                // Initialize list of cards to be put in return pile
                ArrayList<Card> cardsToBeReturned = new ArrayList<Card>();
                // Get cards that can be drawn
                ArrayList<Card> cardsToDealInCumDraw = (ArrayList<Card>) videoPokerCurrentHand.optionalDrawnCards;
                // Index variable for optional drawn cards
                int cumDrawCardIndex = 0;

                // For all the currently drawn cards, if card is not being held, put it in return pile and deal a new card in place of it
                for (int i = 0; i < mCardsDrawnInCurrentRound.size(); i++) {
                    final CardView cardView = mCardViews.get(i);
                    // A position not in the held map is treated as discarded.
                    if (!mCardsHeldInCurrentRoundMap.containsKey(i)) {
                        // Card is not being held, put in return pile
                        cardsToBeReturned.add(mCardsDrawnInCurrentRound.get(i));

                        // Slide the card down and back up

                        AnimatorSet set = new AnimatorSet();

                        // Slides the card container down by half the screen height in 300 ms, then
                        // back to its resting offset of zero.
                        ObjectAnimator mAnimatorTranslateCardHideSet = ObjectAnimator.ofFloat(mCardRelativeLayouts.get(i), "translationY", (float) mScreenHeight * 0.5f);
                        mAnimatorTranslateCardHideSet.setDuration(300);
                        mAnimatorTranslateCardHideSet.setInterpolator(new LinearInterpolator());
                        ObjectAnimator mAnimatorTranslateCardShowSet = ObjectAnimator.ofFloat(mCardRelativeLayouts.get(i), "translationY", -((float) mScreenHeight * 0.0f));
                        mAnimatorTranslateCardShowSet.setDuration(300);
                        mAnimatorTranslateCardShowSet.setStartDelay(300);
                        mAnimatorTranslateCardShowSet.setInterpolator(new LinearInterpolator());

                        set.playSequentially(mAnimatorTranslateCardHideSet, mAnimatorTranslateCardShowSet);
                        set.start();

                        // deal a card out of the optionally dealt cards list
                        Card nextCard = cardsToDealInCumDraw.get(cumDrawCardIndex);
                        cumDrawCardIndex++;

                        // update the current hand with the newly dealt card in place of the returned card at the appropriate index location
                        mCardsDrawnInCurrentRound.set(i, nextCard);

                        final int finalI = i;
                        // The face is swapped 500 ms in, after the 300 ms slide down, so the new
                        // card is set while the old one is off its spot.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                cardView.setupCardViewWithCard(mCardsDrawnInCurrentRound.get(finalI));
                            }
                        }, 500);

                    } else {

                        // Turn off the held value variable for held cards
                        cardView.holdCardBasedOnIsHeldIdentifier(false);
                    }
                }

                // Evaluate current hand for any winning combination
                final HashMap<String, Object> resultMap = VideoPokerHandEvaluator.getInstance().evaluateHand(mCardsDrawnInCurrentRound);
                final VideoPokerHandEvaluator.VIDEO_POKER_RESULT result = (VideoPokerHandEvaluator.VIDEO_POKER_RESULT) resultMap.get("result");

                // Delays from the tap. The result shows at 1300 ms. Highlights reset at 1300 ms,
                // or 2800 ms on a win. Cards close 500 ms after that and the controls return 700
                // ms later. Example for a win: 1300, 2800, 3300, 4000 ms.
                long timeToWaitBeforeClosingCards = 0;
                long additionalTimeToWait = 1300;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Change video poker type in Hand Evaluator as per your video poker type
                        VideoPokerHandEvaluator.getInstance().setVideoPokerType(mVideoPokerDataModel.getmVideoPokerType());
                        // Fetch high lighted indices hashset from result map

                        HashSet<Integer> indicesToBeHighlighted = (HashSet<Integer>) resultMap.get("indicesToBeHighlighted");

                        // Dimmed out cards that do not belong in highlighted set
                        for (int i = 0; i < mCardViews.size(); i++) {
                            CardView cardView = mCardViews.get(i);

                            // Cards outside the winning set are dimmed. With no combination the
                            // set can hold no positions, so all five dim.
                            if (!indicesToBeHighlighted.contains(i)) {
                                cardView.enableCardBasedOnIsEnabledIdentifier(false);
                            }
                        }

                        // Finds the pay table row whose name equals the result's name, marks it
                        // selected and scrolls the list to it. Only the first match is used.
                        for (int i = 0; i <= mVideoPokerPayTableItemsArrayList.size() - 1; i++) {

                            if (mVideoPokerPayTableItemsArrayList.get(i).getmVideoPokerResultName().equals(result.toString())) {
                                mVideoPokerPayTableItemsArrayList.get(i).setmVideoPokerItemIsSelected(true);
                                mVideoPokerPayTableListViewAdapter.notifyDataSetChanged();
                                mPayoutListView.setSelection(i);
                                break;
                            }

                        }
                        // High light cards
                        for (int highlightedCardIndex : indicesToBeHighlighted) {


                            // Winning cards are raised by 5% of screen height over 200 ms. The
                            // reset step lowers them to zero.
                            ObjectAnimator mAnimatorTranslateCardsSet = ObjectAnimator.ofFloat(mCardRelativeLayouts.get(highlightedCardIndex), "translationY", -((float) mScreenHeight * 0.05f));
                            mAnimatorTranslateCardsSet.setDuration(200);
                            mAnimatorTranslateCardsSet.setInterpolator(new LinearInterpolator());
                            mAnimatorTranslateCardsSet.start();
                        }

                        // Display winning statement
                        mHintTextView.setText(result.toString().toUpperCase());

                        // Get payout for current bet and result

                        int payoutForBetAndResult = 0;

                        // The payout is the result's multiplier times the current bet. Example: a
                        // flush multiplier of 6 with a bet of 500 pays 3000. A result with no pay
                        // table entry pays 0. Only some branches set a didHit flag, and
                        // NO_COMBINATION sets no result image.
                        if (result == VIDEO_POKER_RESULT.NO_COMBINATION && mVideoPokerPayTableItemHashMap.containsKey(VIDEO_POKER_RESULT.NO_COMBINATION.toString())) {
                            payoutForBetAndResult = mVideoPokerPayTableItemHashMap.get(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.NO_COMBINATION.toString()) * mVideoPokerPayoutArrayList.get(mBetArrayListIndex);
                        } else if (result == VIDEO_POKER_RESULT.FLUSH && mVideoPokerPayTableItemHashMap.containsKey(VIDEO_POKER_RESULT.FLUSH.toString())) {
                            payoutForBetAndResult = mVideoPokerPayTableItemHashMap.get(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FLUSH.toString()) * mVideoPokerPayoutArrayList.get(mBetArrayListIndex);
                            mWinningResultTypeImageView.setImageResource(R.drawable.minigame_video_poker_payout_text_flush);
                            didHitFlush = true;
                        } else if (result == VIDEO_POKER_RESULT.FOUR_OF_A_KIND && mVideoPokerPayTableItemHashMap.containsKey(VIDEO_POKER_RESULT.FOUR_OF_A_KIND.toString())) {
                            payoutForBetAndResult = mVideoPokerPayTableItemHashMap.get(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FOUR_OF_A_KIND.toString()) * mVideoPokerPayoutArrayList.get(mBetArrayListIndex);
                            mWinningResultTypeImageView.setImageResource(R.drawable.minigame_video_poker_payout_text_four_of_a_kind);
                            didHitFourOfAKind = true;
                        } else if (result == VIDEO_POKER_RESULT.FOUR_WILDS && mVideoPokerPayTableItemHashMap.containsKey(VIDEO_POKER_RESULT.FOUR_WILDS.toString())) {
                            payoutForBetAndResult = mVideoPokerPayTableItemHashMap.get(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FOUR_WILDS.toString()) * mVideoPokerPayoutArrayList.get(mBetArrayListIndex);
                            mWinningResultTypeImageView.setImageResource(R.drawable.minigame_video_poker_payout_text_four_wilds);
                            didHit4Wilds = true;
                        } else if (result == VIDEO_POKER_RESULT.FIVE_OF_A_KIND && mVideoPokerPayTableItemHashMap.containsKey(VIDEO_POKER_RESULT.FIVE_OF_A_KIND.toString())) {
                            payoutForBetAndResult = mVideoPokerPayTableItemHashMap.get(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FIVE_OF_A_KIND.toString()) * mVideoPokerPayoutArrayList.get(mBetArrayListIndex);
                            mWinningResultTypeImageView.setImageResource(R.drawable.minigame_video_poker_payout_text_five_of_a_kind);
                        } else if (result == VIDEO_POKER_RESULT.FULL_HOUSE && mVideoPokerPayTableItemHashMap.containsKey(VIDEO_POKER_RESULT.FULL_HOUSE.toString())) {
                            payoutForBetAndResult = mVideoPokerPayTableItemHashMap.get(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FULL_HOUSE.toString()) * mVideoPokerPayoutArrayList.get(mBetArrayListIndex);
                            mWinningResultTypeImageView.setImageResource(R.drawable.minigame_video_poker_payout_text_full_house);
                        }
                        else if (result == VIDEO_POKER_RESULT.JACKS_OR_BETTER && mVideoPokerPayTableItemHashMap.containsKey(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.JACKS_OR_BETTER.toString())) {
                            payoutForBetAndResult = mVideoPokerPayTableItemHashMap.get(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.JACKS_OR_BETTER.toString()) * mVideoPokerPayoutArrayList.get(mBetArrayListIndex);
                            mWinningResultTypeImageView.setImageResource(R.drawable.minigame_video_poker_payout_text_jacks_or_better);
                            didHitJacksOrBetter = true;
                        } else if (result == VIDEO_POKER_RESULT.ROYAL_FLUSH && mVideoPokerPayTableItemHashMap.containsKey(VIDEO_POKER_RESULT.ROYAL_FLUSH.toString())) {
                            payoutForBetAndResult = mVideoPokerPayTableItemHashMap.get(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.ROYAL_FLUSH.toString()) * mVideoPokerPayoutArrayList.get(mBetArrayListIndex);
                            mWinningResultTypeImageView.setImageResource(R.drawable.minigame_video_poker_payout_text_royal_flush);
                            didHitRoyalFlush = true;
                        } else if (result == VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD && mVideoPokerPayTableItemHashMap.containsKey(VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD.toString())) {
                            payoutForBetAndResult = mVideoPokerPayTableItemHashMap.get(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD.toString()) * mVideoPokerPayoutArrayList.get(mBetArrayListIndex);
                            mWinningResultTypeImageView.setImageResource(R.drawable.minigame_video_poker_payout_text_royal_flush_with_wild);
                        } else if (result == VIDEO_POKER_RESULT.STRAIGHT && mVideoPokerPayTableItemHashMap.containsKey(VIDEO_POKER_RESULT.STRAIGHT.toString())) {
                            payoutForBetAndResult = mVideoPokerPayTableItemHashMap.get(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT.toString()) * mVideoPokerPayoutArrayList.get(mBetArrayListIndex);
                            mWinningResultTypeImageView.setImageResource(R.drawable.minigame_video_poker_payout_text_straight);
                        } else if (result == VIDEO_POKER_RESULT.STRAIGHT_FLUSH && mVideoPokerPayTableItemHashMap.containsKey(VIDEO_POKER_RESULT.STRAIGHT_FLUSH.toString())) {
                            payoutForBetAndResult = mVideoPokerPayTableItemHashMap.get(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT_FLUSH.toString()) * mVideoPokerPayoutArrayList.get(mBetArrayListIndex);
                            mWinningResultTypeImageView.setImageResource(R.drawable.minigame_video_poker_payout_text_straight_flush);
                            didHitStraightFlush = true;
                        } else if (result == VIDEO_POKER_RESULT.THREE_OF_A_KIND && mVideoPokerPayTableItemHashMap.containsKey(VIDEO_POKER_RESULT.THREE_OF_A_KIND.toString())) {
                            payoutForBetAndResult = mVideoPokerPayTableItemHashMap.get(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.THREE_OF_A_KIND.toString()) * mVideoPokerPayoutArrayList.get(mBetArrayListIndex);
                            mWinningResultTypeImageView.setImageResource(R.drawable.minigame_video_poker_payout_text_three_of_a_kind);
                        } else if (result == VIDEO_POKER_RESULT.TWO_PAIRS && mVideoPokerPayTableItemHashMap.containsKey(VIDEO_POKER_RESULT.TWO_PAIRS.toString())) {
                            payoutForBetAndResult = mVideoPokerPayTableItemHashMap.get(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.TWO_PAIRS.toString()) * mVideoPokerPayoutArrayList.get(mBetArrayListIndex);
                            mWinningResultTypeImageView.setImageResource(R.drawable.minigame_video_poker_payout_text_two_pairs);
                        }

                        // Show the chips won and add the payout to the winnings and total chips
                        mWinningChipsWontextView.setText(NumberToStringConvertor.convert("" + payoutForBetAndResult, 1,2));

                        // The win overlay with its result image and amount shows only for a
                        // combination other than NO_COMBINATION.
                        if (result != VIDEO_POKER_RESULT.NO_COMBINATION) {
                            mWinningRelativeLayout.setVisibility(View.VISIBLE);
                        }

                        // A payout equal to the bet plays the medium sound and a larger one plays
                        // the big sound. Smaller payouts, including zero, play none.
                        if (payoutForBetAndResult == mVideoPokerPayoutArrayList.get(mBetArrayListIndex)) {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.minigame_medium_win_sound);

                        } else if (payoutForBetAndResult > mVideoPokerPayoutArrayList.get(mBetArrayListIndex)) {
                            CustomAudioManager.getInstance().playSoundClip(R.raw.minigame_big_win_sound);

                        }
                        // The payout is added to the session winnings, the unsynced change and the
                        // local balance. The chips label is then refreshed from the local balance.
                        setmWinnings(getmWinnings() + payoutForBetAndResult);
                        setmBetPlacedAndWon(getmBetPlacedAndWon() + payoutForBetAndResult);
                        setmTotalChipsUserhas(getmTotalChipsUserhas() + payoutForBetAndResult);
                        updateTotalChipsTextViewAfterEveryDraw();


                        // make sure the winnings non negative
                        if (getmWinnings() < 0)
                            setmWinnings(0);

                        if (payoutForBetAndResult < 0)
                            payoutForBetAndResult = 0;

                        mVideoPokerWinningsTextView.setText(NumberToStringConvertor.convert("" + payoutForBetAndResult, 1, 2));

                        // In a tournament the round's payout is stored as the current score and
                        // then added to the session total. In a bot game, the player stored under
                        // participant id key 0 is then given the manager's session score.
                        if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                            SlotsMultiPlayerManager.getInstance().setmCurrentScoreForThisSessionInVideoPoker(payoutForBetAndResult);
                            SlotsMultiPlayerManager.getInstance().addCurrentScoreForThisSessionInVideoPoker(SlotsMultiPlayerManager.getInstance().getmCurrentScoreForThisSessionInVideoPoker());
                            if(SlotsMultiPlayerManager.getInstance().isBotGameRunning()){
                                SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0)).setUserScore(SlotsMultiPlayerManager.getInstance().currentScoreForThisSession);
                            }
                        }
                    }

                }, timeToWaitBeforeClosingCards + additionalTimeToWait);

                timeToWaitBeforeClosingCards = timeToWaitBeforeClosingCards + additionalTimeToWait;

                // A win keeps the raised cards and overlay on screen 1500 ms longer before the
                // reset.
                if (result != VIDEO_POKER_RESULT.NO_COMBINATION) {
                    timeToWaitBeforeClosingCards = timeToWaitBeforeClosingCards + 1500;
                }
                // Reset the winning picture and chips won text view
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mWinningRelativeLayout.setVisibility(View.GONE);
                        // Evaluate deck again to find cards that should be highlighted
                        VideoPokerHandEvaluator.getInstance().setVideoPokerType(mVideoPokerDataModel.getmVideoPokerType());
                        final HashMap<String, Object> resultMap = VideoPokerHandEvaluator.getInstance().evaluateHand(mCardsDrawnInCurrentRound);
                        final VideoPokerHandEvaluator.VIDEO_POKER_RESULT result = (VideoPokerHandEvaluator.VIDEO_POKER_RESULT) resultMap.get("result");

                        for (int highlightedCardIndex : (HashSet<Integer>) resultMap.get("indicesToBeHighlighted")) {


                            ObjectAnimator mAnimatorTranslateCardsSet = ObjectAnimator.ofFloat(mCardRelativeLayouts.get(highlightedCardIndex), "translationY", -((float) mScreenHeight * 0.0f));
                            mAnimatorTranslateCardsSet.setDuration(200);
                            mAnimatorTranslateCardsSet.setInterpolator(new LinearInterpolator());
                            mAnimatorTranslateCardsSet.start();
                        }
                        for (int i = 0; i <= mVideoPokerPayTableItemsArrayList.size() - 1; i++) {

                            if (mVideoPokerPayTableItemsArrayList.get(i).getmVideoPokerResultName().equals(result.toString())) {
                                mVideoPokerPayTableItemsArrayList.get(i).setmVideoPokerItemIsSelected(false);
                                mVideoPokerPayTableListViewAdapter.notifyDataSetChanged();
                                mPayoutListView.setSelection(0);

                                break;
                            }

                        }

                    }

                }, timeToWaitBeforeClosingCards);

                // The cards close 500 ms after the reset step.
                timeToWaitBeforeClosingCards = timeToWaitBeforeClosingCards + 500;

                // Close cards
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.card_flip_sound);
                        // It will close the cards
                        for (int i = 0; i < mCardsDrawnInCurrentRound.size(); i++) {
                            ((CardView) mCardViews.get(i)).closeCardWithShouldAnimateIdentifier(true);
                        }

                    }

                }, timeToWaitBeforeClosingCards);

                // The last step, 700 ms after closing, restores the button artwork and listeners.
                // Clearing the flip flag here is what finally allows the next deal.
                timeToWaitBeforeClosingCards = timeToWaitBeforeClosingCards + 700;
                // Reset the hint text to the default text
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Prompt the user to tap deal
                        mHintTextView.setText("TAP DEAL TO PLAY");
                        mTotalChipsButton.setBackgroundResource(R.drawable.minigame_video_poker_chips_holder);
                        mBetButton.setBackgroundResource(R.drawable.minigame_video_poker_bet_button);
                        mMaxBetButton.setBackgroundResource(R.drawable.minigame_video_poker_max_bet_button);
                        mDealAndDrawButton.setBackgroundResource(R.drawable.minigame_video_poker_draw_button);
                        if (isHalloween){
                            {
                                mTotalChipsButton.setBackgroundResource(R.drawable.minigame_video_poker_chips_holder_h);
                                mBetButton.setBackgroundResource(R.drawable.minigame_video_poker_bet_button_h);
                                mMaxBetButton.setBackgroundResource(R.drawable.minigame_video_poker_max_bet_button_h);
                                mDealAndDrawButton.setBackgroundResource(R.drawable.minigame_video_poker_draw_button_h);
                            }
                        }
                        mIsCardsFlipping = false;
                        updateListenersForView();
                    }

                }, timeToWaitBeforeClosingCards);
            }

        }
    }

    /**
     * Makes all five cards tappable and undimmed again, and forgets every hold from the previous
     * round.
     */
    private void startNewRound() {
        for (CardView cardView : mCardViews) {
            cardView.enableCardBasedOnIsEnabledIdentifier(true);
        }
        mCardsHeldInCurrentRoundMap.clear();
    }

    /**
     * Returns the session totals to the caller with result code 2: the variant key, winnings, net
     * chip change, zero coins and the XP type. The variant and the current task set choose at most
     * one branch. That branch broadcasts a task event only if its winnings threshold or result
     * flag is met.
     */
    public void finishGame() {
        isGameFinishing = true;
        Intent intent = new Intent();
        intent.putExtra("miniGame", mVideoPokerType.getKey());
        intent.putExtra("winnings", getmWinnings());
        intent.putExtra("chipsWonOrLost", getmBetPlacedAndWon() );
        intent.putExtra("coinsWonOrLost", 0);
        intent.putExtra("XPEvent", getmVideoPokerDataModel().getmVideoPokerXpType());
        setResult(2, intent);

        //Send Broadcast After Finishing

        if (mVideoPokerType.equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.JACKS_OR_BETTER)) // JACKS_OR_BETTER
        {
            // Thresholds compare the session's total payouts. Example: 600000 in set4 meets the
            // 500000 goal, while 600000 in set13 misses its 700000 goal.
            if (TaskManager.getInstance().getCurrentTaskSet().equals("set4")) {
                //broadcast updates
                if (getmWinnings() >= 500000) {
                    TaskManager.getInstance().sendBroadcast("EARN_500K_IN_JACKS_OR_BETTER");
                }
            } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set8")) {
                //broadcast updates
                if (didHitStraightFlush) {
                    TaskManager.getInstance().sendBroadcast("HIT_A_STRAIGHT_FLUSH_JACKS_OR_BETTER");
                }
            }
            else if(TaskManager.getInstance().getCurrentTaskSet().equals("set9")) {
                //broadcast updates
                if(didHitFlush) {
                    TaskManager.getInstance().sendBroadcast("HIT_FLUSH_IN_JACKS_OR_BETTER");
                }
            }
            else if(TaskManager.getInstance().getCurrentTaskSet().equals("set13")){
                //broadcast updates
                if(getmWinnings() >= 700000) {
                    TaskManager.getInstance().sendBroadcast("EARN_700K_IN_JACKS_OR_BETTER");
                }
            }
            else if(TaskManager.getInstance().getCurrentTaskSet().equals("set17")) {
                //broadcast updates
                if(didHitRoyalFlush) {
                    TaskManager.getInstance().sendBroadcast("HIT_ROYAL_FLUSH_IN_JACKS_OR_BETTER");
                }

                if(didHitFourOfAKind) {
                    TaskManager.getInstance().sendBroadcast("HIT_FOUR_OF_A_KIND_IN_JACKS_OR_BETTER");
                }
            }
            else if(TaskManager.getInstance().getCurrentTaskSet().equals("set18")) {
                //broadcast updates
                if(getmWinnings()>=1000000) {
                    TaskManager.getInstance().sendBroadcast("EARN_1M_IN_JACKS_OR_BETTER");
                }
            }
            else if(TaskManager.getInstance().getCurrentTaskSet().equals("set20")) {
                //broadcast updates
                if(didHitJacksOrBetter) {
                    TaskManager.getInstance().sendBroadcast("HIT_JACKS_OR_BETTER_IN_JACKS_OR_BETTER");
                }
            }
        }else if(mVideoPokerType.equals(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.DEUCES_WILD)) // DEUCES_WILD
        {
            // The set18 name appears for both variants, but it is checked under deuces wild only
            // when the variant is deuces wild, so each variant's set18 leads to its own event.
            if(TaskManager.getInstance().getCurrentTaskSet().equals("set5")) {
                //broadcast updates
                if(getmWinnings()>=500000) {
                    TaskManager.getInstance().sendBroadcast("EARN_500K_IN_DEUCESWILD");
                }
            }
            else if(TaskManager.getInstance().getCurrentTaskSet().equals("set12")) {
                //broadcast updates
                if(getmWinnings()>=700000) {
                    TaskManager.getInstance().sendBroadcast("EARN_700K_IN_DEUCES_WILD");
                }
            }
            else if(TaskManager.getInstance().getCurrentTaskSet().equals("set16")) {
                //broadcast updates
                if(getmWinnings()>=1000000) {
                    TaskManager.getInstance().sendBroadcast("EARN_1M_IN_DEUCES_WILD");
                }
            }
            else if(TaskManager.getInstance().getCurrentTaskSet().equals("set18")) {
                //broadcast updates
                if(didHit4Wilds) {
                    TaskManager.getInstance().sendBroadcast("HIT_4WILDS_DEUCES_WILD");
                }
            }
            else if(TaskManager.getInstance().getCurrentTaskSet().equals("set19")) {
                //broadcast updates
                if(didHitRoyalFlush) {
                    TaskManager.getInstance().sendBroadcast("HIT_ROYAL_FLUSH_IN_DEUCES_WILD");
                }
            }
        }


        // The result set above is delivered when the screen closes.
        finish();
    }

    /**
     * Finds the tapped card's position by its place in mCardViews and adds or removes that
     * position in the held map. Example: holding positions 1 and 4, then releasing 1, leaves {4},
     * so the hint asks for a draw. An empty map brings back the hold prompt.
     */
    @Override
    public void cardViewTapped(CardView cardView, Boolean isHeld) {
        int index = mCardViews.indexOf(cardView);
        Card card = mCardsDrawnInCurrentRound.get(index);
        if (isHeld) {
            mCardsHeldInCurrentRoundMap.put(index, card);
        } else {
            mCardsHeldInCurrentRoundMap.remove(index);
        }
        if (mCardsHeldInCurrentRoundMap.size() == 0) {
            mHintTextView.setText("TAP A CARD TO HOLD");
        } else {
            mHintTextView.setText("TAP DRAW TO PLAY!");
        }
    }

    /**
     * Card views ask this before toggling a hold, so taps change holds only between a deal and its
     * draw.
     */
    @Override
    public boolean shouldHoldCard() {
        return mDealCumDrawButtonMode == DEAL_CUM_DRAW_BUTTON_MODES.DRAW_MODE;
    }

    /**
     * Back opens a quit dialog and pauses the timer. Yes ends the game through finishGame, and the
     * back button resumes play.
     */
    @Override
    public void onBackPressed() {
        mQuitMiniGameDialog = DialogManager.getInstance().getQuitMiniGameDialog(VideoPokerGameActivity.this, mVideoPokerType.getName());
        final ImageView mQuitMiniGameYesButton = (ImageView) mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_yes_button);
        ImageView mQuitMiniGameBackButton = (ImageView) mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_back_button);
        mQuitMiniGameYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                mQuitMiniGameDialog.dismiss();
                finishGame();
            }
        });

        mQuitMiniGameBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mTimerTextView.resumeTimer();
                isGameActive = true;
                mQuitMiniGameDialog.dismiss();
            }
        });

        mTimerTextView.pauseTimer();
        // Any key closes the dialog and marks the game active, and the key is consumed. Only the
        // back key resumes the timer.
        mQuitMiniGameDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                isGameActive = true;
                mQuitMiniGameDialog.dismiss();
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mTimerTextView.resumeTimer();
                }
                return true;
            }
        });
        mQuitMiniGameDialog.show();
        // Set after show so onResume will not restart the timer while the quit dialog is up.
        isGameActive = false;
    }

    /**
     * @return the mWinnings
     */
    public int getmWinnings() {
        return mWinnings;
    }

    /**
     * @param mWinnings the mWinnings to set
     */
    public void setmWinnings(int mWinnings) {
        this.mWinnings = mWinnings;
    }

    /**
     * @return the mBetPlacedAndWon
     */
    public int getmBetPlacedAndWon() {
        return mBetPlacedAndWon;
    }

    /**
     * @param mBetPlacedAndWon the mBetPlacedAndWon to set
     */
    public void setmBetPlacedAndWon(int mBetPlacedAndWon) {
        this.mBetPlacedAndWon = mBetPlacedAndWon;
    }

    /**
     * Pausing here pairs with onResume, which resumes only when isGameActive is true.
     */
    @Override
    protected void onPause() {
        mTimerTextView.pauseTimer();
        super.onPause();
    }

    /**
     * Opens a fullscreen pay table dialog that shares the main list's adapter, so it shows the
     * amounts for the current bet. Taps within 1000 ms of the last accepted one are ignored.
     */
    public void videoPokerInfoScreen(View view) {
        // Prevent double click of info button
        if (SystemClock.elapsedRealtime() - mLastClickedTime_InfoButton < 1000) {
            return;
        }
        mLastClickedTime_InfoButton = SystemClock.elapsedRealtime();


        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

        mTimerTextView.pauseTimer();

        final Dialog infoScreenDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        LayoutInflater inflater;

        inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View infoScreenView = inflater.inflate(R.layout.video_poker_info_screen, null, false);
        infoScreenDialog.setContentView(infoScreenView);
        ListView mPayoutListView = (ListView) infoScreenView.findViewById(R.id.video_poker_info_screen_pay_table_list_view);

        mPayoutListView.setAdapter(mVideoPokerPayTableListViewAdapter);

        ImageView mDialogCloseButton = (ImageView) infoScreenView.findViewById(R.id.ImgInfoScreenCloseButton);
        // The close button marks the game active again and resumes the timer before dismissing.
        mDialogCloseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                isGameActive = true;
                if (mTimerTextView != null)
                    mTimerTextView.resumeTimer();
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                infoScreenDialog.dismiss();
            }
        });
        isGameActive = false;
        infoScreenDialog.show();

        // The back key resumes the timer and dismisses the dialog. Returning false leaves the key
        // event unconsumed.
        infoScreenDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mTimerTextView != null)
                        mTimerTextView.resumeTimer();

                    isGameActive = true;
                    infoScreenDialog.dismiss();
                }

                return false;
            }
        });

    }

    /**
     * Shows the main interface's total, which is used after the boosts dialog closes.
     * updateTotalChipsTextViewAfterEveryDraw shows the local balance instead.
     */
    public void updateTotalChipsView() {
        mTotalChipsButton.setText(NumberToStringConvertor.convert("" + MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getTotalChips(), 1,2));
    }

    public void updateTotalChipsTextViewAfterEveryDraw() {
        mTotalChipsButton.setText(NumberToStringConvertor.convert("" + getmTotalChipsUserhas(), 1,2));
    }

    /**
     * @return the mVideoPokerDataModel
     */
    public VideoPokerDataModel getmVideoPokerDataModel() {
        return mVideoPokerDataModel;
    }

    /**
     * Creates the mVideoPokerDataModel for the current video poker type
     */
    public void setmVideoPokerDataModel() {

        VideoPokerDataModel mVideoPokerDataModel = new VideoPokerDataModel();
        mVideoPokerDataModel.setmMiniGameTypeType(mVideoPokerType);
        mVideoPokerDataModel.setmVideoPokerXpType();
        mVideoPokerDataModel.setmFreeOrPaidString();
        this.mVideoPokerDataModel = mVideoPokerDataModel;
    }

    /**
     * @return the mTotalChipsUserhas
     */
    public long getmTotalChipsUserhas() {
        return mTotalChipsUserhas;
    }

    /**
     * @param mTotalChipsUserhas the mTotalChipsUserhas to set
     */
    public void setmTotalChipsUserhas(long mTotalChipsUserhas) {
        this.mTotalChipsUserhas = mTotalChipsUserhas;
    }

    /**
     * @return the mVideoPokerGetUIInfo
     */
    public VideoPokerGetUIInfo getmVideoPokerGetUIInfo() {
        return mVideoPokerGetUIInfo;
    }

    /**
     * Creates the mVideoPokerGetUIInfo for the current video poker type
     */
    public void setmVideoPokerGetUIInfo() {
        VideoPokerGetUIInfo mVideoPokerGetUIInfo = new VideoPokerGetUIInfo(getBaseContext());
        mVideoPokerGetUIInfo.setmVideoPokerType(mVideoPokerType);
        mVideoPokerGetUIInfo.setIsHalloween(isHalloween);
        this.mVideoPokerGetUIInfo = mVideoPokerGetUIInfo;
    }

    @Override
    protected void onDestroy() {
        // Remove most of the references
        Utils.clearReferences(NetworkRequestSingleton.getmInstance(), this);
        super.onDestroy();
    }

    /**
     * Converts a dp value to whole pixels using the display density, dropping any fraction.
     * Example: 10 dp at density 1.5 gives 15 px.
     */
    public int convertIntToDp(int val) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, val, getResources().getDisplayMetrics());
    }

    /**
     * Lists every result each variant can target. Jacks or better has ten entries and deuces wild
     * eleven. The order must stay aligned with how generateRandomPayout turns a picked index back
     * into a result.
     */
    private void generateValidPayoutsHashmap() {
        ArrayList<VideoPokerHandEvaluator.VIDEO_POKER_RESULT> jacksOrBetterValidPayouts = new ArrayList<>(Arrays.asList(VideoPokerHandEvaluator.VIDEO_POKER_RESULT.ROYAL_FLUSH,
        VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT_FLUSH, VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FOUR_OF_A_KIND,
        VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FULL_HOUSE, VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FLUSH,
        VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT, VideoPokerHandEvaluator.VIDEO_POKER_RESULT.THREE_OF_A_KIND,
        VideoPokerHandEvaluator.VIDEO_POKER_RESULT.TWO_PAIRS, VIDEO_POKER_RESULT.JACKS_OR_BETTER, VIDEO_POKER_RESULT.NO_COMBINATION));

        ArrayList<VideoPokerHandEvaluator.VIDEO_POKER_RESULT> deucesWildValidPayouts = new ArrayList<>(Arrays.asList(VIDEO_POKER_RESULT.ROYAL_FLUSH, VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FOUR_WILDS,
                VideoPokerHandEvaluator.VIDEO_POKER_RESULT.ROYAL_FLUSH_WITH_WILD, VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FIVE_OF_A_KIND, VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT_FLUSH,
                VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FOUR_OF_A_KIND, VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FULL_HOUSE, VideoPokerHandEvaluator.VIDEO_POKER_RESULT.FLUSH, VideoPokerHandEvaluator.VIDEO_POKER_RESULT.STRAIGHT,
                VideoPokerHandEvaluator.VIDEO_POKER_RESULT.THREE_OF_A_KIND, VideoPokerHandEvaluator.VIDEO_POKER_RESULT.NO_COMBINATION));

        mVideoPokerValidPayoutsHashMap.put(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.JACKS_OR_BETTER, jacksOrBetterValidPayouts);
        mVideoPokerValidPayoutsHashMap.put(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.DEUCES_WILD, deucesWildValidPayouts);
    }

    /**
     * Builds one weight per valid result, in list order, from this variant's probability table,
     * and lets the utility pick a position. Example: weights [1, 2, 7] give the third result seven
     * chances in ten. A missing table leaves the weight list empty, and a result missing from the
     * table adds a null weight.
     */
    @SuppressWarnings("unchecked")
    private VideoPokerHandEvaluator.VIDEO_POKER_RESULT generateRandomPayout() {
        // Get probabilities for video poker games from config object
        HashMap<VideoPokerHandEvaluator.VIDEO_POKER_RESULT, Integer> mVideoPokerCurrentTypeProbabilitiesHashMap = (HashMap<VideoPokerHandEvaluator.VIDEO_POKER_RESULT, Integer>) MiniGameAndSlotsHashMapSingleton.getInstance().getVideoPokerPayoutProbabilitiesHashMap().get(mVideoPokerType);

        ArrayList<Integer> pickProbabilities = new ArrayList<Integer>();

        // Get corresponding probabilities for each payout applicable in this game and use it to pick an element
        for (VideoPokerHandEvaluator.VIDEO_POKER_RESULT result : mVideoPokerValidPayoutsHashMap.get(mVideoPokerType)) {
            if (mVideoPokerCurrentTypeProbabilitiesHashMap != null) {

                Integer resultProb = mVideoPokerCurrentTypeProbabilitiesHashMap.get(result);
                pickProbabilities.add(resultProb);
            }
        }
        // Get payout based on pick
        int payoutIndex = Utils.randomElementFromProbabilityArray(pickProbabilities);
        // The picked position is looked up in the same valid-results list the weights were built
        // from.
        VideoPokerHandEvaluator.VIDEO_POKER_RESULT payoutResult = mVideoPokerValidPayoutsHashMap.get(mVideoPokerType).get(payoutIndex);

        return payoutResult;
    }

}
