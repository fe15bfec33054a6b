/*
 * Persists app values in the private preference file "sharedPref" through static helpers that
 * share one lazily filled Context. Single string properties go through SimpleCryptography with a
 * fixed key: both the preference key and the value are encrypted, and the encrypted key is wrapped
 * in double quotes before lookup or storage. Arrays, lists and maps are flattened into plainly
 * named entries, a "<key>_size" count plus "<key>_<index>" or "<key>_<enum name>" items, while
 * Gson JSON strings and plain booleans sit under the caller's key as given. Each helper uses
 * mContext and, when it is null, first fills it from NetworkRequestSingleton;
 * clearSharedPreference skips that fallback, so a Context must already be set.
 */
package com.zenrarel.SlotMachine.util.newjsonmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.zenrarel.SlotMachine.ConfigSingleton;
import com.zenrarel.SlotMachine.lobby.sublobby.SlotsInfoDataManagerSingleton;
import com.zenrarel.SlotMachine.util.SimpleCryptography;
import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GetAndStoreSharedPreferences {
    /**
     * Shared by every helper below; once set by setmContext or by the NetworkRequestSingleton
     * fallback it stays cached for all later calls.
     */
    static Context mContext;



    /**
     * Reads a property written by storePropertyInASharedPreferences by rebuilding the same quoted,
     * encrypted preference key and then decrypting the stored value; any exception along the way
     * is logged and turns the result into null.
     */
    public static String getPropertyFromTheSharedPreferences(String key) {

        String propertyToReturn = null;
        try{
            if(mContext != null)
            {
                SharedPreferences prefs = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);

                // The stored key is the encrypted key wrapped in quotes
                propertyToReturn  = SimpleCryptography.encrypt("ht1gr92g", key);
                propertyToReturn = ("\"" + propertyToReturn + "\"" );
                propertyToReturn = prefs.getString(propertyToReturn, "");
                // The value itself is stored encrypted, so it must be decrypted with the same
                // fixed key used in storePropertyInASharedPreferences.
                propertyToReturn = SimpleCryptography.decrypt("ht1gr92g", propertyToReturn);
            }
            else
            {
                // Caches the fallback Context in the static field, so the next call takes the
                // first branch instead.
                mContext = NetworkRequestSingleton.getmInstance();

                SharedPreferences prefs = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);

                propertyToReturn  = SimpleCryptography.encrypt("ht1gr92g", key);
                propertyToReturn = ("\"" + propertyToReturn + "\"" );
                propertyToReturn = prefs.getString(propertyToReturn, "");
                propertyToReturn = SimpleCryptography.decrypt("ht1gr92g", propertyToReturn);

            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("SharedPreferences","GetSharedPreferencesError" + key);
            // Callers must handle null here; unlike the two-argument overload, no default is
            // substituted.
            propertyToReturn = null;
        }



        return propertyToReturn;
    }

    /**
     * Same lookup as the one-argument form, but a null or empty result, including one caused by a
     * caught exception, is replaced by defaultValue.
     */
    public static String getPropertyFromTheSharedPreferences(String key, String defaultValue) {

        String propertyToReturn = null;
        try{
            if(mContext != null)
            {
                SharedPreferences prefs = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);

                propertyToReturn  = SimpleCryptography.encrypt("ht1gr92g", key);
                propertyToReturn = ("\"" + propertyToReturn + "\"" );
                propertyToReturn = prefs.getString(propertyToReturn, "");
                propertyToReturn = SimpleCryptography.decrypt("ht1gr92g", propertyToReturn);
            }
            else
            {
                mContext = NetworkRequestSingleton.getmInstance();

                SharedPreferences prefs = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);

                propertyToReturn  = SimpleCryptography.encrypt("ht1gr92g", key);
                propertyToReturn = ("\"" + propertyToReturn + "\"" );
                propertyToReturn = prefs.getString(propertyToReturn, "");
                propertyToReturn = SimpleCryptography.decrypt("ht1gr92g", propertyToReturn);

            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("SharedPreferences","GetSharedPreferencesError" + key);
            propertyToReturn = null;
        }

        // TextUtils.isEmpty already covers null, so this returns the decrypted text only when it
        // has at least one character; for example "" or null yields defaultValue.
        if (propertyToReturn != null && !TextUtils.isEmpty(propertyToReturn))
            return propertyToReturn;
        return defaultValue;
    }

    /**
     * Writes one property with both key and value encrypted; when newValue is missing,
     * defaultValue is encrypted and written instead, so the key always ends up holding something
     * unless encryption throws.
     */
    public static void storePropertyInASharedPreferences(String key, String newValue, String defaultValue){

        SharedPreferences sharedPref ;

        if(mContext != null)
        {
            sharedPref  = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }
        else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref  = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }


        SharedPreferences.Editor editor = sharedPref.edit();


        try {
            // The literal text "null" counts as missing, just like null or "", so a stringified
            // null never gets stored as a real value.
            if (newValue != null && !"".equals(newValue) && !"null".equals(newValue)){
                key = SimpleCryptography.encrypt("ht1gr92g", key);
                key = ("\"" + key + "\"" );
                newValue = SimpleCryptography.encrypt("ht1gr92g", newValue);
                editor.putString(key, newValue);
            }
            else{
                key = SimpleCryptography.encrypt("ht1gr92g", key);
                key = ("\"" + key + "\"" );
                defaultValue = SimpleCryptography.encrypt("ht1gr92g", defaultValue);
                editor.putString(key, defaultValue);
            }
        }
        catch (Exception e)
        {
            Log.e("Store prefernces", "SharedPreferences save error");
            e.printStackTrace();
        }

        // apply runs even after a caught exception; it commits whatever was queued, which is
        // nothing for this key if encryption failed. The in-memory preferences update at once, the
        // disk write happens in the background.
        editor.apply();
    }

    public static Context getmContext() {
        return mContext;
    }

    /**
     * Setting this before any helper runs avoids the NetworkRequestSingleton fallback and is
     * required before clearSharedPreference.
     */
    public static void setmContext(Context mContext) {
        GetAndStoreSharedPreferences.mContext = mContext;
    }



    /**
     * Stores each enum by its ordinal, falling back to nullArray when arrayToBeSaved is null; e.g.
     * key "b" with two elements writes b_size=2, b_0 and b_1. If both arrays are null, the
     * NullPointerException is caught and nothing is written.
     */
    public static void saveArrayInSharedPreferences(ConfigSingleton.BonusState[] arrayToBeSaved,String key, ConfigSingleton.BonusState[] nullArray)
    {
        SharedPreferences sharedPref;

        if(mContext != null)
        {
            sharedPref  = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }
        else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref  = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = sharedPref.edit();

        try {
            // The size entry is what loadArrayFromSharedPreferences reads to know how many indexed
            // entries exist; entries left over from an earlier, longer array are kept but ignored
            // once the size shrinks.
            editor.putInt(key + "_size", arrayToBeSaved != null ? arrayToBeSaved.length : nullArray.length);


            if(arrayToBeSaved != null)
            {
                for(int i=0;i<arrayToBeSaved.length;i++){
                    // Ordinals tie stored data to the order of the BonusState constants;
                    // reordering or inserting constants changes what saved numbers mean on load.
                    int arrayElement = arrayToBeSaved[i].ordinal();
                    editor.putInt(key + "_" + i, arrayElement);
                }
            }
            else {
                for(int i=0;i<nullArray.length;i++){
                    editor.putInt(key + "_" + i, nullArray[i].ordinal());
                }
            }


        }catch (Exception e)
        {
            e.printStackTrace();
        }

        editor.apply();
    }

    /**
     * Rebuilds the array written by saveArrayInSharedPreferences; with no saved size it returns an
     * empty array, and a missing element reads as ordinal 0, the first BonusState constant.
     */
    public static ConfigSingleton.BonusState[] loadArrayFromSharedPreferences(String key){
        SharedPreferences sharedPref;

        if (mContext != null) {
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        } else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }

        int size = sharedPref.getInt(key + "_size", 0);

        ConfigSingleton.BonusState[] array = new ConfigSingleton.BonusState[size];

        for (int i = 0; i < size; i++) {

            int configSingletonInt = sharedPref.getInt(key + "_" + i, 0);
            // A stored ordinal at or beyond the number of constants throws
            // ArrayIndexOutOfBoundsException here, and nothing in this method catches it.
            ConfigSingleton.BonusState Bonus = ConfigSingleton.BonusState.values()[configSingletonInt];
            array[i] = Bonus;
        }

        return array;
    }

    /**
     * Flattens the list into key_size plus key_0, key_1 and so on, using the put method chosen by
     * parameterType; elements must match that type, since a wrong cast or a null Integer or
     * Boolean throws and is caught after the earlier entries were already queued.
     */
    public static void saveArrayListInSharedPreferences(String key, ArrayList<?> list,DataType parameterType){
        SharedPreferences sharedPref;

        if(mContext != null)
        {
            sharedPref  = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }
        else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref  = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = sharedPref.edit();

        try{
            // The size is queued before any element, so a failure midway still commits the full
            // size with only some elements present; loading then fills the gaps with 0, false or
            // "".
            editor.putInt(key + "_size", list.size());
            for(int i=0;i<list.size();i++){
                if(parameterType.equals(DataType.INTEGER)){
                    editor.putInt(key + "_" + i, (Integer)list.get(i));
                }
                else if(parameterType.equals(DataType.BOOLEAN)){
                    editor.putBoolean(key + "_" + i, (Boolean)list.get(i));
                }
                else if(parameterType.equals(DataType.STRING)){
                    editor.putString(key + "_" + i, (String)list.get(i));
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        editor.apply();
    }

    /**
     * Writes the same key_size/key_i layout as the two-argument form, into the same "sharedPref"
     * file.
     */
    public static void saveArrayListInSharedPreferences(String sharedPreferencePrefName, String key, ArrayList<?> list, DataType parameterType){
        SharedPreferences sharedPref;

        if(mContext != null)
        {
            sharedPref  = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }
        else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref  = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = sharedPref.edit();

        try{
            editor.putInt(key + "_size", list.size());
            for(int i=0;i<list.size();i++){
                if(parameterType.equals(DataType.INTEGER)){
                    editor.putInt(key + "_" + i, (Integer)list.get(i));
                }
                else if(parameterType.equals(DataType.BOOLEAN)){
                    editor.putBoolean(key + "_" + i, (Boolean)list.get(i));
                }
                else if(parameterType.equals(DataType.STRING)){
                    editor.putString(key + "_" + i, (String)list.get(i));
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        editor.apply();
    }

    /**
     * Reads a list saved by saveArrayListInSharedPreferences; sizeOfAnArray is used as the count
     * only when no key_size entry exists. For example, nothing saved, INTEGER and 3 gives [0, 0,
     * 0], while a saved size of 2 gives two elements whatever sizeOfAnArray is.
     */
    public static ArrayList loadArrayListFromSharedPreferences(String key,DataType parameterType,int sizeOfAnArray){
        SharedPreferences sharedPref;

        if (mContext != null) {
            sharedPref  = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        } else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref  = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }

        if(parameterType.equals(DataType.INTEGER)){
            ArrayList<Integer> intArrayList  = new ArrayList<Integer>();

            // Each branch reads elements with the getter matching its type; a stored entry of a
            // different type makes the getter throw ClassCastException, which is not caught here.
            int size = sharedPref.getInt(key + "_size", sizeOfAnArray);

            for (int i = 0; i < size; i++) {

                int arrayValue = sharedPref.getInt(key + "_" + i, 0);

                intArrayList.add(arrayValue);
            }

            return intArrayList;
        }
        else if(parameterType.equals(DataType.BOOLEAN)){
            ArrayList<Boolean> intArrayList  = new ArrayList<Boolean>();

            int size = sharedPref.getInt(key + "_size", sizeOfAnArray);

            for (int i = 0; i < size; i++) {

                Boolean arrayValue = sharedPref.getBoolean(key + "_" + i, false);

                intArrayList.add(arrayValue);
            }

            return intArrayList;
        }
        else if(parameterType.equals(DataType.STRING)){
            ArrayList<String> intArrayList  = new ArrayList<String>();

            int size = sharedPref.getInt(key + "_size", sizeOfAnArray);

            for (int i = 0; i < size; i++) {

                String arrayValue = sharedPref.getString(key + "_" + i, "");

                intArrayList.add(arrayValue);
            }

            return intArrayList;
        }
        // The three branches cover every DataType constant, so this is reached only if a new
        // constant is added; a null parameterType throws on equals before reaching it.
        return null;
    }

    /**
     * Same reading rules and the same "sharedPref" file as the three-argument form.
     */
    public static ArrayList loadArrayListFromSharedPreferences(String sharedPreferencePrefName, String key,DataType parameterType,int sizeOfAnArray){
        SharedPreferences sharedPref;

        if (mContext != null) {
            sharedPref  = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        } else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref  = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }

        if(parameterType.equals(DataType.INTEGER)){
            ArrayList<Integer> intArrayList  = new ArrayList<Integer>();

            int size = sharedPref.getInt(key + "_size", sizeOfAnArray);

            for (int i = 0; i < size; i++) {

                int arrayValue = sharedPref.getInt(key + "_" + i, 0);

                intArrayList.add(arrayValue);
            }

            return intArrayList;
        }
        else if(parameterType.equals(DataType.BOOLEAN)){
            ArrayList<Boolean> intArrayList  = new ArrayList<Boolean>();

            int size = sharedPref.getInt(key + "_size", sizeOfAnArray);

            for (int i = 0; i < size; i++) {

                Boolean arrayValue = sharedPref.getBoolean(key + "_" + i, false);

                intArrayList.add(arrayValue);
            }

            return intArrayList;
        }
        else if(parameterType.equals(DataType.STRING)){
            ArrayList<String> intArrayList  = new ArrayList<String>();

            int size = sharedPref.getInt(key + "_size", sizeOfAnArray);

            for (int i = 0; i < size; i++) {

                String arrayValue = sharedPref.getString(key + "_" + i, "");

                intArrayList.add(arrayValue);
            }

            return intArrayList;
        }
        return null;
    }

    /**
     * Stores each slot's count under key_<constant name>, so renaming a constant loses its saved
     * value while reordering constants does not. A null value fails when unboxed to int; the
     * exception is caught after earlier entries were queued.
     */
    public static void saveHashMapInSharedPreferences(String key, HashMap<SlotsInfoDataManagerSingleton.ListOfSlots,Integer> map) {
        SharedPreferences sharedPref;

        if(mContext != null)
        {
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }
        else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = sharedPref.edit();

        try {

            // No size or key list is saved; loadHashMapFromSharedPreferences instead walks every
            // ListOfSlots constant.
            for (Map.Entry<SlotsInfoDataManagerSingleton.ListOfSlots,Integer> entry : map.entrySet()) {
                // Save key (ListOfSlots enum) and value (Integer)
                String enumKey = entry.getKey().name(); // Convert the enum to string
                int enumValue = entry.getValue(); // Convert the Integer to int

                editor.putInt(key + "_" + enumKey, enumValue); // Save key-value pair in SharedPreferences
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        editor.apply();
    }

    /**
     * Returns a map holding every ListOfSlots constant, including ones never saved, each
     * defaulting to 0; an empty or partly saved map therefore comes back full-sized.
     */
    public static HashMap<SlotsInfoDataManagerSingleton.ListOfSlots,Integer> loadHashMapFromSharedPreferences(String key) {
        SharedPreferences sharedPref;

        if (mContext != null) {
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        } else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }

        HashMap<SlotsInfoDataManagerSingleton.ListOfSlots,Integer> map = new HashMap<>();

        for (SlotsInfoDataManagerSingleton.ListOfSlots listOfSlot : SlotsInfoDataManagerSingleton.ListOfSlots.values()) {
            // Load key (ListOfSlots enum) and value (Integer) from SharedPreferences
            int enumValue = sharedPref.getInt(key + "_" + listOfSlot.name(), 0); // Specify a default value (e.g., 0) if not found

            map.put(listOfSlot, enumValue); // Put the key-value pair into the map
        }

        return map;
    }

    /**
     * Wipes the whole "sharedPref" file, including encrypted properties, arrays, lists, maps and
     * booleans, and also the "TASKS_SHARED_PREF" file.
     */
    public static void clearSharedPreference(){
        SharedPreferences sharedPrefs = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);

        // Get the SharedPreferences.Editor object of the SharedPreference.
        SharedPreferences.Editor editor = sharedPrefs.edit();

        // commit writes synchronously, so both files are empty on disk before this method returns,
        // unlike the apply calls elsewhere.
        editor.clear().commit();

        SharedPreferences taskSharedPrefs = mContext.getSharedPreferences("TASKS_SHARED_PREF", Context.MODE_PRIVATE);

        SharedPreferences.Editor taskEditor = taskSharedPrefs.edit();

        taskEditor.clear().commit();
    }

    /**
     * Serializes any map to one JSON string under the key exactly as given, with no encryption and
     * no _size entries.
     */
    public static void christmasSaveHashMapInSharedPreferences(String key, Map<?,?> map) {
        SharedPreferences sharedPref;

        if(mContext != null)
        {
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }
        else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }

        Gson gson = new Gson();
        String json = gson.toJson(map);
        sharedPref.edit().putString(key,json).apply();
    }

    /**
     * Parses the JSON saved by christmasSaveHashMapInSharedPreferences back into an untyped map;
     * with Gson's default Map handling, numeric values come back as Double and keys as String,
     * whatever types were saved.
     */
    public static Map<Object, Object> christmasLoadHashMapFromSharedPreferences(String key) {
        SharedPreferences sharedPref;

        if (mContext != null) {
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        } else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }

        Map<Object, Object> map = new HashMap<>();
        String json = sharedPref.getString(key,"");
        try{
            Gson gson = new Gson();
            // A missing key reads as "", for which Gson returns null; malformed JSON throws and is
            // caught, leaving the empty map created above as the result.
            map = gson.fromJson(json,Map.class);
            if (map == null) {
                map = new HashMap<>();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Stores a plain boolean under the caller's key, sharing the "sharedPref" namespace with every
     * other helper, so keys must not collide with their entries.
     */
    public static void save_Bool_ChristmasWorldTravellerBadge(String key, boolean boolValue) {
        SharedPreferences sharedPref;

        if (mContext != null) {
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        } else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putBoolean(key,boolValue);

        editor.apply();
    }

    /**
     * Returns false when the key was never saved.
     */
    public static boolean get_Bool_ChristmasWorldTravellerBadge(String key) {
        SharedPreferences sharedPref;

        if (mContext != null) {
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        } else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }

        boolean boolValue = sharedPref.getBoolean(key,false);

        return boolValue;
    }

    /**
     * Behaves exactly like save_Bool_ChristmasWorldTravellerBadge; the two differ only in name, so
     * the same key reaches the same entry through either.
     */
    public static void save_Bool_mChristmasGetAndStoreSharedPreferencesMap(String key, boolean boolValue) {
        SharedPreferences sharedPref;

        if (mContext != null) {
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        } else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }

        SharedPreferences.Editor editor = sharedPref.edit();

        editor.putBoolean(key,boolValue);

        editor.apply();
    }

    /**
     * Returns false when the key was never saved; reads the same entry that
     * get_Bool_ChristmasWorldTravellerBadge would for that key.
     */
    public static boolean get_Bool_mChristmasGetAndStoreSharedPreferencesMap(String key) {
        SharedPreferences sharedPref;

        if (mContext != null) {
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        } else {
            mContext = NetworkRequestSingleton.getmInstance();
            sharedPref = mContext.getSharedPreferences("sharedPref", Context.MODE_PRIVATE);
        }

        boolean boolValue = sharedPref.getBoolean(key,false);

        return boolValue;
    }

    /**
     * Chooses which typed put or get call the list helpers use; the same value must be passed when
     * saving and loading one key.
     */
    public enum DataType {
        INTEGER,
        BOOLEAN,
        STRING
    }
}
