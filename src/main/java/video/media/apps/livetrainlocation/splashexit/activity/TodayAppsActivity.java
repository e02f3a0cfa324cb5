/*
 * Full-screen grid of promoted apps, fed the same way as the splash screen. When online, it shows
 * the in-memory AppSettings.apps list and requests a fresh one through AppLinkLoader, which calls
 * back onAppsLoaded. When offline, it parses the JSON stored under splash_json. A connectivity
 * receiver is registered in onResume and unregistered in onPause.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapter.AppsGridAdapter;
import loader.AppLinkLoader;
import model.AppInfo;
import receiver.ConnectivityReceiver;
import util.AppSettings;
import video.media.apps.livetrainlocation.R;
import video.media.apps.livetrainlocation.splashexit.view.MyGridView;

public class TodayAppsActivity extends AppCompatActivity implements AppLinkLoader.Listener {


    /**
     * Filled with an empty list in initViews; the grid is fed from other lists.
     */
    ArrayList<AppInfo> apps;
    private MyGridView appsGrid;

    BroadcastReceiver connectivityReceiver;
    AppLinkLoader appLinkLoader;
    private AppsGridAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_todays_apps);

        appLinkLoader = new AppLinkLoader();
        initViews();

        loadAppsOnStart();
    }

    private void showGrid(ArrayList<AppInfo> list) {
        // Shuffles the list passed in, so passing AppSettings.apps reorders that shared list
        // itself.
        Collections.shuffle(list);
        appsGrid.setVisibility(View.VISIBLE);
        gridAdapter = new AppsGridAdapter(TodayAppsActivity.this, list);
        appsGrid.setAdapter(gridAdapter);
        // The click listener gets the same shuffled list, so grid positions map to the right
        // entries.
        appsGrid.setOnItemClickListener(new TodayAppClickListener(this, list));
    }

    private void initViews() {
        apps = new ArrayList<>();

        appsGrid = findViewById(R.id.apps_view);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showBannerAd();
        // A new receiver is created on every resume and unregistered in onPause.
        connectivityReceiver = new ConnectivityReceiver(TodayAppsActivity.this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void showBannerAd() {
        // Only stores the banner ad unit id in AppSettings; no view is touched here.
        AppSettings.setBannerAdId(getResources().getString(R.string.admob_banner));
    }

    /**
     * Reads the same stored JSON as the splash screen. A missing status or data key throws
     * JSONException, which is caught, so nothing is shown. An empty data array leaves the grid
     * hidden.
     */
    private void loadCachedApps() {
        String jsonStr = AppSettings.getString(TodayAppsActivity.this, "splash_json");
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject mainJson = new JSONObject(jsonStr);
                if (mainJson.getBoolean("status")) {
                    // optString returns an empty string for an absent key, so the earlier link is
                    // kept.
                    if (mainJson.optString("ac_link") != null && !TextUtils.isEmpty(mainJson.optString("ac_link"))) {
                        AppSettings.acLink = mainJson.optString("ac_link");
                    }
                    if (mainJson.optString("privacy_link") != null && !TextUtils.isEmpty(mainJson.optString("privacy_link"))) {
                        AppSettings.privacyLink = mainJson.optString("privacy_link");
                    }
                    JSONArray appsArray = mainJson.getJSONArray("data");
                    if (appsArray.length() != 0) {
                        ArrayList<AppInfo> moreApps = appLinkLoader.parseApps(appsArray);

                        showGrid(moreApps);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    public void loadAppsOnStart() {
        if (AppSettings.isNetworkAvailable(TodayAppsActivity.this)) {
            // An empty in-memory list shows nothing until the fetch answers.
            if (AppSettings.apps.size() > 0) {
                showGrid(AppSettings.apps);
            }
            loadAppLinks();
        } else {
            loadCachedApps();
        }
    }

    private void loadAppLinks() {
        appLinkLoader.loadApps(TodayAppsActivity.this, "/app_link/video_media_apps_splash/", false);
    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> apps, boolean isPopular) {
        // A non-popular result replaces the shared list, with null or empty becoming an empty
        // list, and redraws the grid. A popular result is only stored.
        if (!isPopular) {
            if (apps != null && apps.size() > 0)
                AppSettings.apps = apps;
            else AppSettings.apps = new ArrayList<>();
            showGrid(AppSettings.apps);

        } else {
            if (apps != null && apps.size() > 0) AppSettings.popularApps = apps;
            else AppSettings.popularApps = new ArrayList<>();
        }
    }
}
