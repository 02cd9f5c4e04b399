/*
 * Maps one order's dispatch history. DATA gives the invoice number and date, plus a NOTES object
 * whose LIST array holds one line per item. Each line pairs the ordered quantity with the
 * dispatched and physical quantities, norms and the dispatch date, all as strings.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderHistoryDataListModel extends MasterBeatAppPojo {


    @Expose
    @SerializedName("DATA")
    public DATA dATA;

    public class DATA extends MasterBeatAppPojo {

        @Expose
        @SerializedName("NOTES")
        public NOTES nOTES;
        @Expose
        @SerializedName("INVCDATE")
        public String iNVCDATE;
        @Expose
        @SerializedName("INVCNUMB")
        public String iNVCNUMB;

    }

    /**
     * Wrapper between DATA and the item lines; unlike DATA and LIST, it does not extend
     * MasterBeatAppPojo.
     */
    public class NOTES {

        @Expose
        @SerializedName("LIST")
        public List<LIST> lIST = null;

    }

    public class LIST extends MasterBeatAppPojo {

        @Expose
        @SerializedName("DISPATCHON")
        public String dISPATCHON;
        @Expose
        @SerializedName("DISPATCHQTY")
        public String dISPATCHQTY;
        @Expose
        @SerializedName("ITEMCODE")
        public String iTEMCODE;
        @Expose
        @SerializedName("ITEMDESC")
        public String iTEMDESC;
        @Expose
        @SerializedName("NORMS")
        public String nORMS;
        @Expose
        @SerializedName("PHYQTY")
        public String pHYQTY;
        /**
         * SOQTY, DISPATCHQTY and PHYQTY are separate strings, and no difference or balance is
         * computed in this class.
         */
        @Expose
        @SerializedName("SOQTY")
        public String sOQTY;

    }
}
