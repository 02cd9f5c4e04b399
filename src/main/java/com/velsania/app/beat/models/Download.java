package com.velsania.app.beat.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Progress of an attachment download, sent by DownloadService with each broadcast (percent of the
 * file written; 100 when it is complete).
 */
public class Download implements Parcelable {
    private int progress;

    public Download(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(progress);
    }

    public static final Parcelable.Creator<Download> CREATOR = new Parcelable.Creator<Download>() {
        public Download createFromParcel(Parcel in) {
            return new Download(in.readInt());
        }

        public Download[] newArray(int size) {
            return new Download[size];
        }
    };
}
