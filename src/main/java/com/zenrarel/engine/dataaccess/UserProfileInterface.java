package com.zenrarel.engine.dataaccess;

import com.zenrarel.engine.enums.ListOfSlots;

import java.io.Serializable;

/**
 * Profile contract for the engine. Being Serializable, implementations can be written out whole,
 * so their fields must be serializable too.
 */
public interface UserProfileInterface extends Serializable {

    /**
     * @return Current slots user have selected
     */
    ListOfSlots getCurrentSlots();

    /**
     * Selects which slot machine later per-slot calls refer to when an implementation tracks it.
     */
    void setCurrentSlots(ListOfSlots currentSlots);

    /**
     * @return Users XP gained till now
     */
    long getUsersXP();

    /**
     * @return Users total chips
     */
    long getChips();

    /**
     * @return all time top score user has achieved
     */
    long getAllTimeScore();

    /**
     * @param allTimeScore all time top score user has achieved
     */
    void setAllTimeScore(long allTimeScore);

    /**
     * @return Users cash in hand
     */
    long getCashInHand();

    /**
     * @param netWorthInCash Users cash in hand
     */
    void setNetWorthInCash(long netWorthInCash);

    /**
     * @return Users coins in hand, where coins are which user buys by paying real word money
     */
    long getCoins();

    /**
     * @return Users top score for that day
     */
    long getDailyScore();

    /**
     * @param dailyScore Users top score for that day
     */
    void setDailyScore(long dailyScore);

    /**
     * @return Highest score user has achieved when user got 500 spins from beginning so far
     */
    long getFivehunderedSpinsScore();

    /**
     * @param fivehundededSpinsScore = Highest score user has achieved when user got 500 spins from beginning so far
     */
    void setFivehunderedSpinsScore(long fivehundededSpinsScore);

    /**
     * @return Total number Free spins gained starting from beginning (this will never be minus)
     */
    int getFreeSpinCounter();

    /**
     * @param freeSpinCounter Total number Free spins gained starting from beginning (this will never be minus)
     */
    void setFreeSpinCounter(int freeSpinCounter);

    /**
     * @return count of free spin left in that slot
     */
    int getFreeSpinsLeftCountForSlots(ListOfSlots slot);

    /**
     * @param freeSpinLeft count of free spin left in that slot
     */
    void updateFreeSpinsLeftCountForSlots(ListOfSlots slot, int freeSpinLeft);

    /**
     * @return top score Users gained during free spins
     */
    long getFreeSpinScore();

    /**
     * @param freeSpinScore top score Users gained during free spins
     */
    void setFreeSpinScore(long freeSpinScore);

    /**
     * @return Total number of jackpot Users hit so far
     */
    int getJackpotCounter();

    /**
     * @param jackpotCounter Total number of jackpot Users hit so far
     */
    void setJackpotCounter(int jackpotCounter);

    /**
     * @return top jackpot score get so far
     */
    long getJackpotScore();

    /**
     * @param jackpotScore top jackpot score get so far
     */
    void setJackpotScore(long jackpotScore);

    /**
     * @return top score user has achieved in that month
     */
    long getMonthlyScore();

    /**
     * @param monthlyScore top score user has achieved in that month
     */
    void setMonthlyScore(long monthlyScore);

    /**
     * @return total number of Nudge Hold Cards user gets
     */
    int getNudgeHoldTotalCount();

    /**
     * @param nudgeHoldTotalCount total number of Nudge Hold Cards user gets
     */
    void setNudgeHoldTotalCount(int nudgeHoldTotalCount);

    /**
     * @return total number of Nudge Hold Cards user uses so far (user can uses this card a limited number of times in video poker)
     */
    int getNudgeHoldTotalUsedCount();

    /**
     * @param nudgeHoldTotalUsedCount total number of Nudge Hold Cards user uses so far (user can uses this card a limited number of times in video poker)
     */
    void setNudgeHoldTotalUsedCount(int nudgeHoldTotalUsedCount);

    /**
     * @return total numbers of spins user got from as in whole user's experience
     */
    int getNumberOfSpinFromBeginningCounter();

    /**
     * @param numberOfSpinFromBeginningCounter total numbers of spins user got from as in whole user's experience
     */
    void setNumberOfSpinFromBeginningCounter(int numberOfSpinFromBeginningCounter);

    /**
     * @return Power Spins last for next display only and can be applied (pressed) to any slot machine.
     */
    int getPowerSpinCounter();

    /**
     * @param powerSpinCounter = Power Spins last for next display only and can be applied (pressed) to any slot machine.
     */
    void setPowerSpinCounter(int powerSpinCounter);

    /**
     * @return number of Power Spins user has till now which is used
     */
    int getPowerSpinLeftCounter();

    /**
     * @param powerSpinLeftCounter number of Power Spins user has till now which is used
     */
    void setPowerSpinLeftCounter(int powerSpinLeftCounter);

    /**
     * @return Value Purchased by user , i.e. amount of money user have purchased in cash only
     */
    long getPurchasedValueInCash();

    /**
     * @return SuperJackpotcounter value
     */
    int getSuperJackpotCounter();

    /**
     * @param superJackpotCounter = SuperJackpot counter value
     */
    void setSuperJackpotCounter(int superJackpotCounter);

    /**
     * @return superJackpotScore value
     */
    long getSuperJackpotScore();

    /**
     * @param superJackpotScore superJackpot score user gets
     */
    void setSuperJackpotScore(long superJackpotScore);

    /**
     * @return super jackpot value
     */
    long getSuperJackpotValue();

    /**
     * @param chips = set users chips value
     */
    void setChips(long chips);

    /**
     * @param superJackpotValue value with user gets with super jackpot
     */
    void setSuperJackpotValue(long superJackpotValue);

    /**
     * @return number of games user have played so far in super spinner
     */
    int getSuperSpinnerNumberOfGamesPlayedCounter();

    /**
     * @param superSpinnerNumberOfGamesPlayedCounter = number of games user have played so far in super spinner
     */
    void setSuperSpinnerNumberOfGamesPlayedCounter(int superSpinnerNumberOfGamesPlayedCounter);

    /**
     * @return time left for which user have 2x multiplier buffer (this buffer can be purchased by user)
     */
    int getTwoXMultiplierTimeLeft();

    /**
     * @param twoXMultiplierTime = time left for which user have 2x multiplier buffer (this buffer can be purchased by user)
     */
    void setTwoXMultiplierTimeLeft(long twoXMultiplierTime);

    /**
     * @return User current level
     */
    int getUserCurrentLevel();

    /**
     * @param userCurrentLevel = User current level
     */
    void setUserCurrentLevel(int userCurrentLevel);

    /**
     * Replaces the XP total returned by getUsersXP rather than adding to it.
     */
    void setUsersXp(long xp);

    /**
     * @return Weekly score of users
     */
    long getWeeklyScore();

    /**
     * @param weeklyScore weekly score of users
     */
    void setWeeklyScore(long weeklyScore);

    /**
     * @param twicePayout = either user have twice payout buffer enabled on for slots
     */
    void setTwicePayoutFor1HourOnReels(boolean twicePayout);

    /**
     * @param twicePayout = either user have twice payout buffer enabled on for slots
     */
    void setTwicePayoutFor2HoursOnReels(boolean twicePayout);

    /**
     * @param twicePayout = either user have twice payout buffer enabled on for slots
     */
    void setTwicePayoutFor12HoursOnReels(boolean twicePayout);

    /**
     * @param twicePayout = either user have twice payout buffer enabled on for slots
     */
    void setTwicePayoutFor168HoursOnReels(boolean twicePayout);

    /**
     * @param isUnlocked = either mini games on spins are locked or not
     */
    void setIsMinigamesOnSpinsUnlocked(boolean isUnlocked);

    /**
     * @return either mini games on spins are locked or not
     */
    boolean isMinigamesOnSpinsUnlocked();

    /**
     * @return is superjackpot in videopoker is locked or unlocked
     */
    boolean isSuperjackpotUnlocked();

    /**
     * @param isUpgraded super jackpot in video poker is upgraded or not
     */
    void setIsSuperjackpotUpgraded(boolean isUpgraded);

    /**
     * @return true if superjackpot is upgraded in video poker
     */
    boolean isSuperjackpotUpgraded();

    /**
     * @return true if ads are unlocked
     */
    boolean isAdsUnlocked();
}
