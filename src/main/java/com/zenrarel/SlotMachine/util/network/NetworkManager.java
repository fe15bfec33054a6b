/*
 * Sends HTTP requests through the app-wide Volley queue and hands each result to an
 * HttpRequestResponseInterface callback. Each makeHTTPRequest variant first stores the target URL
 * (rewritten by serverUrl), the request type and the parameters in instance fields. It then
 * dispatches either to a GET builder, which appends the parameters as a query string, or to the
 * POST builder, which sends them as the form body. Every call overwrites these fields, so a
 * builder called directly uses whatever the latest entry point stored. All requests share one
 * retry policy and are queued through NetworkRequestSingleton, whose instance must exist before
 * this class is constructed.
 */
package com.zenrarel.SlotMachine.util.network;

import android.graphics.Bitmap;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.zenrarel.SlotMachine.util.HttpRequestResponseInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkManager {

    /**
     * System property holding a base address (scheme://host:port) that stands in for the game's
     * servers, e.g. "http://127.0.0.1:8123". Unset, every request goes to the URL it is given.
     */
    public static final String SERVER_BASE_PROPERTY = "zenrarel.server.base";

    String mBaseUrl = null;
    /**
     * Read once when the instance is created. It is null unless the Application's onCreate has
     * already run, and then every request fails at addRequest.
     */
    NetworkRequestSingleton mNetworkHelper = NetworkRequestSingleton.getmInstance();
    private TypeOfRequest mTypeOfRequest;
    Bitmap mImage = null;
    Map<String, String> mInputParameters;
    /**
     * Initial timeout in milliseconds for every request. With DefaultRetryPolicy(timeout, 1,
     * 1.0f), Volley retries once and adds timeout × 1.0 before the retry, so the first attempt
     * waits 60 s and the retry waits 120 s.
     */
    int mSocketTimeout = 60000;
    JSONObject responseJsonObject = null;
    private String mFinalUrl;
    int responseCode = 0;

    public void makeHTTPRequest(final String aBaseUrl, final TypeOfRequest aRequestType, final Map<String, String> aInputParams, final HttpRequestResponseInterface httpRequestResponseInterface) {
        mBaseUrl = serverUrl(aBaseUrl);
        mTypeOfRequest = aRequestType;
        mInputParameters = aInputParams;
        if (aRequestType == TypeOfRequest.GET) {
            makeGetRequestForStringResponse(httpRequestResponseInterface);
        } else {
            makePostRequest(httpRequestResponseInterface);
        }
    }

    /**
     * Unlike the overload above, this does not touch mInputParameters. A GET sends whatever map a
     * previous call on this instance stored, or no parameters on a new instance, and a POST sends
     * that map as its body.
     */
    public void makeHTTPRequest(final String aBaseUrl, final TypeOfRequest aRequestType, final HttpRequestResponseInterface httpRequestResponseInterface) {
        mBaseUrl = serverUrl(aBaseUrl);
        mTypeOfRequest = aRequestType;
        if (aRequestType == TypeOfRequest.GET) {
            makeGetRequestForStringResponse(httpRequestResponseInterface);
        } else {
            makePostRequest(httpRequestResponseInterface);
        }
    }

    /**
     * Stores its arguments the same way as makeHTTPRequest, but a GET response is parsed into a
     * JSONObject before the callback; POST takes the shared path.
     */
    public void makeHTTPRequestForAmazonRVS(final String aBaseUrl, final TypeOfRequest aRequestType, final Map<String, String> aInputParams, final HttpRequestResponseInterface httpRequestResponseInterface) {
        mBaseUrl = serverUrl(aBaseUrl);
        mTypeOfRequest = aRequestType;
        mInputParameters = aInputParams;
        if (aRequestType == TypeOfRequest.GET) {
            makeGetRequestForAmazonRVSStringResponse(httpRequestResponseInterface);
        } else {
            makePostRequest(httpRequestResponseInterface);
        }
    }

    public void makeGetRequestForAmazonRVSStringResponse(final HttpRequestResponseInterface httpRequestResponseInterface) {
        String queryString = mapToQueryString(mInputParameters);
        mFinalUrl = mBaseUrl + "?" + queryString;
        StringRequest jsObjRequest = new StringRequest(com.android.volley.Request.Method.GET,
                mFinalUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject jsonObject;
                        // Text that is not a JSON object is reported as a network error whose
                        // message is the raw body, so the caller gets exactly one of
                        // responseReceived or handleNetworkError.
                        try {
                            jsonObject = new JSONObject(response);
                            httpRequestResponseInterface.responseReceived(jsonObject);
                        } catch (JSONException e) {
                            Log.d("AmazonRVS","Response has invalid JSON Format:"+response);
                            httpRequestResponseInterface.handleNetworkError(new VolleyError(response));
                            e.printStackTrace();
                        }
                        Log.d("NetworkManager", response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        httpRequestResponseInterface.handleNetworkError(error);
                        error.printStackTrace();
                    }
                }
        );
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy( mSocketTimeout, 1, 1.0f));
        mNetworkHelper.addRequest(jsObjRequest);
    }

    public void makeGetRequestForStringResponse(final HttpRequestResponseInterface httpRequestResponseInterface) {
        String queryString = mapToQueryString(mInputParameters);
        mFinalUrl = mBaseUrl + "?" + queryString;
        StringRequest jsObjRequest = new StringRequest(com.android.volley.Request.Method.GET,
                mFinalUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Passes the body on as text; any parsing is left to the callback.
                        httpRequestResponseInterface.responseReceived(response);
                        Log.d("NetworkManager", response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        httpRequestResponseInterface.handleNetworkError(error);
                        error.printStackTrace();
                    }
                }
        );
        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy( mSocketTimeout, 1, 1.0f));
        mNetworkHelper.addRequest(jsObjRequest);
    }

    public void makePostRequest(final HttpRequestResponseInterface httpRequestResponseInterface) {
        // POST uses the stored URL as is; the parameters travel in the body through getParams, not
        // in the query.
        mFinalUrl = mBaseUrl;
        final Map<String, String> inputParameters = mInputParameters;
        StringRequest jsObjRequest = new StringRequest(com.android.volley.Request.Method.POST,
                mFinalUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // This exact body is passed on only as a string. For any other body, a
                        // valid JSON object reaches the callback first as a JSONObject and then
                        // again as the raw string, while a body that does not parse reaches it
                        // only as the string.
                        if(response.equals("Spam Request - Failed")) {
                            httpRequestResponseInterface.responseReceived(response);
                        } else {
                            try {
                                JSONObject jResponse = new JSONObject(response);
                                httpRequestResponseInterface.responseReceived(jResponse);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            httpRequestResponseInterface.responseReceived(response);
                        }
                        Log.d("NetworkManager", response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        httpRequestResponseInterface.handleNetworkError(error);
                        error.printStackTrace();
                    }
                }
        ) {
            // Volley calls this when it builds the body. It returns the parameters of this call,
            // so a later call on this instance does not change this body.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return inputParameters;
            }
        };

        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy( mSocketTimeout, 1, 1.0f));
        mNetworkHelper.addRequest(jsObjRequest);
    }

    /**
     * Image URLs are rewritten by serverUrl but take no parameters. A max width and height of 0
     * let Volley decode the bitmap at full size, and TAG is handed back so one callback can tell
     * several images apart.
     */
    public void makeImageRequest(final String url, final String TAG, final HttpRequestResponseInterface httpRequestResponseInterface) {
        ImageRequest imageRequest = new ImageRequest(serverUrl(url),
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        httpRequestResponseInterface.imageResponseReceived(response, TAG);
                    }
                }, 0, 0, null, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        httpRequestResponseInterface.handleNetworkError(error);
                        error.printStackTrace();
                    }
        });
        imageRequest.setRetryPolicy(new DefaultRetryPolicy( mSocketTimeout, 1, 1.0f));
        mNetworkHelper.addRequest(imageRequest);
    }

    /**
     * Returns url unchanged, or, when SERVER_BASE_PROPERTY is set, the same path and query on that
     * base address, so a whole run talks to a server on this machine.
     */
    public static String serverUrl(String url) {
        String base = System.getProperty(SERVER_BASE_PROPERTY);
        if (base == null || base.length() == 0 || url == null) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        // A relative or scheme-less URL is returned unchanged even when a base is set.
        if (schemeEnd < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', schemeEnd + 3);
        return base + (pathStart < 0 ? "/" : url.substring(pathStart));
    }

    /**
     * Builds a form-encoded query in the map's own iteration order, joining pairs with '&'.
     * URLEncoder turns spaces into '+' and reserved characters into %XX, so {"a b"="c&d"} becomes
     * "a+b=c%26d". A null or empty map yields "".
     */
    public String mapToQueryString(Map<String, String> map) {
        StringBuilder string = new StringBuilder();
        if (map == null) {
            return "";
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // A separator goes before every pair except the first.
            if (string.length() > 0) {
                string.append('&');
            }
            // UTF-8 is a charset every Java platform must support, so the catch is not expected to
            // run.
            try {
                string.append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return string.toString();
    }

    /**
     * GET selects a query-string request; the other value goes to makePostRequest.
     */
    public enum TypeOfRequest {
        GET,
        POST
    }
}
