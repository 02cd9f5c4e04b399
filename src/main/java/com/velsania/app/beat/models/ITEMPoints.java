package com.velsania.app.beat.models;

/**
 * A product line of a loyalty target plan: its points per piece, the planned quantity and the
 * points they make; type is "Yearly fitment" or "How to get faster", version "true" when locked.
 */
public class ITEMPoints {
    public int itemId;
    public int itemCode;
    public String itemDesc;
    public int itemPoints;
    public int quantity;
    public int totalPoints;
    public String type;
    public String version;

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public void setItemPoints(int itemPoints) {
        this.itemPoints = itemPoints;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
