/*
 * Uses the same "Root"/"LeadList" shape as LeadRootModel but yields LeadDetailsModelOffline
 * elements. LeadList has no @Expose, so a Gson that requires @Expose leaves it null.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeadRootModelOffline implements MasterPojo {

    @SerializedName("Root")
    @Expose
    public LeadRoot leadRoot;

    public class LeadRoot {
        @SerializedName("LeadList")
        public List<LeadDetailsModelOffline> leadDetailsModelList = null;
    }

}
