/*
 * Plain text fields for one stored notification row, with no Gson annotations and no MasterPojo.
 */
package com.velsania.app.beat.models;

public class MlpNotificationDatabaseModel {

    public String iD;
    public String iNFLUENCERNAME;
    public String mESSAGE;
    public String nOTIFICATIONFOR;
    public String sTATUS;
    public String LASTUPDATEDON;
}
