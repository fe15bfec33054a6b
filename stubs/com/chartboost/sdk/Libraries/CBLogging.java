// Stand-in for the Chartboost SDK (com.chartboost.sdk.Libraries.CBLogging): the log level the app sets.
package com.chartboost.sdk.Libraries;

public final class CBLogging {

    public enum Level {
        /**
         * Only ALL; the SDK also has NONE and INTEGRATION.
         */
        ALL
    }

    private CBLogging() {
    }
}
