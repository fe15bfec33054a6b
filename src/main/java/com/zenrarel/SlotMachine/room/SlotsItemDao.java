/*
 * Room DAO for SlotsItem rows: writes them keyed by slotItem, looks one up by its key and counts
 * rows.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.TypeConverters;

@Dao
@TypeConverters({IntegerArrayTypeConverter.class, FloatArrayTypeConverter.class})
public interface SlotsItemDao {

    // REPLACE overwrites any existing row with the same slotItem key instead of failing.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(SlotsItem... slotsItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SlotsItem slotsItem);

    // Returns null when no row has this key.
    @Query("SELECT * FROM SlotsItem WHERE slotItem = :slotItem")
    SlotsItem getSlotsItem(String slotItem);

    @Query("SELECT COUNT(slotItem) FROM SlotsItem")
    int getCount();


}
