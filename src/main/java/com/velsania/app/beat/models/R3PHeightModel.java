/*
 * Maps a ROOT object whose SHOPBANNERHEIGHT array becomes a list of entries with ID, CODE,
 * DESCRIPTION and ISACTIVE strings; R3PWidthModel has the same shape under SHOPBANNERWIDTH.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class R3PHeightModel implements MasterPojo {

    @SerializedName("ROOT")
    @Expose
    public ROOT root;


    public class ROOT implements MasterPojo {
        /**
         * The key is ROOT in capitals here; datalist stays null when the array is missing.
         */
        @SerializedName("SHOPBANNERHEIGHT")
        @Expose
        public List<SHOPBANNERHEIGHT> datalist = null;

        public class SHOPBANNERHEIGHT implements MasterPojo {
            @SerializedName("ID")
            @Expose
            public String id;

            @SerializedName("CODE")
            @Expose
            public String code;

            @SerializedName("DESCRIPTION")
            @Expose
            public String desc;

            @SerializedName("ISACTIVE")
            @Expose
            public String isActive;
        }
    }
}
