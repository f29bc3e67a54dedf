package Utils;

import android.util.Log;

/**
 * Writes debug messages to the log only while AppConstansts.IS_DEBUG is on.
 */
public class DebugLog {

    public static void v(String Tag, String Message){
        if(AppConstansts.IS_DEBUG){
            Log.v(Tag, Message);
        }
    }
}
