/*
 * Builds the game's dialogs and keeps one shared count of how many are open. Each get method
 * stores the passed Context in mContext and usually raises the count through
 * setmNumberOfDialogsOpened. It then hands the build to a per-feature UI class and attaches the
 * shared onDismissListener, so that dismissing the dialog lowers the count again. The setter
 * clamps the count at zero and, based on the exact class of mContext, tells the slots or lobby
 * interface from MainActivityInterfaceAdapter when the count lands on 0 or 1. Get methods must
 * therefore be called with the Activity that shows the dialog.
 */
package com.zenrarel.SlotMachine.dialogmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zenrarel.SlotMachine.BuildConstants;
import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.R;
import com.zenrarel.SlotMachine.achievements.AchievementsUIInterface;
import com.zenrarel.SlotMachine.dialogmanager.SpecialEventUpdate.SpecialEventUpdateDialog;
import com.zenrarel.SlotMachine.dialogmanager.awardDialog.AwardDialog;
import com.zenrarel.SlotMachine.dialogmanager.christmasSpecial.ChristmasDaysLeftDialog;
import com.zenrarel.SlotMachine.dialogmanager.christmasSpecial.ChristmasIntroDialog;
import com.zenrarel.SlotMachine.dialogmanager.christmasSpecial.ChristmasStatusDialog;
import com.zenrarel.SlotMachine.dialogmanager.christmasSpecial.ChristmasWinningsDialog;
import com.zenrarel.SlotMachine.dialogmanager.classicslotsselectbetandlines.ClassicSlotsSelectBetAndLinesUI;
import com.zenrarel.SlotMachine.dialogmanager.classicslotsselectbetandlines.SlotsTotalBetSelectedInterface;
import com.zenrarel.SlotMachine.dialogmanager.coinstore.CoinStoreManager;
import com.zenrarel.SlotMachine.dialogmanager.customAlertDialog.CustomAlertDialog;
import com.zenrarel.SlotMachine.dialogmanager.dailyBonus.DailyBonusDialogManager;
import com.zenrarel.SlotMachine.dialogmanager.emporium.ChipsToGemsUI;
import com.zenrarel.SlotMachine.dialogmanager.emporium.EmporiumBuyOrGoToBank;
import com.zenrarel.SlotMachine.dialogmanager.emporium.EmporiumUI;
import com.zenrarel.SlotMachine.dialogmanager.emporium.GemsToChipsUI;
import com.zenrarel.SlotMachine.dialogmanager.emporium.GoToBankInterface;
import com.zenrarel.SlotMachine.dialogmanager.emporium.UpdateEmporiumListViewInterface;
import com.zenrarel.SlotMachine.dialogmanager.freecoins.FreeCoinsUI;
import com.zenrarel.SlotMachine.dialogmanager.getextras.GetExtrasUI;
import com.zenrarel.SlotMachine.dialogmanager.getonline.GetOnlineUI;
import com.zenrarel.SlotMachine.dialogmanager.help.HelpDialogManager;
import com.zenrarel.SlotMachine.dialogmanager.infoscreen.InfoScreenManager;
import com.zenrarel.SlotMachine.dialogmanager.ingamemessaging.GetInGameMessagingDialogUI;
import com.zenrarel.SlotMachine.dialogmanager.ingamemessaging.InGameMessageItemClickedInterface;
import com.zenrarel.SlotMachine.dialogmanager.insufficientchips.InsufficientChipsUI;
import com.zenrarel.SlotMachine.dialogmanager.insufficientchips.LowerBetInterface;
import com.zenrarel.SlotMachine.dialogmanager.julyFourSpecial.JulyFourPopupUI;
import com.zenrarel.SlotMachine.dialogmanager.leaderboard.LeaderboardSelectionView;
import com.zenrarel.SlotMachine.dialogmanager.levelProgression.LevelProgressionDialogManager;
import com.zenrarel.SlotMachine.dialogmanager.levelinfo.LevelInfoDialogManager;
import com.zenrarel.SlotMachine.dialogmanager.machinepaytable.ClassicSlotsPayTableUI;
import com.zenrarel.SlotMachine.dialogmanager.menu.MenuUi;
import com.zenrarel.SlotMachine.dialogmanager.minigame.QuitMiniGameDialogUI;
import com.zenrarel.SlotMachine.dialogmanager.minigamewononreels.MiniGameWonOnReelsUI;
import com.zenrarel.SlotMachine.dialogmanager.multiplayer.MultiplayerChooseDuration;
import com.zenrarel.SlotMachine.dialogmanager.newYearSpecial.NewYearSpecialDialog;
import com.zenrarel.SlotMachine.dialogmanager.newmachine.NewMachinePopoup;
import com.zenrarel.SlotMachine.dialogmanager.outofchips.OutOfChipsDialog;
import com.zenrarel.SlotMachine.dialogmanager.outofcoins.OutOfCoinsDialog;
import com.zenrarel.SlotMachine.dialogmanager.powerups.PowerupsManager;
import com.zenrarel.SlotMachine.dialogmanager.pretioOfferWallDialog.PretioOfferWallDialogUI;
import com.zenrarel.SlotMachine.dialogmanager.seasonalIntroDialog.SeasonalIntroDialog;
import com.zenrarel.SlotMachine.dialogmanager.seasonalLeaderboard.SeasonalLBView;
import com.zenrarel.SlotMachine.dialogmanager.splashscreen.SplashScreenUI;
import com.zenrarel.SlotMachine.dialogmanager.stats.StatsUI;
import com.zenrarel.SlotMachine.dialogmanager.superjackpotUpgradePopup.SuperJackpotUpgradePopupManager;
import com.zenrarel.SlotMachine.dialogmanager.superjakpottrialoverdialog.SuperJackpotTrialOverDialogUI;
import com.zenrarel.SlotMachine.dialogmanager.themes.ThemesUI;
import com.zenrarel.SlotMachine.dialogmanager.tutorials.TutorialsUI;
import com.zenrarel.SlotMachine.dialogmanager.username.UsernameDialogManager;
import com.zenrarel.SlotMachine.dialogmanager.valentinespecial.ValentineIntroDialog;
import com.zenrarel.SlotMachine.dialogmanager.webViewDialog.WebViewDialog;
import com.zenrarel.SlotMachine.dialogmanager.whatsnew.WhatsNewDialogUI;
import com.zenrarel.SlotMachine.lobby.mainlobby.BadgeCoordinatorInterface;
import com.zenrarel.SlotMachine.lobby.mainlobby.GetMiniGameInfoHashMapInterface;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainLobbyActivity;
import com.zenrarel.SlotMachine.lobby.sublobby.GetMiniGameAndVideoPokerDataInterface;
import com.zenrarel.SlotMachine.lobby.sublobby.MiniGameAndVideoPokerInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.machine.MultiplayerFinalResultDialog;
import com.zenrarel.SlotMachine.machine.MultiplayerShowInvitationDialog;
import com.zenrarel.SlotMachine.machine.SlotMultiPlayer;
import com.zenrarel.SlotMachine.machine.SlotsActivity;
import com.zenrarel.SlotMachine.minigames.minigamemanager.EndMinigamePopUpUi;
import com.zenrarel.SlotMachine.minigames.minigamemanager.StartMiniGameDialogUi;
import com.zenrarel.SlotMachine.room.LevelInfo;
import com.zenrarel.SlotMachine.settings.SettingsAndMenuSoundInterface;
import com.zenrarel.SlotMachine.settings.SettingsManager;
import com.zenrarel.SlotMachine.tasks.UI.TasksReward;
import com.zenrarel.SlotMachine.tasks.UI.TasksStatus;
import com.zenrarel.SlotMachine.util.Utils;
import com.google.android.gms.games.multiplayer.Invitation;

import java.util.ArrayList;
import java.util.HashMap;

//Dialog Manager is a singleton class which manages all the dialogs that are rendered on the game.
public class DialogManager {

    /**
     * Created eagerly when the class loads. Because the constructor is private, this is the only
     * instance getInstance hands out, and every caller shares its count and mContext.
     */
    private static DialogManager instance = new DialogManager();
    /**
     * Holds the Context from the most recent get call and is overwritten on every call.
     * setmNumberOfDialogsOpened reads its runtime class to pick which interface to notify, so it
     * has to be the Activity itself; an application context would match none of the checks.
     */
    private Context mContext;
    /**
     * Number of dialogs counted as open. It is public and static, so writing it directly skips the
     * clamp at zero and the opened and dismissed notifications that setmNumberOfDialogsOpened
     * performs.
     */
    public static int mNumberOfDialogsOpened = 0;
    /**
     * Separate count of start-minigame dialogs. It is raised in getStartMiniGameDialog and lowered
     * only by that dialog's own dismiss listener.
     */
    private static int mNumberOfStartMinigameDialogOpened = 0;

    public static int getmNumberOfStartMinigameDialogOpened() {
        return mNumberOfStartMinigameDialogOpened;
    }

    /**
     * Stores the value exactly as given, negatives included, and sends no notification, unlike the
     * setter for the main count.
     */
    public static void setmNumberOfStartMinigameDialogOpened(int mNumberOfStartMinigameDialogOpened) {
        DialogManager.mNumberOfStartMinigameDialogOpened = mNumberOfStartMinigameDialogOpened;
    }

    public enum DialogRequired {
        SUPER_SUNDAY_BONUS,
        THREE_DAYS_IN_A_ROW_BONUS,
        AWARD_DIALOG,
        DAILY_BONUS
    }


    private DialogManager(){}

    /**
     * Returns the instance built at class load, so no locking is needed to obtain it.
     */
    public static DialogManager getInstance() {
        return instance;
    }

    /**
     * Raises the count before delegating. The shared listener lowers it when the returned dialog
     * is dismissed, so the pair stays balanced only if the dialog is eventually dismissed.
     */
    public Dialog getUserNameDialog(Context context){
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        UsernameDialogManager usernameDialogManager=new UsernameDialogManager();
        Dialog userdialog=  usernameDialogManager.displayUsernameDialog(mContext);
        userdialog.setOnDismissListener(onDismissListener);
        return userdialog;
    }

    /**
     * Both interfaces pass unchanged to MenuUi. This method adds only the counting and the shared
     * listener around the build.
     */
    public Dialog getMenuDialog(Context context, AchievementsUIInterface achievementsUIInterface, BadgeCoordinatorInterface badgeCoordinatorInterface) {
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        MenuUi menuUi = new MenuUi();
        Dialog menuDialog = menuUi.getMenuDialog(mContext, achievementsUIInterface, badgeCoordinatorInterface);
        menuDialog.setOnDismissListener(onDismissListener);
        return menuDialog;
    }

    /**
     * Builds the quit prompt without raising the count or attaching the listener, so showing it
     * sends no dialogsOpened notification and dismissing it changes nothing here.
     */
    public Dialog getQuitMiniGameDialog(Context context, String minigameName){
        mContext= context;
        QuitMiniGameDialogUI quitMiniGameDialogUI= new QuitMiniGameDialogUI();
        Dialog quitDialog=quitMiniGameDialogUI.getQuitMiniGameDialog(mContext, minigameName);
        return quitDialog;
    }

    /**
     * Any exception from FreeCoinsUI propagates to the caller, after the count has already been
     * raised by one.
     */
    public Dialog getFreeCoinsPopUp(Context context) throws Exception{
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        FreeCoinsUI freeCoinsUI = new FreeCoinsUI();
        Dialog freeCoinsDialog=freeCoinsUI.getFreeCoinsPopUp(mContext);
        freeCoinsDialog.setOnDismissListener(onDismissListener);
        return freeCoinsDialog;
    }

    /**
     * Uses the passed context rather than mContext for the build; both hold the same object at
     * this point.
     */
    public Dialog getGetExtrasPopUp(Context context){
    	mContext = context;
    	setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
    	GetExtrasUI getExtrasUI = new GetExtrasUI();
    	Dialog getExtrasDialog = getExtrasUI.getGetExtrasPopUp(context);
    	getExtrasDialog.setOnDismissListener(onDismissListener);
    	return getExtrasDialog;
    }

    /**
     * Wraps a caller-supplied view in a fullscreen, translucent dialog with no title bar. The
     * sign-in and OTP builders below follow the same steps, so the caller owns the layout and its
     * controls.
     */
    public Dialog getSignUpDialog(Context context, View contentView) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        Dialog mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mDialog.setContentView(contentView);
        mDialog.setOnDismissListener(onDismissListener);
        return mDialog;
    }

    public Dialog getSignInDialog(Context context, View contentView) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        Dialog mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mDialog.setContentView(contentView);
        mDialog.setOnDismissListener(onDismissListener);
        return mDialog;
    }

    /**
     * Same construction as the sign-up and sign-in dialogs, counted and lowered through the shared
     * listener.
     */
    public Dialog getOtpDialog(Context context, View contentView) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        Dialog mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        mDialog.setContentView(contentView);
        mDialog.setOnDismissListener(onDismissListener);
        return mDialog;
    }

    /**
     * Uses the translucent theme without the fullscreen flag. setCancelable(false) stops back
     * presses and outside touches from closing it, so it closes only through the view's own
     * controls or a dismiss call.
     */
    public Dialog getLogOutInfoDialog(Context context, View contentView) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        Dialog mDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        mDialog.setContentView(contentView);
        mDialog.setCancelable(false);
        return mDialog;
    }

    /**
     * Assembles a three-button prompt through CustomAlertDialog. The yes, no and rate-it labels
     * come from string resources, while the title, text, icon and all three click listeners come
     * from the caller.
     */
    public AlertDialog getQuitGameDialog(Context context, String title, String messageText, Drawable icon,
                                    View.OnClickListener yesOnClickListener, View.OnClickListener
                                    noOnClickListener, View.OnClickListener neutralOnClickListener) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        CustomAlertDialog alertDialog = new CustomAlertDialog(mContext);
        alertDialog.setTitle(title);
        alertDialog.setMessageText(messageText);
        alertDialog.setIcon(icon);
        alertDialog.setPositiveButton(mContext.getResources().getString(R.string.common_quit_game_dialog_yes_button), yesOnClickListener);
        alertDialog.setNegativeButton(mContext.getResources().getString(R.string.common_quit_game_dialog_no_button), noOnClickListener);
        alertDialog.setNeutralButton(mContext.getResources().getString(R.string.common_quit_game_dialog_rate_it_button), neutralOnClickListener);
        // The listener is set on the AlertDialog that createAlertDialog returns, because that is
        // the object the caller shows and dismisses.
        AlertDialog dialog = alertDialog.createAlertDialog();
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }

    /**
     * Returns null in two cases: no network, where a short failure toast is shown, or
     * initLeaderBoard itself returning null. The count is raised only when a dialog exists, so
     * neither null path changes it and callers must check for null before showing.
     */
    public Dialog getLeaderboardDialog(Context context, String leaderBoardId, String lbtType, String localPlayerRank) {
        mContext = context;
        Dialog leaderboard = null;
        LeaderboardSelectionView leaderboardSelectionView = new LeaderboardSelectionView();
        if(Utils.isNetworkAvailable(this.mContext)){
            leaderboard = leaderboardSelectionView.initLeaderBoard(mContext,leaderBoardId, lbtType, localPlayerRank);
            if(leaderboard!=null) {
                setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
                leaderboard.setOnDismissListener(onDismissListener);
            }
        }else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.common_internet_connection_failure_message), Toast.LENGTH_SHORT).show();
        }
        return leaderboard;
    }

    /**
     * Follows the same flow as getLeaderboardDialog but builds with SeasonalLBView, passing
     * isCurrentSeasonLeaderboard through unchanged.
     */
    public Dialog getSeasonalLeaderBoardDialog(Context context, boolean isCurrentSeasonLeaderboard) {
        mContext = context;
        Dialog leaderboard = null;
        SeasonalLBView leaderboardSelectionView = new SeasonalLBView();
        if (Utils.isNetworkAvailable(this.mContext)) {
            leaderboard = leaderboardSelectionView.initLeaderboard(mContext, isCurrentSeasonLeaderboard);
            if (leaderboard != null) {
                setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
                leaderboard.setOnDismissListener(onDismissListener);
            }
        } else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.common_internet_connection_failure_message), Toast.LENGTH_SHORT).show();
        }
        return leaderboard;
    }

    public Dialog getStatsDialog(Context context) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        StatsUI statsUI = new StatsUI();
        Dialog statsDialog = statsUI.getStatsDialog(context);
        statsDialog.setOnDismissListener(onDismissListener);
        return statsDialog;
    }
    /**
     * Checks the network before building anything. Offline, it shows the failure toast and returns
     * null without raising the count, so callers must handle null.
     */
    public Dialog getCoinStoreDialog(Context context){
        mContext = context;
        if(Utils.isNetworkAvailable(mContext)) {
            setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
            CoinStoreManager mCoinStoreManager = new CoinStoreManager();
            Dialog coinStoreDialog = mCoinStoreManager.displayCoinStore(mContext);
            coinStoreDialog.setOnDismissListener(onDismissListener);
            return coinStoreDialog;
        }else {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.common_internet_connection_failure_message), Toast.LENGTH_SHORT).show();
            return null;
        }
    }
    /**
     * Splash screens are neither counted nor given the dismiss listener, so they never trigger
     * dialogsOpened or dialogsDismissed on the hosting activity.
     */
    public Dialog getSplashScreenUI(Context context, int imageDrawable, SplashScreenUI.typeOfSplashScreen typeOfSplashScreen){
        mContext = context;
        SplashScreenUI splashScreenUI= new SplashScreenUI();
        Dialog splashScreen= splashScreenUI.getSplashScreen(mContext, imageDrawable, typeOfSplashScreen);
        return splashScreen;
    }

    /**
     * machineBeingPlayed passes straight through to PowerupsManager. The dialog is counted and
     * lowered like the others.
     */
    public Dialog getPowerupsDialog(Context context, String machineBeingPlayed) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        PowerupsManager mPowerupsManager = new PowerupsManager();
        Dialog powerupDialog = mPowerupsManager.displayPowerUpsDialog(mContext, machineBeingPlayed);
        powerupDialog.setOnDismissListener(onDismissListener);
        return powerupDialog;
    }

    /**
     * The sound interface is handed to SettingsManager unchanged. This method adds only the
     * counting and the shared listener.
     */
    public Dialog getSettingsDialog(Context context, final SettingsAndMenuSoundInterface settingsAndMenuSoundInterface) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        SettingsManager settingsManager = new SettingsManager();
        Dialog settingsDialog = settingsManager.displaySettingsDialog(mContext, settingsAndMenuSoundInterface);
        settingsDialog.setOnDismissListener(onDismissListener);
        return settingsDialog;
    }

    public Dialog getInfoScreenDialog(Context context) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        InfoScreenManager infoScreenManager = new InfoScreenManager();
        Dialog dialog = infoScreenManager.displayInfoScreen(mContext);
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }
    /**
     * Opens a store listing chosen by BuildConstants.BUILT_FOR_MARKET through an ACTION_VIEW
     * intent. No dialog is involved, so the count is untouched apart from mContext being replaced.
     */
    public void openMoreGames(Context context)   {
        mContext = context;
        Intent intent = null;
        try{
            if(BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.PLAYSTORE){
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
            } else if(BuildConstants.BUILT_FOR_MARKET == BuildConstants.MARKET.AMAZON){
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=com.zenrarel.SlotMachine&showAll=1"));
            }

            // Any exception here, such as ActivityNotFoundException when no installed app can
            // handle the view intent, is caught below, logged, and reported with a long toast.
            mContext.startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext,"Android Market Not Found",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * shouldEmporiumListViewScroll passes straight through to EmporiumUI.
     */
    public Dialog getEmporiumDialog(Context context, boolean shouldEmporiumListViewScroll){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        EmporiumUI emporiumUI = new EmporiumUI();
        Dialog emporiumDialog=emporiumUI.getEmporiumDialog(mContext, shouldEmporiumListViewScroll);
        emporiumDialog.setOnDismissListener(onDismissListener);
        return emporiumDialog;
    }
    /**
     * Exceptions from ChipsToGemsUI propagate after the count has been raised. The next method,
     * built with GemsToChipsUI, follows the same order.
     */
    public Dialog getChipsToCashDialog(Context context) throws Exception{
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        ChipsToGemsUI chipsToGemsUI = new ChipsToGemsUI();
        Dialog chipsToGems=chipsToGemsUI.getChipsToCashDialog(mContext);
        chipsToGems.setOnDismissListener(onDismissListener);
        return chipsToGems;
    }
    public Dialog getCashToChipsDialog(Context context) throws Exception{
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        GemsToChipsUI gemsToChipsUI = new GemsToChipsUI();
        Dialog gemsToChips=gemsToChipsUI.getCashToChipsDialog(mContext);
        gemsToChips.setOnDismissListener(onDismissListener);
        return gemsToChips;
    }
    /**
     * All twelve purchase arguments, including both callbacks, go unchanged and in the same order
     * to EmporiumBuyOrGoToBank. This method adds only the counting around the build.
     */
    public Dialog getEmporiumBuyOrGoToBankDialog(Context context, String imageURL, String itemCost, int itemPrice, int currentCash, int itemPosition,
                                                 String confirmationString, GoToBankInterface goToBankInterfaceCallback, int purchaseQuantity, UpdateEmporiumListViewInterface updateEmporiumListViewInterface,
                                                 String itemPriceCurrency, String itemId){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened()+1);
        EmporiumBuyOrGoToBank emporiumBuyOrGoToBank=new EmporiumBuyOrGoToBank();
        Dialog emporiumDialog=emporiumBuyOrGoToBank.getEmporiumBuyOrGoToBankDialog(mContext, imageURL, itemCost, itemPrice,
                currentCash, itemPosition, confirmationString, goToBankInterfaceCallback, purchaseQuantity, updateEmporiumListViewInterface,
                itemPriceCurrency, itemId);
        emporiumDialog.setOnDismissListener(onDismissListener);
        return emporiumDialog;
    }

    /**
     * Passes the item-click interface through to GetInGameMessagingDialogUI and returns its
     * dialog.
     */
    public Dialog getInGameMessagingDialog(Context context, InGameMessageItemClickedInterface inGameMessageItemClickedInterface){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened()+1);
        GetInGameMessagingDialogUI inGameMessagingDialogUI = new GetInGameMessagingDialogUI();
        Dialog inGameMessageDialog=inGameMessagingDialogUI.getInGameMessagingDialog(mContext, inGameMessageItemClickedInterface);
        return inGameMessageDialog;
    }

    /**
     * Both strings are handed to GetOnlineUI unchanged, together with the context.
     */
    public Dialog getGetOnlineDialog(Context context,
                                    String startGameOnlineText, String messageText){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        GetOnlineUI getOnlineUI = new GetOnlineUI();
        Dialog onlineDialog= getOnlineUI.getGetOnlineDialog(mContext, startGameOnlineText, messageText);
        onlineDialog.setOnDismissListener(onDismissListener);
        return onlineDialog;
    }
    public Dialog getLevelInfoDialog(Context context) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        LevelInfoDialogManager levelInfoDialogManager = new LevelInfoDialogManager();
        Dialog levelInfoDialog = levelInfoDialogManager.displayLevelInfoPopup(context);
        levelInfoDialog.setOnDismissListener(onDismissListener);
        return levelInfoDialog;
    }

    /**
     * curbBetValue, a long, and curNumberOfLines, an int, seed the selector built by
     * ClassicSlotsSelectBetAndLinesUI. The selection interface is passed through unchanged.
     */
    public Dialog getClassicSlotsSelectBetAndNumberOflinesDialog(Context context,
                                                                 SlotsTotalBetSelectedInterface slotsTotalBetSelectedInterface,
                                                                 long curbBetValue, int curNumberOfLines){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened()+1);
        ClassicSlotsSelectBetAndLinesUI classicSlotsSelectBetAndLinesUI =
                new ClassicSlotsSelectBetAndLinesUI();
        Dialog slotsBet = classicSlotsSelectBetAndLinesUI.getClassicSlotsSelectBetAndLinesUI(mContext
                , slotsTotalBetSelectedInterface, curbBetValue, curNumberOfLines);
        slotsBet.setOnDismissListener(onDismissListener);
        return slotsBet;
    }

    /**
     * Builds the pay table for the slot given by the ListOfSlots value.
     */
    public Dialog getClassicSlotsPayTable(Context context, SlotsInfoDataManagerSingleton.ListOfSlots curListOfSlot){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened()+1);
        ClassicSlotsPayTableUI classicSlotsPayTableUI= new ClassicSlotsPayTableUI();
        Dialog payTableDialog=classicSlotsPayTableUI.getClassicSlotsPayTableDialog(mContext,curListOfSlot);
        payTableDialog.setOnDismissListener(onDismissListener);
        return payTableDialog;
    }

    /**
     * Delegates to SuperJackpotUpgradePopupManager and counts the result like the other popups.
     */
    public Dialog getSuperJackpotUpgradePopup(Context context) {
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        SuperJackpotUpgradePopupManager superJackpotUpgradePopupManager =
                new SuperJackpotUpgradePopupManager();
        Dialog superJackpotPopupDialog =
                superJackpotUpgradePopupManager.displayUpgradePopup(context);
        superJackpotPopupDialog.setOnDismissListener(onDismissListener);
        return superJackpotPopupDialog;
    }

    public Dialog getSuperJackpotTrialOverDialog(Context context){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened()+1);
        SuperJackpotTrialOverDialogUI superJackpotTrialOverDialogUI = new SuperJackpotTrialOverDialogUI();
        Dialog superJackpotTrialOverDialog=superJackpotTrialOverDialogUI.getSuperJackpotTrialOverDialogDialog(mContext);
        superJackpotTrialOverDialog.setOnDismissListener(onDismissListener);
        return superJackpotTrialOverDialog;
    }
    /**
     * Counted and lowered through the shared listener like the other feature dialogs.
     */
    public Dialog getThemesPopUp(Context context){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened()+1);
        ThemesUI themesUI = new ThemesUI();
        Dialog themesDialog=themesUI.getThemesDialog(mContext);
        themesDialog.setOnDismissListener(onDismissListener);
        return themesDialog;
    }
    public Dialog getHelpDialog(Context context) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        HelpDialogManager helpDialogManager = new HelpDialogManager();
        Dialog helpDialog = helpDialogManager.displayHelpDialog(context);
        helpDialog.setOnDismissListener(onDismissListener);
        return helpDialog;
    }

    public Dialog getWebViewDialog(Context context) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        WebViewDialog webDialog = new WebViewDialog();
        Dialog webViewDialog = webDialog.displayWebViewDialog(context);
        webViewDialog.setOnDismissListener(onDismissListener);
        return webViewDialog;
    }

    /**
     * lowerBetInterface is handed to InsufficientChipsUI unchanged. Counting follows the shared
     * pattern.
     */
    public Dialog getInsufficentChipsDialog(Context context, LowerBetInterface lowerBetInterface){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened()+1);
        InsufficientChipsUI insufficientChipsUI= new InsufficientChipsUI();
        Dialog insufficientChipsDialog=insufficientChipsUI.getInsufficientChipsDialog(mContext, lowerBetInterface);
        insufficientChipsDialog.setOnDismissListener(onDismissListener);
        return insufficientChipsDialog;
    }

    /**
     * The local named outOfChipsDialog is the builder object; outOfChipsDialog2 is the Dialog that
     * is counted and returned.
     */
    public Dialog getOutOfChipsDialog(Context context){
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        OutOfChipsDialog outOfChipsDialog = new OutOfChipsDialog();
        Dialog outOfChipsDialog2 = outOfChipsDialog.getOutOfChipsDialog(context);
        outOfChipsDialog2.setOnDismissListener(onDismissListener);
        return outOfChipsDialog2;

    }

    public Dialog getOutOfCoinsDialog(Context context){
        mContext =context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        OutOfCoinsDialog outOfCoinsDialog = new OutOfCoinsDialog();
        Dialog outOfCoinsDialog2 = outOfCoinsDialog.getOutOfCoinsDialog(context);
        outOfCoinsDialog2.setOnDismissListener(onDismissListener);
        return outOfCoinsDialog2;
    }
    /**
     * Counted and lowered through the shared listener.
     */
    public Dialog getTutorialsDialog(Context context){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened()+1);
        TutorialsUI tutorialsUI= new TutorialsUI();
        Dialog tutorialDialog=tutorialsUI.getTutorialDialog(mContext);
        tutorialDialog.setOnDismissListener(onDismissListener);
        return tutorialDialog;
    }

    public Dialog getMiniGameWonOnReelsDialog(Context context){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened()+1);
        MiniGameWonOnReelsUI miniGameWonOnReelsUI= new MiniGameWonOnReelsUI();
        Dialog miniGameWonOnReelsDialog=miniGameWonOnReelsUI.getMiniGameWonOnReelsDialog(mContext);
        miniGameWonOnReelsDialog.setOnDismissListener(onDismissListener);
        return miniGameWonOnReelsDialog;
    }

    /**
     * Nine arguments pass unchanged, in the same order, to EndMinigamePopUpUi.endMiniGamePopUp.
     * This method adds only the count and the shared listener.
     */
    public Dialog getEndMiniGameDialog(Context context, MiniGameAndVideoPokerInfoDataManagerSingleton.ListOfMiniGamesAndVideoPoker curMiniGame,
                                       int curCoinBets,
                                       GetMiniGameAndVideoPokerDataInterface
                                               miniGameAndVideoPokerDataInterface,
                                       GetMiniGameInfoHashMapInterface miniGameInfoHashMapInterface,
                                       HashMap<String, String> machineData,
                                       ConfigSingleton.EventsForXP eventsForXP,
                                       LevelProgressionDialogManager.RewardVideoWatched curRewardVideoWatched,
                                       boolean hasWon){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        EndMinigamePopUpUi endMinigamePopUpUi= new EndMinigamePopUpUi();
        Dialog endMinigameDialog=endMinigamePopUpUi.endMiniGamePopUp(mContext, curMiniGame, curCoinBets,
                miniGameAndVideoPokerDataInterface, miniGameInfoHashMapInterface, machineData,
                eventsForXP, curRewardVideoWatched, hasWon);
        endMinigameDialog.setOnDismissListener(onDismissListener);
        return endMinigameDialog;
    }

    /**
     * Raises both counts, then attaches a dedicated listener instead of the shared one, so that
     * one dismissal lowers both counts together.
     */
    public Dialog getStartMiniGameDialog(Boolean isMinigameTypeVideoPoker, String minigameName,
                                         Context context, int machineId, Class<?> minigamePlayed,
                                         int minimumChips, int maxBet, int levelRequiredToPlay,
                                         int xpToGain, int coinsToGain, String minigameDesc,
                                         int minigameNumOfRounds, String imgUrl){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        setmNumberOfStartMinigameDialogOpened(getmNumberOfStartMinigameDialogOpened() + 1);
        StartMiniGameDialogUi startMiniGameDialogUi= new StartMiniGameDialogUi();
        Dialog startMiniGameDialog= startMiniGameDialogUi.getStartMiniGameDialog(isMinigameTypeVideoPoker,
                minigameName, mContext, machineId, minigamePlayed, minimumChips, maxBet,
                levelRequiredToPlay, xpToGain, coinsToGain, minigameDesc, minigameNumOfRounds, imgUrl);
        // The listener casts context to Activity, so context must be an Activity or dismissal
        // throws ClassCastException. getClass() == compares exact classes, so a subclass of
        // SlotsActivity or SlotMultiPlayer would take the immediate branch.
        startMiniGameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (((Activity) context).getClass() == SlotsActivity.class ||
                        ((Activity) context).getClass() == SlotMultiPlayer.class) {
                    // new Handler() binds to the looper of the thread running onDismiss, normally
                    // the main thread. For 2000 ms after dismissal both counts stay raised, so a
                    // slots screen still sees a dialog open. For example, with a count of 1,
                    // dialogsDismissed fires only when the runnable runs.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // mContext is read when this runs, not when the dialog was dismissed.
                            // A get call made during the delay therefore decides which interface
                            // receives the notification.
                            setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() - 1);
                            setmNumberOfStartMinigameDialogOpened(getmNumberOfStartMinigameDialogOpened() - 1);
                            Log.d("dismissed dialogs : ", "dismissed dialogs : " + getmNumberOfDialogsOpened());
                        }
                    }, 2000);
                } else {
                    // Outside the two slots screens, both counts drop at once.
                    setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() - 1);
                    setmNumberOfStartMinigameDialogOpened(getmNumberOfStartMinigameDialogOpened() - 1);
                    Log.d("dismissed dialogs : ", "dismissed dialogs : " + getmNumberOfDialogsOpened());
                }

            }
        });
        return startMiniGameDialog;
    }
    /**
     * Counted and lowered through the shared listener.
     */
    public Dialog getWhatsNewDialog(Context context){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened()+1);
        WhatsNewDialogUI whatsNewDialogUI=new WhatsNewDialogUI();
        Dialog whatsNewDialog=whatsNewDialogUI.getWhatsNewDialog(mContext);
        whatsNewDialog.setOnDismissListener(onDismissListener);
        return whatsNewDialog;
    }

    /**
     * isValidationFailed passes through unchanged to JulyFourPopupUI.
     */
    public Dialog getJulyFourDialog(Context context, boolean isValidationFailed){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        JulyFourPopupUI julyFourUI=new JulyFourPopupUI();
        Dialog julyFourDialog=julyFourUI.getJulyFourPopup(mContext, isValidationFailed);
        julyFourDialog.setOnDismissListener(onDismissListener);
        return julyFourDialog;
    }

    /**
     * userLevel and the reward-video value pass unchanged to
     * LevelProgressionDialogManager.displayLevelUpDialog.
     */
    public Dialog getLevelProgressionDialog(Context context, LevelInfo userLevel,
                                            LevelProgressionDialogManager.RewardVideoWatched curRewardNoOfVideosWatched) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        LevelProgressionDialogManager levelProgressionDialogManager = new LevelProgressionDialogManager();
        Dialog dialog = levelProgressionDialogManager.displayLevelUpDialog(context, userLevel, curRewardNoOfVideosWatched);
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }

    /**
     * Builds the announcement for the given ListOfSlots value through NewMachinePopoup.
     */
    public Dialog getNewMachinePopup(Context context,  SlotsInfoDataManagerSingleton.ListOfSlots newSlotMachine){
        mContext= context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        NewMachinePopoup newMachinePopoup=new NewMachinePopoup();
        Dialog newMachinePopUpDialog=newMachinePopoup.getNewMachinePopUp(mContext, newSlotMachine);
        newMachinePopUpDialog.setOnDismissListener(onDismissListener);
        return newMachinePopUpDialog;
    }

    /**
     * The seasonal and special-event builders from here on share one shape: raise the count,
     * build, attach the shared listener, return.
     */
    public Dialog getChristmasIntroDialog(Context context) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        ChristmasIntroDialog christmasIntroDialog = new ChristmasIntroDialog();
        Dialog dialog = christmasIntroDialog.getChristmasIntroDialog(mContext);
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }

    public Dialog getSpecialEventUpdateDialog(Context context) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        SpecialEventUpdateDialog specialEventUpdateDialog = new SpecialEventUpdateDialog();
        Dialog specialEventUpdateDialog2 = specialEventUpdateDialog.getSpecialEventUpdateDialog(mContext);
        specialEventUpdateDialog2.setOnDismissListener(onDismissListener);
        return specialEventUpdateDialog2;
    }

    public Dialog getValentineIntroDialog(Context context) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        ValentineIntroDialog valentineIntroDialog = new ValentineIntroDialog();
        Dialog dialog = valentineIntroDialog.getValentineIntroDialog(mContext);
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }
    /**
     * Delegates to MultiplayerChooseDuration and counts the dialog like the others.
     */
    public Dialog getMultiplayerChooseDurationDialog(Context context) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        MultiplayerChooseDuration multiplayerChooseDuration = new MultiplayerChooseDuration();
        Dialog dialog = multiplayerChooseDuration.getMultiplayerChooseDurationDialog(mContext);
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }

    /**
     * The counter is raised before the null check. A null result from
     * MultiplayerShowInvitationDialog lowers it again here, because no listener exists to lower
     * it.
     */
    public Dialog getMultiplayerShowInvitationDialog(Context context, Invitation mInvitationToQuickGame) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        MultiplayerShowInvitationDialog multiplayerShowInvitationDialog = new MultiplayerShowInvitationDialog();
        Dialog dialog = multiplayerShowInvitationDialog.getMultiplayerShowInvitationDialog(context, mInvitationToQuickGame);
        if (dialog == null) {
            setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() - 1);
            return null;
        }
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }
    /**
     * Has the same order as the invitation dialog. The counter is lowered again when the built
     * dialog is null.
     */
    public Dialog getMultiplayerFinalResultDialog(Context context) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        MultiplayerFinalResultDialog multiplayerFinalResultDialog = new MultiplayerFinalResultDialog();
        Dialog dialog = multiplayerFinalResultDialog.getMultiplayerFinalResultDialog(context);
        if (dialog == null) {
            setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() - 1);
            return null;
        }
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }

    /**
     * Passes the context straight to ChristmasDaysLeftDialog. Counting follows the shared pattern.
     */
    public Dialog getChristmasDaysLeftDialog(Context context) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        ChristmasDaysLeftDialog christmasDaysLeftDialog = new ChristmasDaysLeftDialog();
        Dialog dialog = christmasDaysLeftDialog.getChristmasDaysLeftDialog(context);
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }

    public Dialog getChristmasWinningsDialog(Context context) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        ChristmasWinningsDialog christmasWinningsDialog = new ChristmasWinningsDialog();
        Dialog dialog = christmasWinningsDialog.getChristmasWinningsDialog(context);
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }

    /**
     * storedStatus is handed unchanged to ChristmasStatusDialog.
     */
    public Dialog getChristmasStatusDialog(Context context, ArrayList<Boolean> storedStatus) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        ChristmasStatusDialog christmasStatusDialog = new ChristmasStatusDialog();
        Dialog dialog = christmasStatusDialog.getChristmasStatusDialog(context, storedStatus);
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }

    public Dialog getNewYearSpecialDialog(Context context) {
        mContext = context;
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        NewYearSpecialDialog newYearSpecialDialog = new NewYearSpecialDialog();
        Dialog dialog = newYearSpecialDialog.getNewYearSpecialDialog(context);
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }


    public int getmNumberOfDialogsOpened() {
        return mNumberOfDialogsOpened;
    }

    /**
     * Clamps any negative request to 0. For example, lowering from 0 asks for -1, stores 0 again,
     * and sends dialogsDismissed once more.
     */
    public void setmNumberOfDialogsOpened(int numberOfDialogsOpened) {
        if(numberOfDialogsOpened<0)
            mNumberOfDialogsOpened = 0;
        else
            mNumberOfDialogsOpened = numberOfDialogsOpened;
        // Without a context the value is still stored, but no interface is told.
        if(mContext == null )
            return;
        // Notifications depend on the value after the write, not on the direction. 0→1 and 2→1
        // both send dialogsOpened, while 1→2 sends nothing. For example: open A gives 1 and sends
        // opened, open B gives 2, close A gives 1 and sends opened again, close B gives 0 and
        // sends dismissed.
        if(mContext.getClass().equals(SlotMultiPlayer.class) && getmNumberOfDialogsOpened()==0) {
            MainActivityInterfaceAdapter.getInstance().getSlotsActivityInterface().dialogsDismissed();
        }if(mContext.getClass().equals(SlotMultiPlayer.class) && getmNumberOfDialogsOpened()==1) {
            MainActivityInterfaceAdapter.getInstance().getSlotsActivityInterface().dialogsOpened();
        }
        // SlotsActivity reports through the same getSlotsActivityInterface as SlotMultiPlayer, so
        // both game screens share one receiver.
        if(mContext.getClass().equals(SlotsActivity.class) && getmNumberOfDialogsOpened()==0) {
            MainActivityInterfaceAdapter.getInstance().getSlotsActivityInterface().dialogsDismissed();
        }if(mContext.getClass().equals(SlotsActivity.class) && getmNumberOfDialogsOpened()==1) {
            MainActivityInterfaceAdapter.getInstance().getSlotsActivityInterface().dialogsOpened();
        }
            // The lobby reports through its own interface. A context of any other class gets no
            // notification at all.
            if (mContext.getClass().equals(MainLobbyActivity.class) && getmNumberOfDialogsOpened() == 0) {
                MainActivityInterfaceAdapter.getInstance().getMainLobbyActivityInterface().dialogsDismissed();
            }
            if (mContext.getClass().equals(MainLobbyActivity.class) && getmNumberOfDialogsOpened() == 1) {
                MainActivityInterfaceAdapter.getInstance().getMainLobbyActivityInterface().dialogsOpened();
            }
        Log.d("opened dialogs", "opened dialogs : " + getmNumberOfDialogsOpened());
    }

    /**
     * Builds before raising the count, so if displayDailyBonusDialog throws, the count is left as
     * it was.
     */
    public Dialog getDailyBonusDialog(Context context, int bonusAmount) {
        mContext = context;
        Dialog dailyBonusDialog = new DailyBonusDialogManager().displayDailyBonusDialog(mContext,
                bonusAmount);
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        dailyBonusDialog.setOnDismissListener(onDismissListener);
        return dailyBonusDialog;
    }

    /**
     * The counter is raised only when displayPretioOfferWallDialog returns a dialog, and the
     * listener is attached to that dialog to lower it again.
     */
    public Dialog getPretioOfferWallDialog(Context context, String offerWallUrl) {
        mContext = context;
        Dialog pretioDialog = new PretioOfferWallDialogUI().displayPretioOfferWallDialog(mContext,
                offerWallUrl);
        if(pretioDialog != null) {
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        pretioDialog.setOnDismissListener(onDismissListener);
        }
        return pretioDialog;
    }

    /**
     * Like the offer wall, the counter is raised and the listener attached only when a non-null
     * dialog was built.
     */
    public Dialog getAwardDialog(Context context, String rewardId,
                                 boolean isRewardTypeCharacter, final AwardDialog.onOkayButtonClicked listener) {
        mContext = context;
        Dialog dialog = new AwardDialog().getAwardDialog(mContext, rewardId, isRewardTypeCharacter
                , listener);
        if(dialog != null){
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        dialog.setOnDismissListener(onDismissListener);
        }
        return dialog;
    }

    /**
     * Passes the fragment through to TasksStatus. The shared listener is attached only when a
     * dialog comes back.
     */
    public Dialog getTasksStatusDialog(Context context, Fragment leaderboardFragment) {
        mContext = context;
        Dialog dialog = new TasksStatus().getTasksStatusDialog(context, leaderboardFragment);
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        if(dialog != null)
        dialog.setOnDismissListener(onDismissListener);
        return dialog;
    }

    /**
     * rewardId is handed to TasksReward unchanged. As above, the listener is attached only to a
     * non-null result.
     */
    public Dialog getTasksRewardDialog(Context context, String rewardId) {
        mContext = context;
        Dialog tasksRewardDialog = new TasksReward().getTasksRewardDialog(context, rewardId);
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        if(tasksRewardDialog != null)
        tasksRewardDialog.setOnDismissListener(onDismissListener);
        return tasksRewardDialog;
    }

    /**
     * Builds through SeasonalIntroDialog, then counts, and attaches the listener only to a
     * non-null result.
     */
    public Dialog getSeasonalIntro(Context context) {
        mContext = context;
        Dialog seasonalIntroDialog = new SeasonalIntroDialog().getSeasonalIntroDialog(context);
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() + 1);
        if(seasonalIntroDialog != null)
        seasonalIntroDialog.setOnDismissListener(onDismissListener);
        return seasonalIntroDialog;
    }
    /**
     * Lowers the count by one without referring to any dialog. If it is called for a dialog that
     * also carries onDismissListener, that dialog is counted down twice, with the clamp stopping
     * the value at 0.
     */
    public void dismissDialog(){
        setmNumberOfDialogsOpened(getmNumberOfDialogsOpened()-1);
        Log.d("dismissed dialogs", "dismissed dialogs : " + getmNumberOfDialogsOpened());
    };

    /**
     * One shared listener serves every counted dialog. It keeps no per-dialog state, so each
     * dismissal lowers the count by exactly one whichever dialog fired it. The field initializer
     * runs while the singleton is constructed, so the listener exists before any get method can
     * attach it.
     */
    private DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            setmNumberOfDialogsOpened(getmNumberOfDialogsOpened() - 1);
            Log.d("dismissed dialogs : ", "dismissed dialogs : " + getmNumberOfDialogsOpened());
        }
    };
}
