/*
 * Maps a list-of-enrollments response: the Root key holds an EnrollmentTaskDetails array, which is
 * read into a list of EnrollModel rows. Each row keeps its JSON key as its field name, so NAME,
 * EnrolmentID, ISCOMPLETE, the coordinates and the rest arrive as strings that callers parse
 * themselves.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class R3PListModel implements MasterPojo {

    @SerializedName("Root")
    @Expose
    public ROOT root;

    public class ROOT implements MasterPojo {
        /**
         * Same key as in R3PDetailsModel, but here it is an array of summary rows, not one detail
         * object; the list stays null when the key is absent.
         */
        @SerializedName("EnrollmentTaskDetails")
        @Expose
        public List<EnrollModel> enrollmentList = null;


        public class EnrollModel implements MasterPojo {
            @SerializedName("NAME")
            @Expose
            public String NAME;

            @SerializedName("CREATEDBY")
            @Expose
            public String CREATEDBY;

            @SerializedName("EnrolmentID")
            @Expose
            public String EnrolmentID;

            @SerializedName("ISCOMPLETE")
            @Expose
            public String ISCOMPLETE;

            @SerializedName("LOCID")
            @Expose
            public String LOCID;

            @SerializedName("LOCCODE")
            @Expose
            public String LOCCODE;

            @SerializedName("PID")
            @Expose
            public String PID;

            @SerializedName("PNAME")
            @Expose
            public String PNAME;

            @SerializedName("MOBILENO")
            @Expose
            public String MOBILENO;

            @SerializedName("SHOPADDRESS")
            @Expose
            public String SHOPADDRESS;

            @SerializedName("SLCODE")
            @Expose
            public String SLCODE;

            @SerializedName("SLTYPEID")
            @Expose
            public String SLTYPEID;

            @SerializedName("SLID")
            @Expose
            public String SLID;

            @SerializedName("Remark")
            @Expose
            public String Remark;

            /**
             * Latitude and Longitude come as strings, so a caller must convert them to numbers and
             * handle a blank or non-numeric value.
             */
            @SerializedName("Latitude")
            @Expose
            public String Latitude;

            @SerializedName("Longitude")
            @Expose
            public String Longitude;
        }
    }






}
