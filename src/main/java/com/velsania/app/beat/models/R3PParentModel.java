/*
 * Maps a ROOT object whose DEALERLIST array becomes a list of id and text string pairs.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class R3PParentModel implements MasterPojo {

    @SerializedName("ROOT")
    @Expose
    public ROOT root;


    public class ROOT implements MasterPojo {
        @SerializedName("DEALERLIST")
        @Expose
        public List<DEALERLIST> datalist = null;

        public class DEALERLIST implements MasterPojo {
            /**
             * The keys here are lowercase id and text, unlike the capitalised keys in the sibling
             * models, and Gson matches them case-sensitively.
             */
            @SerializedName("id")
            @Expose
            public String id;

            @SerializedName("text")
            @Expose
            public String text;
        }
    }

}
