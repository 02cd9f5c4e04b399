package com.velsania.app.beat.models;

/**
 * A row of the earnings list: the product and the points earned.
 */
public class ChildInfo {
    private String productName;
    private String points;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
