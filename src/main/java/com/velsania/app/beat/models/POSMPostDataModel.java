/*
 * Maps the reply to a POSM post: an error message, an id and the available stock.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class POSMPostDataModel implements MasterPojo {

    @Expose
    @SerializedName("ERRORMSG")
    public String ERRORMSG;
    @Expose
    @SerializedName("ID")
    public int ID;
    /**
     * This key contains a space; as an int field it reads 0 when absent.
     */
    @Expose
    @SerializedName("Available Stock")
    public int avilblStock;

}
