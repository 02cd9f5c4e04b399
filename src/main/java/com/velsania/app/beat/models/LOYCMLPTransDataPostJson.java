/*
 * Gson row for one loyalty transaction, tied to its master through CMLPId. Fields are named
 * FITMENT* while their keys are ID, Type, Products, Qty, Points and TotalPoints.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LOYCMLPTransDataPostJson implements MasterPojo{
    @SerializedName("ID")
    @Expose
    public String FITMENTID;
    @SerializedName("CMLPId")
    @Expose
    public String CMLPId;
    @SerializedName("Type")
    @Expose
    public String FITMENTType;
    @SerializedName("Products")
    @Expose
    public String FITMENTNAME;
    @SerializedName("Qty")
    @Expose
    public String FITMENTQTY;
    @SerializedName("Points")
    @Expose
    public String FITMENTPOINT;
    /**
     * TotalPoints is taken from the payload as given, and nothing here computes it from Qty and
     * Points.
     */
    @SerializedName("TotalPoints")
    @Expose
    public String FITMENTTOTALPOINTS;

}
