/*
 * Maps a redemption response whose "resultList" array yields rows holding a redemption percentage
 * as an int and a closing balance as text.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarRoomRedemptionRequestModel extends MasterBeatAppPojo {



    @Expose
    @SerializedName("resultList")
    public List<WarRoomRedemptionRequestModelList> warRoomRedemptionRequestModelLists = null;



    public class WarRoomRedemptionRequestModelList {

        /**
         * An int, so a missing key reads as 0 rather than null.
         */
        @Expose
        @SerializedName("REDEEMPER")
        public int rEDEEMPER;
        @Expose
        @SerializedName("CLOSINGBAL")
        public String cLOSINGBAL;

    }
}
