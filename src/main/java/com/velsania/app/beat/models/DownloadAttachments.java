/*
 * Maps one attachment entry: numeric item, file and row ids plus an image name and extension kept
 * as strings. The ids are boxed, so missing keys leave null.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadAttachments implements MasterPojo {

    @SerializedName("ITEMID")
    @Expose
    public Integer iTEMID;
    @SerializedName("IMAGENAME")
    @Expose
    public String iMAGENAME;
    @SerializedName("idITEMFILES")
    @Expose
    public Integer idITEMFILES;
    @SerializedName("FILEID")
    @Expose
    public Integer fILEID;
    @SerializedName("EXTENSION")
    @Expose
    public String eXTENSION;


}
