/*
 * Holds one chart point: a date String and a productive-visit count read from the JSON key
 * Pro_Visit. The count is a boxed Integer that is null when the key is missing.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductiveVisitsDetailsForChart {

    @SerializedName("SDATE")
    @Expose
    private String sDATE;
    @SerializedName("Pro_Visit")
    @Expose
    private Integer proVisit;

    public String getSDATE() {
        return sDATE;
    }

    public void setSDATE(String sDATE) {
        this.sDATE = sDATE;
    }

    public Integer getProVisit() {
        return proVisit;
    }

    public void setProVisit(Integer proVisit) {
        this.proVisit = proVisit;
    }

}
