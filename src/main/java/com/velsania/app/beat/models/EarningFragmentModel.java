/*
 * Maps an earnings response in which DATA wraps the POINTSEARNED array. Each element groups a
 * STATEMENTS array under one PURCHASEDATE. Every statement value, including quantities and points,
 * is a string for the caller to parse.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EarningFragmentModel implements MasterPojo {


    @SerializedName("DATA")
    @Expose
    public EarningFragmentModel.DATA dATA;

    public class DATA {

        @SerializedName("POINTSEARNED")
        @Expose
        public List<EarningFragmentModel.POINTSEARNED> pOINTSEARNED = null;

    }

    public class POINTSEARNED {

        @SerializedName("PURCHASEDATE")
        @Expose
        public String pURCHASEDATE;
        /**
         * Null when STATEMENTS is absent. Each statement also repeats its own PURCHASEDATE.
         */
        @SerializedName("STATEMENTS")
        @Expose
        public List<EarningFragmentModel.STATEMENT> sTATEMENTS = null;

    }

    public class STATEMENT {

        @SerializedName("PRODUCTNAME")
        @Expose
        public String pRODUCTNAME;
        @SerializedName("PURCHASEDATE")
        @Expose
        public String pURCHASEDATE;
        @SerializedName("QUANTITY")
        @Expose
        public String qUANTITY;
        @SerializedName("POINTSPERQTY")
        @Expose
        public String pOINTSPERQTY;
        /**
         * Read from the response, not computed here from QUANTITY and POINTSPERQTY.
         */
        @SerializedName("TOTALPOINTSEARNED")
        @Expose
        public String tOTALPOINTSEARNED;
        @SerializedName("REMARK")
        @Expose
        public String rEMARK;
        @SerializedName("CREATEDATE")
        @Expose
        public String cREATEDATE;

    }
}
