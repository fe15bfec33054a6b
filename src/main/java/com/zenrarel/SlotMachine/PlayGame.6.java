package com.zenrarel.SlotMachine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.SensorListener;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.library.ConfigLibrary;
import com.zenrarel.library.HttpRequest;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.FontSetter;
import com.zenrarel.utils.RecoverHelper;
import com.zenrarel.utils.RecoveryManager;
import com.zenrarel.utils.RecoveryThread;
import com.zenrarel.utils.SlotConstants;
import com.zenrarel.utils.SlotDBManager;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;
import com.heyzap.sdk.HeyzapLib;
import com.openfeint.api.ui.Dashboard;
import com.valdedex.Publisher;
import java.util.ArrayList;
import java.util.HashMap;

public class PlayGame extends ZenrarelNewBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorListener {

	private int[] randomMessages_paid;

	private int[] randomMessages_free;

	/* Handlers ,Runnables,and Instances of classes */
	private SlotDBManager mSlotDBManager;
	private Activity mContextGeneric;
	
	/* Constants and Variables */
	public static View adBannerView;
	protected LinearLayout mLlAds;
	private long lastConfigFetchTime;
	private static int mNSkinSelected = 0;
	private int SuperJackpotValue = 25;

	boolean bonusGameActive, isradiumoneribbon;
	public static boolean mAudioEnabled_;

	private boolean isNudge;
	private boolean isSpinning;

	private SharedPreferences mPrefs_;
	private boolean isBeaconSuccess;
	protected static int sounds_theme;

	/* minigame variables */
	private int[] xFactorProbabilities;
	private LinearLayout alert_dialog_minigame;

	/* Counters */
	private int nFreeSpinCounter;
	private int nJackpotCounter;
	private int npokerGameCounter, nhorseGameCounter, nbonusGameCounter;
	private int nSuperSpinnerCounter;
	private int nSuperJackpotCounter;
	private int nSundayBonusCounter;
	private int nthree_in_row;
	private int nFivehundredSpinCounter;
	private int credits;

	/* Recovery */
	private Handler recoverHandler;
	private RecoveryThread recoveryThread;
	
	/* Necessary runnables */
	private Runnable setupBeacon;
	private Runnable runnableGetConfig;
	private Runnable rnblAds;


	private String strNotificationMessage;

	
	private int[] randomMessages;

	private AudioPlayer mAudioPlayGame;
	
	int forSavingSuperJackpotValue;

	public static String configFile;

	private int videoPokerMinutes;
	
	protected void recoverData(){
		// The recovered data is written to prefs before anything below reads them, so credits and
		// counters reflect the restored state.
		if(RecoveryThread.recoveryResponse != null){	

			ArrayList<RecoverHelper> arrayList = RecoveryManager.parseRecoveredData(RecoveryThread.recoveryResponse);

			RecoveryManager.writeAllRecoveredDataToPrefs(PlayGame.this, arrayList);
		}

		// The handler is notified whether or not recovery returned data, so the waiting side
		// always hears back.
		recoverHandler.sendMessage(recoverHandler.obtainMessage(100));
		
		Utils.updateShouldUploadFirst(this, true); // set in preferences
		
		// Credits are read again because the prefs may have been changed by the recovered data.
		credits = Utils.getCreditsValueFromPref(PlayGame.this);
		
		((TextView) findViewById(R.id.tv_credits)).setText("" + credits);
		((TextView) findViewById(R.id.tv_networth)).setText(String.valueOf((int)Utils.calculateNetworth(this)));
		
			
			//for coming back after recovery 
			//overtake all the counters 
			
			nJackpotCounter = Utils.getIntfromPref(this, "nJackpotCounter");
			nFreeSpinCounter= Utils.getIntfromPref(this, "nFreeSpinCounter");
			nSuperSpinnerCounter= Utils.getIntfromPref(this, "nSuperSpinnerCounter");
			nSuperJackpotCounter= Utils.getIntfromPref(this, "nSuperJackpotCounter");
			nSundayBonusCounter= Utils.getIntfromPref(this, "nSundayBonusCounter");
			nthree_in_row= Utils.getIntfromPref(this, "nthree_in_row");
			nFivehundredSpinCounter= Utils.getIntfromPref(this, "nFivehundredSpinCounter");
			nhorseGameCounter= Utils.getIntfromPref(this, "nhorseGameCounter");
			npokerGameCounter= Utils.getIntfromPref(this, "npokerGameCounter");
			nbonusGameCounter= Utils.getIntfromPref(this, "nbonusGameCounter");
			forSavingSuperJackpotValue = Utils.getIntfromPref(this, "forSavingSuperJackpotValue");
			
			// The super jackpot value just read from prefs is saved back through the credits
			// helper so both stores hold the same number.
			Utils.saveCreditsSuperJackpotInPrefs(forSavingSuperJackpotValue, this);
	}

	private void checkRecoveryDataexits() {
	   // The recovery thread reports back through recoverHandler, which must already exist before
	   // this is called.
	   recoveryThread = new RecoveryThread(PlayGame.this, recoverHandler);
	   recoveryThread.start();
	}

	private void fnSetupConfig() {
		// Kept as a field so the background config thread has a context to pass to the config
		// library.
		mContextGeneric = this;
		fnGetConfigRunnable();

	}

	private void fnGetConfigRunnable() {
		runnableGetConfig = new Runnable() {
			public void run() {
				fnGetConfig();
				
			}
		};
		// The fetch makes a network call, so it runs off the UI thread.
		Thread thread = new Thread(null, runnableGetConfig, "GetConfig");
		thread.start();
	}

	private void fnGetConfig() {

		// Any failure leaves configFile as it was, which is null if no earlier fetch stored one;
		// readers of this static field must handle that.
		try {

			
			// The paid and lite builds read different config files, chosen by app id and config
			// version; the flag was set from the package name in setupApp().
			if (Utils.getisPro(this))
				configFile = ConfigLibrary.getConfigFile(
						"http://config.slotvendor.example/static/config/android/slotmachine/" + SlotConstants.APPID_PAID
								+ "v" + SlotConstants.VERSION_CONFIG_PAID
								+ ".txt", mContextGeneric, true);
			else
				configFile = ConfigLibrary.getConfigFile(
						"http://config.slotvendor.example/static/config/android/slotmachine/" + SlotConstants.APPID
								+ "v" + SlotConstants.VERSION_CONFIG_LITE
								+ ".txt", mContextGeneric, true);

		} catch (Exception e) {
		}
		// Ads are set up only after the config fetch has been tried, and whether it worked or not,
		// because the config file may drive the ad setup; it is posted to the UI thread since this
		// runs on the "GetConfig" worker thread.
		runOnUiThread(rnblAds);
		
		// The fetch time is stamped even when the fetch threw, so it records the last attempt
		// rather than the last success.
		lastConfigFetchTime = System.currentTimeMillis();

	}

	/**
	 * Sets the paid or free flag, version label, UUID and beacon in order; later code depends on
	 * the flag and the UUID set here.
	 */
	private void setupApp() {

		Utils.setPACKAGE(this.getPackageName(), PlayGame.this);

		// Only this exact package name counts as the paid build; every other name, including any
		// variant, runs as free.
		if (getPackageName().equals("com.zenrarel.SlotMachine.paid")) {
			Utils.setisPro(true, PlayGame.this);

			try {
				PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				Utils.setisVersionLabel(pinfo.versionName,PlayGame.this);
				
				  // The stored version number is written only when it differs from the installed
				  // one, so it changes once per update.
				  if(!Utils.getStringfromPref(PlayGame.this,
				  "versionnumber").equals (pinfo.versionName)){
				  Utils.saveStringtoPref(PlayGame.this, "versionnumber",
				  pinfo.versionName); }
				 

			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}
			randomMessages = randomMessages_paid;
			// The paid build gets these values; the free build keeps the field defaults, 25 for
			// SuperJackpotValue.
			videoPokerMinutes = 10;
			SuperJackpotValue = 30;
		} else {
			Utils.setisPro(false, PlayGame.this);
			try {
				PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				Utils.setisVersionLabel(pinfo.versionName,PlayGame.this);
				if(!Utils.getStringfromPref(PlayGame.this,
						  "versionnumber").equals (pinfo.versionName)){	
				  Utils.saveStringtoPref(PlayGame.this, "versionnumber",
				  pinfo.versionName); }
				 

			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}
			randomMessages = randomMessages_free;
		}
		credits = Utils.getCreditsValueFromPref(PlayGame.this);

		
		// The DB manager must exist before the key insert, the random key and the UUID lookup
		// below, which all use it.
		mSlotDBManager = new SlotDBManager(PlayGame.this);// Make sure that it
															// is at top oF all

		insertKeysIntoDB();

		getRandomKey();

		// Now Generate UUID and then store into DB //
		String UUID = "";
		UUID = mSlotDBManager.getUUID();

		// A UUID is made and stored only on first run; later runs reuse the stored one so the id
		// stays stable.
		if (UUID == null) {
			UUID = Utils.getDeviceId(PlayGame.this);
			mSlotDBManager.insertUUIDIntoDB(UUID);

		}

		Utils.setUUID_key(UUID, PlayGame.this);

		// Setup beacon

		mPrefs_ = getPreferences(Context.MODE_PRIVATE);
		// The beacon is sent only while this flag is false in this activity's private prefs.
		isBeaconSuccess = mPrefs_.getBoolean("isBeaconSuccess", false);

		if (!isBeaconSuccess) {

			setupBeacon = new Runnable() {

				public void run() {
					// The query string is appended directly, so BEACON_URL is expected to end
					// where parameters can follow.
					String url = SlotConstants.BEACON_URL;
					if (Utils.getisPro(PlayGame.this))
						url += "version=" + Utils.getisVersionLabel(PlayGame.this)
								+ "&appid=" + SlotConstants.APPID_PAID
								+ "&platform=android" + "&uuid="
								+ Utils.getUUID(PlayGame.this);
					else
						url += "version=" + Utils.getisVersionLabel(PlayGame.this)
								+ "&appid=" + SlotConstants.APPID
								+ "&platform=android" + "&uuid="
								+ Utils.getUUID(PlayGame.this);

					String responseString = HttpRequest.makeHttpRequest(url);
					if (responseString.equals("Successful"))
						isBeaconSuccess = true;
					else
						isBeaconSuccess = false;
					// marked as sent whatever the response was
					isBeaconSuccess = true;

				}
			};

			// The beacon is a network call, so it runs on its own thread.
			Thread thread = new Thread(null, setupBeacon, "MagentoBackground");
			thread.start();

		}

	}

	private void setupSkin() {

		// The skin index picks from the paid or free theme array; it must be in range for
		// whichever array applies, and setTheme needs to run before views are inflated.
		if (Utils.getisPro(PlayGame.this))
			setTheme(SlotConstants.mArrThemesPro[mNSkinSelected]);
		else
			setTheme(SlotConstants.mArrThemes[mNSkinSelected]);

	}

	public void doHeyzapCheckin(View v) {

		FlurryAgent.onEvent("Heyzap Clicked ", null);
		fnHeyzapClicked();
	}

	public void fnHeyzapClicked() {

		HeyzapLib.checkin(PlayGame.this);
	}

	public void fnFBClicked() {

		parameterisedFlurry("Menu", "FB Like Clicked", "Home");

		Intent intent = new Intent(PlayGame.this, ShareOnFacebook.class);
		intent.putExtra("isFromShop", false);
		startActivity(intent);

	}

	public void fnAchievementsClicked() {
		Dashboard.openAchievements();
	}

	public void createValdeDexDialog() {

		((LinearLayout) findViewById(R.id.getxtraslayout_parent2)).addView(add_WhichLayout_toGameLayout_EXTRAS(R.layout.leaderboardxtras_message1_r1));
		findViewById(R.id.getxtraslayout_parent2).setVisibility(View.VISIBLE);

		// The ribbon slides down from 50 density pixels above its place to its place over one
		// second.
		Animation a1 = new TranslateAnimation(0.0f, 0.0f, -convertDensityPixel(50), 0.0f);
		a1.setDuration(1000);
		
		((LinearLayout) findViewById(R.id.getxtraslayout_parent2)).getChildAt(0).startAnimation(a1);

		FontSetter.setFont(PlayGame.this,(TextView) findViewById(R.id.leaderboard_getxtras_text1_r1), "fonts/BIGTOP__.TTF", "EARN FREE");
		FontSetter.setFont(PlayGame.this,(TextView) findViewById(R.id.leaderboard_getxtras_text2_r1), "fonts/BIGTOP__.TTF", "CREDITS");

		findViewById(R.id.leaderboard_getxtras_parent1_r1).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				parameterisedFlurry("Red Ribbon","Get Free Credits","Home");
				fnValdeDexClicked();

			}
		});

	}

	public void fnValdeDexClicked() {
		Intent publisherViewIntent = new Intent(getApplicationContext(), Publisher.class);
		startActivity(publisherViewIntent);

	}

	public void fnMoreAPPSClicked() {
		try {

			FlurryAgent.onEvent("More apps button clicked", null);
			Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=examplegames"));
			startActivity(moreAppsIntent);

		} catch (Exception e) {
		}

	}

	public void onClick(View v) {

		if (v.getId() == R.id.btn_cashout || v.getId() == R.id.btn_scores || v.getId() == R.id.btn_scores_halloween
				|| v.getId() == R.id.btn_menu_halloween

				|| v.getId() == R.id.btn_menu || v.getId() == R.id.btn_paytable

				|| v.getId() == R.id.btn_valdedex || v.getId() == R.id.btn_radiumonechip
				|| v.getId() == R.id.btn_valdedex_milestone

		) {

			// Click sound: the musical set is used only when a sound theme is chosen and the skin
			// is not Halloween; otherwise the classical click plays.
			if (sounds_theme != 0
					&& SlotConstants.mArrThemesNames[mNSkinSelected] != "HALLOWEEN") {
				mAudioPlayGame.playSound(this, R.raw.musical_btnclick,
						false);
			} else
				mAudioPlayGame.playSound(this, R.raw.classical_btnclick,
						false);

		}

		// Any bet change, or a spin while a nudge is offered, ends the nudge offer and hides its
		// prompt.
		if (v.getId() == R.id.btn_bet_coins || v.getId() == R.id.btn_bet_lines
				|| v.getId() == R.id.btn_bet_max || (v.getId() == R.id.btn_spin 	&& isNudge))

				{
			isNudge = false;
			findViewById(R.id.tv_taptonudge).setVisibility(View.GONE);// make it
																		// gone
		}

		if (v.getId() == R.id.btn_bet_coins || v.getId() == R.id.btn_bet_lines
				|| v.getId() == R.id.btn_bet_max || v.getId() == R.id.btn_spin
				|| v.getId() == R.id.btn_paytable
				|| v.getId() == R.id.btn_cashout) {

			// Using a main game control while the mini game chooser is open closes the chooser
			// first, then the control goes on to act.
			if (alert_dialog_minigame.getVisibility() == View.VISIBLE) {
				fnQuitMiniGamMode();
			}
		}

		// While the mini game chooser is shown, clicks are handled only as chooser buttons; the
		// main buttons below are skipped by the else chain, though their sound and chooser close
		// above still ran.
		if (findViewById(R.id.alert_dialog_minigame).getVisibility() == View.VISIBLE) {
			if (v.getId() == R.id.btn_newupgrade) {
				fnQuitMiniGamMode();
				// With no market app able to open the link, the user gets a toast instead of a
				// crash.
				try {
					FlurryAgent.onEvent(
							"Upgrade Clicked", null);
					Intent moreAppsIntent = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.zenrarel.SlotMachine.paid"));
					startActivity(moreAppsIntent);
				} catch (Exception e) {
					createToast("Android Market not found.Please install");
				}
			} else if (v.getId() == R.id.btn_minigamehorsegame) {
				// 0 starts the horse game and 1 the poker game.
				startMiniGame(0);

			} else if (v.getId() == R.id.btn_minigamepoker) {
				startMiniGame(1);
			}
		} 
			else if (v.getId() == R.id.btn_cashout) {
				FlurryAgent.onEvent("Cash out Clicked- Homescreen",null);
			   fnShopScreen("cashout");
		} 


		else if (v.getId() == R.id.btn_volume) {
			// The volume button flips a static flag, so the setting is shared by all instances of
			// this screen.
			mAudioEnabled_ = !mAudioEnabled_;
			
			// Only the Halloween skin has a looping soundtrack to start or stop; other skins just
			// change the icon.
			if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN") {
				if(mAudioEnabled_)
				{
					mAudioPlayGame.playAudioLooping(this,R.raw.halloween_slots_soundtrack, true);

				((ImageButton) findViewById(R.id.btn_volume))
				.setImageResource(SlotConstants.mArrButtonVolumeEnabled[mNSkinSelected]);
				}
				else{
					mAudioPlayGame.playAudioLooping(this,R.raw.halloween_slots_soundtrack, false);

					((ImageButton) findViewById(R.id.btn_volume))
					.setImageResource(SlotConstants.mArrButtonVolumeDisabled[mNSkinSelected]);
				}
					
			}
			
			else {

			if (mAudioEnabled_) {
				((ImageButton) findViewById(R.id.btn_volume))
						.setImageResource(SlotConstants.mArrButtonVolumeEnabled[mNSkinSelected]);

			} else {
				((ImageButton) findViewById(R.id.btn_volume))
						.setImageResource(SlotConstants.mArrButtonVolumeDisabled[mNSkinSelected]);
			}
			}
			HashMap<String, String> parameters = new HashMap<String, String>();
			parameters.put("State", mAudioEnabled_ ? "ON" : "OFF");
			FlurryAgent.onEvent("Sound", parameters);
		} else if (v.getId() == R.id.btn_scores || v.getId() == R.id.btn_scores_halloween) {

			fnLeaderboardScreen();

		} else if (v.getId() == R.id.btn_menu || v.getId() == R.id.btn_menu_halloween) {

			openOptionsMenu();
		} else if (v.getId() == R.id.btn_paytable) {
			FlurryAgent
					.onEvent("Paytable Clicked", null);
			Intent paytable = new Intent(PlayGame.this, PayTable.class);

			// The banner is paused and removed before the paytable opens so the same ad view is
			// not still attached here while away.
			try {
				if (mLlAds != null) {					
					AdLibrary.onPause();
					mLlAds.removeView(adBannerView);
				}

			} catch (Exception ex) {
			}

			startActivityForResult(paytable, 5);

		} else if (v.getId() == R.id.btn_bet_coins) {
			fnBetCoins();

		} else if (v.getId() == R.id.btn_bet_lines) {
			fnBetLines();

		} else if (v.getId() == R.id.btn_bet_max) {
			// The same button is Bet Max in normal play and the X Factor launcher while a bonus
			// game is active.
			if (!bonusGameActive) {
				fnBetMax(v);
			} else {// bonus active: this button starts the X Factor game
				FlurryAgent.onEvent("XFactor - Clicked", null);
				stopanimateButton(R.id.btn_bet_max);
				beforeAnySurfaceViewTrigger();
				Intent intent = new Intent(PlayGame.this,
						XfactorGameScreen.class);
				intent.putExtra("xFactorProbabilities", xFactorProbabilities);
				startActivity(intent);

				// Counts X Factor launches for the bonus game counter.
				nbonusGameCounter++;
			}

		} else if (v.getId() == R.id.btn_spin) {
			FlurryAgent.onEvent("Spin Reels", null);

			fnSpin();

			// Spin counters are updated after the spin is started.
			spinCounterLogics();

		} else if (v.getId() == R.id.tv_taptonudge) {

			findViewById(R.id.tv_taptonudge).setVisibility(View.GONE);
			FlurryAgent.onEvent("Nudge Tap", null);
			// A nudge is a spin with a horizontal shake of the whole game view.
			fnSpin();
			Animation myAnimation = AnimationUtils.loadAnimation(PlayGame.this,
					R.anim.shake_horizontal);
			findViewById(R.id.game_xml).startAnimation(myAnimation);
		}

		else if (v.getId() == R.id.btn_message) {

			ImageButton btn_message = ((ImageButton) findViewById(R.id.btn_message));

			// The envelope is disabled and hidden once read so the same message cannot be opened
			// twice.
			btn_message.setEnabled(false);
			btn_message.setVisibility(View.INVISIBLE);

			FlurryAgent.onEvent("Message icon Clicked",
					null);

			findViewById(R.id.tv_marquee).setVisibility(View.VISIBLE);

			( (ImageButton) findViewById(R.id.btn_message)).setBackgroundResource(R.drawable.btn_envelop);

			CustomDialogMessage.Builder customBuilder = new CustomDialogMessage.Builder(this);
			customBuilder.setDisplayStrings(strNotificationMessage).setNegativeButton(R.drawable.btn, R.drawable.btn_sel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();
						}
					});

			Dialog dialog = customBuilder.create();
			// Not cancelable, so the message closes only through its own button.
			dialog.setCancelable(false);
			dialog.show();
			
		}
		else if(v.getId() == R.id.ribbonbutton && v.getVisibility() == View.VISIBLE && !isSpinning){

			// The ribbon opens the ValdeDex offer or the Get Xtras popup depending on
			// isradiumoneribbon; the ValdeDex ribbon hides itself after one use.
			if(isradiumoneribbon)
			{
				createValdeDexDialog();// on clicking this Get Xtras Icon
				findViewById(R.id.ribbonbutton).setVisibility(View.GONE);
			}
			else{
			
			    setGetXtrasINFOPOPUP_bigTrigger();
			FlurryAgent.onEvent("Get Xtras-Icon On Home",null);
			
			// on clicking this HOME SCREEN RIBBON
			}
			}
		
		
		
		// These three free credit buttons act only when visible; they are checked after the chain
		// above, since none of them has a branch there.
		if (findViewById(R.id.btn_valdedex).getVisibility() == View.VISIBLE) {
			if (v.getId() == R.id.btn_valdedex) {
				FlurryAgent.onEvent(
						"Get free Credits clicked- Homescreen", null);
				fnValdeDexClicked();
			}
		}

		if (findViewById(R.id.btn_radiumonechip).getVisibility() == View.VISIBLE) {
			if (v.getId() == R.id.btn_radiumonechip) {
				FlurryAgent.onEvent(
						"Get free Credits clicked- Homescreen", null);
				fnValdeDexClicked();
			}
		}

		if (findViewById(R.id.btn_valdedex_milestone).getVisibility() == View.VISIBLE) {
			if (v.getId() == R.id.btn_valdedex_milestone) {
				FlurryAgent.onEvent(
						"Get free Credits clicked- Homescreen", null);
				fnValdeDexClicked();
			}
		}

	}
}
