/*
 * The static fields are process-wide state that is lost when the process dies. Values written
 * through saveString and saveBoolean persist in the default SharedPreferences; reading an unsaved
 * key gives null or false.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import model.AppInfo;

/**
 * App-wide settings: the server address and app id, the promoted-app lists and links shared by the
 * screens, and helpers for the app's default SharedPreferences and the network state.
 */
public class AppSettings {
    // The setting that points the app at its server; by default the local server replacement.
    public static String baseUrl = "http://localhost:8080";
    public static String appId = "video.media.apps.livetrainlocation";
    /**
     * Shared by reference, so whoever fills a list changes what every reader sees.
     */
    public static ArrayList<AppInfo> apps = new ArrayList<>();
    public static ArrayList<AppInfo> popularApps = new ArrayList<>();
    /**
     * Null until a successful app-list reply carries a non-empty ac_link; later replies without
     * one keep the old value.
     */
    public static String acLink;
    public static String privacyLink;
    public static String bannerAdId;

    private static AppSettings instance;

    /**
     * Creates the instance on the first call and returns that same one afterwards; the context
     * argument is not used.
     */
    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    // True when there is an active network and it is connected.
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Returns null when the key was never saved.
    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getString right after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    // Returns false when the key was never saved.
    public static boolean getBoolean(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void setBannerAdId(String id) {
        bannerAdId = id;
    }
}
