package com.velsania.app.beat.models;

/**
 * A row of the earnings list: sequence holds the product, name the points earned.
 */
public class ChildInfo {
    private String sequence;
    private String name;

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
