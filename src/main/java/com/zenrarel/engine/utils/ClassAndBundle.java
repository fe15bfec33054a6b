/*
 * Holds what is needed to open a screen: either a ready Intent or a target Class with an optional
 * Bundle, each optionally paired with a request code. Each constructor sets only the fields it
 * receives and leaves the rest null.
 */
package com.zenrarel.engine.utils;

import android.content.Intent;
import android.os.Bundle;

public class ClassAndBundle {
    Class targetClass;
    Intent intent;
    Bundle bundle;
    /**
     * Boxed so it stays null when no request code was given, which tells that case apart from a
     * code of zero.
     */
    Integer requestCode;

    public ClassAndBundle(Intent intent, int requestCode) {
        this.intent = intent;
        this.requestCode = requestCode;
    }

    public ClassAndBundle(Intent intent) {
        this.intent = intent;
    }

    public ClassAndBundle(Class targetClass, Bundle bundle, int requestCode) {
        this.targetClass = targetClass;
        this.bundle = bundle;
        this.requestCode = requestCode;
    }

    public ClassAndBundle(Class targetClass, Bundle bundle) {
        this.targetClass = targetClass;
        this.bundle = bundle;
    }

    public ClassAndBundle(Class targetClass) {
        this.targetClass = targetClass;

    }

    public ClassAndBundle(Class targetClass, int requestCode) {
        this.targetClass = targetClass;
        this.requestCode = requestCode;
    }

    public Class getaClass() {
        return targetClass;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Integer getRequestCode() {
        return requestCode;
    }

    public Intent getIntent() {
        return intent;
    }
}
