/*
 * Maps a tag master response, in which the "DATALIST" object holds a "LIST" array. Each element of
 * that array becomes a TagMasterList with a name, an active flag, an id and a raw JSON string.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagMasterModel extends MasterBeatAppPojo {

    @SerializedName("DATALIST")
    @Expose
    public Root root;

    public  class TagMasterList {

        @SerializedName("TAGNAME")
        @Expose
        public String tagName;
        @SerializedName("ISACTIVE")
        @Expose
        public String isActive;
        @SerializedName("jsonArray")
        @Expose
        public String jsonArray;
        @SerializedName("TAGID")
        @Expose
        public String tagId;

        /**
         * Returning the tag name makes a list of these objects display as names wherever toString
         * is used.
         */
        @Override
        public String toString() {
            return tagName;
        }
    }

    public class Root {

        /**
         * Stays null, not empty, when the response has no "LIST" key, so callers need a null check
         * before iterating.
         */
        @SerializedName("LIST")
        @Expose
        public List<TagMasterList> tagMasterList = null;

    }
}
