/*
 * Gson binding for an invoice list response. The top-level object holds DATA, DATA holds the ITEMS
 * array, and each ITEM carries one row's dealer, SL id and sales order fields plus paging totals.
 * Each @SerializedName key must match the JSON exactly, and every value is kept as a String.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceList implements MasterPojo
{
    @SerializedName("DATA")
    @Expose
    public DATA dATA;

    public class DATA {

        @SerializedName("ITEMS")
        @Expose
        public List<ITEM> iTEMS = null;

    }
    public class ITEM implements MasterPojo{

        @SerializedName("FROMDEALER")
        @Expose
        public String fROMDEALER;
        @SerializedName("TODEALER")
        @Expose
        public String tODEALER;
        @SerializedName("FROMSLID")
        @Expose
        public String fROMSLID;
        @SerializedName("TOSLID")
        @Expose
        public String tOSLID;
        @SerializedName("SONUMBER")
        @Expose
        public String sONUMBER;
        @SerializedName("SODATE")
        @Expose
        public String sODATE;
        /**
         * Paging counts arrive on each row instead of on DATA, and as strings, so parse them (for
         * example "3" to 3) before comparing page numbers.
         */
        @SerializedName("TotalRows")
        @Expose
        public String totalRows;
        @SerializedName("NoOfPages")
        @Expose
        public String noOfPages;
        @SerializedName("PageSize")
        @Expose
        public String pageSize;
        @SerializedName("TotalPages")
        @Expose
        public String totalPages;
        @SerializedName("MID")
        @Expose
        public String mID;

    }
}
