/*
 * Turns the user's XP into a level, grants the reward for a newly reached level, and keeps the
 * per-machine unlock flags in UserProfile in line with that level. Each incrementXP path adds XP
 * to UserProfile and then calls checkXPandPromoteLevel. That method finds the level the XP has
 * reached from the level table behind RoomAccessor, grants that level's reward, shows the level-up
 * dialog, and may show new-machine popups when the dialog closes. checkXPOnGameStart sets the
 * level from the stored XP alone, with no reward or dialog. Both the promotion and start-up paths
 * end by refreshing the unlock flags.
 */
package com.zenrarel.SlotMachine.dialogmanager.levelProgression;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.dialogmanager.DialogManager;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.room.LevelInfo;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class LevelProgressionManager {
    private static final String LOG_TAG = LevelProgressionManager.class.getSimpleName();
    static HashMap<Integer, ConfigSingleton.LevelProgressionInfo> mLevelProgressionInfoMap = new HashMap<>();
    /**
     * Each incrementXP call replaces these two maps with the current map from ConfigSingleton, so
     * they hold whatever was read last.
     */
    static HashMap<ConfigSingleton.Machines, JSONArray> mXPToBeRewardedOnMachines = new HashMap<>();
    static HashMap<ConfigSingleton.EventsForXP, Integer> mXPTobeRewardedOnEvents = new HashMap<>();

    private static void checkXPandPromoteLevel(final Context context) {

        final RoomAccessor roomAccessor = RoomAccessor.getInstance(context);

        int usersCurrentLevel = UserProfile.getUserCurrentLevel();
        long usersXP = UserProfile.getUsersXP();
        // The DAO call returns the next level for this XP, so one less is the level the XP has
        // reached. For example, a result of 5 means the user is at level 4; 0 (no next level)
        // means the XP has reached the last level.
        int nextLevel = roomAccessor.getDb().getLevelInfoDao().getNextLevelInfo(usersXP);
        int calculatedLevel = nextLevel == 0 ? roomAccessor.getDb().getLevelInfoDao().getCount() : nextLevel - 1;
        // This final copy is what the anonymous callback and dismiss listener below capture.
        final int mLevel = calculatedLevel;

        // Any difference between the stored level and the computed level triggers this, not only
        // an increase. Because rewardUserOnLevelPromotion stores the new level, a later call with
        // the same XP finds the levels equal and does nothing.
        if (usersCurrentLevel != mLevel) {
            // The row for the level just reached supplies the reward type and amount, both for the
            // immediate grant and for the video bonus.
            final LevelInfo mNextLevelInfo = roomAccessor.getDb().getLevelInfoDao().getLevelInfo(mLevel);
            // The reward is granted before the dialog is built. If the dialog later fails inside
            // the try, the reward and the new level still stand.
            rewardUserOnLevelPromotion(context, mNextLevelInfo, mLevel);
            try {
                // Watching the reward video runs the same grant a second time, so the player
                // receives the level's reward twice.
                Dialog levelProgressionDialog = DialogManager.getInstance().getLevelProgressionDialog(context, mNextLevelInfo, new LevelProgressionDialogManager.RewardVideoWatched() {

                    @Override
                    public void rewardVideoWatched() {
                        rewardUserOnLevelPromotion(context, mNextLevelInfo, mLevel);
                    }
                });
                levelProgressionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        DialogManager.getInstance().dismissDialog();
                        // Once all classic machines are unlocked, the new-machine check is skipped
                        // entirely.
                        if (!UserProfile.isClassicMachinesUnlocked()) {
                            // The unlocking level passed here belongs to the machine currently
                            // being played; each classic machine's own level is checked inside.
                            checkifNewMachineUnlocked(context, mLevel, roomAccessor.getDb().getMachineInfoDao().getMachineInfo(UserProfile.getCurrentSlots().getKey()).getUnlockingLevel());
                        }
                    }
                });
                levelProgressionDialog.show();
            } catch (Exception e) {
                Log.e("Level up", "Level up popup not shown" + e.toString());
            }

        }

    }

    /**
     * Sets the level silently from the stored XP, using the same rule as checkXPandPromoteLevel: a
     * DAO result of 8 stores level 7, and 0 stores the row count. No reward is granted and no
     * dialog is shown. The unlock flags are then refreshed for that level.
     */
    public static void checkXPOnGameStart(Context context) {
        long usersXP = UserProfile.getUsersXP();
        final RoomAccessor roomAccessor = RoomAccessor.getInstance(context);
        int nextLevel = roomAccessor.getDb().getLevelInfoDao().getNextLevelInfo(usersXP);
        UserProfile.setUserCurrentLevel(nextLevel == 0 ? roomAccessor.getDb().getLevelInfoDao().getCount() : nextLevel - 1);
        unlockClassicSlotThemeVideoPokerThemeAccordingToLevel(context);
    }

    /**
     * Each pass of the loop compares one classic slot's own unlocking level with the current
     * level, and a popup is shown for every slot unlocked at exactly that level.
     */
    private static void checkifNewMachineUnlocked(Context context, int currentLevel, int machineUnlockingLevel) {
        ArrayList<SlotsInfoDataManagerSingleton.ListOfSlots> classicSlotDataItemArrayList = SlotsInfoDataManagerSingleton.getClassicSlotDataItemArrayList();
        for (SlotsInfoDataManagerSingleton.ListOfSlots slotsItem : classicSlotDataItemArrayList) {
            // Only slots whose unlocking level equals the current level get a popup; slots
            // unlocked at lower levels are not shown again.
            if (RoomAccessor.getInstance(context).getDb().getMachineInfoDao().getMachineInfo(slotsItem.getKey()).getUnlockingLevel() == currentLevel) {
                Dialog newMachinePopup = DialogManager.getInstance().getNewMachinePopup(context, SlotsInfoDataManagerSingleton.getSlotsItem(slotsItem.getKey()));
                // Each match shows its own popup, so reaching a level that unlocks two slots shows
                // two popups.
                newMachinePopup.show();
            }
        }
    }

    /**
     * Adds the level's reward to the balance its type names. Any type other than COINS, CHIPS or
     * NUDGEANDHOLD falls through to power spins. Afterwards the level is stored and the unlock
     * flags are refreshed. If a grant throws, the level is not stored and the exception is only
     * printed.
     */
    private static void rewardUserOnLevelPromotion(Context context, LevelInfo mNextLevelInfo, int mLevel) {
        try {
            if (mNextLevelInfo.getRewardType() == ConfigSingleton.LevelProgressionInfo.RewardType.COINS) {
                UserProfile.setCoins(UserProfile.getCoins() + mNextLevelInfo.getRewardValue());
            } else if (mNextLevelInfo.getRewardType() == ConfigSingleton.LevelProgressionInfo.RewardType.CHIPS) {
                // Chips go through ConfigSingleton rather than a UserProfile setter, unlike the
                // other reward types.
                ConfigSingleton.updateScoresAndNetworth(mNextLevelInfo.getRewardValue());
            } else if (mNextLevelInfo.getRewardType() == ConfigSingleton.LevelProgressionInfo.RewardType.NUDGEANDHOLD) {
                UserProfile.setNudgeHoldTotalCount(UserProfile.getNudgeHoldTotalCount() + mNextLevelInfo.getRewardValue());
            } else {
                UserProfile.setPowerSpinLeftCounter(UserProfile.getPowerSpinLeftCounter() + mNextLevelInfo.getRewardValue());
            }

            // Storing the level here, after the reward, is what stops checkXPandPromoteLevel from
            // promoting again for the same XP.
            UserProfile.setUserCurrentLevel(mLevel);
            unlockClassicSlotThemeVideoPokerThemeAccordingToLevel(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A machine whose config array has exactly one element adds that element as a fixed XP amount.
     * Every path then checks for a promotion.
     */
    public static void incrementXPForMachines(Context context, ConfigSingleton.Machines machineName, long betValue) {

        // The returned instance is discarded; only the call itself is needed before the static map
        // getter below is read.
        ConfigSingleton.getInstance();
        mXPToBeRewardedOnMachines = ConfigSingleton.getmXPForMachinesMap();

        JSONArray xpArray = mXPToBeRewardedOnMachines.get(machineName);
        if (xpArray.length() == 1) {
            int xpToAdd = 0;
            try {
                // The element is cast straight to int. If reading it throws a JSONException, the
                // exception is printed and 0 XP is added.
                xpToAdd = (int) xpArray.get(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            UserProfile.setUsersXP(UserProfile.getUsersXP() + xpToAdd);
        } else {
            getXPToBeAwardedAccordingToBetValue(betValue);
        }
        checkXPandPromoteLevel(context);

    }

    /**
     * Looks up the configured XP for the event, adds it, then checks for a promotion. The int
     * unboxing needs the event to be present in the map.
     */
    public static void incrementXP(Context context, ConfigSingleton.EventsForXP event) {
        ConfigSingleton.getInstance();
        mXPTobeRewardedOnEvents = ConfigSingleton.getmXPForEventsMap();
        int xpToaddForEvent = mXPTobeRewardedOnEvents.get(event);
        UserProfile.setUsersXP(UserProfile.getUsersXP() + xpToaddForEvent);
        checkXPandPromoteLevel(context);
    }

    /**
     * Adds a caller-supplied XP amount directly, bypassing the config maps, then checks for a
     * promotion.
     */
    public static void incrementXP(Context context, int xpToAdd) {
        UserProfile.setUsersXP(UserProfile.getUsersXP() + xpToAdd);
        checkXPandPromoteLevel(context);
    }

    private static Integer getLevelAccordingToXP(long usersNewXP) {
        return 0;

    }

    private static void getXPToBeAwardedAccordingToBetValue(long betValueToUse) {

    }

    /**
     * Marks every machine whose unlocking level the user has reached as unlocked.
     *
     * @param context
     */

    private static void unlockClassicSlotThemeVideoPokerThemeAccordingToLevel(Context context) {
        final RoomAccessor roomAccessor = RoomAccessor.getInstance(context);
        // The test is "at or above", so a machine with unlocking level 5 is unlocked at level 7 as
        // well as at level 5. Flags are only ever set to true here, never cleared.
        if (roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.ORIGINAL.getKey()).getUnlockingLevel() <= UserProfile.getUserCurrentLevel()) {
            UserProfile.setIsOriginalClassicSlotUnlocked(true);
        }
        if (roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.OCEAN_TREASURE.getKey()).getUnlockingLevel() <= UserProfile.getUserCurrentLevel()) {
            UserProfile.setIsOceanTreasureClassicSlotsUnlocked(true);
        }
        if (roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.SIN_CITY.getKey()).getUnlockingLevel() <= UserProfile.getUserCurrentLevel()) {
            UserProfile.setIsSinCityClassicSlotsUnlocked(true);
        }
        if (roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.JULY_FOUR.getKey()).getUnlockingLevel() <= UserProfile.getUserCurrentLevel()) {
            UserProfile.setIsJulyFourClassicSlotsUnlocked(true);
        }
        if (roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN.getKey()).getUnlockingLevel() <= UserProfile.getUserCurrentLevel()) {
            UserProfile.setIsHalloweenClassicSlotsUnlocked(true);
        }
        if (roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS.getKey()).getUnlockingLevel() <= UserProfile.getUserCurrentLevel()) {
            UserProfile.setIsChristmasClassicSlotsUnlocked(true);
        }
        if (roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.SPORTS.getKey()).getUnlockingLevel() <= UserProfile.getUserCurrentLevel()) {
            UserProfile.setIsSportsClassicSlotsUnlocked(true);
        }
        if (roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.GIRLS_NIGHT_OUT.getKey()).getUnlockingLevel() <= UserProfile.getUserCurrentLevel()) {
            UserProfile.setIsGirlsNightOutClassicSlotsUnlocked(true);
        }
        if (roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.VALENTINE.getKey()).getUnlockingLevel() <= UserProfile.getUserCurrentLevel()) {
            UserProfile.setIsValentineClassicSlotsUnlocked(true);
        }
        if (roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.RACE.getKey()).getUnlockingLevel() <= UserProfile.getUserCurrentLevel()) {
            UserProfile.setIsRaceClassicSlotsUnlocked(true);
        }
        //VIDEO SLOTS
        if (roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.FARM_TOWN.getKey()).getUnlockingLevel() <= UserProfile.getUserCurrentLevel()) {
            UserProfile.setIsFarmTownVideoSlotsUnlocked(true);
        }
        if (roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.CARNIVAL_PARTY.getKey()).getUnlockingLevel() <= UserProfile.getUserCurrentLevel()) {
            UserProfile.setIsCarnivalPartyVideoSlotsUnlocked(true);
        }
        if (roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.FRUIT_SAFARI.getKey()).getUnlockingLevel() <= UserProfile.getUserCurrentLevel()) {
            UserProfile.setIsFruitSafariVideoSlotsUnlocked(true);
        }
        if (roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.AQUA_RUSH.getKey()).getUnlockingLevel() <= UserProfile.getUserCurrentLevel()) {
            UserProfile.setIsAquaRushVideoSlotsUnlocked(true);
        }
    }

}
