/*
 * Stores the visual settings for one slot machine screen: a value for each button, holder,
 * background and progress-bar image, the power-spin animation's frames and duration, colours for
 * the held state, reel element images and the slot item labels. Each field has a plain getter and
 * setter with no checks or copying, so arrays and the list are shared with whoever passed or read
 * them. Fields start at 0 or null except labelForSlotItem, which starts as an empty list. Callers
 * holding only MachineUIInfoInterface can read every value except slotItem but can call no setter.
 */
package com.zenrarel.engine.dataaccess;

import java.util.ArrayList;

public class MachineUIInfo implements MachineUIInfoInterface{
    /**
     * Each ...ImageName field holds an int per image rather than a name string; a field never set
     * reads as 0.
     */
    int bgImageName;
    int menuButtonImageName;
    int tournamentButtonImageName;
    int superJackpotHolderImageName;
    int coinsShopButtonImageName;
    int paytableButtonImageName;
    /**
     * Buttons with a Disabled twin keep two values, one per state; the class does not pick between
     * them.
     */
    int paytableButtonDisabledImageName;
    int betSelectionButtonImageName;
    int betSelectionButtonDisabledImageName;
    int spinButtonImageName;
    int spinButtonDisabledImageName;
    int maxBetButtonImageName;
    int maxBetButtonDisabledImageName;
    int bottomBgImageName;
    int boostButtonImageName;
    int boostButtonDisabledImageName;
    int bottomHolderImageName;
    int multiplierHolderImageName;
    int winningsHolderImageName;
    int minigameButtonImageName;
    /**
     * minigameButtonAnimationDefaultImageName and minigameAnimationImageNames are single ints,
     * while the power-spin frames below are an array.
     */
    int minigameButtonAnimationDefaultImageName;
    int minigameAnimationImageNames;
    int chipsBalanceHolderImageName;
    int coinsAndCashBalanceHolderImageName;
    int marqueeMessageHolderImageName;
    int totalBetHolderImageName;
    int machineBgImageName;
    int superJackpotBgImageName;
    int reelPostionImageName;
    int machineFreeSpinBgImageName;
    int freeSpinButtonDisabledImageName;
    int freeSpinButtonImageName;
    int freeSpinCountHolderImageName;
    /**
     * A float with no unit set by this class; it is stored and returned unchanged.
     */
    float powerSpinAnimationDuration;
    /**
     * Power-spin animation frames in array order; the array is stored by reference and stays null
     * until set.
     */
    int[] powerSpinAnimationImageNames;
    int powerSpinSpinButtonDisabledImageName;
    /**
     * Colour components for the held state; this class sets no length or range for the array.
     */
    float[] backgroundColorForHeldState;
    /**
     * The enabled and disabled reel arrays are set on their own, so they may differ in length or
     * one may be null while the other is not.
     */
    int[] reelElementImageNames;
    int[] disabledReelElementImageNames;
    /**
     * Starts as an empty list, so getLabelForSlotItem returns non-null until setLabelForSlotItem
     * is given null; the setter replaces the list rather than adding to it.
     */
    ArrayList<LabelForSlotItem> labelForSlotItem = new ArrayList<LabelForSlotItem>();
    /**
     * Kept only on this class; MachineUIInfoInterface has no getter for it.
     */
    String slotItem;
    /**
     * Five values for the parts of the level progress bar, read through the interface like the
     * others.
     */
    int levelProgressBarStarImageName;
    int levelProgressBarInfoButtonImageName;
    int levelProgressBarHolderImageName;
    int levelProgressBarTrackerImageName;
    int levelProgressBarProgressImageName;

    public String getSlotItem() {
        return slotItem;
    }

    public void setSlotItem(String slotItem) {
        this.slotItem = slotItem;
    }

    public int getMenuButtonImageName() {
        return menuButtonImageName;
    }

    public void setMenuButtonImageName(int menuButtonImageName) {
        this.menuButtonImageName = menuButtonImageName;
    }

    public int getTournamentButtonImageName() {
        return tournamentButtonImageName;
    }

    public void setTournamentButtonImageName(int tournamentButtonImageName) {
        this.tournamentButtonImageName = tournamentButtonImageName;
    }

    public int getSuperJackpotHolderImageName() {
        return superJackpotHolderImageName;
    }

    public void setSuperJackpotHolderImageName(int superJackpotHolderImageName) {
        this.superJackpotHolderImageName = superJackpotHolderImageName;
    }

    /**
     * bgImageName and machineBgImageName are separate fields with their own setters; setting one
     * leaves the other as it was.
     */
    public int getBgImageName() {
        return bgImageName;
    }

    public void setBgImageName(int bgImageName) {
        this.bgImageName = bgImageName;
    }

    public int getCoinsShopButtonImageName() {
        return coinsShopButtonImageName;
    }

    public void setCoinsShopButtonImageName(int coinsShopButtonImageName) {
        this.coinsShopButtonImageName = coinsShopButtonImageName;
    }

    public int getPaytableButtonImageName() {
        return paytableButtonImageName;
    }

    public void setPaytableButtonImageName(int paytableButtonImageName) {
        this.paytableButtonImageName = paytableButtonImageName;
    }

    public int getPaytableButtonDisabledImageName() {
        return paytableButtonDisabledImageName;
    }

    public void setPaytableButtonDisabledImageName(int paytableButtonDisabledImageName) {
        this.paytableButtonDisabledImageName = paytableButtonDisabledImageName;
    }

    public int getBetSelectionButtonImageName() {
        return betSelectionButtonImageName;
    }

    public void setBetSelectionButtonImageName(int betSelectionButtonImageName) {
        this.betSelectionButtonImageName = betSelectionButtonImageName;
    }

    public int getBetSelectionButtonDisabledImageName() {
        return betSelectionButtonDisabledImageName;
    }

    public void setBetSelectionButtonDisabledImageName(int betSelectionButtonDisabledImageName) {
        this.betSelectionButtonDisabledImageName = betSelectionButtonDisabledImageName;
    }

    public int getSpinButtonImageName() {
        return spinButtonImageName;
    }

    public void setSpinButtonImageName(int spinButtonImageName) {
        this.spinButtonImageName = spinButtonImageName;
    }

    public int getSpinButtonDisabledImageName() {
        return spinButtonDisabledImageName;
    }

    public void setSpinButtonDisabledImageName(int spinButtonDisabledImageName) {
        this.spinButtonDisabledImageName = spinButtonDisabledImageName;
    }

    public int getMaxBetButtonImageName() {
        return maxBetButtonImageName;
    }

    public void setMaxBetButtonImageName(int maxBetButtonImageName) {
        this.maxBetButtonImageName = maxBetButtonImageName;
    }

    public int getMaxBetButtonDisabledImageName() {
        return maxBetButtonDisabledImageName;
    }

    public void setMaxBetButtonDisabledImageName(int maxBetButtonDisabledImageName) {
        this.maxBetButtonDisabledImageName = maxBetButtonDisabledImageName;
    }

    public int getBoostButtonImageName() {
        return boostButtonImageName;
    }

    public void setBoostButtonImageName(int boostButtonImageName) {
        this.boostButtonImageName = boostButtonImageName;
    }

    public int getBoostButtonDisabledImageName() {
        return boostButtonDisabledImageName;
    }

    public void setBoostButtonDisabledImageName(int boostButtonDisabledImageName) {
        this.boostButtonDisabledImageName = boostButtonDisabledImageName;
    }

    public int getBottomBgImageName() {
        return bottomBgImageName;
    }

    public void setBottomBgImageName(int bottomBgImageName) {
        this.bottomBgImageName = bottomBgImageName;
    }

    public int getBottomHolderImageName() {
        return bottomHolderImageName;
    }

    public void setBottomHolderImageName(int bottomHolderImageName) {
        this.bottomHolderImageName = bottomHolderImageName;
    }

    public int getMultiplierHolderImageName() {
        return multiplierHolderImageName;
    }

    public void setMultiplierHolderImageName(int multiplierHolderImageName) {
        this.multiplierHolderImageName = multiplierHolderImageName;
    }

    public int getWinningsHolderImageName() {
        return winningsHolderImageName;
    }

    public void setWinningsHolderImageName(int winningsHolderImageName) {
        this.winningsHolderImageName = winningsHolderImageName;
    }

    public int getMinigameButtonImageName() {
        return minigameButtonImageName;
    }

    public void setMinigameButtonImageName(int minigameButtonImageName) {
        this.minigameButtonImageName = minigameButtonImageName;
    }

    public int getMinigameButtonAnimationDefaultImageName() {
        return minigameButtonAnimationDefaultImageName;
    }

    public void setMinigameButtonAnimationDefaultImageName(int minigameButtonAnimationDefaultImageName) {
        this.minigameButtonAnimationDefaultImageName = minigameButtonAnimationDefaultImageName;
    }

    public int getMinigameAnimationImageNames() {
        return minigameAnimationImageNames;
    }

    public void setMinigameAnimationImageNames(int minigameAnimationImageNames) {
        this.minigameAnimationImageNames = minigameAnimationImageNames;
    }

    public int getChipsBalanceHolderImageName() {
        return chipsBalanceHolderImageName;
    }

    public void setChipsBalanceHolderImageName(int chipsBalanceHolderImageName) {
        this.chipsBalanceHolderImageName = chipsBalanceHolderImageName;
    }

    public int getCoinsAndCashBalanceHolderImageName() {
        return coinsAndCashBalanceHolderImageName;
    }

    public void setCoinsAndCashBalanceHolderImageName(int coinsAndCashBalanceHolderImageName) {
        this.coinsAndCashBalanceHolderImageName = coinsAndCashBalanceHolderImageName;
    }

    public int getMarqueeMessageHolderImageName() {
        return marqueeMessageHolderImageName;
    }

    public void setMarqueeMessageHolderImageName(int marqueeMessageHolderImageName) {
        this.marqueeMessageHolderImageName = marqueeMessageHolderImageName;
    }

    public int getTotalBetHolderImageName() {
        return totalBetHolderImageName;
    }

    public void setTotalBetHolderImageName(int totalBetHolderImageName) {
        this.totalBetHolderImageName = totalBetHolderImageName;
    }

    public int getMachineBgImageName() {
        return machineBgImageName;
    }

    public void setMachineBgImageName(int machineBgImageName) {
        this.machineBgImageName = machineBgImageName;
    }

    /**
     * Free-spin background, kept apart from machineBgImageName; this class does not switch between
     * them.
     */
    public int getMachineFreeSpinBgImageName() {
        return machineFreeSpinBgImageName;
    }

    public void setMachineFreeSpinBgImageName(int machineFreeSpinBgImageName) {
        this.machineFreeSpinBgImageName = machineFreeSpinBgImageName;
    }

    public int getFreeSpinButtonDisabledImageName() {
        return freeSpinButtonDisabledImageName;
    }

    public void setFreeSpinButtonDisabledImageName(int freeSpinButtonDisabledImageName) {
        this.freeSpinButtonDisabledImageName = freeSpinButtonDisabledImageName;
    }

    public int getFreeSpinButtonImageName() {
        return freeSpinButtonImageName;
    }

    public void setFreeSpinButtonImageName(int freeSpinButtonImageName) {
        this.freeSpinButtonImageName = freeSpinButtonImageName;
    }

    /**
     * Separate from getmSuperJackpotBackgroundImage, which does not read this field.
     */
    public int getSuperJackpotBgImageName() {
        return superJackpotBgImageName;
    }

    public void setSuperJackpotBgImageName(int superJackpotBgImageName) {
        this.superJackpotBgImageName = superJackpotBgImageName;
    }

    public int getReelPostionImageName() {
        return reelPostionImageName;
    }

    public void setReelPostionImageName(int reelPostionImageName) {
        this.reelPostionImageName = reelPostionImageName;
    }

    public int getFreeSpinCountHolderImageName() {
        return freeSpinCountHolderImageName;
    }

    public void setFreeSpinCountHolderImageName(int freeSpinCountHolderImageName) {
        this.freeSpinCountHolderImageName = freeSpinCountHolderImageName;
    }

    public float getPowerSpinAnimationDuration() {
        return powerSpinAnimationDuration;
    }

    public void setPowerSpinAnimationDuration(float powerSpinAnimationDuration) {
        this.powerSpinAnimationDuration = powerSpinAnimationDuration;
    }

    public int[] getPowerSpinAnimationImageNames() {
        return powerSpinAnimationImageNames;
    }

    /**
     * Stores the caller's array itself, so later writes to that array change what
     * getPowerSpinAnimationImageNames returns.
     */
    public void setPowerSpinAnimationImageNames(int[] powerSpinAnimationImageNames) {
        this.powerSpinAnimationImageNames = powerSpinAnimationImageNames;
    }

    /**
     * Power-spin state has its own disabled spin button value, independent of
     * spinButtonDisabledImageName.
     */
    public int getPowerSpinSpinButtonDisabledImageName() {
        return powerSpinSpinButtonDisabledImageName;
    }

    public void setPowerSpinSpinButtonDisabledImageName(int powerSpinSpinButtonDisabledImageName) {
        this.powerSpinSpinButtonDisabledImageName = powerSpinSpinButtonDisabledImageName;
    }

    public float[] getBackgroundColorForHeldState() {
        return backgroundColorForHeldState;
    }

    /**
     * Like the other array setters, there is no copy and no length check.
     */
    public void setBackgroundColorForHeldState(float[] backgroundColorForHeldState) {
        this.backgroundColorForHeldState = backgroundColorForHeldState;
    }

    public int[] getReelElementImageNames() {
        return reelElementImageNames;
    }

    public void setReelElementImageNames(int[] reelElementImageNames) {
        this.reelElementImageNames = reelElementImageNames;
    }

    public int[] getDisabledReelElementImageNames() {
        return disabledReelElementImageNames;
    }

    public void setDisabledReelElementImageNames(int[] disabledReelElementImageNames) {
        this.disabledReelElementImageNames = disabledReelElementImageNames;
    }

    /**
     * Returns the live list, so adding to it changes this object's labels.
     */
    public ArrayList<LabelForSlotItem> getLabelForSlotItem() {
        return labelForSlotItem;
    }

    /**
     * Replaces the whole list; a list passed in stays shared with the caller.
     */
    public void setLabelForSlotItem(ArrayList<LabelForSlotItem> labelForSlotItem) {
        this.labelForSlotItem = labelForSlotItem;
    }

    public int getLevelProgressBarStarImageName() {
        return levelProgressBarStarImageName;
    }

    public void setLevelProgressBarStarImageName(int levelProgressBarStarImageName) {
        this.levelProgressBarStarImageName = levelProgressBarStarImageName;
    }

    public int getLevelProgressBarInfoButtonImageName() {
        return levelProgressBarInfoButtonImageName;
    }

    public void setLevelProgressBarInfoButtonImageName(int levelProgressBarInfoButtonImageName) {
        this.levelProgressBarInfoButtonImageName = levelProgressBarInfoButtonImageName;
    }

    public int getLevelProgressBarHolderImageName() {
        return levelProgressBarHolderImageName;
    }

    public void setLevelProgressBarHolderImageName(int levelProgressBarHolderImageName) {
        this.levelProgressBarHolderImageName = levelProgressBarHolderImageName;
    }

    public int getLevelProgressBarTrackerImageName() {
        return levelProgressBarTrackerImageName;
    }

    public void setLevelProgressBarTrackerImageName(int levelProgressBarTrackerImageName) {
        this.levelProgressBarTrackerImageName = levelProgressBarTrackerImageName;
    }

    public int getLevelProgressBarProgressImageName() {
        return levelProgressBarProgressImageName;
    }

    public void setLevelProgressBarProgressImageName(int levelProgressBarProgressImageName) {
        this.levelProgressBarProgressImageName = levelProgressBarProgressImageName;
    }

    /**
     * Returns 0 on every call and reads neither superJackpotBgImageName nor
     * superJackpotHolderImageName; there is no matching field or setter.
     */
    @Override
    public int getmSuperJackpotBackgroundImage() {
        return 0;
    }
}
