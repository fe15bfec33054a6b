/*
 * Turns a purchased power-up into changes to the user's state. The power-up's identifier string is
 * mapped to an enum constant, and a switch then sets unlock flags, adds counts or cash, or grants
 * 2x payout time in UserProfile. Most cases also mark a key in ConfigSingleton's in-app items map
 * true, using the constant's own name as the key; the chip packs do not. Some cases also refresh
 * the sub-lobby grid or classic machine UI, update a Room database record, send analytics or send
 * a task broadcast. Nothing is caught here, so any exception, including a failed identifier
 * lookup, reaches the caller.
 */
package com.zenrarel.SlotMachine.dialogmanager.powerups;

import android.content.Context;
import android.util.Log;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.lobby.mainlobby.MainActivityInterfaceAdapter;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.room.MachineInfo;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.tasks.TaskManager;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.SlotMachine.util.gooogleAnalytics.AnalyticsManager;

/**
 * Applies the changes for power ups
 */

public class PowerupsApplicator {

    /**
     * unique identifier for different power ups
     */
    public enum PowerUpIdentifier {
        /**
         * Constant names must equal the power-up's identifier string exactly, case included, and
         * they match the keys written to the in-app items map.
         */
        minigamePro,
        removeAds,
        progressiveJackpot,
        unlockAllClassicThemes,
        unlockVideoSlotsMachines,
        unlockAllClassicAndVideoSlotsMachines,
        unlockJulyFourSpecialSkin,
        buy10KChips,
        buy20KChips,
        buy50KChips,
        powerSpinPack100,
        powerSpinPack500,
        nudgeAndHold200,
        nudgeAndHold400,
        twicemultiplier7days,
        twicemultiplier12hours,
        twicemultiplier2hours,
        twicemultiplier1hour,
        ultraCombo,
        superCombo1,
        superCombo2,
        megaCombo
    }

    /**
     * This function applies all of the power ups parameters to the users' UserProfile
     *
     * @param applicationContext current {@link Context}
     */
    public static void applyPowerUps(Context applicationContext, ConfigSingleton.Powerups powerUp) throws Exception {

        //get uniqueIdentifier of the powerup
        final PowerUpIdentifier identifier = PowerUpIdentifier.valueOf(powerUp.getmUniqueIdentifier());

        //some temp vars to hold previous values, makes readability easier
        UserProfile.getChips();
        // The lookup above throws IllegalArgumentException for a string that names no constant,
        // before any state changes. These counters are read once before the switch; the combo
        // cases add the purchased amounts to these copies and then write the sums back.
        long cashInHand = UserProfile.getCashInHand();
        int powerSpins = UserProfile.getPowerSpinLeftCounter();
        int nudgeandHolds = UserProfile.getNudgeHoldTotalCount();

        //binds the powerups to all of the related behaviors
        switch (identifier) {

            case minigamePro:
                UserProfile.setIsMinigamesOnReelsUnlocked(true);
                ConfigSingleton.getmInAppItemsEnabled().put("minigamePro", true);
                break;
            case removeAds:
                UserProfile.setIsAdsUnlocked(true);
                ConfigSingleton.getmInAppItemsEnabled().put("removeAds", true);
                break;
            case progressiveJackpot:
                UserProfile.setIsSuperjackpotUnlocked(true);
                ConfigSingleton.getmInAppItemsEnabled().put("progressiveJackpot", true);
                break;
            case unlockAllClassicThemes:
                // Besides classic machines, this case also sets the all-machines and skins flags.
                UserProfile.setIsClassicMachinesUnlocked(true);
                UserProfile.setIsAllMachinesUnlocked(true);
                UserProfile.setIsSkinsUnlocked(true);

                // The sub-lobby interface is null when none is registered, and then the grid
                // refresh is skipped.
                if (MainActivityInterfaceAdapter.getInstance().getUpdateSubLobbyInterface() != null)
                    MainActivityInterfaceAdapter.getInstance().getUpdateSubLobbyInterface().updateGridView();

                ConfigSingleton.getmInAppItemsEnabled().put("unlockAllClassicThemes", true);
                break;
            case unlockVideoSlotsMachines:
                UserProfile.setIsVideoSlotsMachinesUnlocked(true);
                ConfigSingleton.getmInAppItemsEnabled().put("unlockVideoSlotsMachines", true);
                break;
            case unlockAllClassicAndVideoSlotsMachines:
                UserProfile.setIsAllMachinesUnlocked(true);
                UserProfile.setIsSkinsUnlocked(true);
                ConfigSingleton.getmInAppItemsEnabled().put("unlockAllClassicAndVideoSlotsMachines", true);
                break;
            case unlockJulyFourSpecialSkin:

                ConfigSingleton.getmInAppItemsEnabled().put("unlockJulyFourSpecialSkin", true);
                UserProfile.setIsJulyFourSpecialSkinBought(true);
                //sending user event to flurry and firebase
                AnalyticsManager.sendUserEventToFlurryAndFirebase(AnalyticsManager.kEventNameJulyFourSpecialSkinPowerupBought, AnalyticsManager.kEventJulyFourSpecialSkinPowerupKey, AnalyticsManager.kJulyFourSpecialSkinPowerupBought);
                // Loads the JULY_FOUR machine record, sets its unlocking level to 1 and writes it
                // back through the DAO's insert.
                RoomAccessor roomAccessor = RoomAccessor.getInstance(applicationContext);
                MachineInfo machineInfo = roomAccessor.getDb().getMachineInfoDao().getMachineInfo(SlotsInfoDataManagerSingleton.ListOfSlots.JULY_FOUR.getKey());
                machineInfo.setUnlockingLevel(1);
                roomAccessor.getDb().getMachineInfoDao().insert(machineInfo);

                // Refreshes the classic machine UI after the record has been written.
                ConfigSingleton.getInstance().getUpdateUIForClassicMachineInterface().updateUIInfoForClassicMachine();

                if (MainActivityInterfaceAdapter.getInstance().getUpdateSubLobbyInterface() != null)
                    MainActivityInterfaceAdapter.getInstance().getUpdateSubLobbyInterface().updateGridView();
                break;
            case buy10KChips:
            case buy20KChips:
            case buy50KChips:
                // All three chip packs share this path; the credited amount comes from the
                // power-up's amount, not from the constant name.
                ConfigSingleton.getInstance().updateAllTimeScoreChipsAndNetworth(powerUp.getmAmount());
                break;
            case powerSpinPack100:
            case powerSpinPack500:
                //amount of spins to be added to already present amount
                UserProfile.setPowerSpinLeftCounter(powerSpins + powerUp.getmAmount());
                // The key is chosen by amount, not by identifier: an amount of 100 marks
                // powerSpinPack100, and any other amount marks powerSpinPack500. For example, 50
                // spins already held plus a 500 pack stores 550.
                if (powerUp.getmAmount() == 100)
                    ConfigSingleton.getmInAppItemsEnabled().put("powerSpinPack100", true);
                else
                    ConfigSingleton.getmInAppItemsEnabled().put("powerSpinPack500", true);
                break;
            case nudgeAndHold200:
            case nudgeAndHold400:
                UserProfile.setNudgeHoldTotalCount(nudgeandHolds + powerUp.getmAmount());
                // As with power spins, an amount of 200 marks nudgeAndHold200, and any other
                // amount marks nudgeAndHold400.
                if (powerUp.getmAmount() == 200)
                    ConfigSingleton.getmInAppItemsEnabled().put("nudgeAndHold200", true);
                else
                    ConfigSingleton.getmInAppItemsEnabled().put("nudgeAndHold400", true);
                break;
            case twicemultiplier7days:
                UserProfile.setTwicePayoutFor168HoursOnReels(true);
                // The time left is in seconds: 168 h × 3600 = 604800. The hours tally adds 168 to
                // whatever was accumulated by earlier purchases.
                UserProfile.setTwoXMultiplierTimeLeft(604800);
                ConfigSingleton.getmInAppItemsEnabled().put("twicemultiplier7days", true);
                UserProfile.setHoursPlayedWithTwoXMultiplier(UserProfile.getHoursPlayedWithTwoXMultiplier() + 168);
                break;
            case twicemultiplier12hours:
                UserProfile.setTwicePayoutFor12HoursOnReels(true);
                // 12 h × 3600 = 43200 seconds.
                UserProfile.setTwoXMultiplierTimeLeft(43200);
                ConfigSingleton.getmInAppItemsEnabled().put("twicemultiplier12hours", true);
                UserProfile.setHoursPlayedWithTwoXMultiplier(UserProfile.getHoursPlayedWithTwoXMultiplier() + 12);
                break;
            case twicemultiplier2hours:
                UserProfile.setTwicePayoutFor2HoursOnReels(true);
                // 2 h × 3600 = 7200 seconds.
                UserProfile.setTwoXMultiplierTimeLeft(7200);
                ConfigSingleton.getmInAppItemsEnabled().put("twicemultiplier2hours", true);
                UserProfile.setHoursPlayedWithTwoXMultiplier(UserProfile.getHoursPlayedWithTwoXMultiplier() + 2);

                // game task manager logic
                if (TaskManager.getInstance().getCurrentTaskSet().equals("set15")) {
                    // The 2-hour task event is sent only while the current task set is set15; the
                    // 1-hour event below needs set10.
                    TaskManager.getInstance().sendBroadcast("2X_MULTIPLIER_FOR_2H");
                }
                break;
            case twicemultiplier1hour:
                UserProfile.setTwicePayoutFor1HourOnReels(true);
                // 1 h × 3600 = 3600 seconds.
                UserProfile.setTwoXMultiplierTimeLeft(3600);
                ConfigSingleton.getmInAppItemsEnabled().put("twicemultiplier1hour", true);
                UserProfile.setHoursPlayedWithTwoXMultiplier(UserProfile.getHoursPlayedWithTwoXMultiplier() + 1);

                // game task manager logic
                if (TaskManager.getInstance().getCurrentTaskSet().equals("set10")) {
                    TaskManager.getInstance().sendBroadcast("2X_MULTIPLIER_FOR_1H");
                }
                break;
            case ultraCombo:
                // Ultra combo credits cash and nudge-and-holds but no power spins. It sets the
                // jackpot, ad and classic-machine flags and also unlocks all classic slots through
                // ConfigSingleton.
                cashInHand += powerUp.getmCash();
                nudgeandHolds += powerUp.getmNudgeAndHold();
                UserProfile.setIsSuperjackpotUnlocked(true);
                UserProfile.setIsAdsUnlocked(true);
                UserProfile.setIsClassicMachinesUnlocked(true);
                ConfigSingleton.getInstance().unlockAllClassicSlotsMachines();
                UserProfile.setCashInHand(cashInHand);
                UserProfile.setNudgeHoldTotalCount(nudgeandHolds);
                ConfigSingleton.getmInAppItemsEnabled().put("ultraCombo", true);
                break;
            case superCombo1:
                // Super combo 1 credits cash only, plus the jackpot and ad flags.
                cashInHand += powerUp.getmCash();
                UserProfile.setIsSuperjackpotUnlocked(true);
                UserProfile.setIsAdsUnlocked(true);
                UserProfile.setCashInHand(cashInHand);
                ConfigSingleton.getmInAppItemsEnabled().put("superCombo1", true);
                break;
            case superCombo2:
                // Super combo 2 is the only combo that adds power spins, and it sets no unlock
                // flags. For example, 1000 cash in hand plus a 5000 cash grant stores 6000.
                cashInHand += powerUp.getmCash();
                powerSpins += powerUp.getmPowerSpins();
                nudgeandHolds += powerUp.getmNudgeAndHold();
                UserProfile.setCashInHand(cashInHand);
                UserProfile.setNudgeHoldTotalCount(nudgeandHolds);
                UserProfile.setPowerSpinLeftCounter(powerSpins);
                ConfigSingleton.getmInAppItemsEnabled().put("superCombo2", true);
                break;
            case megaCombo:
                // Mega combo credits cash and sets the minigame, classic-machine and ad flags, but
                // not the jackpot flag.
                cashInHand += powerUp.getmCash();
                UserProfile.setIsMinigamesOnReelsUnlocked(true);
                UserProfile.setIsClassicMachinesUnlocked(true);
                ConfigSingleton.getInstance().unlockAllClassicSlotsMachines();
                UserProfile.setIsAdsUnlocked(true);
                UserProfile.setCashInHand(cashInHand);
                ConfigSingleton.getmInAppItemsEnabled().put("megaCombo", true);
                break;
            default:
                // Every enum constant has its own case, so this runs only if a constant is added
                // without one.
                Log.d("PowerUpApplicator", "Default Case");
                break;
        }
    }
}
