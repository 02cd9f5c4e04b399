/*
 * Shapes a JSON body whose top-level DATA object is a Data instance: scalar values are text, while
 * KYC, RETAILER and LANGUAGE go out as arrays of small objects. The caller fills Data and its
 * lists, sets data, then has Gson write it. Keys come only from @SerializedName, as no field here
 * carries @Expose.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfluencerPostData  implements MasterPojo
{


    @SerializedName("DATA")
    public Data data;

    public class Data implements MasterPojo {

        @SerializedName("ID")
        public String id;
        @SerializedName("FNAME")
        public String fname;
        @SerializedName("MNAME")
        public String mname;
        @SerializedName("LNAME")
        public String lname;
        @SerializedName("ADDRESS1")
        public String address1;
        @SerializedName("ADDRESS2")
        public String address2;
        @SerializedName("LANDMARK")
        public String landmark;
        @SerializedName("MOBILENO1")
        public String mobile1;
        @SerializedName("MOBILENO2")
        public String mobile2;
        @SerializedName("CITY")
        public String city;
        @SerializedName("VILLAGE")
        public String village;
        @SerializedName("LOCATION")
        public String location;
        @SerializedName("DISTRICT")
        public String district;
        @SerializedName("MECHANIC_PHOTO")
        public String mechanic;
        @SerializedName("VISITDAY")
        public String visitday;
        @SerializedName("STATE")
        public String state;
        @SerializedName("PINCODE")
        public String pincode;
        /**
         * An int, so if the caller never sets it Gson writes 0 for TERMSCONDITIONS instead of
         * leaving the key out.
         */
        @SerializedName("TERMSCONDITIONS")
        public int tearmscondition;
        /**
         * Each KycData pairs a KYCID with its KYCVALUES text; under Gson's default settings a null
         * list is left out of the JSON, while an empty list is written as [].
         */
        @SerializedName("KYC")
        public List<KycData> kycdones;
        @SerializedName("KYC1")
        public String kyc1;
        @SerializedName("KYC2")
        public String kyc2;
        @SerializedName("KYC3")
        public String kyc3;

        /**
         * Each RetailaerLink adds one object holding a single RETAILERID number to the array.
         */
        @SerializedName("RETAILER")
        public List<RetailaerLink> retailaerLinks;


        @SerializedName("LANGUAGE")
        public List<Language> languageList;


    }
    public class KycData implements MasterPojo {

        @SerializedName("KYCID")
        public int kycid;
        @SerializedName("KYCVALUES")
        public String kycvalues;
    }
    public class KycValue implements MasterPojo {

        @SerializedName("KYCVALUE")
        public String kycvalue;
    }
    public class RetailaerLink implements MasterPojo {

        @SerializedName("RETAILERID")
        public int retailerid;
    }
    public class Language implements MasterPojo {

        @SerializedName("LANGUAGEID")
        public int languageid;
    }
    public class Location implements MasterPojo {

        @SerializedName("LOCATIONID")
        public int locationid;
    }



}
