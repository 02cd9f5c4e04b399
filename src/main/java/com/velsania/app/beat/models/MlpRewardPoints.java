/*
 * Maps a reward-points statement response. The root DATA object holds STATEMENTS, which carries
 * one influencer's earned, redeemed and closing-balance totals. It also holds a STATEMENTDTL array
 * with one dated entry per product. Every value, including each point count, arrives as a string.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MlpRewardPoints implements MasterPojo {

    @SerializedName("DATA")
    @Expose
    public DATA dATA;

    public class DATA implements MasterPojo {

        @SerializedName("STATEMENTS")
        @Expose
        public STATEMENTS sTATEMENTS;

    }

    public class STATEMENTDTL implements MasterPojo {

        @SerializedName("DATE")
        @Expose
        public String dATE;
        @SerializedName("EARNPOINTS")
        @Expose
        public String eARNPOINTS;
        @SerializedName("PRODUCTNAME")
        @Expose
        public String pRODUCTNAME;
        @SerializedName("REDEEMPOINTS")
        @Expose
        public String rEDEEMPOINTS;

    }

    /**
     * Summary level of the statement. Its EARNPOINTS and REDEEMPOINTS are separate fields from the
     * per-row ones in STATEMENTDTL, and nothing in this class sums one into the other.
     */
    public class STATEMENTS implements MasterPojo {

        @SerializedName("CLOSINGBALANCE")
        @Expose
        public String cLOSINGBALANCE;
        @SerializedName("EARNPOINTS")
        @Expose
        public String eARNPOINTS;
        @SerializedName("INFLUENCERNAME")
        @Expose
        public String iNFLUENCERNAME;
        @SerializedName("REDEEMPOINTS")
        @Expose
        public String rEDEEMPOINTS;
        @SerializedName("STATEMENTDTL")
        @Expose
        public ArrayList<STATEMENTDTL> sTATEMENTDTL = null;

    }


}
