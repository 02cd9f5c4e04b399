/*
 * Holds one reward catalog entry read from JSON keys such as TITLE, REWARDPOINTS and BASE64IMG,
 * and RewardSectionModel groups these entries under a section label.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

public class RevertCatLog {

    /**
     * The int fields default to 0 when their keys are missing, whereas the Integer REWARDPOINTS
     * stays null instead.
     */
    @SerializedName("CATEGORYID")
    public int cATEGORYID;
    @SerializedName("CATALOGID")
    public int CATALOGID;
    @SerializedName("CATEGORY")
    public String cATEGORY;
    @SerializedName("TITLE")
    public String name;
    @SerializedName("DESCRIPTION")
    public String dESCRIPTION;
    @SerializedName("REWARDPOINTS")
    public Integer rEWARDPOINTS;
    /**
     * The image is carried as Base64 text and must be decoded before display.
     */
    @SerializedName("BASE64IMG")
    public String base64Img;
    @SerializedName("TERMSANDCONDITION")
    public String tERMSANDCONDITION;
    @SerializedName("CODE")
    public String code;

}
