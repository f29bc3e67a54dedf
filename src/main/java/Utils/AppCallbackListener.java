/*
 * Wraps a CallBackListener and forwards each integer code to it unchanged; a null listener makes
 * onAppCallback throw NullPointerException.
 */
package Utils;

public class AppCallbackListener {
    CallBackListener listener;

    public AppCallbackListener(CallBackListener listener){
       this.listener = listener;
    }

    public void onAppCallback(int Code){
        listener.onAppCallback(Code);
    }

    public interface CallBackListener{

        public void onAppCallback(int Code);
    }
}
