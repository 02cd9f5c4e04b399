/*
 * Maps an expense list response in which DATA wraps ITEMS, which wraps the LIST array. Each
 * element of that array carries one expense's dates, amounts, approval and disbursement details,
 * and paging counts. Every level extends MasterBeatAppPojo, and every value, including amounts and
 * counts, arrives as a string for the caller to parse. A missing key leaves the matching field
 * null, so readers must check each level before descending.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpenseListModel extends MasterBeatAppPojo {

    @SerializedName("DATA")
    @Expose
    public ExpenseListModel.DATA dATA;

    public class DATA extends MasterBeatAppPojo  {

        @SerializedName("ITEMS")
        @Expose
        public ExpenseListModel.ITEMS iTEMS;

    }

    public class ITEMS extends MasterBeatAppPojo {

        @SerializedName("LIST")
        @Expose
        public List<ExpenseListModel.LIST> lIST = null;

    }

    public class LIST extends MasterBeatAppPojo   {

        @SerializedName("EXPTYPEID")
        @Expose
        public String eXPTYPEID;
        @SerializedName("EXPENSEID")
        @Expose
        public String eXPENSEID;
        @SerializedName("EXPENSEDATE")
        @Expose
        public String eXPENSEDATE;
        /**
         * AMOUNT, APPROVEDAMT and DISBURSEDAMT are separate keys, so a single row can hold three
         * different figures.
         */
        @SerializedName("AMOUNT")
        @Expose
        public String aMOUNT;
        @SerializedName("DISBURSEDON")
        @Expose
        public String dISBURSEDON;
        /**
         * TOTALROWS, PAGESIZE, PAGECNT and TOTALPAGES repeat on every row instead of sitting once
         * on ITEMS, so any element can be read for the paging totals.
         */
        @SerializedName("TOTALROWS")
        @Expose
        public String tOTALROWS;
        @SerializedName("REMARK")
        @Expose
        public String rEMARK;
        @SerializedName("CREATEDBY")
        @Expose
        public String cREATEDBY;
        @SerializedName("PAGESIZE")
        @Expose
        public String pAGESIZE;
        @SerializedName("APPROVEDBYUSER")
        @Expose
        public String aPPROVEDBYUSER;

        @SerializedName("APPROVEDON")
        @Expose
        public String aPPROVEDON;
        /**
         * DRAFTED and SUBMITTED are kept as raw strings. Any check on them compares text, not
         * booleans.
         */
        @SerializedName("DRAFTED")
        @Expose
        public String dRAFTED;
        @SerializedName("APPRREMARK")
        @Expose
        public String aPPRREMARK;
        @SerializedName("EXPENSETYPE")
        @Expose
        public String eXPENSETYPE;
        @SerializedName("PAGECNT")
        @Expose
        public String pAGECNT;
        @SerializedName("STRCOLORS")
        @Expose
        public String sTRCOLORS;
        @SerializedName("APPROVEDAMT")
        @Expose
        public String aPPROVEDAMT;
        @SerializedName("CREATEDBYUSER")
        @Expose
        public String cREATEDBYUSER;
        @SerializedName("SUBMITTED")
        @Expose
        public String sUBMITTED;
        @SerializedName("DISBURSEDBYUSER")
        @Expose
        public String dISBURSEDBYUSER;
        @SerializedName("DISBURSEDAMT")
        @Expose
        public String dISBURSEDAMT;
        @SerializedName("CREATEDON")
        @Expose
        public String cREATEDON;

        @SerializedName("DISBURSREMARK")
        @Expose
        public String dISBURSREMARK;
        @SerializedName("EXPENSECODE")
        @Expose
        public String eXPENSECODE;


        /**
         * The approval status arrives as text from the response and is not derived here from the
         * approval or disbursement fields.
         */
        @SerializedName("APPROVALSTATUS")
        @Expose
        public String aPPROVALSTATUS;
        @SerializedName("TOTALPAGES")
        @Expose
        public String totalPages;


    }


}
