/*
 * Maps a response whose RESULT array is read into top-level CompanyDetails objects. The nested
 * class of the same name repeats the four keys and adds only a getter for the API URL.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyDetailsResponse extends MasterBeatAppPojo {

    // Holds the top-level CompanyDetails type, not the nested class below.
    @SerializedName("RESULT")
    public List<com.velsania.app.beat.models.CompanyDetails> companyDetailsList;


    /**
     * Shadows the top-level CompanyDetails inside this file, so any unqualified use of the name
     * here means this nested class.
     */
    public class CompanyDetails {
        @SerializedName("COMPANYNAME")
        public String companyName;
        @SerializedName("COMPID")
        public String companyId;
        @SerializedName("LOGOURL")
        public String companyImageUrl;
        @SerializedName("APIURL")
        public String companyApiUrl;

        public String getCompanyApiUrl() {
            return companyApiUrl;
        }
    }
}
