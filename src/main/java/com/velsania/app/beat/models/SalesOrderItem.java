/*
 * Holds one order line as JSON, with the item id and quantity-related values all as Strings, and
 * SalesOrderPostJson keeps a list of these under ITEMS.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesOrderItem implements MasterPojo {
    @SerializedName("ITEMID")
    @Expose
    public String iTEMID;
    @SerializedName("NORMS")
    @Expose
    public String NORMS;
    @SerializedName("SOQTY")
    @Expose
    public String sOQTY;
    @SerializedName("MOQ")
    @Expose
    public String mOQ;
    @SerializedName("PHQTY")
    @Expose
    public String pHQTY;
}
