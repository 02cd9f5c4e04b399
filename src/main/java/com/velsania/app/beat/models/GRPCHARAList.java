/*
 * Gson model for one characteristic definition row, typed with boxed Integer and Boolean so that a
 * missing JSON key yields null instead of 0 or false.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GRPCHARAList  implements MasterPojo {

    @SerializedName("CHARID")
    @Expose
     public Integer cHARID;
    @SerializedName("DESCRIPTION")
    @Expose
     public String dESCRIPTION;
    @SerializedName("DATATYPEID")
    @Expose
     public Integer dATATYPEID;
    @SerializedName("CNTRLTYPEID")
    @Expose
     public Integer cNTRLTYPEID;
    @SerializedName("INPUTLEN")
    @Expose
     public Integer iNPUTLEN;
    @SerializedName("APPL")
    @Expose
     public Boolean aPPL;
    @SerializedName("APPLCODE")
    @Expose
     public Boolean aPPLCODE;
    @SerializedName("SUBGRPID")
    @Expose
     public Integer sUBGRPID;
    /**
     * Boxed Boolean: writing if (row.mANDATORY) throws NullPointerException when the key was
     * absent, so compare with Boolean.TRUE.equals instead.
     */
    @SerializedName("MANDATORY")
    @Expose
     public Boolean mANDATORY;
    @SerializedName("PRFIX")
    @Expose
     public String pRFIX;
    @SerializedName("SUFFIX")
    @Expose
     public String sUFFIX;
    @SerializedName("SEQ")
    @Expose
     public Integer sEQ;

}
