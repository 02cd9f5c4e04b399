/*
 * Holds a summary row for one plan item: MLP item id, code, quantity, item id, points text and a
 * running total, with getters and setters over public fields. Because both the fields and the
 * accessors are public, either route can change the same state.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class SaveBeatPlanSummaryItems implements MasterPojo {

    public String MlpItemId;
    public String ItemCode;
    public int ItemQty;
    public int ItemId;
    /**
     * ItemPoints is a String while ItemTotalPoints is an int, and nothing here computes either one
     * from the other or from ItemQty.
     */
    public String ItemPoints;
    /**
     * Starts at 0, so an item that is never set reads as having no points.
     */
    public int ItemTotalPoints=0;

    public String getMlpItemId() {
        return MlpItemId;
    }

    public void setMlpItemId(String mlpItemId) {
        MlpItemId = mlpItemId;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public int getItemQty() {
        return ItemQty;
    }

    public void setItemQty(int itemQty) {
        ItemQty = itemQty;
    }

    public int getItemId() {
        return ItemId;
    }

    public void setItemId(int itemId) {
        ItemId = itemId;
    }

    public String getItemPoints() {
        return ItemPoints;
    }

    public void setItemPoints(String itemPoints) {
        ItemPoints = itemPoints;
    }

    public int getItemTotalPoints() {
        return ItemTotalPoints;
    }

    public void setItemTotalPoints(int itemTotalPoints) {
        ItemTotalPoints = itemTotalPoints;
    }
}
