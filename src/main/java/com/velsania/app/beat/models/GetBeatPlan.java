/*
 * Gson model for one beat-plan row holding a location id and description, a date, and tVISIT,
 * tINFLUENCER and tREMAIN values, all as strings.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetBeatPlan implements MasterPojo {
     @SerializedName("LOCDESC")
     @Expose
     public String locDesc;
     /**
      * JSON keys are matched case-sensitively, so the server must send exactly tVISIT with a
      * lowercase t.
      */
     @SerializedName("tVISIT")
     @Expose
     public String tVISIT;
     @SerializedName("tINFLUENCER")
     @Expose
     public String tINFLUENCER;
     @SerializedName("tREMAIN")
     @Expose
     public String tREMAIN;
     @SerializedName("BPDATE")
     @Expose
     public String bPDATE;
     @SerializedName("LOCID")
     @Expose
     public String locId;
}
