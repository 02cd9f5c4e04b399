/*
 * Binds a location with the same keys as LocationDetails, plus optional, range, active and
 * coordinate keys. Unlike LocationDetails, it keeps ids as String in public fields.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationList implements MasterPojo {

    @SerializedName("LOCID")
    @Expose
    public String lOCID;
    @SerializedName("LOCCODE")
    @Expose
    public String lOCCODE;
    @SerializedName("LOCDESC")
    @Expose
    public String lOCDESC;
    @SerializedName("PLOCID")
    @Expose
    public String pLOCID;
    @SerializedName("PINCODE")
    @Expose
    public String pINCODE;
    @SerializedName("LOCTYPID")
    @Expose
    public String lOCTYPID;
    /**
     * Typed Object, so Gson chooses the Java type from the JSON value: a String for text, a Double
     * for any number, and a map or list for objects and arrays.
     */
    @SerializedName("OPTIONAL1")
    @Expose
    public Object oPTIONAL1;
    @SerializedName("OPTIONAL2")
    @Expose
    public Object oPTIONAL2;
    @SerializedName("RANGE")
    @Expose
    public String rANGE;
    @SerializedName("ISACTIVE")
    @Expose
    public Boolean iSACTIVE;
    /**
     * Coordinates are text and must be parsed to numbers before use.
     */
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;


    @Override
    public String toString() {
        return lOCDESC;
    }
}
