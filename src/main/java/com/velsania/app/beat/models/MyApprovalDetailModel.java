/*
 * Maps the detail of one document awaiting approval. The root MASTXML object wraps a single MAST
 * object, not a list. MAST holds the document header: bill-to and ship-to with addresses, from and
 * to parties with ids and descriptions, identity (DOCID, MID, control, invoice and quotation
 * numbers), amounts, and approval and status flags. MAST and the root extend MasterBeatAppPojo,
 * while MastDetail is a plain wrapper.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyApprovalDetailModel extends MasterBeatAppPojo {

    @Expose
    @SerializedName("MASTXML")
    public MastDetail mastDetail;

    /**
     * Sole wrapper between the root and MAST; a missing MAST key leaves mAST null.
     */
    public class MastDetail {

        @Expose
        @SerializedName("MAST")
        public MAST mAST;

    }

    public class MAST extends MasterBeatAppPojo {
        @Expose
        @SerializedName("APPROVALSTATUS")
        public String aPPROVALSTATUS;
        @Expose
        @SerializedName("BILLTO")
        public String bILLTO;
        @Expose
        @SerializedName("BILLTOADDRESS")
        public String bILLTOADDRESS;
        /**
         * Charges, discount, tax and total are strings, so any sum or comparison needs them parsed
         * first.
         */
        @Expose
        @SerializedName("CHARGES")
        public String cHARGES;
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
         * Gson matches this key exactly as written, so changing the annotation's spelling would
         * leave the field null.
         */
        @Expose
        @SerializedName("CRERATEDON")
        public String cRERATEDON;
        @Expose
        @SerializedName("DEMADBY")
        public String dEMADBY;
        @Expose
        @SerializedName("DISCOUNT")
        public String dISCOUNT;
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
        @SerializedName("FROMSLDESC")
        public String fROMSLDESC;
        @Expose
        @SerializedName("FROMSLID")
        public String fROMSLID;
        @Expose
        @SerializedName("INVCDATE")
        public String iNVCDATE;
        @Expose
        @SerializedName("INVCNUMB")
        public String iNVCNUMB;
        /**
         * Authorisation and release flags stay raw strings, with no conversion to boolean here.
         */
        @Expose
        @SerializedName("ISAUTH")
        public String iSAUTH;
        @Expose
        @SerializedName("ISRELESE")
        public String iSRELESE;
        /**
         * MID, DOCID and STATUSID share their keys with MyApproveRejectModel, so a reply can carry
         * these values back unchanged.
         */
        @Expose
        @SerializedName("MID")
        public String mID;
        @Expose
        @SerializedName("QTNDATE")
        public String qTNDATE;
        @Expose
        @SerializedName("QTNNO")
        public String qTNNO;
        @Expose
        @SerializedName("SHIPTO")
        public String sHIPTO;
        @Expose
        @SerializedName("SHIPTOADDRESS")
        public String sHIPTOADDRESS;
        @Expose
        @SerializedName("STATUSID")
        public String sTATUSID;
        @Expose
        @SerializedName("TAXAMT")
        public String tAXAMT;
        @Expose
        @SerializedName("TOSLDESC")
        public String tOSLDESC;
        @Expose
        @SerializedName("TOSLID")
        public String tOSLID;
        @Expose
        @SerializedName("TOTAL")
        public String tOTAL;


    }


}
