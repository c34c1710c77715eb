/*
 * Walks the app's activity chain on a fixed 360x640dp xhdpi screen, then prints and draws the
 * final screen. Each pass builds the activity named by the current intent, idles the main looper
 * and reads the next intent that activity started. When none was started, it taps a Close view up
 * to three times, checking again after each tap. The loop ends at the first activity that starts
 * nothing, and that last activity is the one dumped and saved.
 */
package com.vallelia.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test: "runs" the app under Robolectric (no emulator here). Not matched by surefire's
 * default includes, so only `mvn test -Dtest=AppRunner [-Dactivity=fqcn]` starts it.
 * Starts the launcher (or -Dactivity), follows the activities it starts, closes an ad that a screen shows
 * (as a user would, with the ad's close button), prints the last one's view tree and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity system property replaces the launcher class; the launch intent is copied so
        // its action and categories carry over with the new class name.
        String name = System.getProperty("activity", launch.getComponent().getClassName());
        Intent intent = new Intent(launch).setClassName(app, name);
        Activity activity = null;
        // the host's part: start the activity, and each one it asks for, as Android would
        while (intent != null && intent.getComponent() != null) {
            name = intent.getComponent().getClassName();
            // Class.forName throws for a name that does not resolve, which ends the run.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // visible() attaches the window, so views get measured and laid out and the decor view
            // has the size the screenshot needs.
            activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
            ShadowLooper.idleMainLooper();
            System.out.println("== started " + name);
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            // the user's part: close the ad the screen shows, and see where the app goes
            View close;
            // At most three taps per screen, so a screen that keeps offering Close cannot loop
            // forever; the loop also stops as soon as a tap starts an activity or no Close view is
            // found.
            for (int taps = 0; taps < 3 && intent == null
                    && (close = SplashFlowTest.withText(activity.getWindow().getDecorView(), "Close")) != null; taps++) {
                System.out.println("== " + name + " shows an ad; tapping its Close");
                dump(activity.getWindow().getDecorView(), "  ");
                close.performClick();
                ShadowLooper.idleMainLooper();
                intent = Shadows.shadowOf(activity).getNextStartedActivity();
            }
        }

        // The first intent always names a class, so the loop runs at least once and activity is
        // set here.
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " (" + root.getWidth() + "x" + root.getHeight() + ")");
        dump(root, "");

        // createBitmap throws for a zero width or height, so a screen that never got laid out ends
        // the run here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream throws if the target directory does not exist.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screen.png");
    }

    /**
     * Prints one line per visible view, two more spaces per level of depth; a view that is not
     * visible is skipped together with its whole subtree.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            // An id with no resource entry makes getResourceEntryName throw, so the id is printed
            // in hex instead.
            try { line.append(" #").append(v.getResources().getResourceEntryName(v.getId())); }
            catch (RuntimeException ignored) { line.append(" #0x").append(Integer.toHexString(v.getId())); }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
