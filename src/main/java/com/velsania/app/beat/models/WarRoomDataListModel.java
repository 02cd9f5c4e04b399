/*
 * Maps a war room task list in which "DATA" holds an "ITEMS" array. Each item carries a task's
 * description, ids, preferred day, filter code, date, address, coordinates, mobile number,
 * assigned user, distributor name and market city. Every value is a String.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class WarRoomDataListModel extends MasterBeatAppPojo {

    @SerializedName("DATA")
    @Expose
    public WarRoomList warRoomList;

    public class WarRoomList extends MasterBeatAppPojo{

        /**
         * Declared as ArrayList rather than List, so callers get index and mutation methods
         * directly. It is null when "ITEMS" is absent.
         */
        @SerializedName("ITEMS")
        @Expose
        public ArrayList<LIST> lists = null;
    }

    public class LIST extends MasterBeatAppPojo{

        @SerializedName("TASKDESC")
        @Expose
        public String tASKDESC;
        @SerializedName("SLID")
        @Expose
        public String sLID;
        @SerializedName("WARTASKID")
        @Expose
        public String wARTASKID;
        /**
         * Read from "PREFERREDDAY", and the next field from "FILTERCODE"; the Java names differ
         * from the keys, and only the annotations set the mapping.
         */
        @SerializedName("PREFERREDDAY")
        @Expose
        public String dAY_OF_CALLING;
        @SerializedName("FILTERCODE")
        @Expose
        public String priorityCode;
        @SerializedName("INVCDATE")
        @Expose
        public String iNVCDATE;
        @SerializedName("ADDRESS")
        @Expose
        public String aDDRESS;
        /**
         * Coordinate keys are mixed-case ("Longitude", "Latitude"), unlike most keys here, and
         * must match the payload exactly.
         */
        @SerializedName("Longitude")
        @Expose
        public String longitude;
        @SerializedName("REF_WARTASKID")
        @Expose
        public String rEF_WARTASKID;
        @SerializedName("MobileNo")
        @Expose
        public String mobileNo;
        @SerializedName("FORUSERID")
        @Expose
        public String foruserId;
        @SerializedName("FORUSER")
        @Expose
        public String fORUSER;
        /**
         * Filled from the "DISTNAME" key.
         */
        @SerializedName("DISTNAME")
        @Expose
        public String dISTRIBUTOR;
        @SerializedName("MARKETCITY")
        @Expose
        public String mARKETCITY;
        @SerializedName("Latitude")
        @Expose
        public String latitude;
    }
}
