/*
 * Binds one item batch entry from "ItemBatchId", "Itemid", "Code", "Qty" and "Type". The numbers
 * are Integer values that stay null when their key is absent.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MLPItemBatch implements MasterPojo {
    @SerializedName("ItemBatchId")
    @Expose
    public Integer itemBatchId;
    @SerializedName("Itemid")
    @Expose
    public Integer itemid;
    @SerializedName("Code")
    @Expose
    public String code;
    @SerializedName("Qty")
    @Expose
    public Integer qty;
    @SerializedName("Type")
    @Expose
    public Integer type;

}
