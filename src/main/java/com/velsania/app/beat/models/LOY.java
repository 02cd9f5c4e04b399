/*
 * Wraps a list of loyalty master records read from the LOY_CMLPMast_DATA key, and the getter and
 * setter return and replace that same public list.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LOY {
    @SerializedName("LOY_CMLPMast_DATA")
    @Expose
    public List<LOYCMLPMastDATumPostJson> lOYCMLPMastDATA;

    public List<LOYCMLPMastDATumPostJson> getlOYCMLPMastDATA() {
        return lOYCMLPMastDATA;
    }

    public void setlOYCMLPMastDATA(List<LOYCMLPMastDATumPostJson> lOYCMLPMastDATA) {
        this.lOYCMLPMastDATA = lOYCMLPMastDATA;
    }
}
