/*
 * Maps one JSON record linking an ITEMID to a CHARID with its TXTVAL text; all four fields are
 * boxed or String, so any absent key leaves null.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ITEMCHARVALUESList implements MasterPojo {

    @SerializedName("ID")
    @Expose
    public Integer iD;
    @SerializedName("ITEMID")
    @Expose
    public Integer iTEMID;
    @SerializedName("CHARID")
    @Expose
    public Integer cHARID;
    @SerializedName("TXTVAL")
    @Expose
    public String tXTVAL;

}
