/*
 * Shows the video list as a two-column grid with pull-to-refresh. onCreateView inflates the
 * layout, and mDeclaration wires the views and the swipe listener and sends the first request.
 * Results come back through onTaskCompleted, which resets the loading indicators via dismissDialog
 * and then parses the list into a new VideoListAdapter. A swipe empties the current list and
 * repeats the same request; isPageLoad, isRefresh and isLoadMore hold the spinner and refresh
 * state between these calls.
 */
package com.syvavia;

import Adapter.VideoListAdapter;

import Model.VideoList;

import Utils.AppCallbackListener;
import Utils.AppConstansts;
import Utils.AppUtil;
import Utils.ErrorLog;
import Utils.OnTaskCompleted;
import Utils.SharedPrefrences;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public class VideoScreenFragment extends Fragment implements AppCallbackListener.CallBackListener,OnTaskCompleted.CallBackListener {

    public static int BOOKING_DETAIL_REQUEST_CODE = 1;
    private View parentView;
    private RecyclerView mRecyclerView;
    private VideoListAdapter mVideoListAdapter;
    private ProgressBar mProgressBar;
    private RelativeLayout mRootView;
    private SwipeRefreshLayout mSwipeRefreshView;
    private ApiCall mApiCall;
    private SharedPrefrences mSharedPref;
    private AppUtil mAppUtils;

    private int PageCount = 10;
    private int PageSize = 10;
    private int CurrentPage = 1;
    private int LastFetchRecord = 0;
    /**
     * Set true on the first request and never reset in this class, so the centred progress bar
     * appears only for the initial load.
     */
    private boolean isPageLoad = false;
    private boolean isRefresh = false;
    /**
     * While true it blocks a swipe refresh; dismissDialog clears it, together with isRefresh,
     * after every response or error.
     */
    private boolean isLoadMore = false;
    private ArrayList<VideoList> mVideoArrayList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because mDeclaration finds every child view through it, so it must be
        // assigned before mDeclaration runs.
        parentView = inflater.inflate(R.layout.gallery_screen_fragment, container, false);
        mDeclaration();
        return parentView;
    }

    /**
     * In this method all views are initialising
     */
    private void mDeclaration() {

        mApiCall = new ApiCall();
        mAppUtils = new AppUtil(getActivity());
        mSharedPref = new SharedPrefrences(getActivity());

        mProgressBar = parentView.findViewById(R.id.progressBarGalleryScreen);
        mSwipeRefreshView = parentView.findViewById(R.id.swipeContainerGalleryScreen);
        mRootView = parentView.findViewById(R.id.lLayoutRootGalleryScreen);
        mRecyclerView = parentView.findViewById(R.id.recyclerViewGalleryScreen);

        // No span lookup is set, so each item takes exactly one of the two columns.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mSwipeRefreshView.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        setListener();

        // Hit the server for getting Video List
        getVideoList();

    }

    @Override
    public void onAppCallback(int Code) {
        // SNACKBAR_RETRY repeats the video list request; other codes are ignored.
        switch (Code){
            case AppConstansts.SNACKBAR_RETRY:
                getVideoList();
                break;
        }
    }

    @Override
    public void onTaskCompleted(JSONObject result) {

    }

    @Override
    public void onTaskCompleted(JSONObject result, String Method) {
        // dismissDialog runs before parsing so the spinner and flags reset even if parsing then
        // fails; only the GetVideo tag is parsed.
        dismissDialog();
        if(Method.equals(mApiCall.GetVideo)){
            parseResponseForGalleryList(result);
        }
    }

    @Override
    public void onTaskCompleted(String result, String Method) {

    }

    @Override
    public void onError(VolleyError error, String Method) {
        // Resetting the spinner and flags here lets a later pull start a new request.
        dismissDialog();
        AppUtil.displaySnackBarWithMessage(mRootView, getResources().getString(R.string.Error_Msg_Try_Later));
    }

    private void setListener(){

        mSwipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // This uses the overload without a callback, unlike getVideoList.
                if(!mAppUtils.getConnectionState()){
                    mAppUtils.displayNoInternetSnackBar(mRootView);
                    mSwipeRefreshView.setRefreshing(false);
                }else if (!isLoadMore) {
                    // Clearing and notifying empties the grid at once; a response with Error 0
                    // then replaces both the list and the adapter.
                    isRefresh = true;
                    // The list and adapter exist only after a successful load
                    if (mVideoArrayList != null) {
                        mVideoArrayList.clear();
                    }
                    if (mVideoListAdapter != null) {
                        mVideoListAdapter.notifyDataSetChanged();
                    }
                    getVideoList();
                }
            }
        });
    }

    /**
     * This method is use for getting Video data from server
     * */
    private void getVideoList() {

        if (!mAppUtils.getConnectionState()) {
            mAppUtils.displayNoInternetSnackBar(mRootView,new AppCallbackListener(this));
        } else {
            if (!isPageLoad) {
                mProgressBar.setVisibility(View.VISIBLE);
                isPageLoad = true;
            }
            // The first load, a retry and a refresh all send this same request, with no page
            // parameters.
            mApiCall.doGetGallery(new OnTaskCompleted(this),mApiCall.GetVideo);
        }
    }

    /**
     * This method parses the video list and sets it on the adapter
     *
     * @param response - server response
     */
    private void parseResponseForGalleryList(JSONObject response) {

        try {
            // The payload sits under a key equal to the GetVideo method name; codes 1 and 2 show
            // the server's Message, reset LastFetchRecord to 0 and leave the current adapter in
            // place.
            JSONObject mJsonObj = response.getJSONObject(mApiCall.GetVideo);
            int ErrorCode = mJsonObj.getInt("Error");

            hideProgressBar();

            if (ErrorCode == 1) {
                AppUtil.displaySnackBarWithMessage(mRootView, mJsonObj.getString("Message"));
                LastFetchRecord = 0;
            } else if (ErrorCode == 2) {
                AppUtil.displaySnackBarWithMessage(mRootView, mJsonObj.getString("Message"));
                LastFetchRecord = 0;
            } else if (ErrorCode == 0) {

                Gson gson = new GsonBuilder().serializeNulls().create();

                JsonParser jsonParser = new JsonParser();
                // getString returns the data array as JSON text, which JsonParser parses into a
                // Gson JsonArray that maps straight onto VideoList[].
                JsonArray dataArray = jsonParser.parse(mJsonObj.getString("data")).getAsJsonArray();

                VideoList[] VideoListArray = gson.fromJson(dataArray, VideoList[].class);
                // Arrays.asList alone is fixed-size, and clear() on it would throw
                // UnsupportedOperationException, so it is copied into an ArrayList that the
                // refresh path can clear.
                mVideoArrayList = new ArrayList<VideoList>(Arrays.asList(VideoListArray));
                // Every successful load builds a new adapter and attaches it, instead of updating
                // the old one.
                mVideoListAdapter = new VideoListAdapter(mVideoArrayList,getContext(),mRecyclerView);
                mRecyclerView.setAdapter(mVideoListAdapter);

            }
        } catch (Exception e) {
            e.printStackTrace();
            AppUtil.displaySnackBarWithMessage(mRootView, getResources().getString(R.string.Error_Msg_Try_Later));
            ErrorLog.SaveErrorLog(e);
            hideProgressBar();
        }


    }

    /**
     * Dismiss progress dialog
     */
    private void dismissDialog() {

        try {
            // This stops the swipe spinner whichever path started the load.
            mSwipeRefreshView.setRefreshing(false);
            isRefresh = false;
            isLoadMore = false;

            if (mProgressBar != null)
                mProgressBar.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
            ErrorLog.SaveErrorLog(e);
        }
    }

    private void hideProgressBar() {

    }

}
