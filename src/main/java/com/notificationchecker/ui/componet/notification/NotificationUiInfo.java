package com.notificationchecker.ui.componet.notification;

import android.os.Parcel;
import android.os.Parcelable;

/** What a shown notification carried, handed on to the splash when the user taps it. */
public class NotificationUiInfo implements Parcelable {

    public static final Creator<NotificationUiInfo> CREATOR = new Creator<NotificationUiInfo>() {
        @Override
        public NotificationUiInfo createFromParcel(Parcel in) {
            return new NotificationUiInfo();
        }

        @Override
        public NotificationUiInfo[] newArray(int size) {
            return new NotificationUiInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
