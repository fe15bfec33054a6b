/*
 * Asks four device-specific sources in a fixed order and returns true at the first one that
 * reports a notch; || skips the later checks. Each check runs inside its own try block, so a
 * missing class, method or feature, or any failure while calling it, gives false instead of an
 * exception.
 */
package com.zenrarel.common;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Tells whether the device's screen has a notch (a cut-out at the top). Devices from before the
 * platform reported cut-outs say so through their makers' own system classes, features and
 * properties; each is asked in turn, and any that is missing counts as "no notch".
 */
public class Notch {

    private static final String TAG = "Notch";

    // Vivo: FtFeature.isFeatureSupport(VIVO_NOTCH)
    private static final int VIVO_NOTCH = 0x00000020;

    public static boolean checkIfNotchSupported(Context context) {
        return hasNotchHuawei(context) || hasNotchOppo(context) || hasNotchVivo(context)
                || hasNotchXiaomi(context);
    }

    private static boolean hasNotchHuawei(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The Class object is passed as the receiver because the method is static, and for a
            // static method the receiver is ignored; a null result fails unboxing and also ends in
            // the catch.
            return (Boolean) get.invoke(hwNotchSizeUtil);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasNotchOppo(Context context) {
        try {
            return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasNotchVivo(Context context) {
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> ftFeature = cl.loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            return (Boolean) get.invoke(ftFeature, VIVO_NOTCH);
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean hasNotchXiaomi(Context context) {
        try {
            Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method getInt = systemProperties.getMethod("getInt", String.class, int.class);
            // Reads an int property with default 0; only the value 1 counts as a notch.
            return (Integer) getInt.invoke(systemProperties, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            // Only this check logs its failure; the others return false silently.
            Log.d(TAG, "notch check failed: " + e);
            return false;
        }
    }
}
