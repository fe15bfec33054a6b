/*
 * Connects the shared slots engine to this app. SlotsRepository callbacks are answered by building
 * dialogs through DialogManager, launching mini-game and store activities, sending analytics
 * events, and updating XP, coins, bets, lines and tasks. Bet, line, task, music and splash calls
 * first convert the engine's ListOfSlots into the project's
 * SlotsInfoDataManagerSingleton.ListOfSlots through the one SlotMachineUserProfile held here, then
 * hand the work to a project singleton. Mini games won on the reels start with request code 2 and
 * come back through onActivityResult, which sends them to the end-of-mini-game handler; request
 * code 3 carries mini-game winnings in its extras. The quit and back-to-lobby dialogs are kept in
 * fields so their own button listeners can dismiss them.
 */
package com.zenrarel.SlotMachine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.achievements.AchievementManager;
import com.zenrarel.SlotMachine.achievements.AchievementsUIInterface;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.dialogmanager.awardDialog.AwardDialog;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.dialogmanager.customDialog.CustomDialog;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.freeCoinsAdHandlers.SponsorPayOfferWallHandler;
import com.zenrarel.SlotMachine.dialogmanager.levelProgression.LevelProgressionManager;
import com.zenrarel.SlotMachine.dialogmanager.splashscreen.SplashScreenUI;
import com.zenrarel.SlotMachine.inAppPurchaseManager.InAppPurchaseManager;
import com.zenrarel.SlotMachine.lobby.lobbycontentfragment.LobbyContentFragment;
import com.zenrarel.SlotMachine.lobby.mainlobby.BadgeCoordinatorInterface;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyActivity;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.MachineBetValueAndNumberOfLinesDataManager;
import com.zenrarel.SlotMachine.machine.MiniGamesDisplayActivity;
import com.zenrarel.SlotMachine.minigames.luckypotofgold.LPOGActivity;
import com.zenrarel.SlotMachine.minigames.minigamemanager.MiniGameAndSlotsHashMapSingleton;
import com.zenrarel.SlotMachine.minigames.superspinner.SuperSpinnerActivity;
import com.zenrarel.SlotMachine.minigames.turkeyrush.TurkeyRushActivity;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.CustomAudioManager;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.SlotConstants;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.UserProfileManager;
import com.zenrarel.SlotMachine.util.Utils;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.zenrarel.SlotMachine.util.views.CustomTextView;
import com.zenrarel.SlotMachine.videopoker.VideoPokerGameActivity;
import com.zenrarel.engine.dataaccess.UserProfileInterface;
import com.zenrarel.engine.enums.Action;
import com.zenrarel.engine.enums.CurrentSpinWins;
import com.zenrarel.engine.enums.ListOfSlots;
import com.zenrarel.engine.enums.Tasks;
import com.zenrarel.engine.interfaces.LowerBetInterface;
import com.zenrarel.engine.repository.SlotsRepository;
import com.zenrarel.library.adlibrary_dev.AdLibrary;
import com.google.android.gms.games.Games;

import org.json.JSONObject;

/**
 * This class is the derived class of SlotsRepository
 */
public class SlotMachineRepository extends SlotsRepository {

    /**
     * One profile instance serves every method here and is also what getUserProfileInterface hands
     * to the engine, so the engine and this class read the same current slot and level.
     */
    SlotMachineUserProfile slotMachineUserProfile = new SlotMachineUserProfile();
    Context context;
    /**
     * Holds the back-to-lobby dialog. Its Yes and No listeners read this field when clicked, not
     * when built, so it must be assigned before the dialog is shown.
     */
    private AlertDialog dialog;
    private RoomAccessor roomAccessor;
    private boolean isComingFromSlotMultiplayerUI;
    /**
     * Holds the quit-game dialog so its Yes and No listeners can dismiss it. They check that it is
     * non-null and showing before dismissing.
     */
    private Dialog mQuitGameDialog;
    private boolean mQuitGameDialogIsShowing;
    private boolean mBackToLobbyDialogIsShowing;

    /**
     * The constructor context is kept for resource lookups, Room access and saving the profile,
     * even when a method also receives its own context.
     */
    public SlotMachineRepository(Context context) {
        this.context = context;
        roomAccessor = RoomAccessor.getInstance(context);
    }

    /** Submits the scores to the server; the given profile itself is not used */
    @Override
    public void setUserProfile(UserProfileInterface userProfile) {

        // Builds a NetworkManagerHelper on every call. Every callback is empty, so responses,
        // image results and network errors from the score submission are ignored here.
        new NetworkManagerHelper(new HttpRequestResponseInterface() {
            @Override
            public void responseReceived(String response) {

            }

            @Override
            public void responseReceived(JSONObject response) {

            }

            @Override
            public void handleNetworkError(VolleyError error) {

            }

            @Override
            public void imageResponseReceived(Bitmap response) {

            }

            @Override
            public void requestInProgress(String requestType) {

            }

            @Override
            public void imageResponseReceived(Bitmap response, String requestType) {

            }
        }, NetworkRequestSingleton.getmInstance()).submitScores();

    }

    /** Returns the minimum XP of the user's current level, read from the DB */
    @Override
    public long getXpRequiredForCurrentLevel() {

        // Looks up the Room level-info row whose key is the user's current level and returns that
        // row's minimum XP. For example, at level 7 the result is the min XP stored for level 7.
        return RoomAccessor.getInstance(context).getDb().getLevelInfoDao().getLevelInfo(slotMachineUserProfile.getUserCurrentLevel()).getMinXp();

    }


    /** Return the XP of the next level */
    @Override
    public long getXpRequiredForNextLevel() {

        // Reads the level after the current one; at the highest stored level, that level itself.
        return RoomAccessor.getInstance(context).getDb().getLevelInfoDao().getLevelInfo(Math.min(slotMachineUserProfile.getUserCurrentLevel() + 1, RoomAccessor.getInstance(context).getDb().getLevelInfoDao().getCount())).getMinXp();
    }

    /**
     * Increases the xp of the machines associated with the given slots name.
     *
     * @param context used for updating the xp
     * @param machineName for which we have to increase the xp
     * @param xpValue the xp to add
     */
    @Override
    public void incrementXPForMachine(Context context, String machineName, long xpValue) {
        // The slot name is first expanded into its machines by ConfigSingleton.Machines, and then
        // XP is added to each of them through LevelProgressionManager, using the context passed in
        // rather than the stored one.
        LevelProgressionManager.incrementXPForMachines(context, ConfigSingleton.Machines.getMachinesFromSlots(machineName), xpValue);
    }

    /**This function will be used to update the xp on hitting jackpot or superjackpot*/

    @Override
    public void incrementXP(Context context, String xpKey) {

        // The key is matched case-insensitively, so "JackPot" counts as a jackpot. Any other key
        // adds no XP, and a null key throws because a method is called on it.
        if (xpKey.equalsIgnoreCase("jackpot")) {
            LevelProgressionManager.incrementXP(context, ConfigSingleton.EventsForXP.jackpot);
        } else if (xpKey.equalsIgnoreCase("superjackpot")) {
            LevelProgressionManager.incrementXP(context, ConfigSingleton.EventsForXP.superJackpot);
        }
    }

    /**This function will return the level info progression dialog from the dialog manager*/
    @Override
    public Dialog getLevelInfoDialog(Context context) {
        return DialogManager.getInstance().getLevelInfoDialog(context);
    }

    /**
     * This method returns the Menu Dialog
     */
    @Override
    public Dialog getMenuDialog(Context context) {

        // Plays the click sound and logs the menu-opened event before the dialog is built, so both
        // happen even if the dialog is never shown.
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);

        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMenu, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kMenuClickedPositionSlotScreen);
        return DialogManager.getInstance().getMenuDialog(context
                , new AchievementsUIInterface() {
                    @Override
                    public void openAchievementsUI() {
                        // With no API client the method just returns. On a Play Store build with a
                        // client that is not connected, it asks the splash provider to reconnect,
                        // then calls connect and opens achievements only if the client reports
                        // connected right then. A client that is already connected opens the
                        // achievements screen at once, with request code 17.
                        if (ConfigSingleton.getInstance().getmGoogleApiClient() == null || !ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {
                            if (ConfigSingleton.getInstance().getmGoogleApiClient() == null)
                                return;
                            if (!ConfigSingleton.getInstance().getmGoogleApiClient().isConnected() && BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE)
                                NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().reconnectGoogleApiClient();

                            if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE && (ConfigSingleton.getInstance().getmGoogleApiClient() == null || !ConfigSingleton.getInstance().getmGoogleApiClient().isConnected())) {

                                ConfigSingleton.getInstance().getmGoogleApiClient().connect();

                                if (ConfigSingleton.getInstance().getmGoogleApiClient().isConnected())
                                    openClass(Games.Achievements.getAchievementsIntent(ConfigSingleton.getInstance().getmGoogleApiClient()), 17);
                            }
                        } else if (ConfigSingleton.getInstance().getmGoogleApiClient().isConnected()) {
                            openClass(Games.Achievements.getAchievementsIntent(ConfigSingleton.getInstance().getmGoogleApiClient()), 17);
                        }
                    }
                },
                new BadgeCoordinatorInterface() {
                    @Override
                    public boolean areBadgesToBeShown() {
                        // Reads the same "badge" preferences that isMenuBadgeToBeShown reads. It
                        // defaults to true until a click stores false.
                        SharedPreferences mPrefs = NetworkRequestSingleton.getmInstance().getSharedPreferences("badge", Context.MODE_PRIVATE);
                        boolean areBadgesToBeShown = mPrefs.getBoolean("isBadgeToBeShown", true);
                        return areBadgesToBeShown;
                    }

                    @Override
                    public void badgeItemClicked() {
                        SharedPreferences mPrefs = NetworkRequestSingleton.getmInstance().getSharedPreferences("badge", Context.MODE_PRIVATE);
                        // Reads the stored "badges_shown" count (default 0) and adds one in
                        // memory. With no stored count, 0 + 1 = 1, so the flag is set false and
                        // REMOVE_BADGE is triggered to hide the badge on screen.
                        int badgesClickedTillNow = mPrefs.getInt("badges_shown", 0);
                        badgesClickedTillNow++;
                        if (badgesClickedTillNow == 1) {
                            mPrefs.edit().putBoolean("isBadgeToBeShown", false).commit();
                            triggerAction(Action.REMOVE_BADGE);
                        }
                    }
                });
    }

    /**
     * This method return the super jackpot dialog as defined on UI
     */
    @Override
    public Dialog getSuperJackpotUpgradePopup(Context context) {
        return DialogManager.getInstance().getSuperJackpotUpgradePopup(context);
    }

    /**
     * This method return the super jackpot trial over dialog as defined on UI
     */

    @Override
    public Dialog getSuperJackpotTrialOverDialog(Context context, final DialogInterface.OnDismissListener onDismissListener) {
        Dialog dialogToShow = DialogManager.getInstance().getSuperJackpotTrialOverDialog(context);
        // setOnDismissListener replaces any dismiss listener already on the dialog, so the
        // caller's listener is the one that runs when the dialog closes.
        dialogToShow.setOnDismissListener(onDismissListener);
        return dialogToShow;
    }

    /**
     * This method starts the won mini game or sends the winnings event for the current spin
     */
    @Override
    public void onWinInCurrentSpin(CurrentSpinWins currentSpinWins) {
        // Each mini game is marked as a free game before its activity starts, and each starts with
        // request code 2 so that onActivityResult routes its result to endMiniGame. The jackpot,
        // super jackpot and scatter cases only log a winnings event named after the current slot.
        // Any other value does nothing.
        if (currentSpinWins == CurrentSpinWins.SUPER_SPINNER) {
            MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
            // Also marks the user as no longer inside the slots before the super spinner opens.
            SlotConstants.isUserInsideSlots = false;
            openClass(SuperSpinnerActivity.class, 2);
        } else if (currentSpinWins == CurrentSpinWins.EXTRA_ELEMENT) {
            // The video poker item is set to Jacks or Better before launch, and the bundle flag
            // "isHalloween" is passed to the video poker activity.
            MainActivityInterfaceAdapter.getInstance().getMainActivityAndMiniGamesInterface().setVideoPokerItem(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker.JACKS_OR_BETTER);
            MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isHalloween", true);
            openClass(VideoPokerGameActivity.class, bundle, 2);
        } else if (currentSpinWins == CurrentSpinWins.MINIGAME_1) {
            // The per-game play counter is raised by one before launch. MINIGAME_2 below does the
            // same for its own counter.
            UserProfile.setTurkeySmashNumberOfGamesPlayedCounter(UserProfile.getTurkeySmashNumberOfGamesPlayedCounter() + 1);
            MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
            openClass(TurkeyRushActivity.class, 2);
        } else if (currentSpinWins == CurrentSpinWins.MINIGAME_2) {
            UserProfile.setLPOGNumberOfGamesPlayedCounter(UserProfile.getLPOGNumberOfGamesPlayedCounter() + 1);
            MiniGameAndSlotsHashMapSingleton.getInstance().setFreeOrPaidMiniGame(MiniGameAndSlotsHashMapSingleton.typeOfMiniGame.freeMiniGame);
            openClass(LPOGActivity.class, 2);
        } else if (currentSpinWins == CurrentSpinWins.SUPER_JACKPOT) {
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + slotMachineUserProfile.getCurrentSlots().getName(), AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsSuperJackpot);
        } else if (currentSpinWins == CurrentSpinWins.JACKPOT) {
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + slotMachineUserProfile.getCurrentSlots().getName(), AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsJackpot);
        } else if (currentSpinWins == CurrentSpinWins.SCATTER) {
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + slotMachineUserProfile.getCurrentSlots().getName(), AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsFreeSpins);
        }
    }

    /**
     * Like the trial-over dialog, the caller's dismiss listener replaces any listener
     * DialogManager may have set.
     */
    @Override
    public Dialog getOutOfChipsDialog(Context context, final DialogInterface.OnDismissListener onDismissListener) {
        Dialog dialogToShow = DialogManager.getInstance().getOutOfChipsDialog(context);
        dialogToShow.setOnDismissListener(onDismissListener);
        return dialogToShow;
    }

    /**
     * This method return the Powerups Dialog as defined on UI
     */
    @Override
    public Dialog getPowerupsDialog(Context context, String powerUpType, final DialogInterface.OnDismissListener onDismissListener) {
        // Logs the power-ups click with the slot-screen position, then attaches the caller's
        // dismiss listener to the dialog DialogManager built for the given power-up type.
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNamePowerUps, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kPowerUpsPositionSlotScreen);
        Dialog dialogToShow = DialogManager.getInstance().getPowerupsDialog(context, powerUpType);
        dialogToShow.setOnDismissListener(onDismissListener);
        return dialogToShow;
    }

    /**
     * This method return the Coin Store Dialog as defined on ui
     */
    @Override
    public Dialog getCoinStoreDialog(Context context) {
        // Logs the coin-pack click from the slot screen before returning the store dialog.
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameCoinsPack, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kCoinsPackPositionSlotScreen);
        return DialogManager.getInstance().getCoinStoreDialog(context);
    }

    @Override
    public Dialog getLeaderBoard(Context context) {
        return DialogManager.getInstance().getLeaderboardDialog(context, "", "", "");
    }

    /**
     * This method returns the Insufficient Chips Dialog, which lets the user lower the bet
     */
    @Override
    public Dialog getInsufficientChipsDialog(Context context, final LowerBetInterface lowerBetInterface, final DialogInterface.OnDismissListener onDismissListener) {
        // The engine's LowerBetInterface and the dialog manager's LowerBetInterface are separate
        // types with the same name. This anonymous class forwards the dialog's lowerBet call to
        // the engine's callback.
        Dialog notEnouhgtChipsDialog = DialogManager.getInstance().getInsufficentChipsDialog(context, new com.zenrarel.SlotMachine.dialogmanager.insufficientchips.LowerBetInterface() {
            @Override
            public void lowerBet() {
                lowerBetInterface.lowerBet();
            }
        });
        notEnouhgtChipsDialog.setOnDismissListener(onDismissListener);
        return notEnouhgtChipsDialog;
    }

    /**
     * This method returns the User Profile Interface
     */
    @Override
    public UserProfileInterface getUserProfileInterface() {
        // The same instance is returned each time, so changes the engine makes through it are
        // visible to this class.
        return slotMachineUserProfile;
    }

    /**
     * This method will show the mini games as present on UI for slot Machine
     */
    @Override
    public void showMiniGames(Context context) {
        // Plays the click sound and opens the mini-games screen without a request code, so no
        // result for it reaches onActivityResult.
        CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
        openClass(MiniGamesDisplayActivity.class);
    }

    /*This function will show the slot splash screen based on which slot is present*/
    @Override
    public Dialog showSplashScreenDialog(Context context) {
        // Passing null as the mini game forces the slot branch of the drawable lookup. A slot with
        // no mapped logo yields 0.
        int slotsIcon = getSlotsOrMiniGameSplashScreenDrawable(null, slotMachineUserProfile.getSlotsNameCompatibleWithProject(getCurrentSlots()));
        return DialogManager.getInstance().getSplashScreenUI(context, slotsIcon, SplashScreenUI.typeOfSplashScreen.slotSplashScreen);
    }

    /**
     * This method returns the Back To Lobby Dialog in lobby mode, otherwise the Quit Game Dialog
     */
    @Override
    public Dialog showQuitGameDialog(Activity activity) {
        // The lobby-mode flag is read each time a dialog is requested, so the choice follows the
        // current mode.
        if (UserProfile.isLobbyModeOn()) {
            return getBackToLobbyDialog(activity);
        } else {
            return getQuitGameDialog(activity);
        }
    }

    /**
     * Builds the back-to-lobby dialog and stores it in the dialog field. The pro flag picks the
     * title and icon. isComingFromSlotMultiplayerUI picks the back-to-multiplayer message instead
     * of the back-to-lobby one.
     */
    private Dialog getBackToLobbyDialog(final Context context) {
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context);
        String title;
        Drawable icon;
        if (Utils.getisPro()) {
            title = context.getResources().getString(R.string.common_slotmachine_paid_title);
            icon = context.getResources().getDrawable(R.drawable.slots_icon_paid);
        } else {
            title = context.getResources().getString(R.string.common_slotmachine_title);
            icon = context.getResources().getDrawable(R.drawable.slots_icon_free);
        }

        if (isComingFromSlotMultiplayerUI) {
            final String message = this.context.getResources().getString(R.string.common_back_to_multiplayer_dialog_message);
            customAlertDialog.setTitle(title);
            customAlertDialog.setMessageText(context.getResources().getString(R.string.common_back_to_multiplayer_dialog_message));
            customAlertDialog.setIcon(icon);
        } else {
            final String message = this.context.getResources().getString(R.string.common_back_to_lobby_dialog_message);
            customAlertDialog.setTitle(title);
            customAlertDialog.setMessageText(context.getResources().getString(R.string.common_back_to_lobby_dialog_message));
            customAlertDialog.setIcon(icon);
        }

        customAlertDialog.setPositiveButton(this.context.getResources().getString(R.string.common_quit_game_dialog_yes_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the slots were not opened from the main activity, the game just finishes.
                // Otherwise the lobby activity is brought back at the slots sub-lobby before the
                // slots activity closes.
                if (!NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().isSlotMachineOpenedFromMainActivity()) {
                    finishGame();
                } else {
                    //Main Lobby Activity is already open in the background, but it is at Slots subLobby
                    MainActivityInterfaceAdapter.getInstance().getSubLobbyDisplayedInterface().setTypeOfSubLobbyShown(LobbyContentFragment.typeOfSubLobbyShown.SlotsSubLobby);
                    // The RETURNING_FROM_SLOTS extra is passed to MainLobbyActivity along with the
                    // sub-lobby set just above.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("RETURNING_FROM_SLOTS", true);
                    openClass(MainLobbyActivity.class, bundle);
                    // The game finishes 1000 ms after the lobby is started, not right away, so the
                    // lobby launch is issued before this activity goes away.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finishGame();
                        }
                    }, 1000);
                }
                // Reads the field at click time. This works because the field is set to this
                // dialog when it is created below.
                dialog.dismiss();
            }
        });

        // Rate It logs the back-to-lobby rate position and delegates to Utils.rateUs. It does not
        // dismiss the dialog.
        customAlertDialog.setNeutralButton(this.context.getResources().getString(R.string.common_quit_game_dialog_rate_it_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameRateUs, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kRateUsPositionBackToLobby);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                Utils.rateUs(context);
            }
        });

        customAlertDialog.setNegativeButton(this.context.getResources().getString(R.string.common_quit_game_dialog_no_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                // No stores placement index 24 as the interstitial trigger, shows the
                // screen-transition interstitial, then dismisses the dialog.
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[24];
                ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, context);
                dialog.dismiss();
            }
        });


        // Assigned before returning, so the listeners above find this dialog in the field when
        // clicked.
        this.dialog = customAlertDialog.createAlertDialog();

        mBackToLobbyDialogIsShowing = true;
        return this.dialog;
    }

    // This method will show the quit game dialog as defined on UI
    private Dialog getQuitGameDialog(final Context context) {
        String title;
        if (Utils.getisPro()) {
            title = context.getResources().getString(R.string.common_slotmachine_paid_title);
        } else {
            title = context.getResources().getString(R.string.common_slotmachine_title);
        }

        // The spins left until the next 500-spin milestone always fall in 1..500. For example,
        // 1234 spins gives 1234 % 500 = 234 and 500 - 234 = 266. At exactly 1000 spins the
        // remainder is 0, so it shows 500, not 0.
        int numberOfSpinNeededToNextAd = 500 - (UserProfile.getNumberOfSpinFromBeginningCounter() % 500);

        // The spin count is formatted into the localized quit message, which is placed in an
        // inflated custom message view with its own text color.
        final String message = String.format(context.getString(R.string.common_quit_game_dialog_message), numberOfSpinNeededToNextAd);

        LayoutInflater factory = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View bulkPurchaseDialogContent = factory.inflate(
                R.layout.custom_dialog_message, null, false);
        ((CustomTextView) bulkPurchaseDialogContent
                .findViewById(R.id.message)).setText(message);
        ((CustomTextView) bulkPurchaseDialogContent
                .findViewById(R.id.message)).setTextColor(context.getResources().getColor(R.color.upgrade_now_bulleted_text_color));

        // Yes first allows the main activity to close, dismisses the dialog if it is still
        // showing, then finishes the game.
        View.OnClickListener positiveButtonOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                Intent intent = new Intent();
                NetworkRequestSingleton.getmInstance().getMainSplashScreenProviderInterface().setIsMainActivityAllowedToClose(true);
                if (null != mQuitGameDialog && mQuitGameDialog.isShowing()) {

                    mQuitGameDialog.dismiss();
                }
                finishGame();


            }
        };

        // No shows the placement-24 interstitial only when lobby mode is off at click time, then
        // dismisses the dialog.
        View.OnClickListener negativeButtonOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                if (!UserProfile.isLobbyModeOn()) {
                    SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[24];
                    ConfigSingleton.getInstance().showScreenTransitionInterstitial(SlotConstants.interstitialTriggerId, context);
                }
                if (null != mQuitGameDialog && mQuitGameDialog.isShowing()) {
                    mQuitGameDialog.dismiss();
                }
            }
        };

        // Rate It logs the quit-game rate position and opens the store page for the build's
        // market, with a separate package for pro builds.
        View.OnClickListener neutralButtonOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameRateUs, AnalyticsManager.kClickedPositionKey, AnalyticsManager.kRateUsPositionQuitGame);
                CustomAudioManager.getInstance().playSoundClip(R.raw.normal_click_sound);
                try {
                    Intent rateUsStore = null;

                    if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE) {
                        if (Utils.getisPro()) {
                            rateUsStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrarel.SlotMachine.paid"));
                        } else {
                            rateUsStore = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenrarel.SlotMachine"));
                        }
                    } else if (BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON) {
                        if (Utils.getisPro()) {
                            rateUsStore = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine.paid"));
                        } else {
                            rateUsStore = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine"));
                        }
                    }
                    openClass(rateUsStore);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getResources().getString(R.string.settings_dialog_android_market_not_found), Toast.LENGTH_LONG).show();
                }
            }
        };


        // The built dialog is stored in mQuitGameDialog, which the Yes and No listeners read when
        // clicked.
        mQuitGameDialog = new CustomDialog.CustomDialogBuilder(context).setTitle(title).setView(bulkPurchaseDialogContent).setPositiveButton("Yes", positiveButtonOnClickListener).setNeutralButton("Rate It!", neutralButtonOnClickListener).setNegativeButton("No", negativeButtonOnClickListener).build().createDialog();
        mQuitGameDialogIsShowing = true;
        return mQuitGameDialog;
    }

    @Override
    public ListOfSlots getCurrentSlots() {
        return slotMachineUserProfile.getCurrentSlots();
    }

    /**
     * This method will give the splash screen dialogs should be shown based on current slot or MiniGame
     */
    public int getSlotsOrMiniGameSplashScreenDrawable(MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker miniGame, SlotsInfoDataManagerSingleton.ListOfSlots currentSlotShown) {
        // A non-null mini game takes priority, and the slot is then ignored. When the mini game is
        // null, currentSlotShown must be non-null, because a switch on a null enum throws a
        // NullPointerException. Any value with no case returns 0. For example, (null, HALLOWEEN)
        // returns the Halloween machine logo.
        int splashScreenDrawableOfMachine = 0;
        if (miniGame != null) {
            switch (miniGame) {
                case TURKEY_SMASH:
                    // Turkey Smash is the only entry whose logo depends on a flag; the Rio update
                    // flag picks the alternate logo.
                    if (UserProfile.isRioUpdateActive()) {
                        splashScreenDrawableOfMachine = R.drawable.rio_minigame_logo_turkey_smash;
                    } else {
                        splashScreenDrawableOfMachine = R.drawable.minigame_logo_turkey_smash;
                    }
                    break;
                case LUCKY_POT_OF_GOLD:
                    splashScreenDrawableOfMachine = R.drawable.minigame_logo_lucky_pot_of_gold;
                    break;
                case SUPER_SPINNER:
                    splashScreenDrawableOfMachine = R.drawable.minigame_logo_super_spinner;
                    break;
                case CHRISTMAS_SUPER_SPINNER:
                    splashScreenDrawableOfMachine = R.drawable.minigame_christmas_super_spinner_video_slots_title;
                    break;
                case SUPER_DERBY:
                    splashScreenDrawableOfMachine = R.drawable.minigame_logo_super_derby;
                    break;
                case MAGIC_CARD:
                    splashScreenDrawableOfMachine = R.drawable.minigame_logo_magic_card;
                    break;
                case CASINO_WAR:
                    splashScreenDrawableOfMachine = R.drawable.minigame_logo_casino_war;
                    break;
                case BINGO_55:
                    splashScreenDrawableOfMachine = R.drawable.minigame_logo_bingo;
                    break;
                case JACKS_OR_BETTER:
                    splashScreenDrawableOfMachine = R.drawable.minigame_logo_jacks_or_better;
                    break;
                case DEUCES_WILD:
                    splashScreenDrawableOfMachine = R.drawable.minigame_logo_deuces_wild;
                    break;
                case TENS_OR_BETTER:
                    splashScreenDrawableOfMachine = R.drawable.minigame_logo_tens_or_better;
                    break;
                case JOKER_POKER:
                    splashScreenDrawableOfMachine = R.drawable.minigame_logo_joker_poker_card;
                    break;
                case BONUS_POKER:
                    splashScreenDrawableOfMachine = R.drawable.minigame_logo_bonus_poker;
                    break;

            }
        } else {
            // Each listed slot maps to its own machine logo. Slots not listed fall to default and
            // leave the result at 0.
            switch (currentSlotShown) {
                case ORIGINAL:
                    splashScreenDrawableOfMachine = R.drawable.machine_logo_original;
                    break;

                case HALLOWEEN:
                    splashScreenDrawableOfMachine = R.drawable.machine_logo_halloween;
                    break;

                case VALENTINE:
                    splashScreenDrawableOfMachine = R.drawable.machine_logo_valentine;
                    break;

                case GIRLS_NIGHT_OUT:
                    splashScreenDrawableOfMachine = R.drawable.machine_logo_girls_night_out;
                    break;

                case CHRISTMAS:
                    splashScreenDrawableOfMachine = R.drawable.machine_logo_christmas;
                    break;

                case RACE:
                    splashScreenDrawableOfMachine = R.drawable.machine_logo_race;
                    break;

                case SIN_CITY:
                    splashScreenDrawableOfMachine = R.drawable.machine_logo_sin_city;
                    break;

                case OCEAN_TREASURE:
                    splashScreenDrawableOfMachine = R.drawable.machine_logo_ocean_treasure;
                    break;
                case SPORTS:
                    splashScreenDrawableOfMachine = R.drawable.machine_logo_sports;
                    break;

                case JULY_FOUR:
                    splashScreenDrawableOfMachine = R.drawable.machine_logo_july_four;
                    break;

                case FARM_TOWN:
                    splashScreenDrawableOfMachine = R.drawable.machine_logo_farm_town;
                    break;
                case CARNIVAL_PARTY:
                    splashScreenDrawableOfMachine = R.drawable.machine_logo_carnival_party;
                    break;
                case FRUIT_SAFARI:
                    splashScreenDrawableOfMachine = R.drawable.machine_logo_fruit_safari;
                    break;
                case AQUA_RUSH:
                    splashScreenDrawableOfMachine = R.drawable.machine_logo_aqua_rush;
                    break;
                default:
                    break;
            }

        }
        return splashScreenDrawableOfMachine;

    }

    /**
     * Delegates to the user's stored audio setting.
     */
    @Override
    public boolean isAllowedToPlayAudio() {
        // Logic to check for sound should be put in this class
        return UserProfile.isAudioOn();
    }

    /**
     * Christmas and Halloween get their own looping tracks, and Valentine gets the classic track.
     * Race starts no music, and every other slot loops the casino track.
     */
    @Override
    public void playBackgroundMusic() {
        SlotsInfoDataManagerSingleton.ListOfSlots slotMachine = slotMachineUserProfile.getSlotsNameCompatibleWithProject(getCurrentSlots());
        if (slotMachine == SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS) {
            CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_chirstmas);
        } else if (slotMachine == SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN) {
            CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_halloween);
        } else if (slotMachine == SlotsInfoDataManagerSingleton.ListOfSlots.VALENTINE) {
            CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_classic);
        } else if (slotMachine != SlotsInfoDataManagerSingleton.ListOfSlots.RACE) {
            CustomAudioManager.getInstance().playSoundClipInLoop(R.raw.machine_background_music_casino);
        }
    }

    /**
     * Attaches the caller's dismiss listener, then logs a mini-game-on-reels winnings event named
     * after the current slot.
     */
    @Override
    public Dialog showMiniGameDialog(Activity activity, final DialogInterface.OnDismissListener onDismissListener) {

        Dialog dialog = DialogManager.getInstance().getMiniGameWonOnReelsDialog(activity);
        dialog.setOnDismissListener(onDismissListener);
        AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachineWinningsPrefix + getCurrentSlots().getName(), AnalyticsManager.kEventNameMachineWinningsTypeKey, AnalyticsManager.kMachineWinningsMiniGameOnReels);
        return dialog;
    }

    /**
     * This method stops the sound clip in Loop
     */
    @Override
    public void stopSoundClipInLoop() {
        CustomAudioManager.getInstance().stopSoundClipInLoop();
    }

    /**
     * Every result first goes to the in-app purchase helper, if one exists. Request code 2 goes to
     * endMiniGame, and every other code, including 3 and 1002, goes to facebookManager. Codes 1002
     * and 3 then get their own extra handling below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data, Context context) {

        if (InAppPurchaseManager.getInstance().returnIabHelper() != null) {
            InAppPurchaseManager.getInstance().returnIabHelper().handleActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 2)
            MainActivityInterfaceAdapter.getInstance().getEndMiniGamepopupInterface().endMiniGame(context, requestCode, resultCode, data);
        else {
            MainActivityInterfaceAdapter.getInstance().getEndMiniGamepopupInterface().facebookManager(context, requestCode, resultCode, data);
        }
        if (requestCode == 1002) {
            SponsorPayOfferWallHandler.onActivityResult(data);
        }

        // For request code 3, data must be non-null and carry a "miniGame" extra, because both are
        // dereferenced.
        if (requestCode == 3) {
            String machineName = data.getStringExtra("miniGame");
            // The extras are read as ints and widened to long where needed. A missing extra reads
            // as 0.
            long netWorth = data.getIntExtra("winnings", 0);
            int scoreWonOrLost = data.getIntExtra("chipsWonOrLost", 0);
            long coinsWonOrLost = data.getIntExtra("coinsWonOrLost", 0);

            // For example, 1000 coins plus coinsWonOrLost of 50 stores 1050 and shows "50 Coins
            // Added". When the change is 0, no toast is shown.
            UserProfile.setCoins(UserProfile.getCoins() + coinsWonOrLost);
            if (coinsWonOrLost != 0) {
                Toast.makeText(context, coinsWonOrLost + " Coins Added", Toast.LENGTH_SHORT).show();
            }
            // Chips won or lost in the mini game are applied through ConfigSingleton's score and
            // net-worth update.
            ConfigSingleton.getInstance().updateScoresAndNetworth(scoreWonOrLost);

            // The Christmas super spinner sets placement index 27 as the next interstitial
            // trigger, and every other mini game sets index 10.
            if (machineName.equals("christmasSuperSpinner")) {
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[27];
            } else {
                SlotConstants.interstitialTriggerId = SlotConstants.PlacementID[10];
            }
        }
    }

    @Override
    public Dialog getFiveHundredSpinRewardDialog(Context context, long fiveHundredSpinsReward) {
        String message = context.getString(R.string.five_hundred_spins_win_text);
        // The amount comes from ConfigSingleton's five-hundred-spin reward with " chips" appended.
        // For example, 5000 formats as "5000 chips" in the string's placeholder.
        message = String.format(message, ConfigSingleton.getInstance().getFivehundredSpinsReward() + " chips");
        // The okay-button callback is empty, so closing the dialog has no effect beyond what
        // DialogManager does.
        Dialog dialogToShow = DialogManager.getInstance().getAwardDialog(context, message,
                false, new AwardDialog.onOkayButtonClicked() {
                    @Override
                    public void onOkayButtonClicked() {
                    }
                });
        return dialogToShow;
    }

    /*This function sets up the banner ad in the Slots, or removes the ad layout when ads are unlocked*/
    @Override
    public void setUpAd(Activity activity, RelativeLayout relativeLayout) {

        // While ads are locked, the layout is cleared first so repeated calls do not stack
        // banners. A null layout is skipped. Once ads are unlocked, the engine is told to remove
        // the ad layout.
        if (!UserProfile.isAdsUnlocked()) {
            if (relativeLayout != null) {
                relativeLayout.removeAllViews();
                // Build type 2 passes false as the banner's second argument, and every other build
                // type passes true.
                if (BuildConstants.buildType == 2) {
                    relativeLayout.addView(AdLibrary.getInstance().getBannerAds(activity, false, false));
                } else {
                    relativeLayout.addView(AdLibrary.getInstance().getBannerAds(activity, true, false));
                }
            }
        } else {
            triggerAction(Action.REMOVE_AD_LAYOUT);
        }

    }

    /**
     * This method return whether build is paid or free
     */
    @Override
    public boolean getIsPro(Activity activity) {
        // Delegates to Utils; the activity is not consulted.
        return Utils.getisPro();
    }

    /**
     * This method returns the total bet placed on the slots
     */
    @Override
    public long getSlotsBetValue(ListOfSlots listOfSlots) {
        // Bets and line counts are stored per project slot, so the engine enum is converted before
        // each read or write. The setters below follow the same path.
        SlotsInfoDataManagerSingleton.ListOfSlots slotName = slotMachineUserProfile.getSlotsNameCompatibleWithProject(listOfSlots);
        return MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsBetValue(slotName);
    }

    /**
     * This method sets the total bet placed on the slots
     */
    @Override
    public void setSlotsBetValue(ListOfSlots listOfSlots, long slotsValue) {
        SlotsInfoDataManagerSingleton.ListOfSlots slotName = slotMachineUserProfile.getSlotsNameCompatibleWithProject(listOfSlots);
        MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsBetValue(slotName, slotsValue);
    }

    /**
     * This method returns the number of lines involved in the slot for the particular slot
     */
    @Override
    public int getSlotsNumberOfLines(ListOfSlots listOfSlots) {
        SlotsInfoDataManagerSingleton.ListOfSlots slotName = slotMachineUserProfile.getSlotsNameCompatibleWithProject(listOfSlots);
        return MachineBetValueAndNumberOfLinesDataManager.getInstance().getSlotsNumberOfLines(slotName);
    }

    /**
     * This method sets the number of lines involved in the slot for the particular slot
     */
    @Override
    public void setSlotsNumberOfLines(ListOfSlots listOfSlots, int slotsNumberOfLines) {
        SlotsInfoDataManagerSingleton.ListOfSlots slotName = slotMachineUserProfile.getSlotsNameCompatibleWithProject(listOfSlots);
        MachineBetValueAndNumberOfLinesDataManager.getInstance().setSlotsNumberOfLines(slotName, slotsNumberOfLines);
    }

    //This function will be called when a particular task is completed by the user.
    @Override
    public void onTaskComplete(ListOfSlots listOfSlots, Tasks task) {
        // A task is broadcast only when the current task set expects it. Sets 18, 19 and 20 also
        // require the Halloween slot. For example, HIT_A_SUPERSPINNER under set19 on another slot
        // broadcasts nothing, while under set4 or set11 it broadcasts on any slot.
        SlotsInfoDataManagerSingleton.ListOfSlots slotName = slotMachineUserProfile.getSlotsNameCompatibleWithProject(listOfSlots);
        if (task == Tasks.HIT_A_SUPERJACKPOT) {
            // The Halloween checks call equals on the converted slot, so that conversion must not
            // return null when one of these sets is active.
            if (TaskManager.getInstance().getCurrentTaskSet().equals("set18")) {
                if (slotName.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    TaskManager.getInstance().sendBroadcast("HIT_SUPER_JACKPOT_ON_REELS_HALLOWEEN"); // task set 18
                }
            } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set2")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_SUPERJACKPOT"); //task set 2
            }
        } else if (task == Tasks.HIT_A_FREESPINS) {
            if (TaskManager.getInstance().getCurrentTaskSet().equals("set3")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_FREESPINS"); // task set 3
            }
        } else if (task == Tasks.HIT_A_JACKPOT) {
            if (TaskManager.getInstance().getCurrentTaskSet().equals("set1")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_JACKPOT"); //task set 1
            }
        } else if (task == Tasks.HIT_A_MINIGAME) {
            if (TaskManager.getInstance().getCurrentTaskSet().equals("set20")) {
                if (slotName.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    TaskManager.getInstance().sendBroadcast("HIT_MINIGAME_ON_REELS_HALLOWEEN"); // task set 20
                }
            } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set5")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_MINIGAME"); // task set 5
            }
        } else if (task == Tasks.HIT_A_SUPERSPINNER) {
            if (TaskManager.getInstance().getCurrentTaskSet().equals("set19")) {
                if (slotName.equals(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN)) {
                    TaskManager.getInstance().sendBroadcast("HIT_SUPER_SPINNER_ON_REELS_HALLOWEEN"); // task set 19
                }
            } else if (TaskManager.getInstance().getCurrentTaskSet().equals("set4") || TaskManager.getInstance().getCurrentTaskSet().equals("set11")) {
                TaskManager.getInstance().sendBroadcast("HIT_A_SUPERSPINNER"); // task set 4 and set 11
            }
        }
    }

    /*
     *This function will be called whenever any analytics event is to be sent
     */
    @Override
    public void sendUserEvent(Action action) {

        // Spin events are named with the machine prefix plus the current slot name, with the spin
        // type as the value. Reel hold and nudge also run the one-time achievement check. The
        // 500-spin action only runs that check, and actions not listed do nothing.
        if (action == Action.POWER_SPIN) {
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + slotMachineUserProfile.getCurrentSlots().getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kPowerSpin);
        } else if (action == Action.REEL_HELD) {
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + slotMachineUserProfile.getCurrentSlots().getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kReelHold);
            AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
        } else if (action == Action.AUTO_SPIN) {
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + slotMachineUserProfile.getCurrentSlots().getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kAutoSpin);
        } else if (action == Action.FREE_SPIN) {
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + slotMachineUserProfile.getCurrentSlots().getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kFreeSpin);
        } else if (action == Action.MAX_BUTTON_CLICKED) {
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + slotMachineUserProfile.getCurrentSlots().getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kMaxBet);
        } else if (action == Action.NORMAL_SPIN) {
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + slotMachineUserProfile.getCurrentSlots().getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kSpin);
        } else if (action == Action.NUDGE) {
            AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameMachinePrefix + slotMachineUserProfile.getCurrentSlots().getName(), AnalyticsManager.kMachineSpinType, AnalyticsManager.kNudge);
            AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
        } else if (action == Action.FIVE_HUNDREAD_SPIN) {
            AchievementManager.getInstance().checkAndUnlockOneTimeAchievements();
        }
    }

    /*
     *This function will return whether Menu Badge is to be shown or not
     */
    @Override
    public boolean isMenuBadgeToBeShown() {
        // Reads the same "badge" preference that badgeItemClicked sets to false. It stays true
        // until a badge click stores false.
        SharedPreferences mPrefs = NetworkRequestSingleton.getmInstance().getSharedPreferences("badge", Context.MODE_PRIVATE);
        boolean showBadge = mPrefs.getBoolean("isBadgeToBeShown", true);
        return showBadge;
    }

    @Override
    public void setSlotMachineActivity(Activity activity) {
        // Calls the engine's setter first, then registers the activity as the network singleton's
        // current activity so requests and dialogs have an activity to use.
        super.setSlotMachineActivity(activity);
        NetworkRequestSingleton.getmInstance().setmCurrentActivity(activity);
    }

    @Override
    public void saveProfileInRoomOnOnDestroy() {
        // Copies the in-memory user profile into Room using the constructor context, not an
        // activity context.
        UserProfileManager.saveFromUserProfileToRoom(context);
    }
}
