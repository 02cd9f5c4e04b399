/*
 * Gson model for one record reference: a table id, pkid, type, log date and id, where the boxed
 * Integer values read as null when a key is absent.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRecordsModel implements MasterPojo {
    @SerializedName("TABLEID")
    @Expose
    public Integer tABLEID;
    @SerializedName("pkid")
    @Expose
    public Integer pkid;
    @SerializedName("type")
    @Expose
    public Integer type;
    @SerializedName("logdate")
    @Expose
    public String logdate;
    @SerializedName("id")
    @Expose
    public Integer id;

}
