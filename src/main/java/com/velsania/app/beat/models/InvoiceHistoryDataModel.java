/*
 * Reads a reply shaped as ROOT holding a SALEINVFORRETAILER array; each element gives product
 * code, quantity, total, invoice number and invoice date as Strings, and the list is null when the
 * array is absent.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvoiceHistoryDataModel implements MasterPojo {

    @Expose
    @SerializedName("ROOT")
    public ROOT root;

    public class ROOT implements MasterPojo {

        @Expose
        @SerializedName("SALEINVFORRETAILER")
        public List<SALEINVFORRETAILER> saleinvforretailerList = null;

    }

    public class SALEINVFORRETAILER implements MasterPojo {

        @Expose
        @SerializedName("ProductCode")
        public String productCode;
        @Expose
        @SerializedName("Quantity")
        public String invoiceQty;
        /**
         * Binds to the key TotalAmout exactly as spelled, just as Quantity fills invoiceQty, so
         * Java names and JSON keys differ here.
         */
        @Expose
        @SerializedName("TotalAmout")
        public String invoiceTotalAmount;
        @Expose
        @SerializedName("InvoiceNo")
        public String invoiceNo;
        @Expose
        @SerializedName("InvoiceDate")
        public String invoiceDate;
    }

}
