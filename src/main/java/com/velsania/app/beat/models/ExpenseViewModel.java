/*
 * Gson model for a paged list of expenses: the response nests DATA, ITEMS and a LIST of expense
 * rows, and each row may hold its own list of EXPENSE entries with approval details. Every value,
 * amounts and dates included, is kept as the string the server sent, so callers parse numbers and
 * dates themselves. A key missing from the JSON leaves its field null.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpenseViewModel extends MasterBeatAppPojo{
    @SerializedName("DATA")
    @Expose
    public DATA dATA;

    public class DATA extends MasterBeatAppPojo {
        @SerializedName("ITEMS")
        @Expose
        public ITEMS iTEMS;
    }

    public class ITEMS extends MasterBeatAppPojo {
        @SerializedName("LIST")
        @Expose
        public List<LIST> lIST = null;
    }

    /**
     * The status key read here is APPRVSTATUS, while LIST reads APPROVALSTATUS, so the two fields
     * come from different keys.
     */
    public class EXPENSE  extends MasterBeatAppPojo{
        @SerializedName("APPRVSTATUS")
        @Expose
        public String aPPRVSTATUS;

        @SerializedName("APPRREMARK")
        @Expose
        public String aPPRREMARK;

        @SerializedName("APPROVEDAMT")
        @Expose
        public String aPPROVEDAMT;

        @SerializedName("APPROVEDBY")
        @Expose
        public String aPPROVEDBY;

        @SerializedName("APPROVEDON")
        @Expose
        public String aPPROVEDON;
    }

    /**
     * One expense row; TOTALPAGES, TOTALROWS and PAGESIZE sit on each row rather than on ITEMS, so
     * reading paging totals needs at least one row, and an empty LIST gives none.
     */
    public class LIST  extends MasterBeatAppPojo{
        @SerializedName("REMARK")
        @Expose
        public String rEMARK;

        @SerializedName("APPROVEDAMT")
        @Expose
        public String aPPROVEDAMT;

        @SerializedName("APPROVEDON")
        @Expose
        public String aPPROVEDON;

        @SerializedName("APPRREMARK")
        @Expose
        public String aPPRREMARK;

        @SerializedName("TOTALPAGES")
        @Expose
        public String tOTALPAGES;

        @SerializedName("TOTALROWS")
        @Expose
        public String tOTALROWS;

        @SerializedName("PAGESIZE")
        @Expose
        public String pAGESIZE;

        @SerializedName("DISBURSEDON")
        @Expose
        public String dISBURSEDON;

        @SerializedName("DISBURSEDAMT")
        @Expose
        public String dISBURSEDAMT;

        @SerializedName("DISBURSREMARK")
        @Expose
        public String dISBURSREMARK;

        @SerializedName("DISBURSEDBYUSER")
        @Expose
        public String dISBURSEDBYUSER;

        @SerializedName("APPROVALSTATUS")
        @Expose
        public String aPPROVALSTATUS;

        @SerializedName("CREATEDBY")
        @Expose
        public String cREATEDBY;

        @SerializedName("EXPENSEDATE")
        @Expose
        public String eXPENSEDATE;

        @SerializedName("DRAFTED")
        @Expose
        public String dRAFTED;

        @SerializedName("SUBMITTED")
        @Expose
        public String sUBMITTED;

        @SerializedName("EXPENSEID")
        @Expose
        public String eXPENSEID;

        @SerializedName("EXPENSECODE")
        @Expose
        public String eXPENSECODE;

        @SerializedName("EXPENSETYPE")
        @Expose
        public String eXPENSETYPE;

        @SerializedName("EXPTYPEID")
        @Expose
        public String eXPTYPEID;

        /**
         * String amount; parse it before arithmetic, for example "150.50" becomes 150.50 through
         * new BigDecimal or Double.parseDouble.
         */
        @SerializedName("AMOUNT")
        @Expose
        public String aMOUNT;

        /**
         * The image arrives inline as Base64 text, which takes about four characters for every
         * three bytes of image, and must be decoded before display.
         */
        @SerializedName("BASE64IMG")
        @Expose
        public String bASE64IMG;

        @SerializedName("APPROVEDBYUSER")
        @Expose
        public String aPPROVEDBYUSER;

        @SerializedName("CREATEDBYUSER")
        @Expose
        public String cREATEDBYUSER;

        @SerializedName("CREATEDON")
        @Expose
        public String cREATEDON;

        /**
         * Null when the row has no EXPENSE key, so check it before iterating.
         */
        @SerializedName("EXPENSE")
        @Expose
        public List<EXPENSE> eXPENSE = null;
    }
}
