/*
 * Stand-in for Google Cloud Messaging's listener service, which is not served: the push service is
 * not rebuilt. Each message the service is started with (its "from" sender and its extras) is
 * handed to onMessageReceived on a background thread, as the real service does.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public abstract void onMessageReceived(String from, Bundle data);

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                onMessageReceived(intent.getStringExtra("from"), intent.getExtras());
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
