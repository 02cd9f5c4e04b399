/*
 * Holds one ledger party record read from or written to JSON, and implements MasterPojo so it fits
 * where that type is expected. Most fields are strings, including coordinates and dates. Ids are
 * boxed Integers that stay null when their key is missing.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SledgerData implements MasterPojo {

    /**
     * Returns only the name, so anything that shows this object through toString, such as a list
     * or spinner label, shows the party name, or "null" when NAME was absent.
     */
    @Override
    public String toString() {
        return nAME;
    }

    @SerializedName("ORGUSERID")
    @Expose
    public String oRGUSERID;
    @SerializedName("LOCID")
    @Expose
    public Integer lOCID;
    @SerializedName("PID")
    @Expose
    public Integer pID;
    @SerializedName("NAME")
    @Expose
    public String nAME;
    @SerializedName("MOBNUMBER")
    @Expose
    public String mOBNUMBER;
    /**
     * Unlike the other id fields, this one is a String, so a numeric JSON value is read into text
     * rather than an Integer.
     */
    @SerializedName("CTYPEID")
    @Expose
    public String CTYPEID;
    @SerializedName("SLTYPEID")
    @Expose
    public Integer sLTYPEID;
    @SerializedName("CREATEDBY")
    @Expose
    public Integer cREATEDBY;
    @SerializedName("CREATEDATE")
    @Expose
    public String cREATEDATE;
    /**
     * These keys are mixed-case, and Gson matches names case-sensitively, so each must match the
     * payload exactly ("Longitude", not "LONGITUDE").
     */
    @SerializedName("AddDataReq")
    @Expose
    public String addDataReq;
    @SerializedName("Longitude")
    @Expose
    public String longitude;
    @SerializedName("Latitude")
    @Expose
    public String latitude;
    @SerializedName("APPROVEDBY")
    @Expose
    public String aPPROVEDBY;
    @SerializedName("APPROVEDDATE")
    @Expose
    public String aPPROVEDDATE;
    @SerializedName("Address1")
    @Expose
    public String address1;
    @SerializedName("Address2")
    @Expose
    public String address2;
    @SerializedName("SLCity")
    @Expose
    public String SLCity;
    @SerializedName("PINCODE")
    @Expose
    public String pINCODE;
    @SerializedName("SLID")
    @Expose
    public Integer sLID;

}
