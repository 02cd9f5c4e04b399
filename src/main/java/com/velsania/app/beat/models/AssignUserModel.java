/*
 * Models a response whose CRMUSERLIST object wraps a LIST array of user records. Each record keeps
 * ids, login, email, profile image and type values as Strings. Callers reach the users through
 * CRMUSERLIST.crmuserList, which stays null when the LIST key is missing.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AssignUserModel implements MasterPojo {

    /**
     * The field shares its name with its type. Inside this class a plain CRMUSERLIST followed by a
     * dot is read as the field, not the nested class.
     */
    @SerializedName("CRMUSERLIST")
    @Expose
    public CRMUSERLIST CRMUSERLIST;

    public class CRMUSERLIST implements MasterPojo {

        @SerializedName("LIST")
        @Expose
        public List<CRMUSER> crmuserList = null;

        public class CRMUSER implements MasterPojo {

            @SerializedName("AUTHLVLID")
            @Expose
            public String AUTHLVLID;
            @SerializedName("Email")
            @Expose
            public String Email;
            @SerializedName("LOGINID")
            @Expose
            public String LOGINID;
            @SerializedName("ORGUSERID")
            @Expose
            public String ORGUSERID;
            @SerializedName("PROFILEIMG")
            @Expose
            public String PROFILEIMG;
            @SerializedName("USERID")
            @Expose
            public String USERID;
            @SerializedName("USERNAME")
            @Expose
            public String USERNAME;
            @SerializedName("UTYPEID")
            @Expose
            public String UTYPEID;

            /**
             * Returns only the user name, so a printed list of users shows names. It is null when
             * USERNAME was absent.
             */
            @Override
            public String toString() {
                return  USERNAME;
            }
        }

    }
}
