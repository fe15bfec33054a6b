/*
 * Holds app-wide settings as static fields that any class reads or overwrites directly: fixed ids
 * for the free and paid builds, the interstitial placement table, and the mutable ad and screen
 * flags. The constant arrays come in pairs by build, so code picks the FREE or PAID variant and
 * then indexes it. The mutable fields have no locking and keep their last written value for the
 * life of the process.
 */
package com.zenrarel.SlotMachine.util;

import java.util.HashMap;

/**
 * Constants and shared state of the current generation: app ids sent to the game's server, ad ids,
 * the interstitial placement ids and the trigger id that picks the next one, and the help and
 * privacy policy addresses that the config file sets.
 */
public class SlotConstants {

    // App ids sent to the game's server with every request (free and paid builds).
    public static final String APPID = "enterfreeappID";
    /**
     * Paid-build counterpart of APPID; the caller decides which of the two is sent.
     */
    public static final String APPID_PAID = "enterpaidappID";

    public static final String FLURRY_ID = "enterfreeflurryID";

    // AdColony zones: [0] free coins video, [1] video in the machines.
    public static final String[] ADCOLONY_ZONE_IDS_FREE = {"enterfreeadcolonyzone1", "enterfreeadcolonyzone2"};
    /**
     * Same index layout as the free array, so one zone index serves both builds.
     */
    public static final String[] ADCOLONY_ZONE_IDS_PAID = {"enterpaidadcolonyzone1", "enterpaidadcolonyzone2"};

    // Default parameters handed to the ad library.
    public static HashMap<String, String> adLibDefaultParams = new HashMap<String, String>();

    // Interstitial placement ids; the index is the place in the game that asks for the ad.
    public static final String[] PlacementID = {
            "app_launch",                  // 0
            "leaderboard_close",           // 1
            "super_derby",                 // 2
            "minigame_back",               // 3
            "lobby",                       // 4
            "super_spinner_end",           // 5
            "paytable_close",              // 6
            "machine_back",                // 7
            "shop_close",                  // 8
            "videopoker_back",             // 9
            "minigame_end",                // 10
            "stats_close",                 // 11
            "settings_close",              // 12
            "menu_open",                   // 13
            "info_close",                  // 14
            "help_close",                  // 15
            "achievements_close",          // 16
            "tasks_close",                 // 17
            "leaderboard_timeline",        // 18
            "leaderboard_region",          // 19
            "leaderboard_open",            // 20
            "free_coins_close",            // 21
            "stats_open",                  // 22
            "level_up_close",              // 23
            "quit_dialog_no",              // 24
            "multiplayer_exit",            // 25
            "daily_bonus_close",           // 26
            "christmas_super_spinner_end"  // 27
    };

    // The placement whose interstitial is shown on the next screen transition; "" for none.
    public static String interstitialTriggerId = "";

    /**
     * Public and non-final, so any class can set it; it starts false each time the class is
     * loaded.
     */
    public static boolean isAdsUnlocked = false;

    public static boolean isUserInsideSlots = false;

    /**
     * Public like the other fields, so code may read HELP_URL directly or go through setHelpUrl;
     * both reach the same field.
     */
    public static String HELP_URL = "";

    /**
     * Unlike HELP_URL this one is private, so only the getter and setter below reach it.
     */
    private static String privacyPolicyUrl = "";

    public static void setHelpUrl(String helpUrl) {
        HELP_URL = helpUrl;
    }

    public static String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public static void setPrivacyPolicyUrl(String url) {
        privacyPolicyUrl = url;
    }
}
