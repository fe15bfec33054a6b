/*
 * Maps a spinner position from 0 to 9 to the name of a Country constant, for use as a preference
 * key.
 */
package com.zenrarel.SlotMachine.minigames.christmasSuperSpinner;

public class ChristmasSuperSpinnerEnumClass {
    private enum Country {
        ROME(0), FRANCE(1), INDIA(2), UK(3), RUSSIA(4), US(5), EGYPT(6), CHILE(7), JAPAN(8), BRAZIL(9);
        private int value;

        Country(int value) {
            this.value = value;
        }

        private int getValue() {
            return value;
        }

        private static Country getCountry(int position) {
            // Indexes by declaration order, not by the value field; the two agree because the
            // values run 0 to 9 in order. A position outside that range throws
            // ArrayIndexOutOfBoundsException.
            return Country.values()[position];
        }
    }

    public String getCountryKey(int i) {
        return Country.getCountry(i).name();
    }

}
