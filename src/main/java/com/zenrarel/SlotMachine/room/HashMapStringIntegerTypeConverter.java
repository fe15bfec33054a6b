/*
 * Stores a map from String to Integer as key:value pairs joined by commas, with keys written
 * as-is, and parses that text back into a map. Null, an empty map and empty text map to "" or an
 * empty map.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.TypeConverter;

import java.util.HashMap;
import java.util.Map;

public class HashMapStringIntegerTypeConverter {

    @TypeConverter
    public static String convertHashMapToString(HashMap<String, Integer> hashMap) {
        if (hashMap == null || hashMap.size() == 0)
            return "";

        StringBuilder sb = new StringBuilder();

        for (Map.Entry pair : hashMap.entrySet()) {
            sb.append(pair.getKey() + ":" + pair.getValue() + ",");
        }

        // Removes the comma left after the last entry. The map is known to be non-empty here.
        return sb.substring(0, sb.length() - 1);
    }

    @TypeConverter
    public static HashMap<String, Integer> getHashMapfromString(String string) {

        HashMap<String, Integer> hashMap = new HashMap<>();

        if (string == null || string.length() == 0)
            return hashMap;

        // Keys must not contain commas, spaces or colons, since any run of these splits tokens.
        // For example, "bonusA:3,bonusB:7" is read as the pairs (bonusA,3) and (bonusB,7).
        String[] string_array_bonus = string.split("[, :]+");

        for (int i = 0; i < string_array_bonus.length; i++) {
            String currentBonusName = string_array_bonus[i];
            i = i + 1;
            Integer currentBonusValue = Integer.parseInt(string_array_bonus[i]);
            hashMap.put(currentBonusName, currentBonusValue);
        }

        return hashMap;
    }
}
