/*
 * Checks the videos screen from the navigation menu. It loads two video groups, refreshes them
 * with GetVideo, and opens a group whose first video starts the live stream screen with that
 * video's URL. Group screens opened without a group must leave their list without an adapter.
 */
package com.syvavia;

import static com.syvavia.GalleryScreenFragmentTest.waitForCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.Arrays;

public class VideoScreenFragmentTest extends AppTest {

    @Test
    public void videoGroupsOpenTheirVideosWhichPlayInThePlayer() throws Exception {
        NavigationScreenActivity nav = Robolectric.buildActivity(NavigationScreenActivity.class).setup().get();
        NavigationScreenActivityTest.shown(nav, R.id.menuVideosNavigationScreen);
        // The videos fragment reuses the gallery screen's grid id.
        RecyclerView grid = (RecyclerView) nav.findViewById(R.id.recyclerViewGalleryScreen);
        waitForCount(grid, 2);

        // This is the shared refresh check, run with the GetVideo method and an expected count of
        // 2.
        GalleryScreenFragmentTest.pullToRefreshEmptiesAndReloads(nav, "GetVideo", 2);

        // Position 1 is the second group. Its title becomes the action bar title of the opened
        // screen.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        VideoGalleryScreenActivity videos = next(nav, VideoGalleryScreenActivity.class);
        assertEquals("2016-10-02", videos.getSupportActionBar().getTitle());
        RecyclerView list = (RecyclerView) videos.findViewById(R.id.recyclerViewEvent);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Videos are not played on this screen; a click starts LiveStreamScreenActivity with the
        // URL in the VideoURL extra.
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(LiveStreamScreenActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8089/videos/2-1.m3u8", play.getStringExtra("VideoURL"));

        // Home, the up arrow, finishes the group screen.
        videos.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(videos.isFinishing());
    }

    @Test
    public void groupScreensOpenedWithoutTheirGroupShowAnEmptyGrid() {
        // Without a group passed in, each screen never sets an adapter on its list.
        for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(VideoGalleryScreenActivity.class, GalleryImageScreenActivity.class)) {
            Activity group = Robolectric.buildActivity(screen).setup().get();
            assertNull(((RecyclerView) group.findViewById(R.id.recyclerViewEvent)).getAdapter());
        }
    }
}
