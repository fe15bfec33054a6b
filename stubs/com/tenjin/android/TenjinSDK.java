// Stand-in for Tenjin attribution (com.tenjin.android.TenjinSDK): connecting only notes it in the
// log; nothing is sent.
package com.tenjin.android;

import android.content.Context;
import android.util.Log;

public class TenjinSDK {

    private static TenjinSDK instance;

    private TenjinSDK() {
    }

    public static synchronized TenjinSDK getInstance(Context context, String apiKey) {
        if (instance == null) {
            instance = new TenjinSDK();
        }
        return instance;
    }

    public void connect() {
        Log.i("TenjinSDK", "connect (log only)");
    }
}
