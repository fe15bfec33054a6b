/*
 * Implements LevelInfoDao directly against a RoomDatabase. Both insert methods go through one
 * EntityInsertionAdapter. The adapter binds a LevelInfo's six columns into an INSERT OR REPLACE
 * statement inside a transaction. Each read acquires a pooled RoomSQLiteQuery, binds its
 * arguments, reads a Cursor, and in a finally block closes the cursor and releases the query. The
 * reward type is the only converted column, handled by RewardTypeConverter's static methods in
 * both directions.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

public class LevelInfoDao_Impl implements LevelInfoDao {
    /**
     * All transactions and queries run on this database, which is also handed to the insertion
     * adapter.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter __insertionAdapterOfLevelInfo;

    public LevelInfoDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        // Built once per DAO instance. The adapter compiles createQuery's SQL and rebinds it for
        // each entity inserted.
        this.__insertionAdapterOfLevelInfo = new EntityInsertionAdapter<LevelInfo>(roomDatabase) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LevelInfo`(`level`,`minXp`,`maxBetUnlockedForClassicSlotsMachine`,`maxBetUnlockedForVideoSlotsMachine`,`rewardType`,`rewardValue`) VALUES (?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement supportSQLiteStatement, LevelInfo levelInfo) {
                // Bind indexes are 1-based and must match the column order in createQuery. A
                // mismatch would store values in the wrong columns.
                supportSQLiteStatement.bindLong(1, levelInfo.getLevel());
                supportSQLiteStatement.bindLong(2, levelInfo.getMinXp());
                supportSQLiteStatement.bindLong(3, levelInfo.getMaxBetUnlockedForClassicSlotsMachine());
                supportSQLiteStatement.bindLong(4, levelInfo.getMaxBetUnlockedForVideoSlotsMachine());

                // A null string from the converter is bound with bindNull, because bindString does
                // not accept null.
                String stringForRewardType = RewardTypeConverter.getStringForRewardType(levelInfo.getRewardType());
                if (stringForRewardType == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, stringForRewardType);
                }
                supportSQLiteStatement.bindLong(6, levelInfo.getRewardValue());
            }
        };
    }

    public void insertAll(LevelInfo... levelInfoArr) {
        // Makes a multi-row insert all-or-nothing: endTransaction in finally rolls back unless
        // setTransactionSuccessful was reached.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLevelInfo.insert(levelInfoArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public void insert(LevelInfo levelInfo) {
        // Same pattern as insertAll, so the transaction ends, and rolls back, even when the insert
        // throws.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfLevelInfo.insert(levelInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    public LevelInfo getLevelInfo(int i) {
        // Takes a pooled query object with one argument slot. It goes back to the pool only
        // through release() in the finally block.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM LevelInfo WHERE level = ?", 1);
        acquire.bindLong(1, i);
        Cursor query = this.__db.query(acquire);
        try {
            // Looks up column indexes by name, so the column order of SELECT * does not matter. A
            // missing column throws.
            int columnIndexOrThrow = query.getColumnIndexOrThrow("level");
            int columnIndexOrThrow2 = query.getColumnIndexOrThrow("minXp");
            int columnIndexOrThrow3 = query.getColumnIndexOrThrow("maxBetUnlockedForClassicSlotsMachine");
            int columnIndexOrThrow4 = query.getColumnIndexOrThrow("maxBetUnlockedForVideoSlotsMachine");
            int columnIndexOrThrow5 = query.getColumnIndexOrThrow("rewardType");
            int columnIndexOrThrow6 = query.getColumnIndexOrThrow("rewardValue");
            LevelInfo levelInfo = null;
            // Reads only the first row, and at most one can match because level is the primary
            // key. When no row matches, the method returns null.
            if (query.moveToFirst()) {
                LevelInfo loadedLevelInfo = new LevelInfo();
                loadedLevelInfo.setLevel(query.getInt(columnIndexOrThrow));
                loadedLevelInfo.setMinXp(query.getLong(columnIndexOrThrow2));
                loadedLevelInfo.setMaxBetUnlockedForClassicSlotsMachine(query.getLong(columnIndexOrThrow3));
                loadedLevelInfo.setMaxBetUnlockedForVideoSlotsMachine(query.getLong(columnIndexOrThrow4));
                // The stored text goes back through RewardTypeConverter, the inverse of the
                // mapping used in bind.
                loadedLevelInfo.setRewardType(RewardTypeConverter.getRewardTypeFromString(query.getString(columnIndexOrThrow5)));
                loadedLevelInfo.setRewardValue(query.getInt(columnIndexOrThrow6));
                levelInfo = loadedLevelInfo;
            }
            return levelInfo;
        } finally {
            // The cursor is closed before the query object is returned to the pool.
            query.close();
            acquire.release();
        }
    }

    public int getNextLevelInfo(long j) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT level FROM LevelInfo WHERE LevelInfo.minXp > ? LIMIT 1", 1);
        acquire.bindLong(1, j);
        Cursor query = this.__db.query(acquire);
        try {
            // Returns 0 when no level passes the threshold. For example, with minXp values 0, 100
            // and 250 and an argument of 300, nothing matches and 0 comes back.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    public int getCount() {
        int i = 0;
        // Takes zero argument slots because the count query has no parameters.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(level) FROM LevelInfo", 0);
        Cursor query = this.__db.query(acquire);
        try {
            // COUNT always yields one row, and the check leaves i at 0 only if none is returned.
            if (query.moveToFirst()) {
                i = query.getInt(0);
            }
            return i;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
