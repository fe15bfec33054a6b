/*
 * Turns one stored SlotsItem row into the MachineUIInfo object the slot machine UI reads, through
 * a static method marked as a Room type converter. It first copies every stored label into a new
 * label object, then copies each image id, the power-spin duration and the int and float arrays
 * field by field. Level progress bar images are copied only for the rows keyed "valentine" or
 * "race". No state is kept between calls, so each call builds and returns a new MachineUIInfo.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.TypeConverter;

import com.zenrarel.SlotMachine.ConfigSingleton.MachineUIInfo;

public class MachineUIInfoTypeConverter {

    /**
     * Expects a non-null SlotsItem whose key is set: a null argument fails at the label loop, and
     * a null key fails at the equals check further down, each with a NullPointerException.
     */
    @TypeConverter
    public static MachineUIInfo convertSlotsItemToMachineUIInfo(SlotsItem slotsItem){
        MachineUIInfo machineUIInfo = new MachineUIInfo();

        // getLabelForSlotItem never returns null, so a row with no stored labels runs zero
        // iterations and adds no labels instead of failing; labels are appended in stored order,
        // so index i here becomes index i in the result.
        for (int i=0;i<slotsItem.getLabelForSlotItem().size();i++){
            // Each stored label gets its own new AllMachinesLabel, so the result holds copies of
            // the label fields rather than the LabelForSlotItem objects themselves.
            MachineUIInfo.AllMachinesLabel label = new MachineUIInfo.AllMachinesLabel();
            label.setBorderColorText(slotsItem.getLabelForSlotItem().get(i).getBorderColorText());
            label.setBorderwidth(slotsItem.getLabelForSlotItem().get(i).getBorderwidth());
            label.setDefaultText(slotsItem.getLabelForSlotItem().get(i).getDefaultText());
            label.setFontColorText(slotsItem.getLabelForSlotItem().get(i).getFontColorText());
            label.setFontName(slotsItem.getLabelForSlotItem().get(i).getFontName());
            label.setFontSize(slotsItem.getLabelForSlotItem().get(i).getFontSize());
            label.setLabelName(slotsItem.getLabelForSlotItem().get(i).getLabelName());
            label.setNumberOfLines(slotsItem.getLabelForSlotItem().get(i).getNumberOfLines());
            label.setBorderwidth(slotsItem.getLabelForSlotItem().get(i).getBorderwidth());
            label.setPosition(slotsItem.getLabelForSlotItem().get(i).getPosition());
            label.setTextAlignment(slotsItem.getLabelForSlotItem().get(i).getTextAlignment());
            machineUIInfo.getLabelInfoArrayList().add(label);
        }


        // Each image field below is copied as the int id held in the row; a field that was never
        // set on the SlotsItem arrives here as 0.
        machineUIInfo.setmCoinsShopButtonImage(slotsItem.getCoinsShopButtonImageName());
        machineUIInfo.setmMenuButtonImage(slotsItem.getMenuButtonImageName());
        machineUIInfo.setmTournamentButtonImage(slotsItem.getTournamentButtonImageName());
        machineUIInfo.setmSuperJackpotBgImage(slotsItem.getSuperJackpotBgImageName());
        machineUIInfo.setmSuperJackpotHolderImage(slotsItem.getSuperJackpotHolderImageName());
        // The row's plain background id becomes the header background, while the machine
        // background comes from machineBgImageName further down.
        machineUIInfo.setmHeaderBackgroundImage(slotsItem.getBgImageName());
        machineUIInfo.setmCoinsShopButtonImage(slotsItem.getCoinsShopButtonImageName());
        machineUIInfo.setmPaytableButtonImage(slotsItem.getPaytableButtonImageName());
        machineUIInfo.setmPaytableButtonDisabledImage(slotsItem.getPaytableButtonDisabledImageName());
        machineUIInfo.setmBetSelectionButtonImage(slotsItem.getBetSelectionButtonImageName());
        machineUIInfo.setmBetSelectionButtonDisabledImage(slotsItem.getBetSelectionButtonDisabledImageName());
        machineUIInfo.setmSpinButtonImage(slotsItem.getSpinButtonImageName());
        machineUIInfo.setmSpinButtonDisabledImage(slotsItem.getSpinButtonDisabledImageName());
        machineUIInfo.setmMaxBetButtonImage(slotsItem.getMaxBetButtonImageName());
        machineUIInfo.setmMaxBetButtonDisabledImage(slotsItem.getMaxBetButtonDisabledImageName());
        machineUIInfo.setmBoostButtonImage(slotsItem.getBoostButtonImageName());
        machineUIInfo.setmBoostButtonDisabledImage(slotsItem.getBoostButtonDisabledImageName());
        machineUIInfo.setmBottomBgImage(slotsItem.getBottomBgImageName());
        machineUIInfo.setmBottomHolderImage(slotsItem.getBottomHolderImageName());
        machineUIInfo.setmMultiplierHolderImage(slotsItem.getMultiplierHolderImageName());
        machineUIInfo.setmWinningsHolderImage(slotsItem.getWinningsHolderImageName());
        machineUIInfo.setmMinigameButtonImage(slotsItem.getMinigameButtonImageName());
        machineUIInfo.setmMinigameButtonAnimationDefaultImage(slotsItem.getMinigameButtonAnimationDefaultImageName());
        // Minigame animation images come across as a single int, while the power-spin and reel
        // images below are int arrays.
        machineUIInfo.setmMinigameAnimationImages(slotsItem.getMinigameAnimationImageNames());
        machineUIInfo.setmChipsBalanceHolderImage(slotsItem.getChipsBalanceHolderImageName());
        machineUIInfo.setmCoinsAndCashBalanceHolderImage(slotsItem.getCoinsAndCashBalanceHolderImageName());
        machineUIInfo.setmMarqueeMessageHolderImage(slotsItem.getMarqueeMessageHolderImageName());
        machineUIInfo.setmTotalBetHolderImage(slotsItem.getTotalBetHolderImageName());
        machineUIInfo.setmMachineBgImage(slotsItem.getMachineBgImageName());
        machineUIInfo.setmMachineFreeSpinBgImage(slotsItem.getMachineFreeSpinBgImageName());
        machineUIInfo.setmFreeSpinButtonDisabledImage(slotsItem.getFreeSpinButtonDisabledImageName());
        machineUIInfo.setmFreeSpinButtonImage(slotsItem.getFreeSpinButtonImageName());
        machineUIInfo.setmSuperJackpotBgImage(slotsItem.getSuperJackpotBgImageName());
        // The machine frame is filled from reelPostionImageName, which is read nowhere else in
        // this converter.
        machineUIInfo.setmMachineFrame(slotsItem.getReelPostionImageName());
        machineUIInfo.setmFreeSpinCountHolderImage(slotsItem.getFreeSpinCountHolderImageName());
        machineUIInfo.setmPowerSpinAnimationDuration(slotsItem.getPowerSpinAnimationDuration());
        machineUIInfo.setmPowerSpinAnimationImages(slotsItem.getPowerSpinAnimationImageNames());
        machineUIInfo.setmPowerSpinSpinButtonDisabledImage(slotsItem.getPowerSpinSpinButtonDisabledImageName());
        machineUIInfo.setmBackgroundColorForHeldState(slotsItem.getBackgroundColorForHeldState());
        machineUIInfo.setmReelElementImages(slotsItem.getReelElementImageNames());
        machineUIInfo.setmDisabledReelElementImages(slotsItem.getDisabledReelElementImageNames());

        // Only the machines keyed "valentine" and "race" get custom progress bar images; for any
        // other key the five levelProgressBar columns are ignored and getmLevelProgressbarUI keeps
        // whatever MachineUIInfo set up. The match is exact and case-sensitive, so "Valentine"
        // falls through.
        if (slotsItem.getSlotItem().equals("valentine") || slotsItem.getSlotItem().equals("race")){
            machineUIInfo.getmLevelProgressbarUI().setmCustomProgressbarStarImage(slotsItem.getLevelProgressBarStarImageName());
            machineUIInfo.getmLevelProgressbarUI().setmCustomProgressbarInfoButton(slotsItem.getLevelProgressBarInfoButtonImageName());
            machineUIInfo.getmLevelProgressbarUI().setmCustomProgressbarHolderImage(slotsItem.getLevelProgressBarHolderImageName());
            machineUIInfo.getmLevelProgressbarUI().setmCustomProgressbarProgressImage(slotsItem.getLevelProgressBarProgressImageName());
            machineUIInfo.getmLevelProgressbarUI().setmCustomProgressbarTrackImage(slotsItem.getLevelProgressBarTrackerImageName());
        }

        return machineUIInfo;
    }
}
