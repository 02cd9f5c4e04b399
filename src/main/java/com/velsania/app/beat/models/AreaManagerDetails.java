/*
 * Holds a date string read from SDATE and two Float sales figures read from TotalAMsales and
 * TopAMSales, with plain getters and setters.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AreaManagerDetails  {

    @SerializedName("SDATE")
    @Expose
    private String SDATE;
    /**
     * This is a boxed Float, so it is null when the key is absent. Unboxing it to a float then
     * throws NullPointerException.
     */
    @SerializedName("TotalAMsales")
    @Expose
    private Float totalAMsales;
    /**
     * The key TopAMSales differs in case from the field and accessor names, so the annotation
     * value must stay exactly as written.
     */
    @SerializedName("TopAMSales")
    @Expose
    private Float topAMsales;

    public String getSDATE() {
        return SDATE;
    }

    public void setSDATE(String SDATE) {
        this.SDATE = SDATE;
    }

    public Float getTotalAMsales() {
        return totalAMsales;
    }

    public void setTotalAMsales(Float totalAMsales) {
        this.totalAMsales = totalAMsales;
    }

    public Float getTopAMsales() {
        return topAMsales;
    }

    public void setTopAMsales(Float topAMsales) {
        this.topAMsales = topAMsales;
    }

}
