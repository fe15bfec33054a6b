// Stand-in for Fabric Answers analytics (com.crashlytics.android.answers.Answers): custom events
// go to the log only.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", "event: " + event);
    }
}
