/*
 * Reads a single integer "RESULT" from a response; since it is a primitive int, a missing key
 * yields 0.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateCMLPData implements MasterPojo {

    @SerializedName("RESULT")
    @Expose
    public int result;

}
