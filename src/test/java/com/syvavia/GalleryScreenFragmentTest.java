/*
 * Drives the gallery section against the backend replacement. The navigation screen loads three
 * date groups into a two-column grid, and a pull-to-refresh empties the grid and fetches the
 * groups again. When offline, a snackbar appears whose Retry loads the gallery. An empty gallery
 * shows a message, and tapping a group opens its images. The call log and the gallery array are
 * shared statics, so a test that changes one must restore it.
 */
package com.syvavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

public class GalleryScreenFragmentTest extends AppTest {

    /**
     * Loads finish on a background network thread, so this idles the looper until an adapter
     * exists and holds the expected count.
     */
    static void waitForCount(final RecyclerView list, final int count) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    @Test
    public void galleryFillsTwoColumnGridOfDateGroupsAndPullToRefreshReloads() throws Exception {
        NavigationScreenActivity nav = Robolectric.buildActivity(NavigationScreenActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) nav.findViewById(R.id.recyclerViewGalleryScreen);
        waitForCount(grid, 3);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The first cell's caption is the first group's date, which shows that getText reached the
        // cell.
        assertEquals("2016-10-01", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtImageListItem)).getText());

        pullToRefreshEmptiesAndReloads(nav, "GetGallery", 3);
    }

    static void pullToRefreshEmptiesAndReloads(NavigationScreenActivity nav, String method, int count) throws Exception {
        RecyclerView grid = (RecyclerView) nav.findViewById(R.id.recyclerViewGalleryScreen);
        int before = calls(method);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) nav.findViewById(R.id.swipeContainerGalleryScreen);
        // SwipeRefreshLayout has no getter for its listener, so it is read from the private field
        // mListener; calling it has the same effect as a pull.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(swipe, "mListener");
        // Offline a pull stops its spinner and sends nothing.
        setOnline(false);
        // The spinner is turned on first, so the next assertion proves the offline branch turned
        // it off.
        swipe.setRefreshing(true);
        refresh.onRefresh();
        assertFalse(swipe.isRefreshing());
        setOnline(true);

        refresh.onRefresh();
        // The grid is emptied at once, before the new answer arrives.
        assertEquals(0, grid.getAdapter().getItemCount());
        waitForCount(grid, count);
        // Exactly one new request: the offline pull sent none.
        assertEquals(before + 1, calls(method));
    }

    @Test
    public void offlineShowsSnackbarWhoseRetryLoadsTheGallery() throws Exception {
        setOnline(false);
        NavigationScreenActivity nav = Robolectric.buildActivity(NavigationScreenActivity.class).setup().get();
        // The no-internet snackbar appears as soon as the screen starts while offline, and it has
        // the Retry action clicked below.
        assertEquals(app.getString(R.string.No_Internet_Msg), snackbarText(nav));
        setOnline(true);
        nav.findViewById(android.support.design.R.id.snackbar_action).performClick();
        waitForCount((RecyclerView) nav.findViewById(R.id.recyclerViewGalleryScreen), 3);
    }

    @Test
    public void serverErrorShowsItsMessage() throws Exception {
        // Empties the shared gallery in place and keeps a copy. The finally block puts the groups
        // back, so later tests still see three.
        JsonArray groups = backend.gallery.deepCopy();
        while (backend.gallery.size() > 0) {
            backend.gallery.remove(0);
        }
        try {
            final NavigationScreenActivity nav = Robolectric.buildActivity(NavigationScreenActivity.class).setup().get();
            // With no groups on the backend, the screen ends up showing "Nothing found." in a
            // snackbar.
            waitFor(() -> "Nothing found.".equals(snackbarText(nav)));
        } finally {
            backend.gallery.addAll(groups);
        }
    }

    @Test
    public void tappingAGroupShowsItsImagesEveryThirdFullWidth() throws Exception {
        NavigationScreenActivity nav = Robolectric.buildActivity(NavigationScreenActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) nav.findViewById(R.id.recyclerViewGalleryScreen);
        waitForCount(grid, 3);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();

        GalleryImageScreenActivity images = next(nav, GalleryImageScreenActivity.class);
        assertEquals("2016-10-01", images.getSupportActionBar().getTitle());
        RecyclerView list = (RecyclerView) images.findViewById(R.id.recyclerViewEvent);
        assertEquals(4, list.getAdapter().getItemCount());
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) list.getLayoutManager()).getSpanSizeLookup();
        // Span sizes 1, 1, 2, 1: the third image takes two spans and the others take one.
        assertEquals("1121", "" + spans.getSpanSize(0) + spans.getSpanSize(1) + spans.getSpanSize(2) + spans.getSpanSize(3));

        // Up must finish the images screen.
        images.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(images.isFinishing());
    }
}
