/*
 * Models a response whose DATALIST object holds a LIST array of action entries, each with
 * ACTIONID, DESCRIPTION and ISACTIVE read as Strings. The nesting follows the JSON, so entries are
 * reached through dATALIST.lIST.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActionDetailList extends MasterBeatAppPojo {

    @SerializedName("DATALIST")
    @Expose
    public ActionDetailList.DATALIST dATALIST;

    public class LIST extends MasterBeatAppPojo {

        @SerializedName("ACTIONID")
        @Expose
        public String aCTIONID;
        @SerializedName("DESCRIPTION")
        @Expose
        public String dESCRIPTION;
        @SerializedName("ISACTIVE")
        @Expose
        public String iSACTIVE;

        @Override
        public String toString() {
            // Returns only the description, so printing an entry shows that text. It is null when
            // DESCRIPTION was absent.
            return dESCRIPTION;
        }
    }

    public class DATALIST extends MasterBeatAppPojo {

        @SerializedName("LIST")
        @Expose
        public List<ActionDetailList.LIST> lIST = null;

    }

}
