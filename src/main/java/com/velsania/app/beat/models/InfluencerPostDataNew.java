/*
 * Shapes a flat JSON body under DATA in which every value is a single scalar: KYC, RETAILER and
 * LANGUAGE are Strings here, not arrays, and the photo keys are MECHANIC_PHOTO and KYC1_PHOTO to
 * KYC3_PHOTO. The encoding of those Strings is left to the caller that fills them.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.SerializedName;

public class InfluencerPostDataNew   implements MasterPojo
{


    @SerializedName("DATA")
    public Data data;

    public class Data  implements MasterPojo {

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
        @SerializedName("STATE")
        public String state;
        @SerializedName("MECHANIC_PHOTO")
        public String mECHANIC_PHOTO;
        @SerializedName("LOCATION")
        public String lOCATION;
        @SerializedName("DISTRICT")
        public String dISTRICT;
        @SerializedName("KYC1_PHOTO")
        public String kYC1_PHOTO;
        @SerializedName("KYC2_PHOTO")
        public String kYC2_PHOTO;
        @SerializedName("KYC3_PHOTO")
        public String kYC3_PHOTO;
        /**
         * A list of KYC or RETAILER entries has to be flattened into this one String before
         * sending.
         */
        @SerializedName("KYC")
        public String kyc;
        @SerializedName("RETAILER")
        public String rETAILER;
        /**
         * VISITDAY and TERMSCONDITIONS are ints, so unset ones are written as 0, while unset
         * String fields drop out under Gson's default null handling.
         */
        @SerializedName("VISITDAY")
        public int visitday;
        @SerializedName("LANGUAGE")
        public String lANGUAGE;
        @SerializedName("VILLAGE")
        public String village;
        @SerializedName("PINCODE")
        public String pincode;
        @SerializedName("TERMSCONDITIONS")
        public int tearmscondition;
        @SerializedName("KYCVALUE")
        public String kycvalue;


    }
}
