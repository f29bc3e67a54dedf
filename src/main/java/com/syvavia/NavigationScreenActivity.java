/*
 * Each section switch replaces whatever fragment the container holds, and no back-stack entry is
 * added. So only one section is alive at a time, and Back leaves this screen instead of returning
 * to the previous section.
 */
package com.syvavia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The app's main screen: its menu shows Gallery, Videos, About Us and Contact Us in one container
 * and opens the Live Stream and Free Pass screens. It opens on the gallery.
 */
public class NavigationScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_screen_activity);
        // On a restore, the fragment manager brings back the fragment that was shown. Adding the
        // gallery again would throw away the section the user was on.
        if (savedInstanceState == null) {
            mDeclaration();
        }
    }

    private void mDeclaration() {
        displayFragment(new GalleryScreenFragment());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation_screen_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids not listed fall through to the superclass, so items such as Home keep their default
        // handling.
        switch (item.getItemId()) {
            case R.id.menuLiveStreamNavigationScreen:
                startActivity(new Intent(this, LiveStreamScreenActivity.class));
                break;
            case R.id.menuGalleryNavigationScreen:
                displayFragment(new GalleryScreenFragment());
                break;
            case R.id.menuVideosNavigationScreen:
                displayFragment(new VideoScreenFragment());
                break;
            case R.id.menuFreePassNavigationScreen:
                startActivity(new Intent(this, FreePassScreenActivity.class));
                break;
            case R.id.menuAboutUsNavigationScreen:
                displayFragment(new AboutUsScreenFragment());
                break;
            case R.id.menuContactUsNavigationScreen:
                displayFragment(new ContactUsScreenFragment());
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void displayFragment(Fragment fragment) {
        // commit only schedules the swap; the new fragment's view exists after the main looper has
        // run the transaction.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayoutNavigationScreen, fragment)
                .commit();
    }
}
