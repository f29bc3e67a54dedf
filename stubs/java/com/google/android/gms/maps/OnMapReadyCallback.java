/*
 * Stand-in for Google Maps, a renderer and service that can't be had here.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
