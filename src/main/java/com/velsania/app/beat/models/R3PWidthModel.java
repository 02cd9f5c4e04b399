/*
 * Maps a ROOT object whose SHOPBANNERWIDTH array becomes a list of ID, CODE, DESCRIPTION and
 * ISACTIVE strings, the same shape as R3PHeightModel.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class R3PWidthModel implements MasterPojo {

    @SerializedName("ROOT")
    @Expose
    public ROOT root;


    public class ROOT implements MasterPojo {
        /**
         * datalist stays null when SHOPBANNERWIDTH is absent, so callers must check it before
         * iterating.
         */
        @SerializedName("SHOPBANNERWIDTH")
        @Expose
        public List<SHOPBANNERWIDTH> datalist = null;

        public class SHOPBANNERWIDTH implements MasterPojo {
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
