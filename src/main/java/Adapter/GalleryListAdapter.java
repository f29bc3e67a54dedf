/*
 * Lists date groups of gallery images. Each cell's caption is the group's date and its picture is
 * the first image of the group, and a tap opens GalleryImageScreenActivity with the whole group.
 */
package Adapter;

import Model.Gallery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syvavia.GalleryImageScreenActivity;
import com.syvavia.R;

import java.util.ArrayList;

/**
 * A grid cell per date group, with its date and its first image; a tap opens the group's images.
 */
public class GalleryListAdapter extends ImageCellAdapter<Gallery> {

    public GalleryListAdapter(ArrayList<Gallery> GalleryArrayList, Context Ctx, RecyclerView recyclerView) {
        super(GalleryArrayList, Ctx, R.layout.image_list_item);
    }

    @Override
    protected String getImageURL(Gallery gallery) {
        // An empty group gives a null URL instead of calling get(0) on an empty list, so the cell
        // keeps the launcher-icon placeholder.
        return gallery.getGalleryImage().isEmpty() ? null : gallery.getGalleryImage().get(0).getImageURL();
    }

    @Override
    protected String getText(Gallery gallery) {
        return gallery.getDate();
    }

    @Override
    protected void onItemClick(Gallery gallery) {
        Intent intent = new Intent(mContext, GalleryImageScreenActivity.class);
        // The whole group goes into the intent under the key GalleryDetail, so the opened screen
        // must read that same key.
        intent.putExtra("GalleryDetail", gallery);
        mContext.startActivity(intent);
    }
}
