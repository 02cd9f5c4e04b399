/*
 * Binds a lead log record: four Integer ids and codes from "TABLEID", "pkid", "id" and "type",
 * plus lead and task update dates as strings. Absent numbers stay null, and unboxing null into int
 * throws NullPointerException.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadLog implements MasterPojo {


    @SerializedName("TABLEID")
    @Expose
    public Integer tABLEID;
    @SerializedName("pkid")
    @Expose
    public Integer pkid;
    @SerializedName("id")
    @Expose
    public Integer id;
    @SerializedName("type")
    @Expose
    public Integer type;
    @SerializedName("leadUpdatdate")
    @Expose
    public String leadUpdatdate;
    @SerializedName("taskUpdatdate")
    @Expose
    public String taskUpdatdate;

}
