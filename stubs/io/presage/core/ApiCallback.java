// Stand-in for the Presage SDK (io.presage.core.ApiCallback): what the app implements to hear a
// post's answer.
package io.presage.core;

public interface ApiCallback {

    void onSuccess(String data);

    void onFailure(int statusCode, String message);
}
