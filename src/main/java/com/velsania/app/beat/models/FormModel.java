/*
 * Gson model for a form definition: the form holds identity and type values plus a list of PAGEs,
 * each PAGE holds a list of FIELDs, and each FIELD carries its label, limits, flags and a
 * VALUELIST. Every scalar comes in as a string, so flags, limits and sequence numbers need parsing
 * before use.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormModel extends MasterBeatAppPojo {
    @SerializedName("FORMSID")
    @Expose
    public String fORMSID;
    @SerializedName("FORMCODE")
    @Expose
    public String fORMCODE;
    @SerializedName("FORMDESC")
    @Expose
    public String fORMDESC;
    @SerializedName("FSRTYPID")
    @Expose
    public String fSRTYPID;
    @SerializedName("FSRTYPDESC")
    @Expose
    public String fSRTYPDESC;
    @SerializedName("PAGES")
    @Expose
    public List<PAGE> pAGES = null;
    public class FIELD {

        @SerializedName("FIELDID")
        @Expose
        public String fIELDID;
        /**
         * SEQ is a string, so sort on its parsed number, since string order puts "10" before "2".
         */
        @SerializedName("SEQ")
        @Expose
        public String sEQ;
        @SerializedName("FIELDLBL")
        @Expose
        public String fIELDLBL;
        @SerializedName("VALUELIST")
        @Expose
        public VALUELIST vALUELIST;
        @SerializedName("READONLY")
        @Expose
        public String rEADONLY;
        @SerializedName("REQUIRED")
        @Expose
        public String rEQUIRED;
        @SerializedName("DEFAULTVALUE")
        @Expose
        public String dEFAULTVALUE;
        /**
         * MAXIMUM and MINIMUM are unparsed strings and are null when their keys are absent.
         */
        @SerializedName("MAXIMUM")
        @Expose
        public String mAXIMUM;
        @SerializedName("MINIMUM")
        @Expose
        public String mINIMUM;
        @SerializedName("TRUETEXT")
        @Expose
        public String tRUETEXT;
        @SerializedName("FALSETEXT")
        @Expose
        public String fALSETEXT;
        @SerializedName("STYLE")
        @Expose
        public String sTYLE;
        @SerializedName("SHOWTOCUST")
        @Expose
        public String sHOWTOCUST;
        @SerializedName("ISSYS")
        @Expose
        public String iSSYS;
        @SerializedName("CNTTYPID")
        @Expose
        public String cNTTYPID;
        @SerializedName("CNTDESC")
        @Expose
        public String cNTDESC;

    }
    /**
     * Declares no fields, so Gson reads a JSON object under VALUELIST but keeps none of its keys.
     */
    public class VALUELIST {

    }
    public class PAGE{

        @SerializedName("PAGEID")
        @Expose
        public String pAGEID;
        @SerializedName("SEQ")
        @Expose
        public String sEQ;
        @SerializedName("PAGENAME")
        @Expose
        public String pAGENAME;

        @SerializedName("STYLE")
        @Expose
        public String sTYLE;
        @SerializedName("SHOWTOCUST")
        @Expose
        public String sHOWTOCUST;
        /**
         * Null when a page has no FIELDS key; fields hold no reference back to their page.
         */
        @SerializedName("FIELDS")
        @Expose
        public List<FIELD> fIELDS = null;

    }
}
