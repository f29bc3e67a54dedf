/*
 * Stand-in for the Vitamio player, a renderer that is not served: it plays nothing, so the speed
 * has nothing to change.
 */
package io.vov.vitamio;

public class MediaPlayer {

    public void setPlaybackSpeed(float speed) {
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }
}
