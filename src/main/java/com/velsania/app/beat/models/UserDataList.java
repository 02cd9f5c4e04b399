/*
 * Maps a user list response in which "DATALIST" holds a "LIST" array. Each element carries a
 * user's name and id as strings.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDataList extends MasterBeatAppPojo {


    @SerializedName("DATALIST")
    @Expose
    public DATALIST dATALIST;

    public class DATALIST extends MasterBeatAppPojo{

        @SerializedName("LIST")
        @Expose
        public List<LIST> lIST = null;
    }

    public class LIST extends MasterBeatAppPojo{

        @SerializedName("NAME")
        @Expose
        public String nAME;
        @SerializedName("USERID")
        @Expose
        public String uSERID;

        /**
         * Returns the name alone, so a list of users shows names wherever toString is used.
         */
        @Override
        public String toString() {
            return nAME;
        }
    }

}
