/*
 * Room DAO for the LevelInfo table. It declares replacing inserts, a lookup by level, a row count,
 * and a query for a level whose minXp is above a given XP.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.TypeConverters;

@Dao
@TypeConverters({RewardTypeConverter.class})
public interface LevelInfoDao {

    // REPLACE deletes any existing row with the same level before inserting, so reloading the
    // level table overwrites it.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(LevelInfo... levelInfos);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(LevelInfo levelInfo);

    @Query("SELECT * FROM LevelInfo WHERE level = :level")
    LevelInfo getLevelInfo(int level);

    // Takes the first matching row in the table's scan order, since no ORDER BY is given. The
    // implementation returns 0 when nothing matches.
    @Query("SELECT level FROM LevelInfo WHERE LevelInfo.minXp > :minXp LIMIT 1")
    int getNextLevelInfo(long minXp);

    @Query("SELECT COUNT(level) FROM LevelInfo")
    int getCount();


}
