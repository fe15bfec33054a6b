/*
 * Describes one slot machine's UI assets as a Room entity, one row per machine key in a table
 * named SlotsItem. Most columns are int image ids, alongside one float duration, int and float
 * arrays, and a list of label descriptions, all stored through the three type converters named on
 * the class. SlotsItemDao writes and reads these rows, and MachineUIInfoTypeConverter copies them
 * into a MachineUIInfo for the UI. Every field is a plain value with a getter and setter; only the
 * label list getter does more than return its field.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.support.annotation.NonNull;

import com.zenrarel.engine.dataaccess.LabelForSlotItem;

import java.util.ArrayList;

/**
 * The converters listed here are needed because the int[] and float[] fields and the ArrayList of
 * labels have no SQLite column type of their own; each field becomes a column of the same name.
 */
@Entity
@TypeConverters({IntegerArrayTypeConverter.class,FloatArrayTypeConverter.class,ArrayListTypeConverter.class})
public class SlotsItem {

    // The machine key, unique per row and never null; inserting a second item with the same key
    // replaces the first under the REPLACE strategy in SlotsItemDao, and
    // MachineUIInfoTypeConverter compares it against "valentine" and "race".
    @NonNull
    @PrimaryKey
    String slotItem;
    // Image ids for the menu, tournament and super jackpot holder graphics; like every int column
    // here, an unset field stays 0.
    int menuButtonImageName;
    int tournamentButtonImageName;
    int superJackpotHolderImageName;
    // Copied into MachineUIInfo as the header background, not the machine background.
    int bgImageName;
    // Label descriptions for this machine, stored through the ArrayList converter; the field is
    // null until set or first read through getLabelForSlotItem.
    ArrayList<LabelForSlotItem> labelForSlotItem;

    // Returned as stored; MachineUIInfoTypeConverter calls equals on it, so it must be set before
    // conversion.
    public String getSlotItem() {
        return slotItem;
    }

    // Should receive a non-null value, since the key column is declared NonNull.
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

    public int getBgImageName() {
        return bgImageName;
    }

    public void setBgImageName(int bgImageName) {
        this.bgImageName = bgImageName;
    }

    // Button images come in pairs, an enabled id and a Disabled id, for paytable, bet selection,
    // spin, max bet, boost and free spin; each half of a pair is copied to MachineUIInfo
    // separately.
    int coinsShopButtonImageName;
    int paytableButtonImageName;
    int paytableButtonDisabledImageName;
    int betSelectionButtonImageName;
    int betSelectionButtonDisabledImageName;
    int spinButtonImageName;
    int spinButtonDisabledImageName;
    int maxBetButtonImageName;
    int maxBetButtonDisabledImageName;
    int boostButtonImageName;
    int boostButtonDisabledImageName;
    // Background and holder ids for the lower panel, multiplier, winnings, balances, marquee
    // message and total bet areas.
    int bottomBgImageName;
    int bottomHolderImageName;
    int multiplierHolderImageName;
    int winningsHolderImageName;
    int minigameButtonImageName;
    int minigameButtonAnimationDefaultImageName;
    // A single id, not an array, even though MachineUIInfo receives it as the minigame animation
    // images.
    int minigameAnimationImageNames;
    int chipsBalanceHolderImageName;
    int coinsAndCashBalanceHolderImageName;
    int marqueeMessageHolderImageName;
    int totalBetHolderImageName;
    // Normal play and free spins each have their own machine background column.
    int machineBgImageName;
    int machineFreeSpinBgImageName;
    int freeSpinButtonDisabledImageName;
    int freeSpinButtonImageName;
    int superJackpotBgImageName;
    // Copied into MachineUIInfo as the machine frame.
    int reelPostionImageName;
    int freeSpinCountHolderImageName;
    // Passed to MachineUIInfo unchanged as the power spin animation duration.
    float powerSpinAnimationDuration;
    // Array columns like this one are stored through one of the converters listed on the class and
    // stay null until set.
    int[] powerSpinAnimationImageNames;
    int powerSpinSpinButtonDisabledImageName;
    // Held-state background color as a float array, passed on to MachineUIInfo as is.
    float[] backgroundColorForHeldState;
    // Reel element images and their disabled versions are two separate arrays, both copied
    // unchanged.
    int[] reelElementImageNames;
    int[] disabledReelElementImageNames;

    // The level progress bar images are read by MachineUIInfoTypeConverter only for the
    // "valentine" and "race" keys; for other machines they can stay 0.
    int levelProgressBarStarImageName;
    int levelProgressBarInfoButtonImageName;
    int levelProgressBarHolderImageName;
    int levelProgressBarTrackerImageName;
    int levelProgressBarProgressImageName;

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

    // Returns the stored array itself, so changes a caller makes to it also change this entity;
    // the other array getters behave the same way.
    public int[] getPowerSpinAnimationImageNames() {
        return powerSpinAnimationImageNames;
    }

    // Keeps the caller's array reference rather than making a copy.
    public void setPowerSpinAnimationImageNames(int[] powerSpinAnimationImageNames) {
        this.powerSpinAnimationImageNames = powerSpinAnimationImageNames;
    }

    public int getPowerSpinSpinButtonDisabledImageName() {
        return powerSpinSpinButtonDisabledImageName;
    }

    public void setPowerSpinSpinButtonDisabledImageName(int powerSpinSpinButtonDisabledImageName) {
        this.powerSpinSpinButtonDisabledImageName = powerSpinSpinButtonDisabledImageName;
    }

    public float[] getBackgroundColorForHeldState() {
        return backgroundColorForHeldState;
    }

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

    // Creates and stores an empty list on first read when none is set, so callers such as the
    // label loop in MachineUIInfoTypeConverter can iterate without a null check, and labels added
    // through the returned list stay on this entity.
    public ArrayList<LabelForSlotItem> getLabelForSlotItem() {
        if (labelForSlotItem == null){
            labelForSlotItem = new ArrayList<>();
        }
        return labelForSlotItem;
    }

    // Accepts null; the next getLabelForSlotItem call then replaces it with an empty list.
    public void setLabelForSlotItem(ArrayList<LabelForSlotItem> labelForSlotItem) {
        this.labelForSlotItem = labelForSlotItem;
    }

    public int getLevelProgressBarStarImageName() {
        return levelProgressBarStarImageName;
    }

    public void setLevelProgressBarStarImageName(int levelProgressBarStarImageName) {
        this.levelProgressBarStarImageName = levelProgressBarStarImageName;
    }

    // Info button id for the level progress bar, copied only for the two keyed machines.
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

    // Passed to the track image setter of the level progress bar UI.
    public int getLevelProgressBarTrackerImageName() {
        return levelProgressBarTrackerImageName;
    }

    public void setLevelProgressBarTrackerImageName(int levelProgressBarTrackerImageName) {
        this.levelProgressBarTrackerImageName = levelProgressBarTrackerImageName;
    }

    // Passed to the progress image setter of the level progress bar UI.
    public int getLevelProgressBarProgressImageName() {
        return levelProgressBarProgressImageName;
    }

    public void setLevelProgressBarProgressImageName(int levelProgressBarProgressImageName) {
        this.levelProgressBarProgressImageName = levelProgressBarProgressImageName;
    }
}
