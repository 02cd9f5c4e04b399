/*
 * Pairs a field id with its value, both strings, under the JSON keys "FieldID" and "Value".
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

public class TaskFieldPojo extends MasterBeatAppPojo {

    @SerializedName("FieldID")
    public String fieldId;

    @SerializedName("Value")
    public String value;

}
