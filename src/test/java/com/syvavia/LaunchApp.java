/*
 * Drives the app under Robolectric from its launch intent through exactly one forwarded activity
 * start, then dumps the visible view tree to standard output. The launch method chains start and
 * print, and relies on the base class for app and waitFor.
 */
package com.syvavia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Not a test: `mvn test -Dtest=LaunchApp` starts the backend replacement and the app from the
 * launcher activity that the manifest declares, follows it to the screen it reaches and prints that
 * screen's views.
 */
public class LaunchApp extends AppTest {

    @Test
    public void launch() throws Exception {
        Activity activity = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Launcher: " + activity.getClass().getName());
        // Advancing the main looper by two seconds runs messages the launcher posted with a delay,
        // so a timed hand-off gets the chance to call startActivity.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        final Activity splash = activity;
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        activity = start(shadowOf(splash).getNextStartedActivity());
        // The real sleep gives background work time to finish. Idling afterwards runs the
        // callbacks that work posted to the main looper.
        Thread.sleep(2000);
        ShadowLooper.idleMainLooper();
        System.out.println("Reached: " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static Activity start(Intent intent) throws Exception {
        // Robolectric only records started intents and never launches them, so the class is
        // resolved from the component name. An intent without a component would throw here.
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and visible, so the returned activity has its views
        // attached.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            // Each level of depth adds two spaces to the indent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
