package com.zenrarel.SlotMachine;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorListener;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.FontSetter;
import com.zenrarel.utils.OpenfeintData;
import com.zenrarel.utils.Utils;
import java.util.Random;

public class PlayGame extends ZenrarelNewBaseActivity implements
																View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorListener 
{
	SharedPreferences sharedPrefs_Xtras;
	SharedPreferences.Editor sharedPrefsEditor_Xtras;


	private int DAY_OF_THE_WEEK;
	boolean isradiumoneribbon;
	boolean valdedex_UI;
	Random random;
	private int screenWidth;
	private int screenHeight;
	private int xtrasMinutes;
	private int nSundayBonusCounter,nFivehundredSpinCounter;
	private int xtrasWeekBonusAmount;
	private int spinCountBonus;
	private int nthree_in_row;
	private int nbonusTriggerDayNumber;
	private int spinCountBonusAmount;
	private int threedaysbonusamount;
	private boolean isfbShareFriendsON=true;
	private Handler mHandlerSplash;
	int whichawardremove;

	//GetXtras Section
	private boolean getonceDoneforDay() {
		return sharedPrefs_Xtras.getBoolean("onceDoneforDay", false);
	}

	private void setonceDoneforDay(final boolean onceDoneforDay) {
		sharedPrefsEditor_Xtras.putBoolean("onceDoneforDay", onceDoneforDay);
		sharedPrefsEditor_Xtras.commit();
	}

	private void checksforDaily() {
		// Nothing below runs when the stored day equals today's; "xtrasDailyGame" holds the last
		// processed day number, and -1 means no day has ever been recorded.
		if(sharedPrefs_Xtras.getInt("xtrasDailyGame", -1)!=nbonusTriggerDayNumber){

			// Clears the week dots from today through slot 7 before marking past days, so stale
			// states from last week never show ahead of today.
			for (int i = DAY_OF_THE_WEEK; i <= 7; i++) {
				setweekdotsStates(i,0);
			}
			// A difference of exactly 1 means the previous processed day was yesterday, so only
			// yesterday's dot needs settling.
			if(nbonusTriggerDayNumber-sharedPrefs_Xtras.getInt("xtrasDailyGame", -1)==1){

				// If yesterday's bonus minutes were already counted while playing, only the daily
				// flag and timer are reset; counting again would double-increment "dayCounting".
				if(getonceDoneforDay())
				{
					setonceDoneforDay(false);
					Utils.saveTimePlayed(this,0);
					sharedPrefsEditor_Xtras.putInt("xtrasDailyGame", nbonusTriggerDayNumber);
					sharedPrefsEditor_Xtras.commit();
				}
				else

				{
					// xtrasMinutes is in minutes while the saved play time is compared in seconds,
					// e.g. 10 minutes needs more than 600.
					if((xtrasMinutes*60)< Utils.getTimePlayed(this))
					{
						sharedPrefsEditor_Xtras.putInt("dayCounting", 
								sharedPrefs_Xtras.getInt("dayCounting", 0)+1);
						sharedPrefsEditor_Xtras.commit();

						// Yesterday's slot is DAY_OF_THE_WEEK-1; state 2 marks a qualifying day
						// and state 1 a missed one.
						setweekdotsStates(DAY_OF_THE_WEEK-1, 2);
						sharedPrefsEditor_Xtras.putInt("dayCounting3", 
								sharedPrefs_Xtras.getInt("dayCounting3", 0)+1);
						sharedPrefsEditor_Xtras.commit();


					}
					else
					{
						setweekdotsStates(DAY_OF_THE_WEEK-1, 1);
						// A day short of the minimum breaks the consecutive-day streak, so
						// "dayCounting3" goes back to zero.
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
				// A gap of more than one day, or a first run with -1 stored, breaks the streak.
				sharedPrefsEditor_Xtras.putInt("dayCounting3", 
						0);
				sharedPrefsEditor_Xtras.commit();
				// Days elapsed since the last processed day; with -1 stored, this is
				// nbonusTriggerDayNumber+1.
				int dayCheck=nbonusTriggerDayNumber-sharedPrefs_Xtras.getInt("xtrasDailyGame", -1);
				// Gaps under six days are walked back one slot at a time; larger gaps fall through
				// and mark every earlier slot this week as missed.
				if(dayCheck<6)
				{
					// The loop runs only while today's flag is unset; each pass re-evaluates the
					// same play time, then steps dayCheck down toward 0, where the method commits
					// the new day and returns.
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

						if(dayCheck>0)
						{
							// Marks the slot dayCheck days back as missed, e.g. today 5 and
							// dayCheck 2 marks slot 3.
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
					// Reached only when the flag was already set on entry, which skips the loop.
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
			// On a very first day, every earlier slot of the week is shown as missed.
			if(sharedPrefs_Xtras.getInt("xtrasDailyGame", -1)==-1){
				for (int i = 1; i < DAY_OF_THE_WEEK; i++) {
					setweekdotsStates(i,1);
				}
			}
			if((xtrasMinutes*60)< Utils.getTimePlayed(this))
			{
				// onceDoneforDay makes the same-day bonus count happen only once; it is cleared
				// when a later day is processed.
				if(!getonceDoneforDay()){
					setonceDoneforDay(true);
					sharedPrefsEditor_Xtras.putInt("dayCounting", 
							sharedPrefs_Xtras.getInt("dayCounting", 0)+1);
					sharedPrefsEditor_Xtras.commit();

					// Today's slot is DAY_OF_THE_WEEK itself, unlike the carry-over branches that
					// use DAY_OF_THE_WEEK-1.
					setweekdotsStates(DAY_OF_THE_WEEK, 2);
					sharedPrefsEditor_Xtras.putInt("dayCounting3", 
							sharedPrefs_Xtras.getInt("dayCounting3", 0)+1);
					sharedPrefsEditor_Xtras.commit();
				}

			}
		}

	}

	/**
	 * whichBonus 0 is the weekly Sunday award, 1 the spin-count award and 2 the three-day award;
	 * other values only show the empty award popup.
	 */
	private void triggerGetXtras(int whichBonus) {
		// The award layout must be inflated first, since the badge views looked up below live
		// inside it.
		setGetXtrasAwardTrigger();

		if(whichBonus==0)
		{
			Animation animation = new ScaleAnimation(0.0f, 1.0f,0.0f,1.0f);
			animation.setDuration(1000);
			findViewById(R.id.getaward_batch_1week).startAnimation(animation);
			findViewById(R.id.getaward_batch_1week).setVisibility(View.VISIBLE);
			// The credited amount is four times the amount printed on the badge text.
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
		// The existing popup content is torn down first so the award layout is not added on top of
		// a previous one.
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

			// Handles both showing and hiding the spin-count data table; a hide posts message 1
			// after the 1000 ms shrink finishes, with whichawardremove telling the handler which
			// badge to remove.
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
		// These badges are looked up before their listeners are attached, so a missing view only
		// skips the listener.
		if(findViewById(R.id.getaward_batch_3days)!=null)
			findViewById(R.id.getaward_batch_3days).setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					// While the weekly badge is still visible, taps on the three-day badge are
					// ignored, so the badges are dismissed in order: weekly first.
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
			// Both outcomes set up the same ribbon; only isradiumoneribbon differs, and it is true
			// half the time.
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
		// Inflated with no parent, so the caller must add the view itself and set its layout
		// params afterward.
		View externalLayoutChilds = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layout_value, null);
		return externalLayoutChilds;
	}
	
	/**
	 * Each call adds another inflated info layout to getxtraslayout_parent2; the view must be
	 * cleared between calls or layouts stack.
	 */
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
		// Spins left until the next spin bonus, e.g. with spinCountBonus 500 and 1234 spins
		// counted, 500-234 shows 266. spinCountBonus must not be zero here.
		FontSetter.setFontBOLD(this, (TextView)findViewById(R.id.bonuslayout_500spinsstatustext1),"fonts/tahoma.ttf",""+(spinCountBonus-(sharedPrefs_Xtras.getInt("spinCounter", 0)%spinCountBonus)));
		FontSetter.setFontBOLD(this, (TextView)findViewById(R.id.bonuslayout_500spinsstatustext2),"fonts/tahoma.ttf");
		FontSetter.setFont(this, ((TextView)findViewById(R.id.text10min)),"fonts/tahoma.ttf","*Minimum play "+xtrasMinutes+" min each day");


		// Slides the panel in from 415 density pixels above its resting position.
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
		// Runs after the layout is inflated and fonts are applied, so the badge states are set on
		// views that already exist.
		settingAllBatchesStatus();

	}


}
