/*
 * Runs the lobby screen by binding its four layout fragments to one shared
 * MainLobbyFragmentsInterface, so that they all read and change the slide flags held here. The
 * content fragment's slide between the tile lobby and a sub-lobby is tracked by two flags, which
 * the back key also checks. The header title and the free mini game panel are driven through the
 * same interface. Lobby tiles arrive as layout click handlers, play a click sound and ask the
 * content fragment to build a sub-lobby from data interfaces held by MainActivityInterfaceAdapter.
 * onCreate must bind the fragments before onResume refreshes them.
 */
package com.zenrarel.SlotMachine.lobby.mainlobby;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementsUIInterface;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.lobby.lobbycontentfragment.LobbyContentFragment;
import com.zenrarel.SlotMachine.lobby.lobbyfooterfragment.LobbyFooterFragment;
import com.zenrarel.SlotMachine.lobby.lobbyfreeminigamefragment.LobbyFreeMiniGameFragment;
import com.zenrarel.SlotMachine.lobby.lobbyheaderfragment.LobbyHeaderFragment;
import com.zenrarel.SlotMachine.machine.SlotsActivityInterface;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.google.android.gms.games.Games;

/**
 * The main lobby. It hosts the header (title, menu and back button), the content (the lobby tiles
 * and the sub-lobby grid of machines and games), the free mini game panel and the footer (name,
 * level and the rotating chips, coins and cash). The fragments reach the activity through
 * MainLobbyFragmentsInterface.
 */
public class MainLobbyActivity extends BaseActivity {

    /**
     * True while the lobby is the resumed activity; the splash screen's daily bonus and score
     * reset popups wait for it.
     */
    public static boolean isInFront;

    /**
     * Looked up by id in onCreate from the inflated layout, so they are set only after
     * setContentView; every later callback and interface method uses them without a null check.
     */
    private LobbyHeaderFragment mHeaderFragment;
    private LobbyContentFragment mContentFragment;
    private LobbyFreeMiniGameFragment mFreeMiniGameFragment;
    private LobbyFooterFragment mFooterFragment;

    /**
     * Set by the fragments through the interface while the slide between lobby and sub-lobby runs;
     * onBackPressed drops the key while it is true, so a second slide cannot start mid-animation.
     */
    private boolean mInTranslation;
    /**
     * Starts true because the tile lobby is shown first; false while a sub-lobby grid is shown,
     * which turns the back key into a return to the lobby instead of leaving the activity.
     */
    private boolean mMainLobbyVisible = true;

    /**
     * A single instance is handed to all four fragments, so a flag one fragment sets is the value
     * the others and onBackPressed read.
     */
    private final MainLobbyFragmentsInterface mainLobbyFragmentsInterface = new MainLobbyFragmentsInterface() {
        @Override
        public boolean getInTranslation() {
            return mInTranslation;
        }

        @Override
        public void setInTranslation(boolean inTranslation) {
            mInTranslation = inTranslation;
        }

        @Override
        public boolean getmainLobbyVisible() {
            return mMainLobbyVisible;
        }

        @Override
        public void setmainLobbyVisible(boolean mainLobbyVisible) {
            mMainLobbyVisible = mainLobbyVisible;
        }

        @Override
        public void showMainMenu() {
            DialogManager.getInstance().getMenuDialog(MainLobbyActivity.this, achievementsUIInterface, badgeCoordinatorInterface).show();
        }

        // FragmentTransaction.commit schedules the change, so the panel's visibility flips on a
        // later main-thread pass, not before this method returns.
        @Override
        public void showFreeGameFragment() {
            getFragmentManager().beginTransaction().show(mFreeMiniGameFragment).commit();
        }

        @Override
        public void hideFreeGameFragment() {
            getFragmentManager().beginTransaction().hide(mFreeMiniGameFragment).commit();
        }

        @Override
        public void mainLobbyTranslation() {
            mContentFragment.mainLobbyTranslation();
        }

        @Override
        public void changeHeaderAnimation(String headerString) {
            mHeaderFragment.changeHeaderAnimation(headerString);
        }

        // Measured again on every call from the default display, in raw pixels, rather than cached
        // at creation.
        @Override
        public int getScreenWidth() {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            return displayMetrics.widthPixels;
        }

        // Reads the same preference that badgeItemClicked clears, so once an item is clicked the
        // header gets false here.
        @Override
        public boolean isBadgeToBeShown() {
            return badgeCoordinatorInterface.areBadgesToBeShown();
        }
    };

    /**
     * Opens the games service's achievements screen when its client is connected; signed out, the
     * tap does nothing.
     */
    private final AchievementsUIInterface achievementsUIInterface = new AchievementsUIInterface() {
        @Override
        public void openAchievementsUI() {
            if (ConfigSingleton.getInstance().getmGoogleApiClient() != null && ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {
                // Request code 17 is not checked anywhere in this class; its result still reaches
                // onActivityResult below, which forwards every code to the end of mini game
                // handler.
                startActivityForResult(Games.Achievements.getAchievementsIntent(ConfigSingleton.getInstance().getmGoogleApiClient()), 17);
            }
        }
    };

    /**
     * The menu badge shows until the first badged item is clicked; the state is kept in the
     * "badge" preferences that the slots screen reads too.
     */
    private final BadgeCoordinatorInterface badgeCoordinatorInterface = new BadgeCoordinatorInterface() {
        @Override
        public boolean areBadgesToBeShown() {
            // getBoolean falls back to true when the key was never written, so a player with no
            // stored value sees the badge.
            SharedPreferences mPrefs = NetworkRequestSingleton.getmInstance().getSharedPreferences("badge", Context.MODE_PRIVATE);
            return mPrefs.getBoolean("isBadgeToBeShown", true);
        }

        @Override
        public void badgeItemClicked() {
            SharedPreferences mPrefs = NetworkRequestSingleton.getmInstance().getSharedPreferences("badge", Context.MODE_PRIVATE);
            // commit() writes before returning, so updateBadgeStatus on the next line already
            // reads false through areBadgesToBeShown.
            mPrefs.edit().putBoolean("isBadgeToBeShown", false).commit();
            mHeaderFragment.updateBadgeStatus();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below, because the four fragments are declared in this
        // layout and findFragmentById finds them only after it is inflated.
        setContentView(R.layout.main_lobby_activity_layout);

        mHeaderFragment = (LobbyHeaderFragment) getFragmentManager().findFragmentById(R.id.main_lobby_header_fragment);
        mContentFragment = (LobbyContentFragment) getFragmentManager().findFragmentById(R.id.main_lobby_content_fragment);
        mFreeMiniGameFragment = (LobbyFreeMiniGameFragment) getFragmentManager().findFragmentById(R.id.main_lobby_free_minigame_fragment);
        mFooterFragment = (LobbyFooterFragment) getFragmentManager().findFragmentById(R.id.main_lobby_footer_fragment);

        // All four fragments get the same interface here, before onResume calls into the content,
        // footer and free mini game fragments.
        mHeaderFragment.setMainLobbyFragmentsInterface(mainLobbyFragmentsInterface);
        mContentFragment.setMainLobbyFragmentsInterface(mainLobbyFragmentsInterface);
        mFreeMiniGameFragment.setMainLobbyFragmentsInterface(mainLobbyFragmentsInterface);
        // The free mini game panel also gets the mini game data interface straight from
        // MainActivityInterfaceAdapter, not through this activity.
        mFreeMiniGameFragment.setMiniGameAndVideoPokerDataInterface(MainActivityInterfaceAdapter.getInstance().getGetMiniGameAndVideoPokerDataInterface());
        mFooterFragment.setMainLobbyFragmentsInterface(mainLobbyFragmentsInterface);
        mFreeMiniGameFragment.updateTextView();
        // The panel starts hidden; showFreeGameFragment reveals it, and onBackPressed hides it
        // again on the way back from a sub-lobby.
        getFragmentManager().beginTransaction().hide(mFreeMiniGameFragment).commit();

        // On a fresh open the recorded sub-lobby type is reset to MainLobby; with
        // RETURNING_FROM_SLOTS set it is left unchanged. A missing extra reads as false and counts
        // as a fresh open. Nothing happens when no sub-lobby interface is registered.
        if (MainActivityInterfaceAdapter.getInstance().getSubLobbyDisplayedInterface() != null
                && !getIntent().getBooleanExtra("RETURNING_FROM_SLOTS", false)) {
            MainActivityInterfaceAdapter.getInstance().getSubLobbyDisplayedInterface().setTypeOfSubLobbyShown(LobbyContentFragment.typeOfSubLobbyShown.MainLobby);
        }

        // Told by DialogManager when the lobby's first dialog opens and its last one closes.
        MainActivityInterfaceAdapter.getInstance().setMainLobbyActivityInterface(new SlotsActivityInterface() {
            @Override
            public void dialogsOpened() {
            }

            @Override
            public void dialogsDismissed() {
                // Refreshes the name, level, menu badge and free mini game text once the last
                // dialog closes, so changes made while dialogs were open show without waiting for
                // the next onResume.
                mFooterFragment.updateUsernameText();
                mFooterFragment.updateLevelText();
                mHeaderFragment.updateBadgeStatus();
                mFreeMiniGameFragment.updateTextView();
            }
        });

        // A player without a name is asked for one first.
        if (UserProfile.getUserName() == null || UserProfile.getUserName().equals("")) {
            // Null and the empty string are treated alike; the dialog opens over the lobby after
            // every fragment above is bound.
            DialogManager.getInstance().getUserNameDialog(this).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set here and cleared in onPause, so it is true exactly between resume and pause of this
        // activity.
        isInFront = true;
        // Registered again on every resume, so the network singleton points at the lobby again
        // after another screen was in front.
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(this);
        // These refreshes run on every resume, including the return from a machine or mini game,
        // so chips, name and the free mini game text are read again each time.
        mContentFragment.dailyTasksFlipAnimation();
        mFooterFragment.getAndDisplayChipsAndUserName();
        mFreeMiniGameFragment.updateTextView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isInFront = false;
    }

    /**
     * Asks for a fresh server time; the leaderboards and the inbox call this before they load.
     */
    public void getServerTime() {
        MainActivityInterfaceAdapter.getInstance().getGetServerTimeInterface().getServerTimeFromMainActivity();
    }

    // ////////////////////////////////////////////////////////////////
    // Click handlers named in the lobby layouts (android:onClick)
    // ////////////////////////////////////////////////////////////////

    public void backOrOpenMenu(View view) {
        // The method stays on the activity because layout onClick handlers are looked up on the
        // activity; the header fragment does the work.
        mHeaderFragment.backOrOpenMenu(view);
    }

    /**
     * The header's right button: in the lobby it opens the in-game messages inbox.
     */
    public void openInboxOrFreeCoins(View view) {
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        // Uses this activity as the dialog context; the Dialog returned by openInboxInterface is
        // not kept.
        MainActivityInterfaceAdapter.getInstance().getOpenInboxInterface().openInboxInterface(this);
    }

    public void classicSlotsClicked(View view) {
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameLobby, AnalyticsManager.kLobbyItemKey, AnalyticsManager.kLobbyItemClassic);
        // The content fragment gets this activity as context plus the slots data interface held by
        // MainActivityInterfaceAdapter, and builds the classic grid from them.
        mContentFragment.displaySlotReelThemes(this, MainActivityInterfaceAdapter.getInstance().getGetSlotsDataInterface());
    }

    public void videoSlotsClicked(View view) {
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        // Uses the same slots data interface as the classic tile; the content fragment's video
        // method chooses what to show from it, and no analytics event is sent here.
        mContentFragment.displayVideoSlotsThemes(this, MainActivityInterfaceAdapter.getInstance().getGetSlotsDataInterface());
    }

    public void videoPokerClicked(View view) {
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameLobby, AnalyticsManager.kLobbyItemKey, AnalyticsManager.kLobbyItemVideoPoker);
        // Video poker and mini games share one data interface; which list appears depends on the
        // content fragment method called.
        mContentFragment.displayVideoPokerGames(this, MainActivityInterfaceAdapter.getInstance().getGetMiniGameAndVideoPokerDataInterface());
    }

    public void miniGamesClicked(View view) {
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameLobby, AnalyticsManager.kLobbyItemKey, AnalyticsManager.kLobbyItemCasinoGames);
        mContentFragment.displayMiniGames(this, MainActivityInterfaceAdapter.getInstance().getGetMiniGameAndVideoPokerDataInterface());
    }

    /**
     * Back in a sub-lobby returns to the lobby, the same way as the header's back button.
     */
    @Override
    public void onBackPressed() {
        // Three cases: in the tile lobby the press goes to the base class's back handling; in a
        // sub-lobby mid-slide it is dropped; in a settled sub-lobby it hides the free mini game
        // panel, slides back and sets the header to LOBBY.
        if (!mMainLobbyVisible) {
            if (!mInTranslation) {
                mainLobbyFragmentsInterface.hideFreeGameFragment();
                mainLobbyFragmentsInterface.mainLobbyTranslation();
                mHeaderFragment.changeHeaderAnimation("LOBBY");
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Results of the mini games (and of the Facebook screens) go to the end of mini game handler
     * that the splash screen registered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no handler registered, every result, request code 17 included, stops after the base
        // call.
        if (MainActivityInterfaceAdapter.getInstance().getEndMiniGamepopupInterface() != null) {
            MainActivityInterfaceAdapter.getInstance().getEndMiniGamepopupInterface().endMiniGame(this, requestCode, resultCode, data);
        }
    }
}
