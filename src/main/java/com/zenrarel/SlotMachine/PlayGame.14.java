package com.zenrarel.SlotMachine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorListener;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.ESlotImage;
import com.zenrarel.utils.OpenfeintData;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;
import java.util.HashMap;

public class PlayGame extends ZenrarelNewBaseActivity  implements
View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorListener {

	private int nFreeSpinCounter;
	private int nSuperSpinnerCounter;
	private int nSuperJackpotCounter;
	private int nJackpotCounter;
	private int credits;

	private boolean isfbShareFriendsON = true;

	private AudioPlayer mAudioPlayGame;
	
	private Handler mHandlerSplash;

	SharedPreferences sharedPrefs_Xtras ;
	SharedPreferences.Editor sharedPrefsEditor_Xtras;
	
	long oldertimeStamp;

	
	
	/**
	 * Redraws the 3-day and 1-week bonus dots from preferences. Every 3-day dot is reset to
	 * unfilled first, so only the filled ones need setting.
	 */
	private void settingAllBatchesStatus() {
		
		//for 3 days
		
		findViewById(R.id.bonuslayout_3daysstatus1).setBackgroundResource(R.drawable.unfilled_dot);
		findViewById(R.id.bonuslayout_3daysstatus2).setBackgroundResource(R.drawable.unfilled_dot);
		findViewById(R.id.bonuslayout_3daysstatus3).setBackgroundResource(R.drawable.unfilled_dot);
				
		// dayCounting3 modulo 3 gives the progress inside the current 3-day cycle. A nonzero
		// multiple of 3 fills all three dots, while a count of 0 leaves all three empty. For
		// example, 5 gives 2 filled dots and 6 gives 3.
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
		

		// Stored dot states are 0 for unfilled, 1 for invalid and 2 for filled. Any other value
		// leaves that dot unchanged.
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

	
	/**
	 * Slides the extras card up off screen with a sound. The layout is removed later by the
	 * handler, not here.
	 */
	private void extrasPopupDestroyAnim() {
		mAudioPlayGame.playSound(this, R.raw.cardsliding, false);
		
		// Moves the card 415 density-independent pixels upward, converted to device pixels so the
		// distance is the same on every screen density.
		Animation a = new TranslateAnimation(0, 0, 0, -convertDensityPixel(415));
		
		a.setDuration(1000); // in ms
		 
		findViewById(R.id.getxtraslayout_parent2).startAnimation(a);
		 
		// Message 1 is sent after the same 1000 ms as the animation, so the handler acts only once
		// the slide has finished.
		Message msg1 = new Message();
		msg1.what = 1;
		mHandlerSplash.sendMessageDelayed(msg1, 1000);
		
		// Records which popup layout the delayed handler message should remove.
		whichawardremove = 1;
	}
	
	
	int whichawardremove;
	/**
	 * Hides one part of the extras popup. 0 hides everything, 1 hides the card, and 2, 3 and 4
	 * hide the 500, 3-day and 1-week award rows. The outer parent is hidden only once neither
	 * child container is still visible. All buttons are re-enabled afterwards in every case.
	 */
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
			
			// When the award rows are no longer in the layout, the whole award container is
			// cleared instead of hiding single rows.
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
			
			// The award container is cleared only when none of the three award rows is still
			// visible.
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
			
				// Hides the 1-week award row and its table. The same visibility check then decides
				// whether the container is cleared.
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
		
				// Hides the 3-day award row and its table before the shared visibility check.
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
		// Adds the seconds since the last resume to the total time played. For example, 90500 ms
		// elapsed adds 90 seconds, since integer division drops the rest.
		Utils.saveTimePlayed(this,(Utils.getTimePlayed(this) + ((System.currentTimeMillis() - oldertimeStamp) / 1000)));
		
		System.out.println("----extras on pause called first---");
		
		// Closes every extras popup so none is left open when the activity returns.
		extrasPopupDestroy(0);

		if(!Utils.getisPro(this))
		AdLibrary.onPause();
	}
	
	
	
	private void extrasOnResume() {
		// Starts the timer that the pause handler turns into time played.
		oldertimeStamp = System.currentTimeMillis();

		if(!Utils.getisPro(this))
		AdLibrary.onResume();
	}
	
	
	void fblikePressed() {
		
		parameterisedFlurry("Get Xtras","FB Like Clicked", "Home");

		// The like reward is given only while the counter is below 1, so only once. The page opens
		// every time.
		if(Utils.getIntfromPref(PlayGame.this, "FBLIKECOUNTER")<1){
			Utils.saveInttoPref(PlayGame.this, "FBLIKECOUNTER", Utils.getIntfromPref(PlayGame.this, "FBLIKECOUNTER")+1);
			
			// 1000 * 4 is the stored form of the $1000 given in the toast.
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

		// Shows the friend-sharing screen while isfbShareFriendsON is true, and the plain share
		// screen otherwise.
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

	
	
	/**
	 * Adds Amount to the stored credits and to the daily, weekly and monthly scores. Amounts are
	 * held at four times the displayed dollar value, so 4000 shows as "$1000 CREDITED".
	 */
	void withouttrictricIncrement(int Amount,boolean isUIupdateReqd) {
		
		if(isUIupdateReqd){
	
			((TextView) findViewById(R.id.tv_marquee)).setText("$"+ Amount/4+" CREDITED");
		}

		
		// Reads the stored credits again instead of using the field, so the sum builds on the
		// saved value.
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
	
	
	
	/**
	 * Saves six day states in order from Monday to Saturday. The array needs at least six entries.
	 */
	void setweekdotsStates(int[] arraystates) {
		sharedPrefsEditor_Xtras.putInt("Mondaydot",arraystates[0]);sharedPrefsEditor_Xtras.commit();
		sharedPrefsEditor_Xtras.putInt("Tuesdaydot",arraystates[1]);sharedPrefsEditor_Xtras.commit();
		sharedPrefsEditor_Xtras.putInt("Wednesdaydot",arraystates[2]);sharedPrefsEditor_Xtras.commit();
		sharedPrefsEditor_Xtras.putInt("Thusdaydot",arraystates[3]);sharedPrefsEditor_Xtras.commit();
		sharedPrefsEditor_Xtras.putInt("Fridaydot",arraystates[4]);sharedPrefsEditor_Xtras.commit();
		sharedPrefsEditor_Xtras.putInt("Saturdaydot",arraystates[5]);sharedPrefsEditor_Xtras.commit();
	}
	
	/**
	 * day uses 2 for Monday up to 7 for Saturday. Any other value, including 1, stores nothing.
	 */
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
	
	
	/**
	 * Returns states in the same Monday-to-Saturday order that the setter uses. Days never saved
	 * read as 0, which is unfilled.
	 */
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
	
	
	/**
	 * Logs one Flurry event with a single title and value pair.
	 */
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
	
	
	/**
	 * Unlocks the super jackpot achievements. secondValue is checked against 2000 and 10000, and
	 * several may unlock in one call.
	 */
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

	
		
		// Combined achievements are checked after every combination, not only the one just hit.
		// Achievement 16 also needs both jackpot counters.
		if (nJackpotCounter >= 1 && nSuperJackpotCounter >= 1) {
			OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(15),this);

			if (nSuperSpinnerCounter >= 1) {
				OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(16),this);
				}
			}
	}
	
		void achievementstimeBased() {

			// && binds before ||. This unlocks when the session count is at least 4 and
			// SystemMillisec is over 60, or when the count is above 4 by itself.
			if(Utils.getIntfromPref(PlayGame.this,"sessionAchievement")>=4 && Utils.getLongfromPref(PlayGame.this,"SystemMillisec")>60 || Utils.getIntfromPref(PlayGame.this,"sessionAchievement")>4){
				OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(5),this);

			}
			// Same rule with 9 and 10 sessions.
			if(Utils.getIntfromPref(PlayGame.this,"sessionAchievement")>=9 && Utils.getLongfromPref(PlayGame.this,"SystemMillisec")>60 || Utils.getIntfromPref(PlayGame.this,"sessionAchievement")>9){
				OpenfeintData.unlock_Achievement(OpenfeintData.getAchievementID(6),this);

				}
			
		}

		void achievementsBasedOnCredits() {

		// The lower thresholds compare stored credits directly, while the two highest divide by 4
		// first. For example, 4000001 stored credits are over 1000000 after division.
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
			// Turns on achievement support after the base defaults are applied, so the base call
			// cannot reset it.
			isOpenfeintSupport = true;
		}
		
}
