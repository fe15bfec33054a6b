/*
 * Builds the game's main menu as a full-screen translucent dialog and routes each menu tap to
 * another dialog, screen or outside app. getMenuDialog first refreshes game-service connections
 * and achievement progress for the current market. It then inflates the layout and fills a grid
 * with MainMenuGridViewItem entries tagged with MenuItems ids, adding two entries only when
 * conditions hold. Its click listener dispatches on those ids. Support mail and the
 * quit-tournament prompt are shared helpers: support, free coins and more games all go through
 * showQuitTournamentDialog first while a multiplayer session is running, and its Yes button then
 * performs the same action as the normal path.
 */
package com.zenrarel.SlotMachine.dialogmanager.menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BaseActivity;
import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.ResetPasswordDialogFragment;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.achievements.AchievementsUIInterface;
import com.zenrarel.SlotMachine.amazon.AmazonGamesManager;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.lobby.mainlobby.BadgeCoordinatorInterface;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.dialogmanager.menu.MainMenuGridViewAdapter;
import com.zenrarel.SlotMachine.dialogmanager.menu.MainMenuGridViewItem;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.machine.SlotsMultiPlayerManager;
import com.zenrarel.SlotMachine.settings.SettingsAndMenuSoundInterface;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.LoadingScreenActivity;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserAuthentication;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;

import java.util.ArrayList;
import java.util.Dictionary;

/**
 * Holds no state beyond the two fields below, and both are overwritten on every getMenuDialog
 * call, so one instance can build menus repeatedly.
 */
public class MenuUi {
    /**
     * Read when the achievements grid item is tapped, not when the menu is built, so a menu built
     * earlier by this instance uses whatever interface the latest getMenuDialog call stored.
     */
    AchievementsUIInterface mAchievementsUIInterface;
    /**
     * Kept as a field only because getMenuDialog assigns it; the click listener attached to it
     * reads the context captured from that same call.
     */
    ImageView mInfoScreenImageView;

    /**
     * Returns a configured but unshown dialog; the caller must show it. Market-specific reconnects
     * and achievement checks run on every call before any view is built. The returned dialog owns
     * the inflated view, and its listeners capture the context, the coordinator and the local item
     * list, so the context should be the hosting Activity: the reset-password branch casts it to
     * one.
     */
    public Dialog getMenuDialog(final Context context,
                                AchievementsUIInterface achievementsUIInterface,
                                final BadgeCoordinatorInterface badgeCoordinatorInterface) {

        // Reconnect the game services of the current market
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            // On Play Store builds, the splash-screen provider supplied by NetworkRequestSingleton
            // performs the reconnect; this call assumes that provider has already been registered.
            NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface()
                    .reconnectGoogleApiClient();
        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
            // On Amazon builds, the game client is initialized again here; the achievements branch
            // below also re-initializes it when the client is still null at tap time.
            AmazonGamesManager.getInstance().initialize();
        }

        // Check and unlock one-time achievements
        AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();

        // Update networth-based incremental achievements for the current market
        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
            // Only one incremental-achievement update runs per market; builds for any other market
            // skip both this and the reconnect above.
            AchievementManager.getInstance().checkAndIncrementNetworthIncrementalAchievements();
        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
            AchievementManager.getInstance()
                    .checkAndIncrementNetworthIncrementalAchievementsAmazon();
        }

        // Stored before the listeners are created so the achievements branch can reach it at click
        // time.
        mAchievementsUIInterface = achievementsUIInterface;
        final Dialog mDialog = new Dialog(context,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root because the view becomes the dialog's content through
        // setContentView further down, not through a parent layout.
        View view = inflater.inflate(R.layout.main_menu, null, false);

        // Looked up before the grid is set up because the help listener below is attached to this
        // view.
        mInfoScreenImageView = (ImageView) view.findViewById(R.id.info_screen_imageview);

        // Setting Grid View items
        final ArrayList<MainMenuGridViewItem> mainMenuGridViewItemArrayList = new ArrayList<MainMenuGridViewItem>();
        // Grid order is the order of these adds, and it does not match the enum order: GET_XTRAS
        // (ordinal 6) is added before ACHIEVEMENTS (ordinal 5), so a position in the grid is not
        // the same as a MenuItems id.
        mainMenuGridViewItemArrayList.add(new MainMenuGridViewItem(R.drawable.power_ups_btn,
                context.getString(R.string.power_ups), MenuItems.POWERUPS.getId()));
        mainMenuGridViewItemArrayList.add(new MainMenuGridViewItem(R.drawable.btn_stats,
                context.getString(R.string.stats_menu), MenuItems.STATS.getId()));

        mainMenuGridViewItemArrayList.add(new MainMenuGridViewItem(
                R.drawable.menu_leaderboards_icon,
                context.getString(R.string.Leaderboard), MenuItems.LEADERBOARD.getId()));

        // The seasonal entry is optional; when it is absent, every later entry moves up one grid
        // position while keeping its own id.
        if (UserProfile.isRioUpdateActive()) {
            mainMenuGridViewItemArrayList
                    .add(new MainMenuGridViewItem(R.drawable.menu_button_rio_icon, context
                            .getResources().getString(R.string.rio_lb),
                            MenuItems.SEASONAL_LEADERBOARD.getId()));

        }

        mainMenuGridViewItemArrayList.add(new MainMenuGridViewItem(R.drawable.menu_shop_icon,
                context.getString(R.string.shop), MenuItems.EMPORIUM.getId()));
        mainMenuGridViewItemArrayList.add(new MainMenuGridViewItem(R.drawable.lobby_getxtras_btn,
                context.getString(R.string.rewards), MenuItems.GET_XTRAS.getId()));
        mainMenuGridViewItemArrayList.add(new MainMenuGridViewItem(R.drawable.menu_stats,
                context.getString(R.string.achievements), MenuItems.ACHIEVEMENTS.getId()));
        mainMenuGridViewItemArrayList.add(new MainMenuGridViewItem(R.drawable.menu_inbox, context.getString(R.string.inbox), MenuItems.INBOX.getId()));
        mainMenuGridViewItemArrayList.add(new MainMenuGridViewItem(R.drawable.menu_settings_icon, context.getString(R.string.settings), MenuItems.SETTINGS.getId()));
        mainMenuGridViewItemArrayList.add(new MainMenuGridViewItem(R.drawable.notification,
                context.getString(R.string.support), MenuItems.SUPPORT.getId()));
        mainMenuGridViewItemArrayList.add(new MainMenuGridViewItem(R.drawable.tutorial_btn,
                context.getString(R.string.tutorial), MenuItems.TUTORIAL.getId()));
        mainMenuGridViewItemArrayList.add(new MainMenuGridViewItem(R.drawable.menu_more_games,
                context.getString(R.string.more_games), MenuItems.MORE_GAMES.getId()));

        // The reset-password entry is added only for authenticated users and always after every
        // other entry, so when present it is the last element of the list; the badge-clearing step
        // in the click handler relies on that.
        if (UserAuthentication.isUserAlreadyAuthenticated(context)) {
            MainMenuGridViewItem resetPasswordMenuGridViewItem = new MainMenuGridViewItem(
                    R.drawable.change_password_icon, "Reset Password",
                    MenuItems.RESET_PASSWORD.getId());

            // The badge is decided once, when the menu is built; clearing it later happens only
            // through the click handler.
            if (badgeCoordinatorInterface.areBadgesToBeShown()) {
                resetPasswordMenuGridViewItem.setBadgeToBeShown(true);
            }

            mainMenuGridViewItemArrayList.add(resetPasswordMenuGridViewItem);
        }

        // Audio And Music ImageView
        final ImageView audioAndMusicImageView = (ImageView) view
                .findViewById(R.id.audio_and_music_image_view);
        // The speaker icon shows off only when both music and sound effects are off; if either one
        // is on, it shows on.
        if (!UserProfile.isMusicOn() && !UserProfile.isAudioOn()) {
            audioAndMusicImageView.setImageResource(R.drawable.sound_off);
        } else {
            audioAndMusicImageView.setImageResource(R.drawable.sound_on);
        }

        // Handed to the settings dialog so that changes made there redraw this icon with the same
        // both-off rule as the check above.
        final SettingsAndMenuSoundInterface settingsAndMenuSoundInterface = new SettingsAndMenuSoundInterface() {
            @Override
            public void changeSoundImageViewOnMenu() {
                if (!UserProfile.isMusicOn() && !UserProfile.isAudioOn()) {
                    audioAndMusicImageView.setImageResource(R.drawable.sound_off);
                } else {
                    audioAndMusicImageView.setImageResource(R.drawable.sound_on);
                }
            }
        };

        // The toggle always sets both flags together. Example: music on and audio off shows the on
        // icon, so one tap switches both flags off and stops the looping clip; a second tap
        // switches both on and restarts it.
        audioAndMusicImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserProfile.isAudioOn()
                        && !UserProfile.isMusicOn()) {
                    audioAndMusicImageView.setImageResource(R.drawable.sound_on);
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMenu,
                            AnalyticsManager.kMenuItem, AnalyticsManager.kMenuItemAudio, AnalyticsManager.kState, AnalyticsManager.kStateOn);
                    UserProfile.setIsAudioOn(true);
                    UserProfile.setIsMusicOn(true);
                    CustomAudioManager.getInstance().playSoundClipInLoop();
                } else {
                    audioAndMusicImageView.setImageResource(R.drawable.sound_off);
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMenu,
                            AnalyticsManager.kMenuItem, AnalyticsManager.kMenuItemAudio, AnalyticsManager.kState, AnalyticsManager.kStateOff);
                    UserProfile.setIsAudioOn(false);
                    UserProfile.setIsMusicOn(false);
                    CustomAudioManager.getInstance().stopSoundClipInLoop();
                }
                // Played after the flags change, on both branches.
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
            }
        });

        ImageView free_coins_img_view = (ImageView) view.findViewById(R.id.free_coins_image_view);
        free_coins_img_view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // During a multiplayer session the free-coins pop-up is not opened directly; the
                // user is asked about the tournament first and the tag "FREECOINS" selects what
                // the Yes button does.
                if (!SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                    // Any exception while building or showing the pop-up is printed and swallowed,
                    // so the tap has no visible effect in that case; the analytics calls inside
                    // the try are skipped when the build step throws.
                    try {
                        Dialog freeCoinsPopUpDialog = DialogManager.getInstance()
                                .getFreeCoinsPopUp(context);
                        AnalyticsManager.sendUserEventToFlurryAndFirebase(
                                AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                                AnalyticsManager.kMenuItemFreeCoins);
                        AnalyticsManager.sendUserEventToFlurryAndFirebase(
                                AnalyticsManager.kEventNameFreeCoins,
                                AnalyticsManager.kClickedPositionKey,
                                AnalyticsManager.kFreeCoinsPositionMenu);
                        freeCoinsPopUpDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    showQuitTournamentDialog(context, "FREECOINS");
                }

            }
        });

        mInfoScreenImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Help needs a connection; without one, only a toast is shown and no click sound
                // or analytics event is sent.
                if (Utils.isNetworkAvailable(context)) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemHelp);
                    Dialog helpDialog = null;
                    helpDialog = DialogManager.getInstance().getHelpDialog(context);
                    helpDialog.show();
                } else {
                    Toast.makeText(context,
                            "No Internet Connection Available, Please Check!",
                            Toast.LENGTH_LONG).show();
                }
            }
        });


        /* Gridview Stuff */
        final GridView gridview = (GridView) view.findViewById(R.id.main_menu_grid_view);
        // The adapter keeps a reference to this same list, so setting a badge flag on an element
        // and then calling notifyDataSetChanged redraws that cell.
        final MainMenuGridViewAdapter mainMenuGridViewAdapter = new MainMenuGridViewAdapter(context, mainMenuGridViewItemArrayList);
        gridview.setAdapter(mainMenuGridViewAdapter);
        // Dispatch compares the row id against MenuItems ids, not positions, so the adapter must
        // report each item's id as its row id. With positions instead, a build without the
        // seasonal entry would put the shop at position 3 and a tap on it would be read as
        // SEASONAL_LEADERBOARD (ordinal 3).
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View v,
                                    int position, long id) {
                if (id == MenuItems.POWERUPS.getId()) {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemPowerUps);
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNamePowerUps,
                            AnalyticsManager.kClickedPositionKey, AnalyticsManager.kPowerUpsPositionMenu);
                    // The string "All" is passed to the power-ups dialog; this is the only branch
                    // that plays no click sound.
                    Dialog powerupsDialog = DialogManager.getInstance().getPowerupsDialog(
                            context, "All");
                    powerupsDialog.show();

                } else if (id == MenuItems.STATS.getId()) {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemStats);
                    Dialog statsDialog = null;
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    statsDialog = DialogManager.getInstance().getStatsDialog(context);
                    statsDialog.show();

                } else if (id == MenuItems.LEADERBOARD.getId()) {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemLeaderboard);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    Dialog leaderboardDialog = null;
                    // Empty strings for all three extra arguments; the dialog is shown only when
                    // the manager returns one, so a null result makes the tap silent.
                    leaderboardDialog = DialogManager.getInstance().getLeaderboardDialog(context,
                            "", "", "");
                    if (leaderboardDialog != null) {
                        leaderboardDialog.show();
                    }
                } else if (id == MenuItems.SEASONAL_LEADERBOARD.getId()) {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemChristmasLB);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    Dialog seasonalLeaderBoardDialog = null;
                    seasonalLeaderBoardDialog = DialogManager.getInstance()
                            .getSeasonalLeaderBoardDialog(context, false);
                    if (seasonalLeaderBoardDialog != null) {
                        seasonalLeaderBoardDialog.show();
                    }
                } else if (id == MenuItems.EMPORIUM.getId()) {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemEmporium);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    // The shop requires a connection; without one, only a toast is shown.
                    if (Utils.isNetworkAvailable(context)) {
                        LoadingScreenActivity.showLoadingScreenActivity(
                                BaseActivity.getmBaseActivity(), "EMPORIUM LOADING!!!", true, 1000);
                        // The 50 ms post returns control to the main looper first, so the loading
                        // screen request is processed before the emporium dialog is built; the
                        // loading screen is dismissed only after the emporium dialog has been
                        // shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Dialog emporiumDialog = DialogManager.getInstance()
                                        .getEmporiumDialog(context, false);
                                emporiumDialog.show();
                                LoadingScreenActivity.dismissLoadingActivity();
                            }
                        }, 50);
                    } else {
                        Toast.makeText(context,
                                "No Internet Connection Available, Please Check!",
                                Toast.LENGTH_LONG).show();
                    }
                } else if (id == MenuItems.GET_XTRAS.getId()) {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemGetExtras);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    Dialog getExtrasPopUpDialog = DialogManager.getInstance().getGetExtrasPopUp(
                            context);
                    getExtrasPopUpDialog.show();
                } else if (id == MenuItems.ACHIEVEMENTS.getId()) {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemAchievements);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    if (Utils.isNetworkAvailable(context)) {
                        // On Play Store builds, this uses the interface stored in the field by the
                        // most recent getMenuDialog call.
                        if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                            mAchievementsUIInterface.openAchievementsUI();
                        } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                            // If the Amazon client is still null, the user gets a toast and
                            // initialization is started again, so a later tap can succeed; nothing
                            // waits for it here.
                            if (AmazonGamesManager.getInstance().getAmazonGamesClient() != null) {
                                AmazonGamesManager.getInstance().getAmazonGamesClient()
                                        .getAchievementsClient().showAchievementsOverlay();
                            } else {
                                Toast.makeText(context,
                                        "Amazon Game Services Not Intialized Properly Yet!",
                                        Toast.LENGTH_SHORT).show();
                                AmazonGamesManager.getInstance().initialize();
                            }
                        }
                    } else {
                        Toast.makeText(context,
                                "No Internet Connection Available, Please Check!",
                                Toast.LENGTH_LONG).show();
                    }
                } else if (id == MenuItems.INBOX.getId()) {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemInbox);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

                    // The inbox opens through the adapter's registered interface rather than
                    // through DialogManager, so it depends on that interface having been set by
                    // the hosting screen.
                    MainActivityInterfaceAdapter.getInstance().getOpenInboxInterface().openInboxInterface(context);
                } else if (id == MenuItems.SETTINGS.getId()) {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemSettings);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    Dialog settingsDialog = null;
                    // Passes the sound interface so toggling audio in settings also updates this
                    // menu's speaker icon.
                    settingsDialog = DialogManager.getInstance().getSettingsDialog(context,
                            settingsAndMenuSoundInterface);
                    settingsDialog.show();
                } else if (id == MenuItems.SUPPORT.getId()) {
                    // Support, free coins and more games are the three actions guarded by a
                    // running multiplayer session; each passes its own tag to the prompt.
                    if (!SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                        AnalyticsManager.sendUserEventToFlurryAndFirebase(
                                AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                                AnalyticsManager.kMenuItemSupport);
                        AnalyticsManager.sendUserEventToFlurryAndFirebase(
                                AnalyticsManager.kEventNameSupportMail,
                                AnalyticsManager.kSupportMailUserNameKey, UserProfile.getUserName());
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        sendSupportMail(context);
                    } else {
                        showQuitTournamentDialog(context, "SUPPORT");
                    }
                } else if (id == MenuItems.TUTORIAL.getId()) {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemTutorial);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    Dialog tutorialsDialog = DialogManager.getInstance().getTutorialsDialog(
                            context);
                    tutorialsDialog.show();
                } else if (id == MenuItems.MORE_GAMES.getId()) {
                    if (!SlotsMultiPlayerManager.getInstance().isMultiPlayerCurrentlyRunning()) {
                        AnalyticsManager.sendUserEventToFlurryAndFirebase(
                                AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                                AnalyticsManager.kMenuItemMoreGames);
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        DialogManager.getInstance().openMoreGames(context);
                    } else {
                        showQuitTournamentDialog(context, "MOREGAMES");
                    }
                } else if (id == MenuItems.WHATS_NEW.getId()) {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemWhatsNew);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    Dialog whatsNewDialog = DialogManager.getInstance()
                            .getChristmasDaysLeftDialog(context);
                    whatsNewDialog.show();
                } else if (id == MenuItems.RESET_PASSWORD.getId()) {
                    // The coordinator is notified before the dialog fragment is shown.
                    badgeCoordinatorInterface.badgeItemClicked();
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    ResetPasswordDialogFragment resetPasswordDialogFragment = new ResetPasswordDialogFragment();
                    // The context is cast to Activity to reach its fragment manager; a
                    // non-Activity context would throw ClassCastException here.
                    resetPasswordDialogFragment
                            .show(((Activity) context).getFragmentManager(), null);

                    // Show Badge Only for once.
                    mainMenuGridViewItemArrayList.get(mainMenuGridViewItemArrayList.size() - 1)
                            .setBadgeToBeShown(false);
                    // Redraws the grid so the cleared badge disappears right away.
                    mainMenuGridViewAdapter.notifyDataSetChanged();
                }
            }
        });

        // The content view is set before the close button is looked up, though the lookup goes
        // through the inflated view and does not depend on the dialog.
        mDialog.setContentView(view);

        ((ImageView) view.findViewById(R.id.ImgInfoScreenCloseButton))
                .setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                        // The exact-class comparison means only a context whose class is
                        // SlotsActivity itself, not a subclass, triggers the theme change before
                        // dismissal.
                        if (context.getClass() == SlotsActivity.class) {
                            MainActivityInterfaceAdapter.getInstance().getSlotsThemeChangeInterface().changeSlotsTheme();
                        }
                        mDialog.dismiss();
                    }
                });

        // Returning true consumes every key event while the menu is open, not only back, so no key
        // reaches the activity underneath.
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Back mirrors the close button: click sound, a theme change when opened from
                // SlotsActivity, then dismissal.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    if (context.getClass() == SlotsActivity.class) {
                        MainActivityInterfaceAdapter.getInstance().getSlotsThemeChangeInterface().changeSlotsTheme();

                    }
                    mDialog.dismiss();
                }
                return true;
            }
        });

        if (SlotConstants.interstitialTriggerId.equalsIgnoreCase(SlotConstants.PlacementID[13])) {
            ConfigSingleton.getInstance().showScreenTransitionInterstitial(
                    SlotConstants.interstitialTriggerId, context);
        }

        ConfigSingleton.getInstance().showScreenTransitionInterstitial(
                SlotConstants.interstitialTriggerId, context);
        // The dialog is returned unshown; showing it and keeping a reference to it are the
        // caller's job.
        return mDialog;
    }

    /**
     * Ids come from ordinal(), so inserting or reordering constants renumbers every later id:
     * currently POWERUPS is 0 and RESET_PASSWORD is 13. Grid items store these numbers when the
     * menu is built, and the click handler compares against them.
     */
    public enum MenuItems {
        POWERUPS, STATS, LEADERBOARD, SEASONAL_LEADERBOARD, EMPORIUM, ACHIEVEMENTS, GET_XTRAS, INBOX, SETTINGS, SUPPORT, TUTORIAL, MORE_GAMES, WHATS_NEW, RESET_PASSWORD;

        /**
         * Widened to long so it can be compared directly with the row id that AdapterView passes
         * to onItemClick.
         */
        public long getId() {
            return this.ordinal();
        }
    }

    /**
     * Builds a support e-mail whose body is the resource text followed by one labeled line per
     * field, then opens the system chooser. Dictionary.get returns null for a missing key, and
     * string concatenation prints that as the text "null", for example "Coins: null".
     */
    public void sendSupportMail(Context context) {
        String emailIds = context.getResources().getString(R.string.support_mail_mailing_id);
        String subject = context.getResources().getString(R.string.support_mail_subject);
        String body = context.getResources().getString(R.string.support_mail_body);
        String androidDeviceId = "Android Device ID: " + Utils.getDeviceId(context) + "\n";
        // These defaults have no trailing newline; if the package lookup below fails, they stay as
        // they are and the next field continues on the same line, for example "App Version: App
        // Version Code: OS Version: (…)".
        String appVersion = "App Version: ";
        String appVersionCode = "App Version Code: ";
        // Builds for any other market get an empty market line, and the blank line that the two
        // known markets add after it is dropped too.
        String market = BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE ? "Market: Google Play\n\n" :
                BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON ?
                        "Market: Amazon AppStore\n\n" :
                        "";
        Dictionary lastFetchedLeaderboardInfoDict = NetworkManagerHelper.updateLastFetchedLeaderboardInfoDictionary();
        String appID;
        // The app id line depends only on the pro flag, not on the market.
        if (Utils.getisPro()) {
            appID = "App ID :" + "SLOTMACHINE_PAID_ANDROID\n";
        } else {
            appID = "App ID :" + "SLOTMACHINE_FREE_ANDROID\n";
        }
        String userName;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersion = "App Version: " + pinfo.versionName + "\n";
            appVersionCode = "App Version Code: " + pinfo.versionCode + "\n";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String androidOSVesionInfo = "OS Version: (" + Build.VERSION.RELEASE + ")\n";
        String deviceModelInfo = "Device Model: " + getDeviceName() + "\n";
        // Values come from the dictionary fetched at the start of this method, except the level,
        // which is read from UserProfile.
        userName = "Username: " + lastFetchedLeaderboardInfoDict.get("currentUserName") + "\n";
        String chips = "Chips: " + lastFetchedLeaderboardInfoDict.get("allTimeScore") + "\n";
        String cashInHand = "Gems: " + lastFetchedLeaderboardInfoDict.get("cashInHand") + "\n";
        String coinInfo = "Coins: " + lastFetchedLeaderboardInfoDict.get("coins") + "\n";
        String netWorth = "Networth: " + lastFetchedLeaderboardInfoDict.get("netWorth") + "\n";
        String dayScore = "Daily Score: " + lastFetchedLeaderboardInfoDict.get(
                "currentDayScore") + "\n";
        String weekScore = "Weekly Score: " + lastFetchedLeaderboardInfoDict.get(
                "currentWeekScore") + "\n";
        String monthScore = "Monthly Score: " + lastFetchedLeaderboardInfoDict.get(
                "currentMonthScore") + "\n";
        String purchaseInfo = "Purchase: " + lastFetchedLeaderboardInfoDict.get(
                "totalPurchasedAmount") + "\n";
        String xpInfo = "XP: " + lastFetchedLeaderboardInfoDict.get("xp") + "\n";
        String levelInfo = "Level: " + UserProfile.getUserCurrentLevel() + "\n";

        // Field order in the body is fixed by this concatenation; the market line carries its own
        // blank line, which separates device details from account details.
        body = body + androidDeviceId + appID + appVersion + appVersionCode + androidOSVesionInfo
                + deviceModelInfo + market + userName + chips
                + cashInHand + coinInfo + netWorth + dayScore + weekScore + monthScore
                + purchaseInfo + xpInfo + levelInfo ;

        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        // The message/rfc822 MIME type asks the chooser to offer e-mail apps.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{emailIds});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
        // Without any app that handles the intent, the exception is caught and only a short toast
        // is shown.
        try {
            context.startActivity(Intent.createChooser(emailIntent, "Send Mail..."));
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            Toast.makeText(context, "No Email Clients Installed!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Avoids repeating the maker when the model string already starts with it. Example:
     * manufacturer "maker" and model "maker Z1" give "Maker Z1", while model "Z1" gives "Maker Z1"
     * too. The startsWith check is case-sensitive, so manufacturer "Maker" with model "maker Z1"
     * gives "Maker maker Z1".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Returns "" for null or empty input, returns the string unchanged when its first character is
     * already upper case, and otherwise upper-cases only that first character: "maker" becomes
     * "Maker", and the rest of the string is left as it is.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Asks about leaving the tournament before running the action named by params. Only
     * "FREECOINS", "SUPPORT" and "MOREGAMES" do anything on Yes, and the match is exact and
     * case-sensitive; any other tag only dismisses the prompt. The title and icon follow the pro
     * flag.
     */
    private void showQuitTournamentDialog(final Context context, final String params) {
        CustomAlertDialog customAlert = new CustomAlertDialog(context);
        String text = context.getResources().getString(R.string.settings_dialog_quit_tournament_message);
        Drawable drawable;
        String code;
        if (Utils.getisPro()) {
            drawable = context.getResources().getDrawable(R.drawable.slots_icon_paid);
            code = "SlotMachine Pro";
        } else {
            drawable = context.getResources().getDrawable(R.drawable.slots_icon_free);
            code = "SlotMachine";
        }

        customAlert.setTitle(code);
        customAlert.setIcon(drawable);
        customAlert.setMessageText(text);
        // The dialog is created before the buttons are set because both button listeners capture
        // it to dismiss it, and a final local must be assigned before the anonymous classes refer
        // to it.
        final AlertDialog mDialog = customAlert.createAlertDialog();
        customAlert.setPositiveButton("Yes", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the direct menu path, the analytics events here are sent even when
                // building the pop-up threw, and the pop-up is shown only if it was built.
                if (params.equals("FREECOINS")) {
                    Dialog freeCoinsDialog = null;
                    try {
                        freeCoinsDialog = DialogManager.getInstance().getFreeCoinsPopUp(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemFreeCoins);
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameFreeCoins,
                            AnalyticsManager.kClickedPositionKey,
                            AnalyticsManager.kFreeCoinsPositionMenu);
                    if (freeCoinsDialog != null) {
                        freeCoinsDialog.show();
                    }

                }
                if (params.equals("SUPPORT")) {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemSupport);
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameSupportMail,
                            AnalyticsManager.kSupportMailUserNameKey, UserProfile.getUserName());
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    // Runs the same support path as the menu item, with identical analytics and
                    // click sound.
                    sendSupportMail(context);
                }

                if (params.equals("MOREGAMES")) {
                    AnalyticsManager.sendUserEventToFlurryAndFirebase(
                            AnalyticsManager.kEventNameMenu, AnalyticsManager.kMenuItem,
                            AnalyticsManager.kMenuItemMoreGames);
                    CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                    DialogManager.getInstance().openMoreGames(context);
                }

                // Dismissal happens after whichever action ran, so the prompt closes even when no
                // tag matched.
                mDialog.dismiss();
            }
        });

        customAlert.setNegativeButton("No", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        // The prompt is shown here; the caller gets nothing back and needs no further steps.
        mDialog.show();
    }
}
