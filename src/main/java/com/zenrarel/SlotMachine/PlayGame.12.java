package com.zenrarel.SlotMachine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.hardware.SensorListener;
import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.FontSetter;
import com.zenrarel.utils.Global;
import com.zenrarel.utils.SlotConstants;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class PlayGame extends ZenrarelNewBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorListener {
  
  private static int mNSkinSelected = 0;
  protected LinearLayout  mLlAds;
  private AudioPlayer mAudioPlayGame;
  
  private CountDownTimer cdtProgressiveJackpot;
  protected long nTimerProgressiveJackpot;
  private boolean nTimerProgressiveJackpotDidPause;
  
  private SharedPreferences.Editor mEditor_;
  private SharedPreferences mPrefs_;
  
  SharedPreferences.Editor sharedPrefsEditor_Xtras;
  SharedPreferences sharedPrefs_Xtras;
  
  private boolean isSpinning, isNudge;
  private float mSensorManagerX, mSensorManagerY, mSensorManagerZ;
  private float mSensorManagerLastX, mSensorManagerLastY, mSensorManagerLastZ;
  private long mSensorManagerLastUpdate;
  private int credits;
  public static Integer nDate, nMonth, nYear,nWeek;
  public static View adBannerView;
  private boolean shouldUploadFirst;
  
  AlertDialog transferAlert;
  Dialog whtsnewDialog;
  private boolean isTransferringCreditsFromMiniGame;
  private int screenHeight;
  
  private boolean willStartMiniGame;
  
  private int DAY_OF_THE_WEEK;
  boolean valdedex_UI;
  private int spinCountBonus;
  private int Ribbondialogtrigger;
  String ISMINIGAMETRIGGERED;
  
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
    
    // Integer division truncates toward zero. A date 36 hours ago gives 1, and a future date gives
    // 0 or a negative value. ccMonth is zero-based, as in GregorianCalendar.
    return (int)(diff / (24 * 60 * 60 * 1000));
  }
  
  private void readFromPrefs() {
    
    try {
      mPrefs_ = getPreferences(MODE_PRIVATE);
      // Day, week, month and year are taken in GMT, so the daily, weekly and monthly resets roll
      // over at GMT midnight, not local midnight.
      Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
      int cda = cal.get(Calendar.DAY_OF_MONTH), cwk = cal.get(Calendar.WEEK_OF_YEAR),cmo = cal.get(Calendar.MONTH), cyr = cal.get(Calendar.YEAR);
      // On the first run, with no stored values, the defaults equal today, so no reset happens.
      nDate = mPrefs_.getInt("nDate", cda);
      nWeek = mPrefs_.getInt("nWeek", cwk);
      nMonth = mPrefs_.getInt("nMonth", cmo);
      nYear = mPrefs_.getInt("nYear", cyr);
      
      // The daily score resets when the day, month or year differs. A non-zero credits balance
      // marks that an upload is needed first.
      if(nDate!=cda||nMonth!=cmo||nYear!=cyr){
        long dailyScore = 0L;
        Utils.saveDailyScore(this,dailyScore);
        if(credits !=0)
          shouldUploadFirst = true;
      }
      
      // Only the week number is compared, so week 5 of one year still matches week 5 of the next
      // year.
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
      // These fields are updated here but not written back to preferences in this method.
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
        // Samples arriving within 200 ms of the last accepted one are ignored, so diffTime is
        // always above 200 and never zero.
        if (curTime - mSensorManagerLastUpdate > 200) {
          final long diffTime = curTime - mSensorManagerLastUpdate;
          mSensorManagerLastUpdate = curTime;
          mSensorManagerX = values[SensorManager.DATA_X];
          mSensorManagerY = values[SensorManager.DATA_Y];
          mSensorManagerZ = values[SensorManager.DATA_Z];
          // The speed value is the change in the summed x+y+z since the last sample, divided by
          // elapsed milliseconds, times 10000. Example: a change of 15 over 250 ms gives
          // 15/250*10000 = 600, which is just below the trigger.
          final float mSensorManagerSpeed = Math.abs(mSensorManagerX + mSensorManagerY + mSensorManagerZ
              - mSensorManagerLastX - mSensorManagerLastY - mSensorManagerLastZ)
              / diffTime * 10000;
          if (mSensorManagerSpeed > 600) {
            // A shake starts a spin only when no spin is running, no mini game is pending and the
            // spin button is enabled.
            if (!isSpinning && !willStartMiniGame && findViewById(R.id.btn_spin).isEnabled()) {

            	FlurryAgent.onEvent("Shake to Roll",null);
                isNudge = false;
                ((TextView) findViewById(R.id.tv_taptonudge)).setVisibility(View.GONE);
                // Open transfer or what's-new dialogs block shake spins. isNudge and the
                // tap-to-nudge hint are already cleared by this point.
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
          // The last-reading baseline is updated only for accepted samples, whether or not they
          // started a spin. This is skipped when a dialog is showing and the method returns early.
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
        // secs never exceeds 59 when the timer starts at 60000, so this is just the seconds left.
        // A larger start value would wrap around every minute.
        int secondsFromTotalMilliSecondsFinished = (int) (secs % 60);
        int dollars_superjackpot = Utils.getCreditsSuperJackpotValueFromPref(PlayGame.this);
        // For the first five seconds of each minute the banner reads "***SUPER***JACKPOT***".
        // After that it shows the centred amount followed by the seconds left in the cycle.
        if(secs<=55){
          
          displayString = "";
          // Pads the amount so "$" plus the number sits centred in a 21-character field. For a
          // jackpot of 1234 the width is 4, so there are (21-4)/2-1 = 7 spaces before the "$".
          for(i=0 ; i< (21 - String.valueOf(dollars_superjackpot).length())/2 - 1 ; i++)
          {
              displayString = displayString + " ";
          }
     
          displayString = displayString+  "$" + dollars_superjackpot;
    
          // Trailing padding is one space longer than the leading one. The last five characters
          // are then cut off to make room for the five-character "00:ss" countdown.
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
        // If the timer was cancelled because of a pause, the super jackpot is not increased and no
        // new cycle is started.
        if (!nTimerProgressiveJackpotDidPause) {
          int dollars_superjackpot = Utils.getCreditsSuperJackpotValueFromPref(PlayGame.this);
          dollars_superjackpot = dollars_superjackpot + SuperJackpotValue;
          Utils.saveCreditsSuperJackpotInPrefs(dollars_superjackpot, PlayGame.this);
          
          try {
            ((TextView) findViewById(R.id.tv_marquee)).setText("+$"+SuperJackpotValue+" TO SUPER JACKPOT");
            AlphaAnimation ap = new AlphaAnimation(0.5f, 1.0f);
            ap.setDuration(300);
            ap.setRepeatCount(2);
            ((TextView) findViewById(R.id.tv_superjackpot)).startAnimation(ap);
          } catch (Exception e) {
          }
          // Each finished cycle adds SuperJackpotValue (25) to the stored super jackpot and then
          // starts the next 60-second cycle.
          setupProgressiveJackpot(60000);
        }
      }
    }.start();
  }
  private int SuperJackpotValue = 25;
  
   void beforeAnySurfaceViewTrigger() {
         
      	SharedPreferences settings = getSharedPreferences(Global.PREFS_NAME, 0); 
  		SharedPreferences.Editor localeditor = settings.edit();
  		localeditor.putBoolean("firstTimeResume",true);
  		localeditor.commit();
  
          
       // Sets the ISMINIGAMETRIGGERED flag and pauses ads before another surface takes over.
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

	 // Recording today's trigger date stops the bonus button from being offered again until the
	 // date value changes.
	 mEditor_.putInt("mDailyBonusGame", nbonusTriggerDate);
	 mEditor_.commit();
 }
 
 /**
  * Same visual reset as stopanimateButton, but the date is not saved, so the bonus can be offered
  * again.
  */
 private void tempstopanimateButton(int viewID) {
		 bonusGameActive = false;
		 
		 final Button btn_bet_max = (Button) findViewById(R.id.btn_bet_max);
		 FontSetter.setFont(PlayGame.this, btn_bet_max, SlotConstants.mArrThemesFontsBetButtons[mNSkinSelected]);
		 btn_bet_max.clearAnimation();
		 btn_bet_max.setBackgroundResource(SlotConstants.mArrButtonDefaultAll[mNSkinSelected]);
		 btn_bet_max.setText(R.string.bet_max);

 }
 

 
 private int spinCounter;
 private void spinCounterLogics() {
 spinCounter++;
 // Pending "RadiumCredits" are credited once, on the second spin of this session, and the stored
 // value is cleared.
 if(spinCounter==2){
	if(Utils.getIntfromPref(PlayGame.this, "RadiumCredits")>0){
		withouttrictricIncrement(Utils.getIntfromPref(PlayGame.this, "RadiumCredits"),true);
		Utils.saveInttoPref(PlayGame.this, "RadiumCredits", 0);
    	createToast("Free Credits earned via offers have been added to your credits balance");
	}
}
 
 
 if(spinCounter==1){
	 // Which chip button appears depends on screenHeight. Below 533 or at 683 and above uses the
	 // chip button, exactly 569 uses the milestone button, and anything else uses the plain one.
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

     // The persisted spin count survives sessions. A spinCountBonus of 0 would make the modulo
     // below throw ArithmeticException.
     sharedPrefsEditor_Xtras.putInt("spinCounter", sharedPrefs_Xtras.getInt("spinCounter", 0)+1);
	 sharedPrefsEditor_Xtras.commit();
	 
	 if(sharedPrefs_Xtras.getInt("spinCounter", 0)%spinCountBonus==0){
		 triggerGetXtras(1);
		 
	 }
	 
	 // On spin bonusTriggerValue the bonus button starts animating if credits exceed 2000. The
	 // next four spins re-enable it unless today's bonus has already been played. On the fifth
	 // spin it reverts without recording the date.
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
	 
	 
	 // Daily and weekly checks run on the first spin and then on every 19th spin.
	 if((spinCounter==1) || (spinCounter%19==0)){
		 checksforDaily();
		 checksforWeekly();
	 
	 }
	 
	 if(spinCounter%4==0){
		 
			// The "dayCounting3" reward fires when the value is a non-zero multiple of 3, then the
			// counter is reset to 0.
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
      // This compares String references, so the spider appears only when the array holds the same
      // interned literal.
      if(SlotConstants.mArrThemesNames[mNSkinSelected] == "HALLOWEEN")
          animateHangingSpider();
           

      }

 }
private void checksforWeekly() {
	
	// Runs only when DAY_OF_THE_WEEK is 1. With 6 or more counted days the reward is triggered,
	// and the counter is cleared either way.
	if (DAY_OF_THE_WEEK == 1) {
		
		if(sharedPrefs_Xtras.getInt("dayCounting", 0)>=6){
			triggerGetXtras(0);	
			mAudioPlayGame.playSound(this, R.raw.musical_message, false);
		}
		sharedPrefsEditor_Xtras.putInt("dayCounting", 0);
		sharedPrefsEditor_Xtras.commit();
	}
}
int bonusTriggerValue,nbonusTriggerDate;boolean bonusGameActive;
   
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

		// The fade-out replaces the fade-in right away, since a view holds only one animation at a
		// time.
		btn_bet_max.startAnimation(myFadeInAnimation);
		btn_bet_max.startAnimation(myFadeOutAnimation);
	
		mAudioPlayGame.playSound(this, R.raw.musical_message,false);
		
    	((TextView)findViewById(R.id.tv_marquee)).setText("Daily Bonus Game");

}

  
   

	
  }
