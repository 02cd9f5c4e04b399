/*
 * Maps a redemption history response whose "resultList" array becomes WarRedemptionHistoryList
 * rows. Each row describes one redemption: the points, catalog item, quantity and delivery
 * address, when it was achieved and received, with location, and the ledger party's id, name, code
 * and mobile number. Every value is a String.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarRedemptionHistory extends MasterBeatAppPojo {
    /**
     * Unlike the upper-case keys elsewhere, this key is camel-case "resultList", and a missing key
     * leaves the list null.
     */
    @SerializedName("resultList")
    @Expose
    public List<WarRedemptionHistoryList> warRoomRedemptionRequestModelLists = null;

    public class WarRedemptionHistoryList {


        @SerializedName("INFLUENCERID")
        @Expose
        public String iNFLUENCERID;
        /**
         * The field name differs from the key "REDEMPPOINTS", but only the annotation decides the
         * JSON name.
         */
        @SerializedName("REDEMPPOINTS")
        @Expose
        public String rDEMPPOINTS;
        @SerializedName("CATALOG")
        @Expose
        public String cATALOG;
        @SerializedName("MILEID")
        @Expose
        public String mILEID;
        @SerializedName("ADDRESS")
        @Expose
        public String aDDRESS;
        @SerializedName("RECEIVEDREMARK")
        @Expose
        public String rECEIVEDREMARK;
        @SerializedName("QUANTITY")
        @Expose
        public String qUANTITY;
        @SerializedName("CATALOGID")
        @Expose
        public String cATALOGID;
        @SerializedName("ACHIEVEDATE")
        @Expose
        public String aCHIEVEDATE;
        @SerializedName("LATITUDE")
        @Expose
        public String lATITUDE;
        @SerializedName("LONGITUDE")
        @Expose
        public String lONGITUDE;
        /**
         * Received status arrives as a string, not a boolean, so checks must compare text.
         */
        @SerializedName("ISRECEIVED")
        @Expose
        public String iSRECEIVED;
        @SerializedName("RECEIVEDDATE")
        @Expose
        public String rECEIVEDDATE;
        @SerializedName("SLID")
        @Expose
        public String sLID;
        @SerializedName("SLNAME")
        @Expose
        public String sLNAME;
        @SerializedName("SLCODE")
        @Expose
        public String sLCODE;
        @SerializedName("MOBILENO")
        @Expose
        public String mOBILENO;
        @SerializedName("ACHIEVEID")
        @Expose
        public String aCHIEVEID;

    }


}
