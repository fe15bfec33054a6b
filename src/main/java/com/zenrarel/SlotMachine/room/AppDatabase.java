/*
 * Room database over four entity tables at schema version 12. Callers get each table's DAO from
 * the matching abstract getter, and Room supplies the implementations.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

@Database(entities = {SlotsItem.class, LevelInfo.class, MachineInfo.class, UserProfileBackup.class}, version = 12)
public abstract class AppDatabase extends RoomDatabase {
    public abstract SlotsItemDao getUserDao();

    public abstract LevelInfoDao getLevelInfoDao();

    public abstract MachineInfoDao getMachineInfoDao();

    public abstract UserProfileBackupDao getUserProfileBackupDao();
}
