/*
 * Reads a "Root" object whose "LESDSOURCELIST" array becomes LeadSource entries, nested two inner
 * classes deep. Each entry carries type id, source id, name, city, address, mobile and type as
 * strings; the list is null when its key is absent.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeadSourceModel implements MasterPojo {

    @SerializedName("Root")
    @Expose
    public LeadROOT root;

    public class LeadROOT implements MasterPojo{
        @SerializedName("LESDSOURCELIST")
        @Expose
        public List<LeadSource> leadSourceList = null;

        public class LeadSource implements MasterPojo{
            @SerializedName("TYPEID")
            @Expose
            public String TYPEID;
            @SerializedName("SLID")
            @Expose
            public String SLID;
            @SerializedName("NAME")
            @Expose
            public String NAME;
            @SerializedName("City")
            @Expose
            public String City;
            @SerializedName("Address")
            @Expose
            public String Address;
            @SerializedName("MobileNo")
            @Expose
            public String MobileNo;
            @SerializedName("TYPE")
            @Expose
            public String TYPE;

            /**
             * Returns only NAME, so a list or spinner that renders entries through toString shows
             * the source name; it returns null when "NAME" was absent.
             */
            @Override
            public String toString() {
                return NAME;
            }
        }
    }

}
