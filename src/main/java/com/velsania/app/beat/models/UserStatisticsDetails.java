/*
 * Immutable summary of users in one group: a description, a type id, and total, active and
 * inactive counts. Every value is a String set once in the constructor and read through getters.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

public class UserStatisticsDetails
{


    /**
     * Counts are kept as strings, so comparing or adding them requires parsing, and a non-numeric
     * value would fail there.
     */
    @SerializedName("UGRPDESC")
    private final  String UGRPDESC;
    @SerializedName("TOTAL")
    private final String TOTAL;
    @SerializedName("INACTIVE")
    private final  String INACTIVE;
    @SerializedName("UTYPEID")
    private final  String UTYPEID;
    @SerializedName("ACTIVE")
    private final  String ACTIVE;

    /**
     * Arguments are taken in the order description, total, inactive, type id, active, which is not
     * the order of the field declarations.
     */
    public UserStatisticsDetails(String UGRPDESC, String TOTAL, String INACTIVE, String UTYPEID, String ACTIVE) {
        this.UGRPDESC = UGRPDESC;
        this.TOTAL = TOTAL;
        this.INACTIVE = INACTIVE;
        this.UTYPEID = UTYPEID;
        this.ACTIVE = ACTIVE;
    }

    public String getUGRPDESC() {
        return UGRPDESC;
    }

    public String getTOTAL() {
        return TOTAL;
    }

    public String getINACTIVE() {
        return INACTIVE;
    }

    public String getUTYPEID() {
        return UTYPEID;
    }

    public String getACTIVE() {
        return ACTIVE;
    }

    @Override
    public String toString() {
        return "UserStatisticsDetails{" +
                "UGRPDESC='" + UGRPDESC + '\'' +
                ", TOTAL='" + TOTAL + '\'' +
                ", INACTIVE='" + INACTIVE + '\'' +
                " UTYPEID='" + UTYPEID + '\'' +
                ", ACTIVE='" + ACTIVE + '\'' +
                '}';
    }

}
