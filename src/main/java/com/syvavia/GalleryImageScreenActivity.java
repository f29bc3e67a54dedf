/*
 * Shows the images of one gallery in a two-column grid, with a banner ad, on the events screen
 * layout. The Gallery arrives serialized in the launching intent under "GalleryDetail". Its date
 * becomes the action bar title and its image list feeds GalleryImageListAdapter. The Up button
 * closes the screen.
 */
package com.syvavia;

import Adapter.GalleryImageListAdapter;

import Model.Gallery;
import Model.GalleryImage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class GalleryImageScreenActivity extends AppCompatActivity {

    /**
     * Because this list is public and static, every instance shares it, and it is replaced
     * whenever an instance that received a gallery is created.
     */
    public static ArrayList<GalleryImage> mGalleryImageArrayList;
    private Gallery mGalleryDetail;
    private RecyclerView mRecyclerView;
    private GalleryImageListAdapter mGalleryListAdapter;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.events_screen_fragment);
        mDeclaration();
    }


    private void mDeclaration() {
        // The ad SDK is initialized with the app id from resources before the banner requests its
        // first ad.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_id));
        mAdView = findViewById(R.id.adViewEventScreen);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        Intent intent = getIntent();
        if (intent.hasExtra("GalleryDetail")) {
            mGalleryDetail = (Gallery) intent.getSerializableExtra("GalleryDetail");
            this.getSupportActionBar().setTitle(mGalleryDetail.getDate());
        }
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mRecyclerView = findViewById(R.id.recyclerViewEvent);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        // Every third item spans both columns
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For position 2 the code computes (2+1)%3 = 0, so it spans 2 columns. Positions 0
                // and 1 share a row, 2 fills a row alone, and 3 and 4 share the next row.
                return (position + 1) % 3 == 0 ? 2 : 1;
            }
        });
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The grid shows exactly the image list carried by the passed Gallery; nothing is fetched
        // here, and with none passed it stays empty.
        if (mGalleryDetail != null) {
            mGalleryImageArrayList = mGalleryDetail.getGalleryImage();
            mGalleryListAdapter = new GalleryImageListAdapter(mGalleryImageArrayList, this, mRecyclerView);

            mRecyclerView.setAdapter(mGalleryListAdapter);
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up simply finishes the activity, which returns to whichever screen launched it
                // rather than to a declared parent.
                finish();
                status = true;
                break;

            default:
                // Any other menu item is passed to the default handling, and its result is
                // returned.
                status = super.onOptionsItemSelected(item);
                break;
        }

        return status;
    }
}
