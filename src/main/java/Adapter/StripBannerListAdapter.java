package Adapter;

import Model.Offers;

import Utils.OnLoadMoreListener;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syvavia.R;

import java.util.ArrayList;

/**
 * The live screen's strip: a cell per offer showing its StripImage. When the strip is scrolled to
 * its last offer, the OnLoadMoreListener is asked for the next page.
 */
public class StripBannerListAdapter extends ImageCellAdapter<Offers> {

    private OnLoadMoreListener mOnLoadMoreListener;

    public StripBannerListAdapter(ArrayList<Offers> OfferArrayList, Activity activity, RecyclerView recyclerView) {
        super(OfferArrayList, activity, R.layout.strip_banner_list_item);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (mOnLoadMoreListener != null && lm.findLastVisibleItemPosition() == getItemCount() - 1) {
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    @Override
    protected String getImageURL(Offers offer) {
        return offer.getStripImage();
    }
}
