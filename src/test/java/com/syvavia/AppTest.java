package com.syvavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.util.Collections;
import java.util.concurrent.Callable;

import Utils.SharedPrefrences;
import backend.Backend;
import com.sun.net.httpserver.HttpServer;

/**
 * Runs the app under Robolectric against the backend replacement of stubs/backend, started once on
 * the port of the app's base_url.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static Backend backend;
    static HttpServer server;

    protected Context app;
    protected SharedPrefrences prefs;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = new SharedPrefrences(app);
        // A device has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3b2a1c9d8e7f60");
        if (backend == null) {
            backend = new Backend(new File("stubs/backend"));
            try {
                server = backend.start(Backend.PORT);
            } catch (BindException e) {
                System.out.println("Backend replacement already running on port " + Backend.PORT);
            }
        }
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Starts the activity that the given one asked for, checking it is of the expected class. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static String snackbarText(Activity activity) {
        TextView text = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static int calls(String method) {
        return Collections.frequency(backend.calls, method);
    }

    /** Stops the backend replacement, so that requests fail, or starts it again. */
    static void setBackendUp(boolean up) throws IOException {
        if (up) {
            server = backend.start(Backend.PORT);
        } else {
            server.stop(0);
        }
    }

    /** Takes the connection away, or gives back the one there was. */
    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!online) {
            savedNetwork = cm.getActiveNetworkInfo();
        }
        shadowOf(cm).setActiveNetworkInfo(online ? savedNetwork : null);
    }

    private static NetworkInfo savedNetwork;
}
