/*
 * Reads the "Message" text of a response into message, which is null when the key is absent.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MasterBeatAppPojo implements MasterPojo {
    @SerializedName("Message")
    @Expose
    public String message;
}
