/*
 * Runs one timed video poker session on a custom-drawn surface, with Android views overlaid for
 * the payout table and the pop-up windows. onCreate scales the artwork, places the buttons and
 * shows a credit-transfer window; its play button sets isplayPressed, which turns on touch
 * handling and the countdown clock. A draw press deals a new set and charges the bet. A deal press
 * sets dealDone, and onDrawNEW then counts frames to evaluate the hand, pay out and set up the
 * next game. Every view change that must follow game state goes through splashHandler messages 0
 * to 4, and balances and timer values persist through putIntinLocalMemory.
 */
package com.zenrarel.SlotMachine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.VideoPoker.VPZenrarelGameSurfaceActivity;
import com.zenrarel.VideoPoker.VPCardDeck;
import com.zenrarel.VideoPoker.VPGlobal;
import com.zenrarel.VideoPoker.VPMyBetButton;
import com.zenrarel.VideoPoker.VPMyButtonRectangular;
import com.zenrarel.utils.FontSetter;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class VPGameScreen extends VPZenrarelGameSurfaceActivity implements View.OnClickListener, View.OnTouchListener {
	
	// Timer variables
	int minutes = 4, seconds = 59;
	/**
	 * Frame counter for the clock; each time it reaches a multiple of VPGlobal.FPS, one second
	 * comes off the timer.
	 */
	int mainCounter1;
	/**
	 * Set by the back key so the end dialog reads QUIT GAME instead of GAME OVER; cleared again
	 * once that dialog is built.
	 */
	boolean leavingAppInMiddle;
	/**
	 * Latches so that the timer running out posts the end dialog message only once, even though
	 * displayClock runs every frame.
	 */
	private boolean showAlert;
	Paint paint_timer;
	Bitmap timer_bg;
	int timerX, timerY;
	
	// Variables for showing payouts table
	ImageView imageview;
	
	// Variables for existing credits
	int NO_OF_GAMES;
	/**
	 * Left padding of the zoomed combination image, scaled to the screen width. For mainWidth 480:
	 * (240 - 26) * 480 / 480 = 214.
	 */
	float correctionX;
	/**
	 * Index of the tapped combination image, used by clearScrollSecondChild to put back that
	 * image's drawable.
	 */
	int currentindex;
	/**
	 * Gates touch handling and the clock; true after the play button, false again once the end
	 * dialog is shown.
	 */
	boolean isplayPressed;
	/**
	 * Range of credits the seek bar can move into poker; onCreate lowers the maximum to the saved
	 * slot credits when those are smaller.
	 */
	int minValue_Credits = 400, maxValue_Credits = 5000;
	/**
	 * Constant_SlotCredits holds the saved slot balance. PokerCredits is the starting poker stake
	 * and SlotCredits is what stays behind, so their sum equals the saved balance. The remaining
	 * fields are text positions on the bottom bar.
	 */
	int currentValue_Credits, Constant_SlotCredits = 4567, SlotCredits = 0, PokerCredits = 0, CreditsValueX, CreditsValueY, WinX, WinY, WinValueX, WinValueY, CreditsX, CreditsY;

	// Drawing related variables
	int scaleX, scaleY;
	/**
	 * Background scaled to the full width and to the height minus the 52dp bottom bar.
	 */
	private Bitmap bg;
	Bitmap bgforpaid;
	/**
	 * Copies of the pattern tile that cover whole tile widths of the bottom bar; a final tile past
	 * them covers any remainder.
	 */
	Bitmap[] bgforpaidArray;
	private Rect blackRect;
	private Paint paint_black, paint_black1, paint_white;
	/**
	 * Number of ten-frame steps so far in the processing animation; its value modulo 3 picks one,
	 * two or three dots.
	 */
	private int dotCounter;
	
	// Variables related to winings
	private Typeface font_bigtop, font_MyriadWebPro;
	Typeface font_LCD;
	/**
	 * Payout of the last evaluated hand, drawn beside "Wins"; it is set to 0 when the hand has no
	 * combination.
	 */
	int winValue;
	
	// Gameplay related
	VPCardDeck cardDeck;
	/**
	 * Set by the deal button; while true, onDrawNEW runs the evaluate, pay and reset sequence
	 * keyed on dealDoneCounter.
	 */
	boolean dealDone;
	/**
	 * Allows only one zoomed combination image at a time; onClick clears it and
	 * clearScrollSecondChild restores it.
	 */
	boolean isAllowed = true;
	/**
	 * Index into ScoreBoardAmounts and ScoreBoardAmountsIntegers of the cell that pays the current
	 * win.
	 */
	int textViewIndex;
	/**
	 * True while a draw or deal is animating; all buttons stay disabled until processingCounter
	 * passes processingCounterLength.
	 */
	private boolean isProcessing;
	/**
	 * Frames since the deal button was pressed.
	 */
	int dealDoneCounter;

	// Buttons
	VPMyBetButton btn_bet;
	VPMyButtonRectangular btn_draw, btn_deal, btn_betmax;

	private boolean drawBelow2Surface = false;
	/**
	 * Default weights, replaced in onCreate by the intent's int array and passed to VPCardDeck.
	 */
	private int[] pokerProbabilities = {15, 1, 3, 7, 10, 9, 20, 30, 42, 63};
	
	// ***************** Animation variables ****************************
	AnimationDrawable frameAnimation1;
	/**
	 * Frames since the last draw or deal press, compared against processingCounterLength.
	 */
	private int processingCounter;
	/**
	 * Created without a Looper, so it is bound to the thread that constructs the activity. All
	 * overlay, highlight and scroll changes are posted here through passHandlerMessage.
	 */
	private Handler splashHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Win highlight: marks and blinks the paying cell, scrolls the table to the winning
			// row and plays the win sound.
			case 0:
				// Winning candidate and blink section too		
                findViewById(ScoreBoardAmounts[textViewIndex]).setBackgroundColor(Color.parseColor("#77FF9933"));
                FontSetter.setFont(VPGameScreen.this, (TextView)findViewById(ScoreBoardAmounts[textViewIndex]), "fonts/BIGTOP__.TTF");
                blinkAnimation(ScoreBoardAmounts[textViewIndex]);
				// CURRENT_COMBINATION is a row number from 1 to 9, so the row index is one less.
				if(CURRENT_COMBINATION!=0){
					if(CURRENT_COMBINATION==1){
						ScrollView parent = (ScrollView)findViewById(R.id.scrollview);
						View child = findViewById(R.id.row_combo1);
						// The first row scrolls to the top, since (1 - 1) * height is 0.
						parent.smoothScrollTo(0, child.getHeight()*(CURRENT_COMBINATION-1));
					}
					else{
						ScrollView parent = (ScrollView)findViewById(R.id.scrollview);
						View child = findViewById(R.id.row_combo1);
						// Later rows stop half a row short so the row above stays visible. For
						// combination 4 with rows 40px high: 3 * 40 - 20 = 100.
						parent.smoothScrollTo(0, (CURRENT_COMBINATION-1)*child.getHeight()-child.getHeight()/2);
					}
					findViewById(ScoreBoardRows[CURRENT_COMBINATION-1]).setBackgroundColor(Color.parseColor("#77ffff00"));
				}
				// Check the combination for starting animation
				if(CURRENT_COMBINATION == 1)
				{
					// A royal flush also runs a frame animation across the overlay layout.
					findViewById(R.id.gamelayout_extras).setVisibility(View.VISIBLE);
					findViewById(R.id.gamelayout_extras).setBackgroundResource(R.anim.frame_animation_royalflush);
					frameAnimation1 = (AnimationDrawable)findViewById(R.id.gamelayout_extras).getBackground();
					frameAnimation1.start();
				}
				playWinSound();
				break;
			// Reset after a hand: stops the blink, restores the font and column colour, scrolls
			// back and clears the row highlight.
			case 1:
				// ************** Stoppage and reset of animation here *******************
				findViewById(ScoreBoardAmounts[textViewIndex]).clearAnimation();
				FontSetter.setFont(VPGameScreen.this, (TextView)findViewById(ScoreBoardAmounts[textViewIndex]), "fonts/MyriadWebPro.ttf");
                findViewById(ScoreBoardAmounts[textViewIndex]).setBackgroundColor(Color.parseColor("#77ffff00"));
				if(CURRENT_COMBINATION!=0){
					((ScrollView)findViewById(R.id.scrollview)).smoothScrollTo(0, 0);
					findViewById(ScoreBoardRows[CURRENT_COMBINATION-1]).setBackgroundColor(Color.TRANSPARENT);
				}
				// combinationChecker never sets 0 itself, so this reset is what lets the next hand
				// start from no combination.
				CURRENT_COMBINATION = 0;
				CURRENT_COMBINATION_STRING = "NO COMBINATION";
				// Stop animations here
				findViewById(R.id.gamelayout_extras).setBackgroundColor(Color.TRANSPARENT);
				
				break;
			// Posted 1000ms after the zoom animation starts, to remove the zoomed image.
			case 2:
				clearScrollSecondChild();
				break;
			// Shows the end-of-game dialog.
			case 3:
				addLayoutTogamelayoutExtras(R.layout.vpalertdialog);
				break;
			// Re-highlights the bet column after setupnextGame lowers the bet.
			case 4:
				btn_betObjectives();
				break;
			}
			super.handleMessage(msg);
		}
	};
	/**
	 * Chooses among three processing lengths on each draw.
	 */
	Random random = new Random();
	/**
	 * Current poker balance, mirrored to the "creditsValue" preference each time it changes.
	 */
	int creditsValue = 400;
    /**
     * Tappable combination images; index i matches drawablesIDs[i] and the payout table rows.
     */
    int[] imageIDs = {
    		R.id.image_combo1,
    		R.id.image_combo2, 
    		R.id.image_combo3,
    		R.id.image_combo4,
    		R.id.image_combo5,
    		R.id.image_combo6,
    		R.id.image_combo7,
    		R.id.image_combo8,
    		R.id.image_combo9
    		};
    int drawablesIDs[] = {
    		R.drawable.royal_flush,
    		R.drawable.straight_flush,
    		R.drawable.foru_of_a_kind,
    		R.drawable.full_house,
    		R.drawable.flush,
    		R.drawable.straight,
    		R.drawable.three_of_a_kind,
    		R.drawable.two_pairs,
    		R.drawable.jacks_or_better
    };
    /**
     * Payout table of 9 rows by 5 columns, indexed (combination - 1) * 5 + (bet / 100 - 1). A full
     * house (4) at a bet of 300 gives 3 * 5 + 2 = 17, which pays 2700.
     */
    int[] ScoreBoardAmountsIntegers = {
	        20000,40000,60000,80000,100000,
	        5000,10000,15000,20000,25000,
	        2500,5000,7500,10000,12500,
	        900,1800,2700,3600,4500,
	        600,1200,1800,2400,3000,
	        400,800,1200,1600,2000,
	        300,600,900,1200,1500,
	        200,400,600,800,1000,
	        100,200,300,400,500
    	};
	/**
	 * Row title views; the titles come from VPGlobal.ScoreBoardTitleStrings in the same order.
	 */
	private int[] ScoreBoardTitleIds = {
	        R.id.txt_combo1,R.id.txt_combo2,R.id.txt_combo3,R.id.txt_combo4,R.id.txt_combo5,
	        R.id.txt_combo6,R.id.txt_combo7,R.id.txt_combo8,R.id.txt_combo9
	    };
	/**
	 * Whole-row views, highlighted for the winning combination.
	 */
	private int[] ScoreBoardRows = {
	        R.id.row_combo1,R.id.row_combo2,R.id.row_combo3,R.id.row_combo4,R.id.row_combo5,
	        R.id.row_combo6,R.id.row_combo7,R.id.row_combo8,R.id.row_combo9
	    };
	/**
	 * Column header views, one per 100 credits of bet.
	 */
	private int[] ScoreBoardTitleAmountsIDs = {
	    		R.id.txt_combotitle_amount1,R.id.txt_combotitle_amount2,R.id.txt_combotitle_amount3,R.id.txt_combotitle_amount4,R.id.txt_combotitle_amount5
	    	};
	/**
	 * Payout cell views, in the same row-major order as ScoreBoardAmountsIntegers.
	 */
	private int[] ScoreBoardAmounts = {
	        R.id.txt_combo1_amount1,R.id.txt_combo1_amount2,R.id.txt_combo1_amount3,R.id.txt_combo1_amount4,R.id.txt_combo1_amount5,
	        R.id.txt_combo2_amount1,R.id.txt_combo2_amount2,R.id.txt_combo2_amount3,R.id.txt_combo2_amount4,R.id.txt_combo2_amount5,
	        R.id.txt_combo3_amount1,R.id.txt_combo3_amount2,R.id.txt_combo3_amount3,R.id.txt_combo3_amount4,R.id.txt_combo3_amount5,
	        R.id.txt_combo4_amount1,R.id.txt_combo4_amount2,R.id.txt_combo4_amount3,R.id.txt_combo4_amount4,R.id.txt_combo4_amount5,
	        R.id.txt_combo5_amount1,R.id.txt_combo5_amount2,R.id.txt_combo5_amount3,R.id.txt_combo5_amount4,R.id.txt_combo5_amount5,
	        R.id.txt_combo6_amount1,R.id.txt_combo6_amount2,R.id.txt_combo6_amount3,R.id.txt_combo6_amount4,R.id.txt_combo6_amount5,
	        R.id.txt_combo7_amount1,R.id.txt_combo7_amount2,R.id.txt_combo7_amount3,R.id.txt_combo7_amount4,R.id.txt_combo7_amount5,
	        R.id.txt_combo8_amount1,R.id.txt_combo8_amount2,R.id.txt_combo8_amount3,R.id.txt_combo8_amount4,R.id.txt_combo8_amount5,
	        R.id.txt_combo9_amount1,R.id.txt_combo9_amount2,R.id.txt_combo9_amount3,R.id.txt_combo9_amount4,R.id.txt_combo9_amount5,
	    };
	/**
	 * View currently inflated into gamelayoutExtras, or null when no overlay is shown.
	 */
	View gamelayoutExtrasChild = null;
	// COMBINATION RELATED VARIABLES
	private int CURRENT_COMBINATION;
	/**
	 * Frames after a deal before the result is shown and paid. The per-card counters make the card
	 * sound play once per card.
	 */
	int dealDoneCounterLength = 45, playSoundforCardsCounter[] = new int[VPGlobal.NUMBEROFCARDS];
	/**
	 * Overwritten on every draw or deal press. A deal uses 100, which is longer than
	 * dealDoneCounterLength, so payout always comes before the reset.
	 */
	private int processingCounterLength = 60;
	/**
	 * Holds the five ranks sorted for the straight check.
	 */
	ArrayList<Integer> forFlushCheck = new ArrayList<Integer>();
	private String CURRENT_COMBINATION_STRING = "NO COMBINATION";
	/**
	 * For each card, the number of cards sharing its rank, the card itself included: a pair gives
	 * 2, trips 3, quads 4.
	 */
	int pairCounter[] = new int[VPGlobal.NUMBEROFCARDS];
	/**
	 * Only read by FrequencyfromArray.
	 */
	ArrayList<Integer> temparray = new ArrayList<Integer>();
	
	/**
	 * Container for the zoomed combination image; its touch listener records where the user
	 * touched.
	 */
	RelativeLayout scrollview_secondChild;

	/**
	 * Holds the random pick for the processing length.
	 */
	int tempvar;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loads the full background, which is then scaled to the play area above the bar.
		Bitmap bgtemp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.bg_with_boxes);
		// Scale the BG image here
		bg = Bitmap.createScaledBitmap(bgtemp, mainWidth, mainHeight-convertDensityPixel(52), false);
		
		// Pro builds tile a pattern across the bottom bar.
		if(Utils.getisPro(this))
		{
			bgforpaid = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.repeatable_pattern);
			bgforpaid = Bitmap.createScaledBitmap(bgforpaid,bgforpaid.getWidth(), convertDensityPixel(52), false);
			// Number of whole tiles that fit across the screen. With width 480 and tile 100, that
			// is 4 copies at x 0 to 300, and onDrawNEW adds one more at 400.
			bgforpaidArray = new Bitmap[mainWidth/bgforpaid.getWidth()];
			for (int i = 0; i <= bgforpaidArray.length-1; i++) {
				bgforpaidArray[i] = Bitmap.createBitmap(bgforpaid);
			}
		}
		// Black strip for the bottom 52dp, where the buttons and totals are drawn.
		blackRect = new Rect(0, mainHeight-convertDensityPixel(52), mainWidth ,mainHeight);
		// Requires the launching intent to carry extras with this array.
		pokerProbabilities = getIntent().getExtras().getIntArray("pokerProbabilities");
		font_bigtop = Typeface.createFromAsset(mContext.getAssets(), "fonts/BIGTOP__.TTF");
		font_MyriadWebPro = Typeface.createFromAsset(mContext.getAssets(), "fonts/MyriadWebPro.ttf");
		font_LCD = Typeface.createFromAsset(mContext.getAssets(), "fonts/LCD-N__.TTF");
		// Saved slot balance, which is the pool poker credits are taken from.
		Constant_SlotCredits = Utils.getCreditsValueFromPref(VPGameScreen.this);
		// Setting of paints
		paint_black = new Paint();paint_black.setColor(Color.BLACK);paint_black.setTypeface(font_bigtop);paint_black.setAntiAlias(true);
		paint_black1 = new Paint();paint_black1.setColor(Color.BLACK);paint_black1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));paint_black1.setAntiAlias(true);
		paint_white = new Paint();paint_white.setColor(Color.WHITE);paint_white.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));paint_white.setAntiAlias(true);
		// Keeps the seek bar from offering more credits than the slot balance holds.
		if(Constant_SlotCredits<maxValue_Credits) maxValue_Credits=Constant_SlotCredits;
		// The deck is built here, before the buttons and the payout table are set up.
		cardDeck = new VPCardDeck(mContext, mainWidth, mainHeight, pokerProbabilities);
		// Fonts Setters
		setFontsandData();
		// Buttons Creation
		btn_bet = new VPMyBetButton(mContext, R.drawable.bet_btn_sel, R.drawable.bet_btn, 1);
		btn_betmax = new VPMyButtonRectangular(mContext, R.drawable.bet_max_btn_sel, R.drawable.bet_max_btn);
		btn_draw = new VPMyButtonRectangular(mContext, R.drawable.draw_btn, R.drawable.draw_btn_sel);
		btn_deal = new VPMyButtonRectangular(mContext, R.drawable.deal_btn, R.drawable.deal_btn_sel);
		// Button position setters
		btn_betmax.setPosition(new Point(mainWidth-btn_betmax.getWidth(), mainHeight-btn_betmax.getHeight()));
		btn_bet.setPosition(new Point(btn_betmax.getPosition().x-btn_bet.getWidth(), mainHeight-btn_bet.getHeight()));
		btn_draw.setPosition(new Point(btn_bet.getPosition().x-btn_draw.getWidth(), mainHeight-btn_draw.getHeight()));
		btn_deal.setPosition(new Point(btn_bet.getPosition().x-btn_deal.getWidth(), mainHeight-btn_deal.getHeight()));
		// Narrow screens hide bet max and pack the rest against the right edge, with the draw and
		// deal buttons narrowed.
		if(mainWidth<480){
			btn_betmax.setEnabled(false);
			btn_betmax.setVisible(false);
			btn_bet.setPosition(new Point(mainWidth-btn_bet.getWidth()+5, mainHeight-btn_bet.getHeight()));		
			btn_draw.setPosition(new Point(btn_bet.getPosition().x-btn_draw.getWidth()+5, mainHeight-btn_draw.getHeight()));
			btn_deal.setPosition(new Point(btn_bet.getPosition().x-btn_deal.getWidth()+5, mainHeight-btn_deal.getHeight()));
			// Resize the Width for draw button and deal button to match starting bet button;
			btn_draw.resizeWidth(70);
			btn_deal.resizeWidth(70);
		}
		// Fine offsets and widths for screens exactly 480px wide.
		if(mainWidth==480){
			btn_betmax.setPosition(new Point(mainWidth-btn_betmax.getWidth()+3, mainHeight-btn_betmax.getHeight()));		
			btn_bet.setPosition(new Point(btn_betmax.getPosition().x-btn_bet.getWidth()+7, mainHeight-btn_bet.getHeight()));		
			btn_draw.setPosition(new Point(btn_bet.getPosition().x-btn_draw.getWidth()+5, mainHeight-btn_draw.getHeight()));
			btn_deal.setPosition(new Point(btn_bet.getPosition().x-btn_deal.getWidth()+5, mainHeight-btn_deal.getHeight()));
			btn_draw.resizeWidth(80);
			btn_deal.resizeWidth(80);
		}
		// Now apply the initial objective for bet button 
		btn_betObjectives();
		// Draws the button ready for draw button only
		btn_draw.setVisible(true);btn_deal.setVisible(false);
		// SCORE BOARD RECTANGLE SET FIRST TO LAST
		WinX = (mainWidth)/2; WinY = bg.getHeight()-bg.getHeight()/23;
		WinValueX = (mainWidth)/2+(mainWidth)/9+(mainWidth)/150; WinValueY = bg.getHeight()-bg.getHeight()/23;
		CreditsX = (mainWidth)*3/4-(mainWidth)/35; CreditsY = bg.getHeight()-bg.getHeight()/23;
		CreditsValueX = (mainWidth)*3/4-(mainWidth)/45+(mainWidth)/8+(mainWidth)/150; CreditsValueY = bg.getHeight()-bg.getHeight()/23;
		// Session length from the intent; it is decremented below so the clock starts at minutes -
		// 1:59. An extra of 5 shows 4:59.
		minutes = getIntent().getExtras().getInt("videoPokerMinutes");
		// Now setting the poker credits the get the user to play
		addLayoutTogamelayoutExtras(R.layout.vpcredits_transfer_window);
		// Records the touch point used to place the zoomed image.
		scrollview_secondChild = (RelativeLayout)findViewById(R.id.scrollview_secondChild);
		scrollview_secondChild.setOnTouchListener(this);

		for (int i = 0; i <= imageIDs.length-1; i++) {
			findViewById(imageIDs[i]).setOnClickListener(VPGameScreen.this);
		}
		imageview = new ImageView(VPGameScreen.this);
		// Done once here because it depends only on the screen width.
		correctionX = (float) ((((mainWidth/2)-(mainWidth/18))*mainWidth)/480.0f);
		// At this point PokerCredits holds the seek bar midpoint set up by the transfer window.
		creditsValue = PokerCredits;

		// Copies the previous session's stake into the live balance key until play is pressed.
		putIntinLocalMemory("creditsValue", getIntfromLocalMemory("PokerCredits"));
		// ************************ CLOCK Related **************************
		paint_timer = new Paint();
		paint_timer.setColor(Color.WHITE);
		paint_timer.setTypeface(font_LCD);
		timer_bg = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.clock);
		timerX = mainWidth/17;
		timerY = mainHeight/4;
		// The minutes are decremented here because the clock starts from the top of the previous
		// minute.
		minutes--;
		seconds = 59;
		// Storing the timer state here
		putIntinLocalMemory("seconds", seconds);
		putIntinLocalMemory("minutes", minutes);
	}

	/**
	 * Replaces the overlay with the credit-transfer window or the end dialog, and wires its
	 * controls. The ad layout stays hidden while an overlay is up.
	 */
	private void addLayoutTogamelayoutExtras(int layoutID) {
		// Setting up of layouts
		findViewById(R.id.ad_layout).setVisibility(View.INVISIBLE);
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Only one overlay child exists at a time.
		gamelayoutExtras.removeAllViews();
		if(layoutID==R.layout.vpcredits_transfer_window){
			gamelayoutExtrasChild = inflater.inflate(R.layout.vpcredits_transfer_window, null);
		}
		else if(layoutID==R.layout.vpalertdialog){
			gamelayoutExtrasChild = inflater.inflate(R.layout.vpalertdialog, null);
		}
		// Stretches the layout's first child to cover the whole screen.
		RelativeLayout tempRelativeLayout = (RelativeLayout) ((LinearLayout)gamelayoutExtrasChild).getChildAt(0);
		if(tempRelativeLayout!=null){
			tempRelativeLayout.getLayoutParams().height = mainHeight;
	        tempRelativeLayout.getLayoutParams().width = mainWidth;
		}
		gamelayoutExtras.addView(gamelayoutExtrasChild);
		gamelayoutExtras.setVisibility(View.VISIBLE);
		// Credit transfer: a seek bar splits the slot balance between poker and slots.
		if(layoutID==R.layout.vpcredits_transfer_window){
			// Set the fonts
			FontSetter.setFont(this, (Button)findViewById(R.id.btn_pokerplay), "fonts/BIGTOP__.TTF");
			FontSetter.setFont(this, (TextView)findViewById(R.id.select_starting_credits), "fonts/BIGTOP__.TTF");
			FontSetter.setFont(this, (TextView)findViewById(R.id.txt_pokercredits), "fonts/LCD-N___.TTF");
			FontSetter.setFont(this, (TextView)findViewById(R.id.txt_slotcredits), "fonts/LCD-N___.TTF");
			// Setting of the min and max credit values
			((TextView)findViewById(R.id.txt_minvalue)).setText(""+minValue_Credits);
			((TextView)findViewById(R.id.txt_maxvalue)).setText(""+maxValue_Credits);
			FontSetter.setFont(this, (TextView)findViewById(R.id.txt_validity1), "fonts/BIGTOP__.TTF");
			((SeekBar)findViewById(R.id.seek_bar)).setMax((maxValue_Credits)-(minValue_Credits));
			((SeekBar)findViewById(R.id.seek_bar)).setProgress(((maxValue_Credits)-(minValue_Credits))/2);
			// Starts at the midpoint. With a slot balance of 4567, max is 4567, the bar range is
			// 4167 and its progress 2083, so poker gets 2483 and slots keep 2084.
			currentValue_Credits = (maxValue_Credits+minValue_Credits)/2;
			// Setting credit text here
			PokerCredits = (currentValue_Credits);
			// Slot credits shown are whatever is not moved into poker.
			SlotCredits = (Constant_SlotCredits-currentValue_Credits);
			TextView txt_pokercredits = (TextView)findViewById(R.id.txt_pokercredits);
			TextView txt_slotcredits = (TextView)findViewById(R.id.txt_slotcredits);
			txt_pokercredits.setText(""+PokerCredits);
			txt_slotcredits.setText(""+SlotCredits);

			((TextView)findViewById(R.id.txt_validity2)).setText(minutes+" mins game time.");
			((SeekBar)findViewById(R.id.seek_bar)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {

					// Progress maps linearly onto minValue_Credits to maxValue_Credits.
					currentValue_Credits = minValue_Credits+ progress ;
					PokerCredits = (currentValue_Credits);
					SlotCredits = (Constant_SlotCredits-currentValue_Credits);
					// Setting credit text here
					txt_pokercredits.setText(""+PokerCredits);
					txt_slotcredits.setText(""+SlotCredits);
				}
			});
			// Set listener for play button
			findViewById(R.id.btn_pokerplay).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					playAudio(R.raw.button);
					// Saves the chosen stake as both the starting value and the live balance, then
					// closes the window and starts play.
					creditsValue = PokerCredits;
					putIntinLocalMemory("PokerCredits", PokerCredits);
					putIntinLocalMemory("creditsValue", creditsValue);
					// The reduced slot balance is kept only in this field.
					Constant_SlotCredits = SlotCredits;
					removeFromgamelayoutExtras();
					isplayPressed = true;
				}
			});
		}
		else if(layoutID == R.layout.vpalertdialog){
			// Drop pending win animation messages
			if(splashHandler.hasMessages(0)){splashHandler.removeMessages(0);}
			if(splashHandler.hasMessages(1)){splashHandler.removeMessages(1);}
			// Stops the clock and ignores further game touches while the dialog shows.
			isplayPressed = false;
			FontSetter.setFont(this, (TextView)findViewById(R.id.title), "fonts/BIGTOP__.TTF");
			FontSetter.setFont(this, (TextView)findViewById(R.id.messageline2), "fonts/BIGTOP__.TTF");
			FontSetter.setFont(this, (Button)findViewById(R.id.btn_vpback), "fonts/BIGTOP__.TTF");
			// The title comes from leavingAppInMiddle; the first message line is shown only on
			// GAME OVER.
			if(leavingAppInMiddle){
				((TextView)findViewById(R.id.title)).setText("QUIT GAME");
				findViewById(R.id.messageline1).setVisibility(View.GONE);
			}
			else if(!leavingAppInMiddle){
				((TextView)findViewById(R.id.title)).setText("GAME OVER");
				findViewById(R.id.messageline1).setVisibility(View.VISIBLE);
			}
			
			// Replaces the first message line when the balance is exhausted.
			if(creditsValue<=0){
				((TextView)findViewById(R.id.messageline1)).setText("You ran out of Video Poker credits");
			}
			// Pro builds hide the upgrade button and its message.
			if(Utils.getisPro(VPGameScreen.this)){
				findViewById(R.id.btn_vpupgrade).setVisibility(View.GONE);
				findViewById(R.id.messageline2).setVisibility(View.GONE);
			}
			((TextView)findViewById(R.id.startingcreditsvalue)).setText("  "+PokerCredits);
			((TextView)findViewById(R.id.finalcreditsvalue)).setText("  "+creditsValue);
			((TextView)findViewById(R.id.winningsvalue)).setText("  "+(creditsValue-PokerCredits));
			// Back closes the overlay and finishes the activity.
			findViewById(R.id.btn_vpback).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					removeFromgamelayoutExtras();
					VPGameScreen.this.finish();
				}
			});
			// Upgrade finishes the screen and opens the store listing; if no activity can handle
			// it, a toast is shown instead.
			findViewById(R.id.btn_vpupgrade).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					removeFromgamelayoutExtras();
					VPGameScreen.this.finish();
					// The toast is the fallback when the store view cannot be started.
					try {
						FlurryAgent.onEvent("Upgrade Clicked", null);
						Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri
								.parse("market://details?id=com.zenrarel.SlotMachine.paid"));
						startActivity(moreAppsIntent);
					} catch (Exception e) {
						createToast("Android Market not found.Please install");
					}
				}
			});
			// Reset so that a later timeout shows GAME OVER.
			leavingAppInMiddle = false;
			
		}
	}
	/**
	 * Hides the overlay and brings the ad layout back.
	 */
	private void removeFromgamelayoutExtras() {
		gamelayoutExtras.removeAllViews();
		gamelayoutExtrasChild = null;
		gamelayoutExtras.setVisibility(View.GONE);
		findViewById(R.id.ad_layout).setVisibility(View.VISIBLE);
	}


	/**
	 * Sets the fonts and text of the payout table once at start-up.
	 */
	private void setFontsandData() {
		TextView txt_combo_maintitle = (TextView) findViewById(R.id.txt_combo_maintitle);
        FontSetter.setFont(VPGameScreen.this, txt_combo_maintitle, "fonts/BIGTOP__.TTF");
        TextView txt_combotitle_amount1 = (TextView) findViewById(R.id.txt_combotitle_amount1);
        FontSetter.setFont(VPGameScreen.this, txt_combotitle_amount1, "fonts/MyriadWebPro.ttf");
        TextView txt_combotitle_amount2 = (TextView) findViewById(R.id.txt_combotitle_amount2);
        FontSetter.setFont(VPGameScreen.this, txt_combotitle_amount2, "fonts/MyriadWebPro.ttf");
        TextView txt_combotitle_amount3 = (TextView) findViewById(R.id.txt_combotitle_amount3);
        FontSetter.setFont(VPGameScreen.this, txt_combotitle_amount3, "fonts/MyriadWebPro.ttf");
        TextView txt_combotitle_amount4 = (TextView) findViewById(R.id.txt_combotitle_amount4);
        FontSetter.setFont(VPGameScreen.this, txt_combotitle_amount4, "fonts/MyriadWebPro.ttf");
        TextView txt_combotitle_amount5 = (TextView) findViewById(R.id.txt_combotitle_amount5);
        FontSetter.setFont(VPGameScreen.this, txt_combotitle_amount5, "fonts/MyriadWebPro.ttf");
         
        // Row titles come from VPGlobal in table order.
        TextView[] tv = new TextView[ScoreBoardTitleIds.length];
        for (int i = 0; i <= ScoreBoardTitleIds.length-1; i++) {
			tv[i] = (TextView)findViewById(ScoreBoardTitleIds[i]);
			FontSetter.setFont(VPGameScreen.this, tv[i], "fonts/BIGTOP__.TTF");
			tv[i].setText(VPGlobal.ScoreBoardTitleStrings[i]);
			tv[i].setTextColor(Color.parseColor("#003366"));
		}

        // Amounts of 10000 and over are shown in thousands: 12500 becomes "12.5K", 20000 becomes
        // "20K", and 4500 stays "4500".
        TextView[] tv_Amount = new TextView[ScoreBoardAmounts.length];
        for (int i = 0; i <= ScoreBoardAmounts.length-1; i++) {
        	tv_Amount[i] = (TextView)findViewById(ScoreBoardAmounts[i]);
        	FontSetter.setFont(VPGameScreen.this, tv_Amount[i], "fonts/MyriadWebPro.ttf");
        	if(ScoreBoardAmountsIntegers[i]>=10000){
        		if(ScoreBoardAmountsIntegers[i]%1000!=0)
        			tv_Amount[i].setText(((float)ScoreBoardAmountsIntegers[i]/1000f)+"K");
        		else
        			tv_Amount[i].setText((ScoreBoardAmountsIntegers[i]/1000)+"K");
        	}
        	else
        		tv_Amount[i].setText(""+ScoreBoardAmountsIntegers[i]);

        	// At each row start, the previous row's last cell turns red, so the fifth column is
        	// red in every row; the line after the loop covers the final row.
        	if(i!=0){
        		if(i%5==0){	
        			tv_Amount[i-1].setTextColor(Color.RED);
        		}
        	}
        }
        // Final row's fifth cell.
        tv_Amount[ScoreBoardAmounts.length-1].setTextColor(Color.RED);
	}


	/**
	 * Called once per hand after processing ends. It clears the win highlight, releases all holds,
	 * closes and undims the cards, and caps the bet at the balance.
	 */
	void setupnextGame()
	{
		// Message 1 resets the highlight on the handler thread.
		passHandlerMessage(1,0);
		for (int i = 0; i <= cardDeck.card.length-1; i++) {
			cardDeck.card[i].isHoldafterDeal = false;
			cardDeck.card[i].setHold(false);
			cardDeck.card[i].setCardOpen(false);
			cardDeck.setAlpha(false,i);
		}
		// With a balance of 250 and a bet of 300, the bet drops to 250 and the column highlight is
		// redrawn.
		if(btn_bet.amount>creditsValue){
			btn_bet.amount = creditsValue;
			passHandlerMessage(4,0);
		}
		
	}
	
	/**
	 * Per-frame draw and game loop: result sequence, cards, bar, buttons, totals, processing dots,
	 * button toggling, card sounds and clock.
	 */
	@Override
	protected void onDrawNEW(Canvas canvas) 
	{
		super.onDrawNEW(canvas);
		// Draw the background here
		drawBackground(canvas);
		// Do some work after deal complete
		if(dealDone){
			// The counter starts at the deal press, so frame 1 evaluates the hand and frame
			// dealDoneCounterLength pays it.
			dealDoneCounter++;
			if(dealDoneCounter==1){
				// Check the combinator here
				combinationChecker();
			}
			// From frame 45 on, the result text replaces the processing dots; the payout runs on
			// frame 45 only.
			if(dealDoneCounter>=dealDoneCounterLength){
				canvas.drawText(CURRENT_COMBINATION_STRING, mainWidth/32, bg.getHeight()-bg.getHeight()/22, paint_black);
				if(dealDoneCounter==dealDoneCounterLength){
					// Do some work on whether winning card or not
					if(CURRENT_COMBINATION==0){
						winValue = 0;
						playWinSound();
					}
					else{
						// Column is bet / 100 - 1, with at least the first column. For a bet of 50
						// this is column 0, and the payout is scaled to 50/100 of it, so jacks or
						// better pays 50.
						textViewIndex =  ((CURRENT_COMBINATION-1)*5)+Math.max(btn_bet.amount/100,1)-1;
						winValue = ScoreBoardAmountsIntegers[textViewIndex];
						// A bet under 100 uses the first column, paid in proportion to the bet.
						if(btn_bet.amount<100) winValue = winValue*btn_bet.amount/100;
						// Re-reads the saved balance before adding the win, then saves it back.
						creditsValue = getIntfromLocalMemory("creditsValue");
						creditsValue = creditsValue+winValue;
						putIntinLocalMemory("creditsValue", creditsValue);
						// Highlight changes are posted to the handler rather than made from the
						// draw loop.
						passHandlerMessage(0, 0);
						// Dim the cards that are not part of the combination
						if(CURRENT_COMBINATION==9||CURRENT_COMBINATION==7||CURRENT_COMBINATION==3||CURRENT_COMBINATION==8){
							for (int i = 0; i <= VPGlobal.NUMBEROFCARDS-1; i++) {
								if(cardDeck.uniqueRandom.combinationPositionsdata.contains(i)){						
								}
								else{
									cardDeck.setAlpha(true,i);		
								}
							}
						}
					}
				}
			}			
			// Once processing ends after a deal, the hand is closed and the next game is set up.
			if(isProcessing==false){
				dealDoneCounter=0;
				dealDone = false;
				setupnextGame();
			}
		}
		// Cards are drawn over the background and under the bottom bar.
		cardDeck.draw(canvas);
		// Draw the BLACK RECT at the Bottom
		canvas.drawRect(blackRect, paint_black);
		
		// Only pro builds decode bgforpaid, so this is null otherwise.
		if(bgforpaid!=null)
		{
			for (int i = 0; i <= bgforpaidArray.length-1; i++) {
				canvas.drawBitmap(bgforpaidArray[i], bgforpaid.getWidth()*i, bg.getHeight(),null);
			}
			// The remainder tile starts where the whole tiles end.
			canvas.drawBitmap(bgforpaid, bgforpaidArray.length*bgforpaid.getWidth() ,bg.getHeight(),null);
		}
		// All other buttons draw here
		btn_betmax.draw(canvas);
		btn_bet.draw(canvas);	
		btn_draw.draw(canvas);
		btn_deal.draw(canvas);
		canvas.drawText("Wins", WinX, WinY, paint_white);
		
		// Setting the wining value here
		if(winValue>=100000){
			canvas.drawText(winValue/1000+"."+((winValue%1000)/100)+"k", WinValueX, WinValueY, paint_black1);
		}
		else{
			canvas.drawText(""+winValue, WinValueX, WinValueY, paint_black1);
		}
		

		canvas.drawText("Credits", CreditsX, CreditsY, paint_white);
		canvas.drawText(""+creditsValue, CreditsValueX, CreditsValueY, paint_black1);
		
		// Processing dots while the cards are being handled
		if(isProcessing){	
			
			// Dots only show until the result text appears.
			if(dealDoneCounter<dealDoneCounterLength){
				// Advances every 10 frames, cycling through one, two and three dots.
				if(processingCounter%10==0) dotCounter++;
				if(dotCounter%3==0)
					canvas.drawText(".", mainWidth/32, bg.getHeight()-bg.getHeight()/22, paint_black);
				else if(dotCounter%3==1)
					canvas.drawText(". .", mainWidth/32, bg.getHeight()-bg.getHeight()/22, paint_black);
				else
					canvas.drawText(". . .", mainWidth/32, bg.getHeight()-bg.getHeight()/22, paint_black);
			}
			
			processingCounter++;
			// The end of processing toggles the controls. After a draw, deal shows and betting
			// locks; after a deal, draw shows and betting reopens.
			if(processingCounter>processingCounterLength){
				processingCounter=0;
				dotCounter=0;
				isProcessing = false;
				// Re-enables only draw and deal; the bet buttons are handled by the branch below.
				enableAllButtons();
				// Toggle between draw button and deal button
				if(btn_draw.getVisible()){
					btn_draw.setVisible(false);
					btn_deal.setVisible(true);
					btn_bet.setEnabled(false);
					btn_betmax.setEnabled(false);
				}
				else{
					btn_draw.setVisible(true);
					btn_deal.setVisible(false);	
					btn_bet.setEnabled(true);
					btn_betmax.setEnabled(true);
				}
			}
		}
		// Runs every frame alongside drawing.
		playSoundforCards();
		displayClock(canvas);
	}

	/**
	 * Plays the card sound once when each card's translation finishes; the per-card counter resets
	 * while the card moves. Nothing plays before the first draw, because NO_OF_GAMES is still 0.
	 */
	private void playSoundforCards() {

		for (int i = 0; i <= cardDeck.card.length-1; i++) {
			if(cardDeck.card[i].isTransLateON==false&&NO_OF_GAMES!=0){
				playSoundforCardsCounter[i]++;
				if(playSoundforCardsCounter[i]==1)
					playAudio(R.raw.vp_card_sound);
			}
			else
				playSoundforCardsCounter[i] = 0;
		}	
	}

	/**
	 * Touches reach the buttons and cards only after play is pressed and before the end dialog.
	 */
	@Override
	protected void onTouchEventNew(MotionEvent event) 
	{
		super.onTouchEventNew(event);
		
		// A down event both tries the buttons and toggles any card under the point; up releases
		// all buttons.
		if(isplayPressed){

			if(event.getAction()==MotionEvent.ACTION_DOWN){
				buttonsPressed((int)event.getX(),(int)event.getY());
				cardPressed((int)event.getX(),(int)event.getY());
			}
			
			if(event.getAction()==MotionEvent.ACTION_UP){
				buttonsRelease();		
			}
		}
	}

	/**
	 * Toggles hold on an enabled card under the touch point; the button sound plays only when a
	 * hold is set.
	 */
	private void cardPressed(int x, int y)
	{
		for (int i = 0; i <= cardDeck.card.length-1; i++) {
			if(cardDeck.card[i].cardRect.contains(x, y))
			{
				if(cardDeck.card[i].getEnabled())
				{
					if(cardDeck.card[i].getHold())
						cardDeck.card[i].setHold(false);
					else{
						cardDeck.card[i].setHold(true);	
						playAudio(R.raw.button);
					}
				}
			}
		}	
	}

	void drawBackground(Canvas canvas) 
	{
		canvas.drawBitmap(bg, 0, 0, null);
	}

	void drawBelow2Surface() 
	{
		if (!drawBelow2Surface) 
		{
		}
	}

	/**
	 * Only the first enabled button containing the point acts.
	 */
	void buttonsPressed(int x, int y) 
	{
		// The press passes the balance to the bet button, then the column highlight follows its
		// amount.
		if (btn_bet.button_rect.contains(x, y) && btn_bet.getEnabled()) 
		{
			btn_bet.setPressed(true,creditsValue);
			playAudio(R.raw.button);
			btn_betObjectives();
		} 
		else if(btn_betmax.button_rect.contains(x, y) && btn_betmax.getEnabled()) 
		{
			btn_betmax.setPressed(true);
			playAudio(R.raw.button);
			// Bet max is the smaller of the balance and 500.
			if(creditsValue<500)
				btn_bet.amount = creditsValue;
			else
				btn_bet.amount = 500;
			
			btn_betObjectives();
		} 
		else if(btn_draw.button_rect.contains(x, y) && btn_draw.getEnabled()) 
		{
			btn_draw.setPressed(true);
			isProcessing = true;
			// A draw animates for 42, 44 or 46 frames, chosen at random.
			tempvar = random.nextInt(3);
			if(tempvar==0)
				processingCounterLength = 42;
			else if(tempvar==1)
				processingCounterLength = 44;
			else
				processingCounterLength = 46;
			btn_drawobjective();
			btn_draw.setEnabled(false);
			disableAllButtons();
		} 
		else if(btn_deal.button_rect.contains(x, y) && btn_deal.getEnabled()) 
		{
			btn_deal.setPressed(true);
			isProcessing = true;
			// A deal animates for 100 frames and sets dealDone, which starts the result sequence
			// in onDrawNEW.
			processingCounterLength = 100;
			btn_dealobjective();
			btn_deal.setEnabled(false);
			dealDone = true;
			disableAllButtons();
		}
	}
	/**
	 * The deck moves cards for the deal.
	 */
	private void btn_dealobjective() {
		// Logic for Card distribution here
		cardDeck.translateCardsforbtn_deal();
	}
	private void backupMethod() {
	}
	private void MainbackupMethod() {
	}
	/**
	 * Highlights the header and the five-step column for the current bet, column bet / 100 - 1.
	 * For a bet below 100 or above 500 the index falls outside the arrays, the exception is caught
	 * and only the reset remains.
	 */
	private void btn_betObjectives() {
		resetAllBgColors();
		int amount = btn_bet.amount;
		try{
			{
				if(amount>=0){
					((TextView)findViewById(ScoreBoardTitleAmountsIDs[btn_bet.amount/100-1])).setTextColor(Color.YELLOW);
					// Steps by 5 through the row-major table to touch the same column in every
					// row.
					for (int i = 0; i <= ScoreBoardAmounts.length-1; i+=5) {
						findViewById(ScoreBoardAmounts[(btn_bet.amount/100-1)+i]).setBackgroundColor(Color.parseColor("#77ffff00"));
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}	
	}

	/**
	 * Draw: the deck generates the next set and animates it, the bet is charged against the
	 * in-memory balance and saved, and the game count rises.
	 */
	private void btn_drawobjective() {
		
		// Generate the next set of cards
		cardDeck.generateNextSet();
		cardDeck.translateAllCards();
		getIntfromLocalMemory("creditsValue");
		creditsValue = creditsValue-btn_bet.amount;
		putIntinLocalMemory("creditsValue", creditsValue);
		// A non-zero count enables the card sound in playSoundforCards.
		NO_OF_GAMES++;
	}
	
	/**
	 * Sets every header to white and every payout cell to transparent before a new highlight.
	 */
	private void resetAllBgColors() {
		
		for (int i = 0; i <= ScoreBoardTitleAmountsIDs.length-1; i++) {
			((TextView)findViewById(ScoreBoardTitleAmountsIDs[i])).setTextColor(Color.WHITE);
		}

		for (int i = 0; i <= ScoreBoardAmounts.length-1; i++) {
			findViewById(ScoreBoardAmounts[i]).setBackgroundColor(Color.TRANSPARENT);
		}
	}
	
	/**
	 * Called on every touch-up, so no button stays shown as pressed.
	 */
	void buttonsRelease()
	{
		btn_bet.setPressed(false);
		btn_betmax.setPressed(false);
		btn_draw.setPressed(false);
		btn_deal.setPressed(false);
	}

	/**
	 * Used when any draw or deal starts, so nothing can be pressed mid-animation.
	 */
	void disableAllButtons()
	{
		btn_bet.setEnabled(false);
		btn_betmax.setEnabled(false);
		btn_draw.setEnabled(false);
		btn_deal.setEnabled(false);
	}

	/**
	 * The bet buttons are not re-enabled here; onDrawNEW does that only after a deal.
	 */
	void enableAllButtons()
	{
		btn_draw.setEnabled(true);
		btn_deal.setEnabled(true);
	}
	// checker
	
	void combinationChecker()
	{
		// Card numbers are treated as suit = n / 13 and rank = n % 13. The pair counts are built
		// first and every card sharing a rank is recorded for dimming. Checks run from quads down,
		// and the earlier returns fix the result.
		cardDeck.uniqueRandom.combinationPositionsdata.clear();
		for (int i = 0; i <= cardDeck.card.length-1; i++) {
			pairCounter[i] = 0;
			for (int j = 0; j <= cardDeck.card.length-1; j++) {
				// Compares every card with every card, so a card always matches itself once.
				if(cardDeck.card[i].getCardNumber()%13 == cardDeck.card[j].getCardNumber()%13){
					pairCounter[i]++;
					if(cardDeck.uniqueRandom.combinationPositionsdata.contains(i)){}
					else{
						if(pairCounter[i]>1)
							cardDeck.uniqueRandom.combinationPositionsdata.add(i);
					}
				}
			}
		}

		// CHECK FOUR OF A KIND
		for (int i = 0; i <= cardDeck.card.length-1; i++) {
			// Count 4 on any card means four of a kind.
			if(pairCounter[i]==4){
				CURRENT_COMBINATION = 3;
				CURRENT_COMBINATION_STRING = VPGlobal.ScoreBoardTitleStrings[CURRENT_COMBINATION-1];
				return;
			}
		}
		
		// CHECK THREE OF A KIND AND FULL HOUSE
		for (int i = 0; i <= cardDeck.card.length-1; i++) {
			// Any card with count 3 marks trips; the next loop may upgrade it.
			if(pairCounter[i]==3){
				CURRENT_COMBINATION = 7;
				CURRENT_COMBINATION_STRING = VPGlobal.ScoreBoardTitleStrings[CURRENT_COMBINATION-1];
			}
		}
		// A count-2 card alongside trips gives a full house.
		for (int i = 0; i <= cardDeck.card.length-1; i++) {
			if(pairCounter[i]==2){
				if(CURRENT_COMBINATION==7){
					CURRENT_COMBINATION = 4;
					CURRENT_COMBINATION_STRING = VPGlobal.ScoreBoardTitleStrings[CURRENT_COMBINATION-1];
					return;
				}
				else{
					// Otherwise a pair counts as jacks or better only for ranks 11, 12, 0 and 1,
					// the four highest in the ordering the straight check uses.
					if(cardDeck.card[i].getCardNumber()%13==0||cardDeck.card[i].getCardNumber()%13==1||cardDeck.card[i].getCardNumber()%13==11||cardDeck.card[i].getCardNumber()%13==12){
						CURRENT_COMBINATION = 9;
						CURRENT_COMBINATION_STRING = VPGlobal.ScoreBoardTitleStrings[CURRENT_COMBINATION-1];
					}
				}
			}
		}
		// Two distinct pairs give four cards with count 2, which overrides a jacks-or-better
		// result.
		int pairCount = 0;
		for (int i = 0; i <= cardDeck.card.length-1; i++) {
			if(pairCounter[i]==2) pairCount++;
		}
		if(pairCount==4){
			CURRENT_COMBINATION = 8;
			CURRENT_COMBINATION_STRING = VPGlobal.ScoreBoardTitleStrings[8-1];
		} 
		// Any rank combination ends the check, so flushes and straights are only tested on hands
		// with five distinct ranks.
		if(CURRENT_COMBINATION!=0) return;
		// Royal flush: every card lies in card[0]'s suit with rank 0, 1, 10, 11 or 12. No pairs
		// are possible at this point, so five matches means all five ranks; the first miss breaks
		// out.
		if(cardDeck.card[0].getCardNumber()/13 == 0){
			for (int i = 0; i <= cardDeck.card.length-1; i++) {
				if(cardDeck.card[i].getCardNumber()==1||cardDeck.card[i].getCardNumber()==10||cardDeck.card[i].getCardNumber()==11||cardDeck.card[i].getCardNumber()==12||cardDeck.card[i].getCardNumber()==0){
					if(i==(cardDeck.card.length-1)){
						CURRENT_COMBINATION = 1;
						CURRENT_COMBINATION_STRING = VPGlobal.ScoreBoardTitleStrings[CURRENT_COMBINATION-1];
						return;
					}	
				}
				else{
					break;
				}
			}			
		}
		else if(cardDeck.card[0].getCardNumber()/13 == 1){
			for (int i = 0; i <= cardDeck.card.length-1; i++) {
				if(cardDeck.card[i].getCardNumber()==14||cardDeck.card[i].getCardNumber()==23||cardDeck.card[i].getCardNumber()==24||cardDeck.card[i].getCardNumber()==25||cardDeck.card[i].getCardNumber()==13){
					if(i==(cardDeck.card.length-1)){
						CURRENT_COMBINATION = 1;
						CURRENT_COMBINATION_STRING = VPGlobal.ScoreBoardTitleStrings[CURRENT_COMBINATION-1];
						return;
					}
				}
				else{
					break;
				}
			}	
		}
		else if(cardDeck.card[0].getCardNumber()/13 == 2){
			for (int i = 0; i <= cardDeck.card.length-1; i++) {
				if(cardDeck.card[i].getCardNumber()==27||cardDeck.card[i].getCardNumber()==36||cardDeck.card[i].getCardNumber()==37||cardDeck.card[i].getCardNumber()==38||cardDeck.card[i].getCardNumber()==26){
					if(i==(cardDeck.card.length-1)){
						CURRENT_COMBINATION = 1;
						CURRENT_COMBINATION_STRING = VPGlobal.ScoreBoardTitleStrings[CURRENT_COMBINATION-1];
						return;
					}
				}
				else{
					break;
				}
			}	
		}
		else if(cardDeck.card[0].getCardNumber()/13 == 3){
			for (int i = 0; i <= cardDeck.card.length-1; i++) {
				if(cardDeck.card[i].getCardNumber()==40||cardDeck.card[i].getCardNumber()==49||cardDeck.card[i].getCardNumber()==50||cardDeck.card[i].getCardNumber()==51||cardDeck.card[i].getCardNumber()==39){
					if(i==(cardDeck.card.length-1)){
						CURRENT_COMBINATION = 1;
						CURRENT_COMBINATION_STRING = VPGlobal.ScoreBoardTitleStrings[CURRENT_COMBINATION-1];
						return;
					}
				}
				else{
					break;
				}
			}	
		}
		// CHECK FLUSH CONDITION
		for (int i = 1; i <= cardDeck.card.length-1; i++) {
			// Flush when each adjacent pair of cards shares a suit through the last card.
			if(cardDeck.card[i-1].getCardNumber()/13 == cardDeck.card[i].getCardNumber()/13){
				if(i==(cardDeck.card.length-1)){
					CURRENT_COMBINATION = 5;
					CURRENT_COMBINATION_STRING = VPGlobal.ScoreBoardTitleStrings[CURRENT_COMBINATION-1];
					break;
				}
			}
			else{
				break;
			}
		}

		// Clear the arraylist here
		forFlushCheck.clear();
		// Ranks are sorted, then rank 0 is moved above 12 as 13, and rank 1 as 14 when 0 is
		// present. Ranks 9, 10, 11, 12, 0 become 9 through 13, a straight.
		for (int i = 0; i <= cardDeck.card.length-1; i++) {
			forFlushCheck.add(cardDeck.card[i].getCardNumber()%13);
		}
		Collections.sort(forFlushCheck);
		// After sorting, a rank 0 is at index 0, so remove(0) drops it by position.
		if(forFlushCheck.contains(0)){
			forFlushCheck.remove(0);
			forFlushCheck.add(13);
			// Also move rank 1 to the high end when present
			if(forFlushCheck.contains(1)){
				// Rank 1 is now first, so index 0 removes it.
				forFlushCheck.remove(0);
				forFlushCheck.add(14);
			}
		}
		// Check for straight here
		for (int i = 1; i <= forFlushCheck.size()-1; i++) {
			// Every step of one up to the last card is a straight, upgraded to a straight flush if
			// the flush check matched.
			if(Math.abs(forFlushCheck.get(i-1)-forFlushCheck.get(i))==1){
				if(i==(cardDeck.card.length-1)){
					if(CURRENT_COMBINATION==5){
						CURRENT_COMBINATION = 2;
						CURRENT_COMBINATION_STRING = VPGlobal.ScoreBoardTitleStrings[CURRENT_COMBINATION-1];
					}
					else{
						CURRENT_COMBINATION = 6;
						CURRENT_COMBINATION_STRING = VPGlobal.ScoreBoardTitleStrings[CURRENT_COMBINATION-1];
					}
					break;
				}
			}
			else{
				break;
			}
		}
	}
	
	/**
	 * Posts a what-code to splashHandler after delay milliseconds.
	 */
	void passHandlerMessage(int message, int delay) {
		Message msg = new Message();
		msg.what = message;
		splashHandler.sendMessageDelayed(msg, delay);
	}


	/**
	 * Loads the fade animations from resources and starts both on the view.
	 */
	private void blinkAnimation(int viewID) {
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
		    R.anim.fadein);
		Animation myFadeOutAnimation = AnimationUtils.loadAnimation(this,
			    R.anim.fadeout);
		findViewById(viewID).startAnimation(myFadeInAnimation);
		findViewById(viewID).startAnimation(myFadeOutAnimation);
	}
	
	void createToast(String message){
		int duration = Toast.LENGTH_LONG;
		Toast toast = Toast.makeText(mContext, message, duration);
		toast.show();
	}
	
	/**
	 * Sound by row: a royal flush gets the big sound, rows 2 to 6 the middle one and rows 7 to 9
	 * the small one. No combination plays the lose sound quietly and opens the end dialog once the
	 * balance reaches 0 or below.
	 */
	private void playWinSound() {
		
		if(CURRENT_COMBINATION==1){
			playAudio(R.raw.bigl_win);
		}
		else if(CURRENT_COMBINATION==0){
			playAudio(R.raw.ss_loseaturn,0.2f);
			// This is where running out of credits ends the session.
			if(creditsValue<=0){
				// Out of credits: show the game over dialog
				passHandlerMessage(3,0);
			}
		}
		else if(CURRENT_COMBINATION<=6){
			// Rows 2 to 6.
			playAudio(R.raw.midl_win);
		}
		else{
			playAudio(R.raw.small_win);
		}
	}
	
	/**
	 * Debug print of a list to standard output.
	 */
	void printArrayList(ArrayList<Integer> list)
	{
		for (int i = 0; i <= list.size()-1; i++) {
			System.out.println("-------printArrayList------>>"+String.valueOf(list.get(i)));
		}
	}

	/**
	 * Counts occurrences of searchInt in temparray.
	 */
	int FrequencyfromArray(int searchInt)
	{
		return Collections.frequency(temparray, searchInt);
	}

	/**
	 * Grows the view from half size about its centre over 500ms, then schedules its removal 500ms
	 * after the animation ends.
	 */
	void scaleanimview(View v)
	{
		ScaleAnimation scaleanim = new ScaleAnimation(0.5f,1.0f,0.5f,1.0f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		scaleanim.setDuration(500);
		v.startAnimation(scaleanim);
		passHandlerMessage(2,1000);
	}
	
	/**
	 * Zooms one tapped combination image. The original is blanked and its drawable is shown in the
	 * overlay container near the last touch point.
	 */
	@Override
	public void onClick(View v) 
	{
		for (int i = 0; i < 9; i++)
		{
			if(v.getId()==imageIDs[i]){
				// While a zoom is showing, further taps are ignored until clearScrollSecondChild
				// runs.
				if(isAllowed){
					isAllowed = false;
					currentindex = i;
					for (int ii = 0; ii <= imageIDs.length-1; ii++) {
					}
					((LinearLayout)v).getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
					imageview.setBackgroundResource(drawablesIDs[i]);
					scrollview_secondChild.removeAllViews();
					// The zoomed image is fixed at 70 by 52 pixels.
					scrollview_secondChild.addView(imageview, 70, 52);
					findViewById(R.id.scrollview_secondChild).setVisibility(View.VISIBLE);

					// The top padding subtracts half the image height (26) so the image is centred
					// on the recorded touch Y.
					scrollview_secondChild.setPadding((int)(correctionX), scaleY-26, 0, 0);
					scaleanimview(scrollview_secondChild.getChildAt(0));
				}
				break;
			}
		}
	}

	/**
	 * Records the touch-down point inside the zoom container and returns false so the event
	 * carries on to other handlers.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if(v.getId()==R.id.scrollview_secondChild){
			if(event.getAction()==MotionEvent.ACTION_DOWN){
				scaleX = (int)event.getX();
				scaleY = (int)event.getY();
			}
		}
		return false;
	}
	
	/**
	 * Removes the zoomed image, restores the tapped image's drawable and allows the next zoom.
	 */
	void clearScrollSecondChild(){
		((RelativeLayout)findViewById(R.id.scrollview_secondChild)).removeAllViews();
		((LinearLayout)findViewById(imageIDs[currentindex])).getChildAt(0).setBackgroundResource(drawablesIDs[currentindex]);
		isAllowed = true;
	}
	
	/**
	 * Clears any zoom, saves the session's net result, adds elapsed play time and stores the timer
	 * for onResume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		clearScrollSecondChild();
		// Net result is the live balance minus the starting stake, both read from preferences.
		storingMiniCredits(getIntfromLocalMemory("creditsValue")-getIntfromLocalMemory("PokerCredits"));
		extrasOnPause();
		// Storing the timer state here
		putIntinLocalMemory("seconds",seconds);
		// Stored so onResume can continue the countdown from here.
		putIntinLocalMemory("minutes",minutes);
	}

	/**
	 * Restarts the play-time stopwatch and restores the timer; the ad stays hidden while the
	 * transfer window is still up.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		extrasOnResume();
		seconds = getIntfromLocalMemory("seconds");
		minutes = getIntfromLocalMemory("minutes");
		// The transfer window is still showing until play is pressed.
		if(!isplayPressed)
			findViewById(R.id.ad_layout).setVisibility(View.INVISIBLE);
	}

	/**
	 * Rounds the amount toward zero to a multiple of 4 and saves that, plus a quarter of it. For
	 * 103: 103 / 4 = 25, so it saves 100 and 25. For -7 it saves -4 and -1.
	 */
	void storingMiniCredits(int betAmount){
		SharedPreferences.Editor mEditor_;
		SharedPreferences sharedPreferences = getSharedPreferences("PlayGame", Context.MODE_PRIVATE);
		mEditor_ = sharedPreferences.edit();
		betAmount = betAmount/4;
		mEditor_.putInt("minicredits", betAmount*4);
		mEditor_.putInt("minibonus", betAmount);
		mEditor_.commit();
	}
	/**
	 * Adds the whole seconds since the last onResume to the stored total play time.
	 */
	private void extrasOnPause() {
		Utils.saveTimePlayed(VPGameScreen.this, Utils.getTimePlayed(VPGameScreen.this)+((System.currentTimeMillis()-oldertimeStamp)/1000));
	}
	
	/**
	 * Set in onResume; onPause measures elapsed time from it.
	 */
	long oldertimeStamp;
	private void extrasOnResume() {
		oldertimeStamp = System.currentTimeMillis();
	}
	/**
	 * Writes to the preferences editor from the base activity and commits at once, so the value is
	 * saved before the next read.
	 */
	void putIntinLocalMemory(String key, int value)
	{
		editor.putInt(key, value);
		editor.commit();
	}

	/**
	 * Unset keys read as 0.
	 */
	int getIntfromLocalMemory(String key){
		return settings.getInt(key, 0);
	}

	/**
	 * Back is always consumed. With an overlay showing it does nothing; otherwise it marks the
	 * exit as mid-game and shows the quit dialog.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// First case when any interruption comes:
			if (gamelayoutExtras.getChildCount() != 0) {
				
			} else {
				// Both branches take the same steps.
				if(minutes<0||creditsValue<=0){	
					leavingAppInMiddle = true;
					passHandlerMessage(3,0);
				}
				else{
					leavingAppInMiddle = true;
					passHandlerMessage(3,0);
				}
			}
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}

	// ************************* CLOCK HANDLING ***********************
	void displayClock(Canvas canvas) {
		// The clock only runs and draws during play.
		if (isplayPressed) {
			mainCounter1++;
			// Seconds fall once per FPS frames. When they hit 0 they wrap to 59 and a minute is
			// taken, so 0 seconds is never shown: 4:01 is followed by 3:59.
			if (mainCounter1 % VPGlobal.FPS == 0) {
				seconds--;
				if (seconds == 0) {
					seconds = 59;
					minutes--;
				}
			}
			canvas.drawBitmap(timer_bg, timerX, timerY, null);
			// Drawing timer here
			if (seconds < 10) {
				// Minutes and seconds below 10 get a leading zero.
				if (minutes < 10) {
					canvas.drawText("0" + minutes + ":0" + seconds,
							(timerX + 22), (timerY + 23), paint_timer);
				} else {
					canvas.drawText(minutes + ":0" + seconds, (timerX + 22),
							(timerY + 23), paint_timer);
				}
			} else {
				if (minutes < 10) {
					canvas.drawText("0" + minutes + ":" + seconds,
							(timerX + 22), (timerY + 23), paint_timer);
				} else {
					canvas.drawText(minutes + ":" + seconds, (timerX + 22),
							(timerY + 23), paint_timer);
				}
			}
			
			// Going below zero minutes ends the session once, through the end dialog.
			if(minutes<0&&!showAlert){
				showAlert = true;
				passHandlerMessage(3,0);
			}
			// In the last 15 seconds of the final minute the digits flash red on even seconds,
			// with the clock sound.
			if (minutes == 0 && seconds <= 15) {
				if(seconds%2==0){
					paint_timer.setColor(Color.RED);
					playAudio(R.raw.clock);
				}
				else{
					paint_timer.setColor(Color.WHITE);
				}
			}
			// Once time is up, "0:0" is drawn over the countdown text.
			if (minutes < 0) {
				canvas.drawText("0:0", (timerX + 22), (timerY + 23),
						paint_timer);
			}
		}
	}
	
	/**
	 * Plays automatically off the timer: when seconds are a multiple of 10 and deal is enabled it
	 * deals, otherwise on multiples of 5 it draws if draw is enabled.
	 */
	void automateTesting(boolean start){
		if(start){
			if(seconds%5==0&&seconds%10==0&&btn_deal.getEnabled()){
				btn_deal.setPressed(true);
				isProcessing = true;
				processingCounterLength = 100;
				btn_dealobjective();
				btn_deal.setEnabled(false);
				dealDone = true;
				disableAllButtons();
			}
			else if(seconds%5==0&&btn_draw.getEnabled()){
				// Mirrors the manual draw, but with processing lengths of 50, 70 or 90 frames.
				btn_draw.setPressed(true);
				isProcessing = true;
				tempvar = random.nextInt(3);
				if(tempvar==0)
					processingCounterLength = 70;
				else if(tempvar==1)
					processingCounterLength = 90;
				else
					processingCounterLength = 50;
				btn_drawobjective();
				btn_draw.setEnabled(false);
				disableAllButtons();
			}
				
		}
	}
}
