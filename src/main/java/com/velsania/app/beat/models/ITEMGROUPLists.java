/*
 * Maps one JSON group record by key to public fields; the ids are boxed Integers that stay null
 * when absent, and the codes, descriptions and GRPTYPE are Strings.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ITEMGROUPLists implements MasterPojo {

    @SerializedName("GRPID")
    @Expose
    public Integer gRPID;
    @SerializedName("GRPCODE")
    @Expose
    public String gRPCODE;
    @SerializedName("GRPDESC")
    @Expose
    public String gRPDESC;
    @SerializedName("PGRPID")
    @Expose
    public Integer pGRPID;
    @SerializedName("GRPTYPE")
    @Expose
    public String gRPTYPE;

}
