package com.zenrarel.SlotMachine;

import android.content.Context;
import android.content.Intent;
import android.hardware.SensorListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.zenrarel.library.AdLibrary;
import com.zenrarel.utils.AnimationView;
import com.zenrarel.utils.ZenrarelNewBaseActivity;
import com.zenrarel.utils.Utils;
import com.flurry.android.FlurryAgent;

public class PlayGame extends ZenrarelNewBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, SensorListener {

	
protected LinearLayout mLlAds;

	



	private LinearLayout alert_dialog_minigame;
	private int credits;
	private boolean isSpinning;
	private boolean isResetByUser;
	private boolean isfbShareFriendsON=true;
	private boolean isMessage_SKIN_TEAL;
	private boolean isMessage_SKIN_VEGAS;
	private boolean isMessage_SKIN_X_MAS;
	private boolean isMessage_SKIN_HALLOWEEN;
	protected static int sounds_theme;

	public static Integer nMonth;
	
	private int nFreeSpinCounter;
	private int nSuperSpinnerCounter;
	private int npokerGameCounter;
	private int nhorseGameCounter;

	private int nbonusGameCounter;


	private int nFivehundredSpinCounter;
	private int nSundayBonusCounter;
	private int nthree_in_row;
	public static View adBannerView;
	private int nJackpotCounter;

	private int nSuperJackpotCounter;

	long oldertimeStamp;
	
	private static int mNSkinSelected = 0;


	boolean valdedex_UI;


	AnimationView animview;
	




	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The free-credits item shows only above Donut, for non-Pro users, and when valdedex_UI
		// is set.
		if(Utils.isOverDonut() && (!Utils.getisPro(this)) && valdedex_UI)
		{
		menu.add(0, GET_FREE_CREDITS, Menu.NONE,getResources().getString(R.string.ic_valdedex)).setIcon(R.drawable.ic_credits);
		}
		menu.add(0, SHOP,Menu.NONE,getResources().getString(R.string.ic_shop)).setIcon(R.drawable.ic_shop);
		menu.add(0, GLOBAL_LEADERBOARD,Menu.NONE,getResources().getString(R.string.ic_leaderboard)).setIcon(R.drawable.ic_leaderboard);
		menu.add(0, ACHIEVEMENTS, Menu.NONE, getResources().getString(R.string.ic_achievements)).setIcon(android.R.drawable.ic_menu_add);

		// The Heyzap item is added only above Cupcake.
		if(Utils.isOverCupcake())
			menu.add(0, HEYZAP,Menu.NONE,getResources().getString(R.string.ic_heyzap)).setIcon(R.drawable.heyzap);

		menu.add(0, HELP,Menu.NONE,getResources().getString(R.string.ic_help)).setIcon(R.drawable.ic_help);
		menu.add(0, SETTINGS,Menu.NONE, getResources().getString(R.string.ic_settings)).setIcon(R.drawable.ic_settings);
		menu.add(0, LOCAL_LEADERBOARD,Menu.NONE,getResources().getString(R.string.ic_your_record)).setIcon(R.drawable.ic_your_record);
		menu.add(0, FACEBOOK, Menu.NONE, getResources().getString(R.string.ic_facebook)).setIcon(R.drawable.facebook);

		menu.add(0, MORE_APPS,Menu.NONE,getResources().getString(R.string.ic_moreapps)).setIcon(android.R.drawable.ic_menu_add);
		
		
		return true;	
	}
	
	/**
	 * Clears every payline view and hides the container; addLineCanvas makes it visible again.
	 */
	void removeLineCanvas(){
		
		
		((LinearLayout)findViewById(R.id.ll_paylines)).removeAllViews();
		((LinearLayout)findViewById(R.id.ll_paylines)).setVisibility(View.GONE);
	
	}
	
	/**
	 * A fresh AnimationView is created on each call and appended, so calling this twice without
	 * removeLineCanvas stacks two views.
	 */
	void addLineCanvas(int linenumbers)
	{
		
	
		animview = new AnimationView(this);
		
		((LinearLayout)findViewById(R.id.ll_paylines)).addView(animview);
		((LinearLayout)findViewById(R.id.ll_paylines)).setVisibility(View.VISIBLE);
		
		animview.setLines(linenumbers);
	
	
		animview.setAllLinesLight();
	}

	
	/**
	 * Menu item ids; they double as indexes into MenuItemString below.
	 */
	public static final int HELP = 4 ;
	public static final int SETTINGS = 0;
	private static final int LOCAL_LEADERBOARD = 2;
	private static final int FACEBOOK = 6;
	private static final int GLOBAL_LEADERBOARD = 1 ;
	private static final int HEYZAP = 5;
	private static final int MORE_APPS = 7;
	private static final int SHOP = 3 ;
	private static final int ACHIEVEMENTS=8;
	public static final int GET_FREE_CREDITS = 9 ;


	// Flurry event names, indexed by menu item id
	private static final String MenuItemString[] = { "Menu - Settings Clicked", "Menu - Leaderboards Clicked","Menu - Your Record Clicked", "Menu - Shop Clicked", "Menu - Help Clicked","Menu - Heyzap Clicked"};
	
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Menu actions are ignored while the reels spin, and the item is still reported as handled
		// so nothing else processes it.
		if (isSpinning){ 
			return true;
		}
		
		// Likewise blocked while the mini-game dialog is showing; this assumes
		// alert_dialog_minigame was assigned before any menu item can be chosen.
		if(alert_dialog_minigame.getVisibility() == View.VISIBLE)
			return true;
		
		// Only ids below the array length are logged, so SHOP (3), HELP (4) and HEYZAP (5) are
		// looked up by id, while SETTINGS (0) also fires its own event in fnSettingsScreen; ids 6
		// and up get no menu event here.
		if(item.getItemId() < MenuItemString.length)
		{
			FlurryAgent.onEvent(MenuItemString[item.getItemId()], null);			
		}
		
		
		
		switch (item.getItemId()) {
		
		case HELP:
			fnHelpScreen();
			return true;
			
		case SETTINGS:			
			fnSettingsScreen();
			return true;
			
		case LOCAL_LEADERBOARD:
	        fnYourRecordScreen();
			return true;
			
		case GLOBAL_LEADERBOARD:
			fnLeaderboardScreen();
					
			return true;
						
		case SHOP:
			fnShopScreen("shop");

					
			return true;
			
		case FACEBOOK:
			
			fnFBClicked();


			return true;
			
		case MORE_APPS:
			
			fnMoreAPPSClicked();
			
			return true;
			
		case HEYZAP:
					
			fnHeyzapClicked();
			
			return true;
			
		case ACHIEVEMENTS:
			
			fnAchievementsClicked();
			
			return true;
			
		// Logs a parameterised event before starting the free-credits flow.
		case GET_FREE_CREDITS:
			
			 parameterisedFlurry("Menu", "Get Free Credits", "Home");
			 fnValdeDexClicked();
			
			return true;
				
		}
		return false;
	}


	private void fnShopScreen(String string) {

		
		// The banner is detached before another screen opens; any exception from pausing or
		// removing it is swallowed so navigation still happens.
		try {

			if (mLlAds != null) {
				AdLibrary.onPause();
				mLlAds.removeView(adBannerView);
			}
		} catch (Exception e) {
		}

		
		Intent shop = new Intent(this, Shop.class);
		
		// Username is always sent as an empty string.
		shop.putExtra("username", "");
		shop.putExtra("credits", credits);		
		shop.putExtra("tabtype",string);
		
		// Request code 2 marks the shop result; 0 is settings, 1 the leaderboard and 3 the record
		// screen, so these must stay distinct.
		startActivityForResult(shop, 2);
		
		
	}

	private void fnYourRecordScreen() {
		
		try {

			if (mLlAds != null) {
				AdLibrary.onPause();
				mLlAds.removeView(adBannerView);
			}
		} catch (Exception e) {
		}

		
		Intent your_record = new Intent(this, YourRecord.class);
		your_record.putExtra("nDailyScore", Utils.getDailyScore(this));
		your_record.putExtra("nWeeklyScore", Utils.getWeeklyScore(this));
		your_record.putExtra("nMonthlyScore", Utils.getMonthlyScore(this));
		your_record.putExtra("nMonth", nMonth);
		your_record.putExtra("credits", credits);
		
		
		your_record.putExtra("superspinner", nSuperSpinnerCounter);
		your_record.putExtra("freespin", nFreeSpinCounter);
		your_record.putExtra("jackpot", nJackpotCounter);
		your_record.putExtra("nSundayBonusCounter", nSundayBonusCounter);
		
		your_record.putExtra("nthree_in_row", nthree_in_row);
		your_record.putExtra("nFivehundredSpinCounter", nFivehundredSpinCounter);
		your_record.putExtra("nSuperJackpotCounter", nSuperJackpotCounter);
		
		your_record.putExtra("nhorseGameCounter", nhorseGameCounter);
		your_record.putExtra("npokerGameCounter", npokerGameCounter);
		your_record.putExtra("nbonusGameCounter", nbonusGameCounter);
		

		
		startActivityForResult(your_record, 3);
	}

	private void fnLeaderboardScreen() {
		

		try {

			if (mLlAds != null) {
				AdLibrary.onPause();
				mLlAds.removeView(adBannerView);
			}
		} catch (Exception e) {
		}
		

		// Stops any running animation on the scores button before leaving the screen.
		findViewById(R.id.btn_scores).clearAnimation();
		

		Intent leaderboard = new Intent(this, LeaderBoardPopUp.class);
		leaderboard.putExtra("isfbShareFriendsON", isfbShareFriendsON);
		leaderboard.putExtra("username", "");
		leaderboard.putExtra("credits", credits);
		leaderboard.putExtra("cash", Utils.getCashValueFromPref(this));
		leaderboard.putExtra("nDailyScore", Utils.getDailyScore(this));
		leaderboard.putExtra("nWeeklyScore", Utils.getWeeklyScore(this));
		leaderboard.putExtra("nMonthlyScore", Utils.getMonthlyScore(this));
		leaderboard.putExtra("isResetByUser", isResetByUser);
		leaderboard.putExtra("nMonth", nMonth);
		leaderboard.putExtra("superspinner", nSuperSpinnerCounter);
		leaderboard.putExtra("freespin", nFreeSpinCounter);
		leaderboard.putExtra("jackpot", nJackpotCounter);
		
		// Adds the seconds since oldertimeStamp to the stored play time, e.g. a 90500 ms gap adds
		// 90 seconds, with the remainder dropped by integer division.
		Utils.saveTimePlayed(this, Utils.getTimePlayed(this) + (System.currentTimeMillis() - oldertimeStamp) / 1000);
		checksforDaily();
				
		startActivityForResult(leaderboard, 1);
	}

	private void fnHelpScreen() {
		
		Intent help = new Intent(this, Help.class);
		startActivity(help);
	}

	private void fnSettingsScreen() {
		

		// register Flurry for settings
		
		FlurryAgent.onEvent("Settings Clicked", null);
		Intent settings = new Intent(this, Settings.class);

		settings.putExtra("skinSelected", mNSkinSelected);
		settings.putExtra("isMessage_SKIN_TEAL", isMessage_SKIN_TEAL);
		settings.putExtra("isMessage_SKIN_VEGAS", isMessage_SKIN_VEGAS);
		settings.putExtra("isMessage_SKIN_X_MAS", isMessage_SKIN_X_MAS);
		settings.putExtra("isMessage_SKIN_HALLOWEEN", isMessage_SKIN_HALLOWEEN);
		
		
		settings.putExtra("isfbShareFriendsON", isfbShareFriendsON);
		settings.putExtra("sounds_theme", sounds_theme);
		
		try {

			if (mLlAds != null) {
				AdLibrary.onPause();
				mLlAds.removeView(adBannerView);
			}
		} catch (Exception e) {
		}
		
		// Same play-time update as the leaderboard path, done before leaving so the time spent
		// here is counted first.
		Utils.saveTimePlayed(this, Utils.getTimePlayed(this) + (System.currentTimeMillis() - oldertimeStamp) / 1000);
		checksforDaily();
		startActivityForResult(settings, 0);
		
	}
	


	/**
	 * True only when an active network exists and is both available and connected; with no active
	 * network the result is false.
	 */
	public static boolean isNetworkAvailable(Context cx) {
		boolean value = false;
		ConnectivityManager conMan = (ConnectivityManager) cx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo nt = conMan.getActiveNetworkInfo();
		if (nt != null) {
			if (nt.isAvailable())
				if (nt.isConnected())
					value = true;
		}

		return value;
	}

}
