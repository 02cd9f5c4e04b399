/*
 * Reads a DATALIST object whose LIST array holds retailer entries of code, name and id. LIST adds
 * getters and setters and returns its name from toString. A list of these entries can therefore be
 * shown directly wherever items are rendered with toString.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RetailerListModel implements MasterPojo{

    @SerializedName("DATALIST")
    @Expose
    public DATALIST dATALIST;

    public class DATALIST {

        @SerializedName("LIST")
        @Expose
        public List<LIST> lIST = null;

    }

    public class LIST implements MasterPojo{

        @SerializedName("SLCODE")
        @Expose
        public String sLCODE;
        @SerializedName("NAME")
        @Expose
        public String nAME;
        @SerializedName("SLID")
        @Expose
        public String sLID;

        public String getsLID() {
            return sLID;
        }

        public void setsLID(String sLID) {
            this.sLID = sLID;
        }

        public String getnAME() {
            return nAME;
        }

        public void setnAME(String nAME) {
            this.nAME = nAME;
        }

        public String getsLCODE() {
            return sLCODE;
        }

        public void setsLCODE(String sLCODE) {
            this.sLCODE = sLCODE;
        }

        @Override
        public String toString() {
            // Returns null when NAME was absent from the JSON.
            return this.nAME;
        }
    }

}
