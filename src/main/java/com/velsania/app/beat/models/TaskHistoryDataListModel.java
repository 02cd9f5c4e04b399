/*
 * Maps a task history response on three levels. The "DATALIST" object holds a "TASK" array. Each
 * TASK carries its name, description, date, id and status, plus a "LIST" array of LIST entries.
 * Each entry records one note or remark, with the user and creation date.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskHistoryDataListModel extends MasterBeatAppPojo {

    @SerializedName("DATALIST")
    @Expose
    public DATALIST dATALIST;

    public class DATALIST extends MasterBeatAppPojo {

        /**
         * Null, not an empty list, when "TASK" is missing, so check before looping.
         */
        @SerializedName("TASK")
        @Expose
        public List<TASK> tASK = null;
    }

    public class TASK extends MasterBeatAppPojo {

        @SerializedName("TASKNAME")
        @Expose
        public String tASKNAME;
        @SerializedName("TASKDESC")
        @Expose
        public String tASKDESC;
        @SerializedName("INVCDATE")
        @Expose
        public String iNVCDATE;
        @SerializedName("WARTASKID")
        @Expose
        public String wARTASKID;
        @SerializedName("STATUSDESC")
        @Expose
        public String sTATUSDESC;
        /**
         * Per-task history entries. A missing "LIST" key leaves this null even when the task
         * fields are filled.
         */
        @SerializedName("LIST")
        @Expose
        public List<LIST> lIST = null;
    }


  /**
   * Has its own STATUSDESC, separate from the one on TASK, so each history entry keeps the status
   * it was written under.
   */
  public class LIST  extends MasterBeatAppPojo{


    @SerializedName("NOTE")
    @Expose
    public String nOTE;
    @SerializedName("USERNAME")
    @Expose
    public String uSERNAME;
    @SerializedName("CREATEDDATE")
    @Expose
    public String cREATEDDATE;
    @SerializedName("REMARK")
    @Expose
    public String rEMARK;
    @SerializedName("STATUSDESC")
    @Expose
    public String sTATUSDESC;

}

}
