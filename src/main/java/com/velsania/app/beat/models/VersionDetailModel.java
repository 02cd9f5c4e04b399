/*
 * Maps a "RESULT" array of version records. Each record gives the current Android and iOS
 * versions, forced-update flags and an Android download address, all as strings.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VersionDetailModel extends MasterBeatAppPojo {

    @SerializedName("RESULT")
    @Expose
    public List<RESULT> versionDetailList = null;

    public class RESULT {

        @SerializedName("Android Forceful Update")
        @Expose
        public String androidForcefulUpdate;
        @SerializedName("Current IOS Version")
        @Expose
        public String currentIOSVersion;
        @SerializedName("IOS Forceful Update")
        @Expose
        public String iOSForcefulUpdate;
        @SerializedName("Current Android Version")
        @Expose
        public String currentAndroidVersion;
        @SerializedName("androidDownloadUrl")
        @Expose
        public String androidDownloadUrl;

    }

}
