/*
 * Wraps a single LOY value under the JSON key LOY_CMLPMast.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CMLPPostJson implements MasterPojo {

    @SerializedName("LOY_CMLPMast")
    @Expose
    public LOY lOY;

}
