/*
 * Maps one JSON record keyed by BPID to public fields; @Expose sits before @SerializedName here,
 * which changes nothing since annotation order has no effect.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfluencerBeatPlan implements MasterPojo {

    @Expose
    @SerializedName("BPID")
    public Integer bPID;
    /**
     * Dates arrive as plain Strings in whatever text form the JSON carries; nothing here parses or
     * checks them.
     */
    @Expose
    @SerializedName("BPDATE")
    public String bPDATE;
    @Expose
    @SerializedName("USERID")
    public Integer uSERID;
    @Expose
    @SerializedName("INFLUENCERID")
    public Integer iNFLUENCERID;
    @Expose
    @SerializedName("ORGUSERID")
    public Integer oRGUSERID;
    @Expose
    @SerializedName("ENTRYUSERID")
    public Integer eNTRYUSERID;
    @Expose
    @SerializedName("CREATEDON")
    public String cREATEDON;

}
