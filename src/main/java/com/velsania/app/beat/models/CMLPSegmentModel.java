/*
 * Models a SEGMENT object whose LIST array holds entries with a segment id, code, description and
 * jsonArray value, each read as a String.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CMLPSegmentModel implements MasterPojo {

    @SerializedName("SEGMENT")
    @Expose
    public SEGMENT segment;

    public class LIST{

        @SerializedName("SEGMENTID")
        @Expose
        public String segmentId;
        @SerializedName("CODE")
        @Expose
        public String code;
        /**
         * The DESCRIPTION key is stored in desc, so this field name does not follow its key.
         */
        @SerializedName("DESCRIPTION")
        @Expose
        public String desc;
        /**
         * Whatever arrives under the jsonArray key is held here as a String.
         */
        @SerializedName("jsonArray")
        @Expose
        public String jsonArray;
    }

    public class SEGMENT{

        @SerializedName("LIST")
        @Expose
        public List<LIST> list = null;

    }
}
