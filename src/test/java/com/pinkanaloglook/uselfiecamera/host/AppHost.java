/*
 * main runs the nested Robolectric test class through JUnitCore and prints each failure's stack
 * trace to stderr. The exit code is 0 on success and 1 otherwise, so a script can tell the
 * outcomes apart. Boot follows at most five screens. Each screen gets 1500 ms of main-looper time,
 * then its view tree is printed depth first.
 */
package com.pinkanaloglook.uselfiecamera.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host here: boots Robolectric (Application from the manifest), starts the MAIN/LAUNCHER
 * activity, prints its screen, then follows each activity that a screen starts by itself and
 * prints that too.
 */
public class AppHost {
    public static void main(String[] args) {
        // RobolectricTestRunner builds its Android sandbox only around test methods, so the launch
        // logic lives in a test and is run from here.
        Result result = new JUnitCore().run(Boot.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "APP STARTED OK" : "APP FAILED TO START");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Boot {
        @Test
        public void launch() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            System.out.println("Application: " + app.getClass().getName() + " package=" + app.getPackageName());
            Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (next == null) {
                throw new IllegalStateException("no MAIN/LAUNCHER activity in manifest");
            }
            // Capping the walk at five screens stops a chain of screens that keep starting one
            // another from running forever.
            for (int screens = 0; next != null && screens < 5; screens++) {
                // asSubclass throws ClassCastException if the component names a class that is not
                // an Activity, and the whole run then fails.
                Class<? extends Activity> cls =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(cls, next).setup().get();
                // 1500 ms of looper time lets delayed posts, such as a splash timer, run before
                // the tree is printed and before the next started intent is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
                System.out.println();
                System.out.println("=== Screen: " + cls.getName());
                dump(activity.getWindow().getDecorView(), "");
                next = shadowOf(activity).getNextStartedActivity();
                // getNextStartedActivity removes intents from a queue one by one. Implicit intents
                // with no component cannot be mapped to a class, so they are skipped until an
                // explicit one turns up. A null ends the outer loop.
                while (next != null && next.getComponent() == null) {
                    next = shadowOf(activity).getNextStartedActivity();
                }
            }
        }

        /**
         * Prints one line per view: its simple class name, its resource entry name if it has an
         * id, quoted text for a TextView, its size in pixels and a hidden mark for INVISIBLE or
         * GONE. Children follow, indented two more spaces.
         */
        private static void dump(View v, String indent) {
            StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
            if (v.getId() != View.NO_ID) {
                try {
                    // An id created at run time has no resource entry, and getResourceEntryName
                    // then throws, so only the name is left off.
                    sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
                } catch (Exception ignored) {
                    // id without a name
                }
            }
            if (v instanceof TextView) {
                sb.append(" \"").append(((TextView) v).getText()).append('"');
            }
            // A view that was never laid out prints as 0x0.
            sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
            if (v.getVisibility() != View.VISIBLE) {
                sb.append(" (hidden)");
            }
            System.out.println(sb);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    dump(g.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
