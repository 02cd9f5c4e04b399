/*
 * Binds an item code entry like MlpCodeDetail, but with ids, points and creator as Integer and
 * with the mixed-case keys "Itemid", "Code" and "Points". A response that uses MlpCodeDetail's
 * upper-case keys therefore leaves those fields null here.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MlpItems implements MasterPojo {
    @SerializedName("MLPITEMID")
    @Expose
    public Integer mLPITEMID;
    @SerializedName("LOCID")
    @Expose
    public Integer lOCID;
    @SerializedName("Itemid")
    @Expose
    public Integer iTEMID;
    @SerializedName("Code")
    @Expose
    public String code;
    @SerializedName("Points")
    @Expose
    public Integer pOINTS;
    @SerializedName("CREATEDBY")
    @Expose
    public Integer cREATEDBY;
    @SerializedName("FROMDATE")
    @Expose
    public String fROMDATE;
    @SerializedName("TODATE")
    @Expose
    public String tODATE;
    @SerializedName("ISAPPROVED")
    @Expose
    public String iSAPPROVED;
}
