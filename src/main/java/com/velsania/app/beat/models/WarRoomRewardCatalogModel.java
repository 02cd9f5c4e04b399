/*
 * Maps a reward catalog response whose "resultList" rows carry an id, a name and a reward points
 * value.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarRoomRewardCatalogModel implements MasterPojo {

    @Expose
    @SerializedName("resultList")
    public List<WarRoomRedemptionRequestModelList> warRoomRedemptionRequestModelLists = null;



    /**
     * Shares its simple name with the row class in WarRoomRedemptionRequestModel but binds
     * different keys. Outside code must qualify which outer class it means.
     */
    public class WarRoomRedemptionRequestModelList {

        @Expose
        @SerializedName("ID")
        public int iD;

        @Expose
        @SerializedName("NAME")
        public String nAME;

        @Expose
        @SerializedName("REWARDPOINTS")
        public int rEWARDPOINTS;

    }
}
