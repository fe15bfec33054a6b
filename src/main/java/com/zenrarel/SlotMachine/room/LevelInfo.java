/*
 * Room entity holding one row per player level: the minimum XP, the highest bets unlocked on
 * classic and video machines, and a reward type and value. RewardTypeConverter turns the reward
 * type enum into a text column, and the other fields map to integer columns. LevelInfoDao_Impl
 * uses the getters to bind rows for insert and the setters to fill a new instance from a Cursor.
 * It therefore needs the no-argument constructor and this accessor set.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.support.annotation.NonNull;

import com.zenrarel.SlotMachine.ConfigSingleton;

@Entity
@TypeConverters({RewardTypeConverter.class})
public class LevelInfo {

    // Level is the primary key. Inserting a row whose level already exists replaces the old row
    // under the DAO's REPLACE strategy.
    @PrimaryKey
    @NonNull
    int level;

    // LevelInfoDao.getNextLevelInfo compares against this threshold to find a level above a given
    // XP.
    long minXp;

    long maxBetUnlockedForClassicSlotsMachine;
    long maxBetUnlockedForVideoSlotsMachine;

    // Written as text through RewardTypeConverter. If the converter returns null, the column is
    // stored as SQL NULL.
    ConfigSingleton.LevelProgressionInfo.RewardType rewardType;

    int rewardValue;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getMinXp() {
        return minXp;
    }

    public void setMinXp(long minXp) {
        this.minXp = minXp;
    }

    public long getMaxBetUnlockedForClassicSlotsMachine() {
        return maxBetUnlockedForClassicSlotsMachine;
    }

    public void setMaxBetUnlockedForClassicSlotsMachine(long maxBetUnlockedForClassicSlotsMachine) {
        this.maxBetUnlockedForClassicSlotsMachine = maxBetUnlockedForClassicSlotsMachine;
    }

    public long getMaxBetUnlockedForVideoSlotsMachine() {
        return maxBetUnlockedForVideoSlotsMachine;
    }

    public void setMaxBetUnlockedForVideoSlotsMachine(long maxBetUnlockedForVideoSlotsMachine) {
        this.maxBetUnlockedForVideoSlotsMachine = maxBetUnlockedForVideoSlotsMachine;
    }

    public ConfigSingleton.LevelProgressionInfo.RewardType getRewardType() {
        return rewardType;
    }

    public void setRewardType(ConfigSingleton.LevelProgressionInfo.RewardType rewardType) {
        this.rewardType = rewardType;
    }

    public int getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(int rewardValue) {
        this.rewardValue = rewardValue;
    }
}
