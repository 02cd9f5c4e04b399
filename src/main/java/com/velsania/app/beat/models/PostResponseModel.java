/*
 * Holds a server reply: a message, an Integer errorID that stays null when the key is absent, and
 * a String flag.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PostResponseModel implements MasterPojo {
    @Expose
    @SerializedName("errorMsg")
    public String errorMsg;
    @Expose
    @SerializedName("errorID")
    public Integer errorID;
    @Expose
    @SerializedName("flag")
    public String flag;
}
