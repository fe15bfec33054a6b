package com.zenrarel.SlotMachine.util;

import android.graphics.Bitmap;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Volley callbacks. Which overload fires depends on the request type (object, string or image).
 */
public interface HttpRequestResponseInterface {

    /**
     * When response received
     * @param jSon Response received as returned object in case of objectRequest.
     */
    public void responseReceived(JSONObject jSon);

    /**
     * Started the http request
     * @param requestId Request ID.
     */
    public void requestInProgress(String requestId);

    /**
     * When response received
     * @param response Response received as returned string in case of string request.
     */
    public void responseReceived(String response);

    /**
     * Received network error
     * @param error Network error object received by Volley.
     */
    public void handleNetworkError(VolleyError error);


    /**
     * In case of image request, image loaded.
     * @param bitmap Image loaded in form of Bitmap.
     * @param requestId Id provided with request.
     */
    public void imageResponseReceived(Bitmap bitmap, String requestId);

    /**
     * Image-loaded callback for requests made without a request id.
     */
    public void imageResponseReceived(Bitmap bitmap);
}
