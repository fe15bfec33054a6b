/*
 * Issues a server-time request and routes its outcome back to a callback. getServerTime builds an
 * anonymous HttpRequestResponseInterface listener, hands it with the callback's application
 * Context to a new NetworkManagerHelper, and calls fetchServerTime. Only the JSON response and
 * network-error paths forward anything; every other listener method does nothing.
 */
package com.zenrarel.SlotMachine.splashscreen;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.VolleyError;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;
import com.zenrarel.SlotMachine.util.network.NetworkManagerHelper;

import org.json.JSONObject;

public class NetworkCallHelper {
    /**
     * Receives all results and also provides the Context for each request; set once in the
     * constructor.
     */
    private final MainSplashScreenRepoAndNetworkCallHelperInterface mainSplashScreenRepoAndNetworkCallHelperInterface;
    /**
     * Replaced by a new instance on every getServerTime call, so only the most recent helper is
     * referenced.
     */
    private NetworkManagerHelper mNetworkManagerHelper;
    /**
     * Also replaced per call; the NetworkManagerHelper built below is given this listener.
     */
    private HttpRequestResponseInterface mRequestResponseInterface;
    private HttpRequestResponseInterface mHttpRequestResponseInterfaceForReConfigFetch;

    public NetworkCallHelper(MainSplashScreenRepoAndNetworkCallHelperInterface mainSplashScreenRepoAndNetworkCallHelperInterface) {
        this.mainSplashScreenRepoAndNetworkCallHelperInterface = mainSplashScreenRepoAndNetworkCallHelperInterface;
    }

    public void getServerTime() {
        mRequestResponseInterface = new HttpRequestResponseInterface() {
            @Override
            public void responseReceived(JSONObject responseJson) {
                // Logs the raw JSON under the MainActivity tag, then forwards the same object
                // unchanged.
                Log.d("MainActivity", responseJson.toString());
                mainSplashScreenRepoAndNetworkCallHelperInterface.onServerTimeCallResponseReceived(responseJson);
            }

            @Override
            public void responseReceived(String responseString) {

            }

            @Override
            public void requestInProgress(String result) {

            }

            @Override
            public void handleNetworkError(VolleyError volleyError) {
                // Failures pass through as the original VolleyError; no retry is attempted here.
                mainSplashScreenRepoAndNetworkCallHelperInterface.onServerTimeCallResponseError(volleyError);
            }


            @Override
            public void imageResponseReceived(Bitmap bitmap) {

            }

            @Override
            public void imageResponseReceived(Bitmap bitmap, String link) {

            }
        };

        // The Context is read from the callback at call time, so the callback must be able to
        // return it before getServerTime runs.
        mNetworkManagerHelper = new NetworkManagerHelper(mRequestResponseInterface, mainSplashScreenRepoAndNetworkCallHelperInterface.getApplicationContext());
        mNetworkManagerHelper.fetchServerTime();

    }
}
