/*
 * Gson model for an expense-type list response, read as DATA, then ITEMS, then a LIST of entries,
 * where each entry holds a type name, its id and an image-required value as raw strings.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpenseType extends MasterBeatAppPojo{
    @SerializedName("DATA")
    @Expose
    public DATA dATA;

    public class ITEMS extends MasterBeatAppPojo {
        @SerializedName("LIST")
        @Expose
        public List<LIST> lIST = null;
    }


    public class DATA {
        @SerializedName("ITEMS")
        @Expose
        public ITEMS iTEMS;
    }
    public class LIST extends MasterBeatAppPojo {
        @SerializedName("EXPENSETYPES")
        @Expose
        public String eXPENSETYPES;

        @SerializedName("EXTYPEID")
        @Expose
        public String eXTYPEID;

        @SerializedName("IMGREQUIRED")
        @Expose
        public String iMGREQUIRED;
    }
}
