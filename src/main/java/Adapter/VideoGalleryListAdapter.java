/*
 * Shows one cell per video of a group with that video's picture. A tap starts
 * LiveStreamScreenActivity to play the video's stream.
 */
package Adapter;

import Model.VideoGallery;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syvavia.LiveStreamScreenActivity;
import com.syvavia.R;

import java.util.ArrayList;

/**
 * A cell per video of a group, showing its picture; a tap plays the video in the player.
 */
public class VideoGalleryListAdapter extends ImageCellAdapter<VideoGallery> {

    public VideoGalleryListAdapter(ArrayList<VideoGallery> VideoGalleryArrayList, Activity activity, RecyclerView recyclerView) {
        super(VideoGalleryArrayList, activity, R.layout.image_list_item);
    }

    @Override
    protected String getImageURL(VideoGallery videoGallery) {
        return videoGallery.getImageURL();
    }

    @Override
    protected void onItemClick(VideoGallery videoGallery) {
        Intent intent = new Intent(mContext, LiveStreamScreenActivity.class);
        // Only the stream URL is passed, under the key VideoURL. The main menu starts the same
        // player screen with no such extra.
        intent.putExtra("VideoURL", videoGallery.getVideoURL());
        mContext.startActivity(intent);
    }
}
