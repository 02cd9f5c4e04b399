/*
 * Gson shape of a KYC document list in which DATALIST wraps LIST entries, each giving a document
 * id, name and mandatory flag. The outer class and both inner classes implement Serializable, so
 * Java serialization can write out the whole parsed tree.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KYCModel implements MasterPojo, Serializable {

    @SerializedName("DATALIST")
    @Expose
    public DATALIST dATALIST;

    public class DATALIST implements Serializable {

        @SerializedName("LIST")
        @Expose
        public List<LIST> lIST = null;

    }


    public class LIST implements Serializable {

        @SerializedName("KYCDOCID")
        @Expose
        public String kYCDOCID;
        @SerializedName("DOCUMENTNAME")
        @Expose
        public String dOCUMENTNAME;
        /**
         * Kept as the raw string, because nothing here converts it to a boolean.
         */
        @SerializedName("ISMANDATORY")
        @Expose
        public String iSMANDATORY;

        /**
         * Returns the document name so string conversion shows it, or null if the name is unset.
         */
        @Override
        public String toString() {
            return dOCUMENTNAME;
        }
    }


}
