/*
 * Maps one payment receipt in full. DATA holds MASTXML with the receipt header, an untyped
 * INVOICEDTL, and TRANSXML with the payment lines. MAST and TRANS are both arrays, so even a
 * single header is read as a one-element list. TRAN rows share the MID key with the header and
 * each has its own TID. Each row also carries amount, cheque number and date, branch, instrument
 * and clearing details.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentReceiptDetailModel implements MasterPojo {

    @Expose
    @SerializedName("DATA")
    public DATA dATA;

    public class DATA {

        @Expose
        @SerializedName("MASTXML")
        public MASTXML mASTXML;
        /**
         * Declared as Object, so Gson fills it with its generic tree of maps, lists, Doubles,
         * strings and booleans. Callers must cast or re-parse it.
         */
        @Expose
        @SerializedName("INVOICEDTL")
        public Object iNVOICEDTL;
        @Expose
        @SerializedName("TRANSXML")
        public TRANSXML tRANSXML;

    }

    public class MASTXML {

        @Expose
        @SerializedName("MAST")
        public List<MAST> mAST = null;

    }

    public class MAST {

        @Expose
        @SerializedName("CTYP")
        public String cTYP;
        @Expose
        @SerializedName("FROMCUSTOMER")
        public String fROMCUSTOMER;
        @Expose
        @SerializedName("INVCDATE")
        public String iNVCDATE;
        @Expose
        @SerializedName("INVCNUMB")
        public String iNVCNUMB;
        @Expose
        @SerializedName("MID")
        public String mID;
        @Expose
        @SerializedName("REMARK")
        public String rEMARK;
        @Expose
        @SerializedName("SOSTATUS")
        public String sOSTATUS;
        @Expose
        @SerializedName("TOCUSTOMER")
        public String tOCUSTOMER;
        /**
         * The total is a string; nothing here checks it against the TRAN AMOUNT values, which must
         * each be parsed before summing.
         */
        @Expose
        @SerializedName("TOTAL")
        public String tOTAL;
        @Expose
        @SerializedName("CONTROLNO")
        public String cONTROLNO;
        @Expose
        @SerializedName("CREATEDBY")
        public String cREATEDBY;
        @Expose
        @SerializedName("CREATEDBYUSER")
        public String cREATEDBYUSER;
        /**
         * Key matched exactly as spelled; MyApprovalDetailModel.MAST uses the same spelling.
         */
        @Expose
        @SerializedName("CRERATEDON")
        public String cRERATEDON;
        @Expose
        @SerializedName("DOCCODE")
        public String dOCCODE;
        @Expose
        @SerializedName("DOCDESC")
        public String dOCDESC;
        @Expose
        @SerializedName("DOCID")
        public String dOCID;
        @Expose
        @SerializedName("FROMSLID")
        public String fROMSLID;
        @Expose
        @SerializedName("APPROVALSTATUS")
        public String aPPROVALSTATUS;
        @Expose
        @SerializedName("ISAUTH")
        public String iSAUTH;
        @Expose
        @SerializedName("ISRELESE")
        public String iSRELESE;
        @Expose
        @SerializedName("STATUSID")
        public String sTATUSID;
        @Expose
        @SerializedName("TOSLID")
        public String tOSLID;

    }

    public class TRANSXML {

        /**
         * Null when TRANS is absent; otherwise one entry per payment line.
         */
        @Expose
        @SerializedName("TRANS")
        public List<TRAN> tRANS = null;

    }

    public class TRAN {

        @Expose
        @SerializedName("MID")
        public String mID;
        @Expose
        @SerializedName("TID")
        public String tID;
        @Expose
        @SerializedName("AMOUNT")
        public String aMOUNT;
        @Expose
        @SerializedName("BRANCHNAME")
        public String bRANCHNAME;
        @Expose
        @SerializedName("CHEQUEDATE")
        public String cHEQUEDATE;
        @Expose
        @SerializedName("CHEQUENO")
        public String cHEQUENO;
        @Expose
        @SerializedName("INTRDATE")
        public String iNTRDATE;
        @Expose
        @SerializedName("INTRID")
        public String iNTRID;
        /**
         * Clearing flag kept as a raw string, with no boolean conversion.
         */
        @Expose
        @SerializedName("ISCLEARED")
        public String iSCLEARED;
        @Expose
        @SerializedName("REMARK")
        public String rEMARK;
        /**
         * TYP holds the type code and TYPDESC its text; both are kept side by side, with no lookup
         * between them here.
         */
        @Expose
        @SerializedName("TYP")
        public String tYP;
        @Expose
        @SerializedName("TYPDESC")
        public String tYPDESC;

    }

}
