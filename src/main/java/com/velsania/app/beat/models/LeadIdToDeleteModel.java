/*
 * Reads a JSON object whose "List" array holds objects with a "LEADID" key, giving one LeadID per
 * entry; the list stays null when "List" is absent.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeadIdToDeleteModel implements MasterPojo {

    @SerializedName("List")
    @Expose
    public List<LeadID> leadIDList = null;

    public class LeadID implements MasterPojo{
        @SerializedName("LEADID")
        @Expose
        public String leadID;
    }
}
