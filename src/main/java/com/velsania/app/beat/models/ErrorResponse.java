/*
 * Maps an error body, reading its text from the Message key.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse implements MasterPojo {

    @SerializedName("Message")
    @Expose
    public String message;

}
