/*
 * Checks that the navigation activity opens on the gallery fragment, that each of its six menu
 * entries reaches its screen, and that About Us shows its text. The shown helper is shared with
 * VideoScreenFragmentTest.
 */
package com.syvavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class NavigationScreenActivityTest extends AppTest {

    /**
     * Clicks the item through the shadow and then idles, so the fragment transaction commits
     * before the container is read.
     */
    static Fragment shown(NavigationScreenActivity nav, int menuItem) {
        shadowOf(nav).clickMenuItem(menuItem);
        ShadowLooper.idleMainLooper();
        return nav.getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen);
    }

    @Test
    public void menuReachesEachScreenStartingOnGallery() {
        NavigationScreenActivity nav = Robolectric.buildActivity(NavigationScreenActivity.class).setup().get();
        assertTrue(nav.getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen) instanceof GalleryScreenFragment);
        // The PopupMenu serves only as a source of an empty Menu for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(nav, new View(nav)).getMenu();
        nav.onCreateOptionsMenu(menu);
        String[] screens = {"LiveStreamScreenActivity", "GalleryScreenFragment", "VideoScreenFragment",
                "FreePassScreenActivity", "AboutUsScreenFragment", "ContactUsScreenFragment"};
        assertEquals(screens.length, menu.size());
        for (int i = 0; i < screens.length; i++) {
            assertTrue(nav.onOptionsItemSelected(menu.getItem(i)));
            ShadowLooper.idleMainLooper();
            // An entry either starts an activity or swaps the fragment. getNextStartedActivity
            // takes the intent off the queue, so each pass sees only the intent its own click
            // produced.
            Intent started = shadowOf(nav).getNextStartedActivity();
            String screen = started != null ? started.getComponent().getClassName()
                    : nav.getSupportFragmentManager().findFragmentById(R.id.frameLayoutNavigationScreen).getClass().getName();
            // The order of screens must match the order of the menu items.
            assertEquals("com.syvavia." + screens[i], screen);
        }
    }

    @Test
    public void aboutUsShowsTheAgencyText() {
        NavigationScreenActivity nav = Robolectric.buildActivity(NavigationScreenActivity.class).setup().get();
        TextView text = (TextView) shown(nav, R.id.menuAboutUsNavigationScreen).getView().findViewById(R.id.txtAboutUs_AboutUsScreen);
        assertTrue(text.getText().toString().startsWith("\tIn today’s competitive market ecosystem"));
        assertTrue(text.getText().toString().endsWith("penetration in urban and rural markets"));
    }
}
