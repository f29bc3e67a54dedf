/*
 * Stand-in for Google Maps' map, a renderer and service that can't be had here: it keeps its
 * markers and its camera's position, and lists the markers as text in the fragment's view.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final TextView mView;
    private final List<MarkerOptions> mMarkers = new ArrayList<MarkerOptions>();
    private CameraPosition mCameraPosition;

    GoogleMap(TextView view) {
        mView = view;
    }

    public void addMarker(MarkerOptions options) {
        mMarkers.add(options);
        mView.append(options.getTitle() + " (" + options.getPosition().latitude + ", " + options.getPosition().longitude + ")\n");
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        mCameraPosition = update.mCameraPosition;
        if (callback != null) {
            callback.onFinish();
        }
    }

    public List<MarkerOptions> getMarkers() {
        return mMarkers;
    }

    public CameraPosition getCameraPosition() {
        return mCameraPosition;
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
