/*
 * Maps one JSON person record, with points and balance figures, to public fields. Ids here are
 * boxed Integers that stay null when a key is absent. The point and balance fields are primitive
 * ints that fall back to 0, so a 0 cannot tell a missing value from a real zero.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfluncerDataList implements MasterPojo {

    @SerializedName("INFLUENCERID")
    @Expose
    public Integer iNFLUENCERID;
    @SerializedName("FNAME")
    @Expose
    public String fNAME;
    @SerializedName("MNAME")
    @Expose
    public String mNAME;
    @SerializedName("LNAME")
    @Expose
    public String lNAME;
    @SerializedName("ADDRL1")
    @Expose
    public String aDDRL1;
    @SerializedName("ADDRL2")
    @Expose
    public String aDDRL2;
    @SerializedName("LANDMARK")
    @Expose
    public String lANDMARK;
    @SerializedName("LOCATION")
    @Expose
    public String lOCATION;
    @SerializedName("CITY")
    @Expose
    public String cITY;
    @SerializedName("STATE")
    @Expose
    public String sTATE;
    @SerializedName("PINCODE")
    @Expose
    public String pINCODE;
    @SerializedName("MOBILENO1")
    @Expose
    public String mOBILENO1;
    @SerializedName("MOBILENO2")
    @Expose
    public String mOBILENO2;
    @SerializedName("VILLAGE")
    @Expose
    public String vILLAGE;
    /**
     * DEALER and VISITDAY are numbers here, so a non-numeric JSON string under either key makes
     * Gson fail on the whole record.
     */
    @SerializedName("DEALER")
    @Expose
    public Integer dEALER;
    @SerializedName("VISITDAY")
    @Expose
    public Integer vISITDAY;
    @SerializedName("EARNPOINTS")
    @Expose
    public int eARNPOINTS;
    @SerializedName("REDEEMPOINTS")
    @Expose
    public int rEDEEMPOINTS;
    /**
     * The JSON key is ACCOUNT_NUMBER, though the Java name matches the ACCOUNTNO key of
     * InfluencerListModel; mapping between the two must go by key.
     */
    @SerializedName("ACCOUNT_NUMBER")
    @Expose
    public String aCCOUNTNO;
    @SerializedName("LASTUPDATEDATE")
    @Expose
    public String lASTUPDATEDATE;
    @SerializedName("LOCKPOINTS")
    @Expose
    public int lOCKPOINTS;
    @SerializedName("CLOSINGBALANCE")
    @Expose
    public int cLOSINGBALANCE;
    @SerializedName("CREATEDBY")
    @Expose
    public Integer cREATEDBY;
    @SerializedName("CREATEDON")
    @Expose
    public String cREATEDON;

}
