/*
 * Stand-in for AdMob, an ad service that is not served or rebuilt: initialising does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
