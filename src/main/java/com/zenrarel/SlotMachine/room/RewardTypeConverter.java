/*
 * Lets Room store LevelProgressionInfo.RewardType values as strings and read them back.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.TypeConverter;

import com.zenrarel.SlotMachine.ConfigSingleton.LevelProgressionInfo;

public class RewardTypeConverter {

    @TypeConverter
    public static LevelProgressionInfo.RewardType getRewardTypeFromString(String type){
        LevelProgressionInfo.RewardType rewardType = LevelProgressionInfo.RewardType.getRewardTypeFromString(type);
        return rewardType;
    }

    /**
     * Writes the enum's getValue text, which getRewardTypeFromString must map back to the same
     * constant for a round trip.
     */
    @TypeConverter
    public static String getStringForRewardType(LevelProgressionInfo.RewardType rewardType){
        return rewardType.getValue();
    }
}
