/*
 * Full-screen splash screen that shows a two-row, horizontally scrolling grid of promoted apps and
 * a native ad, with buttons to start the app, skip, or open a store link. The app list lives in
 * shared static fields of AppSettings. When online, loadAppsOnStart shows any list already held in
 * memory, then asks AppLinkLoader for a fresh one, which arrives through onAppsLoaded. When
 * offline, it parses the JSON saved under splash_json instead. A connectivity receiver is
 * registered in onResume and unregistered in onPause, so registrations stay paired across the
 * activity's visible life.
 */
package video.media.apps.livetrainlocation.splashexit.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapter.AppsAdapter;
import loader.AppLinkLoader;
import loader.SplashLoader;
import model.AppInfo;
import receiver.ConnectivityReceiver;
import util.AppSettings;
import video.media.apps.livetrainlocation.LauncherActivity;
import video.media.apps.livetrainlocation.R;

/**
 * Extends BaseActivity, which supplies the ad loading and interstitial calls used here.
 */
public class ThirdSplashActivity extends BaseActivity implements View.OnClickListener, AppLinkLoader.Listener {
    /**
     * Recreated in each onResume; onPause unregisters the instance stored here.
     */
    private ConnectivityReceiver connectivityReceiver;
    private SplashLoader splashLoader;
    private AppLinkLoader appLinkLoader;
    private RecyclerView appsRecyclerView;
    private AppsAdapter appsAdapter;
    private ImageView startButton;
    private ImageView skipButton;
    private ImageView playStoreButton;

    private AppSettings sharedHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this precedes the layout.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash3);
        initAds();
        loadInterstitialAd();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The builder has no detections enabled, so this replaces any existing VM policy with one
        // that checks nothing.
        StrictMode.setVmPolicy(builder.build());
        sharedHelper = AppSettings.getInstance(this);
        splashLoader = new SplashLoader();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkStoragePermissions();
        }
        appLinkLoader = new AppLinkLoader();
        LinearLayout adLayout = findViewById(R.id.banner_container);
        loadNativeAd(adLayout);
        skipButton = findViewById(R.id.skip);
        skipButton.setOnClickListener(this);
        startButton = findViewById(R.id.get_start);
        startButton.setOnClickListener(this);
        playStoreButton = findViewById(R.id.play_store);
        playStoreButton.setOnClickListener(this);
        appsRecyclerView = findViewById(R.id.apps_view);
        // The layout manager must be set before showApps attaches an adapter, or the grid has
        // nothing to lay out items with.
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering the receiver registered in onResume keeps the two calls balanced; each
        // resume registers a new instance.
        unregisterReceiver(connectivityReceiver);
    }

    // Only collects the missing permissions; no request is made here.
    public void checkStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permission = new ArrayList<String>();
            final ArrayList<String> permission_declined = new ArrayList<String>();
            // Each permission still missing is added to the local list, and its label is added to
            // the declined list only when no rationale should be shown.
            if (!collectMissingPermission(permission, Manifest.permission.READ_EXTERNAL_STORAGE))
                permission_declined.add("Read Storage");
            if (!collectMissingPermission(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permission_declined.add("Write Storage");
            if (!collectMissingPermission(permission, Manifest.permission.READ_CONTACTS))
                permission_declined.add("Read contact");
            if (!collectMissingPermission(permission, Manifest.permission.SEND_SMS))
                permission_declined.add("send sms");
        }
    }

    /**
     * Adds the permission to the list whenever it is missing on Android M or later, and returns
     * false only when it is missing and no rationale should be shown. Returns true when it is
     * granted, on older versions, or when a rationale is due. For example, READ_CONTACTS denied
     * once with a rationale pending is added, and the method returns true.
     */
    public boolean collectMissingPermission(List<String> permission, String permissionCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(permissionCode) != PackageManager.PERMISSION_GRANTED) {
                permission.add(permissionCode);
                if (!shouldShowRequestPermissionRationale(permissionCode))
                    return false;
            }
        }
        return true;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        // Any request code other than 124 gets the four-permission check; 124 takes the
        // video-capture branch below.
        if (permsRequestCode != 124) {
            // All four permissions start as GRANTED, so one missing from the result arrays does
            // not count as denied; the real results then overwrite them. For example, a result
            // holding only WRITE_EXTERNAL_STORAGE as denied leaves the others granted and still
            // leads to the toast and finish.
            Map<String, Integer> perms = new HashMap<String, Integer>();
            perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.READ_CONTACTS, PackageManager.PERMISSION_GRANTED);
            perms.put(Manifest.permission.SEND_SMS, PackageManager.PERMISSION_GRANTED);
            for (int i = 0; i < permissions.length; i++)
                perms.put(permissions[i], grantResults[i]);
            if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || perms.get(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
                    || perms.get(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                // Below Android M this returns without the toast or finish.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    return;
                Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            // Only the first result is checked; if it was granted, video capture starts with
            // request code 2.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                startActivityForResult(intent, 2);
            } else {
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver is built on each resume, matching the single unregister in onPause.
        connectivityReceiver = new ConnectivityReceiver(ThirdSplashActivity.this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Online with apps already in memory, a shuffled list is shown right away, and the fetch still
     * runs so onAppsLoaded can replace it. Offline, the stored JSON is the only source.
     */
    public void loadAppsOnStart() {
        if (AppSettings.isNetworkAvailable(ThirdSplashActivity.this)) {
            if (AppSettings.apps.size() > 0) {
                // A copy is shuffled so the order of the shared AppSettings.apps list is left
                // unchanged.
                ArrayList<AppInfo> randomApps = new ArrayList<>();
                randomApps.addAll(AppSettings.apps);
                Collections.shuffle(randomApps);
                showApps(randomApps);
            }
            loadAppLinks();
        } else {
            loadCachedApps();
        }
    }

    /**
     * Expects a stored object with a boolean status, optional ac_link and privacy_link strings,
     * and a data array. A missing status or data key throws JSONException, which is caught, so
     * nothing is shown. An empty stored string skips parsing entirely.
     */
    private void loadCachedApps() {
        String jsonStr = AppSettings.getString(ThirdSplashActivity.this, "splash_json");
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject mainJson = new JSONObject(jsonStr);
                if (mainJson.getBoolean("status")) {
                    // optString returns an empty string for a missing key, so the check keeps the
                    // previous link instead of blanking it.
                    if (mainJson.optString("ac_link") != null && !TextUtils.isEmpty(mainJson.optString("ac_link"))) {
                        AppSettings.acLink = mainJson.optString("ac_link");
                    }
                    if (mainJson.optString("privacy_link") != null && !TextUtils.isEmpty(mainJson.optString("privacy_link"))) {
                        AppSettings.privacyLink = mainJson.optString("privacy_link");
                    }
                    JSONArray appsArray = mainJson.getJSONArray("data");
                    // An empty data array leaves the grid as it is.
                    if (appsArray.length() != 0) {
                        ArrayList<AppInfo> moreApps = appLinkLoader.parseApps(appsArray);
                        ArrayList<AppInfo> randomApps = new ArrayList<>();
                        randomApps.addAll(moreApps);
                        Collections.shuffle(randomApps);
                        showApps(randomApps);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadAppLinks() {
        // Results come back asynchronously through onAppsLoaded.
        appLinkLoader.loadApps(ThirdSplashActivity.this, "/app_link/video_media_apps_splash/", false);
    }

    private void initRecyclerView() {
        appsRecyclerView.setHasFixedSize(true);
        // With horizontal orientation the span count of 2 gives two rows that scroll sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false);
        appsRecyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void onAppsLoaded(ArrayList<AppInfo> apps, boolean isPopular) {
        // A non-popular result replaces the shared list, using an empty list for null or empty
        // input, and is shown shuffled. An empty result therefore leaves the grid visible with no
        // items. A popular result is only stored.
        if (!isPopular) {
            if (apps != null && apps.size() > 0)
                AppSettings.apps = apps;
            else AppSettings.apps = new ArrayList<>();
            ArrayList<AppInfo> randomApps = new ArrayList<>();
            randomApps.addAll(AppSettings.apps);
            Collections.shuffle(randomApps);
            showApps(randomApps);
        } else {
            if (apps != null && apps.size() > 0) AppSettings.popularApps = apps;
            else AppSettings.popularApps = new ArrayList<>();
        }
    }

    private void showApps(ArrayList<AppInfo> apps) {
        appsRecyclerView.setVisibility(View.VISIBLE);
        // A new adapter is built on every call instead of updating the old one.
        appsAdapter = new AppsAdapter(ThirdSplashActivity.this, apps);
        appsRecyclerView.setAdapter(appsAdapter);
    }

    @Override
    public void onBackPressed() {
        // Result code 101 is returned to the caller before finishing.
        setResult(101);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Skip leaves the promo grid the same way Start does.
            case R.id.skip:
            // Skip falls through to Start: both open LauncherActivity and then show the
            // interstitial.
            case R.id.get_start:
                Intent start = new Intent(this, LauncherActivity.class);
                startActivity(start);
                showInterstitialAd();
                break;
            case R.id.play_store:
                openPlayStore();
                break;
            default:
                break;
        }
    }

    private void openPlayStore() {
        try {
            // A null or empty acLink makes the tap do nothing, with no toast.
            if (AppSettings.acLink != null && !AppSettings.acLink.equals("")) {
                Uri uri = Uri.parse(AppSettings.acLink);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(ThirdSplashActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
