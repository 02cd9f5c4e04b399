/*
 * Holds one record of visit counts, hour figures, a date, start and end times and order values.
 * Every value is a String, so callers parse numbers themselves. Gson fills the private fields from
 * the keys in @SerializedName, and a field stays null when its key is absent. Callers read or
 * change the fields through getters and setters. DSR and DSOCount each have two accessor pairs
 * that reach the same field.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceDetails  {

    @Expose
    @SerializedName("AreaManager")
    private String areaManager;
    @Expose
    @SerializedName("SumofcompletedVisits")
    private String sumofcompletedVisits;
    @Expose
    @SerializedName("SumofMissedVisits")
    private String sumofMissedVisits;
    @SerializedName("OrderValue")
    @Expose
    private String orderValue;
    @Expose
    @SerializedName("SumofScheduledVisits")
    private String sumofScheduledVisits;
    @Expose
    @SerializedName("AvgTotalHourAM")
    private String avgTotalHourAM;
    @Expose
    @SerializedName("SumofUnProductiveVisits")
    private String sumofUnProductiveVisits;
    @Expose
    @SerializedName("NonProductiveVisits")
    private String nonProductiveVisits;
    @Expose
    @SerializedName("SumofProductiveVisits")
    private String sumofProductiveVisits;
    @Expose
    @SerializedName("SumofOrderValue")
    private String sumofOrderValue;
    @SerializedName("EffectiveVisits")
    private String effectiveVisits;

    @SerializedName("VisitDate")
    private String visitDate;
    @SerializedName("StartTime")
    private String startTime;
    @SerializedName("EndTime")
    private String endTime;
    @SerializedName("TotalHours")
    private String totalHours;
    @SerializedName("ProductiveHours")
    private String productiveHours;
    @SerializedName("ProductiveVisits")
    private String productiveVisits;
    @SerializedName("UnplanedVisits")
    private String unplanedVisits;
    @SerializedName("JustVisit")
    private String justVisit;
    @SerializedName("MissedVisits")
    private String missedVisits;
    /**
     * Read and written by both getdSR/setdSR and getDSR/setDSR.
     */
    @SerializedName("DSR")
    private String DSR;
    @SerializedName("TotalVisits")
    private String totalVisits;
    @SerializedName("CompletedVisits")
    private String completedVisits;
    /**
     * Read and written by both getdSOCount/setdSOCount and getDSOCount/setDSOCount.
     */
    @Expose
    @SerializedName("DSOCount")
    private String DSOCount;
    @Expose
    @SerializedName("AvgProductiveHour")
    private String avgProductiveHour;

    /**
     * Returns the raw string, which is null if the key was absent. Integer.parseInt on non-numeric
     * text throws NumberFormatException.
     */
    public String getSumofcompletedVisits() {
        return sumofcompletedVisits;
    }

    public void setSumofcompletedVisits(String sumofcompletedVisits) {
        this.sumofcompletedVisits = sumofcompletedVisits;
    }

    public String getSumofMissedVisits() {
        return sumofMissedVisits;
    }

    public void setSumofMissedVisits(String sumofMissedVisits) {
        this.sumofMissedVisits = sumofMissedVisits;
    }

    public String getSumofScheduledVisits() {
        return sumofScheduledVisits;
    }

    public void setSumofScheduledVisits(String sumofScheduledVisits) {
        this.sumofScheduledVisits = sumofScheduledVisits;
    }

    /**
     * Hour figures are raw strings in whatever format the response sent, and nothing here converts
     * them.
     */
    public String getAvgTotalHourAM() {
        return avgTotalHourAM;
    }

    public void setAvgTotalHourAM(String avgTotalHourAM) {
        this.avgTotalHourAM = avgTotalHourAM;
    }

    /**
     * Reads the same field as getDSR, so a value set through setDSR is returned here too.
     */
    public String getdSR() {
        return DSR;
    }

    /**
     * Writes the same DSR field as setDSR, so whichever setter runs last decides the value.
     */
    public void setdSR(String dsr) {
        this.DSR = dsr;
    }

    /**
     * Reads the same field as getDSOCount, so the two getters always return the same value.
     */
    public String getdSOCount() {
        return DSOCount;
    }

    public void setdSOCount(String dsoCount) {
        this.DSOCount = dsoCount;
    }

    public String getAreaManager() {
        return areaManager;
    }

    public void setAreaManager(String areaManager) {
        this.areaManager = areaManager;
    }

    /**
     * Gson reads and writes fields, not accessors, so the duplicate accessor pairs never put
     * DSOCount or DSR into JSON twice.
     */
    public String getDSOCount() {
        return DSOCount;
    }

    public void setDSOCount(String DSOCount) {
        this.DSOCount = DSOCount;
    }

    public String getAvgProductiveHour() {
        return avgProductiveHour;
    }

    public void setAvgProductiveHour(String avgProductiveHour) {
        this.avgProductiveHour = avgProductiveHour;
    }

    public String getSumofProductiveVisits() {
        return sumofProductiveVisits;
    }

    public void setSumofProductiveVisits(String sumofProductiveVisits) {
        this.sumofProductiveVisits = sumofProductiveVisits;
    }

    public String getSumofUnProductiveVisits() {
        return sumofUnProductiveVisits;
    }

    public void setSumofUnProductiveVisits(String sumofUnProductiveVisits) {
        this.sumofUnProductiveVisits = sumofUnProductiveVisits;
    }

    /**
     * Order values are text as well. Parse them into a decimal type such as BigDecimal or Double
     * before adding them up.
     */
    public String getSumofOrderValue() {
        return sumofOrderValue;
    }

    public void setSumofOrderValue(String sumofOrderValue) {
        this.sumofOrderValue = sumofOrderValue;
    }

    /**
     * NonProductiveVisits comes from its own key, separate from SumofUnProductiveVisits. Neither
     * value is derived from the other here.
     */
    public String getNonProductiveVisits() {
        return nonProductiveVisits;
    }

    public void setNonProductiveVisits(String nonProductiveVisits) {
        this.nonProductiveVisits = nonProductiveVisits;
    }

    public String getOrderValue() {
        return orderValue;
    }

    public void setOrderValue(String orderValue) {
        this.orderValue = orderValue;
    }

    /**
     * The effective, productive, unplanned, just-visit and missed counts each come from their own
     * key, and none is computed from another.
     */
    public String getEffectiveVisits() {
        return effectiveVisits;
    }

    public void setEffectiveVisits(String effectiveVisits) {
        this.effectiveVisits = effectiveVisits;
    }

    public String getProductiveVisits() {
        return productiveVisits;
    }

    public void setProductiveVisits(String productiveVisits) {
        this.productiveVisits = productiveVisits;
    }

    public String getUnplanedVisits() {
        return unplanedVisits;
    }

    public void setUnplanedVisits(String unplanedVisits) {
        this.unplanedVisits = unplanedVisits;
    }

    public String getJustVisit() {
        return justVisit;
    }

    public void setJustVisit(String justVisit) {
        this.justVisit = justVisit;
    }

    public String getMissedVisits() {
        return missedVisits;
    }

    public void setMissedVisits(String missedVisits) {
        this.missedVisits = missedVisits;
    }

    public String getDSR() {
        return DSR;
    }

    public void setDSR(String DSR) {
        this.DSR = DSR;
    }

    /**
     * Date and time strings are stored unparsed. Formatting or comparing them needs a parser that
     * matches the format the response uses.
     */
    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * TotalHours and ProductiveHours are independent strings. Nothing checks that productive hours
     * stay within total hours.
     */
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

    /**
     * TotalVisits is read from its own key, not summed from the completed, missed or unplanned
     * fields.
     */
    public String getTotalVisits() {
        return totalVisits;
    }

    public void setTotalVisits(String totalVisits) {
        this.totalVisits = totalVisits;
    }

    public String getCompletedVisits() {
        return completedVisits;
    }

    public void setCompletedVisits(String completedVisits) {
        this.completedVisits = completedVisits;
    }
}
