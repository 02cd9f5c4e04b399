/*
 * Holds one reward catalog item as read from JSON: approval and active flags as Strings, image
 * file name, Base64 image data, points, category and reward type.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.SerializedName;

public class RewardCatelogDetails implements MasterPojo {

    @SerializedName("ISAPPROVED")
    public String iSAPPROVED;
    @SerializedName("FILENAME")
    public String FILENAME;
    @SerializedName("BASE64IMG")
    public String BASE64IMG;
    @SerializedName("CODE")
    public String code;
    @SerializedName("TERMSANDCONDITION")
    public String tERMSANDCONDITION;
    @SerializedName("DESCRIPTION")
    public String dESCRIPTION;
    @SerializedName("TITLE")
    public String title;
    /**
     * REWARDPOINTS is the only numeric field, and a missing key leaves it null, so unboxing it
     * needs a null check.
     */
    @SerializedName("REWARDPOINTS")
    public Integer rEWARDPOINTS;
    @SerializedName("ISACTIVE")
    public String iSACTIVE;

    @SerializedName("CATEGORY")
    public String cATEGORY;

    @SerializedName("REWARDTYP")
    public String rEWARDTYP;
}
