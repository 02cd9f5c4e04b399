/*
 * Unannotated record of location, parent, SL and enrolment details, with creator, completion flag,
 * shop address, mobile number, remark and coordinates, all held as strings.
 */
package com.velsania.app.beat.models;

public class LOYR3PMastDATum {
    public String LOCID;
    public String LOCCODE;
    public String NAME;
    public String PNAME;
    public String PID;
    public String SLID;
    public String SLTYPEID;
    public String SLCODE;
    public String EnrolmentID;
    public String CREATEDBY;
    public String ISCOMPLETE;
    public String SHOPADDRESS;
    public String mobileNo;
    public String Remark;
    public String Latitude;
    public String Longitude;
}
