/*
 * Gson mapping of one loyalty master record with identity and contact fields, location, status,
 * point totals and a nested LOY_CMLPTrans list of transaction rows. Field names often differ from
 * the JSON keys, so the @SerializedName value decides which key a field reads and writes. All
 * numbers, points and coordinates included, are held as Strings and need parsing before
 * arithmetic.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LOYCMLPMastDATumPostJson implements MasterPojo{

    @SerializedName("Id")
    @Expose
    public String id;
    @SerializedName("PassbookNumber")
    @Expose
    public String passbookNumber;
    @SerializedName("MobileNo")
    @Expose
    public String mobileNo;
    @SerializedName("NameOfMechanic")
    @Expose
    public String nameOfMechanic;
    /**
     * Despite its name, this field carries the PointsinPassbook key.
     */
    @SerializedName("PointsinPassbook")
    @Expose
    public String cLOSINGBALANCE;
    /**
     * Latitude and longitude are strings, so a value such as "12.97" must be parsed to a double
     * before use.
     */
    @SerializedName("LATITUDE")
    @Expose
    public String latitude;
    @SerializedName("LONGITUDE")
    @Expose
    public String longitude;
    @SerializedName("InfluencerId")
    @Expose
    public String influencerId;
    @SerializedName("Whatsappno")
    @Expose
    public String whatsappno;
    @SerializedName("REMARK")
    @Expose
    public String remark;
    @SerializedName("Status")
    @Expose
    public String status;
    @SerializedName("StatusDesc")
    @Expose
    public String statusDesc;
    @SerializedName("Market")
    @Expose
    public String market;
    @SerializedName("District")
    @Expose
    public String district;
    @SerializedName("TaskForUserId")
    @Expose
    public String taskForUserId;
    @SerializedName("version")
    @Expose
    public String version;
    @SerializedName("AttachedRetailers")
    @Expose
    public String attachedRetailers;
    /**
     * Null when LOY_CMLPTrans is missing; otherwise each element is one LOYCMLPTransDataPostJson
     * row.
     */
    @SerializedName("LOY_CMLPTrans")
    @Expose
    public List<LOYCMLPTransDataPostJson> loycmlpTransDataList = null;
    @SerializedName("TotalPotentialPoints")
    @Expose
    public String TotalPotentialPoints;
    @SerializedName("TotalExpectedPoints")
    @Expose
    public String TotalExpectedPoints;
    /**
     * The key is spelled EligibityPoints, and the field maps only while the annotation keeps that
     * exact spelling.
     */
    @SerializedName("EligibityPoints")
    @Expose
    public String EligibityPoints;
    @SerializedName("AgreedSegments")
    @Expose
    public String AgreedSegments;
    /**
     * GAPFG, TimeReqToReachTargGift and TotalPointsThroughFilters each have an FLRM counterpart
     * further down, which gives two parallel sets of gap, time and filter points.
     */
    @SerializedName("GAPFG")
    @Expose
    public String GAPFG;
    @SerializedName("TimeReqToReachTargGift")
    @Expose
    public String TimeReqToReachTargGift;
    @SerializedName("BalancePoints")
    @Expose
    public String BalancePoints;
    @SerializedName("TotalPointsThroughFilters")
    @Expose
    public String TotalPointsThroughFilters;
    @SerializedName("GiftPoints")
    @Expose
    public String GiftPoints;
    @SerializedName("TargetedGift")
    @Expose
    public String TargetedGift;
    @SerializedName("Segment")
    @Expose
    public String segment;

    @SerializedName("TotalNoOfVehiclesAttached")
    @Expose
    public String TotalNoOfVehiclesAttached;
    /**
     * Reads CurrentPointsEarnedLastYear, and its FLRM counterpart below reads LASTYRPOINTSFLRM.
     */
    @SerializedName("CurrentPointsEarnedLastYear")
    @Expose
    public String currentPointsInLastYrFG;
    @SerializedName("GAPFLRM")
    @Expose
    public String GAPFLRM;
    @SerializedName("TimeReqToReachTargGiftFLRM")
    @Expose
    public String TimeReqToReachTargGiftFLRM;
    @SerializedName("TotalPointsThroughFiltersFLRM")
    @Expose
    public String TotalPointsThroughFiltersFLRM;
    @SerializedName("LASTYRPOINTSFLRM")
    @Expose
    public String currentPointsInLastYrFLRM;
}
