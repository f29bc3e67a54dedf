/*
 * Base RecyclerView adapter for lists of picture cells. Subclasses supply each item's image URL
 * and may add a caption and a tap action. onCreateViewHolder inflates the layout given to the
 * constructor, and onBindViewHolder fills a ViewHolder from the item at that position. The list
 * passed in is held by reference, so later changes to it show once the adapter is notified.
 */
package Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.syvavia.R;

import java.util.ArrayList;

/**
 * Base of the app's lists: a cell per item whose picture Picasso loads from getImageURL, with the
 * getText caption where the cell layout has one; a tap on a cell hands its item to onItemClick.
 */
public abstract class ImageCellAdapter<T> extends RecyclerView.Adapter<ImageCellAdapter.ViewHolder> {

    /**
     * The caller's own list, not a copy: getItemCount and binding read it at the moment they run.
     */
    protected ArrayList<T> mArrayList;
    protected Context mContext;
    private int mLayout;

    public ImageCellAdapter(ArrayList<T> ArrayList, Context Ctx, int Layout) {
        mArrayList = ArrayList;
        mContext = Ctx;
        mLayout = Layout;
    }

    protected abstract String getImageURL(T item);

    /**
     * Null means no caption; subclasses override this to fill txtImageListItem.
     */
    protected String getText(T item) {
        return null;
    }

    /**
     * Does nothing by default, so a tap on a cell of a subclass that doesn't override this has no
     * effect.
     */
    protected void onItemClick(T item) {
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final T item = mArrayList.get(position);
        // The launcher icon shows while the picture loads and stays when the URL is null or the
        // load fails.
        Picasso.with(mContext).load(getImageURL(item))
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher).into(holder.mImgCell);
        // A layout without txtImageListItem leaves mTxtCell null, and for such cells the caption
        // step is skipped.
        if (holder.mTxtCell != null) {
            holder.mTxtCell.setText(getText(item));
        }
        // The listener is set again on every bind, so a recycled cell sends its tap to the item
        // bound now, not the one it showed first.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImgCell;
        TextView mTxtCell;

        ViewHolder(View view) {
            super(view);
            // findViewById returns null when the inflated layout lacks that id, which is the case
            // the null check in binding handles.
            mImgCell = view.findViewById(R.id.imgImageListItem);
            mTxtCell = view.findViewById(R.id.txtImageListItem);
        }
    }
}
