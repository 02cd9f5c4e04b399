/*
 * Holds one summary row: a DSR string, total and productive hours as Strings, and effective,
 * productive, unplanned, just-visit and missed counts as Integers, all filled by Gson from the
 * keys in @SerializedName. The class has no public modifier, so only code in this package can name
 * it. Its keys overlap those of AttendanceDetails, but here the visit counts are numeric types
 * rather than text.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class  BeatPlanDetails   {
    @SerializedName("DSR")
    @Expose
    private String DSR;
    /**
     * Hours stay Strings, and only the visit counts below are typed as numbers.
     */
    @SerializedName("TotalHours")
    @Expose
    private String totalHours;
    @SerializedName("ProductiveHours")
    @Expose
    private String productiveHours;
    /**
     * This is a boxed Integer, so it is null when the key is missing. Unboxing it into an int or
     * doing arithmetic with it throws NullPointerException unless it is checked first.
     */
    @SerializedName("EffectiveVisits")
    @Expose
    private Integer effectiveVisits;
    @SerializedName("ProductiveVisits")
    @Expose
    private Integer productiveVisits;
    @SerializedName("UnplanedVisits")
    @Expose
    private Integer unplanedVisits;
    @SerializedName("JustVisit")
    @Expose
    private Integer justVisit;
    @SerializedName("MissedVisits")
    @Expose
    private Integer missedVisits;

    public String getDSR() {
        return DSR;
    }

    public void setDSR(String DSR) {
        this.DSR = DSR;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public void setTotalHours(String totalHours) {
        this.totalHours = totalHours;
    }

    public String getProductiveHours() {
        return productiveHours;
    }

    public void setProductiveHours(String productiveHours) {
        this.productiveHours = productiveHours;
    }

    public Integer getEffectiveVisits() {
        return effectiveVisits;
    }

    public void setEffectiveVisits(Integer effectiveVisits) {
        this.effectiveVisits = effectiveVisits;
    }

    public Integer getProductiveVisits() {
        return productiveVisits;
    }

    public void setProductiveVisits(Integer productiveVisits) {
        this.productiveVisits = productiveVisits;
    }

    public Integer getUnplanedVisits() {
        return unplanedVisits;
    }

    public void setUnplanedVisits(Integer unplanedVisits) {
        this.unplanedVisits = unplanedVisits;
    }

    public Integer getJustVisit() {
        return justVisit;
    }

    public void setJustVisit(Integer justVisit) {
        this.justVisit = justVisit;
    }

    public Integer getMissedVisits() {
        return missedVisits;
    }

    public void setMissedVisits(Integer missedVisits) {
        this.missedVisits = missedVisits;
    }
}
