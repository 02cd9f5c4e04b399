/*
 * Records one location sample as JSON, with coordinates as strings, plus an accuracy, a timestamp,
 * a type, an entry date and an id.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackLocationModel implements MasterPojo {

    @SerializedName("INFLUENCERID")
    @Expose
    public String iNFLUENCERID;
    @SerializedName("TYPE")
    @Expose
    public String tYPE;
    @SerializedName("EnteryDate")
    @Expose
    public String enteryDate;
    /**
     * Primitive int, so an absent "ID" leaves 0, which cannot be told apart from a real id of 0.
     */
    @SerializedName("ID")
    @Expose
    public int id;
    @SerializedName("latitude")
    @Expose
    public String latitude;
    @SerializedName("longitude")
    @Expose
    public String longitude;
    /**
     * Boxed, so accuracy and timestamp are null when their keys are missing, unlike id.
     */
    @SerializedName("accuracy")
    @Expose
    public Float accuracy;
    @SerializedName("timestamp")
    @Expose
    public Long timestamp;


}
