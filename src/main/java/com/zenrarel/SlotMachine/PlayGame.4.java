package com.zenrarel.SlotMachine;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.SensorListener;
import android.os.Vibrator;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.FontSetter;
import com.zenrarel.utils.SlotConstants;
import com.zenrarel.utils.Utils;

public class PlayGame extends ZenrarelNewBaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorListener {

	private static int mNSkinSelected = 0;

	private int imagesArray[];
	private ImageView[][] mImgViewHighlights;
	private Vibrator vibrator;

	private LinearLayout alert_dialog_minigame;
	

	private int imgHeight;
	private int screenHeight;
	private int screenWidth;

	private int midLineStartElementPosition;
	private int midLineEndElementPosition;
	private int midLineEndElementIndex;
	private int midLineStartElementIndex;

	private int[][] mMatchImageIndex_;
	private int[] mMatchImageIndex_Nudge;
	private int[] mMatchImageIndex_Nudge2;

	int[] pos;
	private LinearLayout[] mLlOuterPanel, mLlInnerPanel;
	private LinearLayout mLLScrollColumn1, mLLScrollColumn2,
			mLLScrollColumn3;
	private int nLoopCount;

	private void setupGame() {

		FontSetter.setFont(PlayGame.this,(TextView)findViewById(R.id.tv_superjackpot), "fonts/HNrumine.ttf"); 
		alert_dialog_minigame = (LinearLayout) findViewById(R.id.alert_dialog_minigame);
		// Highlights are kept as a 3 by 3 grid indexed [first digit][second digit] of each view
		// id, so each slot matches its highlight_xy view.
		mImgViewHighlights = new ImageView[3][3];
		mImgViewHighlights[1][0] = (ImageView) findViewById(R.id.highlight_10);
		mImgViewHighlights[0][0] = (ImageView) findViewById(R.id.highlight_00);
		mImgViewHighlights[2][0] = (ImageView) findViewById(R.id.highlight_20);
		mImgViewHighlights[1][1] = (ImageView) findViewById(R.id.highlight_11);
		mImgViewHighlights[0][1] = (ImageView) findViewById(R.id.highlight_01);
		mImgViewHighlights[2][1] = (ImageView) findViewById(R.id.highlight_21);
		mImgViewHighlights[1][2] = (ImageView) findViewById(R.id.highlight_12);
		mImgViewHighlights[0][2] = (ImageView) findViewById(R.id.highlight_02);
		mImgViewHighlights[2][2] = (ImageView) findViewById(R.id.highlight_22);

		// Vibrator service
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// Get the bet coins increment button and handle click events
		Button btn_bet_coin = (Button) findViewById(R.id.btn_bet_coins);
		// Halloween ---
		if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN") {
			FontSetter.setFont(PlayGame.this,btn_bet_coin, "fonts/LUNACYMORE.TTF",Typeface.ITALIC,18.0f);
			FontSetter.setFontBOLD(PlayGame.this,btn_bet_coin, "fonts/LUNACYMORE.TTF");
		} 
		btn_bet_coin.setOnClickListener(this);

		// Get the bet lines increment button and handle click events
		Button btn_bet_line = (Button) findViewById(R.id.btn_bet_lines);
		// Halloween ---
		if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN") {
			FontSetter.setFont(PlayGame.this,btn_bet_line, "fonts/LUNACYMORE.TTF",Typeface.ITALIC,18.0f);
			FontSetter.setFontBOLD(PlayGame.this,btn_bet_line, "fonts/LUNACYMORE.TTF");
		} 
		btn_bet_line.setOnClickListener(this);

		// Get the max bet increment button and handle click events
		Button btn_max_bet = (Button) findViewById(R.id.btn_bet_max);
		// Halloween ---
		if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN") {
			FontSetter.setFont(PlayGame.this,btn_max_bet, "fonts/LUNACYMORE.TTF",Typeface.ITALIC,18.0f);
			FontSetter.setFontBOLD(PlayGame.this,btn_max_bet, "fonts/LUNACYMORE.TTF");
		} 
		btn_max_bet.setOnClickListener(this);

		// Get the message button and handle click events
		ImageButton btn_message = (ImageButton) findViewById(R.id.btn_message);
		btn_message.setOnClickListener(this);
		
		
		TextView tv_tapToNudge = (TextView) findViewById(R.id.tv_taptonudge);
		FontSetter.setFont(PlayGame.this,tv_tapToNudge, "fonts/EHSMB.TTF");
		tv_tapToNudge.setOnClickListener(this);

		
		// marquee
		TextView TvMarQuee = (TextView) findViewById(R.id.tv_marquee);
		FontSetter.setFont(PlayGame.this,TvMarQuee, "fonts/EHSMB.TTF");
		// The marquee font is set first, and then its text is filled for index 0.
		fnUpdateMarquee(0);

		// Halloween ---
		if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN") {
			((TextView) findViewById(R.id.tv_networth))
					.setBackgroundResource(R.drawable.net_worth_h);
		} else {
			((TextView) findViewById(R.id.tv_networth))
					.setBackgroundResource(R.drawable.net_worth);
		}

		// net worth
		TextView mTvNetWorth = (TextView) findViewById(R.id.tv_networth);
		FontSetter.setFont(PlayGame.this,mTvNetWorth, "fonts/LCD-N___.TTF");

		// cash out button
		ImageButton tmpImgBtnCashOut = (ImageButton) findViewById(R.id.btn_cashout);
		tmpImgBtnCashOut.setOnClickListener(this);

		// menu button
		// Halloween ---
		if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN") {
			((ImageView) findViewById(R.id.btn_menu_halloween))
					.setVisibility(View.VISIBLE);
			ImageButton temp = (ImageButton) findViewById(R.id.btn_menu_halloween);
			((ImageView) findViewById(R.id.btn_menu)).setVisibility(View.GONE);
			temp.setOnClickListener(this);
		} else {
			ImageButton temp = (ImageButton) findViewById(R.id.btn_menu);
			temp.setOnClickListener(this);
		}
		// Halloween ---
		if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN") {
			((ImageView) findViewById(R.id.btn_scores_halloween))
					.setVisibility(View.VISIBLE);
			ImageButton temp = (ImageButton) findViewById(R.id.btn_scores_halloween);
			((ImageView) findViewById(R.id.btn_scores)).setVisibility(View.GONE);
			temp.setOnClickListener(this);
		} else {
			ImageButton temp = (ImageButton) findViewById(R.id.btn_scores);
			temp.setOnClickListener(this);
		}
		// paytable button
		ImageButton tmpImgBtnPaytable = (ImageButton) findViewById(R.id.btn_paytable);
		tmpImgBtnPaytable.setOnClickListener(this);

		// volume button
		ImageButton tmpImgBtnVolume = (ImageButton) findViewById(R.id.btn_volume);
		tmpImgBtnVolume.setOnClickListener(this);

		// won coins
		TextView tmpTxtWonCoin = (TextView) findViewById(R.id.tv_won);
		FontSetter.setFont(PlayGame.this,tmpTxtWonCoin, "fonts/LCD-N___.TTF");

		// bet coins
		TextView tmpTxtBetCoin = (TextView) findViewById(R.id.tv_bet);
		FontSetter.setFont(PlayGame.this,tmpTxtBetCoin, "fonts/LCD-N___.TTF");

		// Get the total credits text view
		TextView tmpTxtCredits = (TextView) findViewById(R.id.tv_credits);
		FontSetter.setFont(PlayGame.this,tmpTxtCredits, "fonts/LCD-N___.TTF");

		// Get the spin button and handle its click events
		ImageButton mSpinButton = (ImageButton) findViewById(R.id.btn_spin);
		mSpinButton.setOnClickListener(this);


		// Column [0] of every reel starts at 9, [1] at 0 and [2] at 1; these are the symbol
		// indices that match the resting frame set up below.
		mMatchImageIndex_ = new int[3][3];

		mMatchImageIndex_[0][0] = 9;
		mMatchImageIndex_[1][0] = 9;
		mMatchImageIndex_[2][0] = 9;

		mMatchImageIndex_[0][1] = 0;
		mMatchImageIndex_[1][1] = 0;
		mMatchImageIndex_[2][1] = 0;

		mMatchImageIndex_[0][2] = 1;
		mMatchImageIndex_[1][2] = 1;
		mMatchImageIndex_[2][2] = 1;

		// Both nudge arrays start at the same 9 as the first row of mMatchImageIndex_.
		mMatchImageIndex_Nudge = new int[3];

		mMatchImageIndex_Nudge[0] = 9;
		mMatchImageIndex_Nudge[1] = 9;
		mMatchImageIndex_Nudge[2] = 9;

		mMatchImageIndex_Nudge2 = new int[3];

		mMatchImageIndex_Nudge2[0] = 9;
		mMatchImageIndex_Nudge2[1] = 9;
		mMatchImageIndex_Nudge2[2] = 9;

		pos = new int[3];
		pos[0] = 0;
		pos[1] = 0;
		pos[2] = 0;

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		screenHeight = display.getHeight();
		screenWidth = display.getWidth();

		// The column height comes from the layout and must be fixed in pixels, as it feeds every
		// cell and position calculation below.
		int outerpanelHeight = findViewById(R.id.ll_scroll_column_1)
				.getLayoutParams().height;
		// A row of spin buttons at the top is shown only on screens at least 569 px tall.
		if (screenHeight >= 569) {
			findViewById(R.id.ll_spin_buttons_top).setVisibility(View.VISIBLE);
		}
		// Cell height scales from a base of 50 px per 230 px of column; e.g. a 230 px column gives
		// 50 px cells, and 460 gives 100.
		imgHeight = (50 * outerpanelHeight) / 230;
		// Taller screens get 6 px more per cell, so innerpanelHeight and both centre positions
		// below change too; keep this in step with the 569 threshold above.
		if (screenHeight >= 569)
			imgHeight += 6;

		// Each reel strip holds nLoopCount full copies of imagesArray plus 4 extra cells; e.g.
		// nLoopCount 3 and 10 images give 34 cells, so the inner panel is 34 * imgHeight tall.
		int loopCount = (nLoopCount * imagesArray.length) + 4;
		int innerpanelHeight = loopCount * imgHeight;

		Log.d("SM1", "outerpanelHeight : "+outerpanelHeight+" imgHeight : "+imgHeight+" screenHeight : "+screenHeight);
		
		mLlOuterPanel = new LinearLayout[3];
		mLlInnerPanel = new LinearLayout[3];

		mLlOuterPanel[0] = new LinearLayout(this);
		mLlOuterPanel[0].setLayoutParams(new Gallery.LayoutParams(
				Gallery.LayoutParams.WRAP_CONTENT, outerpanelHeight));
		mLlOuterPanel[0].setOrientation(LinearLayout.VERTICAL);

		mLlOuterPanel[1] = new LinearLayout(this);
		mLlOuterPanel[1].setLayoutParams(new Gallery.LayoutParams(
				Gallery.LayoutParams.WRAP_CONTENT, outerpanelHeight));
		mLlOuterPanel[1].setOrientation(LinearLayout.VERTICAL);

		mLlOuterPanel[2] = new LinearLayout(this);
		mLlOuterPanel[2].setLayoutParams(new Gallery.LayoutParams(
				Gallery.LayoutParams.WRAP_CONTENT, outerpanelHeight));
		mLlOuterPanel[2].setOrientation(LinearLayout.VERTICAL);

		mLlInnerPanel[0] = new LinearLayout(this);
		mLlInnerPanel[0].setLayoutParams(new Gallery.LayoutParams(
				Gallery.LayoutParams.WRAP_CONTENT, innerpanelHeight));
		mLlInnerPanel[0].setOrientation(LinearLayout.VERTICAL);

		mLlInnerPanel[1] = new LinearLayout(this);
		mLlInnerPanel[1].setLayoutParams(new Gallery.LayoutParams(
				Gallery.LayoutParams.WRAP_CONTENT, innerpanelHeight));
		mLlInnerPanel[1].setOrientation(LinearLayout.VERTICAL);

		mLlInnerPanel[2] = new LinearLayout(this);
		mLlInnerPanel[2].setLayoutParams(new Gallery.LayoutParams(
				Gallery.LayoutParams.WRAP_CONTENT, innerpanelHeight));
		mLlInnerPanel[2].setOrientation(LinearLayout.VERTICAL);

		{
			// All three reels get the same symbol order, starting 10 cells into imagesArray and
			// wrapping with the modulo, so no index leaves the array.
			for (int i = 0; i < loopCount; i++) {
				mLlInnerPanel[0]
						.addView(getNewChildView(imagesArray[(i + 10)
								% imagesArray.length], imgHeight));
				mLlInnerPanel[1]
						.addView(getNewChildView(imagesArray[(i + 10)
								% imagesArray.length], imgHeight));
				mLlInnerPanel[2]
						.addView(getNewChildView(imagesArray[(i + 10)
								% imagesArray.length], imgHeight));
			}
		}

		// The per-height offset aligns the strip with the centre line; exact heights are tested
		// before the >= 569 branch, so 800 and 854 get their own values and not 40.
		int offset = 0;
		if (screenHeight == 800)
			offset = 19;
		else if (screenHeight == 854)
			offset = 52;
		else if (screenHeight >= 569)
			offset = 40;
		else if (screenHeight == 427)
			offset = -8;
		else if (screenHeight == 480)
			offset = 0;
		else
			offset = (19 * screenHeight) / 800;
		
		// The centre-line index range runs from cell 5 up to the third-last cell; these indices
		// must stay in step with the two pixel positions computed below.
		midLineEndElementIndex = loopCount - 3;
		midLineStartElementIndex = 5;

		// Position of last centre element.
		midLineEndElementPosition = -innerpanelHeight + outerpanelHeight
				+ offset;

		// Position of first centre element.
		midLineStartElementPosition = -(innerpanelHeight
				- outerpanelHeight - ((nLoopCount - 1) * imgHeight * imagesArray.length)
				- (imgHeight * (midLineStartElementIndex + 2))) + offset;

		// A zero-length animation with fill before and after pins each strip at its end position,
		// so the reels show a resting frame before the first spin.
		TranslateAnimation translatAnimation = new TranslateAnimation(
				Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
				Animation.ABSOLUTE, midLineEndElementPosition,
				Animation.ABSOLUTE, midLineEndElementPosition);
		translatAnimation.setDuration(0);
		translatAnimation.setFillBefore(true);
		translatAnimation.setFillAfter(true);

		mLlInnerPanel[0].startAnimation(translatAnimation);
		mLlInnerPanel[1].startAnimation(translatAnimation);
		mLlInnerPanel[2].startAnimation(translatAnimation);

		// Each inner strip goes into its own outer panel, which keeps the column height and shows
		// only part of the taller strip.
		mLlOuterPanel[0].addView(mLlInnerPanel[0]);
		mLlOuterPanel[1].addView(mLlInnerPanel[1]);
		mLlOuterPanel[2].addView(mLlInnerPanel[2]);

		// Add the panel to its scroll column
		mLLScrollColumn1 = (LinearLayout) findViewById(R.id.ll_scroll_column_1);
		mLLScrollColumn1.addView(mLlOuterPanel[0]);

		// Add the panel to its scroll column
		mLLScrollColumn2 = (LinearLayout) findViewById(R.id.ll_scroll_column_2);
		mLLScrollColumn2.addView(mLlOuterPanel[1]);

		// Add the panel to its scroll column
		mLLScrollColumn3 = (LinearLayout) findViewById(R.id.ll_scroll_column_3);
		mLLScrollColumn3.addView(mLlOuterPanel[2]);

		// A 640 px screen gets a fixed 260 dp reel column, set only after the strips are built, so
		// the cell sizes computed above still come from the layout value.
		if (screenHeight == 640) {
			// Replace heights
			mLLScrollColumn1.getLayoutParams().height = convertDensityPixel(260);
			mLLScrollColumn2.getLayoutParams().height = convertDensityPixel(260);
			mLLScrollColumn3.getLayoutParams().height = convertDensityPixel(260);

			findViewById(R.id.ll_bets).setPadding(convertDensityPixel(10), 0,
					0, convertDensityPixel(20));
			findViewById(R.id.tv_credits).setPadding(0, 0,
					convertDensityPixel(15), 0);

			LinearLayout ll_radiumparent = (LinearLayout) findViewById(R.id.btn_radiumoneparent);
			int param = 45;
			ll_radiumparent.getLayoutParams().height = param;
		}

		// On Gingerbread at 683 or 1024 px the columns are shrunk to 190 dp, again after the
		// strips are already sized.
		if ((screenHeight == 683 && Utils.isGingerbread())
			||
			(screenHeight == 1024 && Utils.isGingerbread())
			) {
			// Replace heights
			mLLScrollColumn1.getLayoutParams().height = convertDensityPixel(190);
			mLLScrollColumn2.getLayoutParams().height = convertDensityPixel(190);
			mLLScrollColumn3.getLayoutParams().height = convertDensityPixel(190);
			
			
		}
		
		// The line overlay is drawn last, once the reels and their columns are in place.
		addLineCanvas(0);

	}


}
