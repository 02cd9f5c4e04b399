/*
 * Holds one passbook line for JSON, binding item, code, quantity, serial, points, flags, dates,
 * batch, influencer, visit type and photo values. SaveBeatPlanPostData wraps a list of these lines
 * under MLPPassbook.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.SerializedName;

public class SaveBeatPlan implements MasterPojo {
    @SerializedName("MLPITEMID")
    public String mLPITEMID;
    @SerializedName("MLPID")
    public String mLPID;
    @SerializedName("ITEMID")
    public String iTEMID;
    @SerializedName("CODE")
    public String cODE;
    @SerializedName("MLP_BPID")
    public String mLP_BPID;
    @SerializedName("QTY")
    public String qTY;
    /**
     * Several fields bind to keys that differ from their names: ITEMSRNO binds to sERIALNO and
     * ITEMPHOTO to pARTPHOTO.
     */
    @SerializedName("ITEMSRNO")
    public String sERIALNO;
    @SerializedName("POINTS")
    public String pOINTS;
    /**
     * This is the only primitive field, so it is 0 when unset and is always written, unlike null
     * String fields, which Gson skips by default.
     */
    @SerializedName("POINTSADDBY")
    public int pOINTSADDBY;
    @SerializedName("REMARK")
    public String rEMARK;
    @SerializedName("ISCONFIRM")
    public String iSCONFIRM;
    @SerializedName("ISSCAN")
    public String iSSCAN;
    @SerializedName("ADDDATE")
    public String aDDDATE;
    /**
     * The key SyncDATE is mixed case, unlike the others, and must match the server key exactly.
     */
    @SerializedName("SyncDATE")
    public String sYNCDATE;
    @SerializedName("SYNCDONE")
    public String sYNCDONE;
    @SerializedName("BATCH_CODE")
    public String bATCH_CODE;
    @SerializedName("INFLUENCERID")
    public String iNFLUENCERID;
    @SerializedName("VISITTYPE")
    public String vISITTYPE;
    @SerializedName("ITEMPHOTO")
    public String pARTPHOTO;
    @SerializedName("TOTALPOINTS")
    public String tOTALPOINTS;


}
