/*
 * Maps a server-defined form. "FIELDLIST" wraps a "FIELDS" array, and each entry describes one
 * input with its id, label, name, value, control type, mandatory and active flags, and a status id
 * and description.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WarroomDynamicModel extends MasterBeatAppPojo {



    @Expose
    @SerializedName("FIELDLIST")
    public FIELDLIST fIELDLIST;



    public class FIELD extends MasterBeatAppPojo {

        @Expose
        @SerializedName("FIELDID")
        public String fIELDID;
        @Expose
        @SerializedName("FIELDLABEL")
        public String fIELDLABEL;
        @Expose
        @SerializedName("FIELDNAME")
        public String fIELDNAME;
        /**
         * Flags and ids are strings, so checks such as ISMANDATORY compare text against whatever
         * values the server sends, not booleans.
         */
        @Expose
        @SerializedName("FIELDSP")
        public String fIELDSP;
        @Expose
        @SerializedName("FIELDVALUE")
        public String fIELDVALUE;
        @Expose
        @SerializedName("CONTROLID")
        public String cONTROLID;
        @Expose
        @SerializedName("CONTROLDESC")
        public String cONTROLDESC;
        @Expose
        @SerializedName("ISMANDATORY")
        public String iSMANDATORY;
        @Expose
        @SerializedName("ISACTIVE")
        public String iSACTIVE;

        @Expose
        @SerializedName("WARSTATUSID")
        public String wARSTATUSID;

        @Expose
        @SerializedName("STATUSDESC")
        public String sTATUSDESC;



    }

    /**
     * A missing "FIELDS" array leaves null and an empty one gives an empty list, so iteration
     * needs a null check.
     */
    public class FIELDLIST  {

        @Expose
        @SerializedName("FIELDS")
        public List<FIELD> fIELDS = null;

    }

}
