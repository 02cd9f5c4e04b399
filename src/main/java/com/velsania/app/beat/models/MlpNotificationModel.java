/*
 * Unwraps {"NOTIFICATION": {"DETAILS": [...]}} into MlpNotificationModelOffline items. DETAILS
 * lacks @Expose, so a Gson that requires it leaves the list null.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MlpNotificationModel implements MasterPojo {

    @SerializedName("NOTIFICATION")
    @Expose
    public NOTIFICATION notification;

    public class NOTIFICATION {
        @SerializedName("DETAILS")
        public List<MlpNotificationModelOffline> leadDetailsModelList = null;
    }
}
