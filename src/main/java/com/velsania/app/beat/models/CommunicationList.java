/*
 * Maps a response whose List array holds entries with integer identifiers, a type code and a log
 * date kept as a string. The boxed Integer fields stay null when a key is missing instead of
 * defaulting to 0.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommunicationList implements MasterPojo {

    /**
     * Null when the List key is absent. An empty JSON array gives an empty list instead.
     */
    @SerializedName("List")
    @Expose
    public List<CommunicationList.ListDetails> list;


    public class ListDetails {

        @SerializedName("ID")
        @Expose
        public Integer id;
        @SerializedName("type")
        @Expose
        public Integer type;
        @SerializedName("pkid")
        @Expose
        public Integer pkid;
        @SerializedName("TABLEID")
        @Expose
        public Integer tABLEID;
        @SerializedName("logdate")
        @Expose
        public String logdate;

    }
}
