/*
 * Gson model for an expenses summary list, nested as DATA, ITEMS and LIST like the other expense
 * models, with extra per-row values such as EXPAMOUNT, CNTDAYS and PAGECNT. All server values are
 * strings, and isApprove is the only field without annotations.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpensesModel extends MasterBeatAppPojo {
    @SerializedName("DATA")
    @Expose
    public DATA dATA;
    public boolean isApprove;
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
     * One summary row; paging values TOTALPAGES, TOTALROWS and PAGESIZE are carried per row, so an
     * empty LIST gives no page count.
     */
    public class LIST extends MasterBeatAppPojo {
        @SerializedName("REMARK")
        @Expose
        public String rEMARK;

        @SerializedName("APPROVEDAMT")
        @Expose
        public String aPPROVEDAMT;

        @SerializedName("APPROVEDON")
        @Expose
        public String aPPROVEDON;

        @SerializedName("APPROVALSTATUS")
        @Expose
        public String aPPROVALSTATUS;
        @SerializedName("DISBURSEDBYUSER")
        @Expose
        public String dISBURSEDBYUSER;
        @SerializedName("DISBURSREMARK")
        @Expose
        public String dISBURSREMARK;
        @SerializedName("DISBURSEDAMT")
        @Expose
        public String dISBURSEDAMT;
        @SerializedName("DISBURSEDON")
        @Expose
        public String dISBURSEDON;
        @SerializedName("APPRREMARK")
        @Expose
        public String aPPRREMARK;
        @SerializedName("EXPAMOUNT")
        @Expose
        public String eXPAMOUNT;
        @SerializedName("CNTDAYS")
        @Expose
        public String cNTDAYS;
        @SerializedName("USERID")
        @Expose
        public String uSERID;
        @SerializedName("PAGECNT")
        @Expose
        public String pAGECNT;
        /**
         * Raw string; any format it uses is left to the caller to parse.
         */
        @SerializedName("STRCOLORS")
        @Expose
        public String sTRCOLORS;
        /**
         * The Java name is camel case unlike its siblings, but the JSON key is still TOTALPAGES,
         * so renaming the field leaves parsing unchanged while editing the annotation string does
         * not.
         */
        @SerializedName("TOTALPAGES")
        @Expose
        public String totalPages;
        @SerializedName("TOTALROWS")
        @Expose
        public String tOTALROWS;
        @SerializedName("PAGESIZE")
        @Expose
        public String pAGESIZE;
        @SerializedName("APPROVEDBYUSER")
        @Expose
        public String aPPROVEDBYUSER;
        @SerializedName("CREATEDBYUSER")
        @Expose
        public String cREATEDBYUSER;
        @SerializedName("CREATEDBY")
        @Expose
        public String cREATEDBY;
        @SerializedName("SUBMITTED")
        @Expose
        public String sUBMITTED;
        @SerializedName("DRAFTED")
        @Expose
        public String dRAFTED;
        @SerializedName("EXPENSEDATE")
        @Expose
        public String eXPENSEDATE;
        @SerializedName("EXPENSECODE")
        @Expose
        public String eXPENSECODE;
        @SerializedName("EXPENSEID")
        @Expose
        public String eXPENSEID;
        @SerializedName("AMOUNT")
        @Expose
        public String aMOUNT;
        @SerializedName("EXPTYPEID")
        @Expose
        public String eXPTYPEID;
        @SerializedName("EXPENSETYPE")
        @Expose
        public String eXPENSETYPE;
        @SerializedName("CREATEDON")
        @Expose
        public String cREATEDON;


    }
}
