/*
 * Holds one redemption delivery record as flat Gson-mapped fields, mostly strings, with no @Expose
 * annotations.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.SerializedName;

public class RedemptionDeliveryList implements MasterPojo {
    @SerializedName("INFLUENCERID")
    public String iNFLUENCERID;

    @SerializedName("SYNCDATE")
    public String sYNCDATE;

    @SerializedName("ISSYNCDONE")
    public String iSSYNCDONE;


    @SerializedName("MOBILENO1")
    public String mOBILENO1;

    @SerializedName("ADDRL1")
    public String aDDR1;

    @SerializedName("ADDRL2")
    public String aDDR2;

    @SerializedName("ACHIEVEID")
    public String aCHIEVEID;

    @SerializedName("ACHIEVEDATE")
    public String aCHIEVEDATE;

    @SerializedName("ACCOUNTNO")
    public String aCCOUNTNO;

    @SerializedName("CATALOGDESC")
    public String cATALOGDESC;

    /**
     * CLOSINGBALANCE and QUANTITY are boxed Integers. They read null when absent, so unboxing them
     * then throws, and a non-numeric value fails parsing with a JsonSyntaxException.
     */
    @SerializedName("CLOSINGBALANCE")
    public Integer cLOSINGBALANCE;

    /**
     * REDEMPPOINTS stays a string under the field name rEDEPTIONPOINT.
     */
    @SerializedName("REDEMPPOINTS")
    public String rEDEPTIONPOINT;

    @SerializedName("QUANTITY")
    public Integer qUANTITY;

    @SerializedName("NAME")
    public String nAME;

    @SerializedName("LASTDATE")
    public String lASTDATE;

}
