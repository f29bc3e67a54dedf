/*
 * Shows the video gallery of one VideoList, passed in the launching intent, as a two-column grid
 * under an ad banner. mDeclaration loads the ad, sets the item's date as the title, enables the up
 * button and binds the item's VideoGallery entries to VideoGalleryListAdapter. The up button
 * finishes the activity.
 */
package com.syvavia;

import Adapter.VideoGalleryListAdapter;

import Model.VideoGallery;
import Model.VideoList;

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

public class VideoGalleryScreenActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private VideoGalleryListAdapter mVideoGalleryListAdapter;
    private AdView mAdView;
    private ArrayList<VideoGallery> mVideoGalleryArrayList;
    private VideoList mVideoDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.events_screen_fragment);
        mDeclaration();
    }

    private void mDeclaration() {

        // MobileAds is initialised with the app ID resource before the banner's first load
        // request.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_id));

        mAdView = findViewById(R.id.adViewEventScreen);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();

        if(intent.hasExtra("VideoGalleryDetail")){
            // The extra arrives as a Serializable and is cast back to VideoList; the title is set
            // only when the extra exists.
            mVideoDetail = (VideoList) intent.getSerializableExtra("VideoGalleryDetail");
            getSupportActionBar().setTitle(mVideoDetail.getDate());
        }
        // Display Home Button in ActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mRecyclerView = findViewById(R.id.recyclerViewEvent);

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        // Every third item spans both columns
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions start at 0, so the third, sixth and ninth items take full width:
                // position 2 gives (2+1)%3 = 0 and spans 2, while positions 0, 1, 3 and 4 span 1.
                return (((position+1)%3) == 0 ? 2 : 1);
            }
        });
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Without the extra the grid stays empty.
        if(mVideoDetail != null){
            mVideoGalleryListAdapter = new VideoGalleryListAdapter(mVideoDetail.getVideoGallery(),this,mRecyclerView);
            mRecyclerView.setAdapter(mVideoGalleryListAdapter);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean status;
        switch (item.getItemId()) {
            // The up button closes this screen and consumes the event; other items get the default
            // handling.
            case android.R.id.home:
                finish();
                status = true;
                break;
            default:
                status = super.onOptionsItemSelected(item);
        }
        return status;
    }
}
