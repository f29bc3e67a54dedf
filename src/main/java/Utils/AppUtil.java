package Utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.syvavia.R;

/**
 * Helpers around a Context: connection state, snackbars, and the app's and device's versions and
 * ids.
 */
public class AppUtil {

    private Context mContext;

    public AppUtil(Context Ctx){
        mContext = Ctx;
    }

    /**
     * True while the device has a network connection.
     */
    public boolean getConnectionState(){
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows the no-internet snackbar; with a listener it stays until Retry is chosen, which calls
     * back SNACKBAR_RETRY. A screen may ask before its view is attached, so the snackbar waits for
     * that.
     */
    public void displayNoInternetSnackBar(final View view, final AppCallbackListener listener){
        view.post(new Runnable() {
            @Override
            public void run() {
                Snackbar snackbar = Snackbar.make(view, R.string.No_Internet_Msg, listener == null ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_INDEFINITE);
                if (listener != null) {
                    snackbar.setAction(R.string.Retry, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onAppCallback(AppConstansts.SNACKBAR_RETRY);
                        }
                    });
                }
                snackbar.show();
            }
        });
    }

    public void displayNoInternetSnackBar(View view){
        displayNoInternetSnackBar(view, null);
    }

    public static void displaySnackBarWithMessage(View view, String Message){
        Snackbar.make(view, Message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The installed version code, or 0 when the package can't be read.
     */
    public int getAppVersionCode(){
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public String getOsVersion(){
        return Build.VERSION.RELEASE;
    }

    public String getDeviceID(){
        return new ApplicationConfiguration(mContext).getDeviceID();
    }

    public boolean appInstalledOrNot(String packageName){
        try {
            mContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
