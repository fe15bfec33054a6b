/*
 * Converts int arrays to comma-separated text and back. EnumTypeConverter reuses both static
 * methods for its arrays of ordinals.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.TypeConverter;

public class IntegerArrayTypeConverter {

    /**
     * Shared by both directions, so the written and parsed formats stay in step.
     */
    static String separator = ",";

    @TypeConverter
    public static String convertArrayToString(int[] array) {

        String elementString = "";
        int i;

        // Null or an empty array writes "".
        if (array != null && array.length > 0) {
            // Appends every value except the last with a trailing separator, and leaves i at
            // length-1 for the final append. For example, {4,0,7} gives "4,0,7".
            for (i = 0; i < array.length - 1; i++) {
                elementString += array[i] + separator;
            }

            elementString += array[i];
        }

        return elementString;
    }

    @TypeConverter
    public static int[] convertStringToArray(String elementString) {
        int[] array = null;

        // Null or "" gives null, so an empty array, written as "", reads back as null.
        if (elementString != null && !elementString.equals("")) {
            String[] array_string = elementString.split(separator);
            array = new int[array_string.length];

            for (int i = 0; i < array.length; i++) {
                array[i] = Integer.parseInt(array_string[i]);
            }
        }

        return array;
    }
}
