/*
 * Declares the queries and inserts on MachineInfo rows; Room generates the implementation. Each
 * method returns its result directly, so a call blocks until the database work finishes.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

@Dao
public interface MachineInfoDao {

    /**
     * Every row has a non-null slotName because it is the primary key, so this counts all rows.
     */
    @Query("SELECT COUNT(slotName) FROM MachineInfo")
    int getCount();

    /**
     * Returns null when no row has that slotName.
     */
    @Query("SELECT * FROM MachineInfo WHERE slotName = :slotName")
    MachineInfo getMachineInfo(String slotName);

    /**
     * REPLACE overwrites a row with the same slotName instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(MachineInfo... machineInfos);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MachineInfo machineInfo);
}
