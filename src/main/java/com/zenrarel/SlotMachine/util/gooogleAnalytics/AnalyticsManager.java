/*
 * Central point for analytics: a large set of event-name, parameter-key and parameter-value
 * strings, plus static helpers that report one event to Flurry, Firebase Analytics and Crashlytics
 * Answers in a single call. init must run first, because it starts Flurry and fetches the
 * FirebaseAnalytics instance the send helpers use. Each send reuses one shared Flurry map and one
 * shared Bundle, clearing them before filling, so callers pass plain strings and never build
 * containers themselves. The one-pair and two-pair helpers differ in what Firebase receives.
 */
package com.zenrarel.SlotMachine.util.gooogleAnalytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

public class AnalyticsManager {

    /**
     * Reused by every Flurry send. It is cleared first each time, so it only holds the pairs of
     * the event being sent.
     */
    private static HashMap<String, String> mFlurryMap = new HashMap<>();
    /**
     * Reused by every Firebase send and cleared at the start of each, like the Flurry map.
     */
    private static Bundle mFirebaseBundle = new Bundle();
    private static AnalyticsManager ourInstance = new AnalyticsManager();
    private static Tracker mTracker;
    /**
     * Set only by init. The Firebase send helpers dereference it, so calling any of them before
     * init throws NullPointerException.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    private AnalyticsManager() {

    }

    // Keys START
    // Event Names
    public static String kEventNameMStore = "Mstore";
    /**
     * These strings are sent verbatim as event names, parameter keys or values, so changing one
     * changes what the analytics services record. The fields are not final, so any code may
     * reassign them at runtime.
     */
    public static String kEventNameFreeCoins = "Free coins";
    public static String kEventNameCoinsPack = "Coins pack";
    public static String kEventNameLobby = "Lobby";
    /**
     * Same value as the next constant, so either name reports the identical event.
     */
    public static String kEventNameSlotMachineToSlotMachinePlus = "SlotMachineToSlotMachinePlus";
    public static String kSlotMachineToSlotMachinePlus = "SlotMachineToSlotMachinePlus";
    public static String kEventNameTutorial = "Tutorial";
    public static String kEventBingo55 = "bingo55";
    public static String kEventBingo55SinglePlayer = "bingo55 - Single player";
    public static String kEventBingo55Multiplayer = "bingo55 - multi player";
    public static String kEventNameTaskCompletion = "Tasks";
    /**
     * Shares its value with the next constant, so one string serves as both an event name and a
     * parameter key.
     */
    public static String kEventNameJulyFourSpecialSkinPowerupBought = "JulyFourSpecialSkinPowerup";
    public static String kEventJulyFourSpecialSkinPowerupKey = "JulyFourSpecialSkinPowerup";
	public static String kJulyFourSpecialSkinPowerupBought = "Bought";

    /**
     * Ends in a dash and a space, so concatenating a name gives, for example, Machine - X. The
     * machine winnings prefix below works the same way.
     */
    public static String kEventNameMachinePrefix = "Machine - ";
    // Event Names for ads
    public static String kEventNameRewardedVideos = "RewardedVideos";
    public static String kEventNameSuperJackPot = "Super jackpot";


    // Event Names external
    public static String kEventNameMiniGame = "Mini game";
    public static String kEventNameNotification = "Notification";
    public static String kEventNameLobbyMode = "Lobby mode";
    public static String kEventNamePowerUps = "Power ups";
    public static String kEventNameMachineWinningsPrefix = "Machine winnings - ";
    public static String kEventNameThemes = "Themes";
    public static String kEventNameMenu = "Menu";
    public static String kEventNameTournament = "Tournament";
    public static String kEventNameGetExtras = "Get extras";
    public static String kEventNameSupportMail = "Support mail";
    public static String kEventNameRateUs = "Rate us";

    // Keys
    public static String kClickedPositionKey = "Postion";
    /**
     * Key values repeat across groups. Six keys equal Type, three equal Name, three equal Item and
     * three equal User name, so only the event name tells such parameters apart.
     */
    public static String kCoinsPackTypeKey = "Type";
    public static String kCoinsPackPositionLobby = "Lobby";
    public static String kCoinsPackPositionSlotScreen = "Slot screen";
    public static String kCoinsPackPositionOutOfCoins = "Out of coins";

    public static String kTournamentPostionLobby = "Lobby";
    /**
     * Its value is Slots screen, with an s, so it does not match the Slot screen value used by the
     * other position groups as a string.
     */
    public static String kTournamentPostionSlotScreen = "Slots screen";


    // key
    public static String kThemeNameKey = "Name";
    public static String kThemesClickedPositionLobby = "Lobby";
    public static String kThemesClickedPositionSlotScreen = "Slot screen";

    //Keys
    public static String kPowerUpsPositionLobby = "Lobby";
    public static String kPowerUpsPositionSlotScreen = "Slot screen";
    public static String kPowerUpsPositionMenu = "Menu";
    public static String kPowerUpsPurchasedUserNameKey = "User name";
    public static String kPowerUpsPurchasedPackNameKey = "Pack Name";

    // Key
    public static String kMiniGameNameKey = "Name";

    // Keys
    public static String kMenuItem = "Item";
    public static String kMenuItemHelp = "Help";
    public static String kMenuItemSupport = "Support";
    public static String kMenuItemSettings = "Settings";
    public static String kMenuItemStats = "Stats";
    public static String kMenuItemFreeCoins = "Free Coins";
    public static String kMenuItemGetExtras = "Get extras";
    public static String kMenuItemEmporium = "Emporium";
    public static String kMenuItemMoreGames = "More games";
    public static String kMenuItemAchievements = "Achievements";
    public static String kMenuItemLeaderboard = "Leaderboard";
    public static String kMenuItemInbox = "Inbox";
    public static String kMenuItemWhatsNew = "Whats new";
    public static String kMenuItemTutorial = "Tutorial";
	public static String kMenuItemAudio = "Audio";
    public static String kMenuClickedPositionSlotScreen = "Slot screen";
    public static String kMenuClickedPositionLobby = "Lobby";
    public static String kMenuItemPowerUps = "Power ups";
    public static String kMenuItemChristmasLB = "Christmas LB";
    public static String kMenuItemRioLB = "Rio LB";

    // Keys
    public static String kMStorePositionLobby = "Lobby";
    public static String kMStorePositionSlotScreen = "Slot screen";

    // Keys
    public static String kEmporiumCategoryNameKey = "Category name";
    public static String kEmporiumProductNameKey = "Product name";


    public static String kEventNameAudio = "Audio";
    public static String kEventNameMusic = "Music";
    public static String kState = "State";

    /**
     * Possible values reported under kState for the audio and music events.
     */
    public static String kStateOn = "On";
    public static String kStateOff = "Off";

    // Get Extras sub menu keys
    public static String kGetExtrasType = "type";
    public static String kGetExtrasFBShare = "FB share";
    public static String kGetExtrasFBLikeUs = "FB like us";
    public static String kGetExtrasMStore = "MStore";

    // Keys
    public static String kLobbyItemKey = "Item";
    public static String kLobbyItemClassic = "Classic";
    public static String kLobbyItemVideoPoker = "Video poker";
    public static String kLobbyItemPowerUps = "Power ups";
    public static String kLobbyItemCoinStore = "Coin store";
    public static String kLobbyItemLeaderboard = "Leaderboard";
    public static String kLobbyItemTournament = "Tournament";
    public static String kLobbyItemCasinoGames = "Casino games";

    /**
     * Most values in these multiplayer groups repeat the field name. In the button group, only
     * kMultiplayerSinglePlayButton's value lacks the leading k that the other three carry.
     */
    public static String kMultiplayerStarted = "MultiplayerStarted";
    public static String kMultiplayerSinglePlay = "MultiplayerSinglePlay";
    public static String kMultiplayerQuickPlay = "MultiplayerQuickPlay";
    public static String kMultiplayerInviteFriends = "MultiplayerInviteFriends";
    public static String kMultiplayerInvitations = "MultiplayerInvitations";

	public static String kSlotMultiplayerActivity = "kSlotMultiplayerActivity";
	public static String kSlotMultiplayerActivityItem = "kSlotMultiplayerActivityItem";

	public static String kMultiplayerSinglePlayButton = "MultiplayerSinglePlayButton";
	public static String kMultiplayerQuickPlayButton = "kMultiplayerQuickPlayButton";
	public static String kMultiplayerInviteFriendsButton = "kMultiplayerInviteFriendsButton";
	public static String kMultiplayerInvitationsButton = "kMultiplayerInvitationsButton";

	public static String kMultiplayerSinglePlayButtonItem = "kMultiplayerSinglePlayButtonItem";
	public static String kMultiplayerQuickPlayButtonItem = "kMultiplayerQuickPlayButtonItem";
	public static String kMultiplayerInviteFriendsButtonItem = "kMultiplayerInviteFriendsButtonItem";
	public static String kMultiplayerInvitationsButtonItem = "kMultiplayerInvitationsButtonItem";

    //    For Machine action performed  KEys
    public static String kMachineSpinType = "Type";
    public static String kSpin = "Spin";
    public static String kFreeSpin = "Free spin";
    public static String kReelHold = "Reel hold";
    public static String kNudge = "Nudge";
    public static String kAutoSpin = "Auto spin";
    public static String kPowerSpin = "Power spin";
    public static String kMaxBet = "MaxBet";

    public static String kFreeCoinsPositionPowerUps = "Power ups";
    public static String kFreeCoinsPositionMiniGames = "Mini games";
    public static String kFreeCoinsPositionCoinsPack = "Coins pack";
    public static String kFreeCoinsPositionMenu = "Menu";

    public static String kFreeCoinsSponsorPay = "Sponsor pay";
    public static String kFreeCoinsFBLikeUs = "FB like us";
    public static String kFreeCoinsSuperSonic = "Super sonic";
    public static String kFreeCoinsVungle = "Vungle";
    public static String kFreeCoinsAdColony = "Ad colony";
    public static String kFreeCoinsRateUs = "Rate us";
    public static String kFreeCoinsFBShare = "FB share";
    public static String kFreeCoinsItem = "Item";

    public static String kRateUsPositionQuitGame = "Quit game";
    public static String kRateUsPositionBackToLobby = "Back to lobby";
    public static String kRateUsPositionSettings = "Settings";
    public static String kRateUsPositionFreeCoins = "Free coins";

    // Machine Winnings keys
    public static String kMachineWinningsJackpot = "Jackpot";
    /**
     * Same value as kEventNameSuperJackPot, so this winnings type and that event name appear
     * identical in reports.
     */
    public static String kMachineWinningsSuperJackpot = "Super jackpot";
    public static String kMachineWinningsMiniGameOnReels = "Mini game on reels";
    public static String kMachineWinningsTurkeyRush = "Turkey Rush";
    public static String kMachineWinningsChristmasMiniGame = "Christmas Minigame";
    public static String kMachineWinningsFreeSpins = "Free spins";
    public static String kMachineWinningsSuperSpinner = "Super spinner";

    //Key
    public static String kEventNameMachineWinningsTypeKey = "Key";
    public static String kSuperJackpotEventTypeKey = "Type";
    public static String kSuperJackpotEventTypeUpgrade = "Upgrade";

    //Key
    public static String kRewardedVideosNameKey = "Name";

    public static String kRewardedVideosClickedPositionLevelUp = "LevelUp";
    public static String kRewardedVideosClickedPositionEndMiniGame = "EndMiniGame";
    public static String kRewardedVideosClickedPositionOutOfCoins = "OutOfCoins";


    // Keys
    public static String kLeaderBoardTypeKey = "Type";
    public static String kLeaderBoardTypeRichList = "Rich list";
    public static String kLeaderBoardTypeXP = "XP";
    public static String kLeaderBoardTypeShopoholic = "Shopoholic";
    public static String kLeaderBoardTypeCasinoCredits = "Casino credits";

    public static String kTournamentTypeKey = "Type";
    public static String kTournamentTypeFree = "Free";
    public static String kTournamentTypePremium = "Premium";

    // Keys
    public static String kTutorialTypeKey = "Type";
    public static String kTutorialTypeFreeCoins = "Free coins";
    public static String kTutorialTypeMiniGames = "Mini games";
    public static String kTutorialTypeThemes = "Themes";
    public static String kTutorialTypeSyncAndRecovery = "Sync And Recovery";
    public static String kTutorialTypeLeaderBoard = "Leaderboard";
    /**
     * Equal to kTutorialTypeLeaderBoard. kEventTypeEmporium below differs from
     * kTutorialTypeEmporium only in the case of its first letter.
     */
    public static String kEventTypeLeaderBoard = "Leaderboard";
    public static String kTutorialTypeEmporium = "emporium";
    public static String kTutorialTypeTournament = "Tournament";
    public static String kEventTypeEmporium = "Emporium";

    // Keys END

    // FireBase Keys
    public static String kSlotMachineToSlotMachinePlusUserNameKey = "User name";
    public static String kSupportMailUserNameKey = "User name";
    // FireBase Keys End

    public static String getFlurryAPIKey(Context mActivity){
        if (mActivity.getPackageName().equals("com.zenrarel.SlotMachine.paid"))
            return "YOUR_FLURRY_API_KEY_PRO";  //pro
        else
            return "YOUR_FLURRY_API_KEY_LITE";  //lite
    }

    /**
     * Enables verbose Flurry logging and event logging, starts Flurry with the key chosen for this
     * package, then caches the FirebaseAnalytics instance. It must run before any send helper.
     */
    public static void init(Context context) {
        FlurryAgent.setLogEnabled(true);
        FlurryAgent.setLogLevel(Log.VERBOSE);
        FlurryAgent.setLogEvents(true);
        FlurryAgent.init(context, getFlurryAPIKey(context));
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static void getDefaultTracker(Context context) {
        // The cast throws ClassCastException unless the app's Application class is
        // NetworkRequestSingleton or a subclass of it.
        NetworkRequestSingleton application = (NetworkRequestSingleton) context.getApplicationContext();
    }

    /**
     * Reports one key/value event to the three services in turn: Flurry with the shared map,
     * Firebase through the one-pair helper, then Answers as a custom event. For example,
     * (kEventNameMenu, kMenuItem, kMenuItemHelp) gives Flurry an event Menu with Item=Help, gives
     * Firebase two parameterless events Help and Menu, and gives Answers an event Menu with
     * Item=Help.
     */
    public static void sendUserEventToFlurryAndFirebase(String eventName, String key, String value){
        mFlurryMap.clear();
        mFlurryMap.put(key, value);
        FlurryAgent.logEvent(eventName, mFlurryMap);
        sendActionPerformedToGoogleFirebaseAnalytics(eventName, key, value);
        Answers.getInstance().logCustom(new CustomEvent(eventName).
                putCustomAttribute(key, value));
    }



    /**
     * Two-pair version of the same sequence, but here Firebase gets a single event carrying both
     * pairs. If key1 equals key2, value2 replaces value1 in the Flurry map and in the Bundle.
     */
    public static void sendUserEventToFlurryAndFirebase(String eventName, String key1, String value1, String key2, String value2){
        mFlurryMap.clear();
        mFlurryMap.put(key1, value1);
        mFlurryMap.put(key2, value2);
        FlurryAgent.logEvent(eventName, mFlurryMap);
        sendActionPerformedToGoogleFirebaseAnalytics(eventName, key1, value1, key2, value2);
        Answers.getInstance().logCustom(new CustomEvent(eventName).
                putCustomAttribute(key1, value1).
                putCustomAttribute(key2, value2));
    }

    public static void sendActionPerformedToGoogleFirebaseAnalytics(String eventName, String key, String value) {
        // Nothing is put into the cleared Bundle, so the key is never sent to Firebase and both
        // logged events carry no parameters.
        mFirebaseBundle.clear();
        // The value itself is logged as a separate event, followed by the event name
        mFirebaseAnalytics.logEvent(value, mFirebaseBundle);
        mFirebaseAnalytics.logEvent(eventName, mFirebaseBundle);
    }

    /**
     * Sends one Firebase event whose Bundle holds both pairs as strings. For example, (Tutorial,
     * Type, Themes, User name, X) logs Tutorial with Type=Themes and User name=X.
     */
    public static void sendActionPerformedToGoogleFirebaseAnalytics(String eventName, String key1, String value1, String key2, String value2) {
	    mFirebaseBundle.clear();
	    mFirebaseBundle.putString(key1, value1);
	    mFirebaseBundle.putString(key2, value2);
        mFirebaseAnalytics.logEvent(eventName, mFirebaseBundle);
    }

}
