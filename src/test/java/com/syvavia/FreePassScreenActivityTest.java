/*
 * Checks that the Free Pass screen shows whatever unique code is saved in preferences, and an
 * empty text when none is. It also checks the screen's title, its ad view and its Up button.
 */
package com.syvavia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

public class FreePassScreenActivityTest extends AppTest {

    /**
     * Builds a new screen on every call, so the second call reads the code saved after the first.
     */
    private String shownCode() {
        FreePassScreenActivity freePass = Robolectric.buildActivity(FreePassScreenActivity.class).setup().get();
        assertEquals("Free Pass", freePass.getSupportActionBar().getTitle());
        assertEquals("Ad", ((AdView) freePass.findViewById(R.id.adViewFreePassScreen)).getText().toString());
        // android.R.id.home is the Up button; selecting it must finish the screen.
        freePass.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(freePass.isFinishing());
        return ((TextView) freePass.findViewById(R.id.txtUniqueCodeFreePassScreen)).getText().toString();
    }

    @Test
    public void showsTheSavedUniqueCode() {
        assertEquals("", shownCode());
        prefs.setPreferences(prefs.UniqueCode, "A1B2C3D4");
        assertEquals("A1B2C3D4", shownCode());
    }
}
