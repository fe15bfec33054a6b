/*
 * Stores a BonusState array in one text column. Each constant becomes its ordinal, and
 * IntegerArrayTypeConverter comma-joins the ordinals. Reading reverses both steps. The enum's
 * declaration order therefore fixes the meaning of stored rows.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.TypeConverter;

import com.zenrarel.SlotMachine.ConfigSingleton;

public class EnumTypeConverter {
    @TypeConverter
    public String convertEnumArrayToString(ConfigSingleton.BonusState[] bonusState) {

        // Stays null for a null input, and IntegerArrayTypeConverter then writes an empty string.
        int[] array_ordinals = null;

        if (bonusState != null) {
            array_ordinals = new int[bonusState.length];
            for (int i = 0; i < bonusState.length; i++) {
                array_ordinals[i] = bonusState[i].ordinal();
            }
        }

        String string_ordinals = IntegerArrayTypeConverter.convertArrayToString(array_ordinals);

        return string_ordinals;
    }

    @TypeConverter
    public ConfigSingleton.BonusState[] convertStringToEnumArray(String bonusArrayString) {
        // Null or empty text gives null here, so the method returns null: a null or empty array
        // read back becomes null. For example, "2,0" yields the constants with ordinals 2 and 0.
        int[] array_int = IntegerArrayTypeConverter.convertStringToArray(bonusArrayString);

        ConfigSingleton.BonusState[] bonusStatesArray = null;

        if (array_int != null) {
            bonusStatesArray = new ConfigSingleton.BonusState[array_int.length];
            for (int i = 0; i < array_int.length; i++) {
                bonusStatesArray[i] = ConfigSingleton.BonusState.values()[array_int[i]];
            }
        }

        return bonusStatesArray;
    }
}
