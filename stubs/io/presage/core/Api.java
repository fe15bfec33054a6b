// Stand-in for the Presage SDK's server connection (reached as CoreManager.getApi()): there is no
// Presage server; every post answers onFailure.
package io.presage.core;

public final class Api {

    private final RequestContext requestContext = new RequestContext();

    Api() {
    }

    public RequestContext getRequestContext() {
        return requestContext;
    }

    public String getUrl(String name) {
        return "";
    }

    public void post(String url, Object fingerprint, int version, String body, ApiCallback callback, Object extra) {
        callback.onFailure(0, "Presage is not available");
    }
}
