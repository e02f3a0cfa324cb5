/*
 * Immutable holder for one promoted app's name, icon URL and store link. The final fields are set
 * once in the constructor and only read afterwards.
 */
package model;

/**
 * One promoted app as the app-link JSON gives it: "app_name", "icon_url" and "play_link".
 */
public class AppInfo {
    private final String appName;
    private final String iconUrl;
    private final String playLink;

    public AppInfo(String appName, String iconUrl, String playLink) {
        this.appName = appName;
        this.iconUrl = iconUrl;
        this.playLink = playLink;
    }

    public String getAppName() {
        return appName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getPlayLink() {
        return playLink;
    }
}
