/*
 * Wraps a single LeadDetailsModelOffline.LeadTask under the JSON key "LeadTask", for code that
 * expects a MasterPojo.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaskAssignModel implements MasterPojo {

    @SerializedName("LeadTask")
    @Expose
    public LeadDetailsModelOffline.LeadTask leadTask;
}
