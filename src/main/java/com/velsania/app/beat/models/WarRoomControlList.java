/*
 * Maps a lookup list whose outer key is "DATA", not "DATALIST", into id and name pairs, both as
 * strings.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarRoomControlList extends MasterBeatAppPojo {

    /**
     * The Java type and field are named DATALIST, but the JSON key read is "DATA".
     */
    @SerializedName("DATA")
    @Expose
    public DATALIST dATALIST;

    public class DATALIST extends MasterBeatAppPojo{

        @SerializedName("LIST")
        @Expose
        public List<LIST> lIST = null;

    }

    public class LIST extends MasterBeatAppPojo{

        @SerializedName("ID")
        @Expose
        public String iD;
        @SerializedName("NAME")
        @Expose
        public String NAME;

        /**
         * Returns the name so a list of these shows readable labels wherever toString is used.
         */
        @Override
        public String toString() {
            return NAME;
        }
    }

}
