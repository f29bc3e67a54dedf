/*
 * Checks what the splash screen does on start. It covers which banners and config values it saves,
 * device registration, the update dialog, error and offline snackbars, and always going on to
 * navigation. Tests that set isNotificationUpdate first skip registration, so only the banner
 * request runs. Changes to the shared backend config are undone in finally blocks.
 */
package com.syvavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class SplashScreenActivityTest extends AppTest {

    private SplashScreenActivity startSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Two seconds of main looper time let the splash's delayed steps run before the test looks
        // at it.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return splash;
    }

    @Test
    public void startSavesBannersAndConfigThenOpensNavigation() throws Exception {
        // Marking the device as already registered keeps AddDeviceInfo out of this start.
        prefs.setBooleanPreferences(prefs.isNotificationUpdate, true);
        final SplashScreenActivity splash = startSplash();
        waitFor(() -> splash.isFinishing());
        next(splash, NavigationScreenActivity.class);
        // Only category 2 banners are saved here. Category 5 belongs to the live stream strip.
        assertTrue(prefs.getPreferences(prefs.BannerData, "").contains("\"CategoryID\":2"));
        assertFalse(prefs.getPreferences(prefs.BannerData, "").contains("\"CategoryID\":5"));
        assertEquals("http://127.0.0.1:8089/live/playlist.m3u8", prefs.getPreferences(prefs.LiveStreamURL, ""));
        assertEquals("support@syvavia.example", prefs.getPreferences(prefs.SupportEmail, ""));
        assertEquals("http://127.0.0.1:8089/images/brand_logo.png", prefs.getPreferences(prefs.BrandLogo, ""));
        assertEquals("http://127.0.0.1:8089/images/title_sponsor.png", prefs.getPreferences(prefs.TitleSponsorLogo, ""));
    }

    @Test
    public void newerAppVersionShowsUpdateDialogInsteadOfNavigation() throws Exception {
        // A first start: the device registers too, and that answer opens no screen either.
        backend.config.addProperty("AndroidVersion", "2");
        try {
            final SplashScreenActivity splash = startSplash();
            // The test also waits for registration to finish, so its answer arrives before the
            // test checks that no screen was opened.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && prefs.getBooleanPreferences(prefs.isNotificationUpdate, false));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(app.getString(R.string.Update_App_Msg), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            backend.config.addProperty("AndroidVersion", "1");
        }
    }

    @Test
    public void serverErrorOrFailedRequestShowsItsMessageAndMovesOn() throws Exception {
        prefs.setBooleanPreferences(prefs.isNotificationUpdate, true);
        // With a page size of 0 the backend's page loop runs up to min(count, 0) = 0, so every
        // page is empty and the answer is error 2, "No banners found.".
        backend.config.addProperty("PageSize", "0");
        try {
            final SplashScreenActivity splash = startSplash();
            waitFor(() -> "No banners found.".equals(snackbarText(splash)));
            assertTrue(splash.isFinishing());
            next(splash, NavigationScreenActivity.class);
        } finally {
            backend.config.addProperty("PageSize", "2");
        }

        // An unreachable backend gives the generic try-later message instead. In both cases the
        // splash still finishes into navigation.
        setBackendUp(false);
        try {
            final SplashScreenActivity splash = startSplash();
            waitFor(() -> app.getString(R.string.Error_Msg_Try_Later).equals(snackbarText(splash)));
            assertTrue(splash.isFinishing());
            next(splash, NavigationScreenActivity.class);
        } finally {
            setBackendUp(true);
        }
    }

    @Test
    public void deviceIsRegisteredOnceWithItsToken() throws Exception {
        final int before = calls("AddDeviceInfo");
        startSplash();
        waitFor(() -> prefs.getBooleanPreferences(prefs.isNotificationUpdate, false));
        String code = prefs.getPreferences(prefs.UniqueCode, "");
        // The backend makes the code from the first eight characters of a random UUID.
        assertEquals(8, code.length());
        assertEquals(before + 1, calls("AddDeviceInfo"));

        // On the second start the flag is already set, so no second registration is sent and the
        // saved code is unchanged.
        final SplashScreenActivity again = startSplash();
        waitFor(() -> again.isFinishing());
        assertEquals(before + 1, calls("AddDeviceInfo"));
        assertEquals(code, prefs.getPreferences(prefs.UniqueCode, ""));
    }

    @Test
    public void offlineStartShowsSnackbarWhoseRetrySendsGetBannerAgain() throws Exception {
        prefs.setBooleanPreferences(prefs.isNotificationUpdate, true);
        setOnline(false);
        int before = calls("GetBanner");
        final SplashScreenActivity splash = startSplash();
        assertEquals(app.getString(R.string.No_Internet_Msg), snackbarText(splash));
        // While offline, no banner request goes out at all.
        assertEquals(before, calls("GetBanner"));

        setOnline(true);
        // The snackbar's retry button uses the design library's snackbar_action id.
        splash.findViewById(android.support.design.R.id.snackbar_action).performClick();
        waitFor(() -> splash.isFinishing());
        assertEquals(before + 1, calls("GetBanner"));
        next(splash, NavigationScreenActivity.class);
    }
}
