/*
 * Runs the mini-games screen. On creation it looks up three lobby fragments, wires them to data
 * and end-of-game interfaces taken from MainActivityInterfaceAdapter, fills the content grid and
 * restyles the header. The lifecycle methods keep NetworkRequestSingleton's current activity and
 * the base-activity pointer on this screen while it is visible, and set up or pause a banner ad
 * when the build is not Pro. The header buttons either close the screen or open the free-coins
 * popup, which is put behind a confirm dialog while a multiplayer tournament is running. Results
 * for request code 2 are passed on to the end-of-game interface.
 */
package com.zenrarel.SlotMachine.machine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.lobby.lobbycontentfragment.LobbyContentFragment;
import com.zenrarel.SlotMachine.lobby.lobbyfreeminigamefragment.LobbyFreeMiniGameFragment;
import com.zenrarel.SlotMachine.lobby.lobbyheaderfragment.LobbyHeaderFragment;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.GetMiniGameAndVideoPokerDataInterface;
import com.zenrarel.SlotMachine.minigames.minigamemanager.EndMiniGamepopupInterface;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.common.ZenrarelLogger;
import com.zenrarel.library.adlibrary_dev.AdLibrary;

public class MiniGamesDisplayActivity extends BaseActivity {
    LobbyHeaderFragment mLobbyHeaderFragment;
    LobbyFreeMiniGameFragment mLobbyFreeMiniGameFragment;
    LobbyContentFragment mLobbyContentFragment;

    ImageView mHeaderBackImageView;
    ImageView mHeaderFreeCoinsImageView;
    RelativeLayout mAdRelativeLayout;

    GetMiniGameAndVideoPokerDataInterface mGetMiniGameAndVideoPokerDataInterface;
    EndMiniGamepopupInterface mEndMiniGamepopupInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mini_game_display);

        //Set mCurrentActivity
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);

        // Order matters here. initializeView fills the fragment fields, then initializeInterfaces
        // hands the data interface to the free mini-game fragment. populateGridView reads that
        // same interface, so reordering these calls would pass null fields along.
        initializeView();
        initializeInterfaces();
        populateGridView();
        updateViews();
        // This runs last, after the fragment has received its data interface in
        // initializeInterfaces.
        mLobbyFreeMiniGameFragment.updateTextView();
    }

    public void initializeView() {
        mLobbyHeaderFragment = (LobbyHeaderFragment) getFragmentManager().findFragmentById(R.id.mini_games_layout_header_fragment);
        mLobbyFreeMiniGameFragment = (LobbyFreeMiniGameFragment) getFragmentManager().findFragmentById(R.id.mini_games_free_mini_game_relative_layout);
        mLobbyContentFragment = (LobbyContentFragment) getFragmentManager().findFragmentById(R.id.mini_games_content_relative_layout);
        // getView() is read at once, so this depends on the header fragment having its view by the
        // time onCreate calls this method.
        mHeaderBackImageView = (ImageView) mLobbyHeaderFragment.getView().findViewById(R.id.back_or_menu_image_view);
        mHeaderFreeCoinsImageView = (ImageView) mLobbyHeaderFragment.getView().findViewById(R.id.inbox_or_free_coins_image_view);
        mAdRelativeLayout = (RelativeLayout) findViewById(R.id.ad_relative_layout);
    }

    public void initializeInterfaces() {
        // Both interfaces come from the shared MainActivityInterfaceAdapter singleton. They are
        // whatever was registered there; this screen does not create them.
        mGetMiniGameAndVideoPokerDataInterface = MainActivityInterfaceAdapter.getInstance().getGetMiniGameAndVideoPokerDataInterface();
        mLobbyFreeMiniGameFragment.setMiniGameAndVideoPokerDataInterface(mGetMiniGameAndVideoPokerDataInterface);
        mEndMiniGamepopupInterface = MainActivityInterfaceAdapter.getInstance().getEndMiniGamepopupInterface();
    }

    public void populateGridView() {
        mLobbyContentFragment.displayMiniGamesAndVideoPoker(this, mGetMiniGameAndVideoPokerDataInterface);
    }

    public void updateViews() {
        //Header Fragment
        mLobbyHeaderFragment.setHeader("MINI GAMES");
        mHeaderBackImageView.setImageResource(R.drawable.lobby_back_button);
        mHeaderFreeCoinsImageView.setImageResource(R.drawable.machine_cashout_button);
    }

    @Override
    protected void onPause() {
        // The base-activity pointer is cleared before super.onPause. Code that reads it sees null
        // while this screen is in the background, and onResume sets it back.
        setmBaseActivity(null);
        super.onPause();
        // Ads are paused only in non-Pro builds and only when the ad container was found, matching
        // the checks setupAd makes.
        if (!(Utils.getisPro())) {
            if (mAdRelativeLayout != null) {
                AdLibrary.getInstance().onPause();
            }
        }
    }

    @Override
    protected void onResume() {
        setmBaseActivity(this);
        super.onResume();
        // A banner is set up only when no tournament is running and the build is not Pro. In a Pro
        // build with ads unlocked, the ad container is hidden instead.
        if (!(SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning())) {
            if (!(Utils.getisPro())) {
                setupAd();
            }
        }
        if (Utils.getisPro()) {
            if (UserProfile.isAdsUnlocked()) {
                removeAdLayout();
            }
        }
        //Reset to current Activity
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is forwarded. The interface receives this activity along with the
        // raw code, result and data.
        if (requestCode == 2) {
            mEndMiniGamepopupInterface.endMiniGame(this, requestCode, resultCode, data);
        }
    }

    //    Header
    public void backOrOpenMenu(View view) {
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        // Closing the screen returns to whichever activity launched it; nothing is saved first.
        finish();
    }

    /**
     * While a tournament runs, the free-coins popup is shown only after confirmation. Otherwise
     * the click is logged to analytics, a sound plays and the popup opens right away.
     */
    public void openInboxOrFreeCoins(View view) throws Exception {
        if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
            showQuitTournamentDialog(this);
        } else {
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameFreeCoins, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kFreeCoinsPositionMiniGames);
            CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
            DialogManager.getInstance().getFreeCoinsPopUp(this).show();
        }
    }

    private void removeAdLayout() {
        mAdRelativeLayout.setVisibility(View.GONE);
    }

    public void setupAd() {
        // When ads are unlocked no banner is added, and the else branch only posts two log lines
        // after 2000 ms.
        if (!UserProfile.isAdsUnlocked()) {
            if (mAdRelativeLayout != null) {
                // Existing children are removed first so that repeated onResume calls do not stack
                // banners.
                mAdRelativeLayout.removeAllViews();
                // A banner is requested only when BuildConstants.buildType is 2; with any other
                // value the container is left empty.
                if (BuildConstants.buildType == 2) {
                    mAdRelativeLayout.addView(AdLibrary.getInstance().getBannerAds(this, false, false));
                }
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ZenrarelLogger.d("AdLibrary", "AdLib.getBannerAds() called*****not called, Handler Message Pushed");
                    ZenrarelLogger.d("SlotsScreen", "AdLib.getBannerAds() called*****not called, Handler Message Pushed");
                }
            }, 2000);
        }
    }

    @Override
    protected void onStop() {
        // The check runs 500 ms later, after the next activity has had time to register itself as
        // current in NetworkRequestSingleton. If that activity is not one of the game screens
        // listed below and a tournament is still running, a "Tournament Ended" toast appears. The
        // match is on simple class names as strings, so renaming any listed class changes which
        // transitions show the toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A null current activity makes the whole condition false, so nothing is shown.
                if (null != NetworkRequestSingleton.getmInstance().getmCurrentActivity() && (!NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SlotsActivity")) && (!NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("TurkeyRushActivity")) && (!NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SuperDerbyActivity")) && (!NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("SuperSpinnerActivity")) && (!NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("LPOGActivity")) && (!NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("MagicCardActivity"))
                        && (!NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("CasinoWarActivity")) && (!NetworkRequestSingleton.getmInstance().getmCurrentActivity().getClass().getSimpleName().equals("VideoPokerGameActivity"))) {
                    //Tournament
                    if (SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                        Toast.makeText(MiniGamesDisplayActivity.this, "Tournament Ended", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }, 500);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Utils.clearReferences(NetworkRequestSingleton.getmInstance(), this);
        super.onDestroy();
    }

    /**
     * Builds the quit-tournament confirmation. The title and icon depend on the Pro flag, and the
     * message comes from a string resource.
     */
    private void showQuitTournamentDialog(final Context context) {
        CustomAlertDialog builder = new CustomAlertDialog(context);
        String logoMessage = context.getResources().getString(R.string.settings_dialog_quit_tournament_message);
        Drawable myDrawableImage;
        String _title;
        if (Utils.getisPro()) {
            myDrawableImage = context.getResources().getDrawable(R.drawable.slots_icon_paid);
            _title = "SlotMachine Pro";
        } else {
            myDrawableImage = context.getResources().getDrawable(R.drawable.slots_icon_free);
            _title = "SlotMachine";
        }
        builder.setTitle(_title);
        builder.setIcon(myDrawableImage);
        builder.setMessageText(logoMessage);
        // The dialog is created before the buttons are attached so that both click handlers can
        // capture mDialog and dismiss it.
        final AlertDialog mDialog = builder.createAlertDialog();
        builder.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Yes" opens the free-coins popup the same way the non-tournament path does. Any
                // exception is printed, and the dialog is dismissed either way.
                try {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameFreeCoins, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kFreeCoinsPositionMiniGames);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    DialogManager.getInstance().getFreeCoinsPopUp(context).show();
                } catch (Exception i) {
                    i.printStackTrace();
                }
                mDialog.dismiss();
            }
        });
        builder.setNegativeButton("No", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }
}
