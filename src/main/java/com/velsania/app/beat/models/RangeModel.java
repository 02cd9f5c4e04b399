/*
 * Maps a DATALIST object whose LIST array becomes a list of entries with group name, content name,
 * type, start date and end date strings.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RangeModel implements MasterPojo {

    @SerializedName("DATALIST")
    @Expose
    public DATALIST dATALIST;

    public class DATALIST {

        @SerializedName("LIST")
        @Expose
        public List<LIST> lIST=null;
    }

    /**
     * Declared beside DATALIST rather than inside it, but reached only through DATALIST.lIST; the
     * dates stay unparsed strings.
     */
    public class LIST {

        @SerializedName("GROUPNAME")
        @Expose
        public String gROUPNAME;

        @SerializedName("CONTENTNAME")
        @Expose
        public String cONTENTNAME;

        @SerializedName("TYPE")
        @Expose
        public String tYPE;

        @SerializedName("STARTDATE")
        @Expose
        public String sTARTDATE;

        @SerializedName("ENDDATE")
        @Expose
        public String eNDDATE;
    }

}
