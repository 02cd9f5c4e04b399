/*
 * Carries one notification as flat fields: influencer name, last update time, message, target and
 * status. These use the same five JSON keys as NotificationModel's DETAILS entries, plus an id
 * with no JSON annotation.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MlpNotificationModelOffline implements MasterPojo {


    @Expose
    @SerializedName("INFLUENCERNAME")
    public String iNFLUENCERNAME;
    @Expose
    @SerializedName("LASTUPDATEDON")
    public String lASTUPDATEDON;
    @Expose
    @SerializedName("MESSAGE")
    public String mESSAGE;
    @Expose
    @SerializedName("NOTIFICATIONFOR")
    public String nOTIFICATIONFOR;
    @Expose
    @SerializedName("STATUS")
    public String sTATUS;

    public String id;

}
