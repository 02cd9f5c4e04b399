/*
 * Maps one flat record about a catalogue item: its achievement and approval dates, the receive
 * remark and date, photo and signature strings, quantity, and redemption points. Dates are kept as
 * unparsed strings. The numeric fields are boxed Integers, so any missing key leaves null instead
 * of 0.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryConfirm implements MasterPojo {

    @SerializedName("DELIVERY_ENTRYDATE")
    @Expose
    public String dELIVERYENTRYDATE;
    /**
     * Boxed Integer, so an absent ISAPPROVED stays null, which is distinct from any numeric value
     * sent.
     */
    @SerializedName("ISAPPROVED")
    @Expose
    public Integer iSAPPROVED;
    @SerializedName("GIFTPHOTO1")
    @Expose
    public String gIFTPHOTO1;
    @SerializedName("QUANTITY")
    @Expose
    public Integer qUANTITY;
    @SerializedName("CATALOGID")
    @Expose
    public Integer cATALOGID;
    @SerializedName("INFLUENCERID")
    @Expose
    public Integer iNFLUENCERID;
    @SerializedName("ACHIEVEID")
    @Expose
    public Integer aCHIEVEID;
    @SerializedName("MSR_RECEIVE_REMARK")
    @Expose
    public String mSRRECEIVEREMARK;
    @SerializedName("MSR_RECEIVE_DATE")
    @Expose
    public String mSRRECEIVEDATE;
    @SerializedName("CATALOGDESC")
    @Expose
    public String cATALOGDESC;
    @SerializedName("APPROVEDATE")
    @Expose
    public String aPPROVEDATE;
    @SerializedName("ACHIEVEDATE")
    @Expose
    public String aCHIEVEDATE;
    @SerializedName("SIGNATURE")
    @Expose
    public String sIGNATURE;
    @SerializedName("GIFTPHOTO2")
    @Expose
    public String gIFTPHOTO2;
    @SerializedName("PHOTO_DATE")
    @Expose
    public String pHOTODATE;
    /**
     * Null when REDEMPPOINTS is missing, so callers unboxing it for arithmetic must check it
     * first.
     */
    @SerializedName("REDEMPPOINTS")
    @Expose
    public Integer rEDEMPPOINTS;

}
