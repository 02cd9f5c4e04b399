/*
 * Maps an update response whose "sysmsgs" object becomes a SysMsg holding a master id, error
 * message text and a numeric id.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateResponseBody extends MasterBeatAppPojo {
    @SerializedName("sysmsgs")
    @Expose
    public SysMsg sysmsg;


    public class SysMsg {

        @SerializedName("mastid")
        @Expose
        public String mastid;
        @SerializedName("errormsgs")
        @Expose
        public String errormsgs;
        /**
         * Primitive int, so an absent "id" reads as 0, while the two string fields read as null.
         */
        @SerializedName("id")
        @Expose
        public int id;

    }

}
