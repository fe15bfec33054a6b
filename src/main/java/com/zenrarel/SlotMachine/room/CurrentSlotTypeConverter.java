/*
 * Lets Room store a ListOfSlots enum value in an integer column by writing its ordinal, and reads
 * it back by indexing values(). The two methods share one name and differ only in their parameter
 * type.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.TypeConverter;

import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;

public class CurrentSlotTypeConverter {
    @TypeConverter
    public static int convertCurrentSlotEnumToInt(SlotsInfoDataManagerSingleton.ListOfSlots currentSlot) {

        // A null slot is stored as 0, so it reads back as whichever constant is declared first.
        if (currentSlot == null)
            return 0;
        else
            return currentSlot.ordinal();

    }

    @TypeConverter
    public static SlotsInfoDataManagerSingleton.ListOfSlots convertCurrentSlotEnumToInt(int currentSlot) {

        if (SlotsInfoDataManagerSingleton.ListOfSlots.values()[currentSlot] == null) {
            return SlotsInfoDataManagerSingleton.ListOfSlots.ORIGINAL;
        } else {
            // Stored ordinals depend on declaration order; reordering or removing constants
            // changes what existing rows decode to.
            return SlotsInfoDataManagerSingleton.ListOfSlots.values()[currentSlot];
        }
    }

}
