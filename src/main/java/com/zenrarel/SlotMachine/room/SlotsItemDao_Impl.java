/*
 * Stores SlotsItem objects in the SlotsItem table and reads them back, using the RoomDatabase
 * given to the constructor. Both insert methods go through one insertion adapter. The adapter
 * binds 46 fields in a fixed column order and turns the array and list fields into strings through
 * the converter classes. Each insert call runs in its own transaction. Reads take a pooled query,
 * find cursor columns by name and fill a new SlotsItem through its setters, turning the stored
 * strings back into arrays and lists. The cursor is always closed and the query always released,
 * even when reading fails.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.zenrarel.engine.dataaccess.LabelForSlotItem;

import java.util.ArrayList;

/**
 * Unchecked warnings are suppressed because the adapter field is declared with the raw
 * EntityInsertionAdapter type, while it holds an EntityInsertionAdapter<SlotsItem>.
 */
@SuppressWarnings("unchecked")
public class SlotsItemDao_Impl implements SlotsItemDao {
  /**
   * Database handle set once in the constructor; every transaction and query in this class runs on
   * it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by both insert methods. Because the field is raw,
   * what it is given is not type-checked when the code is compiled.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSlotsItem;

  public SlotsItemDao_Impl(RoomDatabase __db) {
    super();
    this.__db = __db;
    // The anonymous adapter supplies the SQL text and the per-row binding. EntityInsertionAdapter
    // prepares the statement and calls bind once for each entity it inserts.
    this.__insertionAdapterOfSlotsItem = new EntityInsertionAdapter<SlotsItem>(__db) {
      @Override
      public String createQuery() {
        // The column list and the placeholder list hold 46 entries each; the n-th column gets the
        // value bound at index n in bind. OR REPLACE deletes any existing row that clashes on the
        // primary key or a unique constraint and inserts the new one, so saving an item whose key
        // already exists overwrites it instead of failing. Adding a column means changing this
        // list, bind and getSlotsItem together.
        return "INSERT OR REPLACE INTO `SlotsItem`(`slotItem`,`menuButtonImageName`,`tournamentButtonImageName`,`superJackpotHolderImageName`,`bgImageName`,`coinsShopButtonImageName`,`paytableButtonImageName`,`paytableButtonDisabledImageName`,`betSelectionButtonImageName`,`betSelectionButtonDisabledImageName`,`spinButtonImageName`,`spinButtonDisabledImageName`,`maxBetButtonImageName`,`maxBetButtonDisabledImageName`,`boostButtonImageName`,`boostButtonDisabledImageName`,`bottomBgImageName`,`bottomHolderImageName`,`multiplierHolderImageName`,`winningsHolderImageName`,`minigameButtonImageName`,`minigameButtonAnimationDefaultImageName`,`minigameAnimationImageNames`,`chipsBalanceHolderImageName`,`coinsAndCashBalanceHolderImageName`,`marqueeMessageHolderImageName`,`totalBetHolderImageName`,`machineBgImageName`,`machineFreeSpinBgImageName`,`freeSpinButtonDisabledImageName`,`freeSpinButtonImageName`,`superJackpotBgImageName`,`reelPostionImageName`,`freeSpinCountHolderImageName`,`powerSpinAnimationDuration`,`powerSpinAnimationImageNames`,`powerSpinSpinButtonDisabledImageName`,`backgroundColorForHeldState`,`reelElementImageNames`,`disabledReelElementImageNames`,`labelForSlotItem`,`levelProgressBarStarImageName`,`levelProgressBarInfoButtonImageName`,`levelProgressBarHolderImageName`,`levelProgressBarTrackerImageName`,`levelProgressBarProgressImageName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 46 for one entity; the indexes are 1-based, as SQLite requires.
      @Override
      public void bind(SupportSQLiteStatement stmt, SlotsItem value) {
        // slotItem is the only plain String field and may be null. It gets an explicit NULL
        // because Android's bindString rejects a null value.
        if (value.getSlotItem() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlotItem());
        }
        // The int getters are widened to long for bindLong and read back with getInt, so a value
        // such as 7 is stored as 7L and returns as 7.
        stmt.bindLong(2, value.getMenuButtonImageName());
        stmt.bindLong(3, value.getTournamentButtonImageName());
        stmt.bindLong(4, value.getSuperJackpotHolderImageName());
        stmt.bindLong(5, value.getBgImageName());
        stmt.bindLong(6, value.getCoinsShopButtonImageName());
        stmt.bindLong(7, value.getPaytableButtonImageName());
        stmt.bindLong(8, value.getPaytableButtonDisabledImageName());
        stmt.bindLong(9, value.getBetSelectionButtonImageName());
        stmt.bindLong(10, value.getBetSelectionButtonDisabledImageName());
        stmt.bindLong(11, value.getSpinButtonImageName());
        stmt.bindLong(12, value.getSpinButtonDisabledImageName());
        stmt.bindLong(13, value.getMaxBetButtonImageName());
        stmt.bindLong(14, value.getMaxBetButtonDisabledImageName());
        stmt.bindLong(15, value.getBoostButtonImageName());
        stmt.bindLong(16, value.getBoostButtonDisabledImageName());
        stmt.bindLong(17, value.getBottomBgImageName());
        stmt.bindLong(18, value.getBottomHolderImageName());
        stmt.bindLong(19, value.getMultiplierHolderImageName());
        stmt.bindLong(20, value.getWinningsHolderImageName());
        stmt.bindLong(21, value.getMinigameButtonImageName());
        stmt.bindLong(22, value.getMinigameButtonAnimationDefaultImageName());
        stmt.bindLong(23, value.getMinigameAnimationImageNames());
        stmt.bindLong(24, value.getChipsBalanceHolderImageName());
        stmt.bindLong(25, value.getCoinsAndCashBalanceHolderImageName());
        stmt.bindLong(26, value.getMarqueeMessageHolderImageName());
        stmt.bindLong(27, value.getTotalBetHolderImageName());
        stmt.bindLong(28, value.getMachineBgImageName());
        stmt.bindLong(29, value.getMachineFreeSpinBgImageName());
        stmt.bindLong(30, value.getFreeSpinButtonDisabledImageName());
        stmt.bindLong(31, value.getFreeSpinButtonImageName());
        stmt.bindLong(32, value.getSuperJackpotBgImageName());
        stmt.bindLong(33, value.getReelPostionImageName());
        stmt.bindLong(34, value.getFreeSpinCountHolderImageName());
        // The float is widened to double for binding and read back with getFloat, so 1.5f is
        // stored as 1.5 and returns as 1.5f.
        stmt.bindDouble(35, value.getPowerSpinAnimationDuration());
        final String _tmp;
        // The int[] is turned into a single String; a null result is stored as NULL. getSlotsItem
        // rebuilds it with convertStringToArray, so the two converter methods must stay exact
        // inverses or arrays come back changed.
        _tmp = IntegerArrayTypeConverter.convertArrayToString(value.getPowerSpinAnimationImageNames());
        if (_tmp == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp);
        }
        stmt.bindLong(37, value.getPowerSpinSpinButtonDisabledImageName());
        final String _tmp_1;
        // The float[] is stored as one String through FloatArrayTypeConverter and rebuilt by its
        // convertStringToArray on read.
        _tmp_1 = FloatArrayTypeConverter.convertArrayToString(value.getBackgroundColorForHeldState());
        if (_tmp_1 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_1);
        }
        final String _tmp_2;
        // Same int[]-to-String conversion and NULL handling as index 36, here for index 39; index
        // 40 below follows the same pattern.
        _tmp_2 = IntegerArrayTypeConverter.convertArrayToString(value.getReelElementImageNames());
        if (_tmp_2 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = IntegerArrayTypeConverter.convertArrayToString(value.getDisabledReelElementImageNames());
        if (_tmp_3 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_3);
        }
        final String _tmp_4;
        // The list of LabelForSlotItem is stored as one String; getSlotsItem reads it back with
        // getArrayListfromString, which must accept whatever this method produces, including NULL.
        _tmp_4 = ArrayListTypeConverter.convertArrayListToString(value.getLabelForSlotItem());
        if (_tmp_4 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_4);
        }
        // The last five bindings, 42 to 46, must stay in step with the last five names in the
        // column list.
        stmt.bindLong(42, value.getLevelProgressBarStarImageName());
        stmt.bindLong(43, value.getLevelProgressBarInfoButtonImageName());
        stmt.bindLong(44, value.getLevelProgressBarHolderImageName());
        stmt.bindLong(45, value.getLevelProgressBarTrackerImageName());
        stmt.bindLong(46, value.getLevelProgressBarProgressImageName());
      }
    };
  }

  /**
   * All the given items are written in one transaction. If any bind or insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back, so none of them are kept.
   * An empty argument list commits an empty transaction.
   */
  @Override
  public void insertAll(SlotsItem... slots) {
    // The transaction is begun outside the try, so the finally block's endTransaction only runs
    // for a transaction that actually started.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSlotsItem.insert(slots);
      // Success is marked only after insert has returned. Without this call, endTransaction would
      // roll back even a write that worked.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertAll, for a single item.
   */
  @Override
  public void insert(SlotsItem slotsItem) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSlotsItem.insert(slotsItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row whose slotItem equals the argument, or null if no row matches. A null
   * argument binds NULL, and slotItem = NULL is never true in SQL, so a null argument always gives
   * null.
   */
  @Override
  public SlotsItem getSlotsItem(String slotItem) {
    final String _sql = "SELECT * FROM SlotsItem WHERE slotItem = ?";
    // Takes a query from Room's pool with room for one argument. It must be released in the
    // finally block to go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (slotItem == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slotItem);
    }
    // The query runs directly on the database, without a transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are found by column name before any row is read, so the column order of SELECT *
      // does not matter. getColumnIndexOrThrow throws IllegalArgumentException if the table lacks
      // a column; for example, a field renamed without migrating the table fails here.
      final int _cursorIndexOfSlotItem = _cursor.getColumnIndexOrThrow("slotItem");
      final int _cursorIndexOfMenuButtonImageName = _cursor.getColumnIndexOrThrow("menuButtonImageName");
      final int _cursorIndexOfTournamentButtonImageName = _cursor.getColumnIndexOrThrow("tournamentButtonImageName");
      final int _cursorIndexOfSuperJackpotHolderImageName = _cursor.getColumnIndexOrThrow("superJackpotHolderImageName");
      final int _cursorIndexOfBgImageName = _cursor.getColumnIndexOrThrow("bgImageName");
      final int _cursorIndexOfCoinsShopButtonImageName = _cursor.getColumnIndexOrThrow("coinsShopButtonImageName");
      final int _cursorIndexOfPaytableButtonImageName = _cursor.getColumnIndexOrThrow("paytableButtonImageName");
      final int _cursorIndexOfPaytableButtonDisabledImageName = _cursor.getColumnIndexOrThrow("paytableButtonDisabledImageName");
      final int _cursorIndexOfBetSelectionButtonImageName = _cursor.getColumnIndexOrThrow("betSelectionButtonImageName");
      final int _cursorIndexOfBetSelectionButtonDisabledImageName = _cursor.getColumnIndexOrThrow("betSelectionButtonDisabledImageName");
      final int _cursorIndexOfSpinButtonImageName = _cursor.getColumnIndexOrThrow("spinButtonImageName");
      final int _cursorIndexOfSpinButtonDisabledImageName = _cursor.getColumnIndexOrThrow("spinButtonDisabledImageName");
      final int _cursorIndexOfMaxBetButtonImageName = _cursor.getColumnIndexOrThrow("maxBetButtonImageName");
      final int _cursorIndexOfMaxBetButtonDisabledImageName = _cursor.getColumnIndexOrThrow("maxBetButtonDisabledImageName");
      final int _cursorIndexOfBoostButtonImageName = _cursor.getColumnIndexOrThrow("boostButtonImageName");
      final int _cursorIndexOfBoostButtonDisabledImageName = _cursor.getColumnIndexOrThrow("boostButtonDisabledImageName");
      final int _cursorIndexOfBottomBgImageName = _cursor.getColumnIndexOrThrow("bottomBgImageName");
      final int _cursorIndexOfBottomHolderImageName = _cursor.getColumnIndexOrThrow("bottomHolderImageName");
      final int _cursorIndexOfMultiplierHolderImageName = _cursor.getColumnIndexOrThrow("multiplierHolderImageName");
      final int _cursorIndexOfWinningsHolderImageName = _cursor.getColumnIndexOrThrow("winningsHolderImageName");
      final int _cursorIndexOfMinigameButtonImageName = _cursor.getColumnIndexOrThrow("minigameButtonImageName");
      final int _cursorIndexOfMinigameButtonAnimationDefaultImageName = _cursor.getColumnIndexOrThrow("minigameButtonAnimationDefaultImageName");
      final int _cursorIndexOfMinigameAnimationImageNames = _cursor.getColumnIndexOrThrow("minigameAnimationImageNames");
      final int _cursorIndexOfChipsBalanceHolderImageName = _cursor.getColumnIndexOrThrow("chipsBalanceHolderImageName");
      final int _cursorIndexOfCoinsAndCashBalanceHolderImageName = _cursor.getColumnIndexOrThrow("coinsAndCashBalanceHolderImageName");
      final int _cursorIndexOfMarqueeMessageHolderImageName = _cursor.getColumnIndexOrThrow("marqueeMessageHolderImageName");
      final int _cursorIndexOfTotalBetHolderImageName = _cursor.getColumnIndexOrThrow("totalBetHolderImageName");
      final int _cursorIndexOfMachineBgImageName = _cursor.getColumnIndexOrThrow("machineBgImageName");
      final int _cursorIndexOfMachineFreeSpinBgImageName = _cursor.getColumnIndexOrThrow("machineFreeSpinBgImageName");
      final int _cursorIndexOfFreeSpinButtonDisabledImageName = _cursor.getColumnIndexOrThrow("freeSpinButtonDisabledImageName");
      final int _cursorIndexOfFreeSpinButtonImageName = _cursor.getColumnIndexOrThrow("freeSpinButtonImageName");
      final int _cursorIndexOfSuperJackpotBgImageName = _cursor.getColumnIndexOrThrow("superJackpotBgImageName");
      final int _cursorIndexOfReelPostionImageName = _cursor.getColumnIndexOrThrow("reelPostionImageName");
      final int _cursorIndexOfFreeSpinCountHolderImageName = _cursor.getColumnIndexOrThrow("freeSpinCountHolderImageName");
      final int _cursorIndexOfPowerSpinAnimationDuration = _cursor.getColumnIndexOrThrow("powerSpinAnimationDuration");
      final int _cursorIndexOfPowerSpinAnimationImageNames = _cursor.getColumnIndexOrThrow("powerSpinAnimationImageNames");
      final int _cursorIndexOfPowerSpinSpinButtonDisabledImageName = _cursor.getColumnIndexOrThrow("powerSpinSpinButtonDisabledImageName");
      final int _cursorIndexOfBackgroundColorForHeldState = _cursor.getColumnIndexOrThrow("backgroundColorForHeldState");
      final int _cursorIndexOfReelElementImageNames = _cursor.getColumnIndexOrThrow("reelElementImageNames");
      final int _cursorIndexOfDisabledReelElementImageNames = _cursor.getColumnIndexOrThrow("disabledReelElementImageNames");
      final int _cursorIndexOfLabelForSlotItem = _cursor.getColumnIndexOrThrow("labelForSlotItem");
      final int _cursorIndexOfLevelProgressBarStarImageName = _cursor.getColumnIndexOrThrow("levelProgressBarStarImageName");
      final int _cursorIndexOfLevelProgressBarInfoButtonImageName = _cursor.getColumnIndexOrThrow("levelProgressBarInfoButtonImageName");
      final int _cursorIndexOfLevelProgressBarHolderImageName = _cursor.getColumnIndexOrThrow("levelProgressBarHolderImageName");
      final int _cursorIndexOfLevelProgressBarTrackerImageName = _cursor.getColumnIndexOrThrow("levelProgressBarTrackerImageName");
      final int _cursorIndexOfLevelProgressBarProgressImageName = _cursor.getColumnIndexOrThrow("levelProgressBarProgressImageName");
      final SlotsItem _result;
      // Only the first row is read. When nothing matches, moveToFirst returns false and the method
      // returns null.
      if(_cursor.moveToFirst()) {
        // The result is built empty and filled through setters, so SlotsItem needs a no-argument
        // constructor and a setter for each column.
        _result = new SlotsItem();
        final String _tmpSlotItem;
        // getString gives null for a NULL column, so the returned slotItem can be null.
        _tmpSlotItem = _cursor.getString(_cursorIndexOfSlotItem);
        _result.setSlotItem(_tmpSlotItem);
        final int _tmpMenuButtonImageName;
        _tmpMenuButtonImageName = _cursor.getInt(_cursorIndexOfMenuButtonImageName);
        _result.setMenuButtonImageName(_tmpMenuButtonImageName);
        final int _tmpTournamentButtonImageName;
        _tmpTournamentButtonImageName = _cursor.getInt(_cursorIndexOfTournamentButtonImageName);
        _result.setTournamentButtonImageName(_tmpTournamentButtonImageName);
        final int _tmpSuperJackpotHolderImageName;
        _tmpSuperJackpotHolderImageName = _cursor.getInt(_cursorIndexOfSuperJackpotHolderImageName);
        _result.setSuperJackpotHolderImageName(_tmpSuperJackpotHolderImageName);
        final int _tmpBgImageName;
        _tmpBgImageName = _cursor.getInt(_cursorIndexOfBgImageName);
        _result.setBgImageName(_tmpBgImageName);
        final int _tmpCoinsShopButtonImageName;
        _tmpCoinsShopButtonImageName = _cursor.getInt(_cursorIndexOfCoinsShopButtonImageName);
        _result.setCoinsShopButtonImageName(_tmpCoinsShopButtonImageName);
        final int _tmpPaytableButtonImageName;
        _tmpPaytableButtonImageName = _cursor.getInt(_cursorIndexOfPaytableButtonImageName);
        _result.setPaytableButtonImageName(_tmpPaytableButtonImageName);
        final int _tmpPaytableButtonDisabledImageName;
        _tmpPaytableButtonDisabledImageName = _cursor.getInt(_cursorIndexOfPaytableButtonDisabledImageName);
        _result.setPaytableButtonDisabledImageName(_tmpPaytableButtonDisabledImageName);
        final int _tmpBetSelectionButtonImageName;
        _tmpBetSelectionButtonImageName = _cursor.getInt(_cursorIndexOfBetSelectionButtonImageName);
        _result.setBetSelectionButtonImageName(_tmpBetSelectionButtonImageName);
        final int _tmpBetSelectionButtonDisabledImageName;
        _tmpBetSelectionButtonDisabledImageName = _cursor.getInt(_cursorIndexOfBetSelectionButtonDisabledImageName);
        _result.setBetSelectionButtonDisabledImageName(_tmpBetSelectionButtonDisabledImageName);
        final int _tmpSpinButtonImageName;
        _tmpSpinButtonImageName = _cursor.getInt(_cursorIndexOfSpinButtonImageName);
        _result.setSpinButtonImageName(_tmpSpinButtonImageName);
        final int _tmpSpinButtonDisabledImageName;
        _tmpSpinButtonDisabledImageName = _cursor.getInt(_cursorIndexOfSpinButtonDisabledImageName);
        _result.setSpinButtonDisabledImageName(_tmpSpinButtonDisabledImageName);
        final int _tmpMaxBetButtonImageName;
        _tmpMaxBetButtonImageName = _cursor.getInt(_cursorIndexOfMaxBetButtonImageName);
        _result.setMaxBetButtonImageName(_tmpMaxBetButtonImageName);
        final int _tmpMaxBetButtonDisabledImageName;
        _tmpMaxBetButtonDisabledImageName = _cursor.getInt(_cursorIndexOfMaxBetButtonDisabledImageName);
        _result.setMaxBetButtonDisabledImageName(_tmpMaxBetButtonDisabledImageName);
        final int _tmpBoostButtonImageName;
        _tmpBoostButtonImageName = _cursor.getInt(_cursorIndexOfBoostButtonImageName);
        _result.setBoostButtonImageName(_tmpBoostButtonImageName);
        final int _tmpBoostButtonDisabledImageName;
        _tmpBoostButtonDisabledImageName = _cursor.getInt(_cursorIndexOfBoostButtonDisabledImageName);
        _result.setBoostButtonDisabledImageName(_tmpBoostButtonDisabledImageName);
        final int _tmpBottomBgImageName;
        _tmpBottomBgImageName = _cursor.getInt(_cursorIndexOfBottomBgImageName);
        _result.setBottomBgImageName(_tmpBottomBgImageName);
        final int _tmpBottomHolderImageName;
        _tmpBottomHolderImageName = _cursor.getInt(_cursorIndexOfBottomHolderImageName);
        _result.setBottomHolderImageName(_tmpBottomHolderImageName);
        final int _tmpMultiplierHolderImageName;
        _tmpMultiplierHolderImageName = _cursor.getInt(_cursorIndexOfMultiplierHolderImageName);
        _result.setMultiplierHolderImageName(_tmpMultiplierHolderImageName);
        final int _tmpWinningsHolderImageName;
        _tmpWinningsHolderImageName = _cursor.getInt(_cursorIndexOfWinningsHolderImageName);
        _result.setWinningsHolderImageName(_tmpWinningsHolderImageName);
        final int _tmpMinigameButtonImageName;
        _tmpMinigameButtonImageName = _cursor.getInt(_cursorIndexOfMinigameButtonImageName);
        _result.setMinigameButtonImageName(_tmpMinigameButtonImageName);
        final int _tmpMinigameButtonAnimationDefaultImageName;
        _tmpMinigameButtonAnimationDefaultImageName = _cursor.getInt(_cursorIndexOfMinigameButtonAnimationDefaultImageName);
        _result.setMinigameButtonAnimationDefaultImageName(_tmpMinigameButtonAnimationDefaultImageName);
        final int _tmpMinigameAnimationImageNames;
        _tmpMinigameAnimationImageNames = _cursor.getInt(_cursorIndexOfMinigameAnimationImageNames);
        _result.setMinigameAnimationImageNames(_tmpMinigameAnimationImageNames);
        final int _tmpChipsBalanceHolderImageName;
        _tmpChipsBalanceHolderImageName = _cursor.getInt(_cursorIndexOfChipsBalanceHolderImageName);
        _result.setChipsBalanceHolderImageName(_tmpChipsBalanceHolderImageName);
        final int _tmpCoinsAndCashBalanceHolderImageName;
        _tmpCoinsAndCashBalanceHolderImageName = _cursor.getInt(_cursorIndexOfCoinsAndCashBalanceHolderImageName);
        _result.setCoinsAndCashBalanceHolderImageName(_tmpCoinsAndCashBalanceHolderImageName);
        final int _tmpMarqueeMessageHolderImageName;
        _tmpMarqueeMessageHolderImageName = _cursor.getInt(_cursorIndexOfMarqueeMessageHolderImageName);
        _result.setMarqueeMessageHolderImageName(_tmpMarqueeMessageHolderImageName);
        final int _tmpTotalBetHolderImageName;
        _tmpTotalBetHolderImageName = _cursor.getInt(_cursorIndexOfTotalBetHolderImageName);
        _result.setTotalBetHolderImageName(_tmpTotalBetHolderImageName);
        final int _tmpMachineBgImageName;
        _tmpMachineBgImageName = _cursor.getInt(_cursorIndexOfMachineBgImageName);
        _result.setMachineBgImageName(_tmpMachineBgImageName);
        final int _tmpMachineFreeSpinBgImageName;
        _tmpMachineFreeSpinBgImageName = _cursor.getInt(_cursorIndexOfMachineFreeSpinBgImageName);
        _result.setMachineFreeSpinBgImageName(_tmpMachineFreeSpinBgImageName);
        final int _tmpFreeSpinButtonDisabledImageName;
        _tmpFreeSpinButtonDisabledImageName = _cursor.getInt(_cursorIndexOfFreeSpinButtonDisabledImageName);
        _result.setFreeSpinButtonDisabledImageName(_tmpFreeSpinButtonDisabledImageName);
        final int _tmpFreeSpinButtonImageName;
        _tmpFreeSpinButtonImageName = _cursor.getInt(_cursorIndexOfFreeSpinButtonImageName);
        _result.setFreeSpinButtonImageName(_tmpFreeSpinButtonImageName);
        final int _tmpSuperJackpotBgImageName;
        _tmpSuperJackpotBgImageName = _cursor.getInt(_cursorIndexOfSuperJackpotBgImageName);
        _result.setSuperJackpotBgImageName(_tmpSuperJackpotBgImageName);
        final int _tmpReelPostionImageName;
        _tmpReelPostionImageName = _cursor.getInt(_cursorIndexOfReelPostionImageName);
        _result.setReelPostionImageName(_tmpReelPostionImageName);
        final int _tmpFreeSpinCountHolderImageName;
        _tmpFreeSpinCountHolderImageName = _cursor.getInt(_cursorIndexOfFreeSpinCountHolderImageName);
        _result.setFreeSpinCountHolderImageName(_tmpFreeSpinCountHolderImageName);
        final float _tmpPowerSpinAnimationDuration;
        _tmpPowerSpinAnimationDuration = _cursor.getFloat(_cursorIndexOfPowerSpinAnimationDuration);
        _result.setPowerSpinAnimationDuration(_tmpPowerSpinAnimationDuration);
        final int[] _tmpPowerSpinAnimationImageNames;
        final String _tmp;
        // This string is NULL when bind stored a null conversion result, so convertStringToArray
        // may receive null.
        _tmp = _cursor.getString(_cursorIndexOfPowerSpinAnimationImageNames);
        _tmpPowerSpinAnimationImageNames = IntegerArrayTypeConverter.convertStringToArray(_tmp);
        _result.setPowerSpinAnimationImageNames(_tmpPowerSpinAnimationImageNames);
        final int _tmpPowerSpinSpinButtonDisabledImageName;
        _tmpPowerSpinSpinButtonDisabledImageName = _cursor.getInt(_cursorIndexOfPowerSpinSpinButtonDisabledImageName);
        _result.setPowerSpinSpinButtonDisabledImageName(_tmpPowerSpinSpinButtonDisabledImageName);
        final float[] _tmpBackgroundColorForHeldState;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfBackgroundColorForHeldState);
        _tmpBackgroundColorForHeldState = FloatArrayTypeConverter.convertStringToArray(_tmp_1);
        _result.setBackgroundColorForHeldState(_tmpBackgroundColorForHeldState);
        final int[] _tmpReelElementImageNames;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfReelElementImageNames);
        _tmpReelElementImageNames = IntegerArrayTypeConverter.convertStringToArray(_tmp_2);
        _result.setReelElementImageNames(_tmpReelElementImageNames);
        final int[] _tmpDisabledReelElementImageNames;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDisabledReelElementImageNames);
        _tmpDisabledReelElementImageNames = IntegerArrayTypeConverter.convertStringToArray(_tmp_3);
        _result.setDisabledReelElementImageNames(_tmpDisabledReelElementImageNames);
        final ArrayList<LabelForSlotItem> _tmpLabelForSlotItem;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfLabelForSlotItem);
        // The label list is rebuilt from its stored string, the reverse of
        // convertArrayListToString in bind.
        _tmpLabelForSlotItem = ArrayListTypeConverter.getArrayListfromString(_tmp_4);
        _result.setLabelForSlotItem(_tmpLabelForSlotItem);
        final int _tmpLevelProgressBarStarImageName;
        _tmpLevelProgressBarStarImageName = _cursor.getInt(_cursorIndexOfLevelProgressBarStarImageName);
        _result.setLevelProgressBarStarImageName(_tmpLevelProgressBarStarImageName);
        final int _tmpLevelProgressBarInfoButtonImageName;
        _tmpLevelProgressBarInfoButtonImageName = _cursor.getInt(_cursorIndexOfLevelProgressBarInfoButtonImageName);
        _result.setLevelProgressBarInfoButtonImageName(_tmpLevelProgressBarInfoButtonImageName);
        final int _tmpLevelProgressBarHolderImageName;
        _tmpLevelProgressBarHolderImageName = _cursor.getInt(_cursorIndexOfLevelProgressBarHolderImageName);
        _result.setLevelProgressBarHolderImageName(_tmpLevelProgressBarHolderImageName);
        final int _tmpLevelProgressBarTrackerImageName;
        _tmpLevelProgressBarTrackerImageName = _cursor.getInt(_cursorIndexOfLevelProgressBarTrackerImageName);
        _result.setLevelProgressBarTrackerImageName(_tmpLevelProgressBarTrackerImageName);
        final int _tmpLevelProgressBarProgressImageName;
        _tmpLevelProgressBarProgressImageName = _cursor.getInt(_cursorIndexOfLevelProgressBarProgressImageName);
        _result.setLevelProgressBarProgressImageName(_tmpLevelProgressBarProgressImageName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * COUNT(slotItem) counts only rows whose slotItem is not NULL: with three rows, one of which has
   * a NULL slotItem, the result is 2.
   */
  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(slotItem) FROM SlotsItem";
    // Pooled query with no arguments, released in the finally block like the one in getSlotsItem.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An aggregate without GROUP BY always yields exactly one row, so the else branch only
      // guards against an empty cursor and returns 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
