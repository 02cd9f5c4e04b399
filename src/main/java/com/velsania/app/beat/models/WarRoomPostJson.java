/*
 * Request body for posting a war-room task update. Gson writes the "DATA" object with task,
 * assignee, tag, position, date, status, reason, item list and task field list.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarRoomPostJson extends MasterBeatAppPojo {



    @SerializedName("DATA")
    public Data data;


    public class Data extends MasterBeatAppPojo {

        @SerializedName("WARTASKID")
        public String warTaskId;

        @SerializedName("ASSIGNTOID")
        public String assignToId;

        @SerializedName("TAGID")
        public String tagId;

        @Expose
        @SerializedName("LATITUDE")
        public double latitude;
        @Expose
        @SerializedName("LONGITUDE")
        public double longitude;

        @SerializedName("DATE")
        public String date;

        @SerializedName("STATUSID")
        public String statusId;

        @SerializedName("REASON")
        public String reason;

        @SerializedName("ITEMLIST")
        public List<ItemDetailPojo> listList;

        @SerializedName("TaskFields")
        public List<TaskFieldPojo> taskFields;

    }
}
