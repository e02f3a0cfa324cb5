/*
 * Carries one pushed app between components as a Parcelable. The setters fill it, CREATOR rebuilds
 * it from a parcel, and the getters read the values back.
 */
package video.media.apps.livetrainlocation.splashexit.gcm;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One pushed app: notification id, message (image URL), icon URL, play link and app name.
 * writeToParcel and NotificationItem(Parcel) use the same field order.
 */
public class NotificationItem implements Parcelable {
    /**
     * Parcelable classes must expose a static CREATOR; unparceling goes through
     * NotificationItemCreator.
     */
    public static final Parcelable.Creator<NotificationItem> CREATOR = new NotificationItemCreator();

    private int id;
    private String message;
    private String iconUrl;
    private String playLink;
    private String appName;

    /**
     * An item made here has id 0 and null strings until the setters run.
     */
    public NotificationItem() {
    }

    /**
     * To add a field, insert its read here and its write in writeToParcel at the same position.
     * Otherwise every later string shifts by one slot.
     */
    NotificationItem(Parcel in) {
        id = in.readInt();
        message = in.readString();
        iconUrl = in.readString();
        playLink = in.readString();
        appName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(message);
        dest.writeString(iconUrl);
        dest.writeString(playLink);
        dest.writeString(appName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPlayLink() {
        return playLink;
    }

    public void setPlayLink(String playLink) {
        this.playLink = playLink;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
