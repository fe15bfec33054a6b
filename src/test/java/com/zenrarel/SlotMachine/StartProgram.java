/*
 * Drives one activity from launch under Robolectric and reports what ends up on screen. The
 * activity class comes from a system property or, if that is empty, from the manifest's launcher
 * entry found by launcher(). start() steps the main looper in 100 ms slices for the requested
 * number of seconds. Whenever the current activity starts another, that new activity becomes the
 * current one. During the last 30 slices collectTexts() walks the visible view tree into an
 * insertion-ordered set, which is then printed, and the final decor view is rendered into a PNG
 * under target. TestDevice.prepare() runs before the first activity is built, so that activity
 * already finds what prepare() installs.
 */
package com.zenrarel.SlotMachine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program as a user would, under Robolectric (see README): the manifest's launcher
 * activity, or the one that -Dactivity names, with the game server's stand-in running; lets the main looper run for -Dseconds (default
 * 10), follows the activities that it starts, then prints the texts on the screen in its last three
 * seconds (the lobby's footer turns between coins, chips and cash) and writes
 * the window to target/screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        // The default is empty, which means no activity was named. Any other value is used as a
        // fully qualified class name, and asSubclass throws if that class is not an Activity.
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            name = launcher();
        }
        // A non-numeric value throws NumberFormatException. The loop runs seconds * 10 slices of
        // 100 ms, so 10 gives 100 slices.
        int seconds = Integer.parseInt(System.getProperty("seconds", "10"));
        // Insertion order is kept and each distinct text appears once, so a footer that cycles
        // through values lists each value once, in the order it first appeared.
        Set<String> texts = new LinkedHashSet<>();
        TestDevice.prepare();
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only the current activity's started intents are checked. An intent without a
            // component is skipped, because it has no class to build.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("started: " + next.getComponent().getClassName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                // The new activity becomes the one whose started intents and views are followed.
                // The previous activity is not paused or destroyed.
                activity = controller.setup().get();
            }
            // With 10 seconds, i runs from 0 to 99 and texts are collected from i = 70 on: the
            // last 30 slices, about three seconds. With 3 seconds or fewer, texts are collected on
            // every slice.
            if (i >= seconds * 10 - 30) {
                collectTexts(activity.getWindow().getDecorView(), texts);
            }
        }
        System.out.println("screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        for (String text : texts) {
            System.out.println("text: " + text);
        }
        // Each dimension is held to at least 1 because createBitmap rejects a zero size, which a
        // window that was never laid out reports.
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // mkdirs returns false when target already exists. The result is ignored, and the stream
        // below throws if the directory is missing.
        new File("target").mkdirs();
        try (FileOutputStream os = new FileOutputStream("target/screen.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("window written to target/screen.png");
    }

    /**
     * The manifest path is relative, so the run must start in the directory that holds src.
     */
    private static String launcher() throws Exception {
        String manifest = new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        // The pattern captures an activity tag's android:name and then requires the LAUNCHER
        // category before any </activity> or next <activity>, so a later activity's category is
        // never credited to an earlier one. DOTALL lets the span cross lines, and [^>/]* keeps a
        // self-closing tag from matching.
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"[^>/]*>(?:(?!</activity>|<activity).)*android.intent.category.LAUNCHER",
                Pattern.DOTALL).matcher(manifest);
        if (!m.find()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        String name = m.group(1);
        // A relative name such as .Main becomes com.zenrarel.SlotMachine.Main. A fully qualified
        // name is returned unchanged.
        return name.startsWith(".") ? "com.zenrarel.SlotMachine" + name : name;
    }

    private static void collectTexts(View view, Set<String> texts) {
        // A view that is INVISIBLE or GONE is skipped together with all its children, so hidden
        // text never reaches the set.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, and repeats are dropped by the set.
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
