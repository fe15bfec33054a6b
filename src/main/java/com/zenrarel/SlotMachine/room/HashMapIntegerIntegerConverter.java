/*
 * Stores a HashMap<Integer,Integer> as JSON text through Gson and rebuilds it on read. Null and
 * empty maps both write "", and null or "" text reads back as a new empty map.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.TypeConverter;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class HashMapIntegerIntegerConverter {

    @TypeConverter
    public static String convertHashMapToString(HashMap<Integer, Integer> hashMap) {
        if (hashMap == null || hashMap.size() == 0)
            return "";
        Gson gson = new Gson();
        String jsonString = gson.toJson(hashMap);
        return jsonString;
    }

    @TypeConverter
    public static HashMap<Integer, Integer> getHashMapfromString(String json) {

        HashMap<Integer, Integer> hashMap = new HashMap<>();

        if (json == null || json.length() == 0)
            return hashMap;


        Log.d("type_converter", "response = " + json);
        System.out.println("response = " + json);
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the full generic type. Gson can then turn the
        // JSON object's string keys, for example {"3":10}, back into Integer keys and values.
        Type type = new TypeToken<HashMap<Integer, Integer>>() {
        }.getType();

        // A parse failure is logged and swallowed, and the empty map created above is returned in
        // place of a partial result.
        try {
            hashMap = gson.fromJson(json, type);
        } catch (Exception e) {
            Log.d("type_converter", "error = " + e.toString());
            System.out.println("response = " + e.toString());
        }


        return hashMap;
    }
}
