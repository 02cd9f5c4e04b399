/*
 * Holds one influencer visit-day record as Strings set by Gson from upper-case keys: account
 * number, address lines, balance and point values, KYC1 to KYC3, last-visit date, location, mobile
 * number, name, VISITED and MECHANIC.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeatplanVisitDay implements MasterPojo {

    @SerializedName("ACCOUNTNO")
    public String aCCOUNTNO;
    @SerializedName("ADDRL1")
    public String aDDRL1;
    @SerializedName("ADDRL2")
    public String aDDRL2;
    @SerializedName("CLOSINGBALANCE")
    public String cLOSINGBALANCE;
    @SerializedName("EARNPOINT")
    public String eARNPOINT;
    @SerializedName("INFLUENCERID")
    public String iNFLUENCERID;
    @SerializedName("KYC1")
    @Expose
    public String kYC1;
    @SerializedName("KYC2")
    @Expose
    public String kYC2;
    @SerializedName("KYC3")
    @Expose
    public String kYC3;
    @SerializedName("LASTVISITDATE")
    public String lASTVISITDATE;
    @SerializedName("LOCATION")
    public String lOCATION;
    @SerializedName("LOCDESC")
    public String lOCDESC;
    @SerializedName("LOCKPOINTS")
    public String lOCKPOINTS;
    @SerializedName("MOBILENO1")
    public String mOBILENO1;
    @SerializedName("NAME")
    public String nAME;
    @SerializedName("REDEPTIONPOINT")
    public String rEDEPTIONPOINT;
    /**
     * VISITED is kept as raw text, and nothing here turns it into a boolean.
     */
    @SerializedName("VISITED")
    public String vISITED;
    @SerializedName("MECHANIC")
    @Expose
    public String mECHANIC;

}
