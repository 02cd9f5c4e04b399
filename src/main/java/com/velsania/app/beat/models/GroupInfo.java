package com.velsania.app.beat.models;

import java.util.ArrayList;

/**
 * A group of the earnings list: its header text (the purchase date) and its rows.
 */
public class GroupInfo {
    private String name;
    private ArrayList<ChildInfo> productList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<ChildInfo> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<ChildInfo> productList) {
        this.productList = productList;
    }
}
