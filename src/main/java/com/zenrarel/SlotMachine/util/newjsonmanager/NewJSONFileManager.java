/*
 * Bundles profile-store state: a Context, a root directory and path, old and new build file names
 * each with free and paid variants, a UserProfileSetInterface callback, and one JSONObject per
 * profile section such as scores, counters and unlocked slots.
 */
package com.zenrarel.SlotMachine.util.newjsonmanager;

import android.content.Context;

import com.zenrarel.SlotMachine.ConfigSingleton;

import java.io.File;

import org.json.JSONObject;

/**
 * Holds the user profile JSON data, split into several sections, together with
 * the file names and locations of the old and new build profile files.
 */
public class NewJSONFileManager {
    /**
     * Static, so this is one flag shared by every instance rather than one per object, and it
     * starts false.
     */
    private static boolean shouldFetchFromOldJSON = false;

    String mNewBuildFileName;
    String mNewBuildFileNameFree;
    String mNewBuildFileNamePaid;
    String mFileName;
    Context mContext;
    JSONObject jsonUserDetails;
    JSONObject jsonObj;
    JSONObject mJsonResponseFromSDCard;
    JSONObject mSecondJsonResponseFromSDCard;
    String mPath;
    File mRoot;
    UserProfileSetInterface mUserProfileSetInterface;
    String mOldBuildFileName;
    String mOldBuildFileNameFree;
    String mOldBuildFileNamePaid;
    JSONObject jsonCountersInGame;
    JSONObject jsonScores;
    JSONObject jsonNewInAppItemsEnabled;
    JSONObject jsonMinutesPlayedOnDays;
    JSONObject jsonSlotsUnlocked;
    JSONObject jsonBetValuesAndNumberOfLines;
    JSONObject jsonGamePowerUpsStatus;
    JSONObject jsonGetExtrasStatus;
    JSONObject jsonMiniGamePlayedCounter;
    JSONObject jsonSettingsConfig;

    /**
     * Both arrays hold seven slots whose elements stay null until assigned, so reading one before
     * it is filled yields null entries.
     */
    ConfigSingleton.BonusState[] defaultArrayForBonusStateArray = new ConfigSingleton.BonusState[7];
    ConfigSingleton.BonusState[] defaultArrayForSuperSundayStateArray = new ConfigSingleton.BonusState[7];
}
