/*
 * Maps JSON of the form Root.BillDistricLoc into a list of location entries, each with an id,
 * description, code and PLOCID. Root stays null without its key, and the list stays null when
 * BillDistricLoc is absent.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class R3PAddressDistrictModel implements MasterPojo {
    @Expose
    @SerializedName("Root")
    public Root root;



    public class Root implements MasterPojo{
        /**
         * The JSON key is spelled BillDistricLoc, which differs from the class name, and only that
         * exact spelling fills the list.
         */
        @Expose
        @SerializedName("BillDistricLoc")
        public List<BillDistrictLoc> billDistrictLocList = null;

        public class BillDistrictLoc implements MasterPojo{

            @Expose
            @SerializedName("LOCID")
            public String location_id;

            @Expose
            @SerializedName("LOCDESC")
            public String location_desc;

            @Expose
            @SerializedName("LOCCODE")
            public String location_code;

            /**
             * Stored as given; nothing here links this value to other entries.
             */
            @Expose
            @SerializedName("PLOCID")
            public String pLocation_id;

        }

    }





}
