/*
 * Reads a single integer "RESULT" from an approve or reject response; a missing key leaves the
 * primitive at 0.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateResponseApproveReject implements MasterPojo {

    @SerializedName("RESULT")
    @Expose
    public int result;

}
