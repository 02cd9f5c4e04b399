/*
 * Reads an invoice reply nested as DATA, which holds three sections: SALESINVOICE with a list of
 * INVCMAST header rows, INVCTRANS with a list of TRAN line rows, and FOOTER with a list of
 * FOOTERDATum charge rows. Each of the three row types has a MID field, the only field they all
 * share. Every leaf value is a String, so amounts, rates and quantities must be parsed before
 * arithmetic. Each list stays null when its key is absent.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceDetailModel implements MasterPojo {

    /**
     * Null when the reply has no DATA key; check it before reaching any section.
     */
    @Expose
    @SerializedName("DATA")
    public DATA dATA;

    public class DATA implements MasterPojo {

        @Expose
        @SerializedName("SALESINVOICE")
        public SALESINVOICE sALESINVOICE;
        @Expose
        @SerializedName("INVCTRANS")
        public INVCTRANS iNVCTRANS;
        @Expose
        @SerializedName("FOOTER")
        public FOOTER fOOTER;

    }

    public class FOOTER implements MasterPojo {

        /**
         * This list and the lists in the other sections start as null, so a section that arrives
         * without its array still yields null, not an empty list.
         */
        @Expose
        @SerializedName("FOOTERDATA")
        public List<FOOTERDATum> fOOTERDATA = null;

    }

    public class FOOTERDATum implements MasterPojo {

        @Expose
        @SerializedName("MID")
        public String mID;
        @Expose
        @SerializedName("FOOTERID")
        public String fOOTERID;
        @Expose
        @SerializedName("CHARGEID")
        public String cHARGEID;
        @Expose
        @SerializedName("CHARGEDESC")
        public String cHARGEDESC;
        /**
         * PERVAL and AMOUNT are text, and CTYPE and CHARGETYPE are kept exactly as received, with
         * no meaning enforced here.
         */
        @Expose
        @SerializedName("PERVAL")
        public String pERVAL;
        @Expose
        @SerializedName("AMOUNT")
        public String aMOUNT;
        @Expose
        @SerializedName("CTYPE")
        public String cTYPE;
        @Expose
        @SerializedName("CHARGETYPE")
        public String cHARGETYPE;

    }

    public class INVCTRANS implements MasterPojo {

        @Expose
        @SerializedName("TRANS")
        public List<TRAN> tRANS = null;

    }

    /**
     * One invoice line; MID and TID are Strings even when the JSON sends numbers, since Gson
     * stores a number's text in a String field.
     */
    public class TRAN implements MasterPojo {

        @Expose
        @SerializedName("MID")
        public String mID;
        @Expose
        @SerializedName("TID")
        public String tID;
        @Expose
        @SerializedName("ITEMID")
        public String iTEMID;
        @Expose
        @SerializedName("ITEMDESC")
        public String iTEMDESC;
        /**
         * No field here is computed from another: TOTALAMT, CGSTAMT and SGSTAMT are taken as sent,
         * not derived from UNITRATE and QTY.
         */
        @Expose
        @SerializedName("UNITRATE")
        public String uNITRATE;
        @Expose
        @SerializedName("QTY")
        public String qTY;
        @Expose
        @SerializedName("UOMID")
        public String uOMID;
        @Expose
        @SerializedName("UOMDESC")
        public String uOMDESC;
        @Expose
        @SerializedName("ITEMAMT")
        public String iTEMAMT;
        @Expose
        @SerializedName("DISCOUNTPER")
        public String dISCOUNTPER;
        @Expose
        @SerializedName("DISCOUNTAMT")
        public String dISCOUNTAMT;
        @Expose
        @SerializedName("TOTALAMT")
        public String tOTALAMT;
        @Expose
        @SerializedName("TAXID")
        public String tAXID;
        @Expose
        @SerializedName("TAXDESC")
        public String tAXDESC;
        @Expose
        @SerializedName("CGSTPER")
        public String cGSTPER;
        @Expose
        @SerializedName("CGSTAMT")
        public String cGSTAMT;
        @Expose
        @SerializedName("SGSTPER")
        public String sGSTPER;
        @Expose
        @SerializedName("SGSTAMT")
        public String sGSTAMT;
        @Expose
        @SerializedName("SUBGRPID")
        public String sUBGRPID;
        /**
         * ITEMCHAR, SCHEMES and LINKING are Object, so Gson yields a map, list, Double, String or
         * Boolean depending on the JSON; check with instanceof before casting.
         */
        @Expose
        @SerializedName("ITEMCHAR")
        public Object iTEMCHAR;
        @Expose
        @SerializedName("SCHEMES")
        public Object sCHEMES;
        @Expose
        @SerializedName("LINKING")
        public Object lINKING;

    }

    public class SALESINVOICE implements MasterPojo {

        /**
         * Declared as a list even if a reply carries a single header; Gson needs a JSON array
         * here, and a single object under INVCMAST fails parsing.
         */
        @Expose
        @SerializedName("INVCMAST")
        public List<INVCMAST> iNVCMAST = null;

    }

    /**
     * Header row; dates such as INVCDATE, REFDATE and CRERATEDON stay as unparsed text.
     */
    public class INVCMAST implements MasterPojo {

        @Expose
        @SerializedName("MID")
        public String mID;
        @Expose
        @SerializedName("CONTROLNO")
        public String cONTROLNO;
        @Expose
        @SerializedName("DISPATCHID")
        public String dISPATCHID;
        @Expose
        @SerializedName("DOCID")
        public String dOCID;
        @Expose
        @SerializedName("DOCCODE")
        public String dOCCODE;
        @Expose
        @SerializedName("DOCDESC")
        public String dOCDESC;
        @Expose
        @SerializedName("INVCNUMB")
        public String iNVCNUMB;
        @Expose
        @SerializedName("INVCDATE")
        public String iNVCDATE;
        @Expose
        @SerializedName("FROMSLID")
        public String fROMSLID;
        @Expose
        @SerializedName("FROMSLDESC")
        public String fROMSLDESC;
        @Expose
        @SerializedName("TOSLID")
        public String tOSLID;
        @Expose
        @SerializedName("TOSLDESC")
        public String tOSLDESC;
        @Expose
        @SerializedName("SOSTATUS")
        public String sOSTATUS;
        @Expose
        @SerializedName("STATUSID")
        public String sTATUSID;
        @Expose
        @SerializedName("ISAUTH")
        public String iSAUTH;
        @Expose
        @SerializedName("ISRELESE")
        public String iSRELESE;
        @Expose
        @SerializedName("CREATEDBY")
        public String cREATEDBY;
        /**
         * Binds only to the key CRERATEDON exactly as written; a key spelled any other way leaves
         * this field null.
         */
        @Expose
        @SerializedName("CRERATEDON")
        public String cRERATEDON;
        @Expose
        @SerializedName("CREATEDBYUSER")
        public String cREATEDBYUSER;
        @Expose
        @SerializedName("REFNO")
        public String rEFNO;
        @Expose
        @SerializedName("REFDATE")
        public String rEFDATE;
        @Expose
        @SerializedName("TOTAL")
        public String tOTAL;
        @Expose
        @SerializedName("DISCOUNT")
        public String dISCOUNT;
        @Expose
        @SerializedName("TAXAMT")
        public String tAXAMT;
        @Expose
        @SerializedName("SHIPTO")
        public String sHIPTO;
        @Expose
        @SerializedName("SHIPTOADDRESS")
        public String sHIPTOADDRESS;
        @Expose
        @SerializedName("BILLTO")
        public String bILLTO;
        @Expose
        @SerializedName("BILLTOADDRESS")
        public String bILLTOADDRESS;
        /**
         * CHARGES is a single String on the header, separate from the FOOTERDATA rows, and nothing
         * here keeps the two in agreement.
         */
        @Expose
        @SerializedName("CHARGES")
        public String cHARGES;

    }
}
