/*
 * Stand-in for Google Maps, a renderer and service that can't be had here: the position a camera
 * moves to.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition mCameraPosition;

    CameraUpdate(CameraPosition cameraPosition) {
        mCameraPosition = cameraPosition;
    }
}
