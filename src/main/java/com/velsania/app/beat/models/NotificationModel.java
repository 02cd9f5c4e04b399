/*
 * Maps the notification feed. The NOTIFICATION object holds a DETAILS array, and each entry gives
 * an influencer name, message, target, status and last update time as strings.
 * MlpNotificationModelOffline uses the same keys in flat form.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationModel implements MasterPojo {
    @SerializedName("NOTIFICATION")
    @Expose
    public NOTIFICATION notificationModel;

    public class NOTIFICATION implements MasterPojo{
        @SerializedName("DETAILS")
        @Expose
        public List<DETAILS> details = null;

        /**
         * Nested two levels deep, so code outside names it NotificationModel.NOTIFICATION.DETAILS.
         */
        public class DETAILS implements MasterPojo{
            @SerializedName("INFLUENCERNAME")
            @Expose
            public String iNFLUENCERNAME;
            @SerializedName("LASTUPDATEDON")
            @Expose
            public String lASTUPDATEDON;
            @SerializedName("MESSAGE")
            @Expose
            public String mESSAGE;
            @SerializedName("NOTIFICATIONFOR")
            @Expose
            public String nOTIFICATIONFOR;
            @SerializedName("STATUS")
            @Expose
            public String sTATUS;
        }

    }
}
