/*
 * Publishes an array of RequiredJSON entries once each has been filled with the text of its JSON
 * file. The constructor collects file names in entry order and starts a background load at once;
 * the results are written back by index on the main thread and emitted as the value.
 */
package com.zenrarel.engine.livedata;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.os.AsyncTask;

import com.zenrarel.engine.enums.RequiredJSON;
import com.zenrarel.engine.utils.JSONFileParser;

public class JSONLiveData extends LiveData<RequiredJSON[]> {

    Context context;
    String[] jsonFileName;
    RequiredJSON[] requiredJSONS;
    public JSONLiveData(Context context, RequiredJSON[] requiredJSONS) {
        this.context = context;
        this.requiredJSONS = requiredJSONS;
        this.jsonFileName = new String[requiredJSONS.length];
        for(int i = 0; i < jsonFileName.length; i++){
            jsonFileName[i] = requiredJSONS[i].getJsonFileName();
        }
        // Loading starts inside the constructor, so the object must be built on the main thread,
        // where AsyncTask.execute has to be called.
        loadData();
    }

    private void loadData() {
        new AsyncTask<String, Void, String[]>(){

            @Override
            protected String[] doInBackground(String... strings) {
                return new JSONFileParser(context).parseJSONFileToString(strings);
            }

            @Override
            protected void onPostExecute(String[] strings) {

                // Result i is matched to entry i, so this depends on the parser returning one
                // string per file name, in the order given.
                for(int i =0; i < strings.length; i++){
                    requiredJSONS[i].setJsonString(strings[i]);
                }
                setValue(requiredJSONS);
            }
        }.execute(jsonFileName);

    }
}
