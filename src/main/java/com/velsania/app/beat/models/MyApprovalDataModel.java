/*
 * Unwraps an approval list response along DATA, then DATALIST, then LIST, down to rows of the
 * top-level MyApprovalModel.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyApprovalDataModel extends MasterBeatAppPojo {

    @SerializedName("DATA")
    public MyApprovalDataListModel myApprovalDataListModel;


    public class MyApprovalDataListModel {

        @SerializedName("DATALIST")
        public MyApprovalList myApprovalList;

    }

    public class MyApprovalList {

        /**
         * Any level of the chain may be null if its key is absent, so each step needs a null
         * check.
         */
        @SerializedName("LIST")
        public List<MyApprovalModel> myApprovalModel;

    }
}
