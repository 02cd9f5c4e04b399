/*
 * Holds one influencer record as public Strings set by Gson from the upper-case keys: address
 * lines, BPDATE and BPID, balance and point values, location, mobile number, name and pincode. No
 * field carries @Expose, so a Gson built to require that annotation leaves every field null.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.SerializedName;

public class BeatPlanInfluencerList implements MasterPojo {

    @SerializedName("ADDR1")
    public String aDDR1;
    @SerializedName("ADDR2")
    public String aDDR2;
    @SerializedName("BPDATE")
    public String bPDATE;
    @SerializedName("BPID")
    public String bPID;
    @SerializedName("CLOSINGBALANCE")
    public String cLOSINGBALANCE;
    @SerializedName("EARNPOINT")
    public String eARNPOINT;
    @SerializedName("INFLUENCERID")
    public String iNFLUENCERID;
    @SerializedName("LASTDATE")
    public String lASTDATE;
    @SerializedName("LOCDESC")
    public String lOCDESC;
    @SerializedName("LOCID")
    public String lOCID;
    @SerializedName("LOCKPOINTS")
    public String lOCKPOINTS;
    @SerializedName("LOYALTYPOINT")
    public String lOYALTYPOINT;
    @SerializedName("MOBILENO1")
    public String mOBILENO1;
    @SerializedName("NAME")
    public String nAME;
    @SerializedName("PINCODE")
    public String pINCODE;
    @SerializedName("REDEPTIONPOINT")
    public String rEDEPTIONPOINT;

}
