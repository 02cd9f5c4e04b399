/*
 * Immutable pair of a usage statistic label and its count, both strings, keyed "UsageStatistics"
 * and "count" for JSON. Values come only from the constructor and are read through getters, with
 * no setters.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

public class UsageStatisticsDetails
    {

        @SerializedName("UsageStatistics")
        private final String usageSatistics;
        @SerializedName("count")

        private final String count;

        public UsageStatisticsDetails(String usageSatistics, String count) {
            this.usageSatistics = usageSatistics;
            this.count = count;
        }

        public String getUsageSatistics() {
            return usageSatistics;
        }

        public String getCount() {
            return count;
        }

        /**
         * Quotes both values in single quotes, so a null prints as 'null' and an empty string as
         * ''.
         */
        @Override
        public String toString() {
            return "UsageStatisticsDetails{" +
                    "usageSatistics='" + usageSatistics + '\'' +
                    ", count='" + count + '\'' +
                    '}';
        }
    }
