/*
 * Sits between the network layer and a screen. ApiCall reports each result to this object, which
 * hands it unchanged to the wrapped CallBackListener, together with the method name, so one
 * listener can tell its requests apart.
 */
package Utils;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Wraps a CallBackListener and forwards each request's result to it, with the request's method
 * name.
 */
public class OnTaskCompleted {
    CallBackListener listener;

    public OnTaskCompleted(CallBackListener listener){
        this.listener = listener;
    }

    /**
     * This form carries no method name; ApiCall's send calls only the forms that take one.
     */
    public void onTaskCompleted(JSONObject result){
        listener.onTaskCompleted(result);
    }

    public void onTaskCompleted(JSONObject result, String Method){
        listener.onTaskCompleted(result, Method);
    }

    public void onTaskCompleted(String result, String Method){
        listener.onTaskCompleted(result, Method);
    }

    public void onError(VolleyError error, String Method){
        listener.onError(error, Method);
    }

    public interface CallBackListener{

        public void onTaskCompleted(JSONObject result);

        public void onTaskCompleted(JSONObject result, String Method);

        public void onTaskCompleted(String result, String Method);

        public void onError(VolleyError error, String Method);
    }
}
