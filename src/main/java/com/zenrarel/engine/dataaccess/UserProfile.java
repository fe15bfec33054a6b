/*
 * Holds a player's profile in memory for the game engine through UserProfileInterface. Only chips,
 * XP and one free-spins-left count are kept in fields; every other getter returns a fixed number
 * or flag, and every other setter keeps nothing. A value written through setChips, setUsersXp or
 * updateFreeSpinsLeftCountForSlots therefore shows up again in the matching getter, while values
 * written through any other setter are not returned by anything.
 */
package com.zenrarel.engine.dataaccess;

import com.zenrarel.engine.enums.ListOfSlots;

public class UserProfile implements UserProfileInterface {
/**
 * Starts at 2000 and changes only through setChips; getCashInHand returns its own fixed 2000 and
 * does not follow this field.
 */
long chips = 2000;
/**
 * Starts at 0 and is one count shared by all slots, because the slot arguments below are not used.
 */
int freeSpin;
/**
 * Starts at 200; getUsersXP reads it and setUsersXp replaces it, while getUserCurrentLevel stays 1
 * whatever this holds.
 */
long xp = 200;

    @Override
    public ListOfSlots getCurrentSlots() {
        // Always ORIGINAL, since setCurrentSlots below stores nothing.
        return ListOfSlots.ORIGINAL;
    }

    @Override
    public void setCurrentSlots(ListOfSlots currentSlots) {

    }

    @Override
    public long getUsersXP() {
        return xp;
    }

    @Override
    public long getChips() {

        return chips;
    }

    @Override
    public long getAllTimeScore() {
        return 0;
    }

    @Override
    public void setAllTimeScore(long allTimeScore) {

    }

    @Override
    public long getCashInHand() {
        return 2000;
    }

    @Override
    public long getCoins() {
        return 50;
    }

    @Override
    public long getDailyScore() {
        return 0;
    }

    @Override
    public void setDailyScore(long dailyScore) {

    }

    @Override
    public long getFivehunderedSpinsScore() {
        return 0;
    }

    @Override
    public void setFivehunderedSpinsScore(long fivehundededSpinsScore) {

    }

    @Override
    public int getFreeSpinCounter() {
        // Fixed at 10 and independent of the freeSpin field used by the per-slot methods.
        return 10;
    }

    @Override
    public void setFreeSpinCounter(int freeSpinCounter) {

    }

    @Override
    public int getFreeSpinsLeftCountForSlots(ListOfSlots slot) {
        // The slot argument is not used: this returns whatever the last update stored, or 0 before
        // any update.
        return freeSpin;
    }

    @Override
    public void updateFreeSpinsLeftCountForSlots(ListOfSlots slot, int freeSpinLeft) {
        // Overwrites the count for every slot at once, e.g. updating slot A to 3 and then reading
        // slot B gives 3.
        freeSpin = freeSpinLeft;
    }

    @Override
    public long getFreeSpinScore() {
        return 0;
    }

    @Override
    public void setFreeSpinScore(long freeSpinScore) {

    }

    @Override
    public int getJackpotCounter() {
        return 0;
    }

    @Override
    public void setJackpotCounter(int jackpotCounter) {

    }

    @Override
    public long getJackpotScore() {
        return 0;
    }

    @Override
    public void setJackpotScore(long jackpotScore) {

    }

    @Override
    public long getMonthlyScore() {
        return 0;
    }

    @Override
    public void setMonthlyScore(long monthlyScore) {

    }

    @Override
    public int getNudgeHoldTotalCount() {
        return 20;
    }

    @Override
    public void setNudgeHoldTotalCount(int nudgeHoldTotalCount) {

    }

    @Override
    public int getNudgeHoldTotalUsedCount() {
        return 0;
    }

    @Override
    public void setNudgeHoldTotalUsedCount(int nudgeHoldTotalUsedCount) {

    }

    @Override
    public int getNumberOfSpinFromBeginningCounter() {
        return 10;
    }

    @Override
    public void setNumberOfSpinFromBeginningCounter(int numberOfSpinFromBeginningCounter) {

    }

    @Override
    public int getPowerSpinCounter() {
        return 0;
    }

    @Override
    public void setPowerSpinCounter(int powerSpinCounter) {

    }

    @Override
    public int getPowerSpinLeftCounter() {
        return 0;
    }

    @Override
    public void setPowerSpinLeftCounter(int powerSpinLeftCounter) {

    }

    @Override
    public long getPurchasedValueInCash() {
        return 0;
    }

    @Override
    public void setNetWorthInCash(long netWorthInCash) {

    }

    @Override
    public int getSuperJackpotCounter() {
        return 0;
    }

    @Override
    public void setSuperJackpotCounter(int superJackpotCounter) {

    }

    @Override
    public long getSuperJackpotScore() {
        return 0;
    }

    @Override
    public void setSuperJackpotScore(long superJackpotScore) {

    }

    @Override
    public long getSuperJackpotValue() {
        return 0;
    }

    @Override
    public void setChips(long chips) {
        // Stored as given, so a negative or zero balance is kept and returned by getChips.
        this.chips = chips;
    }

    @Override
    public void setSuperJackpotValue(long superJackpotValue) {

    }

    @Override
    public int getSuperSpinnerNumberOfGamesPlayedCounter() {
        return 0;
    }

    @Override
    public void setSuperSpinnerNumberOfGamesPlayedCounter(int superSpinnerNumberOfGamesPlayedCounter) {

    }

    @Override
    public int getTwoXMultiplierTimeLeft() {
        return 0;
    }

    @Override
    public void setTwoXMultiplierTimeLeft(long twoXMultiplierTime) {

    }

    @Override
    public int getUserCurrentLevel() {
        return 1;
    }

    @Override
    public void setUserCurrentLevel(int userCurrentLevel) {

    }

    @Override
    public void setUsersXp(long xp) {
        // Replaces XP outright rather than adding to it.
        this.xp = xp;
    }

    @Override
    public long getWeeklyScore() {
        return 0;
    }

    @Override
    public void setWeeklyScore(long weeklyScore) {

    }

    @Override
    public void setTwicePayoutFor1HourOnReels(boolean twicePayout) {

    }

    @Override
    public void setTwicePayoutFor2HoursOnReels(boolean twicePayout) {

    }

    @Override
    public void setTwicePayoutFor12HoursOnReels(boolean twicePayout) {

    }

    @Override
    public void setTwicePayoutFor168HoursOnReels(boolean twicePayout) {

    }

    @Override
    public void setIsMinigamesOnSpinsUnlocked(boolean isUnlocked) {

    }

    @Override
    public boolean isMinigamesOnSpinsUnlocked() {
        return false;
    }

    @Override
    public boolean isSuperjackpotUnlocked() {
        return false;
    }

    @Override
    public void setIsSuperjackpotUpgraded(boolean isUnlocked) {

    }

    @Override
    public boolean isSuperjackpotUpgraded() {
        return false;
    }

    /**
     * Ads are reported unlocked in every case, while both super jackpot flags and the mini-games
     * flag always read false.
     */
    @Override
    public boolean isAdsUnlocked() {
        return true;
    }

}
