/*
 * Lets Room keep a Float list in one text column as a JSON array, which the second method parses
 * back into a list.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Stores a Float list as a JSON array via Gson, e.g. [0.5,1.25].
 */
public class TypeConverterFloatArrayListTOAndFromJsonString {

    @TypeConverter
    public static String convertFloatArrayListToJsonString(ArrayList<Float> arrayList) {
        // A null list is stored as NULL and reads back as null.
        if (arrayList == null)
            return null;
        Gson gson = new Gson();
        // With its default settings, Gson rejects NaN and infinite values here by throwing an
        // IllegalArgumentException.
        return gson.toJson(arrayList);
    }

    @TypeConverter
    public static ArrayList<Float> getFloatArrayListfromJsonString(String json) {
        // Empty text is read as null, just like NULL.
        if (json == null || json.length() == 0)
            return null;
        Gson gson = new Gson();
        // The TypeToken makes Gson produce Float entries; without it each number would come back
        // as a Double.
        Type type = new TypeToken<ArrayList<Float>>() {
        }.getType();
        return gson.fromJson(json, type);
    }
}
