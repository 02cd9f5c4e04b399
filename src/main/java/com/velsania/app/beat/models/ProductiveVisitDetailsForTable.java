/*
 * Holds sales figures for fixed periods, from today through this year plus a total, read by Gson
 * from keys of the same names. The class is package-private, so only code in this package can use
 * it. Every value is a String and the fields carry no @Expose. Access goes through plain getters
 * and setters, and toString builds a one-line dump.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

/**
 * Package-private, so only code in this package can use it.
 */
class ProductiveVisitDetailsForTable {
    @SerializedName("Today")
    private String Today;
    @SerializedName("Yesterday")
    private String Yesterday;
    @SerializedName("ThisWeek")
    private String ThisWeek;
    @SerializedName("PreviousWeek")
    private String PreviousWeek;
    @SerializedName("ThisMonth")
    private String ThisMonth;
    @SerializedName("PreviousMonth")
    private String PreviousMonth;
    @SerializedName("ThisQuarter")
    private String ThisQuarter;
    @SerializedName("PreviousQuarter")
    private String PreviousQuarter;
    @SerializedName("ThisYear")
    private String ThisYear;
    /**
     * TotalSale is a String like the period fields; no sum of the periods is computed.
     */
    @SerializedName("TotalSale")
    private String TotalSale;

    /**
     * The accessors only read or assign the field, with no conversion; a missing JSON key yields
     * null.
     */
    public String getThisQuarter() {
        return ThisQuarter;
    }

    public void setThisQuarter(String thisQuarter) {
        ThisQuarter = thisQuarter;
    }

    public String getPreviousQuarter() {
        return PreviousQuarter;
    }

    public void setPreviousQuarter(String previousQuarter) {
        PreviousQuarter = previousQuarter;
    }

    public String getToday() {
        return Today;
    }

    public void setToday(String today) {
        Today = today;
    }

    public String getYesterday() {
        return Yesterday;
    }

    public void setYesterday(String yesterday) {
        Yesterday = yesterday;
    }

    public String getThisWeek() {
        return ThisWeek;
    }

    public void setThisWeek(String thisWeek) {
        ThisWeek = thisWeek;
    }

    public String getPreviousWeek() {
        return PreviousWeek;
    }

    public void setPreviousWeek(String previousWeek) {
        PreviousWeek = previousWeek;
    }

    public String getThisMonth() {
        return ThisMonth;
    }

    public void setThisMonth(String thisMonth) {
        ThisMonth = thisMonth;
    }

    public String getPreviousMonth() {
        return PreviousMonth;
    }

    public void setPreviousMonth(String previousMonth) {
        PreviousMonth = previousMonth;
    }

    public String getThisYear() {
        return ThisYear;
    }

    public void setThisYear(String thisYear) {
        ThisYear = thisYear;
    }

    public String getTotalSale() {
        return TotalSale;
    }

    public void setTotalSale(String totalSale) {
        TotalSale = totalSale;
    }

    /**
     * The text starts with TopOrderSalesDetails, not this class's name. Only every second field is
     * preceded by a comma. For example, with Today=5, Yesterday=3 and ThisWeek=9 it begins
     * TopOrderSalesDetails{Today='5', Yesterday='3'ThisWeek='9'. Null fields print as null.
     */
    @Override
    public String toString() {
        return "TopOrderSalesDetails{" +
                "Today='" + Today + '\'' +
                ", Yesterday='" + Yesterday + '\'' +
                "ThisWeek='" + ThisWeek + '\'' +
                ", PreviousWeek='" + PreviousWeek + '\'' +
                "ThisMonth='" + ThisMonth + '\'' +
                ", PreviousMonth='" + PreviousMonth + '\'' +
                "ThisQuarter='" + ThisQuarter + '\'' +
                ", PreviousQuarter='" + PreviousQuarter + '\'' +
                "ThisYear='" + ThisYear + '\'' +
                ", TotalSale='" + TotalSale + '\'' +
                '}';
    }
}
