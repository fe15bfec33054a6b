/*
 * Routes a machine's bet value and line count between callers and the matching static UserProfile
 * getters and setters, one switch case per machine. The class holds no data itself: the singleton
 * only gives callers one object, and every value lives in UserProfile, so a value set here is what
 * the next reader of UserProfile sees. Bet values travel as long and line counts as int. A machine
 * added to ListOfSlots needs a case in all four switches, otherwise it falls into the default
 * branches.
 */
package com.zenrarel.SlotMachine.machine;

import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.util.UserProfile;

/**
 * Reads and stores the bet value and the number of lines last chosen on each machine. The values
 * live in UserProfile, one field per machine; machines without fields there (Pets Mania, Zombie
 * House) read 0 and keep nothing.
 */
public class MachineBetValueAndNumberOfLinesDataManager {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static MachineBetValueAndNumberOfLinesDataManager mInstance;

    private MachineBetValueAndNumberOfLinesDataManager() {
    }

    /**
     * synchronized so two threads calling at once both get the same object; since the instance has
     * no fields, that sameness is its only guarantee.
     */
    public static synchronized MachineBetValueAndNumberOfLinesDataManager getInstance() {
        if (mInstance == null) {
            mInstance = new MachineBetValueAndNumberOfLinesDataManager();
        }
        return mInstance;
    }

    /**
     * Returns the stored bet value of the given machine; switching on a null enum throws
     * NullPointerException before any case is tried.
     */
    public long getSlotsBetValue(SlotsInfoDataManagerSingleton.ListOfSlots slotName) {
        switch (slotName) {
            case ORIGINAL:
                return UserProfile.getOriginalClassicSlotsBetValue();
            case OCEAN_TREASURE:
                return UserProfile.getOceanTreasureClassicSlotsBetValue();
            case SIN_CITY:
                return UserProfile.getSinCityClassicSlotsBetValue();
            case JULY_FOUR:
                return UserProfile.getJulyFourClassicSlotsBetValue();
            case HALLOWEEN:
                return UserProfile.getHalloweenClassicSlotsBetValue();
            case CHRISTMAS:
                return UserProfile.getChristmasClassicSlotsBetValue();
            case SPORTS:
                return UserProfile.getSportsClassicSlotsBetValue();
            case GIRLS_NIGHT_OUT:
                return UserProfile.getGirlsNightOutClassicSlotsBetValue();
            case VALENTINE:
                return UserProfile.getValentineClassicSlotsBetValue();
            case RACE:
                return UserProfile.getRaceClassicSlotsBetValue();
            case FARM_TOWN:
                return UserProfile.getFarmTownVideoSlotsBetValue();
            case CARNIVAL_PARTY:
                return UserProfile.getCarnivalPartyVideoSlotsBetValue();
            case FRUIT_SAFARI:
                return UserProfile.getFruitSafariVideoSlotsBetValue();
            case AQUA_RUSH:
                return UserProfile.getAquaRushVideoSlotsBetValue();
            // Any machine without a case reads 0, so callers get 0 rather than an error and must
            // treat 0 as no stored bet.
            default:
                return 0;
        }
    }

    /**
     * Writes the value into the machine's UserProfile field without any range check; whatever is
     * passed, including 0 or a negative number, is stored as is.
     */
    public void setSlotsBetValue(SlotsInfoDataManagerSingleton.ListOfSlots slotName, long value) {
        switch (slotName) {
            case ORIGINAL:
                UserProfile.setOriginalClassicSlotsBetValue(value);
                break;
            case OCEAN_TREASURE:
                UserProfile.setOceanTreasureClassicSlotsBetValue(value);
                break;
            case SIN_CITY:
                UserProfile.setSinCityClassicSlotsBetValue(value);
                break;
            case JULY_FOUR:
                UserProfile.setJulyFourClassicSlotsBetValue(value);
                break;
            case HALLOWEEN:
                UserProfile.setHalloweenClassicSlotsBetValue(value);
                break;
            case CHRISTMAS:
                UserProfile.setChristmasClassicSlotsBetValue(value);
                break;
            case SPORTS:
                UserProfile.setSportsClassicSlotsBetValue(value);
                break;
            case GIRLS_NIGHT_OUT:
                UserProfile.setGirlsNightOutClassicSlotsBetValue(value);
                break;
            case VALENTINE:
                UserProfile.setValentineClassicSlotsBetValue(value);
                break;
            case RACE:
                UserProfile.setRaceClassicSlotsBetValue(value);
                break;
            case FARM_TOWN:
                UserProfile.setFarmTownVideoSlotsBetValue(value);
                break;
            case CARNIVAL_PARTY:
                UserProfile.setCarnivalPartyVideoSlotsBetValue(value);
                break;
            case FRUIT_SAFARI:
                UserProfile.setFruitSafariVideoSlotsBetValue(value);
                break;
            case AQUA_RUSH:
                UserProfile.setAquaRushVideoSlotsBetValue(value);
                break;
            // Machines without a case ignore the write, so a following getSlotsBetValue still
            // returns 0 for them.
            default:
                break;
        }
    }

    /**
     * Same routing as getSlotsBetValue, for the line count; unknown machines read 0 here too.
     */
    public int getSlotsNumberOfLines(SlotsInfoDataManagerSingleton.ListOfSlots slotName) {
        switch (slotName) {
            case ORIGINAL:
                return UserProfile.getOriginalClassicSlotsNumberOfLines();
            case OCEAN_TREASURE:
                return UserProfile.getOceanTreasureClassicSlotsNumberOfLines();
            case SIN_CITY:
                return UserProfile.getSinCityClassicSlotsNumberOfLines();
            case JULY_FOUR:
                return UserProfile.getJulyFourClassicSlotsNumberOfLines();
            case HALLOWEEN:
                return UserProfile.getHalloweenClassicSlotsNumberOfLines();
            case CHRISTMAS:
                return UserProfile.getChristmasClassicSlotsNumberOfLines();
            case SPORTS:
                return UserProfile.getSportsClassicSlotsNumberOfLines();
            case GIRLS_NIGHT_OUT:
                return UserProfile.getGirlsNightOutClassicSlotsNumberOfLines();
            case VALENTINE:
                return UserProfile.getValentineClassicSlotsNumberOfLines();
            case RACE:
                return UserProfile.getRaceClassicSlotsNumberOfLines();
            case FARM_TOWN:
                return UserProfile.getFarmTownVideoSlotsNumberOfLines();
            case CARNIVAL_PARTY:
                return UserProfile.getCarnivalPartyVideoSlotsNumberOfLines();
            case FRUIT_SAFARI:
                return UserProfile.getFruitSafariVideoSlotsNumberOfLines();
            case AQUA_RUSH:
                return UserProfile.getAquaRushVideoSlotsNumberOfLines();
            default:
                return 0;
        }
    }

    /**
     * Counterpart of getSlotsNumberOfLines; writes for machines without a case are dropped
     * silently.
     */
    public void setSlotsNumberOfLines(SlotsInfoDataManagerSingleton.ListOfSlots slotName, int value) {
        switch (slotName) {
            case ORIGINAL:
                UserProfile.setOriginalClassicSlotsNumberOfLines(value);
                break;
            case OCEAN_TREASURE:
                UserProfile.setOceanTreasureClassicSlotsNumberOfLines(value);
                break;
            case SIN_CITY:
                UserProfile.setSinCityClassicSlotsNumberOfLines(value);
                break;
            case JULY_FOUR:
                UserProfile.setJulyFourClassicSlotsNumberOfLines(value);
                break;
            case HALLOWEEN:
                UserProfile.setHalloweenClassicSlotsNumberOfLines(value);
                break;
            case CHRISTMAS:
                UserProfile.setChristmasClassicSlotsNumberOfLines(value);
                break;
            case SPORTS:
                UserProfile.setSportsClassicSlotsNumberOfLines(value);
                break;
            case GIRLS_NIGHT_OUT:
                UserProfile.setGirlsNightOutClassicSlotsNumberOfLines(value);
                break;
            case VALENTINE:
                UserProfile.setValentineClassicSlotsNumberOfLines(value);
                break;
            case RACE:
                UserProfile.setRaceClassicSlotsNumberOfLines(value);
                break;
            case FARM_TOWN:
                UserProfile.setFarmTownVideoSlotsNumberOfLines(value);
                break;
            case CARNIVAL_PARTY:
                UserProfile.setCarnivalPartyVideoSlotsNumberOfLines(value);
                break;
            case FRUIT_SAFARI:
                UserProfile.setFruitSafariVideoSlotsNumberOfLines(value);
                break;
            case AQUA_RUSH:
                UserProfile.setAquaRushVideoSlotsNumberOfLines(value);
                break;
            default:
                break;
        }
    }
}
