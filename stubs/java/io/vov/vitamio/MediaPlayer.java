/*
 * Stand-in for the Vitamio player, a renderer that is not served: it keeps the playback speed.
 */
package io.vov.vitamio;

public class MediaPlayer {

    private float mSpeed = 1.0f;

    public void setPlaybackSpeed(float speed) {
        mSpeed = speed;
    }

    public interface OnPreparedListener {
        void onPrepared(MediaPlayer mp);
    }

    public interface OnCompletionListener {
        void onCompletion(MediaPlayer mp);
    }
}
