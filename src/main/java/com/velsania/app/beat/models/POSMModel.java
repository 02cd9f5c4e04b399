/*
 * Holds the POSM sample list. Each POSMFormList entry carries the JSON fields item id,
 * description, retailer id, type and quantity. It also carries transient fields that never come
 * from or go into JSON.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class POSMModel implements MasterPojo {

    @Expose
    @SerializedName("POSM_SampleList")
    public List<POSMFormList> posmFormList = null;

    public POSMModel() {

    }


    public class POSMFormList extends MasterBeatAppPojo {

        /**
         * Field names differ from their keys: TOSLID fills retailerId and TYP fills typeId.
         */
        @Expose
        @SerializedName("ITEMID")
        public String productId;
        @Expose
        @SerializedName("DESCRIPTION")
        public String description;
        @Expose
        @SerializedName("TOSLID")
        public String retailerId;
        @Expose
        @SerializedName("TYP")
        public String typeId;
        @Expose
        @SerializedName("QTY")
        public String quantity;

        /**
         * Gson skips transient fields in both directions, so after parsing they hold null or 0 and
         * they are never posted.
         */
        public transient String productName;
        public transient String type;
        public transient int avlStock;
        public transient int color;
        public transient String status;

        public POSMFormList() {
        }

    }

}
