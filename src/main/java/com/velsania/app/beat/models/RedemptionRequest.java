/*
 * Holds one redemption request as flat string fields keyed by SerializedName, with no @Expose,
 * covering points, catalog item, delivery details, passbook photos and sync state.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.SerializedName;

public class RedemptionRequest implements MasterPojo {

    @SerializedName("TOTALPOINT")
    public String tOTALPOINT;
    @SerializedName("RID")
    public String rID;
    @SerializedName("INFLUENCERID")
    public String iNFLUENCERID;
    @SerializedName("MOBILENO")
    public String mOBILENO;
    @SerializedName("ACHIEVEDATE")
    public String aCHIEVEDATE;
    @SerializedName("CATALOGID")
    public String cATALOGID;
    /**
     * The key here is REDEMPTIONPOINT, not the REDEMPPOINTS used in RedemptionDeliveryList, so
     * values do not line up by key between the two.
     */
    @SerializedName("REDEMPTIONPOINT")
    public String rEDEMPTIONPOINT;
    @SerializedName("QUANTITY")
    public String qUANTITY;
    @SerializedName("DELIVERYADDRESS")
    public String dELIVERYADDRESS;
    @SerializedName("PASSBOOKPHOTO")
    public String pASSBOOKPHOTO;

    @SerializedName("PASSBOOKPHOTO2")
    public String pASSBOOKPHOTO2;


    @SerializedName("MLPITEMID")
    public String mLPITEMID;

    @SerializedName("MILEID")
    public String mILEID;

    @SerializedName("EVENT")
    public String eVENT;

    /**
     * The key MOBILECHANGED fills fLAG and PINCODE fills pINNO, so search by key, not by field
     * name.
     */
    @SerializedName("MOBILECHANGED")
    public String fLAG;

    @SerializedName("PINCODE")
    public String pINNO;

    @SerializedName("SYNCDONE")
    public String sYNCDONE;

    @SerializedName("GIFTNAME")
    public String gIFTNAME;

    /**
     * The key is spelled SYNDATE, unlike SYNCDATE in RedemptionDeliveryList.
     */
    @SerializedName("SYNDATE")
    public String sYNDATE;

    @SerializedName("REMARK")
    public String rEMARK;

}
