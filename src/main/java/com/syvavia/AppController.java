package com.syvavia;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/**
 * The application: holds the one Volley request queue that ApiCall sends through. Its answers
 * are never cached (ApiCall turns caching off), so it has no cache.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static AppController getInstance() {
        return mInstance;
    }

    public void addToRequestQueue(Request<?> request) {
        if (mRequestQueue == null) {
            mRequestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
            mRequestQueue.start();
        }
        mRequestQueue.add(request);
    }
}
