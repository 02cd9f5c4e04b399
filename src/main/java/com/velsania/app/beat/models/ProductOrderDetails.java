/*
 * Holds one date with two Float sales totals, read by Gson into private fields. The Floats are
 * boxed, so a missing key leaves null, and callers must check before unboxing. Access outside the
 * class goes only through the getters and setters.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductOrderDetails {
    @SerializedName("SDATE")
    @Expose
    private String sDATE;
    @SerializedName("TotalProdSales")
    @Expose
    private Float totalProdSales;
    @SerializedName("TopProdSales")
    @Expose
    private Float topProdSales;

    public String getSDATE() {
        return sDATE;
    }

    public void setSDATE(String sDATE) {
        this.sDATE = sDATE;
    }

    public Float getTotalProdSales() {
        return totalProdSales;
    }

    public void setTotalProdSales(Float totalProdSales) {
        this.totalProdSales = totalProdSales;
    }

    public Float getTopProdSales() {
        return topProdSales;
    }

    public void setTopProdSales(Float topProdSales) {
        this.topProdSales = topProdSales;
    }
}
