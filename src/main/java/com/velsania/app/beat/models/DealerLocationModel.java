/*
 * Maps a dealer location response in which Root wraps an R3PDealerLocation array of id and text
 * pairs, both kept as strings. Each level is null when its key is missing.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealerLocationModel implements MasterPojo {
    @SerializedName("Root")
    @Expose
    public DealerLocationModel.Root root;

    public class Root implements MasterPojo {

        @SerializedName("R3PDealerLocation")
        @Expose
        public List<DealerLocationModel.Root.R3PDealerLocation> r3PDealerLocationList = null;

        public class R3PDealerLocation implements MasterPojo {

            @SerializedName("id")
            @Expose
            public String id;
            @SerializedName("text")
            @Expose
            public String text;

        }

    }
}
