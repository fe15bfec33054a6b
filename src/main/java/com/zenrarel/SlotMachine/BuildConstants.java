/*
 * Holds build-wide switches: the target market, the Amazon RVS build mode, per-market config
 * version strings and the active app version, with enums for the market and the Amazon build.
 */
package com.zenrarel.SlotMachine;

public class BuildConstants {

    public static final int BUILD_FOR_X = 0;
    public static final int ROOM_VERSION = 12;
    public static String VERSION_CONFIG_PAID_AMAZON = "7.0.1";
    public static String VERSION_CONFIG_LITE_AMAZON = "8.0.1";
    public static String VERSION_CONFIG_PAID_PLAYSTORE = "8.1.50";
    public static String VERSION_CONFIG_LITE_PLAYSTORE = "9.1.50";
    public static MARKET BUILT_FOR_MARKET = MARKET.PLAYSTORE;
    public static AMAZON_RVS_BUILD RVS_BUILD = AMAZON_RVS_BUILD.PRODUCTION;
    /**
     * Copied at class initialisation from VERSION_CONFIG_LITE_PLAYSTORE; later changes to that
     * field do not update it.
     */
    public static String APP_VERSION = VERSION_CONFIG_LITE_PLAYSTORE;
    public static int buildType = 2;


    public enum MARKET {PLAYSTORE, AMAZON}

    public enum AMAZON_RVS_BUILD {SANDBOX, PRODUCTION}

}
