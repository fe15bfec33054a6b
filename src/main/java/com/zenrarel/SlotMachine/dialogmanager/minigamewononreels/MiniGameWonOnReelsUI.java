/*
 * Builds the full-screen dialog shown when a minigame is won on the reels, offering free trials of
 * Super Derby and Jacks or Better plus a coin purchase of the first power-up in ConfigSingleton's
 * list. getMiniGameWonOnReelsDialog inflates the layout, initViews binds views into fields, and
 * updateViews sets trial counts, lock icons and the upgrade panel from UserProfile and
 * Utils.getisPro before the click handlers are attached. Each game tile allows three plays unless
 * minigames are unlocked. Launching one counts a trial, starts the game activity and closes the
 * dialog two seconds later. The upgrade tile asks for confirmation, buys the power-up and
 * refreshes the views.
 */
package com.zenrarel.SlotMachine.dialogmanager.minigamewononreels;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.dialogmanager.powerups.PowerUpsPurchaseCallBackInterface;
import com.zenrarel.SlotMachine.dialogmanager.powerups.PowerupsListAdapter;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;
import com.zenrarel.SlotMachine.minigames.superderby.SuperDerbyActivity;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.videopoker.VideoPokerGameActivity;

/**
 * This class is responsible for the dialog UI that is popped up when the user
 * hits the reel that triggered the minigame 
 * 
 */

public class MiniGameWonOnReelsUI {
	/**
	 * Set on each getMiniGameWonOnReelsDialog call and cast to Activity to launch games, so the
	 * context passed in must be an Activity.
	 */
	Context mContext;
	/**
	 * Root of the inflated layout; it must be set before initViews runs, since every lookup there
	 * searches it.
	 */
	View mMiniGameWonOnReelsView;
	ImageView mCloseImageView;
	ImageView mSuperDerbyLockedImageView;
	ImageView mJAcksOrBetterLockedImageView;
	ImageView mSuperDerbyIconImageView;
	ImageView mJacksOrBetterIconImageView;
	/**
	 * These two hold the remaining-trial numbers; the two views below them are only ever hidden,
	 * never given text.
	 */
	TextView mSuperDerbyTrialsLeftTextView;
	TextView mJacksOrBetterTrialsLeftTExtView;
	TextView mTrialsLeftForSuperDerbyTextView;
	TextView mTrialsLeftForJacksOrBetterTextView;
	TextView mUpgradeTextView;
	ImageView mUpgradeNowImageView;
	LinearLayout mUpgradeNowLinearLayout;
	/**
	 * Created with the calling thread's Looper, so the delayed dismissals run on the thread that
	 * built the dialog.
	 */
	Handler mHandler;

    /**
     * This method returns the custom dialog for the minigames won on the reels
     * 
     * @param context
     *            : context
     * @return Dialog : returns the Dialog that got pop up after you hit the reel
     */
	public Dialog getMiniGameWonOnReelsDialog(Context context){
		mContext = context;
		final Dialog mDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMiniGameWonOnReelsView = inflater.inflate(R.layout.minigame_won_on_reel_popup, null, false);
		mDialog.setContentView(mMiniGameWonOnReelsView);
		mHandler = new Handler();
		// initViews has to precede updateViews and the listeners below, which all use the fields
		// it sets.
		initViews();
		updateViews();
		
		mSuperDerbyIconImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Three free plays per game: while minigames are locked, a tap with the counter at
				// 3 or more is silently ignored. For example, after two plays the counter is 2, so
				// a tap goes through and raises it to 3, and the next tap does nothing.
				if(UserProfile.getDerbyTrialsUsedCounter() >= 3 && !UserProfile.isMinigamesUnlocked()){
					return;
				} else {
					CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
					// Both counters rise before the activity starts. When minigames are unlocked,
					// the trial counter keeps rising past 3, which updateViews shows as 0 left.
					UserProfile.setDerbyTrialsUsedCounter(UserProfile.getDerbyTrialsUsedCounter() + 1);
					UserProfile.setSuperDerbyNumberOfGamesPlayedCounter(UserProfile.getSuperDerbyNumberOfGamesPlayedCounter() + 1);
					MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
					Intent superDerbyIntent = new Intent(mContext, SuperDerbyActivity.class);
					// The free-game flag and isUserInsideSlots are set before
					// startActivityForResult with request code 2, so both are in place when the
					// game activity is created.
					SlotConstants.isUserInsideSlots = false;
					((Activity)mContext).startActivityForResult(superDerbyIntent, 2);
					
					// Two seconds after launch the dialog is closed. Its dismiss listener is
					// cleared first, so a listener a caller set on the returned dialog does not
					// fire for this close.
					mHandler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							mDialog.setOnDismissListener(null);
							try{
								// Errors from dismissing, such as IllegalArgumentException when
								// the window is already gone, are printed and swallowed.
								if(mDialog != null && mDialog.isShowing())
									mDialog.dismiss();
							} catch(IllegalArgumentException e){
								e.printStackTrace();
							} catch(Exception e){
								e.printStackTrace();
							}
						}
					},2000L);
				}
			}
		});
		
		mJacksOrBetterIconImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same three-play gate as Super Derby, but on the poker trial counter.
				if(UserProfile.getPokerTrialsUsedCounter() >= 3 && !UserProfile.isMinigamesUnlocked()){
					return;
				} else {
					CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
					UserProfile.setPokerTrialsUsedCounter(UserProfile.getPokerTrialsUsedCounter() + 1);
					UserProfile.setJacksOrBetterNumberOfGamesPlayedCounter(UserProfile.getJacksOrBetterNumberOfGamesPlayedCounter() + 1);
					// Selects JACKS_OR_BETTER as the video-poker item through the main-activity
					// interface before VideoPokerGameActivity is started.
					MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface()
					.setVideoPokerItem(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.JACKS_OR_BETTER);
					MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
					Intent videoPokerGame = new Intent(mContext, VideoPokerGameActivity.class);
					SlotConstants.isUserInsideSlots = false;
					((Activity)mContext).startActivityForResult(videoPokerGame, 2);
					
					mHandler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							mDialog.setOnDismissListener(null);
							try{
								if(mDialog != null && mDialog.isShowing())
									mDialog.dismiss();
							} catch(IllegalArgumentException e){
								e.printStackTrace();
							} catch(Exception e){
								e.printStackTrace();
							}
						}
					},2000L);
				}
			}
		});
		
		mUpgradeNowImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
				// The price is the first power-up's default price parsed as an int; a non-numeric
				// value makes parseInt throw NumberFormatException here.
				showPurchaseConfirmationAlertDialog(Integer.parseInt(((ConfigSingleton.Powerups) ConfigSingleton.getmPowerUpsArrayList().get(0)).getmDefaultPrice()));
			}
		});
		
		// Close only dismisses the dialog; no trial is counted and no game starts.
		mCloseImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
				try{
					if(mDialog != null && mDialog.isShowing())
						mDialog.dismiss();
				} catch(IllegalArgumentException e){
					e.printStackTrace();
				} catch(Exception e){
					e.printStackTrace();
				}
			}
		});
		
		// Back closes the dialog. Returning false leaves the key unconsumed, so the dialog's
		// default key handling still runs.
		mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				try{
					if(keyCode == KeyEvent.KEYCODE_BACK && mDialog != null && mDialog.isShowing())
						mDialog.dismiss();
				} catch(IllegalArgumentException e){
					e.printStackTrace();
				} catch(Exception e){
					e.printStackTrace();
				}
				return false;
			}
		});
		
		return mDialog;
	}
	
	/**
	 * It will initialize all the views that are visible to the user
	 */
	public void initViews(){
		mUpgradeNowLinearLayout = (LinearLayout) mMiniGameWonOnReelsView.findViewById(R.id.upgrade_now_linear_layout);
		mCloseImageView = (ImageView) mMiniGameWonOnReelsView.findViewById(R.id.close_image_view);
		mSuperDerbyIconImageView = (ImageView) mMiniGameWonOnReelsView.findViewById(R.id.super_derby_icon_image_view);
		mJacksOrBetterIconImageView = (ImageView) mMiniGameWonOnReelsView.findViewById(R.id.jacks_or_better_icon_image_view);
		mSuperDerbyLockedImageView = (ImageView) mMiniGameWonOnReelsView.findViewById(R.id.super_derby_lock_icon_image_view);
		mJAcksOrBetterLockedImageView = (ImageView) mMiniGameWonOnReelsView.findViewById(R.id.jacks_or_better_lock_icon_image_view);
		mSuperDerbyTrialsLeftTextView = (TextView) mMiniGameWonOnReelsView.findViewById(R.id.super_derby_trials_left_text_view);
		mJacksOrBetterTrialsLeftTExtView = (TextView) mMiniGameWonOnReelsView.findViewById(R.id.jacks_or_better_trials_left_text_view);
		mTrialsLeftForSuperDerbyTextView = (TextView) mMiniGameWonOnReelsView.findViewById(R.id.remaining_trial_for_super_derby_text_view);
		mTrialsLeftForJacksOrBetterTextView = (TextView) mMiniGameWonOnReelsView.findViewById(R.id.remaining_trial_for_jacks_or_better_text_view);
		mUpgradeNowImageView = (ImageView) mMiniGameWonOnReelsView.findViewById(R.id.minigame_popup_upgrade_image_view);
		mUpgradeTextView = (TextView) mMiniGameWonOnReelsView.findViewById(R.id.minigame_popup_upgrade_text_view);
	}
	
	/**
	 * It will update all the views according to the parameters
	 */
	public void updateViews(){
		// Trials left is 3 minus trials used, shown as 0 once the counter passes 3: used 1 shows
		// "2", used 3 shows "0", and used 5 shows "0" through the else branch.
		if(UserProfile.getDerbyTrialsUsedCounter() <= 3){
			mSuperDerbyTrialsLeftTextView.setText(""+(3 - UserProfile.getDerbyTrialsUsedCounter()));
		} else {
			mSuperDerbyTrialsLeftTextView.setText("0");
		}
		if(UserProfile.getPokerTrialsUsedCounter() <= 3){
			mJacksOrBetterTrialsLeftTExtView.setText(""+(3 - UserProfile.getPokerTrialsUsedCounter()));
		} else {
			mJacksOrBetterTrialsLeftTExtView.setText("0");
		}
		// The upgrade panel and all trial-count views stay visible only for a non-pro user whose
		// minigames are locked; otherwise all five are hidden.
		if(!Utils.getisPro() && !UserProfile.isMinigamesUnlocked()){
			mUpgradeTextView.setText("UNLOCK @"+((ConfigSingleton.Powerups) ConfigSingleton.getmPowerUpsArrayList().get(0)).getmDefaultPrice());
		} else {
			mUpgradeNowLinearLayout.setVisibility(View.GONE);
			mTrialsLeftForSuperDerbyTextView.setVisibility(View.GONE);
			mTrialsLeftForJacksOrBetterTextView.setVisibility(View.GONE);
			mSuperDerbyTrialsLeftTextView.setVisibility(View.GONE);
			mJacksOrBetterTrialsLeftTExtView.setVisibility(View.GONE);
		}
		
		// A lock icon is hidden once minigames are unlocked or fewer than 3 trials are used,
		// matching the tap gate: 3 used and locked keeps it. This method only ever hides views, so
		// calling it again after a purchase can remove locks but never restore them.
		if(UserProfile.isMinigamesUnlocked() || UserProfile.getDerbyTrialsUsedCounter() < 3){
			mSuperDerbyLockedImageView.setVisibility(View.GONE);
		}
		
		if(UserProfile.isMinigamesUnlocked() || UserProfile.getPokerTrialsUsedCounter() < 3){
			mJAcksOrBetterLockedImageView.setVisibility(View.GONE);
		}	
	}
	
	/**
	 * This will pop up the alertdialog for confirming the purchase of power up
	 */
	private void showPurchaseConfirmationAlertDialog(int powerUpPrice){
		CustomAlertDialog customAlertDialog = new CustomAlertDialog(mContext);
		String title = "";
		Drawable icon;
		// Title and icon follow Utils.getisPro, choosing the paid or the free app's string and
		// drawable.
		if(Utils.getisPro()) {
			title = mContext.getResources().getString(R.string.common_slotmachine_paid_title);
			icon = mContext.getResources().getDrawable(R.drawable.slots_icon_paid);
		} else {
			title = mContext.getResources().getString(R.string.common_slotmachine_title);
			icon = mContext.getResources().getDrawable(R.drawable.slots_icon_free);
		}
		// The message ends with the price, e.g. 500 gives "... minigames on reels worth 500
		// coins?".
		String message = mContext.getResources().getString(R.string.common_confirm_inapp_purchase_message_2) + 
				" minigames on reels worth "+ powerUpPrice +" coins?";
		customAlertDialog.setTitle(title);
		customAlertDialog.setMessageText(message);
		customAlertDialog.setIcon(icon);
		// The AlertDialog is created before the buttons are attached, and both button handlers
		// close over this instance to dismiss it.
		final AlertDialog dialog = customAlertDialog.createAlertDialog();
		customAlertDialog.setPositiveButton(mContext.getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
				// Success and failure both just rerun updateViews, which hides the lock and
				// upgrade views if the purchase unlocked minigames.
				PowerUpsPurchaseCallBackInterface powerUpsPurchaseCallBackInterface  = new PowerUpsPurchaseCallBackInterface() {
					
					@Override
					public void purchaseSuccessful() {
						updateViews();
					}
					
					@Override
					public void purchaseFailed() {
						updateViews();
					}
				};
				PowerupsListAdapter powerupsListAdapter = new PowerupsListAdapter();
				// buyPowerUp receives the first power-up and the callback. The confirmation is
				// dismissed as soon as the call returns, without waiting for either callback.
				powerupsListAdapter.buyPowerUp((ConfigSingleton.Powerups) ConfigSingleton.getmPowerUpsArrayList().get(0), mContext, powerUpsPurchaseCallBackInterface);
				try{
					if(dialog != null && dialog.isShowing())
						dialog.dismiss();
				} catch(IllegalArgumentException e){
					e.printStackTrace();
				} catch(Exception e){
					e.printStackTrace();
				}
			}
		});
		// No closes only the confirmation; the won-on-reels dialog stays open.
		customAlertDialog.setNegativeButton(mContext.getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
				try{
					if(dialog != null && dialog.isShowing())
						dialog.dismiss();
				} catch(IllegalArgumentException e){
					e.printStackTrace();
				} catch(Exception e){
					e.printStackTrace();
				}
			}
		});
		dialog.show();
	}
}
