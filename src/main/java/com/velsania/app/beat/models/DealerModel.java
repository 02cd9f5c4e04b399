/*
 * Maps a dealer list response in which Root wraps an R3PDealerList array of id and text pairs. It
 * has the same shape as the dealer location model, but reads a different array key.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealerModel implements MasterPojo {
    @SerializedName("Root")
    @Expose
    public DealerModel.Root root;

    public class Root implements MasterPojo {

        @SerializedName("R3PDealerList")
        @Expose
        public List<DealerModel.Root.R3PDealerList> r3PDealerLists = null;

        public class R3PDealerList implements MasterPojo {

            @SerializedName("id")
            @Expose
            public String id;
            @SerializedName("text")
            @Expose
            public String text;

        }

    }
}
