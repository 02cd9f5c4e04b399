/*
 * Value holder for Total and Never strings with an optional title; the constructor fixes Total and
 * Never, while title has no constructor parameter and stays null until setTitle is called or a
 * parser fills it.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

public class GlommyMatricsDetails {

    /**
     * Read from the JSON key Tital, not Title, since keys are matched exactly.
     */
    @SerializedName("Tital")
 private String title;

    public GlommyMatricsDetails(String total, String never) {
        Total = total;
        Never = never;
    }

    @SerializedName("Total")
    final  private String  Total;
    @SerializedName("Never")
    private final String Never;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal() {
        return Total;
    }

  public String getNever() {
        return Never;
    }

    @Override
    public String toString() {
        return "GlommyMatricsDetails{" +
                "title='" + title + '\'' +
                ", total='" + Total + '\'' +
                ", never='" + Never + '\'' +
                '}';
    }
}
