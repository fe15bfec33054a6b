/*
 * Lets the player pick one of four horses and a bet before a race, then hands the choice to the
 * race screen. Clicking a horse row highlights its image and records its index. The plus and minus
 * buttons step the bet by 100 between 100 and 1000, and plus is also limited by the stored
 * credits. The race button saves the horse and bet to the "PlayGame" preferences, reads them back,
 * and starts the race activity with them and the probability array from the launching intent.
 * Resume and pause attach and detach a shared ad banner and add the visible time to a stored
 * play-time total.
 */
package com.zenrarel.SlotMachine;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.utils.AudioPlayer;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;

public class HorseRunnerSelection extends ZenrarelActivity implements  View.OnClickListener{

	AudioPlayer ap = new AudioPlayer();
	/**
	 * Zero-based index of the chosen horse, 0 to 3, matching positions in mRlHorses and mIvHorses.
	 */
	int betHorseNumber=0;
	int betHorseAmountBase = 100;
	
	/**
	 * Row ids and image ids are parallel arrays: entry i of each belongs to the same horse, which
	 * onClick uses to map a clicked row to its index.
	 */
	private int[] mRlHorses = {R.id.rl_horse1, R.id.rl_horse2, R.id.rl_horse3, R.id.rl_horse4};
	private int[] mIvHorses = {R.id.iv_horse1, R.id.iv_horse2, R.id.iv_horse3, R.id.iv_horse4};
	
	
	
	
	
	
	
	/**
	 * Both the step and the starting bet copy the base of 100, so the bet always stays a multiple
	 * of 100.
	 */
	int betHorseAmountIncrements = betHorseAmountBase;
	int betHorseAmount=betHorseAmountBase;
	
	
	private static final int REQUEST_SUPERDERBY = 0;
	
	protected static String[] horseWinningProbabilityDisplay = {"1/5", "4/1", "1/1", "3/1"};
	
	
	private SharedPreferences.Editor mEditor_; 
	private SharedPreferences mPrefs_;
	
	/**
	 * Comes from the launching intent and is passed unchanged to the race activity.
	 */
	int[] UserHorseProbabilities;
	
    protected void onResume() {
    	super.onResume();
    	try{
    		extrasOnResume();
    		setupAd();
    	}catch(Exception e){
    		
    	}
    }
    
    public static RelativeLayout adlayout_superderbyview;
    /**
     * The banner is one view held by PlayGame, and an Android view can have only one parent. So it
     * is added here on resume and removed in onPause, before another screen adds it. Pro users get
     * the ad area hidden instead. Any exception is swallowed.
     */
    public void setupAd(){
     try{
       Log.d("SM","setting up ad"); 
       adlayout_superderbyview = (RelativeLayout) this.findViewById(R.id.ad_layout);
       Log.d("SM","setting up ad2");
       if(!Utils.getisPro(this)){
          Log.d("SM","free");
           
           if(adlayout_superderbyview!=null){
        	   Log.d("SM","not null");
        	   	AdLibrary.onResume();
	            adlayout_superderbyview.addView(PlayGame.adBannerView);
	            Log.d("SM","added ad");
	            
	           
           }
       }else{
           Log.d("SM","paid");
           adlayout_superderbyview.setVisibility(View.GONE); 
       }
       
     }catch(Exception e){
        
     }
    }
    
    
    long  oldertimeStamp;
    protected void onPause() {
    	
    	super.onPause();
    	try{
    		extrasOnPause();
    		if(!Utils.getisPro(this)){
    			if(adlayout_superderbyview!=null){
    				AdLibrary.onPause();
    				adlayout_superderbyview.removeView(PlayGame.adBannerView);
    			}
    		}
    	}catch(Exception e){
    		
    	}
    }
    
    public void onStart(){
    	
    	super.onStart();
     
    	 if(Utils.getisPro(this)){
    		 FlurryAgent.onStartSession(this, "FLURRY_API_KEY_PAID");
    	 }else {
    		 FlurryAgent.onStartSession(this, "FLURRY_API_KEY_FREE");
    	 }
    }
    
    public void onStop(){
    	
    	super.onStop();
    	 FlurryAgent.onEndSession(this);
    }
    
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.horse_runner_selection_new);
       Bundle  extras =  getIntent().getExtras();
    	UserHorseProbabilities = extras.getIntArray("UserHorseProbabilities");
        
        mEditor_ = getSharedPreferences("PlayGame", MODE_PRIVATE ).edit();
        
        Typeface BERNHC = Typeface.createFromAsset(getAssets(),"fonts/BERNHC.TTF");
		Typeface LCD = Typeface.createFromAsset(getAssets(),"fonts/LCD-N__.TTF");
		
		((TextView)findViewById(R.id.tv_selectandbet)).setTypeface(BERNHC);
		((TextView)findViewById(R.id.tv_horse1)).setTypeface(BERNHC);
		((TextView)findViewById(R.id.tv_horse2)).setTypeface(BERNHC);
		((TextView)findViewById(R.id.tv_horse3)).setTypeface(BERNHC);
		((TextView)findViewById(R.id.tv_horse4)).setTypeface(BERNHC);
		((TextView)findViewById(R.id.tv_bet_value)).setTypeface(LCD);
		
		((TextView)findViewById(R.id.txt_payouttitle)).setTypeface(BERNHC);
		((TextView)findViewById(R.id.txt_payoutentry1)).setTypeface(LCD);
		((TextView)findViewById(R.id.txt_payoutentry2)).setTypeface(LCD);
		((TextView)findViewById(R.id.txt_payoutentry3)).setTypeface(LCD);
		((TextView)findViewById(R.id.txt_payoutentry4)).setTypeface(LCD);
		
		
		
		((TextView)findViewById(R.id.tv_bet_value)).setText("$"+betHorseAmount);
		
		findViewById(R.id.rl_horse1).setOnClickListener(this);
		findViewById(R.id.rl_horse2).setOnClickListener(this);
		findViewById(R.id.rl_horse3).setOnClickListener(this);
		findViewById(R.id.rl_horse4).setOnClickListener(this);
		
		findViewById(R.id.btn_add).setOnClickListener(this);
		findViewById(R.id.btn_minus).setOnClickListener(this);
		findViewById(R.id.btn_race).setOnClickListener(this);
		
		((LinearLayout)findViewById(R.id.rl_horse1)).performClick();
    }
    
    @Override
	public void onClick(View v) {
		if(v.getId() != R.id.btn_race)
			ap.playSound(this, R.raw.btn_click, false);			
		else
			ap.playSound(this, R.raw.race_sound, false);
			
		if(v.getId() == R.id.rl_horse1 ||
				v.getId() == R.id.rl_horse2||
						v.getId() == R.id.rl_horse3||
								v.getId() == R.id.rl_horse4)
		{
			// Marks the clicked row's image as selected and resets the other three, so exactly one
			// horse shows as chosen.
			for(int i = 0 ; i < 4 ; i++)
			{
				if(v.getId() == mRlHorses[i])
				{
					betHorseNumber = i;
					findViewById(mIvHorses[i]).setBackgroundResource(R.drawable.bg_horse_sel);
				}
				else
					findViewById(mIvHorses[i]).setBackgroundResource(R.drawable.bg_horse);
			}
		}
		else if(v.getId() == R.id.btn_minus)
		{
			// At 100 the minus button leaves the bet unchanged; for example, 300 becomes 200.
			if(betHorseAmount>betHorseAmountBase){
				betHorseAmount=betHorseAmount-betHorseAmountIncrements;
				((TextView)findViewById(R.id.tv_bet_value)).setText("$"+betHorseAmount);
			}
			
			if(betHorseAmount == 1000)
				findViewById(R.id.btn_add).setVisibility(View.INVISIBLE);
			else
				findViewById(R.id.btn_add).setVisibility(View.VISIBLE);
			
		}
		else if(v.getId() == R.id.btn_add)
		{
			// An invisible add button means the bet is already 1000, so the click is ignored.
			if(findViewById(R.id.btn_add).getVisibility() == View.VISIBLE)
			{
				// The next bet, times four, must be less than the current credits. Example: from
				// 200 the next step is 300, so credits must exceed 1200; exactly 1200 is refused
				// with the toast below.
				if(Utils.getCreditsValueFromPref(this)>((betHorseAmount+betHorseAmountIncrements)*4))
				{
					betHorseAmount=betHorseAmount+betHorseAmountIncrements;
					((TextView)findViewById(R.id.tv_bet_value)).setText("$"+betHorseAmount);

					// Reaching 1000 hides the add button and tells the player the cap.
					if(betHorseAmount == 1000)
					{
						findViewById(R.id.btn_add).setVisibility(View.INVISIBLE);
						Context context = getApplicationContext();
						CharSequence text = "You can bet max $1000";
						int duration = Toast.LENGTH_SHORT;
						Toast toast = Toast.makeText(context, text, duration);
						toast.show();
					}
					else
						findViewById(R.id.btn_add).setVisibility(View.VISIBLE);
				}else{
					CharSequence text = "Sorry! Cannot bet anymore! Your credit value is less than the bet amount.";
					int duration = Toast.LENGTH_SHORT;
					Toast toast = Toast.makeText(this, text, duration);
					toast.show();
				}
			}
			
		}else if(v.getId() == R.id.btn_race){
			// finish only schedules the close, so the steps below still run and the race activity
			// still starts.
			finish();
			mEditor_.putInt("betHorseNumber", betHorseNumber);
			mEditor_.putInt("betHorseAmount", betHorseAmount);
			mEditor_.commit();
			// Values are read back from the just-committed preferences; the defaults of horse 1
			// and bet 100 apply only if those keys are missing.
			mPrefs_ = getSharedPreferences("PlayGame", MODE_PRIVATE);
			
			Intent mIntentSuperDerbyGame = new Intent(this, HorseRunnerGame.class);
			mIntentSuperDerbyGame.putExtra("UserHorseProbabilities", UserHorseProbabilities);
			mIntentSuperDerbyGame.putExtra("betHorse",mPrefs_.getInt("betHorseNumber", 1));
			mIntentSuperDerbyGame.putExtra("betValue",mPrefs_.getInt("betHorseAmount", 100));
			// editor is not declared in this class, so it comes from the base activity; the flag
			// is committed before the race screen starts.
			editor.putBoolean("firstTimeResume", true);
			editor.commit();
			startActivity(mIntentSuperDerbyGame);
		}
	}
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	
	    boolean result;
	    
	    // Back reports zero credits and zero bonus to the caller, both in the result intent and in
	    // the minicredits and minibonus preferences, then closes the screen.
	    if(keyCode == KeyEvent.KEYCODE_BACK){
		    
	    	Intent intentDone = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("credits", 0);
			bundle.putInt("bonus", 0);
			intentDone.putExtras(bundle);
			setResult(RESULT_OK, intentDone);
			
			SharedPreferences.Editor mEditor_ = getSharedPreferences("PlayGame", MODE_PRIVATE ).edit();
			mEditor_.putInt("minicredits", 0);
			mEditor_.putInt("minibonus", 0);
			mEditor_.commit();
			
			finish();
			result =false;
		}else{
		    result = super.onKeyDown(keyCode, event);
		}
	    
		return result;
	}

    
    private void extrasOnPause(){
  	  // Adds the whole seconds since the last resume to the stored total, dropping the fraction
  	  // through integer division. Example: resumed at 10,000 ms and paused at 25,500 ms adds 15.
  	  Utils.saveTimePlayed(this, (Utils.getTimePlayed(this) + (System.currentTimeMillis() - oldertimeStamp)/1000));
    }
    
    private void extrasOnResume(){
  	  oldertimeStamp = System.currentTimeMillis();
    }
}
