/*
 * Checks the Contact Us section under Robolectric. The map has its marker and camera on the
 * office, and the email and phone texts fire SENDTO and DIAL intents. Each social icon opens its
 * web page, and Facebook and Twitter switch to app links once those apps count as installed. A
 * toast appears when nothing can handle the mail or the call.
 */
package com.syvavia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ContactUsScreenFragmentTest extends AppTest {

    private NavigationScreenActivity nav;
    private Fragment contactUs;

    /**
     * Clicks a view in the fragment and returns the intent the activity was then asked to start,
     * or null if none was started.
     */
    private Intent click(int view) {
        contactUs.getView().findViewById(view).performClick();
        return shadowOf(nav).getNextStartedActivity();
    }

    @Test
    public void pinsTheOfficeAndOpensMailDialerAndSocialLinks() {
        nav = Robolectric.buildActivity(NavigationScreenActivity.class).setup().get();
        contactUs = NavigationScreenActivityTest.shown(nav, R.id.menuContactUsNavigationScreen);
        // Runs the queued main-looper work before the map fragment is looked up.
        ShadowLooper.idleMainLooper();
        GoogleMap map = ((SupportMapFragment) contactUs.getChildFragmentManager().findFragmentById(R.id.map)).getMap();
        assertEquals("Example Agency", map.getMarkers().get(0).getTitle());
        // A delta of 0 requires the exact coordinates, not a close value.
        assertEquals(72.548117, map.getMarkers().get(0).getPosition().longitude, 0);
        assertEquals(23.046424, map.getCameraPosition().target.latitude, 0);
        assertEquals(15, map.getCameraPosition().zoom, 0);

        Intent mail = click(R.id.txtEmailContactUsScreen);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@agency.example", mail.getDataString());
        Intent dial = click(R.id.txtPhoneNoContactUsScreen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel: +910000000000", dial.getDataString());

        assertEquals("https://www.facebook.com/exampleagency", click(R.id.imgFacebookContactUsScreen).getDataString());
        assertEquals("https://twitter.com/exampleagency", click(R.id.imgTwitterContactUsScreen).getDataString());
        assertEquals("https://plus.google.com/000000000000000000000", click(R.id.imgGooglePlusContactUsScreen).getDataString());
        assertEquals("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID", click(R.id.imgYoutTubeContactUsScreen).getDataString());
        assertEquals("https://www.linkedin.com/company/0000000", click(R.id.imgLinkedInContactUsScreen).getDataString());

        // With these packages registered as installed, Facebook and Twitter taps should use the
        // apps' own URI schemes instead of web pages.
        for (String app : new String[]{"com.facebook.katana", "com.twitter.android"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(this.app.getPackageManager()).installPackage(info);
        }
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/exampleagency", click(R.id.imgFacebookContactUsScreen).getDataString());
        assertEquals("twitter://user?screen_name=exampleagency", click(R.id.imgTwitterContactUsScreen).getDataString());

        // With no app to take the mail or the call, a toast says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, starting an intent that no activity resolves throws instead of
        // being recorded. That failure is what should produce the toast.
        click(R.id.txtEmailContactUsScreen);
        click(R.id.txtPhoneNoContactUsScreen);
        // Two toasts, one per failed tap, and none from the earlier taps that resolved.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Please try later.", ShadowToast.getTextOfLatestToast());
    }
}
