/*
 * Holds one item record that Gson maps to and from JSON, each field bound to the key in its
 * @SerializedName and marked @Expose so it is kept when Gson is built to honour that annotation.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ILEDGERLists implements MasterPojo {


    /**
     * Fields typed Object take whatever JSON shape arrives: a String, a Double for any number, a
     * map or a list, so check the type before casting.
     */
    @SerializedName("CHAMP")
    @Expose
    public Object cHAMP;
    @SerializedName("DISCOUNT_PERCENTAGE")
    @Expose
    public Object dISCOUNTPERCENTAGE;
    @SerializedName("DiscountCategory")
    @Expose
    public Object discountCategory;
    @SerializedName("GURU")
    @Expose
    public Object gURU;
    @SerializedName("ITEMID")
    @Expose
    public Integer iTEMID;
    @SerializedName("ITEMCODE")
    @Expose
    public String iTEMCODE;
    @SerializedName("ITEMDESC")
    @Expose
    public String iTEMDESC;
    @SerializedName("SHORTDESC")
    @Expose
    public String sHORTDESC;
    @SerializedName("SUBGRPID")
    @Expose
    public Integer sUBGRPID;
    @SerializedName("ITEMIMAGE")
    @Expose
    public Object iTEMIMAGE;
    /**
     * A primitive double, so a missing or null MRP key leaves 0.0 instead of null, unlike the
     * boxed Integer ids.
     */
    @SerializedName("MRP")
    @Expose
    public double mRP;
    @SerializedName("MODELS")
    @Expose
    public Object mODELS;
    @SerializedName("NEWUPDATE")
    @Expose
    public Object nEWUPDATE;

}
