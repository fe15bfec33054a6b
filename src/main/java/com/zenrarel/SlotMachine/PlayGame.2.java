package com.zenrarel.SlotMachine;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorListener;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.PollingService;
import com.zenrarel.utils.RecoveryThread;
import com.zenrarel.utils.SlotConstants;
import com.zenrarel.utils.SlotDBManager;
import com.zenrarel.utils.Utils;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayGame extends ZenrarelNewBaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener, SensorListener 
{
	//banner ad 
	public static View adBannerView;

	/**
	 * This holds the raw JSON text parsed by rnblAds.
	 */
	public static String configFile;

	/**
	 * These statics are shared by all instances and are overwritten by the config file.
	 */
	public static boolean userWinOveride = false;
	public static int userWinProb = 40;
	
	// Probabilities of the various symbols
	private static final int[] PROBABILITIES = { 10, 11, 9, 8, 10, 5, 7, 6,
			10, 6, 9 };
	/**
	 * One multiplier per symbol, in the same order as imagesArray; both arrays must keep 11
	 * entries.
	 */
	private static final double[] PROBABILITIES_CONDITIONAL = { 1.0, 0.75, 1.25,
			1.0, 1.5, 2.0, 1.0, 3.5, 1.5, 2.5, 1.25 };
	
	// number of credits
	private int credits;
	
	// number of credits from hanging spider
	private int creditsFromMiniGame;
	
	//flag to check whether minigame credits are being transferred to the user
	private boolean isTransferringCreditsFromMiniGame;

	private AudioPlayer mAudioPlayGame;
	private Activity mContextGeneric;

	protected LinearLayout mLlAds;
	
	boolean valdedex_UI;
	boolean valdedex_masters;
	SharedPreferences.Editor sharedPrefsEditor_Xtras;

	// poker variables
	private int[] pokerProbabilities = { 15, 1, 3, 7, 10, 9, 20, 30, 42, 63 };

	int pokertrials = 5;
	int horsetrials = 5;
	boolean unlockpoker = false;
	boolean unlockhorse = false;
	boolean unlockpokerpermenant = false;
	boolean unlockhorsepermenant = false;
	private boolean isNudgeAllowed = false;
	private boolean isfbShareFriendsON = true;
	private int SuperJackpotValue = 25;

	private final int Constant_WEEKdOT_pending = 0;
	private final int Constant_WEEKdOT_RED = 1;
	private final int Constant_WEEKdOT_GREEN = 2;
	
	// XTRAS variables and dialog
	private final int Constant_DELETE_ALL_EXTRAS = 0;
	private final int Constant_DELETE_RIBBONDIALOG = 1;
	private final int Constant_DELETE_BATCH500 = 2;
	private final int Constant_DELETE_BATCH3days = 3;
	private final int Constant_DELETE_BATCH1WEEk = 4;
	
	private int xtrasMinutes = 5;
	private int xtrasWeekBonusAmount = 5000;
	private int spinCountBonus = 500;
	private int spinCountBonusAmount = 500;
	private int threedaysbonusamount = 1000;
	private int Ribbondialogtrigger = 15;
	
	// XTRAS constants
	private final int XTRAS_WEEKBONUS = 0;
	private final int XTRAS_SPINCOUNTBONUS = 1;
	private final int XTRAS_3DAYS = 2;
	
	// FB like amount
	private int fblikeAmount = 1000;
	
	ArrayList<Integer> daysnotPlayed = new ArrayList<Integer>();
	
	String ISMINIGAMETRIGGERED = "ISMINIGAMETRIGGERED";

	// Key for menu
	private final int MENU_Settings = 0;
	private final int MENU_Leader_Board = 1;
	private final int MENU_Your_Record = 2;
	private final int MENU_Shop = 3;
	private final int MENU_Help = 4;
	private final int MENU_HeyZap = 5;
	private final int MENU_Facebook = 6;
	private final int MENU_Moreapps = 7;
	private final int MENU_Achievements = 8;
	private final int MENU_ValdeDex = 9;

	// horse 
	private int[] UserHorseProbabilities = {31, 26, 23, 20};
	/**
	 * This is the fallback when the config horse values are missing or do not total 100. The
	 * defaults total 31+26+23+20 = 100.
	 */
	private int[] BASE_UserHorseProbabilities = {31, 26, 23, 20};

	private int[] xFactorProbabilities = {10, 30, 30, 20, 10};
	/**
	 * This is the fallback for the x factor values. The defaults total 10+30+30+20+10 = 100.
	 */
	private int[] BASE_xFactorProbabilities = {10, 30, 30, 20, 10};

	// request codes
	private final int REQUEST_SETTINGS = 0;
	private final int REQUEST_LEADERBOARD = 1;
	private final int REQUEST_SHOP = 2;
	private final int REQUEST_YOURRECORD = 3;
	private final int REQUEST_SUPERSPINNER = 4;
	private final int REQUEST_PAYTABLE = 5;
	private final int REQUEST_MINIGAME = 6;

	private RecoveryThread recoveryThread = null;
	private Handler recoverHandler = null;

	// hides the splash screen and runs delayed xtras / achievement work
	private Handler mHandlerSplash;

	private int randomMessages_free[] = { R.string.msg_jmo,
			R.string.msg_superjackpotcenter,
			R.string.msg_superspinnercenter, R.string.msg_freespinscenter,
			R.string.msg_diamondscenter, R.string.msg_playthreecoins,
			R.string.msg_playfiveines, R.string.msg_newskins,
			R.string.msg_playandunlock, R.string.msg_playforthreespins,
			R.string.msg_getpro, R.string.msg_newleaderboard,
			R.string.msg_todatsscores, R.string.msg_settings,
			R.string.msg_sound, R.string.msg_multilines,R.string.msg_holidayskn, 
			R.string.msg_classicvegasn, R.string.msg_ratethisapp,
			R.string.msg_upgradetounlock, R.string.msg_newvirtualshop,
			R.string.msg_superjackpotison,R.string.msg_getcasheverythreemin,R.string.msg_superjackpotforpayout,
			R.string.msg_bonuseverysunday,R.string.msg_dailybonusgame,
			R.string.msg_usenudge};
	
	private String mqmessage1 = "3 DIAMONDS = JACKPOT";
	private String mqmessage2 = "3 DIAMONDS = JACKPOT";
	private String mqmessage3 = "3 DIAMONDS = JACKPOT";
	private int appearpercentage = 30;
	
	// paid messages
	private int randomMessages_paid[] = { R.string.msg_jmo,
			R.string.msg_superjackpotcenter,
			R.string.msg_superspinnercenter, R.string.msg_freespinscenter,
			R.string.msg_diamondscenter, R.string.msg_playthreecoins,
			R.string.msg_playfiveines, R.string.msg_newskins,
			R.string.msg_playforthreespins, 
			R.string.msg_newleaderboard,
			R.string.msg_todatsscores, R.string.msg_settings,
			R.string.msg_sound, R.string.msg_multilines,R.string.msg_holidayskn, 
			R.string.msg_classicvegasn, R.string.msg_ratethisapp,
			R.string.msg_newvirtualshop,
			R.string.msg_superjackpotison,R.string.msg_getcasheverythreemin,R.string.msg_superjackpotforpayout,
			R.string.msg_bonuseverysunday,R.string.msg_dailybonusgame,
			R.string.msg_usenudge};

	private int mNSpinCountMax = 7;
	/**
	 * This starts one below the maximum, which is 6 when mNSpinCountMax is 7.
	 */
	private int mNSpinCount = mNSpinCountMax - 1;

	// Images for the reels
	private int imagesArray[] = { R.drawable.bar, R.drawable.cherry,
			R.drawable.slot_diamond, R.drawable.bar2, R.drawable.seven,
			R.drawable.bell, R.drawable.bar3, R.drawable.superspinners,
			R.drawable.money, R.drawable.super_jackpot, R.drawable.mg1 };	

	/**
	 * These labels match imagesArray index for index, and both arrays have 11 entries, matching
	 * PROBABILITIES.
	 */
	private String imageDescriptions[] = { "SINGLE_BAR", "CHERRY", "DIAMOND",
			"DOUBLE_BAR", "SEVEN", "BELL", "TRIPLE_BAR", "superspinnerS",
			"CASH", "SUPERJACKPOT" ,"MINI GAME"};

	private int nLoopCount = 4;

	private long lastConfigFetchTime = 0L;
	private int nConfigFileTTL = 120;

	// mini game credits transfer animation
	int credits_temp = 0;
	int creditsfromminigame_temp = 0;
	int trasnferCreditsIteratorMax = 20;
	private final Runnable mUpdateUITimerTaskTrasnferCredits;
	private final Runnable mUpdateUITimerTaskTrasnferCredits2;
	private final Handler mHandlerTC;

	private boolean isMiniGameOn = false;
	private int videoPokerMinutes = 5;

	// applies the config file, sets up ads and saves the bonus settings
	private Runnable rnblAds;

	final int HORSEGAME = 0;
	final int POKERGAME = 1;

	// reel animation durations
	private long animation1Time = 3000L;
	private long animation2Time = 3700L;
	private long animation3Time = 4600L;
	private long animation1TimeNudge = 1000L;
	private long animation2TimeNudge = 1000L;
	private long animation3TimeNudge = 1000L;

	SpinAnimationListener MyAnimationListener = new SpinAnimationListener();

	private long animationDurationBase = 10L;
	private long animationDuration = animationDurationBase;
	private int flashDelayBase = 10;
	private int flashDelaySteps = 500;

	private SlotDBManager mSlotDBManager = null;

	private boolean[] willFlashLine = new boolean[5];

	private long mSensorManagerLastUpdate = -1L;

	protected long nTimerProgressiveJackpot = 0L;
	private boolean nTimerProgressiveJackpotDidPause = false;

	int whichawardremove = 0;

	protected boolean isHangingSpiderKilled = false;

	int walkingTimer = 4500;

	public PlayGame() {
		// Handler() binds to the looper of the thread that constructs the activity. Message 0
		// hides the splash screen and shows the game, 1 removes the xtras popup chosen by
		// whichawardremove, and 2 runs the time-based achievements.
		mHandlerSplash = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case 0:
						((ImageView) PlayGame.this.findViewById(R.id.splashscreen)).setVisibility(View.GONE);
						((LinearLayout) PlayGame.this.findViewById(R.id.game_main)).setVisibility(View.VISIBLE);
						break;
					case 1:
						PlayGame.this.extrasPopupDestroy(PlayGame.this.whichawardremove);
						break;
					case 2:
						PlayGame.this.achievementstimeBased();
						break;
					default:
						break;
				}
				super.handleMessage(msg);
			}
		};

		// one step of the mini game credits transfer
		mUpdateUITimerTaskTrasnferCredits = new Runnable() {
			@Override
			public void run() {
				// Each tick moves creditsFromMiniGame / trasnferCreditsIteratorMax, using integer
				// division. For example, 1010 credits over 20 steps moves 50 per tick, showing
				// 1000 in total. The final runnable then shows the real credits field, so the
				// remainder only affects the animation.
				PlayGame.this.credits_temp += PlayGame.this.creditsFromMiniGame
						/ PlayGame.this.trasnferCreditsIteratorMax;
				PlayGame.this.creditsfromminigame_temp -= PlayGame.this.creditsFromMiniGame
						/ PlayGame.this.trasnferCreditsIteratorMax;
				PlayGame.this.mAudioPlayGame.playSound(PlayGame.this, R.raw.ss_pop_up_it, false);
				((TextView) PlayGame.this.findViewById(R.id.tv_credits)).setText("" + PlayGame.this.credits_temp);
			}
		};

		// end of the mini game credits transfer
		mUpdateUITimerTaskTrasnferCredits2 = new Runnable() {
			@Override
			public void run() {
				// This runs once, after the ticks. It turns the buttons back on and clears the
				// transfer flag, then replaces the animated number with the real credits and net
				// worth.
				PlayGame.this.fnEnDisableAllButtons(true);
				PlayGame.this.isTransferringCreditsFromMiniGame = false;
				((TextView) PlayGame.this.findViewById(R.id.tv_credits)).setText("" + PlayGame.this.credits);
				((TextView) PlayGame.this.findViewById(R.id.tv_networth))
						.setText(String.valueOf((int) Utils.calculateNetworth(PlayGame.this)));
			}
		};

		mHandlerTC = new Handler();

		rnblAds = new Runnable() {
			@Override
			public void run() {
				try {
					// If configFile is not valid JSON, the whole block of keys is skipped, but ad
					// setup, other apps and the xtras save below still run.
					JSONObject jsnConfigFile = new JSONObject(PlayGame.configFile);

					// each key is optional; a missing key keeps its default
					try {
						// Each key has its own try block, so a missing or mistyped key only leaves
						// that one field at its current value.
						PlayGame.this.nConfigFileTTL = jsnConfigFile.getInt("configFileTTL");
					} catch (Exception e) {
						Log.d("PlayGame", "fnSetupConfig - failed to find configFileTTL");
					}
					try {
						PlayGame.this.isMiniGameOn = jsnConfigFile.getBoolean("isMiniGameOn");
					} catch (Exception e) {}
					try {
						PlayGame.this.videoPokerMinutes = jsnConfigFile.getInt("videoPokerMinutes");
					} catch (Exception e) {
						Log.d("Videop Poker", "*****Failed to find VP*****");
					}
					try {
						// These statics live in other classes, so one config load changes them for
						// every screen.
						SlotConstants.superJackpotBaseValue = jsnConfigFile.getInt("superJackpotBaseValue");
					} catch (Exception e) {}
					try {
						PlayGame.this.pokertrials = jsnConfigFile.getInt("pokertrials");
					} catch (Exception e) {}
					try {
						PlayGame.this.horsetrials = jsnConfigFile.getInt("horsetrials");
					} catch (Exception e) {}
					try {
						PlayGame.this.unlockpoker = jsnConfigFile.getBoolean("unlockpoker");
					} catch (Exception e) {}
					try {
						PlayGame.this.unlockhorse = jsnConfigFile.getBoolean("unlockhorse");
					} catch (Exception e) {}
					try {
						PlayGame.this.unlockpokerpermenant = jsnConfigFile.getBoolean("unlockpokerpermenant");
					} catch (Exception e) {}
					try {
						PlayGame.this.unlockhorsepermenant = jsnConfigFile.getBoolean("unlockhorsepermenant");
					} catch (Exception e) {}
					try {
						PlayGame.this.isNudgeAllowed = jsnConfigFile.getBoolean("isNudgeAllowed");
					} catch (Exception e) {}
					try {
						PlayGame.this.isfbShareFriendsON = jsnConfigFile.getBoolean("isfbShareFriendsON");
					} catch (Exception e) {}
					try {
						SlotConstants.APP_ID = jsnConfigFile.getString("FACEBOOK_APP_ID");
					} catch (Exception e) {}
					try {
						PlayGame.this.SuperJackpotValue = jsnConfigFile.getInt("SuperJackpotValue");
					} catch (Exception e) {}
					try {
						SuperSpinner.baseWheelRotationDefaultCount = jsnConfigFile.getInt("superspinner_rotate_count");
					} catch (Exception e) {}
					try {
						SuperSpinner.superspinner_rotate_pointer = jsnConfigFile.getBoolean("superspinner_rotate_pointer");
					} catch (Exception e) {}
					try {
						SuperSpinner.superspinner_rotate_pointer_low_end = jsnConfigFile.getBoolean("superspinner_rotate_pointer_low_end");
					} catch (Exception e) {}
					try {
						// This is always set to 4; the config file is not read for it.
						PlayGame.this.nLoopCount = 4;
					} catch (Exception e) {}
					try {
						SlotConstants.baseURL = jsnConfigFile.getString("baseURL");
					} catch (Exception e) {}
					try {
						SlotConstants.countryCodeURL = jsnConfigFile.getString("countryCodeURL");
					} catch (Exception e) {}

					// skin unlock net worth values
					try {
						SlotConstants.mSkinNetWorthValues[0] = jsnConfigFile.getInt("mSkinNetWorthValues_def");
					} catch (Exception e) {}
					try {
						SlotConstants.mSkinNetWorthValues[1] = jsnConfigFile.getInt("mSkinNetWorthValues_teal");
					} catch (Exception e) {}
					try {
						SlotConstants.mSkinNetWorthValues[2] = jsnConfigFile.getInt("mSkinNetWorthValues_vegas");
					} catch (Exception e) {}
					try {
						SlotConstants.mSkinNetWorthValues[3] = jsnConfigFile.getInt("mSkinNetWorthValues_xmas");
					} catch (Exception e) {}
					// The halloween skin is the only skin value that has a fallback: when the key
					// is missing it becomes 0, while the others keep their previous values.
					try {
						SlotConstants.mSkinNetWorthValues[4] = jsnConfigFile.getInt("mSkinNetWorthValues_halloween");
					} catch (Exception e) {
						SlotConstants.mSkinNetWorthValues[4] = 0;
					}

					try {
						// Both flags are in one try block. If "valdedex" or either key is
						// missing, nothing is saved and no service is started.
						PlayGame.this.valdedex_UI = jsnConfigFile.getJSONObject("valdedex").getBoolean("UI");
						PlayGame.this.valdedex_masters = jsnConfigFile.getJSONObject("valdedex").getBoolean("masters");
						// When masters is false, UI is forced to false before both values are
						// saved. This means UI is never stored as true without masters.
						if (!PlayGame.this.valdedex_masters) {
							PlayGame.this.valdedex_UI = false;
						}
						Utils.saveBooleantoPref(PlayGame.this, "valdedex_UI", PlayGame.this.valdedex_UI);
						Utils.saveBooleantoPref(PlayGame.this, "valdedex_masters", PlayGame.this.valdedex_masters);
						// The polling service is started only when masters is true and
						// Utils.isOverDonut() returns true.
						if (PlayGame.this.valdedex_masters && Utils.isOverDonut()) {
							PlayGame.this.startService(new Intent(PlayGame.this.getApplicationContext(),
									PollingService.class));
						}
					} catch (Exception e) {}

					try {
						// Values are written one by one, so if a key is missing partway, the
						// symbols read before it keep their config values and the rest keep theirs
						// from before. The array is final, but its elements can still be changed,
						// and the change applies to every PlayGame instance.
						PlayGame.PROBABILITIES_CONDITIONAL[0] = jsnConfigFile.getJSONObject("PROBABILITIES_CONDITIONAL")
								.getDouble("SBAR");
						PlayGame.PROBABILITIES_CONDITIONAL[1] = jsnConfigFile.getJSONObject("PROBABILITIES_CONDITIONAL")
								.getDouble("CHERRY");
						PlayGame.PROBABILITIES_CONDITIONAL[2] = jsnConfigFile.getJSONObject("PROBABILITIES_CONDITIONAL")
								.getDouble("DIAMONDS");
						PlayGame.PROBABILITIES_CONDITIONAL[3] = jsnConfigFile.getJSONObject("PROBABILITIES_CONDITIONAL")
								.getDouble("DBAR");
						PlayGame.PROBABILITIES_CONDITIONAL[4] = jsnConfigFile.getJSONObject("PROBABILITIES_CONDITIONAL")
								.getDouble("SEVENS");
						PlayGame.PROBABILITIES_CONDITIONAL[5] = jsnConfigFile.getJSONObject("PROBABILITIES_CONDITIONAL")
								.getDouble("BELL");
						PlayGame.PROBABILITIES_CONDITIONAL[6] = jsnConfigFile.getJSONObject("PROBABILITIES_CONDITIONAL")
								.getDouble("TBAR");
						PlayGame.PROBABILITIES_CONDITIONAL[7] = jsnConfigFile.getJSONObject("PROBABILITIES_CONDITIONAL")
								.getDouble("SUPERSPINNER");
						PlayGame.PROBABILITIES_CONDITIONAL[8] = jsnConfigFile.getJSONObject("PROBABILITIES_CONDITIONAL")
								.getDouble("CASH");
						PlayGame.PROBABILITIES_CONDITIONAL[9] = jsnConfigFile.getJSONObject("PROBABILITIES_CONDITIONAL")
								.getDouble("ORANGE");
						PlayGame.PROBABILITIES_CONDITIONAL[10] = jsnConfigFile.getJSONObject("PROBABILITIES_CONDITIONAL")
								.getDouble("MINIGAME");
					} catch (Exception e) {}

					try {
						PlayGame.this.pokerProbabilities[0] = jsnConfigFile.getJSONObject("pokerProbabilities")
								.getInt("No Combination");
						PlayGame.this.pokerProbabilities[1] = jsnConfigFile.getJSONObject("pokerProbabilities")
								.getInt("Royal Flush");
						PlayGame.this.pokerProbabilities[2] = jsnConfigFile.getJSONObject("pokerProbabilities")
								.getInt("Straight Flush");
						PlayGame.this.pokerProbabilities[3] = jsnConfigFile.getJSONObject("pokerProbabilities")
								.getInt("Four of a Kind");
						PlayGame.this.pokerProbabilities[4] = jsnConfigFile.getJSONObject("pokerProbabilities")
								.getInt("Full House");
						PlayGame.this.pokerProbabilities[5] = jsnConfigFile.getJSONObject("pokerProbabilities")
								.getInt("Flush");
						PlayGame.this.pokerProbabilities[6] = jsnConfigFile.getJSONObject("pokerProbabilities")
								.getInt("Straight");
						PlayGame.this.pokerProbabilities[7] = jsnConfigFile.getJSONObject("pokerProbabilities")
								.getInt("Three of a Kind");
						PlayGame.this.pokerProbabilities[8] = jsnConfigFile.getJSONObject("pokerProbabilities")
								.getInt("Two Pair");
						PlayGame.this.pokerProbabilities[9] = jsnConfigFile.getJSONObject("pokerProbabilities")
								.getInt("Jacks or Better");
					} catch (Exception e) {}

					// horse probabilities must add up to 100, otherwise the defaults are used
					try {
						PlayGame.userWinOveride = jsnConfigFile.getJSONObject("userHorseWinningProbability")
								.getBoolean("userWinOveride");
						PlayGame.userWinProb = jsnConfigFile.getJSONObject("userHorseWinningProbability")
								.getInt("userWinProb");
						// Unlike the symbol tables, any failure here or a sum other than 100 puts
						// back the BASE array. For example, 31+26+23+20 = 100 is accepted, but
						// 30+26+23+20 = 99 is rejected.
						PlayGame.this.UserHorseProbabilities[0] = jsnConfigFile.getJSONObject("userHorseWinningProbability")
								.getInt("firstposition");
						PlayGame.this.UserHorseProbabilities[1] = jsnConfigFile.getJSONObject("userHorseWinningProbability")
								.getInt("secondposition");
						PlayGame.this.UserHorseProbabilities[2] = jsnConfigFile.getJSONObject("userHorseWinningProbability")
								.getInt("thirdposition");
						PlayGame.this.UserHorseProbabilities[3] = jsnConfigFile.getJSONObject("userHorseWinningProbability")
								.getInt("forthposition");
						// This sum is checked only after all four positions are read, so the
						// userWinOveride and userWinProb fields set above stay set even when the
						// positions are rolled back.
						int tempsum = 0;
						for (int i = 0; i <= PlayGame.this.UserHorseProbabilities.length - 1; i++) {
							tempsum += PlayGame.this.UserHorseProbabilities[i];
						}
						if (tempsum != 100) {
							// This assigns the BASE array itself, not a copy, so from here both
							// fields refer to the same array.
							PlayGame.this.UserHorseProbabilities = PlayGame.this.BASE_UserHorseProbabilities;
						}
					} catch (Exception e) {
						PlayGame.this.UserHorseProbabilities = PlayGame.this.BASE_UserHorseProbabilities;
					}

					try {
						PlayGame.this.xtrasMinutes = jsnConfigFile.getJSONObject("getxTras")
								.getInt("weeklyBonusSessionMinutes");
						PlayGame.this.xtrasWeekBonusAmount = jsnConfigFile.getJSONObject("getxTras")
								.getInt("weeklyBonusAmountinDollars");
						PlayGame.this.spinCountBonusAmount = jsnConfigFile.getJSONObject("getxTras")
								.getInt("spinCountBonusAmount");
						PlayGame.this.spinCountBonus = jsnConfigFile.getJSONObject("getxTras").getInt("spinCountBonus");
						PlayGame.this.threedaysbonusamount = jsnConfigFile.getJSONObject("getxTras")
								.getInt("threedaysbonusamount");
						PlayGame.this.Ribbondialogtrigger = jsnConfigFile.getJSONObject("getxTras")
								.getInt("Ribbondialogtrigger");
					} catch (Exception e) {}

					// x factor probabilities must add up to 100, otherwise the defaults are used
					try {
						// Five values are read, but the last key is card5Xprob; there is no
						// card4Xprob. Any failure, or a total other than 100, falls back to the
						// BASE array.
						PlayGame.this.xFactorProbabilities[0] = jsnConfigFile.getJSONObject("xFactorProbabilities")
								.getInt("card0Xprob");
						PlayGame.this.xFactorProbabilities[1] = jsnConfigFile.getJSONObject("xFactorProbabilities")
								.getInt("card1Xprob");
						PlayGame.this.xFactorProbabilities[2] = jsnConfigFile.getJSONObject("xFactorProbabilities")
								.getInt("card2Xprob");
						PlayGame.this.xFactorProbabilities[3] = jsnConfigFile.getJSONObject("xFactorProbabilities")
								.getInt("card3Xprob");
						PlayGame.this.xFactorProbabilities[4] = jsnConfigFile.getJSONObject("xFactorProbabilities")
								.getInt("card5Xprob");
						int tempsum = 0;
						for (int i = 0; i <= PlayGame.this.xFactorProbabilities.length - 1; i++) {
							tempsum += PlayGame.this.xFactorProbabilities[i];
						}
						if (tempsum != 100) {
							PlayGame.this.xFactorProbabilities = PlayGame.this.BASE_xFactorProbabilities;
						}
					} catch (Exception e) {
						PlayGame.this.xFactorProbabilities = PlayGame.this.BASE_xFactorProbabilities;
					}

					try {
						HorseRunnerSelection.horseWinningProbabilityDisplay[0] = jsnConfigFile.getJSONObject("horseWinningProbabilityDisplay")
								.getString("STORM_SHADOW");
						HorseRunnerSelection.horseWinningProbabilityDisplay[1] = jsnConfigFile.getJSONObject("horseWinningProbabilityDisplay")
								.getString("PACIFIER");
						HorseRunnerSelection.horseWinningProbabilityDisplay[2] = jsnConfigFile.getJSONObject("horseWinningProbabilityDisplay")
								.getString("NORTHERN_STAR");
						HorseRunnerSelection.horseWinningProbabilityDisplay[3] = jsnConfigFile.getJSONObject("horseWinningProbabilityDisplay")
								.getString("RANDOM_POINT");
					} catch (Exception e) {}

					try {
						// Same partial-update rule as the conditional table: a missing key stops
						// the block and leaves the earlier slots already overwritten.
						PlayGame.PROBABILITIES[0] = jsnConfigFile.getJSONObject("PROBABILITIES").getInt("SBAR");
						PlayGame.PROBABILITIES[1] = jsnConfigFile.getJSONObject("PROBABILITIES").getInt("CHERRY");
						PlayGame.PROBABILITIES[2] = jsnConfigFile.getJSONObject("PROBABILITIES").getInt("DIAMONDS");
						PlayGame.PROBABILITIES[3] = jsnConfigFile.getJSONObject("PROBABILITIES").getInt("DBAR");
						PlayGame.PROBABILITIES[4] = jsnConfigFile.getJSONObject("PROBABILITIES").getInt("SEVENS");
						PlayGame.PROBABILITIES[5] = jsnConfigFile.getJSONObject("PROBABILITIES").getInt("BELL");
						PlayGame.PROBABILITIES[6] = jsnConfigFile.getJSONObject("PROBABILITIES").getInt("TBAR");
						PlayGame.PROBABILITIES[7] = jsnConfigFile.getJSONObject("PROBABILITIES").getInt("SUPERSPINNER");
						PlayGame.PROBABILITIES[8] = jsnConfigFile.getJSONObject("PROBABILITIES").getInt("CASH");
						PlayGame.PROBABILITIES[9] = jsnConfigFile.getJSONObject("PROBABILITIES").getInt("ORANGE");
						PlayGame.PROBABILITIES[10] = jsnConfigFile.getJSONObject("PROBABILITIES").getInt("MINIGAME");
					} catch (Exception e) {}

					// marque variables
					try {
						PlayGame.this.mqmessage1 = jsnConfigFile.getJSONObject("marque").getString("mqmessage1");
						PlayGame.this.mqmessage2 = jsnConfigFile.getJSONObject("marque").getString("mqmessage2");
						PlayGame.this.mqmessage3 = jsnConfigFile.getJSONObject("marque").getString("mqmessage3");
						PlayGame.this.appearpercentage = jsnConfigFile.getJSONObject("marque")
								.getInt("appearpercentage");
					} catch (Exception e) {}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

				// Pro users get an empty View as the banner, so adBannerView is not null, and the
				// other apps URL gets the paid app id, version, platform and uuid added to it.
				if (Utils.getisPro(PlayGame.this)) {
					AdLibrary.getOtherApps(PlayGame.this.mContextGeneric, SlotConstants.adLibDefaultParams,
							PlayGame.configFile);
					PlayGame.adBannerView = new View(PlayGame.this);
					String s = SlotConstants.OTHERAPP_URL;
					// This appends to the current OTHERAPP_URL and writes the result back, so
					// running it again appends the query a second time.
					AdLibrary.otherAppsURL = SlotConstants.OTHERAPP_URL = new StringBuilder(String.valueOf(s))
							.append("?appid=").append(SlotConstants.APPID_PAID).append("&version=")
							.append(Utils.getisVersionLabel(PlayGame.this)).append("&platform=").append("android")
							.append("&uuid=").append(Utils.getUUID_key(PlayGame.this)).toString();
				} else {
					PlayGame.this.mLlAds = (LinearLayout) PlayGame.this.findViewById(R.id.ad_layout);
					// The ad layout may be missing from the current layout; in that case no ads
					// are requested.
					if (PlayGame.this.mLlAds != null) {
						AdLibrary.getOtherApps(PlayGame.this.mContextGeneric, SlotConstants.adLibDefaultParams,
								PlayGame.configFile);
						// The uuid is added to the shared default params after getOtherApps has
						// already been called with them, so only getAd and later calls receive it.
						SlotConstants.adLibDefaultParams.put(AdLibrary.ADLIB_PARAM_OAPPS_UUID_DEFAULT,
								Utils.getUUID(PlayGame.this.mContextGeneric));
						PlayGame.adBannerView = AdLibrary.getAd(PlayGame.this.mContextGeneric,
								SlotConstants.adLibDefaultParams, PlayGame.configFile);
						if (PlayGame.adBannerView != null && !Utils.getisPro(PlayGame.this)) {
							PlayGame.this.mLlAds.addView(PlayGame.adBannerView);
							PlayGame.this.mLlAds.invalidate();
						}
					}
				}

				// show the other apps screen when its frequency is due
				if (PlayGame.isNetworkAvailable(PlayGame.this)) {
					try {
						if (AdLibrary.otherAppsURL != null && !Utils.getisPro(PlayGame.this)
								&& !AdLibrary.otherAppsURL.equals("") && AdLibrary.otherAppsOn) {
							// A negative otherAppsFreqLast means the screen is not shown. The
							// value -999 is a marker that is replaced by the negated frequency,
							// and other negative values are left as they are.
							if (SlotConstants.otherAppsFreqLast < 0) {
								if (SlotConstants.otherAppsFreqLast == -999) {
									SlotConstants.otherAppsFreqLast = -AdLibrary.otherAppsFreq;
								}
							} else if (AdLibrary.otherAppsFreqOn
									|| AdLibrary.otherAppsFreq == SlotConstants.otherAppsFreqLast) {
								// Timer runs its task on its own thread, so the Handler created
								// here posts the activity start back to the thread that ran
								// rnblAds. The start is delayed by 500 ms.
								final Handler handler = new Handler();
								Timer t = new Timer();
								t.schedule(new TimerTask() {
									@Override
									public void run() {
										handler.post(new Runnable() {
											@Override
											public void run() {
												Intent intentOtherApps = new Intent(PlayGame.this.mContextGeneric,
														ActivityOtherApps.class);
												intentOtherApps.putExtra("showDontShowOften", true);
												PlayGame.this.startActivity(intentOtherApps);
											}
										});
									}
								}, 500L);
							}
						}
					} catch (Exception e) {}
				}

				// These values are saved even when parsing failed; in that case the stored values
				// are the defaults or the earlier ones.
				PlayGame.this.sharedPrefsEditor_Xtras.putInt("xtrasWeekBonusAmount", PlayGame.this.xtrasWeekBonusAmount);
				PlayGame.this.sharedPrefsEditor_Xtras.putInt("threedaysbonusamount", PlayGame.this.threedaysbonusamount);
				PlayGame.this.sharedPrefsEditor_Xtras.putInt("spinCountBonusAmount", PlayGame.this.spinCountBonusAmount);
				PlayGame.this.sharedPrefsEditor_Xtras.putInt("spinCountBonus", PlayGame.this.spinCountBonus);
				PlayGame.this.sharedPrefsEditor_Xtras.putInt("xtrasMinutes", PlayGame.this.xtrasMinutes);
				// commit() writes synchronously on the thread that runs this.
				PlayGame.this.sharedPrefsEditor_Xtras.commit();
			}
		};
	}

}
