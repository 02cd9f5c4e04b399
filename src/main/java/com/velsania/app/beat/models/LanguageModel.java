/*
 * Gson shape of a language list response in which DATALIST wraps LIST entries carrying an id, a
 * name and a state. LIST.toString returns the name, as LanguageData does, so entries display by
 * name.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanguageModel implements MasterPojo {

    @SerializedName("DATALIST")
    @Expose
    public DATALIST dATALIST;

    public class DATALIST {

        @SerializedName("LIST")
        @Expose
        public List<LIST> lIST = null;

    }


    public class LIST {

        @SerializedName("LANGID")
        @Expose
        public String lANGID;
        @SerializedName("LANGUAGE")
        @Expose
        public String lANGUAGE;
        @SerializedName("STATE")
        @Expose
        public String sTATE;

        /**
         * Returns null when the payload had no LANGUAGE key.
         */
        @Override
        public String toString() {
            return lANGUAGE;
        }
    }

}
