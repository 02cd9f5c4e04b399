/*
 * Reads a Root object whose ReturnList array gives return types, each with an id, a description
 * and an active flag.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReturnTypeModel implements MasterPojo{

    @SerializedName("Root")
    @Expose
    public Root root;

    public class Root{
        @SerializedName("ReturnList")
        @Expose
        public List<ReturnTypeList> lIST = null;
    }

    public class ReturnTypeList extends MasterBeatAppPojo{

        /**
         * The primitive int and boolean fields default to 0 and false when their keys are missing,
         * so a missing key can't be told apart from a real zero or false.
         */
        @SerializedName("RTYPID")
        @Expose
        public int returnTypeId;
        @SerializedName("RETURNDESC")
        @Expose
        public String returnTypeDesc;
        @SerializedName("ISACTIVE")
        @Expose
        public boolean isActive;

    }
}
