/*
 * Shows the about screen in full screen with a version label and a button that opens a store
 * search for more apps. Three cross-promotion buttons and their heading are hidden when the screen
 * is created. Each click handler logs an analytics event and opens a store page through a view
 * intent. Resume and pause add the visible time, in whole seconds, to a stored play-time total.
 */
package com.zenrarel.SlotMachine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.FontSetter;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;

public class Info extends ZenrarelNewBaseActivity implements View.OnClickListener
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Window features must be requested before setContentView, so this comes before the layout
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
								WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.info);
		
		
		TextView version_number = (TextView) findViewById(R.id.version_number);
		Button BtnMoreApps = (Button) findViewById(R.id.btnMoreApps);
		LinearLayout halloween_slots = (LinearLayout) findViewById(R.id.btn_halloween);
		LinearLayout christmas_slots = (LinearLayout) findViewById(R.id.btn_christmas);
		LinearLayout valentine_slots = (LinearLayout)findViewById(R.id.btn_valentine);
		
		FontSetter.setFont(this, version_number, "fonts/Gothicb_0.TTF");
		FontSetter.setFont(this, BtnMoreApps, "fonts/BIGTOP__.TTF");
		FontSetter.setFont(this, (TextView)findViewById(R.id.otherslots), "fonts/BIGTOP__.TTF");
		
		// Shows the paid header image for pro users; if that fails, the default header stays.
		try{
			
			if(Utils.getisPro(this)){
				((ImageView)findViewById(R.id.header)).setImageResource(R.drawable.topbar_paid);
			}
		}catch(Exception e){
			
		}
		
		// Both branches set the same text, so the label does not depend on pro status.
		if(Utils.getisPro(this)){
			version_number.setText("v"+Utils.getisVersionLabel(this));
		} else {
			version_number.setText("v"+Utils.getisVersionLabel(this));
		}
		
		// The heading and all three promotion buttons start hidden, so the listeners set below
		// only fire if these views are shown again.
		findViewById(R.id.otherslots).setVisibility(View.GONE);
		halloween_slots.setVisibility(View.GONE);
		christmas_slots.setVisibility(View.GONE);
		valentine_slots.setVisibility(View.GONE);
		
		BtnMoreApps.setOnClickListener(this);
		halloween_slots.setOnClickListener(this);
		christmas_slots.setOnClickListener(this);
		valentine_slots.setOnClickListener(this);
        
    }
    
    @Override
    public void onClick(View v) {
    	if(v.getId() == R.id.btnMoreApps)
    	{
    		// If no installed app can handle the store link, startActivity throws, and a long
    		// toast reports it.
    		try{
				FlurryAgent.onEvent("More apps button clicked", null);				
				Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://search?q=slotsstudio"));
				startActivity(moreAppsIntent);
			} catch (Exception e) {
				createToast("Android Market not found.Please install");
			}
    	}else if(v.getId() == R.id.btn_christmas){
    		FlurryAgent.onEvent("Info – CSlots Clicked", null);
        	Intent csIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.zenrarel.slotmachinechristmas"));
			startActivity(csIntent);
    	}else if(v.getId() == R.id.btn_valentine){
    		FlurryAgent.onEvent("Info – VSlots Clicked", null);
        	Intent vsIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.zenrarel.slotmachinevalentine"));
			startActivity(vsIntent);
    	}else if(v.getId() == R.id.btn_halloween){
    		FlurryAgent.onEvent("Info – HSlots Clicked", null);
        	Intent hsIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri
					.parse("market://details?id=com.zenrarel.slotmachinehalloween"));
			startActivity(hsIntent);
    	}
	}
    
    long  oldertimeStamp;
    protected void onPause() {
    	super.onPause();
    	
    	extrasOnPause();
    }
    
    protected void onResume() {
        super.onResume();
        
        extrasOnResume();
    }
    
    private void extrasOnPause(){
  	  // Whole seconds since the last resume are added to the stored total; onResume must have set
  	  // the timestamp first.
  	  Utils.saveTimePlayed(this, (Utils.getTimePlayed(this) + (System.currentTimeMillis() - oldertimeStamp)/1000));
    
    }
    
    private void extrasOnResume(){
  	  oldertimeStamp = System.currentTimeMillis();
    }
    
    void createToast(String message) {     
    	int duration = Toast.LENGTH_LONG;       
    	Toast toast = Toast.makeText(getApplicationContext(), message, duration);       
    	toast.show();
    }
}
