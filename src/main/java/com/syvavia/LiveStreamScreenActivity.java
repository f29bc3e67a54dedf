/*
 * Plays a live video stream through Vitamio in a full-screen activity. Below the video, a
 * horizontal strip of offer banners, paged from the server, auto-scrolls and takes turns with a
 * Mobile Ads banner. onCreate sets up the window and calls mDeclaration, which starts ads and
 * analytics, requests banners, and either plays a stream URL at once or fetches the config first
 * when no URL is stored. Both server calls answer through onTaskCompleted, which routes by method
 * name to a parser, while onError queues a retry. A Timer posts ticks to the main thread through a
 * shared Handler, and onDestroy stops playback, the timer and any pending retry.
 */
package com.syvavia;

import Adapter.StripBannerListAdapter;

import Model.Offers;

import Utils.AppUtil;
import Utils.ApplicationConfiguration;
import Utils.ErrorLog;
import Utils.OnLoadMoreListener;
import Utils.OnTaskCompleted;
import Utils.SharedPrefrences;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.MediaController;
import io.vov.vitamio.widget.VideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class LiveStreamScreenActivity extends AppCompatActivity implements OnTaskCompleted.CallBackListener, PopupMenu.OnMenuItemClickListener, View.OnClickListener {

    /**
     * Used only by startPlay and openVideo. The stream that actually plays comes from the intent
     * extra or from the saved LiveStreamURL.
     */
    private String pathToFileOrUrl = "http://cdn.video-host.example/vod/smil:dandiya.smil/playlist.m3u8";

    private VideoView mVideoView;
    private ProgressDialog pDialog;
    private ApiCall mApiCall;
    private AppUtil mAppUtils;
    private ProgressBar mProgressBar;
    private ImageView mImgBrandLogo, mImgTitleSponsorLogo;
    private View parentView;
    private RecyclerView mRecyclerViewBanner;
    private StripBannerListAdapter mOfferAdapter;
    private ArrayList<Offers> mOfferArrayList;

    /**
     * Created in mDeclaration but only scheduled by setTimer, after the first page of offers
     * arrives; cancelled and set to null in onDestroy.
     */
    private Timer timer;
    /**
     * Main-thread handler shared by the timer ticks and the error retries; it is null after
     * onDestroy, which onError checks before posting.
     */
    private Handler handler;
    private int Counter = 1;
    private int PageCount = 10;
    /**
     * Offers per page: replaced by the PageSize in a banner response's config, compared with
     * LastFetchRecord to decide whether another page exists, and used by onError to work out the
     * resume page.
     */
    private int PageSize = 10;
    /**
     * 1-based page number sent with each banner request; the load-more listener advances it and
     * onError recomputes it from the list size.
     */
    private int CurrentPage = 1;
    /**
     * Number of offers in the most recent page, or 0 after an error code; a value below PageSize
     * marks the last page and stops paging.
     */
    private int LastFetchRecord = 0;
    private boolean isPageLoad = false;
    private boolean isRefresh = false;
    /**
     * Blocks overlapping page requests: set when a page or a retry is queued, and cleared by
     * dismissDialog as soon as any response or error arrives.
     */
    private boolean isLoadMore = false;
    private SharedPrefrences mSharedPref;
    /**
     * Milliseconds counted up by 20 on each timer tick; when it reaches replaceAdTimer (40 000) it
     * resets and the strip and ad banner swap places.
     */
    private long displayAdTimer = 0;
    private long replaceAdTimer = 40000;
    /**
     * True while the offer strip is shown and the ad banner hidden, false for the reverse.
     */
    private boolean isAppAdsShow = true;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AdView mAdView;
    private ImageButton mImgBtnVideoLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so the no-title request and the
        // fullscreen flags come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Vitamio.isInitialized(getApplicationContext());
        setContentView(R.layout.live_streaming_screen_fragment);
        mDeclaration();
    }


    private void mDeclaration() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_id));
        mAdView = findViewById(R.id.adViewLiveStreamScreen);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mApiCall = new ApiCall();
        mAppUtils = new AppUtil(this);
        mSharedPref = new SharedPrefrences(this);
        mProgressBar = findViewById(R.id.progressBarLiveStreamScreen);
        ApplicationConfiguration appConfig = new ApplicationConfiguration(this);
        appConfig.logFirebaseEvent("LiveStream", mFirebaseAnalytics);
        timer = new Timer();
        handler = new Handler();

        // Offline the screen closes before any view is set up or the stream starts.
        if (!mAppUtils.getConnectionState()) {
            Toast.makeText(getApplicationContext(), "No internet connection!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        mImgBrandLogo = findViewById(R.id.imgBrandLogoVideoStreamScreen);
        mImgTitleSponsorLogo = findViewById(R.id.imgTitleSponsorsLogoVideoStreamScreen);
        mRecyclerViewBanner = findViewById(R.id.recyclerBannerLiveStreamScreen);
        mRecyclerViewBanner.setItemAnimator(new DefaultItemAnimator());
        mImgBtnVideoLayout = findViewById(R.id.imgBtnVideoLayoutVideoStreamScreen);
        mImgBtnVideoLayout.setOnClickListener(this);
        // Banners are requested before playback starts; their response later builds the strip and
        // starts the timer.
        getBanners();

        // With no stored stream URL the config is fetched first, and parseResponseForConfigData
        // starts playback from the stored URL after a successful update; otherwise a VideoURL
        // intent extra takes priority over the stored URL.
        if (mSharedPref.getPreferences(mSharedPref.LiveStreamURL, "").equals("")) {
            getConfig();
        } else {
            if (getIntent().hasExtra("VideoURL")) {
                initVideoStream(getIntent().getStringExtra("VideoURL"));
            } else {
                initVideoStream(mSharedPref.getPreferences(mSharedPref.LiveStreamURL, ""));
            }
        }
    }


    /**
     * Handles the layout popup: stretch and zoom switch the VideoView layout, center changes
     * nothing, and all three return true so the click counts as handled, while any other id
     * returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.layout_center:
                break;

            case R.id.layout_stretch:
                mVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH, 0);
                break;

            case R.id.layout_zoom:
                mVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_ZOOM, 0);
                break;

            default:
                return false;
        }
        return true;
    }

    /**
     * Only the layout button is registered with this listener; a tap on it opens the popup built
     * in showMenu.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBtnVideoLayoutVideoStreamScreen:
                showMenu(v);
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Playback is stopped before the view reference is cleared, and exceptions from a player that
     * is already torn down are swallowed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null)
            try {
                mVideoView.stopPlayback();
                mVideoView = null;
            } catch (Exception e) {
            }
        // Dismissing the buffering dialog here keeps it from outliving the activity's window.
        if (pDialog != null)
            pDialog.dismiss();
        // Cancelling the timer stops the 20 ms ticks that would otherwise post UI work against
        // destroyed views, and a pending retry is dropped with the handler.
        if (timer != null)
            try {
                timer.cancel();
                timer = null;
                handler.removeCallbacksAndMessages(null);
                handler = null;
            } catch (Exception e) {
            }
    }

    /**
     * Every response first clears the load flags and hides the spinner through dismissDialog, then
     * goes to the parser chosen by the method name passed with the request.
     */
    @Override
    public void onTaskCompleted(JSONObject result, String Method) {
        dismissDialog();
        if (Method.equals(mApiCall.GetBanner)) {
            parseResponseForOffersData(result);
        } else if (Method.equals(mApiCall.GetConfig)) {
            parseResponseForConfigData(result);
        }
    }

    @Override
    public void onTaskCompleted(String result, String Method) {

    }

    @Override
    public void onTaskCompleted(JSONObject result) {

    }

    @Override
    public void onError(VolleyError error, final String Method) {
        dismissDialog();
        // Resumes from the page after the one last fully loaded. For example, 25 offers with
        // PageSize 10 gives page 3. The failed request, config or banners, is sent again 5 s later
        // while the screen is open; until then the strip asks for no other page.
        if (mOfferArrayList != null && mOfferArrayList.size() > 0)
            CurrentPage = (mOfferArrayList.size() / PageSize) + 1;
        // After onDestroy the handler is null, so a closed screen queues no retry.
        if (handler == null)
            return;
        // Set after dismissDialog has cleared it, so the load-more listener stays idle until the
        // retried request answers.
        isLoadMore = true;
        handler.postDelayed(new Runnable() {
            public void run() {
                if (Method.equals(mApiCall.GetConfig)) {
                    getConfig();
                } else {
                    getBanners();
                }
            }
        }, 5000);
    }

    /**
     * The URL argument is what gets played; an empty one only shows a toast.
     */
    private void initVideoStream(String URL) {
        // Logos come from stored preferences, so they appear before the stream is ready.
        displayLogo();
        // A new buffering dialog is made on each call; the prepared listener dismisses it once the
        // stream is ready, and it is cancelable so the user can close it while waiting.
        pDialog = new ProgressDialog(this);
        // Set progressbar message
        pDialog.setMessage("Buffering...");
        pDialog.setIndeterminate(false);
        // Show progressbar
        pDialog.setCancelable(true);
        pDialog.show();
        // The view is looked up here rather than in mDeclaration, so mVideoView stays null until a
        // stream is started.
        mVideoView = findViewById(R.id.surface_view);
        if (TextUtils.isEmpty(URL)) {
            Toast.makeText(getApplicationContext(), "Please set the video path for your media file", Toast.LENGTH_LONG).show();
        } else {
            mVideoView.setVideoPath(URL);
            mVideoView.setMediaController(new MediaController(getApplicationContext()));
            mVideoView.requestFocus();
            // Stretch fills the surface at start; the popup menu can switch it to zoom later.
            mVideoView.setVideoLayout(VideoView.VIDEO_LAYOUT_STRETCH, 0);
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.setPlaybackSpeed(1.0f);
                    pDialog.dismiss();
                }
            });
            // Listen for when the video finishes
            mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When the stream reports completion the dialog is closed and the whole screen
                    // finishes.
                    pDialog.dismiss();
                    finish();
                }
            });
        }
    }


    /**
     * Each logo is loaded through Picasso only when a URL is stored; the launcher icon shows while
     * loading and on failure, and an empty preference leaves the image view as laid out.
     */
    private void displayLogo() {
        String BrandLogo = mSharedPref.getPreferences(mSharedPref.BrandLogo, "");
        String TitleLogo = mSharedPref.getPreferences(mSharedPref.TitleSponsorLogo, "");
        if (!BrandLogo.equals("")) {
            Picasso.with(getApplicationContext()).load(BrandLogo)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).into(mImgBrandLogo);
        }
        if (!TitleLogo.equals("")) {
            Picasso.with(getApplicationContext()).load(TitleLogo)
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher).into(mImgTitleSponsorLogo);
        }
    }

    /**
     * Public with a single View argument, the form Android uses for layout onClick handlers; it
     * reloads the fixed path into the current VideoView.
     */
    public void startPlay(View view) {
        if (!TextUtils.isEmpty(pathToFileOrUrl)) {
            mVideoView.setVideoPath(pathToFileOrUrl);
        }
    }

    public void openVideo(View View) {
        mVideoView.setVideoPath(pathToFileOrUrl);
    }

    /**
     * Ticks every 20 ms after a 2 s delay on the timer's own thread, and posts each tick to the
     * main thread because views may only be touched there. With a 40 000 ms limit, the strip and
     * the ad banner each stay up for 2000 ticks, about 40 s, before they swap.
     */
    private void setTimer() {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        displayAdTimer = displayAdTimer + 20;
                        if (displayAdTimer >= replaceAdTimer) {
                            displayAdTimer = 0;
                            if (isAppAdsShow) {
                                isAppAdsShow = false;
                            } else {
                                isAppAdsShow = true;
                            }
                        }
                        if (isAppAdsShow) {
                            mRecyclerViewBanner.setVisibility(View.VISIBLE);
                            mAdView.setVisibility(View.GONE);
                            LinearLayoutManager lm = (LinearLayoutManager) mRecyclerViewBanner.getLayoutManager();
                            // When the last offer is fully visible the strip smooth-scrolls back
                            // to the start; otherwise it moves 2 px per tick, about 100 px per
                            // second.
                            if (lm.findLastCompletelyVisibleItemPosition() == mOfferArrayList.size() - 1) {
                                mRecyclerViewBanner.smoothScrollToPosition(0);
                                Counter = 1;
                            }
                            Counter = Counter + 1;
                            mRecyclerViewBanner.scrollBy(2, 0);
                        } else {
                            mRecyclerViewBanner.setVisibility(View.GONE);
                            mAdView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }, 2000, 20);
    }


    /**
     * The strip asks for the next page when it reaches its last offer, while the last page came
     * back full and no page is loading.
     */
    private void setLoadMoreListener() {
        mOfferAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with PageSize 10, a full page of 10 lets page 2 be requested, while a
                // page of 7 stops further requests.
                if (!isLoadMore && LastFetchRecord >= PageSize) {
                    isLoadMore = true;
                    CurrentPage = CurrentPage + 1;
                    getBanners();
                }
            }
        });
    }

    /**
     * Requests the current page of offers; offline it does nothing, so no retry is queued in that
     * case.
     */
    public void getBanners() {
        if (mAppUtils.getConnectionState()) {
            if (!isPageLoad) {
                isPageLoad = true;
            }
            String CategoryID = "5";
            // The answer comes back through onTaskCompleted, or through onError, under the
            // GetBanner method name.
            mApiCall.doGetHomeOffer(CategoryID, CurrentPage, new OnTaskCompleted(this), mApiCall.GetBanner);
        }
    }

    /**
     * Shows the progress bar, which dismissDialog hides when the answer or the error arrives;
     * offline nothing is sent.
     */
    public void getConfig() {
        if (mAppUtils.getConnectionState()) {
            if (!isPageLoad) {
                isPageLoad = true;
            }
            mProgressBar.setVisibility(View.VISIBLE);
            mApiCall.doGetConfig(new OnTaskCompleted(this), mApiCall.GetConfig);
        }
    }

    /**
     * Reads the GetBanner object: codes 1 and 2 show the server message and set LastFetchRecord to
     * 0 so no more pages are requested, while code 0 parses the data array into offers with Gson.
     */
    private void parseResponseForOffersData(JSONObject response) {
        try {
            JSONObject mJsonObj = response.getJSONObject(mApiCall.GetBanner);
            int ErrorCode = mJsonObj.getInt("Error");
            hideProgressBar();
            if (ErrorCode == 1) {
                AppUtil.displaySnackBarWithMessage(findViewById(android.R.id.content), mJsonObj.getString("Message"));
                LastFetchRecord = 0;
            } else if (ErrorCode == 2) {
                AppUtil.displaySnackBarWithMessage(findViewById(android.R.id.content), mJsonObj.getString("Message"));
                LastFetchRecord = 0;
            } else if (ErrorCode == 0) {
                Gson gson = new GsonBuilder().serializeNulls().create();
                JsonParser jsonParser = new JsonParser();
                JsonArray dataArray = jsonParser.parse(mJsonObj.getString("data")).getAsJsonArray();
                Offers[] OffersListArray = gson.fromJson(dataArray, Offers[].class);
                ArrayList<Offers> OffersArrayList = new ArrayList<Offers>(Arrays.asList(OffersListArray));
                // The first non-empty page builds the horizontal strip, the adapter, the load-more
                // listener and the timer. Later pages are appended, and LastFetchRecord takes only
                // the new page's count, so a short page ends paging.
                if (mOfferArrayList == null || mOfferArrayList.size() <= 0 || mOfferAdapter == null) {
                    mOfferArrayList = OffersArrayList;
                    mRecyclerViewBanner.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                    mOfferAdapter = new StripBannerListAdapter(mOfferArrayList, this, mRecyclerViewBanner);
                    mRecyclerViewBanner.setAdapter(mOfferAdapter);
                    LastFetchRecord = mOfferArrayList.size();
                    setLoadMoreListener();
                    setTimer();
                } else {
                    mOfferArrayList.addAll(OffersArrayList);
                    mOfferAdapter.notifyDataSetChanged();
                    LastFetchRecord = OffersArrayList.size();
                }

                // A config block also replaces PageSize and updates the stored configuration; if
                // upDateConfigData returns false the user must update, and both buttons end the
                // process, Update after opening the store page.
                if (mJsonObj.has("config")) {
                    PageSize = Integer.parseInt(mJsonObj.getJSONObject("config").getString("PageSize"));
                    ApplicationConfiguration appConfig = new ApplicationConfiguration(getApplicationContext());
                    if (!appConfig.upDateConfigData(mJsonObj.getJSONObject("config"))) {
                        final String appPackageName = getApplicationContext().getPackageName(); // getPackageName() from Context or Activity object
                        new AlertDialog.Builder(this)
                                .setCancelable(false)
                                .setTitle("")
                                .setMessage(getResources().getString(R.string.Update_App_Msg))
                                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        try {
                                            // The market URI opens the store app; if no app
                                            // handles it, the web store page is opened instead.
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                        } catch (ActivityNotFoundException anfe) {
                                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                        }
                                        System.exit(0);
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        System.exit(0);
                                    }
                                })
                                .show();
                    }
                }
            }
        } catch (Exception e) {
            // Any missing key, bad number or parse failure ends here: the stack trace is printed,
            // a generic message is shown if possible, and the error is logged.
            e.printStackTrace();
            // The snackbar call has its own try so that a failure to show it cannot keep the error
            // from being logged.
            try {
                AppUtil.displaySnackBarWithMessage(findViewById(android.R.id.content), getResources().getString(R.string.Error_Msg_Try_Later));
            } catch (Exception e1) {

            }
            ErrorLog.SaveErrorLog(e);
            hideProgressBar();
        }
    }

    /**
     * Reads the GetConfig object with the same error-code handling as the offers parser. On code 0
     * the data object goes to upDateConfigData, and playback starts with the stored stream URL
     * only when that call returns true; otherwise the forced-update dialog appears.
     */
    private void parseResponseForConfigData(JSONObject response) {
        try {
            JSONObject mJsonObj = response.getJSONObject(mApiCall.GetConfig);
            int ErrorCode = mJsonObj.getInt("Error");
            if (ErrorCode == 1) {
                AppUtil.displaySnackBarWithMessage(findViewById(android.R.id.content), mJsonObj.getString("Message"));
            } else if (ErrorCode == 2) {
                AppUtil.displaySnackBarWithMessage(findViewById(android.R.id.content), mJsonObj.getString("Message"));
            } else if (ErrorCode == 0) {
                ApplicationConfiguration appConfig = new ApplicationConfiguration(getApplicationContext());
                if (!appConfig.upDateConfigData(mJsonObj.getJSONObject("data"))) {
                    final String appPackageName = getApplicationContext().getPackageName(); // getPackageName() from Context or Activity object
                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setTitle("")
                            .setMessage(getResources().getString(R.string.Update_App_Msg))
                            .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    try {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                                    }
                                    System.exit(0);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    System.exit(0);
                                }
                            })
                            .show();
                } else {
                    initVideoStream(mSharedPref.getPreferences(mSharedPref.LiveStreamURL, ""));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                AppUtil.displaySnackBarWithMessage(findViewById(android.R.id.content), getResources().getString(R.string.Error_Msg_Try_Later));
            } catch (Exception e1) {

            }
            ErrorLog.SaveErrorLog(e);
            hideProgressBar();
        }
    }

    /**
     * Runs first on every response and error: clears isRefresh and isLoadMore so page requests are
     * allowed again, and hides the progress bar if it exists.
     */
    private void dismissDialog() {
        try {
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
        try {
            if (mOfferArrayList != null)
                mOfferArrayList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Anchors the layout popup to the tapped button; choices come back through onMenuItemClick
     * because this activity is the listener.
     */
    public void showMenu(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.video_layout_menu);
        popup.show();
    }

}
