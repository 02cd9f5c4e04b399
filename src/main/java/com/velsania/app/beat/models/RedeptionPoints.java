/*
 * Holds one influencer's points summary as read from JSON by Gson, with each field bound to an
 * upper-case key by @SerializedName. Nested objects run from the root to POPUP, whose LIST array
 * holds POPUPDetails entries. Each POPUPDetails can carry a CurrentSpeedDetails object, which in
 * turn holds SpeedDetail rows. The nested types are non-static inner classes, so code that builds
 * them by hand needs an enclosing instance, for example outer.new POPUP().
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeptionPoints implements MasterPojo {
    @SerializedName("INFLUENCERID")
    @Expose
    public Integer iNFLUENCERID;
    @SerializedName("EARNPOINTS")
    @Expose
    public Integer eARNPOINTS;
    /**
     * LOCKPOINTS is typed String while the other point counts are Integer, so arithmetic with it
     * needs parsing first.
     */
    @SerializedName("LOCKPOINTS")
    @Expose
    public String lOCKPOINTS;
    @SerializedName("REDEEMPOINTS")
    @Expose
    public Integer rEDEEMPOINTS;
    @SerializedName("CLOSINGBALANCE")
    @Expose
    public Integer cLOSINGBALANCE;
    @SerializedName("LASTUPDATEDATE")
    @Expose
    public String lASTUPDATEDATE;
    @SerializedName("MLPMASTERID")
    @Expose
    public Integer mLPMASTERID;
    @SerializedName("OPENINGPOINTS")
    @Expose
    public Integer oPENINGPOINTS;
    /**
     * Null when the JSON has no POPUP key, so callers must check it before reading
     * popup.popupDetails.
     */
    @SerializedName("POPUP")
    @Expose
    public POPUP popup;


    public class POPUP {

        @SerializedName("LIST")
        @Expose
        public List<POPUPDetails> popupDetails = null;

    }

    public class POPUPDetails {

        @SerializedName("INFLUENCERID")
        @Expose
        public String INFLUENCERID;
        @SerializedName("MechanicName")
        @Expose
        public String MechanicName;
        @SerializedName("WhatsAppNumber")
        @Expose
        public String WhatsAppNumber;
        @SerializedName("MobileNumber")
        @Expose
        public String MobileNumber;
        /**
         * The numeric-looking values in POPUPDetails are all Strings, kept as sent.
         */
        @SerializedName("BalancePoints")
        @Expose
        public String BalancePoints;
        @SerializedName("PotentialPointsPerMonth")
        @Expose
        public String PotentialPointsPerMonth;
        @SerializedName("CurrentSpeed")
        @Expose
        public CurrentSpeedDetails CurrentSpeed;
        @SerializedName("TargetGift")
        @Expose
        public String TargetGift;
        @SerializedName("InitialTargetDate")
        @Expose
        public String InitialTargetDate;
        @SerializedName("TargetDateAsPerCurrentSpeed")
        @Expose
        public String TargetDateAsPerCurrentSpeed;
        @SerializedName("TimeReqToReachTargGift")
        @Expose
        public String TimeReqToReachTargGift;
        @SerializedName("PassbookNumber")
        @Expose
        public String PassbookNumber;

        public class CurrentSpeedDetails {

            @SerializedName("SpeedDetails")
            @Expose
            public List<SpeedDetail> speedDetailList = null;

        }

        public class SpeedDetail {

            @SerializedName("Range")
            @Expose
            public String Range;
            @SerializedName("Quantity")
            @Expose
            public String Quantity;
            @SerializedName("PointsGiven")
            @Expose
            public String PointsGiven;
            /**
             * The JSON key CurrentSpeed binds here to CurrentSpeedMonth, which is separate from
             * the CurrentSpeed object field of the enclosing POPUPDetails.
             */
            @SerializedName("CurrentSpeed")
            @Expose
            public String CurrentSpeedMonth;

        }

    }
}
