/*
 * Holds one KYC document row as Gson-mapped fields: numeric id, ENROLLMENTID and SYNCDONE, plus
 * FILENAME and IMAGEDATA strings.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class R3PEnrollmentKycDocModel implements MasterPojo {
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("ENROLLMENTID")
    @Expose
    public int ENROLLMENTID;
    @SerializedName("FILENAME")
    @Expose
    public String fILENAME;
    @SerializedName("IMAGEDATA")
    @Expose
    public String iMAGEDATA;
    /**
     * A primitive int, so it reads 0 when the key is absent.
     */
    @SerializedName("SYNCDONE")
    @Expose
    public int sYNCDONE;

}
