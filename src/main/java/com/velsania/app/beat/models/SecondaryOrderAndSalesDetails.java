/*
 * Holds the sales value, order value and secondary sales read from JSON, all as Strings behind
 * getters and setters.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecondaryOrderAndSalesDetails {
    @SerializedName("SalesValue")
    @Expose
    private String salesValue;
    @SerializedName("OrderValue")
    @Expose
    private String orderValue;
    /**
     * Gson matches this key exactly as spelled, so changing its spelling would stop the value from
     * binding.
     */
    @SerializedName("ScecondarySales")
    @Expose
    private String scecondarySales;

    public String getScecondarySales() {
        return scecondarySales;
    }

    public void setScecondarySales(String scecondarySales) {
        this.scecondarySales = scecondarySales;
    }

    public String getSalesValue() {
        return salesValue;
    }

    public void setSalesValue(String salesValue) {
        this.salesValue = salesValue;
    }

    public String getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }
}
