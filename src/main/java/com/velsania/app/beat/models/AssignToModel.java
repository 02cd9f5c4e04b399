/*
 * Carries a single integer read from the RESULT key.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignToModel  implements MasterPojo {

    /**
     * Primitive int, so a missing RESULT key leaves 0, which looks the same as an explicit 0.
     */
    @SerializedName("RESULT")
    @Expose
    public int RESULT;
}
