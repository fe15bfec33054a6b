/*
 * Stores a map from ListOfSlots to Integer as text of ordinal:value pairs joined by commas, and
 * parses that text back into a map. Null and empty maps write "", and null or "" text reads back
 * as an empty map.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.TypeConverter;

import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;

import java.util.HashMap;
import java.util.Map;

public class HashMapListOfSlotsTypeConverter {

    @TypeConverter
    public static HashMap<SlotsInfoDataManagerSingleton.ListOfSlots, Integer> getHashMapListOfSlotsFromString(String string) {

        HashMap<SlotsInfoDataManagerSingleton.ListOfSlots, Integer> hashMap = new HashMap<>();

        if (string == null || string.length() == 0)
            return hashMap;

        // Splits on any run of commas, spaces or colons. For example, "3:10,0:5" becomes
        // ["3","10","0","5"], which the loop reads as key/value pairs.
        String[] slotsArray = string.split("[, :]+");

        for (int i = 0; i < slotsArray.length; i++) {
            SlotsInfoDataManagerSingleton.ListOfSlots currentSlot = SlotsInfoDataManagerSingleton.ListOfSlots.values()[Integer.parseInt(slotsArray[i])];
            // The extra increment steps onto the value token, so together with the loop's own
            // increment each pass consumes two tokens.
            i = i + 1;
            Integer currentSlotValue = Integer.parseInt(slotsArray[i]);
            hashMap.put(currentSlot, currentSlotValue);
        }

        return hashMap;
    }

    @TypeConverter
    public static String getStringFromListOfSlotsHashMap(HashMap<SlotsInfoDataManagerSingleton.ListOfSlots, Integer> hashMap) {
        if (hashMap == null || hashMap.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();

        // The raw Map.Entry needs its key cast back to the enum to get the ordinal. Entries come
        // out in HashMap iteration order, which is not sorted.
        for (Map.Entry pair : hashMap.entrySet()) {
            sb.append(
                    ((SlotsInfoDataManagerSingleton.ListOfSlots)pair.getKey()).ordinal() +
                            ":" +
                            pair.getValue() + ",");
        }

        // Drops the comma after the last pair. The map is non-empty here, so at least one pair and
        // one trailing comma exist.
        return sb.substring(0, sb.length() - 1);
    }
}
