/*
 * Maps one JSON listing row to String fields. The fields carry only @SerializedName, with no
 * @Expose, so a Gson instance set to exclude fields without @Expose skips all of them and leaves
 * them null.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.SerializedName;

public class InfluencerListModel implements MasterPojo {

    @SerializedName("BPID")
    public String bPID;
    @SerializedName("INFLUENCERID")
    public String iNFLUENCERID;
    @SerializedName("NAME")
    public String nAME;
    @SerializedName("ADDR1")
    public String aDDR1;
    @SerializedName("ADDR2")
    public String aDDR2;
    @SerializedName("ACCOUNTNO")
    public String aCCOUNTNO;
    @SerializedName("MOBILENO1")
    public String mOBILENO1;
    @SerializedName("PINCODE")
    public String pINCODE;
    @SerializedName("LASTDATE")
    public String lASTDATE;
    /**
     * Points and balances are kept as text; sums or comparisons need parsing first, and a null
     * means the key was absent.
     */
    @SerializedName("EARNPOINT")
    public String eARNPOINT;
    @SerializedName("REDEPTIONPOINT")
    public String rEDEPTIONPOINT;
    @SerializedName("LOYALTYPOINT")
    public String lOYALTYPOINT;
    @SerializedName("LOCID")
    public String lOCID;
    @SerializedName("CLOSINGBALANCE")
    public String cLOSINGBALANCE;
    @SerializedName("LOCDESC")
    public String lOCDESC;
    @SerializedName("BPDATE")
    public String bPDATE;

}
