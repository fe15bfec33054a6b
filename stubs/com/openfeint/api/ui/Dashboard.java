// Stand-in for the OpenFeint dashboard (com.openfeint.api.ui.Dashboard): signed out, so nothing
// opens.
package com.openfeint.api.ui;

public final class Dashboard {

    private Dashboard() {
    }

    public static void openAchievements() {
    }

    public static void close() {
    }
}
