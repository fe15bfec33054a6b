/*
 * Lets the player pick a machine skin and toggle between the classical and musical click-sound
 * themes, and offers info, rating, upgrade, credit reset and a "Get Xtras" bonus popup. onCreate
 * reads the current skin, theme and skin-unlock flags from the launching intent and builds one row
 * per skin. Skin taps and arrow clicks change skinSelected and the static PlayGame.sounds_theme,
 * and the selector labels slide through delayed messages on mHndlSoundAnimation. onPause writes
 * both choices to the "PlayGame" preferences and adds the elapsed seconds to the stored play time,
 * and the back key returns skinSelected as the activity result. The Xtras popup is inflated into
 * the settings_getxtras container and reads its bonus amounts and progress counters from the same
 * preferences; stopGetXtras tears it down and re-enables the buttons.
 */
package com.zenrarel.SlotMachine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.FontSetter;
import com.zenrarel.utils.SlotConstants;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;
import com.valdedex.Publisher;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

/**
 * One onClick serves the fixed buttons registered in onCreate and whichever of the Xtras or
 * ValdeDex buttons onResume shows. Skin rows and popup buttons use their own anonymous listeners.
 */
public class Settings extends ZenrarelNewBaseActivity implements android.view.View.OnClickListener {

	/**
	 * mtvHeaderMusic is the label shown for the classical theme (0) and mTvHeaderMusic1 the one
	 * for musical (1). During a switch both are visible while one slides out and the other slides
	 * in.
	 */
	TextView mTvHeaderSound, mtvHeaderMusic,mTvHeaderMusic1, mTvHeaderSkins;
	Button mBtnUpgrade, mBtnInfo, mBtnRateIt, mBtnResetCredits,mBtnGetXtras,mValdeDex;
	ImageButton mImgBtnArrowLeft, mImbBtnArrowRight;
	LinearLayout mLlSkins;
	ImageView mIvSkinDefault, mIvSkinAquaDeluxe, mIvSkinVegas, mIvSkinHoliday,
			mIvSkinHalloween;
	RelativeLayout mRlStSelected;
	private LinearLayout adlayout_settingsview;
	private AudioPlayer mAudioPlayGame;
	/**
	 * Index into grid_item_skin, SlotConstants.mArrThemesNames and the net-worth thresholds. It is
	 * also the view id given to each skin image. Skin 4 is the one for which the sound arrows are
	 * disabled.
	 */
	private int skinSelected;
	/**
	 * Message code for mHandlerSplash. It is posted 1000 ms after the popup's slide-out starts, so
	 * the popup views are removed only after the 1000 ms animation has finished.
	 */
	private static final int XTRASPOPUPENDANIM=3;
	/**
	 * Skin taps are acted on only while this is true. xtrasDisableButtons clears it when the popup
	 * opens and xtrasEnableButtons sets it again when the popup closes.
	 */
	boolean isGetXtrasOpen= true;
	/**
	 * Set in onResume. onPause adds the whole seconds elapsed since then to the stored play time.
	 */
	long oldertimeStamp;

	private SharedPreferences.Editor mEditor_;

	private static final int SOUND_ANIMATION_TIMING = 1000;
	/**
	 * Codes for mHndlSoundAnimation. The plain codes belong to the left arrow and the _RIGHT codes
	 * to the right arrow. Each start code posts its matching STOP code SOUND_ANIMATION_TIMING ms
	 * later.
	 */
	private static final int CLASSICSETANIMATION = 1,
			MUSICALSETANIMATION = 2, CLASSICSETANIMATIONSTOP = 3,
			MUSICALSETANIMATIONSTOP = 4, CLASSICSETANIMATION_RIGHT = 5,
			MUSICALSETANIMATION_RIGHT = 6, CLASSICSETANIMATIONSTOP_RIGHT = 7,
			MUSICALSETANIMATIONSTOP_RIGHT = 8, HALLOWEENANIMATION = 9;
	/**
	 * Read once from the intent extra and used only to pick the click sound.
	 */
	private int sounds_theme;
	/**
	 * One flag per skin. Index 0 is always true. A true flag makes the skin selectable whatever
	 * the current net worth is.
	 */
	private boolean[] mSkinUnlockedBefore;
	public static LinearLayout mLlAdLayoutSettings;
	
	private Random random;

	// week dot states: 0 = pending, 1 = red (invalid), 2 = green (filled)
	private final int Constant_WEEKdOT_pending = 0, Constant_WEEKdOT_RED = 1, Constant_WEEKdOT_GREEN = 2;

	/**
	 * One row layout per skin, in skin order. onCreate indexes it up to mArrThemesNames.length, so
	 * it needs at least that many entries.
	 */
	private int[] grid_item_skin = { R.layout.grid_item_skin_default, R.layout.grid_item_skin_aquadeluxe,
			R.layout.grid_item_skin_vegas, R.layout.grid_item_skin_holiday, R.layout.grid_item_skin_halloween };

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE); // Hiding title bar
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The title feature and fullscreen flags are set before setContentView because window
		// features must be requested before content is added.
		setContentView(R.layout.settings);

		// The launching intent must carry extras, otherwise getExtras returns null and getInt
		// throws. Missing keys read as 0 or false.
		Bundle b = getIntent().getExtras();
		sounds_theme = b.getInt("sounds_theme");

		mAudioPlayGame = new AudioPlayer();
		skinSelected = getIntent().getExtras().getInt("skinSelected");
		
		// The array is sized from the theme names, but indices 1 to 4 are written explicitly, so
		// at least five themes must exist.
		mSkinUnlockedBefore = new boolean[SlotConstants.mArrThemesNames.length];
		
		mSkinUnlockedBefore[0] = true;
		
		mSkinUnlockedBefore[1] = getIntent().getExtras().getBoolean(
				"isMessage_SKIN_TEAL");
		mSkinUnlockedBefore[2] = getIntent().getExtras().getBoolean(
				"isMessage_SKIN_VEGAS");
		mSkinUnlockedBefore[3] = getIntent().getExtras().getBoolean(
				"isMessage_SKIN_X_MAS");
		mSkinUnlockedBefore[4] = getIntent().getExtras().getBoolean(
				"isMessage_SKIN_HALLOWEEN");
		// Chooses which share activity fbFriendSharePressed opens and whether btn_fbtext is shown
		// in the popup.
		isfbShareFriendsON= getIntent().getExtras().getBoolean("isfbShareFriendsON");
				

		mTvHeaderSound = (TextView) findViewById(R.id.header_sounds);
		mtvHeaderMusic = (TextView) findViewById(R.id.lbl_st_selected);
		mTvHeaderMusic1= (TextView) findViewById(R.id.lbl_st_selected1);
		mTvHeaderSkins = (TextView) findViewById(R.id.header_skins);
		mBtnUpgrade = (Button) findViewById(R.id.btn_upgrade);
		mBtnInfo = (Button) findViewById(R.id.btn_info);
		mBtnRateIt = (Button) findViewById(R.id.btn_rateit);
		mBtnResetCredits = (Button) findViewById(R.id.btn_reset);
		mBtnGetXtras = (Button)findViewById(R.id.settings_btn_getxtras);
		mValdeDex = (Button)findViewById(R.id.Valdedex_settings);
		mRlStSelected = (RelativeLayout) findViewById(R.id.lbl_st_selected_layout);
		mImgBtnArrowLeft = (ImageButton) findViewById(R.id.btn_leftarrow);
		mImbBtnArrowRight = (ImageButton) findViewById(R.id.btn_rightarrow);

		mLlSkins = (LinearLayout) findViewById(R.id.ll_skins);
		
		// The Xtras and ValdeDex buttons get their listener in onResume, where it is decided which
		// of them is visible.
		mBtnUpgrade.setOnClickListener(this);
		mBtnInfo.setOnClickListener(this);
		mBtnRateIt.setOnClickListener(this);
		mBtnResetCredits.setOnClickListener(this);
		mImgBtnArrowLeft.setOnClickListener(this);
		mImbBtnArrowRight.setOnClickListener(this);

		// If skin 4 is already selected on entry, both sound arrows start unclickable with
		// disabled images, matching what the skin tap does at runtime.
		if (skinSelected == 4) {
			mImgBtnArrowLeft.setClickable(false);
			mImgBtnArrowLeft.setImageResource(R.drawable.left_arrow_disabled);

			mImbBtnArrowRight.setClickable(false);
			mImbBtnArrowRight
					.setImageResource(R.drawable.right_arrow_disabled);
		}

		FontSetter.setFont(this, mTvHeaderSound, "fonts/BIGTOP__.TTF");
		FontSetter.setFont(this, mtvHeaderMusic, "fonts/BIGTOP__.TTF");
		FontSetter.setFont(this, mTvHeaderMusic1, "fonts/BIGTOP__.TTF");
		FontSetter.setFont(this, mTvHeaderSkins, "fonts/BIGTOP__.TTF");
		FontSetter.setFont(this, mBtnInfo, "fonts/BIGTOP__.TTF");
		FontSetter.setFont(this, mBtnResetCredits, "fonts/BIGTOP__.TTF");

		// sound theme: 1 = musical, 0 = classical
		if (PlayGame.sounds_theme == 1) {
			PlayGame.sounds_theme = 1;
			mtvHeaderMusic.setVisibility(View.INVISIBLE);
			mTvHeaderMusic1.setVisibility(View.VISIBLE);
		} else {
			// Any stored theme value other than 1 is coerced to 0, so the rest of the class only
			// ever sees 0 or 1.
			PlayGame.sounds_theme = 0;
			mtvHeaderMusic.setVisibility(View.VISIBLE);
			mTvHeaderMusic1.setVisibility(View.INVISIBLE);
		}

		// Rows are appended in skin order, so a row's child index equals its skin index. The skin
		// tap handler depends on this when it calls getChildAt(v.getId()).
		for (int cntSkins = 0; cntSkins < SlotConstants.mArrThemesNames.length; cntSkins++) {
			mLlSkins.addView(fnGetView(cntSkins));
		}

		// Pro users lose the upgrade button and free users lose the reset-credits button.
		if(Utils.getisPro(this)){
			fnChangesForPaid();
		}else{
			fnChangesForFree();
		}
		
		// The same "PlayGame" file is used by onPause and the credit reset. The defaults below
		// apply when a key has never been written.
		sharedPrefs_Xtras =getSharedPreferences("PlayGame", MODE_PRIVATE);			
		sharedPrefsEditor_Xtras =sharedPrefs_Xtras.edit();
			
			xtrasWeekBonusAmount=sharedPrefs_Xtras.getInt("xtrasWeekBonusAmount", 10000);
			threedaysbonusamount=sharedPrefs_Xtras.getInt("threedaysbonusamount", 1000);
			
			spinCountBonusAmount=sharedPrefs_Xtras.getInt("spinCountBonusAmount", 500);
			xtrasMinutes=sharedPrefs_Xtras.getInt("xtrasMinutes",10);
			spinCountBonus=sharedPrefs_Xtras.getInt("spinCountBonus", 500);
	
	}

	public void fnChangesForFree(){
		mBtnResetCredits = (Button)findViewById(R.id.btn_reset);
		mBtnResetCredits.setVisibility(View.GONE);
	}
	
	public void fnChangesForPaid(){
		mBtnUpgrade.setVisibility(View.GONE);
	}
	
	/**
	 * Greys out every skin label and hides every arrow so that only the newly tapped row ends up
	 * highlighted.
	 */
	public void fnResetViews() {

		mLlSkins = (LinearLayout) findViewById(R.id.ll_skins);

		for (int cntColorChange = 0; cntColorChange < mLlSkins
				.getChildCount(); cntColorChange++) {
			View v1 = mLlSkins.getChildAt(cntColorChange);
			TextView tv_skinname = (TextView) v1.findViewById(R.id.tv_skinname);
			ImageView arrow_skin = (ImageView) v1.findViewById(R.id.arrow_skin);

			tv_skinname.setTextColor(Color.argb(255, 109, 109, 109));
			arrow_skin.setVisibility(View.INVISIBLE);

		}
	}
	/**
	 * Inflates the row for one skin index, labels it and highlights it if it is the current skin.
	 * It tags the skin image with the index so the shared tap handler knows which skin was chosen,
	 * and it sets the lock icon from pro status, net worth and the unlock flags.
	 */
	public View fnGetView(int position) {
		
		LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View v = vi.inflate(grid_item_skin[position], null);

		ImageView btnGridLetter = (ImageView) v.findViewById(R.id.btn_skin);

		ImageView img_lock = (ImageView) v.findViewById(R.id.img_lock);
		ImageView arrow_skin = (ImageView) v.findViewById(R.id.arrow_skin);

		TextView tv_skinname = (TextView) v.findViewById(R.id.tv_skinname);

		tv_skinname.setText(SlotConstants.mArrThemesNames[position]);
		FontSetter.setFont(this, tv_skinname, "fonts/GOTHIC.TTF");
		tv_skinname.setTextSize(11);
		// If arrow is to be set for oneof the options or not
		if (position == skinSelected) {
			tv_skinname.setTextColor(Color.argb(255, 255, 255, 255));
			arrow_skin.setVisibility(View.VISIBLE);
		} else {
			tv_skinname.setTextColor(Color.argb(255, 109, 109, 109));
			arrow_skin.setVisibility(View.INVISIBLE);
		}

		// Ids become 0..n-1, matching both the row order in mLlSkins and the indices of the
		// constant arrays read in the tap handler.
		btnGridLetter.setId(position);
		btnGridLetter.setBackgroundColor(Color.TRANSPARENT);

		btnGridLetter.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				// Taps are ignored while the Xtras popup is open.
				if(isGetXtrasOpen){
					// A skin is locked only when all four conditions hold: net worth is below its
					// threshold, it is not skin 0, it was not unlocked before, and the user is not
					// pro.
					if (Utils.calculateNetworth(Settings.this) < SlotConstants.mSkinNetWorthValues[v
					  					.getId()]&& v.getId() != 0 && !mSkinUnlockedBefore[v.getId()] && !Utils.getisPro(Settings.this)) {
						
							Context context = getApplicationContext();
							// The US currency format with no fraction digits turns a threshold of
							// 25000 into "$25,000" for the toast.
							NumberFormat nf =  NumberFormat.getCurrencyInstance(Locale.US);
							nf.setMinimumFractionDigits(0);
							nf.setMaximumFractionDigits(0);
							String networth = nf.format(SlotConstants.mSkinNetWorthValues[v
										.getId()]);
								
							CharSequence text = getResources().getString(R.string.skin_locked) + " " +networth;
							int duration = Toast.LENGTH_SHORT;
				
							Toast toast = Toast.makeText(context, text, duration);
							toast.show();
					} else {
						// Selection path: all rows are un-highlighted, then the tapped row is
						// looked up by its index, logged, highlighted and animated.
						fnResetViews();
	
						mLlSkins = (LinearLayout) findViewById(R.id.ll_skins);
	
						View cell = mLlSkins.getChildAt(v.getId());
						ImageView arrow_skin = (ImageView) cell
								.findViewById(R.id.arrow_skin);
						TextView tv_skinname = (TextView) cell
								.findViewById(R.id.tv_skinname);
						// flurry
						HashMap<String, String> parameters = new HashMap<String, String>();
						parameters.put("Name", tv_skinname.getText().toString()
								.trim());
						FlurryAgent.onEvent("Skin Selection", parameters);
	
						arrow_skin.setVisibility(View.VISIBLE);
	
						// Set the animation in case the arrow has to be
						// visible
						Animation a = new TranslateAnimation(-cell.getWidth()
								/ 2 + arrow_skin.getWidth(), 0, 0, 0);
						a.setDuration(500);
	
						arrow_skin.startAnimation(a);
	
						tv_skinname.setTextColor(Color.argb(255, 255, 255, 255));
						// Set Skin selected
						skinSelected = v.getId();
						// if the selected skin is halloween skin
						if (skinSelected == 4) {
							// flurry
							HashMap<String, String> parameters1 = new HashMap<String, String>();
							parameters1.put("settings", null);
							FlurryAgent.onEvent("Halloween skin", parameters1);
							// Choosing skin 4 while the theme is musical forces classical. Both
							// labels are shown, CLASSICSETANIMATION slides the musical label out,
							// the classical label slides in from two widths to the left, and both
							// arrows are locked.
							if(PlayGame.sounds_theme==1){
								PlayGame.sounds_theme = 0;
								mtvHeaderMusic.setVisibility(View.VISIBLE);
								mTvHeaderMusic1.setVisibility(View.VISIBLE);
								// Animate back to classical sounds
								Message msg = new Message();
								msg.what = CLASSICSETANIMATION;
								mHndlSoundAnimation.sendMessageDelayed(msg, 0);
	
								Animation a1 = new TranslateAnimation(-mRlStSelected.getWidth()
										* 2, 0, 0, 0);
								a1.setDuration(1000);
	
								mtvHeaderMusic.startAnimation(a1);
	
								mImgBtnArrowLeft.setClickable(false);
								mImbBtnArrowRight.setClickable(false);
	
								mImgBtnArrowLeft
										.setImageResource(R.drawable.left_arrow_disabled);
								mImbBtnArrowRight
										.setImageResource(R.drawable.right_arrow_disabled);
							}else{
								mImgBtnArrowLeft.setClickable(false);
								mImgBtnArrowLeft
										.setImageResource(R.drawable.left_arrow_disabled);
	
								mImbBtnArrowRight.setClickable(false);
								mImbBtnArrowRight
										.setImageResource(R.drawable.right_arrow_disabled);
							}
						} else {
							// Any skin other than 4 makes both sound arrows clickable again with
							// their normal images.
							mImgBtnArrowLeft.setClickable(true);
							mImgBtnArrowLeft
									.setImageResource(R.drawable.left_arrow);
	
							mImbBtnArrowRight.setClickable(true);
							mImbBtnArrowRight
									.setImageResource(R.drawable.right_arrow);
						}
					}
				}

			}
		});

		// Setting the lock image and unlock image according to the user status
		if(Utils.getisPro(this)){
			img_lock.setVisibility(View.INVISIBLE);
		}
		else if (Utils.calculateNetworth(this) < SlotConstants.mSkinNetWorthValues[position]
				&&  position != 0 && !mSkinUnlockedBefore[position]) {
			img_lock.setImageResource(R.drawable.lock);
		} else {
			img_lock.setImageResource(R.drawable.unlock);
			img_lock.setVisibility(View.INVISIBLE);
		}

		return v;
	}

	/**
	 * Starts the play-time clock, attaches the banner and decides which promo button to show.
	 * Because one catch covers every step, an exception skips all the steps after it.
	 */
	@Override
	protected void onResume() {
		super.onResume();


		try {
			
			extrasOnResume();
			
			setupAd();
			
			 random = new Random();
			
			
				// The choice is random only for free users above Donut with the "valdedex_UI"
				// preference set. nextInt(2) returns 0 or 1 with equal odds. In every other case
				// the Xtras button is shown.
				if(Utils.isOverDonut() && !Utils.getisPro(this) && Utils.getBooleanfromPref(this, "valdedex_UI") ){
					// randomly show either the Get Xtras button or the ValdeDex button
				if(random.nextInt(2)==1){
					//for xtra
					findViewById(R.id.settings_btn_getxtras).setVisibility(View.VISIBLE);
					findViewById(R.id.Valdedex_settings).setVisibility(View.GONE);
					findViewById(R.id.settings_btn_getxtras).setOnClickListener(this);
				}
				else{
					//for Valdedex
					findViewById(R.id.settings_btn_getxtras).setVisibility(View.GONE);
					findViewById(R.id.Valdedex_settings).setVisibility(View.VISIBLE);
					
					findViewById(R.id.Valdedex_settings).setOnClickListener(this);
				}
			}else{
				findViewById(R.id.settings_btn_getxtras).setVisibility(View.VISIBLE);
				findViewById(R.id.Valdedex_settings).setVisibility(View.GONE);
				findViewById(R.id.settings_btn_getxtras).setOnClickListener(this);
			}
			
			
		} catch (Exception ex) {
		}
	}


	/**
	 * Free users get the shared PlayGame.adBannerView added to layout_ad. onPause removes it
	 * again, which is needed because a view can have only one parent at a time. Pro users get the
	 * ad layout hidden.
	 */
	public void setupAd() {
		try {
			adlayout_settingsview = (LinearLayout)findViewById(R.id.layout_ad);
			if (!Utils.getisPro(this)) {
				
				if(adlayout_settingsview!=null)
				{
					AdLibrary.onResume();
					adlayout_settingsview.addView(PlayGame.adBannerView);
				}
		
				
			} else {
				
				adlayout_settingsview.setVisibility(View.GONE);

			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Saves play time, closes any open popup, detaches the banner, stores skinSelected and
	 * PlayGame.sounds_theme, and releases media players. The inner try lets a banner failure pass
	 * without skipping the saves.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		
		try {
			extrasOnPause();
			
			try{
				if (!Utils.getisPro(this) && adlayout_settingsview!=null){
					AdLibrary.onPause();
					adlayout_settingsview.removeView(PlayGame.adBannerView);
				}
			}
			catch(Exception ex){
			}
				
			
			mEditor_ = getSharedPreferences("PlayGame", MODE_PRIVATE).edit();


			mEditor_.putInt("skinSelected", skinSelected);
			mEditor_.putInt("sounds_theme",
					PlayGame.sounds_theme);

			// commit writes synchronously, so the values are on disk before the activity goes into
			// the background.
			mEditor_.commit();
			mAudioPlayGame.releaseMediaPlayers();

		} catch (Exception ex) {
		}
	}

	@Override
	protected void onStop() {

		// This ends the analytics session opened in onStart.
		FlurryAgent.onEndSession(this);
		super.onStop();

	}

	/**
	 * Starts an analytics session keyed by whether this is the pro or the free build.
	 */
	public void onStart() {
		super.onStart();

		// add the flurry configuration
		if(!Utils.getisPro(this)){
			// free
			FlurryAgent.onStartSession(this, "FLURRY_API_KEY_FREE");
		}else{
			// paid
			FlurryAgent.onStartSession(this, "FLURRY_API_KEY_PAID");
		}
	}

	public void onDestroy() {

		super.onDestroy();
	}

	/**
	 * Back either closes the open Xtras popup or returns skinSelected as the result and finishes.
	 * All other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bRetVal = false;
		// Setup for result to be passed back to parent
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (findViewById(R.id.settings_getxtras).getVisibility() == View.VISIBLE) {
				extrasPopupDestroyAnim();
			}
			
			else{
				Intent intentDone = new Intent();
				Bundle b = new Bundle();
				b.putInt("skinSelected", skinSelected);
				intentDone.putExtras(b);
				setResult(RESULT_OK, intentDone);
				finish();
			}
		}
		else {
			bRetVal = super.onKeyDown(keyCode, event);
		}
		return bRetVal;
	}

	private boolean isfbShareFriendsON= true;

	/**
	 * A click sound is played first where applicable, then the view id selects the action.
	 */
	public void onClick(View v) {

		if (mAudioPlayGame != null) {
			// The two Xtras/ValdeDex buttons make no click sound. All other buttons use the sound
			// of the theme captured in onCreate.
			if(!(v.getId()==R.id.settings_btn_getxtras || v.getId()==R.id.Valdedex_settings)){
			if (sounds_theme == 0)
				mAudioPlayGame.playSound( this, R.raw.classical_btnclick ,false);
			else
				mAudioPlayGame.playSound( this, R.raw.musical_btnclick,false);
			}
		}

		// Each arrow click toggles the theme. Both labels are made visible, the handler slides the
		// outgoing label right by two widths, and the incoming label slides in from two widths to
		// the left. With a 150 px selector that means 0 to +300 px and -300 to 0 px, both over
		// 1000 ms.
		if (v.getId() == R.id.btn_leftarrow) {
			// With skin 4 the arrow stays unclickable and the theme does not change.
			if (skinSelected == 4) {
				mImgBtnArrowLeft.setClickable(false);
			} else {
				if (PlayGame.sounds_theme == 1) {
					// if musical, it will be classical now
					// flurry
					HashMap<String, String> parameters = new HashMap<String, String>();
					parameters.put("Sound", "Classic");
					FlurryAgent.onEvent("Sound Selection", parameters);

					// / end of flurry
					PlayGame.sounds_theme = 0;
					mtvHeaderMusic.setVisibility(View.VISIBLE);
					mTvHeaderMusic1.setVisibility(View.VISIBLE);

					mImgBtnArrowLeft
							.setImageResource(R.drawable.left_arrow_sel);

					// Animate to the stop point for classical sounds
					Message msg = new Message();
					msg.what = CLASSICSETANIMATION;
					mHndlSoundAnimation.sendMessageDelayed(msg, 0);

					Animation a = new TranslateAnimation(
							-mRlStSelected.getWidth() * 2, 0, 0, 0);
					a.setDuration(SOUND_ANIMATION_TIMING);

					mtvHeaderMusic.startAnimation(a);
				} else {
					// if classical, it will be musical now
					// flurry
					HashMap<String, String> parameters = new HashMap<String, String>();
					parameters.put("Sound", "Musical");
					FlurryAgent.onEvent("Sound Selection", parameters);

					// / end of flurry
					PlayGame.sounds_theme = 1;
					mtvHeaderMusic.setVisibility(View.VISIBLE);
					mTvHeaderMusic1.setVisibility(View.VISIBLE);

					mImgBtnArrowLeft
							.setImageResource(R.drawable.left_arrow_sel);

					// Animate to the stop point for musical sounds
					Message msg = new Message();
					msg.what = MUSICALSETANIMATION;
					mHndlSoundAnimation.sendMessageDelayed(msg, 0);

					Animation a = new TranslateAnimation(
							-mRlStSelected.getWidth() * 2, 0, 0, 0);
					a.setDuration(SOUND_ANIMATION_TIMING);

					mTvHeaderMusic1.startAnimation(a);

				}
			}
		} else if (v.getId() == R.id.btn_rightarrow) {
			if (skinSelected == 4) {
				mImbBtnArrowRight.setClickable(false);
			} else {
				if (PlayGame.sounds_theme == 1) {
					// if musical, it will be classical now
					// flurry
					HashMap<String, String> parameters = new HashMap<String, String>();
					parameters.put("Sound", "Classic");
					FlurryAgent.onEvent("Sound Selection", parameters);

					// / end of flurry
					PlayGame.sounds_theme = 0;
					mtvHeaderMusic.setVisibility(View.VISIBLE);
					mTvHeaderMusic1.setVisibility(View.VISIBLE);
					mImbBtnArrowRight
							.setImageResource(R.drawable.right_arrow_sel);

					// Animate to the stop point for classical sounds
					Message msg = new Message();
					msg.what = CLASSICSETANIMATION_RIGHT;
					mHndlSoundAnimation.sendMessageDelayed(msg, 0);

					Animation a = new TranslateAnimation(
							mRlStSelected.getWidth() * 2, 0, 0, 0);
					a.setDuration(SOUND_ANIMATION_TIMING);

					mtvHeaderMusic.startAnimation(a);
				} else {
					// if classical, it will be musical now
					// flurry
					HashMap<String, String> parameters = new HashMap<String, String>();
					parameters.put("Sound", "Musical");
					FlurryAgent.onEvent("Sound Selection", parameters);

					// / end of flurry
					PlayGame.sounds_theme = 1;
					mtvHeaderMusic.setVisibility(View.VISIBLE);
					mTvHeaderMusic1.setVisibility(View.VISIBLE);
					mImbBtnArrowRight
							.setImageResource(R.drawable.right_arrow_sel);

					// Animate to the stop point for musical sounds
					Message msg = new Message();
					msg.what = MUSICALSETANIMATION_RIGHT;
					mHndlSoundAnimation.sendMessageDelayed(msg, 0);

					Animation a = new TranslateAnimation(
							mRlStSelected.getWidth() * 2, 0, 0, 0);
					a.setDuration(SOUND_ANIMATION_TIMING);

					mTvHeaderMusic1.startAnimation(a);

				}
			}
		} else if (v.getId() == R.id.btn_info) {
			FlurryAgent.onEvent("Info Clicked", null);

			Intent i = new Intent(this, Info.class);
			startActivity(i);
		}

		else if (v.getId() == R.id.btn_rateit) {
			// flurry
			FlurryAgent.onEvent("Rate It Clicked", null);
			try {
				Intent moreAppsIntent;
				// Pro users are sent to the paid package listing. If no activity can open the
				// market URI, startActivity throws and a toast is shown instead.
				if (Utils.getisPro(this)) {
					moreAppsIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.zenrarel.SlotMachine.paid"));
				} else {
					moreAppsIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.zenrarel.SlotMachine"));
				}
				startActivity(moreAppsIntent);
			} catch (Exception ex) {
				createToast("Android Market not found.Please install");
			}
		} else if (v.getId() == R.id.btn_upgrade) {
			try {
				// flurry
				FlurryAgent.onEvent("Upgrade Clicked", null);
				
				Intent moreAppsIntent = new Intent("android.intent.action.VIEW", Uri
								.parse("market://details?id=com.zenrarel.SlotMachine.paid"));
				startActivity(moreAppsIntent);
			} catch (Exception ex) {
				createToast("Android Market not found.Please install");
			}
		}
		else if (v.getId() == R.id.btn_reset) {
			// flurry
			FlurryAgent.onEvent("Reset Credits Clicked", null);
			try {
				// The credits and scores change only after the user confirms with OK. The dialog
				// cannot be dismissed any other way.
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						this);
				builder.setTitle(Utils.getisPro(this)?"Slot Machine+":"Slot Machine")
						.setMessage("Are you sure you want to reset your credits ?")
						.setCancelable(false)
						.setPositiveButton("OK",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										// flurry
										HashMap<String, String> parameters = new HashMap<String, String>();
										parameters.put("Type", "Settings");
										FlurryAgent
												.onEvent("Credits Reset", parameters);

										int nDailyScore,nWeeklyScore,nMonthlyScore,credits;
										Boolean shouldUploadFirst, isResetByUser;
										shouldUploadFirst = true;
										isResetByUser = true;
										// Pro users are reset to 1000 and free users to 100. The
										// scores are written as longs and the credits as a string.
										// The two flags are saved for other code that reads this
										// file.
										if(Utils.getisPro(Settings.this)){
											nDailyScore = 1000;
											nWeeklyScore = 1000;
											nMonthlyScore = 1000;
											credits = 1000;

										}else{
											nDailyScore = 100;
											nWeeklyScore = 100;
											nMonthlyScore = 100;
											credits = 100;

										}
								
										mEditor_ = getSharedPreferences("PlayGame", MODE_PRIVATE).edit();

										mEditor_.putLong("nDailyScore", nDailyScore);
										mEditor_.putLong("nWeeklyScore", nWeeklyScore);
										mEditor_.putLong("nMonthlyScore", nMonthlyScore);
										mEditor_.putString("credits", String.valueOf(credits));
										mEditor_.putBoolean("shouldUploadFirst", shouldUploadFirst);
										mEditor_.putBoolean("isResetByUser", isResetByUser);
										mEditor_.commit();

										
										dialog.cancel();
									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
				final AlertDialog alert = builder.create();
				alert.show();
			} catch (Exception ex) {

			}
		}
		else if(v.getId()==R.id.settings_btn_getxtras){
			
			// stopGetXtras empties the container first, so opening the popup never stacks a second
			// copy.
			stopGetXtras();
			setGetXtrasINFOPOPUP_bigTrigger();
		}
		else if(v.getId()==R.id.Valdedex_settings){
			parameterisedFlurry("Free Credits", "Free Credits icon clicked", "Settings");
			fnValdeDexClickedOnSettings();
		}
		
		
		
		
		
	}

	/**
	 * Message codes for mHandlerSplash. stopGetXtras clears any pending STARTXTRASANIM before
	 * closing the popup.
	 */
	private static final int STARTXTRASANIM=0,ENDEXTRASANIM=1,DESTROYEXTRASANIM=2;	
	/**
	 * These hold the bonus figures shown in the popup. onCreate overwrites all of them from
	 * preferences, including the 500 initialiser.
	 */
	private int xtrasWeekBonusAmount,threedaysbonusamount,spinCountBonusAmount,xtrasMinutes,spinCountBonus = 500;
	private void extrasOnPause(){
		// Play time is stored in whole seconds. A resume at 1,000,000 ms and a pause at 1,095,500
		// ms add 95 s, because integer division drops the remainder.
		Utils.saveTimePlayed(this,Utils.getTimePlayed(this) +(System.currentTimeMillis() - oldertimeStamp)/1000);
		stopGetXtras();
	}
	 private void extrasOnResume(){
		 oldertimeStamp=System.currentTimeMillis();
	 }
		/**
		 * Locks the skin and Xtras buttons, shows the container, inflates the popup at 405 dp
		 * tall, fills its texts from the bonus fields, slides it down over 1000 ms, wires its
		 * buttons and paints the progress dots.
		 */
		private void setGetXtrasINFOPOPUP_bigTrigger() {
			xtrasDisableButtons();
			parameterisedFlurry("Get Xtras","Info Dialog Displayed","Settings");
			findViewById(R.id.settings_getxtras).setVisibility(View.VISIBLE);

			((RelativeLayout) findViewById(R.id.settings_getxtras))
			.addView(add_WhichLayout_toGameLayout_EXTRAS(R.layout.getxtraslayout));
			((RelativeLayout) findViewById(R.id.settings_getxtras)).getChildAt(0).
			getLayoutParams().height=convertDensityPixel(405);
			
			FontSetter.setFont(this, ((TextView)findViewById(R.id.xtrastitle)),"fonts/BIGTOP__.TTF");
			FontSetter.setFont(this, ((TextView)findViewById(R.id.secondtitle)),"fonts/BIGTOP__.TTF");

			FontSetter.setFontBOLD(this, ((TextView)findViewById(R.id.bonuslayout_1weektext)),"fonts/tahoma.ttf","Play every day* get $"+xtrasWeekBonusAmount+" Every Sunday");
			FontSetter.setFontBOLD(this, ((TextView)findViewById(R.id.bonuslayout_3daystext)),"fonts/tahoma.ttf","Play 3 days in a row* $"+threedaysbonusamount+" free credits!");
			FontSetter.setFontBOLD(this, ((TextView)findViewById(R.id.bonuslayout_500spinstext)),"fonts/tahoma.ttf","Get $"+ spinCountBonusAmount+" every " + spinCountBonus + " Spins!" );
		
			FontSetter.setFontBOLD(this, ((TextView)findViewById(R.id.btn_fbtext)),"fonts/tahoma.ttf");
		
			if(!isfbShareFriendsON){
				findViewById(R.id.btn_fbtext).setVisibility(View.INVISIBLE);
			}

			FontSetter.setFontBOLD(this, ((TextView)findViewById(R.id.btn_liketext)),"fonts/tahoma.ttf");

			// Spins left until the next bonus: 500 - 1230 % 500 = 270. An exact multiple of 500
			// shows the full 500.
			FontSetter.setFontBOLD(this, ((TextView)findViewById(R.id.bonuslayout_500spinsstatustext1)),"fonts/tahoma.ttf",
					(spinCountBonus - sharedPrefs_Xtras.getInt("spinCounter", 0) % spinCountBonus)+"");
			
			FontSetter.setFontBOLD(this, ((TextView)findViewById(R.id.bonuslayout_500spinsstatustext2)),"fonts/tahoma.ttf");

			FontSetter.setFont(this, ((TextView)findViewById(R.id.text10min)),"fonts/tahoma.ttf",
					"*Minimum play "+ xtrasMinutes+" min each day");
			
			
			Animation a = new TranslateAnimation(0,0,-convertDensityPixel(405),0);
			a.setDuration(1000);
			((RelativeLayout) findViewById(R.id.settings_getxtras)).getChildAt(0).startAnimation(a);

	        
			
			findViewById(R.id.btn_fb).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					fbFriendSharePressed();
				}
			});

			
			findViewById(R.id.btn_like).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
				fblikePressed();
				}
			});
			
			findViewById(R.id.ribbonbuttonimage).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					extrasPopupDestroyAnim();
					}
			});
			
			
			
		    
			settingAllBatchesStatus();
		}
		 /**
		  * Logs an event carrying a single key/value parameter.
		  */
		 void parameterisedFlurry(String event, String parametertitle, String parametervalue) {
				HashMap<String, String> Parameters = new HashMap<String, String>();
				Parameters.put(parametertitle, parametervalue);
				FlurryAgent.onEvent(event, Parameters);
			}
		 
		 /**
		  * The credit is granted only while the stored FBLIKECOUNTER is below 1. The counter is
		  * raised first, so the bonus is paid once per install. The page is opened on every press,
		  * rewarded or not.
		  */
		 void fblikePressed(){
			  
				parameterisedFlurry("Get Xtras","FB Like Clicked","Settings");
				
				// The guard and the increment read the same preference, so a counter already at 1
				// skips both the credit and the toast.
				if(Utils.getIntfromPref(this, "FBLIKECOUNTER") < 1){
					Utils.saveInttoPref(this, "FBLIKECOUNTER", Utils.getIntfromPref(this, "FBLIKECOUNTER") + 1);
					withouttrictricIncrement(4000);
					CharSequence text= "$1000 added to your credits";
					int duration = Toast.LENGTH_LONG;

					Toast toast = Toast.makeText(getApplicationContext(), text, duration);
					toast.show();
				}
				String url="http://m.facebook.com/?w2m&_rdr#!/ExamplePage?refid=0";
			    Intent intent = new Intent(Intent.ACTION_VIEW);
			    intent.setData(Uri.parse(url));
			    startActivity(intent);
				
			}
		    /**
		     * When isfbShareFriendsON is false it opens ShareOnFacebook and tells it the call is
		     * not from the shop. Otherwise it opens ShareToFacebookFriends.
		     */
		    void fbFriendSharePressed(){
		    		parameterisedFlurry("Get Xtras","FB Share Clicked","Settings");
				if(!isfbShareFriendsON){
				
				Intent intent = new Intent(this, ShareOnFacebook.class);
				intent.putExtra("isFromShop", false);
				startActivity(intent);
				}
				else{
					Intent intent = new Intent(this, ShareToFacebookFriends.class);
					startActivity(intent);
					
					
				}
			}
			

			
			 /**
			  * Adds the amount to the stored credits and to the daily, weekly and monthly scores,
			  * then saves all four. For example, 2500 credits plus 4000 become 6500.
			  */
			 void withouttrictricIncrement(int Amount){

					int localcredits=Utils.getCreditsValueFromPref(this);
					localcredits=localcredits+Amount;

					long nDailyScore=Utils.getDailyScore(this);
					long nWeeklyScore=Utils.getWeeklyScore(this);
					long nMonthlyScore=Utils.getMonthlyScore(this);
					
					nDailyScore=nDailyScore+Amount;
					nWeeklyScore=nWeeklyScore+Amount;
					nMonthlyScore=nMonthlyScore+Amount;

					Utils.saveCreditsInPrefs(localcredits, this);
					
					
					Utils.saveDailyScore(this, nDailyScore);
					Utils.saveWeeklyScore(this, nWeeklyScore);
					Utils.saveMonthlyScore(this, nMonthlyScore);

				}
		 
		/**
		 * The three-day dots follow dayCounting3 mod 3: 7 % 3 = 1 fills one dot, a remainder of 2
		 * fills two, and a non-zero multiple of 3 fills all three. A count of 0 leaves all three
		 * unfilled. The six week dots, Monday to Saturday, come from getweekdotsStates.
		 */
		private void settingAllBatchesStatus() {

			findViewById(R.id.bonuslayout_3daysstatus1).setBackgroundResource(R.drawable.unfilled_dot);
			findViewById(R.id.bonuslayout_3daysstatus2).setBackgroundResource(R.drawable.unfilled_dot);
			findViewById(R.id.bonuslayout_3daysstatus3).setBackgroundResource(R.drawable.unfilled_dot);

			if(sharedPrefs_Xtras.getInt("dayCounting3", 0) %3==0 &&sharedPrefs_Xtras.getInt("dayCounting3", 0) !=0 ){

				findViewById(R.id.bonuslayout_3daysstatus1).setBackgroundResource(R.drawable.filled_dot);
				findViewById(R.id.bonuslayout_3daysstatus2).setBackgroundResource(R.drawable.filled_dot);
				findViewById(R.id.bonuslayout_3daysstatus3).setBackgroundResource(R.drawable.filled_dot);
			}
			else if(sharedPrefs_Xtras.getInt("dayCounting3", 0) %3==1 ){

				findViewById(R.id.bonuslayout_3daysstatus1).setBackgroundResource(R.drawable.filled_dot);
			}
			else if(sharedPrefs_Xtras.getInt("dayCounting3", 0) %3==2 ){

				findViewById(R.id.bonuslayout_3daysstatus1).setBackgroundResource(R.drawable.filled_dot);
				findViewById(R.id.bonuslayout_3daysstatus2).setBackgroundResource(R.drawable.filled_dot);
			}
			int[] array =getweekdotsStates();

			int[] arrayViews = {
					R.id.bonuslayout_1weekstatus1,R.id.bonuslayout_1weekstatus2,R.id.bonuslayout_1weekstatus3,
					R.id.bonuslayout_1weekstatus4,R.id.bonuslayout_1weekstatus5,R.id.bonuslayout_1weekstatus6,};
			// State 0 draws an unfilled dot, 2 a filled dot and 1 an invalid dot. Any other value
			// leaves the layout's own background.
			for(int i=0;i<=arrayViews.length-1;i++){

				if(array[i]==0){
					((View)findViewById(arrayViews[i])).setBackgroundResource(R.drawable.unfilled_dot);
				}
				else if(array[i]==2){
					((View)findViewById(arrayViews[i])).setBackgroundResource(R.drawable.filled_dot);
				}
				else if(array[i]==1){
					((View)findViewById(arrayViews[i])).setBackgroundResource(R.drawable.invalid_dot);

				}

			}	

		}
		/**
		 * Slides the popup up by 405 dp, then 1000 ms later XTRASPOPUPENDANIM runs stopGetXtras.
		 * The child check avoids getChildAt returning null when the container is already empty,
		 * and the close message is still posted in that case.
		 */
		private void extrasPopupDestroyAnim(){
			Animation a = new TranslateAnimation(0,0,0,-convertDensityPixel(405));
			a.setDuration(1000);
			if(((RelativeLayout) findViewById(R.id.settings_getxtras)).getChildCount()!=0)
			((RelativeLayout) findViewById(R.id.settings_getxtras)).getChildAt(0).startAnimation(a);
			Message msg = new Message();
			msg.what = XTRASPOPUPENDANIM;
			mHandlerSplash.sendMessageDelayed(msg,1000);
		}

		
		
	
		/**
		 * Reads the six stored day states, with keys used exactly as written. A day that was never
		 * written reads as 0.
		 */
		int[] getweekdotsStates()
		{

			int[] arraystates={sharedPrefs_Xtras.getInt("Mondaydot", 0),sharedPrefs_Xtras.getInt("Tuesdaydot", 0),sharedPrefs_Xtras.getInt("Wednesdaydot", 0),
					sharedPrefs_Xtras.getInt("Thusdaydot", 0),sharedPrefs_Xtras.getInt("Fridaydot", 0),sharedPrefs_Xtras.getInt("Saturdaydot", 0)};

			return arraystates;

		}
		SharedPreferences sharedPrefs_Xtras;	SharedPreferences.Editor sharedPrefsEditor_Xtras;
	/**
	 * The layout is inflated without a parent. It gets layout params from the container when it is
	 * added, and the caller then overrides their height.
	 */
	View add_WhichLayout_toGameLayout_EXTRAS(int layout_value) {
			View externalLayoutChilds;
			LayoutInflater LayoutInflaterAdPanel = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			externalLayoutChilds = LayoutInflaterAdPanel.inflate(layout_value,
					null);

			return externalLayoutChilds;
		}

		/**
		 * The result is truncated toward zero: 405 dp at density 1.5 is 607.5, stored as 607 px.
		 */
		public int convertDensityPixel(int dip) {

			return (int) (dip * this.getResources().getDisplayMetrics().density);
		}

		/**
		 * Created during construction on the UI thread, so its messages run on that thread.
		 */
		private Handler mHandlerSplash = new Handler() {
			@Override
			public void handleMessage(android.os.Message msg) {
				switch (msg.what) {

				case XTRASPOPUPENDANIM:
					stopGetXtras();
					break;
				
				}
				super.handleMessage(msg);
			}
		};

		/**
		 * Called before the popup opens, from onPause, from the Xtras click and after the
		 * slide-out. Each call empties and hides the container and re-enables the skin and Xtras
		 * buttons.
		 */
		private void stopGetXtras() {
			if (mHandlerSplash.hasMessages(STARTXTRASANIM)) {
				mHandlerSplash.removeMessages(STARTXTRASANIM);
			}
			((RelativeLayout) findViewById(R.id.settings_getxtras)).removeAllViews();
			findViewById(R.id.settings_getxtras).setVisibility(View.GONE);

			xtrasEnableButtons();

		}
		void xtrasDisableButtons() {
			findViewById(R.id.settings_btn_getxtras).setEnabled(false);
			
			isGetXtrasOpen=false;
		}
		
		void xtrasEnableButtons() {
			findViewById(R.id.settings_btn_getxtras).setEnabled(true);
		
			isGetXtrasOpen=true;
		}
		void createToast(String message){
			CharSequence text = message;
			int duration = Toast.LENGTH_LONG;
	
			Toast toast = Toast.makeText(getApplicationContext(), text, duration);
			toast.show();
		}

		/**
		 * Start codes slide the outgoing label two selector widths and disable the arrow that was
		 * used, then post the matching STOP code. STOP codes hide the outgoing label and re-enable
		 * the arrow, which prevents a second toggle while the animation is running.
		 */
		private Handler mHndlSoundAnimation = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case CLASSICSETANIMATION: // left-- for musical
					Animation shiftAnim = new TranslateAnimation(0, mRlStSelected
							.getWidth() * 2, 0, 0);
					shiftAnim.setDuration(SOUND_ANIMATION_TIMING);

					mTvHeaderMusic1.startAnimation(shiftAnim);

					Message msgStop = new Message();
					msgStop.what = CLASSICSETANIMATIONSTOP;
					mHndlSoundAnimation.sendMessageDelayed(msgStop,
							SOUND_ANIMATION_TIMING);

					mImgBtnArrowLeft.setEnabled(false);
					break;

				case MUSICALSETANIMATION: // left for classical
					Animation shiftAnim2 = new TranslateAnimation(0, mRlStSelected
							.getWidth() * 2, 0, 0);
					shiftAnim2.setDuration(SOUND_ANIMATION_TIMING);

					mtvHeaderMusic.startAnimation(shiftAnim2);

					Message msgStop2 = new Message();
					msgStop2.what = MUSICALSETANIMATIONSTOP;
					mHndlSoundAnimation.sendMessageDelayed(msgStop2,
							SOUND_ANIMATION_TIMING);

					mImgBtnArrowLeft.setEnabled(false);

					break;

				case CLASSICSETANIMATIONSTOP:
					mTvHeaderMusic1.setVisibility(View.INVISIBLE);
					// Choosing skin 4 also leads here, so the left arrow keeps its disabled image
					// in that case.
					if (skinSelected == 4)
						mImgBtnArrowLeft
								.setImageResource(R.drawable.left_arrow_disabled);
					else
						mImgBtnArrowLeft.setImageResource(R.drawable.left_arrow);

					mImgBtnArrowLeft.setEnabled(true);
					break;

				case MUSICALSETANIMATIONSTOP:
					mtvHeaderMusic.setVisibility(View.INVISIBLE);

					mImgBtnArrowLeft.setImageResource(R.drawable.left_arrow);

					mImgBtnArrowLeft.setEnabled(true);
					break;

				case CLASSICSETANIMATION_RIGHT:
					Animation shiftAnim3 = new TranslateAnimation(0,-mRlStSelected
							.getWidth() * 2, 0, 0);
					shiftAnim3.setDuration(SOUND_ANIMATION_TIMING);

					mTvHeaderMusic1.startAnimation(shiftAnim3);

					Message msgStop3 = new Message();
					msgStop3.what = CLASSICSETANIMATIONSTOP_RIGHT;
					mHndlSoundAnimation.sendMessageDelayed(msgStop3,
							SOUND_ANIMATION_TIMING);

					mImbBtnArrowRight.setEnabled(false);
					break;

				case MUSICALSETANIMATION_RIGHT:
					Animation shiftAnim4 = new TranslateAnimation(0,-mRlStSelected
							.getWidth() * 2, 0, 0);
					shiftAnim4.setDuration(SOUND_ANIMATION_TIMING);

					mtvHeaderMusic.startAnimation(shiftAnim4);

					Message msgStop4 = new Message();
					msgStop4.what = MUSICALSETANIMATIONSTOP_RIGHT;
					mHndlSoundAnimation.sendMessageDelayed(msgStop4,
							SOUND_ANIMATION_TIMING);

					mImbBtnArrowRight.setEnabled(false);
					break;

				case CLASSICSETANIMATIONSTOP_RIGHT:
					mTvHeaderMusic1.setVisibility(View.INVISIBLE);

					mImbBtnArrowRight.setImageResource(R.drawable.right_arrow);

					mImbBtnArrowRight.setEnabled(true);
					break;

				case MUSICALSETANIMATIONSTOP_RIGHT:
					mtvHeaderMusic.setVisibility(View.INVISIBLE);

					mImbBtnArrowRight.setImageResource(R.drawable.right_arrow);

					mImbBtnArrowRight.setEnabled(true);
					break;

				// Uses the same motion as CLASSICSETANIMATION and finishes through the same
				// CLASSICSETANIMATIONSTOP.
				case HALLOWEENANIMATION:
					// for halloween skin
					Animation shiftAnim5 = new TranslateAnimation(0,
							mRlStSelected.getWidth() * 2, 0, 0);
					shiftAnim5.setDuration(SOUND_ANIMATION_TIMING);

					mTvHeaderMusic1.startAnimation(shiftAnim5);

					Message msgStop5 = new Message();
					msgStop5.what = CLASSICSETANIMATIONSTOP;
					mHndlSoundAnimation.sendMessageDelayed(msgStop5,
							SOUND_ANIMATION_TIMING);

					mImgBtnArrowLeft.setEnabled(false);
					break;

				}
				super.handleMessage(msg);
			}
		};
		
		/**
		 * Opens the ValdeDex publisher screen.
		 */
		public void fnValdeDexClickedOnSettings(){
			Intent publisherViewIntent;
			publisherViewIntent = new Intent(getApplicationContext(),Publisher.class);
			startActivity(publisherViewIntent);
		
		}
		

}
