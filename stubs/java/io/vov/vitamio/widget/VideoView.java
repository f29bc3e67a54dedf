/*
 * Stand-in for the Vitamio player's view, a renderer that is not served: it decodes nothing. It
 * keeps the path and the layout, shows the path as text, and tells the prepared listener once a
 * path is set.
 */
package io.vov.vitamio.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import io.vov.vitamio.MediaPlayer;

public class VideoView extends TextView {

    public static final int VIDEO_LAYOUT_STRETCH = 2;
    public static final int VIDEO_LAYOUT_ZOOM = 3;

    private final MediaPlayer mMediaPlayer = new MediaPlayer();
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private String mPath;
    private int mLayout;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
    }

    public void setVideoPath(String path) {
        mPath = path;
        setText(path);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(mMediaPlayer);
                }
            }
        });
    }

    public void setMediaController(MediaController controller) {
    }

    public void setVideoLayout(int layout, float aspectRatio) {
        mLayout = layout;
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
    }

    public void stopPlayback() {
        mPath = null;
        setText("");
    }

    public String getVideoPath() {
        return mPath;
    }

    public int getVideoLayout() {
        return mLayout;
    }
}
