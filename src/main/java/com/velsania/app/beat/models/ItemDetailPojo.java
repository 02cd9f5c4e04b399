/*
 * Gson mapping of one item detail row that inherits from MasterBeatAppPojo and stores every value,
 * quantities included, as a String.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

public class ItemDetailPojo extends MasterBeatAppPojo {

    @SerializedName("SOQTY")
    public String sOQTY;
    @SerializedName("PHYQTY")
    public String pHYQTY;
    @SerializedName("ITEMCODE")
    public String itemCode;
    @SerializedName("ITEMDESC")
    public String itemDesc;
    @SerializedName("REMARK")
    public String remark;
    /**
     * qty reads QUANTITY while quantity reads ITEMQUANTITY, so choose the field by its key, not by
     * its name.
     */
    @SerializedName("QUANTITY")
    public String qty;
    @SerializedName("ITEMQUANTITY")
    public String quantity;
    @SerializedName("ACTIONID")
    public String actionId;
    @SerializedName("ITEMID")
    public String itemId;
    /**
     * agreedLvl is filled from NORMS, and itemdate below is filled from VISITDATE.
     */
    @SerializedName("NORMS")
    public String agreedLvl;
    @SerializedName("VISITDATE")
    public String itemdate;
    @SerializedName("MOQ")
    public String mOQ;

}
