/*
 * Holds four visit figures, fixed at construction and exposed through getters, and toString prints
 * all four.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

public class BeatStatisticsDetails {

    /**
     * The fields are final and assigned only in the constructor, so an instance built in code
     * never changes.
     */
    @SerializedName("TotalVisits")
    private final String totalVisits;

    /**
     * These keys contain spaces and a hyphen, so the annotation strings must match the JSON
     * exactly, character for character.
     */
    @SerializedName("Complaint Visits")
    private final String complaintVisits;

    @SerializedName("Missed Visits")
    private final String missedVisits;

    @SerializedName("Additional Un-Planned Visits")
    private final String unplannedVisits;

    public BeatStatisticsDetails(String totalVisits, String complaintVisits, String missedVisits, String unplannedVisits) {
        this.totalVisits = totalVisits;
        this.complaintVisits = complaintVisits;
        this.missedVisits = missedVisits;
        this.unplannedVisits = unplannedVisits;
    }

    public String getTotalVisits() {
        return totalVisits;
    }

    public String getComplaintVisits() {
        return complaintVisits;
    }

    public String getMissedVisits() {
        return missedVisits;
    }

    public String getUnplannedVisits() {
        return unplannedVisits;
    }

    @Override
    public String toString() {
        // Values 10, 2, 3 and 1 give BeatStatisticsDetails{totalVisits='10', complaintVisits='2',
        // missedVisits='3', unplannedVisits='1'}. A null field prints as 'null'.
        return "BeatStatisticsDetails{" +
                "totalVisits='" + totalVisits + '\'' +
                ", complaintVisits='" + complaintVisits + '\'' +
                ", missedVisits='" + missedVisits + '\'' +
                ", unplannedVisits='" + unplannedVisits + '\'' +
                '}';
    }
}
