/*
 * Runs a multi-round Casino War mini-game screen in which the player picks an ante bet and an
 * optional tie bet, deals one card each to dealer and player, and is paid or not by comparing the
 * two cards. Control moves through click listeners that are swapped at each step: startRound arms
 * the ante choice, the Bet button arms the tie choice, and Deal starts cardAnimationsAndGameLogic.
 * That method settles the round and then calls showRoundWinningsPopUp, whose animation chain
 * either starts the next round or calls finishGame. Winnings, the net chip change and the local
 * chip balance are fields updated by the listeners, and finishGame returns them to the caller in a
 * result Intent.
 */
package com.zenrarel.SlotMachine.minigames.casinowar;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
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
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.engine.customviews.ClickableButtonImageView;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.zenrarel.SlotMachine.videopoker.card.Card;
import com.zenrarel.SlotMachine.videopoker.card.CardView;
import com.zenrarel.SlotMachine.videopoker.card.CardViewDelegate;
import com.zenrarel.SlotMachine.videopoker.card.Deck;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity that owns the whole game state. It also acts as the CardViewDelegate for every card
 * fragment, but its delegate callbacks do nothing.
 */
public class CasinoWarActivity extends BaseActivity implements CardViewDelegate{

    CustomTextView mRoundsLeftNumberTextView;
    CustomTextView mRoundsLeftTextTextView;
    CustomTextView mWinningsTextView;
    ImageView mInfoButtonImageView;
    ImageView mAnteBetHighLighterImageView;
    ImageView mTieBetHighLighterImageView;
    FrameLayout mFirstBetFrameLayout;
    FrameLayout mSecondBetFrameLayout;
    FrameLayout mThirdBetFrameLayout;
    FrameLayout mFourthBetFrameLayout;
    CustomTextView mFirstBetTextView;
    CustomTextView mSecondBetTextView;
    CustomTextView mThirdBetTextView;
    CustomTextView mFourthBetTextView;
    CustomTextView mGameMessageTextView;
    CustomTextView mAnteBetTextView;
    CustomTextView mTieBetTextView;
    ClickableButtonImageView mDealButtonImageView;
    ClickableButtonImageView mBetButtonImageView;
    ClickableButtonImageView mClearButtonImageView;
    ImageView mCasinoWarTableImageView;
    /**
     * Looping alpha animators for the ante and tie highlight images. Each start method builds a
     * new one. The tie animator is null until the first selectTieBetOrDeal call, which is why
     * startRound checks it for null before cancelling.
     */
    ObjectAnimator mAnteBetblinkAnimation;
    ObjectAnimator mTieBetblinkAnimation;
    /**
     * Display size in pixels, read once in initializeGame. Card deal and return animations use
     * fractions of it, so the offsets scale with the device.
     */
    int mScreenHeight;
    int mScreenWidth;
    /**
     * Holds only the Handler created most recently by the deal or return steps. onDestroy can
     * clear only that one.
     */
    Handler mHandler;
    ImageView dealersCardViewForAnimation;
    ImageView playersCardViewForAnimation;
    CardView dealersCardView;
    CardView playersCardView;
    Dialog mQuitMiniGameDialog;
    Deck mDeck;
    /**
     * Holds the two cards drawn in the current round so that both can be put back into mDeck right
     * after drawing.
     */
    ArrayList<Card> mCardsArrayList;
    private CasinoWarDataModel mCasinoWarDataModel;
    /**
     * Tie bet for the current round. Zero means no tie bet has been confirmed yet, and the Bet
     * listener uses that to tell its first press from its second.
     */
    private int mTieBetValue;
    private int mAnteBetValue;
    private int mRoundsLeft;
    /**
     * Sum of all chips paid out this session, shown in mWinningsTextView and reported as
     * "winnings". Lost stakes are never subtracted from it.
     */
    private int mWinnings;
    /**
     * Read by the touch listener on mFakeView. It is set true while cards animate or a popup is
     * pending, and false when a round starts or the intro popup finishes.
     */
    private boolean mShouldBlockTouches;
    Dialog mDialog;
    /**
     * Guards the intro popup in onResume so it is shown once, even when onResume runs again.
     */
    private boolean mHasFirstRoundStarted;
    /**
     * Net chip change since the last sync with the main total. Stakes are subtracted at Deal and
     * payouts added when the round is settled; it is reset to 0 when the out-of-chips dialog syncs
     * it. For example, an ante of 100 and no tie bet give -100 at Deal; if the ante multiplier
     * were 2, a win then adds 200, for a net of +100.
     */
    private int mBetPlacedAndWon;
    /**
     * Flags for the task broadcasts in finishGame. They are set when a round is lost or a tie is
     * paid, and never cleared.
     */
    private boolean didLoseARound;
    private boolean didWinTieBet;
    /**
     * Local copy of the player's chip balance, read from the main activity interface. Bet checks
     * use it, and it is adjusted at Deal and on wins.
     */
    private long mTotalChipsUserHas;
    /**
     * Overlay view whose touch listener consumes touches while mShouldBlockTouches is true.
     */
    private View mFakeView;

    /**
     * Reusable listeners that are attached to and detached from the Deal, Bet and Clear buttons to
     * enable or disable them for each betting step.
     */
    View.OnClickListener mDealOnClickListener;
    View.OnClickListener mBetOnClickListener;
    View.OnClickListener mClearOnClickListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_casino_war);
        // Registers this activity with the network singleton before the game is built. onResume
        // repeats the registration.
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);
        initializeGame();
    }

    @Override
    protected void onResume() {

        // Registers this activity with BaseActivity for the foreground period. onPause clears it.
        this.setmBaseActivity(this);

        //Show the first round popup once, before any round has been played
        if((getmCasinoWarDataModel().getmNumberOfRounds() - getmRoundsLeft()) == 0 && !HasFirstRoundStarted())
        {
            // Set before the popup is requested, so a repeated onResume, including the one
            // onBackPressed triggers, does not show the intro again.
            setmHasFirstRoundStarted(true);
            // Round number 1 selects the intro "new round" animation in showRoundWinningsPopUp,
            // not a payout display.
            showRoundWinningsPopUp(0,0,1);
        }

        // Play Games popups are attached to the gps_popup view only in Play Store builds and only
        // while the API client is connected.
        if(BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE)
            if (ConfigSingleton.getInstance().getmGoogleApiClient() != null && ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {
                Games.setViewForPopups(ConfigSingleton.getInstance().getmGoogleApiClient(), findViewById(R.id.gps_popup));
            }

        // Registered again here because onStop hands this activity and the singleton to
        // Utils.clearReferences.
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);
        super.onResume();
    }

    /**
     * Builds the model, binds all views, reads the starting chip balance, wires every listener and
     * finally calls startRound. It must run after setContentView, because every findViewById and
     * findFragmentById depends on that layout.
     */
    private void initializeGame()
    {
        //** Initializing and modeling game values **
        setmCasinoWarDataModel();

        //** Initialize UI objects and define their behavior**
        mRoundsLeftNumberTextView = (CustomTextView) findViewById(R.id.rounds_left_number_text_view);
        mRoundsLeftTextTextView = (CustomTextView) findViewById(R.id.rounds_left_text_text_view);
        mWinningsTextView = (CustomTextView) findViewById(R.id.winnings_text_view);
        mInfoButtonImageView = (ImageView) findViewById(R.id.info_button_image_view);
        mAnteBetHighLighterImageView = (ImageView) findViewById(R.id.ante_bet_highlighter_imageview);
        mTieBetHighLighterImageView = (ImageView) findViewById(R.id.tie_bet_highlighter_imageview);
        mFirstBetFrameLayout = (FrameLayout) findViewById(R.id.first_bet_frame_layout);
        mSecondBetFrameLayout = (FrameLayout) findViewById(R.id.second_bet_frame_layout);
        mThirdBetFrameLayout = (FrameLayout) findViewById(R.id.third_bet_frame_layout);
        mFourthBetFrameLayout = (FrameLayout) findViewById(R.id.fourth_bet_frame_layout);
        mFirstBetTextView = (CustomTextView) findViewById(R.id.first_bet_text_view);
        mSecondBetTextView = (CustomTextView) findViewById(R.id.second_bet_text_view);
        mThirdBetTextView = (CustomTextView) findViewById(R.id.third_bet_text_view);
        mFourthBetTextView = (CustomTextView) findViewById(R.id.fourth_bet_text_view);
        mGameMessageTextView = (CustomTextView) findViewById(R.id.game_message_text_view);
        mAnteBetTextView = (CustomTextView) findViewById(R.id.ante_bet_text_view);
        mTieBetTextView = (CustomTextView) findViewById(R.id.tie_bet_text_view);
        mDealButtonImageView = (ClickableButtonImageView) findViewById(R.id.deal_button_image_view);
        mBetButtonImageView = (ClickableButtonImageView) findViewById(R.id.bet_button_image_view);
        mClearButtonImageView = (ClickableButtonImageView) findViewById(R.id.clear_button_image_view);
        // The dealer and player cards are fragments, so they are looked up through the
        // FragmentManager and shown or hidden with transactions rather than visibility flags.
        dealersCardView = (CardView) getFragmentManager().findFragmentById(R.id.dealer_card_view);
        playersCardView = (CardView) getFragmentManager().findFragmentById(R.id.player_card_view);
        dealersCardViewForAnimation = (ImageView) findViewById(R.id.dealer_card_view_for_animation);
        playersCardViewForAnimation = (ImageView) findViewById(R.id.player_card_view_for_animation);
        mCasinoWarTableImageView = (ImageView) findViewById(R.id.minigame_casino_war_table_image_view);

        // Second set of labels that show the same four bet amounts from the model. The model's bet
        // list must hold at least four entries, or get(3) throws.
        CustomTextView disabledFirstBetTextView = (CustomTextView) findViewById(R.id.disabled_first_bet_text_view);
        CustomTextView disabledSecondBetTextView = (CustomTextView) findViewById(R.id.disabled_second_bet_text_view);
        CustomTextView disabledThirdBetTextView = (CustomTextView) findViewById(R.id.disabled_third_bet_text_view);
        CustomTextView disabledFourthBetTextView = (CustomTextView) findViewById(R.id.disabled_fourth_bet_text_view);

        disabledFirstBetTextView.setText("" + String.valueOf(getmCasinoWarDataModel().getmBetValues().get(0)));
        disabledSecondBetTextView.setText("" + String.valueOf(getmCasinoWarDataModel().getmBetValues().get(1)));
        disabledThirdBetTextView.setText("" + String.valueOf(getmCasinoWarDataModel().getmBetValues().get(2)));
        disabledFourthBetTextView.setText("" + String.valueOf(getmCasinoWarDataModel().getmBetValues().get(3)));

        // Snapshot of the main chip total. It is re-read only after the out-of-chips dialog
        // closes.
        mTotalChipsUserHas = MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getTotalChips();

        // This is done to get the screen size specifications so that the animations can be done according to the screen size of the device.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        mScreenHeight = displaymetrics.heightPixels;
        mScreenWidth = displaymetrics.widthPixels;

        // Both card fragments report back to this activity, then start hidden until the first deal
        // animation ends.
        dealersCardView.setCardViewDelegate(this);
        playersCardView.setCardViewDelegate(this);
        getFragmentManager().beginTransaction().hide(playersCardView).commit();
        getFragmentManager().beginTransaction().hide(dealersCardView).commit();

        // The deck is created once and reused. Each round draws two cards and puts them back, so
        // its size never shrinks.
        mDeck = new Deck();

        mCardsArrayList = new ArrayList<Card>();


        //** Setting up initial values **
        //Winnings
        mWinningsTextView.setText("0");
        //Rounds Left
        mRoundsLeftNumberTextView.setText(""+ getmCasinoWarDataModel().getmNumberOfRounds());
        //Bets Values
        mFirstBetTextView.setText("" + String.valueOf(getmCasinoWarDataModel().getmBetValues().get(0)));
        mSecondBetTextView.setText("" + String.valueOf(getmCasinoWarDataModel().getmBetValues().get(1)));
        mThirdBetTextView.setText("" + String.valueOf(getmCasinoWarDataModel().getmBetValues().get(2)));
        mFourthBetTextView.setText("" + String.valueOf(getmCasinoWarDataModel().getmBetValues().get(3)));
        // The rounds counter starts at the model's round count and is only lowered after a deal is
        // settled.
        setmRoundsLeft(getmCasinoWarDataModel().getmNumberOfRounds());

        setmHasFirstRoundStarted(false);

        mFakeView = findViewById(R.id.fake_view);

        // Returning true consumes the touch on the overlay, so input is blocked only while the
        // flag is set.
        mFakeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return ShouldBlockTouches();
            }
        });

        //** Action Listeners **
        mInfoButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                infoButtonClick();
            }
        });

        // Clear restarts the betting step through startRound, which zeroes both bets without
        // touching chips, since no chips are taken until Deal.
        mClearOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                startRound();
            }
        };

        // Deal is the only place stakes are taken. Ante plus tie is removed from the net counter
        // and the local balance, and then the bet choices are hidden before the cards are
        // animated.
        mDealOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The tie highlight may still be blinking if Deal is pressed straight after the
                // ante, without a tie bet being chosen.
                if(mTieBetblinkAnimation.isStarted())
                {
                    mTieBetblinkAnimation.cancel();
                    mTieBetHighLighterImageView.setVisibility(View.INVISIBLE);
                }
                setmBetPlacedAndWon(getmBetPlacedAndWon()-getmAnteBetValue()-getmTieBetValue());
                setmTotalChipsUserHas(getmTotalChipsUserHas() - getmAnteBetValue() - getmTieBetValue());
                disableBetsAndGameMessage();
                cardAnimationsAndGameLogic();
            }
        };

        // The Bet button serves two presses. The first, with the tie bet still 0, confirms the
        // ante and switches the bet chips to tie-bet mode. A later press, after a tie amount was
        // picked, confirms the tie and leaves only Deal and Clear active.
        mBetOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // The check covers ante plus tie together. For example, a balance of 150 with an
                // ante of 100 and a tie of 100 opens the out-of-chips dialog instead of moving on.
                if(getmTotalChipsUserHas() < (getmAnteBetValue() + getmTieBetValue()) )
                {
                    openOutOfChipsDialog();
                }
                else {
                    // Deal is armed in both branches, so after the ante is confirmed the player
                    // can deal without a tie bet.
                    mDealButtonImageView.setOnClickListener(mDealOnClickListener);
                    //If it's an ante bet then blink tie bet and change the button to tie bet
                    if (getmTieBetValue() == 0) {
                        // After this, tapping a bet chip calls setTieBetFrameLayout, which
                        // re-enables Bet and disarms Deal, so a chosen tie bet needs a second Bet
                        // press.
                        selectTieBetOrDeal();
                        mAnteBetblinkAnimation.cancel();
                        mAnteBetHighLighterImageView.setVisibility(View.INVISIBLE);
                        mGameMessageTextView.setText("Select Tie Bet Or Deal");
                    }
                    //else switch tie bet and disable all bets
                    else {
                        // Second press: Deal and Clear become active and the bet chips are hidden.
                        updateDealAndClearButtonView();
                        mTieBetblinkAnimation.cancel();
                        mTieBetHighLighterImageView.setVisibility(View.INVISIBLE);
                        mGameMessageTextView.setVisibility(View.INVISIBLE);
                        disableBetsAndGameMessage();
                    }
                    // Bet is disarmed after each press. It comes back only when a chip is tapped
                    // again through updateBetAndClearButtonView.
                    mBetButtonImageView.setOnClickListener(null);

                    mBetButtonImageView.setImageResource(R.drawable.minigame_casino_war_rebet_button_disabled);
                }
            }
        };

        //** Starting the game
        startRound();


    }

    //-------------------------------------- Out of chips-----------------------------------------------------------------------
    public void openOutOfChipsDialog()
    {
        // Before showing the dialog, the net chips won or lost so far are added to the main
        // total, and the running figure is reset to 0. The same chips must
        // not be counted again when finishGame reports chipsWonOrLost.
        Dialog mOufOfChipsDialog = MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().openOutOfChipsDialog(this);
        // The running net figure is handed to the main interface before it is zeroed.
        MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().setTotalChips(getmBetPlacedAndWon());
        setmBetPlacedAndWon(0);
        // When the dialog closes, the local balance is re-read from the main total, so any chips
        // gained in that dialog count toward the next bet check.
        mOufOfChipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                DialogManager.getInstance().dismissDialog();
                mTotalChipsUserHas  = MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().getTotalChips();
            }
        });
        mOufOfChipsDialog.show();
    }


    /**
     * Shows the remaining rounds. The label changes to its singular form when exactly one round is
     * left; no branch changes it back.
     */
    private void updateRoundsLeftCount(){
        mRoundsLeftNumberTextView.setText(""+mRoundsLeft);

        if(getmRoundsLeft() == 1)
        {
            mRoundsLeftTextTextView.setText("Round Left");
        }
    }

    /**
     * Resets the table for a new betting step. It unblocks touches, stops the tie blink, shows the
     * four bet chips, zeroes both bets, disarms all three buttons, refreshes the rounds label,
     * starts the ante blink and maps the chips to ante amounts by index 0 to 3.
     */
    public void startRound()
    {
        setmShouldBlockTouches(false);

        // The tie animator exists only after a tie step has run, so on the first round this is
        // skipped.
        if(mTieBetblinkAnimation != null)
        {
            mTieBetblinkAnimation.cancel();
            mTieBetHighLighterImageView.setVisibility(View.INVISIBLE);
        }

        // Restores the chips that disableBetsAndGameMessage set to GONE.
        mFirstBetFrameLayout.setVisibility(View.VISIBLE);
        mSecondBetFrameLayout.setVisibility(View.VISIBLE);
        mThirdBetFrameLayout.setVisibility(View.VISIBLE);
        mFourthBetFrameLayout.setVisibility(View.VISIBLE);

        // Both the labels and the stored values are zeroed. The Bet listener's two-step logic
        // depends on the tie value being 0 here.
        mAnteBetTextView.setText("0");
        mTieBetTextView.setText("0");
        setmAnteBetValue(0);
        setmTieBetValue(0);
        mGameMessageTextView.setVisibility(View.VISIBLE);
        mGameMessageTextView.setText("Select Ante Bet");

        // All three buttons show disabled art and lose their listeners until a chip is tapped.
        mDealButtonImageView.setImageResource(R.drawable.minigame_casino_war_deal_button_disabled);
        mBetButtonImageView.setImageResource(R.drawable.minigame_casino_war_rebet_button_disabled);
        mClearButtonImageView.setImageResource(R.drawable.minigame_casino_war_clear_button_disabled);


        mDealButtonImageView.setOnClickListener(null);
        mBetButtonImageView.setOnClickListener(null);
        mClearButtonImageView.setOnClickListener(null);

        updateRoundsLeftCount();

        mBetButtonImageView.setOnClickListener(null);
        mClearButtonImageView.setOnClickListener(null);

        // Each call creates a new looping animator. The previous one was cancelled by the Bet
        // listener.
        startAnteBetBlinkAnimation();

        // In this step each chip sets the ante. selectTieBetOrDeal later replaces these listeners
        // with tie-bet ones.
        mFirstBetFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAnteBetFrameLayout(0);
            }
        });

        mSecondBetFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAnteBetFrameLayout(1);
            }
        });

        mThirdBetFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAnteBetFrameLayout(2);
            }
        });

        mFourthBetFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               setAnteBetFrameLayout(3);
            }
        });
    }

    /**
     * Looks up the bet amount for the tapped chip in the model's list and stores it as the ante.
     * Tapping another chip just replaces the value. It then enables Bet and Clear.
     */
    public void setAnteBetFrameLayout(int index){
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        // The label and the stored ante both come from the same list entry, so they stay in step.
        mAnteBetTextView.setText("" + String.valueOf(getmCasinoWarDataModel().getmBetValues().get(index)));
        setmAnteBetValue(getmCasinoWarDataModel().getmBetValues().get(index));
        updateBetAndClearButtonView();

    }

    /**
     * Same as setAnteBetFrameLayout but for the tie bet. Calling updateBetAndClearButtonView
     * disarms Deal until Bet is pressed again.
     */
    public void setTieBetFrameLayout(int index){
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        mTieBetTextView.setText("" + String.valueOf(getmCasinoWarDataModel().getmBetValues().get(index)));
        setmTieBetValue(getmCasinoWarDataModel().getmBetValues().get(index));
        updateBetAndClearButtonView();
    }


    /**
     * Switches the table to the tie step. The tie highlight blinks, Deal shows its enabled art,
     * and the four chips are rebound to set the tie bet.
     */
    public void selectTieBetOrDeal()
    {
        startTieBetBlinkAnimation();
        mBetButtonImageView.setImageResource(R.drawable.minigame_casino_war_rebet_button_disabled);
        mDealButtonImageView.setImageResource(R.drawable.minigame_casino_war_deal_button_normal);

        // These replace the ante listeners set in startRound, so after this point the chips can no
        // longer change the ante.
        mFirstBetFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTieBetFrameLayout(0);
            }
        });

        mSecondBetFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTieBetFrameLayout(1);
            }
        });

        mThirdBetFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTieBetFrameLayout(2);
            }
        });

        mFourthBetFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTieBetFrameLayout(3);
            }
        });
    }

    /**
     * Plays the deal animation and settles the round. When the dealer's spin ends, two cards are
     * drawn, shown, and compared 1.5 s later, and the result is credited before
     * showRoundWinningsPopUp is called. Touches stay blocked from here until the next round
     * starts.
     */
    public void cardAnimationsAndGameLogic()
    {

        setmShouldBlockTouches(true);

        dealersCardViewForAnimation.setVisibility(View.VISIBLE);
        playersCardViewForAnimation.setVisibility(View.VISIBLE);

        // Three full turns while each card slides from an offset to its resting place and grows
        // from 20% to full size. For example, on a 1080-pixel-wide screen the X offset starts at
        // 216 px.
        ObjectAnimator dealersCardAnimationRotation = ObjectAnimator.ofFloat(dealersCardViewForAnimation, "rotation", 0, (360*3));
        ObjectAnimator dealersCardAnimationTranslationX = ObjectAnimator.ofFloat(dealersCardViewForAnimation, "translationX", 0.2f*mScreenWidth, 0.0f*mScreenWidth);
        ObjectAnimator dealersCardAnimationTranslationY = ObjectAnimator.ofFloat(dealersCardViewForAnimation, "translationY", -0.1f*mScreenHeight, 0.0f*mScreenHeight);
        ObjectAnimator dealersCardAnimationScaleX = ObjectAnimator.ofFloat(dealersCardViewForAnimation, "scaleX", 0.2f, 1.0f);
        ObjectAnimator dealersCardAnimationScaleY = ObjectAnimator.ofFloat(dealersCardViewForAnimation, "scaleY", 0.2f, 1.0f);

        ObjectAnimator playersCardAnimationRotation = ObjectAnimator.ofFloat(playersCardViewForAnimation, "rotation", 0, (360*3));
        ObjectAnimator playersCardAnimationTranslationX = ObjectAnimator.ofFloat(playersCardViewForAnimation, "translationX", 0.2f*mScreenWidth, 0.0f*mScreenWidth);
        ObjectAnimator playersCardAnimationTranslationY = ObjectAnimator.ofFloat(playersCardViewForAnimation, "translationY", -0.16f*mScreenHeight, 0.0f*mScreenHeight);
        ObjectAnimator playersCardAnimationScaleX = ObjectAnimator.ofFloat(playersCardViewForAnimation, "scaleX", 0.2f, 1.0f);
        ObjectAnimator playersCardAnimationScaleY = ObjectAnimator.ofFloat(playersCardViewForAnimation, "scaleY", 0.2f, 1.0f);

        final ArrayList<ObjectAnimator> dealersCardAnimArrayList = new ArrayList<ObjectAnimator>(
                Arrays.asList(dealersCardAnimationRotation,dealersCardAnimationTranslationX,dealersCardAnimationTranslationY,dealersCardAnimationScaleX,dealersCardAnimationScaleY));
        final ArrayList<ObjectAnimator> playersCardAnimArrayList = new ArrayList<ObjectAnimator>(
                Arrays.asList(playersCardAnimationRotation,playersCardAnimationTranslationX,playersCardAnimationTranslationY,playersCardAnimationScaleX,playersCardAnimationScaleY));


       // The player's animators get their 1000 ms duration only when the dealer's scale animation
       // ends, which is after they have already been started below.
       dealersCardAnimationScaleY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                for (ObjectAnimator DC : playersCardAnimArrayList) {
                    DC.setDuration(1000);
                }

            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });


        // All five dealer animators share one duration, so they finish together.
        for (ObjectAnimator DC : dealersCardAnimArrayList) {
            DC.setDuration(1000);
        }


        dealersCardAnimationRotation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                dealersCardViewForAnimation.setVisibility(View.INVISIBLE);
                playersCardViewForAnimation.setVisibility(View.INVISIBLE);

                // The fragments were hidden with separate transactions in initializeGame or the
                // previous round's return animation, and are shown here the same way.
                getFragmentManager().beginTransaction().show(dealersCardView).commit();
                getFragmentManager().beginTransaction().show(playersCardView).commit();

                    // The deck is shuffled before each draw. The first drawn card goes to the
                    // dealer and the second to the player.
                    mDeck.shuffleCards();
                    final Card dealersCard = mDeck.drawCardsFromDeck(1).get(0);

                    // The list is cleared so it holds only this round's two cards when they go
                    // back into the deck.
                    mCardsArrayList.clear();
                    mCardsArrayList.add(dealersCard);

                    mDeck.shuffleCards();
                    final Card playersCard = mDeck.drawCardsFromDeck(1).get(0);

                    mCardsArrayList.add(playersCard);

                    // Both cards go back into the deck right after drawing, so the deck is full
                    // again before the next round.
                    mDeck.addCardsToDeck(mCardsArrayList);

                    dealersCardView.setupCardViewWithCard(dealersCard);
                    playersCardView.setupCardViewWithCard(playersCard);

                    // The text size comes from an integer resource and is applied after setup,
                    // before the cards are opened.
                    dealersCardView.setCardTextSize(dealersCardView,getResources().getInteger(R.integer.casino_war_card_view_text_size));
                    playersCardView.setCardTextSize(playersCardView, getResources().getInteger(R.integer.casino_war_card_view_text_size));

                    dealersCardView.openCard();
                    playersCardView.openCard();

                    // The 1.5 s delay lets the opened cards stay visible before the result is
                    // applied. This Handler replaces mHandler, which onDestroy clears.
                    mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Rounds are counted down before the round number is computed. With 5
                            // rounds, after the first deal roundsLeft is 4, so the popup gets 5 -
                            // 4 + 1 = 2, the number of the next round.
                            setmRoundsLeft(getmRoundsLeft() - 1);
                            updateRoundsLeftCount();
                            // A positive compare result means the player's card ranks higher, and
                            // pays ante times the ante multiplier. The ante stake was already
                            // taken at Deal, so only the multiplied amount is added.
                            if (playersCard.compare(dealersCard) > 0)

                            {
                                setmWinnings(getmWinnings() + (mAnteBetValue * getmCasinoWarDataModel().getmAnteBetMultiplier()));
                                setmBetPlacedAndWon(getmBetPlacedAndWon() + (mAnteBetValue * getmCasinoWarDataModel().getmAnteBetMultiplier()));
                                setmTotalChipsUserHas(getmTotalChipsUserHas() + (mAnteBetValue * getmCasinoWarDataModel().getmAnteBetMultiplier()));
                                showRoundWinningsPopUp(mAnteBetValue * getmCasinoWarDataModel().getmAnteBetMultiplier(), 0, getmCasinoWarDataModel().getmNumberOfRounds() - getmRoundsLeft() + 1);
                            } else if (playersCard.compare(dealersCard) == 0) {
                                // A tie pays only the tie bet times its multiplier. With no tie
                                // bet the payout is 0 and the popup shows the try-again text.
                                didWinTieBet = true;
                                // The same payout is added to three totals: session winnings, the
                                // net counter returned by finishGame, and the local balance used
                                // by the next bet check.
                                setmWinnings(getmWinnings() + (mTieBetValue * getmCasinoWarDataModel().getmTieBetMultiplier()));
                                setmBetPlacedAndWon(getmBetPlacedAndWon() + (mTieBetValue * getmCasinoWarDataModel().getmTieBetMultiplier()));
                                setmTotalChipsUserHas(getmTotalChipsUserHas() + (mTieBetValue * getmCasinoWarDataModel().getmTieBetMultiplier()));
                                showRoundWinningsPopUp(mTieBetValue * getmCasinoWarDataModel().getmTieBetMultiplier(), 0, getmCasinoWarDataModel().getmNumberOfRounds() - getmRoundsLeft() + 1);
                            } else {
                                // A loss credits nothing, because the stakes were already removed
                                // at Deal.
                                didLoseARound = true;
                                // A payout of 0 makes the popup show the try-again message.
                                showRoundWinningsPopUp(0, 0, getmCasinoWarDataModel().getmNumberOfRounds() - getmRoundsLeft() + 1);
                            }

                            // Refreshed after every settled round, including losses, when the
                            // value is unchanged.
                            mWinningsTextView.setText("" + getmWinnings());

                        }
                    }, 1500);
                }


            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });

        // Dealer and player animators are started in the same call, so both cards fly in at the
        // same time.
        for (ObjectAnimator DC : dealersCardAnimArrayList) {
            DC.start();
        }

        for (ObjectAnimator PC : playersCardAnimArrayList) {
            PC.start();
        }


    }

    /**
     * Shows either the intro round banner (roundNumber 1) or a round result, after a 250 ms delay.
     * For a result it then runs the return animation and either starts the next round or ends the
     * game. Settled rounds always pass a number of 2 or more, so 1 comes only from onResume.
     */
    @SuppressWarnings("ResourceAsColor")
    public void showRoundWinningsPopUp(final int mRoundChipsWinnings, final int mRoundCoinsWinnings,final int roundNumber)
    {

        // Touches stay blocked until the intro finishes or the next round's startRound runs.
        setmShouldBlockTouches(true);
        Handler mHandler2 = new Handler();
        // All of the dialog's work runs in this 250 ms delayed task, on the main thread.
        mHandler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(CasinoWarActivity.this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View promptsView = inflater.inflate(R.layout.mini_game_round_winning, null);
                dialog.setContentView(promptsView);
                dialog.setCanceledOnTouchOutside(false);

                final RelativeLayout mWinningsLayout = (RelativeLayout)promptsView.findViewById(R.id.RoundWinningsPopupLayout);

                final RelativeLayout mNewRoundLayout = (RelativeLayout)promptsView.findViewById(R.id.NewRoundPopupLayout);

                final LinearLayout winningCoinsLayout = (LinearLayout)promptsView.findViewById(R.id.WinningCoins);
                final LinearLayout winningChipsLayout = (LinearLayout)promptsView.findViewById(R.id.WinningChips);

                final ImageView raysImageView = (ImageView)promptsView.findViewById(R.id.ImagePopupRays);
                final TextView roundChipsWinningsTextView = (TextView) promptsView.findViewById(R.id.TextRoundChipsWinnings);
                final TextView roundCoinsWinningsTextView = (TextView) promptsView.findViewById(R.id.TextRoundCoinsWinnings);
                final TextView roundNumberTextView = (TextView) promptsView.findViewById(R.id.TextRoundNumber);
                final ImageView chipImageView = (ImageView) promptsView.findViewById(R.id.ImageChip);
                final ImageView coinImageView = (ImageView) promptsView.findViewById(R.id.ImageCoin);

                roundNumberTextView.setText(String.valueOf(roundNumber));


                // Back is consumed so the popup can't be closed while the animation chain it
                // drives is running.
                dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode,
                                         KeyEvent event) {

                        switch (keyCode) {
                            case KeyEvent.KEYCODE_BACK:
                                return true;

                        }
                        return false;
                    }
                });


                // Intro path: a single-round game skips the banner entirely but still unblocks
                // touches.
                if(roundNumber == 1)
                {
                    // Together these run as a sequence with each X scale paired to its Y scale.
                    // The banner jumps to 3x at once, shrinks to 1x over 400 ms, swells to 1.3x
                    // over 300 ms and settles back over 300 ms, a total of 1 s.
                    if(getmCasinoWarDataModel().getmNumberOfRounds() != 1) {
                        AnimatorSet animatorSet = new AnimatorSet();

                        ObjectAnimator FadeIn = ObjectAnimator.ofFloat(mNewRoundLayout, "alpha", 1.0f);
                        FadeIn.setDuration(0);


                        ObjectAnimator ScaleXAnimationUppy = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleX", 3.0f);
                        ScaleXAnimationUppy.setDuration(0);

                        ObjectAnimator ScaleYAnimationUppy = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleY", 3.0f);
                        ScaleYAnimationUppy.setDuration(0);

                        ObjectAnimator ScaleXAnimationBacky = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleX", 1.0f);
                        ScaleXAnimationBacky.setDuration(400);

                        ObjectAnimator ScaleYAnimationBacky = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleY", 1.0f);
                        ScaleYAnimationBacky.setDuration(400);

                        ObjectAnimator ScaleXAnimationTinyUppy = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleX", 1.3f);
                        ScaleXAnimationTinyUppy.setDuration(300);

                        ObjectAnimator ScaleYAnimationTinyUppy = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleY", 1.3f);
                        ScaleYAnimationTinyUppy.setDuration(300);

                        ObjectAnimator ScaleXAnimationTinyBacky = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleX", 1.0f);
                        ScaleXAnimationTinyBacky.setDuration(300);

                        ObjectAnimator ScaleYAnimationTinyBacky = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleY", 1.0f);
                        ScaleYAnimationTinyBacky.setDuration(300);

                        animatorSet.playTogether(ScaleYAnimationUppy, ScaleXAnimationUppy);
                        animatorSet.playTogether(ScaleYAnimationBacky, ScaleXAnimationBacky);
                        animatorSet.playTogether(ScaleYAnimationTinyUppy, ScaleXAnimationTinyUppy);
                        animatorSet.playTogether(ScaleYAnimationTinyBacky, ScaleXAnimationTinyBacky);
                        animatorSet.playSequentially(FadeIn, ScaleYAnimationUppy, ScaleYAnimationBacky, ScaleYAnimationTinyUppy, ScaleYAnimationTinyBacky);

                        animatorSet.start();

                        dialog.show();

                        // The intro dialog is closed after 1.4 s, shortly after its 1 s animation
                        // ends.
                        Handler mHandler2 = new Handler();
                        mHandler2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 1400);

                    }

                    // Runs right away, not after the banner, so the table is usable while the
                    // intro still plays.
                    setmShouldBlockTouches(false);
                }
                else
                {

                    // Result path: the winnings panel is shown and the new-round banner is made
                    // transparent. Both live in the same dialog, which is reused later for the
                    // next-round banner.
                    mWinningsLayout.setVisibility(View.VISIBLE);
                    mNewRoundLayout.setAlpha(0);

                    // A zero chip payout removes the chips row and shows the try-again text.
                    if(mRoundChipsWinnings == 0)
                    {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.minigame_small_win_sound);
                        winningChipsLayout.removeAllViews();

                        final TextView mTxtYouWon = (TextView)promptsView.findViewById(R.id.TxtYouWon);
                        mTxtYouWon.setText("Oops.. Try Again");

                    }
                    else
                    {
                        // Chips and coins rows are filled only when their amounts are non-zero.
                        // Coins are passed as 0 by every caller in this class, so their row is
                        // cleared.
                        CustomAudioManager.getInstance().playSoundClip(R.raw.minigame_big_win_sound);
                        if(mRoundChipsWinnings == 0)
                            winningChipsLayout.removeAllViews();
                        if(mRoundCoinsWinnings == 0)
                            winningCoinsLayout.removeAllViews();
                        if(mRoundChipsWinnings != 0)
                        {
                            roundChipsWinningsTextView.setText(String.valueOf(mRoundChipsWinnings));
                            chipImageView.setImageResource(R.drawable.chips);
                        }

                        if(mRoundCoinsWinnings != 0)
                        {
                            roundCoinsWinningsTextView.setText(String.valueOf(mRoundCoinsWinnings));
                            coinImageView.setImageResource(R.drawable.coins);
                        }
                    }
                // The rotating rays animation sets how long the result stays up. Its end starts
                // the card return sequence.
                dialog.show();
                Animation animation = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.rotatesunrays_popup);
                raysImageView.startAnimation(animation);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The result dialog closes before the cards flip face down without
                        // animation.
                        dialog.dismiss();

                        playersCardView.closeCardWithShouldAnimateIdentifier(false);
                        dealersCardView.closeCardWithShouldAnimateIdentifier(false);

                        mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getFragmentManager().beginTransaction().hide(dealersCardView).commit();
                                getFragmentManager().beginTransaction().hide(playersCardView).commit();

                                dealersCardViewForAnimation.setVisibility(View.VISIBLE);
                                playersCardViewForAnimation.setVisibility(View.VISIBLE);

                                // This mirrors the deal animation: three turns while sliding away
                                // and shrinking to 20%. For example, on a 1080-pixel-wide screen
                                // both cards end 324 px to the left.
                                ObjectAnimator dealersCardAnimationRotation = ObjectAnimator.ofFloat(dealersCardViewForAnimation, "rotation", 0, (360*3));
                                ObjectAnimator dealersCardAnimationTranslationX = ObjectAnimator.ofFloat(dealersCardViewForAnimation, "translationX",  0.0f*mScreenWidth,-0.3f*mScreenWidth);
                                ObjectAnimator dealersCardAnimationTranslationY = ObjectAnimator.ofFloat(dealersCardViewForAnimation, "translationY", 0.0f*mScreenHeight,-0.05f*mScreenHeight);
                                ObjectAnimator dealersCardAnimationScaleX = ObjectAnimator.ofFloat(dealersCardViewForAnimation, "scaleX", 1.0f, 0.2f);
                                ObjectAnimator dealersCardAnimationScaleY = ObjectAnimator.ofFloat(dealersCardViewForAnimation, "scaleY", 1.0f, 0.2f);

                                ObjectAnimator playersCardAnimationRotation = ObjectAnimator.ofFloat(playersCardViewForAnimation, "rotation", 0, (360*3));
                                ObjectAnimator playersCardAnimationTranslationX = ObjectAnimator.ofFloat(playersCardViewForAnimation, "translationX", 0.0f*mScreenWidth,-0.3f*mScreenWidth);
                                ObjectAnimator playersCardAnimationTranslationY = ObjectAnimator.ofFloat(playersCardViewForAnimation, "translationY", 0.0f*mScreenHeight, -0.16f*mScreenHeight);
                                ObjectAnimator playersCardAnimationScaleX = ObjectAnimator.ofFloat(playersCardViewForAnimation, "scaleX", 1.0f, 0.2f);
                                ObjectAnimator playersCardToDeckScaleYAnimation = ObjectAnimator.ofFloat(playersCardViewForAnimation, "scaleY",1.0f, 0.2f);

                                final ArrayList<ObjectAnimator> dealersCardAnimArrayList = new ArrayList<ObjectAnimator>(Arrays.asList(dealersCardAnimationRotation,dealersCardAnimationTranslationX,dealersCardAnimationTranslationY,dealersCardAnimationScaleX,dealersCardAnimationScaleY));
                                final ArrayList<ObjectAnimator> playersCardAnimArrayList = new ArrayList<ObjectAnimator>(Arrays.asList(playersCardAnimationRotation,playersCardAnimationTranslationX,playersCardAnimationTranslationY,playersCardAnimationScaleX,playersCardToDeckScaleYAnimation));


                                for (ObjectAnimator DC : dealersCardAnimArrayList) {
                                    DC.setDuration(1000);
                                }

                                for (ObjectAnimator PC : playersCardAnimArrayList) {
                                    PC.setDuration(1000);
                                }


                                // The dealer card returns first. Only when its scale animation
                                // ends does the player card's return start.
                                dealersCardAnimationScaleY.addListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator arg0) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator arg0) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator arg0) {

                                        // The end of the player card's return reopens the same
                                        // dialog, either to end the game or to play the next-round
                                        // banner.
                                        playersCardToDeckScaleYAnimation.addListener(new Animator.AnimatorListener() {
                                            @Override
                                            public void onAnimationStart(Animator arg0) {

                                            }

                                            @Override
                                            public void onAnimationRepeat(Animator arg0) {

                                            }

                                            @Override
                                            public void onAnimationEnd(Animator arg0) {
                                                // Showing the dialog can throw if the window is gone
                                                // at this point; the exception is only logged.
                                                try
                                                {
                                                    dialog.show();

                                                }
                                                catch (Exception e)
                                                {
                                                    e.printStackTrace();
                                                }

                                                // Zero rounds left ends the game here. The next
                                                // check then fails, because N - 0 + 1 is greater
                                                // than N.
                                                if(getmRoundsLeft() == 0)
                                                {
                                                    dialog.dismiss();
                                                    finishGame();
                                                }


                                                // The condition is true while at least one round
                                                // remains. For example, with 5 rounds and 2 left, 5
                                                // - 2 + 1 = 4 ≤ 5, so the round-4 banner plays.
                                                if((getmCasinoWarDataModel().getmNumberOfRounds() - getmRoundsLeft() + 1) <= getmCasinoWarDataModel().getmNumberOfRounds()) {
                                                    // Makes the window touchable in case the
                                                    // FLAG_NOT_TOUCHABLE flag is set.
                                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                                                    mWinningsLayout.setVisibility(View.INVISIBLE);
                                                    mNewRoundLayout.setAlpha(1);

                                                    updateRoundsLeftCount();

                                                    // The winnings panel is hidden and the new-round
                                                    // banner is shown with a bounce animation, using the
                                                    // refreshed rounds count.
                                                    Animation bouncyRoundAnimation = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.bounce_round_animation);
                                                    mNewRoundLayout.startAnimation(bouncyRoundAnimation);

                                                    bouncyRoundAnimation.setAnimationListener(new Animation.AnimationListener() {
                                                        @Override
                                                        public void onAnimationStart(Animation animation) {

                                                        }

                                                        @Override
                                                        public void onAnimationEnd(Animation animation) {
                                                            dialog.dismiss();

                                                            // The next round starts only if touches are still
                                                            // blocked, which is the state left by
                                                            // cardAnimationsAndGameLogic.
                                                            if(ShouldBlockTouches()) {
                                                                dealersCardViewForAnimation.setVisibility(View.INVISIBLE);
                                                                playersCardViewForAnimation.setVisibility(View.INVISIBLE);
                                                                startRound();
                                                            }
                                                        }

                                                        @Override
                                                        public void onAnimationRepeat(Animation animation) {

                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void onAnimationCancel(Animator arg0) {

                                            }
                                        });

                                        for (ObjectAnimator PC : playersCardAnimArrayList) {
                                            PC.start();
                                        }

                                    }

                                    @Override
                                    public void onAnimationCancel(Animator arg0) {

                                    }
                                });

                                for (ObjectAnimator DC : dealersCardAnimArrayList) {
                                    DC.start();
                                }

                            }
                        }, 1500);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                }

            }
        },250);

    }


    /**
     * Packs the session results into the result Intent with result code 2, sends at most one task
     * broadcast for the current task set, and finishes. The net chip change reported excludes
     * chips already synced by openOutOfChipsDialog.
     */
    public void finishGame()
    {


        Intent intent=new Intent();
        intent.putExtra("miniGame","casinoWar");
        intent.putExtra("winnings",getmWinnings());
        // The net chip change since the last sync, negative if more was staked than won.
        intent.putExtra("chipsWonOrLost", getmBetPlacedAndWon());
        intent.putExtra("coinsWonOrLost", 0);
        intent.putExtra("XPEvent", ConfigSingleton.EventsForXP.casinoWar);
        setResult(2, intent);

        // Only one task set matches per call, and each has its own threshold or flag. For example,
        // set4 needs at least 2000 session winnings and set13 or set15 need at least 4000.
        if(TaskManager.getInstance().getCurrentTaskSet().equals("set4"))
        {
            if(getmWinnings()>=2000)
            {
                TaskManager.getInstance().sendBroadcast("EARN_2K_IN_CASINOWAR");
            }
        }
        else if(TaskManager.getInstance().getCurrentTaskSet().equals("set13") || TaskManager.getInstance().getCurrentTaskSet().equals("set15"))
        {
            if(getmWinnings() >= 4000)
            {
                TaskManager.getInstance().sendBroadcast("EARN_4K_IN_CASINOWAR");
            }
        }
        else if(TaskManager.getInstance().getCurrentTaskSet().equals("set14"))
        {
            if(didLoseARound)
            {
                TaskManager.getInstance().sendBroadcast("LOSE_A_ROUND_CASINOWAR");
            }
        }
        else if(TaskManager.getInstance().getCurrentTaskSet().equals("set20"))
        {
            if(didWinTieBet)
            {
                TaskManager.getInstance().sendBroadcast("WIN_TIE_BET_CASINO_WAR");
            }
        }

        // Finishing here delivers the result set above to the calling activity.
        finish();
    }

    /**
     * The Back key does not leave directly. It opens a quit dialog, and only its Yes button ends
     * the game, through finishGame, so results are still reported.
     */
    @Override
    public void onBackPressed()
    {
        mQuitMiniGameDialog = DialogManager.getInstance().getQuitMiniGameDialog(this,"Casino War");
        ImageView mQuitMiniGameYesButtonImageView = (ImageView)mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_yes_button);
        ImageView mQuitMiniGameBackButtonImageView = (ImageView)mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_back_button);
        // Quitting reports the results so far, including any stake already taken for a round in
        // progress.
        mQuitMiniGameYesButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mQuitMiniGameDialog.dismiss();
                finishGame();
            }
        });

        mQuitMiniGameBackButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                mQuitMiniGameDialog.dismiss();
            }
        });

        // The key listener consumes every key and plays a click for each. Only Back closes the
        // dialog and calls onResume again; the intro is not repeated there because
        // mHasFirstRoundStarted is already true.
        mQuitMiniGameDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        mQuitMiniGameDialog.dismiss();
                        onResume();
               }
                return true;
            }
        });

        mQuitMiniGameDialog.show();
    }



    /**
     * Uses GONE rather than INVISIBLE for the chips, so they also drop out of layout until
     * startRound shows them again.
     */
    public void disableBetsAndGameMessage()
    {
        mGameMessageTextView.setVisibility(View.INVISIBLE);
        mFirstBetFrameLayout.setVisibility(View.GONE);
        mSecondBetFrameLayout.setVisibility(View.GONE);
        mThirdBetFrameLayout.setVisibility(View.GONE);
        mFourthBetFrameLayout.setVisibility(View.GONE);
    }

    /**
     * Enables Bet and Clear and disables Deal. It is used after any chip tap, so changing a bet
     * always needs a Bet confirmation before dealing.
     */
    public void updateBetAndClearButtonView()
    {
        //set UI to Bet and clear action
        mBetButtonImageView.setImageResource(R.drawable.minigame_casino_war_rebet_button_normal);
        mClearButtonImageView.setImageResource(R.drawable.minigame_casino_war_clear_button_normal);
        mDealButtonImageView.setImageResource(R.drawable.minigame_casino_war_deal_button_disabled);

        mBetButtonImageView.setOnClickListener(mBetOnClickListener);
        mClearButtonImageView.setOnClickListener(mClearOnClickListener);
        mDealButtonImageView.setOnClickListener(null);
    }

    /**
     * Enables Deal and Clear. It leaves Bet untouched, because the Bet listener disarms it right
     * after calling this.
     */
    public void updateDealAndClearButtonView()
    {
        mDealButtonImageView.setImageResource(R.drawable.minigame_casino_war_deal_button_normal);
        mClearButtonImageView.setImageResource(R.drawable.minigame_casino_war_clear_button_normal);

        mDealButtonImageView.setOnClickListener(mDealOnClickListener);
        mClearButtonImageView.setOnClickListener(mClearOnClickListener);
    }
    /**
     * Fades the ante highlight from 0 to full over 250 ms and reverses forever. One blink
     * therefore takes 500 ms, until the Bet listener cancels it.
     */
    public void startAnteBetBlinkAnimation()
    {
        mAnteBetHighLighterImageView.setVisibility(View.VISIBLE);

        mAnteBetblinkAnimation = ObjectAnimator.ofFloat(mAnteBetHighLighterImageView, View.ALPHA, 0, 1);
        mAnteBetblinkAnimation.setDuration(250);
        mAnteBetblinkAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        mAnteBetblinkAnimation.setRepeatMode(ObjectAnimator.REVERSE);
        mAnteBetblinkAnimation.start();
    }

    /**
     * Same blink as the ante highlight. The Deal listener and startRound cancel it and hide the
     * image.
     */
    public void startTieBetBlinkAnimation()
    {
        mTieBetHighLighterImageView.setVisibility(View.VISIBLE);
        mTieBetblinkAnimation = ObjectAnimator.ofFloat(mTieBetHighLighterImageView, View.ALPHA, 0, 1);
        mTieBetblinkAnimation.setDuration(250);
        mTieBetblinkAnimation.setRepeatCount(ObjectAnimator.INFINITE);
        mTieBetblinkAnimation.setRepeatMode(ObjectAnimator.REVERSE);
        mTieBetblinkAnimation.start();
    }

    /**
     * Opens the rules screen as a full-screen dialog whose layout holds four card fragments,
     * filled with fixed example cards. Closing by the X button or Back removes the fragments
     * before dismissing.
     */
    public void infoButtonClick()
    {
        final FragmentManager fm = this.getFragmentManager();
        mDialog = new Dialog(CasinoWarActivity.this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View promptsView = inflater.inflate(R.layout.casino_war_info_screen, null, false);
        mDialog.setContentView(promptsView);

        // The fragments are looked up through the activity's FragmentManager after the dialog's
        // layout has been inflated and set.
        final CardView infoCardView1 = (CardView) getFragmentManager().findFragmentById(R.id.info_screen_card_view1);
        infoCardView1.setCardViewDelegate(this);
        // Fixed example pairs: a king against a two, and two kings of different suits.
        infoCardView1.setupCardViewWithCard(new Card(Card.SUIT.HEARTS, Card.RANK.KING));
        infoCardView1.openCard();

        final CardView infoCardView2 = (CardView) getFragmentManager().findFragmentById(R.id.info_screen_card_view2);
        infoCardView2.setCardViewDelegate(this);
        infoCardView2.setupCardViewWithCard(new Card(Card.SUIT.HEARTS, Card.RANK.TWO));
        infoCardView2.openCard();

        final CardView infoCardView3 = (CardView) getFragmentManager().findFragmentById(R.id.info_screen_card_view3);
        infoCardView3.setCardViewDelegate(this);
        infoCardView3.setupCardViewWithCard(new Card(Card.SUIT.HEARTS, Card.RANK.KING));
        infoCardView3.openCard();

        final CardView infoCardView4 = (CardView) getFragmentManager().findFragmentById(R.id.info_screen_card_view4);
        infoCardView4.setCardViewDelegate(this);
        infoCardView4.setupCardViewWithCard(new Card(Card.SUIT.SPADE, Card.RANK.KING));
        infoCardView4.openCard();

        // The text size is applied after a 100 ms delay.
        Handler mCardTextChangeHandler = new Handler();
        mCardTextChangeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                infoCardView3.setCardTextSize(infoCardView3,getResources().getInteger(R.integer.casino_war_card_view_text_size));
                infoCardView2.setCardTextSize(infoCardView2,getResources().getInteger(R.integer.casino_war_card_view_text_size));
                infoCardView1.setCardTextSize(infoCardView1,getResources().getInteger(R.integer.casino_war_card_view_text_size));
                infoCardView4.setCardTextSize(infoCardView4,getResources().getInteger(R.integer.casino_war_card_view_text_size));
            }
        }, 100);

        ImageView xButton = (ImageView)promptsView.findViewById(R.id.ImgInfoScreenCloseButton);

        xButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Each fragment is removed in its own transaction before the dialog closes.
                fm.beginTransaction().remove(infoCardView1).commit();
                fm.beginTransaction().remove(infoCardView2).commit();
                fm.beginTransaction().remove(infoCardView3).commit();
                fm.beginTransaction().remove(infoCardView4).commit();
                mDialog.dismiss();
            }
        });

        // Returns false for every key. Back also removes the fragments and dismisses the dialog,
        // and other keys are passed on.
        mDialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        fm.beginTransaction().remove(infoCardView1).commit();
                        fm.beginTransaction().remove(infoCardView2).commit();
                        fm.beginTransaction().remove(infoCardView3).commit();
                        fm.beginTransaction().remove(infoCardView4).commit();
                        mDialog.dismiss();
                }
                return false;
            }
        });

        mDialog.show();
    }

    //Getters and setters
    public CasinoWarDataModel getmCasinoWarDataModel() {
        return mCasinoWarDataModel;
    }

    /**
     * Creates a new model with no arguments. Rounds, bet values and multipliers all come from it.
     */
    public void setmCasinoWarDataModel() {
        mCasinoWarDataModel = new CasinoWarDataModel();
    }

    public int getmWinnings() {
        return mWinnings;
    }

    public void setmWinnings(int mWinnings) {
        this.mWinnings = mWinnings;
    }

    public int getmRoundsLeft() {
        return mRoundsLeft;
    }

    public void setmRoundsLeft(int mRoundsLeft) {
        this.mRoundsLeft = mRoundsLeft;
    }


    public int getmTieBetValue() {
        return mTieBetValue;
    }

    public void setmTieBetValue(int mTieBetValue) {
        this.mTieBetValue = mTieBetValue;
    }

    public int getmAnteBetValue() {
        return mAnteBetValue;
    }

    public void setmAnteBetValue(int mAnteBetValue) {
        this.mAnteBetValue = mAnteBetValue;
    }

    public boolean ShouldBlockTouches() {
        return mShouldBlockTouches;
    }

    public void setmShouldBlockTouches(boolean mShouldBlockTouches) {
        this.mShouldBlockTouches = mShouldBlockTouches;
    }

    public boolean HasFirstRoundStarted() {
        return mHasFirstRoundStarted;
    }

    public void setmHasFirstRoundStarted(boolean mHasFirstRoundStarted) {
        this.mHasFirstRoundStarted = mHasFirstRoundStarted;
    }

    /**
     * Net chips staked and won since the last sync; see the field comment for a worked example.
     */
    public int getmBetPlacedAndWon() {
        return mBetPlacedAndWon;
    }

    public void setmBetPlacedAndWon(int mBetPlacedAndWon) {
        this.mBetPlacedAndWon = mBetPlacedAndWon;
    }

    /**
     * The local balance is a long while bets and payouts are int, so the arithmetic on it is done
     * as long.
     */
    public long getmTotalChipsUserHas() {
        return mTotalChipsUserHas;
    }

    public void setmTotalChipsUserHas(long mTotalChipsUserHas) {
        this.mTotalChipsUserHas = mTotalChipsUserHas;
    }

    /**
     * Clears the BaseActivity registration made in onResume while the screen is not in the
     * foreground.
     */
    @Override
    protected void onPause() {
        this.setmBaseActivity(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops pending deal or return tasks posted to mHandler. Handlers created locally in
        // showRoundWinningsPopUp and infoButtonClick are not cleared here.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Hands the network singleton and this activity to Utils.clearReferences each time the
        // screen stops. onResume registers the activity again.
        Utils.clearReferences(NetworkRequestSingleton.getmInstance(),this);
        super.onStop();
    }

    /**
     * Card taps are ignored; the game is driven only by the buttons and bet chips.
     */
    @Override
    public void cardViewTapped(CardView cardView, Boolean isOpen) {

    }

    /**
     * Cards in this game are never held, so every card view is told no.
     */
    @Override
    public boolean shouldHoldCard() {
        return false;
    }
}
