/*
 * Binds one reward catalogue entry: id, code, title, description, terms, category, reward points
 * and type, approval and active state, and an image given as a file name and Base64 text.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MLPRewardCatelog implements MasterPojo {
    @SerializedName("CATALOGID")
    @Expose
    public Integer cATALOGID;
    @SerializedName("CODE")
    @Expose
    public String cODE;
    @SerializedName("TITLE")
    @Expose
    public String tITLE;
    @SerializedName("DESCRIPTION")
    @Expose
    public String dESCRIPTION;
    @SerializedName("TERMSANDCONDITION")
    @Expose
    public String tERMSANDCONDITION;
    @SerializedName("CATEGORYID")
    @Expose
    public Integer cATEGORYID;

    @SerializedName("CATEGORY")
    @Expose
    public String cATEGORY;
    @SerializedName("REWARDPOINTS")
    @Expose
    public Integer rEWARDPOINTS;
    @SerializedName("REWARDTYP")
    @Expose
    public Integer rEWARDTYP;
    @SerializedName("FILENAME")
    @Expose
    public String fILENAME;
    /**
     * Image content as Base64 text, which must be decoded to bytes before it can be used as an
     * image.
     */
    @SerializedName("BASE64IMG")
    @Expose
    public String bASE64IMG;
    /**
     * ISAPPROVED is an Integer while ISACTIVE is a String, so the two states are tested in
     * different ways.
     */
    @SerializedName("ISAPPROVED")
    @Expose
    public Integer iSAPPROVED;
    @SerializedName("ISACTIVE")
    @Expose
    public String iSACTIVE;


}
