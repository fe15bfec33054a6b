package com.zenrarel.SlotMachine.util;

public class FacebookConstants {

    // Used to create a json and use it to send to Facebook for publishing a story from our side
    public static String imageBaseURL = "";
    /**
     * These values are JSON keys for the story sent to Facebook, not content.
     */
    public static String pictureUrl = "pictureUrl", name = "name", caption = "caption", description = "description";

    // Used during redirecting the user from a link in a story and these strings are used to identify which type of story gets published
    public static String dailyBonus = "dailyBonus", hallOfFameData = "hallOfFameData", VIPData = "VIPData", freeCoins = "freeCoins";
    public static String levelUp = "levelUp", machineUnlock = "machineUnlock", achievement = "achievement", tournament = "tournament";

    public static String emporium = "emporium";

}
