/*
 * Pairs a section label with a list of RevertCatLog entries so that catalog items can be shown
 * grouped under headings.
 */
package com.velsania.app.beat.models;

import java.util.ArrayList;

public class RewardSectionModel {

    private String sectionLabel;
    private ArrayList<RevertCatLog> arrayLists;

    /**
     * Stores the given list reference itself, so later changes to that list show through this
     * object.
     */
    public RewardSectionModel(String sectionLabel, ArrayList<RevertCatLog> arrayLists) {
        this.sectionLabel = sectionLabel;
        this.arrayLists = arrayLists;
    }

    public String getSectionLabel() {
        return sectionLabel;
    }

    public void setSectionLabel(String sectionLabel) {
        this.sectionLabel = sectionLabel;
    }

    /**
     * Returns the same list as getArrayLists, since both read the same field.
     */
    public ArrayList<RevertCatLog> getItemArrayList() {
        return arrayLists;
    }


    public ArrayList<RevertCatLog> getArrayLists() {
        return arrayLists;
    }

    public void setArrayLists(ArrayList<RevertCatLog> arrayLists) {
        this.arrayLists = arrayLists;
    }

}
