/*
 * Maps a points statement: a DATA object holds the holder's number, name, address and mobile, the
 * point totals and dates, and a STATEMENT block whose STATEMENTDETAILS array becomes a list of
 * per-cycle rows. Every value, points included, arrives as a string.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class R3PStatementModel implements MasterPojo {
    /**
     * Both the field and its type are named dATA with a lowercase d; the JSON key is DATA.
     */
    @SerializedName("DATA")
    @Expose
    public dATA dATA;

    public class dATA {

        @SerializedName("R3PNO")
        @Expose
        public String r3PNO;

        @SerializedName("NAME")
        @Expose
        public String retailerName;

        @SerializedName("ADDRESS")
        @Expose
        public String retailerAddress;

        @SerializedName("MOBILENO")
        @Expose
        public String mOBILENO;

        /**
         * The point totals are strings, so any arithmetic across them needs parsing first, and the
         * caller must handle a blank or non-numeric value.
         */
        @SerializedName("OPENINGPOINTS")
        @Expose
        public String oPENINGPOINTS;

        @SerializedName("EARNED")
        @Expose
        public String eARNED;

        @SerializedName("REDEEMEDPOINTS")
        @Expose
        public String rEDEEMEDPOINTS;

        @SerializedName("MILESTONEPOINTS")
        @Expose
        public String mILESTONEPOINTS;

        /**
         * The key is CLBAL even though the field is named cLOSINGBALANCE.
         */
        @SerializedName("CLBAL")
        @Expose
        public String cLOSINGBALANCE;

        @SerializedName("ADJUSTEDPOINTS")
        @Expose
        public String aDJUSTEDPOINTS;

        @SerializedName("ENROLMENTDATE")
        @Expose
        public String eNROLMENTDATE;

        @SerializedName("STATEMENTDATE")
        @Expose
        public String sTATEMENTDATE;

        @SerializedName("STATEMENT")
        @Expose
        public STATEMENT sTATEMENT;

        public class STATEMENT {

            /**
             * Null when STATEMENTDETAILS is missing, so check it before listing cycles.
             */
            @SerializedName("STATEMENTDETAILS")
            @Expose
            public List<StatementDetails> statementDetailsList=null;

            public class StatementDetails {

                @SerializedName("CYCLEPERIOD")
                @Expose
                public String cYCLEPERIOD;

                @SerializedName("TOTALRANGEBROUGHT")
                @Expose
                public String tOTALRANGEBROUGHT;

                @SerializedName("ELIGIBLEFIXMULTIPLIER")
                @Expose
                public String eLIGIBLEFIXMULTIPLIER;

                @SerializedName("ELIGIBLE3DMULTIPLIER")
                @Expose
                public String eLIGIBLE3DMULTIPLIER;
            }
        }

    }

}
