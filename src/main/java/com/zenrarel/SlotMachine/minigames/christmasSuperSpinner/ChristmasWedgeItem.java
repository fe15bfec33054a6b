/*
 * Holds one spinner wedge: its payout value, which is 0 until set, and the WedgeItemType that
 * marks its position. WedgeItemType lists the same ten names in the same order as the Country enum
 * in ChristmasSuperSpinnerEnumClass, so both getCountryKey methods give the same key for a given
 * position.
 */
package com.zenrarel.SlotMachine.minigames.christmasSuperSpinner;

public class ChristmasWedgeItem {
    private int mPayoutValue = 0;
    private WedgeItemType mWinningsType;

    public int getmPayoutValue() {
        return mPayoutValue;
    }

    public void setmPayoutValue(int mPayoutValue) {
        this.mPayoutValue = mPayoutValue;
    }

    public WedgeItemType getmWinningsType() {
        return mWinningsType;
    }

    public void setmWinningsType(WedgeItemType mWinningsType) {
        this.mWinningsType = mWinningsType;
    }

    public static String getCountryKey(int i) {

        return WedgeItemType.getCountry(i).name();
    }

    public enum WedgeItemType {
        ROME(0),
        FRANCE(1),
        INDIA(2),
        UK(3),
        RUSSIA(4),
        US(5),
        EGYPT(6),
        CHILE(7),
        JAPAN(8),
        BRAZIL(9);

        private int value;

        WedgeItemType(int value) {
            this.value = value;
        }

        private int getValue() {
            return value;
        }

        public static WedgeItemType getCountry(int position) {
            // Looks up by ordinal, so positions outside 0 to 9 throw
            // ArrayIndexOutOfBoundsException.
            return WedgeItemType.values()[position];
        }

    }
}
