/*
 * Stand-in for the Vitamio player, a renderer that is not served: there is nothing to initialise.
 */
package io.vov.vitamio;

import android.content.Context;

public class Vitamio {

    public static boolean isInitialized(Context context) {
        return true;
    }
}
