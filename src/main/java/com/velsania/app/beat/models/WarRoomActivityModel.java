/*
 * Maps a war room activity response in three levels. The "DATALIST" object holds a "TASK" array.
 * Each TASK has a created date, an id and a "LIST" array of activity entries, each with a note,
 * user, date, new description, remark and new status id.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarRoomActivityModel extends MasterBeatAppPojo {

    @SerializedName("DATALIST")
    @Expose
    public DATALIST dATALIST;

    public class DATALIST extends MasterBeatAppPojo{

        /**
         * Null, not empty, when "TASK" is absent.
         */
        @SerializedName("TASK")
        @Expose
        public List<TASK> tASK = null;
    }

    public class TASK  extends MasterBeatAppPojo{

        @SerializedName("CREATEDDATE")
        @Expose
        public String cREATEDDATE;
        @SerializedName("WARTASKID")
        @Expose
        public String wARTASKID;
        /**
         * Each task's activity entries. This stays null when the task has no "LIST" key.
         */
        @SerializedName("LIST")
        @Expose
        public List<LIST> lIST = null;

    }

    public class LIST extends MasterBeatAppPojo{


        @SerializedName("NOTE")
        @Expose
        public String nOTE;
        @SerializedName("USERNAME")
        @Expose
        public String uSERNAME;
        @SerializedName("CREATEDDATE")
        @Expose
        public String cREATEDDATE;
        @SerializedName("NEWTASKDESC")
        @Expose
        public String nEWTASKDESC;
        @SerializedName("REMARK")
        @Expose
        public String rEMARK;
        /**
         * The status id arrives as a string, so numeric comparisons need parsing.
         */
        @SerializedName("NEWSTATUSID")
        @Expose
        public String nEWSTATUSID;

    }
}
