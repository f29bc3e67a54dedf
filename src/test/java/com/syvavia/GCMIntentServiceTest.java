/*
 * Checks that a push message handed to GCMIntentService becomes a notification titled SOI Live,
 * with the message as its summary, whose tap opens the navigation screen. A second message must
 * replace that notification rather than add another.
 */
package com.syvavia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GCMIntentServiceTest extends AppTest {

    /**
     * Waits until exactly one notification carries this message. A second delivery therefore
     * passes only if it replaced the first one in place.
     */
    private Notification deliver(final String message) throws Exception {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "100000000001").putExtra("message", message);
        Robolectric.buildService(GCMIntentService.class, intent).create().startCommand(0, 1);
        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).size() == 1
                && message.equals(shadowOf(manager).getNotification(0).extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString()));
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void messageBecomesNotificationOpeningNavigationAndReplacesThePrevious() throws Exception {
        Notification first = deliver("Garba night starts at 8");
        assertEquals("SOI Live", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(first.contentIntent).getSavedIntent();
        assertEquals(NavigationScreenActivity.class.getName(), open.getComponent().getClassName());

        // No further assertion is needed, because deliver times out and fails unless the count
        // stays at one.
        deliver("Second message");
    }
}
