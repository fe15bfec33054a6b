/*
 * Runs a three-reel slot machine screen. It builds tall reel strips of symbol images, draws each
 * spin's symbols from weighted tables and animates the strips to land on them. It then scores up
 * to five pay lines and updates credits, the daily, weekly and monthly scores, and the super
 * jackpot pool kept in preferences. A spin starts from the spin button, the nudge label or a
 * shake: fnSpin charges the bet through fnResetDashBoard, fnSpinController picks symbols and
 * starts three animations, and SpinAnimationListener calls fnCheckSpinState when the third reel
 * stops. A remote JSON config, fetched on a background thread and applied on the UI thread by
 * rnblAds, overrides odds, bonus amounts and feature flags. Around the reels it runs free spins,
 * nudges, a one-minute countdown that feeds the super jackpot, mini games started as other
 * activities, play-day bonuses and achievements; onPause saves state and onResume restores it.
 */
package com.zenrarel.SlotMachine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zenrarel.utils.AnimationView;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.RecoveryThread;
import com.zenrarel.utils.SlotDBManager;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.utils.PollingService;
import com.zenrarel.utils.SlotConstants;
import com.zenrarel.utils.Utils;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.MenuItem;
import com.flurry.android.FlurryAgent;
import android.graphics.Typeface;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Gallery;
import android.widget.ImageButton;
import com.zenrarel.utils.FontSetter;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;
import com.openfeint.api.resource.Score;
import com.openfeint.api.ui.Dashboard;
import java.io.UnsupportedEncodingException;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.animation.AnimationUtils;
import com.zenrarel.library.ConfigLibrary;
import com.ai.network.HttpRequest;
import com.zenrarel.utils.RecoverHelper;
import com.zenrarel.utils.RecoveryManager;
import com.heyzap.sdk.HeyzapLib;
import com.valdedex.Publisher;
import java.util.HashMap;
import android.view.KeyEvent;
import android.view.animation.ScaleAnimation;
import com.zenrarel.utils.ESlotImage;
import android.view.animation.AlphaAnimation;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.view.animation.Interpolator;
import com.zenrarel.utils.ApLogger;
import com.zenrarel.utils.BounceInterpolatorLoader;
import com.zenrarel.utils.OverridePendingTransitionLoader;
import java.text.MessageFormat;
import android.view.animation.DecelerateInterpolator;
import com.zenrarel.utils.KeyHelper;
import java.util.TimeZone;
import com.zenrarel.utils.Global;
import java.util.Date;
import java.util.GregorianCalendar;
import com.zenrarel.utils.OpenfeintData;
import android.view.MotionEvent;
import com.zenrarel.utils.SimpleCrypto;

/**
 * Slot machine game activity.
 * Slot machine game screen with three reels. It handles bet buttons, spins and nudges, flashing of
 * winning lines and the message marquee.
 */
public class PlayGame extends ZenrarelNewBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorListener {
    /**
     * Skin indexes matched against mNSkinSelected. onCreate picks the teal free-spin badge for 1,
     * the vegas badge for 2 and the Halloween badge for 4, and createHalloweenPopup switches to 4
     * directly. Index 0 is the default skin, which free installs start on.
     */
    public static final int SKIN_TEAL = 1;
    private static final String[] MiniGameName = {"SuperDerby"};
    public static final int SKIN_VEGAS = 2;
    public static final int SKIN_X_MAS = 3;
    public static final int SKIN_HALLOWEEN = 4;
    /**
     * Filled from the config's userHorseWinningProbability object in rnblAds. Being public and
     * static, they hold one value for the whole process and the horse racing screens can read them
     * without an Intent extra. UserHorseProbabilities, by contrast, is passed as an extra by
     * startMiniGame.
     */
    public static boolean userWinOveride = false;
    public static int userWinProb = 40;
    private SensorManager mSensorManager;
	/**
	 * Week-dot states stored per weekday in the Xtras preferences: 0 is a day still open (unfilled
	 * dot), 1 a day that fell short of the minimum play time (invalid dot) and 2 a day that
	 * reached it (filled dot). checksforDaily and settingAllBatchesStatus write and read these
	 * numbers as literals.
	 */
	private final int Constant_WEEKdOT_pending = 0;
	private final int Constant_WEEKdOT_RED = 1;
	private final int Constant_WEEKdOT_GREEN = 2;
	/**
	 * Values of the argument to extrasPopupDestroy, which its callers pass as literals: 0 removes
	 * every Xtras layer, 1 only the info popup, 2 the 500-spin badge, 3 the three-days badge and 4
	 * the one-week badge. whichawardremove carries one of them to the delayed handler message 1.
	 */
	private final int Constant_DELETE_ALL_EXTRAS = 0;
	private final int Constant_DELETE_RIBBONDIALOG = 1;
	private final int Constant_DELETE_BATCH500 = 2;
	private final int Constant_DELETE_BATCH3days = 3;
	private final int Constant_DELETE_BATCH1WEEk = 4;
	/**
	 * Defaults for the Get Xtras bonuses, replaced by the config's getxTras object. Amounts are in
	 * dollars and triggerGetXtras multiplies them by 4 when crediting, so the default weekly bonus
	 * of 5000 adds 20000 credits. A day counts once its play time exceeds xtrasMinutes * 60
	 * seconds. The ribbon appears at spin number Ribbondialogtrigger.
	 */
	private int xtrasMinutes = 5;
	private int xtrasWeekBonusAmount = 5000;
	private int spinCountBonus = 500;
	private int spinCountBonusAmount = 500;
	private int threedaysbonusamount = 1000;
	private int Ribbondialogtrigger = 15;
	/**
	 * Argument values for triggerGetXtras: 0 is the Sunday weekly bonus, 1 the bonus paid every
	 * spinCountBonus spins and 2 the three-days-in-a-row bonus.
	 */
	private final int XTRAS_WEEKBONUS = 0;
	private final int XTRAS_SPINCOUNTBONUS = 1;
	private final int XTRAS_3DAYS = 2;
	private int fblikeAmount = 1000;
	ArrayList<Integer> daysnotPlayed = new ArrayList<Integer>();
	/**
	 * Preference key set to true just before a mini game or the bonus game starts. When onResume
	 * sees it, it clears the key, reattaches the banner and collects the minicredits and minibonus
	 * values left in the PlayGame preferences.
	 */
	String ISMINIGAMETRIGGERED = "ISMINIGAMETRIGGERED";
    /**
     * Dialog asking whether to recover earlier scores. onSensorChanged ignores shakes while it
     * shows, so a shake cannot start a spin behind it.
     */
    AlertDialog transferAlert;
    /**
     * Request codes are set once where declared. They must differ from each other so a
     * returning result can be matched to the screen that sent it.
     */
	private final int REQUEST_SETTINGS = 0;
	private final int REQUEST_LEADERBOARD = 1;
	private final int REQUEST_SHOP = 2;
	private final int REQUEST_YOURRECORD = 3;
	private final int REQUEST_SUPERSPINNER = 4;
	private final int REQUEST_PAYTABLE = 5;
	/**
	 * startActivityForResult and onActivityResult use the literal numbers rather than these names.
	 * onActivityResult handles 4 and 6 alike, as returns that carry credits and bonus extras.
	 */
	private final int REQUEST_MINIGAME = 6;
	/**
	 * Background thread started on first launch to look for saved data. It reports back through
	 * recoverHandler, and onPause stops it while it is still alive.
	 */
	private RecoveryThread recoveryThread = null;
    /**
     * Message code that recoverData sends to recoverHandler after writing recovered data; that
     * handler acts only on code 36.
     */
    private static final int RECOVERY_OVER = 100;
	private Handler recoverHandler = null;
    /**
     * Handler for delayed UI work, created in the constructor so it is bound to the thread that
     * creates the activity. Message 0 swaps the splash image for the game layout, 1 removes the
     * Xtras layer named by whichawardremove, and 2 checks the time-based achievements.
     */
    private Handler mHandlerSplash;
    /**
     * True between onResume and onPause; static, so it reflects the most recent instance.
     */
    static boolean isGameActive = false;
    // Default value
    private static int mNSkinSelected = 0;
    /**
     * Zero-based bet settings kept as statics. The bet is (mNCoinsPlayed + 1) * (mNLinesPlayed +
     * 1), so with the maxima of 3 coins and 5 lines the largest bet is 15 credits and the smallest
     * is 1. onPause stores them one-based and onResume subtracts 1 again.
     */
    public static int mNCoinsPlayed = 0;
    public static int mNLinesPlayed = 0;
    public static int mNCoinsPlayedMax = 3;
    public static int mNLinesPlayedMax = 5;
    /**
     * 0 selects the classical sound set and 1 the musical one. Restored from preferences in
     * onResume and passed to the settings screen.
     */
    protected static int sounds_theme = 0;
    private static final long SPLASHTIME = 2000;
    /**
     * What-codes for mHandlerSplash; the handler and the senders use the literals 0, 1 and 2.
     */
    private static final int STOPSPLASH = 0;
    private static final int XTRASPOPUPENDANIM = 1;
    private static final int ACHIEVEMENTSTIMEBASED = 2;
    // constants for shake motion.
    private static final int SHAKE_THRESHOLD = 600;
    //for logs
    private static final String DM_POINTS_EARNED = "credits check : index1 : [{0}], index2 : [{1}], index3 : [{2}], branch : [{3}], points earned : [{4}]";
    /**
     * Banner view shared with the ad library. Before another screen opens, the banner is removed
     * from mLlAds and the library is paused; onActivityResult and onResume add it back for free
     * installs. For paid installs it is an empty View, so those calls still have an object to work
     * on.
     */
    public static View adBannerView = null;
    /**
     * Raw JSON text of the remote config. fnGetConfig fetches it on a background thread, rnblAds
     * parses it on the UI thread, and the ad library also receives the raw text.
     */
    public static String configFile;
    /**
     * Analytics labels indexed by menu item id. onOptionsItemSelected logs only ids smaller than
     * this array's length, so the first six menu ids must keep the positions of their labels here.
     */
    private static final String[] MenuItemString = new String[]{
            "Menu - Settings Clicked",
            "Menu - Leaderboards Clicked",
            "Menu - Your Record Clicked",
            "Menu - Shop Clicked",
            "Menu - Help Clicked",
            "Menu - Heyzap Clicked"
    };
    /**
     * Relative weights of the eleven symbols, in imagesArray order, used by getRandom. They add up
     * to 91, so cherry (11) lands about 12 percent of the time and bell (5) about 5 percent. The
     * array reference is final, but the config's PROBABILITIES object overwrites its elements.
     */
    private static final int[] PROBABILITIES = {10, 11, 9, 8, 10, 5, 7, 6, 10, 6, 9};
    /**
     * Per-symbol factors applied by setProbabilities after reel 1 has landed. With n = 2, a reel-1
     * cherry gets weight (int)(2 * 0.75 * 11) = 16, so reels 2 and 3 draw cherry with 16 out of 96
     * instead of 11 out of 91. Any factor above 0.5 makes the symbol more likely on the later
     * reels.
     */
    private static final double[] PROBABILITIES_CONDITIONAL = {1.0, 0.75, 1.25, 1.0, 1.5, 2.0, 1.0, 3.5, 1.5, 2.5, 1.25};
    //finalvalues on click listener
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
	/**
	 * Finishing-position weights for the user's horse, passed to the horse race; they must total
	 * 100 (31 + 26 + 23 + 20). rnblAds falls back to BASE_UserHorseProbabilities when the config's
	 * values do not add up or a key is missing.
	 */
	private int[] UserHorseProbabilities = {31, 26, 23, 20};
	private int[] BASE_UserHorseProbabilities = {31, 26, 23, 20};
	/**
	 * Weights for the X Factor bonus game cards, passed as an extra when that game starts. The
	 * same rule applies as for the horse weights: they must total 100, and the base array is the
	 * fallback.
	 */
	private int[] xFactorProbabilities = {10, 30, 30, 20, 10};
	private int[] BASE_xFactorProbabilities = {10, 30, 30, 20, 10};
    /**
     * Context handed to the ad library and the config loader; fnSetupConfig sets it before the
     * config thread starts.
     */
    private Activity mContextGeneric;
    /**
     * Flash overlays for the 3 x 3 window, indexed [row][column]. Row 0 is the center line and
     * rows 1 and 2 sit above and below it; fnFlashWinningImage picks the row from the pay line.
     */
    private ImageView[][] mImgViewHighlights;
    /**
     * Container for the mini game prompt, whose visibility doubles as the mini-game-mode flag.
     * While it is VISIBLE, menu choices are ignored, spin and bet clicks close it, and the back
     * key refunds the bet.
     */
    private LinearLayout alert_dialog_minigame;
    private AudioPlayer mAudioPlayGame;

    /**
     * Marquee messages for this edition; setupApp chooses randomMessages_paid or
     * randomMessages_free.
     */
    private int[] randomMessages;

    //below are for valdedex
    boolean valdedex_masters;
    /**
     * Feature flags from the config's valdedex object, also saved to preferences. valdedex_UI is
     * forced false when valdedex_masters is false, and it gates the free-credits menu item, the
     * ribbon choice and the offer buttons.
     */
    boolean valdedex_UI;

    /**
     * Calendar day, week, month and year last seen by readFromPrefs. When they differ from the
     * current GMT date, the matching period score is reset. onPause saves them to preferences.
     */
    public static Integer nDate;
    public static Integer nWeek;
    public static Integer nMonth;
    public static Integer nYear;
    /**
     * Calendar.DAY_OF_WEEK at resume time, from 1 for Sunday to 7 for Saturday. checksforWeekly
     * pays out on 1, and setweekdotsStates maps 2 to 7 onto Monday to Saturday.
     */
    private int DAY_OF_THE_WEEK;
    /**
     * Sound on or off. Toggled by the volume button and saved as a preference in onPause.
     */
    public static boolean mAudioEnabled_;
    private SharedPreferences mPrefs_;
    private SharedPreferences.Editor mEditor_;
    /**
     * Whether each skin's unlock notice has been shown. fnCheckSpinState sets one at a time when
     * net worth passes that skin's threshold, so each notice appears only once.
     */
    private boolean isMessage_SKIN_TEAL;
    private boolean isMessage_SKIN_VEGAS;
    private boolean isMessage_SKIN_X_MAS;
    private boolean isMessage_SKIN_HALLOWEEN;
    /**
     * mLlInnerPanel : Array contains the three linear layouts which are wrapping the line
     * elevements
     */
    private LinearLayout[] mLlInnerPanel;
    /**
     * Fixed-height windows, one per reel, that clip the tall inner strips. Their height equals the
     * scroll column height read in setupGame.
     */
    private LinearLayout[] mLlOuterPanel;
    private int credits; // how many credits is the user got

    private int creditsFromMiniGame; // Amount of credits goes to the users acount from the mini game
    private boolean isTransferringCreditsFromMiniGame; // indicates if there is a transfer request from mini games

    private int midLineStartElementIndex; // first element index in the middle line
    private int midLineEndElementIndex; // last element index in the middle line

    /**
     * Y offsets in pixels for the inner strips. A normal spin animates each strip from the end
     * position to the start position, and a nudge starts from the start position.
     */
    private int midLineStartElementPosition;
    private int midLineEndElementPosition;
    private int screenWidth; // screen width for scaling
    private int screenHeight; // screen height for scaling

    private Vibrator vibrator; // vibrator to the win event
    /**
     * Layout columns that receive the outer panels in setupGame; their heights are adjusted for
     * some screen sizes.
     */
    private LinearLayout mLLScrollColumn1;
    private LinearLayout mLLScrollColumn2;
    private LinearLayout mLLScrollColumn3;
    /**
     * Reset to 0 in onResume, so the milestones in spinCounterLogics count from the latest resume.
     * The spinCounter preference, by contrast, persists.
     */
    private int spinCounter; // number of spins the user requested
    private int allLinePointsEarned = 0; // total amount of points for all the lines in one spin
    private boolean isSpinning; // true if the rolling is still not ended
    /**
     * Pixel height of one symbol cell, computed in setupGame from the column height. Reel
     * positions and nudge distances are multiples of it.
     */
    private int imgHeight; //Image hieght
    private boolean isNudge; // holding whether, the current spin is a nudge or normal spin
    /**
     * Stored as [column][row]. fnSpinController places row 0, the center line, at strip cell
     * midLineStartElementIndex, row 1 in the cell above and row 2 in the cell below.
     */
    private int[][] mMatchImageIndex_; // index of the images matching, line wise
    private int[] mMatchImageIndex_Nudge; // Initial Nudge array matches
    private int[] mMatchImageIndex_Nudge2; // final nudge array matches
	/**
	 * msg_usenudge must stay last in both message lists, because fnUpdateMarquee drops the last
	 * entry from the random draw when nudges are disabled.
	 */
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
	/**
	 * Promotional marquee lines, replaced by the config's marque object. fnUpdateMarquee shows one
	 * of the three, with odds set by appearpercentage.
	 */
	private String mqmessage1 = "3 DIAMONDS = JACKPOT";
	private String mqmessage2 = "3 DIAMONDS = JACKPOT";
	private String mqmessage3 = "3 DIAMONDS = JACKPOT";
	private int appearpercentage = 30;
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
	/**
	 * mNSpinCount starts one short of mNSpinCountMax. The very first fnUpdateMarquee call, made
	 * from setupGame, therefore changes the text, and after that every seventh call does.
	 */
	private int mNSpinCountMax = 7;
	private int mNSpinCount = mNSpinCountMax - 1;
	/**
	 * Symbol index order used throughout: 0 single bar, 1 cherry, 2 diamond, 3 double bar, 4
	 * seven, 5 bell, 6 triple bar, 7 super spinner, 8 cash, 9 super jackpot, 10 mini game.
	 * PROBABILITIES, PROBABILITIES_CONDITIONAL, imageDescriptions and the config keys follow the
	 * same order, so entries must be added to all of them in step.
	 */
	private int imagesArray[] = { R.drawable.bar, R.drawable.cherry,
			R.drawable.slot_diamond, R.drawable.bar2, R.drawable.seven,
			R.drawable.bell, R.drawable.bar3, R.drawable.superspinners,
			R.drawable.money, R.drawable.super_jackpot, R.drawable.mg1 };
	/**
	 * Log labels in imagesArray order, used when logging the rows and the credits check.
	 */
	private String imageDescriptions[] = { "SINGLE_BAR", "CHERRY", "DIAMOND",
			"DOUBLE_BAR", "SEVEN", "BELL", "TRIPLE_BAR", "superspinnerS",
			"CASH", "SUPERJACKPOT" ,"MINI GAME"};
	/**
	 * Number of full passes of the eleven symbols in each strip; setupGame builds 4 * 11 + 4 = 48
	 * cells.
	 */
	private int nLoopCount = 4;
	/**
	 * Time of the last config fetch, and the config's lifetime in minutes. onResume fetches again
	 * once more than nConfigFileTTL * 60 * 1000 ms have passed, which is two hours with the
	 * default of 120.
	 */
	private long lastConfigFetchTime = 0L;
	private int nConfigFileTTL = 120;
    /**
     * Current and previous accelerometer readings, used by onSensorChanged to measure how fast the
     * phone is shaken.
     */
    private float mSensorManagerX;
    private float mSensorManagerY;
    private float mSensorManagerZ;
    private float mSensorManagerLastX;
    private float mSensorManagerLastY;
    private float mSensorManagerLastZ;
    /**
     * Restored from preferences in onResume, saved in onPause and passed to the leaderboard
     * screen.
     */
    private boolean isResetByUser;
	/**
	 * Time of the last sampled sensor reading. Starting at -1 makes the first time difference very
	 * large, so the first reading yields a tiny speed and never starts a spin.
	 */
	private long mSensorManagerLastUpdate = -1L;
    /**
     * Text shown by the dialog that opens when the animated message button is tapped.
     */
    private String strNotificationMessage;
    private int nSundayBonusCounter;
    // variable to log, spin number when the super spinner will appear
    private int nSuperSpinnerCounter;
    private int nthree_in_row;
    /**
     * Payout of the line that fnCalculateCredits is scoring; reset to 0 at the start of each line.
     */
    private int pointsEarned;
    /**
     * Lifetime counters. They are saved to preferences in onPause and read back in onResume and
     * recoverData, passed to the record and leaderboard screens, and included in the backup JSON.
     */
    private int nJackpotCounter;
    private int nSuperJackpotCounter;
    private int nFivehundredSpinCounter;
    private int nFreeSpinCount; // number of free spins
    private int nFreeSpinCounter; // counter for the free spins
    /**
     * Counts X Factor bonus games started from the max bet button.
     */
    private int nbonusGameCounter;
    /**
     * While true, btn_bet_max starts the X Factor bonus game instead of setting the maximum bet,
     * and fnEnDisableAllButtons leaves that button enabled.
     */
    boolean bonusGameActive;
    /**
     * Spin number within the session at which the daily bonus game is offered, drawn as 5 +
     * nextInt(5), so 5 to 9.
     */
    int bonusTriggerValue;
    /**
     * Day of month used to allow the bonus game once per day. stopanimateButton stores it as
     * mDailyBonusGame, and the offer is skipped while the stored value equals today.
     */
    int nbonusTriggerDate;
    boolean whtsnewVisible;
    /**
     * Timing for the Halloween spider: t1 is when the drop started and t2 when the layer was
     * touched.
     */
    Calendar cal1;
    Calendar cal2;
    long t1, t2;
    /**
     * Start of the current play period in milliseconds. The seconds since then are added to the
     * stored play time on pause and before the leaderboard and settings screens open.
     */
    long oldertimeStamp;
    TextView spinCountDisplay;
    Dialog whtsnewDialog;
    /**
     * Day of the year at resume. checksforDaily compares it with the stored xtrasDailyGame day to
     * find how many days have passed.
     */
    private int nbonusTriggerDayNumber;
    int MiniGAMEnumber;
	private int npokerGameCounter=0;
    /**
     * Hand weights for video poker, in the order of the config keys from No Combination to Jacks
     * or Better; passed to the poker screen as an extra.
     */
    private int pokerProbabilities[] = {15, 1, 3, 7, 10, 9, 20, 30, 42, 63};
    /**
     * Free plays of each mini game for free installs, counted by startMiniGame in the
     * pokertrialsCounter and horsetrialsCounter preferences. The unlock flags come from the
     * config: the plain ones apply only while the config sets them, and the permenant ones are
     * copied into preferences, where they then stay true.
     */
    int pokertrials = 5;
    int horsetrials = 5;
    boolean unlockpoker = false;
    boolean unlockhorse = false;
    boolean unlockpokerpermenant = false;
    boolean unlockhorsepermenant = false;
	private int nhorseGameCounter=0;// horse game trigger info
    /**
     * Set from the config. When false, no nudge is ever offered and the nudge hint is left out of
     * the marquee messages.
     */
    private boolean isNudgeAllowed = false;
    private boolean isfbShareFriendsON = true;
    /**
     * Dollars added to the super jackpot pool each time the one-minute countdown ends. setupApp
     * sets 30 for paid installs, but rnblAds runs later, so a SuperJackpotValue key in the config
     * replaces either default.
     */
    private int SuperJackpotValue = 25;
    /**
     * Copy of the super jackpot pool under its own preference key, used by the backup file and
     * when onResume restores the pool.
     */
    int forSavingSuperJackpotValue;
    /**
     * Created in onCreate. It draws the bonus trigger spin, the mini game sound, the free-spin
     * symbols and the ribbon choice.
     */
    Random random;
    /**
     * Whether the one-time beacon request has been sent. It is saved to preferences so setupApp
     * skips the request on later launches.
     */
    private boolean isBeaconSuccess;
	protected boolean isHangingSpiderKilled = false;
    private Button imgHangingSpider;
	/**
	 * Duration in milliseconds of the spider's descent; the touch hit test assumes the same 4500
	 * ms.
	 */
	int walkingTimer = 4500;
    /**
     * Cleared when a mini game returns; while it is true, a shake does not start a spin.
     */
    private boolean willStartMiniGame;
    private Runnable setupBeacon, runnableGetConfig;
    /**
     * Handler on the UI thread that runs the credit-transfer steps posted by onActivityResult and
     * onResume.
     */
    private final Handler mHandlerTC;
	/**
	 * isMiniGameOn comes from the config. videoPokerMinutes is the poker session length passed to
	 * the poker screen: 10 for paid installs unless the config says otherwise.
	 */
	private boolean isMiniGameOn = false;
	private int videoPokerMinutes = 5;
    private Runnable rnblAds; //Runnable to invoke Ads
	final int HORSEGAME = 0;
	final int POKERGAME = 1;
    boolean isradiumoneribbon;

	/**
	 * Reel stop times. SpinAnimationListener tells the reels apart only by animation duration, so
	 * the three values must stay different; the third is the one that ends the spin.
	 */
	private long animation1Time = 3000L;
	private long animation2Time = 3700L;
	private long animation3Time = 4600L;
	/**
	 * Nudge durations. fnCheckSpinState replaces them with random, non-decreasing values before
	 * offering a nudge.
	 */
	private long animation1TimeNudge = 1000L;
	private long animation2TimeNudge = 1000L;
	private long animation3TimeNudge = 1000L;
	/**
	 * Delay before the buttons come back after a spin. fnResetDashBoard resets it to the 10 ms
	 * base, and special wins in fnCalculateCredits raise it to 3000 or 3200 ms so play waits for
	 * their animations. A raised value also delays the pay-line redraw by the same time.
	 */
	private long animationDurationBase = 10L;
	private long animationDuration = animationDurationBase;
	private int flashDelayBase = 10;
	private int flashDelaySteps = 500;
	/**
	 * Which of the five pay lines paid this spin. fnCalculateCredits sets it and fnResetDashBoard
	 * clears it; it times the flashes and decides which lines are darkened after the spin.
	 */
	private boolean[] willFlashLine = new boolean[5];
    // SharedPreferences for the Xtras
    SharedPreferences sharedPrefs_Xtras;
    /**
     * The PlayGame preferences file. It is shared with the mini games for minicredits and
     * minibonus, and it holds the Xtras counters, week dots, the total spin count and the config's
     * bonus settings.
     */
    SharedPreferences.Editor sharedPrefsEditor_Xtras;
	private SlotDBManager mSlotDBManager = null;
	/**
	 * Milliseconds left in the current super jackpot minute, and whether onPause stopped the
	 * countdown. onResume restarts from the remaining time only when it was paused mid-minute.
	 */
	protected long nTimerProgressiveJackpot = 0L;
    private CountDownTimer cdtProgressiveJackpot;
	private boolean nTimerProgressiveJackpotDidPause = false;
    /**
     * Layout that holds the banner for free installs. It stays null for paid installs, which is
     * why the ad calls check for null.
     */
    protected LinearLayout mLlAds;
    AnimationView animview;
	/**
	 * Which Xtras layer the handler's message 1 should remove; it is set alongside each delayed
	 * removal.
	 */
	int whichawardremove = 0;
	/**
	 * One listener for all three reel animations; it identifies each reel by the animation's
	 * duration.
	 */
	SpinAnimationListener MyAnimationListener = new SpinAnimationListener();
    /**
     * Start and end of the spider's drop path in pixels, reused by the touch hit test.
     */
    int x1, y1, x2, y2, xDelta_hangingspider, yDelta_hangingspider;
    /**
     * Set after winnings, refunds and transfers change the scores.
     */
    private boolean shouldUploadFirst;

    /**
     * Nudge shift per reel, 0 to 2 cells. fnSpinController uses it both to move the strips and to
     * shift mMatchImageIndex_.
     */
    int[] pos;
    int tempSpinCount;

    /**
     * Both transfer runnables are created once in the constructor and posted many times; they read
     * and update credits_temp.
     */
    private final Runnable mUpdateUITimerTaskTrasnferCredits;
	/**
	 * Running total shown during a mini game credit transfer; it starts at the old credits and
	 * changes by one step per run.
	 */
	int credits_temp = 0;
	int creditsfromminigame_temp = 0;

    private final Runnable mUpdateUITimerTaskTrasnferCredits2;

	/**
	 * Number of steps the mini game credit transfer is split into; at 200 ms apart, the count-up
	 * lasts about 3.8 seconds.
	 */
	int trasnferCreditsIteratorMax = 20;

	/**
	 * Only builds handlers and runnables. Views are not touched until onCreate, and the runnables
	 * read fields that are set later, such as mAudioPlayGame and sharedPrefsEditor_Xtras.
	 */
	public PlayGame() {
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
				// Each step adds creditsFromMiniGame / 20 with integer division. A win of 1000
				// adds 50 per step and a loss of 600 subtracts 30; any remainder of the division
				// never shows in the running total.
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
				// Ends the transfer: the buttons come back, shakes are accepted again, and the
				// labels show the saved credits and net worth.
				PlayGame.this.fnEnDisableAllButtons(true);
				PlayGame.this.isTransferringCreditsFromMiniGame = false;
				((TextView) PlayGame.this.findViewById(R.id.tv_credits)).setText("" + PlayGame.this.credits);
				((TextView) PlayGame.this.findViewById(R.id.tv_networth))
						.setText(String.valueOf((int) Utils.calculateNetworth(PlayGame.this)));
			}
		};

		mHandlerTC = new Handler();

		// Applies the fetched config on the UI thread. Many values land in statics of other
		// classes (SlotConstants, SuperSpinner, HorseRunnerSelection), so the config affects those
		// screens as well. After the keys, it sets up ads, may open the other-apps screen and
		// writes the Xtras amounts to preferences.
		rnblAds = new Runnable() {
			@Override
			public void run() {
				try {
					// A malformed config throws here and skips every key, keeping all defaults;
					// the ad setup and preference writes below still run.
					JSONObject jsnConfigFile = new JSONObject(PlayGame.configFile);

					// each key is optional; a missing key keeps its default
					try {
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
						// nLoopCount stays 4 whatever the config holds, since setupGame has
						// already sized the strips with it.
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
						// Net worth thresholds per skin, in skin index order 0 to 4;
						// fnCheckSpinState uses entries 1, 2 and 3 to announce unlocks. A missing
						// Halloween value becomes 0.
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
						if (!PlayGame.this.valdedex_masters) {
							PlayGame.this.valdedex_UI = false;
						}
						Utils.saveBooleantoPref(PlayGame.this, "valdedex_UI", PlayGame.this.valdedex_UI);
						Utils.saveBooleantoPref(PlayGame.this, "valdedex_masters", PlayGame.this.valdedex_masters);
						if (PlayGame.this.valdedex_masters && Utils.isOverDonut()) {
							PlayGame.this.startService(new Intent(PlayGame.this.getApplicationContext(),
									PollingService.class));
						}
					} catch (Exception e) {}

					// Keys are read one after another inside one try. If one is missing, that
					// entry and every later one keep their old values, while the earlier ones have
					// already been replaced. The same holds for the other grouped blocks below.
					try {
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
						// userWinOveride and userWinProb are stored before the sum check, and they
						// stay even when the positions fall back to the base weights. Positions
						// 30, 30, 20, 20 are accepted; 30, 30, 30, 20 total 110 and are replaced.
						PlayGame.userWinOveride = jsnConfigFile.getJSONObject("userHorseWinningProbability")
								.getBoolean("userWinOveride");
						PlayGame.userWinProb = jsnConfigFile.getJSONObject("userHorseWinningProbability")
								.getInt("userWinProb");
						PlayGame.this.UserHorseProbabilities[0] = jsnConfigFile.getJSONObject("userHorseWinningProbability")
								.getInt("firstposition");
						PlayGame.this.UserHorseProbabilities[1] = jsnConfigFile.getJSONObject("userHorseWinningProbability")
								.getInt("secondposition");
						PlayGame.this.UserHorseProbabilities[2] = jsnConfigFile.getJSONObject("userHorseWinningProbability")
								.getInt("thirdposition");
						PlayGame.this.UserHorseProbabilities[3] = jsnConfigFile.getJSONObject("userHorseWinningProbability")
								.getInt("forthposition");
						int tempsum = 0;
						for (int i = 0; i <= PlayGame.this.UserHorseProbabilities.length - 1; i++) {
							tempsum += PlayGame.this.UserHorseProbabilities[i];
						}
						if (tempsum != 100) {
							PlayGame.this.UserHorseProbabilities = PlayGame.this.BASE_UserHorseProbabilities;
						}
					} catch (Exception e) {
						PlayGame.this.UserHorseProbabilities = PlayGame.this.BASE_UserHorseProbabilities;
					}

					// Get Xtras settings; they are also written to the Xtras preferences at the
					// end of this runnable.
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

					// Display strings for the horses, stored in the horse screen's static array.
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

				// Paid installs show no banner. adBannerView becomes an empty View, and the
				// other-apps address gets the paid app id, version, platform and device UUID as
				// query parameters.
				if (Utils.getisPro(PlayGame.this)) {
					AdLibrary.getOtherApps(PlayGame.this.mContextGeneric, SlotConstants.adLibDefaultParams,
							PlayGame.configFile);
					PlayGame.adBannerView = new View(PlayGame.this);
					String s = SlotConstants.OTHERAPP_URL;
					AdLibrary.otherAppsURL = SlotConstants.OTHERAPP_URL = new StringBuilder(String.valueOf(s))
							.append("?appid=").append(SlotConstants.APPID_PAID).append("&version=")
							.append(Utils.getisVersionLabel(PlayGame.this)).append("&platform=").append("android")
							.append("&uuid=").append(Utils.getUUID_key(PlayGame.this)).toString();
				} else {
					// Free installs fetch the banner from the ad library and add it to ad_layout,
					// if that layout exists.
					PlayGame.this.mLlAds = (LinearLayout) PlayGame.this.findViewById(R.id.ad_layout);
					if (PlayGame.this.mLlAds != null) {
						AdLibrary.getOtherApps(PlayGame.this.mContextGeneric, SlotConstants.adLibDefaultParams,
								PlayGame.configFile);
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
							// otherAppsFreqLast counts stops between other-apps screens. onResume
							// loads -999 when nothing was stored, and that becomes -otherAppsFreq
							// here; onStop adds one each time and wraps to 0 above otherAppsFreq.
							// With a frequency of 3 the value runs -3, -2, -1, 0, 1, 2, 3, and the
							// screen opens on a config run where it equals 3. Negative values
							// never open it, while otherAppsFreqOn opens it on any run with a
							// value of 0 or more.
							if (SlotConstants.otherAppsFreqLast < 0) {
								if (SlotConstants.otherAppsFreqLast == -999) {
									SlotConstants.otherAppsFreqLast = -AdLibrary.otherAppsFreq;
								}
							} else if (AdLibrary.otherAppsFreqOn
									|| AdLibrary.otherAppsFreq == SlotConstants.otherAppsFreqLast) {
								// The Timer runs off the UI thread, so after 500 ms it posts to a
								// Handler created here on the UI thread, which starts the
								// activity.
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

				// Runs whether or not the config parsed, so it saves the current Xtras amounts
				// even when they are the defaults.
				PlayGame.this.sharedPrefsEditor_Xtras.putInt("xtrasWeekBonusAmount", PlayGame.this.xtrasWeekBonusAmount);
				PlayGame.this.sharedPrefsEditor_Xtras.putInt("threedaysbonusamount", PlayGame.this.threedaysbonusamount);
				PlayGame.this.sharedPrefsEditor_Xtras.putInt("spinCountBonusAmount", PlayGame.this.spinCountBonusAmount);
				PlayGame.this.sharedPrefsEditor_Xtras.putInt("spinCountBonus", PlayGame.this.spinCountBonus);
				PlayGame.this.sharedPrefsEditor_Xtras.putInt("xtrasMinutes", PlayGame.this.xtrasMinutes);
				PlayGame.this.sharedPrefsEditor_Xtras.commit();
			}
		};
	}
	




	/**
	 * The item ids are the constants declared below, starting at HELP, and items appear in the
	 * order they are added. The Heyzap item needs a release above Cupcake.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The free-credits item shows only above Donut, for non-Pro users, and when valdedex_UI
		// is set.
		if(Utils.isOverDonut() && (!Utils.getisPro(this)) && valdedex_UI)
		{
		menu.add(0, GET_FREE_CREDITS, Menu.NONE,getResources().getString(R.string.ic_valdedex)).setIcon(R.drawable.ic_credits);
		}
		menu.add(0, SHOP,Menu.NONE,getResources().getString(R.string.ic_shop)).setIcon(R.drawable.ic_shop);
		menu.add(0, GLOBAL_LEADERBOARD,Menu.NONE,getResources().getString(R.string.ic_leaderboard)).setIcon(R.drawable.ic_leaderboard);
		menu.add(0, ACHIEVEMENTS, Menu.NONE, getResources().getString(R.string.ic_achievements)).setIcon(android.R.drawable.ic_menu_add);

		if(Utils.isOverCupcake())
			menu.add(0, HEYZAP,Menu.NONE,getResources().getString(R.string.ic_heyzap)).setIcon(R.drawable.heyzap);

		menu.add(0, HELP,Menu.NONE,getResources().getString(R.string.ic_help)).setIcon(R.drawable.ic_help);
		menu.add(0, SETTINGS,Menu.NONE, getResources().getString(R.string.ic_settings)).setIcon(R.drawable.ic_settings);
		menu.add(0, LOCAL_LEADERBOARD,Menu.NONE,getResources().getString(R.string.ic_your_record)).setIcon(R.drawable.ic_your_record);
		menu.add(0, FACEBOOK, Menu.NONE, getResources().getString(R.string.ic_facebook)).setIcon(R.drawable.facebook);

		menu.add(0, MORE_APPS,Menu.NONE,getResources().getString(R.string.ic_moreapps)).setIcon(android.R.drawable.ic_menu_add);
		
		
		return true;	
	}
	
	void removeLineCanvas(){
		
		
		((LinearLayout)findViewById(R.id.ll_paylines)).removeAllViews();
		findViewById(R.id.ll_paylines).setVisibility(View.GONE);
	
	}
	
	/**
	 * Adds a new AnimationView to ll_paylines on each call. setupGame calls it once with 0 lines,
	 * and fnUpdatePayLines sets the count afterwards.
	 */
	void addLineCanvas(int linenumbers)
	{
		
	
		animview = new AnimationView(this);
		
		((LinearLayout)findViewById(R.id.ll_paylines)).addView(animview);
		findViewById(R.id.ll_paylines).setVisibility(View.VISIBLE);
		
		animview.setLines(linenumbers);
	
	
		animview.setAllLinesLight();
	}

	
	/**
	 * Menu item ids. Ids 0 to 5 also index MenuItemString for analytics, so SETTINGS,
	 * GLOBAL_LEADERBOARD, LOCAL_LEADERBOARD, SHOP, HELP and HEYZAP must match its labels in that
	 * order.
	 */
	public static final int HELP = 4 ;
	public static final int SETTINGS = 0;
	private static final int LOCAL_LEADERBOARD = 2;
	private static final int FACEBOOK = 6;
	private static final int GLOBAL_LEADERBOARD = 1 ;
	private static final int HEYZAP = 5;
	private static final int MORE_APPS = 7;
	private static final int SHOP = 3 ;
	private static final int ACHIEVEMENTS=8;
	public static final int GET_FREE_CREDITS = 9 ;
	
	

	/**
	 * Menu choices are swallowed while the reels spin or the mini game prompt is open; returning
	 * true marks them as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		if (isSpinning){ 
			return true;
		}
		
		if(alert_dialog_minigame.getVisibility() == View.VISIBLE)
			return true;
		
		if(item.getItemId() < MenuItemString.length)
		{
			FlurryAgent.onEvent(MenuItemString[item.getItemId()], null);			
		}
		
		
		
		switch (item.getItemId()) {
		
		case HELP:
			fnHelpScreen();
			return true;
			
		case SETTINGS:			
			fnSettingsScreen();
			return true;
			
		case LOCAL_LEADERBOARD:
	        fnYourRecordScreen();
			return true;
			
		case GLOBAL_LEADERBOARD:
			fnLeaderboardScreen();
					
			return true;
						
		case SHOP:
			fnShopScreen("shop");

					
			return true;
			
		case FACEBOOK:
			
			fnFBClicked();


			return true;
			
		case MORE_APPS:
			
			fnMoreAPPSClicked();
			
			return true;
			
		case HEYZAP:
					
			fnHeyzapClicked();
			
			return true;
			
		case ACHIEVEMENTS:
			
			fnAchievementsClicked();
			
			return true;
			
		case GET_FREE_CREDITS:
			
			 parameterisedFlurry("Menu", "Get Free Credits", "Home");
			 fnValdeDexClicked();
			
			return true;
				
		}
		return false;
	}


	/**
	 * Opens the shop on the shop or cash-out tab, with request code 2. The banner is detached and
	 * ads paused first; onActivityResult reattaches the banner for free installs.
	 */
	private void fnShopScreen(String string) {

		
		try {

			if (mLlAds != null) {
				AdLibrary.onPause();
				mLlAds.removeView(adBannerView);
			}
		} catch (Exception e) {
		}

		
		Intent shop = new Intent(this, Shop.class);
		
		shop.putExtra("username", "");
		shop.putExtra("credits", credits);		
		shop.putExtra("tabtype",string);
		
		startActivityForResult(shop, 2);
		
		
	}

	/**
	 * Opens the record screen with request code 3, passing the period scores and all lifetime
	 * counters as extras.
	 */
	private void fnYourRecordScreen() {
		
		try {

			if (mLlAds != null) {
				AdLibrary.onPause();
				mLlAds.removeView(adBannerView);
			}
		} catch (Exception e) {
		}

		
		Intent your_record = new Intent(this, YourRecord.class);
		your_record.putExtra("nDailyScore", Utils.getDailyScore(this));
		your_record.putExtra("nWeeklyScore", Utils.getWeeklyScore(this));
		your_record.putExtra("nMonthlyScore", Utils.getMonthlyScore(this));
		your_record.putExtra("nMonth", nMonth);
		your_record.putExtra("credits", credits);
		
		
		your_record.putExtra("superspinner", nSuperSpinnerCounter);
		your_record.putExtra("freespin", nFreeSpinCounter);
		your_record.putExtra("jackpot", nJackpotCounter);
		your_record.putExtra("nSundayBonusCounter", nSundayBonusCounter);
		
		your_record.putExtra("nthree_in_row", nthree_in_row);
		your_record.putExtra("nFivehundredSpinCounter", nFivehundredSpinCounter);
		your_record.putExtra("nSuperJackpotCounter", nSuperJackpotCounter);
		
		your_record.putExtra("nhorseGameCounter", nhorseGameCounter);
		your_record.putExtra("npokerGameCounter", npokerGameCounter);
		your_record.putExtra("nbonusGameCounter", nbonusGameCounter);
		

		
		startActivityForResult(your_record, 3);
	}

	/**
	 * Opens the leaderboard with request code 1. First it clears the pulsing scores button started
	 * in fnCheckSpinState, adds the seconds played since oldertimeStamp and runs checksforDaily,
	 * so the day's play time is current.
	 */
	private void fnLeaderboardScreen() {
		

		try {

			if (mLlAds != null) {
				AdLibrary.onPause();
				mLlAds.removeView(adBannerView);
			}
		} catch (Exception e) {
		}
		

		findViewById(R.id.btn_scores).clearAnimation();
		

		Intent leaderboard = new Intent(this, LeaderBoardPopUp.class);
		leaderboard.putExtra("isfbShareFriendsON", isfbShareFriendsON);
		leaderboard.putExtra("username", "");
		leaderboard.putExtra("credits", credits);
		leaderboard.putExtra("cash", Utils.getCashValueFromPref(this));
		leaderboard.putExtra("nDailyScore", Utils.getDailyScore(this));
		leaderboard.putExtra("nWeeklyScore", Utils.getWeeklyScore(this));
		leaderboard.putExtra("nMonthlyScore", Utils.getMonthlyScore(this));
		leaderboard.putExtra("isResetByUser", isResetByUser);
		leaderboard.putExtra("nMonth", nMonth);
		leaderboard.putExtra("superspinner", nSuperSpinnerCounter);
		leaderboard.putExtra("freespin", nFreeSpinCounter);
		leaderboard.putExtra("jackpot", nJackpotCounter);
		
		Utils.saveTimePlayed(this, Utils.getTimePlayed(this) + (System.currentTimeMillis() - oldertimeStamp) / 1000);
		checksforDaily();
				
		startActivityForResult(leaderboard, 1);
	}

	/**
	 * Help returns no result, so the banner stays attached.
	 */
	private void fnHelpScreen() {
		
		Intent help = new Intent(this, Help.class);
		startActivity(help);
	}

	/**
	 * Opens settings with request code 0; onActivityResult restarts the activity if a different
	 * skin comes back. As with the leaderboard, play time and the daily checks are updated first.
	 */
	private void fnSettingsScreen() {
		

		// register Flurry for settings
		
		FlurryAgent.onEvent("Settings Clicked", null);
		Intent settings = new Intent(this, Settings.class);

		settings.putExtra("skinSelected", mNSkinSelected);
		settings.putExtra("isMessage_SKIN_TEAL", isMessage_SKIN_TEAL);
		settings.putExtra("isMessage_SKIN_VEGAS", isMessage_SKIN_VEGAS);
		settings.putExtra("isMessage_SKIN_X_MAS", isMessage_SKIN_X_MAS);
		settings.putExtra("isMessage_SKIN_HALLOWEEN", isMessage_SKIN_HALLOWEEN);
		
		
		settings.putExtra("isfbShareFriendsON", isfbShareFriendsON);
		settings.putExtra("sounds_theme", sounds_theme);
		
		try {

			if (mLlAds != null) {
				AdLibrary.onPause();
				mLlAds.removeView(adBannerView);
			}
		} catch (Exception e) {
		}
		
		Utils.saveTimePlayed(this, Utils.getTimePlayed(this) + (System.currentTimeMillis() - oldertimeStamp) / 1000);
		checksforDaily();
		startActivityForResult(settings, 0);
		
	}
	


	/**
	 * True only when there is an active network that is both available and connected; false when
	 * the system reports no active network.
	 */
	public static boolean isNetworkAvailable(Context cx) {
		boolean value = false;
		ConnectivityManager conMan = (ConnectivityManager) cx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nt = conMan.getActiveNetworkInfo();
		if (nt != null) {
			if (nt.isAvailable())
				if (nt.isConnected())
					value = true;
		}

		return value;
	}

	/**
	 * Builds the game screen after setContentView. It finds views and wires clicks, sets fonts,
	 * initializes the symbol matrices, and builds three tall reel strips inside fixed windows,
	 * parked at their end position. It must run before fnSetupConfig, whose runnable looks up
	 * ad_layout, and before any spin, since fnSpinController writes into the strip cells created
	 * here.
	 */
	private void setupGame() {

		FontSetter.setFont(PlayGame.this,(TextView)findViewById(R.id.tv_superjackpot), "fonts/HNrumine.ttf"); 
		alert_dialog_minigame = (LinearLayout) findViewById(R.id.alert_dialog_minigame);
		// Highlight ids follow the pattern highlight_<row><column>.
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
		// With mNSpinCount starting at 6, this first call reaches the limit of 7 and shows message
		// 0 of the selected list.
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
			findViewById(R.id.btn_menu).setVisibility(View.GONE);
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
			findViewById(R.id.btn_scores).setVisibility(View.GONE);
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


		// Starting values before the first spin. fnResetDashBoard reads the center row to choose a
		// sound to stop before fnSpinController fills the matrix, and a nudge reads the two nudge
		// arrays.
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

		mMatchImageIndex_Nudge = new int[3];

		mMatchImageIndex_Nudge[0] = 9;
		mMatchImageIndex_Nudge[1] = 9;
		mMatchImageIndex_Nudge[2] = 9;

		mMatchImageIndex_Nudge2 = new int[3];

		mMatchImageIndex_Nudge2[0] = 9;
		mMatchImageIndex_Nudge2[1] = 9;
		mMatchImageIndex_Nudge2[2] = 9;

		// No nudge shift until fnSpinController draws one.
		pos = new int[3];
		pos[0] = 0;
		pos[1] = 0;
		pos[2] = 0;

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		screenHeight = display.getHeight();
		screenWidth = display.getWidth();

		// Takes the column height from its layout parameters. One cell is 50/230 of it, so a 230
		// px column gives 50 px cells, or 56 px on screens at least 569 px tall.
		int outerpanelHeight = findViewById(R.id.ll_scroll_column_1)
				.getLayoutParams().height;
		if (screenHeight >= 569) {
			findViewById(R.id.ll_spin_buttons_top).setVisibility(View.VISIBLE);
		}
		imgHeight = (50 * outerpanelHeight) / 230;
		if (screenHeight >= 569)
			imgHeight += 6;

		// 4 * 11 + 4 = 48 cells, so with 50 px cells the inner strip is 2400 px tall.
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
			// Cell i starts with symbol (i + 10) % 11, so cell 0 is the mini game, cell 1 the
			// single bar, and the pattern repeats every 11 cells. All three strips start alike,
			// and fnSpinController overwrites cells 2 to 7 on each spin.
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

		// Vertical correction for known screen heights; other heights scale 19 px per 800, so a
		// 320 px screen gets 7.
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
		
		// midLineEndElementIndex is 48 - 3 = 45. midLineStartElementIndex 5 is the cell
		// fnSpinController fills with the center row, with rows 1 and 2 in cells 4 and 6.
		midLineEndElementIndex = loopCount - 3;
		midLineStartElementIndex = 5;

		// Position of last centre element.
		midLineEndElementPosition = -innerpanelHeight + outerpanelHeight
				+ offset;

		// Position of first centre element.
		midLineStartElementPosition = -(innerpanelHeight
				- outerpanelHeight - ((nLoopCount - 1) * imgHeight * imagesArray.length)
				- (imgHeight * (midLineStartElementIndex + 2))) + offset;

		// The end position is -innerpanelHeight + outerpanelHeight + offset, the bottom of the
		// strip: -2400 + 230 = -2170 with 50 px cells and no offset. The start position works out
		// to -(2400 - 230 - 1650 - 350) + offset = -170, near the top, with cells 4 to 6 in the
		// window. This zero-length animation with fill-after parks each strip at the end position;
		// TranslateAnimation moves only the drawing, so every spin sets positions again with new
		// animations.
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

		// Screen-specific layout adjustments, converted from dp.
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

		// The same adjustment for 683 and 1024 px screens on Gingerbread.
		if ((screenHeight == 683 && Utils.isGingerbread())
			||
			(screenHeight == 1024 && Utils.isGingerbread())
			) {
			// Replace heights
			mLLScrollColumn1.getLayoutParams().height = convertDensityPixel(190);
			mLLScrollColumn2.getLayoutParams().height = convertDensityPixel(190);
			mLLScrollColumn3.getLayoutParams().height = convertDensityPixel(190);
			
			
		}
		
		addLineCanvas(0);

	}

	 /**
	  * Converts dp to pixels, truncating: 260 dp at density 1.5 gives 390 px.
	  */
	 public int convertDensityPixel(int dip) 
	 {
		 int pixel = (int) (dip * getResources().getDisplayMetrics().density);
	          return pixel;
	    }
	 
	 
	 /**
		 * Returns NEW Gallery child view
		 */
		public View getNewChildView(int nResId,int imgHeight)
		{
			
			// Each cell is a fixed-height RelativeLayout whose first child is the ImageView.
			// fnSpinController reaches the image as getChildAt(0) of the cell and sets its
			// background, so this structure must not change.
			RelativeLayout rl = new RelativeLayout(this);
			rl.setLayoutParams(new Gallery.LayoutParams(
		            Gallery.LayoutParams.FILL_PARENT, imgHeight));
			
			ImageView img = new ImageView(this);
			img.setLayoutParams(new Gallery.LayoutParams(
		            Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
			img.setBackgroundResource(nResId);

			
			rl.addView(img);
			
			return rl;
		}
		
	 
	/**
	 * Helper function to setup the mini game alert
	 */
	private void fnSetupMiniGamePlayAlert()
	{

		// Inflates the prompt fresh each time after removing any old content; fnQuitMiniGamMode
		// removes it again.
		LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Prepare the layout for the alert
		alert_dialog_minigame.removeAllViews();
    			alert_dialog_minigame.addView(factory.inflate(R.layout.new_alert_dialog_minigame, null));
    			
				alert_dialog_minigame.setVisibility(View.VISIBLE);
    			
    			FontSetter.setFont(this, (TextView)findViewById(R.id.txt_1newupgrade),"fonts/BIGTOP__.TTF");
    			FontSetter.setFont(this, (TextView)findViewById(R.id.txt_2newupgrade),"fonts/BIGTOP__.TTF");
    			FontSetter.setFont(this, (TextView)findViewById(R.id.txt_3newupgrade),"fonts/BIGTOP__.TTF");
    			FontSetter.setFont(this, (TextView)findViewById(R.id.txt_6newupgrade),"fonts/BIGTOP__.TTF");
    			FontSetter.setFont(this, (TextView)findViewById(R.id.btn_newupgrade),"fonts/BIGTOP__.TTF");
    			FontSetter.setFont(this, (TextView)findViewById(R.id.horsetrial_remaining),"fonts/BIGTOP__.TTF");
    			FontSetter.setFont(this, (TextView)findViewById(R.id.pokertrial_remaining),"fonts/BIGTOP__.TTF");
    			
    			findViewById(R.id.btn_minigamehorsegame).setOnClickListener(this);
    			findViewById(R.id.btn_minigamepoker).setOnClickListener(this);
    			findViewById(R.id.btn_newupgrade).setOnClickListener(this);
    			
    			// Paid installs see no locks, no trial counts and no upgrade button.
    			if(Utils.getisPro(this)){
    				findViewById(R.id.btn_newupgrade).setVisibility(View.GONE);
    				findViewById(R.id.txt_2newupgrade).setVisibility(View.GONE);
    				findViewById(R.id.txt_3newupgrade).setVisibility(View.GONE);
    				findViewById(R.id.horsegamelock).setVisibility(View.GONE);
    				findViewById(R.id.pokerlock).setVisibility(View.GONE);
    				findViewById(R.id.icon_paid_in_miniupgrade).setVisibility(View.GONE);
    				findViewById(R.id.horsetrial_remaining).setVisibility(View.GONE);
    				findViewById(R.id.pokertrial_remaining).setVisibility(View.GONE);
    				((TextView)findViewById(R.id.txt_6newupgrade)).setText("Tap icon to play");
    				((TextView)findViewById(R.id.txt_6newupgrade)).setTextColor(Color.parseColor("#FFCC00"));
    			}
    			
    			// Plays one of two sounds, chosen with equal chance.
    			if (random.nextInt(2) == 1)
    			{
    				mAudioPlayGame.playSound(this, R.raw.start_winning, false);
    			}
    			else
    			{
    				mAudioPlayGame.playSound(this, R.raw.small_win, false);
    			}
    			
    			// game unlock logic
    			if(!Utils.getisPro(this))
    			{
    				findViewById(R.id.horsegamelock).setVisibility(View.GONE);
    				findViewById(R.id.pokerlock).setVisibility(View.GONE);
    				findViewById(R.id.txt_2newupgrade).setVisibility(View.VISIBLE);
    				
    				// A game whose trial counter has reached its limit shows a lock and no
    				// remaining count.
    				if(Utils.getIntfromPref(this, "pokertrialsCounter")==pokertrials){findViewById(R.id.pokerlock).setVisibility(View.VISIBLE);  
    				((TextView)findViewById(R.id.pokertrial_remaining)).setText("");}
    				if(Utils.getIntfromPref(this, "horsetrialsCounter")==horsetrials){findViewById(R.id.horsegamelock).setVisibility(View.VISIBLE);
    				((TextView)findViewById(R.id.horsetrial_remaining)).setText("");}
    				
    				// Copies the config's permanent unlock into preferences only while the stored
    				// flag is false. Once stored as true it stays true, even if the config later
    				// drops it.
    				if(!Utils.getBooleanfromPref(this, "unlockpokerpermenant"))Utils.saveBooleantoPref(this, "unlockpokerpermenant", unlockpokerpermenant);
    				if(!Utils.getBooleanfromPref(this, "unlockhorsepermenant"))Utils.saveBooleantoPref(this, "unlockhorsepermenant", unlockhorsepermenant);
    				
    				// With poker unlocked, the summary shows the horse trials left, such as 3/5
    				// after two plays, in red once none remain. The horse branch below mirrors
    				// this for poker.
    				if(unlockpoker||Utils.getBooleanfromPref(this, "unlockpokerpermenant")){
    					((TextView)findViewById(R.id.txt_2newupgrade)).setText((horsetrials - Utils.getIntfromPref(this, "horsetrialsCounter"))+"/"+horsetrials);
    					findViewById(R.id.pokerlock).setVisibility(View.GONE);
    					if(Utils.getIntfromPref(this, "horsetrialsCounter")==horsetrials){((TextView)findViewById(R.id.txt_2newupgrade)).setTextColor(Color.RED);}
        				else{((TextView)findViewById(R.id.txt_2newupgrade)).setTextColor(Color.YELLOW);}
    					((TextView)findViewById(R.id.horsetrial_remaining)).setText(""+(horsetrials-Utils.getIntfromPref(this, "horsetrialsCounter")));
    					// Hides the summary when both games are unlocked, through any mix of
    					// today's config flags and the permanent flags.
    					if((unlockpoker&&unlockhorse)||(unlockpoker&&Utils.getBooleanfromPref(this, "unlockhorsepermenant"))||(unlockhorse&&Utils.getBooleanfromPref(this, "unlockpokerpermenant"))||(Utils.getBooleanfromPref(this, "unlockpokerpermenant")&&Utils.getBooleanfromPref(this, "unlockhorsepermenant")))
    					findViewById(R.id.txt_2newupgrade).setVisibility(View.INVISIBLE);
    					}
    				if(unlockhorse||Utils.getBooleanfromPref(this, "unlockhorsepermenant")){
    					((TextView)findViewById(R.id.txt_2newupgrade)).setText((pokertrials - Utils.getIntfromPref(this, "pokertrialsCounter"))+"/"+pokertrials);
    					findViewById(R.id.horsegamelock).setVisibility(View.GONE);
    					if(Utils.getIntfromPref(this, "pokertrialsCounter")==pokertrials){((TextView)findViewById(R.id.txt_2newupgrade)).setTextColor(Color.RED);}
        				else{((TextView)findViewById(R.id.txt_2newupgrade)).setTextColor(Color.YELLOW);}
    					((TextView)findViewById(R.id.pokertrial_remaining)).setText(""+(pokertrials-Utils.getIntfromPref(this, "pokertrialsCounter")));
    					}
    				if(unlockpoker)((TextView)findViewById(R.id.pokertrial_remaining)).setText("");
    				if(unlockpoker){findViewById(R.id.pokertrial_remaining).setBackgroundResource(R.drawable.fretoday);}
    				if(unlockhorse)((TextView)findViewById(R.id.horsetrial_remaining)).setText("");
    				if(unlockhorse){findViewById(R.id.horsetrial_remaining).setBackgroundResource(R.drawable.fretoday);}
    				// With neither game unlocked, the summary combines both games: with 5 trials
    				// each, after 1 poker and 2 horse plays it reads 7/10.
    				if(!(unlockpoker||Utils.getBooleanfromPref(this, "unlockpokerpermenant")||unlockhorse||Utils.getBooleanfromPref(this, "unlockhorsepermenant"))){
    				((TextView)findViewById(R.id.txt_2newupgrade)).setText((pokertrials - Utils.getIntfromPref(this, "pokertrialsCounter")+(horsetrials - Utils.getIntfromPref(this, "horsetrialsCounter")))+"/"+(pokertrials+horsetrials));
    			    if((Utils.getIntfromPref(this, "pokertrialsCounter")+Utils.getIntfromPref(this, "horsetrialsCounter"))==(pokertrials+horsetrials)){((TextView)findViewById(R.id.txt_2newupgrade)).setTextColor(Color.RED);}
    				else{((TextView)findViewById(R.id.txt_2newupgrade)).setTextColor(Color.YELLOW);}
    				((TextView)findViewById(R.id.pokertrial_remaining)).setText(""+(pokertrials-Utils.getIntfromPref(this, "pokertrialsCounter")));
    				((TextView)findViewById(R.id.horsetrial_remaining)).setText(""+(horsetrials-Utils.getIntfromPref(this, "horsetrialsCounter")));
    				}
    				// A count of zero is shown as empty text rather than 0.
    				if((horsetrials - Utils.getIntfromPref(this, "horsetrialsCounter"))==0)((TextView)findViewById(R.id.horsetrial_remaining)).setText("");
    				if((pokertrials - Utils.getIntfromPref(this, "pokertrialsCounter"))==0)((TextView)findViewById(R.id.pokertrial_remaining)).setText("");
    				if(Utils.getBooleanfromPref(this, "unlockhorsepermenant"))findViewById(R.id.horsetrial_remaining).setVisibility(View.GONE);
    				if(Utils.getBooleanfromPref(this, "unlockpokerpermenant"))findViewById(R.id.pokertrial_remaining).setVisibility(View.GONE);
    				}		}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		
		// Credits are reloaded from preferences first, since the returning screen may have changed
		// the saved balance.
		credits = Utils.getCreditsValueFromPref(this);
		try
		{
		// For every request code used here, the banner is reattached for free installs, matching
		// the detach done before each screen opened; any failure is ignored.
		if ((requestCode == 1 ||
					requestCode == 3 ||
							requestCode == 6 ||
							requestCode == 4 ||
							requestCode == 5 ||
							requestCode == 0 ||
							requestCode == 2)
						 && !Utils.getisPro(this))
		{
			try
			{
				AdLibrary.onResume();
				mLlAds.addView(adBannerView);
			}
			catch (Exception e)
			{
			}
	
		}
		
		// Settings: a different skin needs a new activity, because setupSkin applies the theme
		// before the layout is inflated. A result without extras throws inside the outer try and
		// ends the handling.
		if (requestCode == 0) 
		{
			// If we're a different skin now, then recreate the activity(if not, then don't do anything)
			int skinSelected_ = data.getExtras().getInt("skinSelected");
			if (skinSelected_ != mNSkinSelected)
			{
				// mNSkinSelected is static, and onPause writes it to preferences before the new
				// instance's onCreate reads skinSelected back, so the restart comes up in the new
				// skin.
				mNSkinSelected = skinSelected_;
				finish();
				startActivity(new Intent(this, this.getClass()));
			}
		}
		else if(requestCode == 4 || requestCode == 6)
		{
			// Super spinner and mini game returns. The credits extra carries the signed amount to
			// add and bonus carries the dollar figure for the marquee, shown without its sign, so
			// a bonus of -200 reads $200 DEBITED.
			willStartMiniGame = false;
			Bundle bundle = data.getExtras();
			creditsFromMiniGame = bundle.getInt("credits");
			int bonus = bundle.getInt("bonus");
			if(creditsFromMiniGame != 0){
			    if(bonus<0) ((TextView)findViewById(R.id.tv_marquee)).setText("$" + Math.abs(bonus)+" DEBITED");
			    else ((TextView)findViewById(R.id.tv_marquee)).setText("$" + bonus+" CREDITED");
			}
			
			if (creditsFromMiniGame != 0)
			{
				// button bet max and the other buttons are disabled during the credit transfer
				fnEnDisableAllButtons(false);
				findViewById(R.id.btn_bet_max).setEnabled(false);
				
				// Adding the credits from mini game to credits
				credits_temp=credits;
				// credits_temp starts at the old balance so the display counts from there, while
				// credits already holds the new total.
				creditsfromminigame_temp=creditsFromMiniGame;
				credits = credits + creditsFromMiniGame;

				long nDailyScore = Utils.getDailyScore(this);
				long nWeeklyScore = Utils.getWeeklyScore(this);
				long nMonthlyScore = Utils.getMonthlyScore(this);

				nDailyScore += creditsFromMiniGame;
				nWeeklyScore += creditsFromMiniGame;
				nMonthlyScore += creditsFromMiniGame;

				shouldUploadFirst = true;
				
				// The new total and the period scores are saved before the animation, so the
				// balance is right even if the activity stops mid-count.
				Utils.saveCreditsInPrefs(credits, this);
				Utils.saveDailyScore(this, nDailyScore);
				Utils.saveWeeklyScore(this, nWeeklyScore);
				Utils.saveMonthlyScore(this, nMonthlyScore);
				
				isTransferringCreditsFromMiniGame = true;
				
				mAudioPlayGame.playSound(this, R.raw.slot_transition, false);
				
				// Animate the displayed credits step by step
				int animationDelay = 200;
				// Twenty steps run, at 100 ms and then at 200, 400, ... 3800 ms; the closing
				// runnable is posted for 3800 ms.
				mHandlerTC.postDelayed(mUpdateUITimerTaskTrasnferCredits, 100);
				mHandlerTC.postDelayed(mUpdateUITimerTaskTrasnferCredits2, (trasnferCreditsIteratorMax-1) * animationDelay);
				
				for (int i = 1; i < trasnferCreditsIteratorMax; i++)
				{
					mHandlerTC.postDelayed(mUpdateUITimerTaskTrasnferCredits, i * animationDelay);
				}
			}
		}
		}catch(Exception e){}
	}

	/**
	 * Startup order matters. Window flags must come before the content. setupApp must run before
	 * the skin, since it decides paid or free. setupSkin must come before setContentView, since
	 * the theme has to be set before inflation. setupGame must run before fnSetupConfig, since
	 * rnblAds looks up ad_layout. The splash hides after 2000 ms through message 0.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		sharedPrefs_Xtras = getSharedPreferences("PlayGame",Context.MODE_PRIVATE);
		sharedPrefsEditor_Xtras = sharedPrefs_Xtras.edit(); 
		
			// Receives messages from RecoveryThread on the UI thread.
			recoverHandler = new Handler() 
			{
				@Override
				public void handleMessage(Message msg) 
				{
					// Only message 36 opens the score recovery prompt
					if  (msg.what == 36)
					{
						fnRecoverScores();
					}

				}

			};
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		setupApp();
		// Only first launches look for saved data; the prompt appears when the thread sends
		// message 36.
		if(Utils.getIsFirstLaunch(this))
		{
			checkRecoveryDataexits();
		}
		/* Setup skins; Choose the main view based on skin selected */
		mPrefs_ = getPreferences(MODE_PRIVATE);
		mEditor_ = getPreferences(MODE_PRIVATE).edit();
		// Paid installs default to skin 1 and free ones to skin 0.
		if(Utils.getisPro(this)){
		mNSkinSelected = mPrefs_.getInt("skinSelected", 1);
		}
		else{
			mNSkinSelected = mPrefs_.getInt("skinSelected", 0);
		}
		setupSkin();

		setContentView(R.layout.game);

		setupGame();
		fnSetupConfig();
		try{
		if(Utils.getisPro(this)){findViewById(R.id.splashscreen).setBackgroundResource(R.drawable.splash_paid);}
		else{ findViewById(R.id.splashscreen).setBackgroundResource(R.drawable.splash);}
		}catch(Exception e){}
		Message msg = new Message();
		msg.what = 0;
		mHandlerSplash.sendMessageDelayed(msg, 2000);
		MiniGAMEnumber=0;
		random = new Random();
		// Bonus game spin between 5 and 9; onResume draws it again.
		bonusTriggerValue = 5+random.nextInt(5);
		// Hides every Xtras layer and routes the ribbon's click to onClick.
		setGetXtrasINFOPOPUP_GONE();
		spinCountDisplay = (TextView)findViewById(R.id.btn_freespinCount);
		// Free-spin counter badge matching the skin; other skins get a transparent background.
		if (mNSkinSelected == 1){
			spinCountDisplay.setBackgroundResource(R.drawable.teal_free_spin_bg);
		}
		else if (mNSkinSelected == 2){
			spinCountDisplay.setBackgroundResource(R.drawable.vegas_free_spin_bg);
		}
		else if(mNSkinSelected == 4){
			spinCountDisplay.setBackgroundResource(R.drawable.halloween_free_spin_bg);
		}
		else{
			spinCountDisplay.setBackgroundResource(R.color.transparent);
		}
		// Shows a downloaded score blob as a toast, decoded as UTF-8; if decoding fails, a fixed
		// text is shown instead.
		Score.setBlobDownloadedDelegate(new Score.BlobDownloadedDelegate() {

			@Override
			public void blobDownloadedForScore(Score s) {
			
				Dashboard.close();
				String string;
				try {
					string = new String(s.blob, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					string = "decode error";
				}
				
				Toast.makeText(PlayGame.this,string,Toast.LENGTH_SHORT).show();
			}
			
		});
	}
	
	/**
	 * Asks once, on first launch, whether to restore the found scores. Either answer clears the
	 * first-launch flag, and only Yes marks recovery as required and calls recoverData. The dialog
	 * cannot be cancelled, so one of the two must be chosen.
	 */
	private void fnRecoverScores() 
	{
	     try
	     {
		if (Utils.getIsFirstLaunch(PlayGame.this) == true)
		{
			AlertDialog.Builder builder;
			builder = new AlertDialog.Builder(PlayGame.this);
			builder.setIcon(Utils.getisPro(this)?R.drawable.icon_paid:R.drawable.icon)
					.setTitle(Utils.getisPro(this)?"Slot Machine Pro":"Slot Machine")
					.setMessage(R.string.str_recoverscores).setCancelable(false)
					.setPositiveButton(R.string.str_recoverscores_yes,
							new DialogInterface.OnClickListener()
							{
								public void onClick(
										final DialogInterface dialog,
										final int id)
								{
									Utils.saveIsFirstLaunch(PlayGame.this,false);
									Utils.setIsRecoveryRequired(PlayGame.this,true);
									recoverData();
									
								}
							}).setNegativeButton(R.string.str_recoverscores_no,
							new DialogInterface.OnClickListener() {

								public void onClick(
										final DialogInterface dialog,
										final int id) 
								{
									Utils
											.saveIsFirstLaunch(PlayGame.this,
													false);
									Utils.setIsRecoveryRequired(PlayGame.this,
											false);
								}
							});
			transferAlert = builder.create();

			// Now, show the newly configured alert dialog
			transferAlert.show();
		}

		
	     }
	     catch (Exception e) 
	     {
				e.printStackTrace();
		}
	
	}
	
	/**
	 * Writes the response that the recovery thread left in a static field into preferences. It
	 * then reloads credits, the labels and every lifetime counter from preferences, so the fields
	 * match the restored data, and restores the super jackpot pool from the recovered copy.
	 */
	protected void recoverData(){
		if(RecoveryThread.recoveryResponse != null){	

			ArrayList<RecoverHelper> arrayList = RecoveryManager.parseRecoveredData(RecoveryThread.recoveryResponse);

			RecoveryManager.writeAllRecoveredDataToPrefs(PlayGame.this, arrayList);
		}

		recoverHandler.sendMessage(recoverHandler.obtainMessage(100));
		
		Utils.updateShouldUploadFirst(this, true); // set in preferences
		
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
			
			Utils.saveCreditsSuperJackpotInPrefs(forSavingSuperJackpotValue, this);
	}

	/**
	 * The thread reports through recoverHandler, which shows the prompt on message 36.
	 */
	private void checkRecoveryDataexits() {
	   recoveryThread = new RecoveryThread(PlayGame.this, recoverHandler);
	   recoveryThread.start();
	}

	/**
	 * mContextGeneric must be set before the config thread starts, since both the loader and
	 * rnblAds use it.
	 */
	private void fnSetupConfig() {
		mContextGeneric = this;
		fnGetConfigRunnable();

	}

	/**
	 * Fetches on a background thread so the network call stays off the UI thread; onResume calls
	 * this again once the config is older than its TTL.
	 */
	private void fnGetConfigRunnable() {
		runnableGetConfig = new Runnable() {
			public void run() {
				fnGetConfig();
				
			}
		};
		Thread thread = new Thread(null, runnableGetConfig, "GetConfig");
		thread.start();
	}

	/**
	 * Builds the config address from the paid or lite app id and the config version. If loading
	 * throws, configFile keeps its previous value, rnblAds still runs on the UI thread, and
	 * lastConfigFetchTime is updated either way, so the next attempt waits a full TTL.
	 */
	private void fnGetConfig() {

		try {

			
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
		runOnUiThread(rnblAds);
		
		lastConfigFetchTime = System.currentTimeMillis();

	}

	/**
	 * Decides paid or free from the exact package name, records the version label, and picks the
	 * marquee list and paid defaults. It then loads credits, seeds the key table, selects a key,
	 * ensures a UUID exists and sends the beacon once. It runs before setupSkin because the skin
	 * defaults depend on the paid flag.
	 */
	private void setupApp() {

		Utils.setPACKAGE(this.getPackageName(), PlayGame.this);

		if (getPackageName().equals("com.zenrarel.SlotMachine.paid")) {
			Utils.setisPro(true, PlayGame.this);

			try {
				PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
				Utils.setisVersionLabel(pinfo.versionName,PlayGame.this);
				
				  // Stores the version name only when it differs from the saved one.
				  if(!Utils.getStringfromPref(PlayGame.this,
				  "versionnumber").equals (pinfo.versionName)){
				  Utils.saveStringtoPref(PlayGame.this, "versionnumber",
				  pinfo.versionName); }
				 

			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}
			// Paid defaults; the config can still replace SuperJackpotValue and videoPokerMinutes.
			randomMessages = randomMessages_paid;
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

		
		mSlotDBManager = new SlotDBManager(PlayGame.this);// Make sure that it
															// is at top oF all

		insertKeysIntoDB();

		// Must follow insertKeysIntoDB, so the table has entries to choose from.
		getRandomKey();

		// Now Generate UUID and then store into DB //
		String UUID = "";
		// A UUID is created from the device id only when the database holds none; later launches
		// reuse it.
		UUID = mSlotDBManager.getUUID();

		if (UUID == null) {
			UUID = Utils.getDeviceId(PlayGame.this);
			mSlotDBManager.insertUUIDIntoDB(UUID);

		}

		Utils.setUUID_key(UUID, PlayGame.this);

		// Setup beacon

		mPrefs_ = getPreferences(Context.MODE_PRIVATE);
		isBeaconSuccess = mPrefs_.getBoolean("isBeaconSuccess", false);

		// The beacon request runs on its own thread. The flag is saved in onPause, onStop and
		// onDestroy.
		if (!isBeaconSuccess) {

			setupBeacon = new Runnable() {

				public void run() {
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

			Thread thread = new Thread(null, setupBeacon, "MagentoBackground");
			thread.start();

		}

	}

	/**
	 * Chooses the theme from the paid or free theme array by skin index; must run before
	 * setContentView.
	 */
	private void setupSkin() {

		if (Utils.getisPro(PlayGame.this))
			setTheme(SlotConstants.mArrThemesPro[mNSkinSelected]);
		else
			setTheme(SlotConstants.mArrThemes[mNSkinSelected]);

	}

	/**
	 * Takes a View so it can serve as a click handler; logs the tap and checks in.
	 */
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

	/**
	 * Inflates the free-credits ribbon panel into parent2 and slides it in from 50 dp above;
	 * tapping it opens the publisher screen.
	 */
	public void createValdeDexDialog() {

		((LinearLayout) findViewById(R.id.getxtraslayout_parent2)).addView(add_WhichLayout_toGameLayout_EXTRAS(R.layout.leaderboardxtras_message1_r1));
		findViewById(R.id.getxtraslayout_parent2).setVisibility(View.VISIBLE);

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

	/**
	 * Opens the offers screen using the application context.
	 */
	public void fnValdeDexClicked() {
		Intent publisherViewIntent = new Intent(getApplicationContext(), Publisher.class);
		startActivity(publisherViewIntent);

	}

	/**
	 * Opens a store search; if no store app is present, the failure is silently ignored.
	 */
	public void fnMoreAPPSClicked() {
		try {

			FlurryAgent.onEvent("More apps button clicked", null);
			Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=examplegames"));
			startActivity(moreAppsIntent);

		} catch (Exception e) {
		}

	}

	/**
	 * The blocks below run in order, and more than one can apply to a single click: a sound, a
	 * nudge cancel, closing the mini game prompt, the main dispatch and finally the offer buttons.
	 */
	public void onClick(View v) {

		if (v.getId() == R.id.btn_cashout || v.getId() == R.id.btn_scores || v.getId() == R.id.btn_scores_halloween
				|| v.getId() == R.id.btn_menu_halloween

				|| v.getId() == R.id.btn_menu || v.getId() == R.id.btn_paytable

				|| v.getId() == R.id.btn_valdedex || v.getId() == R.id.btn_radiumonechip
				|| v.getId() == R.id.btn_valdedex_milestone

		) {

			// The musical click plays only when the musical theme is on and the skin is not
			// Halloween; otherwise the classical click plays.
			if (sounds_theme != 0
					&& SlotConstants.mArrThemesNames[mNSkinSelected] != "HALLOWEEN") {
				mAudioPlayGame.playSound(this, R.raw.musical_btnclick,
						false);
			} else
				mAudioPlayGame.playSound(this, R.raw.classical_btnclick,
						false);

		}

		// Betting, or pressing spin while a nudge is offered, gives up the nudge. The spin button
		// therefore always does a full, charged spin, and only the nudge label does a nudge.
		if (v.getId() == R.id.btn_bet_coins || v.getId() == R.id.btn_bet_lines
				|| v.getId() == R.id.btn_bet_max || (v.getId() == R.id.btn_spin 	&& isNudge))

				{
			isNudge = false;
			findViewById(R.id.tv_taptonudge).setVisibility(View.GONE);// make it
																		// gone
		}

		// These buttons close the mini game prompt without refunding the bet, unlike the back key.
		// The dispatch below then sees the prompt gone and handles the click normally, so a spin
		// still starts.
		if (v.getId() == R.id.btn_bet_coins || v.getId() == R.id.btn_bet_lines
				|| v.getId() == R.id.btn_bet_max || v.getId() == R.id.btn_spin
				|| v.getId() == R.id.btn_paytable
				|| v.getId() == R.id.btn_cashout) {

			if (alert_dialog_minigame.getVisibility() == View.VISIBLE) {
				fnQuitMiniGamMode();
			}
		}

		// While the prompt stays open, only its own buttons are handled and the rest of the chain
		// is skipped.
		if (findViewById(R.id.alert_dialog_minigame).getVisibility() == View.VISIBLE) {
			if (v.getId() == R.id.btn_newupgrade) {
				fnQuitMiniGamMode();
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
			// Toggles sound. The Halloween skin also starts or stops its looping soundtrack, while
			// the other skins only change the icon; onPause saves the new state.
			mAudioEnabled_ = !mAudioEnabled_;
			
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
			// While the bonus game is on offer, the max bet button starts the X Factor game
			// instead. stopanimateButton records today so the offer is not repeated, and
			// beforeAnySurfaceViewTrigger marks the return for onResume.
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

				nbonusGameCounter++;
			}

		} else if (v.getId() == R.id.btn_spin) {
			// spinCounterLogics runs after fnSpin whether or not fnSpin started a spin.
			FlurryAgent.onEvent("Spin Reels", null);

			fnSpin();

			spinCounterLogics();

		} else if (v.getId() == R.id.tv_taptonudge) {

			// isNudge is still true here, so fnSpin skips the credit check and the charge, and
			// fnSpinController shifts the reels instead of drawing new symbols.
			findViewById(R.id.tv_taptonudge).setVisibility(View.GONE);
			FlurryAgent.onEvent("Nudge Tap", null);
			fnSpin();
			Animation myAnimation = AnimationUtils.loadAnimation(PlayGame.this,
					R.anim.shake_horizontal);
			findViewById(R.id.game_xml).startAnimation(myAnimation);
		}

		else if (v.getId() == R.id.btn_message) {

			// Tapping the message button hides it, brings the marquee back and shows the stored
			// notification.
			ImageButton btn_message = ((ImageButton) findViewById(R.id.btn_message));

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
		
		
		
		// The three offer buttons act only while visible; which one shows depends on screen
		// height, as set in spinCounterLogics.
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
	/**
	 * Free installs spend one trial per start, unless the game is unlocked by today's config flag
	 * or the stored permanent flag; at the limit a toast shows and nothing starts. With 5 trials
	 * and 4 used, a poker start raises the counter to 5 and reports 0 remaining, and the next
	 * start is refused.
	 */
	private void startMiniGame(int whichGame) {
		if(!Utils.getisPro(this))
		{
		if(whichGame==1)
		{
			if(!unlockpoker && !Utils.getBooleanfromPref(this, "unlockpokerpermenant"))
			{
			if(Utils.getIntfromPref(this, "pokertrialsCounter")==pokertrials)
			{
				 createToast("Video Poker trials are over");

			 		return;

			}
			else 
			{
				Utils.saveInttoPref(this, "pokertrialsCounter", Utils.getIntfromPref(this, "pokertrialsCounter")+1);
				createToast((pokertrials-Utils.getIntfromPref(this, "pokertrialsCounter"))+" Video Poker trials Remaining");	
			}
			
			}
		}
		else if(whichGame==0)
		{
			if(!unlockhorse && !Utils.getBooleanfromPref(this, "unlockhorsepermenant"))
			{
			if(Utils.getIntfromPref(this, "horsetrialsCounter")==horsetrials)
			{
				 createToast("Video horse trials are over");
				
			 
			 		return;
			}
			else{
				Utils.saveInttoPref(this, "horsetrialsCounter", Utils.getIntfromPref(this, "horsetrialsCounter")+1);
				createToast((horsetrials-Utils.getIntfromPref(this, "horsetrialsCounter"))+" Horse Racing trials Remaining");	
			}
		}
		}
		}
		// Detaches the banner before leaving; onResume reattaches it once it sees
		// ISMINIGAMETRIGGERED.
		try
		{
			if(mLlAds!=null)
			{
				
				AdLibrary.onPause();
				mLlAds.removeView(adBannerView);
			}
		}catch (Exception e) {
		}
		fnQuitMiniGamMode();
		// Marks the next onResume as a return from a mini game, so it collects the minicredits
		// result.
		mEditor_.putBoolean(ISMINIGAMETRIGGERED, true);
		mEditor_.commit();
		
		
		
		if (whichGame == 0) {
			// Play the sound marking the beginning of the mini game.
			mAudioPlayGame.playSound(this, R.raw.start_winning,false);
			Intent intent = new Intent(this, HorseRunnerSelection.class);
			intent.putExtra("UserHorseProbabilities", UserHorseProbabilities);
			startActivity(intent);
			nhorseGameCounter++;
			FlurryAgent.onEvent("HORSEGAME - Clicked", null);
		} else if (whichGame == 1) {
			Intent intent = new Intent(this, VPSplashActivity.class);
			intent.putExtra("pokerProbabilities", pokerProbabilities);
			intent.putExtra("videoPokerMinutes", videoPokerMinutes);
			startActivity(intent);
			npokerGameCounter++;
			FlurryAgent.onEvent("POKERGAME - Clicked", null);
			// Starting poker with under 400 saved credits first converts cash in hand into credits
			// through minigameCashinHand.
			if(Utils.getCreditsValueFromPref(this)<400)
			{
				minigameCashinHand(this);
			}
		}

	}

	/**
	 * Removes the prompt and the translucent layer, and re-enables the buttons, including max bet.
	 */
	private void fnQuitMiniGamMode() {
		alert_dialog_minigame.removeAllViews();
		findViewById(R.id.trans_view_layer).setVisibility(View.INVISIBLE);
		alert_dialog_minigame.setVisibility(View.GONE);
		fnEnDisableAllButtons(true);
		findViewById(R.id.btn_bet_max).setEnabled(true);
		
		
	}

	
	/**
	 * The back key closes the topmost overlay in this order: the mini game prompt (refunding the
	 * bet), the Xtras info popup, an open award table; otherwise it asks to quit. The handled
	 * cases return without calling super, so the default back handling does not run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// fnReturnMinigameBet gives back the bet charged for the spin that opened the prompt.
			if (alert_dialog_minigame.getVisibility() == View.VISIBLE) {
				fnReturnMinigameBet();
				fnQuitMiniGamMode();
				
				return false;
			} else if (findViewById(R.id.getxtraslayout_parent2).getVisibility() == View.VISIBLE) {
				extrasPopupDestroyAnim();

				return false;
			} else if (findViewById(R.id.getxtraslayout_parent3).getVisibility() == View.VISIBLE
					&& ((RelativeLayout)findViewById(R.id.getxtraslayout_parent3)).getChildCount() > 0){

				// An open award table shrinks over 1 s, then message 1 removes its badge using the
				// matching whichawardremove code: 2 for 500 spins, 4 for one week, 3 for three
				// days.
				if (findViewById(R.id.data_table_500).getVisibility() == View.VISIBLE) {
					
					Animation a = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);
					a.setDuration(1000);
					findViewById(R.id.data_table_500).startAnimation(a);
					Message msg1 = new Message();
					msg1.what = 1;
					mHandlerSplash.sendMessageDelayed(msg1, 1000);
					whichawardremove=2;
					return false;
				} else if (findViewById(R.id.data_table_1week).getVisibility() == View.VISIBLE) {
					
					Animation a = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);
					a.setDuration(1000);

					findViewById(R.id.data_table_1week).startAnimation(a);

					Message msg1 = new Message();
					msg1.what = 1;

					mHandlerSplash.sendMessageDelayed(msg1, 1000);
					whichawardremove=4;
					return false;
				} else if (findViewById(R.id.data_table_3days).getVisibility() == View.VISIBLE) {
					
					Animation a = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f);
					a.setDuration(1000);

					findViewById(R.id.data_table_3days).startAnimation(a);

					Message msg1 = new Message();
					msg1.what = 1;

					mHandlerSplash.sendMessageDelayed(msg1, 1000);
					whichawardremove=3;
					return false;
				}
			}
			 else {
				activityQuitDialog();
				return false;
			}
		}

		// Reached for other keys, and for the back key when the award layer is up with no table
		// open, since no branch above returns in that case.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Quit confirmation. Yes adds one to sessionAchievement when the stored SystemMillisec value
	 * is at least 60, resets that value and finishes. Rate it opens the store page of the paid or
	 * free package, and No does nothing.
	 */
	private void activityQuitDialog() {
		AlertDialog.Builder bldr = new AlertDialog.Builder(this);
		bldr.setIcon((Utils.getisPro(this))?R.drawable.icon_paid : R.drawable.icon )
				.setTitle( (Utils.getisPro(this))?"Slot Machine Pro" : "Slot Machine")
				.setMessage(R.string.Are_you_sure_you_want_to_quit).setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if(Utils.getLongfromPref(PlayGame.this, "SystemMillisec")>=60){
						 	
							Utils.saveInttoPref(PlayGame.this, "sessionAchievement", Utils.getIntfromPref(PlayGame.this, "sessionAchievement")+1);
						}
						
						Utils.saveLongtoPref(PlayGame.this, "SystemMillisec",0);
						finish();
					}
				}).setNeutralButton("Rate it!",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						try {
							
							if(Utils.getisPro(PlayGame.this))
							{
								Intent Rateitintent = new Intent(Intent.ACTION_VIEW,
										 Uri.parse("market://details?id=com.zenrarel.SlotMachine.paid"));
										 startActivity(Rateitintent);
										
							}
							else
							{
							Intent Rateitintent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.zenrarel.SlotMachine"));
							startActivity(Rateitintent);
							
							}
							
						} catch (Exception e) {
							createToast("Android Market not found.Please install");
						}
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		}).show();

	}
	
	/**
	 * Starts a spin. It refuses when there are no free spins, the credits cannot cover the bet and
	 * this is not a nudge. Otherwise it marks the reels spinning, disables the buttons, charges
	 * through fnResetDashBoard and hands over to fnSpinController.
	 */
	private void fnSpin() {
		fnUpdateMarquee(-1);
		int betValue = (mNCoinsPlayed + 1) * (mNLinesPlayed + 1);
		
		// With 3 coins and 5 lines the bet is 15, so 10 credits opens this dialog. Free spins and
		// nudges skip the check because they are not charged.
		if (nFreeSpinCount == 0 && credits < betValue && !isNudge) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Not Enough Credit")
					.setMessage("Not enough credit, please reset credits or reduce your bet")
					.setCancelable(false)
					.setNegativeButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					})
					.setPositiveButton("Reset Credits", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							HashMap<String,String> parameters1 = new HashMap<String,String>();
							parameters1.put("Type","Out Of Money");
							FlurryAgent.onEvent("Credits Reset", parameters1);
							long nDailyScore;
							long nWeeklyScore;
							long nMonthlyScore;
							// Reset values for the balance and the period scores: 1000 for paid
							// installs, 100 for free ones.
							if(Utils.getisPro(PlayGame.this))
							{
							//Resetting credits
								nDailyScore = 1000;
								nWeeklyScore = 1000;
								nMonthlyScore = 1000;
								credits = 1000;
							}
							else
							{
								nDailyScore = 100;
								nWeeklyScore = 100;
								nMonthlyScore = 100;
								credits = 100;
							}
							((TextView) findViewById(R.id.tv_credits)).setText(Integer.toString(credits));
							((TextView) findViewById(R.id.tv_networth)).setText(String.valueOf((int)Utils.calculateNetworth(PlayGame.this)));
							
							Utils.saveCreditsInPrefs(credits,PlayGame.this);
							Utils.saveDailyScore(PlayGame.this,nDailyScore);
							Utils.saveWeeklyScore(PlayGame.this,nWeeklyScore);
							Utils.saveMonthlyScore(PlayGame.this,nMonthlyScore);
							dialog.cancel();
						}

					});
			AlertDialog alert = builder.create();
			alert.show();

		} 
		else {
			isSpinning = true;
			fnEnDisableAllButtons(false);
			
			HashMap<String,String> parameters3 = new HashMap<String,String>();
			parameters3.put("Coins",String.valueOf((mNCoinsPlayed + 1)));
			parameters3.put("Lines",String.valueOf((mNLinesPlayed + 1)));
			parameters3.put("Value",String.valueOf((mNCoinsPlayed + 1) * (mNLinesPlayed + 1)));
			FlurryAgent.onEvent("Bet Value", parameters3);
			
			
			
			
			fnResetDashBoard();								
			fnSpinController();
			// fnSpinController has already taken this spin off nFreeSpinCount, so the badge shows
			// the spins still left; the bet buttons stay locked through the free spins.
			if(nFreeSpinCount > 0)
			{
				spinCountDisplay.setText(""+nFreeSpinCount);
				findViewById(R.id.btn_bet_coins).setEnabled(false);
				findViewById(R.id.btn_bet_lines).setEnabled(false);
				if(!bonusGameActive)
					findViewById(R.id.btn_bet_max).setEnabled(false);
			}
			
		}
	}

	/*
	Gives back the bet when the mini game dialog is dismissed with the back key
	*/
	private void fnReturnMinigameBet() {
		
		// Adds back the amount fnResetDashBoard charges for the current bet. The bet buttons are
		// disabled while the prompt is up, so the bet cannot change in between.
		int betValue = (mNCoinsPlayed + 1) * (mNLinesPlayed + 1);
		
		credits = credits + betValue;
		
		long nDailyScore = Utils.getDailyScore(this);
		long nWeeklyScore = Utils.getWeeklyScore(this);
		long nMonthlyScore = Utils.getMonthlyScore(this);
			
		nDailyScore = nDailyScore + betValue;
		nWeeklyScore = nWeeklyScore + betValue;
		nMonthlyScore = nMonthlyScore + betValue;
		
		Utils.saveCreditsInPrefs(credits,this);
		Utils.saveDailyScore(this,nDailyScore);
		Utils.saveWeeklyScore(this,nWeeklyScore);
		Utils.saveMonthlyScore(this,nMonthlyScore);
		((TextView) findViewById(R.id.tv_networth)).setText(String.valueOf((int)Utils.calculateNetworth(this)));
		((TextView) findViewById(R.id.tv_credits)).setText(Integer.toString(credits));
		((TextView) findViewById(R.id.tv_won)).setText(Integer.toString(0));
		
	}

	/**
	 * Prepares for a new spin: resets the re-enable delay and the flash flags, hides the
	 * highlights, charges the bet, refreshes the labels and stops the previous spin's win sound.
	 */
	private void fnResetDashBoard() {
		animationDuration = animationDurationBase;
		int i, j;
		for (i = 0; i < willFlashLine.length; ++i)
			willFlashLine[i] = false;

		for (i = 0; i < 3; ++i)
			for (j = 0; j < 3; ++j)
				mImgViewHighlights[i][j]
						.setVisibility(android.view.View.INVISIBLE);
		int betValue = (mNCoinsPlayed + 1) * (mNLinesPlayed + 1);
		 
		// nFreeSpinCount is checked before fnSpinController decrements it. With one free spin left
		// the count is still 1 here, so that spin is free, and the count then drops to 0.
		if (nFreeSpinCount <= 0 && !isNudge) {
			
			credits = credits - betValue;
			long nDailyScore = Utils.getDailyScore(this);
			long nWeeklyScore = Utils.getWeeklyScore(this);
			long nMonthlyScore = Utils.getMonthlyScore(this);
			
			
			nDailyScore = nDailyScore - betValue;
			nWeeklyScore = nWeeklyScore - betValue;
			nMonthlyScore = nMonthlyScore - betValue;
			
			Utils.saveCreditsInPrefs(credits,this);
			Utils.saveDailyScore(this,nDailyScore);
			Utils.saveWeeklyScore(this,nWeeklyScore);
			Utils.saveMonthlyScore(this,nMonthlyScore);
		}
		((TextView) findViewById(R.id.tv_networth)).setText(String.valueOf((int)Utils.calculateNetworth(this)));
		((TextView) findViewById(R.id.tv_credits)).setText(Integer
				.toString(credits));
		((TextView) findViewById(R.id.tv_won)).setText(Integer
				.toString(0));

		findViewById(R.id.ll_paylines).setVisibility(View.GONE);
		animview.setAllLinesLight();
		// Chooses which sound to stop from the previous spin's total and center row, mirroring how
		// fnCheckSpinState chose the sound to play.
		if( allLinePointsEarned > 1000 ||
				(ESlotImage.isSuperJackpot(
						mMatchImageIndex_[0][0]) &&
						ESlotImage.isSuperJackpot(
								mMatchImageIndex_[1][0]) && 
								ESlotImage.isSuperJackpot(
										mMatchImageIndex_[2][0]))) {
			if (SlotConstants.mArrThemesNames[mNSkinSelected]== "HALLOWEEN") {
				mAudioPlayGame.pauseSound(this,R.raw.jackpot_evillaugh);
			} else if (sounds_theme == 1) {
				mAudioPlayGame.pauseSound(this,R.raw.musical_jackpot);
			} else {
				mAudioPlayGame.pauseSound(this,R.raw.classical_win);
			}
		} else if (allLinePointsEarned > 100) {
			if (sounds_theme == 1)
				mAudioPlayGame.pauseSound(this,R.raw.musical_mwin);
			else
				mAudioPlayGame.pauseSound(this,R.raw.classical_mwin);
		} else if (allLinePointsEarned > 0) {
			if (sounds_theme == 1)
				mAudioPlayGame.pauseSound(this,R.raw.musical_swin);
			else
				mAudioPlayGame.pauseSound(this,R.raw.classical_swin);
		}
	}

	/**
	 * Turns the controls on or off together. The bet buttons follow the rules below, and the
	 * remaining buttons simply follow state.
	 */
	private void fnEnDisableAllButtons(Boolean state) {
		// Bet buttons stay locked while free spins are running
		if (nFreeSpinCount == 0 && state) {
			findViewById(R.id.btn_bet_coins).setEnabled(state);
			findViewById(R.id.btn_bet_lines).setEnabled(state);
			// Max bet is enabled only when the bet is not already at 3 coins and 5 lines.
			if (state && (mNCoinsPlayed + 1 != mNCoinsPlayedMax || mNLinesPlayed + 1 != mNLinesPlayedMax))
				findViewById(R.id.btn_bet_max).setEnabled(true);
		} else {
			findViewById(R.id.btn_bet_coins).setEnabled(false);
			findViewById(R.id.btn_bet_lines).setEnabled(false);
			// On disable, max bet is left as it is while the bonus game is on offer, so the bonus
			// button stays usable.
			if(!bonusGameActive)
				findViewById(R.id.btn_bet_max).setEnabled(false);
		}
		findViewById(R.id.btn_spin).setEnabled(state);
		findViewById(R.id.btn_cashout).setEnabled(state);
		findViewById(R.id.btn_volume).setEnabled(state);
		findViewById(R.id.btn_paytable).setEnabled(state);
		if (SlotConstants.mArrThemesNames[mNSkinSelected]== "HALLOWEEN")
			findViewById(R.id.btn_scores_halloween).setEnabled(state);
		else
			findViewById(R.id.btn_scores).setEnabled(state);
		if (SlotConstants.mArrThemesNames[mNSkinSelected]== "HALLOWEEN")
			findViewById(R.id.btn_menu_halloween).setEnabled(state);
		else
			findViewById(R.id.btn_menu).setEnabled(state);
		if (findViewById(R.id.btn_valdedex).getVisibility() == View.VISIBLE)
			findViewById(R.id.btn_valdedex).setEnabled(state);
		if (findViewById(R.id.btn_radiumonechip).getVisibility() == View.VISIBLE)
			findViewById(R.id.btn_radiumonechip).setEnabled(state);
		if (findViewById(R.id.btn_valdedex_milestone).getVisibility() == View.VISIBLE)
			findViewById(R.id.btn_valdedex_milestone).setEnabled(state);
		// The ribbon image is golden when the ribbon leads to the offers and plain when it leads
		// to the Xtras info.
		if (isradiumoneribbon)
			findViewById(R.id.ribbonbutton).setBackgroundResource(R.drawable.golden_ribbon);
		if (!isradiumoneribbon)
			findViewById(R.id.ribbonbutton).setBackgroundResource(R.drawable.ribbon);
	}
	
	
	/**
	 * Fills array with the base weights, then multiplies the heavy symbol's weight by n times its
	 * factor, truncating. array must be at least as long as PROBABILITIES.
	 */
	private void setProbabilities(final int heavy, final int[] array,
			final int n) {
		for (int i = 0; i < PROBABILITIES.length; i++) {
			array[i] = PROBABILITIES[i];
		}

		array[heavy] = (int) (n * PROBABILITIES_CONDITIONAL[heavy] * (float) array[heavy]);
	}

	// Picks an index with a chance proportional to its weight
	private int getRandom(final int[] array) {
		int sum = 0;

		for (int i = 0; i < array.length; i++) {
			sum += array[i];
		}

		// rand falls between 1 and sum - 1, and the first index whose running total reaches rand
		// wins. With the base weights (sum 91), rand 1 to 10 picks single bar and 11 to 21 picks
		// cherry.
		final int rand = (int) (1 + Math.random() * (sum - 1));

		sum = 0;
		int result = -1;

		for (int i = 0; i < array.length; i++) {
			sum += array[i];

			if (rand <= sum) {
				result = i;

				break;
			}
		}

		return result;
	}
 
    /**
     * Runs when the last reel stops. It scores every played line, schedules the buttons and pay
     * lines to come back and plays the win sound. It then moves the winnings into credits, the
     * scores and the jackpot pool, announces skin unlocks and may offer a nudge.
     */
    private void fnCheckSpinState() {

        isSpinning = false;
        allLinePointsEarned = 0;
                
        int line_ = 0;

        while (line_ < 5 && line_ <= mNLinesPlayed) {

            fnCalculateCredits(line_);
            line_++;
        }

        	
	    // The buttons come back after animationDuration ms on the UI thread, but stay off while
	    // the mini game prompt or the Xtras info is showing. Once free spins are over, the spin
	    // button image returns to normal.
	    final Handler handler1 = new Handler();
        Timer t1 = new Timer();
        t1.schedule(new TimerTask() {
           @Override
           public void run() {
               handler1.post(new Runnable() {
              public void run() {
              	if(nFreeSpinCount <= 0)
              	{
              		((ImageButton) findViewById(R.id.btn_spin)).setImageDrawable(getResources().getDrawable(SlotConstants.mArrButtonSpin[mNSkinSelected]));
              		spinCountDisplay.setVisibility(View.GONE);
              	}
            	fnEnDisableAllButtons(true);
            	if(alert_dialog_minigame.getVisibility()==View.VISIBLE || findViewById(R.id.getxtraslayout_parent2).getVisibility()==View.VISIBLE) {
 		    	fnEnDisableAllButtons(false);
 		    	}
              }
           });
           }
       }, (long) animationDuration);
       
        //handle line highlighting
        int enableLinesTimeDelay = (int) animationDuration;
        // Without a special win, the pay lines redraw after the flashes: 10 ms plus 500 ms per
        // flashing line, so two winning lines give 1010 ms.
        if (animationDuration == animationDurationBase) {
        	enableLinesTimeDelay = flashDelayBase;
        	for (line_ =0; line_ < 5; line_++) {
        		if (willFlashLine[line_] ) {
        			enableLinesTimeDelay += flashDelaySteps;
        		}
        	}
        }
        final Handler handler2 =  new Handler();
        Timer t2 = new Timer();
		t2.schedule(new TimerTask() {
			@Override
			public void run() {
				handler2.post(new Runnable() {
					public void run() {
		    			fnUpdatePayLines(true);
		    		}
				});
			}
		}, enableLinesTimeDelay);
		
         if (allLinePointsEarned >=0) {
          shouldUploadFirst = true;
         }

         // The prompt opens only for three mini game symbols on the center line and more than 400
         // credits, counting cash in hand at 4 credits per dollar.
         if( ESlotImage.isMiniGame(mMatchImageIndex_[0][0]) && 
        	 ESlotImage.isMiniGame(mMatchImageIndex_[1][0]) &&
        	 ESlotImage.isMiniGame(mMatchImageIndex_[2][0]) && Utils.getCreditsValueFromPref(this) + Utils.getCashValueFromPref(this)*4 > 400)
         {
        	 fnSetupMiniGamePlayAlert();
         }
         else if( allLinePointsEarned > 1000 || 					 
				 ESlotImage.isSuperJackpot(mMatchImageIndex_[0][0]) && 
				 ESlotImage.isSuperJackpot(mMatchImageIndex_[1][0]) &&
				 ESlotImage.isSuperJackpot(mMatchImageIndex_[2][0])) {

				 // This branch runs for more than 1000 points, or for three super jackpot symbols
				 // on the center line, since && binds tighter than ||. The Halloween skin uses its
				 // own sound.
				 if(SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN")
				 {
					 mAudioPlayGame.playSound(this, R.raw.jackpot_evillaugh,  false);
				 }
				 else
				 {
					 if(sounds_theme == 1){
						 mAudioPlayGame.playSound(this, R.raw.musical_jackpot,  false);
					 } else {
						 mAudioPlayGame.playSound(this, R.raw.classical_win,  false);
					 }
				 }

		}
         else {
				 if(allLinePointsEarned > 100){
					 if(sounds_theme == 1){
						 mAudioPlayGame.playSound(this, R.raw.musical_mwin,  false);
					 } else {						 
						 mAudioPlayGame.playSound(this, R.raw.classical_mwin,  false);
					 }
				 }
				 else if (allLinePointsEarned > 0) {
					 if(sounds_theme == 1){
						 mAudioPlayGame.playSound(this, R.raw.musical_swin,  false);
					 } else {						 
						 mAudioPlayGame.playSound(this, R.raw.classical_swin,  false);
					 }					 
				 }
         }
						
			// Pulses the scores button when the win crosses a multiple of 10000: 9950 credits plus
			// a win of 100 gives 10050 / 10000 = 1, against 9950 / 10000 = 0.
			if(((credits + allLinePointsEarned)/10000  - (credits/10000) >= 1)) {

				AlphaAnimation apScores = new AlphaAnimation(0.5f, 1.0f);
			    apScores.setRepeatCount(Animation.INFINITE);
			    apScores.setDuration(500);
			    apScores.setRepeatMode(Animation.REVERSE);
			    
			    if(SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN")			    
			    	findViewById(R.id.btn_scores_halloween).startAnimation(apScores);
			    else
			    	findViewById(R.id.btn_scores).startAnimation(apScores);
			}
     //store 1/10 of win in toward superjackpot
         int dollars_superjackpot = Utils.getCreditsSuperJackpotValueFromPref(this);
         if( !  (ESlotImage.isSuperJackpot(mMatchImageIndex_[0][0]) && 
        		 ESlotImage.isSuperJackpot(mMatchImageIndex_[1][0]) &&
        		 ESlotImage.isSuperJackpot(mMatchImageIndex_[2][0]) )) //if not superjack pot addition
         {
       	  // Adds one tenth of the win, converted to dollars: 200 points add round(0.1 * 200 / 4) =
       	  // 5 dollars. The pool was read after the line loop, so a super jackpot payout has
       	  // already reset it to the base value, and that spin adds nothing.
       	  dollars_superjackpot += Math.round((float) (0.1*(allLinePointsEarned ) / 4.0 )); //1/10th of mult line score, in dollars
         	
         }
                  
         
           
			long nDailyScore = Utils.getDailyScore(this);
			long nWeeklyScore = Utils.getWeeklyScore(this);
			long nMonthlyScore = Utils.getMonthlyScore(this);

			// The win goes to credits and to the daily, weekly and monthly scores alike.
			credits += allLinePointsEarned;
			nDailyScore +=allLinePointsEarned;
			nWeeklyScore +=allLinePointsEarned;
			nMonthlyScore += allLinePointsEarned;

			Utils.saveCreditsInPrefs(credits, this);
			Utils.saveCreditsSuperJackpotInPrefs(dollars_superjackpot, this);
			Utils.saveDailyScore(this,nDailyScore);
			Utils.saveWeeklyScore(this, nWeeklyScore);
			Utils.saveMonthlyScore(this,nMonthlyScore);

			// do checks for skin achievments
			if( ! Utils.getisPro(this)) {
				if (Utils.calculateNetworth(this) >= SlotConstants.mSkinNetWorthValues[3] &&
					isMessage_SKIN_X_MAS == false){
					isMessage_SKIN_X_MAS = true;
					triggerMessage("Holiday Skin Unlocked!");
				}else if (Utils.calculateNetworth(this) >= SlotConstants.mSkinNetWorthValues[2] &&
						isMessage_SKIN_VEGAS == false){
					isMessage_SKIN_VEGAS = true;
					triggerMessage("Vegas Skin Unlocked!");
				} else if (Utils.calculateNetworth(this) >= SlotConstants.mSkinNetWorthValues[1] &&
					isMessage_SKIN_TEAL == false){
					isMessage_SKIN_TEAL = true;
					triggerMessage("Aqua Deluxe Skin Unlocked!");
				}
			    
				
			}
				
		        // The flags are saved right away, so a notice is not repeated after a restart.
		        mEditor_ = getPreferences(Context.MODE_PRIVATE).edit();
		        mEditor_.putBoolean("isMessage_SKIN_TEAL", isMessage_SKIN_TEAL);	    	
		        mEditor_.putBoolean("isMessage_SKIN_VEGAS", isMessage_SKIN_VEGAS);
		        mEditor_.putBoolean("isMessage_SKIN_X_MAS", isMessage_SKIN_X_MAS);
		        mEditor_.commit();		  
			
			((TextView) findViewById(R.id.tv_won)).setText( "" + allLinePointsEarned);
			((TextView) findViewById(R.id.tv_networth)).setText(String.valueOf((int) Utils.calculateNetworth(this)));
			((TextView) findViewById(R.id.tv_credits)).setText("" + credits);
			
			Random randomGenerator = new Random();
			// nextInt(5) <= 1 gives a nudge offer 2 times in 5 when the other conditions hold.
			int shouldNudge = randomGenerator.nextInt(5);
			
			if (isNudgeAllowed==true) {
			// A nudge is offered only after a spin that was not itself a nudge, with no free spins
			// left, no winnings, and a symbol of index 3 or more somewhere on the center line. It
			// is never offered for three super spinners, mini games or super jackpots.
			if (isNudge == false &&
					nFreeSpinCount == 0 &&
					shouldNudge <=1 &&
					allLinePointsEarned == 0 &&
					(mMatchImageIndex_[0][0] >= 3 || mMatchImageIndex_[1][0] >= 3 || mMatchImageIndex_[2][0] >= 3) &&
					! (ESlotImage.issuperspinners(mMatchImageIndex_[0][0]) && ESlotImage.issuperspinners(mMatchImageIndex_[1][0]) && ESlotImage.issuperspinners(mMatchImageIndex_[2][0]) ) &&
					! (ESlotImage.isMiniGame(mMatchImageIndex_[0][0]) && ESlotImage.isMiniGame(mMatchImageIndex_[1][0]) && ESlotImage.isMiniGame(mMatchImageIndex_[2][0])) &&
					! (ESlotImage.isSuperJackpot(mMatchImageIndex_[0][0]) && ESlotImage.isSuperJackpot(mMatchImageIndex_[1][0]) && ESlotImage.isSuperJackpot(mMatchImageIndex_[2][0]))) {
			   isNudge = true;
			// form and schelude blink start   
			  animation1TimeNudge = randomGenerator.nextInt(500) + 1000 ;  
			  animation2TimeNudge = animation1TimeNudge + randomGenerator.nextInt(300);
			  animation3TimeNudge = animation2TimeNudge + randomGenerator.nextInt(300);
			  FlurryAgent.onEvent("Nudge Blink",null );	
			  
			  final TextView tv_taptonudge = ((TextView)findViewById(R.id.tv_taptonudge));
		      final Handler handler3 = new Handler();
		      Timer t3 = new Timer();
		      // The tap-to-nudge label appears after 10 ms and is hidden again after 5 s.
		      t3.schedule(new TimerTask() {
		        @Override
		        public void run() {
		         handler3.post(new Runnable() {
		          public void run() {
		           tv_taptonudge.setVisibility(View.VISIBLE);
		          }
		         });
		        }
		       }, 10);		
		     tv_taptonudge.setEnabled(true);
			// form and schelude blink end
		      
			if( nFreeSpinCount > 0){
				((ImageButton) findViewById(R.id.btn_spin)).setImageDrawable(getResources().getDrawable(SlotConstants.mArrButtonFreeSpin[mNSkinSelected]));
				spinCountDisplay.setText("" + nFreeSpinCount);
				spinCountDisplay.setVisibility(View.VISIBLE);
			}else{
				((ImageButton) findViewById(R.id.btn_spin)).setImageDrawable(getResources().getDrawable(SlotConstants.mArrButtonSpin[mNSkinSelected]));
				
			}

			              
				final Handler handler4 = new Handler();
				Timer t4 = new Timer();
				t4.schedule(new TimerTask() {
				   @Override
				   public void run() {
				       handler4.post(new Runnable() {
				      public void run() {
				    
				    	  if(!isSpinning){
				    		  if( nFreeSpinCount > 0){
				    				((ImageButton) findViewById(R.id.btn_spin)).setImageDrawable(getResources().getDrawable(SlotConstants.mArrButtonFreeSpin[mNSkinSelected]));
				    				spinCountDisplay.setText("" + nFreeSpinCount);
				    				spinCountDisplay.setVisibility(View.VISIBLE);
				    			}else{
				    				((ImageButton) findViewById(R.id.btn_spin)).setImageDrawable(getResources().getDrawable(SlotConstants.mArrButtonSpin[mNSkinSelected]));
				    				
				    			}
				    	  }
				    	 tv_taptonudge.setVisibility(View.INVISIBLE);
				      }
				   });
				   }
				}, 5000);
			}
			else{
				// A spin that was itself a nudge clears isNudge, so a nudge is never offered twice
				// in a row.
				isNudge = false;
			}
			}

    }

    /**
     * It calculates the credits based on the images that are matched and path
     * that is selected by the user
     */
    private void fnCalculateCredits(int line_) {

        // Scores one pay line. It decides which row each reel is read from, updates the marquee
        // for special combinations off the center line, computes the payout, starts special
        // features on the center line, flashes the winning cells and adds the payout to
        // allLinePointsEarned.
        try {
            int i1, i2, i3, branch = 0; // branch is not important..just used
            // for ease of debugging

            pointsEarned = 0;
            i1 = i2 = i3 = line_;
            if (line_ == 3) {
                i2 = 0;
                i1 = 1;
                i3 = 2;
            } else if (line_ == 4) {
                i2 = 0;
                i1 = 2;
                i3 = 1;
            }

            // Coins bet, 1 to 3; every fixed payout is multiplied by it.
            int currCoinsPlayed = mNCoinsPlayed + 1;

            // check for special marquee text before calculating the credits;
            // these checks skip the center line so the marquee text is not
            // overwritten there
            if (ESlotImage.isDiamonds((mMatchImageIndex_[0][i1]))
                    && ESlotImage.isDiamonds(mMatchImageIndex_[1][i2])
                    && ESlotImage.isDiamonds(mMatchImageIndex_[2][i3])
                    && line_ != 0)
                fnUpdateMarquee(0);
            else if (ESlotImage.isSuperJackpot(mMatchImageIndex_[0][i1])
                    && ESlotImage.isSuperJackpot(mMatchImageIndex_[1][i2])
                    && ESlotImage.isSuperJackpot(mMatchImageIndex_[2][i3])
                    && nFreeSpinCount == 0 && line_ != 0)
                fnUpdateMarquee(1);
            else if (ESlotImage.issuperspinners(mMatchImageIndex_[0][i1])
                    && ESlotImage.issuperspinners(mMatchImageIndex_[1][i2])
                    && ESlotImage.issuperspinners(mMatchImageIndex_[2][i3])
                    && line_ != 0)
                fnUpdateMarquee(2);
            else if (ESlotImage.isBell(mMatchImageIndex_[0][i1])
                    && ESlotImage.isBell(mMatchImageIndex_[1][i2])
                    && ESlotImage.isBell(mMatchImageIndex_[2][i3])
                    && nFreeSpinCount == 0 && line_ != 0)
                fnUpdateMarquee(3);
            else if (ESlotImage.isMiniGame(mMatchImageIndex_[0][i1])
                    && ESlotImage.isMiniGame(mMatchImageIndex_[1][i2])
                    && ESlotImage.isMiniGame(mMatchImageIndex_[2][i3])
                    && line_ != 0)
                ((TextView) findViewById(R.id.tv_marquee))
                        .setText("MINI GAME CENTER LINE");

            int dollars_superjackpot = Utils.getCreditsSuperJackpotValueFromPref(this);

            if (ESlotImage.isSingleBar(mMatchImageIndex_[0][i1])
                    && ESlotImage.isSingleBar(mMatchImageIndex_[1][i2])
                    && ESlotImage.isSingleBar(mMatchImageIndex_[2][i3])
                    || ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    && ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                pointsEarned = currCoinsPlayed * 10;
            } else if (ESlotImage.isDiamonds(mMatchImageIndex_[0][i1])
                    && ESlotImage.isDiamonds(mMatchImageIndex_[1][i2])
                    && ESlotImage.isDiamonds(mMatchImageIndex_[2][i3])
                    && line_ == 0) {
                pointsEarned = currCoinsPlayed * 1200;
            } else if (ESlotImage.isDoubleBar(mMatchImageIndex_[0][i1])
                    && ESlotImage.isDoubleBar(mMatchImageIndex_[1][i2])
                    && ESlotImage.isDoubleBar(mMatchImageIndex_[2][i3])) {
                pointsEarned = currCoinsPlayed * 20;
            } else if (ESlotImage.isSeven(mMatchImageIndex_[0][i1])
                    && ESlotImage.isSeven(mMatchImageIndex_[1][i2])
                    && ESlotImage.isSeven(mMatchImageIndex_[2][i3])) {
                pointsEarned = currCoinsPlayed * 50;
            } else if (ESlotImage.isTripleBar(mMatchImageIndex_[0][i1])
                    && ESlotImage.isTripleBar(mMatchImageIndex_[1][i2])
                    && ESlotImage.isTripleBar(mMatchImageIndex_[2][i3])) {
                pointsEarned = currCoinsPlayed * 30;
            } else if (ESlotImage.isCash(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCash(mMatchImageIndex_[1][i2])
                    && ESlotImage.isCash(mMatchImageIndex_[2][i3])) {
                pointsEarned = currCoinsPlayed * 500;
            } else if (ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    || ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCherry(mMatchImageIndex_[2][i3])
                    || ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    && ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                pointsEarned = currCoinsPlayed * 5;
            } else if (!ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && !ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    && !ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                // any mix of bars on all three reels
                if ((ESlotImage.isSingleBar(mMatchImageIndex_[0][i1])
                        || ESlotImage.isDoubleBar(mMatchImageIndex_[0][i1]) || ESlotImage
                        .isTripleBar(mMatchImageIndex_[0][i1]))
                        && (ESlotImage.isSingleBar(mMatchImageIndex_[1][i2])
                        || ESlotImage.isDoubleBar(mMatchImageIndex_[1][i2]) || ESlotImage
                        .isTripleBar(mMatchImageIndex_[1][i2]))
                        && (ESlotImage.isSingleBar(mMatchImageIndex_[2][i3])
                        || ESlotImage.isDoubleBar(mMatchImageIndex_[2][i3]) || ESlotImage
                        .isTripleBar(mMatchImageIndex_[2][i3]))) {
                    pointsEarned = currCoinsPlayed * 5;
                } else if (ESlotImage.isSuperJackpot(mMatchImageIndex_[0][i1])
                        && ESlotImage.isSuperJackpot(mMatchImageIndex_[1][i2])
                        && ESlotImage.isSuperJackpot(mMatchImageIndex_[2][i3])
                        && nFreeSpinCount == 0 && line_ == 0
                        && dollars_superjackpot > 0) {
                    // A pool of 250 dollars pays 1000 credits.
                    pointsEarned = dollars_superjackpot * 4;
                }
            } else {
                // a single cherry
                pointsEarned = currCoinsPlayed * 2;
            }

            // Any paying line is marked, which both times later flashes and darkens the line after
            // the spin.
            if (pointsEarned > 0)
                willFlashLine[line_] = true;

            if (ESlotImage.issuperspinners(mMatchImageIndex_[0][i1])
                    && ESlotImage.issuperspinners(mMatchImageIndex_[1][i1])
                    && ESlotImage.issuperspinners(mMatchImageIndex_[2][i3])
                    && line_ == 0) {

                FlurryAgent.onEvent("Super Spinner Start", null);

                nSuperSpinnerCounter++;
                achievementsBasedOnCombination(ESlotImage.SUPERSPINNERS);
                // SPLIT SCREEN ANIMATION

                final Handler handler3 = new Handler();
                Timer t3 = new Timer();
                t3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler3.post(new Runnable() {
                            public void run() {
                                try {

                                    // superspinner idle animation
                                    findViewById(R.id.game_anims)
                                            .setVisibility(View.VISIBLE);
                                    findViewById(R.id.game_anims)
                                            .setBackgroundResource(
                                                    R.anim.frame_animation_superspinner);
                                    AnimationDrawable frameAnimation = (AnimationDrawable) findViewById(
                                            R.id.game_anims).getBackground();

                                    if (!frameAnimation.isRunning())
                                        frameAnimation.start();
                                    else {
                                        frameAnimation.stop();
                                        frameAnimation.start();
                                    }

                                } catch (Exception e) {
                                    ApLogger.LogAp("SM",
                                            "SuperSpinner animation failed");
                                }
                            }
                        });
                    }
                }, 10);

                // Holds the buttons back for 3000 ms while the screen change runs.
                animationDuration = 3000;

                // animation between split screen
                TranslateAnimation _tAnim = new TranslateAnimation(0, 0, -250, 0);
                // set the bounce interpolator if SDK Version >= 1.6
                try {
                    String sdk_ = Build.VERSION.SDK;
                    int nSDK = -1;
                    if (sdk_ != null)
                        nSDK = Integer.parseInt(sdk_);

                    // The bounce interpolator is used from SDK 4 on; earlier releases keep the
                    // default.
                    if (nSDK >= 4) {
                        _tAnim.setInterpolator((Interpolator) BounceInterpolatorLoader
                                .loadInterpolator());
                    }
                } catch (Exception e1) {
                }

                _tAnim.setDuration(1500);
                _tAnim.setAnimationListener(new Animation.AnimationListener() {

                    public void onAnimationStart(Animation animation) {
                    }

                    public void onAnimationRepeat(Animation animation) {

                    }

                    public void onAnimationEnd(Animation animation) {
                        findViewById(R.id.game_anims)
                                .setVisibility(View.INVISIBLE);

                        try {
                            if(mLlAds!=null) {
                                AdLibrary.onPause();
                                mLlAds.removeView(adBannerView);
                            }
                        } catch (Exception e) {

                        }

                        // Opened from the animation's end, so the split-screen drop finishes
                        // first.
                        Intent intentSuperSpinner = new Intent(PlayGame.this,
                                SuperSpinner.class);
                        startActivityForResult(intentSuperSpinner, 4);
                        OverridePendingTransitionLoader.overridePendingTransition(
                                PlayGame.this, R.anim.superspinnerflyin,
                                R.anim.gameflyout);

                    }
                });
                findViewById(R.id.game_anims).startAnimation(_tAnim);
                findViewById(R.id.game_anims).invalidate();

            } else if (ESlotImage.isMiniGame(mMatchImageIndex_[0][i1])
                    && ESlotImage.isMiniGame(mMatchImageIndex_[1][i1])
                    && ESlotImage.isMiniGame(mMatchImageIndex_[2][i3])
                    && line_ == 0) {

                achievementsBasedOnCombination(ESlotImage.MINiGAME);

                // Below the 400-credit minimum, counting cash at 4 credits per dollar, only a
                // toast shows; fnCheckSpinState applies the same test before opening the prompt.
                if (Utils.getCreditsValueFromPref(this)
                        + Utils.getCashValueFromPref(this) * 4 <= 400) {

                    CharSequence text = "Sorry! Not enough credits to play the mini game. You need a minimum credits of 400!";
                    int duration = Toast.LENGTH_LONG;

                    Toast.makeText(this, text, duration).show();

                } else {

                    final Handler handler3 = new Handler();
                    Timer t3 = new Timer();
                    t3.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler3.post(new Runnable() {
                                public void run() {
                                    try {

                                        findViewById(R.id.trans_view_layer)
                                                .setVisibility(View.VISIBLE);

                                    } catch (Exception e) {
                                        ApLogger.LogAp("SM",
                                                "SuperSpinner animation failed");
                                    }
                                }
                            });
                        }
                    }, 10);

                    // Locks play behind the translucent layer until the player picks a game,
                    // upgrades or backs out.
                    fnEnDisableAllButtons(false);
                    findViewById(R.id.btn_bet_max).setEnabled(false);

                }

            } else if (ESlotImage.isSuperJackpot(mMatchImageIndex_[0][i1])
                    && ESlotImage.isSuperJackpot(mMatchImageIndex_[1][i2])
                    && ESlotImage.isSuperJackpot(mMatchImageIndex_[2][i3])
                    && nFreeSpinCount == 0 && line_ == 0
                    && dollars_superjackpot > 0) {

                // Keeps the paid amount for the billboard before the pool is reset to
                // SlotConstants.superJackpotBaseValue.
                int credits_superjackpot_display = dollars_superjackpot;
                // SUPERJACKPOT ANIMATIONS

                nSuperJackpotCounter++;
                achievementsBasedOnCombination(ESlotImage.SUPERJACKPOT,
                        dollars_superjackpot);

                // RESET SUPERJACKPOT VALUE
                dollars_superjackpot = SlotConstants.superJackpotBaseValue;

                Utils.saveCreditsSuperJackpotInPrefs(dollars_superjackpot,
                        this);
                // bling the super jackpot value
                AlphaAnimation ap = new AlphaAnimation(.5f, 1f);
                ap.setDuration(300);
                ap.setRepeatCount(2);
                findViewById(R.id.img_superjackpot).startAnimation(ap);

                fnFlashWinningImage(0, line_);
                fnFlashWinningImage(1, line_);
                fnFlashWinningImage(2, line_);

                ApLogger.LogAp("SM", "SuperJackpot animation started");

                final Handler handler3 = new Handler();
                Timer t3 = new Timer();
                t3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler3.post(new Runnable() {
                            public void run() {
                                try {

                                    findViewById(R.id.game_anims)
                                            .setVisibility(View.VISIBLE);
                                    if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN")
                                        findViewById(R.id.game_anims)
                                                .setBackgroundResource(
                                                        R.anim.frame_animation_superjackpot_halloween);
                                    else
                                        findViewById(R.id.game_anims)
                                                .setBackgroundResource(
                                                        R.anim.frame_animation_superjackpot);
                                    AnimationDrawable frameAnimation = (AnimationDrawable) findViewById(
                                            R.id.game_anims).getBackground();
                                    if (!frameAnimation.isRunning())
                                        frameAnimation.start();
                                    else {
                                        frameAnimation.stop();
                                        frameAnimation.start();
                                    }

                                } catch (Exception e) {
                                    ApLogger.LogAp("SM",
                                            "super jackpot animation failed");
                                }
                            }
                        });
                    }
                }, 10);

                animationDuration = 3200;

                // ANIMATE BILLBOARD

                ((TextView) findViewById(R.id.tv_marquee))
                        .setText("$" + credits_superjackpot_display
                                + " PAID OUT");
                findViewById(R.id.topbar).setVisibility(View.GONE);
                findViewById(R.id.rl_superjackpot).setVisibility(View.VISIBLE);

                // pad the text with spaces on both sides to center it
                String textToShow = "";
                // Pads with (16 - 4 - digits) / 2 spaces on each side: a 250 payout has 3 digits,
                // so it gets 4 spaces each side.
                for (int i = 0; i < (int) (16 - 4 - String.valueOf(credits_superjackpot_display).length()) / 2; i++) {
                    textToShow += " ";
                }

                textToShow += "$" + credits_superjackpot_display + " PAID OUT";

                for (int i = 0; i < (int) (16 - 4 - String.valueOf(credits_superjackpot_display).length()) / 2; i++) {
                    textToShow += " ";
                }

                ((TextView) findViewById(R.id.tv_superjackpot))
                        .setText(textToShow);
                // After 6 s the billboard stays up and the marquee moves on to a random message.
                final Handler handler1 = new Handler();
                Timer t1 = new Timer();

                t1.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler1.post(new Runnable() {
                            public void run() {
                                // ANIM
                                findViewById(R.id.topbar).setVisibility(
                                        View.GONE);
                                findViewById(R.id.rl_superjackpot)
                                        .setVisibility(View.VISIBLE);
                                fnUpdateMarquee(-1); // call after superjackpot
                                // text is complete
                            }
                        });
                    }
                }, 6000);

            } else if (ESlotImage.isBell(mMatchImageIndex_[0][i1])
                    && ESlotImage.isBell(mMatchImageIndex_[1][i2])
                    && ESlotImage.isBell(mMatchImageIndex_[2][i3])
                    && nFreeSpinCount == 0 && line_ == 0) {
                // Three bells on the center line outside free spins grant 3 free spins.
                // fnSpinController counts them down and the badge shows the remainder; because
                // nFreeSpinCount must be 0, bells during free spins add none.
                nFreeSpinCounter++;
                achievementsBasedOnCombination(ESlotImage.BELL);

                nFreeSpinCount = 3; // REMAINING FREE SPINS
                if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN")
                    mAudioPlayGame.playSound(this, R.raw.free_spin_halloween,
                            false);
                else if (sounds_theme == 1)
                    mAudioPlayGame
                            .playSound(this, R.raw.musical_3freespin, false);
                else
                    mAudioPlayGame.playSound(this, R.raw.classical_freespin,
                            false);

                FlurryAgent.onEvent("Free Spin 3", null);
                final Handler handler3 = new Handler();
                Timer t3 = new Timer();
                t3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler3.post(new Runnable() {
                            public void run() {
                                try {

                                    // FREE SPIN IDLE
                                    findViewById(R.id.game_anims)
                                            .setVisibility(View.VISIBLE);
                                    if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN")
                                        findViewById(R.id.game_anims)
                                                .setBackgroundResource(
                                                        R.anim.frame_animation_freespin3_halloween);
                                    else
                                        findViewById(R.id.game_anims)
                                                .setBackgroundResource(
                                                        R.anim.frame_animation_freespin3);

                                    AnimationDrawable frameAnimation = (AnimationDrawable) findViewById(
                                            R.id.game_anims).getBackground();
                                    if (!frameAnimation.isRunning())
                                        frameAnimation.start();
                                    else {
                                        frameAnimation.stop();
                                        frameAnimation.start();
                                    }

                                } catch (Exception e) {
                                    ApLogger.LogAp("SM",
                                            "Free Spin animation failed");
                                }
                            }
                        });
                    }
                }, 10);

                // change with special button images
                ((ImageButton) findViewById(R.id.btn_spin))
                        .setImageDrawable(getResources().getDrawable(
                                SlotConstants.mArrButtonFreeSpin[ mNSkinSelected]));

                spinCountDisplay.setText("" + nFreeSpinCount);
                spinCountDisplay.setVisibility(View.VISIBLE);

                animationDuration = 3000;

            }

            // A second pass over the same combinations flashes the winning cells and starts the
            // per-combination effects; branch only labels the log line.
            if (ESlotImage.isSingleBar(mMatchImageIndex_[0][i1])
                    && ESlotImage.isSingleBar(mMatchImageIndex_[1][i2])
                    && ESlotImage.isSingleBar(mMatchImageIndex_[2][i3])
                    || ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    && ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                branch = 1;
                fnFlashWinningImage(0, line_);
                fnFlashWinningImage(1, line_);
                fnFlashWinningImage(2, line_);

            } else if (ESlotImage.isDiamonds(mMatchImageIndex_[0][i1])
                    && ESlotImage.isDiamonds(mMatchImageIndex_[1][i2])
                    && ESlotImage.isDiamonds(mMatchImageIndex_[2][i3])
                    && line_ == 0) {

                FlurryAgent.onEvent("Win Diamonds", null);

                nJackpotCounter++;
                achievementsBasedOnCombination(ESlotImage.DIAMONDS);

                branch = 2;
                fnFlashWinningImage(0, line_);
                fnFlashWinningImage(1, line_);
                fnFlashWinningImage(2, line_);

                final Handler handler3 = new Handler();
                Timer t3 = new Timer();
                t3.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler3.post(new Runnable() {
                            public void run() {
                                try {

                                    // JACKPOT idle
                                    findViewById(R.id.game_anims).setVisibility(
                                            View.VISIBLE);
                                    findViewById(R.id.game_anims)
                                            .setBackgroundResource(
                                                    R.anim.frame_animation_jackpot);
                                    AnimationDrawable frameAnimation = (AnimationDrawable) findViewById(
                                            R.id.game_anims).getBackground();

                                    if (!frameAnimation.isRunning())
                                        frameAnimation.start();
                                    else {
                                        frameAnimation.stop();
                                        frameAnimation.start();
                                    }

                                } catch (Exception e) {
                                    ApLogger.LogAp("SM", "Jackpot animation failed");
                                }
                            }
                        });
                    }
                }, 10);

                animationDuration = 3200;

            } else if (ESlotImage.isDoubleBar(mMatchImageIndex_[0][i1])
                    && ESlotImage.isDoubleBar(mMatchImageIndex_[1][i2])
                    && ESlotImage.isDoubleBar(mMatchImageIndex_[2][i3])) {
                branch = 3;
                fnFlashWinningImage(0, line_);
                fnFlashWinningImage(1, line_);
                fnFlashWinningImage(2, line_);
            } else if (ESlotImage.isSeven(mMatchImageIndex_[0][i1])
                    && ESlotImage.isSeven(mMatchImageIndex_[1][i2])
                    && ESlotImage.isSeven(mMatchImageIndex_[2][i3])) {
                FlurryAgent.onEvent("Win Sevens", null);

                branch = 4;
                fnFlashWinningImage(0, line_);
                fnFlashWinningImage(1, line_);
                fnFlashWinningImage(2, line_);
            } else if (ESlotImage.isTripleBar(mMatchImageIndex_[0][i1])
                    && ESlotImage.isTripleBar(mMatchImageIndex_[1][i2])
                    && ESlotImage.isTripleBar(mMatchImageIndex_[2][i3])) {
                branch = 5;
                fnFlashWinningImage(0, line_);
                fnFlashWinningImage(1, line_);
                fnFlashWinningImage(2, line_);
            } else if (ESlotImage.isCash(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCash(mMatchImageIndex_[1][i2])
                    && ESlotImage.isCash(mMatchImageIndex_[2][i3])) {

                FlurryAgent.onEvent("Win Cash", null);

                branch = 6;
                fnFlashWinningImage(0, line_);
                fnFlashWinningImage(1, line_);
                fnFlashWinningImage(2, line_);
            } else if (ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    || ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && ESlotImage.isCherry(mMatchImageIndex_[2][i3])
                    || ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    && ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                branch = 7;
                // Only the two matching cherries are flashed.
                if (ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                        && ESlotImage.isCherry(mMatchImageIndex_[1][i2])) {
                    fnFlashWinningImage(0, line_);
                    fnFlashWinningImage(1, line_);

                } else if (ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                        && ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                    fnFlashWinningImage(0, line_);
                    fnFlashWinningImage(2, line_);
                } else if (ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                        && ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                    fnFlashWinningImage(1, line_);
                    fnFlashWinningImage(2, line_);
                }
            } else if (!ESlotImage.isCherry(mMatchImageIndex_[0][i1])
                    && !ESlotImage.isCherry(mMatchImageIndex_[1][i2])
                    && !ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                if ((ESlotImage.isSingleBar(mMatchImageIndex_[0][i1])
                        || ESlotImage.isDoubleBar(mMatchImageIndex_[0][i1]) || ESlotImage
                        .isTripleBar(mMatchImageIndex_[0][i1]))
                        && (ESlotImage.isSingleBar(mMatchImageIndex_[1][i2])
                        || ESlotImage.isDoubleBar(mMatchImageIndex_[1][i2]) || ESlotImage
                        .isTripleBar(mMatchImageIndex_[1][i2]))
                        && (ESlotImage.isSingleBar(mMatchImageIndex_[2][i3])
                        || ESlotImage.isDoubleBar(mMatchImageIndex_[2][i3]) || ESlotImage
                        .isTripleBar(mMatchImageIndex_[2][i3]))) {
                    branch = 9;
                    fnFlashWinningImage(0, line_);
                    fnFlashWinningImage(1, line_);
                    fnFlashWinningImage(2, line_);
                }
            } else {
                // A single cherry: flash that reel's cell.
                branch = 8;
                if (ESlotImage.isCherry(mMatchImageIndex_[0][i1]))
                {
                    fnFlashWinningImage(0, line_);
                } else if (ESlotImage.isCherry(mMatchImageIndex_[1][i2])) {
                    fnFlashWinningImage(1, line_);
                } else if (ESlotImage.isCherry(mMatchImageIndex_[2][i3])) {
                    fnFlashWinningImage(2, line_);
                }
            }

            ApLogger.LogAp(
                    "Calculate credits",
                    MessageFormat
                            .format("credits check : index1 : [{0}], index2 : [{1}], index3 : [{2}], branch : [{3}], points earned : [{4}]",
                                    imageDescriptions[mMatchImageIndex_[0][i1]],
                                    imageDescriptions[mMatchImageIndex_[1][i2]],
                                    imageDescriptions[mMatchImageIndex_[2][i3]],
                                    branch, pointsEarned));

            // Logged by the size of this line's payout: over 1000 is large, over 100 medium, and
            // anything else above 0 small.
            allLinePointsEarned += pointsEarned;
            if (pointsEarned > 1000)
                FlurryAgent.onEvent("Large Win", null);
            else if (pointsEarned > 100)
                FlurryAgent.onEvent("Medium Win", null);
            else if (pointsEarned > 0)
                FlurryAgent.onEvent("Small Win", null);

        } // END try

        catch (Exception e) {}// END catch

    } // END fnCalculateCredits(int line_)


    // show the animated message button in place of the marquee
    private void triggerMessage(String msg) {
        mAudioPlayGame.playSound(this, R.raw.musical_message, Boolean.FALSE);
        // Read by the message-button dialog in onClick.
        strNotificationMessage = msg;
        ImageButton btn_message = (ImageButton) findViewById(R.id.btn_message);
        btn_message.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_marquee).setVisibility(View.INVISIBLE);
        btn_message.setEnabled(true);
        btn_message.setBackgroundResource(R.anim.frame_animation_message);
        AnimationDrawable frameAnimationMessage = (AnimationDrawable) btn_message.getBackground();
        if (!frameAnimationMessage.isRunning()) {
            frameAnimationMessage.start();
        } else {
            frameAnimationMessage.stop();
            frameAnimationMessage.start();
        }
    }

    // highlight a winning line of images
    private void fnFlashWinningImage(final int column, final int line) {
        long flashDelay = flashDelayBase;
        for (int i = 0; i < line; i++)
            if (willFlashLine[i])
                flashDelay += flashDelaySteps;
        final Handler handler1 = new Handler();
        Timer t1 = new Timer();
        t1.schedule(new TimerTask() {
            public void run() {
                handler1.post(new Runnable() {
                    public void run() {
						int actualline = line ;
						findViewById(R.id.ll_paylines).setVisibility(View.VISIBLE);
						// The line view numbers lines from 1.
						animview.setLinesDark(line + 1);
						if (line == 3) {							
							if (column == 0) actualline = 1; 
							else if (column == 1) actualline = 0;
							else if (column == 2) actualline = 2;							
						}
						if (line == 4) {
							if (column == 0) actualline = 2;
							else if (column == 1) actualline = 0;
							else if (column == 2) actualline = 1;
						}
						ApLogger.LogAp("SM", "Flashing : " + actualline + " : " + column);
                        // No flash if a new spin has already begun.
                        if (!isSpinning) {
                            AlphaAnimation mAnimElementFlash = new AlphaAnimation(1.0f, 0.0f);
                            mAnimElementFlash.setDuration(400);
                            mAnimElementFlash.setRepeatMode(Animation.RESTART);
                            mAnimElementFlash.setFillBefore(true);
                            mAnimElementFlash.setFillAfter(true);
                            mImgViewHighlights[actualline][column].setVisibility(View.VISIBLE); // Highlight
                            mImgViewHighlights[actualline][column].startAnimation(mAnimElementFlash);
                        }
                    }
                });
            }
        }, flashDelay);
    }


    /* Spinning from button */
    private void fnSpinController() {
        // Chooses the symbols for this spin, or the nudge shift. It writes the symbols into the
        // strip cells and starts the three reel animations, whose listener finishes the spin.
        int[] currentProbs;
        int i;
        int j;
        
        // A free spin is used up here, but a nudge does not use one.
        if (nFreeSpinCount  > 0 && !isNudge)
			nFreeSpinCount--;

        if (isNudge) {
            Random randomGenerator = new Random();  //Random number generator

            // Each reel shifts 0, 1 or 2 cells.
            pos[0] = randomGenerator.nextInt(3);		
            pos[1] = randomGenerator.nextInt(3);		
            pos[2] = randomGenerator.nextInt(3);
            int counter = 0;

            while (pos[0]+pos[1]+pos[2]==0 && counter<50) {
                pos[0] = randomGenerator.nextInt(1);		
                pos[1] = randomGenerator.nextInt(1);		
                pos[2] = randomGenerator.nextInt(1);
                counter += 1;
            }

            if (pos[0]+pos[1]+pos[2]==0) { //to ensure at least one column is nudged
                int idx = randomGenerator.nextInt(3);
                pos[idx] = 1;
            }
        } else {

            // Normal spin: reel 1's center symbol comes from the base weights, and reels 2 and 3
            // use weights that favour reel 1's symbol.
            if (this.nFreeSpinCount <= 0) {
                mMatchImageIndex_[0][0]  = this.getRandom(PROBABILITIES) ;  // First image is based on probabilities
                this.setProbabilities(mMatchImageIndex_ [0][0], currentProbs = new int[PROBABILITIES.length], 2);
                mMatchImageIndex_[1][0] = this.getRandom(currentProbs);
                mMatchImageIndex_[2][0] = this.getRandom(currentProbs);
            } else {
            	
            	// Free spin: the center reels draw from separate index ranges (0 to 3, 4 to 7 and
            	// 8 to 10), so the center line never shows three identical symbols during free
            	// spins.
            	mMatchImageIndex_[0][0] = random.nextInt(4);
            	this.setProbabilities(mMatchImageIndex_ [0][0], currentProbs = new int[PROBABILITIES.length], 2);
            	mMatchImageIndex_[1][0] = random.nextInt(4) + 4 ;
            	mMatchImageIndex_[2][0] = random.nextInt(3) + 8 ;
            	
            	
            	
            	
            }
            // Row 1 is redrawn until no reel repeats its row 0 symbol, and row 2 until it differs
            // from both other rows; these loops have no retry cap.
            currentProbs = new int[PROBABILITIES.length];
            Boolean bContinueLoop = true;
            while (bContinueLoop) {
                mMatchImageIndex_[0][1] = this.getRandom(PROBABILITIES) ;  // First image is based on probabilities
                this.setProbabilities(mMatchImageIndex_ [0][1], currentProbs, 2);
                mMatchImageIndex_[1][1] = this.getRandom(currentProbs);
                mMatchImageIndex_[2][1] = this.getRandom(currentProbs);
                //Ensure that both rows are not similar
                if ((mMatchImageIndex_[0][0] != mMatchImageIndex_[0][1]) &&
                        (mMatchImageIndex_[1][0] != mMatchImageIndex_[1][1]) &&
                        (mMatchImageIndex_[2][0] != mMatchImageIndex_[2][1]) ) {
                    bContinueLoop = false;
                }
            }
            currentProbs = new int[PROBABILITIES.length];
            bContinueLoop = true;
            while (bContinueLoop) {
                mMatchImageIndex_[0][2] = this.getRandom(PROBABILITIES) ;  // First image is based on probabilities
                this.setProbabilities(mMatchImageIndex_ [0][2], currentProbs, 2);
                mMatchImageIndex_[1][2] = this.getRandom(currentProbs);
                mMatchImageIndex_[2][2] = this.getRandom(currentProbs);
                //Ensure that all three rows are not similar
                if ((mMatchImageIndex_[0][0] != mMatchImageIndex_[0][2]) &&
                        (mMatchImageIndex_[0][1] != mMatchImageIndex_[0][2]) &&
                        (mMatchImageIndex_[1][0] != mMatchImageIndex_[1][2]) &&
                        (mMatchImageIndex_[1][1] != mMatchImageIndex_[1][2]) &&
                        (mMatchImageIndex_[2][0] != mMatchImageIndex_[2][2]) &&
                        (mMatchImageIndex_[2][1] != mMatchImageIndex_[2][2]) ) {
                    bContinueLoop = false;
                }
            }
        }
        // Passes j = 0, 1 and 2 write rows 0, 1 and 2 into cells 5, 4 and 6; pass j = 3 fills the
        // cells around them.
        if (!isNudge)  { 	      //no nudge

                for (j = 0; j < 4; j++) {
                    i =  midLineStartElementIndex;
                    if (j == 1) {
                        i--;
                    } else if (j == 2) {
                        i++;
                    }  else if (j == 3) {
                        i++;
                    }  else if (j == 4) {
                        i++;
                    }
                    if (j < 3) {
                        for (int k = 0; k < 3 ; k++) {
                            ( (ImageView) (((RelativeLayout)mLlInnerPanel[k].getChildAt(i)).getChildAt(0)) )
                                .setBackgroundResource(imagesArray[mMatchImageIndex_[k][j]]);

                        }
                    } else {
                        // For the 4th case fill the images above and below the visible rows with unique images
                        for (int k = 0; k < 3 ; k++) {
                            int previous1  = mMatchImageIndex_[k][0];
                            int previous2  = mMatchImageIndex_[k][1];
                            int midNudge1  = mMatchImageIndex_[k][2];
                            int previous  = -1;
                            int midNudge  = -2;
                            // Cells 3 and 2, above the window, get symbols not already in the
                            // column, and the nudge arrays remember them, because a nudge of 1 or
                            // 2 cells pulls them into view. Cell 7 below gets a third unique
                            // symbol. -1 and -2 mark empty slots, since no symbol index equals
                            // them.
                            previous  = this.getUniqueImage(previous1, previous2, midNudge1, previous, midNudge);
                            midNudge  = this.getUniqueImage(mMatchImageIndex_[k][0], mMatchImageIndex_[k][1], mMatchImageIndex_[k][2], previous, midNudge);
                            int nextNudge  = this.getUniqueImage(mMatchImageIndex_[k][0], mMatchImageIndex_[k][1], mMatchImageIndex_[k][2], previous, midNudge);
                            mMatchImageIndex_Nudge[k] = previous;
                            mMatchImageIndex_Nudge2[k] = midNudge;
                            ((ImageView)(((RelativeLayout)mLlInnerPanel[k].getChildAt(midLineStartElementIndex - 2)).getChildAt(0))).setBackgroundResource(imagesArray[previous]);
                            ((ImageView)(((RelativeLayout)mLlInnerPanel[k].getChildAt(midLineStartElementIndex - 3)).getChildAt(0))).setBackgroundResource(imagesArray[midNudge]);
                            ((ImageView)(((RelativeLayout)mLlInnerPanel[k].getChildAt(midLineStartElementIndex + 2)).getChildAt(0))).setBackgroundResource(imagesArray[nextNudge]);
                        }
                    }
                }
            
        } else {	   //with nudge
            // Shifting the strip down one cell moves row 1 to the center, the cell above it into
            // row 1 and the old center to row 2. Shifting two cells brings cell 3 to the center,
            // cell 2 to row 1 and the old row 1 to row 2. For example, column rows (4, 1, 6) with
            // nudge symbols 8 and 2 become (1, 8, 4) after a shift of 1 and (8, 2, 1) after a
            // shift of 2.
            for (i = 0; i < 3; i++) {
                if (pos[i] == 1) { //check if nudged on ith column
                    int temp1 = mMatchImageIndex_[i][1];
                    int temp2 = mMatchImageIndex_Nudge[i];
                    int temp3 = mMatchImageIndex_[i][0];
                    mMatchImageIndex_[i][0] = temp1;
                    mMatchImageIndex_[i][1] = temp2;
                    mMatchImageIndex_[i][2] = temp3;
                }
                
                if (pos[i] == 2) { //check if nudged on ith column
                    int temp0 = mMatchImageIndex_Nudge[i];
                    int temp1 = mMatchImageIndex_Nudge2[i];
                    int temp3 = mMatchImageIndex_[i][1];
                    mMatchImageIndex_[i][0] = temp0;
                    mMatchImageIndex_[i][1] = temp1;
                    mMatchImageIndex_[i][2] = temp3;
                }
            }
        }
        // Logs rows 1, 0 and 2, top to bottom.
        ApLogger.LogAp("IMAGES", imageDescriptions[mMatchImageIndex_[0][1]] + " " + 
        				imageDescriptions[mMatchImageIndex_[1][1]] + " " + imageDescriptions[mMatchImageIndex_[2][1]]);
        ApLogger.LogAp("IMAGES", imageDescriptions[mMatchImageIndex_[0][0]] + " " + 
				imageDescriptions[mMatchImageIndex_[1][0]] + " " + imageDescriptions[mMatchImageIndex_[2][0]]);
        ApLogger.LogAp("IMAGES", imageDescriptions[mMatchImageIndex_[0][2]] + " " + 
				imageDescriptions[mMatchImageIndex_[1][2]] + " " + imageDescriptions[mMatchImageIndex_[2][2]]);
        
        // Normal spin: each strip slides from the end position to the start position over its own
        // duration, so the reels stop left to right at 3000, 3700 and 4600 ms.
        TranslateAnimation animation1 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,0,
        		Animation.ABSOLUTE, midLineEndElementPosition,Animation.ABSOLUTE, midLineStartElementPosition);
        TranslateAnimation animation2 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,0,
        		Animation.ABSOLUTE, midLineEndElementPosition,Animation.ABSOLUTE, midLineStartElementPosition);
        TranslateAnimation animation3 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,0,
        		Animation.ABSOLUTE, midLineEndElementPosition,Animation.ABSOLUTE, midLineStartElementPosition);

        if (isNudge) {
            // Nudge: each strip moves down from the start position by its shift, for example 50 px
            // for one cell of 50 px. A reel with a shift of 0 stays put for its duration.
            animation1 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,0, 
            		Animation.ABSOLUTE, midLineStartElementPosition, Animation.ABSOLUTE, midLineStartElementPosition+ pos[0]*imgHeight  );
            animation2 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,0,
            		Animation.ABSOLUTE, midLineStartElementPosition, Animation.ABSOLUTE, midLineStartElementPosition+ pos[1]*imgHeight);
            animation3 = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE,0,
            		Animation.ABSOLUTE, midLineStartElementPosition, Animation.ABSOLUTE, midLineStartElementPosition+pos[2]*imgHeight);	
        }

        if (isNudge)
            animation1.setDuration(animation1TimeNudge);
        else
            animation1.setDuration(animation1Time);
        animation1.setInterpolator(new DecelerateInterpolator(1.0f));
        animation1.setFillBefore(true);
        animation1.setFillAfter(true);
        // Fill-after keeps each strip at its final position after the animation ends.
        animation1.setAnimationListener(MyAnimationListener);
		if (isNudge)
            animation2.setDuration(animation2TimeNudge);
        else
            animation2.setDuration(animation2Time);

        animation2.setInterpolator(new DecelerateInterpolator(1.0f));
        animation2.setFillBefore(true);
        animation2.setFillAfter(true);
        animation2.setAnimationListener(MyAnimationListener);
        if (isNudge)
            animation3.setDuration(animation3TimeNudge);
        else
            animation3.setDuration(animation3Time);

        animation3.setInterpolator(new DecelerateInterpolator(1.0f));
        animation3.setFillBefore(true);
        animation3.setFillAfter(true);
        animation3.setAnimationListener(MyAnimationListener);
		mLlInnerPanel[0].startAnimation(animation1);
		mLlInnerPanel[1].startAnimation(animation2);
		mLlInnerPanel[2].startAnimation(animation3);
    }
    
    /* get unique image */
    private int getUniqueImage( int image0, int image1, int image2, int image3, int image4) {
        Random randomGenerator = new Random();  //Random number generator
        // Draws up to 50 more times while the index equals any of the five given values.
        int index = randomGenerator.nextInt(imagesArray.length);
        int counter = 0;
        // at most 50 retries to prevent an infinite loop
        while ( (index == image0 || index == image1 || index == image2 || index == image3 ||  index == image4) && counter < 50) {
            index = randomGenerator.nextInt(imagesArray.length);
            counter += 1;
        }
        return index;
    }
    
    // update marquee text
    private void fnUpdateMarquee(int msgIndex) {
        // Only every seventh call changes the text.
        mNSpinCount += 1;
        if (mNSpinCount == mNSpinCountMax) {
            mNSpinCount = 0;
            Random randomGenerator = new Random();
            // -1 picks a random message. The last entry, the nudge hint, is left out when nudges
            // are disabled, and the cash-every-minute message is rewritten with the current
            // SuperJackpotValue.
            if (msgIndex == -1) {
            	randomGenerator.nextInt(randomMessages.length);
            	int changeMarq;
            	if(isNudgeAllowed){
            		changeMarq = randomGenerator.nextInt(randomMessages.length);
            	}
            	else{
            		changeMarq = randomGenerator.nextInt(randomMessages.length - 1);
            	}
            	
                ((TextView)findViewById(R.id.tv_marquee)).setText(randomMessages[changeMarq]);
                if(randomMessages[changeMarq] == R.string.msg_getcasheverythreemin){

                    ((TextView)findViewById(R.id.tv_marquee)).setText("GET $"+SuperJackpotValue+" EVERY MIN");
                }
            } else {
                ((TextView)findViewById(R.id.tv_marquee)).setText(randomMessages[msgIndex]);
            }
            // appearpercentage is replaced by (100 - appearpercentage) / 10 on every change, never
            // going below 1. From the default 30 it becomes 7, then 9, and stays at 9, since (100
            // - 9) / 10 is 9. The promotional lines then show with a 1-in-that-many chance.
            appearpercentage = (100 - appearpercentage)/10;
            if(appearpercentage<1)
                appearpercentage = 1;
            int ranthingy = randomGenerator.nextInt(appearpercentage); //One chance in appearpercentage
            if(ranthingy == 0){
                int ans = randomGenerator.nextInt(3);//Will appear with equal possibility. Change this value if more msgs are to be added
                if(ans == 0)
                    ((TextView)findViewById(R.id.tv_marquee)).setText(""+mqmessage1);
                else if(ans == 1)
                    ((TextView)findViewById(R.id.tv_marquee)).setText(""+mqmessage2);
                else if(ans == 2)
                    ((TextView)findViewById(R.id.tv_marquee)).setText(""+mqmessage3);
            }
        }
    }
   
    // cycle the number of lines bet
    private void fnBetLines() {
        // Cycles 0 to 4, shown as 1 to 5 lines; after 5 lines, the next tap goes back to 1.
        mNLinesPlayed = ++mNLinesPlayed % mNLinesPlayedMax ;
        fnUpdateBetButtons();
    }

    // bet the maximum number of coins and lines
    private void fnBetMax(View v) {
        // Indexes 2 and 4 are the 3-coin, 5-line maximum.
        mNCoinsPlayed = 2;
        mNLinesPlayed = 4;
        fnUpdateBetButtons();
    }

    // cycle the number of coins bet
    private void fnBetCoins() { 
        // Cycles 0 to 2, shown as 1 to 3 coins.
        mNCoinsPlayed = ++mNCoinsPlayed % mNCoinsPlayedMax;
        fnUpdateBetButtons();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    /**
     * Shows the one-based counts, disables max bet once both are at their maximum, and shows the
     * bet, for example 6 for 2 coins on 3 lines.
     */
    private void fnUpdateBetButtons() {
        Button btn_bet_coins = (Button) findViewById(R.id.btn_bet_coins);
        btn_bet_coins.setText(getResources().getString(R.string.bet_coins, mNCoinsPlayed + 1));
        Button btn_bet_lines = (Button) findViewById(R.id.btn_bet_lines);
        btn_bet_lines.setText(getResources().getString(R.string.bet_lines, mNLinesPlayed + 1));
        Button btn_bet_max = (Button) findViewById(R.id.btn_bet_max);

        if (mNCoinsPlayed + 1 == mNCoinsPlayedMax && mNLinesPlayed + 1 == mNLinesPlayedMax )
            btn_bet_max.setEnabled(false);
        else
            btn_bet_max.setEnabled(true);
        fnUpdatePayLines(false);
        TextView tv_bet = (TextView) findViewById(R.id.tv_bet);
        tv_bet.setText(String.valueOf( (mNCoinsPlayed + 1) * (mNLinesPlayed + 1)));
        
    }
    
    private void fnUpdatePayLines(boolean bAfterspin) {
    	animview.setLines(mNLinesPlayed + 1);
    	if (!isSpinning) {
    		findViewById(R.id.ll_paylines).setVisibility(View.VISIBLE);
    		animview.setAllLinesLight();
    	}
    	else {
    		findViewById(R.id.ll_paylines).setVisibility(View.GONE);
    	}

		if (bAfterspin && !isSpinning) {
			findViewById(R.id.ll_paylines).setVisibility(View.VISIBLE);
			if (willFlashLine[1]) {
				animview.setLinesDark(2);
			}	if (willFlashLine[2]) {
				animview.setLinesDark(3);
			}	if (willFlashLine[3]) {
				animview.setLinesDark(4);
			}	if (willFlashLine[4]) {
				animview.setLinesDark(5);
			}
		}
    }

  /**
   * Picks one stored key at random and records its id and value through Utils. Returns null, and
   * records nothing, when the table is empty.
   */
  public KeyHelper getRandomKey() {
    ArrayList<KeyHelper> arrayList = mSlotDBManager.getKeys();
    
    KeyHelper keyHelper = null;
    if (arrayList.size() > 0) {
      Random r = new Random();
      int rnd = r.nextInt(arrayList.size());
      keyHelper = arrayList.get(rnd);
      Utils.setSecretIndex(keyHelper.keyId, this);
      Utils.setSecretKey(keyHelper.keyVal, this);
    }
    return keyHelper;
  }

  /**
   * Adds the ten key strings from resources to the database on every start.
   */
  public void insertKeysIntoDB() {
    mSlotDBManager.insertkeysIntoDB(getString(R.string.key1));
    mSlotDBManager.insertkeysIntoDB(getString(R.string.key2));
    mSlotDBManager.insertkeysIntoDB(getString(R.string.key3));
    mSlotDBManager.insertkeysIntoDB(getString(R.string.key4));
    mSlotDBManager.insertkeysIntoDB(getString(R.string.key5));
    mSlotDBManager.insertkeysIntoDB(getString(R.string.key6));
    mSlotDBManager.insertkeysIntoDB(getString(R.string.key7));
    mSlotDBManager.insertkeysIntoDB(getString(R.string.key8));
    mSlotDBManager.insertkeysIntoDB(getString(R.string.key9));
    mSlotDBManager.insertkeysIntoDB(getString(R.string.key10));

  }

  
  /**
   * Releases the media players (onResume creates a new AudioPlayer) and saves the beacon and
   * other-apps state. It advances the other-apps stop counter, wrapping to 0 above the frequency,
   * ends the analytics session and stops shake detection.
   */
  @Override
  public void onStop() {
    super.onStop();
    mAudioPlayGame.releaseMediaPlayers();

    mEditor_ = getPreferences(Context.MODE_PRIVATE).edit();
    // store the variables that need update...
    mEditor_.putBoolean("isBeaconSuccess", isBeaconSuccess);
    mEditor_.putBoolean("otherAppsFreqOn", AdLibrary.otherAppsFreqOn);
    SlotConstants.otherAppsFreqLast++;
    if (SlotConstants.otherAppsFreqLast > AdLibrary.otherAppsFreq) {
      SlotConstants.otherAppsFreqLast = 0;
    }
    mEditor_.putInt("otherAppsFreqLast", SlotConstants.otherAppsFreqLast);
    mEditor_.commit();

    FlurryAgent.onEndSession(this);
    mSensorManager.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);

  }

  /**
   * Starts the analytics session with the paid or free key.
   */
  @Override
  public void onStart() {
    super.onStart();
    if (Utils.getisPro(this)) {
      FlurryAgent.onStartSession(this, "YOUR_FLURRY_PRO_API_KEY");

    } else {
      FlurryAgent.onStartSession(this, "YOUR_FLURRY_FREE_API_KEY");
    }
  }

  /**
   * Saves the beacon and other-apps flags and stops shake detection.
   */
  @Override
  public void onDestroy() {
    mEditor_ = getPreferences(Context.MODE_PRIVATE).edit();
    // store the variables that need update...
    mEditor_.putBoolean("isBeaconSuccess", isBeaconSuccess);
    mEditor_.putBoolean("otherAppsFreqOn", AdLibrary.otherAppsFreqOn);
    mEditor_.commit();
    mSensorManager.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);

    super.onDestroy();

  }

  /**
   * Saves the session. First come the play time and popup teardown, the database close, the
   * jackpot countdown stop and turning the sensor off. Then counters, bet, sound, skin, credits
   * and calendar values go to preferences, followed by a background backup. Everything sits in one
   * try, so a failure partway through skips the rest.
   */
  protected void onPause() {
    try {
      super.onPause();
      extrasOnPause();

      if (mSlotDBManager!= null && mSlotDBManager.isDBOpen()) {
        mSlotDBManager.closeDB();
      }
      try {
        isGameActive = false;
        findViewById(R.id.topbar).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_superjackpot).setVisibility(View.GONE);
        // Marks the pause before cancelling, so onResume resumes the remaining time and onFinish
        // does not add to the pool.
        nTimerProgressiveJackpotDidPause = true;
        cdtProgressiveJackpot.cancel();
      } catch (Exception e) {
      }

      mSensorManager.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);

      mEditor_ = getPreferences(Context.MODE_PRIVATE).edit();
      mEditor_.putBoolean("isResetByUser", isResetByUser);

      if (mAudioEnabled_) {
        if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN") {
          mAudioPlayGame.playAudioLooping(this,R.raw.halloween_slots_soundtrack, false);
        }
      }

      // Super jackpot part
      Utils.saveInttoPref(this, "nJackpotCounter", nJackpotCounter);
      Utils.saveInttoPref(this, "nFreeSpinCounter", nFreeSpinCounter);
      Utils.saveInttoPref(this, "nSuperSpinnerCounter", nSuperSpinnerCounter);
      Utils.saveInttoPref(this, "nSuperJackpotCounter", nSuperJackpotCounter);
      Utils.saveInttoPref(this, "nSundayBonusCounter", nSundayBonusCounter);
      Utils.saveInttoPref(this, "nthree_in_row", nthree_in_row);
      Utils.saveInttoPref(this, "nFivehundredSpinCounter",
          nFivehundredSpinCounter);
      Utils.saveInttoPref(this, "nhorseGameCounter", nhorseGameCounter);
      Utils.saveInttoPref(this, "npokerGameCounter", npokerGameCounter);
      Utils.saveInttoPref(this, "nbonusGameCounter", nbonusGameCounter);
      forSavingSuperJackpotValue = Utils
          .getCreditsSuperJackpotValueFromPref(this);
      Utils.saveInttoPref(this, "forSavingSuperJackpotValue",
          forSavingSuperJackpotValue);

      // Stored one-based; onResume subtracts one.
      mEditor_.putInt("mCoinsPlayed_", mNCoinsPlayed + 1);
      mEditor_.putInt("mLinesPlayed_", mNLinesPlayed + 1);
      Utils.saveBooleantoPref(this, "mAudioEnabled_", mAudioEnabled_);
      mEditor_.putInt("sounds_theme", sounds_theme);
      mEditor_.putInt("skinSelected", mNSkinSelected);
      mEditor_.putString("credits", String.valueOf(credits));

      // store the variables that need update...
      mEditor_.putBoolean("isBeaconSuccess", isBeaconSuccess);
      mEditor_.putBoolean("otherAppsFreqOn", AdLibrary.otherAppsFreqOn);

      mEditor_.putBoolean("isMessage_SKIN_TEAL", isMessage_SKIN_TEAL);
      mEditor_.putBoolean("isMessage_SKIN_VEGAS", isMessage_SKIN_VEGAS);
      mEditor_.putBoolean("isMessage_SKIN_X_MAS", isMessage_SKIN_X_MAS);

      // Calendar helper variables
      mEditor_.putInt("nDate", nDate);
      mEditor_.putInt("nWeek", nWeek);
      mEditor_.putInt("nMonth", nMonth);
      mEditor_.putInt("nYear", nYear);
      mEditor_.commit();
      // Writes the encrypted backup on a background thread, from the values just committed.
      WriteSlotValuesThread slotVal = new WriteSlotValuesThread();
      slotVal.start();

      // Last in the try, so a missing thread cannot skip the saves above.
      if (recoveryThread.isAlive()) {
        stopThread();
      }
    } catch (Exception e) {

    }

  }

  /**
   * Interrupts the recovery thread and drops the reference; synchronized, so concurrent callers
   * run it one at a time.
   */
  public synchronized void stopThread() {
    try {
      if (recoveryThread != null) {
        
        Log.v("@@@@@@@@@@@@@@@@@@@@","stopthread");
        recoverHandler.removeCallbacks(recoveryThread);
        recoveryThread.interrupt();
        recoveryThread = null;
      }
    } catch (Exception e) {
    }
  }

  /**
   * Reloads the config when stale, shows an interstitial for free installs, resets the per-session
   * spin state, restarts the jackpot countdown and recreates the audio player. It restores
   * credits, bet, counters, sound, skin and calendar data, and finally collects mini game winnings
   * when returning from a mini game.
   */
  @Override
  protected void onResume() {
    try {
      super.onResume();
      
      if (System.currentTimeMillis() - lastConfigFetchTime > nConfigFileTTL
          * 60 * 1000) {
        fnSetupConfig();
        
      }

      if (Utils.getisPro(this) == false) {
        // The ActivityOtherapps flag skips one interstitial and is then cleared.
        if (sharedPrefs_Xtras.getBoolean("ActivityOtherapps", false) == false) {
          try {
            AdLibrary.getInterstitialAds(this,
                SlotConstants.adLibDefaultParams, configFile);
          } catch (Exception e) {
          }
        } else {
          sharedPrefsEditor_Xtras.putBoolean("ActivityOtherapps", false);
          sharedPrefsEditor_Xtras.commit();
        }
      }
      
      extrasOnResume();
      // Local date values for the bonus game and the daily Xtras; readFromPrefs uses GMT for the
      // period scores.
      Calendar currentDate = Calendar.getInstance(TimeZone.getDefault());
      nbonusTriggerDate = currentDate.get(Calendar.DATE);
      DAY_OF_THE_WEEK = currentDate.get(Calendar.DAY_OF_WEEK);
      nbonusTriggerDayNumber = currentDate.get(Calendar.DAY_OF_YEAR);
      
      tempstopanimateButton(R.id.btn_bet_max);

      spinCounter = 0;
      bonusTriggerValue = random.nextInt(5) + 5;

      if (mSlotDBManager == null) {
        mSlotDBManager = new SlotDBManager(this);
      }
      if ( mSlotDBManager != null && !mSlotDBManager.isDBOpen()) {
        mSlotDBManager.openDataBase();
      }

      /**
       * Showing super jackpot value on screen
       */
      isGameActive = true;
      if ( nTimerProgressiveJackpotDidPause &&  nTimerProgressiveJackpot > 0
           &&  nTimerProgressiveJackpot < 60000) {
        setupProgressiveJackpot( nTimerProgressiveJackpot);
      } else {
        setupProgressiveJackpot(60000);
      }
      nTimerProgressiveJackpotDidPause = false;

      mAudioPlayGame = new AudioPlayer();

      /**
       * Setting Up Timer Task to hide topbar and show superJackpot Running
       */
      try {
      final Handler handler = new Handler();
      final Timer t = new Timer();
      t.schedule(new TimerTask() {
        @Override
        public void run() {
          handler.post(new Runnable() {
            @Override
            public void run() {
              try{
              findViewById(R.id.topbar).setVisibility(View.GONE);
              findViewById(R.id.rl_superjackpot).setVisibility(View.VISIBLE);
              } catch (Exception e) {
              }
            }
          });
        }
      }, 5000);
      } catch (Exception e) {
      }
      mSensorManager.registerListener(this, SensorManager.SENSOR_ACCELEROMETER,
          1);

      credits = Utils.getCreditsValueFromPref(this);
      mPrefs_ = getPreferences(Context.MODE_PRIVATE);
      isResetByUser = mPrefs_.getBoolean("isResetByUser", false);

      TextView tv_won = (TextView) findViewById(R.id.tv_won);
      TextView tv_credit_info = (TextView) findViewById(R.id.tv_credits);
      TextView tv_networth = (TextView) findViewById(R.id.tv_networth);

      tv_won.setText("0");

      tv_credit_info.setText("" + credits);
      tv_networth.setText(String.valueOf((int) Utils
          .calculateNetworth(this)));

      mNCoinsPlayed = mPrefs_.getInt("mCoinsPlayed_", 1);
      mNCoinsPlayed--;
      mNLinesPlayed = mPrefs_.getInt("mLinesPlayed_", 1);
      mNLinesPlayed--;
      fnUpdateBetButtons();

      nJackpotCounter = Utils.getIntfromPref(this, "nJackpotCounter");
      nFreeSpinCounter = Utils.getIntfromPref(this, "nFreeSpinCounter");
      nSuperSpinnerCounter = Utils.getIntfromPref(this, "nSuperSpinnerCounter");
      nSuperJackpotCounter = Utils.getIntfromPref(this, "nSuperJackpotCounter");
      nSundayBonusCounter = Utils.getIntfromPref(this, "nSundayBonusCounter");
      nthree_in_row = Utils.getIntfromPref(this, "nthree_in_row");
      nFivehundredSpinCounter = Utils.getIntfromPref(this,
          "nFivehundredSpinCounter");
      nhorseGameCounter = Utils.getIntfromPref(this, "nhorseGameCounter");
      npokerGameCounter = Utils.getIntfromPref(this, "npokerGameCounter");
      nbonusGameCounter = Utils.getIntfromPref(this, "nbonusGameCounter");
      forSavingSuperJackpotValue = Utils.getIntfromPref(this,
          "forSavingSuperJackpotValue");
      
      if (forSavingSuperJackpotValue < Utils.getCreditsSuperJackpotValueFromPref(this)) {
        forSavingSuperJackpotValue = Utils.getCreditsSuperJackpotValueFromPref(this);
      }
      Utils.saveCreditsSuperJackpotInPrefs(forSavingSuperJackpotValue, this);
      
      mAudioEnabled_ = Utils.getBooleanfromPref(this, "mAudioEnabled_", true);

      if (SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN") {
        if (mAudioEnabled_) {
          mAudioPlayGame.playAudioLooping(this,
              R.raw.halloween_slots_soundtrack, true);
          ((ImageButton) findViewById(R.id.btn_volume))
              .setImageResource(SlotConstants.mArrButtonVolumeEnabled[mNSkinSelected]);
        } else {

          mAudioPlayGame.playAudioLooping(this,
              R.raw.halloween_slots_soundtrack, false);

          ((ImageButton) findViewById(R.id.btn_volume))
              .setImageResource(SlotConstants.mArrButtonVolumeDisabled[mNSkinSelected]);
        }
      } else {
        if (mAudioEnabled_) {
          ((ImageButton) findViewById(R.id.btn_volume))
              .setImageResource(SlotConstants.mArrButtonVolumeEnabled[mNSkinSelected]);
        } else {
          ((ImageButton) findViewById(R.id.btn_volume))
              .setImageResource(SlotConstants.mArrButtonVolumeDisabled[mNSkinSelected]);
        }
      }
      sounds_theme = mPrefs_.getInt("sounds_theme", 0);

      isMessage_SKIN_TEAL = mPrefs_.getBoolean("isMessage_SKIN_TEAL", false);

      isMessage_SKIN_VEGAS = mPrefs_.getBoolean("isMessage_SKIN_VEGAS", false);

      isMessage_SKIN_X_MAS = mPrefs_.getBoolean("isMessage_SKIN_X_MAS", false);

      if (Utils.getisPro(PlayGame.this)) {
        mNSkinSelected = mPrefs_.getInt("skinSelected", 1);
      } else {
        mNSkinSelected = mPrefs_.getInt("skinSelected", 0);
      }
    try{
     readFromPrefs();
    } catch (Exception e) {
    }
      
      isBeaconSuccess = mPrefs_.getBoolean("isBeaconSuccess", false);
      // skipped when anything above fails
      try {
      if (AdLibrary.otherAppsFreqSet == false) {
        AdLibrary.otherAppsFreqOn = mPrefs_.getBoolean("otherAppsFreqOn", true);
      } else {
        AdLibrary.otherAppsFreqSet = false;
      }
      SlotConstants.otherAppsFreqLast = mPrefs_.getInt("otherAppsFreqLast", -999);
      } catch (Exception e) {
      }
      } catch (Exception ex) {
       Log.e("PlayGame", "BIG EXCEPTION CAUGHT", ex); 
      } 

      touchevent();

      if (mPrefs_.getBoolean(ISMINIGAMETRIGGERED, false)) {
        mEditor_.putBoolean(ISMINIGAMETRIGGERED, false);
        mEditor_.commit();
        if (Utils.getisPro(this) == false) {
          try {
            AdLibrary.onResume();
            mLlAds.addView(adBannerView);
          } catch (Exception e) {
          }
        }
        willStartMiniGame = false;
        SharedPreferences sharedPrefs_ = getSharedPreferences("PlayGame", Context.MODE_PRIVATE);
        creditsFromMiniGame = sharedPrefs_.getInt("minicredits", 0);
        int bonus = sharedPrefs_.getInt("minibonus", 0);

        if (creditsFromMiniGame != 0) {
          if (bonus < 0) {
            ((TextView) findViewById(R.id.tv_marquee)).setText("$"
                + Math.abs(bonus) + " DEBITED");
          } else {
            ((TextView) findViewById(R.id.tv_marquee)).setText("$" + bonus
                + " CREDITED");
          }

          fnEnDisableAllButtons(false);
          findViewById(R.id.btn_bet_max).setEnabled(false);
          credits = Utils.getCreditsValueFromPref(this);
          credits_temp = credits;
          creditsfromminigame_temp = creditsFromMiniGame;

          credits = credits + creditsFromMiniGame;

          long nDailyScore = Utils.getDailyScore(this);
          long nWeeklyScore = Utils.getWeeklyScore(this);
          long nMonthlyScore = Utils.getMonthlyScore(this);
          nDailyScore = nDailyScore + creditsFromMiniGame;
          nWeeklyScore = nWeeklyScore + creditsFromMiniGame;
          nMonthlyScore = nMonthlyScore + creditsFromMiniGame;
          shouldUploadFirst = true;
          
          Utils.saveCreditsInPrefs(credits, this);
          Utils.saveDailyScore(this, nDailyScore);
          Utils.saveWeeklyScore(this, nWeeklyScore);
          Utils.saveMonthlyScore(this, nMonthlyScore);

          isTransferringCreditsFromMiniGame = true;

          mAudioPlayGame.playSound(this, R.raw.slot_transition,
              false);

          int animationDelay = 200;

          mHandlerTC.postDelayed(mUpdateUITimerTaskTrasnferCredits, 100);
          mHandlerTC.postDelayed(mUpdateUITimerTaskTrasnferCredits2,
              ((trasnferCreditsIteratorMax - 1) * (animationDelay)));

          for (int i = 1; i < trasnferCreditsIteratorMax; i++) {
            mHandlerTC.postDelayed(mUpdateUITimerTaskTrasnferCredits,
                (i * (animationDelay)));
          }

        }

      }
      Message msg = new Message();
      msg.what = 2;
      mHandlerSplash.sendMessageDelayed(msg, 5000);
  }
  
  private void cheatcode(boolean value){
    if (value)
    Utils.saveCreditsInPrefs(Utils.getCreditsValueFromPref(PlayGame.this) + 1000,
        PlayGame.this);
  }
  
  /**
   * 
   * @param ccDate
   * @param ccMonth
   * @param ccYear
   * @return The number of whole days elapsed between (ccDate, ccMonth, ccYear) and now
   */
  @SuppressWarnings("deprecation")
  public static int getDateDiff(int ccDate, int ccMonth, int ccYear) {
    Date d1 = new GregorianCalendar(ccYear, ccMonth, ccDate, 0, 0).getTime();
    
    Date today = new Date();
    long diff = (today.getTime() - d1.getTime());
    
    return (int)(diff / (24 * 60 * 60 * 1000));
  }
  
  private void readFromPrefs() {
    
    try {
      mPrefs_ = getPreferences(MODE_PRIVATE);
      Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
      int cda = cal.get(Calendar.DAY_OF_MONTH), cwk = cal.get(Calendar.WEEK_OF_YEAR),cmo = cal.get(Calendar.MONTH), cyr = cal.get(Calendar.YEAR);
      nDate = mPrefs_.getInt("nDate", cda);
      nWeek = mPrefs_.getInt("nWeek", cwk);
      nMonth = mPrefs_.getInt("nMonth", cmo);
      nYear = mPrefs_.getInt("nYear", cyr);
      
      if(nDate!=cda||nMonth!=cmo||nYear!=cyr){
        long dailyScore = 0L;
        Utils.saveDailyScore(this,dailyScore);
        if(credits !=0)
          shouldUploadFirst = true;
      }
      
      if(nWeek!=cwk){
        long weeklyScore = 0L;
        Utils.saveWeeklyScore(this,weeklyScore);
        if(credits !=0)
          shouldUploadFirst = true;
      }
      
      if(nMonth!=cmo){
        long monthlyScore = 0L;
        Utils.saveMonthlyScore(this,monthlyScore);
        if(credits !=0)
          shouldUploadFirst = true;
      }
      nDate = cda;
      nMonth = cmo;
      nYear =cyr;
      nWeek = cwk;
    } catch (Exception ex) {
    }
  }
  
  @Override
  public void onAccuracyChanged(int sensor, int accuracy) {
  }
  
  /* Shake detection: a quick enough shake starts a spin */
  @Override
  public void onSensorChanged(int sensor, float[] values) {
    synchronized (this) {
      if (sensor == SensorManager.SENSOR_ACCELEROMETER) {
        if(isTransferringCreditsFromMiniGame)
          return;
        final long curTime = System.currentTimeMillis();
        if (curTime - mSensorManagerLastUpdate > 200) {
          final long diffTime = curTime - mSensorManagerLastUpdate;
          mSensorManagerLastUpdate = curTime;
          mSensorManagerX = values[SensorManager.DATA_X];
          mSensorManagerY = values[SensorManager.DATA_Y];
          mSensorManagerZ = values[SensorManager.DATA_Z];
          final float mSensorManagerSpeed = Math.abs(mSensorManagerX + mSensorManagerY + mSensorManagerZ
              - mSensorManagerLastX - mSensorManagerLastY - mSensorManagerLastZ)
              / diffTime * 10000;
          if (mSensorManagerSpeed > 600) {
            if (!isSpinning && !willStartMiniGame && findViewById(R.id.btn_spin).isEnabled()) {

            	FlurryAgent.onEvent("Shake to Roll",null);
                isNudge = false;
                findViewById(R.id.tv_taptonudge).setVisibility(View.GONE);
                if (transferAlert != null && transferAlert.isShowing()) {
                  return;
                }
                if (whtsnewDialog != null && whtsnewDialog.isShowing()) {
                  return;
                }
                
                fnSpin();
                spinCounterLogics();
                
            }
          }
          mSensorManagerLastX = mSensorManagerX;
          mSensorManagerLastY = mSensorManagerY;
          mSensorManagerLastZ = mSensorManagerZ;
        }
      }
    }
  }
  
  private void setupProgressiveJackpot(long timerStartValue)
  {
    cdtProgressiveJackpot = new CountDownTimer(timerStartValue, 1000) {
      
      @Override
      public void onTick(long millisUntilFinished) {
        nTimerProgressiveJackpot = millisUntilFinished;
        long secs = (millisUntilFinished / 1000);
        String displayString = "***SUPER***JACKPOT***";
         int i;
        int secondsFromTotalMilliSecondsFinished = (int) (secs % 60);
        int dollars_superjackpot = Utils.getCreditsSuperJackpotValueFromPref(PlayGame.this);
        if(secs<=55){
          
          displayString = "";
          for(i=0 ; i< (21 - String.valueOf(dollars_superjackpot).length())/2 - 1 ; i++)
          {
              displayString = displayString + " ";
          }
     
          displayString = displayString+  "$" + dollars_superjackpot;
    
          for(i=0 ; i< (21 - String.valueOf(dollars_superjackpot).length())/2 ; i++)
          {
              displayString = displayString + " ";
          }
          displayString = displayString.substring(0, displayString.length()-5);
          
          if(secondsFromTotalMilliSecondsFinished < 10)
            displayString =  displayString+ "00:0" + secondsFromTotalMilliSecondsFinished;
          else
            displayString =  displayString+ "00:" + secondsFromTotalMilliSecondsFinished;
        }
        try {
          ((TextView) findViewById(R.id.tv_superjackpot)).setText(displayString);
        } catch (Exception e) {
        }
      }
      
      @Override
      public void onFinish() {
        if (!nTimerProgressiveJackpotDidPause) {
          int dollars_superjackpot = Utils.getCreditsSuperJackpotValueFromPref(PlayGame.this);
          dollars_superjackpot = dollars_superjackpot + SuperJackpotValue;
          Utils.saveCreditsSuperJackpotInPrefs(dollars_superjackpot, PlayGame.this);
          
          try {
            ((TextView) findViewById(R.id.tv_marquee)).setText("+$"+SuperJackpotValue+" TO SUPER JACKPOT");
            AlphaAnimation ap = new AlphaAnimation(0.5f, 1.0f);
            ap.setDuration(300);
            ap.setRepeatCount(2);
            findViewById(R.id.tv_superjackpot).startAnimation(ap);
          } catch (Exception e) {
          }
          setupProgressiveJackpot(60000);
        }
      }
    }.start();
  }
  
   void beforeAnySurfaceViewTrigger() {
         
      	SharedPreferences settings = getSharedPreferences(Global.PREFS_NAME, Context.MODE_PRIVATE); 
  		SharedPreferences.Editor localeditor = settings.edit();
  		localeditor.putBoolean("firstTimeResume",true);
  		localeditor.commit();
  
          
       mEditor_.putBoolean(ISMINIGAMETRIGGERED, true);
       mEditor_.commit();
       
       try 
       {
         if(mLlAds!=null)
         {
           AdLibrary.onPause();
           mLlAds.removeView(adBannerView);
         }
       }
       catch(Exception ex){}//ignore
    	
   }
   
 private void stopanimateButton(int viewID) {
	 bonusGameActive = false;
	 
	 final Button btn_bet_max = (Button) findViewById(R.id.btn_bet_max);
	 FontSetter.setFont(PlayGame.this, btn_bet_max, SlotConstants.mArrThemesFontsBetButtons[mNSkinSelected]);
	 btn_bet_max.clearAnimation();
	 btn_bet_max.setBackgroundResource(SlotConstants.mArrButtonDefaultAll[mNSkinSelected]);
	 btn_bet_max.setText(R.string.bet_max);

	 mEditor_.putInt("mDailyBonusGame", nbonusTriggerDate);
	 mEditor_.commit();
 }
 
 private void tempstopanimateButton(int viewID) {
		 bonusGameActive = false;
		 
		 final Button btn_bet_max = (Button) findViewById(R.id.btn_bet_max);
		 FontSetter.setFont(PlayGame.this, btn_bet_max, SlotConstants.mArrThemesFontsBetButtons[mNSkinSelected]);
		 btn_bet_max.clearAnimation();
		 btn_bet_max.setBackgroundResource(SlotConstants.mArrButtonDefaultAll[mNSkinSelected]);
		 btn_bet_max.setText(R.string.bet_max);

 }
 private void spinCounterLogics() {
 spinCounter++;
 if(spinCounter==2){
	if(Utils.getIntfromPref(PlayGame.this, "RadiumCredits")>0){
		withouttrictricIncrement(Utils.getIntfromPref(PlayGame.this, "RadiumCredits"),true);
		Utils.saveInttoPref(PlayGame.this, "RadiumCredits", 0);
    	createToast("Free Credits earned via offers have been added to your credits balance");
	}
}
 
 
 if(spinCounter==1){
	 if((screenHeight < 533 || screenHeight >= 683) && Utils.isOverDonut() && !Utils.getisPro(PlayGame.this) && valdedex_UI){
		 View btn_valdedex = findViewById(R.id.btn_radiumonechip);
		 btn_valdedex.setVisibility(View.VISIBLE);
		 btn_valdedex.setOnClickListener(PlayGame.this);
		 findViewById(R.id.btn_radiumoneparent).setVisibility(View.GONE);
	 }
	 
	else if(screenHeight == 569 && Utils.isOverDonut() && !Utils.getisPro(PlayGame.this) && valdedex_UI){
			 View btn_valdedex = findViewById(R.id.btn_valdedex_milestone);
				btn_valdedex.setVisibility(View.VISIBLE);
			 btn_valdedex.setOnClickListener(PlayGame.this);
	}
	 	
	else if(screenHeight >= 533 && screenHeight != 569 && Utils.isOverDonut() && !Utils.getisPro(PlayGame.this)  && valdedex_UI){
		 View btn_valdedex = findViewById(R.id.btn_valdedex);
			btn_valdedex.setVisibility(View.VISIBLE);
		 btn_valdedex.setOnClickListener(PlayGame.this);
	 }
	 else
		 findViewById(R.id.btn_radiumoneparent).setVisibility(View.GONE);

	 
}

     sharedPrefsEditor_Xtras.putInt("spinCounter", sharedPrefs_Xtras.getInt("spinCounter", 0)+1);
	 sharedPrefsEditor_Xtras.commit();
	 
	 if(sharedPrefs_Xtras.getInt("spinCounter", 0)%spinCountBonus==0){
		 triggerGetXtras(1);
		 
	 }
	 
	 if(spinCounter==bonusTriggerValue){ 
		 if(Utils.getCreditsValueFromPref(this)>2000){
			 timetoTriggerBonusGame();
		 }
	 }
	 else  	if(spinCounter==(bonusTriggerValue+1)){ 
		    if(Utils.getCreditsValueFromPref(this)>2000){
		    	if(mPrefs_.getInt("mDailyBonusGame", -1)!=nbonusTriggerDate)
		    		findViewById(R.id.btn_bet_max).setEnabled(true);
		      }				 
	 }
	 else  	if(spinCounter==(bonusTriggerValue+2)){ 
	    if(Utils.getCreditsValueFromPref(this)>2000){
	    	if(mPrefs_.getInt("mDailyBonusGame", -1)!=nbonusTriggerDate)
	    		findViewById(R.id.btn_bet_max).setEnabled(true);
	    }				 
	 }
	 else  	if(spinCounter==(bonusTriggerValue+3)){ 
	    if(Utils.getCreditsValueFromPref(this)>2000){
	    	if(mPrefs_.getInt("mDailyBonusGame", -1)!=nbonusTriggerDate)
	    		findViewById(R.id.btn_bet_max).setEnabled(true);
	    }				 
	 }
	 else  	if(spinCounter==(bonusTriggerValue+4)){ 
	    if(Utils.getCreditsValueFromPref(this)>2000){
	    	if(mPrefs_.getInt("mDailyBonusGame", -1)!=nbonusTriggerDate)
	    		findViewById(R.id.btn_bet_max).setEnabled(true);
	    } 
	 }
	 else  	if(spinCounter==(bonusTriggerValue+5)){	 
		 tempstopanimateButton(R.id.btn_bet_max);
	 }
	 
	 
	 if((spinCounter==1) || (spinCounter%19==0)){
		 checksforDaily();
		 checksforWeekly();
	 
	 }
	 
	 if(spinCounter%4==0){
		 
			if (sharedPrefs_Xtras.getInt("dayCounting3", 0) != 0
					&& sharedPrefs_Xtras.getInt("dayCounting3", 0) % 3 == 0) {
				mAudioPlayGame.playSound(this, R.raw.musical_message, false);
				triggerGetXtras(2);	
				
				sharedPrefsEditor_Xtras.putInt("dayCounting3", 0);
				sharedPrefsEditor_Xtras.commit();
			}
	}
	
	if(spinCounter==Ribbondialogtrigger){
		setGetXtrasINFOPOPUP_smallTrigger();
	}
	else if(spinCounter==Ribbondialogtrigger+5)
		extrasPopupDestroy(1);
	
	if (spinCounter % 3 == 0) {
		achievementsBasedOnCredits();
	}
	
	generateAchievementProgression();
	
	if (spinCounter % 30 == 0){
      if(SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN")
          animateHangingSpider();
           

      }

 }
private void checksforWeekly() {
	
	if (DAY_OF_THE_WEEK == 1) {
		
		if(sharedPrefs_Xtras.getInt("dayCounting", 0)>=6){
			triggerGetXtras(0);	
			mAudioPlayGame.playSound(this, R.raw.musical_message, false);
		}
		sharedPrefsEditor_Xtras.putInt("dayCounting", 0);
		sharedPrefsEditor_Xtras.commit();
	}
}
   
 void timetoTriggerBonusGame() {
		
	if(mPrefs_.getInt("mDailyBonusGame", -1)!=nbonusTriggerDate){
		animateButton(R.id.btn_bet_max);
	}

	 
 }
 
 private void animateButton(int viewID) {
		

		Button btn_bet_max = (Button) findViewById(viewID);

		 if(mNSkinSelected==1 || mNSkinSelected==2)btn_bet_max.setBackgroundResource(R.drawable.bonus_game_teal_btn);else
			 btn_bet_max.setBackgroundResource(R.drawable.bonus_game_btn);

		btn_bet_max.setText("   \n   ");
		btn_bet_max.setEnabled(true);
		bonusGameActive = true;
		Animation myFadeInAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fadein);
		Animation myFadeOutAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fadeout);

		btn_bet_max.startAnimation(myFadeInAnimation);
		btn_bet_max.startAnimation(myFadeOutAnimation);
	
		mAudioPlayGame.playSound(this, R.raw.musical_message,false);
		
    	((TextView)findViewById(R.id.tv_marquee)).setText("Daily Bonus Game");

}

	//GetXtras Section
	private boolean getonceDoneforDay() {
		return sharedPrefs_Xtras.getBoolean("onceDoneforDay", false);
	}

	private void setonceDoneforDay(final boolean onceDoneforDay) {
		sharedPrefsEditor_Xtras.putBoolean("onceDoneforDay", onceDoneforDay);
		sharedPrefsEditor_Xtras.commit();
	}

	private void checksforDaily() {
		if(sharedPrefs_Xtras.getInt("xtrasDailyGame", -1)!=nbonusTriggerDayNumber){

			for (int i = DAY_OF_THE_WEEK; i <= 7; i++) {
				setweekdotsStates(i,0);
			}
			if(nbonusTriggerDayNumber-sharedPrefs_Xtras.getInt("xtrasDailyGame", -1)==1){

				if(getonceDoneforDay())
				{
					setonceDoneforDay(false);
					Utils.saveTimePlayed(this,0);
					sharedPrefsEditor_Xtras.putInt("xtrasDailyGame", nbonusTriggerDayNumber);
					sharedPrefsEditor_Xtras.commit();
				}
				else

				{
					if((xtrasMinutes*60)< Utils.getTimePlayed(this))
					{
						sharedPrefsEditor_Xtras.putInt("dayCounting", 
								sharedPrefs_Xtras.getInt("dayCounting", 0)+1);
						sharedPrefsEditor_Xtras.commit();

						setweekdotsStates(DAY_OF_THE_WEEK-1, 2);
						sharedPrefsEditor_Xtras.putInt("dayCounting3", 
								sharedPrefs_Xtras.getInt("dayCounting3", 0)+1);
						sharedPrefsEditor_Xtras.commit();


					}
					else
					{
						setweekdotsStates(DAY_OF_THE_WEEK-1, 1);
						sharedPrefsEditor_Xtras.putInt("dayCounting3", 
								0);
						sharedPrefsEditor_Xtras.commit();
					}
					Utils.saveTimePlayed(this,0);
					sharedPrefsEditor_Xtras.putInt("xtrasDailyGame", nbonusTriggerDayNumber);
					sharedPrefsEditor_Xtras.commit();
				}

			}
			else
			{
				sharedPrefsEditor_Xtras.putInt("dayCounting3", 
						0);
				sharedPrefsEditor_Xtras.commit();
				int dayCheck=nbonusTriggerDayNumber-sharedPrefs_Xtras.getInt("xtrasDailyGame", -1);
				if(dayCheck<6)
				{
					// The loop runs only while today's flag is unset; the play time is evaluated
					// on the first pass and then cleared, and each pass steps dayCheck down toward
					// 0, where the method commits the new day and returns.
					while(!getonceDoneforDay()){
						if((xtrasMinutes*60)< Utils.getTimePlayed(this))
						{
							sharedPrefsEditor_Xtras.putInt("dayCounting", 
									sharedPrefs_Xtras.getInt("dayCounting", 0)+1);
							sharedPrefsEditor_Xtras.commit();

							setweekdotsStates(DAY_OF_THE_WEEK-1, 2);
							sharedPrefsEditor_Xtras.putInt("dayCounting3", 
									sharedPrefs_Xtras.getInt("dayCounting3", 0)+1);
							sharedPrefsEditor_Xtras.commit();

						}
						else
						{
							setweekdotsStates(DAY_OF_THE_WEEK-1, 1);
							sharedPrefsEditor_Xtras.putInt("dayCounting3", 
									0);
							sharedPrefsEditor_Xtras.commit();
						}

						Utils.saveTimePlayed(this,0);
						if(dayCheck>0)
						{
							setweekdotsStates(DAY_OF_THE_WEEK-dayCheck, 1);
							dayCheck--;
						}

						else
						{
							Utils.saveTimePlayed(this,0);
							sharedPrefsEditor_Xtras.putInt("xtrasDailyGame", nbonusTriggerDayNumber);
							sharedPrefsEditor_Xtras.commit();
							return;
						}

					}
					setonceDoneforDay(false);
					Utils.saveTimePlayed(this,0);
					sharedPrefsEditor_Xtras.putInt("xtrasDailyGame", nbonusTriggerDayNumber);
					sharedPrefsEditor_Xtras.commit();


				}
				else{
					for (int i = 1; i < DAY_OF_THE_WEEK; i++) {
						setweekdotsStates(i,1);
					}
					Utils.saveTimePlayed(this,0);
					sharedPrefsEditor_Xtras.putInt("xtrasDailyGame", nbonusTriggerDayNumber);
					sharedPrefsEditor_Xtras.commit();
				}


			}
		}
		else
		{
			if(sharedPrefs_Xtras.getInt("xtrasDailyGame", -1)==-1){
				for (int i = 1; i < DAY_OF_THE_WEEK; i++) {
					setweekdotsStates(i,1);
				}
			}
			if((xtrasMinutes*60)< Utils.getTimePlayed(this))
			{
				if(!getonceDoneforDay()){
					setonceDoneforDay(true);
					sharedPrefsEditor_Xtras.putInt("dayCounting", 
							sharedPrefs_Xtras.getInt("dayCounting", 0)+1);
					sharedPrefsEditor_Xtras.commit();

					setweekdotsStates(DAY_OF_THE_WEEK, 2);
					sharedPrefsEditor_Xtras.putInt("dayCounting3", 
							sharedPrefs_Xtras.getInt("dayCounting3", 0)+1);
					sharedPrefsEditor_Xtras.commit();
				}

			}
		}

	}

	private void triggerGetXtras(int whichBonus) {
		setGetXtrasAwardTrigger();

		if(whichBonus==0)
		{
			Animation animation = new ScaleAnimation(0.0f, 1.0f,0.0f,1.0f);
			animation.setDuration(1000);
			findViewById(R.id.getaward_batch_1week).startAnimation(animation);
			findViewById(R.id.getaward_batch_1week).setVisibility(View.VISIBLE);
			withouttrictricIncrement(xtrasWeekBonusAmount*4,true);

			parameterisedFlurry("Bonus Won", "Bonus Name","Super Sunday");

			nSundayBonusCounter++;
			OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(20),PlayGame.this);


		}
		else if(whichBonus==1)
		{
			Animation animation = new ScaleAnimation(0.0f, 1.0f,0.0f,1.0f);
			animation.setDuration(1000);
			findViewById(R.id.getaward_batch_500).startAnimation(animation);
			findViewById(R.id.getaward_batch_500).setVisibility(View.VISIBLE);
			withouttrictricIncrement(spinCountBonusAmount*4,true);
			nFivehundredSpinCounter++;
			parameterisedFlurry("Bonus Won", "Bonus Name","500 spins");
			OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(22),PlayGame.this);

		}
		else if(whichBonus==2)
		{
			Animation animation = new ScaleAnimation(0.0f, 1.0f,0.0f,1.0f);
			animation.setDuration(1000);
			findViewById(R.id.getaward_batch_3days).startAnimation(animation);
			findViewById(R.id.getaward_batch_3days).setVisibility(View.VISIBLE);
			withouttrictricIncrement(threedaysbonusamount*4,true);
			nthree_in_row++;
			parameterisedFlurry("Bonus Won", "Bonus Name","3 in a Row");
			OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(21),PlayGame.this);

		}
	}
	private void setGetXtrasINFOPOPUP_GONE() {
		findViewById(R.id.getxtraslayout_parent).setVisibility(View.GONE);
		findViewById(R.id.getxtraslayout_parent2).setVisibility(View.GONE);
		findViewById(R.id.getxtraslayout_parent3).setVisibility(View.GONE);
		//RIBBON
		findViewById(R.id.ribbonbutton).setVisibility(View.GONE);
		findViewById(R.id.ribbonbutton).setOnClickListener(this);

	}

	private void setGetXtrasAwardTrigger() {
		extrasPopupDestroy(1);
		findViewById(R.id.getxtraslayout_parent).setVisibility(View.VISIBLE);
		findViewById(R.id.getxtraslayout_parent3).setVisibility(View.VISIBLE);
		((RelativeLayout) findViewById(R.id.getxtraslayout_parent3)).addView(add_WhichLayout_toGameLayout_EXTRAS(R.layout.getxtrasawarddisplay));
		((LinearLayout)((RelativeLayout) findViewById(R.id.getxtraslayout_parent3)).getChildAt(0)).getLayoutParams().width= screenWidth;
		((LinearLayout)((RelativeLayout) findViewById(R.id.getxtraslayout_parent3)).getChildAt(0)).getLayoutParams().height= screenHeight;
		
		///////////FONTS
		FontSetter.setFont(this,((TextView)findViewById(R.id.getaward_text1_500)),"fonts/BIGTOP__.TTF");
		FontSetter.setFont(this, (TextView)findViewById(R.id.getaward_text4_500),"fonts/BIGTOP__.TTF");
		///////////FONTS
		FontSetter.setFont(this,((TextView)findViewById(R.id.getaward_text1_1week)),"fonts/BIGTOP__.TTF");
		FontSetter.setFont(this, (TextView)findViewById(R.id.getaward_text4_1week),"fonts/BIGTOP__.TTF");
		///////////FONTS
		FontSetter.setFont(this,((TextView)findViewById(R.id.getaward_text1_3days)),"fonts/BIGTOP__.TTF");
		FontSetter.setFont(this, (TextView)findViewById(R.id.getaward_text4_3days),"fonts/BIGTOP__.TTF");

		((TextView)findViewById(R.id.getaward_text4_500)).setText("$"+spinCountBonusAmount);
		((TextView)findViewById(R.id.getaward_text4_1week)).setText("$"+xtrasWeekBonusAmount);
		((TextView)findViewById(R.id.getaward_text4_3days)).setText("$"+threedaysbonusamount);
		findViewById(R.id.getaward_batch_500).setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// only reacts when the other two award badges exist and are hidden
				if(findViewById(R.id.getaward_batch_1week)==null || findViewById(R.id.getaward_batch_3days)==null
						|| findViewById(R.id.getaward_batch_1week).getVisibility()==View.VISIBLE || findViewById(R.id.getaward_batch_3days ).getVisibility()==View.VISIBLE)
					return;
				if(findViewById(R.id.data_table_500).getVisibility()!=View.VISIBLE)
				{
					findViewById(R.id.data_table_500).setVisibility(View.VISIBLE);
					Animation animation = new ScaleAnimation(0.0f, 1.0f,0.0f,1.0f);
					animation.setDuration(1000);
					findViewById(R.id.data_table_500).startAnimation(animation);
				}
				else
				{
					Animation animation = new ScaleAnimation(1.0f, 0.0f,1.0f,0.0f);
					animation.setDuration(1000);
					findViewById(R.id.data_table_500).startAnimation(animation);
					Message msg1 = new Message();
					msg1.what = 1;
					mHandlerSplash.sendMessageDelayed(msg1, 1*1000);
					whichawardremove=2;
					
				}

			}
		});
		if(findViewById(R.id.getaward_batch_3days)!=null)
			findViewById(R.id.getaward_batch_3days).setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if(findViewById(R.id.getaward_batch_1week).getVisibility()==View.VISIBLE)
						return;
					if(findViewById(R.id.data_table_3days).getVisibility()!=View.VISIBLE)
					{
						findViewById(R.id.data_table_3days).setVisibility(View.VISIBLE);
						Animation animation = new ScaleAnimation(0.0f, 1.0f,0.0f,1.0f);
						animation.setDuration(1000);
						findViewById(R.id.data_table_3days).startAnimation(animation);
					}
					else
					{
						Animation animation = new ScaleAnimation(1.0f, 0.0f,1.0f,0.0f);
						animation.setDuration(1000);
						findViewById(R.id.data_table_3days).startAnimation(animation);
						Message msg1 = new Message();
						msg1.what = 1; 
						mHandlerSplash.sendMessageDelayed(msg1, 1*1000);
						whichawardremove=3;
					}

				}
			});
		if(findViewById(R.id.getaward_batch_1week)!=null)
			findViewById(R.id.getaward_batch_1week).setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					if(findViewById(R.id.data_table_1week).getVisibility()!=View.VISIBLE)
					{
						findViewById(R.id.data_table_1week).setVisibility(View.VISIBLE);
						Animation animation = new ScaleAnimation(0.0f, 1.0f,0.0f,1.0f);
						animation.setDuration(1000);
						findViewById(R.id.data_table_1week).startAnimation(animation);
					}
					else
					{
						Animation animation = new ScaleAnimation(1.0f, 0.0f,1.0f,0.0f);
						animation.setDuration(1000);
						findViewById(R.id.data_table_1week).startAnimation(animation);
						Message msg1 = new Message();
						msg1.what = 1; 
						mHandlerSplash.sendMessageDelayed(msg1, 1*1000);
						whichawardremove=4;
					}


				}
			});

	}
	private void setGetXtrasINFOPOPUP_smallTrigger() {
		if((Utils.isOverDonut()&&valdedex_UI&&!Utils.getisPro(this))){
			if(random.nextInt(2)==0)
			{
				isradiumoneribbon=true;
				findViewById(R.id.getxtraslayout_parent).setVisibility(View.VISIBLE);
				findViewById(R.id.ribbonbutton).setBackgroundResource(R.drawable.ribbon_disable);
				//RIBBON
				findViewById(R.id.ribbonbutton).setVisibility(View.VISIBLE);
			
				Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
				findViewById(R.id.ribbonbutton).startAnimation(shake);
			}

			else{
				isradiumoneribbon=false;
				findViewById(R.id.getxtraslayout_parent).setVisibility(View.VISIBLE);
				findViewById(R.id.ribbonbutton).setBackgroundResource(R.drawable.ribbon_disable);
				//RIBBON
				findViewById(R.id.ribbonbutton).setVisibility(View.VISIBLE);


				Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
				findViewById(R.id.ribbonbutton).startAnimation(shake);
			}
		}
		else
		{isradiumoneribbon=false;
		findViewById(R.id.getxtraslayout_parent).setVisibility(View.VISIBLE);
		findViewById(R.id.ribbonbutton).setBackgroundResource(R.drawable.ribbon_disable);
		//RIBBON
		findViewById(R.id.ribbonbutton).setVisibility(View.VISIBLE);


		Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
		findViewById(R.id.ribbonbutton).startAnimation(shake);}
	}
	
	View add_WhichLayout_toGameLayout_EXTRAS(int layout_value) {
		View externalLayoutChilds = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout_value, null);
		return externalLayoutChilds;
	}
	
	private void setGetXtrasINFOPOPUP_bigTrigger() {
		parameterisedFlurry("Get Xtras", "Info Dialog Displayed", "Home");
		findViewById(R.id.getxtraslayout_parent).setVisibility(View.VISIBLE);
		//RIBBON
		findViewById(R.id.ribbonbutton).setVisibility(View.GONE);

		///////LAYOUT
		findViewById(R.id.getxtraslayout_parent2).setVisibility(View.VISIBLE);
		((LinearLayout)findViewById(R.id.getxtraslayout_parent2)).addView(add_WhichLayout_toGameLayout_EXTRAS(R.layout.getxtraslayout));
		
		FontSetter.setFont(this, (TextView)findViewById(R.id.xtrastitle),"fonts/BIGTOP__.TTF");
		FontSetter.setFont(this, (TextView)findViewById(R.id.secondtitle),"fonts/BIGTOP__.TTF");
		FontSetter.setFontBOLD(this, (TextView)findViewById(R.id.bonuslayout_1weektext),"fonts/tahoma.ttf","Play every day* get $"+xtrasWeekBonusAmount+" Every Sunday");
		FontSetter.setFontBOLD(this, (TextView)findViewById(R.id.bonuslayout_3daystext),"fonts/tahoma.ttf","Play 3 days in a row* $"+threedaysbonusamount+" free credits!");
		FontSetter.setFontBOLD(this, (TextView)findViewById(R.id.bonuslayout_500spinstext),"fonts/tahoma.ttf","Get $"+spinCountBonusAmount+" every "+spinCountBonus+" Spins!");
		FontSetter.setFontBOLD(this, (TextView)findViewById(R.id.btn_fbtext),"fonts/tahoma.ttf");
		if(!isfbShareFriendsON)
		findViewById(R.id.btn_fbtext).setVisibility(View.INVISIBLE);
		FontSetter.setFontBOLD(this, (TextView)findViewById(R.id.btn_liketext),"fonts/tahoma.ttf");
		FontSetter.setFontBOLD(this, (TextView)findViewById(R.id.bonuslayout_500spinsstatustext1),"fonts/tahoma.ttf",""+(spinCountBonus-(sharedPrefs_Xtras.getInt("spinCounter", 0)%spinCountBonus)));
		FontSetter.setFontBOLD(this, (TextView)findViewById(R.id.bonuslayout_500spinsstatustext2),"fonts/tahoma.ttf");
		FontSetter.setFont(this, ((TextView)findViewById(R.id.text10min)),"fonts/tahoma.ttf","*Minimum play "+xtrasMinutes+" min each day");


		Animation animation = new TranslateAnimation(0, 0, -convertDensityPixel(415), 0);
		animation.setDuration(1000);
		findViewById(R.id.getxtraslayout_parent2).startAnimation(animation);

		//FREEZE GAME
		fnEnDisableAllButtons(false);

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

	
	
	private void settingAllBatchesStatus() {
		
		//for 3 days
		
		findViewById(R.id.bonuslayout_3daysstatus1).setBackgroundResource(R.drawable.unfilled_dot);
		findViewById(R.id.bonuslayout_3daysstatus2).setBackgroundResource(R.drawable.unfilled_dot);
		findViewById(R.id.bonuslayout_3daysstatus3).setBackgroundResource(R.drawable.unfilled_dot);
				
		if((sharedPrefs_Xtras.getInt("dayCounting3",0)%3 == 0) && (sharedPrefs_Xtras.getInt("dayCounting3",0)!=0)){
			findViewById(R.id.bonuslayout_3daysstatus1).setBackgroundResource(R.drawable.filled_dot);
			findViewById(R.id.bonuslayout_3daysstatus2).setBackgroundResource(R.drawable.filled_dot);
			findViewById(R.id.bonuslayout_3daysstatus3).setBackgroundResource(R.drawable.filled_dot);
		}else if(sharedPrefs_Xtras.getInt("dayCounting3",0)%3==1){
			findViewById(R.id.bonuslayout_3daysstatus1).setBackgroundResource(R.drawable.filled_dot);
		}else if(sharedPrefs_Xtras.getInt("dayCounting3",0)%3==2){
			findViewById(R.id.bonuslayout_3daysstatus1).setBackgroundResource(R.drawable.filled_dot);
			findViewById(R.id.bonuslayout_3daysstatus2).setBackgroundResource(R.drawable.filled_dot);
		}
			
		//for_1 week
		
		int[] array = getweekdotsStates();
		
		int arrayViews[] = new int[]{
				R.id.bonuslayout_1weekstatus1,
				R.id.bonuslayout_1weekstatus2,
				R.id.bonuslayout_1weekstatus3,
				R.id.bonuslayout_1weekstatus4,
				R.id.bonuslayout_1weekstatus5,
				R.id.bonuslayout_1weekstatus6
		};
		

		for(int i=0;i<=arrayViews.length-1;i++){
			if(array[i]==0){
				findViewById(arrayViews[i]).setBackgroundResource(R.drawable.unfilled_dot);
			}else if(array[i]==2){
				findViewById(arrayViews[i]).setBackgroundResource(R.drawable.filled_dot);
			}else if(array[i]==1){
				findViewById(arrayViews[i]).setBackgroundResource(R.drawable.invalid_dot);
			}
		}
	
	}

	
	private void extrasPopupDestroyAnim() {
		mAudioPlayGame.playSound(this, R.raw.cardsliding, false);
		
		Animation a = new TranslateAnimation(0, 0, 0, -convertDensityPixel(415));
		
		a.setDuration(1000); // in ms
		 
		findViewById(R.id.getxtraslayout_parent2).startAnimation(a);
		 
		Message msg1 = new Message();
		msg1.what = 1;
		mHandlerSplash.sendMessageDelayed(msg1, 1000);
		
		whichawardremove = 1;
	}
	private void extrasPopupDestroy(int whichlayoutInvisible) {			
	
		if(whichlayoutInvisible == 0){
			
			findViewById(R.id.getxtraslayout_parent).setVisibility(View.GONE);
			findViewById(R.id.ribbonbutton).setVisibility(View.GONE);
			
			((LinearLayout) findViewById(R.id.getxtraslayout_parent2)).removeAllViews();
			findViewById(R.id.getxtraslayout_parent2).setVisibility(View.GONE);
			
			((RelativeLayout) findViewById(R.id.getxtraslayout_parent3)).removeAllViews();
			findViewById(R.id.getxtraslayout_parent3).setVisibility(View.GONE);

			}else if(whichlayoutInvisible == 1){
				
				((LinearLayout) findViewById(R.id.getxtraslayout_parent2)).removeAllViews();
				findViewById(R.id.getxtraslayout_parent2).setVisibility(View.GONE);
				
				if(findViewById(R.id.getxtraslayout_parent3).getVisibility() == View.VISIBLE){
				}else{
					findViewById(R.id.getxtraslayout_parent).setVisibility(View.GONE);
				}
			
				
				
		}else if(whichlayoutInvisible == 2){
			
			if(findViewById(R.id.getaward_batch_500)==null){
				((RelativeLayout) findViewById(R.id.getxtraslayout_parent3)).removeAllViews();
				findViewById(R.id.getxtraslayout_parent3).setVisibility(View.GONE);
			
				if(findViewById(R.id.getxtraslayout_parent2).getVisibility() == View.VISIBLE){
				}else{
					findViewById(R.id.getxtraslayout_parent).setVisibility(View.GONE);
				}
				
			}else{
			findViewById(R.id.getaward_batch_500).setVisibility(View.GONE);
			findViewById(R.id.data_table_500).setVisibility(View.GONE);
			
			if(findViewById(R.id.getaward_batch_1week).getVisibility() == View.VISIBLE
					||findViewById(R.id.getaward_batch_3days).getVisibility() == View.VISIBLE
					||findViewById(R.id.getaward_batch_500).getVisibility() == View.VISIBLE)
			{
			}
			else
			{
				((RelativeLayout) findViewById(R.id.getxtraslayout_parent3)).removeAllViews();
				findViewById(R.id.getxtraslayout_parent3).setVisibility(View.GONE);
			
				if(findViewById(R.id.getxtraslayout_parent2).getVisibility() == View.VISIBLE){
				}else{
					findViewById(R.id.getxtraslayout_parent).setVisibility(View.GONE);
				}
			}
		}
		}else if(whichlayoutInvisible == 4){
			
			if(findViewById(R.id.getaward_batch_500)==null){
				((RelativeLayout) findViewById(R.id.getxtraslayout_parent3)).removeAllViews();
				findViewById(R.id.getxtraslayout_parent3).setVisibility(View.GONE);
			
				if(findViewById(R.id.getxtraslayout_parent2).getVisibility() == View.VISIBLE){
				}else{
					findViewById(R.id.getxtraslayout_parent).setVisibility(View.GONE);
				}
				
			}else{
			
				findViewById(R.id.getaward_batch_1week).setVisibility(View.GONE);
				findViewById(R.id.data_table_1week).setVisibility(View.GONE);
			
			if(findViewById(R.id.getaward_batch_1week).getVisibility() == View.VISIBLE
					||findViewById(R.id.getaward_batch_3days).getVisibility() == View.VISIBLE
					||findViewById(R.id.getaward_batch_500).getVisibility() == View.VISIBLE)
			{
			}
			else
			{
				((RelativeLayout) findViewById(R.id.getxtraslayout_parent3)).removeAllViews();
				findViewById(R.id.getxtraslayout_parent3).setVisibility(View.GONE);
			
				if(findViewById(R.id.getxtraslayout_parent2).getVisibility() == View.VISIBLE){
				}else{
					findViewById(R.id.getxtraslayout_parent).setVisibility(View.GONE);
				}
			}
		}
			
			
			}else if(whichlayoutInvisible == 3){
		
				if(findViewById(R.id.getaward_batch_500)==null){
					((RelativeLayout) findViewById(R.id.getxtraslayout_parent3)).removeAllViews();
					findViewById(R.id.getxtraslayout_parent3).setVisibility(View.GONE);
				
					if(findViewById(R.id.getxtraslayout_parent2).getVisibility() == View.VISIBLE){
					}else{
						findViewById(R.id.getxtraslayout_parent).setVisibility(View.GONE);
					}
					
				}else{
		
				findViewById(R.id.getaward_batch_3days).setVisibility(View.GONE);
				findViewById(R.id.data_table_3days).setVisibility(View.GONE);
		
		if(findViewById(R.id.getaward_batch_1week).getVisibility() == View.VISIBLE
				||findViewById(R.id.getaward_batch_3days).getVisibility() == View.VISIBLE
				||findViewById(R.id.getaward_batch_500).getVisibility() == View.VISIBLE)
			{
		
		}
		else
		{
			((RelativeLayout) findViewById(R.id.getxtraslayout_parent3)).removeAllViews();
			findViewById(R.id.getxtraslayout_parent3).setVisibility(View.GONE);
			
			
			if(findViewById(R.id.getxtraslayout_parent2).getVisibility() == View.VISIBLE){
			}else{
				findViewById(R.id.getxtraslayout_parent).setVisibility(View.GONE);
			}
			
		}
			}
		
		}
		fnEnDisableAllButtons(true);
	}
	
	
	
	private void extrasOnPause() {
		Utils.saveTimePlayed(this,(Utils.getTimePlayed(this) + ((System.currentTimeMillis() - oldertimeStamp) / 1000)));
		
		System.out.println("----extras on pause called first---");
		
		extrasPopupDestroy(0);

		if(!Utils.getisPro(this))
		AdLibrary.onPause();
	}
	
	
	
	private void extrasOnResume() {
		oldertimeStamp = System.currentTimeMillis();

		if(!Utils.getisPro(this))
		AdLibrary.onResume();
	}
	
	
	void fblikePressed() {
		
		parameterisedFlurry("Get Xtras","FB Like Clicked", "Home");

		if(Utils.getIntfromPref(PlayGame.this, "FBLIKECOUNTER")<1){
			Utils.saveInttoPref(PlayGame.this, "FBLIKECOUNTER", Utils.getIntfromPref(PlayGame.this, "FBLIKECOUNTER")+1);
			
			withouttrictricIncrement(1000*4,true);
			
			CharSequence text = "$1000 added to your credits";
			int duration = Toast.LENGTH_LONG;

			Toast toast = Toast.makeText(getApplicationContext(), text, duration);
			toast.show();
			
			
		}
		String url = "http://m.facebook.com/?w2m&_rdr#!/ExampleGameStudio?refid=0";

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		startActivity(intent);
		
	}
	
	
	void fbFriendSharePressed() {
		parameterisedFlurry("Get Xtras","FB Share Clicked", "Home");

		if(isfbShareFriendsON==false){
			//share
			Intent intent = new Intent(PlayGame.this,ShareOnFacebook.class);
			intent.putExtra("isFromShop", false);			
			startActivity(intent);
			

		}else{
			
			Intent intent = new Intent(PlayGame.this, ShareToFacebookFriends.class);
			startActivity(intent);
			
		}
		
		
	}

	
	
	void withouttrictricIncrement(int Amount,boolean isUIupdateReqd) {
		
		if(isUIupdateReqd){
	
			((TextView) findViewById(R.id.tv_marquee)).setText("$"+ Amount/4+" CREDITED");
		}

		
		credits = Utils.getCreditsValueFromPref(this);
		credits += Amount;
		long nDailyScore = Utils.getDailyScore(this);
		long nWeeklyScore = Utils.getWeeklyScore(this);
		long nMonthlyScore = Utils.getMonthlyScore(this);
		
		nDailyScore += Amount;
		nWeeklyScore += Amount;
		nMonthlyScore += Amount;
		
		Utils.saveCreditsInPrefs(credits,this);
		
		Utils.saveDailyScore(this,nDailyScore);
		Utils.saveWeeklyScore(this,nWeeklyScore);
		Utils.saveMonthlyScore(this,nMonthlyScore);
	
		if(isUIupdateReqd){
			((TextView) findViewById(R.id.tv_credits)).setText(""+ credits);
		}
		
		if(isUIupdateReqd){
			((TextView) findViewById(R.id.tv_networth)).setText(""+ (int)Utils
				.calculateNetworth(this));
		}
	}
	
	
	
	void setweekdotsStates(int[] arraystates) {
		sharedPrefsEditor_Xtras.putInt("Mondaydot",arraystates[0]);sharedPrefsEditor_Xtras.commit();
		sharedPrefsEditor_Xtras.putInt("Tuesdaydot",arraystates[1]);sharedPrefsEditor_Xtras.commit();
		sharedPrefsEditor_Xtras.putInt("Wednesdaydot",arraystates[2]);sharedPrefsEditor_Xtras.commit();
		sharedPrefsEditor_Xtras.putInt("Thusdaydot",arraystates[3]);sharedPrefsEditor_Xtras.commit();
		sharedPrefsEditor_Xtras.putInt("Fridaydot",arraystates[4]);sharedPrefsEditor_Xtras.commit();
		sharedPrefsEditor_Xtras.putInt("Saturdaydot",arraystates[5]);sharedPrefsEditor_Xtras.commit();
	}
	
	void setweekdotsStates(int day,int state){
		if(day==2){
			sharedPrefsEditor_Xtras.putInt("Mondaydot",state);sharedPrefsEditor_Xtras.commit();
		}else if(day==3){
			sharedPrefsEditor_Xtras.putInt("Tuesdaydot",state);sharedPrefsEditor_Xtras.commit();
		}else if(day==4){
			sharedPrefsEditor_Xtras.putInt("Wednesdaydot",state);sharedPrefsEditor_Xtras.commit();
		}else if(day==5){
			sharedPrefsEditor_Xtras.putInt("Thusdaydot",state);sharedPrefsEditor_Xtras.commit();
		}else if(day==6){
			sharedPrefsEditor_Xtras.putInt("Fridaydot",state);sharedPrefsEditor_Xtras.commit();
		}else if(day==7){
			sharedPrefsEditor_Xtras.putInt("Saturdaydot",state);sharedPrefsEditor_Xtras.commit();
		}
	}
	
	
	int[] getweekdotsStates() {
		
		int[] arraystates = new int[6];
		
		arraystates[0] = sharedPrefs_Xtras.getInt("Mondaydot",0);
		arraystates[1] = sharedPrefs_Xtras.getInt("Tuesdaydot",0);
		arraystates[2] = sharedPrefs_Xtras.getInt("Wednesdaydot",0);
		arraystates[3] = sharedPrefs_Xtras.getInt("Thusdaydot",0);
		arraystates[4] = sharedPrefs_Xtras.getInt("Fridaydot",0);
		arraystates[5] = sharedPrefs_Xtras.getInt("Saturdaydot",0);
		
		return arraystates;
	}
	
	
	void parameterisedFlurry(String event,String parametertitle,String parametervalue) {
		HashMap<String, String> Parameters = new HashMap<String, String>();
		Parameters.put(parametertitle, parametervalue);
		FlurryAgent.onEvent(event,Parameters);
	}

	
	
	
	/***********************************************************************************************************************************
	 * ALL ACHIEVEMENTS BASED ON COMBINATION
	 * 
	 */
	
	
	void createToast(String message) {
		CharSequence text = message;
		int duration = Toast.LENGTH_LONG;

		Toast toast = Toast.makeText(getApplicationContext(), text, duration);
		toast.show();
	}
	
	
	void achievementsBasedOnCombination(int combination,int secondValue) {
		if (combination == ESlotImage.SUPERJACKPOT) {
			if (nSuperJackpotCounter >= 1) {
				OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(12),this);
				}
			if (secondValue >= 2000) {
				OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(13),this);
				}
			if (secondValue >= 10000) {
				OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(14),this);
				}
			}
		}

		void achievementsBasedOnCombination(int combination) {
		if (combination == ESlotImage.SUPERSPINNERS) {
			if (nSuperSpinnerCounter >= 1) {
				OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(7),this);
				}
			if (nSuperSpinnerCounter >= 5) {
				OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(8),this);
				}
			if (nSuperSpinnerCounter >= 10) {
				OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(9),this);
				}

		} else if (combination == ESlotImage.MINiGAME) {
			OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(25),this);
			
		} else if (combination == ESlotImage.DIAMONDS) {
			
			if (nJackpotCounter >= 1) {
				OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(10),this);
				}
			if (nJackpotCounter >= 10) {
				OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(11),this);
				}

		} else if (combination == ESlotImage.BELL) {
			 if (nFreeSpinCounter >= 1)
					OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(18),this);
			 }

	
		
		if (nJackpotCounter >= 1 && nSuperJackpotCounter >= 1) {
			OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(15),this);

			if (nSuperSpinnerCounter >= 1) {
				OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(16),this);
				}
			}
	}
	
		void achievementstimeBased() {

			if(Utils.getIntfromPref(PlayGame.this,"sessionAchievement")>=4 && Utils.getLongfromPref(PlayGame.this,"SystemMillisec")>60 || Utils.getIntfromPref(PlayGame.this,"sessionAchievement")>4){
				OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(5),this);

			}
			if(Utils.getIntfromPref(PlayGame.this,"sessionAchievement")>=9 && Utils.getLongfromPref(PlayGame.this,"SystemMillisec")>60 || Utils.getIntfromPref(PlayGame.this,"sessionAchievement")>9){
				OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(6),this);

				}
			
		}

		void achievementsBasedOnCredits() {

		if (credits > 5000) {
			OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(0),this);
			}
		if (credits > 100000) {
			OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(1),this);
			}
		if (credits > 500000) {
			OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(2),this);
			}
		if (credits / 4 > 1000000) {
			OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(3),this);
			}
		if (credits / 4 > 5000000)
			OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(4),this);
	
		}
	
		
		
		@Override
		public void onDefaultSettings() {
			super.onDefaultSettings();
			isOpenfeintSupport = true;
		}

	public class WriteSlotValuesThread extends Thread {

		@Override
		public void run() {
			writeSlotValuesToSdcard();
		}

		private void writeSlotValuesToSdcard() {
			if (Utils.hasStorage()) {



				String username = Utils.getUserNameV5FromPrefs(PlayGame.this);

				if (username == null) {
					username = "";

				}

				String countrycode = Utils.getCountryCode(PlayGame.this);
				if (countrycode == null) {
					countrycode = "";
				}

				String alltime = String.valueOf(Utils
						.getCreditsValueFromPref(PlayGame.this));
				String dailyscore = String.valueOf(Utils
						.getDailyScore(PlayGame.this));
				String weeklyscore = String.valueOf(Utils
						.getWeeklyScore(PlayGame.this));
				String monthlyscore = String.valueOf(Utils
						.getMonthlyScore(PlayGame.this));
				String networth = String.valueOf(Utils
						.calculateNetworth(PlayGame.this));
				String cashinhand = String.valueOf(Utils
						.getCashValueFromPref(PlayGame.this));
				String purchasevalue = String.valueOf(Utils
						.getValueOfPurchases(PlayGame.this));
				forSavingSuperJackpotValue = Utils
						.getCreditsSuperJackpotValueFromPref(PlayGame.this);
				Utils.saveInttoPref(PlayGame.this,
						"forSavingSuperJackpotValue",
						forSavingSuperJackpotValue);

				JSONObject jsonObject = RecoveryManager
						.buildJSONData(

								username,
								countrycode,
								dailyscore,
								weeklyscore,
								monthlyscore,
								alltime,
								networth,
								cashinhand,
								purchasevalue,
								"" + Utils.getIntfromPref(PlayGame.this, "nJackpotCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "nFreeSpinCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "nSuperSpinnerCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "nSuperJackpotCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "nSundayBonusCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "nthree_in_row"),
								"" + Utils.getIntfromPref(PlayGame.this, "nFivehundredSpinCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "nhorseGameCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "npokerGameCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "nbonusGameCounter"),
								"" + Utils.getIntfromPref(PlayGame.this, "forSavingSuperJackpotValue")
								);
				String encryptString = null;
				try {
					encryptString = SimpleCrypto.encrypt("CRYPTO_KEY_PLACEHOLDER",
							jsonObject.toString());
				} catch (Exception e) {

					e.printStackTrace();
				}
				RecoveryManager.writeJsonToSD(encryptString, PlayGame.this);
			}
		}

	}

	void showAchievementProgression(int AchievementID) {
		float progressionPercent = 0;

		// AchievementID is the local index later mapped by OpenfeintData.getAchievementID
		if (AchievementID == 0) {

			progressionPercent = (credits / 5000.0F) * 100;
		}

		else if (AchievementID == 1) {

			progressionPercent = (credits / 100000.0F) * 100;
		}

		else if (AchievementID == 2) {

			progressionPercent = (credits / 500000.0F) * 100;
		}

		else if (AchievementID == 3) {

			progressionPercent = (credits / 4)
					/ 1000000.0F * 100;
		}

		else if (AchievementID == 4) {

			progressionPercent = (credits / 4)
					/ 5000000.0F * 100;
		}

		else if (AchievementID == 5) {

			progressionPercent = (Utils
					.getIntfromPref(this, "sessionAchievement"))
					/ 5.0F * 100;

		} else if (AchievementID == 6) {

			progressionPercent = (Utils
					.getIntfromPref(this, "sessionAchievement"))
					/ 10.0F * 100;

		}

		else if (AchievementID == 8) {

			progressionPercent = nSuperSpinnerCounter
					/ 5.0F * 100;

		} else if (AchievementID == 9) {

			progressionPercent = (nSuperSpinnerCounter)
					/ 10.0F * 100;

		} else if (AchievementID == 11) {

			progressionPercent = (nJackpotCounter) / 10.0F
					* 100;

		} else if (AchievementID == 15) {

			progressionPercent = (nJackpotCounter + nSuperJackpotCounter)
					/ 2.0F * 100;
		}

		else if (AchievementID == 16) {

			progressionPercent = (nJackpotCounter + nSuperJackpotCounter + nSuperSpinnerCounter)
					/ 3.0F * 100;

		}

		else if (AchievementID == 18) {

			progressionPercent = nFreeSpinCounter
					/ 3.0F * 100;

		} else if (AchievementID == 22) {

			progressionPercent = sharedPrefs_Xtras.getInt("spinCounter", 0)
					/ 500.0F * 100;

		}

		if (progressionPercent <= 0)
		{
			return;
		}


		OpenfeintData.progress_Achievement(
				OpenfeintData.getAchievementID(AchievementID), this,
				progressionPercent);

	}
	
	
	
	void generateAchievementProgression()
	{
		if (spinCounter % 40 == 10) {

			showAchievementProgression(OpenfeintData.AchievementIDs_forProgression[random
					.nextInt(OpenfeintData.AchievementIDs_forProgression.length)]);
		}
	}
	
	
	
	
	
	void createWhatsnewPopup1() {
		LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View v = li.inflate(R.layout.whatsupdialog, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(v)
				.setNegativeButton("Ok",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();
		FontSetter.setFont(this, (Button) v.findViewById(R.id.btn_ok_whtsup),
				"fonts/BIGTOP__.TTF");
		((Button) v.findViewById(R.id.btn_ok_whtsup))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismissDialog(R.layout.whatsupdialog);
					}
				});
	}

	void createWhatsnewPopup() {
		whtsnewDialog = new Dialog(this, R.style.DialogBonus);
		whtsnewDialog.setContentView(R.layout.whatsupdialog);
		whtsnewDialog.show();
		whtsnewDialog.findViewById(R.id.btn_ok_whtsup).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						whtsnewDialog.dismiss();
					}
				});
	}
	
	
	
	void createHalloweenPopup() {
		whtsnewDialog = new Dialog(this, R.style.DialogBonus);
		whtsnewDialog.setContentView(R.layout.halloween_popup);
		whtsnewDialog.show();
		whtsnewDialog.findViewById(R.id.btn_yes).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						whtsnewDialog.dismiss();
						try {

							// Switch to the Halloween skin and restart the game screen
							mNSkinSelected = 4;
							finish();
							startActivity(new Intent(PlayGame.this, PlayGame.class));
						} catch (Exception e) {

							e.printStackTrace();
						}

						HashMap<String, String> parameters = new HashMap<String, String>();
						parameters.put("Pop-up", "Yes");
						FlurryAgent.onEvent("Halloween skin", parameters);
					}
				});
		whtsnewDialog.findViewById(R.id.btn_no).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						whtsnewDialog.dismiss();
						
						
						HashMap<String, String>parameters=new HashMap<String, String>();
						parameters.put("Pop-up", "No");
						FlurryAgent.onEvent("Halloween skin", parameters);

					}
				});
	}

	private void minigameCashinHand(Context con) {
		int tempCashinHand = Utils.getCashValueFromPref(con);

		int tempAmount = tempCashinHand * 4;
		if (tempAmount >= 5000)
			tempAmount = 5000;

		tempCashinHand = tempCashinHand - tempAmount / 4;
		Utils.saveCashInHandValue(tempCashinHand, con);

		withouttrictricIncrement(tempAmount, false);

	}
	
	
	
		private void animateHangingSpider() {
			
			isHangingSpiderKilled = false;
			((LinearLayout) findViewById(R.id.spider_layout))
					.setVisibility(View.VISIBLE);
			((Button) findViewById(R.id.imgHangingSpider))
					.setVisibility(View.VISIBLE);
			((Button) findViewById(R.id.imgHangingSpider))
					.setBackgroundResource(R.anim.frame_animation_spider);

			final AnimationDrawable frameAnimation1 = (AnimationDrawable) ((Button) findViewById(R.id.imgHangingSpider))
					.getBackground();
			if (!frameAnimation1.isRunning()) {
				frameAnimation1.start();
			} else {
				frameAnimation1.stop();
				frameAnimation1.start();
			}

			
			// Read the screen size
			Display display = ((WindowManager)this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			screenHeight = display.getHeight();
			screenWidth = display.getWidth();
			
					
			Random r = new Random();
			y1 = 0;
			y2 = screenHeight / 3;
			x1 = screenWidth / 4;
			x2 = x1; 

			
			TranslateAnimation _tAnim = new TranslateAnimation(x1, x2, y1, y2);

		
			
			cal1 = Calendar.getInstance();
			t1 = cal1.getTimeInMillis();
			_tAnim.setDuration( walkingTimer); //Time how fast spider comes down
			_tAnim.setFillBefore(true);
			_tAnim.setFillAfter(true);
			findViewById(R.id.imgHangingSpider).startAnimation(_tAnim);
			
			
			
			final Handler handler = new Handler();
			Timer t = new Timer();
			t.schedule(new TimerTask() {
				@Override
				public void run() {
					handler.post(new Runnable() {
						@Override
						public void run() {
							((LinearLayout) findViewById(R.id.spider_layout))
							.setVisibility(View.INVISIBLE);

						}
					});
				}
			}, 4500);
			
			
			

		
		}
		
		
		/*********** Touch Event ********/
		private void touchevent() {
			
			((LinearLayout) findViewById(R.id.spider_layout))
			.setVisibility(View.GONE);
				((LinearLayout) findViewById(R.id.spider_layout))
					.setOnTouchListener(new View.OnTouchListener() {
					
						float x, y;
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								x = event.getX();
								y = event.getY();
								
								cal2 = Calendar.getInstance();
								t2 = cal2.getTimeInMillis();
								

								// Estimated current height of the descending spider
							     float yy = y2 * ((float)(t2-t1)/4500);
				            
				                if((y>yy-30 && y<yy+30) && ( x<screenWidth-x1+30&&x>screenWidth-x1-30))
				                {
				                	if(!isHangingSpiderKilled)
				                	{
				                		// Spider got squished
				                		isHangingSpiderKilled = true;
				                		((Button) findViewById(R.id.imgHangingSpider))
										.setBackgroundResource(
												R.drawable.spiderfall);

				                		((Button) findViewById(R.id.imgHangingSpider))
										.setBackgroundResource(
												R.drawable.spider_splatter);
				                		credits = credits + 1000;
				                		 Toast.makeText(PlayGame.this,"SQUISHED!!! Got 1000 Credits",Toast.LENGTH_LONG).show();
				                		
				                		FlurryAgent.onEvent("Spider clicked- Halloween", null);
						      
				                	}
				                	
				                	final Handler handler = new Handler();
									Timer t = new Timer();
									t.schedule(new TimerTask() {
										@Override
										public void run() {
											handler.post(new Runnable() {
												@Override
												public void run() {
													((LinearLayout) findViewById(R.id.spider_layout))
													.setVisibility(View.INVISIBLE);

												}
											});
										}
									}, 2000);
									

				                }
				                
							}
							return false;
						}
						
					});
		}
    
	class SpinAnimationListener implements Animation.AnimationListener {
		@Override
		public void onAnimationEnd(Animation animation) {

			// The last reel has stopped, the spin is over
			if ((isNudge && animation.getDuration() == animation3TimeNudge)
					|| (!isNudge && animation.getDuration() == animation3Time)) {
				isSpinning = false;
			}

			if (isNudge) {
				if (pos[0] > 0 && animation.getDuration() == animation1TimeNudge) {
					if (sounds_theme == 1)
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.musical_stop, false);
					else
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.classical_stop, false);
				} else if (pos[1] > 0
						&& animation.getDuration() == animation2TimeNudge) {
					if (sounds_theme == 1)
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.musical_stop, false);
					else
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.classical_stop, false);
				} else if (pos[2] > 0
						&& animation.getDuration() == animation3TimeNudge) {
					if (sounds_theme == 1)
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.musical_stop, false);
					else
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.classical_stop, false);
				}

			} else {
				if (sounds_theme == 1)
					mAudioPlayGame.playSound(PlayGame.this, R.raw.musical_stop,
							false);
				else
					mAudioPlayGame.playSound(PlayGame.this, R.raw.classical_stop,
							false);
			}
			if (animation.getDuration() == animation3Time
					|| (isNudge && animation.getDuration() == animation3TimeNudge)) {

				fnCheckSpinState();
			}
			
			// Play the sound for three Super Spinners
			
			if((ESlotImage.issuperspinners(mMatchImageIndex_[0][0])
					||ESlotImage.issuperspinners( mMatchImageIndex_[1][0]) 
					|| ESlotImage.issuperspinners(mMatchImageIndex_[2][0]) ) && !isNudge)
			{
				
				
				if(ESlotImage.issuperspinners(mMatchImageIndex_[2][0]) && (animation.getDuration() == animation3Time || (isNudge && animation.getDuration() == animation3TimeNudge)))
				{
					if(ESlotImage.issuperspinners(mMatchImageIndex_[0][0])
							&&ESlotImage.issuperspinners( mMatchImageIndex_[1][0]) 
							&& ESlotImage.issuperspinners(mMatchImageIndex_[2][0]) )
					{
						
						
						if (sounds_theme == 1)
							mAudioPlayGame.playSound(PlayGame.this, R.raw.musical_super_spinner,
									false);
						else
							mAudioPlayGame.playSound(PlayGame.this, R.raw.classical_super_spinner,
									false);
					}
					
				}
				
			}
			
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationStart(Animation animation) {

			if (animation.getDuration() == animation1Time
					|| (isNudge && animation.getDuration() == animation1TimeNudge)) {

				if (isNudge) {
					vibrator.vibrate(50);
				} else {
					if (sounds_theme == 0)
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.classical_pull, false);
					else
						mAudioPlayGame.playSound(PlayGame.this,
								R.raw.musical_start_spin, false, 3);
				}
			}
		}
	}
}
