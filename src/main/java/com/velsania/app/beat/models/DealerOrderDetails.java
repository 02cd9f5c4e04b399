/*
 * Holds dealer sales figures for one date, read from TotalDealerSales, TopDealerSales and SDATE,
 * behind private fields with getters and setters. The sales values are boxed Floats, so a missing
 * key leaves them null.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DealerOrderDetails {

    @SerializedName("TotalDealerSales")
    @Expose
    private Float totalDealerSales;
    @SerializedName("SDATE")
    @Expose
    private String sDATE;
    @SerializedName("TopDealerSales")
    @Expose
    private Float topDealerSales;

    public String getSDATE() {
        return sDATE;
    }

    public void setSDATE(String sDATE) {
        this.sDATE = sDATE;
    }

    /**
     * Returns null rather than 0 when no value was parsed, so unboxing the result without a check
     * throws.
     */
    public Float getTotalDealerSales() {
        return totalDealerSales;
    }

    public void setTotalDealerSales(Float totalDealerSales) {
        this.totalDealerSales = totalDealerSales;
    }

    public Float getTopDealerSales() {
        return topDealerSales;
    }

    public void setTopDealerSales(Float topDealerSales) {
        this.topDealerSales = topDealerSales;
    }

}
