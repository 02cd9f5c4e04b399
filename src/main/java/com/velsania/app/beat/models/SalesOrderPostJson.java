/*
 * Shapes one visit and its sales order for JSON. Visit, user, location, timing, reason, dealer and
 * confirmation values are Strings, and the order lines sit in ITEMS as SalesOrderItem objects.
 * Every field carries @SerializedName, so renaming a Java field does not change its key on the
 * wire.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SalesOrderPostJson implements MasterPojo {
    @SerializedName("VISITID")
    @Expose
    public String vISITID;
    @SerializedName("VISITDATE")
    @Expose
    public String vISITDATE;
    @SerializedName("USERID")
    @Expose
    public String uSERID;
    @SerializedName("BPID")
    @Expose
    public String bPID;
    @SerializedName("ONLYVISIT")
    @Expose
    public String oNLYVISIT;
    @SerializedName("OFFSCHEDULE")
    @Expose
    public String oFFSCHEDULE;
    @SerializedName("REMARK")
    @Expose
    public String rEMARK;
    @SerializedName("VISITTIME")
    @Expose
    public String vISITTIME;
    /**
     * The coordinates travel as Strings, so their formatting is up to the caller.
     */
    @SerializedName("LATITUDE")
    @Expose
    public String lATITUDE;
    @SerializedName("LONGITUDE")
    @Expose
    public String lONGITUDE;
    @SerializedName("ORDERSTART")
    @Expose
    public String oRDERSTART;
    @SerializedName("ORDEREND")
    @Expose
    public String oRDEREND;
    @SerializedName("REASONID")
    @Expose
    public String rEASONID;
    @SerializedName("DEALERID")
    @Expose
    public String dEALERID;
    @SerializedName("CONFIRMORDERDATE")
    @Expose
    public String cONFIRMORDERDATE;
    @SerializedName("ISSOCONFIRM")
    @Expose
    public String iSSOCONFIRM;
    @SerializedName("SLID")
    @Expose
    public String sLID;
    @SerializedName("ITEMS")
    @Expose
    public List<SalesOrderItem> iTEMS = null;

}
