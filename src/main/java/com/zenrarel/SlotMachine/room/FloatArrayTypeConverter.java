/*
 * Converts a float array to comma-separated text and back for Room columns. Both directions use
 * the one shared static separator.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.TypeConverter;

public class FloatArrayTypeConverter {

    /**
     * Both methods read this separator, so changing it stops rows written with the old value from
     * parsing.
     */
    static String separator = ",";

    @TypeConverter
    public static String convertArrayToString(float[] array) {

        String elementString = "";
        int i;

        // Null maps to null, while an empty array maps to "". That "" reads back as null, not as
        // an empty array.
        if (array == null) {
            return null;
        }
        if (array.length == 0) {
            return elementString;
        }

        // Writes every element except the last, each followed by the separator, and leaves i at
        // length-1 for the final append. For example, {1.5f, 2f} gives "1.5,2.0".
        for (i = 0; i < array.length - 1; i++) {
            elementString += array[i] + separator;
        }

        // Appends the last element; null and empty arrays were handled above.
        elementString += array[i];
        return elementString;
    }

    @TypeConverter
    public static float[] convertStringToArray(String elementString) {
        float[] array = null;

        if (elementString != null && !elementString.equals("")) {
            // split takes a regex, and a comma has no special meaning in one. parseFloat reads
            // back the text that float concatenation produced.
            String[] array_string = elementString.split(separator);
            array = new float[array_string.length];

            for (int i = 0; i < array.length; i++) {
                array[i] = Float.parseFloat(array_string[i]);
            }
        }

        return array;
    }
}
