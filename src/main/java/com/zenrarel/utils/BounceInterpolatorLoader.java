/*
 * Supplies a bounce interpolator through a loader chosen once, when the class initializes, from
 * the device API level. Below Donut the loader returns null, so callers of loadInterpolator must
 * handle null and cast the Object result.
 */
package com.zenrarel.utils;

import android.os.Build;
import android.view.animation.BounceInterpolator;

public abstract class BounceInterpolatorLoader {

    public static final BounceInterpolatorLoader instance;

    static {
        // Build.VERSION.SDK holds the level as a string, hence the parse.
        if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.DONUT) {
            instance = new Old();
        } else {
            instance = new New();
        }
    }

    public static Object loadInterpolator(){
        return instance.load();
    }
    
    abstract Object load();

    // Picks the loader according to the API level.

    private static class New extends BounceInterpolatorLoader {
        @Override
        Object load() {
            return new BounceInterpolator();
        }
    }

    private static class Old extends BounceInterpolatorLoader{
        @Override
        Object load() {
            // No interpolator below API level 4.
            return null;
        }
    }

}
