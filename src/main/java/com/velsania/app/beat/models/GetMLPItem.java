/*
 * Gson model for one item record with id, code, models, MRP, active flag, CHAMP value,
 * descriptions, image and points, all kept as strings.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetMLPItem implements MasterPojo {
    @SerializedName("ITEMID")
    @Expose
    public String itemid;
    @SerializedName("CODE")
    @Expose
    public String code;
    @SerializedName("MODELS")
    @Expose
    public String mODELS;
    /**
     * MRP and POINTS arrive as strings, so parse them, for example "499.00" with new BigDecimal,
     * before any arithmetic or comparison.
     */
    @SerializedName("MRP")
    @Expose
    public String mRP;
    @SerializedName("ISACTIVE")
    @Expose
    public String isactive;
    @SerializedName("CHAMP")
    @Expose
    public String cHAMP;
    @SerializedName("ITEMDESC")
    @Expose
    public String itemDesc;
    @SerializedName("SHORTDESC")
    @Expose
    public String sHORTDESC;
    @SerializedName("ITEMIMAGE")
    @Expose
    public String iTEMIMAGE;
    @SerializedName("POINTS")
    @Expose
    public String points;


}
