/*
 * One row in an approval list, reached through MyApprovalDataModel. Its fields use readable names
 * while the annotations keep the upper-case JSON keys. None carries @Expose, so a Gson built to
 * require it would skip every field.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

public class MyApprovalModel {

    @SerializedName("CREATEDBY")
    public String myCreatedBy;
    @SerializedName("CREATEDON")
    public String myCreatedOn;
    @SerializedName("DOCDESC")
    public String myDocDesc;
    @SerializedName("DOCID")
    public String myDocId;
    @SerializedName("DOCNO")
    public String myDocNumber;
    @SerializedName("STATUS")
    public String myStatus;
    @SerializedName("MID")
    public String myMid;
    @SerializedName("FROMDATE")
    public String myFromDate;
    @SerializedName("TODATE")
    public String myToDate;


}
