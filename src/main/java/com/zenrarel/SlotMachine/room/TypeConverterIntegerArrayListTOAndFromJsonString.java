/*
 * Lets Room keep an Integer list in one text column as JSON; the second method undoes what the
 * first one writes.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Stores an Integer list as a JSON array via Gson, e.g. [1,2,3].
 */
public class TypeConverterIntegerArrayListTOAndFromJsonString {

    @TypeConverter
    public static String convertIntegerArrayListToJsonString(ArrayList<Integer> arrayList) {
        // A null list is stored as NULL and reads back as null.
        if (arrayList == null)
            return null;
        Gson gson = new Gson();
        return gson.toJson(arrayList);
    }

    @TypeConverter
    public static ArrayList<Integer> getIntegerArrayListfromJsonString(String json) {
        // An empty string, like NULL, yields null, while malformed JSON makes Gson throw
        // JsonSyntaxException instead.
        if (json == null || json.length() == 0)
            return null;
        Gson gson = new Gson();
        // The TypeToken keeps Integer as the element type, so Gson does not fall back to Double
        // values such as 1.0.
        Type type = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        return gson.fromJson(json, type);
    }
}
