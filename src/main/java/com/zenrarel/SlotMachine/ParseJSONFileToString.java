/*
 * Reads a file from the app's assets into a UTF-8 string, returning null on I/O errors.
 */
package com.zenrarel.SlotMachine;

import android.content.Context;

import com.zenrarel.SlotMachine.util.network.NetworkRequestSingleton;

import java.io.IOException;
import java.io.InputStream;

public class ParseJSONFileToString {
    static Context mContext;
    public static String parseJSONFileToString(String fileName)
    {
        // Without a set context, the NetworkRequestSingleton instance serves as one for asset
        // access.
        if(mContext == null)
            mContext = NetworkRequestSingleton.getmInstance();
        String json = null;
        try {

            InputStream is = mContext.getAssets().open(fileName);

            // The buffer is sized by available() and filled by a single read call.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    public static Context getmContext() {
        return mContext;
    }

    public static void setmContext(Context mContext) {
        ParseJSONFileToString.mContext = mContext;
    }
}
