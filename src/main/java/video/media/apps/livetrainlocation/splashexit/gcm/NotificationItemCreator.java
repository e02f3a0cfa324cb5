/*
 * Parcelable.Creator that rebuilds NotificationItem objects from a Parcel through its Parcel
 * constructor and allocates typed arrays during unparceling.
 */
package video.media.apps.livetrainlocation.splashexit.gcm;

import android.os.Parcel;
import android.os.Parcelable;

final class NotificationItemCreator implements Parcelable.Creator<NotificationItem> {
    NotificationItemCreator() {
    }

    @Override
    public NotificationItem createFromParcel(Parcel in) {
        return new NotificationItem(in);
    }

    @Override
    public NotificationItem[] newArray(int size) {
        return new NotificationItem[size];
    }
}
