/*
 * Wraps a Context to read the device's Android ID, copy server config values into shared
 * preferences, and log analytics events tagged with the stored user code. Each method makes its
 * own preference helper, so only the Context is kept between calls.
 */
package Utils;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONObject;

public class ApplicationConfiguration {

    private Context mContext;

    public ApplicationConfiguration(Context Ctx){

        mContext = Ctx;
    }

    public enum UserRegType{

        Email,
        Facebook,
        Google;
    }

    public String getDeviceID() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // Stores the config values and returns false only when a newer app version is available.
    public boolean upDateConfigData(JSONObject ConfigData) {

        boolean status = true;
        try{
            SharedPrefrences sharePref = new SharedPrefrences(mContext);
            AppUtil appUtil = new AppUtil(mContext);

            String LiveStreamURL = ConfigData.getString("AndroidLiveVideo");

            String SupportEmail = ConfigData.getString("SupportEmail");

            String BrandLogo = ConfigData.getString("Brand_Logo");

            String TitleSponsor = ConfigData.getString("Title_Sponsor");

            sharePref.setPreferences(sharePref.LiveStreamURL,LiveStreamURL);

            sharePref.setPreferences(sharePref.SupportEmail,SupportEmail);

            sharePref.setPreferences(sharePref.BrandLogo,BrandLogo);

            sharePref.setPreferences(sharePref.TitleSponsorLogo,TitleSponsor);
            // Runs after the four preference writes, so a missing or non-numeric version still
            // leaves those values stored, while a missing earlier key throws JSONException and
            // skips every write after it. Example: installed code 12 and "13" here gives false.
            int LatestAppVersion = Integer.parseInt(ConfigData.getString("AndroidVersion"));

            if(appUtil.getAppVersionCode() < LatestAppVersion){

                status = false;
            }

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Returning from finally makes the method yield status on every path, so a failure
            // before the comparison reports true.
            return status;
        }

    }

    public void logFirebaseEvent(String EventName,FirebaseAnalytics mFirebaseAnalytics)
    {
        SharedPrefrences sharePref = new SharedPrefrences(mContext);
        Bundle bundle = new Bundle();
        // Falls back to an empty string when no code has been stored.
        bundle.putString("UserCode", sharePref.getPreferences(sharePref.UniqueCode,""));
        mFirebaseAnalytics.logEvent(EventName, bundle);

    }
}
