/*
 * Shows the pay table layout in full screen. For free users, it borrows the shared ad banner from
 * PlayGame while the screen is visible. setupAd adds the banner on resume and onPause removes it,
 * because a view can have only one parent. Visible time is added, in whole seconds, to the stored
 * play-time total.
 */
package com.zenrarel.SlotMachine;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.Utils;

public class PayTable extends ZenrarelNewBaseActivity {
	
	
	
	public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
							WindowManager.LayoutParams.FLAG_FULLSCREEN);
   	
        setContentView(R.layout.paytable);
        
        
        		
	}

	
     
    protected void onResume() {
    	
    	// super.onResume is inside the try, so an exception from it or from the ad setup is
    	// swallowed.
    	try{
    		super.onResume();
	    	extrasOnResume();
	    	setupAd();
    	}catch(Exception e){
    		
    	}
    }
   
    
     LinearLayout adlayout_paytableview;
  
     public void setupAd(){
      try{
       adlayout_paytableview = (LinearLayout) this.findViewById(R.id.layout_ad);
       
       if(!Utils.getisPro(this)){
           if(adlayout_paytableview!=null){
        	   AdLibrary.onResume();
	            adlayout_paytableview.addView(PlayGame.adBannerView);
           }
       }else{
           // Pro users get the ad slot hidden instead of filled.
           adlayout_paytableview.setVisibility(View.GONE); 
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
	            if(adlayout_paytableview!=null){
	            	AdLibrary.onPause();
	                adlayout_paytableview.removeView(PlayGame.adBannerView);
	            }
	        }
    	}catch(Exception e){
    		
    	}
    }

    
    private void extrasOnPause(){
  	  Utils.saveTimePlayed(this, (Utils.getTimePlayed(this) + (System.currentTimeMillis() - oldertimeStamp)/1000));
    }
    
    private void extrasOnResume(){
  	  oldertimeStamp = System.currentTimeMillis();
    }
    
}
