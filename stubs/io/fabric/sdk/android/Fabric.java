// Stand-in for Fabric (io.fabric.sdk.android.Fabric): starting the kits (Crashlytics, Answers)
// only notes it in the log; they send nothing.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Object... kits) {
        // Only logs how many kits were passed, whereas the real Fabric.with initializes each kit.
        Log.i("Fabric", "started with " + kits.length + " kits (log only)");
    }
}
