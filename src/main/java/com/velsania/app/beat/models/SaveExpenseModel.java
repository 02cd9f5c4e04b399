/*
 * Reads the RESULT integer from a save reply, and the value stays null if the key is missing.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveExpenseModel extends MasterBeatAppPojo {
    @SerializedName("RESULT")
    @Expose
    public Integer rESULT;
}
