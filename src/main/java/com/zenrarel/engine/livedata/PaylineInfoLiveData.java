/*
 * Turns the classicSlotMachinesPaylineData section of a JSON string into a map keyed by payline
 * name. Each value is a one-entry map whose key is elementIndices and whose value is that
 * payline's list of integer indices. loadData parses on a background thread and publishes the map
 * on the main thread with setValue.
 */
package com.zenrarel.engine.livedata;

import android.arch.lifecycle.LiveData;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaylineInfoLiveData extends LiveData<HashMap<String,HashMap<String, ArrayList<Integer>>>> {

    public void loadData(String data){
        new AsyncTask<String, Void, HashMap<String,HashMap<String, ArrayList<Integer>>>>() {
            @Override
            protected HashMap<String,HashMap<String, ArrayList<Integer>>> doInBackground(String... params) {
                JSONObject objectValue;
                // Created before the try so that a parse failure still returns it. It is empty if
                // the text or the section is unreadable, or holds only the entries read before the
                // failing one.
                HashMap<String,HashMap<String, ArrayList<Integer>>> paylineInfo = new HashMap<>();
                try {
                    JSONObject result_JSONObject = new JSONObject(params[0]);
                    JSONObject classic_JSONObject = result_JSONObject.getJSONObject("classicSlotMachinesPaylineData");
                    String elementName;
                    Iterator<String> it = classic_JSONObject.keys();
                    JSONArray jsonArray;
                    // Example: {"line1":{"elementIndices":[0,4,8]}} becomes line1 ->
                    // {elementIndices -> [0, 4, 8]}.
                    while (it.hasNext()) {
                        elementName = it.next();
                        ArrayList<Integer> elementIndicesInteger = new ArrayList<>();
                        objectValue = classic_JSONObject.getJSONObject(elementName);
                        jsonArray = objectValue.getJSONArray("elementIndices");
                        for (int index = 0; index < jsonArray.length(); index++) {
                            elementIndicesInteger.add(jsonArray.getInt(index));
                        }
                        HashMap<String, ArrayList<Integer>> indiceInfos = new HashMap<>();
                        // The inner map always has just this one key.
                        indiceInfos.put("elementIndices",elementIndicesInteger);
                        paylineInfo.put(elementName, indiceInfos);
                    }

                }catch (Exception ex){

                }
                return paylineInfo;
            }

            @Override
            protected void onPostExecute(HashMap<String,HashMap<String, ArrayList<Integer>>> result) {
                setValue(result);
            }
        }.execute(data);
    }
}
