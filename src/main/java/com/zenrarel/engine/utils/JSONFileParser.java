/*
 * Reads whole asset files as UTF-8 text and returns one string per requested name, in the same
 * order.
 */
package com.zenrarel.engine.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class JSONFileParser {

    Context mContext;

    public JSONFileParser(Context context){
        // Keeps the application context, so the parser holds no reference to a shorter-lived
        // context passed in.
        mContext = context.getApplicationContext();
    }

    public String[] parseJSONFileToString(String...fileNames){
        String json=null;
        String[] jsons = new String[0];
        try {
            jsons = new String[fileNames.length];
            for(int i = 0; i < fileNames.length;i++) {
                InputStream is = mContext.getAssets().open(fileNames[i]);
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, "UTF-8");
                jsons[i] = json;
            }
        } catch (IOException ex) {

            // An IOException ends the loop, leaving that entry and every later one null.
            ex.printStackTrace();
        }
        return jsons;
    }
}
