/*
 * Maps a page of sales orders. DATA holds an ITEMS array with one entry per order: number, date,
 * MID, and the from and to dealers with their ids. Paging values travel on each item rather than
 * on DATA.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderList implements MasterPojo {

    @Expose
    @SerializedName("DATA")
    public DATA dATA;

    public class DATA {

        @Expose
        @SerializedName("ITEMS")
        public List<ITEM> iTEMS = null;

    }

    public class ITEM {

        /**
         * Paging keys are mixed case, unlike the rest. Gson matches case exactly, so "NoOfPages"
         * and "NOOFPAGES" are different keys.
         */
        @Expose
        @SerializedName("NoOfPages")
        public String noOfPages;
        @Expose
        @SerializedName("PageSize")
        public String pageSize;
        @Expose
        @SerializedName("SODATE")
        public String sODATE;
        @Expose
        @SerializedName("SONUMBER")
        public String sONUMBER;
        /**
         * All paging values are strings; a count such as "3" must be parsed before it can bound a
         * loop over pages.
         */
        @Expose
        @SerializedName("TotalPages")
        public String totalPages;
        @Expose
        @SerializedName("TotalRows")
        public String totalRows;
        @Expose
        @SerializedName("MID")
        public String mID;
        @Expose
        @SerializedName("FROMDEALER")
        public String fROMDEALER;
        @Expose
        @SerializedName("TODEALER")
        public String tODEALER;
        @Expose
        @SerializedName("FROMSLID")
        public String fROMSLID;
        @Expose
        @SerializedName("TOSLID")
        public String tOSLID;

    }
}
