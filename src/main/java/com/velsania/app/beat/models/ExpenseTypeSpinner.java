/*
 * Immutable holder for one expense type shown in a spinner: the constructor fixes the id, label
 * and image-required value, and toString supplies the label.
 */
package com.velsania.app.beat.models;

public class ExpenseTypeSpinner {
    private final String exTypeId;
    private final String expenseType;
    private final String imgRequired;

    public ExpenseTypeSpinner(String exTypeId, String expenseType, String imgRequired) {
        this.exTypeId = exTypeId;
        this.expenseType = expenseType;
        this.imgRequired = imgRequired;
    }

    public String getEXTYPEID() {
        return exTypeId;
    }

    public String getEXTYPE() {
        return expenseType;
    }

    /**
     * Returns the raw string as it was passed in; nothing here interprets it as a boolean.
     */
    public String getiMGREQUIRED() {
        return imgRequired;
    }

    @Override
    public String toString() {
        // Return the value that you want to display in the Spinner dropdown
        return expenseType;
    }
}
