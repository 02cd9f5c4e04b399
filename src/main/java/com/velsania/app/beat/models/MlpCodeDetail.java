/*
 * Binds an item code record with location, item, code, points, creator, approver, date range,
 * approval, type, active state, approval time and location description, all held as strings. No
 * field has @Expose, so a Gson that requires it reads none of them.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.SerializedName;

public class MlpCodeDetail implements MasterPojo {

    @SerializedName("MLPITEMID")
    public String mLPITEMID;
    @SerializedName("LOCID")
    public String lOCID;

    @SerializedName("ITEMID")
    public String iTEMID;
    @SerializedName("CODE")
    public String cODE;
    @SerializedName("POINTS")
    public String pOINTS;
    @SerializedName("ITEMCODE")
    public String iTEMCODE;
    @SerializedName("CREATEDBY")
    public String cREATEDBY;
    @SerializedName("APPROVEDBY")
    public String aPPROVEDBY;
    @SerializedName("FROMDATE")
    public String fROMDATE;
    @SerializedName("TODATE")
    public String tODATE;
    @SerializedName("ISAPPROVED")
    public String iSAPPROVED;
    @SerializedName("TYP")
    public String tYP;
    @SerializedName("ISACTIVE")
    public String iSACTIVE;
    @SerializedName("APPROVEDON")
    public String aPPROVEDON;

    @SerializedName("LOCDESC")
    public String lOCDESC;
}
