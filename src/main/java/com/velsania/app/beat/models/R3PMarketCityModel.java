/*
 * Maps a ROOT object whose MARKETCITY array becomes a list of entries, each with LOCID, PLOCID and
 * TEXT strings.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class R3PMarketCityModel implements MasterPojo {

    @SerializedName("ROOT")
    @Expose
    public ROOT root;

    public class ROOT implements MasterPojo {
        /**
         * Null when MARKETCITY is missing, while an empty array gives an empty list instead, so
         * callers must handle both.
         */
        @SerializedName("MARKETCITY")
        @Expose
        public List<MARKETCITY> marketcityList = null;

        public class MARKETCITY implements MasterPojo {
            @SerializedName("LOCID")
            @Expose
            public String LOCID;

            @SerializedName("PLOCID")
            @Expose
            public String PLOCID;

            @SerializedName("TEXT")
            @Expose
            public String TEXT;

        }
    }
}
