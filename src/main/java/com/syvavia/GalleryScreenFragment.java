/*
 * Loads the gallery list from the API and shows it in a two-column grid with pull-to-refresh.
 * After the view is inflated, mDeclaration wires the views and the refresh listener, then issues
 * the first request through ApiCall. The reply arrives at onTaskCompleted(JSONObject, String) or
 * at onError, and both first call dismissDialog to stop the spinners and clear the refresh flags.
 * A successful reply is parsed into Gallery objects and installed as a new adapter. Without a
 * connection, a snackbar with a retry action is shown, and onAppCallback sends the request again.
 */
package com.syvavia;

import Adapter.GalleryListAdapter;

import Model.Gallery;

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

public class GalleryScreenFragment extends Fragment implements AppCallbackListener.CallBackListener, OnTaskCompleted.CallBackListener {

    public static int BOOKING_DETAIL_REQUEST_CODE = 1;
    private GalleryListAdapter mGalleryListAdapter;
    private View parentView;
    private int PageCount = 10;
    private int PageSize = 10;
    private int CurrentPage = 1;
    private int LastFetchRecord = 0;
    /**
     * This flag is set on the first request that reaches the network and is never reset here, so
     * the full-screen progress bar appears only for that first load.
     */
    private boolean isPageLoad = false;
    private boolean isRefresh = false;
    /**
     * While this is true, a pull-to-refresh does not reload; dismissDialog clears it after every
     * reply.
     */
    private boolean isLoadMore = false;


    private ApiCall mApiCall;
    private AppUtil mAppUtils;
    private SharedPrefrences mSharedPref;

    private RelativeLayout mRootView;
    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mSwipeRefreshView;
    private ArrayList<Gallery> mGalleryArrayList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        parentView = inflater.inflate(R.layout.gallery_screen_fragment, container, false);
        mDeclaration();
        return parentView;
    }

    private void mDeclaration() {
        mApiCall = new ApiCall();
        mAppUtils = new AppUtil(getActivity());
        mSharedPref = new SharedPrefrences(getActivity());

        mProgressBar = parentView.findViewById(R.id.progressBarGalleryScreen);
        mSwipeRefreshView = parentView.findViewById(R.id.swipeContainerGalleryScreen);

        mRootView = parentView.findViewById(R.id.lLayoutRootGalleryScreen);

        mRecyclerView = parentView.findViewById(R.id.recyclerViewGalleryScreen);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mSwipeRefreshView.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        );

        setListener();

        // The list is requested each time the view is created, not only once per fragment.
        getGalleryList();

    }


    @Override
    public void onAppCallback(int Code) {
        // SNACKBAR_RETRY comes from the retry action on the no-internet snackbar and re-requests
        // the list.
        if (Code == AppConstansts.SNACKBAR_RETRY) {
            getGalleryList();
        }
    }

    @Override
    public void onTaskCompleted(JSONObject result) {

    }

    @Override
    public void onTaskCompleted(JSONObject result, String Method) {
        // The spinners stop before routing, so they clear no matter which request answered.
        dismissDialog();

        if (Method.equals(mApiCall.GetGallery)) {
            parseResponseForGalleryList(result);
        }
    }

    @Override
    public void onTaskCompleted(String result, String Method) {

    }

    @Override
    public void onError(VolleyError error, String Method) {
        dismissDialog();
        // Every network error shows the same generic message and leaves the current list
        // untouched.
        AppUtil.displaySnackBarWithMessage(mRootView, getResources().getString(R.string.Error_Msg_Try_Later));
    }

    private void setListener() {

        mSwipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a connection the refresh stops its spinner and returns early, leaving the
                // current list in place.
                if (!mAppUtils.getConnectionState()) {
                    mAppUtils.displayNoInternetSnackBar(mRootView);
                    mSwipeRefreshView.setRefreshing(false);
                    return;
                }
                // Before the new request is sent, the list is emptied in place so the grid clears
                // while waiting. If no reply has arrived yet, the list is still null, and only the
                // request is sent.
                if (!isLoadMore) {
                    isRefresh = true;
                    if (mGalleryArrayList != null) {
                        mGalleryArrayList.clear();
                        mGalleryListAdapter.notifyDataSetChanged();
                    }
                    getGalleryList();
                }
            }
        });

    }


    private void getGalleryList() {

        if (!mAppUtils.getConnectionState()) {
            // The listener wraps this fragment, so the snackbar's retry action comes back as
            // onAppCallback.
            mAppUtils.displayNoInternetSnackBar(mRootView, new AppCallbackListener(this));
            return;
        }

        if (!isPageLoad) {
            mProgressBar.setVisibility(View.VISIBLE);
            isPageLoad = true;
        }

        // The method name passed here comes back with the reply, and onTaskCompleted matches on
        // it.
        mApiCall.doGetGallery(new OnTaskCompleted(this), mApiCall.GetGallery);

    }


    private void parseResponseForGalleryList(JSONObject response) {

        try {

            // The reply holds an object under the key named by mApiCall.GetGallery, containing an
            // integer "Error", a "Message" and "data". A missing key throws into the catch below.
            JSONObject mJsonObj = response.getJSONObject(mApiCall.GetGallery);
            int ErrorCode = mJsonObj.getInt("Error");

            hideProgressBar();

            // Codes 1 and 2 are handled identically. Any code other than 0, 1 or 2 changes
            // nothing.
            if (ErrorCode == 1) {

                AppUtil.displaySnackBarWithMessage(mRootView, mJsonObj.getString("Message"));
                LastFetchRecord = 0;

            } else if (ErrorCode == 2) {

                AppUtil.displaySnackBarWithMessage(mRootView, mJsonObj.getString("Message"));
                LastFetchRecord = 0;

            } else if (ErrorCode == 0) {

                Gson gson = new GsonBuilder().serializeNulls().create();

                JsonParser jsonParser = new JsonParser();

                // "data" is read as a string and parsed again as a JSON array. If it is not an
                // array, getAsJsonArray throws and the catch shows the generic error.
                JsonArray dataArray = jsonParser.parse(mJsonObj.getString("data")).getAsJsonArray();

                Gallery[] GalleryListArray = gson.fromJson(dataArray, Gallery[].class);

                // Copying into a new ArrayList matters because Arrays.asList is fixed-size, so the
                // clear() in onRefresh would otherwise throw UnsupportedOperationException.
                mGalleryArrayList = new ArrayList<Gallery>(Arrays.asList(GalleryListArray));

                // Every success builds a fresh adapter, so a refresh replaces the whole grid
                // instead of appending to it.
                mGalleryListAdapter = new GalleryListAdapter(mGalleryArrayList, getContext(), mRecyclerView);

                mRecyclerView.setAdapter(mGalleryListAdapter);

            }

        } catch (Exception e) {
            // Any parsing or lookup failure is printed, shown as the generic message and saved
            // through ErrorLog.
            e.printStackTrace();
            AppUtil.displaySnackBarWithMessage(mRootView, getResources().getString(R.string.Error_Msg_Try_Later));
            ErrorLog.SaveErrorLog(e);
            hideProgressBar();
        }

    }


    private void dismissDialog() {

        try {
            // The refresh flags are cleared here on every reply, whether success or error, which
            // re-enables pull-to-refresh.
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
