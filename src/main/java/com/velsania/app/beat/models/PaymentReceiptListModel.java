/*
 * Maps a page of payment receipts. DATA holds a LIST array with one entry per receipt: number,
 * date, total, release flag and description, and the from and to dealers with their ids. Paging
 * values (PAGESIZE, TOTALPAGES, TOTALROWS) come on each row.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentReceiptListModel implements MasterPojo {

    @Expose
    @SerializedName("DATA")
    public DATA dATA;

    public class DATA implements MasterPojo {

        /**
         * Null when LIST is absent; an empty array yields an empty list.
         */
        @Expose
        @SerializedName("LIST")
        public List<LIST> lIST = null;

    }

    public class LIST implements MasterPojo {

        @Expose
        @SerializedName("FROMDEALER")
        public String fROMDEALER;
        @Expose
        @SerializedName("ISRELESE")
        public String iSRELESE;
        @Expose
        @SerializedName("MID")
        public String mID;
        /**
         * Paging keys here are all upper case, while OrderList uses mixed case. Gson matching is
         * exact, so each class must keep its own spelling.
         */
        @Expose
        @SerializedName("PAGESIZE")
        public String pAGESIZE;
        @Expose
        @SerializedName("RECEIPTDATE")
        public String rECEIPTDATE;
        @Expose
        @SerializedName("RECEIPTNUMBER")
        public String rECEIPTNUMBER;
        /**
         * ISRELESE and RELEASDESC stay strings exactly as received.
         */
        @Expose
        @SerializedName("RELEASDESC")
        public String rELEASDESC;
        @Expose
        @SerializedName("TODEALER")
        public String tODEALER;
        @Expose
        @SerializedName("TOTAL")
        public String tOTAL;
        @Expose
        @SerializedName("TOTALPAGES")
        public String tOTALPAGES;
        @Expose
        @SerializedName("TOTALROWS")
        public String tOTALROWS;
        @Expose
        @SerializedName("FROMSLID")
        public String fROMSLID;
        @Expose
        @SerializedName("TOSLID")
        public String tOSLID;

    }

}
