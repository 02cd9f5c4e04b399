/*
 * Carries one communication message as Gson maps it from JSON, with each field bound to an
 * upper-case key by @SerializedName. The message text and location come in as strings. The ids
 * come in as boxed Integers, so a key missing from the payload leaves the field null rather than
 * 0.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SingleCommunicationDetails implements MasterPojo {

    @SerializedName("LATITUDE")
    @Expose
    public String lATITUDE;
    @SerializedName("LONGITUDE")
    @Expose
    public String lONGITUDE;
    /**
     * Boxed Boolean, so three states are possible: true, false, or null when "VIEWED" is absent.
     */
    @SerializedName("VIEWED")
    @Expose
    public Boolean vIEWED;
    @SerializedName("MSGDATE")
    @Expose
    public String mSGDATE;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives here (a String, a Double, a
     * Map, a List or null), and readers must check the type before casting.
     */
    @SerializedName("VIEWON")
    @Expose
    public Object vIEWON;
    @SerializedName("MSG")
    @Expose
    public String mSG;
    @SerializedName("PCOMMID")
    @Expose
    public Integer pCOMMID;
    @SerializedName("COMMTYPEID")
    @Expose
    public Integer cOMMTYPEID;
    @SerializedName("COMMID")
    @Expose
    public Integer cOMMID;
    @SerializedName("MSGTYPEID")
    @Expose
    public Integer mSGTYPEID;
    @SerializedName("MSGFRMNAME")
    @Expose
    public String mSGFRMNAME;
    @SerializedName("MSGFRMID")
    @Expose
    public Integer mSGFRMID;
    @SerializedName("MSGTOID")
    @Expose
    public Integer mSGTOID;


}
