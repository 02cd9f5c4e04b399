/*
 * Holds one chart point read from JSON: the order amount, the sales amount and the date key SDATE,
 * with getters and setters over private fields.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

public class SalesAndOrderDetailsForChart {

    /**
     * The Integer amounts stay null when their keys are missing, so unboxing them for a chart
     * needs a default.
     */
    @SerializedName("ORDERAMT")
    private Integer ORDERAMT;
    @SerializedName("SALESAMT")
    private Integer SALESAMT;

    public String getSDATE() {
        return SDATE;
    }

    public void setSDATE(String SDATE) {
        this.SDATE = SDATE;
    }

    /**
     * Declared after its accessors, which does not matter because Gson binds fields by annotation,
     * not by position.
     */
    @SerializedName("SDATE")
    private String SDATE;


    public Integer getORDERAMT() {
        return ORDERAMT;
    }

    public void setORDERAMT(Integer ORDERAMT) {
        this.ORDERAMT = ORDERAMT;
    }

    public Integer getSALESAMT() {
        return SALESAMT;
    }

    public void setSALESAMT(Integer SALESAMT) {
        this.SALESAMT = SALESAMT;
    }
}
