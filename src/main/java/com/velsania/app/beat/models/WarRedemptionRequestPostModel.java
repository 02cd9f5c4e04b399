/*
 * Builds a redemption request to send as JSON. It carries the points, gift and catalog ids, the
 * delivery address, notification flags and photos, all as strings. Gson by default leaves out null
 * fields, so unset values are not written.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.SerializedName;

public class WarRedemptionRequestPostModel implements MasterPojo{

    @SerializedName("INFLUENCERID")
    public String iNFLUENCERID;
    @SerializedName("TOTALPOINT")
    public String tOTALPOINT;
    @SerializedName("REMARK")
    public String rEMARK;
    @SerializedName("REDEMPPOINTS")
    public String rEDEMPPOINTS;
    @SerializedName("EVENT")
    public String eVENT;
    @SerializedName("NOTIFIEDBYMAIL")
    public String nOTIFIEDBYMAIL;
    /**
     * The JSON key is mixed-case "Quantity", while the neighbouring keys are upper case.
     */
    @SerializedName("Quantity")
    public String qUANTITY;
    @SerializedName("ACHIVEID")
    public String aCHIVEID;
    @SerializedName("NOTIFIEDBYCALL")
    public String nOTIFIEDBYCALL;
    @SerializedName("ACHIEVEDATE")
    public String aCHIEVEDATE;
    @SerializedName("SLID")
    public String sLID;
    @SerializedName("DELIVERYADDRESS")
    public String dELIVERYADDRESS;
    /**
     * Written as "PINCODE" even though the field is named pINNO; renaming the field does not
     * change the payload.
     */
    @SerializedName("PINCODE")
    public String pINNO;
    @SerializedName("NOTIFYRESPONSE")
    public String nOTIFYRESPONSE;
    @SerializedName("NOTIFIEDBYSMS")
    public String nOTIFIEDBYSMS;
    /**
     * These two photo fields are written under the keys "PHOTO1" and "PHOTO12", not under their
     * field names.
     */
    @SerializedName("PHOTO1")
    public String pASSBOOKPHOTO;
    @SerializedName("PHOTO12")
    public String pASSBOOKPHOTO2;
    @SerializedName("WARTASKID")
    public String wARTASKID;
    @SerializedName("CATALOGID")
    public String cATALOGID;
    @SerializedName("GIFTNAME")
    public String gIFTNAME;

}
