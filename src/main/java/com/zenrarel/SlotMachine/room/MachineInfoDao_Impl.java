/*
 * Stores and loads MachineInfo records in a SQLite table through Room. The constructor builds one
 * insertion adapter that pairs an INSERT OR REPLACE statement listing 46 columns with a bind
 * method filling placeholders 1 to 46 in the same order. insert and insertAll run that adapter
 * inside a transaction on the shared RoomDatabase. getMachineInfo selects a row by slotName, reads
 * each column by name and rebuilds the array and list fields through the same converter classes
 * used when writing. getCount returns the number of rows whose slotName is not NULL, and both read
 * methods close their cursor and release their pooled query on every exit path.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the database and the insertion adapter, both fixed at construction; each method
 * builds and disposes of its own statement or cursor, so calls share no per-call state.
 */
public class MachineInfoDao_Impl implements MachineInfoDao {
  /**
   * Database that owns every transaction and query below; all four DAO methods go through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it prepares the statement from
   * createQuery and calls bind once for each entity it writes.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMachineInfo;

  /**
   * The adapter is created eagerly here, so the SQL text and the bind order are fixed for the life
   * of this DAO instance.
   */
  public MachineInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter typed to MachineInfo; its two methods must stay in step, because bind
    // addresses placeholders only by position and never by column name.
    this.__insertionAdapterOfMachineInfo = new EntityInsertionAdapter<MachineInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a unique or primary key
        // constraint replaces that row instead of failing the insert. The column list order
        // defines the placeholder numbers: slotName is 1, betValues is 4, wildProbabilities is 16,
        // wildPayout is 29 and classicSlotMachineProbabilities is 46. Adding or moving a column
        // means shifting every later index in bind and keeping the count of question marks equal
        // to the count of columns.
        return "INSERT OR REPLACE INTO `MachineInfo`(`slotName`,`isTournamentMachine`,`unlockingLevel`,`betValues`,`rtp`,`rtpIncrementalRange`,`rtpDecrementalRange`,`distributedWildProbability`,`scatterProbability`,`bonusGameProbability`,`noWinningsProbability`,`distributedWildProbabilityBase`,`scatterProbabilityBase`,`bonusGameProbabilityBase`,`noWinningsProbabilityBase`,`wildProbabilities`,`scatterProbabilities`,`bonusProbabilities`,`jackpotProbabilities`,`genericSymbol1Probabilities`,`genericSymbol2Probabilities`,`genericSymbol3Probabilities`,`genericSymbol4Probabilities`,`genericSymbol5Probabilities`,`genericSymbol6Probabilities`,`genericSymbol7Probabilities`,`genericSymbol8Probabilities`,`genericSymbol9Probabilities`,`wildPayout`,`scatterPayout`,`bonusPayout`,`jackpotPayout`,`genericSymbol1Payout`,`genericSymbol2Payout`,`genericSymbol3Payout`,`genericSymbol4Payout`,`genericSymbol5Payout`,`genericSymbol6Payout`,`genericSymbol7Payout`,`genericSymbol8Payout`,`genericSymbol9Payout`,`noCombinationProbabilities`,`noCombinationPayouts`,`classicSlotMachinePayouts`,`classicSlotMachineConditionalProbabilities`,`classicSlotMachineProbabilities`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MachineInfo value) {
        // A null slot name is stored as SQL NULL through bindNull; every text column below uses
        // the same null branch before calling bindString.
        if (value.getSlotName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSlotName());
        }
        final int _tmp;
        // The boolean is stored as the integer 1 or 0; getMachineInfo reads any non-zero value
        // back as true.
        _tmp = value.isTournamentMachine() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getUnlockingLevel());
        final String _tmp_1;
        // The array is flattened into one text column by IntegerArrayTypeConverter, and the string
        // it returns is stored unchanged. A null result becomes SQL NULL, which getMachineInfo
        // later hands back to convertStringToArray as null.
        _tmp_1 = IntegerArrayTypeConverter.convertArrayToString(value.getBetValues());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // Positions 5 through 15 are single numbers bound with bindLong, with no null branch, in
        // the same order as their names in createQuery.
        stmt.bindLong(5, value.getRtp());
        stmt.bindLong(6, value.getRtpIncrementalRange());
        stmt.bindLong(7, value.getRtpDecrementalRange());
        stmt.bindLong(8, value.getDistributedWildProbability());
        stmt.bindLong(9, value.getScatterProbability());
        stmt.bindLong(10, value.getBonusGameProbability());
        stmt.bindLong(11, value.getNoWinningsProbability());
        stmt.bindLong(12, value.getDistributedWildProbabilityBase());
        stmt.bindLong(13, value.getScatterProbabilityBase());
        stmt.bindLong(14, value.getBonusGameProbabilityBase());
        stmt.bindLong(15, value.getNoWinningsProbabilityBase());
        final String _tmp_2;
        // Positions 16 to 28 hold the probability arrays: wild, scatter, bonus and jackpot first,
        // then generic symbols 1 to 9. Each is converted and null-checked exactly like betValues.
        _tmp_2 = IntegerArrayTypeConverter.convertArrayToString(value.getWildProbabilities());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = IntegerArrayTypeConverter.convertArrayToString(value.getScatterProbabilities());
        if (_tmp_3 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = IntegerArrayTypeConverter.convertArrayToString(value.getBonusProbabilities());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = IntegerArrayTypeConverter.convertArrayToString(value.getJackpotProbabilities());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol1Probabilities());
        if (_tmp_6 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol2Probabilities());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol3Probabilities());
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol4Probabilities());
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol5Probabilities());
        if (_tmp_10 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_10);
        }
        final String _tmp_11;
        _tmp_11 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol6Probabilities());
        if (_tmp_11 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_11);
        }
        final String _tmp_12;
        _tmp_12 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol7Probabilities());
        if (_tmp_12 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_12);
        }
        final String _tmp_13;
        _tmp_13 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol8Probabilities());
        if (_tmp_13 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_13);
        }
        final String _tmp_14;
        _tmp_14 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol9Probabilities());
        if (_tmp_14 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_14);
        }
        final String _tmp_15;
        // Positions 29 to 41 repeat that layout for the payout arrays, so the probability block
        // and the payout block each span 13 columns: 4 named symbols plus 9 generic ones.
        _tmp_15 = IntegerArrayTypeConverter.convertArrayToString(value.getWildPayout());
        if (_tmp_15 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_15);
        }
        final String _tmp_16;
        _tmp_16 = IntegerArrayTypeConverter.convertArrayToString(value.getScatterPayout());
        if (_tmp_16 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_16);
        }
        final String _tmp_17;
        _tmp_17 = IntegerArrayTypeConverter.convertArrayToString(value.getBonusPayout());
        if (_tmp_17 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_17);
        }
        final String _tmp_18;
        _tmp_18 = IntegerArrayTypeConverter.convertArrayToString(value.getJackpotPayout());
        if (_tmp_18 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_18);
        }
        final String _tmp_19;
        _tmp_19 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol1Payout());
        if (_tmp_19 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_19);
        }
        final String _tmp_20;
        _tmp_20 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol2Payout());
        if (_tmp_20 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, _tmp_20);
        }
        final String _tmp_21;
        _tmp_21 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol3Payout());
        if (_tmp_21 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_21);
        }
        final String _tmp_22;
        _tmp_22 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol4Payout());
        if (_tmp_22 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_22);
        }
        final String _tmp_23;
        _tmp_23 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol5Payout());
        if (_tmp_23 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_23);
        }
        final String _tmp_24;
        _tmp_24 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol6Payout());
        if (_tmp_24 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_24);
        }
        final String _tmp_25;
        _tmp_25 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol7Payout());
        if (_tmp_25 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, _tmp_25);
        }
        final String _tmp_26;
        _tmp_26 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol8Payout());
        if (_tmp_26 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_26);
        }
        final String _tmp_27;
        _tmp_27 = IntegerArrayTypeConverter.convertArrayToString(value.getGenericSymbol9Payout());
        if (_tmp_27 == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, _tmp_27);
        }
        // Positions 42 and 43 are bound as single integers with bindLong, unlike the array columns
        // on either side of them, and getMachineInfo reads them back with getInt.
        stmt.bindLong(42, value.getNoCombinationProbabilities());
        stmt.bindLong(43, value.getNoCombinationPayouts());
        final String _tmp_28;
        // The last three columns use a separate pair of list converters instead of
        // IntegerArrayTypeConverter. The integer lists at positions 44 and 46 share one converter,
        // and the float list at 45 uses another. getMachineInfo must decode each column with the
        // matching class.
        _tmp_28 = TypeConverterIntegerArrayListTOAndFromJsonString.convertIntegerArrayListToJsonString(value.getClassicSlotMachinePayouts());
        if (_tmp_28 == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, _tmp_28);
        }
        final String _tmp_29;
        _tmp_29 = TypeConverterFloatArrayListTOAndFromJsonString.convertFloatArrayListToJsonString(value.getClassicSlotMachineConditionalProbabilities());
        if (_tmp_29 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, _tmp_29);
        }
        final String _tmp_30;
        _tmp_30 = TypeConverterIntegerArrayListTOAndFromJsonString.convertIntegerArrayListToJsonString(value.getClassicSlotMachineProbabilities());
        if (_tmp_30 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, _tmp_30);
        }
      }
    };
  }

  /**
   * Writes any number of machines in one transaction, with the adapter inserting each element in
   * turn. setTransactionSuccessful is reached only after every insert succeeds, so a failure on,
   * say, the second of three entries also rolls back the first. With zero arguments the
   * transaction commits having written nothing. If two entries clash on a unique key, the later
   * one replaces the earlier under OR REPLACE.
   */
  @Override
  public void insertAll(final MachineInfo... machineInfo) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMachineInfo.insert(machineInfo);
      // Success is marked only after insert returns; an exception skips this line, so
      // endTransaction rolls the writes back instead of committing them.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both the success and the failure path; without it the connection would be left
      // inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Same commit-or-roll-back sequence as insertAll, applied to one entity. An existing row with a
   * clashing key is replaced rather than causing an error.
   */
  @Override
  public void insert(final MachineInfo machineInfo) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMachineInfo.insert(machineInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row whose slotName equals the argument, or null when no row matches. A null
   * argument is bound as NULL, and in SQL the comparison slotName = NULL is never true. A null
   * name therefore always yields null, even when rows with a null slotName exist.
   */
  @Override
  public MachineInfo getMachineInfo(final String slotName) {
    // The name is bound to the placeholder, not pasted into the SQL text, so quotes or other
    // special characters in a slot name need no escaping.
    final String _sql = "SELECT * FROM MachineInfo WHERE slotName = ?";
    // acquire takes a query object with room for one argument from Room's shared pool. release in
    // the finally block returns it to the pool, so the query must not be used after this method
    // returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indices start at 1, following SQLite's binding convention.
    if (slotName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slotName);
    }
    // The query runs outside any explicit transaction, and the cursor is closed in the finally
    // block even if a conversion below throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up by name once, before the cursor moves, so the column order
      // produced by SELECT * does not matter here. getColumnIndexOrThrow throws
      // IllegalArgumentException if the table lacks any of the 46 columns, even when no row
      // matches.
      final int _cursorIndexOfSlotName = _cursor.getColumnIndexOrThrow("slotName");
      final int _cursorIndexOfIsTournamentMachine = _cursor.getColumnIndexOrThrow("isTournamentMachine");
      final int _cursorIndexOfUnlockingLevel = _cursor.getColumnIndexOrThrow("unlockingLevel");
      final int _cursorIndexOfBetValues = _cursor.getColumnIndexOrThrow("betValues");
      final int _cursorIndexOfRtp = _cursor.getColumnIndexOrThrow("rtp");
      final int _cursorIndexOfRtpIncrementalRange = _cursor.getColumnIndexOrThrow("rtpIncrementalRange");
      final int _cursorIndexOfRtpDecrementalRange = _cursor.getColumnIndexOrThrow("rtpDecrementalRange");
      final int _cursorIndexOfDistributedWildProbability = _cursor.getColumnIndexOrThrow("distributedWildProbability");
      final int _cursorIndexOfScatterProbability = _cursor.getColumnIndexOrThrow("scatterProbability");
      final int _cursorIndexOfBonusGameProbability = _cursor.getColumnIndexOrThrow("bonusGameProbability");
      final int _cursorIndexOfNoWinningsProbability = _cursor.getColumnIndexOrThrow("noWinningsProbability");
      final int _cursorIndexOfDistributedWildProbabilityBase = _cursor.getColumnIndexOrThrow("distributedWildProbabilityBase");
      final int _cursorIndexOfScatterProbabilityBase = _cursor.getColumnIndexOrThrow("scatterProbabilityBase");
      final int _cursorIndexOfBonusGameProbabilityBase = _cursor.getColumnIndexOrThrow("bonusGameProbabilityBase");
      final int _cursorIndexOfNoWinningsProbabilityBase = _cursor.getColumnIndexOrThrow("noWinningsProbabilityBase");
      final int _cursorIndexOfWildProbabilities = _cursor.getColumnIndexOrThrow("wildProbabilities");
      final int _cursorIndexOfScatterProbabilities = _cursor.getColumnIndexOrThrow("scatterProbabilities");
      final int _cursorIndexOfBonusProbabilities = _cursor.getColumnIndexOrThrow("bonusProbabilities");
      final int _cursorIndexOfJackpotProbabilities = _cursor.getColumnIndexOrThrow("jackpotProbabilities");
      final int _cursorIndexOfGenericSymbol1Probabilities = _cursor.getColumnIndexOrThrow("genericSymbol1Probabilities");
      final int _cursorIndexOfGenericSymbol2Probabilities = _cursor.getColumnIndexOrThrow("genericSymbol2Probabilities");
      final int _cursorIndexOfGenericSymbol3Probabilities = _cursor.getColumnIndexOrThrow("genericSymbol3Probabilities");
      final int _cursorIndexOfGenericSymbol4Probabilities = _cursor.getColumnIndexOrThrow("genericSymbol4Probabilities");
      final int _cursorIndexOfGenericSymbol5Probabilities = _cursor.getColumnIndexOrThrow("genericSymbol5Probabilities");
      final int _cursorIndexOfGenericSymbol6Probabilities = _cursor.getColumnIndexOrThrow("genericSymbol6Probabilities");
      final int _cursorIndexOfGenericSymbol7Probabilities = _cursor.getColumnIndexOrThrow("genericSymbol7Probabilities");
      final int _cursorIndexOfGenericSymbol8Probabilities = _cursor.getColumnIndexOrThrow("genericSymbol8Probabilities");
      final int _cursorIndexOfGenericSymbol9Probabilities = _cursor.getColumnIndexOrThrow("genericSymbol9Probabilities");
      final int _cursorIndexOfWildPayout = _cursor.getColumnIndexOrThrow("wildPayout");
      final int _cursorIndexOfScatterPayout = _cursor.getColumnIndexOrThrow("scatterPayout");
      final int _cursorIndexOfBonusPayout = _cursor.getColumnIndexOrThrow("bonusPayout");
      final int _cursorIndexOfJackpotPayout = _cursor.getColumnIndexOrThrow("jackpotPayout");
      final int _cursorIndexOfGenericSymbol1Payout = _cursor.getColumnIndexOrThrow("genericSymbol1Payout");
      final int _cursorIndexOfGenericSymbol2Payout = _cursor.getColumnIndexOrThrow("genericSymbol2Payout");
      final int _cursorIndexOfGenericSymbol3Payout = _cursor.getColumnIndexOrThrow("genericSymbol3Payout");
      final int _cursorIndexOfGenericSymbol4Payout = _cursor.getColumnIndexOrThrow("genericSymbol4Payout");
      final int _cursorIndexOfGenericSymbol5Payout = _cursor.getColumnIndexOrThrow("genericSymbol5Payout");
      final int _cursorIndexOfGenericSymbol6Payout = _cursor.getColumnIndexOrThrow("genericSymbol6Payout");
      final int _cursorIndexOfGenericSymbol7Payout = _cursor.getColumnIndexOrThrow("genericSymbol7Payout");
      final int _cursorIndexOfGenericSymbol8Payout = _cursor.getColumnIndexOrThrow("genericSymbol8Payout");
      final int _cursorIndexOfGenericSymbol9Payout = _cursor.getColumnIndexOrThrow("genericSymbol9Payout");
      final int _cursorIndexOfNoCombinationProbabilities = _cursor.getColumnIndexOrThrow("noCombinationProbabilities");
      final int _cursorIndexOfNoCombinationPayouts = _cursor.getColumnIndexOrThrow("noCombinationPayouts");
      final int _cursorIndexOfClassicSlotMachinePayouts = _cursor.getColumnIndexOrThrow("classicSlotMachinePayouts");
      final int _cursorIndexOfClassicSlotMachineConditionalProbabilities = _cursor.getColumnIndexOrThrow("classicSlotMachineConditionalProbabilities");
      final int _cursorIndexOfClassicSlotMachineProbabilities = _cursor.getColumnIndexOrThrow("classicSlotMachineProbabilities");
      final MachineInfo _result;
      // Only the first row is read. If several rows share the slot name the rest are ignored, and
      // which one comes first is not fixed, since the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        // The object is built with its no-argument constructor and then filled through setters, in
        // the same column order that bind uses.
        _result = new MachineInfo();
        // getString returns null for a NULL column, so a stored null name comes back as null.
        _result.setSlotName(_cursor.getString(_cursorIndexOfSlotName));
        final boolean _tmpIsTournamentMachine;
        // Reverses the 1/0 encoding from bind: 0 becomes false, and 1 or any other value becomes
        // true.
        _tmpIsTournamentMachine = _cursor.getInt(_cursorIndexOfIsTournamentMachine) != 0;
        _result.setTournamentMachine(_tmpIsTournamentMachine);
        _result.setUnlockingLevel(_cursor.getInt(_cursorIndexOfUnlockingLevel));
        final int[] _tmpBetValues;
        final String _tmp;
        // The raw column text, possibly null, is passed straight to convertStringToArray. The same
        // read-then-convert pattern repeats for every array column down to genericSymbol9Payout.
        _tmp = _cursor.getString(_cursorIndexOfBetValues);
        _tmpBetValues = IntegerArrayTypeConverter.convertStringToArray(_tmp);
        _result.setBetValues(_tmpBetValues);
        _result.setRtp(_cursor.getInt(_cursorIndexOfRtp));
        _result.setRtpIncrementalRange(_cursor.getInt(_cursorIndexOfRtpIncrementalRange));
        _result.setRtpDecrementalRange(_cursor.getInt(_cursorIndexOfRtpDecrementalRange));
        _result.setDistributedWildProbability(_cursor.getInt(_cursorIndexOfDistributedWildProbability));
        _result.setScatterProbability(_cursor.getInt(_cursorIndexOfScatterProbability));
        _result.setBonusGameProbability(_cursor.getInt(_cursorIndexOfBonusGameProbability));
        _result.setNoWinningsProbability(_cursor.getInt(_cursorIndexOfNoWinningsProbability));
        _result.setDistributedWildProbabilityBase(_cursor.getInt(_cursorIndexOfDistributedWildProbabilityBase));
        _result.setScatterProbabilityBase(_cursor.getInt(_cursorIndexOfScatterProbabilityBase));
        _result.setBonusGameProbabilityBase(_cursor.getInt(_cursorIndexOfBonusGameProbabilityBase));
        _result.setNoWinningsProbabilityBase(_cursor.getInt(_cursorIndexOfNoWinningsProbabilityBase));
        final int[] _tmpWildProbabilities;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfWildProbabilities);
        _tmpWildProbabilities = IntegerArrayTypeConverter.convertStringToArray(_tmp_1);
        _result.setWildProbabilities(_tmpWildProbabilities);
        final int[] _tmpScatterProbabilities;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfScatterProbabilities);
        _tmpScatterProbabilities = IntegerArrayTypeConverter.convertStringToArray(_tmp_2);
        _result.setScatterProbabilities(_tmpScatterProbabilities);
        final int[] _tmpBonusProbabilities;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfBonusProbabilities);
        _tmpBonusProbabilities = IntegerArrayTypeConverter.convertStringToArray(_tmp_3);
        _result.setBonusProbabilities(_tmpBonusProbabilities);
        final int[] _tmpJackpotProbabilities;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfJackpotProbabilities);
        _tmpJackpotProbabilities = IntegerArrayTypeConverter.convertStringToArray(_tmp_4);
        _result.setJackpotProbabilities(_tmpJackpotProbabilities);
        final int[] _tmpGenericSymbol1Probabilities;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfGenericSymbol1Probabilities);
        _tmpGenericSymbol1Probabilities = IntegerArrayTypeConverter.convertStringToArray(_tmp_5);
        _result.setGenericSymbol1Probabilities(_tmpGenericSymbol1Probabilities);
        final int[] _tmpGenericSymbol2Probabilities;
        final String _tmp_6;
        _tmp_6 = _cursor.getString(_cursorIndexOfGenericSymbol2Probabilities);
        _tmpGenericSymbol2Probabilities = IntegerArrayTypeConverter.convertStringToArray(_tmp_6);
        _result.setGenericSymbol2Probabilities(_tmpGenericSymbol2Probabilities);
        final int[] _tmpGenericSymbol3Probabilities;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfGenericSymbol3Probabilities);
        _tmpGenericSymbol3Probabilities = IntegerArrayTypeConverter.convertStringToArray(_tmp_7);
        _result.setGenericSymbol3Probabilities(_tmpGenericSymbol3Probabilities);
        final int[] _tmpGenericSymbol4Probabilities;
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfGenericSymbol4Probabilities);
        _tmpGenericSymbol4Probabilities = IntegerArrayTypeConverter.convertStringToArray(_tmp_8);
        _result.setGenericSymbol4Probabilities(_tmpGenericSymbol4Probabilities);
        final int[] _tmpGenericSymbol5Probabilities;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfGenericSymbol5Probabilities);
        _tmpGenericSymbol5Probabilities = IntegerArrayTypeConverter.convertStringToArray(_tmp_9);
        _result.setGenericSymbol5Probabilities(_tmpGenericSymbol5Probabilities);
        final int[] _tmpGenericSymbol6Probabilities;
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfGenericSymbol6Probabilities);
        _tmpGenericSymbol6Probabilities = IntegerArrayTypeConverter.convertStringToArray(_tmp_10);
        _result.setGenericSymbol6Probabilities(_tmpGenericSymbol6Probabilities);
        final int[] _tmpGenericSymbol7Probabilities;
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfGenericSymbol7Probabilities);
        _tmpGenericSymbol7Probabilities = IntegerArrayTypeConverter.convertStringToArray(_tmp_11);
        _result.setGenericSymbol7Probabilities(_tmpGenericSymbol7Probabilities);
        final int[] _tmpGenericSymbol8Probabilities;
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfGenericSymbol8Probabilities);
        _tmpGenericSymbol8Probabilities = IntegerArrayTypeConverter.convertStringToArray(_tmp_12);
        _result.setGenericSymbol8Probabilities(_tmpGenericSymbol8Probabilities);
        final int[] _tmpGenericSymbol9Probabilities;
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfGenericSymbol9Probabilities);
        _tmpGenericSymbol9Probabilities = IntegerArrayTypeConverter.convertStringToArray(_tmp_13);
        _result.setGenericSymbol9Probabilities(_tmpGenericSymbol9Probabilities);
        final int[] _tmpWildPayout;
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfWildPayout);
        _tmpWildPayout = IntegerArrayTypeConverter.convertStringToArray(_tmp_14);
        _result.setWildPayout(_tmpWildPayout);
        final int[] _tmpScatterPayout;
        final String _tmp_15;
        _tmp_15 = _cursor.getString(_cursorIndexOfScatterPayout);
        _tmpScatterPayout = IntegerArrayTypeConverter.convertStringToArray(_tmp_15);
        _result.setScatterPayout(_tmpScatterPayout);
        final int[] _tmpBonusPayout;
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfBonusPayout);
        _tmpBonusPayout = IntegerArrayTypeConverter.convertStringToArray(_tmp_16);
        _result.setBonusPayout(_tmpBonusPayout);
        final int[] _tmpJackpotPayout;
        final String _tmp_17;
        _tmp_17 = _cursor.getString(_cursorIndexOfJackpotPayout);
        _tmpJackpotPayout = IntegerArrayTypeConverter.convertStringToArray(_tmp_17);
        _result.setJackpotPayout(_tmpJackpotPayout);
        final int[] _tmpGenericSymbol1Payout;
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfGenericSymbol1Payout);
        _tmpGenericSymbol1Payout = IntegerArrayTypeConverter.convertStringToArray(_tmp_18);
        _result.setGenericSymbol1Payout(_tmpGenericSymbol1Payout);
        final int[] _tmpGenericSymbol2Payout;
        final String _tmp_19;
        _tmp_19 = _cursor.getString(_cursorIndexOfGenericSymbol2Payout);
        _tmpGenericSymbol2Payout = IntegerArrayTypeConverter.convertStringToArray(_tmp_19);
        _result.setGenericSymbol2Payout(_tmpGenericSymbol2Payout);
        final int[] _tmpGenericSymbol3Payout;
        final String _tmp_20;
        _tmp_20 = _cursor.getString(_cursorIndexOfGenericSymbol3Payout);
        _tmpGenericSymbol3Payout = IntegerArrayTypeConverter.convertStringToArray(_tmp_20);
        _result.setGenericSymbol3Payout(_tmpGenericSymbol3Payout);
        final int[] _tmpGenericSymbol4Payout;
        final String _tmp_21;
        _tmp_21 = _cursor.getString(_cursorIndexOfGenericSymbol4Payout);
        _tmpGenericSymbol4Payout = IntegerArrayTypeConverter.convertStringToArray(_tmp_21);
        _result.setGenericSymbol4Payout(_tmpGenericSymbol4Payout);
        final int[] _tmpGenericSymbol5Payout;
        final String _tmp_22;
        _tmp_22 = _cursor.getString(_cursorIndexOfGenericSymbol5Payout);
        _tmpGenericSymbol5Payout = IntegerArrayTypeConverter.convertStringToArray(_tmp_22);
        _result.setGenericSymbol5Payout(_tmpGenericSymbol5Payout);
        final int[] _tmpGenericSymbol6Payout;
        final String _tmp_23;
        _tmp_23 = _cursor.getString(_cursorIndexOfGenericSymbol6Payout);
        _tmpGenericSymbol6Payout = IntegerArrayTypeConverter.convertStringToArray(_tmp_23);
        _result.setGenericSymbol6Payout(_tmpGenericSymbol6Payout);
        final int[] _tmpGenericSymbol7Payout;
        final String _tmp_24;
        _tmp_24 = _cursor.getString(_cursorIndexOfGenericSymbol7Payout);
        _tmpGenericSymbol7Payout = IntegerArrayTypeConverter.convertStringToArray(_tmp_24);
        _result.setGenericSymbol7Payout(_tmpGenericSymbol7Payout);
        final int[] _tmpGenericSymbol8Payout;
        final String _tmp_25;
        _tmp_25 = _cursor.getString(_cursorIndexOfGenericSymbol8Payout);
        _tmpGenericSymbol8Payout = IntegerArrayTypeConverter.convertStringToArray(_tmp_25);
        _result.setGenericSymbol8Payout(_tmpGenericSymbol8Payout);
        final int[] _tmpGenericSymbol9Payout;
        final String _tmp_26;
        _tmp_26 = _cursor.getString(_cursorIndexOfGenericSymbol9Payout);
        _tmpGenericSymbol9Payout = IntegerArrayTypeConverter.convertStringToArray(_tmp_26);
        _result.setGenericSymbol9Payout(_tmpGenericSymbol9Payout);
        // Read back as plain ints, matching the bindLong writes at positions 42 and 43.
        _result.setNoCombinationProbabilities(_cursor.getInt(_cursorIndexOfNoCombinationProbabilities));
        _result.setNoCombinationPayouts(_cursor.getInt(_cursorIndexOfNoCombinationPayouts));
        final ArrayList<Integer> _tmpClassicSlotMachinePayouts;
        final String _tmp_27;
        _tmp_27 = _cursor.getString(_cursorIndexOfClassicSlotMachinePayouts);
        // Decoded with getIntegerArrayListfromJsonString, the counterpart of the converter used at
        // position 44. Using the float converter here would change the element type of the list.
        _tmpClassicSlotMachinePayouts = TypeConverterIntegerArrayListTOAndFromJsonString.getIntegerArrayListfromJsonString(_tmp_27);
        _result.setClassicSlotMachinePayouts(_tmpClassicSlotMachinePayouts);
        final ArrayList<Float> _tmpClassicSlotMachineConditionalProbabilities;
        final String _tmp_28;
        _tmp_28 = _cursor.getString(_cursorIndexOfClassicSlotMachineConditionalProbabilities);
        // The list at position 45 goes through the float converter pair, so its elements come back
        // as Float rather than Integer.
        _tmpClassicSlotMachineConditionalProbabilities = TypeConverterFloatArrayListTOAndFromJsonString.getFloatArrayListfromJsonString(_tmp_28);
        _result.setClassicSlotMachineConditionalProbabilities(_tmpClassicSlotMachineConditionalProbabilities);
        final ArrayList<Integer> _tmpClassicSlotMachineProbabilities;
        final String _tmp_29;
        _tmp_29 = _cursor.getString(_cursorIndexOfClassicSlotMachineProbabilities);
        _tmpClassicSlotMachineProbabilities = TypeConverterIntegerArrayListTOAndFromJsonString.getIntegerArrayListfromJsonString(_tmp_29);
        _result.setClassicSlotMachineProbabilities(_tmpClassicSlotMachineProbabilities);
      } else {
        // When no row matches, the method returns null rather than an empty MachineInfo, so
        // callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both steps run even
      // when a converter throws partway through the row.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows whose slotName is not NULL, because COUNT(column) skips NULL values; a row stored
   * with a null name is not counted. An empty table gives 0.
   */
  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(slotName) FROM MachineInfo";
    // Takes no arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // An aggregate without GROUP BY yields exactly one row, so this branch is the normal path.
      // The else branch returns 0 if the cursor is empty.
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column in the result, which holds the count.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Same cleanup order as getMachineInfo: the cursor is closed first, then the pooled query is
      // released.
      _cursor.close();
      _statement.release();
    }
  }
}
