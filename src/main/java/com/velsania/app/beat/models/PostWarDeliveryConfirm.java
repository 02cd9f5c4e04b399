/*
 * Carries a delivery-received confirmation: date, remark, received flag, signature and two gift
 * photos. All of these are Strings whose encoding is not fixed here.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostWarDeliveryConfirm implements MasterPojo {

    /**
     * Each Java name is its JSON key with the first letter lower-cased; the mapping relies only on
     * the annotation.
     */
    @Expose
    @SerializedName("RECEIVEDDATE")
    public String rECEIVEDDATE;
    @Expose
    @SerializedName("RECEIVEDREMARK")
    public String rECEIVEDREMARK;
    @Expose
    @SerializedName("ISRECEIVED")
    public String iSRECEIVED;
    @Expose
    @SerializedName("DELIVERYRECEIVEDSIGN")
    public String dELIVERYRECEIVEDSIGN;

    @Expose
    @SerializedName("GIFTPHOTO1")
    public String gIFTPHOTO1;
    @Expose
    @SerializedName("GIFTPHOTO2")
    public String gIFTPHOTO2;
}
