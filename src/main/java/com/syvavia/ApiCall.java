/*
 * Builds the form parameters for each backend call and queues one POST through AppController. The
 * answer comes back parsed as JSON when possible, and as raw text otherwise. The public name
 * fields are the values callers pass as Method, which is both sent as the Method parameter and
 * passed back to the listener.
 */
package com.syvavia;

import Utils.OnTaskCompleted;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends each call to the backend as a POST of its method name and parameters to the base URL
 * (string base_url). A JSON answer goes to onTaskCompleted(JSONObject, Method), any other answer
 * to onTaskCompleted(String, Method) and a failure to onError(VolleyError, Method).
 */
public class ApiCall {

    public final String GetBanner = "GetBanner";
    public final String AddDeviceInfo = "AddDeviceInfo";
    public final String GetGallery = "GetGallery";
    public final String GetVideo = "GetVideo";
    public final String GetConfig = "GetConfig";

    public void doGetBanner(String CategoryID, OnTaskCompleted listener, String Method) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("CategoryID", CategoryID);
        send(params, listener, Method);
    }

    public void doAddDeviceInfo(String DeviceType, String OSVersion, String DeviceID, String NotificationID, OnTaskCompleted listener, String Method) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("DeviceType", DeviceType);
        params.put("OSVersion", OSVersion);
        params.put("DeviceID", DeviceID);
        params.put("NotificationID", NotificationID);
        send(params, listener, Method);
    }

    /**
     * Method chooses what is asked for: GetGallery or GetVideo.
     */
    public void doGetGallery(OnTaskCompleted listener, String Method) {
        send(new HashMap<String, String>(), listener, Method);
    }

    /**
     * CurrentPage is sent as its decimal text, so page 3 goes out as "3". No name field exists for
     * this call, so the caller supplies the Method string.
     */
    public void doGetHomeOffer(String CategoryID, int CurrentPage, OnTaskCompleted listener, String Method) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("CategoryID", CategoryID);
        params.put("CurrentPage", String.valueOf(CurrentPage));
        send(params, listener, Method);
    }

    public void doGetConfig(OnTaskCompleted listener, String Method) {
        send(new HashMap<String, String>(), listener, Method);
    }

    private void send(final Map<String, String> params, final OnTaskCompleted listener, final String Method) {
        // Method is added last, so it overwrites any parameter of the same name. The caller's map
        // is changed in place.
        params.put("Method", Method);
        AppController app = AppController.getInstance();
        // The target URL is read from the base_url string resource on every call.
        StringRequest request = new StringRequest(Request.Method.POST, app.getString(R.string.base_url),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject result;
                        try {
                            // A body that isn't a JSON object, such as an array, plain text or an
                            // empty string, throws here and is passed on as the raw string
                            // instead.
                            result = new JSONObject(response);
                        } catch (JSONException e) {
                            listener.onTaskCompleted(response, Method);
                            return;
                        }
                        // Reached only when the body parsed as a JSON object.
                        listener.onTaskCompleted(result, Method);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Connection failures, timeouts and non-2xx HTTP statuses all arrive here
                        // under the same Method tag.
                        listener.onError(error, Method);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes this map as the POST body.
                return params;
            }
        };
        // Each repeat, for example a pull-to-refresh, reaches the server instead of being answered
        // from a stored response.
        request.setShouldCache(false);
        app.addToRequestQueue(request);
    }
}
