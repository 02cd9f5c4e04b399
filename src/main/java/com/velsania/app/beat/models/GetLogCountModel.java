/*
 * Gson model holding an item count and a top-item value, both boxed Integer, so absent keys read
 * as null.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetLogCountModel implements MasterPojo {

    @SerializedName("ITEMCOUNT")
    @Expose
    public Integer iTEMCOUNT;
    @SerializedName("TOPITEM")
    @Expose
    public Integer tOPITEM;

}
