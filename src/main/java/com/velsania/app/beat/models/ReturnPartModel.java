/*
 * Maps a DATA object whose FORMLIST array lists returned parts, one ReturnFormList per line,
 * carrying ids, batch, invoice, expiry, quantity, price and remark values. Every value is kept as
 * a String, so callers must parse quantities, rates and dates. Several field names differ from
 * their JSON keys, for example PART binds to partName and INVCNUMB to invoice_number, so match
 * server payloads by key.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReturnPartModel implements MasterPojo {

    @SerializedName("DATA")
    @Expose
    public DataList dataList;

    public class DataList extends MasterBeatAppPojo{

        @SerializedName("FORMLIST")
        @Expose
        public List<ReturnFormList> returnFormLists = null;

    }

    public class ReturnFormList  extends MasterBeatAppPojo{

        @SerializedName("TID")
        @Expose
        public String tId;
        @SerializedName("ITEMID")
        @Expose
        public String itemId;
        @SerializedName("BATCHNO")
        @Expose
        public String batchNo;
        @SerializedName("PART")
        @Expose
        public String partName;
        @SerializedName("INVCNUMB")
        @Expose
        public String invoice_number;
        @SerializedName("INVDATE")
        @Expose
        public String invoice_date;
        @SerializedName("EXPIRYDATE")
        @Expose
        public String expiry_date;
        @SerializedName("QTY")
        @Expose
        public String quantity;
        @SerializedName("RATE")
        @Expose
        public String rate;
        /**
         * Kept as the raw String from REPLACEMENT, with no conversion to boolean here.
         */
        @SerializedName("REPLACEMENT")
        @Expose
        public String needReplacement;
        /**
         * The RTYPID key is a String here but an int in ReturnTypeModel.ReturnTypeList.
         */
        @SerializedName("RTYPID")
        @Expose
        public String rTypeId;
        @SerializedName("RETURNID")
        @Expose
        public String returnId;
        @SerializedName("REMARK")
        @Expose
        public String remark;
        @SerializedName("MRP")
        @Expose
        public String mrp;


    }
}
