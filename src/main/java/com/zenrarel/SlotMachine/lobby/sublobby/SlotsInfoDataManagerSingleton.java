/*
 * Maps the app's machine enum onto the engine's enum by constant name and keeps the classic and
 * video lists in display order. Keys and names are fetched from the engine enum on every call, so
 * both enums must keep matching constant names or valueOf throws IllegalArgumentException. Unlock
 * levels come from the MachineInfo table through RoomAccessor, while the unlocked state comes from
 * one UserProfile flag per machine. Coming-soon status is fixed in code.
 */
package com.zenrarel.SlotMachine.lobby.sublobby;

import android.content.Context;

import com.zenrarel.SlotMachine.room.MachineInfo;
import com.zenrarel.SlotMachine.room.RoomAccessor;
import com.zenrarel.SlotMachine.util.UserProfile;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds the list of slot machines shown in the classic and video slots sub-lobbies, and answers
 * which level unlocks a machine and whether it is unlocked or coming soon.
 */
public class SlotsInfoDataManagerSingleton {

    /**
     * The app's list of machines. It holds the same constants, in the same order, as the engine's
     * com.zenrarel.engine.enums.ListOfSlots (SlotMachineUserProfile converts between the two), and
     * takes its keys and names from there.
     */
    public enum ListOfSlots {
        ORIGINAL,
        OCEAN_TREASURE,
        SIN_CITY,
        JULY_FOUR,
        HALLOWEEN,
        CHRISTMAS,
        SPORTS,
        GIRLS_NIGHT_OUT,
        VALENTINE,
        RACE,
        FARM_TOWN,
        CARNIVAL_PARTY,
        FRUIT_SAFARI,
        AQUA_RUSH,
        PETS_MANIA,
        ZOMBIE_HOUSE;

        /** Config key of the machine, e.g. "oceanTreasure". */
        public String getKey() {
            // valueOf(name()) finds the engine constant by name on each call; a constant missing
            // from the engine enum throws IllegalArgumentException here.
            return com.zenrarel.engine.enums.ListOfSlots.valueOf(name()).getKey();
        }

        /** Display name of the machine, e.g. "Ocean Treasure". */
        public String getName() {
            return com.zenrarel.engine.enums.ListOfSlots.valueOf(name()).getName();
        }
    }

    /**
     * The display order of the classic grid; the getter returns this shared list itself.
     * PETS_MANIA and ZOMBIE_HOUSE are in neither this list nor the video list.
     */
    private static final ArrayList<ListOfSlots> mClassicSlotDataItemArrayList = new ArrayList<>(Arrays.asList(
            ListOfSlots.ORIGINAL, ListOfSlots.OCEAN_TREASURE, ListOfSlots.SIN_CITY, ListOfSlots.JULY_FOUR,
            ListOfSlots.HALLOWEEN, ListOfSlots.CHRISTMAS, ListOfSlots.SPORTS, ListOfSlots.GIRLS_NIGHT_OUT,
            ListOfSlots.VALENTINE, ListOfSlots.RACE));

    private static final ArrayList<ListOfSlots> mVideoSlotsDataItemArrayList = new ArrayList<>(Arrays.asList(
            ListOfSlots.FARM_TOWN, ListOfSlots.CARNIVAL_PARTY, ListOfSlots.FRUIT_SAFARI, ListOfSlots.AQUA_RUSH));

    private SlotsInfoDataManagerSingleton() {
    }

    public static ArrayList<ListOfSlots> getClassicSlotDataItemArrayList() {
        return mClassicSlotDataItemArrayList;
    }

    public static ArrayList<ListOfSlots> getVideoSlotsDataItemArrayList() {
        return mVideoSlotsDataItemArrayList;
    }

    /**
     * Returns the machine whose config key is given, or null when no machine has that key.
     */
    public static ListOfSlots getSlotsItem(String key) {
        // Each comparison calls getKey, which is an engine lookup; a null key matches nothing,
        // since equals(null) is false, and yields null.
        for (ListOfSlots slots : ListOfSlots.values()) {
            if (slots.getKey().equals(key)) {
                return slots;
            }
        }
        return null;
    }

    /**
     * The unlocking level stored for the machine in the MachineInfo table (seeded from the
     * config's "machines" block by the splash screen).
     */
    public static int getSlotsUnlockLevel(ListOfSlots slotsType, Context context) {
        // Looks up the row by the machine's config key; a machine with no row gives level 0.
        MachineInfo machineInfo = RoomAccessor.getInstance(context).getDb().getMachineInfoDao().getMachineInfo(slotsType.getKey());
        if (machineInfo == null) {
            return 0;
        }
        return machineInfo.getUnlockingLevel();
    }

    /**
     * Machines that are listed but cannot be played yet.
     */
    public static boolean getIsSlotsComingSoon(ListOfSlots slotClicked) {
        // Neither machine appears in the classic or video list above.
        return slotClicked == ListOfSlots.PETS_MANIA || slotClicked == ListOfSlots.ZOMBIE_HOUSE;
    }

    /**
     * The original machine is always open; the others are open once their flag in UserProfile is
     * set.
     */
    public static boolean getIsSlotsUnlocked(ListOfSlots slots) {
        // PETS_MANIA and ZOMBIE_HOUSE reach default and count as locked; a null argument throws
        // NullPointerException at the switch.
        switch (slots) {
            case ORIGINAL:
                return true;
            case OCEAN_TREASURE:
                return UserProfile.isOceanTreasureClassicSlotsUnlocked();
            case SIN_CITY:
                return UserProfile.isSinCityClassicSlotsUnlocked();
            case JULY_FOUR:
                return UserProfile.isJulyFourClassicSlotsUnlocked();
            case HALLOWEEN:
                return UserProfile.isHalloweenClassicSlotsUnlocked();
            case CHRISTMAS:
                return UserProfile.isChristmasClassicSlotsUnlocked();
            case SPORTS:
                return UserProfile.isSportsClassicSlotsUnlocked();
            case GIRLS_NIGHT_OUT:
                return UserProfile.isGirlsNightOutClassicSlotsUnlocked();
            case VALENTINE:
                return UserProfile.isValentineClassicSlotsUnlocked();
            case RACE:
                return UserProfile.isRaceClassicSlotsUnlocked();
            case FARM_TOWN:
                return UserProfile.isFarmTownVideoSlotsUnlocked();
            case CARNIVAL_PARTY:
                return UserProfile.isCarnivalPartyVideoSlotsUnlocked();
            case FRUIT_SAFARI:
                return UserProfile.isFruitSafariVideoSlotsUnlocked();
            case AQUA_RUSH:
                return UserProfile.isAquaRushVideoSlotsUnlocked();
            default:
                return false;
        }
    }
}
