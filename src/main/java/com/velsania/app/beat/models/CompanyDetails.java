/*
 * Holds one company record parsed from COMPANYNAME, COMPID, LOGOURL and APIURL. The API URL can be
 * replaced after parsing through its setter. The fields carry no @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation would skip all of them.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

public class CompanyDetails {
    @SerializedName("COMPANYNAME")
    public String companyName;
    @SerializedName("COMPID")
    public String companyId;
    @SerializedName("LOGOURL")
    public String companyImageUrl;
    @SerializedName("APIURL")
    public String companyApiUrl;

    public void setCompanyApiUrl(String companyApiUrl) {
        this.companyApiUrl = companyApiUrl;
    }

    /**
     * Prints the id before the name, and shows any null field as the text null.
     */
    @Override
    public String toString() {
        return "CompanyDetails{" +
                "companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", companyImageUrl='" + companyImageUrl + '\'' +
                ", companyApiUrl='" + companyApiUrl + '\'' +
                '}';
    }
}
