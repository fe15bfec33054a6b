/*
 * Runs a multi-round shell-picking mini game. Each round fills the model with one random payout
 * per grid cell, and the GridView draws and labels the shells through the LPOGDataModelInterface
 * adapter. A tap goes through LPOGButtonPressed and openingShellAnimation, and the round ends on
 * the pot or on a shell equal to one already traversed. At round end, addSunRaysAndAnimate plays
 * the rays, finishRound adds the round's winnings to the totals, and showPopups shows the results
 * before initializeRound refills the grid. Touch gating is shared state across these steps: the
 * mShouldBlockTouches flag read by an overlay view, the window FLAG_NOT_TOUCHABLE, and the grid
 * listener, which is removed and restored each round.
 */
package com.zenrarel.SlotMachine.minigames.luckypotofgold;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.NumberToStringConvertor;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.google.android.gms.games.Games;

import org.json.JSONException;

/**
 * Keeps all round and game state in fields that handler callbacks, animation listeners and dialog
 * listeners read and change later, so the order in which those callbacks fire decides what they
 * see.
 */
public class LPOGActivity extends BaseActivity {


    /**
     * Built in onCreate around mLPOGDataModelInterface, through which it reads payout text and the
     * grid's row and column counts.
     */
    private ShellViewAdapter mShellViewAdapter;
    /**
     * Supplies round count, grid size, pot values, the pot content type and the item lists;
     * created once by setmLPOGDataModel and never replaced.
     */
    private LPOGDataModel mLPOGDataModel;
    /**
     * Game totals: finishRound adds each round's amounts here, and finishGame puts them in the
     * result Intent.
     */
    private int mOverallChipsWinnings;
    private int mOverallCoinsWinnings;
    /**
     * Per-round amounts: reset to 0 by initializeRound, filled in LPOGButtonPressed when the round
     * ends, then handed to finishRound.
     */
    private int mCurrentRoundChipsWinnings;
    private int mCurrentRoundCoinsWinnings;

    private boolean isRoundOver; // Pot is won or a matching shell is opened
    /**
     * True only when the round ended on the pot; openingShellAnimation reads it to reveal the pot
     * image instead of a payout.
     */
    private boolean isPotWonInCurrentRound;
    /**
     * While true, the overlay consumes touches and the info screen dialog is not shown; its value
     * when the new-round bounce ends also decides whether the grid is refilled.
     */
    private boolean mShouldBlockTouches;
    /**
     * Counts down from the model's round count to 0 in finishRound; reaching 0 makes showPopups
     * finish the game.
     */
    private int mRoundsLeft;
    /**
     * Starts at 1 and finishRound increments it, so after a round ends it holds the number of the
     * next round.
     */
    private int mCurrentRound;
    /**
     * Rows times columns; initializeRound generates exactly this many items.
     */
    private int mNoOfShells;
    /**
     * Compared only against "coins" and "chips"; any other value leaves the pot paying 0 when it
     * is won with nothing opened.
     */
    private String mTypeOfPotContent;
    /**
     * Created anew by each openingShellAnimation call; showPopups posts its sun-rays cleanup on
     * it, which works because later-round popups only follow a tap.
     */
    private Handler mHandler;
    /**
     * Set by finishGame so that onStop skips the tournament toast on a normal exit.
     */
    private boolean isGameFinishing = false;
    /**
     * Layout that the sun-rays view is added to at round end and removed from after the results
     * popup.
     */
    private RelativeLayout mMainRelativeLayout;
    /**
     * Overlay whose touch listener returns the block flag; the info screen also tints it black
     * while open.
     */
    private View mFakeView;

    /**
     * A new view is created for each round end and removed 550 ms after the results popup's rays
     * finish.
     */
    private ImageView mSunraysImageView;
    private ImageView mGameWinningChipsImageView;
    private ImageView mGameWinningCoinsImageView;

    private TextView mChipsWinningsTextView;
    private TextView mCoinsWinningsTextView;
    private TextView mRoundsLeftTextView;
    private TextView mHintTextView;
    private LinearLayout mChipsLinearLayout;
    private LinearLayout mCoinsLinearLayout;
    /**
     * Kept in a field because it is detached when a round ends and attached again when the next
     * round's intro finishes.
     */
    private AdapterView.OnItemClickListener mGridViewListener;
    private boolean isAnimationRunning = false;
    private GridView mShellGridView;
    /**
     * Rebuilt from DialogManager on every back press.
     */
    private Dialog mQuitMiniGameDialog;
    /**
     * False from the start of the sun rays until the sunrays cleanup or the next round's intro
     * ends, so the info screen cannot open mid-transition.
     */
    private boolean shouldShowInfoScreen = true;
    /**
     * Makes onResume show the round 1 intro only once, even though onResume runs again after
     * pauses and from the quit dialog.
     */
    private boolean hasFirstRoundStarted;
    /**
     * Reused for the sun-rays view's size and margins on each call of addSunRaysAndAnimate.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * Type of the most recently tapped shell.
     */
    private LPOGDataItem.WinningsType mWinningsType;
    private LPOGDataModelInterface mLPOGDataModelInterface;
    /**
     * Info screen dialog; showPopups declares a local of the same name, so this field only ever
     * refers to the info screen.
     */
    private Dialog dialog;
    /**
     * Set on any pot win and never reset between rounds; finishGame uses it for the set10 task
     * broadcast.
     */
    private boolean didHitPotInGame;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lpog);

        // Registers this activity with the network singleton; onStop clears it and onResume
        // registers it again.
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);

        // The model must exist before the next two calls, which both read it.
        setmLPOGDataModel();
        // Must run before initializeRound, because it sets mNoOfShells, the loop bound there; in
        // the reverse order the bound would still be 0 and no items would be generated.
        initializeGameData();
        initializeRound();

        // Each method fetches the model at call time, so items regenerated by initializeRound
        // appear once the grid is invalidated.
        mLPOGDataModelInterface = new LPOGDataModelInterface() {
            @Override
            public String getPayoutText(int index) {
                // Index is the grid position, which is also the index into the not-opened list
                // that LPOGButtonPressed reads.
                return NumberToStringConvertor.convert(
                        "" + getmLPOGDataModel().getLPOGItemNotOpened(index).getmPayoutValue(),
                        1, 2);
            }

            @Override
            public int getNumberOfRows() {
                return getmLPOGDataModel().getmNoOfRows();
            }

            @Override
            public int getNumberOfColumns() {
                return getmLPOGDataModel().getmNoOfColumns();
            }
        };
        mShellViewAdapter = new ShellViewAdapter(this, mLPOGDataModelInterface);

        mChipsWinningsTextView = (TextView) findViewById(R.id.TextChipsWinnings);
        mCoinsWinningsTextView = (TextView) findViewById(R.id.TextCoinsWinnings);
        mRoundsLeftTextView = (TextView) findViewById(R.id.TextRoundNo);
        mHintTextView = (TextView) findViewById(R.id.HintTextView);
        mChipsLinearLayout = (LinearLayout) findViewById(R.id.ChipsLayout);
        mCoinsLinearLayout = (LinearLayout) findViewById(R.id.CoinsLayout);
        mGameWinningChipsImageView = (ImageView) findViewById(R.id.ImageChip);
        mGameWinningCoinsImageView = (ImageView) findViewById(R.id.ImageCoin);

        // Both totals are still 0 here, as set by initializeGameData.
        mChipsWinningsTextView.setText(NumberToStringConvertor.convert(String.valueOf(getmOverallChipsWinnings()), 1, 2));
        mCoinsWinningsTextView.setText(NumberToStringConvertor.convert(String.valueOf(getmOverallCoinsWinnings()), 1, 2));

        // Singular label when the game has exactly one round; the layout's own text is used
        // otherwise.
        if (getmRoundsLeft() == 1) {
            ((TextView) findViewById(R.id.roundsLeftTextView)).setText("ROUND \n LEFT");
        }

        mRoundsLeftTextView.setText(String.valueOf(getmRoundsLeft()));


        mGridViewListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.lucky_pot_treasure_open);
                // Also detaches the tapped item view's own click listener.
                view.setOnClickListener(null);

                // The hint is hidden on the first tap, and nothing shown here makes it visible
                // again.
                mHintTextView.setVisibility(View.INVISIBLE);
                // The tapped view is passed on both for its screen position and for its opening
                // animation.
                LPOGButtonPressed(view, position);
            }
        };

        // fake view to prevent touches when needed
        mFakeView = (View) findViewById(R.id.FakeView);
        // Returning true consumes the touch while the block flag is set; returning false passes it
        // on.
        mFakeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return ShouldBlockTouches();
            }
        });

        mShellGridView = (GridView) findViewById(R.id.Grid_Shell);
        mShellGridView.setAdapter(mShellViewAdapter);
        mShellGridView.setOnItemClickListener(mGridViewListener);

        // Hides a totals row when the model has no pairs of that currency.
        if (getmLPOGDataModel().getmNoOfChipsPair() == 0) {
            mChipsLinearLayout.setVisibility(View.GONE);
        }
        if (getmLPOGDataModel().getmNoOfCoinsPair() == 0) {
            mCoinsLinearLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {

        // Leaving during a multiplayer session without going through finishGame shows a
        // tournament-ended toast.
        if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning() && !isGameFinishing) {
            Toast.makeText(LPOGActivity.this, "Tournament Ended", Toast.LENGTH_LONG).show();
        }

        Utils.clearReferences(NetworkRequestSingleton.getmInstance(), this);
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseActivity.setmBaseActivity(this);
        // Shows the round 1 intro on the first resume only; the round winnings passed are still 0
        // and only the round number matters to that branch.
        if (mCurrentRound == 1 && !HasFirstRoundStarted()) {

            setHasFirstRoundStarted(true);

            showPopups(getmCurrentRoundCoinsWinnings(), getmCurrentRoundChipsWinnings(), mCurrentRound);
        }

        // On Play Store builds with a connected Google API client, Games popups are drawn into the
        // gps_popup view.
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            if ((ConfigSingleton.getInstance().getmGoogleApiClient() != null) && (ConfigSingleton.getInstance().getmGoogleApiClient().isConnected())) {
                Games.setViewForPopups(ConfigSingleton.getInstance().getmGoogleApiClient(),
                        findViewById(R.id.gps_popup));
            }
        }
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Classifies the tapped shell: the pot ends the round with a pot payout, a shell equal to a
     * traversed one ends it with that shell's payout, and any other shell is recorded as traversed
     * so the round goes on. Only the two round-ending paths start the sun rays that lead to
     * finishRound.
     */
    public void LPOGButtonPressed(View itemView, final int position) {

        // Window-relative coordinates of the tapped shell, used to place the sun rays over it.
        int root_locationX = getRelativeLeft(itemView);
        int root_locationY = getRelativeTop(itemView);

        // Stays set until the delayed step in openingShellAnimation clears it 250 ms later.
        setmShouldBlockTouches(true);

        // Position indexes the not-opened list, the same index the adapter used for this shell's
        // payout text.
        LPOGDataItem LPOGItem = getmLPOGDataModel().getLPOGItemNotOpened(position);
        final LPOGDataItem lpogItemToFindInNotTraversedList = LPOGItem;

        setmWinningsType(LPOGItem.getmWinningsType());

        if (getmWinningsType() != LPOGDataItem.WinningsType.POT) {
            // Compares with LPOGDataItem.equals against each traversed item; the first match ends
            // the round.
            for (LPOGDataItem LPOGItemToCheckPot : getmLPOGDataModel().getmLPOGItemTraversedList()) {
                if (lpogItemToFindInNotTraversedList.equals(LPOGItemToCheckPot)) {
                    //If clicked buttons pay out value is same as one those is traversedList, set Round Over
                    setIsRoundOver(true);
                    // With the grid listener detached, no more shells open even after the touch
                    // flags are cleared; showPopups attaches it again when the next round's intro
                    // ends.
                    mShellGridView.setOnItemClickListener(null);
                    if (lpogItemToFindInNotTraversedList.getmWinningsType() == LPOGDataItem.WinningsType.CHIPS) {
                        // Sets rather than adds: if the clicked shell pays 500 chips, the round is
                        // worth 500 chips no matter how many shells were traversed before.
                        setmCurrentRoundChipsWinnings(lpogItemToFindInNotTraversedList.getmPayoutValue());
                    } else {
                        setmCurrentRoundCoinsWinnings(lpogItemToFindInNotTraversedList.getmPayoutValue());
                    }

                    addSunRaysAndAnimate(root_locationX, root_locationY);
                    break;
                }

            }

            // No match, so the shell joins the traversed list and no sun rays start, which means
            // finishRound is not reached on this tap.
            if (!isRoundOver()) {

                getmLPOGDataModel().addLPOGItemTraversed(lpogItemToFindInNotTraversedList);

            }
        } else {
            //if user clicks POT, pot is won. Set Round Over
            setIsPotWonInCurrentRound(true);
            setIsRoundOver(true);
            didHitPotInGame = true;
            mShellGridView.setOnItemClickListener(null);
            // With nothing in the opened list, the pot pays the model's pot value in the
            // configured currency; otherwise it pays the sum of all traversed payouts.
            if (getmLPOGDataModel().getLPOGItemOpenedListSize() == 0) {
                if (mTypeOfPotContent.equals("coins")) {
                    setmCurrentRoundCoinsWinnings(getmLPOGDataModel().getmPotValueInCoins());
                } else if (mTypeOfPotContent.equals("chips")) {
                    setmCurrentRoundChipsWinnings(getmLPOGDataModel().getmPotValueInChips());
                }

            } else {

                // Sums by type onto the zeroed round totals: traversed items of 200 chips, 50
                // coins and 300 chips give 500 chips and 50 coins.
                for (LPOGDataItem Item : getmLPOGDataModel().getmLPOGItemTraversedList()) {
                    if (Item.getmWinningsType() == LPOGDataItem.WinningsType.CHIPS) {
                        setmCurrentRoundChipsWinnings(getmCurrentRoundChipsWinnings() + Item.getmPayoutValue());
                    } else {
                        setmCurrentRoundCoinsWinnings(getmCurrentRoundCoinsWinnings() + Item.getmPayoutValue());
                    }
                }
            }

            addSunRaysAndAnimate(root_locationX, root_locationY);
        }

        // Runs on every tap, after any round-end sun rays have been started.
        openingShellAnimation(itemView, getmWinningsType());
    }


    /**
     * Resets every game-level field and derives round count, pot content type and shell count from
     * the model; called once in onCreate.
     */
    public void initializeGameData() {
        setIsRoundOver(false);
        setIsPotWonInCurrentRound(false);
        setmShouldBlockTouches(false);
        setHasFirstRoundStarted(false);
        setmCurrentRoundChipsWinnings(0);
        setmCurrentRoundCoinsWinnings(0);
        setmOverallChipsWinnings(0);
        setmOverallCoinsWinnings(0);
        setmCurrentRound(1);
        // A model with 3 rounds gives mRoundsLeft 3, and round 1 is current.
        setmRoundsLeft(getmLPOGDataModel().getmNoOfRounds());
        setmTypeOfPotContent(getmLPOGDataModel().getmTypeOfPotContent());
        // A 3-row, 4-column grid gives 12 shells.
        setmNoOfShells(getmLPOGDataModel().getmNoOfRows() * getmLPOGDataModel().getmNoOfColumns());
    }

    /**
     * Swaps the shell to a frame animation, then reveals its content after 250 ms; the reveal
     * reads isPotWonInCurrentRound at that moment, and mWinningsType only picks the icon.
     */
    public void openingShellAnimation(final View shellItemView, final LPOGDataItem.WinningsType mWinningsType) {
        final ImageView shellImageView = (ImageView) shellItemView.findViewById(R.id.ImgShell);

        shellImageView.setBackgroundResource(R.drawable.minigame_lucky_pot_of_gold_opening_shell_animation);
        // Removes the foreground image so that the animated background is visible.
        shellImageView.setImageDrawable(null);

        // The cast requires the opening-shell drawable to be an AnimationDrawable.
        AnimationDrawable animation = (AnimationDrawable) shellImageView.getBackground();
        // start the shell opening animation
        animation.start();


        mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {


                shellItemView.setOnClickListener(null);
                TextView payoutTextView = (TextView) shellItemView.findViewById(R.id.TxtPayoutvalue);
                payoutTextView.getText();
                ImageView chipOrCoinImageView = (ImageView) shellItemView.findViewById(R.id.ImgChipOrCoin);
                ImageView potImageView = (ImageView) shellItemView.findViewById(R.id.ImgPot);

                // Clears the window flag that addSunRaysAndAnimate set, so the window takes
                // touches again 250 ms after the tap even while the rays are still turning.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                if (isPotWonInCurrentRound()) {

                    potImageView.setVisibility(View.VISIBLE);

                } else {

                    // Non-pot shells show their payout text plus a chips or coins icon chosen by
                    // the tapped shell's type.
                    payoutTextView.setVisibility(View.VISIBLE);
                    if (mWinningsType == LPOGDataItem.WinningsType.CHIPS) {
                        chipOrCoinImageView.setImageResource(R.drawable.chips);
                    } else if (mWinningsType == LPOGDataItem.WinningsType.COINS) {
                        chipOrCoinImageView.setImageResource(R.drawable.coins);
                    }
                    chipOrCoinImageView.setVisibility(View.VISIBLE);
                }

                // Releases the block set by LPOGButtonPressed.
                setmShouldBlockTouches(false);
            }


        }, 250);

    }


    /**
     * Covers the tapped shell with a rotating sun-rays image while all input is blocked, then
     * calls finishRound with the round's amounts once the rotation ends, provided the round is
     * over.
     */
    public void addSunRaysAndAnimate(int rootLocationX, int rootLocationY) {

        setmShouldBlockTouches(true);
        // Blocks the info screen until showPopups turns it back on.
        shouldShowInfoScreen = false;

        // Makes the whole window ignore touches; openingShellAnimation clears this after 250 ms
        // and the next-round intro clears it again.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        mMainRelativeLayout = (RelativeLayout) findViewById(R.id.backgroundRelativeLayout);
        mSunraysImageView = new ImageView(getBaseContext());
        mSunraysImageView.setImageResource(R.drawable.minigame_lucky_pot_of_gold_sun_rays);

        // Size class picks the rays size and offsets. On a normal screen at density 2.0 the size
        // is 150 dp = 300 px, and a shell at (100, 400) gets a left margin of 100 - 50 = 50 and a
        // top margin of 400 - 40 = 360.
        int size;
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // on an extra large screen device ...
            size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    300, getResources().getDisplayMetrics());
            params = new RelativeLayout.LayoutParams(size, size);
            params.topMargin = rootLocationY - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    40, getResources().getDisplayMetrics());
            params.leftMargin = rootLocationX - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    50, getResources().getDisplayMetrics());
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // on a large screen device ...
            size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    220, getResources().getDisplayMetrics());
            params = new RelativeLayout.LayoutParams(size, size);
            params.topMargin = rootLocationY - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    30, getResources().getDisplayMetrics());
            params.leftMargin = rootLocationX - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    40, getResources().getDisplayMetrics());
        } else {
            size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    150, getResources().getDisplayMetrics());
            params = new RelativeLayout.LayoutParams(size, size);
            params.topMargin = rootLocationY - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20, getResources().getDisplayMetrics());
            params.leftMargin = rootLocationX - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    25, getResources().getDisplayMetrics());
        }

        // The margins use the coordinates from getRelativeLeft and getRelativeTop.
        mMainRelativeLayout.addView(mSunraysImageView, params);
        Animation anim = AnimationUtils.loadAnimation(LPOGActivity.this, R.anim.rotatesunrays);
        mSunraysImageView.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both callers set isRoundOver before starting the rays, and this check guards
                // against finishing a round that is still open.
                if (isRoundOver()) {
                    finishRound(getmCurrentRoundChipsWinnings(), getmCurrentRoundCoinsWinnings());
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Sums getLeft up the parent chain, stopping at the view whose parent is the root. An item at
     * 20 inside a grid at 30 inside a child of the root at 0 gives 50. Every ancestor below the
     * root is cast to View.
     */
    private int getRelativeLeft(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }

    /**
     * Same recursion as getRelativeLeft, summing getTop.
     */
    private int getRelativeTop(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }


    /**
     * Adds the round's amounts to the totals, updates the multiplayer score and the on-screen
     * counters, counts the round off, and passes the next round number to showPopups.
     */
    public void finishRound(int roundChipsWinnings, int roundCoinsWinnings) {

        setmOverallChipsWinnings(getmOverallChipsWinnings() + roundChipsWinnings);
        setmOverallCoinsWinnings(getmOverallCoinsWinnings() + roundCoinsWinnings);

        // In multiplayer only the round's chips count toward the score, which is stored and then
        // added to the session total.
        if(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
            SlotsMultiPlayerManager.getInstance().setmCurrentScoreForThisSessionInLPOG(roundChipsWinnings);
            SlotsMultiPlayerManager.getInstance().addCurrentScoreForThisSessionInLPOG(SlotsMultiPlayerManager.getInstance().getmCurrentScoreForThisSessionInLPOG());

            if (SlotsMultiPlayerManager.getInstance().isBotGameRunning()) {
                // In a bot game, the participant whose id is stored at index 0 of the id map gets
                // the session score.
                SlotsMultiPlayerManager.getInstance().mParticipantsHashMap.get(SlotsMultiPlayerManager.getInstance().mParticipantsIdsHashMap.get(0)).setUserScore(SlotsMultiPlayerManager.getInstance().currentScoreForThisSession);
            }
        }

        // A zero total leaves its text and icon as they were.
        if (getmOverallChipsWinnings() != 0) {
            mChipsWinningsTextView.setText(NumberToStringConvertor.convert("" + getmOverallChipsWinnings(), 1, 2));
            mGameWinningChipsImageView.setImageResource(R.drawable.chips);
        }
        if (getmOverallCoinsWinnings() != 0) {
            mCoinsWinningsTextView.setText(NumberToStringConvertor.convert("" + getmOverallCoinsWinnings(), 1, 2));
            mGameWinningCoinsImageView.setImageResource(R.drawable.coins);
        }

        // With 3 rounds: after round 1, rounds left is 2 and current round is 2; after round 3,
        // rounds left is 0 and current round is 4.
        setmRoundsLeft(getmRoundsLeft() - 1);

        // Uses the singular label for both 1 and 0 rounds left.
        if (getmRoundsLeft() == 1 || getmRoundsLeft() == 0/*LAST_ROUND*/) {
            ((TextView) findViewById(R.id.roundsLeftTextView)).setText("ROUND \n LEFT");
        }

        setmCurrentRound(getmCurrentRound() + 1);
        mRoundsLeftTextView.setText(String.valueOf(getmRoundsLeft()));


        // Gets the round just played's amounts and the number of the round about to start.
        showPopups(roundChipsWinnings, roundCoinsWinnings, getmCurrentRound());
    }

    /**
     * Clears the round amounts and both item lists, then gives every cell a new item that copies
     * the payout and type from getRandomPayoutValue. Clears the round flags last, so that a tap on
     * the refilled grid starts from a clean state.
     */
    public void initializeRound() {

        setmCurrentRoundChipsWinnings(0);
        setmCurrentRoundCoinsWinnings(0);
        getmLPOGDataModel().clearLPOGItemNotOpenedList();
        getmLPOGDataModel().clearLPOGItemOpenedList();


        // With zero shells nothing is generated, and the adapter then finds no items.
        for (int i = 0; i < getmNoOfShells(); ++i) {

            LPOGDataItem LPOGitem = new LPOGDataItem();
            LPOGDataItem generatedLPOGitem = getmLPOGDataModel().getRandomPayoutValue();
            LPOGitem.setmPayoutValue(generatedLPOGitem.getmPayoutValue());
            LPOGitem.setmWinningsType(generatedLPOGitem.getmWinningsType());
            getmLPOGDataModel().addLPOGItemNotTraversed(LPOGitem);
        }

        setIsRoundOver(false);
        setIsPotWonInCurrentRound(false);
        setmShouldBlockTouches(false);
    }

    /**
     * Returns the game totals to the caller with result code 2, sends at most one task broadcast
     * chosen by the current task set, and closes the activity.
     */
    public void finishGame() {

        // Must be set before finish so that onStop sees it and skips the toast.
        isGameFinishing = true;
        Intent intent = new Intent();
        intent.putExtra("miniGame", "luckyPotOfGold");
        intent.putExtra("XPEvent", ConfigSingleton.EventsForXP.luckyPotOfGold);
        // Both "winnings" and "chipsWonOrLost" carry the chips total.
        intent.putExtra("winnings", getmOverallChipsWinnings());
        intent.putExtra("chipsWonOrLost", getmOverallChipsWinnings());
        intent.putExtra("coinsWonOrLost", getmOverallCoinsWinnings());
        setResult(2, intent);

        if (TaskManager.getInstance().getCurrentTaskSet().equals("set1")) {
            // The threshold is inclusive: exactly 10000 chips qualifies.
            if (getmOverallChipsWinnings() >= 10000) {
                TaskManager.getInstance().sendBroadcast("EARN_10K_IN_LPOG");
            }
        } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set7")) {
            if (getmOverallChipsWinnings() >= 15000) {
                TaskManager.getInstance().sendBroadcast("EARN_15K_IN_LPOG");
            }
        } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set10")) {
            // Counts a pot hit in any round of this game, not only the last one.
            if (didHitPotInGame) {
                TaskManager.getInstance().sendBroadcast("EARN_TREASURE_IN_LPOG");
            }
        }

        finish();
    }


    /**
     * After a 250 ms delay, shows the round 1 intro, or the previous round's results followed by
     * either the next round's intro or finishGame. Touches are blocked from the call until the
     * intro ends or the results lead to finishGame.
     */
    public void showPopups(final int mRoundChipsWinnings, final int mRoundCoinsWinnings, final int currentRound) {


        setmShouldBlockTouches(true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // This local shadows the dialog field, which remains the info screen's.
                final Dialog dialog = new Dialog(LPOGActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                final LayoutInflater inflater = ((LayoutInflater) LPOGActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
                View view = inflater.inflate(R.layout.mini_game_round_winning, null);
                dialog.setContentView(view);
                dialog.setCanceledOnTouchOutside(false);

                final RelativeLayout mWinningsLayout = (RelativeLayout) view.findViewById(R.id.RoundWinningsPopupLayout);
                final RelativeLayout mNewRoundLayout = (RelativeLayout) view.findViewById(R.id.NewRoundPopupLayout);
                LinearLayout coinsLayout = (LinearLayout) view.findViewById(R.id.WinningCoins);
                LinearLayout chipsLayout = (LinearLayout) view.findViewById(R.id.WinningChips);
                ImageView raysImageView = (ImageView) view.findViewById(R.id.ImagePopupRays);
                TextView chipsWinningsTextView = (TextView) view.findViewById(R.id.TextRoundChipsWinnings);
                TextView coinsWinningsTextView = (TextView) view.findViewById(R.id.TextRoundCoinsWinnings);
                TextView roundNumberTextView = (TextView) view.findViewById(R.id.TextRoundNumber);
                ImageView chipImageView = (ImageView) view.findViewById(R.id.ImageChip);
                ImageView coinImageView = (ImageView) view.findViewById(R.id.ImageCoin);

                roundNumberTextView.setText(String.valueOf(currentRound));


                // Consumes the back key so it cannot dismiss the popup; other keys are not
                // consumed.
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return keyCode == KeyEvent.KEYCODE_BACK;
                    }

                });

                if (currentRound == 1) {
                    // A single-round game gets no intro: the dialog is built but never shown, and
                    // touches are released at once.
                    if (getmLPOGDataModel().getmNoOfRounds() == 1) {
                        setmShouldBlockTouches(false);

                    } else {
                        // Intro timing: the view snaps to alpha 1 and scale 3, shrinks to 1 in 400
                        // ms, grows to 1.3 in 300 ms and returns to 1 in 300 ms, 1000 ms in all
                        // before the dismissal at 1400 ms.
                        AnimatorSet animatorSet = new AnimatorSet();

                        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mNewRoundLayout, "alpha", 1f);
                        alphaAnimator.setDuration(0);

                        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleX", 3f);
                        scaleX1.setDuration(0);
                        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleY", 3f);
                        scaleY1.setDuration(0);

                        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleX", 1f);
                        scaleX2.setDuration(400);
                        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleY", 1f);
                        scaleY2.setDuration(400);

                        ObjectAnimator scaleX3 = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleX", 1.3f);
                        scaleX3.setDuration(300);
                        ObjectAnimator scaleY3 = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleY", 1.3f);
                        scaleY3.setDuration(300);

                        ObjectAnimator scaleX4 = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleX", 1f);
                        scaleX4.setDuration(300);
                        ObjectAnimator scaleY4 = ObjectAnimator.ofFloat(mNewRoundLayout, "scaleY", 1f);
                        scaleY4.setDuration(300);

                        // playTogether pairs each X animator with its Y animator, and
                        // playSequentially then chains the Y animators, so each pair runs in step.
                        animatorSet.playTogether(scaleY1, scaleX1);
                        animatorSet.playTogether(scaleY2, scaleX2);
                        animatorSet.playTogether(scaleY3, scaleX3);
                        animatorSet.playTogether(scaleY4, scaleX4);

                        animatorSet.playSequentially(alphaAnimator, scaleY1, scaleY2, scaleY3, scaleY4);
                        animatorSet.start();

                        dialog.show();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        }, 1400);
                        // Touches are released as soon as the intro is shown, not when it is
                        // dismissed.
                        setmShouldBlockTouches(false);
                    }
                } else {

                    // Results branch: the winnings panel is shown and the new-round panel stays
                    // transparent until the rays end.
                    mWinningsLayout.setVisibility(View.VISIBLE);
                    mNewRoundLayout.setAlpha(0);

                    // Removes the row of any currency this round did not pay.
                    if (mRoundChipsWinnings == 0) {
                        chipsLayout.removeAllViews();
                    }
                    if (mRoundCoinsWinnings == 0) {
                        coinsLayout.removeAllViews();
                    }
                    // Fills in the round amounts only when the game total of that currency is
                    // nonzero.
                    if (getmOverallChipsWinnings() != 0) {
                        chipsWinningsTextView.setText(String.valueOf(mRoundChipsWinnings));
                        chipImageView.setImageResource(R.drawable.chips);
                    }
                    if (getmOverallCoinsWinnings() != 0) {

                        coinsWinningsTextView.setText(String.valueOf(mRoundCoinsWinnings));
                        coinImageView.setImageResource(R.drawable.coins);
                    }

                    dialog.show();


                    Animation raysRotateAnimation = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.rotatesunrays_popup);
                    raysImageView.startAnimation(raysRotateAnimation);

                    CustomAudioManager.getInstance().playSoundClip(R.raw.minigame_medium_win_sound);


                    raysRotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {


                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // After the last round, the popup is dismissed and the game ends;
                            // otherwise the sun rays are removed 550 ms later on mHandler.
                            if (getmRoundsLeft() == 0/*LAST_ROUND*/) {
                                try {
                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                finishGame();
                            } else {
                                mHandler.postDelayed(new Runnable() {
                                    public void run() {
                                        mMainRelativeLayout.removeView(mSunraysImageView);
                                        shouldShowInfoScreen = true;
                                    }
                                }, 550);
                            }
                            // With 3 rounds, round 3 gets its intro (3 <= 3), while after round 3
                            // the current round is 4 and this part is skipped.
                            if (getmCurrentRound() <= getmLPOGDataModel().getmNoOfRounds()) {
                                // Lets the window take touches again before the next round's intro
                                // plays.
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                                mWinningsLayout.setVisibility(View.INVISIBLE);
                                mNewRoundLayout.setAlpha(1);


                                Animation bounceAnimation = AnimationUtils.loadAnimation(dialog.getContext(), R.anim.bounce_round_animation);
                                mNewRoundLayout.startAnimation(bounceAnimation);

                                bounceAnimation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {

                                        try {
                                            if (dialog != null && dialog.isShowing()) {
                                                dialog.dismiss();
                                            }
                                        } catch (IllegalArgumentException e) {
                                            e.printStackTrace();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Re-enables shell taps that were disabled when the round
                                        // ended.
                                        mShellGridView.setOnItemClickListener(mGridViewListener);
                                        // The grid is refilled only if the flag that showPopups
                                        // set is still set at this point; invalidateViews then
                                        // makes the grid read the new payouts through the adapter.
                                        if (ShouldBlockTouches()) {
                                            initializeRound();
                                            mShellGridView.invalidateViews();
                                        }
                                        setmShouldBlockTouches(false);
                                        shouldShowInfoScreen = true;
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                            }

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

            }
        }, 250);
    }


    public void openLuckyPotOfGoldInfoScreen(View v) {
        // Does nothing while shouldShowInfoScreen is false, that is, during round-end animations.
        if (shouldShowInfoScreen) {
            final ImageView mInfoButtonImageView;
            final ImageView closeButton;
            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

            // Dims the overlay to 70 percent black; the close button or the back key restores it.
            mFakeView.setBackgroundColor(Color.BLACK);
            mFakeView.setAlpha(0.7f);

            final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View infoScreenView = inflater.inflate(R.layout.lucky_pot_of_gold_info_screen, null, false);

            // Half-transparent while the screen is open; both close paths set it back to full
            // opacity.
            mInfoButtonImageView = (ImageView) findViewById(R.id.info_button_image_view);
            mInfoButtonImageView.setAlpha(0.5f);

            closeButton = (ImageView) infoScreenView.findViewById(R.id.ImgInfoScreenCloseButton);

            // Stored in the field so the close listener dismisses this instance.
            dialog = new Dialog(LPOGActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            dialog.setContentView(infoScreenView);

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    try {
                        if ((dialog != null) && (dialog.isShowing())) {
                            dialog.dismiss();
                        }
                    } catch (final IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                    mFakeView.setBackgroundColor(Color.TRANSPARENT);
                    mFakeView.setAlpha(0);
                    mInfoButtonImageView.setAlpha(1f);
                }
            });


            // Size by screen class: 800 by 1100 dp on xlarge, 600 by 850 dp on large, and 320 by
            // 540 dp on normal or smaller screens, which is 640 by 1080 px at density 2.0.
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                // on an extra large screen device ...
                dialog.getWindow().setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        800, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        1100, getResources().getDisplayMetrics()));
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                // on a large screen device ...
                dialog.getWindow().setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        600, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        850, getResources().getDisplayMetrics()));
            } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                    <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                dialog.getWindow().setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        320, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        540, getResources().getDisplayMetrics()));
            } else {
                dialog.getWindow().setLayout((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        350, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        575, getResources().getDisplayMetrics()));
            }

            // Not shown while touches are blocked.
            if (!ShouldBlockTouches())
                dialog.show();

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Restores the overlay and the button; returning false lets the dialog's own
                    // back handling close it.
                    if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                        mFakeView.setBackgroundColor(Color.TRANSPARENT);
                        mFakeView.setAlpha(0);
                        mInfoButtonImageView.setAlpha(1f);
                    }
                    return false;
                }
            });

        }

    }

    @Override
    public void onBackPressed() {

        // A new quit dialog with fresh listeners is built on every back press.
        mQuitMiniGameDialog = DialogManager.getInstance().getQuitMiniGameDialog(this, "LPOG");

        final ImageView yesButton = (ImageView) mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_yes_button);
        final ImageView backButton = (ImageView) mQuitMiniGameDialog.findViewById(R.id.quit_mini_game_back_button);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // Ends the game with the totals won so far.
                finishGame();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    if ((mQuitMiniGameDialog != null) && (mQuitMiniGameDialog.isShowing())) {
                        mQuitMiniGameDialog.dismiss();
                    }
                } catch (final IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (final Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mQuitMiniGameDialog.setOnKeyListener(
                new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Plays on every key event, including both the press and the release of a
                        // key.
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                            try {
                                // The isShowing check skips dismissal when both the press and the
                                // release of back arrive.
                                if ((mQuitMiniGameDialog != null) && (mQuitMiniGameDialog.isShowing())) {
                                    mQuitMiniGameDialog.dismiss();
                                }
                            } catch (final IllegalArgumentException e) {
                                e.printStackTrace();
                            } catch (final Exception e) {
                                e.printStackTrace();
                            }
                            // Calls onResume directly; hasFirstRoundStarted keeps it from showing
                            // the round 1 intro again.
                            onResume();
                        }
                        // Consumes every key while the quit dialog is open.
                        return true;
                    }
                });

        mQuitMiniGameDialog.show();
    }


    public LPOGDataModel getmLPOGDataModel() {
        return mLPOGDataModel;
    }

    /**
     * If the constructor throws a JSONException, the stack trace is printed and the field keeps
     * its old value, which is null on the first call.
     */
    public void setmLPOGDataModel() {

        try {
            this.mLPOGDataModel = new LPOGDataModel();
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }


    public LPOGDataItem.WinningsType getmWinningsType() {
        return mWinningsType;
    }

    public void setmWinningsType(LPOGDataItem.WinningsType mWinningsType) {
        this.mWinningsType = mWinningsType;
    }

    public int getmCurrentRoundChipsWinnings() {
        return mCurrentRoundChipsWinnings;
    }

    public void setmCurrentRoundChipsWinnings(int mCurrentRoundChipsWinnings) {
        this.mCurrentRoundChipsWinnings = mCurrentRoundChipsWinnings;
    }

    public int getmCurrentRoundCoinsWinnings() {
        return mCurrentRoundCoinsWinnings;
    }

    public void setmCurrentRoundCoinsWinnings(int mCurrentRoundCoinsWinnings) {
        this.mCurrentRoundCoinsWinnings = mCurrentRoundCoinsWinnings;
    }

    public int getmOverallChipsWinnings() {
        return mOverallChipsWinnings;
    }

    public void setmOverallChipsWinnings(int mOverallChipsWinnings) {
        this.mOverallChipsWinnings = mOverallChipsWinnings;
    }

    public int getmOverallCoinsWinnings() {
        return mOverallCoinsWinnings;
    }

    public void setmOverallCoinsWinnings(int mOverallCoinsWinnings) {
        this.mOverallCoinsWinnings = mOverallCoinsWinnings;
    }

    public int getmRoundsLeft() {
        return mRoundsLeft;
    }

    public void setmRoundsLeft(int mRoundsLeft) {
        this.mRoundsLeft = mRoundsLeft;
    }

    public int getmCurrentRound() {
        return mCurrentRound;
    }

    public void setmCurrentRound(int mCurrentRound) {
        this.mCurrentRound = mCurrentRound;
    }

    public int getmNoOfShells() {
        return mNoOfShells;
    }

    public void setmNoOfShells(int mNoOfShells) {
        this.mNoOfShells = mNoOfShells;
    }

    public boolean isRoundOver() {
        return isRoundOver;
    }

    public void setIsRoundOver(boolean isRoundOver) {
        this.isRoundOver = isRoundOver;
    }

    public boolean isPotWonInCurrentRound() {
        return isPotWonInCurrentRound;
    }

    public void setIsPotWonInCurrentRound(boolean isPotWonInCurrentRound) {
        this.isPotWonInCurrentRound = isPotWonInCurrentRound;
    }

    public boolean ShouldBlockTouches() {
        return mShouldBlockTouches;
    }

    /**
     * Only sets the flag; window touch flags and the grid listener are handled separately.
     */
    public void setmShouldBlockTouches(boolean mShouldBlockTouches) {
        this.mShouldBlockTouches = mShouldBlockTouches;
    }

    public String getmTypeOfPotContent() {
        return mTypeOfPotContent;
    }

    public void setmTypeOfPotContent(String mTypeOfPotContent) {
        this.mTypeOfPotContent = mTypeOfPotContent;
    }

    public boolean HasFirstRoundStarted() {
        return hasFirstRoundStarted;
    }

    public void setHasFirstRoundStarted(boolean hasFirstRoundStarted) {
        this.hasFirstRoundStarted = hasFirstRoundStarted;
    }


    @Override
    protected void onPause() {
        // Clears the static activity reference; onResume sets it again.
        BaseActivity.setmBaseActivity(null);
        super.onPause();

    }
}
