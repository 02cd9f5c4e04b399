/*
 * Body of one passbook entry posted for an influencer. It holds the item, code, points, quantity,
 * visit type, remark and add date, and each value is sent as a string under the upper-case key in
 * its annotation.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MlpPassbookPostJson implements MasterPojo {

    @SerializedName("ADDDATE")
    @Expose
    public String aDDDATE;
    @SerializedName("CODE")
    @Expose
    public String cODE;
    @SerializedName("INFLUENCERID")
    @Expose
    public String iNFLUENCERID;
    @SerializedName("MLPITEMID")
    @Expose
    public String mLPITEMID;
    @SerializedName("MLP_BPID")
    @Expose
    public String mLPBPID;
    /**
     * Points and quantity are strings here, so numbers must be turned into text before posting and
     * parsed after reading.
     */
    @SerializedName("POINTS")
    @Expose
    public String pOINTS;
    @SerializedName("QTY")
    @Expose
    public String qTY;
    @SerializedName("VISITTYPE")
    @Expose
    public String vISITTYPE;
    @SerializedName("REMARK")
    @Expose
    public String rEMARK;

}
