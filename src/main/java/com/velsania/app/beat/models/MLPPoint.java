/*
 * Unwraps {"MLPPoints": {"DETAILS": [...]}} into a list of RedeptionPoints, which stays null when
 * "DETAILS" is absent.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MLPPoint implements MasterPojo {

    @SerializedName("MLPPoints")
    @Expose
    public MLPPts mlp_pts;

    public class MLPPts {
        @SerializedName("DETAILS")
        @Expose
        public List<RedeptionPoints> redemptionPointsList = null;
    }
}
