/*
 * Stand-in for Firebase Analytics, a service that is not served: each event is written to the log
 * and the latest parameters of each event name are kept.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAnalytics {

    private static FirebaseAnalytics mInstance;
    private final Map<String, Bundle> mEvents = new HashMap<String, Bundle>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FirebaseAnalytics();
        }
        return mInstance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
        mEvents.put(name, params);
    }

    public Bundle getLoggedEvent(String name) {
        return mEvents.get(name);
    }
}
