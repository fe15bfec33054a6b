/*
 * Adapts the app's static UserProfile store to the engine's UserProfileInterface, so the engine
 * can read and write player state such as chips, coins, XP, level, spin counters, scores, jackpot
 * values and 2x payout flags. Most methods forward straight to the matching UserProfile static, so
 * every read and write acts on one shared profile. Slot choice is the exception: the project and
 * the engine each have their own ListOfSlots enum, and the two converters here translate between
 * them by matching constant names. Instances hold no fields, so any number of them see the same
 * stored data.
 */
package com.zenrarel.SlotMachine;

import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.util.UserProfile;
import com.zenrarel.engine.dataaccess.UserProfileInterface;
import com.zenrarel.engine.enums.ListOfSlots;

public class SlotMachineUserProfile implements UserProfileInterface {
    @Override
    public boolean isSuperjackpotUpgraded() {
        // Reads the stored upgraded flag; setIsSuperjackpotUpgraded below writes the same flag.
        return UserProfile.isSuperjackpotUpgraded();
    }

    @Override
    public boolean isSuperjackpotUnlocked() {
        // The unlocked flag can only be read through this class; no setter for it is declared
        // here.
        return UserProfile.isSuperjackpotUnlocked();
    }

    @Override
    public ListOfSlots getCurrentSlots() {
        // The stored value uses the project enum, so it is converted before the engine sees it.
        SlotsInfoDataManagerSingleton.ListOfSlots listOfSlots = UserProfile.getCurrentSlots();
        return getSlotsNameCompatibleWithSlotEngine(listOfSlots);
    }
    /**
     * Compares the project constant with == and returns the engine constant of the same name for
     * the 16 names listed. Because it uses == rather than a switch, null does not throw; null, or
     * any project constant not listed, falls through to ORIGINAL. A slot added to both enums needs
     * a branch here and in getSlotsNameCompatibleWithProject, or it will read back as ORIGINAL.
     */
    public ListOfSlots getSlotsNameCompatibleWithSlotEngine(SlotsInfoDataManagerSingleton.ListOfSlots listOfSlots) {
        if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.ORIGINAL) {
            return ListOfSlots.ORIGINAL;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.AQUA_RUSH) {
            return ListOfSlots.AQUA_RUSH;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.CARNIVAL_PARTY) {
            return ListOfSlots.CARNIVAL_PARTY;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS) {
            return ListOfSlots.CHRISTMAS;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.FARM_TOWN) {
            return ListOfSlots.FARM_TOWN;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.FRUIT_SAFARI) {
            return ListOfSlots.FRUIT_SAFARI;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.GIRLS_NIGHT_OUT) {
            return ListOfSlots.GIRLS_NIGHT_OUT;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN) {
            return ListOfSlots.HALLOWEEN;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.JULY_FOUR) {
            return ListOfSlots.JULY_FOUR;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.OCEAN_TREASURE) {
            return ListOfSlots.OCEAN_TREASURE;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.PETS_MANIA) {
            return ListOfSlots.PETS_MANIA;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.RACE) {
            return ListOfSlots.RACE;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.SIN_CITY) {
            return ListOfSlots.SIN_CITY;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.SPORTS) {
            return ListOfSlots.SPORTS;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.VALENTINE) {
            return ListOfSlots.VALENTINE;
        } else if (listOfSlots == SlotsInfoDataManagerSingleton.ListOfSlots.ZOMBIE_HOUSE) {
            return ListOfSlots.ZOMBIE_HOUSE;
        }
        // Reached for null or an unlisted constant, so callers always get a non-null engine value.
        return ListOfSlots.ORIGINAL;
    }

    /**
     * The inverse of getSlotsNameCompatibleWithSlotEngine over the same 16 names, so a round trip
     * keeps the value: engine AQUA_RUSH becomes project AQUA_RUSH and then engine AQUA_RUSH again.
     */
    public SlotsInfoDataManagerSingleton.ListOfSlots getSlotsNameCompatibleWithProject(ListOfSlots listOfSlots) {
        if (listOfSlots == ListOfSlots.ORIGINAL) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.ORIGINAL;
        } else if (listOfSlots == ListOfSlots.AQUA_RUSH) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.AQUA_RUSH;
        } else if (listOfSlots == ListOfSlots.CARNIVAL_PARTY) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.CARNIVAL_PARTY;
        } else if (listOfSlots == ListOfSlots.CHRISTMAS) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.CHRISTMAS;
        } else if (listOfSlots == ListOfSlots.FARM_TOWN) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.FARM_TOWN;
        } else if (listOfSlots == ListOfSlots.FRUIT_SAFARI) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.FRUIT_SAFARI;
        } else if (listOfSlots == ListOfSlots.GIRLS_NIGHT_OUT) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.GIRLS_NIGHT_OUT;
        } else if (listOfSlots == ListOfSlots.HALLOWEEN) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.HALLOWEEN;
        } else if (listOfSlots == ListOfSlots.JULY_FOUR) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.JULY_FOUR;
        } else if (listOfSlots == ListOfSlots.OCEAN_TREASURE) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.OCEAN_TREASURE;
        } else if (listOfSlots == ListOfSlots.PETS_MANIA) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.PETS_MANIA;
        } else if (listOfSlots == ListOfSlots.RACE) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.RACE;
        } else if (listOfSlots == ListOfSlots.SIN_CITY) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.SIN_CITY;
        } else if (listOfSlots == ListOfSlots.SPORTS) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.SPORTS;
        } else if (listOfSlots == ListOfSlots.VALENTINE) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.VALENTINE;
        } else if (listOfSlots == ListOfSlots.ZOMBIE_HOUSE) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.ZOMBIE_HOUSE;
        }
        // Null or an unlisted engine constant is stored and looked up as ORIGINAL.
        return SlotsInfoDataManagerSingleton.ListOfSlots.ORIGINAL;
    }

    @Override
    public void setCurrentSlots(ListOfSlots slots) {
        // A null slot from the engine is saved as ORIGINAL, since the converter never returns
        // null.
        UserProfile.setCurrentSlots(getSlotsNameCompatibleWithProject(slots));
    }

    @Override
    public void setSuperJackpotValue(long superjackpotValue) {
        // Stores the jackpot amount, which getSuperJackpotValue reads back.
        UserProfile.setSuperJackpotValue(superjackpotValue);
    }

    @Override
    public void setIsSuperjackpotUpgraded(boolean superjackpotUpgraded) {
        UserProfile.setIsSuperjackpotUpgraded(superjackpotUpgraded);
    }

    @Override
    public int getUserCurrentLevel() {
        return UserProfile.getUserCurrentLevel();
    }

    @Override
    public void setUserCurrentLevel(int currentLevel) {
        // The level is written straight through with no range check here; any limits depend on
        // UserProfile.
        UserProfile.setUserCurrentLevel(currentLevel);
    }

    @Override
    public long getUsersXP() {
        // Paired with setUsersXp below, which calls UserProfile.setUsersXP.
        return UserProfile.getUsersXP();
    }

    @Override
    public long getSuperJackpotValue() {
        return UserProfile.getSuperJackpotValue();
    }

    @Override
    public long getChips() {
        // Of the three currencies read here (chips, coins and cash in hand), chips are the only
        // one this class can also write, through setChips.
        return UserProfile.getChips();
    }

    @Override
    public int getFreeSpinsLeftCountForSlots(ListOfSlots slots) {
        // Free-spin counts are stored per project slot, so an unlisted engine slot reads the
        // ORIGINAL count.
        return UserProfile.getFreeSpinsLeftCountForSlots(getSlotsNameCompatibleWithProject(slots));
    }

    @Override
    public int getPowerSpinLeftCounter() {
        return UserProfile.getPowerSpinLeftCounter();
    }

    @Override
    public long getCoins() {
        return UserProfile.getCoins();
    }

    @Override
    public long getCashInHand() {
        return UserProfile.getCashInHand();
    }

    /**
     * The four twice-payout setters (1, 2, 12 and 168 hours) each forward to a separate
     * UserProfile flag. This class neither combines them nor touches the time left.
     */
    @Override
    public void setTwicePayoutFor1HourOnReels(boolean twicePayoutFor1HourOnReels) {
        UserProfile.setTwicePayoutFor1HourOnReels(twicePayoutFor1HourOnReels);
    }

    @Override
    public int getTwoXMultiplierTimeLeft() {
        // The stored time is a long narrowed to int, which keeps only the low 32 bits; a stored
        // value of 2147483648 would come back as -2147483648.
        return (int) UserProfile.getTwoXMultiplierTimeLeft();
    }

    @Override
    public void setTwicePayoutFor2HoursOnReels(boolean twicePayoutFor2HoursOnReels) {
        UserProfile.setTwicePayoutFor2HoursOnReels(twicePayoutFor2HoursOnReels);
    }

    @Override
    public void setTwicePayoutFor12HoursOnReels(boolean twicePayoutFor12HoursOnReels) {
        UserProfile.setTwicePayoutFor12HoursOnReels(twicePayoutFor12HoursOnReels);
    }

    @Override
    public void setTwicePayoutFor168HoursOnReels(boolean twicePayoutFor168HoursOnReels) {
        UserProfile.setTwicePayoutFor168HoursOnReels(twicePayoutFor168HoursOnReels);
    }

    @Override
    public void setTwoXMultiplierTimeLeft(long twoXTime) {
        // This setter takes a long while the getter above returns an int, so values written here
        // pass through that narrowing cast when read.
        UserProfile.setTwoXMultiplierTimeLeft(twoXTime);
    }

    @Override
    public int getNudgeHoldTotalCount() {
        return UserProfile.getNudgeHoldTotalCount();
    }

    @Override
    public int getNumberOfSpinFromBeginningCounter() {
        // The getter and setter for this counter forward it unchanged; any increment is left to
        // the caller.
        return UserProfile.getNumberOfSpinFromBeginningCounter();
    }

    @Override
    public void setNumberOfSpinFromBeginningCounter(int numberOfSpinFromBeginningCounter) {
        UserProfile.setNumberOfSpinFromBeginningCounter(numberOfSpinFromBeginningCounter);
    }

    @Override
    public void setNudgeHoldTotalCount(int nudgeHoldTotalCount) {
        // The total and used nudge-hold counts are separate stored values; this class never
        // subtracts one from the other.
        UserProfile.setNudgeHoldTotalCount(nudgeHoldTotalCount);
    }

    @Override
    public int getNudgeHoldTotalUsedCount() {
        return UserProfile.getNudgeHoldTotalUsedCount();
    }

    @Override
    public void setNudgeHoldTotalUsedCount(int nudgeHoldTotalUsedCount) {
        UserProfile.setNudgeHoldTotalUsedCount(nudgeHoldTotalUsedCount);
    }

    @Override
    public void updateFreeSpinsLeftCountForSlots(ListOfSlots slots, int spinsLeftCount) {
        // Uses the same conversion as the getter, so an update and a later read for one engine
        // slot reach the same stored entry.
        UserProfile.updateFreeSpinsLeftCountForSlots(getSlotsNameCompatibleWithProject(slots), spinsLeftCount);
    }

    @Override
    public int getFreeSpinCounter() {
        // This free-spin counter is a single value, separate from the per-slot free-spin counts
        // above.
        return UserProfile.getFreeSpinCounter();
    }

    @Override
    public void setFreeSpinCounter(int freeSpinCounter) {
        UserProfile.setFreeSpinCounter(freeSpinCounter);
    }

    @Override
    public void setPowerSpinLeftCounter(int powerSpinLeftCounter) {
        // The power-spin left counter and the power-spin counter are two stored values; neither
        // setter changes the other.
        UserProfile.setPowerSpinLeftCounter(powerSpinLeftCounter);
    }

    @Override
    public int getPowerSpinCounter() {
        return UserProfile.getPowerSpinCounter();
    }

    @Override
    public void setPowerSpinCounter(int powerSpinCounter) {
        UserProfile.setPowerSpinCounter(powerSpinCounter);
    }

    @Override
    public void setChips(long chips) {
        UserProfile.setChips(chips);
    }

    @Override
    public int getSuperJackpotCounter() {
        return UserProfile.getSuperJackpotCounter();
    }

    @Override
    public void setSuperJackpotCounter(int superJackpotCounter) {
        // The jackpot and super-jackpot counters and scores are four independent stored values,
        // each with its own getter and setter.
        UserProfile.setSuperJackpotCounter(superJackpotCounter);
    }

    @Override
    public long getSuperJackpotScore() {
        return UserProfile.getSuperJackpotScore();
    }

    @Override
    public void setSuperJackpotScore(long superJackpotScore) {
        UserProfile.setSuperJackpotScore(superJackpotScore);
    }

    @Override
    public int getJackpotCounter() {
        return UserProfile.getJackpotCounter();
    }

    @Override
    public void setJackpotCounter(int jackpotCounter) {
        UserProfile.setJackpotCounter(jackpotCounter);
    }

    @Override
    public long getJackpotScore() {
        return UserProfile.getJackpotScore();
    }

    @Override
    public void setJackpotScore(long jackpotScore) {
        UserProfile.setJackpotScore(jackpotScore);
    }

    @Override
    public long getAllTimeScore() {
        return UserProfile.getAllTimeScore();
    }

    @Override
    public void setAllTimeScore(long allTimeScore) {
        UserProfile.setAllTimeScore(allTimeScore);
    }

    /**
     * The value read here comes from getPurchasedValueInCash, while the only cash setter in this
     * class, setNetWorthInCash below, calls a differently named UserProfile method.
     */
    @Override
    public long getPurchasedValueInCash() {
        return UserProfile.getPurchasedValueInCash();
    }

    @Override
    public void setNetWorthInCash(long netWorthInCash) {
        UserProfile.setNetWorthInCash(netWorthInCash);
    }

    @Override
    public long getFreeSpinScore() {
        return UserProfile.getFreeSpinScore();
    }

    @Override
    public void setFreeSpinScore(long freeSpinScore) {
        UserProfile.setFreeSpinScore(freeSpinScore);
    }

    @Override
    public boolean isMinigamesOnSpinsUnlocked() {
        return UserProfile.isMinigamesOnSpinsUnlocked();
    }

    @Override
    public void setIsMinigamesOnSpinsUnlocked(boolean minigamesOnSpinsUnlocked) {
        UserProfile.setIsMinigamesOnSpinsUnlocked(minigamesOnSpinsUnlocked);
    }

    @Override
    public void setUsersXp(long usersXp) {
        UserProfile.setUsersXP(usersXp);
    }

    @Override
    public int getSuperSpinnerNumberOfGamesPlayedCounter() {
        return UserProfile.getSuperSpinnerNumberOfGamesPlayedCounter();
    }

    @Override
    public void setSuperSpinnerNumberOfGamesPlayedCounter(int superSpinnerNumberOfGamesPlayedCounter) {
        UserProfile.setSuperSpinnerNumberOfGamesPlayedCounter(superSpinnerNumberOfGamesPlayedCounter);
    }

    /**
     * The ads flag has no setter in this class.
     */
    @Override
    public boolean isAdsUnlocked() {
        return UserProfile.isAdsUnlocked();
    }

    @Override
    public long getDailyScore() {
        // The daily, weekly and monthly scores are three separate stored values; this class does
        // no rolling over between them.
        return UserProfile.getDailyScore();
    }

    @Override
    public long getWeeklyScore() {
        return UserProfile.getWeeklyScore();
    }

    @Override
    public long getMonthlyScore() {
        return UserProfile.getMonthlyScore();
    }

    @Override
    public void setDailyScore(long dailyScore) {
        UserProfile.setDailyScore(dailyScore);
    }

    @Override
    public void setWeeklyScore(long weeklyScore) {
        UserProfile.setWeeklyScore(weeklyScore);
    }

    @Override
    public void setMonthlyScore(long monthlyScore) {
        UserProfile.setMonthlyScore(monthlyScore);
    }

    @Override
    public long getFivehunderedSpinsScore() {
        // The spelling in this name follows both the interface and UserProfile, and must keep
        // matching both.
        return UserProfile.getFivehunderedSpinsScore();
    }

    @Override
    public void setFivehunderedSpinsScore(long fivehunderedSpinsScore) {
        UserProfile.setFivehunderedSpinsScore(fivehunderedSpinsScore);
    }
}
