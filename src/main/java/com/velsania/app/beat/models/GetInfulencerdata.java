/*
 * Gson model for one influencer profile: names, phone numbers, linked retailer, location,
 * language, address parts and visit day as strings, plus a terms value as an int.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.SerializedName;

public class GetInfulencerdata implements MasterPojo {

    @SerializedName("FNAME")
    public String fname;
    @SerializedName("KYC")
    public String kycdones;

    @SerializedName("MNAME")
    public String mname;
    @SerializedName("LNAME")
    public String lname;
    @SerializedName("MOBILENO1")
    public String mobile1;
    @SerializedName("MOBILENO2")
    public String mobile2;
    @SerializedName("RETAILER")
    public String retailaerLinks;
    @SerializedName("LOCATION")
    public String locationListData;
    @SerializedName("LANGUAGE")
    public String languageList;
    /**
     * Primitive int, so a missing TERMSCONDITIONS key reads as 0.
     */
    @SerializedName("TERMSCONDITIONS")
    public int tearmscondition;
    @SerializedName("ADDRESS1")
    public String address1;
    @SerializedName("ADDRESS2")
    public String address2;
    @SerializedName("LANDMARK")
    public String landmark;
    @SerializedName("STATE")
    public String state;
    @SerializedName("CITY")
    public String city;
    @SerializedName("VILLAGE")
    public String village;
    @SerializedName("PINCODE")
    public String pincode;
    @SerializedName("VISITDAY")
    public String visitday;
}
