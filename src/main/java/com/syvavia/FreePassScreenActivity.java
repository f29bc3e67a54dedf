/*
 * Shows the user's stored unique code and a banner ad, with an up arrow in the action bar that
 * closes the screen. onCreate sets the layout before mDeclaration, which needs those views to
 * exist.
 */
package com.syvavia;

import Adapter.EventListAdapter;

import Model.Events;

import Utils.SharedPrefrences;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;

public class FreePassScreenActivity extends AppCompatActivity {

    private static View parentView;
    private GoogleMap mMap;
    private AdView mAdView;
    private RecyclerView mRecyclerView;
    private EventListAdapter mEventListAdapter;
    private ArrayList<Events> mEventsArrayList ;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.free_pass_screen_fragment);

        mDeclaration();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home item is the action bar's up arrow; finishing returns to the previous screen and
        // true marks the event handled, while other items go to the superclass.
        boolean status = false;
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                status = true;
                break;
            default:
                status = super.onOptionsItemSelected(item);
        }
        return status;
    }

    private void mDeclaration() {

        // getSupportActionBar() returns null when the theme has no action bar, and these calls
        // would then throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Free Pass");

        SharedPrefrences mSharedPref = new SharedPrefrences(getApplicationContext());
        TextView mTxtUniqueCode = findViewById(R.id.txtUniqueCodeFreePassScreen);
        // Shows an empty string when no code has been saved yet.
        mTxtUniqueCode.setText(mSharedPref.getPreferences(mSharedPref.UniqueCode,""));

        // The ads SDK is initialized with the app id from resources before the first ad request is
        // built and loaded into the view.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_id));
        mAdView = findViewById(R.id.adViewFreePassScreen);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
}
