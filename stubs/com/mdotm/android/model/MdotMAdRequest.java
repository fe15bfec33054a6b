// Stand-in for the MdotM ads SDK (com.mdotm.android.model.MdotMAdRequest): the request the app
// fills in; nothing is sent.
package com.mdotm.android.model;

public class MdotMAdRequest {

    public void setAppKey(String appKey) {
    }

    public void setTestMode(String testMode) {
    }

    public void setEnableCaching(boolean enableCaching) {
    }
}
