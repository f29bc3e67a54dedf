/*
 * Shows one cell per GalleryImage of a group, with each cell's picture loaded from that image's
 * own URL by ImageCellAdapter's binding.
 */
package Adapter;

import Model.GalleryImage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.syvavia.R;

import java.util.ArrayList;

/**
 * A cell per image of a gallery group.
 */
public class GalleryImageListAdapter extends ImageCellAdapter<GalleryImage> {

    /**
     * No caption is set, because getText keeps the base default of null.
     */
    public GalleryImageListAdapter(ArrayList<GalleryImage> GalleryImageArrayList, Activity activity, RecyclerView recyclerView) {
        super(GalleryImageArrayList, activity, R.layout.image_list_item);
    }

    @Override
    protected String getImageURL(GalleryImage galleryImage) {
        return galleryImage.getImageURL();
    }
}
