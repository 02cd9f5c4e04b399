/*
 * Gson-mapped shape for a location response: a Root object whose BillStateLoc array becomes a list
 * of entries, each holding LOCID, PLOCID, LOCCODE and LOCDESC as strings.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class R3PAddressStateModel implements MasterPojo {
    @SerializedName("Root")
    @Expose
    public Root root;

    public class Root implements MasterPojo {
        /**
         * Stays null when the BillStateLoc key is absent, so check it before iterating.
         */
        @SerializedName("BillStateLoc")
        @Expose
        public List<BillStateLoc> billStateLocList = null;


        public class BillStateLoc implements MasterPojo{
            @SerializedName("LOCID")
            @Expose
            public String location_id;

            @SerializedName("PLOCID")
            @Expose
            public String pLocation_id;

            @SerializedName("LOCCODE")
            @Expose
            public String location_code;


            @SerializedName("LOCDESC")
            @Expose
            public String location_desc;
        }
    }


}
