/*
 * Maps a nested JSON document rooted at DATA into three sections. SALESORDER.SOMAST holds header
 * rows, SOTRANS.TRANS holds line rows, and FOOT.FOOTER holds charge rows. Each section wraps its
 * list in an object, so a reader goes through dATA, then the section, then the list, and any level
 * can be null when its key is missing. MID appears in SOMAST, TRAN and FOOTER, but these classes
 * do not join rows by it. All amounts and rates are Strings, and nothing computes totals.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrimeDetailViewModel implements MasterPojo {

    /**
     * Null when the DATA key is absent, which makes every deeper access fail unless checked first.
     */
    @Expose
    @SerializedName("DATA")
    public DATA dATA;


    /**
     * Groups the three sections. Each may be null independently, depending on which keys the JSON
     * supplies.
     */
    public class DATA implements MasterPojo{
        @Expose
        @SerializedName("SALESORDER")
        public SALESORDER sALESORDER;

        @Expose
        @SerializedName("SOTRANS")
        public SOTRANS sOTRANS;

        @Expose
        @SerializedName("FOOT")
        public FOOT fOOT;
    }

    /**
     * Wrapper object whose only content is the FOOTER list.
     */
    public class FOOT implements MasterPojo{
        @Expose
        @SerializedName("FOOTER")
        public List<FOOTER> fOOTER=null;
    }

    /**
     * One charge row. AMOUNT, PERVAL and CTYPE are kept as given, and this class does not combine
     * them into a value.
     */
    public class FOOTER implements MasterPojo{
        @Expose
        @SerializedName("FOOTERID")
        public String fOOTERID;
        @Expose
        @SerializedName("MID")
        public String mID;
        @Expose
        @SerializedName("CHARGETYPE")
        public String cHARGETYPE;
        @Expose
        @SerializedName("CHARGEID")
        public String cHARGEID;
        @Expose
        @SerializedName("CHARGEDESC")
        public String cHARGEDESC;
        @Expose
        @SerializedName("AMOUNT")
        public String aMOUNT;
        @Expose
        @SerializedName("PERVAL")
        public String pERVAL;

        @Expose
        @SerializedName("CTYPE")
        public String cTYPE;
    }

    /**
     * Wraps SOMAST as a list even when the JSON holds a single header, so readers index into it.
     */
    public class SALESORDER implements MasterPojo{
        @Expose
        @SerializedName("SOMAST")
        public List<SOMAST> sOMAST=null;
    }

    /**
     * Header row. TOTAL, TAXAMT, DISCOUNT and CHARGES are independent Strings, and nothing here
     * checks that they add up.
     */
    public class SOMAST implements MasterPojo{
        @Expose
        @SerializedName("MID")
        public String mID;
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
        @SerializedName("QTNNO")
        public String qTNNO;
        @Expose
        @SerializedName("QTNDATE")
        public String qTNDATE;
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
        @SerializedName("BILLTO")
        public String bILLTO;
        @Expose
        @SerializedName("SHIPTO")
        public String sHIPTO;
        @Expose
        @SerializedName("TOTAL")
        public String tOTAL;
        @Expose
        @SerializedName("TAXAMT")
        public String tAXAMT;
        @Expose
        @SerializedName("DISCOUNT")
        public String dISCOUNT;
        @Expose
        @SerializedName("CREATEDBY")
        public String cREATEDBY;
        /**
         * The key is spelled CRERATEDON and must match the JSON exactly for this field to fill.
         */
        @Expose
        @SerializedName("CRERATEDON")
        public String cRERATEDON;
        @Expose
        @SerializedName("INVCNUMB")
        public String iNVCNUMB;
        @Expose
        @SerializedName("INVCDATE")
        public String iNVCDATE;
        @Expose
        @SerializedName("ISAUTH")
        public String iSAUTH;
        @Expose
        @SerializedName("STATUSID")
        public String sTATUSID;
        @Expose
        @SerializedName("CREATEDBYUSER")
        public String cREATEDBYUSER;
        @Expose
        @SerializedName("ISRELESE")
        public String iSRELESE;
        @Expose
        @SerializedName("CHARGES")
        public String cHARGES;
        @Expose
        @SerializedName("CONTROLNO")
        public String cONTROLNO;
        @Expose
        @SerializedName("BILLTOADDRESS")
        public String bILLTOADDRESS;
        @Expose
        @SerializedName("SHIPTOADDRESS")
        public String sHIPTOADDRESS;
        @Expose
        @SerializedName("DEMADBY")
        public String dEMADBY;
    }

    /**
     * Wrapper object whose only content is the TRANS list of line rows.
     */
    public class SOTRANS implements MasterPojo{
        @Expose
        @SerializedName("TRANS")
        public List<TRAN> tRANS=null;
    }

    /**
     * One line row. QTY, UNITRATE, ITEMAMT, discount, tax and TOTALAMT are stored as received,
     * with no arithmetic between them.
     */
    public class TRAN implements MasterPojo{
        @Expose
        @SerializedName("TID")
        public String tID;
        @Expose
        @SerializedName("MID")
        public String mID;
        @Expose
        @SerializedName("ITEMID")
        public String iTEMID;
        @Expose
        @SerializedName("ITEMDESC")
        public String iTEMDESC;
        @Expose
        @SerializedName("QTY")
        public String qTY;
        @Expose
        @SerializedName("UNITRATE")
        public String uNITRATE;
        @Expose
        @SerializedName("ITEMAMT")
        public String iTEMAMT;
        @Expose
        @SerializedName("UOMID")
        public String uOMID;
        @Expose
        @SerializedName("UOMDESC")
        public String uOMDESC;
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
        @SerializedName("SUBGRPID")
        public String sUBGRPID;
        /**
         * SGST and CGST percentages and amounts are kept separately; nothing checks the amounts
         * against the percentages.
         */
        @Expose
        @SerializedName("SGSTPER")
        public String sGSTPER;
        @Expose
        @SerializedName("CGSTPER")
        public String cGSTPER;
        @Expose
        @SerializedName("SGSTAMT")
        public String sGSTAMT;
        @Expose
        @SerializedName("CGSTAMT")
        public String cGSTAMT;
        /**
         * The Java name tAXTAMT is bound to the JSON key TAXAMT.
         */
        @Expose
        @SerializedName("TAXAMT")
        public String tAXTAMT;
        @Expose
        @SerializedName("TAXID")
        public String tAXID;
        @Expose
        @SerializedName("TAXDESC")
        public String tAXDESC;
    }

}
