/*
 * Gson model for one focus-item log record; the ids use boxed Integer, so a missing key gives
 * null, and unboxing that into an int throws NullPointerException.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFocusItemModel implements MasterPojo {

    @SerializedName("PKID")
    @Expose
    public Integer pKID;
    @SerializedName("TYPE")
    @Expose
    public Integer tYPE;
    @SerializedName("LOGDATE")
    @Expose
    public String lOGDATE;
    @SerializedName("ITEMID")
    @Expose
    public Integer iTEMID;
    @SerializedName("ID")
    @Expose
    public Integer iD;

}
