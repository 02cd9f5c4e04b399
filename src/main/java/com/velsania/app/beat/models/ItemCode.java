package com.velsania.app.beat.models;

/**
 * A part that can earn points, as the part-code search lists it; SEARCHSTR joins code,
 * description and models for the search.
 */
public class ItemCode {
    public String itemId;
    public String itemCode;
    public String description;
    public String SEARCHSTR;

    public String getItemId() {
        return itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getDescription() {
        return description;
    }

    public String getSEARCHSTR() {
        return SEARCHSTR;
    }

    @Override
    public String toString() {
        return itemCode;
    }
}
