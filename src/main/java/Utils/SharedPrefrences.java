/*
 * Reads and writes string and boolean values in one private preferences file and exposes the key
 * names as constants. The editor is obtained once per instance and reused by every setter.
 */
package Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefrences {
    private SharedPreferences settings;
    private SharedPreferences.Editor editor;
    private Context mContext;

    private static final String MYPREFS = "SOILiveSharedPreference";

    /**
     * These key names are instance fields, not static, so callers read them through an object, as
     * in sharePref.UniqueCode.
     */
    public final String UniqueCode = "UniqueCode";
    public final String isNotificationUpdate = "NotificationIDStatus";
    public final String BannerData = "BannerData";
    public final String LiveStreamURL = "LiveStreamURL";
    public final String SupportEmail = "SupportEmail";
    public final String BrandLogo = "Brand_Logo";
    public final String TitleSponsorLogo = "Title_Sponsor_Logo";


    public SharedPrefrences(Context Ctx){
        mContext = Ctx;
        settings = mContext.getSharedPreferences(MYPREFS, Context.MODE_PRIVATE);
        editor = settings.edit();
    }

    public void setPreferences(String Key,String Value){

        editor.putString(Key, Value);
        // commit() writes synchronously on the calling thread before returning, and its success
        // result is ignored.
        editor.commit();
    }

    public String getPreferences(String Key,String Value){

        // The second argument is returned when the key is absent.
        return settings.getString(Key, Value);
    }

    public void setBooleanPreferences(String Key,boolean Status){
        editor.putBoolean(Key, Status);
        editor.commit();
    }

    public boolean getBooleanPreferences(String Key,boolean Status){
        return settings.getBoolean(Key, Status);
    }
}
