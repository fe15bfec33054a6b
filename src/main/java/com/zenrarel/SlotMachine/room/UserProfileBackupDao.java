/*
 * Declares the Room data-access methods for the UserProfileBackup table. They cover
 * insert-or-replace, delete, reading all rows, one row, the row with a given user name or the
 * first row without it, clearing the table, setting the device id on rows with a given XP value,
 * and counting named rows.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface UserProfileBackupDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(UserProfileBackup userProfileBackup);

    @Delete
    public void delete(UserProfileBackup userProfileBackup);

    @Query("SELECT * FROM UserProfileBackup")
    List<UserProfileBackup> getListOfUserProfileBackup();

    @Query("SELECT * FROM UserProfileBackup LIMIT 1")
    UserProfileBackup getUserProfileBackup();

    @Query("SELECT * FROM UserProfileBackup WHERE userName = :defaultUserName LIMIT 1")
    UserProfileBackup getDefaultUserProfileBackup(String defaultUserName);

    /**
     * Rows whose userName is NULL are excluded as well. With no ORDER BY, which matching row is
     * returned is not fixed.
     */
    @Query("SELECT * FROM UserProfileBackup WHERE userName != :defaultUserName LIMIT 1")
    UserProfileBackup getUserProfileBackupExcludingDefault(String defaultUserName);

    @Query("DELETE FROM UserProfileBackup")
    void deleteTable();

    /**
     * Every row whose usersXP equals xp gets the new devId. Returns how many rows changed, which
     * is 0 when none match.
     */
    @Query("UPDATE UserProfileBackup SET devId = :deviceId WHERE usersXP = :xp")
    int updateRow(String deviceId, long xp);

    @Query("SELECT COUNT(userName) FROM UserProfileBackup")
    int getCount();
}
