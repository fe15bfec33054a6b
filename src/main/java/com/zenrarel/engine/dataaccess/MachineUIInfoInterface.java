/*
 * Read-only view of a slot machine screen's visual settings: image values for buttons, holders,
 * backgrounds and the level progress bar, power-spin animation data, held-state colours, reel
 * element images and slot item labels. It declares getters only, so holders of this type cannot
 * change a setting through it, though the arrays and ArrayList it returns are mutable types.
 */
package com.zenrarel.engine.dataaccess;

import java.util.ArrayList;

public interface MachineUIInfoInterface {

    int getMenuButtonImageName();
    int getTournamentButtonImageName();
    int getSuperJackpotHolderImageName();
    int getBgImageName();
    int getCoinsShopButtonImageName();
    int getPaytableButtonImageName();
    int getPaytableButtonDisabledImageName();
    int getBetSelectionButtonImageName();
    int getBetSelectionButtonDisabledImageName();
    int getSpinButtonImageName();
    int getSpinButtonDisabledImageName();
    int getMaxBetButtonImageName();
    int getMaxBetButtonDisabledImageName();
    int getBoostButtonImageName();
    int getBoostButtonDisabledImageName();
    int getBottomBgImageName();
    int getBottomHolderImageName();
    int getMultiplierHolderImageName();
    int getWinningsHolderImageName();
    int getMinigameButtonImageName();
    int getMinigameButtonAnimationDefaultImageName();
    int getMinigameAnimationImageNames();
    int getChipsBalanceHolderImageName();
    int getCoinsAndCashBalanceHolderImageName();
    int getMarqueeMessageHolderImageName();
    int getTotalBetHolderImageName();
    int getMachineBgImageName();
    int getMachineFreeSpinBgImageName();
    int getFreeSpinButtonDisabledImageName();
    int getFreeSpinButtonImageName();
    int getSuperJackpotBgImageName();
    int getReelPostionImageName();
    int getFreeSpinCountHolderImageName();
    float getPowerSpinAnimationDuration();
    int[] getPowerSpinAnimationImageNames();
    int getPowerSpinSpinButtonDisabledImageName();
    /**
     * Float components; the interface sets no length for the array.
     */
    float[] getBackgroundColorForHeldState();
    int[] getReelElementImageNames();
    int[] getDisabledReelElementImageNames();
    ArrayList<LabelForSlotItem> getLabelForSlotItem();
    int getLevelProgressBarStarImageName();
    int getLevelProgressBarInfoButtonImageName();
    int getLevelProgressBarHolderImageName();
    int getLevelProgressBarTrackerImageName();
    int getLevelProgressBarProgressImageName();
    /**
     * MachineUIInfo returns a constant 0 here rather than a stored value.
     */
    int getmSuperJackpotBackgroundImage();
}
