// Stand-in for the Presage SDK's request context (reached as Api.getRequestContext()): an empty
// request body and no device fingerprint (device.DeviceFingerprint, also a stand-in; none is
// made here).
package io.presage.core;

import org.json.JSONObject;

public final class RequestContext {

    RequestContext() {
    }

    public JSONObject createBody() {
        return new JSONObject();
    }

    public <T> T getFingerprint() {
        return null;
    }
}
