/*
 * Maps a DATA object whose STATEMENTS array becomes a list of redemption rows, each with catalog
 * description, quantity, points, purchase date, status and remark as strings.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RedeemptionFragmentModel implements MasterPojo {

    @SerializedName("DATA")
    @Expose
    public DATA data;

    public class DATA {
        @SerializedName("STATEMENTS")
        @Expose
        public List<STATEMENT> sTATEMENTS=null;
    }

    /**
     * Separate from the STATEMENT type inside R3PStatementModel despite the shared name; quantity
     * and points need parsing before use.
     */
    public class STATEMENT {

        @SerializedName("CATALOGDESC")
        @Expose
        public String cATALOGDESC;

        @SerializedName("QUANTITY")
        @Expose
        public String qUANTITY;

        @SerializedName("REDEMPPOINTS")
        @Expose
        public String rEDEMPPOINTS;
        @SerializedName("PURCHASEDATE")
        @Expose
        public String PURCHASEDATE;

        @SerializedName("STATUS")
        @Expose
        public String STATUS;
        @SerializedName("REMARK")
        @Expose
        public String rEMARK;

    }

}
