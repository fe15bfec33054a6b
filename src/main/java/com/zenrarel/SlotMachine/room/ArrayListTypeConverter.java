/*
 * Lets Room keep a LabelForSlotItem list in one text column: the first method writes it as JSON
 * and the second parses that JSON back into a list.
 */
package com.zenrarel.SlotMachine.room;

import android.arch.persistence.room.TypeConverter;

import com.zenrarel.engine.dataaccess.LabelForSlotItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Stores a machine's label list as JSON via Gson.
 */
public class ArrayListTypeConverter {

    @TypeConverter
    public static String convertArrayListToString(ArrayList<LabelForSlotItem> arrayList) {
        // A null list is stored as NULL and reads back as null.
        if (arrayList == null)
            return null;
        Gson gson = new Gson();
        return gson.toJson(arrayList);
    }

    @TypeConverter
    public static ArrayList<LabelForSlotItem> getArrayListfromString(String json) {
        // An empty string is treated like NULL and yields null, not an empty list.
        if (json == null || json.length() == 0)
            return null;
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the element type past erasure, so Gson builds
        // LabelForSlotItem objects instead of generic maps.
        Type type = new TypeToken<ArrayList<LabelForSlotItem>>() {
        }.getType();
        return gson.fromJson(json, type);
    }
}
