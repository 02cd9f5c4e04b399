/*
 * Maps a JSON reply whose PATENTS object holds a RETAILER array, where each retailer is one row of
 * name, codes, contact and location values. The paging keys NUMBEROFROWS, PAGESIZE and PAGECOUNT
 * arrive on every RETAILER element rather than on the wrapper, and all of them are Strings. All
 * three classes extend MasterBeatAppPojo.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetailerCreditModel extends MasterBeatAppPojo {

    @SerializedName("PATENTS")
    @Expose
    public PATENTS pATENTS;

    public class PATENTS extends MasterBeatAppPojo{

        @SerializedName("RETAILER")
        @Expose
        public List<RETAILER> rETAILER = null;

    }

    public class RETAILER extends MasterBeatAppPojo{

        @SerializedName("NAME")
        @Expose
        public String nAME;
        @SerializedName("ISACTIVE")
        @Expose
        public String iSACTIVE;
        @SerializedName("SLCODE")
        @Expose
        public String sLCODE;
        @SerializedName("SLID")
        @Expose
        public String sLID;
        @SerializedName("NUMBEROFROWS")
        @Expose
        public String nUMBEROFROWS;
        @SerializedName("PAGESIZE")
        @Expose
        public String pAGESIZE;
        @SerializedName("PAGECOUNT")
        @Expose
        public String pAGECOUNT;
        @SerializedName("Address1")
        @Expose
        public String address1;
        @SerializedName("Address2")
        @Expose
        public String address2;
        @SerializedName("mobileno")
        @Expose
        public String mobileno;
        /**
         * Latitude and Longitude are Strings and must be parsed before use as numbers.
         */
        @SerializedName("Latitude")
        @Expose
        public String latitude;
        @SerializedName("Longitude")
        @Expose
        public String longitude;

    }
}
