/*
 * Splash screen shown for two seconds before the video poker game. onCreate plays a sound, styles
 * the titles, rotates a portrait hint label, and reads the probability table and game length from
 * the launching intent. A delayed handler message then closes the splash and starts VPGameScreen
 * with those same values. Back presses are ignored, and time spent in the foreground is added to
 * the stored play time on each pause.
 */
package com.zenrarel.SlotMachine;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.zenrarel.VideoPoker.VPZenrarelActivity;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.FontSetter;
import com.zenrarel.utils.Utils;

public class VPSplashActivity extends VPZenrarelActivity{
	Paint paint;
	/**
	 * These are defaults only; onCreate replaces both from the launching intent's extras before
	 * the delayed message forwards them.
	 */
	private int[] pokerProbabilities = {15,1,3,7,10,9,20,30,42,63};
	private int videoPokerMinutes=5;
	
	
    private Handler splashHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			// Message 0 is the only one handled, and it arrives 2000 ms after onCreate schedules
			// it.
			case 0 :
				/**
				 * End splash screen and start VPGameScreen.
				 */
				finish();
				// Uses the editor inherited from the parent activity to set firstTimeResume before
				// the game screen starts.
				editor.putBoolean("firstTimeResume", true);
				editor.commit();
				Intent i = new Intent(VPSplashActivity.this,VPGameScreen.class);
				i.putExtra("pokerProbabilities", pokerProbabilities);
				i.putExtra("videoPokerMinutes", videoPokerMinutes);
				startActivity(i);
				break;
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * Rotates the view about its own centre and shifts it sideways by half the text width,
	 * measured with a default Paint. For degree -90 the factor stays 1, so a text measuring 120 px
	 * is shifted 60 px left; a positive degree flips the shift to the right. Zero duration with
	 * fill-after applies the transform at once and keeps it.
	 */
	void setTextViewforPotrait(TextView tv,float degree)
	{
		Paint p = new Paint();
		int textmeasure = (int)p.measureText(""+tv.getText());

		RotateAnimation ranim = new RotateAnimation(0, degree,1,0.5f,1,0.5f);
		int factor = 1;
		if(degree>0)
			factor=-1;
		TranslateAnimation transanim = new TranslateAnimation(0, -(textmeasure/2)*factor, 0, 0);

		AnimationSet animSet1 = new AnimationSet(true);
		animSet1.addAnimation(ranim);
		animSet1.addAnimation(transanim);
		animSet1.setDuration(0);
		animSet1.setFillAfter(true);
		tv.startAnimation(animSet1);
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.vphomescreen);
        AudioPlayer audiPlayer = new AudioPlayer();
    	audiPlayer.playSound(this, R.raw.small_win, false);
    	
       	FontSetter.setFont(this, (TextView) findViewById(R.id.txt_videopoker), "fonts/BIGTOP__.TTF");
       	FontSetter.setFont(this, (TextView) findViewById(R.id.txt_jacksorbetter), "fonts/BIGTOP__.TTF");
       	 	
        // Scheduled before the extras are read below. The message cannot be handled before
        // onCreate returns, because the handler runs on the same main thread.
        passHandlerMessage(0,2000);
        
        //setting text for portrait mode
     	setTextViewforPotrait((TextView)findViewById(R.id.txtscreenrotate1),-90);
    	
      	pokerProbabilities = getIntent().getExtras().getIntArray("pokerProbabilities");
      	videoPokerMinutes = getIntent().getExtras().getInt("videoPokerMinutes");
      	     	
      	TextView txt_description = (TextView) findViewById(R.id.txt_description);
      	txt_description.setText(videoPokerMinutes+" mins game time."); 
      	     	
       	FontSetter.setFont(this, (TextView) findViewById(R.id.txt_validity), "fonts/BIGTOP__.TTF");
       	
		TextView txt_des = (TextView) findViewById(R.id.txt_description);
      	txt_des.setText(videoPokerMinutes+" mins game time."); 
      	
    }
    
     
    void passHandlerMessage(int message,int delay)
	{
		Message msg = new Message();
		msg.what = message;
		splashHandler.sendMessageDelayed(msg, delay);
	}
	
	/**
	 * Left empty so back cannot leave the splash before it hands over to the game.
	 */
	@Override
	public void onBackPressed()
	{
		/**
		 * Disabled
		 */
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		extrasOnPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		extrasOnResume();
	}
	
	/**
	 * Set on each resume; the pause that follows measures the elapsed time from it.
	 */
	long oldertimeStamp;

	/**
	 * This method is to be used to run necessary extra methods
	 * on the onPause() of the activity.
	 */
	private void extrasOnPause()
	{
		// Adds whole seconds since the last resume to the stored total. Resuming at 10,000 ms and
		// pausing at 73,500 ms adds 63, because integer division drops the fraction.
		Utils.saveTimePlayed(this,Utils.getTimePlayed(this)+((System.currentTimeMillis()-oldertimeStamp)/1000));
	}

	/**
	 * This method is to be used to run necessary extra methods
	 * on the onResume() of the activity.
	 */
	private void extrasOnResume()
	{
      	oldertimeStamp = System.currentTimeMillis();
	}
}
