/*
 * Maps a response whose DATA object wraps a MSG object holding four string values. The key MSG
 * appears at two levels: on DATA it is an object, and inside that object it is a plain string.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildTaskResponseModel implements MasterPojo {
    @SerializedName("DATA")
    @Expose
    public ChildTaskResponseModel.DATA data;

    public class DATA implements MasterPojo {
        /**
         * Null when DATA has no MSG key, so callers must check it before reading the message
         * fields.
         */
        @SerializedName("MSG")
        @Expose
        public ChildTaskResponseModel.MSG outerMsg;

    }

    public class MSG implements MasterPojo {

        @SerializedName("CLASS")
        @Expose
        public String cls;
        @SerializedName("ID")
        @Expose
        public String id;
        /**
         * Filled from the inner MSG string key, not from the outer MSG object.
         */
        @SerializedName("MSG")
        @Expose
        public String messaqe;
        @SerializedName("TITLE")
        @Expose
        public String title;

    }
}
