/*
 * Carries one message record as Gson-mapped Strings: ids, a type, sender and receiver ids, a date,
 * the text, coordinates and a user id. The fields have @SerializedName but no @Expose, so a Gson
 * instance that requires @Expose would skip all of them. Serializable lets instances go through
 * Java serialization as a whole.
 */
package com.velsania.app.beat.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostMessageModel implements Serializable {
  @SerializedName("COMMID")
  public String COMMID;
  @SerializedName("PCOMMID")
  public String PCOMMID;
  @SerializedName("COMMTYPEID")
  public String COMMTYPEID;
  @SerializedName("MSGTYPEID")
  public String MSGTYPEID;
  @SerializedName("MSGFROMID")
  public String MSGFROMID;
  @SerializedName("MSGTOID")
  public String MSGTOID;
  @SerializedName("MSGDATE")
  public String MSGDATE;
  @SerializedName("MSG")
  public String MSG;
  /**
   * Coordinates are Strings, so nothing checks ranges or number format.
   */
  @SerializedName("LATITUDE")
  public String LATITUDE;
  @SerializedName("LONGITUDE")
  public String LONGITUDE;
  @SerializedName("USERID")
  public String USERID;

  /**
   * The accessors only read or assign the matching public field, with no validation. The fields
   * can also be used directly.
   */
  public String getCOMMID() {
    return COMMID;
  }

  public void setCOMMID(String COMMID) {
    this.COMMID = COMMID;
  }

  public String getPCOMMID() {
    return PCOMMID;
  }

  public void setPCOMMID(String PCOMMID) {
    this.PCOMMID = PCOMMID;
  }

  public String getCOMMTYPEID() {
    return COMMTYPEID;
  }

  public void setCOMMTYPEID(String COMMTYPEID) {
    this.COMMTYPEID = COMMTYPEID;
  }

  public String getMSGTYPEID() {
    return MSGTYPEID;
  }

  public void setMSGTYPEID(String MSGTYPEID) {
    this.MSGTYPEID = MSGTYPEID;
  }

  public String getMSGFROMID() {
    return MSGFROMID;
  }

  public void setMSGFROMID(String MSGFROMID) {
    this.MSGFROMID = MSGFROMID;
  }

  public String getMSGTOID() {
    return MSGTOID;
  }

  public void setMSGTOID(String MSGTOID) {
    this.MSGTOID = MSGTOID;
  }

  public String getMSGDATE() {
    return MSGDATE;
  }

  public void setMSGDATE(String MSGDATE) {
    this.MSGDATE = MSGDATE;
  }

  public String getMSG() {
    return MSG;
  }

  public void setMSG(String MSG) {
    this.MSG = MSG;
  }

  public String getLATITUDE() {
    return LATITUDE;
  }

  public void setLATITUDE(String LATITUDE) {
    this.LATITUDE = LATITUDE;
  }

  public String getLONGITUDE() {
    return LONGITUDE;
  }

  public void setLONGITUDE(String LONGITUDE) {
    this.LONGITUDE = LONGITUDE;
  }

  public String getUSERID() {
    return USERID;
  }

  public void setUSERID(String USERID) {
    this.USERID = USERID;
  }
}
