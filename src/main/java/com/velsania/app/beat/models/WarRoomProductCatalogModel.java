/*
 * Maps a paged product catalog response. "DATALIST" wraps a "LIST" array whose rows carry item
 * ids, codes, descriptions, rate, MRP, subgroup, active flag and image. Rows extend
 * MasterBeatAppPojo, while the outer model implements MasterPojo.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WarRoomProductCatalogModel implements MasterPojo {


    @Expose
    @SerializedName("DATALIST")
    public DataList dataList;

    /**
     * Static, so rows can be created without an enclosing WarRoomProductCatalogModel instance.
     */
    public static class ProductCatalogList extends MasterBeatAppPojo {

        @Expose
        @SerializedName("ITEMID")
        public String itemId;
        @Expose
        @SerializedName("ITEMCODE")
        public String itemCode;
        @Expose
        @SerializedName("ITEMDESC")
        public String itemDesc;

        /**
         * Rate and MRP are text, not numbers, so callers must parse them before any arithmetic.
         */
        @Expose
        @SerializedName("RATE")
        public String rate;

        @Expose
        @SerializedName("ITEMDESC1")
        public String itemDesc1;

        @Expose
        @SerializedName("MRP")
        public String mrp;

        @Expose
        @SerializedName("SUBGRPDESC")
        public String subgroupDesc;

        @Expose
        @SerializedName("SUBGRPID")
        public String subGroupId;

        @Expose
        @SerializedName("ISACTIVE")
        public String isActive;

        @Expose
        @SerializedName("ITEMIMAGE")
        public String itemImage;

        /**
         * Paging totals sit on each row rather than on the list, so reading them needs at least
         * one element. An empty list gives no paging data.
         */
        @Expose
        @SerializedName("NoOfRecords")
        public String noOfRecords;
        @Expose
        @SerializedName("PageSize")
        public String pageSize;
        @Expose
        @SerializedName("PageCount")
        public String pageCount;


    }

    public class DataList {

        @Expose
        @SerializedName("LIST")
        public ArrayList<ProductCatalogList> productCatalogList = null;

    }
}
