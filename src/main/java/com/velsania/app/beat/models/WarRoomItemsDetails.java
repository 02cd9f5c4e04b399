/*
 * Describes the JSON shape of one war-room task response for Gson. The top-level "DATA" object
 * carries retailer, location, status, invoice, filter and task text as strings, plus two nested
 * wrappers. "ITEMS" and "PARENT" each hold a "LIST" array, read into LIST rows (item quantities
 * and norms) and ParentLIST rows (user type, name, number). Every field is public and is filled by
 * reflection from its @SerializedName key. Keys must therefore match the JSON exactly, case
 * included, and any key absent from the response leaves its field null.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarRoomItemsDetails extends MasterBeatAppPojo {

    /**
     * Null when the response has no "DATA" key, so callers reading nested fields must check this
     * first.
     */
    @SerializedName("DATA")
    @Expose
    public DATA dATA;

    public class DATA extends MasterBeatAppPojo {

        /**
         * Every scalar here is a String, even latitude, longitude and ids. Gson's String adapter
         * also reads JSON numbers and booleans as text, so parsing to numbers is left to the
         * caller. Within one class Gson rejects two fields bound to the same key, so a new field
         * needs a key not already used here.
         */
        @SerializedName("RETAILERNAME")
        @Expose
        public String rETAILERNAME;
        /**
         * Mixed-case key: Gson matching is case-sensitive, so "RETAILERMobileNo" must stay exactly
         * as the server sends it.
         */
        @SerializedName("RETAILERMobileNo")
        @Expose
        public String rETAILERMobileNo;
        @SerializedName("RETAILERID")
        @Expose
        public String rETAILERID;
        @SerializedName("WARTASKID")
        @Expose
        public String wARTASKID;
        @SerializedName("REF_WARTASKID")
        @Expose
        public String rEFWARTASKID;
        @SerializedName("Longitude")
        @Expose
        public String longitude;
        @SerializedName("Latitude")
        @Expose
        public String latitude;
        @SerializedName("FORUSERID")
        @Expose
        public String fORUSERID;
        @SerializedName("STATUSID")
        @Expose
        public String sTATUSID;
        @SerializedName("STATUSDESC")
        @Expose
        public String sTATUSDESC;
        @SerializedName("REMARK")
        @Expose
        public String rEMARK;
        @SerializedName("ADDRESS")
        @Expose
        public String aDDRESS;
        @SerializedName("MARKETCITY")
        @Expose
        public String mARKETCITY;
        @SerializedName("ID")
        @Expose
        public String iD;
        @SerializedName("ASSIGNEDPERSON")
        @Expose
        public String aSSIGNEDPERSON;
        @SerializedName("AREAMANAGER")
        @Expose
        public String aREAMANAGER;
        @SerializedName("INVCDATE")
        @Expose
        public String iNVCDATE;
        @SerializedName("INVCNUMB")
        @Expose
        public String iNVCNUMB;
        @SerializedName("DISTDATA")
        @Expose
        public String dISTDATA;
        @SerializedName("DISTDATADTL")
        @Expose
        public String dISTDATADTL;
        @SerializedName("DISTPOOGI")
        @Expose
        public String dISTPOOGI;
        @SerializedName("DISTPOOGIDTL")
        @Expose
        public String dISTPOOGIDTL;
        /**
         * The field name differs from its key: "STATEMENT_POINT" fills statementDtl, while
         * "STATEMENT" below fills colStatement. Renaming a field keeps the mapping, but changing a
         * key string does not.
         */
        @SerializedName("STATEMENT_POINT")
        @Expose
        public String statementDtl;
        @SerializedName("ORDERSUMMARYDTL")
        @Expose
        public String orderSummaryDtl;
        @SerializedName("STATUSELAPSETIME")
        @Expose
        public String sTATUSELAPSETIME;
        @SerializedName("TASKELAPSETIME")
        @Expose
        public String tASKELAPSETIME;
        @SerializedName("DETAILS")
        @Expose
        public String dETAILS;
        @SerializedName("DETAILS1")
        @Expose
        public String dETAILS1;
        @SerializedName("DSO")
        @Expose
        public String dSO;
        @SerializedName("COLNAME")
        @Expose
        public String cOLNAME;
        @SerializedName("COLNAME1")
        @Expose
        public String cOLNAME1;
        @SerializedName("FILTERPRIORITY")
        @Expose
        public String fILTERPRIORITY;
        @SerializedName("FILTERID")
        @Expose
        public String fILTERID;
        @SerializedName("FILTERCODE")
        @Expose
        public String fILTERCODE;
        @SerializedName("FILTERDESC")
        @Expose
        public String fILTERDESC;
        @SerializedName("LABLE")
        @Expose
        public String lABLE;
        @SerializedName("ASSIGNEDTO")
        @Expose
        public String aSSIGNEDTO;
        @SerializedName("TASKTYPID")
        @Expose
        public String tASKTYPID;
        @SerializedName("TASKNAME")
        @Expose
        public String tASKNAME;
        @SerializedName("TASKDESC")
        @Expose
        public String tASKDESC;
        @SerializedName("STATEMENT")
        @Expose
        public String colStatement;
        @SerializedName("ORDERSUMMARY")
        @Expose
        public String colOrderSummary;
        @SerializedName("ISSTATEMENT")
        @Expose
        public String iSSTATEMENT;
        /**
         * Each nested wrapper holds only a "LIST" array. An empty array yields an empty list, and
         * a missing wrapper or array leaves null.
         */
        @SerializedName("ITEMS")
        @Expose
        public ITEMS iTEMS;
        @SerializedName("PARENT")
        @Expose
        public Parent pARENT;


    }

    /**
     * One item row under "ITEMS". Its "REMARK", "DISTDATA" and "DISTDATADTL" keys are separate
     * from the same-named keys on DATA, because each class maps its own fields.
     */
    public class LIST extends MasterBeatAppPojo {

        @SerializedName("ITEMID")
        @Expose
        public String iTEMID;
        @SerializedName("ITEMCODE")
        @Expose
        public String iTEMCODE;
        @SerializedName("ITEMDESC")
        @Expose
        public String iTEMDESC;
        @SerializedName("MOQ")
        @Expose
        public String mOQ;
        @SerializedName("SOQTY")
        @Expose
        public String sOQTY;
        @SerializedName("PHYQTY")
        @Expose
        public String pHYQTY;
        @SerializedName("REMARK")
        @Expose
        public String rEMARK;
        @SerializedName("ACTIONID")
        @Expose
        public String aCTIONID;
        @SerializedName("DISTDATADTL")
        @Expose
        public String dISTDATADTL;
        @SerializedName("ITEMFROM")
        @Expose
        public String iTEMFROM;
        @SerializedName("VISITDATE")
        @Expose
        public String vISITDATE;
        @SerializedName("DISTDATA")
        @Expose
        public String dISTDATA;
        @SerializedName("NORMS")
        @Expose
        public String nORMS;

    }

    public class ITEMS extends MasterBeatAppPojo {

        @SerializedName("LIST")
        @Expose
        public List<LIST> lIST = null;

    }

    /**
     * The field is named ParentLIST like its element type, which Java allows because fields and
     * types live in separate namespaces. The JSON key is still "LIST".
     */
    public class Parent extends MasterBeatAppPojo {

        @SerializedName("LIST")
        @Expose
        public List<ParentLIST> ParentLIST = null;

    }

    /**
     * Contact rows under "PARENT". "MobileNo" is mixed case like the retailer number key and must
     * match exactly.
     */
    public class ParentLIST extends MasterBeatAppPojo {

        @SerializedName("USERTYPE")
        @Expose
        public String uSERTYPE;
        @SerializedName("MobileNo")
        @Expose
        public String mobileNo;
        @SerializedName("NAME")
        @Expose
        public String nAME;

    }

}
