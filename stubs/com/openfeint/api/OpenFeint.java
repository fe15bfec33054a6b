// Stand-in for OpenFeint (com.openfeint.api.OpenFeint): there is no OpenFeint service; the
// activity lifecycle calls do nothing.
package com.openfeint.api;

public final class OpenFeint {

    private OpenFeint() {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void onExit() {
    }
}
