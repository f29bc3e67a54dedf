/*
 * Checks the live stream screen against the backend replacement. It covers which URL the player
 * gets from the VideoURL extra, from the saved live URL or from the config, and the logos and the
 * paged banner strip. It also covers the resending of failed requests, the layout menu and closing
 * when offline. Each test seeds preferences before start, because the activity reads them while
 * setup() runs.
 */
package com.syvavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.vov.vitamio.widget.VideoView;

import java.util.concurrent.TimeUnit;

public class LiveStreamScreenActivityTest extends AppTest {

    /**
     * This is the live URL that the backend's config answers with, so a test can compare a fetched
     * URL against it.
     */
    private static final String LIVE = "http://127.0.0.1:8089/live/playlist.m3u8";

    private LiveStreamScreenActivity start(Intent intent) {
        return Robolectric.buildActivity(LiveStreamScreenActivity.class, intent).setup().get();
    }

    private static VideoView player(LiveStreamScreenActivity live) {
        return (VideoView) live.findViewById(R.id.surface_view);
    }

    /**
     * A logo counts as loaded only once a bitmap of the expected width is set, not while a
     * placeholder or a null drawable is shown.
     */
    private static boolean loaded(ImageView logo, int width) {
        return logo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == width;
    }

    @Test
    public void playsTheVideoUrlExtraWithLogosBannerStripPagesAndEvent() throws Exception {
        prefs.setPreferences(prefs.LiveStreamURL, LIVE);
        prefs.setPreferences(prefs.BrandLogo, "http://127.0.0.1:8089/images/brand_logo.png");
        prefs.setPreferences(prefs.TitleSponsorLogo, "http://127.0.0.1:8089/images/title_sponsor.png");
        prefs.setPreferences(prefs.UniqueCode, "A1B2C3D4");
        // Call counts are compared as differences from this value, so calls made earlier do not
        // affect the result.
        int before = calls("GetBanner");
        final LiveStreamScreenActivity live = start(new Intent().putExtra("VideoURL", "http://127.0.0.1:8089/videos/1-1.m3u8"));
        assertEquals("http://127.0.0.1:8089/videos/1-1.m3u8", player(live).getVideoPath());
        // When a URL is already known, the progress dialog is no longer showing once setup()
        // returns.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("A1B2C3D4", FirebaseAnalytics.getInstance(live).getLoggedEvent("LiveStream").getString("UserCode"));

        waitFor(() -> loaded((ImageView) live.findViewById(R.id.imgBrandLogoVideoStreamScreen), 96)
                && loaded((ImageView) live.findViewById(R.id.imgTitleSponsorsLogoVideoStreamScreen), 96));

        // Five banners of category 5, two a page: the strip asks for the next page at its end.
        final RecyclerView strip = (RecyclerView) live.findViewById(R.id.recyclerBannerLiveStreamScreen);
        waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 5);
        // Five banners at two per page are fetched as pages 1, 2 and 3, holding 2, 2 and 1
        // banners, which is three GetBanner calls.
        assertEquals(before + 3, calls("GetBanner"));
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The ad view stays gone while the banner strip has items.
        assertEquals(View.GONE, live.findViewById(R.id.adViewLiveStreamScreen).getVisibility());
    }

    @Test
    public void withNoSavedUrlGetsTheConfigThenPlaysItsLiveUrl() throws Exception {
        final LiveStreamScreenActivity live = start(new Intent());
        waitFor(() -> LIVE.equals(player(live).getVideoPath()));
        assertEquals(LIVE, prefs.getPreferences(prefs.LiveStreamURL, ""));
    }

    @Test
    public void failedConfigAndBannerRequestsAreSentAgainAfterAPause() throws Exception {
        int configs = calls("GetConfig");
        int banners = calls("GetBanner");
        final LiveStreamScreenActivity live;
        // The finally block brings the backend back up even if start throws, so later tests find
        // it running.
        setBackendUp(false);
        try {
            live = start(new Intent());
            // A gone progress bar shows that the failed requests were handled.
            waitFor(() -> live.findViewById(R.id.progressBarLiveStreamScreen).getVisibility() == View.GONE);
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
        } finally {
            setBackendUp(true);
        }
        // About thirty short rounds of idling show that nothing is resent right away; the counts
        // below must stay unchanged.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(configs, calls("GetConfig"));
        assertEquals(banners, calls("GetBanner"));

        // Advancing the main looper clock by five seconds fires the delayed resends.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor(() -> LIVE.equals(player(live).getVideoPath()));
        final RecyclerView strip = (RecyclerView) live.findViewById(R.id.recyclerBannerLiveStreamScreen);
        waitFor(() -> strip.getAdapter() != null);
        // Exactly one more GetConfig means the config request was resent a single time.
        assertEquals(configs + 1, calls("GetConfig"));
    }

    @Test
    public void layoutMenuSwitchesStretchAndZoom() {
        prefs.setPreferences(prefs.LiveStreamURL, LIVE);
        LiveStreamScreenActivity live = start(new Intent());
        assertEquals(LIVE, player(live).getVideoPath());
        // Clicking opens the popup. The menu items are then fed to the listener directly as fake
        // items.
        live.findViewById(R.id.imgBtnVideoLayoutVideoStreamScreen).performClick();
        assertTrue(live.onMenuItemClick(new RoboMenuItem(R.id.layout_zoom)));
        assertEquals(VideoView.VIDEO_LAYOUT_ZOOM, player(live).getVideoLayout());
        assertTrue(live.onMenuItemClick(new RoboMenuItem(R.id.layout_stretch)));
        assertEquals(VideoView.VIDEO_LAYOUT_STRETCH, player(live).getVideoLayout());
    }

    @Test
    public void offlineSaysSoAndCloses() {
        setOnline(false);
        LiveStreamScreenActivity live = start(new Intent());
        // Both the toast and the finishing happen during setup(), with no idling needed.
        assertEquals("No internet connection!", ShadowToast.getTextOfLatestToast());
        assertTrue(live.isFinishing());
    }
}
