/*
 * Stand-in for the Vitamio player's controls, a renderer that is not served.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {

    public MediaController(Context context) {
        super(context);
    }
}
