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

public class PlayGame extends ZenrarelNewBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorListener {
    /**
     * Skin ids run from 1 to 4. The default selection of 0 matches none of them.
     */
    public static final int SKIN_TEAL = 1;
    private static final String[] MiniGameName = {"SuperDerby"};
    public static final int SKIN_VEGAS = 2;
    public static final int SKIN_X_MAS = 3;
    public static final int SKIN_HALLOWEEN = 4;
    /**
     * Public and static, so any class can change these values, and a change affects every
     * instance.
     */
    public static boolean userWinOveride = false;
    public static int userWinProb = 40;
    private SensorManager mSensorManager;
    /**
     * These final fields have no initializer, so every constructor must assign each one exactly
     * once, or the class will not compile.
     */
    private final int Constant_WEEKdOT_pending;
    private final int Constant_WEEKdOT_RED;
    private final int Constant_WEEKdOT_GREEN;
    private final int Constant_DELETE_ALL_EXTRAS;
    private final int Constant_DELETE_RIBBONDIALOG;
    private final int Constant_DELETE_BATCH500;
    private final int Constant_DELETE_BATCH3days;
    private final int Constant_DELETE_BATCH1WEEk;
    private int xtrasMinutes, xtrasWeekBonusAmount;
    private int spinCountBonus;
    private int spinCountBonusAmount;
    private int threedaysbonusamount;
    private int Ribbondialogtrigger;
    private final int XTRAS_WEEKBONUS;
    private final int XTRAS_SPINCOUNTBONUS;
    private final int XTRAS_3DAYS;
    private int fblikeAmount;
    ArrayList<Integer> daysnotPlayed;
    String ISMINIGAMETRIGGERED;
    AlertDialog transferAlert;
    /**
     * Request codes are set once in the constructor. They must differ from each other so a
     * returning result can be matched to the screen that sent it.
     */
    private final int REQUEST_SETTINGS;
    private final int REQUEST_LEADERBOARD;
    private final int REQUEST_SHOP;
    private final int REQUEST_YOURRECORD;
    private final int REQUEST_SUPERSPINNER;
    private final int REQUEST_PAYTABLE;
    private final int REQUEST_MINIGAME;
    private RecoveryThread recoveryThread;
    /**
     * Message code sent when recovery finishes. It must not clash with other codes handled by
     * recoverHandler.
     */
    private static final int RECOVERY_OVER = 100;
    private Handler recoverHandler;
    private Handler mHandlerSplash;
    static boolean isGameActive = false;
    // Default value
    private static int mNSkinSelected = 0;
    public static int mNCoinsPlayed = 0;
    public static int mNLinesPlayed = 0;
    /**
     * Upper bounds for the coins and lines counters above, which start at 0.
     */
    public static int mNCoinsPlayedMax = 3;
    public static int mNLinesPlayedMax = 5;
    protected static int sounds_theme;
    private static final long SPLASHTIME = 2000;
    /**
     * Message codes 0, 1 and 2 are distinct so one handler can tell the cases apart.
     */
    private static final int STOPSPLASH = 0;
    private static final int XTRASPOPUPENDANIM = 1;
    private static final int ACHIEVEMENTSTIMEBASED = 2;
    // constants for shake motion.
    private static final int SHAKE_THRESHOLD = 600;
    //for logs
    private static final String DM_POINTS_EARNED = "credits check : index1 : [{0}], index2 : [{1}], index3 : [{2}], branch : [{3}], points earned : [{4}]";
    public static View adBannerView;
    public static String configFile;
    /**
     * Six labels, one per menu entry in the order listed. An index past 5 has no label.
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
     * Two parallel tables with one entry per index, so both must keep the same length (11 now).
     * The weights here add up to 91, so index 1 has a weight of 11 out of 91.
     */
    private static final int[] PROBABILITIES = {10, 11, 9, 8, 10, 5, 7, 6, 10, 6, 9};
    /**
     * Indexed in step with PROBABILITIES. Adding or removing an entry in one table without the
     * other shifts every pairing after that point.
     */
    private static final double[] PROBABILITIES_CONDITIONAL = {1.0, 0.75, 1.25, 1.0, 1.5, 2.0, 1.0, 3.5, 1.5, 2.5, 1.25};
    //finalvalues on click listener
    private final int MENU_Settings;
    private final int MENU_Leader_Board;
    private final int MENU_Your_Record;
    private final int MENU_Shop;
    private final int MENU_Help;
    private final int MENU_HeyZap;
    private final int MENU_Facebook;
    private final int MENU_Moreapps;
    private final int MENU_Achievements;
    private final int MENU_ValdeDex;
    private int[] UserHorseProbabilities;
    private int[] BASE_UserHorseProbabilities;
    private int[] xFactorProbabilities;
    private int[] BASE_xFactorProbabilities;
    private Activity mContextGeneric;
    private ImageView[][] mImgViewHighlights;
    private LinearLayout alert_dialog_minigame;
    private AudioPlayer mAudioPlayGame;

    private int[] randomMessages;

    //below are for valdedex
    boolean valdedex_masters;
    boolean valdedex_UI;

    public static Integer nDate;
    public static Integer nWeek;
    public static Integer nMonth;
    public static Integer nYear;
    private int DAY_OF_THE_WEEK;
    public static boolean mAudioEnabled_;
    private SharedPreferences mPrefs_;
    private SharedPreferences.Editor mEditor_;
    private boolean isMessage_SKIN_TEAL;
    private boolean isMessage_SKIN_VEGAS;
    private boolean isMessage_SKIN_X_MAS;
    private boolean isMessage_SKIN_HALLOWEEN;
    /**
     * mLlInnerPanel : Array contains the three linear layouts which are wrapping the line
     * elevements
     */
    private LinearLayout[] mLlInnerPanel;
    private LinearLayout[] mLlOuterPanel;
    private int credits; // how many credits is the user got

    private int creditsFromMiniGame; // Amount of credits goes to the users acount from the mini game
    private boolean isTransferringCreditsFromMiniGame; // indicates if there is a transfer request from mini games

    private int midLineStartElementIndex; // first element index in the middle line
    private int midLineEndElementIndex; // last element index in the middle line

    private int midLineStartElementPosition;
    private int midLineEndElementPosition;
    private int screenWidth; // screen width for scaling
    private int screenHeight; // screen height for scaling

    private Vibrator vibrator; // vibrator to the win event
    private LinearLayout mLLScrollColumn1;
    private LinearLayout mLLScrollColumn2;
    private LinearLayout mLLScrollColumn3;
    private int spinCounter; // number of spins the user requested
    private int allLinePointsEarned; // total amount of points for all the lines in one spin
    private boolean isSpinning; // true if the rolling is still not ended
    private int imgHeight; //Image hieght
    private boolean isNudge; // holding whether, the current spin is a nudge or normal spin
    /**
     * First index is the line, second is the matched image positions on that line.
     */
    private int[][] mMatchImageIndex_; // index of the images matching, line wise
    /**
     * Holds the matches before a nudge, and the next array holds them after it, so the two can be
     * compared.
     */
    private int[] mMatchImageIndex_Nudge; // Initial Nudge array matches
    private int[] mMatchImageIndex_Nudge2; // final nudge array matches
    private int[] randomMessages_free;
    private String mqmessage1;
    private String mqmessage2;
    private String mqmessage3;
    private int appearpercentage;
    private int[] randomMessages_paid;
    private int mNSpinCountMax;
    private int mNSpinCount;
    private int[] imagesArray;
    private String[] imageDescriptions;
    private int nLoopCount;
    private long lastConfigFetchTime;
    private int nConfigFileTTL;
    /**
     * Current and previous accelerometer readings plus the last update time. The movement between
     * two readings is compared with SHAKE_THRESHOLD.
     */
    private float mSensorManagerX;
    private float mSensorManagerY;
    private float mSensorManagerZ;
    private float mSensorManagerLastX;
    private float mSensorManagerLastY;
    private float mSensorManagerLastZ;
    private boolean isResetByUser;
    private long mSensorManagerLastUpdate;
    private String strNotificationMessage;
    private int nSundayBonusCounter;
    // variable to log, spin number when the super spinner will appear
    private int nSuperSpinnerCounter;
    private int nthree_in_row;
    private int pointsEarned;
    private int nJackpotCounter;
    private int nSuperJackpotCounter;
    private int nFivehundredSpinCounter;
    private int nFreeSpinCount; // number of free spins
    private int nFreeSpinCounter; // counter for the free spins
    private int nbonusGameCounter;
    boolean bonusGameActive;
    int bonusTriggerValue;
    int nbonusTriggerDate;
    boolean whtsnewVisible;
    Calendar cal1;
    Calendar cal2;
    long t1, t2;
    long oldertimeStamp;
    TextView spinCountDisplay;
    Dialog whtsnewDialog;
    private int nbonusTriggerDayNumber;
    int MiniGAMEnumber;
    private int npokerGameCounter;
    /**
     * Ten weights that add up to 200. For example, the last entry is 63 out of 200.
     */
    private int pokerProbabilities[] = {15, 1, 3, 7, 10, 9, 20, 30, 42, 63};
    int pokertrials = 5;
    int horsetrials = 5;
    boolean unlockpoker = false;
    boolean unlockhorse = false;
    boolean unlockpokerpermenant = false;
    boolean unlockhorsepermenant = false;
    private int nhorseGameCounter;// horse game trigger info
    private boolean isNudgeAllowed = false;
    private boolean isfbShareFriendsON = true;
    /**
     * Working value of 25, with a separate field below for saving it.
     */
    private int SuperJackpotValue = 25;
    int forSavingSuperJackpotValue;
    Random random;
    private boolean isBeaconSuccess;
    protected boolean isHangingSpiderKilled;
    private Button imgHangingSpider;
    int walkingTimer;
    private boolean willStartMiniGame;
    private Runnable setupBeacon, runnableGetConfig;
    /**
     * Final, so this handler is created once per instance and is never replaced.
     */
    private final Handler mHandlerTC;
    private boolean isMiniGameOn;
    private int videoPokerMinutes;
    private Runnable rnblAds; //Runnable to invoke Ads
    final int HORSEGAME;
    final int POKERGAME;
    boolean isradiumoneribbon;

    private long animation1Time, animation2Time, animation3Time;
    private long animation1TimeNudge, animation2TimeNudge, animation3TimeNudge;
    private long animationDuration;
    private long animationDurationBase;
    private int flashDelayBase;
    private int flashDelaySteps;
    private boolean[] willFlashLine;
    // SharedPreferences for the Xtras
    SharedPreferences sharedPrefs_Xtras;
    SharedPreferences.Editor sharedPrefsEditor_Xtras;
    private SlotDBManager mSlotDBManager;
    protected long nTimerProgressiveJackpot;
    private CountDownTimer cdtProgressiveJackpot;
    private boolean nTimerProgressiveJackpotDidPause;
    protected LinearLayout mLlAds;
    AnimationView animview;
    int whichawardremove;
    SpinAnimationListener MyAnimationListener;
    int x1, y1, x2, y2, xDelta_hangingspider, yDelta_hangingspider;
    private boolean shouldUploadFirst;

    int[] pos;
    int tempSpinCount;

    /**
     * Two final runnables that step credits over from the mini game. The temp fields below hold
     * the values while the transfer runs.
     */
    private final Runnable mUpdateUITimerTaskTrasnferCredits;
    int credits_temp, creditsfromminigame_temp;

    private final Runnable mUpdateUITimerTaskTrasnferCredits2;

    /**
     * Upper limit on the number of steps in one credits transfer.
     */
    int trasnferCreditsIteratorMax;
}
