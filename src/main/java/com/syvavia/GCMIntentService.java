/*
 * Turns each incoming GCM push message into a system notification. The "message" string from the
 * data bundle becomes the notification text, and a fixed picture is downloaded for the expanded
 * view. Tapping the notification opens NavigationScreenActivity. The picture download happens
 * synchronously inside sendNotification, so the notification is posted only after the download
 * either finishes or fails.
 */
package com.syvavia;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class GCMIntentService extends GcmListenerService {

    public GCMIntentService() {
    }

    @Override
    public void onMessageReceived(String s, Bundle bundle) {

        // Bundle.getString returns null when the key is absent, and that null is passed on
        // unchanged as the notification text.
        String message = bundle.getString("message");
        sendNotification(message);
    }

    private void sendNotification(String message) {
        Intent intent = new Intent(this, NavigationScreenActivity.class);
        // CLEAR_TOP means that if NavigationScreenActivity is already in the task, the activities
        // above it are removed instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        int requestCode = 0;
        // The pending intent can be used only once
        int flags = PendingIntent.FLAG_ONE_SHOT;


        Bitmap remotePicture = null;
        NotificationCompat.BigPictureStyle notiStyle = new NotificationCompat.BigPictureStyle();

        notiStyle.setSummaryText(message);

        // Fixed picture shown in the expanded notification
        try (InputStream picture = (InputStream)new URL(
                "https://www.cards.example/public/images/cardimages/Navratri.jpg"
        ).getContent()) {
            // decodeStream returns null for data it cannot decode, which leaves the same null
            // picture as a failed download.
            remotePicture = BitmapFactory.decodeStream(picture);
        } catch (IOException e) {
            // On an IOException remotePicture stays null and the notification is still posted,
            // just without a picture.
            e.printStackTrace();
        }

        notiStyle.bigPicture(remotePicture);



        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                requestCode, intent, flags);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // A builder keeps only one style, so the second setStyle replaces the BigTextStyle and the
        // expanded view is the picture, with the message as its summary.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("SOI Live")
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message))
                .setStyle(notiStyle)
                .setSound(defaultSoundUri);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another one.
        notificationManager.notify(0,
                notificationBuilder.build());
    }
}
