/*
 * Holds one location read by Gson from keys such as "LOCID" and "LOCDESC": id, parent id and type
 * id as Integer, and code, description and pincode as String. It also keeps a selection flag for
 * UI state. Fields are private and are reached through the getters and setters.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationDetails implements MasterPojo {

    @SerializedName("LOCID")
    @Expose
    private Integer lOCID;
    @SerializedName("LOCCODE")
    @Expose
    private String lOCCODE;
    @SerializedName("LOCDESC")
    @Expose
    private String lOCDESC;
    @SerializedName("PLOCID")
    @Expose
    private Integer pLOCID;
    @SerializedName("PINCODE")
    @Expose
    private String pINCODE;
    @SerializedName("LOCTYPID")
    @Expose
    private Integer lOCTYPID;

    private boolean isSelected;

    /**
     * Returns the description, or null when it was not set, so views that render by toString show
     * the description.
     */
    @Override
    public String toString() {
        return lOCDESC;
    }

    /**
     * The Integer getters return null for keys that were absent, and assigning that to an int
     * throws NullPointerException.
     */
    public Integer getLOCID() {
        return lOCID;
    }

    public void setLOCID(Integer lOCID) {
        this.lOCID = lOCID;
    }

    public String getLOCCODE() {
        return lOCCODE;
    }

    public void setLOCCODE(String lOCCODE) {
        this.lOCCODE = lOCCODE;
    }

    public String getLOCDESC() {
        return lOCDESC;
    }

    public void setLOCDESC(String lOCDESC) {
        this.lOCDESC = lOCDESC;
    }

    public Integer getPLOCID() {
        return pLOCID;
    }

    public void setPLOCID(Integer pLOCID) {
        this.pLOCID = pLOCID;
    }

    public String getPINCODE() {
        return pINCODE;
    }

    public void setPINCODE(String pINCODE) {
        this.pINCODE = pINCODE;
    }

    public Integer getLOCTYPID() {
        return lOCTYPID;
    }

    public void setLOCTYPID(Integer lOCTYPID) {
        this.lOCTYPID = lOCTYPID;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
