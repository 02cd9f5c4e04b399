/*
 * Shapes a new lead's details under the SLEDGER key for JSON: first and last name, full name,
 * mobile, type id, two address lines, city, state, pincode, district and market city, all as
 * Strings. SLEDGER_ROOT is a non-static inner class, so code that builds a request outside Gson
 * must create it through an outer instance, for example model.new SLEDGER_ROOT().
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveNewLeadSourceModel implements MasterPojo {


    @SerializedName("SLEDGER")
    @Expose
    public SLEDGER_ROOT sledger_root;

    public class SLEDGER_ROOT implements MasterPojo{
        @SerializedName("FNAME")
        @Expose
        public String FNAME;
        @SerializedName("LNAME")
        @Expose
        public String LNAME;
        /**
         * NAME is kept apart from FNAME and LNAME, and nothing here joins them, so callers must
         * set it themselves.
         */
        @SerializedName("NAME")
        @Expose
        public String NAME;
        @SerializedName("MobileNo")
        @Expose
        public String MobileNo;
        @SerializedName("TypeId")
        @Expose
        public String TypeId;
        @SerializedName("Address1")
        @Expose
        public String Address1;
        @SerializedName("Address2")
        @Expose
        public String Address2;
        @SerializedName("City")
        @Expose
        public String City;
        @SerializedName("State")
        @Expose
        public String State;
        @SerializedName("Pincode")
        @Expose
        public String Pincode;
        @SerializedName("District")
        @Expose
        public String District;
        @SerializedName("MarketCity")
        @Expose
        public String MarketCity;
    }

}
