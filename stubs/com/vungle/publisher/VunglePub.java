// Stand-in for the Vungle video ads SDK (com.vungle.publisher.VunglePub): no ad is ever playable,
// so the app takes its "not ready" path; playAd shows nothing.
package com.vungle.publisher;

public class VunglePub {

    private static final VunglePub INSTANCE = new VunglePub();

    private final AdConfig globalAdConfig = new AdConfig();

    private VunglePub() {
    }

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    public boolean isAdPlayable() {
        return false;
    }

    /**
     * Listeners passed here are dropped, so onAdUnavailable and the other callbacks never run,
     * unlike the SDK.
     */
    public void setEventListeners(EventListener... listeners) {
    }

    public void clearEventListeners() {
    }

    public void playAd() {
        // no ad
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
