/*
 * Body sent to approve or reject a document. It names the document by DOCID, MID and SYSDOCID,
 * with the acting user, status, flag and remark. Optional forwarding fields name a next-level user
 * with their own remark.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyApproveRejectModel {

    @Expose
    @SerializedName("DOCID")
    public String dOCID;
    @Expose
    @SerializedName("FLAG")
    public String flag;
    @Expose
    @SerializedName("ISNEXTLVLUSER")
    public String iSNEXTLVLUSER;
    @Expose
    @SerializedName("MID")
    public String mID;
    @Expose
    @SerializedName("NEXTLVLREMARK")
    public String nEXTLVLREMARK;
    @Expose
    @SerializedName("NEXTLVLUSERID")
    public String nEXTLVLUSERID;
    @Expose
    @SerializedName("REMARK")
    public String rEMARK;
    @Expose
    @SerializedName("SEEKRECOMMENDATION")
    public String sEEKRECOMMENDATION;
    @Expose
    @SerializedName("STATUSID")
    public String sTATUSID;
    /**
     * SYSDOCID and USERID are primitive ints, so when left unset they are sent as 0. Null strings,
     * by contrast, are omitted under Gson defaults.
     */
    @Expose
    @SerializedName("SYSDOCID")
    public int sYSDOCID;
    @Expose
    @SerializedName("USERID")
    public int uSERID;

}
