/*
 * Models one 5 by 5 bingo sheet that holds the numbers 1 to 25 in random cells and tracks how far
 * each row, column and diagonal has been crossed out. The sheet is stored twice: positionHashMap
 * maps each cell index to its number, and valueHashMap maps each number back to a BingoHelper
 * holding that cell and a selected flag. setValueAsCrossed raises the per-line counts, counts each
 * line once when it fills, and leaves linesToScratch describing the lines this crossing finished.
 * getNextMovePosition reads the same counts to pick a free cell for a bot.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Bingo55 {

    private static final String USER = "USER";
    private static final String BOT = "BOT";
    /**
     * Defaults to USER; the setter stores any string unchecked.
     */
    private String userType = USER;
    private String botName = "";
    private int botIcon;
    /**
     * Key is the cell index 0 to 24 and value is the number in that cell; getFormattedBotSheet
     * reads row i, column j at i * 5 + j.
     */
    private HashMap<Integer, Integer> positionHashMap;
    /**
     * Reverse of positionHashMap, keyed by number; each BingoHelper holds that number's cell and
     * whether it has been crossed.
     */
    private HashMap<Integer, BingoHelper> valueHashMap;
    private String mId;

    public String getBotName() {
        return botName;
    }

    public void setBotName(String botName) {
        this.botName = botName;
    }

    public int getBotIcon() {
        return botIcon;
    }

    public void setBotIcon(int botIcon) {
        this.botIcon = botIcon;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    /**
     * 0 1 2 3 4
     * 5 6 7 8 9
     * 10 11 12 13 14
     * 15 16 17 18 19
     * 20 21 22 23 24
     */
    private int[] allColumnsNumberFilledCount;          // 5 columns
    /**
     * Each slot counts crossed cells in its line, so it reaches 5 only when the line is full.
     */
    private int[] allRowsNumberFilledCount;             // 5 rows
    private int[] allDiagonalsNumberFilledCount;        // 2 diagonals
    /**
     * Total of finished rows, columns and diagonals; haveYouWon compares it with 5.
     */
    private int linesCompleted;
    /**
     * When true, getWeight adds a bonus to a cell that would finish a line.
     */
    private boolean checkLines;
    /**
     * Slot 0 holds the finished row number and slot 1 the finished column number, slots 2 and 3
     * hold 1 when the first or second diagonal finished, and each is -1 otherwise; before the
     * first crossing all four are 0.
     */
    private int[] linesToScratch;

    /**
     * Deals a fresh random sheet and builds its reverse map; every count starts at 0.
     */
    public Bingo55(String id) {
        mId = id;
        linesToScratch = new int[4];
        allColumnsNumberFilledCount = new int[Constants.COLUMN_SIZE];
        allRowsNumberFilledCount = new int[Constants.ROW_SIZE];
        allDiagonalsNumberFilledCount = new int[2];
        positionHashMap = prepareRandomBingoSheet();
        valueHashMap = getHashMapOfValueAsKey(positionHashMap);
    }

    /**
     * Same setup as the id constructor, with an empty id.
     */
    public Bingo55() {
        mId = "";
        linesToScratch = new int[4];
        allColumnsNumberFilledCount = new int[Constants.COLUMN_SIZE];
        allRowsNumberFilledCount = new int[Constants.ROW_SIZE];
        allDiagonalsNumberFilledCount = new int[2];
        positionHashMap = prepareRandomBingoSheet();
        valueHashMap = getHashMapOfValueAsKey(positionHashMap);
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getlinesCompleted() {
        return linesCompleted;
    }

    public void setlinesCompleted(int linesCompleted) {
        this.linesCompleted = linesCompleted;
    }

    public HashMap<Integer, Integer> getPositionHashMap() {
        return positionHashMap;
    }

    public void setPositionHashMap(HashMap<Integer, Integer> positionHashMap) {
        this.positionHashMap = positionHashMap;
        // Rebuilding the reverse map keeps both maps describing the same sheet; the new
        // BingoHelper objects are built from their cell alone, and the line counts and
        // linesCompleted are left unchanged.
        this.valueHashMap = getHashMapOfValueAsKey(positionHashMap);
    }

    public boolean isNumberHasAlreadySelected(int number) {
        // A number not on the sheet makes get return null, so this throws NullPointerException;
        // setValueAsCrossed does the same.
        return getValueHashMap().get(number).isSelected();
    }

    public HashMap<Integer, BingoHelper> getValueHashMap() {
        return valueHashMap;
    }

    public void setValueHashMap(HashMap<Integer, BingoHelper> valueHashMap) {
        // Replaces only the reverse map, so the caller must pass one that matches positionHashMap.
        this.valueHashMap = valueHashMap;
    }

    public HashMap<Integer, Integer> prepareRandomBingoSheet() {
        HashMap<Integer, Integer> positionHashMap = new HashMap<>();
        List<Integer> numberList = getNumberList();
        Random r = new Random();
        for (int i = 0; i < (Constants.COLUMN_SIZE * Constants.ROW_SIZE); i++) {
            // remove(int) removes by index and returns the number, so each draw takes from what is
            // left: nextInt(25) first, then nextInt(24), and so on, placing every number once; the
            // 25 cells use up the list exactly.
            positionHashMap.put(i, numberList.remove(r.nextInt(numberList.size())));
        }
        return positionHashMap;
    }

    private List<Integer> getNumberList() {
        List<Integer> numberList = new ArrayList<>();
        // The bound 26 is exclusive, so the list holds 1 through 25.
        for (int i = 1; i < 26; i++) {
            numberList.add(i);
        }
        return numberList;
    }

    private HashMap<Integer, BingoHelper> getHashMapOfValueAsKey(HashMap<Integer, Integer> positionHashMap) {
        HashMap<Integer, BingoHelper> valueHashMap = new HashMap<>();
        for (Map.Entry<Integer, Integer> stringIntegerEntry : positionHashMap.entrySet()) {
            // Swaps key and value; if two cells held the same number, the later entry would
            // replace the earlier.
            valueHashMap.put(stringIntegerEntry.getValue(), new BingoHelper(stringIntegerEntry.getKey()));
        }
        return valueHashMap;
    }

    public boolean haveYouWon() {
        // One crossing can finish up to four lines, so the count can pass 5; the cell at row 2,
        // column 2 lies on both diagonals (2 == 2 and 2 + 2 == 4).
        return linesCompleted >= 5;
    }

    public void setValueAsCrossed(int number) {
        // An already crossed number is skipped, so a repeated call never counts a cell twice.
        if (!valueHashMap.get(number).isSelected()) {
            int[] rowMatNumber = Util.getRowColumnNumberOfPosition(valueHashMap.get(number).getPosition());
            allRowsNumberFilledCount[rowMatNumber[0]]++;
            allColumnsNumberFilledCount[rowMatNumber[1]]++;
            // Each helper resets only its own two slots of linesToScratch before checking, so
            // after this call all four slots describe this crossing alone.
            updateDiagonalsCount(rowMatNumber[0], rowMatNumber[1]);
            valueHashMap.get(number).setSelected(true);
            updateLinesCompleted(rowMatNumber[0], rowMatNumber[1]);
        }
    }

    /**
     * 0 => DIR_HORIZONTAL_L,
     * 1 => DIR_VERTICAL_L,
     * 2 => DIR_DIAGONAL_L,
     * 3 => DIR_DIAGONAL_R;
     */
    public int[] getLinesToScratch() {
        return linesToScratch;
    }

    private void updateLinesCompleted(int rowNo, int columnNo) {
        /* checking if any of the line is filled and done it */

        // row is filled
        linesToScratch[0] = -1;
        linesToScratch[1] = -1;
        if (allRowsNumberFilledCount[rowNo] == Constants.ROW_SIZE) {
            // Setting the count to Integer.MIN_VALUE makes the equality check fail from now on, so
            // a full row adds to linesCompleted once.
            allRowsNumberFilledCount[rowNo] = Integer.MIN_VALUE;
            linesCompleted++;
            linesToScratch[0] = rowNo;
        }

        // Columns is filled
        if (allColumnsNumberFilledCount[columnNo] == Constants.COLUMN_SIZE) {
            // Same once-only marker for a full column.
            allColumnsNumberFilledCount[columnNo] = Integer.MIN_VALUE;
            linesCompleted++;
            linesToScratch[1] = columnNo;
        }
    }

    /**
     * The first diagonal holds cells whose row equals their column; the second holds cells whose
     * row plus column is 4, such as row 1, column 3. Slots 2 and 3 take 1 rather than an index
     * because each diagonal is unique.
     */
    private void updateDiagonalsCount(int rowNo, int columnNo) {
        linesToScratch[2] = -1;
        linesToScratch[3] = -1;
        //Diagonal
        //1=>\
        if (rowNo == columnNo) {
            allDiagonalsNumberFilledCount[0]++;
            if (allDiagonalsNumberFilledCount[0] == Constants.ROW_SIZE) {
                allDiagonalsNumberFilledCount[0] = Integer.MIN_VALUE;
                linesCompleted++;
                linesToScratch[2] = 1;
            }
        }

        //2=>/
        if ((rowNo + columnNo) == (Constants.ROW_SIZE - 1)) {
            allDiagonalsNumberFilledCount[1]++;
            if (allDiagonalsNumberFilledCount[1] == Constants.ROW_SIZE) {
                allDiagonalsNumberFilledCount[1] = Integer.MIN_VALUE;
                linesCompleted++;
                linesToScratch[3] = 1;
            }
        }
    }

    /**
     * Scans cells 0 to 24 and keeps the free one with the strictly highest weight, so ties go to
     * the lowest index. Every free cell scores at least 2, above the start weight of 0, so -1 is
     * returned only when all 25 cells are crossed.
     */
    public int getNextMovePosition() {
        int bestPosition = -1;
        int weight = 0;
        for (int i = 0; i < (Constants.COLUMN_SIZE * Constants.ROW_SIZE); i++) {
            if (!valueHashMap.get(positionHashMap.get(i)).isSelected()) {
                int newWeight = getWeight(i);
                if (newWeight > weight) {
                    weight = newWeight;
                    bestPosition = i;
                }
            }
        }
        return bestPosition;
    }

    /**
     * Scores a free position by how far its row, column and diagonals are filled;
     * with checkLines set, a move that completes a line scores extra.
     */
    private int getWeight(int position) {
        int[] rowColumnNumberOfPosition = Util.getRowColumnNumberOfPosition(position);
        int weight = 0;
        // On the first diagonal: if this cell would finish it and checkLines is set, adds count +
        // 4 + 1, which is 9 at count 4; otherwise adds 1.
        if (getIndexOfFirstDiagonalWeight(rowColumnNumberOfPosition[0], rowColumnNumberOfPosition[1]) != -1) {
            if (allDiagonalsNumberFilledCount[0] + 1 == Constants.COLUMN_SIZE && checkLines) {
                weight += allDiagonalsNumberFilledCount[0] + 4 + 1;
            } else {
                weight += 1;
            }
        }
        if (getIndexOfSecondDiagonalWeight(rowColumnNumberOfPosition[0], rowColumnNumberOfPosition[1]) != -1) {
            // The second diagonal adds 1, plus count + 4 when this cell would finish it with
            // checkLines set, so also 9 in total at count 4.
            weight += 1;
            if (allDiagonalsNumberFilledCount[1] + 1 == Constants.COLUMN_SIZE && checkLines) {
                weight += allDiagonalsNumberFilledCount[1] + 4;
            }
        }
        // Column term is the column's crossed count, plus 4 when this cell would finish it and
        // checkLines is set. Example: a cell off both diagonals, with 1 crossed in its column and
        // 4 in its row, scores 1 + (4 + 4) + 2 = 11 with checkLines set, and 1 + 4 + 2 = 7
        // without.
        weight += allColumnsNumberFilledCount[rowColumnNumberOfPosition[1]] + 1 == Constants.COLUMN_SIZE && checkLines ? allColumnsNumberFilledCount[rowColumnNumberOfPosition[1]] + 4 : allColumnsNumberFilledCount[rowColumnNumberOfPosition[1]];
        // Row term works the same way; comparing with COLUMN_SIZE fits because a row has
        // COLUMN_SIZE cells.
        weight += allRowsNumberFilledCount[rowColumnNumberOfPosition[0]] + 1 == Constants.COLUMN_SIZE && checkLines ? allRowsNumberFilledCount[rowColumnNumberOfPosition[0]] + 4 : allRowsNumberFilledCount[rowColumnNumberOfPosition[0]];
        // Flat base that keeps every free cell above the 0 that getNextMovePosition starts from.
        weight += 2;
        return weight;
    }

    public void setCheckLines(boolean checkLines) {
        this.checkLines = checkLines;
    }

    public boolean isCheckLines() {
        return checkLines;
    }

    public String getFormattedBotSheet() {
        // Writes a " BOT " header, then one text line per row with each number followed by a
        // space.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(" BOT \n");
        for (int i = 0; i < Constants.COLUMN_SIZE; i++) {
            for (int j = 0; j < Constants.COLUMN_SIZE; j++) {
                stringBuilder.append(positionHashMap.get(i * Constants.COLUMN_SIZE + j) + " ");
            }
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }

    private int getIndexOfDiagonalWeight(int rowNo, int columnNo) {

        // Row equals column is checked first, so the centre cell, on both diagonals, yields 0.
        if (rowNo == columnNo)
            return 0;

        else if ((rowNo + columnNo) == (Constants.ROW_SIZE - 1))
            return 1;

        else return -1;
    }

    private int getIndexOfFirstDiagonalWeight(int rowNo, int columnNo) {

        // getWeight only compares this result with -1.
        if (rowNo == columnNo)
            return 0;
        else return -1;
    }

    private int getIndexOfSecondDiagonalWeight(int rowNo, int columnNo) {

        if ((rowNo + columnNo) == (Constants.ROW_SIZE - 1))
            return 1;
        else return -1;
    }
}
