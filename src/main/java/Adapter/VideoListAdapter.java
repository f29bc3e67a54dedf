package Adapter;

import Model.VideoList;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syvavia.R;
import com.syvavia.VideoGalleryScreenActivity;

import java.util.ArrayList;

/**
 * A grid cell per date group of videos, with its date and its first video's picture; a tap opens
 * the group's videos.
 */
public class VideoListAdapter extends ImageCellAdapter<VideoList> {

    public VideoListAdapter(ArrayList<VideoList> VideoArrayList, Context Ctx, RecyclerView recyclerView) {
        super(VideoArrayList, Ctx, R.layout.image_list_item);
    }

    @Override
    protected String getImageURL(VideoList videoList) {
        return videoList.getVideoGallery().isEmpty() ? null : videoList.getVideoGallery().get(0).getImageURL();
    }

    @Override
    protected String getText(VideoList videoList) {
        return videoList.getDate();
    }

    @Override
    protected void onItemClick(VideoList videoList) {
        Intent intent = new Intent(mContext, VideoGalleryScreenActivity.class);
        intent.putExtra("VideoGalleryDetail", videoList);
        mContext.startActivity(intent);
    }
}
