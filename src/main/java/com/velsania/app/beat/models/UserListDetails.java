package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.SerializedName;

/**
 * A user found by the user search; userId is the one a report filter has chosen.
 */
public class UserListDetails implements MasterPojo {
    @SerializedName("USERID")
    public int uSERID;
    @SerializedName("USERNAME")
    public String uSERNAME;
    public Integer userId;

    public int getUSERID() {
        return uSERID;
    }

    public void setUSERID(int uSERID) {
        this.uSERID = uSERID;
    }

    public String getUSERNAME() {
        return uSERNAME;
    }

    @Override
    public String toString() {
        return uSERNAME;
    }
}
