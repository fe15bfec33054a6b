package com.zenrarel.SlotMachine.splashscreen;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Callback a NetworkCallHelper reports to: it supplies the application Context used to build each
 * request and receives either the server-time response or the Volley error.
 */
public interface MainSplashScreenRepoAndNetworkCallHelperInterface {
    Context getApplicationContext();

    void onServerTimeCallResponseReceived(JSONObject responseJson);

    void onServerTimeCallResponseReceived(String responseString);

    void onServerTimeCallResponseError(VolleyError error);
}
