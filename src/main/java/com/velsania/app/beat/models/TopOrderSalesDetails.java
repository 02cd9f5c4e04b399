/*
 * Holds one day's sales figures read from JSON: a date string, a total and a top value. The fields
 * are private and reached only through plain getters and setters.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopOrderSalesDetails {
    @SerializedName("SDATE")
    @Expose
    private String sDATE;
    /**
     * Boxed Float, so a missing or null "TotalDSRSales" reads back as null from the getter, and
     * unboxing it in arithmetic would throw.
     */
    @SerializedName("TotalDSRSales")
    @Expose
    private Float totalDSRSales;
    @SerializedName("TopDSRSales")
    @Expose
    private Float topDSRSales;

    public String getSDATE() {
        return sDATE;
    }

    public void setSDATE(String sDATE) {
        this.sDATE = sDATE;
    }

    public Float getTotalDSRSales() {
        return totalDSRSales;
    }

    public void setTotalDSRSales(Float totalDSRSales) {
        this.totalDSRSales = totalDSRSales;
    }

    public Float getTopDSRSales() {
        return topDSRSales;
    }

    public void setTopDSRSales(Float topDSRSales) {
        this.topDSRSales = topDSRSales;
    }

}
