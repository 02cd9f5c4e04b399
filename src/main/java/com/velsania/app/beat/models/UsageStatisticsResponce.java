/*
 * Package-private wrapper that maps a "RESULT" array into a list of UsageStatisticsDetails,
 * exposed through a getter and a setter.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

class UsageStatisticsResponce {


    @SerializedName("RESULT")
    private List<UsageStatisticsDetails> usageStatisticsDetailsList;

    /**
     * Returns the stored list itself, or null when "RESULT" was absent, so changes made through it
     * affect this object.
     */
    public List<UsageStatisticsDetails> getUsageStatisticsDetailsList() {
        return usageStatisticsDetailsList;
    }

    public void setUsageStatisticsDetailsList(List<UsageStatisticsDetails> usageStatisticsDetailsList) {
        this.usageStatisticsDetailsList = usageStatisticsDetailsList;
    }

}
