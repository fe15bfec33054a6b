/*
 * Holds the settings of one HTTP request, assembled through the nested Builder and read back
 * through getters, plus a static helper that performs a blocking GET on its own. Builder setters
 * record the URL, the method (GET unless changed), headers, connect timeout, callbacks, retries,
 * priority and flags, and build() hands the builder to the private constructor, which assigns each
 * field. Callbacks live in a Stack, so popCallback and peekCallback yield the most recently added
 * one first. Cancellation is only a flag: cancel sets it and isCanceled reads it, and no instance
 * method sends anything.
 */
package com.ai.network;

import com.zenrarel.SlotMachine.util.network.NetworkManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

public class HttpRequest<T> {

    private String url;
    private String method;
    private Object body;
    private Map<String, String> headers;
    private int connectTimeout;
    int readTimeout;
    private String contentType;
    private Stack<Callback> callbacks;
    private String queryString;
    private Object tag;
    private Map<String, String> cookies;
    private Class<T> responseClass;
    private boolean logEnabled;
    private int retries;
    private int priority;
    private InputStream inputStream;
    private AtomicBoolean canceled = new AtomicBoolean(false);
    private boolean followRedirects = true;
    private boolean cacheEnabled = false;

    /**
     * Assigns references rather than copying them, so the request shares the builder's header map
     * and callback stack; a later addHeader or addCallback on the same builder shows up in
     * requests it already built.
     */
    private HttpRequest(Builder builder) {
        tag = builder.tag;
        url = builder.url;
        callbacks = builder.callbacks;
        responseClass = builder.responseClass;
        method = builder.method;
        connectTimeout = builder.connectTimeout;
        contentType = builder.contentType;
        body = builder.body;
        headers = builder.headers;
        readTimeout = builder.readTimeout;
        queryString = builder.queryString;
        cookies = builder.cookies;
        logEnabled = builder.logEnabled;
        retries = builder.retries;
        priority = builder.priority;
        followRedirects = builder.followRedirects;
        cacheEnabled = builder.cacheEnabled;
    }

    /**
     * Sends a GET to url (to the base address that NetworkManager.SERVER_BASE_PROPERTY sets, when
     * set) and returns the response body; "" when the request fails.
     */
    public static String makeHttpRequest(String url) {
        StringBuilder result = new StringBuilder();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(NetworkManager.serverUrl(url)).openConnection();
            // Both waits are capped at 15000 ms, so a stalled server makes the call fail into the
            // catch after about 15 seconds in either phase.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            String line;
            // readLine drops line terminators and nothing is appended between lines, so a body of
            // a\nb comes back as ab.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();
        } catch (Exception e) {
            return "";
        } finally {
            // The finally block also runs on the early return, so the connection is disconnected
            // on both the success and the failure paths.
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result.toString();
    }

    /**
     * Fixes T to the given response type, so the built request reports it through
     * getResponseClass.
     */
    public static <T> Builder<T> builder(Class<T> responseType) {
        return new Builder<>(responseType);
    }

    public int getRetries() {
        return retries;
    }

    /**
     * Null callbacks are ignored; the stack is created on first use, and Stack.add places the
     * callback on top exactly like push, so it will be the first one popped.
     */
    public HttpRequest addCallback(Callback<T> callback) {
        if (callback == null) {
            return this;
        }
        if (callbacks == null) {
            callbacks = new Stack<>();
        }
        callbacks.add(callback);
        return this;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setQueryString(String queryString) {
        this.queryString = queryString;
    }

    public Class<T> getResponseClass() {
        return responseClass;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * Removes and returns the top callback, or null when none remain; after adding A then B,
     * successive calls return B, then A, then null.
     */
    public Callback popCallback() {
        if (callbacks == null || callbacks.empty()) return null;
        return callbacks.pop();
    }

    /**
     * Same lookup as popCallback but leaves the callback on the stack.
     */
    public Callback peekCallback() {
        if (callbacks == null || callbacks.empty()) return null;
        return callbacks.peek();
    }

    public Object getBody() {
        return body;
    }

    public String getMethod() {
        return method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Stack<Callback> getCallbacks() {
        return callbacks;
    }

    public String getQueryString() {
        return queryString;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getCookies() {
        return cookies;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void cancel() {
        canceled.set(true);
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * The null check guards the flag field; with the flag present, the result is whatever cancel
     * last set, and false until then.
     */
    public boolean isCanceled() {
        return canceled != null && canceled.get();
    }

    public boolean isFollowRedirects() {
        return followRedirects;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Defaults: method GET, redirects followed, caching off, and timeouts, retries and priority
     * zero until set.
     */
    public static class Builder<T> {

        private String url;
        private String method = "GET";
        private Object body;
        private HashMap<String, String> headers;
        private int connectTimeout;
        private int readTimeout;
        private String contentType;
        private Stack<Callback<T>> callbacks;
        private Object tag;
        private String queryString;
        private HashMap<String, String> cookies;
        /**
         * Raw type, so setResponseClass accepts any class without checking it against T.
         */
        private Class responseClass;
        private boolean logEnabled;
        private int retries;
        private int priority;
        private boolean followRedirects = true;
        private boolean cacheEnabled = false;

        /**
         * Leaves responseClass null until setResponseClass is called.
         */
        public Builder() {

        }

        public Builder(Class<T> responseClass) {
            this.responseClass = responseClass;
        }

        public Builder<T> setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder<T> addCallback(Callback<T> callback) {
            if (callback == null) {
                return this;
            }
            if (callbacks == null) {
                callbacks = new Stack<>();
            }
            callbacks.push(callback);
            return this;
        }

        public Builder<T> setResponseClass(Class<? extends Object> responseClass) {
            this.responseClass = responseClass;
            return this;
        }

        public Builder<T> setBody(Object body) {
            this.body = body;
            return this;
        }

        public Builder<T> setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> setMethod(String method) {
            this.method = method;
            return this;
        }

        /**
         * Creates the map on first use; adding the same name again replaces the earlier value.
         */
        public Builder<T> addHeader(String name, String value) {
            if (headers == null) {
                headers = new HashMap<>();
            }
            headers.put(name, value);
            return this;
        }

        public Builder<T> setQueryString(String queryString) {
            this.queryString = queryString;
            return this;
        }

        public Builder<T> setFollowRedirects(boolean followRedirects) {
            this.followRedirects = followRedirects;
            return this;
        }

        /**
         * Negative values are clamped: setPriority(-3) stores 0, while 5 is kept as 5.
         */
        public Builder<T> setPriority(int priority) {
            this.priority = priority;

            if (this.priority < 0)
                this.priority = 0;

            return this;
        }

        public Builder<T> setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public Builder<T> setRetries(int retries) {
            this.retries = retries;
            return this;
        }

        /**
         * Each call makes a new request that shares this builder's collections.
         */
        public HttpRequest<T> build() {
            return new HttpRequest<>(this);
        }

    }
}
