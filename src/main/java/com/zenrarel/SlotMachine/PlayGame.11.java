package com.zenrarel.SlotMachine;

import android.content.SharedPreferences;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.KeyHelper;
import com.zenrarel.utils.RecoveryThread;
import com.zenrarel.utils.SlotConstants;
import com.zenrarel.utils.SlotDBManager;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class PlayGame extends ZenrarelNewBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorListener {
  
  private boolean isTransferringCreditsFromMiniGame;
  private boolean willStartMiniGame;
  
  private Handler mHandlerSplash;
  private int nConfigFileTTL;
  private long lastConfigFetchTime;
 
  protected LinearLayout mLlAds;
  
  private Handler recoverHandler;
  private RecoveryThread recoveryThread;
  
  private CountDownTimer cdtProgressiveJackpot;
  
  String ISMINIGAMETRIGGERED;
  
  private boolean nTimerProgressiveJackpotDidPause;
  protected long nTimerProgressiveJackpot;
  
  

  static boolean isGameActive;
  
  private boolean isResetByUser;

  /**
   * Variables for checking the pattern of play to invoke bonus game
   */

  private int nJackpotCounter;
  private int nFreeSpinCounter;
  private int nSuperSpinnerCounter;
  private int nSuperJackpotCounter;
  private int nSundayBonusCounter;
  private int nthree_in_row;
  private int nFivehundredSpinCounter;
  private int nhorseGameCounter;
  private int npokerGameCounter;
  private int nbonusGameCounter;
  int forSavingSuperJackpotValue;
  private boolean shouldUploadFirst;
  private SharedPreferences.Editor mEditor_;
  private SharedPreferences mPrefs_;

  /**
   * Variables helpful for bonusgame trigger
   */
  public static Integer nDate;
  public static Integer nMonth;
  public static Integer nYear;
  public static Integer nWeek;
  private int nbonusTriggerDayNumber;
  private int DAY_OF_THE_WEEK;
  int bonusTriggerValue;

  private static int mNSkinSelected = 0;
  private int credits;
  private int spinCounter;

  /** Audio variables **/
  public static boolean mAudioEnabled_;
  public static int mNCoinsPlayed = 0;
  public static int mNLinesPlayed = 0;

  int nbonusTriggerDate;

  private int creditsFromMiniGame;

  private boolean isBeaconSuccess;
  private boolean isMessage_SKIN_VEGAS;

  private boolean isMessage_SKIN_TEAL;

  private boolean isMessage_SKIN_X_MAS;
  private AudioPlayer mAudioPlayGame;
  protected static int sounds_theme ;
  public static String configFile;

  private SensorManager mSensorManager;

  Random random;

  SharedPreferences.Editor sharedPrefsEditor_Xtras;
  SharedPreferences sharedPrefs_Xtras;

  private SlotDBManager mSlotDBManager;

  public KeyHelper getRandomKey() {
    ArrayList<KeyHelper> arrayList = mSlotDBManager.getKeys();
    
    KeyHelper keyHelper = null;
    // With no stored keys, nothing is saved and null is returned, so callers must handle null.
    if (arrayList.size() > 0) {
      Random r = new Random();
      int rnd = r.nextInt(arrayList.size());
      keyHelper = arrayList.get(rnd);
      // The chosen key's id and value are both persisted so later code uses one matching pair.
      Utils.setSecretIndex(keyHelper.keyId, this);
      Utils.setSecretKey(keyHelper.keyVal, this);
    }
    return keyHelper;
  }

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

  public static View adBannerView;

  
  @Override
  public void onStop() {
    super.onStop();
    // Media players are released on every stop, and a new AudioPlayer is created in onResume.
    mAudioPlayGame.releaseMediaPlayers();

    // The free-app frequency counter advances once per stop, and only here, not in onDestroy.
    mEditor_ = getPreferences(3).edit();
    // store the variables that need update...
    mEditor_.putBoolean("isBeaconSuccess", isBeaconSuccess);
    mEditor_.putBoolean("otherAppsFreqOn", AdLibrary.otherAppsFreqOn);
    SlotConstants.otherAppsFreqLast++;
    // The counter wraps to 0 once it exceeds otherAppsFreq, so it cycles through 0..otherAppsFreq,
    // one step per stop.
    if (SlotConstants.otherAppsFreqLast > AdLibrary.otherAppsFreq) {
      SlotConstants.otherAppsFreqLast = 0;
    }
    mEditor_.putInt("otherAppsFreqLast", SlotConstants.otherAppsFreqLast);
    mEditor_.commit();

    FlurryAgent.onEndSession(this);
    mSensorManager.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);

  }

  @Override
  public void onStart() {
    super.onStart();
    if (Utils.getisPro(this)) {
      FlurryAgent.onStartSession(this, "YOUR_FLURRY_PRO_API_KEY");

    } else {
      FlurryAgent.onStartSession(this, "YOUR_FLURRY_FREE_API_KEY");
    }
  }

  @Override
  public void onDestroy() {
    mEditor_ = getPreferences(3).edit();
    // store the variables that need update...
    mEditor_.putBoolean("isBeaconSuccess", isBeaconSuccess);
    mEditor_.putBoolean("otherAppsFreqOn", AdLibrary.otherAppsFreqOn);
    mEditor_.commit();
    mSensorManager.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);

    super.onDestroy();

  }

  protected void onPause() {
    try {
      super.onPause();
      extrasOnPause();

      if (mSlotDBManager!= null && mSlotDBManager.isDBOpen()) {
        mSlotDBManager.closeDB();
      }
      try {
        // These view changes undo the 5 s swap scheduled in onResume. The countdown is cancelled
        // here and rebuilt on resume.
        isGameActive = false;
        findViewById(R.id.topbar).setVisibility(View.VISIBLE);
        findViewById(R.id.rl_superjackpot).setVisibility(View.GONE);
        nTimerProgressiveJackpotDidPause = true;
        cdtProgressiveJackpot.cancel();
      } catch (Exception e) {
      }

      mSensorManager.unregisterListener(this, SensorManager.SENSOR_ACCELEROMETER);

      // This editor gathers all activity-private values and is committed once below. The counters
      // go through Utils instead.
      mEditor_ = getPreferences(3).edit();
      mEditor_.putBoolean("isResetByUser", isResetByUser);

      // On pause the looping Halloween track is called with false. The same call with true in
      // onResume starts it.
      if (mAudioEnabled_) {
        // The theme name is compared with ==, so this depends on the array holding the same String
        // instance as the literal.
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
      // The current jackpot pref is snapshotted so onResume can keep whichever value is higher.
      forSavingSuperJackpotValue = Utils
          .getCreditsSuperJackpotValueFromPref(this);
      Utils.saveInttoPref(this, "forSavingSuperJackpotValue",
          forSavingSuperJackpotValue);

      // Saved as count + 1 to match the decrement in onResume. Changing either side alone shifts
      // the bet by one on every pause and resume cycle.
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
      WriteSlotValuesThread slotVal = new WriteSlotValuesThread();
      slotVal.start();

      // This assumes recoveryThread was assigned. If it is null, the exception is swallowed by the
      // outer catch, which is also the last step.
      if (recoveryThread.isAlive()) {
        stopThread();
      }
    } catch (Exception e) {

    }

  }

  /**
   * Synchronized so concurrent callers cannot both pass the null check and interrupt the same
   * thread twice.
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

  @Override
  protected void onResume() {
    try {
      super.onResume();
      
      // Elapsed milliseconds are compared against a TTL held in minutes, so a TTL of 30 means 30 *
      // 60 * 1000 = 1,800,000 ms. The product is int arithmetic and would overflow for a TTL above
      // about 35,791 minutes.
      if (System.currentTimeMillis() - lastConfigFetchTime > nConfigFileTTL
          * 60 * 1000) {
        fnSetupConfig();
        
      }

      // The interstitial is skipped once after returning from the other-apps screen, and that flag
      // is reset at the same time.
      if (Utils.getisPro(this) == false) {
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
      Calendar currentDate = Calendar.getInstance(TimeZone.getDefault());
      nbonusTriggerDate = currentDate.get(Calendar.DATE);
      DAY_OF_THE_WEEK = currentDate.get(Calendar.DAY_OF_WEEK);
      nbonusTriggerDayNumber = currentDate.get(Calendar.DAY_OF_YEAR);
      
      tempstopanimateButton(R.id.btn_bet_max);

      spinCounter = 0;
      // Gives a value from 5 to 9 inclusive, because nextInt(5) returns 0 to 4.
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
      // A paused countdown resumes from its remaining time only when that time lies strictly
      // between 0 and 60000 ms. Any other value restarts the full 60000 ms cycle.
      if ( nTimerProgressiveJackpotDidPause &&  nTimerProgressiveJackpot > 0
           &&  nTimerProgressiveJackpot < 60000) {
        setupProgressiveJackpot( nTimerProgressiveJackpot);
      } else {
        setupProgressiveJackpot(60000);
      }
      // Cleared so that a later resume without a pause in between starts a fresh 60000 ms cycle.
      nTimerProgressiveJackpotDidPause = false;

      mAudioPlayGame = new AudioPlayer();

      /**
       * Setting Up Timer Task to hide topbar and show superJackpot Running
       */
      try {
      // The Handler is created on the UI thread so the posted view changes run there, not on the
      // Timer thread. After 5 s the top bar is swapped for the super jackpot panel.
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

      // Credits are re-read from prefs because a mini-game may have changed the stored balance.
      credits = Utils.getCreditsValueFromPref(this);
      mPrefs_ = getPreferences(3);
      isResetByUser = mPrefs_.getBoolean("isResetByUser", false);

      TextView tv_won = (TextView) findViewById(R.id.tv_won);
      TextView tv_credit_info = (TextView) findViewById(R.id.tv_credits);
      TextView tv_networth = (TextView) findViewById(R.id.tv_networth);

      tv_won.setText("0");

      tv_credit_info.setText("" + credits);
      tv_networth.setText(String.valueOf((int) Utils
          .calculateNetworth(this)));

      // The stored value is one higher than the real count (onPause writes count + 1), so reading
      // it back and decrementing restores the count. A missing key defaults to 1, which becomes 0.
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
      
      // The jackpot value only ratchets upward. It takes the larger of the copy saved in onPause
      // and the current pref before being written back.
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

      // Pro builds default to skin 1 and free builds to skin 0. This is read after the audio setup
      // above, which still used the previous skin index.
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
      // A freshly set in-memory flag wins for one resume, then the set marker is cleared so later
      // resumes reload the stored value.
      if (AdLibrary.otherAppsFreqSet == false) {
        AdLibrary.otherAppsFreqOn = mPrefs_.getBoolean("otherAppsFreqOn", true);
      } else {
        AdLibrary.otherAppsFreqSet = false;
      }
      // -999 marks that no value was ever stored.
      SlotConstants.otherAppsFreqLast = mPrefs_.getInt("otherAppsFreqLast", -999);
      } catch (Exception e) {
      }
      } catch (Exception ex) {
       Log.e("PlayGame", "BIG EXCEPTION CAUGHT", ex); 
      } 

      touchevent();

      // The flag is cleared before the credits are applied, so a second resume does not add the
      // same mini-game credits again.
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
        SharedPreferences sharedPrefs_ = getSharedPreferences("PlayGame", 3);
        creditsFromMiniGame = sharedPrefs_.getInt("minicredits", 0);
        int bonus = sharedPrefs_.getInt("minibonus", 0);

        // With zero credits from the mini-game, the flag is only cleared. No marquee, score change
        // or animation follows.
        if (creditsFromMiniGame != 0) {
          // A negative bonus is shown as a debit using its absolute value. For example, -50 shows
          // "$50 DEBITED".
          if (bonus < 0) {
            ((TextView) findViewById(R.id.tv_marquee)).setText("$"
                + Math.abs(bonus) + " DEBITED");
          } else {
            ((TextView) findViewById(R.id.tv_marquee)).setText("$" + bonus
                + " CREDITED");
          }

          // Buttons stay disabled while credits are transferred. Re-enabling them is left to the
          // transfer runnables.
          fnEnDisableAllButtons(false);
          findViewById(R.id.btn_bet_max).setEnabled(false);
          credits = Utils.getCreditsValueFromPref(this);
          // The balance and the mini-game amount from before the transfer are kept for the
          // animation runnables, which step the display toward the new total.
          credits_temp = credits;
          creditsfromminigame_temp = creditsFromMiniGame;

          // The new balance and the daily, weekly and monthly scores are all saved before the
          // animation starts, so the stored totals do not depend on it finishing.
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

          // One tick runs at 100 ms, then one every 200 ms for i = 1 to max-1, and the final
          // runnable runs at (max-1)*200 ms. For max = 10, ticks land at 100, 200, ..., 1800 ms,
          // and the finish also runs at 1800 ms.
          mHandlerTC.postDelayed(mUpdateUITimerTaskTrasnferCredits, 100);
          mHandlerTC.postDelayed(mUpdateUITimerTaskTrasnferCredits2,
              ((trasnferCreditsIteratorMax - 1) * (animationDelay)));

          for (int i = 1; i < trasnferCreditsIteratorMax; i++) {
            mHandlerTC.postDelayed(mUpdateUITimerTaskTrasnferCredits,
                (i * (animationDelay)));
          }

        }

      }
      // Message 2 reaches the splash handler 5 s after every resume, whichever path was taken
      // above.
      Message msg = new Message();
      msg.what = 2;
      mHandlerSplash.sendMessageDelayed(msg, 5000);
  }

  int credits_temp;
  int creditsfromminigame_temp;
  
  int trasnferCreditsIteratorMax;

  private final Runnable mUpdateUITimerTaskTrasnferCredits;

  private final Runnable mUpdateUITimerTaskTrasnferCredits2;

  private final Handler mHandlerTC;

}
