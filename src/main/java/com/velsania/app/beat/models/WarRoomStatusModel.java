/*
 * Maps the war-room status list, where "DATALIST" wraps a "LIST" of id and description pairs.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarRoomStatusModel extends MasterBeatAppPojo {


    @Expose
    @SerializedName("DATALIST")
    public WarRoomStatusDataList warRoomStatusDataList;



    public class WarRoomStatusList {

        @Expose
        @SerializedName("ID")
        public String iD;
        @Expose
        @SerializedName("STATUSDESC")
        public String sTATUSDESC;

        /**
         * Returns the description alone, so anything that displays an object through toString
         * shows that text. It returns null when "STATUSDESC" is absent.
         */
        @Override
        public String toString() {
            return sTATUSDESC;
        }
    }

    public class WarRoomStatusDataList {

        @Expose
        @SerializedName("LIST")
        public List<WarRoomStatusList> warRoomStatusLists = null;

    }
}
