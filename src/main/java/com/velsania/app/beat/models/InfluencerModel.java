/*
 * Models a nested JSON reply: the top-level INFLUENCER object holds an INFLUENCERS array, and each
 * array element becomes an INFLUENCER_ with String fields. Gson follows this path by field type,
 * so the JSON must nest in the same order for the list to fill. INFLUENCER also inherits whatever
 * fields MasterBeatAppPojo declares, and Gson reads those from the same JSON object.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfluencerModel implements MasterPojo {

    @Expose
    @SerializedName("INFLUENCER")
    public INFLUENCER iNFLUENCER;

    public class INFLUENCER extends MasterBeatAppPojo {

        /**
         * Initialised to null, so a reply without INFLUENCERS leaves the list null rather than
         * empty; check it before iterating.
         */
        @Expose
        @SerializedName("INFLUENCERS")
        public List<INFLUENCER_> iNFLUENCERS = null;
    }

    public class INFLUENCER_ implements MasterPojo {

        @Expose
        @SerializedName("INFLUENCERID")
        public String iNFLUENCERID;
        @Expose
        @SerializedName("FNAME")
        public String fNAME;
        @Expose
        @SerializedName("MNAME")
        public String mNAME;
        @Expose
        @SerializedName("LNAME")
        public String lNAME;
        @Expose
        @SerializedName("ADDRL1")
        public String aDDRL1;
        @Expose
        @SerializedName("ADDRL2")
        public String aDDRL2;
        @Expose
        @SerializedName("LANDMARK")
        public String lANDMARK;
        @Expose
        @SerializedName("MOBILENO1")
        public String mOBILENO1;
        @Expose
        @SerializedName("MOBILENO2")
        public String mOBILENO2;
        @Expose
        @SerializedName("CITY")
        public String cITY;
        @Expose
        @SerializedName("STATE")
        public String sTATE;
        @Expose
        @SerializedName("VILLAGE")
        public String vILLAGE;
        @Expose
        @SerializedName("PINCODE")
        public String pINCODE;
        @Expose
        @SerializedName("DEALER")
        public String dEALER;
        @Expose
        @SerializedName("VISITDAY")
        public String vISITDAY;
        @Expose
        @SerializedName("TERMSCONDITIONS")
        public String tERMSCONDITIONS;
        @Expose
        @SerializedName("KYCDONE")
        public String kYCDONE;
        @Expose
        @SerializedName("CREATEDBY")
        public String cREATEDBY;
        @Expose
        @SerializedName("CREATEDON")
        public String cREATEDON;
        /**
         * Paging values are declared on each list element rather than on the wrapper, and are
         * Strings that must be parsed before any arithmetic.
         */
        @Expose
        @SerializedName("PageSize")
        public String pageSize;
        @Expose
        @SerializedName("PageCount")
        public String pageCount;
        @Expose
        @SerializedName("NoOfRecords")
        public String noOfRecords;
    }
}
