/*
 * Plain holder of war-room task values as public strings with no Gson annotations. Callers set and
 * read the fields directly, and unset fields stay null.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class WarRoomModel implements MasterPojo {


    public String latitude;
    public String longitude;
    public String wartaskId;
    public String ref_wartaskid;
    public String taskType;
    public String forUserId;
    public String priorityCode;
    public String aDDRESS;
    public String mobileNo;
    public String fORUSER;
    public String iNVCDATE;
    public String distributor;
    public String mARKETCITY;
    public String sLID;
    public String dayOfCalling;


}
