/*
 * Shows a fullscreen splash screen, registers the device for push messages once, and then moves on
 * to NavigationScreenActivity. mDeclaration runs the GCM token task if no notification ID has been
 * confirmed, and always schedules the banner request 2000 ms later. Both requests report back
 * through onTaskCompleted, which routes each result by its method tag to a parser. The banner
 * parser stores the banner data and checks the app version, and the device-info parser stores the
 * returned IDs. Only the banner request, which is always sent, starts the next screen and finishes
 * this one, whatever its outcome, unless the update dialog is shown.
 */
package com.syvavia;

import Utils.AppCallbackListener;
import Utils.AppConstansts;
import Utils.AppUtil;
import Utils.ApplicationConfiguration;
import Utils.DebugLog;
import Utils.ErrorLog;
import Utils.OnTaskCompleted;
import Utils.SharedPrefrences;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.android.volley.VolleyError;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import org.json.JSONObject;

/**
 * This class is used as a Application Splash Screen with Handler
 */

public class SplashScreenActivity extends AppCompatActivity implements AppCallbackListener.CallBackListener, OnTaskCompleted.CallBackListener {

    /**
     * doGetBanner shows this bar, and dismissDialog hides it when any request completes or fails.
     */
    private ProgressBar mProgressBar;
    private SharedPrefrences mSharedPref;
    private ApiCall mApiCall;
    private AppUtil mAppUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen_activity);
        // calling method for view initialisation.
        mDeclaration();
    }

     /**
     * In this method all views are initialising
     */
    private void mDeclaration() {
        mApiCall = new ApiCall();
        mAppUtils = new AppUtil(getApplicationContext());
        mSharedPref = new SharedPrefrences(getApplicationContext());
        mProgressBar = findViewById(R.id.progressBarSplashScreen);

        // Register GCM services
        if(!mSharedPref.getBooleanPreferences(mSharedPref.isNotificationUpdate,false)){
            // The flag is set only after the server returns a non-empty NotificationID, so
            // registration is attempted on each launch until that happens.
            new doRegisterGCMTask().execute();
        }

        // this handler is used for display splash screen
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doGetBanner();
            }
        }, 2000);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onAppCallback(int Code) {
        // SNACKBAR_RETRY sends the banner request again; other codes are ignored.
        switch (Code){
            case AppConstansts.SNACKBAR_RETRY:
                doGetBanner();
                break;
        }
    }

    @Override
    public void onTaskCompleted(JSONObject result) {

    }

    @Override
    public void onTaskCompleted(JSONObject result, String Method) {
        // The shared listener serves both requests and tells them apart by the method tag passed
        // with each call; the progress bar is hidden first whatever the tag.
        dismissDialog();
        if(Method.equals(mApiCall.GetBanner)){
            parseResponseForBannerData(result);
        }else if(Method.equals(mApiCall.AddDeviceInfo)){
            parseResponseForAddDeviceInfoData(result);
        }
    }

    @Override
    public void onTaskCompleted(String result, String Method) {

    }

    @Override
    public void onError(VolleyError error, String Method) {
        // A failure of either request hides the progress bar and shows the generic message; a
        // failed banner request then moves on to the next screen.
        dismissDialog();
        AppUtil.displaySnackBarWithMessage(findViewById(android.R.id.content), getResources().getString(R.string.Error_Msg_Try_Later));
        if (Method.equals(mApiCall.GetBanner)) {
            startActivity(new Intent(getApplicationContext(), NavigationScreenActivity.class));
            finish();
        }
    }

   /**
     * This method is use for getting Banner data from server
     * */
    public void doGetBanner(){
        // With no connection no request is sent; the snackbar gets an AppCallbackListener bound to
        // this activity, which implements onAppCallback.
        if(!mAppUtils.getConnectionState()){
            mAppUtils.displayNoInternetSnackBar(findViewById(android.R.id.content),new AppCallbackListener(this));
        }else{
            String CategoryID = "2";
            mProgressBar.setVisibility(View.VISIBLE);

            mApiCall.doGetBanner(CategoryID,new OnTaskCompleted(this),mApiCall.GetBanner);
        }
    }

    /**
     * This method is use for add user deviceInfo to server
     * */
    private void addDeviceInfo(String NotificationID){
        // The notification ID is whatever the GCM task obtained, which is an empty string if token
        // retrieval threw.
        final String DeviceType = "Android";
        String OSVersion = mAppUtils.getOsVersion();
        String DeviceID = mAppUtils.getDeviceID();

        mApiCall.doAddDeviceInfo(DeviceType, OSVersion, DeviceID, NotificationID, new OnTaskCompleted(this), mApiCall.AddDeviceInfo);
    }

    /**
     * This method stores the banner data and checks the app configuration
     * @param response - server response
     * */
    private void parseResponseForBannerData(JSONObject response) {

        try {
            // The payload sits under a key equal to the request's method name; a missing key or
            // field throws and lands in the catch below.
            JSONObject mJsonObj = response.getJSONObject(mApiCall.GetBanner);
            int ErrorCode = mJsonObj.getInt("Error");

            // Codes 1 and 2 both show the server's Message and move on to the next screen; codes
            // other than 0, 1 and 2 do nothing.
            if (ErrorCode == 1) {
                AppUtil.displaySnackBarWithMessage(findViewById(android.R.id.content), mJsonObj.getString("Message"));
            }else if (ErrorCode == 2) {
                AppUtil.displaySnackBarWithMessage(findViewById(android.R.id.content), mJsonObj.getString("Message"));
            }else if(ErrorCode == 0){

                String Data = mJsonObj.getJSONArray("data").toString();

                // The banner array is stored as JSON text before the version check, so it is saved
                // even when the update dialog follows.
                mSharedPref.setPreferences(mSharedPref.BannerData,Data);
                // Update and set the new configuration data
                if(mJsonObj.has("config")){
                    ApplicationConfiguration appConfig = new ApplicationConfiguration(this);
                    // A false result opens the update dialog and true starts
                    // NavigationScreenActivity; with no config key this method navigates nowhere.
                    boolean isCurrentVersion = appConfig.upDateConfigData(mJsonObj.getJSONObject("config"));
                    if(!isCurrentVersion){
                        final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                        // Back presses and outside touches cannot dismiss the dialog, so the user
                        // must pick Update or No, and both end the process with System.exit(0).
                        new AlertDialog.Builder(this)
                                .setCancelable(false)
                                .setTitle("")
                                .setMessage(getResources().getString(R.string.Update_App_Msg))
                                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        try {
                                            // The market URI opens the store app; if no activity
                                            // handles it, ActivityNotFoundException falls back to
                                            // the web store page for the same package.
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                        System.exit(0);
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        System.exit(0);
                                    }
                                })
                                .show();
                    }else{
                        Intent intent = new Intent(getApplicationContext(), NavigationScreenActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
            if (ErrorCode == 1 || ErrorCode == 2) {
                startActivity(new Intent(getApplicationContext(), NavigationScreenActivity.class));
                finish();
            }

        }catch(Exception e){
            // Any parse failure is logged and still moves on to NavigationScreenActivity.
            e.printStackTrace();
            AppUtil.displaySnackBarWithMessage(findViewById(android.R.id.content), getResources().getString(R.string.Error_Msg_Try_Later));
            ErrorLog.SaveErrorLog(e);
            // Now redirect to next activity
            Intent intent = new Intent(getApplicationContext(), NavigationScreenActivity.class);
            startActivity(intent);
            finish();

        }

    }

    /**
     * This method stores the notification status and unique code
     * returned for the device info
     * @param response - server response
     * */
    private void parseResponseForAddDeviceInfoData(JSONObject response){
        try {
            // Only an Error code of 0 is read further; the flag and the unique code are each saved
            // only when present and non-empty.
            JSONObject mJsonObj = response.getJSONObject(mApiCall.AddDeviceInfo);
            int ErrorCode = mJsonObj.getInt("Error");
            if(ErrorCode == 0){
                mJsonObj = mJsonObj.getJSONObject("data");
                if(mJsonObj.has("NotificationID")){
                    if(!mJsonObj.getString("NotificationID").equals("")){
                        mSharedPref.setBooleanPreferences(mSharedPref.isNotificationUpdate, true);
                    }
                }
                if(mJsonObj.has("UniqueCode")){
                    if(!mJsonObj.getString("UniqueCode").equals(""))
                        mSharedPref.setPreferences(mSharedPref.UniqueCode, mJsonObj.getString("UniqueCode"));
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            AppUtil.displaySnackBarWithMessage(findViewById(android.R.id.content), getResources().getString(R.string.Error_Msg_Try_Later));
            ErrorLog.SaveErrorLog(e);
        }
    }

    /**
     * Dismiss progress dialog
     */
    private void dismissDialog(){

        try{
            mProgressBar.setVisibility(View.GONE);
        }catch(Exception e){
            e.printStackTrace();
            ErrorLog.SaveErrorLog(e);
        }
    }

    private class doRegisterGCMTask extends AsyncTask<Void, Void, String>{
        /**
         * Starts empty and keeps that value if getToken throws; onPostExecute reads this field
         * rather than the null that doInBackground returns.
         */
        String token = "";
        protected String doInBackground(Void... params) {
            try {
                InstanceID instanceID = InstanceID.getInstance(getApplicationContext());
                // getToken does blocking network work, so it has to run here, off the main thread.
                token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
                DebugLog.v("GCMRegIntentService", "token:" + token);

            } catch (Exception e) {
                Log.w("GCMRegIntentService", "Registration error");
            }
            return null;
        }

        protected void onPostExecute(String response) {
            addDeviceInfo(token);
        }
    }
}
