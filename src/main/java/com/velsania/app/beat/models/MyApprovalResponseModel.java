/*
 * Maps a per-menu approval summary: DATALIST wraps LIST, whose entries give a menu name, its
 * pending count, a system document id and an "Array" string.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyApprovalResponseModel extends MasterBeatAppPojo {

    @Expose
    @SerializedName("DATALIST")
    public MyApprovalModelList myApprovalModelList;

    public class MyApprovalModelList {

        @Expose
        @SerializedName("LIST")
        public List<MyApprovalModel> myApprovalList;

    }

    /**
     * This nested class shadows the top-level MyApprovalModel inside this file, so
     * List<MyApprovalModel> above means this summary type, not the approval row.
     */
    public class MyApprovalModel {

        @Expose
        @SerializedName("Array")
        public String array;
        @Expose
        @SerializedName("MENUNAME")
        public String mENUNAME;
        /**
         * Boxed Integer, so it is null when the key is absent, and unboxing it then throws
         * NullPointerException.
         */
        @Expose
        @SerializedName("PENDING")
        public Integer pENDING;
        @Expose
        @SerializedName("SYSDOCID")
        public Integer sYSDOCID;
    }

}
