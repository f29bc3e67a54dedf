/*
 * Stand-in for Google Maps' fragment, a renderer and service that can't be had here: its view is a
 * plain grey panel that lists the map's markers, and getMapAsync hands its GoogleMap to the
 * callback from the main thread's queue.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

    private GoogleMap mMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getContext());
        view.setBackgroundColor(0xFFE0E0E0);
        view.setTextColor(0xFF000000);
        view.setGravity(Gravity.CENTER);
        mMap = new GoogleMap(view);
        return view;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(mMap);
            }
        });
    }

    public GoogleMap getMap() {
        return mMap;
    }
}
