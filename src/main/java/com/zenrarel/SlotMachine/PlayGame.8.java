package com.zenrarel.SlotMachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorListener;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.ESlotImage;
import com.zenrarel.utils.SlotConstants;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PlayGame extends ZenrarelNewBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorListener {

   
    private int[][] mMatchImageIndex_;
    private static int mNSkinSelected = 0;
    protected static int sounds_theme = 0;    
    private boolean isSpinning;
    public static int mNLinesPlayed = 0;
    private LinearLayout alert_dialog_minigame;
    private int allLinePointsEarned;
    private int credits;
    private int nFreeSpinCount;
    private boolean isNudge;
    private boolean shouldUploadFirst;
    TextView spinCountDisplay;
    long t1;
    long t2;
    private SharedPreferences.Editor mEditor_;

    private AudioPlayer mAudioPlayGame;

    private boolean isMessage_SKIN_TEAL;
    private boolean isMessage_SKIN_VEGAS;
    private boolean isMessage_SKIN_X_MAS;

    private boolean isNudgeAllowed = false;
    private long  animation1TimeNudge;
    private long  animation2TimeNudge;
    private long  animation3TimeNudge;
    private long animationDurationBase;
    private long animationDuration;

    private boolean[] willFlashLine;

    private int flashDelayBase, flashDelaySteps;
 
    /**
     * Runs when the reels stop: totals the win over the played lines, schedules the button and
     * pay-line refresh, plays the win sound, banks credits and scores, checks skin unlocks and may
     * offer a nudge.
     */
    private void fnCheckSpinState() {

        isSpinning = false;
        allLinePointsEarned = 0;
                
        int line_ = 0;

        // Lines are scored from 0 through mNLinesPlayed inclusive, capped at five lines, so
        // mNLinesPlayed is treated as a zero-based index of the last played line.
        while (line_ < 5 && line_ <= mNLinesPlayed) {

            fnCalculateCredits(line_);
            line_++;
        }

        	
	    // Timer tasks run off the UI thread, so each one posts back through a Handler created here
	    // on the calling thread before touching views.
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
            	// Buttons stay disabled while the mini-game alert or the extras layout is showing,
            	// even after the spin animation ends.
            	if(alert_dialog_minigame.getVisibility()==View.VISIBLE || findViewById(R.id.getxtraslayout_parent2).getVisibility()==View.VISIBLE) {
 		    	fnEnDisableAllButtons(false);
 		    	}
              }
           });
           }
       }, (long) animationDuration);
       
        //handle line highlighting
        int enableLinesTimeDelay = (int) animationDuration;
        // Only an unshortened spin delays re-enabling the pay lines: the base flash delay plus one
        // step for each of the five lines flagged to flash, e.g. base 1000, step 400 and two
        // flagged lines gives 1800 ms; otherwise the spin's own animation duration is used.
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
		
         // allLinePointsEarned only grows from zero here, so this is true after every spin, losing
         // ones included.
         if (allLinePointsEarned >=0) {
          shouldUploadFirst = true;
         }

         // The mini-game alert needs mini-game symbols in the first row of all three reels and a
         // credit total above 400, where cash counts four credits each.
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

				 // The theme name is compared with == rather than equals, so this only matches
				 // when both refer to the same String instance.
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
						
			// Integer division counts 10000-credit boundaries crossed, e.g. credits 9500 plus a
			// win of 700 gives 10200/10000 - 9500/10000 = 1 - 0 = 1, so the scores button pulses;
			// a win that stays inside one band gives 0.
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
       	  // A tenth of the line score divided by 4, rounded, e.g. a win of 200 adds
       	  // round(0.1*200/4) = round(5.0) = 5; wins under 20 add 0, and a full super jackpot adds
       	  // nothing here.
       	  dollars_superjackpot += Math.round((float) (0.1*(allLinePointsEarned ) / 4.0 )); //1/10th of mult line score, in dollars
         	
         }
                  
         
           
			long nDailyScore = Utils.getDailyScore(this);
			long nWeeklyScore = Utils.getWeeklyScore(this);
			long nMonthlyScore = Utils.getMonthlyScore(this);

			// The win is added to credits and the daily, weekly and monthly scores before anything
			// is saved, so all of them show the same spin.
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
				// Only one unlock message per spin: the highest threshold not yet announced is
				// checked first, and a lower skin is announced on a later spin.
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
				
		        // The announced flags are saved every spin so that an unlock message is not shown
		        // again.
		        mEditor_ = getPreferences(Context.MODE_WORLD_READABLE|Context.MODE_WORLD_WRITEABLE).edit();
		        mEditor_.putBoolean("isMessage_SKIN_TEAL", isMessage_SKIN_TEAL);	    	
		        mEditor_.putBoolean("isMessage_SKIN_VEGAS", isMessage_SKIN_VEGAS);
		        mEditor_.putBoolean("isMessage_SKIN_X_MAS", isMessage_SKIN_X_MAS);
		        mEditor_.commit();		  
			
			((TextView) findViewById(R.id.tv_won)).setText( "" + allLinePointsEarned);
			((TextView) findViewById(R.id.tv_networth)).setText(String.valueOf((int) Utils.calculateNetworth(this)));
			((TextView) findViewById(R.id.tv_credits)).setText("" + credits);
			
			Random randomGenerator = new Random();
			// nextInt(5) gives 0 to 4, and the check below accepts 0 or 1, so an eligible losing
			// spin is offered a nudge about 2 times in 5.
			int shouldNudge = randomGenerator.nextInt(5);
			
			if (isNudgeAllowed==true) {
			// A nudge is offered only on a losing paid spin where a first-row symbol index is 3 or
			// above, and never when all three reels show superspinner, mini-game or super jackpot
			// symbols.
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
				    
				    	  // If another spin started during the 5 s window, the spin button image
				    	  // is left alone; the nudge prompt is hidden either way.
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
				// Clearing the flag after a spin that gets no nudge lets the next eligible spin be
				// offered one.
				isNudge = false;
			}
			}

    }
    
}
