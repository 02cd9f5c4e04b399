/*
 * Maps one flat JSON person record to public fields, one per key. Every field is a String,
 * including ids, flags and dates such as ID, KYCDONE, SYNCDONE and SYNCDATE, so Gson stores a JSON
 * number or boolean under those keys as its text and callers must parse it before comparing or
 * counting. Absent keys leave fields null.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfluencerData implements MasterPojo {

    /**
     * ID is text here, unlike the Integer INFLUENCERID in InfluncerDataList, so matching records
     * across the two needs a conversion.
     */
    @SerializedName("ID")
    @Expose
    public String id;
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
    @SerializedName("MOBILENO1")
    @Expose
    public String mOBILENO1;
    @SerializedName("MOBILENO2")
    @Expose
    public String mOBILENO2;
    @SerializedName("CITY")
    @Expose
    public String cITY;
    @SerializedName("VILLAGE")
    @Expose
    public String vILLAGE;
    @SerializedName("LOCATION")
    @Expose
    public String lOCATION;
    @SerializedName("DISTRICT")
    @Expose
    public String dISTRICT;
    @SerializedName("MECHANIC")
    @Expose
    public String mECHANIC;
    @SerializedName("RETAILER")
    @Expose
    public String rETAILER;
    @SerializedName("VISITDAY")
    @Expose
    public String vISITDAY;
    @SerializedName("LANGUAGE")
    @Expose
    public String lANGUAGE;
    @SerializedName("STATE")
    @Expose
    public String sTATE;
    @SerializedName("PINCODE")
    @Expose
    public String pINCODE;
    @SerializedName("TANDC")
    @Expose
    public String tANDC;
    @SerializedName("KYC1")
    @Expose
    public String kYC1;
    @SerializedName("KYC2")
    @Expose
    public String kYC2;
    @SerializedName("KYC3")
    @Expose
    public String kYC3;
    @SerializedName("KYCVALUES")
    @Expose
    public String kYCVALUES;
    @SerializedName("KYCDONE")
    @Expose
    public String kYCDONE;
    @SerializedName("SYNCDONE")
    @Expose
    public String sYNCDONE;

    /**
     * The JSON key is SYNCDATE while the Java name is sYNDate; Java code must use the field name
     * and the JSON must use the key.
     */
    @SerializedName("SYNCDATE")
    @Expose
    public String sYNDate;



}
