/*
 * Holds the logged-in user's id, name, login id, type and token with its expiry, read from JSON.
 * The numeric ids are primitive ints, which default to 0 when missing.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

public class UserDetails {

    @SerializedName("USERID")
     public int userId;
    @SerializedName("USERNAME")
     public String userName;
    @SerializedName("LOGINID")
     public String loginId;
    @SerializedName("UTYPEID")
     public int userTypeId;
    @SerializedName("TOEKN")
     public String userToken;
    @SerializedName("ExpiresOn")
    public String tokenExpiresOn;

    /**
     * Prints id, name, login id, type and token. It leaves out tokenExpiresOn, and only the token
     * value is wrapped in quotes.
     */
    @Override
    public String toString() {
        return "UserDetails{" +
                "userId=" + userId +
                ", userName=" + userName +
                ", loginId=" + loginId +
                ", useTypeId=" + userTypeId +
                ", userToken='" + userToken + '\'' +
                '}';
    }
}
