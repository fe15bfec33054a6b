// Stand-in for the Presage SDK core (io.presage.core.CoreManager): the ad service is never
// enabled, so the app's AdManager answers "no ad" (and "no EULA") without a request.
package io.presage.core;

public final class CoreManager {

    private static final CoreManager INSTANCE = new CoreManager();

    private final Api api = new Api();

    private CoreManager() {
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return false;
    }

    public Api getApi() {
        return api;
    }
}
