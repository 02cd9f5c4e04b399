package com.velsania.app.beat.database;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/*
 * SQLite helper for the local database. Holds the SQL statements for creating, indexing
 * and seeding the local tables, the table and column name constants with their
 * CREATE TABLE strings, the date formatters, and the constructor that passes the
 * database name and version to the SQLite helper.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * AUTOINCREMENT keeps SQLite from reusing ids of deleted rows. SYNCDATE may stay null.
     */
    String R3PEnrollmentKycDoc = "CREATE TABLE [R3PEnrollmentKycDoc] (" +
            "[id] integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
            "[ENROLLMENTID] integer, " +
            "[FILENAME] varchar(50), " +
            "[IMAGEDATA] varchar(1000), " +
            "[SYNCDONE] integer," +
            "[SYNCDATE] datetime null)";


    String R3PEnrollment = "CREATE TABLE [R3PEnrollment] (" +
            "[id] integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
            "[JSONDATA] varchar, " +
            "[ENROLLMENTID] integer, " +
            "[SYNCDONE] integer," +
            "[SYNCDATE] datetime null)";


    /**
     * Together with the next index, this makes both TABLENAME and TABLEID unique in mUpdationLog.
     * A new seed row needs an unused id and an unused name, and running the same seed INSERT twice
     * fails with a constraint error.
     */
    String mILEDGERLogIndex2 = "CREATE UNIQUE INDEX [index_mUpdationLog_2]" +
            "ON [mUpdationLog] ([TABLENAME])";
    String mILEDGERLogIndex1 = "CREATE UNIQUE INDEX [index_mUpdationLog_1]" +
            "ON [mUpdationLog] ([TABLEID])";
    String mILEDGERLogSubGrpId = "CREATE INDEX [mILEDGER_SUBGRPID]" +
            "ON [mILEDGER] ([SUBGRPID])";
    String mILEDGERLogItemId = " CREATE UNIQUE INDEX [mIledger_ITEMID_IND]" +
            "ON [mILEDGER] ([ITEMID])";
    String mILEDGERLogId = "CREATE UNIQUE INDEX [mIledger_Log_ID_IND]" +
            "ON [mILEDGERLog] ([id])";
    /**
     * Each seed row holds one TABLEID/TABLENAME pair. The LASTUPDATED text is not uniform: some
     * rows carry a time and an unpadded month, and others are date-only, such as '2017-01-01'.
     */
    String InsertTable_mILEDGERLog = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('8','2015-1-15 10:40:15','ILEDGER')";
    String InsertTable_ITEMGROUP = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('6','2015-1-15 10:40:15','ITEMGROUP')";
    String InsertTable_GRPCHARA = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('9','2015-1-15 10:40:15','GRPCHARA')";
    String InsertTable_Location = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('4','2015-1-15 10:40:15','LOCATION')";
    String InsertTable_ITEMCHARVALUES = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('11','2015-1-15 10:40:15','ITEMCHARVALUES')";
    String InsertTable_SLEDGER = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('1','2015-1-15 10:40:15','SLEDGER')";
    String InsertTable_INFLUENCER = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('2','2017-01-01','INFLUENCER')";
    String InsertTable_MLP_GetDeliveryConfirm = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('100','2015-1-15 10:40:15','MLP_GetDeliveryConfirm')";
    String InsertTable_INFLUENCERBEAT = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('101','2017-01-01','INFLUENCERBEAT')";

    String InsertTable_MLPITEMS = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('102','2017-01-01','MLPITEMS')";
    String InsertTable_MLPItemBatch = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('103','2017-01-01','MLPItemBatch')";
    String InsertTable_MLPItemPoint = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('104','2017-01-01','MLPItemPoint')";
    String InsertTable_MLPRewardCatelog = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('105','2017-01-01','MLPRewardCatelog')";
    /**
     * The stored TABLENAME is 'MLPRedeemPoint', not the field's spelling, so lookups must use
     * 'MLPRedeemPoint'.
     */
    String InsertTable_MLPRedeemPoints = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('106','2017-01-01','MLPRedeemPoint')";
    String InsertTable_mFocusItem = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('31','2017-01-01','mFOCUSITEMS')";
    String InsertTable_mNotification = "INSERT INTO mUpdationLog(TABLEID,LASTUPDATED,TABLENAME) VALUES ('20','2018-09-01','mNotification')";


    /**
     * This is an INSERT ... SELECT, so both column lists must stay the same length and in the same
     * order. The _copy table must already exist. No id is copied, so copied rows get new ids.
     */
    String InsertTable_mMLP_GetDeliveryConfirm = "INSERT INTO mMLP_GetDeliveryConfirm_copy (INFLUENCERID," +
            "ACHIEVEID,ISAPPROVED,CATALOGID,CATALOGDESC,ACHIEVEDATE,QUANTITY,APPROVEDATE,REDEMPPOINTS," +
            "GIFTPHOTO1,GIFTPHOTO2,SIGNATURE,DELIVERY_ENTRYDATE,PHOTO_DATE,MSR_RECEIVE_DATE,MSR_RECEIVE_REMARK," +
            "ISSYNCDONE,SYNCDATE) SELECT INFLUENCERID,ACHIEVEID, ISAPPROVED, CATALOGID, CATALOGDESC, " +
            "ACHIEVEDATE, QUANTITY, APPROVEDATE, REDEMPPOINTS, GIFTPHOTO1, GIFTPHOTO2, SIGNATURE, " +
            "DELIVERY_ENTRYDATE, PHOTO_DATE, MSR_RECEIVE_DATE, MSR_RECEIVE_REMARK, ISSYNCDONE, SYNCDATE FROM mMLP_GetDeliveryConfirm";
    /**
     * Unlike the delivery-confirm copy, this copy includes id, so rows keep their original ids in
     * enrolledINFLUENCER_copy.
     */
    String InsertTable_Enrolled_Influencer = "INSERT INTO enrolledINFLUENCER_copy (id,FNAME,MNAME,LNAME," +
            "ADDRESS1,ADDRESS2,LANDMARK,CITY,VILLAGE,STATE,PINCODE,MOBILE1,MOBILE2,KYCDONE,KYCVALUE,RETAILER," +
            "LANGUAGE,LOCATION,DISTRICT,VISITDAY,T_AND_C,SYNCDONE,SYNCDATE,MECHANIC_PHOTO," +
            "KYC1_PHOTO,KYC2_PHOTO,KYC3_PHOTO) " +
            "SELECT id,FNAME,MNAME,LNAME,ADDRESS1,ADDRESS2,LANDMARK,CITY,VILLAGE,STATE,PINCODE," +
            "MOBILE1,MOBILE2,KYCDONE,KYCVALUE,RETAILER,LANGUAGE,LOCATION,DISTRICT,VISITDAY,T_AND_C," +
            "SYNCDONE,SYNCDATE,MECHANIC_PHOTO,KYC1_PHOTO,KYC2_PHOTO,KYC3_PHOTO FROM enrolledINFLUENCER";




    /**
     * SimpleDateFormat keeps parse state in the instance, so these formatters must not be used
     * from several threads at once.
     */
    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * KK is the 0-11 hour, shown beside the AM/PM marker. For example, "2015-01-15 13:40:15" read
     * by inputFormat prints as "15-01-2015 01:40 PM", and any hour in the 12 o'clock range prints
     * as 00.
     */
    DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy KK:mm a");
    Calendar c = Calendar.getInstance();
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * This is computed once, when the helper is constructed. It does not advance for the life of
     * this object.
     */
    final String formattedDate = df.format(c.getTime());

    private String TABLE_CMLP_POINTS = "CMLPPOINTS";
    private String COLUMN_CMLP_ID = "ID";
    private String COLUMN_CMLP_SEGMENT = "Segment";
    private String COLUMN_CMLP_FITMENT = "Fitment";
    private String COLUMN_CMLP_POINTS = "Points";
    private String COLUMN_CMLP_TYPE = "Type";
    /**
     * With IF NOT EXISTS, running the statement again does nothing when the table exists. It also
     * means column changes here never reach a table that is already created.
     */
    private String CREATE_TABLE_CMLP_POINTS = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CMLP_POINTS + " ( "
            + COLUMN_CMLP_ID + " integer primary key autoincrement,"
            + COLUMN_CMLP_SEGMENT + " text,"
            + COLUMN_CMLP_FITMENT + " text,"
            + COLUMN_CMLP_POINTS + " text,"
            + COLUMN_CMLP_TYPE + " text)";


    private String TABLE_LEAD_DETAILS = "LEADDETAILS";
    private String COLUMN_ID = "ID";
    private String COLUMN_LEAD_ID = "LEADID";
    private String COLUMN_LEAD_DATE = "LEADDATE";
    private String COLUMN_PROJECT_NAME = "PROJECT_NAME";
    private String COLUMN_RETAILER_NAME = "LEAD_SOURCE";
    private String COLUMN_SOURCE_MOBILE = "SOURCE_MOBILE";
    private String COLUMN_LEAD_JSON = "LEADJSON";
    private String COLUMN_LAST_UPDATED = "LASTUPDATED";
    private String COLUMN_SYNC_TO_SERVER = "SYNC_TO_SERVER";
    private String COLUMN_SYNC_FROM_SERVER = "SYNC_FROM_SERVER";
    private String COLUMN_ACTIVITY_UPDATE_DATE = "ACTIVITY_UPDATE_DATE";
    private String COLUMN_LEAD_CREATED_BY = "LEAD_CREATED_BY";
    private String COLUMN_ASSIGN_TO = "ASSIGN_TO";
    private String COLUMN_ASSIGN_TO_ID = "ASSIGN_TO_ID";
    private String COLUMN_LEAD_STAGE = "LEAD_STAGE";
    private String COLUMN_LEAD_STAGE_ID = "STAGE_ID";
    private String COLUMN_TYPE = "TYPE";
    private String COLUMN_LEADCODE = "LEADCODE";
    private String COLUMN_ELAPSE_TIME = "ELPASE_TIME";
    /**
     * The SQL column order differs from the field order above. The three integer flags default to
     * 0 when an insert omits them. The elapsed-time column is named ELPASE_TIME in the database.
     */
    private String CREATE_TABLE_LEAD_DETAILS = "CREATE TABLE IF NOT EXISTS "
            + TABLE_LEAD_DETAILS + " ( "
            + COLUMN_ID + " integer primary key autoincrement,"
            + COLUMN_LEAD_ID + " text,"
            + COLUMN_PROJECT_NAME + " text,"
            + COLUMN_RETAILER_NAME + " text,"
            + COLUMN_SOURCE_MOBILE + " text,"
            + COLUMN_LEAD_DATE + " text,"
            + COLUMN_LEAD_JSON + " text,"
            + COLUMN_LAST_UPDATED + " text,"
            + COLUMN_LEAD_STAGE + " text,"
            + COLUMN_LEAD_STAGE_ID + " text,"
            + COLUMN_ASSIGN_TO + " text,"
            + COLUMN_ASSIGN_TO_ID + " text,"
            + COLUMN_LEAD_CREATED_BY + " text,"
            + COLUMN_LEADCODE + " text,"
            + COLUMN_SYNC_TO_SERVER + " integer NOT NULL DEFAULT 0,"
            + COLUMN_SYNC_FROM_SERVER + " integer NOT NULL DEFAULT 0,"
            + COLUMN_ELAPSE_TIME + " integer NOT NULL DEFAULT 0,"
            + COLUMN_TYPE + " text,"
            + COLUMN_ACTIVITY_UPDATE_DATE + " text)";

    private String TABLE_CRM_MASTERS = "mCRM_MASTERS";
    private String COLUMN_MAST_ID = "ID";
    private String COLUMN_MASTTYPE = "MASTTYPE";
    private String COLUMN_MASTERID = "MASTERID";
    private String COLUMN_MASTERCODE = "CODE";
    private String COLUMN_MASTER_DESCRIPTION = "DESCRIPTION";
    private String COLUMN_ISACTIVE = "ISACTIVE";
    private String COLUMN_LASTUPDATEDON = "LASTUPDATEDON";
    /**
     * MASTERID is an "integer primary key" without AUTOINCREMENT, so it aliases the rowid.
     * Supplied ids are stored as given, and a duplicate MASTERID insert fails.
     */
    private String CREATE_TABLE_CRM_MASTERS = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CRM_MASTERS + " ( "
            + COLUMN_MASTERID + " integer primary key,"
            + COLUMN_MASTTYPE + " text,"
            + COLUMN_MASTERCODE + " text,"
            + COLUMN_MASTER_DESCRIPTION + " text,"
            + COLUMN_ISACTIVE + " integer NOT NULL DEFAULT 0,"
            + COLUMN_LASTUPDATEDON + " text)";

    private String TABLE_CRM_ASSIGN_TO = "mCRMAssignToUser";
    private String COLUMN_ASSIGNTOID = "USERID";
    private String COLUMN_LOGINID = "LOGINID";
    private String COLUMN_USERNAME = "USERNAME";
    private String COLUMN_EMAIL = "EMAIL";
    private String COLUMN_UTYPEID = "UTYPEID";
    private String COLUMN_AUTHLVLID = "AUTHLVLID";
    private String COLUMN_ORGUSERID = "ORGUSERID";
    private String COLUMN_PROFILEIMG = "PROFILEIMG";
    /**
     * USERID aliases the rowid in the same way, so each user id can appear only once.
     */
    private String CREATE_TABLE_ASSIGN_TO_USER = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CRM_ASSIGN_TO + " ( "
            + COLUMN_ASSIGNTOID + " integer primary key,"
            + COLUMN_LOGINID + " text,"
            + COLUMN_USERNAME + " text,"
            + COLUMN_EMAIL + " text,"
            + COLUMN_UTYPEID + " text,"
            + COLUMN_AUTHLVLID + " text,"
            + COLUMN_PROFILEIMG + " text,"
            + COLUMN_ORGUSERID + " text)";

    private String TABLE_CUSTOMER_TYPE = "CustomerType";
    private String COLUMN_CID = "ID";
    private String COLUMN_CTYPEID = "CTYPEID";
    private String COLUMN_CTDesc = "CTDesc";
    private String COLUMN_CreateDate = "CreateDate";
    private String COLUMN_CreatedBy = "CreatedBy";
    /**
     * CTYPEID is the key here, and the ID column name does not appear in this table.
     */
    private String CREATE_TABLE_CUSTOMER_TYPE = "CREATE TABLE IF NOT EXISTS "
            + TABLE_CUSTOMER_TYPE + " ( "
            + COLUMN_CTYPEID + " integer primary key,"
            + COLUMN_CTDesc + " text,"
            + COLUMN_CreateDate + " text,"
            + COLUMN_CreatedBy + " text)";

    private String TABLE_LEAD_ACTIVITY = "LEADACTIVITY";
    private String COLUMN_TASK_ID = "TASKID";
    private String COLUMN_TASK_FOR = "TASKFOR";
    private String COLUMN_CREATED_BY = "CREATEDBY";
    private String COLUMN_DUE_DATE = "DUEDATE";
    private String COLUMN_TASK_STATUS = "TASK_STATUS";
    private String COLUMN_TASK_COMPLETE = "TASK_COMPLETE";
    private String COlUMN_TASK_COMPLETE_DATE = "COMPLETE_DATE";
    private String COLUMN_LEADID = "LEADID";
    private String COLUMN_LEAD_CODE = "LEAD_CODE";
    private String COLUMN_LEAD_PROJECT_NAME = "LEAD_PROJECT_NAME";
    private String COLUMN_TASK_LEAD_JSON = "TASKLEADJSON";

    private String CREATE_TABLE_LEAD_ACTIVITY = "CREATE TABLE IF NOT EXISTS "
            + TABLE_LEAD_ACTIVITY + " ( "
            + COLUMN_TASK_ID + " integer primary key,"
            + COLUMN_TASK_FOR + " text,"
            + COLUMN_CREATED_BY + " text,"
            + COLUMN_DUE_DATE + " text,"
            + COLUMN_TASK_STATUS + " text,"
            + COLUMN_TASK_COMPLETE + " integer NOT NULL DEFAULT 0,"
            + COlUMN_TASK_COMPLETE_DATE + " text,"
            + COLUMN_LEADID + " text,"
            + COLUMN_LEAD_CODE + " text,"
            + COLUMN_LEAD_PROJECT_NAME + " text,"
            + COLUMN_TASK_LEAD_JSON + " text)";

    private String TABLE_NOTIFICATION = "mNotification";
    private String COLUMN_NOTIFICATION_ID = "ID";
    private String COLUMN_MESSAGE = "MESSAGE";
    private String COLUMN_NOTIFICATIONFOR = "NOTIFICATIONFOR";
    private String COLUMN_FROMDATE = "FROMDATE";
    private String COLUMN_TODATE = "TODATE";
    private String COLUMN_LAST_UPDATED_DATE = "LASTUPDATEDON";
    /**
     * This field maps to the STATUS column.
     */
    private String COLUMN_DESC = "STATUS";
    private String COLUMN_INFLUENCERNAME = "INFLUENCERNAME";
    private String CREATE_TABLE_NOTIFICATION = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NOTIFICATION + " ( "
            + COLUMN_NOTIFICATION_ID + " integer primary key autoincrement,"
            + COLUMN_MESSAGE + " text,"
            + COLUMN_NOTIFICATIONFOR + " text,"
            + COLUMN_FROMDATE + " text,"
            + COLUMN_TODATE + " text,"
            + COLUMN_LAST_UPDATED_DATE + " text,"
            + COLUMN_DESC + " text,"
            + COLUMN_INFLUENCERNAME + " text)";

    private final Context ctx;

    public DataBaseHelper(final Context context) {
        // Version 14 is what SQLiteOpenHelper checks against the installed file. Raising it makes
        // existing installs go through onUpgrade, and lowering it makes them go through
        // onDowngrade, whose default implementation throws.
        super(context, "beatMIS_db.sqlite", null, 14);
        this.ctx = context;

    }

}
