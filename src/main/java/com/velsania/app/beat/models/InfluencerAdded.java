/*
 * Wraps the single RESULT number of a JSON reply; a missing RESULT key leaves it at 0.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfluencerAdded implements MasterPojo {

    @SerializedName("RESULT")
    @Expose
    public int result;

}
