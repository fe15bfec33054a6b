// Stand-in for the Fyber SDK's string helper (com.fyber.utils.StringUtils), used by the app's
// com.fyber.ads.interstitials.exchange.b.
package com.fyber.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean notNullNorEmpty(String text) {
        return text != null && text.length() > 0;
    }
}
