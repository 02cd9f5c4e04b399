/*
 * Binds a points entry for an item: point id, item id and code, points, location id and an end
 * date string, plus a string read from "d".
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MLPItemPoint implements MasterPojo {
    @SerializedName("ItemPointId")
    @Expose
    public Integer itemPointId;
    @SerializedName("Itemid")
    @Expose
    public Integer itemid;
    @SerializedName("ITEMCODE")
    @Expose
    public String itemcode;
    /**
     * Integer fields stay null when their key is absent, and unboxing them then throws.
     */
    @SerializedName("Points")
    @Expose
    public Integer points;
    @SerializedName("Locid")
    @Expose
    public Integer locid;
    @SerializedName("Todate")
    @Expose
    public String todate;
    @SerializedName("d")
    @Expose
    public String d;


}
