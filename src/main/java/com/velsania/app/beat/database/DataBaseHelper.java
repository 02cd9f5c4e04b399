package com.velsania.app.beat.database;
import android.database.sqlite.SQLiteOpenHelper;
import com.velsania.app.beat.models.InfluencerPostData;
import com.velsania.app.beat.models.InfluencerPostDataNew;
import java.util.ArrayList;
import android.content.Context;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.velsania.app.beat.R;
import com.velsania.app.beat.models.LanguageData;
import android.database.DatabaseUtils;
import com.velsania.app.beat.models.CommunicationList;
import com.velsania.app.beat.models.GetCommunicationDetails;
import com.velsania.app.beat.models.GetCommunicationListDetails;
import com.velsania.app.beat.models.ITEMPoints;
import com.velsania.app.beat.models.MasterList;
import com.velsania.app.beat.models.PostMessageModel;
import com.velsania.app.beat.models.SingleCommunicationDetails;
import com.velsania.app.beat.models.mUpdationLogModel;
import java.text.ParseException;
import java.util.List;
import android.text.TextUtils;
import com.app.kickdrill.db.ListResponse;
import com.velsania.app.beat.models.ExpenseDraftModel;
import com.velsania.app.beat.models.GetRecordsModel;
import com.velsania.app.beat.models.SaveBeatPlanSummaryItems;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Crashes;
import com.velsania.app.beat.models.EditSledgerData;
import com.velsania.app.beat.models.InfluencerBeatPlan;
import com.velsania.app.beat.models.InfluncerDataList;
import com.velsania.app.beat.models.LocationList;
import com.velsania.app.beat.models.MlpItems;
import com.velsania.app.beat.models.RewardListGift;
import com.velsania.app.beat.models.SledgerData;
import com.google.gson.Gson;
import com.velsania.app.beat.models.GetBeatPlan;
import com.velsania.app.beat.models.InfluencerData;
import com.velsania.app.beat.models.InfluencerListModel;
import com.velsania.app.beat.models.MLPPoint;
import com.velsania.app.beat.models.SaveBeatPlan;
import com.velsania.app.beat.models.BeatPlanInfluencerList;
import com.velsania.app.beat.models.BeatplanVisitDay;
import com.velsania.app.beat.models.KYCModel;
import com.velsania.app.beat.models.RedemptionDeliveryList;
import com.velsania.app.beat.models.DeliveryConfirm;
import com.velsania.app.beat.models.Kyc;
import com.velsania.app.beat.models.KycData;
import com.velsania.app.beat.models.GetMLPItem;
import com.velsania.app.beat.models.MlpCodeDetail;
import com.velsania.app.beat.models.UpdatedInfuencer;
import com.velsania.app.beat.models.ItemCode;
import com.velsania.app.beat.models.RedemptionRequest;
import com.velsania.app.beat.models.RedemptionRequestCatlog;
import com.velsania.app.beat.models.RevertCatLog;
import com.velsania.app.beat.models.VisitDayCount;
import com.velsania.app.beat.models.ItemGroupProductList;
import com.velsania.app.beat.models.ItemPartListPojo;
import com.velsania.app.beat.models.LeadDetailsModelOffline;
import com.velsania.app.beat.models.LeadLog;
import com.velsania.app.beat.models.RewardCatelogDetails;
import com.velsania.app.beat.models.SalesOrderItemGoupPojo;
import com.velsania.app.beat.models.SalesOrderRatePojo;
import com.velsania.app.beat.models.TrackLocationModel;
import java.util.Date;
import com.velsania.app.beat.models.AssignUserModel;
import com.velsania.app.beat.models.CRMMastersModel;
import com.velsania.app.beat.models.MlpNotificationModelOffline;
import com.velsania.app.beat.models.PostLeadDetailsOffline;
import com.velsania.app.beat.models.CRMItemGrpModel;
import com.velsania.app.beat.models.CRMItemModel;
import com.velsania.app.beat.models.CustomerTypeModel;
import com.velsania.app.beat.models.LeadSourceModel;
import com.velsania.app.beat.models.NotificationModel;
import com.velsania.app.beat.models.R3PEnrollmentKycDocModel;
import com.velsania.app.beat.models.R3PPostDataModel;
import android.text.format.DateUtils;
import java.util.TimeZone;

/*
 * SQLite helper for the local database. Holds the SQL statements for creating, indexing
 * and seeding the local tables, the table and column name constants with their
 * CREATE TABLE strings, the date formatters, and the constructor that passes the
 * database name and version to the SQLite helper.
 */

/**
 * Builds and migrates the app's SQLite schema. onCreate creates the latest layout in one pass, and
 * onUpgrade applies numbered steps to reach it from an older version.
 */

/**
 * Reads and writes local message, log, passbook and expense rows
 * in the SQLite database.
 */

/**
 * Each method opens the database, does its work and closes it before returning. No method leaves a
 * handle open for the caller. Writes run one statement at a time, with no enclosing transaction.
 */

/**
 * Data access over the local SQLite tables. Each method opens the database, reads or writes, and
 * closes it before returning, so no cursor or handle outlives a single call.
 */

/**
 * SQLite access for beat plans, influencers, KYC documents, delivery confirmations and the points
 * passbook. Each method opens the database through the helper and closes it before returning, so
 * no connection is kept between calls.
 */

/**
 * Each query method opens the database itself and closes it before returning. A handle obtained
 * from this helper should not be held across calls.
 */

/**
 * Each method opens the database, runs one operation and closes it, so callers never hold an open
 * connection between calls. String.valueOf on a null String binds the text "null", not SQL NULL.
 */

/**
 * Each method opens the database, runs one statement and closes it before returning, so no
 * connection is held between calls.
 */

/**
 * Local SQLite store for redemption requests (mREDEMPTIONREQUEST), enrolled influencer photos
 * (EnrolledInfluencer) and item images (mILEDGER). Each method opens the database itself, so no
 * connection is handed to callers.
 */

// SQLite helper of the app: tracked locations, reward catalogs,
// item groups, item parts, item rates and lead records.

/**
 * Helper for the lead, CRM master, assign-to user and notification tables. Every method opens its
 * own database handle and closes it before returning, so callers never hold a connection between
 * calls.
 */

/**
 * Database methods that read and write item groups, items, lead sources,
 * customer types, notifications and R3P enrollment records.
 */

/**
 * Helper over the local SQLite lead tables. Every public method opens the database itself and
 * closes it before returning, so callers never hold a handle across calls.
 */

/**
 * Reads and writes the lead, task, notification, passbook and location tables; each public method
 * gets its own handle and closes it before returning.
 */

/**
 * SQLiteOpenHelper subclass holding the local database file name, schema version, and the CREATE
 * and ALTER statements as strings.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * When passed to SQLiteOpenHelper, this is compared with the version stored in the file.
     * Raising it runs the upgrade path on existing installs. Lowering it makes opening fail unless
     * onDowngrade is overridden.
     */
    private static final int DATABASE_VERSION = 14;

    private static final String TAG = "DataBaseHelper";
    /**
     * Changing the file name opens a new empty database, and rows in the old file are not carried
     * over.
     */
    public static final String DATABASE_NAME = "beatMIS_db.sqlite";
    /**
     * Most ADD COLUMN statements here add a column the current CREATE statement already declares
     * (PASSBOOKPHOTO2, POPUP, Serial_No, Old_Part_Photo, ISSCAN, DISTRICT). SQLite rejects adding
     * a column that already exists, so these may only run against tables built from an older
     * schema.
     */
    private static final String DATABASE_ALTER_TABLE_REDEMPTION_REQUEST = "ALTER TABLE  mREDEMPTIONREQUEST  ADD COLUMN PASSBOOKPHOTO2 varchar(50)";
    private static final String DATABASE_ALTER_INFLUENCER = "ALTER TABLE  mINFLUENCER  ADD COLUMN POPUP text";
    private static final String DATABASE_ADD_SERIAL_NO_COLUMN = "ALTER TABLE  MLP_Passbook  ADD COLUMN Serial_No text";
    private static final String DATABASE_ADD_OLD_PART_PHOTO_COLUMN = "ALTER TABLE  MLP_Passbook  ADD COLUMN Old_Part_Photo text";
    private static final String DATABASE_ADD_IS_SCAN_COLUMN = "ALTER TABLE  MLP_Passbook  ADD COLUMN ISSCAN int NULL";
    private static final String DATABASE_ADD_POINTSADDBY = "ALTER TABLE  MLP_Passbook  ADD COLUMN POINTSADDBY int NULL";
    private static final String DATABASE_ALTER_EnrolledInfluencer = "ALTER TABLE  EnrolledInfluencer  ADD COLUMN DISTRICT VARCHAR(50)";
    /**
     * SQLite refuses to rename onto a name that is already taken, so EnrolledInfluencer must no
     * longer exist when this runs. The _copy CREATE statement declares the same columns, so the
     * renamed table matches a fresh install.
     */
    private static final String ALTER_TABLE_ENROLLED_INFLUNCER = "ALTER TABLE EnrolledInfluencer_copy RENAME TO EnrolledInfluencer";
    /**
     * The same rule applies here: mMLP_GetDeliveryConfirm must be gone first. The _copy definition
     * must stay column for column equal to the plain one.
     */
    private static final String ALTER_TABLE_MREDEMPTION_DELIVERY = "ALTER TABLE mMLP_GetDeliveryConfirm_copy RENAME TO mMLP_GetDeliveryConfirm";
    /**
     * No type is given, so the new column has no affinity and keeps values as inserted. Existing
     * rows read NULL.
     */
    private static final String ALTER_TABLE_LOCATION_TRACK ="ALTER TABLE  mTrackLocationLog ADD COLUMN TYPE";

    private static final String ALTER_TABLE_LEADDETAILS="ALTER TABLE  LEADDETAILS  ADD COLUMN LEADCODE text";
    private static final String ALTER_TABLE_LEAD_ADD_STAGEID="ALTER TABLE  LEADDETAILS  ADD COLUMN STAGE_ID text";
    /**
     * SQLite only accepts a NOT NULL ADD COLUMN that has a non-null default. Existing rows then
     * read ELPASE_TIME as 0.
     */
    private static final String ALTER_TABLE_LEAD_ADD_ELAPSETIME = "ALTER TABLE  LEADDETAILS ADD COLUMN ELPASE_TIME integer NOT NULL DEFAULT 0";
    /**
     * CTYPEID, SLCity and LOCKPOINTS are already in the current CREATE statements for mSLEDGER and
     * mINFLUENCER. Running these against a freshly created table fails with a duplicate column
     * error.
     */
    private static final String ALTER_TABLE_SLEDGER_ADD_CTYPEID="ALTER TABLE  mSLEDGER  ADD COLUMN CTYPEID integer NULL";

    private static final String ALTER_TABLE_LEAD_ACTIVITY_ADD_LEAD_PROJECT_NAME="ALTER TABLE  LEADACTIVITY  ADD COLUMN LEAD_PROJECT_NAME text";
    private static final String ALTER_TABLE_LEAD_ACTIVITY_ADD_LEAD_CODE="ALTER TABLE  LEADACTIVITY  ADD COLUMN LEAD_CODE text";
    private static final String ALTER_TABLE_SLEDGER_ADD_SLCITY="ALTER TABLE  mSLEDGER  ADD COLUMN SLCity text";
     private static final String ALTER_TABLE_INFLUENCER_ADD_LOCK_PTS ="ALTER TABLE  mINFLUENCER ADD COLUMN LOCKPOINTS";
    /**
     * The expenses CREATE statement is built from this name, so changing it creates a different
     * table and leaves existing rows in the old one.
     */
    private static final String TABLE_mEXPENSES = "mEXPENSES";

    /**
     * Log tables share the shape id, pkid, TYPE, logdate, and some also carry TABLEID. Only
     * mCommunicationLog, mSLEDGERLog and MLPItemBatchLog use AUTOINCREMENT. The others still
     * assign an id when it is omitted, but may reuse ids of deleted rows.
     */
    String mCommunicationLog = "CREATE TABLE [mCommunicationLog] ([id] integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
            " [pkid] integer," +
            " [TYPE] integer," +
            " [logdate] text)";
    String mCommunication = "CREATE TABLE [mCommunication] ([COMMID] integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
            " [PCOMMID] integer," +
            " [COMMTYPEID] integer," +
            " [MSGTYPEID] integer," +
            " [MSGFRMID] integer," +
            " [MSGFRMNAME] text," +
            " [MSGTOID] integer," +
            " [MSG] text(1000)," +
            " [MSGDATE] text," +
            " [VIEWED] integer," +
            " [VIEWON] integer," +
            " [LATITUDE] text(20)," +
            " [LONGITUDE] text(20))";
    /**
     * This has the same columns as mCommunication but no key, so COMMID values may repeat here.
     */
    String mCommTemp = "CREATE TABLE [mCommTemp] ([COMMID] integer," +
            " [PCOMMID] integer," +
            " [COMMTYPEID] integer," +
            " [MSGTYPEID] integer," +
            " [MSGFRMID] integer," +
            " [MSGFRMNAME] text," +
            " [MSGTOID] integer," +
            " [MSG] text(1000)," +
            " [MSGDATE] text," +
            " [VIEWED] integer," +
            " [VIEWON] integer," +
            " [LATITUDE] text(20)," +
            " [LONGITUDE] text(20))";
    /**
     * There is no key, so several rows for the same TABLEID can coexist.
     */
    String mUpdationLog = "CREATE TABLE [mUpdationLog] ([TABLEID] integer, [LASTUPDATED] text, [TABLENAME] text)";

//mITEMGROUP

    String mITEMGROUP = "CREATE TABLE [mITEMGROUP] ([GRPID] integer NOT NULL PRIMARY KEY , [PGRPID] integer, [GRPCODE] text(20), [GRPDESC] text(20), [GRPTYPE] text(1))";
    String mITEMGROUPLog = "CREATE TABLE [mITEMGROUPLog] ([id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";

//mGRPCHARA
    String mGRPCHARA = "CREATE TABLE [mGRPCHARA] ([CHARID] integer NOT NULL PRIMARY KEY, [SUBGRPID] integer, [DESCRIPTION] text(60), [DATATYPEID] integer)";
    String mGRPCHARALog = "CREATE TABLE [mGRPCHARALog] ([id] integer NOT NULL PRIMARY KEY, [pkid] integer, [TYPE] integer, [logdate] text)";

//mITEMCHARVALUES
    String mITEMCHARVALUES = "CREATE TABLE [mITEMCHARVALUES] ([ID] integer NOT NULL PRIMARY KEY , [ITEMID] integer, [CHARID] integer, [TXTVAL] text(1000))";
    String mITEMCHARVALUESLog = "CREATE TABLE [mITEMCHARVALUESLog] ([id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";

//mILEDGER
    String mILEDGERLog = "CREATE TABLE [mILEDGERLog] ([id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";
    String mILEDGER = "CREATE TABLE [mILEDGER] ([ITEMID] integer NOT NULL PRIMARY KEY , [SUBGRPID] integer, [ITEMCODE] text(40), [ITEMDESC] text(300), [ITEMIMAGE] text(1000), [UNITRATE] real, [DiscountCategory] text(1000), [MRP] real, [MODELS] text(1000), [GURU] text(1000), [CHAMP] text(1000), [DISCOUNT_PERCENTAGE] text(1000), [SHORTDESC] text(1000))";

//mLOCATION
    String mLOCATION = "CREATE TABLE [mLOCATION] ([LOCID] integer NOT NULL PRIMARY KEY , [PLOCID] integer, [LOCTYPID] integer, [LOCCODE] text(10) NOT NULL, [LOCDESC] text(60), [OPTIONAL1] text(30), [OPTIONAL2] text(30), [longitude] text(20), [latitude] text(20), [PINCODE] text(10), [RANGE] text(10))";
    String mLOCATIONLog = "CREATE TABLE [mLOCATIONLog] ([id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";

//mSLEDGER
    String mSLEDGERLog = "CREATE TABLE [mSLEDGERLog] ([id] integer NOT NULL PRIMARY KEY AUTOINCREMENT, [pkid] integer, [TYPE] integer, [logdate] text)";
    /**
     * MOBNUMBER has INTEGER affinity, so leading zeros of a phone number are dropped on insert.
     */
    String mSLEDGER = "CREATE TABLE [mSLEDGER] ([SLID] integer NOT NULL PRIMARY KEY , [PID] integer NULL, [SLTYPEID] integer NULL, [CTYPEID] integer NULL, [NAME] text NULL, [SLCity] text NULL, [Address1] text NULL, [Address2] text NULL, [Longitude] text NULL, [Latitude] text NULL, [AddDataReq] integer NULL, [PINCODE] text, [ORGUSERID] integer NULL, [LOCID] integer NULL, [MOBNUMBER] integer NULL, [ISSLCHANGED] number NULL)";
   /**
    * The balance and point columns are varchar, so SQLite gives them TEXT affinity and compares
    * them as strings unless cast. For example, '100' sorts before '20'.
    */
   String MINFLUENCER = "CREATE TABLE [mINFLUENCER]([INFLUENCERID] integer not null NOT NULL PRIMARY KEY,[CREATEDBY] [int] NULL,[FNAME] [varchar] (20),[LNAME] [varchar] (20),[MNAME] [varchar] (20) ,[ADDRL1] [varchar] (100) ,[ADDRL2] [varchar] (100),[LANDMARK] [varchar] (100) ,[CITY] [varchar] (50) ,[VILLAGE] [varchar] (50),[STATE] [varchar] (40) ,[PINCODE] [varchar] (10),[MOBILENO1] [varchar] (15) ,[MOBILENO2] [varchar] (15) ,[KYCDONE] [int] NULL,[DEALER] [int] NULL,[VISITDAY] [int] NULL,[TERMSCONDITIONS] [bit] NULL,[CREATEDON] [datetime] NULL,[LASTVISITDATE] [datetime] NULL,[CLOSINGBALANCE] [varchar] NULL,[EARNPOINT] [varchar] NULL,[REDEPTIONPOINT] [varchar] NULL,[LOCKPOINTS] [varchar] NULL,[LOCATION] [varchar] (1000),[ACCOUNTNO] [varchar] (1000),[POPUP] [varchar] NULL)";
   /**
    * Unlike the plain log tables, inserts here must supply TABLEID, which is NOT NULL with no
    * default. The same holds for every log table that declares TABLEID.
    */
   String mINFLUENCERRLog = "CREATE TABLE [mINFLUENCERLog] ([TABLEID] integer NOT NULL,[id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";
// mINFLUENCERBEAT
    String MINFLUENCERBEAT = "CREATE TABLE [mINFLUENCERBEAT]([BPID] integer NOT NULL PRIMARY KEY,[USERID] [int] NULL,[ENTRYUSERID] [int] NULL,[ORGUSERID] [int] NULL,[INFLUENCERID] [int] NULL,[BPDATE] [date] NULL,[CREATEDON] [datetime] NULL)";
    String mINFLUENCERBEATLog = "CREATE TABLE [mINFLUENCERBEATLog] ([TABLEID] integer NOT NULL,[id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";
    /**
     * Only a column typed exactly INTEGER PRIMARY KEY aliases the rowid. MLPITEMID is typed int,
     * so it is a separate unique key. The (15, 3) on POINTS is not enforced.
     */
    String MMLPITEMS = "CREATE TABLE [mMLPITEMS]([MLPITEMID] [int] NOT NULL PRIMARY KEY,[LOCID] [int] NULL,[CREATEDBY] [int] NULL,[ITEMID] [int] NULL,[TYP] [int] NULL,[FROMDATE] [datetime] NULL,[TODATE] [datetime] NULL,[ISAPPROVED] [int] NOT NULL DEFAULT 0,[APPROVEDBY] [int] NULL,[APPROVEDON] [datetime] NULL,[POINTS] [decimal] (15, 3) NULL,[CODE] [varchar] (50) ,[ISACTIVE] [bit] DEFAULT 1)";
    String mMLPITEMSLog = "CREATE TABLE [mMLPITEMSLog] ([TABLEID] integer NOT NULL,[id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";
    /**
     * AUTOINCREMENT keeps MLPID from reusing the ids of deleted rows. decimal(53, 0) only sets
     * NUMERIC affinity and enforces no scale, so 2.5 stays 2.5.
     */
    String MLP_Passbook = "CREATE TABLE [MLP_Passbook] ([MLPID] integer NOT NULL PRIMARY KEY AUTOINCREMENT,[INFLUENCERID] int NULL, [MLP_BPID] int NULL,[CODE] varchar NULL, [MLPITEMID] int NULL,[ITEMID] int NULL, [POINTS] decimal(53, 0) NULL,[QTY] decimal(53, 0)NULL,[TOTALPOINTS] decimal(53, 0) NULL,[BATCH_CODE] varchar NULL,[ADDDATE] datetime NULL,[REMARK] varchar NULL, [Serial_No] varchar NULL, [Old_Part_Photo] varchar NULL, [ISSCAN] int NULL, [VISITTYPE] int NULL,SYNCDONE int NULL ,SyncDATE datetime NULL,ISCONFIRM int NULL )";
    /**
     * The T_AND_C type name contains no SQLite affinity keyword, so the column gets NUMERIC
     * affinity.
     */
    String enrolledINFLUENCER = "CREATE TABLE [EnrolledInfluencer] ([id] integer NOT NULL PRIMARY KEY AUTOINCREMENT, [FNAME] [varchar] (50),[MNAME] [varchar] (50),[LNAME] [varchar] (50),[ADDRESS1] [varchar] (50),[ADDRESS2] [varchar] (50),[LANDMARK] [varchar] (50),[CITY] [varchar] (50),[VILLAGE] [varchar] (50),[STATE] [varchar] (50),[PINCODE] [varchar] (50),[MOBILE1] [varchar] (50),[MOBILE2] [varchar] (50),[KYCDONE] [text] ,[KYCVALUE] [text] ,[RETAILER] [varchar] (50),[LANGUAGE] [varchar] (50),[LOCATION] [varchar] (50),[DISTRICT] [varchar] (50),[VISITDAY] [varchar] (50),[T_AND_C] [boolen],[SYNCDONE] integer ,[SYNCDATE] [datetime] NULL,[MECHANIC_PHOTO] varchar(50) null ,[KYC1_PHOTO] varchar(50) null ,[KYC2_PHOTO] varchar(50) null ,[KYC3_PHOTO] varchar(50) null )";
    String enrolledINFLUENCER_copy= "CREATE TABLE [EnrolledInfluencer_copy] ([id] integer NOT NULL PRIMARY KEY AUTOINCREMENT, [FNAME] [varchar] (50),[MNAME] [varchar] (50),[LNAME] [varchar] (50),[ADDRESS1] [varchar] (50),[ADDRESS2] [varchar] (50),[LANDMARK] [varchar] (50),[CITY] [varchar] (50),[VILLAGE] [varchar] (50),[STATE] [varchar] (50),[PINCODE] [varchar] (50),[MOBILE1] [varchar] (50),[MOBILE2] [varchar] (50),[KYCDONE] [text] ,[KYCVALUE] [text] ,[RETAILER] [varchar] (50),[LANGUAGE] [varchar] (50),[LOCATION] [varchar] (50),[DISTRICT] [varchar] (50),[VISITDAY] [varchar] (50),[T_AND_C] [boolen],[SYNCDONE] integer ,[SYNCDATE] [datetime] NULL,[MECHANIC_PHOTO] varchar(50) null ,[KYC1_PHOTO] varchar(50) null ,[KYC2_PHOTO] varchar(50) null ,[KYC3_PHOTO] varchar(50) null )";

    /**
     * KYCID is UNIQUE but not the rowid. Inserting an existing KYCID fails with a constraint error
     * unless the insert uses a conflict clause.
     */
    String kycDocsList = "CREATE TABLE [mKycDocument] ([KYCID] integer not null unique ,[KYCDOCNAME] [varchar] (50),[KYCVALUE] [varchar] (50))";
    /**
     * LANGID follows the same rule: a repeated id is rejected, not merged.
     */
    String langauge = "CREATE TABLE [mLanguage] ([LANGID] integer NOT NULL unique ,[LANGUAGE] [varchar] (50))";
    String mItemAttachment = "CREATE TABLE [mItemAttachment] ([idITEMFILES] integer NOT NULL PRIMARY KEY AUTOINCREMENT, [ITEMID] integer,[FILEID] integer,[ATTCHMENTNAME] text,[ISDOWNLOAD] integer)";
    String MLPItemBatch = "CREATE TABLE [mMLPItemBatch] ([ItemBatchId] integer NOT NULL PRIMARY KEY, [Itemid] integer, [Type] integer, [Code] text(10), [Qty] integer)";
    String MLPItemBatchLog = "CREATE TABLE [mMLPItemBatchLog] ([TABLEID] integer NOT NULL,[id] integer NOT NULL PRIMARY KEY AUTOINCREMENT, [pkid] integer, [TYPE] integer, [logdate] text)";

    /**
     * ItemPointId is UNIQUE but not the key, and SQLite allows several rows with a NULL id. Points
     * is 0 when not given.
     */
    /**
     * UNIQUE still lets several rows hold a NULL ItemPointId, so only non-null ids are kept
     * distinct.
     */
    String MLPItemPoint = "CREATE TABLE [mMLPItemPoint] ([ItemPointId] integer unique, [Itemid] integer, [Fromdate] date, [Todate] date, [Locid] integer, [Points] integer  DEFAULT 0,[ITEMCODE] varchar(50))";
    String MLPItemPointLog = "CREATE TABLE [mMLPItemPointLog] ([TABLEID] integer NOT NULL,[id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";
    String MLPRewardCatelog = "CREATE TABLE [mMLPRewardCatelog] ([CATALOGID] integer NOT NULL PRIMARY KEY, [CODE] varchar(50), [TITLE] varchar(50), [DESCRIPTION] varchar(50), [CATEGORYID] integer, [CATEGORY] varchar(50),[REWARDTYP] integer," +
            "[REWARDPOINTS] integer,[ISAPPROVED] integer,[ISACTIVE] integer,[BASE64IMG] varchar(255) null,[FILENAME] varchar(50),[TERMSANDCONDITION] varchar(50))";
    String MLPRewardCatelogLog = "CREATE TABLE [mMLPRewardCatelogLog] ([TABLEID] integer NOT NULL,[id] integer NOT NULL PRIMARY KEY AUTOINCREMENT, [pkid] integer, [TYPE] integer, [logdate] text)";
   String MLP_GetDeliveryConfirm_copy="CREATE TABLE [mMLP_GetDeliveryConfirm_copy] ([INFLUENCERID] integer NOT NULL,[ACHIEVEID] integer NOT NULL PRIMARY KEY,[ISAPPROVED] integer NULL,[CATALOGID] integer NULL, [CATALOGDESC] text, [ACHIEVEDATE] text, [QUANTITY] integer, [APPROVEDATE] text, [REDEMPPOINTS] integer, [GIFTPHOTO1] varchar(50) null, [GIFTPHOTO2] varchar(50) null, [SIGNATURE] varchar(50) null, [DELIVERY_ENTRYDATE] text null, [PHOTO_DATE] text null, [MSR_RECEIVE_DATE] text null, [MSR_RECEIVE_REMARK] varchar(50) null, [ISSYNCDONE] [int] NOT NULL DEFAULT 0, [SYNCDATE] date)";
    String MLP_GetDeliveryConfirm="CREATE TABLE [mMLP_GetDeliveryConfirm] ([INFLUENCERID] integer NOT NULL,[ACHIEVEID] integer NOT NULL PRIMARY KEY,[ISAPPROVED] integer NULL,[CATALOGID] integer NULL, [CATALOGDESC] text, [ACHIEVEDATE] text, [QUANTITY] integer, [APPROVEDATE] text, [REDEMPPOINTS] integer, [GIFTPHOTO1] varchar(50) null, [GIFTPHOTO2] varchar(50) null, [SIGNATURE] varchar(50) null, [DELIVERY_ENTRYDATE] text null, [PHOTO_DATE] text null, [MSR_RECEIVE_DATE] text null, [MSR_RECEIVE_REMARK] varchar(50) null, [ISSYNCDONE] [int] NOT NULL DEFAULT 0, [SYNCDATE] date)";

    /**
     * MOBILENO and PINNO have INTEGER affinity, so a number with a leading zero loses it: '0987'
     * is stored as 987.
     */
    String mRedemptionRequest="CREATE TABLE [mREDEMPTIONREQUEST] ([RID] integer  NOT NULL PRIMARY KEY AUTOINCREMENT,[INFLUENCERID] integer   NULL ,[CATALOGID] integer  NULL,[MILEID] integer  NULL,[ACHIEVEDATE] integer  NULL,[EVENT] varchar  NULL,[QUANTITY] int,[REDEMPTIONPOINT] int,[TOTALPOINT] int,[PASSBOOKPHOTO] varchar(50),[PASSBOOKPHOTO2] varchar(50),[REMARK] varchar,[DELIVERYADDRESS] varchar,[GIFTNAME] varchar,[PINNO] integer,[MOBILENO] integer,[MOBILECHANGED] varchar,[SYNCDONE] varchar null,[SYNDATE] datetime null)";
  /**
   * New rows that omit ISSYNCDONE get 0.
   */
  String mTrackLocationLog="CREATE TABLE [mTrackLocationLog] ([ID] integer NOT NULL PRIMARY KEY AUTOINCREMENT,[USERID] integer,[timestamp] text,[accuracy] text,[INFLUENCERID] varchar(50),[longitude] text  NULL,[latitude] text,[EnteryDate] date,[ISSYNCDONE] [int] NOT NULL DEFAULT 0,[SYNCDATE] datetime null)";
   /**
    * There is no key or uniqueness, so identical rows can be stored.
    */
   String mFocusItem="CREATE TABLE [mFOCUSITEMS] ([ID] int,[PKID] int,[ITEMID] int,[TYPE] int,[LOGDATE] datetime null)";
    private InfluencerPostData.KycData kycDatalist;
    ArrayList<Integer> kycsId;

    /**
     * This is reassigned for every row read in getInfulencerListData. Afterward it points at the
     * last row built, or at an earlier call's row if nothing was read.
     */
    InfluencerPostDataNew influencerPostData;
    private InfluencerPostData.RetailaerLink retailaerLink;
    private InfluencerPostData.Location locationid;
    private InfluencerPostData.Language language;
    String selectQuery;
    String mlpId;

    /**
     * Holds the value read by getLocationDesc; it is a field, so it keeps its value between calls.
     */
    String strLocdesc;
    /**
     * AMOUNT has REAL affinity, so values are stored as binary doubles and the (15, 3) precision
     * is not enforced. DRAFTED gets NUMERIC affinity.
     */
    String CREATE_mEXPENSES_TABLE = "CREATE TABLE " + TABLE_mEXPENSES + "(" +
            "EXPENSEID INTEGER  NOT NULL PRIMARY KEY AUTOINCREMENT, " +
            "EXPTYPEID  INTEGER NOT NULL," +
            "EXPENSETYPES text(255)," +
            "AMOUNT float (15, 3) NULL," +
            "REMARK text (255)  NULL," +
            "DRAFTED bit NULL," +
            "CREATEDBY integer NOT NULL ," +
            "CREATEDON datetime NULL," +
            "BASE64IMG text NULL)";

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
    String mUpdationLogTableNameIndex = "CREATE UNIQUE INDEX [index_mUpdationLog_2]" +
            "ON [mUpdationLog] ([TABLENAME])";
    String mUpdationLogTableIdIndex = "CREATE UNIQUE INDEX [index_mUpdationLog_1]" +
            "ON [mUpdationLog] ([TABLEID])";
    String mILEDGERSubGrpIdIndex = "CREATE INDEX [mILEDGER_SUBGRPID]" +
            "ON [mILEDGER] ([SUBGRPID])";
    String mILEDGERItemIdIndex = " CREATE UNIQUE INDEX [mIledger_ITEMID_IND]" +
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
     * Both formats are shared by every call on this helper, and SimpleDateFormat keeps internal
     * state while parsing and formatting, so the date-converting methods must not run concurrently
     * on one instance. The AM/PM marker follows the default locale.
     */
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

    //Lead details
    private String TABLE_LEAD_DETAILS = "LEADDETAILS";
    private String COLUMN_ID = "ID";

    /**
     * COLUMN_LEAD_ID and COLUMN_LEADID both hold "LEADID" and are used interchangeably.
     */
    private String COLUMN_LEAD_ID = "LEADID";
    private String COLUMN_LEAD_DATE = "LEADDATE";
    private String COLUMN_PROJECT_NAME = "PROJECT_NAME";

    /**
     * The Java name and the SQL column differ here: the retailer name is stored in LEAD_SOURCE.
     */
    /**
     * The retailer name of a lead's source is stored in the LEAD_SOURCE column.
     */
    private String COLUMN_RETAILER_NAME = "LEAD_SOURCE";
    private String COLUMN_SOURCE_MOBILE = "SOURCE_MOBILE";
    private String COLUMN_LEAD_JSON = "LEADJSON";
    private String COLUMN_LAST_UPDATED = "LASTUPDATED";
    private String COLUMN_SYNC_TO_SERVER = "SYNC_TO_SERVER";
    private String COLUMN_SYNC_FROM_SERVER = "SYNC_FROM_SERVER";

    private String COLUMN_ACTIVITY_UPDATE_DATE = "ACTIVITY_UPDATE_DATE"; /* Activity Update Date*/

    private String COLUMN_LEAD_CREATED_BY = "LEAD_CREATED_BY";

    private String COLUMN_ASSIGN_TO = "ASSIGN_TO"; /* Lead Assign To*/
    private String COLUMN_ASSIGN_TO_ID = "ASSIGN_TO_ID"; /* Lead Assign To ID*/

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

    //CRM Masters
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

    // CRM Assign To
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

    // CustomerType table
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

    /**
     * Same column name as COLUMN_LEAD_ID. This constant is used on the activity table and that one
     * on the lead details table.
     */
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

    //Notification
    // Notification
    private String TABLE_NOTIFICATION = "mNotification";
    private String COLUMN_NOTIFICATION_ID = "ID";
    private String COLUMN_MESSAGE = "MESSAGE";
    private String COLUMN_NOTIFICATIONFOR = "NOTIFICATIONFOR";
    private String COLUMN_FROMDATE = "FROMDATE";
    private String COLUMN_TODATE = "TODATE";
    private String COLUMN_LAST_UPDATED_DATE = "LASTUPDATEDON";

    /**
     * The STATUS column is read back into the notification's sTATUS field.
     */
    /**
     * This constant names the STATUS column.
     */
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
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.ctx = context;

    }


    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(CREATE_mEXPENSES_TABLE);
        database.execSQL(mCommTemp);
        database.execSQL(mCommunication);
        database.execSQL(mCommunicationLog);
        database.execSQL(mUpdationLog);

        database.execSQL(InsertTable_ITEMGROUP);
        database.execSQL(mITEMGROUP);
        database.execSQL(mITEMGROUPLog);
        database.execSQL(InsertTable_GRPCHARA);
        database.execSQL(mGRPCHARA);
        database.execSQL(mGRPCHARALog);
        database.execSQL(InsertTable_ITEMCHARVALUES);
        database.execSQL(mITEMCHARVALUES);
        database.execSQL(mITEMCHARVALUESLog);
        database.execSQL(InsertTable_mILEDGERLog);
        database.execSQL(mILEDGER);
        database.execSQL(mILEDGERLog);

        database.execSQL(InsertTable_Location);
        database.execSQL(mLOCATION);
        database.execSQL(mLOCATIONLog);

        database.execSQL(InsertTable_SLEDGER);
        database.execSQL(InsertTable_INFLUENCER);
        database.execSQL(mSLEDGER);
        database.execSQL(mSLEDGERLog);

        // Added for indexing
        database.execSQL(mUpdationLogTableIdIndex);
        database.execSQL(mUpdationLogTableNameIndex);
        database.execSQL(mILEDGERSubGrpIdIndex);
        database.execSQL(mILEDGERItemIdIndex);
        database.execSQL(mILEDGERLogId);

        database.execSQL(InsertTable_MLP_GetDeliveryConfirm);
        database.execSQL(InsertTable_INFLUENCERBEAT);
        database.execSQL(InsertTable_MLPITEMS);
        database.execSQL(InsertTable_MLPItemBatch);

        database.execSQL(InsertTable_MLPItemPoint);
        database.execSQL(InsertTable_MLPRewardCatelog);
        database.execSQL(InsertTable_MLPRedeemPoints);
        database.execSQL(InsertTable_mFocusItem);


        database.execSQL(CREATE_TABLE_NOTIFICATION);
        database.execSQL(InsertTable_mNotification);
        database.execSQL(MLP_Passbook);
        database.execSQL(mRedemptionRequest);
        database.execSQL(mTrackLocationLog);



        database.execSQL(MINFLUENCER);
        database.execSQL(mINFLUENCERRLog);
        database.execSQL(MINFLUENCERBEAT);
        database.execSQL(mINFLUENCERBEATLog);
        database.execSQL(MMLPITEMS);
        database.execSQL(mMLPITEMSLog);
        database.execSQL(MLPItemBatch);
        database.execSQL(MLPItemPoint);
        database.execSQL(MLPRewardCatelog);

        database.execSQL(MLPItemBatchLog);
        database.execSQL(MLPItemPointLog);
        database.execSQL(MLPRewardCatelogLog);
        database.execSQL(mFocusItem);

        database.execSQL(enrolledINFLUENCER);

        database.execSQL(kycDocsList);
        database.execSQL(langauge);

        database.execSQL(mItemAttachment);
        database.execSQL(MLP_GetDeliveryConfirm);
        database.execSQL(CREATE_TABLE_CMLP_POINTS);
        database.execSQL(CREATE_TABLE_LEAD_DETAILS);
        database.execSQL(CREATE_TABLE_CRM_MASTERS);
        database.execSQL(CREATE_TABLE_ASSIGN_TO_USER);
        database.execSQL(CREATE_TABLE_CUSTOMER_TYPE);
        database.execSQL(CREATE_TABLE_LEAD_ACTIVITY);
        database.execSQL(R3PEnrollmentKycDoc);
        database.execSQL(R3PEnrollment);
        // Fresh installs get the columns that steps 13 and 14 add, so a new database matches an
        // upgraded one. MLP_Passbook and mTrackLocationLog must already be created above.
        database.execSQL("ALTER TABLE  MLP_Passbook  ADD COLUMN POINTSADDBY int NULL");
        database.execSQL("ALTER TABLE  mTrackLocationLog ADD COLUMN TYPE");
    }

    // Adding a language row
    public void addLanguage(LanguageData languageData) {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("LANGID", languageData.langId); // id
        values.put("LANGUAGE", languageData.language); // Langauge

        // Inserting Row
        database.insert("mLanguage", null, values);
        // This closes the helper's shared connection; the next getWritableDatabase or
        // getReadableDatabase call reopens it.
        database.close(); // Closing database connection
    }

    public void addLanguage() {

        SQLiteDatabase database = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            Resources res = ctx.getResources();
            String[] lang = res.getStringArray(R.array.language);
            String[] langID = res.getStringArray(R.array.language_id);
            // langID must have at least as many entries as lang, or this loop throws
            // ArrayIndexOutOfBoundsException. The same ContentValues is reused, and each put
            // replaces the previous row's value.
            for (int i = 0; i < lang.length; i++) {
                values.put("LANGID", langID[i]);
                values.put("LANGUAGE", lang[i]);

                // LANGID is UNIQUE, so running this again with the same ids adds no rows. insert
                // returns -1 for each conflicting row instead of throwing.
                database.insert("mLanguage", null, values);
            }
            database.close();
    }

    public int getLanguageTableCount() {
        SQLiteDatabase database = this.getReadableDatabase();

        Cursor cursor = null;
        int count = 0;
        try {
            String countQuery = "SELECT  * FROM mLanguage";
            cursor = database.rawQuery(countQuery, null);
            // Counts by loading every row through SELECT *; an empty table gives 0.
            count = cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        database.close();
        return count;

    }



    public void reset() throws SQLException {
        SQLiteDatabase database = this.getWritableDatabase();
        database.isOpen();
        // Empties the three communication tables and keeps their schemas. A SQLException from any
        // statement propagates and leaves the later tables untouched.
        database.execSQL("DELETE FROM mCommunicationLog");
        database.execSQL("DELETE FROM mCommunication");
        database.execSQL("DELETE FROM mCommTemp");
        database.close();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int nextVersion) {
        Log.e("DataBaseHelper","onUpgrade old version: "+oldVersion);
        Log.e("DataBaseHelper","onUpgrade:  new version: "+nextVersion);
        // Each step runs once per version crossed, in ascending order. A jump from 3 to 10 applies
        // steps 4 through 10 in turn.
        for (int version = oldVersion + 1; version <= nextVersion; version++) {
            switch (version) {
                case 2:
                    // The column check keeps this step re-runnable: an install that already has
                    // DISTRICT skips the ALTER.
                    if (!existsColumnInTable(db, "EnrolledInfluencer", "DISTRICT")){
                        db.execSQL("ALTER TABLE  EnrolledInfluencer  ADD COLUMN DISTRICT VARCHAR(50)");
                    }else{
                        Log.e("DataBaseHelper","Column DISTRICT exist");
                    }
                    break;

                case 3:
                    try {
                        // Caught so that an existing table does not abort the upgrade.
                        db.execSQL(CREATE_TABLE_CMLP_POINTS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 4:
                    try {
                        if (!existsColumnInTable(db, "mINFLUENCER", "POPUP")){
                            db.execSQL("ALTER TABLE  mINFLUENCER  ADD COLUMN POPUP text");
                        }else{
                            Log.e("DataBaseHelper","Column POPUP exist");
                        }

                        // This checks oldVersion, not the loop version, so the CMLP points table
                        // is rebuilt only when the upgrade starts at 3. An upgrade from 2 has just
                        // created it in step 3 from the same statement.
                        if (oldVersion==3){
                        db.execSQL("DROP TABLE IF EXISTS TABLE_CMLP_POINTS");
                        db.execSQL(CREATE_TABLE_CMLP_POINTS);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 5:
                    // This ALTER has no column check and no try. If the column already exists it
                    // throws out of onUpgrade, and the version change does not complete.
                    db.execSQL("ALTER TABLE  mREDEMPTIONREQUEST  ADD COLUMN PASSBOOKPHOTO2 varchar(50)");
                    break;

               case 6:
                   Log.e("DataBaseHelper", "onUpgrade: case 6 ");

                   if (!existsColumnInTable(db, "mINFLUENCER", "LOCKPOINTS")){
                       // SQLite accepts a column with no declared type, so LOCKPOINTS takes values
                       // of any type.
                       db.execSQL("ALTER TABLE  mINFLUENCER ADD COLUMN LOCKPOINTS");
                   }else{
                       Log.e("DataBaseHelper","Column LOCKPOINTS exist");
                   }
                   // SQLite can add columns but cannot redefine them, so the table is rebuilt:
                   // create a copy, fill it, drop the original, then rename the copy into its
                   // place.
                   try {
                       Log.e("DataBaseHelper", "onUpgrade: create deliveryconfirm copy table");
                       db.execSQL(MLP_GetDeliveryConfirm_copy);
                       Log.e("DataBaseHelper", "onUpgrade: Insert into deliveryconfirm copy table");
                       // Rows must reach the copy before the original is dropped. If any statement
                       // throws, the catch skips the remaining ones and the upgrade still commits
                       // whatever already ran.
                       db.execSQL(InsertTable_mMLP_GetDeliveryConfirm);
                       Log.e("DataBaseHelper", "onUpgrade: Drop deliveryconfirm table");
                       db.execSQL("DROP TABLE mMLP_GetDeliveryConfirm");
                       Log.e("DataBaseHelper", "onUpgrade: alter deliveryconfirm copy table name");
                       db.execSQL("ALTER TABLE mMLP_GetDeliveryConfirm_copy RENAME TO mMLP_GetDeliveryConfirm");

                   }catch (Exception e){
                       e.printStackTrace();
                   }
                    break;

                case 7:
                    Log.e("DataBaseHelper", "onUpgrade: case 7");
                    try {
                        db.execSQL(CREATE_TABLE_LEAD_DETAILS);
                        db.execSQL(CREATE_TABLE_CRM_MASTERS);

                        if (!existsColumnInTable(db, "mSLEDGER", "CTYPEID")){
                            db.execSQL("ALTER TABLE  mSLEDGER  ADD COLUMN CTYPEID integer NULL");
                        }else{
                            Log.e("DataBaseHelper","Column CTYPEID exist");
                        }

                        if (!existsColumnInTable(db, "mSLEDGER", "SLCity")){
                            db.execSQL("ALTER TABLE  mSLEDGER  ADD COLUMN SLCity text");
                        }else{
                            Log.e("DataBaseHelper","Column SLCity exist");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 8:
                    try {
                        // The drops have no IF EXISTS. If either table is missing, the catch skips
                        // every create after it in this block. Existing lead and CRM master rows
                        // are discarded.
                        db.execSQL("DROP TABLE LEADDETAILS");
                        db.execSQL("DROP TABLE mCRM_MASTERS");
                        db.execSQL(CREATE_TABLE_LEAD_DETAILS);
                        db.execSQL(CREATE_TABLE_CRM_MASTERS);
                        db.execSQL(CREATE_TABLE_ASSIGN_TO_USER);
                        db.execSQL(CREATE_TABLE_CUSTOMER_TYPE);
                        db.execSQL(CREATE_TABLE_LEAD_ACTIVITY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 9:
                    if (!existsColumnInTable(db, "LEADDETAILS", "STAGE_ID")){
                        db.execSQL("ALTER TABLE  LEADDETAILS  ADD COLUMN STAGE_ID text");
                    }else{
                        Log.e("DataBaseHelper","Column STAGEID exist");
                    }

                    if (!existsColumnInTable(db, "LEADDETAILS", "ELPASE_TIME")){
                        // SQLite only adds a NOT NULL column when it has a non-null default;
                        // existing rows get 0.
                        db.execSQL("ALTER TABLE  LEADDETAILS ADD COLUMN ELPASE_TIME integer NOT NULL DEFAULT 0");
                    }else{
                        Log.e("DataBaseHelper","Column ELPASE_TIME exist");
                    }

                    if (!existsColumnInTable(db, "LEADACTIVITY", "LEAD_CODE")){
                        db.execSQL("ALTER TABLE  LEADACTIVITY  ADD COLUMN LEAD_CODE text");
                    }else{
                        Log.e("DataBaseHelper","Column LEAD_CODE exist");
                    }
                    if (!existsColumnInTable(db, "LEADACTIVITY", "LEAD_PROJECT_NAME")){
                        db.execSQL("ALTER TABLE  LEADACTIVITY  ADD COLUMN LEAD_PROJECT_NAME text");
                    }else{
                        Log.e("DataBaseHelper","Column LEAD_PROJECT_NAME exist");
                    }

                    if (!existsColumnInTable(db, "LEADDETAILS", "LEADCODE")){
                        db.execSQL("ALTER TABLE  LEADDETAILS  ADD COLUMN LEADCODE text");
                    }else{
                        Log.e("DataBaseHelper","Column LEADCODE exist");
                    }

                    break;

                case 10:
                    if (!existsColumnInTable(db, "MLP_Passbook", "Serial_No")) {
                        db.execSQL("ALTER TABLE  MLP_Passbook  ADD COLUMN Serial_No text");
                    } else {
                        Log.e("DataBaseHelper", "Column Serial No exist");
                    }

                    if (!existsColumnInTable(db, "MLP_Passbook", "Old_Part_Photo")) {
                        db.execSQL("ALTER TABLE  MLP_Passbook  ADD COLUMN Old_Part_Photo text");
                    } else {
                        Log.e("DataBaseHelper", "Column Old_Part_Photo exist");
                    }

                    if (!existsColumnInTable(db, "MLP_Passbook", "ISSCAN")) {
                        db.execSQL("ALTER TABLE  MLP_Passbook  ADD COLUMN ISSCAN int NULL");
                    } else {
                        Log.e("DataBaseHelper", "Column ISSCAN exist");
                    }
                    // These two statements are not guarded. If the notification table already
                    // exists they throw and stop the upgrade.
                    db.execSQL(CREATE_TABLE_NOTIFICATION);
                    db.execSQL(InsertTable_mNotification);
                    break;

                // Versions 11 to 14 fall through so later steps also run
                case 11:
                    // When the loop reaches 11, this case falls into 12, 13 and 14, and the loop
                    // then visits 12, 13 and 14 again. From 10 to 14 the ALTER at step 14 runs
                    // four times. Only the first run can succeed, and the try blocks catch the
                    // rest.
                    try {
                        Log.e("DataBaseHelper", "onUpgrade: create enrolled influencer copy table");
                        db.execSQL(enrolledINFLUENCER_copy);
                        Log.e("DataBaseHelper", "onUpgrade: Insert into enrolled influencer copy table");
                        db.execSQL(InsertTable_Enrolled_Influencer);
                        Log.e("DataBaseHelper", "onUpgrade: Drop enrolled influencer table");
                        db.execSQL("DROP TABLE EnrolledInfluencer");
                        Log.e("DataBaseHelper", "onUpgrade: alter enrolled influencer copy table name");
                        db.execSQL("ALTER TABLE EnrolledInfluencer_copy RENAME TO EnrolledInfluencer");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                case 12:
                    try {
                        Log.e("DataBaseHelper", "onUpgrade: create R3P Enrollment KycDoc table");
                        Log.e("DataBaseHelper", "onUpgrade: create R3P Enrollment table");
                        db.execSQL(R3PEnrollmentKycDoc);
                        db.execSQL(R3PEnrollment);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                case 13:
                    try {
                        Log.e("DataBaseHelper", "onUpgrade: alter mlpPassbook add pointsaddby table");
                        db.execSQL("ALTER TABLE  MLP_Passbook  ADD COLUMN POINTSADDBY int NULL");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                case 14:
                    try {
                        Log.e("DataBaseHelper", "onUpgrade: alter Track Location add coulmn type ");
                        db.execSQL("ALTER TABLE  mTrackLocationLog ADD COLUMN TYPE");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // Versions with no case, such as 1 or anything past 14, change nothing.
                default:
                    break;

            }
        }
    }


    /**
     * Returns false both when the column is absent and when the query fails, for example on a
     * missing table. A false result can therefore still lead the caller into an ALTER that throws.
     * inTable goes straight into the SQL text.
     */
    private boolean existsColumnInTable(SQLiteDatabase inDatabase, String inTable, String columnToCheck) {
        Cursor mCursor = null;
        try {
            // Query no rows, only the column layout
            mCursor = inDatabase.rawQuery("SELECT * FROM " + inTable + " LIMIT 0", null);

            // getColumnIndex() gives us the index (0 to ...) of the column - otherwise we get a -1
            if (mCursor.getColumnIndex(columnToCheck) != -1)
                return true;
            else
                return false;

        } catch (Exception Exp) {
            // Something went wrong. Missing the database? The table?
            Log.d("... - existsColumnInTable", "When checking whether a column exists in the table, an error occurred: " + Exp.getMessage());
            return false;

        } finally {
            if (mCursor != null) mCursor.close();
        }

    }//end of existsColumnInTable

    public void deleteCMLPDATA() {
        SQLiteDatabase sqld = getWritableDatabase();
        sqld.isOpen();
        try {
            // Errors while deleting are printed and swallowed, and the database is closed
            // afterwards either way.
            sqld.execSQL("delete from " + TABLE_CMLP_POINTS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sqld.close();
    }

    /**
     * Returns the segment name with the most "Yearly fitment" rows; "How to get faster" rows are
     * not counted.
     */
    public String CompareTableRowCount(List<String> strSegmentName) {
        int[] rowcounts = new int[strSegmentName.size()];
        SQLiteDatabase db = getReadableDatabase();
        db.isOpen();

        Cursor cursor;
        for (int i = 0; i < strSegmentName.size(); i++) {
            Log.e("DataBaseHelper", "CompareTableRowCount: selected segment: " + strSegmentName.get(i));
            cursor = db.rawQuery("Select * from " + TABLE_CMLP_POINTS + " where " + COLUMN_CMLP_SEGMENT + "=? and " + COLUMN_CMLP_TYPE + "=?", new String[]{strSegmentName.get(i), "Yearly fitment"});
            Log.e("DataBaseHelper", "CompareTableRowCount count: " + cursor.getCount());
            rowcounts[i] = cursor.getCount();

            if (cursor != null) {
                cursor.close();
            }
        }

        //finding the biggest value
        int largestIndex = 0;
        // Requires at least one segment name, since index 0 is read without a check. Strict >
        // keeps the earliest segment on ties: counts [3, 5, 5] return the second name.
        int largestCount = rowcounts[0];
        for (int i1 = 1; i1 < rowcounts.length; i1++) {
            if (rowcounts[i1] > largestCount) {
                largestCount = rowcounts[i1];
                largestIndex = i1;
            }
        }
        db.close();

        return strSegmentName.get(largestIndex);
    }


    /**
     * get yearly fitment points
     */
    public List<ITEMPoints> GetYearlyFitment(String strSegment) {
        List<ITEMPoints> YearlyFilmentItems = new ArrayList<ITEMPoints>();
        SQLiteDatabase db = getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("Select * from " + TABLE_CMLP_POINTS + " where " + COLUMN_CMLP_SEGMENT + "=? and " + COLUMN_CMLP_TYPE + "=?", new String[]{strSegment, "Yearly fitment"});
            cursor.moveToFirst();
            // Reads getCount rows starting from moveToFirst; when nothing matches, the result is
            // an empty list.
            for (int i = 0; i < cursor.getCount(); i++) {
                ITEMPoints lstItems = new ITEMPoints();
                lstItems.setItemDesc(cursor.getString(cursor.getColumnIndex(COLUMN_CMLP_FITMENT)));
                // Throws NumberFormatException if a stored points value is not integer text.
                lstItems.setItemPoints(Integer.parseInt(cursor.getString(cursor.getColumnIndex(COLUMN_CMLP_POINTS))));
                lstItems.setType(cursor.getString(cursor.getColumnIndex(COLUMN_CMLP_TYPE)));
                YearlyFilmentItems.add(lstItems);
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return YearlyFilmentItems;
    }

    /**
     * get how to get faster points
     */
    public List<ITEMPoints> GeHTGFasterFitment(String strSegment) {
        Log.e("DataBaseHelper", "GetHGFasterFitment: how to get fast segment: " + strSegment);
        List<ITEMPoints> YearlyFilmentItems = new ArrayList<ITEMPoints>();
        SQLiteDatabase db = getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("Select * from " + TABLE_CMLP_POINTS + " where " + COLUMN_CMLP_SEGMENT + "=? and " + COLUMN_CMLP_TYPE + "=?", new String[]{strSegment, "How to get faster"});
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                ITEMPoints lstItems = new ITEMPoints();
                lstItems.setItemDesc(cursor.getString(cursor.getColumnIndex(COLUMN_CMLP_FITMENT)));
                lstItems.setItemPoints(Integer.parseInt(cursor.getString(cursor.getColumnIndex(COLUMN_CMLP_POINTS))));
                lstItems.setType(cursor.getString(cursor.getColumnIndex(COLUMN_CMLP_TYPE)));
                YearlyFilmentItems.add(lstItems);
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return YearlyFilmentItems;
    }

    /**
     * Appends rows without clearing the table, so a second call duplicates every entry;
     * deleteCMLPDATA empties the table and getCMLP_Points_Table_Count shows whether it is already
     * filled. Each points array must have at least as many entries as its label array, because
     * both are read with the same index; extra points entries are ignored. Points must be integer
     * text because the readers parse them with Integer.parseInt.
     */
    public void FillCMLPData() {
        Resources res;
        SQLiteDatabase db = getWritableDatabase();
        db.isOpen();
        ContentValues cvcmlpdata = new ContentValues();
        res = ctx.getResources();

        String[] strHCVYearlyFitment = res.getStringArray(R.array.HCV_YearlyFitment);
        String[] strHCVYearlyFitmentPoints = res.getStringArray(R.array.HCV_YearlyFitment_Points);
        String[] strHCVHowTogetFaster = res.getStringArray(R.array.HCV_HowToGetFaster);
        String[] strHCVHowTOGetFASTERPoints = res.getStringArray(R.array.HCV_HowToGetFaster_Points);
        //For HCV
        for (int i = 0; i < strHCVYearlyFitment.length; i++) {
            // One ContentValues is reused for every insert. This works only because each row puts
            // all four columns and overwrites the previous row's values, so a column added to one
            // loop must be put in every loop.
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "HCV");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strHCVYearlyFitment[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strHCVYearlyFitmentPoints[i]);
            // The segment and type strings must match exactly the literals the query methods
            // filter on, or rows are stored but never read back.
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "Yearly fitment");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }

        for (int i = 0; i < strHCVHowTogetFaster.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "HCV");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strHCVHowTogetFaster[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strHCVHowTOGetFASTERPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "How to get faster");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }

        //For LCV
        String[] strLCVYearlyFitment = res.getStringArray(R.array.LCV_YearlyFitment);
        String[] strLCVYearlyFitmentPoints = res.getStringArray(R.array.LCV_YearlyFitment_Points);
        String[] strLCVHowTogetFaster = res.getStringArray(R.array.LCV_HowToGetFaster);
        String[] strLCVHowTOGetFASTERPoints = res.getStringArray(R.array.LCV_HowToGetFaster_Points);

        for (int i = 0; i < strLCVYearlyFitment.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "LCV");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strLCVYearlyFitment[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strLCVYearlyFitmentPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "Yearly fitment");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }

        for (int i = 0; i < strLCVHowTogetFaster.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "LCV");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strLCVHowTogetFaster[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strLCVHowTOGetFASTERPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "How to get faster");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }
        //End
        //For MUV
        String[] strMUVYearlyFitment = res.getStringArray(R.array.MUV_YearlyFitment);
        String[] strMUVYearlyFitmentPoints = res.getStringArray(R.array.MUV_YearlyFitment_Points);
        String[] strMUVHowTogetFaster = res.getStringArray(R.array.MUV_HowToGetFaster);
        String[] strMUVHowTOGetFASTERPoints = res.getStringArray(R.array.MUV_HowToGetFaster_Points);

        for (int i = 0; i < strMUVYearlyFitment.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "MUV");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strMUVYearlyFitment[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strMUVYearlyFitmentPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "Yearly fitment");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }

        for (int i = 0; i < strMUVHowTogetFaster.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "MUV");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strMUVHowTogetFaster[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strMUVHowTOGetFASTERPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "How to get faster");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }
        //End
        //For Car
        String[] strCarYearlyFitment = res.getStringArray(R.array.Car_YearlyFitment);
        String[] strCarYearlyFitmentPoints = res.getStringArray(R.array.Car_YearlyFitment_Points);
        String[] strCarHowTogetFaster = res.getStringArray(R.array.Car_HowToGetFaster);
        String[] strCarHowTOGetFASTERPoints = res.getStringArray(R.array.Car_HowToGetFaster_Points);

        for (int i = 0; i < strCarYearlyFitment.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "Car");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strCarYearlyFitment[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strCarYearlyFitmentPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "Yearly fitment");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }

        for (int i = 0; i < strCarHowTogetFaster.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "Car");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strCarHowTogetFaster[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strCarHowTOGetFASTERPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "How to get faster");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }
        //End
        //For Tractor
        String[] strTractorYearlyFitment = res.getStringArray(R.array.Tractor_YearlyFitment);
        String[] strTractorYearlyFitmentPoints = res.getStringArray(R.array.Tractor_YearlyFitment_Points);
        String[] strTractorHowTogetFaster = res.getStringArray(R.array.Tractor_HowToGetFaster);
        String[] strTractorHowTOGetFASTERPoints = res.getStringArray(R.array.Tractor_HowToGetFaster_Points);

        for (int i = 0; i < strTractorYearlyFitment.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "Tractor");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strTractorYearlyFitment[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strTractorYearlyFitmentPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "Yearly fitment");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }

        for (int i = 0; i < strTractorHowTogetFaster.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "Tractor");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strTractorHowTogetFaster[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strTractorHowTOGetFASTERPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "How to get faster");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }
        //End

        db.close();
    }

    /**
     * Method used to insert communication log
     */
    public long addCommunicationList(final CommunicationList communicationlist) {
        // Returns the row id from the last replace only: -1 if that replace failed, and 0 when the
        // list is null or empty. replace removes any existing row that conflicts on a unique or
        // primary key before inserting, so resent entries overwrite rather than fail.
        SQLiteDatabase db = getWritableDatabase();
        db.isOpen();
        long lastRowId = 0;
        if (communicationlist != null) {
            for (int i = 0; i < communicationlist.list.size(); i++) {
                int id, pkid, type;
                String logdate;

                id = communicationlist.list.get(i).id;
                pkid = communicationlist.list.get(i).pkid;
                type = communicationlist.list.get(i).type;
                logdate = communicationlist.list.get(i).logdate;
                final ContentValues values = new ContentValues();
                values.put("id", id);
                values.put("pkid", pkid);
                values.put("type", type);
                values.put("logdate", logdate);

                lastRowId = db.replace("mCommunicationLog", null, values);
            }
            db.close();
        } else {
            Log.d("null data", "getting data null");
        }
        return lastRowId;
    }

    public long getCMLP_Points_Table_Count() {
        SQLiteDatabase db = getReadableDatabase();
        // Counts rows across all segments and both types, so any nonzero result means the table
        // has been at least partly filled.
        long noofrows = DatabaseUtils.queryNumEntries(db, TABLE_CMLP_POINTS);
        db.close();
        return noofrows;
    }

    public ArrayList<GetCommunicationListDetails> getCommunicationDetails() {
        ArrayList<GetCommunicationListDetails> communicationDetails = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        db.isOpen();
        Cursor cursor = db.rawQuery("SELECT * FROM mCommunicationLog", null);
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            GetCommunicationListDetails details = new GetCommunicationListDetails();
            details.setPkid(cursor.getInt(cursor.getColumnIndex("pkid")));
            details.setType(cursor.getInt(cursor.getColumnIndex("TYPE")));
            communicationDetails.add(i, details);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return communicationDetails;
    }

    public ArrayList<mUpdationLogModel> get_mUpdationLogs() {
        ArrayList<mUpdationLogModel> updationLogs = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            // Returns only log rows for this fixed set of table ids, sorted by TABLEID ascending
            // rather than in the order listed.
            cursor = db.rawQuery("SELECT * FROM mUpdationLog where TABLEID in (6,9,8,11,4,1,31) order by TABLEID", null);
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                mUpdationLogModel logModel = new mUpdationLogModel();
                logModel.TABLEID = cursor.getString(cursor.getColumnIndex("TABLEID"));
                logModel.TABLENAME = cursor.getString(cursor.getColumnIndex("TABLENAME"));
                logModel.LASTUPDATED = cursor.getString(cursor.getColumnIndex("LASTUPDATED"));
                updationLogs.add(i, logModel);
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return updationLogs;
    }

    public ArrayList<mUpdationLogModel> get_mUpdationLogsById(String tableId) {
        ArrayList<mUpdationLogModel> updationLogs = new ArrayList<>();
        String query = "SELECT * FROM mUpdationLog where TABLEID = ?";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            // tableId is bound as a parameter, so it is matched literally; an unknown id gives an
            // empty list.
            cursor = db.rawQuery(query, new String[]{String.valueOf(tableId)});
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                mUpdationLogModel logModel = new mUpdationLogModel();
                logModel.TABLEID = cursor.getString(cursor.getColumnIndex("TABLEID"));
                logModel.TABLENAME = cursor.getString(cursor.getColumnIndex("TABLENAME"));
                logModel.LASTUPDATED = cursor.getString(cursor.getColumnIndex("LASTUPDATED"));
                updationLogs.add(logModel);
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return updationLogs;
    }

    public void addSingleCommunicationDetails(MasterList<SingleCommunicationDetails> communicationDetails) {
        SQLiteDatabase db = getWritableDatabase();
        db.isOpen();
        for (int i = 0; i < communicationDetails.size(); i++) {
            // Missing numeric fields become 0, missing text becomes "" and a missing viewed flag
            // becomes false, so every column except a failed MSGDATE gets a value.
            int commId = communicationDetails.get(i).cOMMID != null ? communicationDetails.get(i).cOMMID.intValue() : 0;
            int pCommId = communicationDetails.get(i).pCOMMID != null ? communicationDetails.get(i).pCOMMID.intValue() : 0;
            int commTypeId = communicationDetails.get(i).cOMMTYPEID != null ? communicationDetails.get(i).cOMMTYPEID.intValue() : 0;
            int msgTypeId = communicationDetails.get(i).mSGTYPEID != null ? communicationDetails.get(i).mSGTYPEID.intValue() : 0;
            int msgFromId = communicationDetails.get(i).mSGFRMID != null ? communicationDetails.get(i).mSGFRMID.intValue() : 0;
            String msgFromName = communicationDetails.get(i).mSGFRMNAME != null ? communicationDetails.get(i).mSGFRMNAME : "";
            int msgToId = communicationDetails.get(i).mSGTOID != null ? communicationDetails.get(i).mSGTOID.intValue() : 0;
            String msg = communicationDetails.get(i).mSG != null ? communicationDetails.get(i).mSG : "";
            String msgDate = communicationDetails.get(i).mSGDATE != null ? communicationDetails.get(i).mSGDATE : "";
            boolean viewed = communicationDetails.get(i).vIEWED != null ? communicationDetails.get(i).vIEWED.booleanValue() : false;
            String viewOn = communicationDetails.get(i).vIEWON != null ? (String) communicationDetails.get(i).vIEWON : "";
            String latitude = communicationDetails.get(i).lATITUDE != null ? communicationDetails.get(i).lATITUDE : "";
            String longitude = communicationDetails.get(i).lONGITUDE != null ? communicationDetails.get(i).lONGITUDE : "";
            ContentValues values = new ContentValues();
            values.put("COMMID", commId);
            values.put("PCOMMID", pCommId);
            values.put("COMMTYPEID", commTypeId);
            values.put("MSGTYPEID", msgTypeId);
            values.put("MSGFRMID", msgFromId);
            values.put("MSGFRMNAME", msgFromName);
            values.put("MSGTOID", msgToId);
            values.put("MSG", msg);
            try {
                // server dates come as ISO timestamps with a 'T' separator
                String formattedDate = msgDate.replace("T", " ");
                // The input pattern reads only the leading "yyyy-MM-dd HH:mm:ss";
                // DateFormat.parse(String) ignores any trailing text such as fractional seconds or
                // a zone. The output uses KK, hours 0-11, so 14:05:00 is stored as "02:05 PM" and
                // 12:30:00 as "00:30 PM". On a ParseException, including an empty msgDate, MSGDATE
                // is left out of the row and the row is still written.
                values.put("MSGDATE", outputFormat.format(inputFormat.parse(formattedDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            values.put("VIEWED", viewed);
            values.put("VIEWON", viewOn);
            values.put("LATITUDE", latitude);
            values.put("LONGITUDE", longitude);
            // replace overwrites any row that conflicts on a unique or primary key, so receiving
            // the same message again updates it instead of failing.
            db.replace("mCommunication", null, values);
            // the server's copy takes the place of the sent message shown from mCommTemp
            db.delete("mCommTemp", "VIEWED = 1 AND MSGFRMID=? AND COMMTYPEID=? AND MSG=?",
                    new String[]{String.valueOf(msgFromId), String.valueOf(commTypeId), msg});
        }
        db.close();
    }

    public void addMyChattingMessage(PostMessageModel message, String userId, String userName) {
        SQLiteDatabase db = getWritableDatabase();
        db.isOpen();
        ContentValues values = new ContentValues();
        // Locally posted messages go to mCommTemp with COMMID 0; getMyMessages merges them with
        // the received messages in mCommunication.
        values.put("COMMID", 0);
        values.put("PCOMMID", "0");
        values.put("COMMTYPEID", message.COMMTYPEID);
        values.put("MSGTYPEID", 1);
        values.put("MSGFRMID", userId);
        values.put("MSGFRMNAME", userName);
        values.put("MSGTOID", userId);
        values.put("MSG", message.MSG);
        try {
            // MSGDATE must already use a space between date and time here; unlike incoming
            // messages, no 'T' is replaced. A parse failure leaves MSGDATE out of the row.
            values.put("MSGDATE", outputFormat.format(inputFormat.parse(message.MSGDATE)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        values.put("VIEWED", false);
        values.put("VIEWON", "");
        values.put("LATITUDE", message.LATITUDE);
        values.put("LONGITUDE", message.LONGITUDE);
        db.replace("mCommTemp", null, values);
        db.close();
    }

    public ArrayList<GetCommunicationDetails> getMyMessages(int commTypeId) {
        ArrayList<GetCommunicationDetails> messages = new ArrayList<>();
        // merges received messages with locally posted ones
        String query = "SELECT MSG,MSGDATE,MSGFRMID,MSGFRMNAME FROM (SELECT * FROM mCommunication UNION ALL SELECT * FROM mCommTemp) where COMMTYPEID = "
                + commTypeId + " order by strftime('%d',MSGDATE)";
        SQLiteDatabase db = getReadableDatabase();
        // Both tables are combined with SELECT *, so mCommunication and mCommTemp must keep the
        // same columns in the same order. UNION ALL keeps duplicates, so a message stored in both
        // tables is returned twice.
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            GetCommunicationDetails details = new GetCommunicationDetails();
            details.setMsg(cursor.getString(cursor.getColumnIndex("MSG")));
            details.setMsgDate(cursor.getString(cursor.getColumnIndex("MSGDATE")));
            details.setMsgfrmid(cursor.getInt(cursor.getColumnIndex("MSGFRMID")));
            details.setMsgFromName(cursor.getString(cursor.getColumnIndex("MSGFRMNAME")));
            messages.add(i, details);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return messages;
    }

    /**
     * Reads the messages of mCommTemp not yet accepted by the server (VIEWED 0). The loop is
     * bounded by getCount, so an empty table gives an empty list without checking moveToFirst.
     */
    public ArrayList<PostMessageModel> getLocalMessages() {

        ArrayList<PostMessageModel> arrMessList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM  " + "mCommTemp WHERE VIEWED = 0", null);
        c.moveToFirst();
        for (int i = 0; i < c.getCount(); i++) {
            PostMessageModel objMess = new PostMessageModel();
            objMess.setCOMMID(c.getString(c.getColumnIndex("COMMID")));
            objMess.setPCOMMID(c.getString(c.getColumnIndex("PCOMMID")));
            objMess.setCOMMTYPEID(c.getString(c.getColumnIndex("COMMTYPEID")));
            objMess.setLATITUDE(c.getString(c.getColumnIndex("LATITUDE")));
            objMess.setLONGITUDE(c.getString(c.getColumnIndex("LONGITUDE")));
            objMess.setMSG(c.getString(c.getColumnIndex("MSG")));
            objMess.setMSGDATE(c.getString(c.getColumnIndex("MSGDATE")));
            objMess.setMSGFROMID(c.getString(c.getColumnIndex("MSGFRMID")));
            objMess.setMSGTYPEID(c.getString(c.getColumnIndex("MSGTYPEID")));
            objMess.setUSERID(c.getString(c.getColumnIndex("MSGFRMID")));
            objMess.setMSGTOID(c.getString(c.getColumnIndex("MSGFRMID")));
            arrMessList.add(i, objMess);
            c.moveToNext();
        }
        c.close();
        db.close();
        return arrMessList;
    }

    /**
     * Marks one queued row of this message as accepted by the server: it leaves the queue
     * (getLocalMessages) and shows in its thread until addSingleCommunicationDetails stores the
     * server's copy.
     */
    public void updateMessageAsSent(PostMessageModel message) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("UPDATE mCommTemp SET VIEWED = 1 WHERE rowid = (SELECT rowid FROM mCommTemp WHERE VIEWED = 0 AND MSGFRMID=? AND COMMTYPEID=? AND MSG=? LIMIT 1)",
                new Object[]{message.MSGFROMID, message.COMMTYPEID, message.MSG});
        db.close();
    }

    /**
     * Deletes every row whose MSGFRMID matches. The log line fires only when exactly one row was
     * removed, and SQL errors are reported, not rethrown.
     */
    public void deleteRequestFromDB(String mMessageFrom) {
        try {
            // getReadableDatabase returns the writable database unless it cannot be opened for
            // writing, which is why delete works here.
            SQLiteDatabase db = this.getReadableDatabase();
            db.isOpen();
            int deletedCount = db.delete("mCommTemp", "MSGFRMID=?", new String[]{mMessageFrom});
            if (deletedCount == 1) {
                Log.e("TAG", "Delete Request");
            }
            db.close();
        } catch (SQLException e) {
            e.printStackTrace();
            Crashes.logException(e);
        }
    }

    /**
     * Copies each record into m<TableName>Log. Null ids and type become 0, and a null logdate is
     * stored as SQL NULL. All inserts share one transaction so they commit together. insert()
     * returns -1 on failure instead of throwing, so a failed row is left out without undoing the
     * others.
     */
    public void addMlpRecordsInLog(ListResponse<GetRecordsModel> obj, String TableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        db.beginTransaction();
        try {
            for (int i = 0; i < obj.size(); i++) {
                int TABLEID, pkid, TYPE;
                String logdate;
                if (obj.get(i).tABLEID != null) {
                    TABLEID = obj.get(i).tABLEID;
                } else {
                    TABLEID = 0;
                }
                if (obj.get(i).pkid != null) {
                    pkid = obj.get(i).pkid;
                } else {
                    pkid = 0;
                }
                if (obj.get(i).type != null) {
                    TYPE = obj.get(i).type;

                } else {
                    TYPE = 0;
                }
                if (obj.get(i).logdate != null) {
                    logdate = obj.get(i).logdate;
                } else {
                    logdate = null;
                }

                ContentValues cVal = new ContentValues();

                cVal.put("TABLEID", TABLEID);
                cVal.put("pkid", pkid);
                cVal.put("TYPE", TYPE);
                cVal.put("logdate", logdate);

                // TableName is spliced into the SQL text because identifiers cannot be bound with
                // ?. A name of "Passbook" writes to "mPassbookLog".
                db.insert("m" + TableName + "Log", null, cVal);


            }
            db.setTransactionSuccessful();
            db.endTransaction();
        } catch (Exception e) {

            e.printStackTrace();
        }
        db.close();
    }

    /**
     * Same mapping as addMlpRecordsInLog, but it has no TABLEID column and no transaction, so each
     * insert commits on its own.
     */
    public void addRecordsInLog(ListResponse<GetRecordsModel> obj, String TableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        try {
            for (int i = 0; i < obj.size(); i++) {
                int TABLEID, pkid, TYPE;
                String logdate;
                if (obj.get(i).tABLEID != null) {
                    TABLEID = obj.get(i).tABLEID;
                } else {
                    TABLEID = 0;
                }
                if (obj.get(i).pkid != null) {
                    pkid = obj.get(i).pkid;
                } else {
                    pkid = 0;
                }
                if (obj.get(i).type != null) {
                    TYPE = obj.get(i).type;

                } else {
                    TYPE = 0;
                }
                if (obj.get(i).logdate != null) {
                    logdate = obj.get(i).logdate;
                } else {
                    logdate = null;
                }

                ContentValues cVal = new ContentValues();

                cVal.put("pkid", pkid);
                cVal.put("TYPE", TYPE);
                cVal.put("logdate", logdate);

                db.insert("m" + TableName + "Log", null, cVal);


            }

        } catch (Exception e) {

            e.printStackTrace();
        }
        db.close();
    }

    /**
     * Sets LASTUPDATED on the mUpdationLog row for TABLEID. A null or empty LASTUPDATED falls back
     * to the current date-time from CommonUtils. Returns the number of rows changed. 0 means no
     * row has that TABLEID, and no row is inserted.
     */
    public long updatemUpdationLog(String TABLEID, String LASTUPDATED) {
        CommonUtils objCom = new CommonUtils();
        String todayDate;
        if (TextUtils.isEmpty(LASTUPDATED)) {
            todayDate = objCom.getToDaysDateTime();
        } else {
            todayDate = LASTUPDATED;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        ContentValues values = new ContentValues();
        values.put("LASTUPDATED", todayDate);
        long updatedRows = db.update("mUpdationLog", values, "TABLEID=?", new String[]{TABLEID});
        db.close();
        return updatedRows;

    }

    /**
     * Counts rows in m<TableName>Log. count(*) always yields exactly one row, so the loop runs
     * once.
     */
    public int getRecordsCount(String TableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        int Count = 0;
        String selectQuery = "SELECT " + "count(*) CNT FROM " + "m" + TableName + "Log" + " WHERE type=1 or 2";
        // SQLiteOpenHelper hands back its cached open instance, the same object as db, so the
        // single close below closes both.
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Count = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        database.close();
        return Count;
    }

    /**
     * Counts rows in TableName exactly as given, unlike getRecordsCount, which wraps it in "m" and
     * "Log".
     */
    public int getRedeemRecordsCount(String TableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        int Count = 0;
        String selectQuery = "SELECT " + "count(*) CNT FROM " + TableName;
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Count = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        database.close();
        return Count;
    }

    public int getMlpPassRecordsCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        int Count = 0;
        String selectQuery = "SELECT " + "count(*) CNT FROM  " + "MLP_Passbook";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Count = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        database.close();
        return Count;
    }

    /**
     * addDate is compared against ADDDATE. An empty or null addDate drops the date filter and
     * counts every row for the influencer.
     */
    public int getMlpPassRecordsCountByID(String InfId, String addDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        int Count = 0;
        String selectQuery;
        String[] selectionArgs;
        if (!TextUtils.isEmpty(addDate)) {
            selectQuery = "SELECT " + "count(*) CNT FROM  " + "MLP_Passbook" + " where INFLUENCERID=?" + " and ADDDATE=?";
            selectionArgs = new String[]{InfId, addDate};
        } else {
            selectQuery = "SELECT " + "count(*) CNT FROM  " + "MLP_Passbook" + " where INFLUENCERID=?";
            selectionArgs = new String[]{InfId};
        }
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectQuery, selectionArgs);
            if (cursor.moveToFirst()) {
                do {
                    Count = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        database.close();
        return Count;
    }

    public int getMlpPassRecordsCountForSysnc(String InfId, String Code, String addDate, String mlpId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        int Count = 0;
        String selectQuery = "SELECT " + "count(*) CNT FROM  " + "MLP_Passbook" + " where INFLUENCERID=?" + " and CODE=?" + " and MLPID=?" + " and SYNCDONE=" + "0" + " and ISCONFIRM=" + "0" + " and ADDDATE =?";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            // Argument order follows the placeholders, so addDate goes last even though it is the
            // third parameter.
            cursor = database.rawQuery(selectQuery, new String[]{InfId, Code, mlpId, addDate});
            if (cursor.moveToFirst()) {
                do {
                    Count = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        database.close();
        return Count;
    }

    /**
     * Counts the influencer's rows that are already synced, whatever their confirm state.
     */
    public int getMlpPassRecordsCountForAllSysnc(String InfId, String Code) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        int Count = 0;
        String selectQuery = "SELECT " + "count(*) CNT FROM  " + "MLP_Passbook" + " where INFLUENCERID=?" + " and SYNCDONE=" + "1";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectQuery, new String[]{InfId});
            if (cursor.moveToFirst()) {
                do {
                    Count = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        database.close();
        return Count;
    }

    /**
     * Counts the influencer's rows for one VISITTYPE that are neither confirmed nor synced. The
     * flags are compared as text literals here and as numbers in
     * getMlpPassRecordsVisitTypeCountForConfirm.
     */
    public int getMlpPassRecordsCountVisitTypeForSysnc(String InfId, String VISITTYPE) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        int Count = 0;
        String selectQuery = "select count (*) from " + "MLP_Passbook" + " where INFLUENCERID=?" + " and VISITTYPE=?" + " and ISCONFIRM=" + "'0'" + " and SYNCDONE=" + "'0'";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectQuery, new String[]{InfId, VISITTYPE});
            if (cursor.moveToFirst()) {
                do {
                    Count = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        database.close();
        return Count;
    }

    public int getMlpPassRecordsVisitTypeCountForConfirm(String InfId, String VISITTYPE) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        int Count = 0;
        String selectQuery = "SELECT " + "count(*) CNT FROM  " + "MLP_Passbook" + " where INFLUENCERID=?" + " and VISITTYPE=?" + " and ISCONFIRM=" + "0" + " and SYNCDONE=" + "0";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectQuery, new String[]{InfId, VISITTYPE});
            if (cursor.moveToFirst()) {
                do {
                    Count = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        database.close();
        return Count;
    }

    /**
     * Counts the influencer's unconfirmed rows, whatever their sync state.
     */
    public int getMlpPassRecordsCountForConfirm(String InfId, String Code) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        int Count = 0;
        String selectQuery = "SELECT " + "count(*) CNT FROM  " + "MLP_Passbook" + " where INFLUENCERID=?" + " and ISCONFIRM=" + "0";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, new String[]{InfId});
            if (cursor.moveToFirst()) {
                do {
                    Count = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return Count;
    }

    /**
     * Returns a count, not rows. Limiting ISCONFIRM and SYNCDONE to 0 or 1 leaves out rows holding
     * any other value, NULL included.
     */
    public int getMlpPassRecords(String InfId, String date) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        int Count = 0;
        String selectQuery = "SELECT count(*)" + " FROM  " + "MLP_Passbook" + " where " +
                "INFLUENCERID=?" + " and (ISCONFIRM=" + "0" + " or ISCONFIRM=" + "1" + ")" + " and (SYNCDONE=" + "0" + " or SYNCDONE=" + "1" + ")" + " and VISITTYPE=" + "0" + " and ADDDATE=?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, new String[]{InfId, date});
            if (cursor.moveToFirst()) {
                do {
                    Count = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return Count;
    }


    /**
     * Returns CODE, QTY and POINTS for rows that are unconfirmed, unsynced and of VISITTYPE 0. No
     * match gives an empty list.
     */
    public List<SaveBeatPlanSummaryItems> getMlpPassRecordsToConfirm(String InfId) {
        List<SaveBeatPlanSummaryItems> summaryList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();

        String selectQuery = "SELECT CODE, QTY, POINTS " + " FROM  " + "MLP_Passbook" + " where " +
                "INFLUENCERID=?" + " and ISCONFIRM=" + "0" + " and SYNCDONE=" + "0" + " and VISITTYPE=" + "0";
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(selectQuery, new String[]{InfId});

            if (cursor.moveToFirst()) {
                do {
                    SaveBeatPlanSummaryItems items = new SaveBeatPlanSummaryItems();
                    items.setItemCode(cursor.getString(cursor.getColumnIndex("CODE")));
                    // QTY is read as text and parsed. A NULL or non-integer value throws
                    // NumberFormatException, and the finally block still closes the cursor.
                    items.setItemQty(Integer.parseInt(cursor.getString(cursor.getColumnIndex("QTY"))));
                    items.setItemPoints(cursor.getString(cursor.getColumnIndex("POINTS")));
                    summaryList.add(items);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        database.close();

        Log.e("DataBaseHelper", "getMlpPassRecordsToConfirm: list size: " + summaryList.size());

        return summaryList;
    }

    /**
     * Counts rows in m<TableName>, which has no "Log" suffix.
     */
    public int getInsertedRecordsCount(String TableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        int Count = 0;
        String selectQuery = "SELECT " + "count(*) CNT FROM  " + "m" + TableName;
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Count = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return Count;
    }


    /**
     * Upserts by EXPENSEID: an existing row is updated, otherwise a row is inserted. The return
     * value is the number of rows updated in the first case and the new rowid, or -1, in the
     * second.
     */
    public long addDraftExpense(String expenseID, String expTypeId, String amount, String remark, char drafted, Integer CreatedBy, String CreatedOn, String expTypeName, String BASE64) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long isAdded = 0;
        String SelectQuery = "SELECT * FROM " + "mEXPENSES" + " WHERE EXPENSEID=?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(SelectQuery, new String[]{expenseID});
            if (cursor.getCount() > 0) //record already exists
            {
                ContentValues contentValues = new ContentValues();
                contentValues.put("EXPTYPEID", expTypeId);
                contentValues.put("EXPENSETYPES", expTypeName);
                contentValues.put("AMOUNT", amount);
                contentValues.put("REMARK", remark);
                // DRAFTED is always stored as 1 in both branches.
                contentValues.put("DRAFTED", 1);
                contentValues.put("CREATEDBY", CreatedBy);
                contentValues.put("CREATEDON", CreatedOn);
                contentValues.put("BASE64IMG", BASE64);
                isAdded = db.update("mEXPENSES", contentValues, "EXPENSEID=?", new String[]{expenseID});
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("EXPTYPEID", expTypeId);
                contentValues.put("EXPENSETYPES", expTypeName);
                contentValues.put("AMOUNT", amount);
                contentValues.put("REMARK", remark);
                contentValues.put("DRAFTED", 1);
                contentValues.put("CREATEDBY", CreatedBy);
                contentValues.put("CREATEDON", CreatedOn);
                contentValues.put("BASE64IMG", BASE64);
                isAdded = db.insert("mEXPENSES", null, contentValues);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        db.close();
        return isAdded;
    }

    /**
     * Returns every mEXPENSES row with this EXPENSEID.
     */
    public ArrayList<ExpenseDraftModel> getDraftExpense(String expenseID) {
        ArrayList<ExpenseDraftModel> draftList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String SelectQuery = "SELECT * FROM " + "mEXPENSES" + " where EXPENSEID" + " =? ";

        Cursor cursor = null;

        try {
            cursor = db.rawQuery(SelectQuery, new String[]{expenseID});
            if (cursor.moveToFirst()) {
                do {
                    String expenseTypeId = cursor.getString(cursor.getColumnIndex("EXPTYPEID"));
                    String expenseTypeName = cursor.getString(cursor.getColumnIndex("EXPENSETYPES"));
                    // AMOUNT is parsed as a double and rounded up, so 12.01 becomes 13 and -2.5
                    // becomes -2. A NULL AMOUNT makes parseDouble throw.
                    double tempAmount = Double.parseDouble(cursor.getString(cursor.getColumnIndex("AMOUNT")));
                    int roundValue = (int) Math.ceil(tempAmount);
                    String remark = cursor.getString(cursor.getColumnIndex("REMARK"));
                    String createdBy = cursor.getString(cursor.getColumnIndex("CREATEDBY"));
                    String createdOn = cursor.getString(cursor.getColumnIndex("CREATEDON"));
                    String BASE64 = cursor.getString(cursor.getColumnIndex("BASE64IMG"));

                    ExpenseDraftModel expenseDraftModel = new ExpenseDraftModel();

                    expenseDraftModel.setExpenseID(expenseTypeId);
                    expenseDraftModel.setExpenseType(expenseTypeName);
                    expenseDraftModel.setAmount(String.valueOf(roundValue));
                    expenseDraftModel.setRemark(remark);
                    expenseDraftModel.setExpenseDate(createdBy);
                    expenseDraftModel.setExpenseDate(createdOn);
                    expenseDraftModel.setExpenseImage(BASE64);
                    draftList.add(expenseDraftModel);
                } while (cursor.moveToNext());
            }

        } finally {
            cursor.close();
        }

        db.close();
        return draftList;
    }

    /**
     * One entry per distinct CREATEDON holding the total AMOUNT for that value. Rounding up
     * happens after summing: 10.2 + 5.3 = 15.5 gives 16.
     */
    public ArrayList<ExpenseDraftModel> getDateListDraftExpense() {
        ArrayList<ExpenseDraftModel> draftList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String SelectQuery = "SELECT SUM(AMOUNT) " +
                "," + "CREATEDON" + "  FROM  " + "mEXPENSES" + "  GROUP BY CREATEDON";

        Cursor cursor = null;

        try {
            cursor = db.rawQuery(SelectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    // Columns are read by position, 0 for the sum and 1 for CREATEDON, so the
                    // SELECT order must stay as written.
                    double tempAmount = Double.parseDouble(cursor.getString(0));
                    int roundValue = (int) Math.ceil(tempAmount);
                    String CreatedOn = cursor.getString(1);


                    ExpenseDraftModel expenseDraftModel = new ExpenseDraftModel();
                    expenseDraftModel.setAmount(String.valueOf(roundValue));
                    expenseDraftModel.setExpenseDate(CreatedOn);

                    draftList.add(expenseDraftModel);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        db.close();
        return draftList;
    }

    /**
     * Writes only BASE64IMG. An existing row keeps its other columns, and a new row gets only this
     * column.
     */
    public void saveBASE64Image(String expenseID, String base64String) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        String SelectQuery = "SELECT * FROM " + "mEXPENSES" + " WHERE EXPENSEID=?";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(SelectQuery, new String[]{expenseID});
            if (cursor.getCount() > 0) //record already exists
            {
                ContentValues contentValues = new ContentValues();
                contentValues.put("BASE64IMG", base64String);
                db.update("mEXPENSES", contentValues, "EXPENSEID=?", new String[]{expenseID});
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("BASE64IMG", base64String);
                db.insert("mEXPENSES", null, contentValues);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        db.close();
    }

    /**
     * Removes every row with this EXPENSEID. Errors are printed, not rethrown, and the database is
     * closed either way.
     */
    public void deleteLocalSncExpenses(String expenseID) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        try {
            db.delete("mEXPENSES", "EXPENSEID=?", new String[]{expenseID});
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
    }

    /**
     * Builds a comma-joined list of pkid values for one page of m<TableName>Log. Page index 2 with
     * size 100 gives LIMIT 200,100, which is the 201st to 300th rows. When the page is empty,
     * group_concat returns NULL, so the method returns null rather than "".
     */
    public String getHundredRecords(String TableName, int currentPageIndex, int currentPageSize) {
        SQLiteDatabase db = this.getWritableDatabase();
        String Records = "";
        db.isOpen();
        // The subquery has no ORDER BY, so which rows land on a page follows SQLite's scan order.
        // The offset is index times size, so the index counts from 0.
        String selectQuery = "SELECT group_concat(pkid, ',') AS COMMA FROM (select *  from " + "m" + TableName + "Log" + " limit " + (currentPageIndex * currentPageSize) + "," + currentPageSize + ")";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Records = cursor.getString(cursor.getColumnIndex("COMMA"));

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return Records;
    }

    /**
     * Same paging as getHundredRecords, but it joins INFLUENCERID. TableName is used exactly as
     * given, with no "m" prefix or "Log" suffix.
     */
    public String getInfIdRecords(String TableName, int currentPageIndex, int currentPageSize) {
        SQLiteDatabase db = this.getWritableDatabase();
        String Records = "";
        db.isOpen();
        String selectQuery = "SELECT group_concat(" + "INFLUENCERID" + ", ',') AS COMMA FROM (select *  from " + TableName + " limit " + (currentPageIndex * currentPageSize) + "," + currentPageSize + ")";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Records = cursor.getString(cursor.getColumnIndex("COMMA"));

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return Records;
    }

    /*******************  Get Type of Records********************/

    public String getTypeOfRecords(String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        String result = "";
        // The table is named "m" + tableName + "Log", so passing Item reads from mItemLog.
        String selectQuery = "SELECT type FROM  " + quoteIdentifier("m" + tableName + "Log");
        Cursor cursor = null;
        try {

            cursor = db.rawQuery(selectQuery, null);
            // keeps the type of the last row
            if (cursor.moveToFirst()) {
                // Each row overwrites result, so the type of the last row returned wins. The query
                // has no ORDER BY, so which row comes last is up to SQLite. An empty table returns
                // "".
                do {
                    result = cursor.getString(cursor.getColumnIndex("TYPE"));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        db.close();
        return result;
    }

    /**
     * Wraps a name in double quotes and doubles any quote inside it, so a table or column name
     * from a caller stays one identifier. For example, a"b becomes "a""b". A null name throws.
     */
    private static String quoteIdentifier(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /*******************  Add Item Main data into Items Table********************/
    public long addIledgerMainData(int itemid, int subgroupid, String itemcode, String itemdesc, String itemimage, String unitrate,
                                   String dicountCATEGORY, String mrp, String models,
                                   String guru, String champ, String discountPercentage) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long result;
        ContentValues values = new ContentValues();
        values.put("ITEMID", itemid);
        values.put("SUBGRPID", subgroupid);
        values.put("ITEMCODE", itemcode);
        values.put("ITEMDESC", itemdesc);
        values.put("ITEMIMAGE", itemimage);
        values.put("UNITRATE", unitrate);
        values.put("DiscountCategory", dicountCATEGORY);
        values.put("MRP", mrp);
        values.put("MODELS", models);
        values.put("GURU", guru);
        values.put("CHAMP", champ);
        values.put("DISCOUNT_PERCENTAGE", discountPercentage);
        // insert returns the new row id, or -1 if the row could not be added.
        result = db.insert("mILEDGER", null, values);
        db.close(); // Closing database connection
        return result;
    }

    /*******************  add MITEMGROUP DATA********************/
    public long addmITEMGROUPData(int grpid, int pgrpid, String grpcode, String grpdesc, String grptype) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long result = 0;
        try {
            ContentValues values = new ContentValues();
            values.put("GRPID", grpid);
            values.put("PGRPID", pgrpid);
            values.put("GRPCODE", grpcode);
            values.put("GRPDESC", grpdesc);
            values.put("GRPTYPE", grptype);
            // replace removes any row that conflicts on a unique key and then inserts, so
            // re-sending a group updates it instead of failing. It returns 0 if an exception is
            // caught.
            result = db.replace("mITEMGROUP", null, values);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        db.close(); // Closing database connection
        return result;
    }

    public void executeSQLQuery(String sqlQuery) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        try {
            // execSQL runs a single statement. Errors are printed and swallowed, so the caller
            // cannot tell whether it ran.
            db.execSQL(sqlQuery);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        db.close(); // Closing database connection
    }


    /*******************  Add MLP items into mMLPITEMS********************/
    public long addMlpITEMsData(ArrayList<MlpItems> itemsArrayList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long result = 0;

        try {
            // Each insert commits on its own. If a later row throws, the rows already inserted
            // stay, and the loop stops there.
            for (int i = 0; i < itemsArrayList.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("MLPITEMID", itemsArrayList.get(i).mLPITEMID);
                values.put("LOCID", itemsArrayList.get(i).lOCID);
                values.put("CREATEDBY", itemsArrayList.get(i).cREATEDBY);
                values.put("ITEMID", itemsArrayList.get(i).iTEMID);
                // Every row added here gets TYP "1", and the approval fields and ISACTIVE start
                // empty.
                values.put("TYP", "1");
                values.put("FROMDATE", itemsArrayList.get(i).fROMDATE);
                values.put("TODATE", itemsArrayList.get(i).tODATE);
                // Only the exact, case-sensitive text "true" is stored as "1". Every other value
                // becomes "0". A null iSAPPROVED throws here and ends the loop through the catch
                // below.
                if (itemsArrayList.get(i).iSAPPROVED.equals("true")) {
                    values.put("ISAPPROVED", "1");
                } else {
                    values.put("ISAPPROVED", "0");
                }
                values.put("APPROVEDBY", "");
                values.put("APPROVEDON", "");
                values.put("POINTS", itemsArrayList.get(i).pOINTS);
                values.put("CODE", itemsArrayList.get(i).code);
                values.put("ISACTIVE", "");

                // The method returns only the row id of the last insert. SQLiteDatabase.insert
                // gives -1 on failure. An empty list returns 0.
                result = db.insert("mMLPITEMS", null, values);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Closing database connection
        db.close();
        return result;
    }

    /*******************  Add Influencer data into mINFLUENCER ********************/
    public long addMlpInfluencerData(ArrayList<InfluncerDataList> influncerDataArrayList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long result = 0;
        try {
            // Same pattern as the MLP items: one insert per entry, returning the last row id, or 0
            // for an empty list. A thrown exception stops the loop but keeps the rows already
            // written.
            for (int i = 0; i < influncerDataArrayList.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("INFLUENCERID", influncerDataArrayList.get(i).iNFLUENCERID);
                values.put("CREATEDBY", influncerDataArrayList.get(i).cREATEDBY);
                values.put("FNAME", influncerDataArrayList.get(i).fNAME);
                values.put("LNAME", influncerDataArrayList.get(i).lNAME);
                values.put("MNAME", influncerDataArrayList.get(i).mNAME);
                values.put("ADDRL1", influncerDataArrayList.get(i).aDDRL1);
                values.put("ADDRL2", influncerDataArrayList.get(i).aDDRL1);
                values.put("LANDMARK", influncerDataArrayList.get(i).lANDMARK);
                values.put("CITY", influncerDataArrayList.get(i).cITY);
                values.put("VILLAGE", influncerDataArrayList.get(i).vILLAGE);
                values.put("STATE", influncerDataArrayList.get(i).sTATE);
                values.put("PINCODE", influncerDataArrayList.get(i).pINCODE);
                values.put("MOBILENO1", influncerDataArrayList.get(i).mOBILENO1);
                values.put("MOBILENO2", influncerDataArrayList.get(i).mOBILENO2);
                // KYC, terms, visit and balance fields are not in the list model, so they are
                // stored empty.
                values.put("KYCDONE", "");
                values.put("DEALER", influncerDataArrayList.get(i).dEALER);
                values.put("VISITDAY", influncerDataArrayList.get(i).vISITDAY);
                values.put("TERMSCONDITIONS", "");
                values.put("CREATEDON", influncerDataArrayList.get(i).cREATEDON);
                values.put("LASTVISITDATE", "");
                values.put("CLOSINGBALANCE", "");
                values.put("LOCKPOINTS", "");
                values.put("EARNPOINT", "");
                values.put("REDEPTIONPOINT", "");
                values.put("LOCATION", influncerDataArrayList.get(i).lOCATION);
                values.put("ACCOUNTNO", influncerDataArrayList.get(i).aCCOUNTNO);

                result = db.insert("mINFLUENCER", null, values);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        db.close(); // Closing database connection
        return result;
    }

    /*******************  Add Influencer Beat Plan Data into mINFLUENCERBEAT ********************/

    public long addMlpInfluencerBeatPlanData(ArrayList<InfluencerBeatPlan> influencerBeatPlanArrayList) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long result = 0;
        try {
            // Returns the row id of the last insert, or 0 when the list is empty. Rows written
            // before an exception are kept.
            for (int i = 0; i < influencerBeatPlanArrayList.size(); i++) {
                ContentValues values = new ContentValues();
                values.put("BPID", influencerBeatPlanArrayList.get(i).bPID);
                values.put("USERID", influencerBeatPlanArrayList.get(i).uSERID);
                values.put("ENTRYUSERID", influencerBeatPlanArrayList.get(i).eNTRYUSERID);
                values.put("ORGUSERID", influencerBeatPlanArrayList.get(i).oRGUSERID);
                values.put("INFLUENCERID", influencerBeatPlanArrayList.get(i).iNFLUENCERID);
                values.put("BPDATE", influencerBeatPlanArrayList.get(i).bPDATE);
                values.put("CREATEDON", influencerBeatPlanArrayList.get(i).cREATEDON);

                result = db.insert("mINFLUENCERBEAT", null, values);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        db.close(); // Closing database connection
        return result;
    }

    /*******************  add GRPCHARA main Data********************/
    public long addGRPCHARAMainData(int charid, int subgrpid, String description, int datatypeid) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long result;
        ContentValues values = new ContentValues();
        values.put("CHARID", charid);
        values.put("SUBGRPID", subgrpid);
        values.put("DESCRIPTION", description);
        values.put("DATATYPEID", datatypeid);
        result = db.insert("mGRPCHARA", null, values);

        db.close(); // Closing database connection
        return result;
    }


    /*******************  add ITEMCHARVALUES main Data********************/
    public long addITEMCHARVALUESMainData(int id, int itemid, int charId, String txtVal) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long result;
        ContentValues values = new ContentValues();
        values.put("ID", id);
        values.put("ITEMID", itemid);
        values.put("CHARID", charId);
        values.put("TXTVAL", txtVal);
        result = db.insert("mITEMCHARVALUES", null, values);

        db.close(); // Closing database connection
        return result;
    }


    /*******************  add SLEDGER MainData********************/
    public long addSLEDGERMainData(ArrayList<SledgerData> sLedgerData) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long result = 0;
        // Unlike the other list inserts, there is no catch here. An exception from a null list or
        // a null entry reaches the caller before db.close() runs.
        for (int i = 0; i < sLedgerData.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("SLID", sLedgerData.get(i).sLID);
            values.put("PID", sLedgerData.get(i).pID);
            values.put("SLTYPEID", sLedgerData.get(i).sLTYPEID);
            values.put("NAME", sLedgerData.get(i).nAME);
            values.put("Address1", sLedgerData.get(i).address1);
            values.put("Address2", sLedgerData.get(i).address2);
            values.put("Longitude", sLedgerData.get(i).longitude);
            values.put("Latitude", sLedgerData.get(i).latitude);
            values.put("AddDataReq", sLedgerData.get(i).addDataReq);
            values.put("PINCODE", sLedgerData.get(i).pINCODE);
            values.put("ORGUSERID", sLedgerData.get(i).oRGUSERID);
            values.put("LOCID", sLedgerData.get(i).lOCID);
            values.put("MOBNUMBER", sLedgerData.get(i).mOBNUMBER);
            // Every row inserted here starts with ISSLCHANGED set to 0.
            values.put("ISSLCHANGED", 0);

            result = db.insert("mSLEDGER", null, values);

        }
        db.close();
        return result;
    }


    /**
     * Deletes the main-table rows whose ids are logged with type 3, then clears those type-3 log
     * rows. The main-table delete must run first, because its subquery reads the type-3 log rows
     * that the last step removes.
     */
    public void daleteRecordsType(String tableName, String tableId) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        String qry = "DELETE FROM " + quoteIdentifier("m" + tableName) + " WHERE " + quoteIdentifier(tableId)
                + " in (select pkid from " + quoteIdentifier("m" + tableName + "Log") + " where type=3)";
        String qry2 = "DELETE i  FROM " + quoteIdentifier(tableName + "log") + " i INNER JOIN ( SELECT * FROM "
                + quoteIdentifier(tableName + "log") + " WHERE TYPE=3) AS z ON z.pkid = i.pkid AND i.logdate < z.logdate";

        Log.e("DataBaseHelper", "daleteRecordsType: select query: " + qry);

        try {
            // If this statement throws, the next one is skipped, but the type-3 log rows are still
            // deleted below.
            db.execSQL(qry);
            db.execSQL(qry2);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        long result = 0;
        try {
            // The table name is passed already quoted, so the same escaped name reaches the DELETE
            // that this call builds. The result is the number of log rows removed.
            result = db.delete(quoteIdentifier("m" + tableName + "Log"), "TYPE=3", null);
            Log.e("DataBaseHelper", "deleteRecordsType: delete count: " + result);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.close();
        }
    }
    public void daleteFocusRecordsType() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        try {
            // Only rows in mFOCUSITEMS with TYPE=3 are removed. Errors are printed and ignored.
            db.delete("mFOCUSITEMS", "TYPE=3", null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        db.close();
    }

    public long deleteLogRecords(String tableName, String pkid) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        // Splits a comma list into trimmed ids, with one "?" bound to each. For example, "3, 7"
        // gives ids {"3","7"} and the placeholders "?,?". An empty string still yields one empty
        // id.
        String[] ids = pkid.split(",");
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ids[i].trim();
            if (i > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
        }
        String qry = "DELETE FROM " + quoteIdentifier("m" + tableName + "Log") + " WHERE pkid in (" + placeholders + ")";
        long pk = 0;
        Cursor cursor = null;
        db = this.getReadableDatabase();

        try {
            cursor = db.rawQuery(qry, ids);
            cursor.moveToNext();
            pk = cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return pk;
    }
    /*******************  Add LOCATION ********************/

    public long addLocation(String locid, String plocid, String loctypid, String loccode, String locdesc, String optional1, String optional2,
                            String latitude, String pincode, String range) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long result;


            ContentValues values = new ContentValues();
            values.put("LOCID", locid);
            values.put("PLOCID", plocid);
            values.put("LOCTYPID", loctypid);
            values.put("LOCCODE", loccode);
            values.put("LOCDESC", locdesc);
            values.put("OPTIONAL1", optional1);
            values.put("OPTIONAL2", optional2);
            values.put("latitude", latitude);
            values.put("PINCODE", pincode);
            values.put("RANGE", range);
            // replace overwrites an existing location with the same key instead of failing on a
            // duplicate.
            result = db.replace("mLOCATION", null, values);

        db.close(); // Closing database connection
        return result;
    }

    /*******************  Getting SLEDGER data from database********************/
    public ArrayList<SledgerData> getSLEDGERList(int locid) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        ArrayList<SledgerData> sledgerDataList = new ArrayList<>();
        // locid is an int, so only digits reach the SQL text. The inner join drops ledger rows
        // whose LOCID has no matching mLOCATION row.
        String selectQuery = "SELECT SL.NAME ,SL.SLID,SL.LOCID FROM mSLEDGER as SL inner join mLOCATION on SL.LOCID=mLOCATION.LOCID " +
                "where mLOCATION.LOCID='" + locid + "'";
        Log.e("DataBaseHelper", "getSLEDGERList: query: " + selectQuery);
        Cursor cursor = null;
        try {

            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(cursor.getColumnIndex("NAME"));
                    int nslid = cursor.getInt(cursor.getColumnIndex("SLID"));

                    SledgerData sledgerData = new SledgerData();
                    sledgerData.nAME = name;
                    sledgerData.sLID = nslid;
                    sledgerDataList.add(sledgerData);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close(); // Closing database connection
        return sledgerDataList;
    }

    /*******************  Getting ILEDGER data from database********************/
    public ArrayList<ITEMPoints> getILEDGERList() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        ArrayList<ITEMPoints> iledgerDataList = new ArrayList<>();
        // The left join keeps items that have no mMLPItemPoint row, with points NULL. An item with
        // several point rows appears once per row.
        String selectQuery = "select i.itemid," + "i.itemcode," + "i.itemdesc,p.points from mILEDGER i left join mMLPItemPoint p on i.itemid=p.itemid";
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {

                    int itemid = cursor.getInt(cursor.getColumnIndex("ITEMID"));
                    // ITEMCODE is read as an int, so the model gets a number here, not text.
                    int itemcode = cursor.getInt(cursor.getColumnIndex("ITEMCODE"));
                    int points = cursor.getInt(cursor.getColumnIndex("Points"));
                    String itemdesc = cursor.getString(cursor.getColumnIndex("ITEMDESC"));

                    ITEMPoints iledgerData = new ITEMPoints();
                    iledgerData.itemId = itemid;
                    iledgerData.itemCode = itemcode;
                    iledgerData.itemDesc = itemdesc;
                    iledgerData.itemPoints = points;

                    iledgerDataList.add(iledgerData);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        db.close(); // Closing database connection
        return iledgerDataList;
    }

    /*******************  Getting Reward Gift data from database********************/
    public ArrayList<RewardListGift> getRewardGift() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        ArrayList<RewardListGift> rewardGiftList = new ArrayList<>();
        // Gifts come back cheapest first. REWARDPOINTS is read as text for the model.
        String selectQuery = "select CATALOGID, code,REWARDPOINTS from mMLPRewardCatelog ORDER BY REWARDPOINTS ASC";
        Cursor cursor = null;
        try {

            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {

                    int catalogID = cursor.getInt(cursor.getColumnIndex("CATALOGID"));
                    String code = cursor.getString(cursor.getColumnIndex("CODE"));
                    String rewardpoints = cursor.getString(cursor.getColumnIndex("REWARDPOINTS"));
                    RewardListGift rewardListGift = new RewardListGift();
                    rewardListGift.giftName = code;
                    rewardListGift.rewardPoint = rewardpoints;
                    rewardListGift.catalogID = catalogID;
                    rewardGiftList.add(rewardListGift);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close(); // Closing database connection
        return rewardGiftList;

    }

    /*******************  Getting Reward points from caatlog id********************/
    public int getRewardPoints(String catalogID) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        int rewardPoints = 0;
        String selectQuery = "select REWARDPOINTS from mMLPRewardCatelog where CATALOGID=?";
        Cursor cursor = null;
        try {

            // The catalog id is bound as a parameter. If several rows match, the last one read
            // wins. With no match the result is 0.
            cursor = db.rawQuery(selectQuery, new String[]{catalogID});
            if (cursor.moveToFirst()) {
                do {

                    rewardPoints = cursor.getInt(cursor.getColumnIndex("REWARDPOINTS"));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close(); // Closing database connection
        return rewardPoints;
    }

    /**************Getting Sledger name from SLID**************************/
    public ArrayList<EditSledgerData> getSLEDGERL(int slid) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        ArrayList<EditSledgerData> sledgerDataList = new ArrayList<>();
        // slid is an int, so the concatenated value is digits only.
        String selectQuery = "SELECT NAME ,SLID  FROM  mSLEDGER where SLID='" + slid + "'";
        Cursor cursor = null;

        try {
            cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    int retailerId = cursor.getInt(cursor.getColumnIndex("SLID"));
                    String retailerName = cursor.getString(cursor.getColumnIndex("NAME"));

                    EditSledgerData editSledgerData = new EditSledgerData();
                    editSledgerData.retailerName = retailerName;
                    editSledgerData.retailerId = retailerId;

                    sledgerDataList.add(editSledgerData);

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();  // Closing database connection
        return sledgerDataList;
    }

    /*******************  Getting SLEDGER data from database********************/
    public ArrayList<EditSledgerData> getSLEDGERLList(String locId) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        ArrayList<EditSledgerData> sledgerDataList = new ArrayList<>();

        String selectQuery = "SELECT NAME ,SLID  FROM  mSLEDGER WHERE PID= ? " + " ORDER BY NAME ASC";
        Cursor cursor = null;
        try {
            // The argument is matched against PID, not LOCID. Results are sorted by NAME.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(locId)});
            Log.e("DataBaseHelper", "getSLEDGERLList: cursor count: " + cursor.getCount());
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    int slid = cursor.getInt(cursor.getColumnIndex("SLID"));
                    String name = cursor.getString(cursor.getColumnIndex("NAME"));

                    EditSledgerData sledgerData = new EditSledgerData();
                    sledgerData.retailerName = name;
                    sledgerData.retailerId = slid;

                    sledgerDataList.add(sledgerData);

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close(); // Closing database connection
        return sledgerDataList;
    }

    /*******************  Getting LOCATION data from database********************/
    public ArrayList<LocationList> getLocationList() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        ArrayList<LocationList> locationLists = new ArrayList<>();
        // Only locations whose LOCTYPID is 45 or 50 are listed.
        String selectQuery = "SELECT  LOCDESC,LOCID  FROM  mLOCATION WHERE LOCTYPID IN (45,50)";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    String locdesc = cursor.getString(cursor.getColumnIndex("LOCDESC"));
                    String locid = cursor.getString(cursor.getColumnIndex("LOCID"));

                    LocationList locationList = new LocationList();
                    locationList.lOCDESC = locdesc;
                    locationList.lOCID = locid;

                    locationLists.add(locationList);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        db.close(); // Closing database connection
        return locationLists;

    }

    /*******************  Getting District data from database********************/
    public ArrayList<LocationList> getDistrictList() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        ArrayList<LocationList> locationLists = new ArrayList<>();
        // Only locations whose LOCTYPID is 40 are listed.
        String selectQuery = "SELECT  LOCDESC,LOCID  FROM  mLOCATION WHERE LOCTYPID=40";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    String locdesc = cursor.getString(cursor.getColumnIndex("LOCDESC"));
                    String locid = cursor.getString(cursor.getColumnIndex("LOCID"));

                    LocationList locationList = new LocationList();
                    locationList.lOCDESC = locdesc;
                    locationList.lOCID = locid;

                    locationLists.add(locationList);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close(); // Closing database connection
        return locationLists;
    }

    /*******************  Getting  locdesc from LOCID********************/
    public String getLocationString(int locid) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String locdesc = "";
        String selectQuery = "SELECT  LOCDESC,LOCID  FROM  mLOCATION WHERE LOCID='" + locid + "'";
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, null);
            // If several rows share the LOCID, the last one's LOCDESC is returned. With no match
            // the result is "".
            if (cursor.moveToFirst()) {
                do {
                    locdesc = cursor.getString(cursor.getColumnIndex("LOCDESC"));
                    cursor.getString(cursor.getColumnIndex("LOCID"));

                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close(); // Closing database connection
        return locdesc;
    }

    /**
     * Returns one entry per mLOCATION row with LOCTYPID 50. Only the LOCID goes into each entry,
     * in the lOCATION field; an empty table gives an empty list.
     */
    public ArrayList<InfluencerData> getLocation() {
        ArrayList<InfluencerData> arrayList = new ArrayList<InfluencerData>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        try {
            // LOCTYPID is compared with a fixed literal, so rows of other location types are never
            // returned.
            String q = "SELECT  LOCDESC,LOCID  FROM  mLOCATION WHERE LOCTYPID=50";
            cursor = db.rawQuery(q, null);
            if (cursor.moveToFirst()) {
                do {
                    String strId = cursor.getString(cursor.getColumnIndex("LOCID"));
                    InfluencerData modelLocation = new InfluencerData();
                    modelLocation.lOCATION = strId;
                    arrayList.add(modelLocation);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The cursor is closed in the finally block before the database is closed, so a failed
        // query still releases the cursor.
        db.close();
        return arrayList;
    }


    /**
     * Returns every mLanguage row as a language/id pair, in no guaranteed order.
     */
    public ArrayList<LanguageData> getLanguageList() {
        ArrayList<LanguageData> arrayList = new ArrayList<LanguageData>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        try {
            String q = "SELECT  LANGID,LANGUAGE  FROM  mLanguage";
            cursor = db.rawQuery(q, null);
            if (cursor.moveToFirst()) {
                do {
                    String strLang = cursor.getString(cursor.getColumnIndex("LANGUAGE"));
                    String strId = cursor.getString(cursor.getColumnIndex("LANGID"));
                    LanguageData modelLang = new LanguageData();
                    modelLang.language = strLang;
                    modelLang.langId = strId;
                    arrayList.add(modelLang);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return arrayList;
    }


    /**
     * Returns the influencers whose LOCATION equals locationId. The id is bound as a parameter,
     * and a location with no influencers gives an empty list.
     */
    public ArrayList<InfluncerDataList> getInfluencerList(String locationId) {
        ArrayList<InfluncerDataList> arrayList = new ArrayList<InfluncerDataList>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        String selectQuery = "SELECT  *  FROM  mINFLUENCER where location=?";
        try {
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(locationId)});
            if (cursor.moveToFirst()) {
                do {
                    InfluncerDataList model = new InfluncerDataList();
                    model.fNAME = cursor.getString(cursor.getColumnIndex("FNAME"));
                    model.lNAME =cursor.getString(cursor.getColumnIndex("LNAME"));
                    model.mNAME =cursor.getString(cursor.getColumnIndex("MNAME"));
                    model.aDDRL1 =cursor.getString(cursor.getColumnIndex("ADDRL1"));
                    model.mOBILENO1 = cursor.getString(cursor.getColumnIndex("MOBILENO1"));
                    model.cREATEDON = cursor.getString(cursor.getColumnIndex("CREATEDON"));
                    model.pINCODE =cursor.getString(cursor.getColumnIndex("PINCODE"));
                    model.lOCATION =cursor.getString(cursor.getColumnIndex("LOCATION"));
                    arrayList.add(model);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return arrayList;
    }


    /**
     * Returns one row per location and beat date between FromDate and ToDate, inclusive. The rows
     * are ordered by date. tINFLUENCER counts all beat rows in the group. tVISIT counts the rows
     * whose bpid appears in MLP_Passbook, and tREMAIN counts the rest.
     */
    public ArrayList<GetBeatPlan> getBeatPlanList(String FromDate,String ToDate) {
        ArrayList<GetBeatPlan> arrayList = new ArrayList<GetBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
       // BETWEEN compares bpdate as stored, so FromDate and ToDate must use the same text format
       // as bpdate for the range to hold.
       String query="SELECT locid, locdesc, bpdate,count(*) tINFLUENCER," +
               "  ( select count(*) from mINFLUENCERBEAT bpVist "+
               " inner join mINFLUENCER iv "+
               " on iv.INFLUENCERID =bpVist.INFLUENCERID "+
               " where bpid not in ( select mlp_bpid from MLP_Passbook)"+
               " and iv.location =l.locid " +
               " and bpVist.bpdate =bp.bpdate ) tREMAIN, " +
               "  (  select count(*) from mINFLUENCERBEAT bpVist"+
               " inner join mINFLUENCER iv "+
               " on iv.INFLUENCERID =bpVist.INFLUENCERID"+
                " where bpid in ( select mlp_bpid from MLP_Passbook)"+
               "and iv.location =l.locid "+
                " and bpVist.bpdate =bp.bpdate) tVISIT"+
       " FROM mINFLUENCERBEAT  bp"+
       " inner join mINFLUENCER i  on i.INFLUENCERID =bp.INFLUENCERID"+
       " inner join mLOCATION l on i.location = l.locid"+
      " where bpdate between ? and ? group by locid, locdesc, bpdate order by bpdate";
        try {
            // The subqueries use SQL NOT IN and IN against mlp_bpid. If any mlp_bpid is NULL, NOT
            // IN matches nothing, so tREMAIN would be 0 for every group.
            cursor = db.rawQuery(query, new String[]{String.valueOf(FromDate), String.valueOf(ToDate)});
            if (cursor.moveToFirst()) {
                do {
                    GetBeatPlan model = new GetBeatPlan();
                    model.locId = cursor.getString(cursor.getColumnIndex("LOCID"));
                    model.locDesc =cursor.getString(cursor.getColumnIndex("LOCDESC"));
                    model.bPDATE = cursor.getString(cursor.getColumnIndex("BPDATE"));
                    model.tINFLUENCER =cursor.getString(cursor.getColumnIndex("tINFLUENCER"));
                    model.tREMAIN =cursor.getString(cursor.getColumnIndex("tREMAIN"));
                    model.tVISIT =cursor.getString(cursor.getColumnIndex("tVISIT"));
                    arrayList.add(model);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return arrayList;
    }

    /**
     * Same grouping and date range as getBeatPlanList, but all three counts are the same count(*).
     * For example, 3 beat rows for one location and date give tINFLUENCER, tVISIT and tREMAIN each
     * equal to 3.
     */
    public ArrayList<GetBeatPlan> upDateBeatPlanList(String FromDate,String ToDate) {
        ArrayList<GetBeatPlan> arrayList = new ArrayList<GetBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        String query = "SELECT locid, locdesc, bpdate, count(*) tINFLUENCER, count(*) tVISIT, count(*) tREMAIN FROM mINFLUENCERBEAT  bp " +
                "inner join mINFLUENCER i  on i.INFLUENCERID =bp.INFLUENCERID " +
                "inner join mLOCATION l on i.location = l.locid " +
                "where bpdate between ? and ? group by locid, locdesc, bpdate order by bpdate";
        try {
            cursor = db.rawQuery(query, new String[]{String.valueOf(FromDate), String.valueOf(ToDate)});
            if (cursor.moveToFirst()) {
                do {
                    GetBeatPlan model = new GetBeatPlan();
                    model.locId = cursor.getString(cursor.getColumnIndex("LOCID"));
                    model.locDesc = cursor.getString(cursor.getColumnIndex("LOCDESC"));
                    model.bPDATE = cursor.getString(cursor.getColumnIndex("BPDATE"));
                    model.tINFLUENCER = cursor.getString(cursor.getColumnIndex("tINFLUENCER"));
                    model.tREMAIN = cursor.getString(cursor.getColumnIndex("tREMAIN"));
                    model.tVISIT = cursor.getString(cursor.getColumnIndex("tVISIT"));
                    arrayList.add(model);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return arrayList;
    }

    /**
     * Returns the description of the last mLOCATION row matching locId.
     */
    public String getLocationDesc(String locId) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        String query = "select locdesc from mLOCATION where locid=?";
        try {
            cursor = db.rawQuery(query, new String[]{String.valueOf(locId)});
            if (cursor.moveToFirst()) {
                do {
                    strLocdesc = cursor.getString(cursor.getColumnIndex("LOCDESC"));
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return strLocdesc;
    }

    /**
     * Inserts one MLP_Passbook row from progressBeatPlan. Its MLP_BPID is the value that
     * getBeatPlanList and getBeatPlanInFluencerList check to count a beat as visited.
     */
    public long addBeatPlan(SaveBeatPlan progressBeatPlan)
    {
        long id = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        try {
            ContentValues values = new ContentValues();
            values.put("MLPID", progressBeatPlan.mLPID);
            values.put("INFLUENCERID", progressBeatPlan.iNFLUENCERID);
            values.put("MLP_BPID", progressBeatPlan.mLP_BPID);
            values.put("MLPITEMID", progressBeatPlan.mLPITEMID);
            values.put("ITEMID", progressBeatPlan.iTEMID);
            values.put("CODE", progressBeatPlan.cODE);
            values.put("QTY", progressBeatPlan.qTY);
            values.put("POINTS", progressBeatPlan.pOINTS);
            values.put("TOTALPOINTS", progressBeatPlan.tOTALPOINTS);
            values.put("ADDDATE", progressBeatPlan.aDDDATE);
            values.put("REMARK", progressBeatPlan.rEMARK);
            values.put("BATCH_CODE", progressBeatPlan.bATCH_CODE);
            values.put("VISITTYPE", progressBeatPlan.vISITTYPE);
            values.put("SYNCDONE", progressBeatPlan.sYNCDONE);
            values.put("SyncDATE", progressBeatPlan.sYNCDATE);
            values.put("ISCONFIRM", progressBeatPlan.iSCONFIRM);
            values.put("Serial_No", progressBeatPlan.sERIALNO);
            values.put("Old_Part_Photo", progressBeatPlan.pARTPHOTO);
            values.put("ISSCAN", progressBeatPlan.iSSCAN);
            values.put("POINTSADDBY", Integer.valueOf(progressBeatPlan.pOINTSADDBY));
            // SQLiteDatabase.insert returns the new row id, or -1 when the row is rejected.
            id = db.insert("MLP_Passbook", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            id = 0;
        }
        db.close();
        return id;
    }


    /**
     * Lists the influencers planned for locid on bpdate whose beat has no MLP_Passbook entry yet.
     * strSearhTxt must not be null; an empty string skips the name and account filter.
     */
    public ArrayList<InfluencerListModel> getBeatPlanInFluencerList( String locid, String bpdate,String strSearhTxt) {
        ArrayList<InfluencerListModel> arrayList = new ArrayList<InfluencerListModel>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        String query="";
        String[] args;
        // The unfiltered query has no ORDER BY, so rows come back in whatever order SQLite
        // produces.
        if(strSearhTxt.equals(""))
        {
             // In SQLite, || yields NULL if any operand is NULL. An influencer with a NULL Fname,
             // Mname or Lname therefore gets a NULL NAME.
             query = "SELECT locid, locdesc, bpdate, bpid,accountNo, Fname || ' ' || Mname ||  ' ' ||Lname  NAME ," +
                    " Addrl1,Addrl2 ,CLOSINGBALANCE ," +
                    "EARNPOINT,REDEPTIONPOINT," +
                    " LASTVISiTDATE , mobileno1,i.influencerid ,i.pincode " +
                    " FROM mINFLUENCERBEAT  bp " +
                    " inner join mINFLUENCER i  on i.INFLUENCERID =bp.INFLUENCERID" +
                    " inner join mLOCATION l on i.location = l.locid " +
                    "where bpid not in (select mlp_Bpid from MLP_Passbook) " +
                    "and locid =?" +
                    " and bpdate=?";
             args = new String[]{String.valueOf(locid), String.valueOf(bpdate)};
        }
        else
        {
            query = "SELECT locid, locdesc, bpdate, bpid,accountNo, Fname || ' ' || Mname ||  ' ' " +
                    "||Lname  NAME , Addrl1,Addrl2 ,CLOSINGBALANCE,  EARNPOINT,REDEPTIONPOINT, " +
                    "LASTVISiTDATE , mobileno1,i.influencerid ,i.pincode FROM mINFLUENCERBEAT  bp " +
                    "inner join mINFLUENCER i  on i.INFLUENCERID =bp.INFLUENCERID inner join mLOCATION l on i.location = l.locid " +
                    "where  bpid not in (select mlp_Bpid from MLP_Passbook) " +
                    "and locid =?" +
                    " and bpdate=?" +
                    " and (NAME like ?" +
                    " OR ACCOUNTNO like ?)" +
                    " order by NAME  ";
            // The search is a prefix match. For example, "ra" is bound as "ra%" and matches NAME
            // or ACCOUNTNO values starting with "ra"; SQLite LIKE ignores ASCII case by default.
            args = new String[]{String.valueOf(locid), String.valueOf(bpdate), strSearhTxt + "%", strSearhTxt + "%"};
        }

        try {
            cursor = db.rawQuery(query, args);
            if (cursor.moveToFirst()) {
                do {
                    InfluencerListModel model = new InfluencerListModel();
                    model.lOCID = cursor.getString(cursor.getColumnIndex("LOCID"));
                    model.lOCDESC = cursor.getString(cursor.getColumnIndex("LOCDESC"));
                    model.bPDATE = cursor.getString(cursor.getColumnIndex("BPDATE"));
                    model.bPID = cursor.getString(cursor.getColumnIndex("BPID"));
                    model.aDDR1 = cursor.getString(cursor.getColumnIndex("ADDRL1"));
                    model.aDDR2 = cursor.getString(cursor.getColumnIndex("ADDRL2"));
                    model.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    model.nAME = cursor.getString(cursor.getColumnIndex("NAME"));
                    model.lASTDATE = cursor.getString(cursor.getColumnIndex("LASTVISITDATE"));
                    model.cLOSINGBALANCE = cursor.getString(cursor.getColumnIndex("CLOSINGBALANCE"));
                    model.eARNPOINT = cursor.getString(cursor.getColumnIndex("EARNPOINT"));
                    model.rEDEPTIONPOINT = cursor.getString(cursor.getColumnIndex("REDEPTIONPOINT"));
                    // lOYALTYPOINT is filled from the same EARNPOINT column as eARNPOINT, so the
                    // two always hold the same value.
                    model.lOYALTYPOINT = cursor.getString(cursor.getColumnIndex("EARNPOINT"));
                    model.mOBILENO1 = cursor.getString(cursor.getColumnIndex("MOBILENO1"));
                    model.pINCODE = cursor.getString(cursor.getColumnIndex("PINCODE"));
                    model.aCCOUNTNO =cursor.getString(cursor.getColumnIndex("ACCOUNTNO"));
                    arrayList.add(model);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return arrayList;
    }

    /**
     * Returns the item-point rows whose ITEMCODE matches itemCode and whose date range covers
     * today.
     */
    public ArrayList<MlpItems> getMlpItems(String  itemCode) {
        ArrayList<MlpItems> arrayList = new ArrayList<MlpItems>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        // date() gives the current UTC date as YYYY-MM-DD. fromdate and todate are compared as
        // text, so they must be stored in that form, and both ends are inclusive.
        String query = "select * from mMLPItemPoint where date() between fromdate and todate and ITEMCODE like ?";
        try {
            // itemCode goes to LIKE unchanged: any % or _ in it act as wildcards, and without them
            // the match is exact apart from ASCII case.
            cursor = db.rawQuery(query, new String[]{String.valueOf(itemCode)});
            if (cursor.moveToFirst()) {
                do {
                    Log.e("DataBaseHelper","Item exist: select query: "+query);
                    MlpItems model = new MlpItems();
                    // Integer.parseInt throws on a NULL or non-numeric ItemPointId or Itemid,
                    // which ends the whole call. A NULL Points becomes 0 instead.
                    model.mLPITEMID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ItemPointId")));
                    model.code = cursor.getString(cursor.getColumnIndex("ITEMCODE"));
                    model.pOINTS =cursor.getString(cursor.getColumnIndex("Points"))==null ? 0 : Integer.parseInt(cursor.getString(cursor.getColumnIndex("Points")));
                    model.iTEMID =Integer.parseInt(cursor.getString(cursor.getColumnIndex("Itemid")));
                    arrayList.add(model);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return arrayList;
    }

    /**
     * Inserts one EnrolledInfluencer row and returns its row id, or -1 if the insert is rejected.
     * kycdones, retailaerLinks and languageList must be non-null; an empty list is stored as "".
     */
    public long addEnrolledInfluencer(InfluencerPostData influencerPostData)
    {

        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        ContentValues values = new ContentValues();
        values.put("FNAME", influencerPostData.data.fname);
        values.put("MNAME",influencerPostData.data.mname);
        values.put("LNAME", influencerPostData.data.lname);
        values.put("ADDRESS1", influencerPostData.data.address1);
        values.put("ADDRESS2",influencerPostData.data.address2);
        values.put("LANDMARK",influencerPostData.data.landmark);
        values.put("CITY", influencerPostData.data.city);
        values.put("VILLAGE", influencerPostData.data.village);
        values.put("STATE", influencerPostData.data.state);
        values.put("PINCODE", influencerPostData.data.pincode);
        values.put("MOBILE1", influencerPostData.data.mobile1);
        values.put("MOBILE2", influencerPostData.data.mobile2);
        values.put("MECHANIC_PHOTO", influencerPostData.data.mechanic);
        values.put("KYC1_PHOTO", influencerPostData.data.kyc1);
        values.put("KYC2_PHOTO", influencerPostData.data.kyc2);
        values.put("KYC3_PHOTO", influencerPostData.data.kyc3);
        // KYCDONE and KYCVALUE both come from kycdones, so they are either both filled or both "".
        if(influencerPostData.data.kycdones.size()>0)
            values.put("KYCDONE", getCommonSeperatedKycData(influencerPostData.data.kycdones));
        else
            values.put("KYCDONE", "");
        if(influencerPostData.data.kycdones.size()>0)
            values.put("KYCVALUE", getCommonSeperatedKycValues(influencerPostData.data.kycdones));
        else
            values.put("KYCVALUE", "");
        if(influencerPostData.data.retailaerLinks.size()>0)
            values.put("RETAILER", getCommonSeperatedRetailaerLink(influencerPostData.data.retailaerLinks));
        else
            values.put("RETAILER", "");
        if(influencerPostData.data.languageList.size()>0)
            values.put("LANGUAGE", getCommonSeperatedLanguage(influencerPostData.data.languageList));
        else
            values.put("LANGUAGE", "");
        values.put("LOCATION", influencerPostData.data.location);
        values.put("DISTRICT", influencerPostData.data.district);
        values.put("VISITDAY", influencerPostData.data.visitday);
        values.put("T_AND_C", Integer.valueOf(influencerPostData.data.tearmscondition));
        // SYNCDONE is always written as "0" on insert.
        values.put("SYNCDONE", "0");
        long id = db.insert("EnrolledInfluencer", null, values);
        db.close();
        return id;
    }

    /**
     * Rewrites every field of the EnrolledInfluencer row whose id matches. It returns the number
     * of rows changed, which is 0 when no row has that id. The same non-null list rules as the
     * insert apply.
     */
    public long updateEnrolledInfluencer(InfluencerPostData influencerPostData,String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        ContentValues values = new ContentValues();
        values.put("FNAME", influencerPostData.data.fname);
        values.put("MNAME",influencerPostData.data.mname);
        values.put("LNAME", influencerPostData.data.lname);
        values.put("ADDRESS1", influencerPostData.data.address1);
        values.put("ADDRESS2",influencerPostData.data.address2);
        values.put("LANDMARK",influencerPostData.data.landmark);
        values.put("CITY", influencerPostData.data.city);
        values.put("VILLAGE", influencerPostData.data.village);
        values.put("STATE", influencerPostData.data.state);
        values.put("PINCODE", influencerPostData.data.pincode);
        values.put("MOBILE1", influencerPostData.data.mobile1);
        values.put("MOBILE2", influencerPostData.data.mobile2);
        values.put("MECHANIC_PHOTO", influencerPostData.data.mechanic);
        values.put("KYC1_PHOTO", influencerPostData.data.kyc1);
        values.put("KYC2_PHOTO", influencerPostData.data.kyc2);
        values.put("KYC3_PHOTO", influencerPostData.data.kyc3);
        if(influencerPostData.data.kycdones.size()>0)
            values.put("KYCDONE", getCommonSeperatedKycData(influencerPostData.data.kycdones));
        else
            values.put("KYCDONE", "");
        if(influencerPostData.data.kycdones.size()>0)
            values.put("KYCVALUE", getCommonSeperatedKycValues(influencerPostData.data.kycdones));
        else
            values.put("KYCVALUE", "");
        if(influencerPostData.data.retailaerLinks.size()>0)
            values.put("RETAILER", getCommonSeperatedRetailaerLink(influencerPostData.data.retailaerLinks));
        else
            values.put("RETAILER", "");
        if(influencerPostData.data.languageList.size()>0)
            values.put("LANGUAGE", getCommonSeperatedLanguage(influencerPostData.data.languageList));
        else
            values.put("LANGUAGE", "");
        values.put("LOCATION", influencerPostData.data.location);
        values.put("DISTRICT", influencerPostData.data.district);
        values.put("VISITDAY", influencerPostData.data.visitday);
        values.put("T_AND_C", Integer.valueOf(influencerPostData.data.tearmscondition));
        // SYNCDONE goes back to "0" on every update, as on insert.
        values.put("SYNCDONE", "0");

        // updating row
        long updatedRows=db.update("EnrolledInfluencer", values, "id=?", new String[]{String.valueOf(id)});
        db.close();
        return updatedRows;
    }

    /**
     * Updates the balance fields and POPUP of each influencer in redemptionPointsList. The return
     * value is the row count of the last update only, and it is 0 when the list is empty.
     */
    public long updateInfluencer(MLPPoint mlpPoint) {
        long id = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        for (int i = 0; i < mlpPoint.mlp_pts.redemptionPointsList.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("CLOSINGBALANCE", mlpPoint.mlp_pts.redemptionPointsList.get(i).cLOSINGBALANCE);
            values.put("LOCKPOINTS",mlpPoint.mlp_pts.redemptionPointsList.get(i).lOCKPOINTS);
            values.put("EARNPOINT",mlpPoint.mlp_pts.redemptionPointsList.get(i).eARNPOINTS);
            values.put("REDEPTIONPOINT", mlpPoint.mlp_pts.redemptionPointsList.get(i).rEDEEMPOINTS);
            values.put("LASTVISITDATE",mlpPoint.mlp_pts.redemptionPointsList.get(i).lASTUPDATEDATE);
            Gson gson = new Gson();
            // POPUP is stored as the Gson JSON of the popup object, which is the form
            // getPOPUPDetails hands back.
            String popup = gson.toJson(mlpPoint.mlp_pts.redemptionPointsList.get(i).popup);
            values.put("POPUP",popup);
            // updating row
            id = db.update("mINFLUENCER", values, "INFLUENCERID=?",
                    new String[]{String.valueOf(mlpPoint.mlp_pts.redemptionPointsList.get(i).iNFLUENCERID)});
        }
        db.close();
        return id;
    }


    /**
     * Returns the POPUP JSON stored for influencerId. It gives "" when no row matches and the
     * column's value, possibly null, when one does; with several matches the last one wins.
     */
    public String getPOPUPDetails(String influencerId)
    {
        String popup = "";
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        Cursor cursorContacts = null;

        String InfluencerQry = "Select * from mINFLUENCER WHERE INFLUENCERID=?";
        cursorContacts = db.rawQuery(InfluencerQry, new String[]{String.valueOf(influencerId)});
        if (cursorContacts.moveToFirst()) {
            do {

                popup = cursorContacts.getString(cursorContacts.getColumnIndex("POPUP"));
            }
            while (cursorContacts.moveToNext());
        }
        // The cursor is closed only after the loop finishes, with no finally block, so an
        // exception while reading leaves it open.
        cursorContacts.close();
        db.close();
        return popup;

    }

    /**
     * The list must hold at least one element: with none, lastIndexOf returns -1 and deleteCharAt
     * throws StringIndexOutOfBoundsException. Ids are joined in list order with the trailing comma
     * removed, so ids 3 and 7 give "3,7". A null id is appended as the text "null".
     */
    public static String getCommonSeperatedKycData(List<InfluencerPostData.KycData> dataList) {
        StringBuffer sb = new StringBuffer();
        for (InfluencerPostData.KycData data : dataList) {
            sb.append(data.kycid);
            sb.append(",");
        }
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();

    }

    public static String getCommonSeperatedKycValues(List<InfluencerPostData.KycData> dataList) {
        StringBuffer sb = new StringBuffer();
        for (InfluencerPostData.KycData data : dataList) {
            sb.append(data.kycvalues);
            sb.append(",");
        }
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();

    }

    public static String getCommonSeperatedRetailaerLink(List<InfluencerPostData.RetailaerLink> dataList) {
        StringBuffer sb = new StringBuffer();
        for (InfluencerPostData.RetailaerLink data : dataList) {
            sb.append(data.retailerid);
            sb.append(",");
        }
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();

    }

    public static String getCommonSeperatedLanguage(List<InfluencerPostData.Language> dataList) {
        StringBuffer sb = new StringBuffer();
        for (InfluencerPostData.Language data : dataList) {
            sb.append(data.languageid);
            sb.append(",");
        }
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();

    }

    public static String getCommonSeperatedLocation(List<InfluencerPostData.Location> dataList) {
        StringBuffer sb = new StringBuffer();
        for (InfluencerPostData.Location data : dataList) {
            sb.append(data.locationid);
            sb.append(",");
        }
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();

    }

    public long addKycDocument(KYCModel kycmodel) {
        long lastRowId = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        for (int i = 0; i < kycmodel.dATALIST.lIST.size(); i++) {
            ContentValues cv = new ContentValues();
            cv.put("KYCID", kycmodel.dATALIST.lIST.get(i).kYCDOCID);
            cv.put("KYCDOCNAME", kycmodel.dATALIST.lIST.get(i).dOCUMENTNAME);

            // replace is INSERT OR REPLACE: a row conflicting on a unique key is deleted and the
            // new one inserted. The returned value is the row id of the last row only. It is -1 if
            // that replace failed and 0 when the list is empty.
            lastRowId = db.replace("mKycDocument", null, cv);
        }
        db.close();
        return lastRowId;
    }

    public ArrayList<InfluencerData> getEnrolledInfluencerList(String inflname) {

        ArrayList<InfluencerData> ilist = new ArrayList<InfluencerData>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        // drop enrolled rows synced more than six days ago
        db.execSQL("DELETE FROM EnrolledInfluencer WHERE SYNCDATE < date('now','-6 day')");
        Cursor cursor = null;
        String sql = null;
        String[] args = null;
        // The name must not be null, or equals throws. An empty name returns every enrolled row.
        // Otherwise the term is a prefix match on first, middle or last name, so "Ra" finds
        // "Ravi".
        if (inflname.equals("")) {
            sql = "select id,"
                    + "FNAME,"
                    + "MNAME," +
                    "LNAME," +
                    "ADDRESS1,"
                    + "ADDRESS2,"
                    + "LANDMARK,"
                    + "CITY,"
                    + "VILLAGE,"
                    + "STATE,"
                    + "PINCODE,"
                    + "MOBILE1,"
                    + "MOBILE2,"
                    + "KYCDONE,"
                    + "KYCVALUE,"
                    + "RETAILER,"
                    + "LANGUAGE,"
                    + "LOCATION,"
                    + "DISTRICT,"
                    + "VISITDAY,"
                    + "SYNCDONE,"
                    + "T_AND_C"
                    + " from EnrolledInfluencer order by FNAME";
        } else {
            sql = "select id,"
                    + "FNAME,"
                    + "MNAME," +
                    "LNAME," +
                    "ADDRESS1,"
                    + "ADDRESS2,"
                    + "LANDMARK,"
                    + "CITY,"
                    + "VILLAGE,"
                    + "STATE,"
                    + "PINCODE,"
                    + "MOBILE1,"
                    + "MOBILE2,"
                    + "KYCDONE, "
                    + "KYCVALUE,"
                    + "RETAILER,"
                    + "LANGUAGE,"
                    + "LOCATION,"
                    + "DISTRICT,"
                    + "VISITDAY,"
                    + "SYNCDONE,"
                    + "T_AND_C"
                    + " from EnrolledInfluencer Where FNAME like ? or MNAME like ? or LNAME like ? order by FNAME";
            args = new String[]{inflname + "%", inflname + "%", inflname + "%"};
        }
        try {
            cursor = db.rawQuery(sql, args);
            // getCount makes SQLite run the whole query before the first row is read.
            Log.e("DataBaseHelper","getEnrolledInfluencerList: cursor size: "+cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    InfluencerData iapi = new InfluencerData();
                    // Columns are looked up by name. A name absent from the select list gives
                    // index -1, and getString then throws, so these names must track the query.
                    iapi.id = cursor.getString(cursor.getColumnIndex("id"));
                    iapi.fNAME = cursor.getString(cursor.getColumnIndex("FNAME"));
                    iapi.mNAME = cursor.getString(cursor.getColumnIndex("MNAME"));
                    iapi.lNAME = cursor.getString(cursor.getColumnIndex("LNAME"));
                    iapi.aDDRL1 = cursor.getString(cursor.getColumnIndex("ADDRESS1"));
                    iapi.aDDRL2 = cursor.getString(cursor.getColumnIndex("ADDRESS2"));
                    iapi.lANDMARK = cursor.getString(cursor.getColumnIndex("LANDMARK"));
                    iapi.cITY = cursor.getString(cursor.getColumnIndex("CITY"));
                    iapi.vILLAGE = cursor.getString(cursor.getColumnIndex("VILLAGE"));
                    iapi.sTATE = cursor.getString(cursor.getColumnIndex("STATE"));
                    iapi.pINCODE = cursor.getString(cursor.getColumnIndex("PINCODE"));
                    iapi.mOBILENO1 = cursor.getString(cursor.getColumnIndex("MOBILE1"));
                    iapi.mOBILENO2 = cursor.getString(cursor.getColumnIndex("MOBILE2"));
                    iapi.kYCDONE = cursor.getString(cursor.getColumnIndex("KYCDONE"));
                    iapi.kYCVALUES = cursor.getString(cursor.getColumnIndex("KYCVALUE"));
                    iapi.rETAILER = cursor.getString(cursor.getColumnIndex("RETAILER"));
                    iapi.lANGUAGE = cursor.getString(cursor.getColumnIndex("LANGUAGE"));
                    iapi.lOCATION = cursor.getString(cursor.getColumnIndex("LOCATION"));
                    iapi.dISTRICT = cursor.getString(cursor.getColumnIndex("DISTRICT"));
                    iapi.vISITDAY = cursor.getString(cursor.getColumnIndex("VISITDAY"));
                    iapi.sYNCDONE = cursor.getString(cursor.getColumnIndex("SYNCDONE"));
                    iapi.tANDC = cursor.getString(cursor.getColumnIndex("T_AND_C"));


                    ilist.add(iapi);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();

        }

        db.close();
        return ilist;
    }

    public ArrayList<BeatPlanInfluencerList> getFillInfluencerList(String inflname) {

        ArrayList<BeatPlanInfluencerList> ilist = new ArrayList<BeatPlanInfluencerList>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();

        Cursor cursor = null;
        String sql = null;
        String[] args = null;
        if (inflname.equals("")) {
            // DISTINCT applies to the whole selected row, not just INFLUENCERID. An influencer
            // with several mINFLUENCERBEAT rows is collapsed only while every selected column
            // matches. The inner join with mLOCATION drops influencers whose location has no match
            // there.
            sql = "SELECT distinct(i.INFLUENCERID), " +
                    " Fname || ' ' || Mname ||  ' ' ||Lname  NAME , Addrl1," +
                    "Addrl2 ,CLOSINGBALANCE, EARNPOINT,REDEPTIONPOINT, LASTVISiTDATE , mobileno1," +
                    "i.influencerid ," +
                    "i.pincode " +
                    "FROM mINFLUENCER i " +
                    "inner join mINFLUENCERBEAT  bp on i.INFLUENCERID =bp.INFLUENCERID " +
                    "inner join mLOCATION l on i.location = l.locid " +
                    "order by NAME";
        } else {
            sql = "SELECT distinct(i.INFLUENCERID), " +
                    " Fname || ' ' || Mname ||  ' ' ||Lname  NAME , Addrl1," +
                    "Addrl2 ,CLOSINGBALANCE, EARNPOINT,REDEPTIONPOINT, LASTVISiTDATE , mobileno1," +
                    "i.influencerid ," +
                    "i.pincode " +
                    "FROM mINFLUENCER i " +
                    "inner join mINFLUENCERBEAT  bp on i.INFLUENCERID =bp.INFLUENCERID " +
                    "inner join mLOCATION l on i.location = l.locid " +
                    "where NAME like ? order by NAME";
            // NAME here is the alias built in the select list, which SQLite allows in WHERE. The
            // term is matched as a prefix of the full "first middle last" string.
            args = new String[]{inflname + "%"};

        }

        try {
            cursor = db.rawQuery(sql, args);
            if (cursor.moveToFirst()) {
                do {
                    BeatPlanInfluencerList ifapi = new BeatPlanInfluencerList();

                    ifapi.aDDR1 = cursor.getString(cursor.getColumnIndex("ADDRL1"));
                    ifapi.aDDR2 = cursor.getString(cursor.getColumnIndex("ADDRL2"));
                    ifapi.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    ifapi.nAME = cursor.getString(cursor.getColumnIndex("NAME"));
                    ifapi.lASTDATE = cursor.getString(cursor.getColumnIndex("LASTVISITDATE"));
                    ifapi.cLOSINGBALANCE = cursor.getString(cursor.getColumnIndex("CLOSINGBALANCE"));
                    ifapi.eARNPOINT = cursor.getString(cursor.getColumnIndex("EARNPOINT"));
                    ifapi.rEDEPTIONPOINT = cursor.getString(cursor.getColumnIndex("REDEPTIONPOINT"));
                    // lOYALTYPOINT is filled from the same EARNPOINT column as eARNPOINT.
                    ifapi.lOYALTYPOINT = cursor.getString(cursor.getColumnIndex("EARNPOINT"));
                    ifapi.mOBILENO1 = cursor.getString(cursor.getColumnIndex("MOBILENO1"));

                    ifapi.pINCODE = cursor.getString(cursor.getColumnIndex("PINCODE"));


                    ilist.add(ifapi);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return ilist;
    }

    public ArrayList<BeatplanVisitDay> getInfluencerListData(String inflname) {

        ArrayList<BeatplanVisitDay> ilist = new ArrayList<BeatplanVisitDay>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();

        Cursor cursor = null;
        String sql = null;
        String[] args = null;
        if (inflname.equals("")) {
            // The cast makes account numbers sort numerically, so "10" follows "9". Text that does
            // not start with digits casts to 0 and sorts first.
            sql = "SELECT * from mINFLUENCER order by cast(ACCOUNTNO as int) ASC";
        } else {
            // The search is a substring match on names and account number joined with no
            // separator, so a term can span two fields. If any of the four is NULL, the whole
            // string is NULL and the row never matches.
            sql = "select * from mINFLUENCER where FNAME||MNAME||LNAME|| ACCOUNTNO like ? order by cast(ACCOUNTNO as int) ASC";
            args = new String[]{"%" + inflname + "%"};
        }

        try {
            cursor = db.rawQuery(sql, args);
            if (cursor.moveToFirst()) {
                do {
                    BeatplanVisitDay ifapi = new BeatplanVisitDay();

                    ifapi.aDDRL1 = cursor.getString(cursor.getColumnIndex("ADDRL1"));
                    ifapi.aDDRL2 = cursor.getString(cursor.getColumnIndex("ADDRL2"));
                    ifapi.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    // Java string concatenation turns a NULL name part into the text "null", so a
                    // missing MNAME shows as "Ravi null Kumar".
                    ifapi.nAME = cursor.getString(cursor.getColumnIndex("FNAME")) + " " + cursor.getString(cursor.getColumnIndex("MNAME")) + " " + cursor.getString(cursor.getColumnIndex("LNAME"));
                    ifapi.lASTVISITDATE = cursor.getString(cursor.getColumnIndex("LASTVISITDATE"));
                    ifapi.cLOSINGBALANCE = cursor.getString(cursor.getColumnIndex("CLOSINGBALANCE"));
                    ifapi.lOCKPOINTS = cursor.getString(cursor.getColumnIndex("LOCKPOINTS"));
                    ifapi.eARNPOINT = cursor.getString(cursor.getColumnIndex("EARNPOINT"));
                    ifapi.rEDEPTIONPOINT = cursor.getString(cursor.getColumnIndex("REDEPTIONPOINT"));
                    ifapi.mOBILENO1 = cursor.getString(cursor.getColumnIndex("MOBILENO1"));
                    ifapi.aCCOUNTNO = cursor.getString(cursor.getColumnIndex("ACCOUNTNO"));

                    ilist.add(ifapi);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return ilist;
    }

    public ArrayList<RedemptionDeliveryList> getDeliveryList(String searchText) {

        ArrayList<RedemptionDeliveryList> rlist = new ArrayList<RedemptionDeliveryList>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        // Delivery confirmations already synced are removed before the read, so the list holds
        // only rows still waiting to sync.
        db.execSQL("DELETE FROM mMLP_GetDeliveryConfirm WHERE ISSYNCDONE=1");
        Cursor cursor = null;
        String sql = null;
        String[] args = null;
        if (searchText.equals("")) {
            sql = "SELECT m.INFLUENCERID,a.ACHIEVEID," +
                    "m.Fname || ' ' || m.Mname ||  ' ' ||m.Lname  NAME," +
                    "m.addrl1," +
                    "m.addrl2," +
                    "m.MOBILENO1," +
                    "a.REDEMPPOINTS," +
                    "m.CLOSINGBALANCE," +
                    "m.LASTVISITDATE," +
                    "a.ACHIEVEDATE," +
                    "m.ACCOUNTNO," +
                    "a.ISSYNCDONE," +
                    "a.SYNCDATE " +
                    "FROM mMLP_GetDeliveryConfirm a " +
                    "inner join mINFLUENCER m on m.INFLUENCERID=a.INFLUENCERID " +
                    "order by cast(ACCOUNTNO as int) ASC";
        } else {
            sql = "SELECT m.INFLUENCERID,a.ACHIEVEID," +
                    "m.Fname || ' ' || m.Mname ||  ' ' ||m.Lname  NAME," +
                    "m.addrl1," +
                    "m.addrl2," +
                    "m.MOBILENO1," +
                    "a.REDEMPPOINTS," +
                    "m.CLOSINGBALANCE," +
                    "m.LASTVISITDATE," +
                    "a.ACHIEVEDATE," +
                    "m.ACCOUNTNO," +
                    "a.ISSYNCDONE," +
                    "a.SYNCDATE " +
                    "FROM mMLP_GetDeliveryConfirm a " +
                    "inner join mINFLUENCER m on m.INFLUENCERID=a.INFLUENCERID " +
                    "where ACCOUNTNO like ? order by cast(ACCOUNTNO as int) ASC";
            // The search text matches a substring of ACCOUNTNO only, not the influencer's name.
            args = new String[]{"%" + searchText + "%"};
        }

        try {
            cursor = db.rawQuery(sql, args);
            if (cursor.moveToFirst()) {
                do {
                    RedemptionDeliveryList ifapi = new RedemptionDeliveryList();

                    ifapi.aDDR1 = cursor.getString(cursor.getColumnIndex("ADDRL1"));
                    ifapi.aDDR2 = cursor.getString(cursor.getColumnIndex("ADDRL2"));
                    ifapi.aCHIEVEID = cursor.getString(cursor.getColumnIndex("ACHIEVEID"));
                    ifapi.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    ifapi.nAME = cursor.getString(cursor.getColumnIndex("NAME"));
                    ifapi.aCHIEVEDATE = cursor.getString(cursor.getColumnIndex("ACHIEVEDATE"));
                    ifapi.lASTDATE = cursor.getString(cursor.getColumnIndex("LASTVISITDATE"));
                    ifapi.rEDEPTIONPOINT = cursor.getString(cursor.getColumnIndex("REDEMPPOINTS"));
                    ifapi.mOBILENO1 = cursor.getString(cursor.getColumnIndex("MOBILENO1"));

                    ifapi.aCCOUNTNO = cursor.getString(cursor.getColumnIndex("ACCOUNTNO"));
                    // CLOSINGBALANCE is read as an int here, while the other list methods read it
                    // as text.
                    ifapi.cLOSINGBALANCE = cursor.getInt(cursor.getColumnIndex("CLOSINGBALANCE"));

                    ifapi.sYNCDATE = cursor.getString(cursor.getColumnIndex("SYNCDATE"));
                    ifapi.iSSYNCDONE = cursor.getString(cursor.getColumnIndex("ISSYNCDONE"));

                    rlist.add(ifapi);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return rlist;
    }

    public ArrayList<SaveBeatPlan> getMlpPassBookListDataById(String INFLID) {

        ArrayList<SaveBeatPlan> ilist = new ArrayList<SaveBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        // Only synced entries older than six days are purged. Unsynced entries are kept whatever
        // their age, so nothing is lost before it reaches the server.
        db.execSQL("DELETE FROM MLP_Passbook WHERE SYNCDONE=1 and ADDDATE < date('now','-6 day')");
        Cursor cursor = null;
        String sql = "select " +
                "MLPID," +
                "MLP_BPID," +
                "INFLUENCERID," +
                "MLPITEMID," +
                "CODE," +
                "QTY," +
                "POINTS," +
                "TOTALPOINTS," +
                "BATCH_CODE," +
                "REMARK," +
                "ADDDATE," +
                "VISITTYPE," +
                "ISCONFIRM," +
                "Serial_No," +
                "Old_Part_Photo," +
                "ISSCAN " +
                "from MLP_Passbook " +
                "where INFLUENCERID=? " +
                "order by ADDDATE DESC";
        try {
            cursor = db.rawQuery(sql, new String[]{INFLID});
            // Passbook rows come newest first by ADDDATE, compared as text.
            if (cursor.moveToFirst()) {
                do {
                    SaveBeatPlan ifapi = new SaveBeatPlan();

                    ifapi.mLPID = cursor.getString(cursor.getColumnIndex("MLPID"));
                    ifapi.mLP_BPID = cursor.getString(cursor.getColumnIndex("MLP_BPID"));
                    ifapi.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    ifapi.mLPITEMID = cursor.getString(cursor.getColumnIndex("MLPITEMID"));
                    ifapi.cODE = cursor.getString(cursor.getColumnIndex("CODE"));
                    ifapi.qTY = cursor.getString(cursor.getColumnIndex("QTY"));
                    ifapi.pOINTS = cursor.getString(cursor.getColumnIndex("POINTS"));
                    ifapi.tOTALPOINTS = cursor.getString(cursor.getColumnIndex("TOTALPOINTS"));
                    ifapi.bATCH_CODE = cursor.getString(cursor.getColumnIndex("BATCH_CODE"));
                    ifapi.rEMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                    ifapi.aDDDATE = cursor.getString(cursor.getColumnIndex("ADDDATE"));
                    ifapi.vISITTYPE = cursor.getString(cursor.getColumnIndex("VISITTYPE"));
                    ifapi.iSCONFIRM = cursor.getString(cursor.getColumnIndex("ISCONFIRM"));
                    ifapi.sERIALNO = cursor.getString(cursor.getColumnIndex("Serial_No"));
                    ifapi.pARTPHOTO = cursor.getString(cursor.getColumnIndex("Old_Part_Photo"));
                    ifapi.iSSCAN = cursor.getString(cursor.getColumnIndex("ISSCAN"));

                    ilist.add(ifapi);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return ilist;
    }

    public ArrayList<SaveBeatPlan> getMlpPassBookListDataByIdAsPerQty(String INFLID, String qtyType) {

        ArrayList<SaveBeatPlan> ilist = new ArrayList<SaveBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        // This is the same purge as in getMlpPassBookListDataById, so both views read the same set
        // of rows.
        db.execSQL("DELETE FROM MLP_Passbook WHERE SYNCDONE=1 and ADDDATE < date('now','-6 day')");
        Cursor cursor = null;
        // one row per item code and point value, with summed quantity and points
        String sql = "select CODE," +
                " MLPID," +
                " MLP_BPID," +
                " INFLUENCERID," +
                " MLPITEMID," +
                " POINTS," +
                " ISSCAN," +
                " TOTALPOINTS," +
                " BATCH_CODE," +
                " REMARK,ADDDATE," +
                " VISITTYPE," +
                " ISCONFIRM," +
                " SUM(QTY) as TOTQTY," +
                " SUM(TOTALPOINTS) as TOTAL" +
                " from MLP_Passbook where INFLUENCERID=? group by CODE, POINTS order by ADDDATE DESC";

        try {
            cursor = db.rawQuery(sql, new String[]{INFLID});
            if (cursor.moveToFirst()) {
                do {
                    SaveBeatPlan ifapi = new SaveBeatPlan();

                    ifapi.mLPID = cursor.getString(cursor.getColumnIndex("MLPID"));
                    ifapi.mLP_BPID = cursor.getString(cursor.getColumnIndex("MLP_BPID"));
                    ifapi.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    ifapi.mLPITEMID = cursor.getString(cursor.getColumnIndex("MLPITEMID"));
                    ifapi.cODE = cursor.getString(cursor.getColumnIndex("CODE"));
                    ifapi.qTY = cursor.getString(cursor.getColumnIndex("TOTQTY"));
                    ifapi.pOINTS = cursor.getString(cursor.getColumnIndex("POINTS"));
                    ifapi.tOTALPOINTS = cursor.getString(cursor.getColumnIndex("TOTAL"));
                    ifapi.bATCH_CODE = cursor.getString(cursor.getColumnIndex("BATCH_CODE"));
                    ifapi.rEMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                    ifapi.aDDDATE = cursor.getString(cursor.getColumnIndex("ADDDATE"));
                    ifapi.vISITTYPE = cursor.getString(cursor.getColumnIndex("VISITTYPE"));
                    ifapi.iSCONFIRM = cursor.getString(cursor.getColumnIndex("ISCONFIRM"));
                    ifapi.iSSCAN = cursor.getString(cursor.getColumnIndex("ISSCAN"));

                    ilist.add(ifapi);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return ilist;
    }

    /**
     * Reading this list also deletes old synced rows, so it needs a handle that can write even
     * though it asks for a readable one. The list holds the influencer's confirmed entries, newest
     * first.
     */
    public ArrayList<SaveBeatPlan> getMlpPassBookListDataByIdToView(String influCode) {
        ArrayList<SaveBeatPlan> listData = new ArrayList<SaveBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        // ADDDATE is compared as text against date('now','-6 day'), a UTC 'YYYY-MM-DD' string. The
        // purge only works if ADDDATE begins with that format. An entry stamped with a time on the
        // cutoff day sorts after the bare date and is kept.
        db.isOpen();
        // Purge synced passbook entries older than six days before reading
        db.execSQL("DELETE FROM MLP_Passbook WHERE SYNCDONE=1 and ADDDATE < date('now','-6 day')");

        // ITEMID and POINTSADDBY are not selected, so those fields of each SaveBeatPlan keep their
        // defaults.
        String selectQuery = "select MLPID,MLP_BPID,INFLUENCERID,MLPITEMID,MLPITEMID,CODE,QTY,POINTS,TOTALPOINTS,BATCH_CODE,REMARK,ADDDATE," +
                "VISITTYPE,ISCONFIRM,Serial_No,Old_Part_Photo,ISSCAN from MLP_Passbook where INFLUENCERID=? AND ISCONFIRM = 1 order by ADDDATE DESC";
        try {
            // influCode goes through String.valueOf(Object), so a null becomes the text "null" and
            // matches no row unless an influencer id is literally "null".
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(influCode)});
            // No match returns an empty list, never null.
            if (cursor.moveToFirst()) {
                do {
                    SaveBeatPlan rmc = new SaveBeatPlan();
                    rmc.mLPID = cursor.getString(cursor.getColumnIndex("MLPID"));
                    rmc.mLP_BPID = cursor.getString(cursor.getColumnIndex("MLP_BPID"));
                    rmc.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    rmc.mLPITEMID = cursor.getString(cursor.getColumnIndex("MLPITEMID"));
                    rmc.cODE = cursor.getString(cursor.getColumnIndex("CODE"));
                    rmc.qTY = cursor.getString(cursor.getColumnIndex("QTY"));
                    rmc.pOINTS = cursor.getString(cursor.getColumnIndex("POINTS"));
                    rmc.tOTALPOINTS = cursor.getString(cursor.getColumnIndex("TOTALPOINTS"));
                    rmc.bATCH_CODE = cursor.getString(cursor.getColumnIndex("BATCH_CODE"));
                    rmc.rEMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                    rmc.aDDDATE = cursor.getString(cursor.getColumnIndex("ADDDATE"));
                    rmc.vISITTYPE = cursor.getString(cursor.getColumnIndex("VISITTYPE"));
                    rmc.iSCONFIRM = cursor.getString(cursor.getColumnIndex("ISCONFIRM"));
                    rmc.sERIALNO = cursor.getString(cursor.getColumnIndex("Serial_No"));
                    rmc.pARTPHOTO = cursor.getString(cursor.getColumnIndex("Old_Part_Photo"));
                    rmc.iSSCAN = cursor.getString(cursor.getColumnIndex("ISSCAN"));
                    listData.add(rmc);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return listData;
    }

    /**
     * SELECT * brings in ITEMID, but only the fields below are copied. MLPID, ISCONFIRM and
     * POINTSADDBY stay at SaveBeatPlan's defaults here, unlike getMlpPassBookListData, which reads
     * the same rows.
     */
    public ArrayList<SaveBeatPlan> getMlpPassBookListDataPost() {
        ArrayList<SaveBeatPlan> listData = new ArrayList<SaveBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        db.isOpen();
        String selectQuery = "select * from MLP_Passbook where SYNCDONE= 0 and ISCONFIRM= 1";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {

                    SaveBeatPlan rmc = new SaveBeatPlan();
                    rmc.mLP_BPID = cursor.getString(cursor.getColumnIndex("MLP_BPID"));
                    rmc.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    rmc.mLPITEMID = cursor.getString(cursor.getColumnIndex("MLPITEMID"));
                    rmc.iTEMID = cursor.getString(cursor.getColumnIndex("ITEMID"));
                    rmc.cODE = cursor.getString(cursor.getColumnIndex("CODE"));
                    rmc.qTY = cursor.getString(cursor.getColumnIndex("QTY"));
                    rmc.pOINTS = cursor.getString(cursor.getColumnIndex("POINTS"));
                    rmc.tOTALPOINTS = cursor.getString(cursor.getColumnIndex("TOTALPOINTS"));
                    rmc.rEMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                    rmc.bATCH_CODE = cursor.getString(cursor.getColumnIndex("BATCH_CODE"));
                    rmc.aDDDATE = cursor.getString(cursor.getColumnIndex("ADDDATE"));
                    rmc.vISITTYPE = cursor.getString(cursor.getColumnIndex("VISITTYPE"));
                    rmc.sERIALNO = cursor.getString(cursor.getColumnIndex("Serial_No"));
                    rmc.pARTPHOTO = cursor.getString(cursor.getColumnIndex("Old_Part_Photo"));
                    rmc.iSSCAN = cursor.getString(cursor.getColumnIndex("ISSCAN"));
                    listData.add(rmc);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();

        return listData;
    }

    /**
     * This returns entries still pending, not confirmed and not synced, for one scratch code and
     * influencer. An empty list means nothing local matches.
     */
    public ArrayList<SaveBeatPlan> getMlpPassBookListDataToDeletePart(String InflucerId, String ScratchCode) {
        ArrayList<SaveBeatPlan> listData = new ArrayList<SaveBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        db.isOpen();

        String selectQuery = "select MLPID,MLP_BPID,INFLUENCERID,MLPITEMID,MLPITEMID,CODE,QTY,POINTS,TOTALPOINTS,BATCH_CODE,REMARK,ADDDATE," +
                "VISITTYPE,ISCONFIRM,Serial_No,Old_Part_Photo,ISSCAN from MLP_Passbook where CODE=? and " +
                "INFLUENCERID=? and SYNCDONE=0 and ISCONFIRM=0";
        try {
            // The argument order has to match the placeholders: scratch code for CODE first, then
            // the influencer id.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ScratchCode), String.valueOf(InflucerId)});
            if (cursor.moveToFirst()) {
                do {
                    SaveBeatPlan rmc = new SaveBeatPlan();
                    rmc.mLPID = cursor.getString(cursor.getColumnIndex("MLPID"));
                    rmc.mLP_BPID = cursor.getString(cursor.getColumnIndex("MLP_BPID"));
                    rmc.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    rmc.mLPITEMID = cursor.getString(cursor.getColumnIndex("MLPITEMID"));
                    rmc.cODE = cursor.getString(cursor.getColumnIndex("CODE"));
                    rmc.qTY = cursor.getString(cursor.getColumnIndex("QTY"));
                    rmc.pOINTS = cursor.getString(cursor.getColumnIndex("POINTS"));
                    rmc.tOTALPOINTS = cursor.getString(cursor.getColumnIndex("TOTALPOINTS"));
                    rmc.bATCH_CODE = cursor.getString(cursor.getColumnIndex("BATCH_CODE"));
                    rmc.rEMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                    rmc.aDDDATE = cursor.getString(cursor.getColumnIndex("ADDDATE"));
                    rmc.vISITTYPE = cursor.getString(cursor.getColumnIndex("VISITTYPE"));
                    rmc.iSCONFIRM = cursor.getString(cursor.getColumnIndex("ISCONFIRM"));
                    rmc.sERIALNO = cursor.getString(cursor.getColumnIndex("Serial_No"));
                    rmc.pARTPHOTO = cursor.getString(cursor.getColumnIndex("Old_Part_Photo"));
                    rmc.iSSCAN = cursor.getString(cursor.getColumnIndex("ISSCAN"));
                    listData.add(rmc);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return listData;
    }


    /**
     * This covers the same unsynced, confirmed rows as getMlpPassBookListDataPost but also carries
     * MLPID and POINTSADDBY. ISCONFIRM and ISSCAN are not selected, so those fields are left
     * unset.
     */
    public ArrayList<SaveBeatPlan> getMlpPassBookListData() {
        ArrayList<SaveBeatPlan> listData = new ArrayList<SaveBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        db.isOpen();
        String selectQuery = "select MLPID,MLP_BPID,INFLUENCERID,MLPITEMID,MLPITEMID,ITEMID,CODE,QTY,POINTS,TOTALPOINTS,BATCH_CODE,REMARK," +
                "ADDDATE,VISITTYPE,Serial_No,Old_Part_Photo,POINTSADDBY from MLP_Passbook where SYNCDONE= 0 and ISCONFIRM= 1";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    SaveBeatPlan rmc = new SaveBeatPlan();
                    rmc.mLPID = cursor.getString(cursor.getColumnIndex("MLPID"));
                    rmc.mLP_BPID = cursor.getString(cursor.getColumnIndex("MLP_BPID"));
                    rmc.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    rmc.mLPITEMID = cursor.getString(cursor.getColumnIndex("MLPITEMID"));
                    rmc.iTEMID = cursor.getString(cursor.getColumnIndex("ITEMID"));
                    rmc.cODE = cursor.getString(cursor.getColumnIndex("CODE"));
                    rmc.qTY = cursor.getString(cursor.getColumnIndex("QTY"));
                    rmc.pOINTS = cursor.getString(cursor.getColumnIndex("POINTS"));
                    rmc.tOTALPOINTS = cursor.getString(cursor.getColumnIndex("TOTALPOINTS"));
                    rmc.rEMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                    rmc.bATCH_CODE = cursor.getString(cursor.getColumnIndex("BATCH_CODE"));
                    rmc.aDDDATE = cursor.getString(cursor.getColumnIndex("ADDDATE"));
                    rmc.vISITTYPE = cursor.getString(cursor.getColumnIndex("VISITTYPE"));
                    rmc.sERIALNO = cursor.getString(cursor.getColumnIndex("Serial_No"));
                    rmc.pARTPHOTO = cursor.getString(cursor.getColumnIndex("Old_Part_Photo"));
                    rmc.pOINTSADDBY = cursor.getInt(cursor.getColumnIndex("POINTSADDBY"));
                    listData.add(rmc);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return listData;
    }

    /**
     * This collects enrolled influencers not yet synced. The text columns come from one query and
     * the photos come from separate queries afterward. Errors are logged, not thrown, so the
     * caller may get a partial list.
     */
    public ArrayList<InfluencerPostDataNew> getInfulencerListData() {
        Log.e("DataBaseHelper", "getInfulencerListData: enrolled influencer to sync");
        ArrayList<InfluencerPostDataNew> listData = new ArrayList<InfluencerPostDataNew>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        db.isOpen();
        String selectQuery = "select id,FNAME,MNAME,LNAME,ADDRESS1,ADDRESS2,LANDMARK,CITY,VILLAGE,STATE,PINCODE,MOBILE1,MOBILE2,KYCDONE,KYCVALUE," +
                "RETAILER,LANGUAGE,LOCATION,DISTRICT,VISITDAY,T_AND_C from EnrolledInfluencer where SYNCDONE= 0";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    influencerPostData = new InfluencerPostDataNew();
                    // Data is an inner class, so it has to be created through the outer instance
                    // that holds it.
                    influencerPostData.data = influencerPostData.new Data();
                    influencerPostData.data.id = cursor.getString(cursor.getColumnIndex("id"));
                    influencerPostData.data.fname = cursor.getString(cursor.getColumnIndex("FNAME"));
                    influencerPostData.data.mname = cursor.getString(cursor.getColumnIndex("MNAME"));
                    influencerPostData.data.lname = cursor.getString(cursor.getColumnIndex("LNAME"));
                    influencerPostData.data.landmark = cursor.getString(cursor.getColumnIndex("LANDMARK"));
                    influencerPostData.data.address1 = cursor.getString(cursor.getColumnIndex("ADDRESS1"));
                    influencerPostData.data.address2 = cursor.getString(cursor.getColumnIndex("ADDRESS2"));
                    influencerPostData.data.city = cursor.getString(cursor.getColumnIndex("CITY"));
                    influencerPostData.data.state = cursor.getString(cursor.getColumnIndex("STATE"));
                    influencerPostData.data.village = cursor.getString(cursor.getColumnIndex("VILLAGE"));
                    // VISITDAY and T_AND_C must hold integer text. A NULL or non-numeric value
                    // throws here, which ends the loop. The catch then keeps only the rows read
                    // before it, and the photo pass still runs for those.
                    influencerPostData.data.visitday = Integer.parseInt(cursor.getString(cursor.getColumnIndex("VISITDAY")));
                    influencerPostData.data.tearmscondition = Integer.parseInt(cursor.getString(cursor.getColumnIndex("T_AND_C")));
                    influencerPostData.data.pincode = cursor.getString(cursor.getColumnIndex("PINCODE"));
                    influencerPostData.data.kyc = cursor.getString(cursor.getColumnIndex("KYCDONE"));
                    influencerPostData.data.kycvalue = cursor.getString(cursor.getColumnIndex("KYCVALUE"));
                    influencerPostData.data.lOCATION = cursor.getString(cursor.getColumnIndex("LOCATION"));
                    influencerPostData.data.dISTRICT = cursor.getString(cursor.getColumnIndex("DISTRICT"));
                    influencerPostData.data.rETAILER = cursor.getString(cursor.getColumnIndex("RETAILER"));
                    influencerPostData.data.lANGUAGE = cursor.getString(cursor.getColumnIndex("LANGUAGE"));
                    influencerPostData.data.mobile1 = cursor.getString(cursor.getColumnIndex("MOBILE1"));
                    influencerPostData.data.mobile2 = cursor.getString(cursor.getColumnIndex("MOBILE2"));
                    listData.add(influencerPostData);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Photos are read one column per query
        for (int i = 0; i < listData.size(); i++) {
            // The photo fields below are written into the entries already in listData rather than
            // into copies.
            InfluencerPostDataNew influencerPostDataNew = listData.get(i);
            // Each photo column is read in its own try. If one read fails, or the id has no row,
            // that field stays unset and the other photos are still read.
            String query = "select MECHANIC_PHOTO from  EnrolledInfluencer where id='" + listData.get(i).data.id + "'";
            try {
                cursor = db.rawQuery(query, null);
                cursor.moveToFirst();
                influencerPostDataNew.data.mECHANIC_PHOTO = cursor.getString(cursor.getColumnIndex("MECHANIC_PHOTO"));
                cursor.moveToNext();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String query1 = "select KYC1_PHOTO from  EnrolledInfluencer where id='" + listData.get(i).data.id + "'";
            try {
                cursor = db.rawQuery(query1, null);
                cursor.moveToFirst();
                influencerPostDataNew.data.kYC1_PHOTO = cursor.getString(cursor.getColumnIndex("KYC1_PHOTO"));
                cursor.moveToNext();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String query2 = "select KYC2_PHOTO from  EnrolledInfluencer where id='" + listData.get(i).data.id + "'";
            try {
                cursor = db.rawQuery(query2, null);
                cursor.moveToFirst();
                influencerPostDataNew.data.kYC2_PHOTO = cursor.getString(cursor.getColumnIndex("KYC2_PHOTO"));
                cursor.moveToNext();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String query3 = "select KYC3_PHOTO from  EnrolledInfluencer where id='" + listData.get(i).data.id + "'";
            try {
                cursor = db.rawQuery(query3, null);
                cursor.moveToFirst();
                influencerPostDataNew.data.kYC3_PHOTO = cursor.getString(cursor.getColumnIndex("KYC3_PHOTO"));
                cursor.moveToNext();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The photo lookups reuse this handle, so it can only be closed after the loop.
        db.close();
        return listData;
    }

    /**
     * This returns delivery confirmations not yet synced. ACHIEVEID is read as an int while the
     * rest are kept as strings.
     */
    public ArrayList<DeliveryConfirm> getDeliveryConfirmList() {
        ArrayList<DeliveryConfirm> listData = new ArrayList<DeliveryConfirm>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        db.isOpen();
        String selectQuery = "select ACHIEVEID,GIFTPHOTO1,GIFTPHOTO2,SIGNATURE,PHOTO_DATE,DELIVERY_ENTRYDATE,MSR_RECEIVE_REMARK,MSR_RECEIVE_DATE " +
                "from mMLP_GetDeliveryConfirm where ISSYNCDONE=0";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    DeliveryConfirm rmc = new DeliveryConfirm();
                    rmc.aCHIEVEID = cursor.getInt(cursor.getColumnIndex("ACHIEVEID"));
                    rmc.gIFTPHOTO1 = cursor.getString(cursor.getColumnIndex("GIFTPHOTO1"));
                    rmc.gIFTPHOTO2 = cursor.getString(cursor.getColumnIndex("GIFTPHOTO2"));
                    rmc.sIGNATURE = cursor.getString(cursor.getColumnIndex("SIGNATURE"));
                    rmc.pHOTODATE = cursor.getString(cursor.getColumnIndex("PHOTO_DATE"));
                    rmc.dELIVERYENTRYDATE = cursor.getString(cursor.getColumnIndex("DELIVERY_ENTRYDATE"));
                    rmc.mSRRECEIVEREMARK = cursor.getString(cursor.getColumnIndex("MSR_RECEIVE_REMARK"));
                    rmc.mSRRECEIVEDATE = cursor.getString(cursor.getColumnIndex("MSR_RECEIVE_DATE"));
                    listData.add(rmc);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();

        return listData;
    }

    public ArrayList<KycData> getKycDocuments() {
        ArrayList<KycData> listData = new ArrayList<KycData>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        db.isOpen();
        // The filter drops a row only when both tests fail, so only KYCID 11 named exactly
        // 'Others.' is left out, while KYCID 11 under any other name stays. A row with KYCID 11
        // and a NULL name is also dropped, because the NULL comparison is not true.
        String selectQuery = "Select * from mKycDocument where KYCID !=11 or KYCDOCNAME !='Others.'";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    KycData rmc = new KycData();
                    rmc.kycid = cursor.getString(cursor.getColumnIndex("KYCID"));
                    rmc.DocumentName = cursor.getString(cursor.getColumnIndex("KYCDOCNAME"));
                    rmc.kycValue = cursor.getString(cursor.getColumnIndex("KYCVALUE"));
                    listData.add(rmc);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return listData;
    }

    /**
     * count(*) always yields exactly one row, so the loop runs once and an empty table gives 0.
     */
    public int getKycDocumentsCount() {
        int TotalCount = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        String selectQuery = "SELECT count(*) CNT FROM  mKycDocument";
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                TotalCount = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return TotalCount;
    }

    /**
     * SQLite column names ignore case, so kycid matches KYCID. The id is compared as quoted text.
     * A KYCID that is not an integer throws at parseInt, and the rows read so far are returned.
     */
    public ArrayList<Kyc> getKyc(int KycId) {
        ArrayList<Kyc> listData = new ArrayList<Kyc>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String selectQuery = "Select * from mKycDocument where kycid='" + KycId + "'";
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    int kyc_id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("KYCID")));
                    String kyc_docs = cursor.getString(cursor.getColumnIndex("KYCDOCNAME"));
                    String kyc_value = cursor.getString(cursor.getColumnIndex("KYCVALUE"));
                    Kyc rmc = new Kyc();
                    rmc.kycDocs = kyc_docs;
                    rmc.kycId = kyc_id;
                    rmc.kycvalues = kyc_value;
                    listData.add(rmc);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return listData;
    }

    public void updateMlpPassbook(String influencerID,String dateTime) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String selectQuery = "SELECT * FROM MLP_Passbook WHERE INFLUENCERID=? and SYNCDONE=0";
        Cursor cursor=db.rawQuery(selectQuery, new String[]{String.valueOf(influencerID)});

        // The SYNCDONE=0 condition is repeated in the update, so rows that were already synced
        // keep their original SyncDATE. SYNCDONE is written as the text '1'.
        String update_status="update MLP_Passbook set SYNCDONE='1',SyncDATE=? where INFLUENCERID=? and SYNCDONE=0";
        try {
            // The update runs only when at least one unsynced row exists. If the query fails, the
            // exception propagates after the cursor is closed, and db.close() is not reached.
            if (cursor.getCount() > 0){
                db.execSQL(update_status, new Object[]{String.valueOf(dateTime), String.valueOf(influencerID)});
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
    }
    public void updateMlpByPassbookIsConfirm(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String selectQuery = "SELECT * FROM MLP_Passbook WHERE INFLUENCERID=? and SYNCDONE=0";
        Cursor cursor=db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // The guard counts only unsynced rows, but this update sets ISCONFIRM on every row of the
        // influencer, whether it has been synced or not.
        String update_status="update MLP_Passbook set ISCONFIRM='1' where INFLUENCERID=?";
        try {
            if (cursor.getCount() > 0){
                db.execSQL(update_status, new Object[]{String.valueOf(id)});
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
    }
    public void updateRedemptionRequest(String id,String dateTime) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String selectQuery = "SELECT * FROM mREDEMPTIONREQUEST WHERE INFLUENCERID=? and SYNCDONE=0";
        Cursor cursor=db.rawQuery(selectQuery, new String[]{String.valueOf(id)});

        // Only unsynced requests are stamped with the sync date. Requests that were already synced
        // keep their earlier SYNDATE.
        String update_status="update mREDEMPTIONREQUEST set SYNCDONE='1',SYNDATE=? where INFLUENCERID=? and SYNCDONE=0";
        try {
            if (cursor.getCount() > 0){
                Log.e("DataBaseHelper", "updateRedemptionRequest: redemption request update" );
                db.execSQL(update_status, new Object[]{String.valueOf(dateTime), String.valueOf(id)});
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
    }

    public ArrayList<SaveBeatPlan> getMlpPassbookCheckId(String influencerId, String code) {
        ArrayList<SaveBeatPlan> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String selectQuery = "SELECT INFLUENCERID,CODE,QTY,MLPID FROM MLP_Passbook WHERE INFLUENCERID=? and CODE=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(influencerId), String.valueOf(code)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    SaveBeatPlan multiplePlan = new SaveBeatPlan();
                    multiplePlan.cODE = cursor.getString(cursor.getColumnIndex("CODE"));
                    multiplePlan.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    multiplePlan.qTY = cursor.getString(cursor.getColumnIndex("QTY"));
                    multiplePlan.mLPID=cursor.getString(cursor.getColumnIndex("MLPID"));

                    arrayList.add(multiplePlan);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return arrayList;
    }

    /**
     * visit is matched against VISITTYPE. An empty list means the influencer has no row of that
     * type.
     */
    public ArrayList<SaveBeatPlan> getMlpPassbookCheckVisitId(String id, String visit) {
        ArrayList<SaveBeatPlan> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String selectQuery = "SELECT INFLUENCERID,VISITTYPE,REMARK FROM MLP_Passbook WHERE INFLUENCERID=? and VISITTYPE=?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(id), String.valueOf(visit)});
        try {
            if (cursor.moveToFirst()) {
                do {
                    SaveBeatPlan multiplePlan = new SaveBeatPlan();
                    multiplePlan.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    multiplePlan.vISITTYPE = cursor.getString(cursor.getColumnIndex("VISITTYPE"));
                    multiplePlan.rEMARK=cursor.getString(cursor.getColumnIndex("REMARK"));

                    arrayList.add(multiplePlan);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return arrayList;
    }

    /**
     * The return value is the number of matching passbook rows, or 0 when none match.
     */
    public int getMlpPassDataRecordsCount(String influencerId,String addDate) {
        SQLiteDatabase db1 = this.getWritableDatabase();
        db1.isOpen();

        String selectQuery;
        String[] args;
        // A null or empty addDate counts all passbook rows of the influencer, whatever their date.
        if(!TextUtils.isEmpty(addDate)) {
            selectQuery = "SELECT count(*) CNT FROM  MLP_Passbook where INFLUENCERID=? and ADDDATE=?";
            args = new String[]{String.valueOf(influencerId), addDate};
        }
        else {
            selectQuery = "SELECT count(*) CNT FROM  MLP_Passbook where INFLUENCERID=?";
            args = new String[]{String.valueOf(influencerId)};
        }
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, args);
        int cnt=0;
        // count(*) always yields exactly one row, so cnt ends as that count. It is 0 when nothing
        // matches.
        if (cursor.moveToFirst()) {
            do {
                cnt=cursor.getInt(0);
            } while (cursor.moveToNext());
        }

        cursor.close();

        db.close();
        return cnt;
    }

    /**
     * This method assumes the influencer already has passbook rows. It never inserts a new row.
     */
    public void updateMlpPassBookonId(String influ, String vType, String remark) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        db1.isOpen();
        String QUERY = "SELECT * FROM MLP_Passbook WHERE INFLUENCERID=?";
        Cursor cursor=db1.rawQuery(QUERY, new String[]{String.valueOf(influ)});

        try {
            if (cursor.getCount() > 0) {
                ContentValues values = new ContentValues();
                values.put("VISITTYPE", vType);
                values.put("REMARK",remark);
                // VISITTYPE and REMARK are overwritten on every passbook row of the influencer,
                // not just one.
                db1.update("MLP_Passbook", values, "INFLUENCERID=?", new String[]{String.valueOf(influ)});
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db1.close();
    }
    public void updateEndrolledInfulncer(String influ, String date,String syncDone) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        db1.isOpen();
        String QUERY = "SELECT id FROM EnrolledInfluencer WHERE id=?";
        Cursor cursor=db1.rawQuery(QUERY, new String[]{String.valueOf(influ)});

        try {
            if (cursor.getCount() > 0) {
                ContentValues values = new ContentValues();
                values.put("SYNCDONE", syncDone);
                values.put("SYNCDATE", date);
                // syncDone is stored exactly as given. The update runs only if a row with this id
                // exists.
                db1.update("EnrolledInfluencer", values, "id=?", new String[]{String.valueOf(influ)});
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db1.close();
    }
    // Removes the locally stored delivery confirmation for the given achievement.
    public void deleteMLPDeliveryConfirm(int achId, String status) {
        Log.e("DataBaseHelper", "updateMLPDeliveryConfirm: update local" );
        SQLiteDatabase db1 = this.getReadableDatabase();
        db1.isOpen();
        String QUERY = "DELETE FROM mMLP_GetDeliveryConfirm WHERE ACHIEVEID=?";
        db1.execSQL(QUERY, new Object[]{String.valueOf(achId)});
        db1.close();
    }


    public void updateMlpTable(String influ, String pCode, String qty, String points, String remarks, String batch_code,String mlpId, String type) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        db1.isOpen();
        String QUERY = "SELECT * FROM MLP_Passbook WHERE INFLUENCERID=?";
        Cursor cursor=db1.rawQuery(QUERY, new String[]{String.valueOf(influ)});

        try {
            if (cursor.getCount() > 0) {
                ContentValues values = new ContentValues();
                values.put("CODE", pCode);
                values.put("QTY", qty);
                values.put("TOTALPOINTS", points);
                values.put("REMARK", remarks);
                values.put("VISITTYPE",type);
                values.put("BATCH_CODE", batch_code);
                // The guard checks for any row of the influencer. This update also requires MLPID,
                // so when no row has that MLPID nothing changes.
                db1.update("MLP_Passbook", values, "INFLUENCERID =? and MLPID=?",
                        new String[]{String.valueOf(influ), String.valueOf(mlpId)});
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db1.close();
    }
    public void updateMlpTableByVisitType(String influ, String remarks,String type) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        db1.isOpen();
        String QUERY = "SELECT * FROM MLP_Passbook WHERE INFLUENCERID=?";
        Cursor cursor=db1.rawQuery(QUERY, new String[]{String.valueOf(influ)});

        try {
            if (cursor.getCount() > 0) {
                ContentValues values = new ContentValues();
                values.put("CODE", "");
                values.put("QTY", "0");
                values.put("TOTALPOINTS", "0");
                values.put("REMARK", remarks);
                values.put("VISITTYPE",type);
                // Only rows whose VISITTYPE already equals type are touched, so writing VISITTYPE
                // leaves it unchanged. CODE is cleared and QTY and TOTALPOINTS are reset to "0".
                db1.update("MLP_Passbook", values, "INFLUENCERID =? and VISITTYPE=?",
                        new String[]{String.valueOf(influ), String.valueOf(type)});
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db1.close();
    }

    /**
     * A fresh SaveBeatPlan is returned even when no row matches, so callers get empty fields
     * rather than null. Only the first matching row is read.
     */
    public SaveBeatPlan getMlpTable(String influencerId, String code) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        db1.isOpen();
        SaveBeatPlan multiplePlan = new SaveBeatPlan();
        String QUERY = "SELECT * FROM MLP_Passbook WHERE INFLUENCERID=? and CODE=?";
        Cursor cursor = db1.rawQuery(QUERY, new String[]{String.valueOf(influencerId), String.valueOf(code)});
        try {
            if (cursor.moveToFirst()) {
                multiplePlan.cODE = cursor.getString(cursor.getColumnIndex("CODE"));
                multiplePlan.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                multiplePlan.qTY = cursor.getString(cursor.getColumnIndex("QTY"));
                multiplePlan.bATCH_CODE = cursor.getString(cursor.getColumnIndex("BATCH_CODE"));
                multiplePlan.rEMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db1.close();
        return multiplePlan;
    }

    public void deleteMlpPassbookRecordById(String mlpId, String code) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        db1.isOpen();
        try {
            // Rows are chosen by MLPID and CODE alone, across all influencers. An SQLException is
            // reported and not rethrown.
            String QUERY = "delete from MLP_Passbook where MLPID=? and CODE=?";
            db1.execSQL(QUERY, new Object[]{String.valueOf(mlpId), String.valueOf(code)});

        } catch (SQLException e) {
            e.printStackTrace();
            Crashes.logException(e);
        }
        db1.close();
    }


    public void deleteMlpPassbookRecordByVisitTypeId(String infId, String code) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        db1.isOpen();
        try {
            // code is matched against VISITTYPE. All matching rows are deleted, but the log line
            // is written only when exactly one row was removed.
            int result = db1.delete("MLP_Passbook", "INFLUENCERID=? and VISITTYPE=?",
                    new String[]{String.valueOf(infId), String.valueOf(code)});
            if (result == 1) {
                Log.e("TAG", "Delete Request");
            }
        } catch (SQLException e) {
            e.printStackTrace();
            Crashes.logException(e);
        }
        db1.close();
    }



    public ArrayList<UpdatedInfuencer> getInfluencerIds() {
        ArrayList<UpdatedInfuencer> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        try{
            String selectQuery = "select * from mINFLUENCER";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    UpdatedInfuencer influencer = new UpdatedInfuencer();
                    // One entry is made per mINFLUENCER row, pairing its id with LASTVISITDATE.
                    // Duplicates are kept as they are.
                    influencer.inflId = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    influencer.lastUpdatedDate = cursor.getString(cursor.getColumnIndex("LASTVISITDATE"));
                    arrayList.add(influencer);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return arrayList;
    }

    public ArrayList<String> getMLPIds(String code){
        ArrayList<String> mlpItemIds = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        // Duplicate MLPITEMID values are kept, one for each passbook row with this CODE.
        String selectQuery = "select MLPITEMID from MLP_Passbook where CODE=?";
        try{
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(code)});

            if (cursor.moveToFirst()) {
                do {
                    mlpItemIds.add(cursor.getString(cursor.getColumnIndex("MLPITEMID")));
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return mlpItemIds;
    }

    public ArrayList<MlpCodeDetail> getCodeDeatil(String code) {
        ArrayList<MlpCodeDetail> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        // The left joins keep items that have no location or ledger entry. For such items LOCDESC
        // and ITEMCODE come back null.
        String selectQuery = "SELECT [MLPITEMID],A.[LOCID] ,B.[LOCDESC],[CREATEDBY],A.[ITEMID],C.ITEMCODE+' | '+C.ITEMDESC as ITEMCODE,[TYP] ,[FROMDATE],[TODATE],[ISAPPROVED],[APPROVEDBY],[APPROVEDON],[POINTS],[CODE],[ISACTIVE] FROM [mMLPITEMS] A left join mLOCATION B on A.LOCID=B.LOCID left join mILEDGER C on A.ITEMID=C.ITEMID where MLPITEMID=?";
        try {
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(code)});
            if (cursor.moveToFirst()) {
                do {
                    MlpCodeDetail codeDetail = new MlpCodeDetail();
                    codeDetail.lOCDESC = cursor.getString(cursor.getColumnIndex("LOCDESC"));
                    codeDetail.fROMDATE = cursor.getString(cursor.getColumnIndex("FROMDATE"));
                    codeDetail.tODATE = cursor.getString(cursor.getColumnIndex("TODATE"));
                    codeDetail.pOINTS = cursor.getString(cursor.getColumnIndex("POINTS"));
                    codeDetail.iSACTIVE = cursor.getString(cursor.getColumnIndex("ISACTIVE"));
                    codeDetail.cODE = cursor.getString(cursor.getColumnIndex("CODE"));

                    codeDetail.iTEMCODE = cursor.getString(cursor.getColumnIndex("ITEMCODE"));

                    arrayList.add(codeDetail);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return arrayList;
    }
    public ArrayList<GetMLPItem> getMLPItemList(String filter, String search) {
        ArrayList<GetMLPItem> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String selectQuery ="";
        String[] args = null;
        // The search text is wrapped for a substring match. For example, "ab" becomes "%ab%". It
        // is bound as an argument, so quotes in the text are not parsed as SQL.
        String like = "%" + search + "%";
        // filter and search must both be non-null. Only "", "focus" and "model" assign a query. An
        // empty search gives the pattern "%%", which matches every non-null value, so those
        // branches are capped at 25 rows. A non-empty search is capped at 1000 rows.
        if(filter.equals("") && search.equals("")){
            selectQuery ="SELECT i.ITEMID,i.ITEMCODE,i.ITEMDESC,i.SHORTDESC,i.SUBGRPID,i.MODELS,i.MRP,i.CHAMP FROM  mILEDGER i  where i.ITEMCODE like ? or i.ITEMDESC like ? or i.SHORTDESC like ? LIMIT 25";
            args = new String[]{like, like, like};
        }else if(filter.equals("focus") && search.equals("")){
            selectQuery ="SELECT i.ITEMID,i.ITEMCODE,i.ITEMDESC,i.SHORTDESC,i.SUBGRPID,i.MODELS,i.MRP,i.CHAMP FROM  mILEDGER i INNER JOIN mFOCUSITEMS f ON i.ITEMID=f.ITEMID WHERE i.ITEMCODE LIKE ? or ITEMDESC like ? or SHORTDESC like ? LIMIT 25";
            args = new String[]{like, like, like};
        }else if(filter.equals("model") && search.equals("")){
            // AND binds tighter than OR here, so MODELS IS NOT NULL only limits the ITEMDESC,
            // SHORTDESC and ITEMCODE matches. The MODELS LIKE match already excludes rows with a
            // NULL MODELS.
            selectQuery="SELECT ITEMID,ITEMCODE,ITEMDESC,SHORTDESC,SUBGRPID,MODELS,MRP,CHAMP FROM  mILEDGER WHERE MODELS LIKE ? OR ITEMDESC LIKE ? AND MODELS IS NOT NULL OR SHORTDESC like ? AND MODELS  IS NOT NULL OR ITEMCODE LIKE ? AND MODELS IS NOT NULL LIMIT 25";
            args = new String[]{like, like, like, like};
        }else if(filter.equals("")){
            selectQuery ="SELECT i.ITEMID,i.ITEMCODE,i.ITEMDESC,i.SHORTDESC,i.SUBGRPID,i.MODELS,i.MRP,i.CHAMP FROM  mILEDGER i  where i.ITEMCODE like ? or i.ITEMDESC like ? or i.SHORTDESC like ? LIMIT 1000";
            args = new String[]{like, like, like};
        }else if(filter.equals("focus")){
            selectQuery ="SELECT i.ITEMID,i.ITEMCODE,i.ITEMDESC,i.SHORTDESC,i.SUBGRPID,i.MODELS,i.MRP,i.CHAMP FROM  mILEDGER i INNER JOIN mFOCUSITEMS f ON i.ITEMID=f.ITEMID WHERE i.ITEMCODE LIKE ? or ITEMDESC like ? or SHORTDESC like ? LIMIT 1000";
            args = new String[]{like, like, like};
        }else if(filter.equals("model")){
            selectQuery="SELECT ITEMID,ITEMCODE,ITEMDESC,SHORTDESC,SUBGRPID,MODELS,MRP,CHAMP FROM  mILEDGER WHERE MODELS LIKE ? OR ITEMDESC LIKE ? AND MODELS IS NOT NULL OR SHORTDESC like ? AND MODELS  IS NOT NULL OR ITEMCODE LIKE ? AND MODELS IS NOT NULL LIMIT 1000";
            args = new String[]{like, like, like, like};
        }
        try{
            Cursor cursor = db.rawQuery(selectQuery, args);

            if (cursor.moveToFirst()) {
                do {
                    GetMLPItem mlpItem = new GetMLPItem();

                    mlpItem.itemid = cursor.getString(cursor.getColumnIndex("ITEMID"));
                    mlpItem.itemDesc = cursor.getString(cursor.getColumnIndex("ITEMDESC"));
                    mlpItem.sHORTDESC = cursor.getString(cursor.getColumnIndex("SHORTDESC"));
                    mlpItem.code = cursor.getString(cursor.getColumnIndex("ITEMCODE"));
                    mlpItem.mODELS = cursor.getString(cursor.getColumnIndex("MODELS"));
                    mlpItem.mRP = cursor.getString(cursor.getColumnIndex("MRP"));
                    mlpItem.cHAMP = cursor.getString(cursor.getColumnIndex("CHAMP"));

                    arrayList.add(mlpItem);
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        db.close();
        return arrayList;
    }

    public void updateKycDocumentWithValue(int kycId, String value) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        db1.isOpen();

            try {
                ContentValues values = new ContentValues();
                values.put("KYCVALUE", value);
                // Nothing is inserted when no document has this KYCID, and failures are only
                // printed.
                db1.update("mKycDocument", values, "KYCID =?", new String[]{String.valueOf(kycId)});
            }catch (Exception e){
                e.printStackTrace();
            }

        db1.close();
    }
    public void updateKycDocumentWithValueUsingName(String kycName, String value) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        db1.isOpen();
        try {
            ContentValues values = new ContentValues();
            values.put("KYCVALUE", value);
            // Every document with this name gets the value. When no document has the name, the
            // call does nothing.
            db1.update("mKycDocument", values, "KYCDOCNAME =?", new String[]{String.valueOf(kycName)});
        }catch (Exception e){
            e.printStackTrace();
        }

        db1.close();
    }

    public String getValuesFromTable(String docName){
        SQLiteDatabase db1 = this.getReadableDatabase();
        db1.isOpen();
        String value = null;
        String selectQuery = "select KYCVALUE from mKycDocument where KYCDOCNAME=?";
        try{
            Cursor cursor = db1.rawQuery(selectQuery, new String[]{String.valueOf(docName)});

            if (cursor.moveToFirst()) {
                do {

                    // Each matching row overwrites value, so the last row wins. The method returns
                    // null when no row matches or the query throws.
                    value = cursor.getString(cursor.getColumnIndex("KYCVALUE"));
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        db1.close();
        return value;
    }

    public ArrayList<RevertCatLog> getReWardCatlog(String selection) {
        ArrayList<RevertCatLog> rewardCatlogList = new ArrayList<RevertCatLog>();
        String rewardQuery;
        String[] rewardArgs;
        // An empty selection returns the whole catalog, cheapest reward first. A null selection
        // throws here before any query runs.
        if (selection.equals("")) {
            rewardQuery = "SELECT * FROM mMLPRewardCatelog ORDER BY REWARDPOINTS ASC";
            rewardArgs = null;
        } else {
            // search text is bound as a prefix pattern instead of being concatenated into the SQL
            rewardQuery = "SELECT * FROM mMLPRewardCatelog where DESCRIPTION like ? OR CATEGORY like ? OR CODE like ? OR TITLE like ? order by REWARDPOINTS";
            // Prefix match, e.g. "LED" matches "LED Bulb" but not "Bulb LED"; LIKE ignores ASCII
            // case here.
            String pattern = selection + "%";
            rewardArgs = new String[]{pattern, pattern, pattern, pattern};
        }
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            Log.e("DataBaseHelper", "getReWardCatlog: select query: " + rewardQuery);
            Cursor cursor = db.rawQuery(rewardQuery, rewardArgs);
            if (cursor.moveToFirst()) {
                do {
                    RevertCatLog rewardCatlog = new RevertCatLog();
                    rewardCatlog.tERMSANDCONDITION = cursor.getString(cursor.getColumnIndex("TERMSANDCONDITION"));
                    rewardCatlog.CATALOGID = cursor.getInt(cursor.getColumnIndex("CATALOGID"));
                    rewardCatlog.code = cursor.getString(cursor.getColumnIndex("CODE"));
                    rewardCatlog.name = cursor.getString(cursor.getColumnIndex("TITLE"));
                    rewardCatlog.cATEGORY = cursor.getString(cursor.getColumnIndex("CATEGORY"));
                    rewardCatlog.dESCRIPTION = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
                    rewardCatlog.base64Img = cursor.getString(cursor.getColumnIndex("BASE64IMG"));
                    rewardCatlog.rEWARDPOINTS = cursor.getInt(cursor.getColumnIndex("REWARDPOINTS"));


                    rewardCatlogList.add(rewardCatlog);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();

        return rewardCatlogList;
    }

    public int getRewardCatLogCount() {
        // Opening the writable database first makes the following getReadableDatabase hand back
        // that same writable connection.
        getWritableDatabase().isOpen();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT count(*) CNT FROM mMLPRewardCatelog";


        Cursor cursor = db.rawQuery(selectQuery, null);
        int cnt = 0;
        // count(*) always yields exactly one row; cnt stays 0 only if the cursor is empty.
        if (cursor.moveToFirst()) {
            do {
                cnt = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return cnt;
    }


    public ArrayList<RedemptionDeliveryList> getDeliveryConfirm(String achieveId) {
        ArrayList<RedemptionDeliveryList> deliveries = new ArrayList<RedemptionDeliveryList>();

        // In SQLite, || with a NULL operand gives NULL, so NAME is null when any of Fname, Mname
        // or Lname is null.
        String deliveryQuery =
                "SELECT m.INFLUENCERID,a.ACHIEVEID,m.Fname || ' ' || m.Mname " +
                        " || ' ' ||m.Lname  NAME" +
                        ",m.addrl1,m.addrl2,m.MOBILENO1" +
                        ",a.REDEMPPOINTS,m.LASTVISITDATE,m.ACCOUNTNO,a.CATALOGDESC,a.ACHIEVEDATE,a.QUANTITY FROM mMLP_GetDeliveryConfirm a" +
                        " inner join mINFLUENCER m on " +
                        "m.INFLUENCERID=a.INFLUENCERID and a.ACHIEVEID=?";


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            // One entry per delivery row for this ACHIEVEID that has a matching influencer; rows
            // without one are dropped by the inner join.
            cursor = db.rawQuery(deliveryQuery, new String[]{String.valueOf(achieveId)});

            cursor.moveToFirst();

            // Walks rows by count rather than moveToNext's result; an empty cursor gives an empty
            // list.
            for (int i = 0; i < cursor.getCount(); i++) {
                RedemptionDeliveryList item = new RedemptionDeliveryList();
                item.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));

                item.nAME = cursor.getString(cursor.getColumnIndex("NAME"));
                item.lASTDATE = cursor.getString(cursor.getColumnIndex("LASTVISITDATE"));
                item.rEDEPTIONPOINT = cursor.getString(cursor.getColumnIndex("REDEMPPOINTS"));

                item.aCHIEVEID = cursor.getString(cursor.getColumnIndex("ACHIEVEID"));
                item.aCCOUNTNO = cursor.getString(cursor.getColumnIndex("ACCOUNTNO"));
                item.cATALOGDESC = cursor.getString(cursor.getColumnIndex("CATALOGDESC"));

                item.aCHIEVEDATE = cursor.getString(cursor.getColumnIndex("ACHIEVEDATE"));
                item.qUANTITY = cursor.getInt(cursor.getColumnIndex("QUANTITY"));


                deliveries.add(item);
                cursor.moveToNext();

            }
        } finally {
            if (cursor != null) {

                cursor.close();
            }

        }

        db.close();
        return deliveries;

    }


    public long saveImages(String AcheiveId, String pic, String KEY,
                           String upDateTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long id = 0;
        ContentValues values = new ContentValues();
        // KEY picks the column to write. Only the two gift photos also stamp PHOTO_DATE,
        // DELIVERY_ENTRYDATE and MSR_RECEIVE_DATE with upDateTime; a signature leaves those dates
        // alone. Any other KEY leaves values empty, which SQLiteDatabase.update rejects with
        // IllegalArgumentException.
        if (KEY.equals("SIGNATURE")) {
            values.put("SIGNATURE", pic);
        } else if (KEY.equals("GIFTPHOTO1")) {
            values.put("GIFTPHOTO1", pic);
            values.put("PHOTO_DATE", upDateTime);

            values.put("DELIVERY_ENTRYDATE", upDateTime);
            values.put("MSR_RECEIVE_DATE", upDateTime);
        } else if (KEY.equals("GIFTPHOTO2")) {

            values.put("GIFTPHOTO2", pic);
            values.put("PHOTO_DATE", upDateTime);
            values.put("DELIVERY_ENTRYDATE", upDateTime);
            values.put("MSR_RECEIVE_DATE", upDateTime);
        }

        // Returns the number of delivery rows changed, 0 when no row has this ACHIEVEID.
        id = db.update("mMLP_GetDeliveryConfirm", values, "ACHIEVEID=?", new String[]{String.valueOf(AcheiveId)});
        db.close();
        return id;
    }


    public long updateRedemptionRequestCatlog(RedemptionRequest request) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        ContentValues values = new ContentValues();
        values.put("PASSBOOKPHOTO", request.pASSBOOKPHOTO);
        values.put("PASSBOOKPHOTO2", request.pASSBOOKPHOTO2);
        values.put("MOBILENO", request.mOBILENO);
        values.put("PINNO", request.pINNO);
        values.put("REMARK", request.rEMARK);
        values.put("TOTALPOINT", request.tOTALPOINT);
        values.put("QUANTITY", request.qUANTITY);
        values.put("REDEMPTIONPOINT", request.rEDEMPTIONPOINT);
        values.put("GIFTNAME", request.gIFTNAME);
        values.put("DELIVERYADDRESS", request.dELIVERYADDRESS);
        values.put("MOBILECHANGED", request.fLAG);


        // The row is identified by both INFLUENCERID and RID. Every listed column is overwritten,
        // including with nulls from the request. MOBILECHANGED takes request.fLAG. Returns the
        // rows changed, 0 if the pair does not exist.
        long id = db.update("mREDEMPTIONREQUEST", values, "INFLUENCERID=? and RID=?",
                new String[]{String.valueOf(request.iNFLUENCERID), String.valueOf(request.rID)});
        db.close();
        return id;
    }

    public long Updatefeedback(String AcheiveId, String remark
    ) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long id = 0;
        ContentValues values = new ContentValues();
        values.put("MSR_RECEIVE_REMARK", remark);
        // Only MSR_RECEIVE_REMARK is written; photos, signature and dates are kept.
        id = db.update("mMLP_GetDeliveryConfirm", values, "ACHIEVEID=?", new String[]{String.valueOf(AcheiveId)});
        db.close();
        return id;
    }


    // "Photo" reads GIFTPHOTO1, "Photo1" reads GIFTPHOTO2, "Sign" reads SIGNATURE
    public String getPhoto(String AcheiveID, String type) {
        getWritableDatabase().isOpen();
        String selectQuery = "";
        String imagePath = "";
        if (type.equals("Photo")) {
            selectQuery = "SELECT GIFTPHOTO1 FROM mMLP_GetDeliveryConfirm where " +
                    "ACHIEVEID=?";
        } else if (type.equals("Photo1")) {
            selectQuery = "SELECT GIFTPHOTO2 FROM mMLP_GetDeliveryConfirm where " +
                    "ACHIEVEID=?";
        } else if (type.equals("Sign")) {
            selectQuery = "SELECT SIGNATURE FROM mMLP_GetDeliveryConfirm where " +
                    "ACHIEVEID=?";
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AcheiveID)});
        // If several rows share the ACHIEVEID the last one wins; no row returns "", and a NULL
        // column returns null.
        if (cursor.moveToFirst()) {
            do {
                if (type.equals("Photo")) {
                    imagePath = cursor.getString(cursor.getColumnIndex("GIFTPHOTO1"));
                } else if (type.equals("Photo1")) {
                    imagePath = cursor.getString(cursor.getColumnIndex("GIFTPHOTO2"));
                } else {
                    imagePath = cursor.getString(cursor.getColumnIndex("SIGNATURE"));
                }

            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return imagePath;

    }

    public String getRemark(String AcheiveID) {
        getWritableDatabase().isOpen();
        String selectQuery = "";


        selectQuery = "SELECT MSR_RECEIVE_REMARK FROM mMLP_GetDeliveryConfirm where " +
                "ACHIEVEID=?";


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AcheiveID)});
        String remark = "";
        // Last matching row wins; "" when the ACHIEVEID has no row.
        if (cursor.moveToFirst()) {
            do {

                remark = cursor.getString(cursor.getColumnIndex("MSR_RECEIVE_REMARK"));

            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return remark;

    }


    public int getIsSyncDone(String AcheiveID) {
        getWritableDatabase().isOpen();
        String selectQuery = "";


        selectQuery = "SELECT ISSYNCDONE FROM mMLP_GetDeliveryConfirm where " +
                "ACHIEVEID=?";


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AcheiveID)});
        int isSyncDone = 0;
        // Defaults to 0 when the ACHIEVEID has no row, the same value a row with ISSYNCDONE 0
        // gives.
        if (cursor.moveToFirst()) {
            do {

                isSyncDone = cursor.getInt(cursor.getColumnIndex("ISSYNCDONE"));

            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return isSyncDone;

    }


    public ArrayList<ItemCode> getItemCodeList() {
        ArrayList<ItemCode> itemCodes = new ArrayList<ItemCode>();

        // ifnull keeps a missing description, model or short description from turning the whole
        // SEARCHSTR into NULL; ip.itemcode itself is not wrapped.
        String itemQuery = "select distinct ip.itemid,ip.itemcode,itemdesc, ip.itemcode || ifnull(itemdesc,'') || ifnull( models ,'')|| ifnull(shortdesc,'') SEARCHSTR from mMLPItemPoint ip" +
                " left join mILEDGER i on ip.itemid ==i.itemid order by ip.itemid,i.itemcode" +
                " and date() between fromdate and todate";

        Log.e("DataBaseHelper", "getItemCodeList query: " + itemQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(itemQuery, null);
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                ItemCode item = new ItemCode();
                item.itemCode = cursor.getString(cursor.getColumnIndex("ITEMCODE"));
                item.itemId = cursor.getString(cursor.getColumnIndex("Itemid"));
                item.description = cursor.getString(cursor.getColumnIndex("ITEMDESC"));
                // Concatenating with "" turns a null SEARCHSTR into the text "null".
                item.SEARCHSTR = "" + cursor.getString(cursor.getColumnIndex("SEARCHSTR"));


                itemCodes.add(item);
                cursor.moveToNext();

            }
        } finally {
            if (cursor != null) {

                cursor.close();
            }

        }

        db.close();
        return itemCodes;

    }

    public String checkItemCode(String itemcode) {
        Log.e("DataBaseHelper", "checkItemCode itemcode: " + itemcode);
        String itemcodeStr = "";
        String selectQuery;
        selectQuery = "SELECT ITEMCODE FROM mMLPItemPoint where ITEMCODE = ?";


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        try {
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(itemcode)});

            cursor.moveToFirst();
            // When no row matches, this read throws, and the catch leaves the result as "", so ""
            // means the code is not in mMLPItemPoint.
            itemcodeStr = cursor.getString(cursor.getColumnIndex("ITEMCODE"));
            cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return itemcodeStr;
    }

    public int checkSrNoCode(String srNo, int influencerId) {
        Log.e("DataBaseHelper", "checkItemCode srNo: " + srNo);
        int count = 0;
        getWritableDatabase().isOpen();
        String selectQuery;
        // influencerId is an int, so it is joined into the SQL as digits while the serial number
        // stays bound. Returns how many passbook entries already carry this serial for this
        // influencer; 0 means unused.
        selectQuery = "SELECT count(*) CNT FROM MLP_Passbook where Serial_No = ?" +
                " and INFLUENCERID=" + influencerId;


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(srNo)});



        if (cursor.moveToFirst()) {
            do {

                count = cursor.getInt(0);

            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return count;
    }

    public ArrayList<BeatplanVisitDay> getInfluencerVisitDayList(String VisitDay, String search, String Line) {
        ArrayList<BeatplanVisitDay> beatplanVisitDayList = new ArrayList<>();
        String[] visitDayArgs;
        if (search.equals("")) {
            // VISITED is 1 when the influencer has at least one MLP_Passbook row, else 0. Ordering
            // casts ACCOUNTNO to int so "9" sorts before "10", not after it as text would.
            selectQuery = "select distinct Fname || ' ' || Mname ||  ' ' ||Lname  NAME,AccountNo ,ADDrL1,ADDrL2,lastvisitdate,MOBILENO1" +
                    ",mp.influencerid, " +
                    "mp.LOCKPOINTS, CLOSINGBALANCE ," +
                    "EARNPOINT,REDEPTIONPOINT,location ,ml.LOCDESC " +
                    ",  case when (select count (*) from  MLP_Passbook p where  mp.INFLUENCERID =p.INFLUENCERID )>0 then 1 else 0 end  VISITED" +
                    " from  mINFLUENCER  mp " +
                    "left join mLocation ml on mp.location=ml.locid " +
                    "where VISITDAY=?" +
                    " order by cast(ACCOUNTNO as int)";
            visitDayArgs = new String[]{String.valueOf(VisitDay)};
        } else {
            // the search only narrows the chosen visit day
            selectQuery = "select distinct Fname || ' ' || Mname ||  ' ' ||Lname  NAME,AccountNo ,ADDrL1,ADDrL2,lastvisitdate,MOBILENO1" +
                    ",mp.influencerid, " +
                    "mp.LOCKPOINTS, CLOSINGBALANCE ," +
                    "EARNPOINT,REDEPTIONPOINT,location ,ml.LOCDESC " +
                    ",  case when (select count (*) from  MLP_Passbook p where  mp.INFLUENCERID =p.INFLUENCERID )>0 then 1 else 0 end  VISITED" +
                    " from  mINFLUENCER  mp " +
                    "left join mLocation ml on mp.location=ml.locid " +
                    " where VISITDAY=? " +
                    " and (ACCOUNTNO like ? OR NAME like ?) " +
                    "order by cast(ACCOUNTNO as int)";
            // The search matches anywhere in ACCOUNTNO or the built NAME; a % or _ typed by the
            // user still acts as a LIKE wildcard, e.g. "1_" matches "12" and "213".
            String pattern = "%" + search + "%";
            visitDayArgs = new String[]{String.valueOf(VisitDay), pattern, pattern};
        }

        Log.e("DataBaseHelper", "getInfluencerVisitDayList: select query: " + selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, visitDayArgs);

            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {
                BeatplanVisitDay beatplanVisitDay = new BeatplanVisitDay();
                beatplanVisitDay.aCCOUNTNO = cursor.getString(cursor.getColumnIndex("ACCOUNTNO"));
                beatplanVisitDay.nAME = cursor.getString(cursor.getColumnIndex("NAME"));
                beatplanVisitDay.aDDRL1 = cursor.getString(cursor.getColumnIndex("ADDRL1"));
                beatplanVisitDay.aDDRL2 = cursor.getString(cursor.getColumnIndex("ADDRL2"));

                beatplanVisitDay.cLOSINGBALANCE = cursor.getString(cursor.getColumnIndex("CLOSINGBALANCE"));
                beatplanVisitDay.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                beatplanVisitDay.lASTVISITDATE = cursor.getString(cursor.getColumnIndex("LASTVISITDATE"));
                beatplanVisitDay.lOCDESC = cursor.getString(cursor.getColumnIndex("LOCDESC"));
                beatplanVisitDay.eARNPOINT = cursor.getString(cursor.getColumnIndex("EARNPOINT"));
                beatplanVisitDay.lOCKPOINTS = cursor.getString(cursor.getColumnIndex("LOCKPOINTS"));
                beatplanVisitDay.rEDEPTIONPOINT = cursor.getString(cursor.getColumnIndex("REDEPTIONPOINT"));

                beatplanVisitDay.mOBILENO1 = cursor.getString(cursor.getColumnIndex("MOBILENO1"));


                beatplanVisitDay.lOCATION = cursor.getString(cursor.getColumnIndex("LOCATION"));
                beatplanVisitDay.vISITED = cursor.getString(cursor.getColumnIndex("VISITED"));


                beatplanVisitDayList.add(beatplanVisitDay);
                cursor.moveToNext();

            }
        } finally {
            if (cursor != null) {

                cursor.close();
            }

        }

        db.close();
        return beatplanVisitDayList;

    }



    public ArrayList<VisitDayCount> getInfluencerVisitDayCount() {
        ArrayList<VisitDayCount> visitDayCountArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select INFLUENCERID, VISITDAY," +
                    "Count(*)from  mINFLUENCER group by VISITDAY", null);

            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {
                VisitDayCount visitDayCount = new VisitDayCount();
                visitDayCount.visitDay = cursor.getString(cursor.getColumnIndex("VISITDAY"));
                // The column is looked up by its expression text "Count(*)", so rewriting or
                // aliasing the count in the query must be matched here.
                visitDayCount.visitDayCount = cursor.getString(cursor.getColumnIndex("Count(*)"));
                // INFLUENCERID is not grouped, so SQLite takes it from one arbitrary row of each
                // visit day's group; it does not identify the whole group.
                visitDayCount.influencerId = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));



                visitDayCountArrayList.add(visitDayCount);
                cursor.moveToNext();

            }
        } finally {
            if (cursor != null) {

                cursor.close();
            }

        }

        db.close();
        return visitDayCountArrayList;
    }
    public ArrayList<RedemptionRequestCatlog> getRewardItemCode() {
        ArrayList<RedemptionRequestCatlog> rewardItems = new ArrayList<RedemptionRequestCatlog>();

        // Same ascending points order as the full catalog list, so both screens show rewards in
        // one order.
        String catlogQuery = "select CODE,DESCRIPTION,REWARDPOINTS,CATALOGID" +
                " from  mMLPRewardCatelog order by REWARDPOINTS ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(catlogQuery, null);

            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {
                RedemptionRequestCatlog item = new RedemptionRequestCatlog();
                item.code = cursor.getString(cursor.getColumnIndex("CODE"));
                item.decription = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
                item.rewardPoint = cursor.getString(cursor.getColumnIndex("REWARDPOINTS"));
                item.catlogId = cursor.getString(cursor.getColumnIndex("CATALOGID"));
                rewardItems.add(item);
                cursor.moveToNext();

            }
        } finally {
            if (cursor != null) {

                cursor.close();
            }

        }

        db.close();
        return rewardItems;
    }


    public String getRewardPoint(String CatalogId) {
        String point = "";
        String selectQuery = "select REWARDPOINTS from  mMLPRewardCatelog where " +
                "CATALOGID=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        try {
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(CatalogId)});
            // An unknown CatalogId makes the read throw; the catch leaves point as "".
            cursor.moveToFirst();
            point = cursor.getString(cursor.getColumnIndex("REWARDPOINTS"));
            Log.e("DB", "getRewardPoint: cycle: " + point);
            cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        db.close();
        return point;
    }

	    
    /**
     * Stores a new request as not yet synced, with SYNCDONE "0" and an empty SYNDATE. Those are
     * the values the sync queries filter on. Returns the new row id, -1 if the insert fails, or 0
     * if an exception is thrown.
     */
    public long addRedemptionRequestCatlog(RedemptionRequest aRR) {
    	SQLiteDatabase db = this.getWritableDatabase();  
		db.isOpen();  
		long id=0;
		try 
		{
			
			ContentValues cv = new ContentValues();  
		
			cv.put("INFLUENCERID", aRR.iNFLUENCERID);
			cv.put("CATALOGID", aRR.cATALOGID);
			cv.put("MILEID", aRR.mILEID);
			cv.put("ACHIEVEDATE", aRR.aCHIEVEDATE); 
			cv.put("EVENT", aRR.eVENT);
			cv.put("TOTALPOINT", aRR.tOTALPOINT);
			cv.put("QUANTITY", aRR.qUANTITY);
			cv.put("REDEMPTIONPOINT", aRR.rEDEMPTIONPOINT);
			cv.put("REMARK", aRR.rEMARK);    
			cv.put("DELIVERYADDRESS", aRR.dELIVERYADDRESS); 
			
			cv.put("PINNO", aRR.pINNO);
			cv.put("MOBILENO", aRR.mOBILENO);
			cv.put("PASSBOOKPHOTO", aRR.pASSBOOKPHOTO);
			cv.put("PASSBOOKPHOTO2", aRR.pASSBOOKPHOTO2);
			cv.put("GIFTNAME", aRR.gIFTNAME);
			// The model's fLAG field lives in the MOBILECHANGED column, and the read methods map
			// it back the same way.
			cv.put("MOBILECHANGED", aRR.fLAG);			
			cv.put("SYNCDONE", "0");
			cv.put("SYNDATE","");
			
			id=db.insert("mREDEMPTIONREQUEST", null, cv);
			
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			id=0;
		}
		db.close();
		return id;
	}
	
   
    
    /**
     * Counts every request for the influencer, synced or not. count(*) always yields exactly one
     * row, so the loop runs once, and an influencer with no rows gives 0.
     */
    public int  getRdemptionCount(String inid) {
  		int icnt=0;
  		
  		SQLiteDatabase db1 = this.getWritableDatabase();
  		db1.isOpen();
  		
  		String que= "SELECT count(*) CNT FROM mREDEMPTIONREQUEST where INFLUENCERID=?";
  				// The helper caches one database object, so this is the same connection as db1,
  				// and closing dbo closes both.
  				SQLiteDatabase dbo = this.getReadableDatabase();
  				
  				// String.valueOf turns a null id into the text "null", which is then matched
  				// literally.
  				Cursor cursor = dbo.rawQuery(que, new String[]{String.valueOf(inid)});    		
  				if (cursor.moveToFirst()) 
  				{
  					do 
  					{		    				   				
  						icnt=cursor.getInt(0);
  						
  					} 
  					while (cursor.moveToNext());
  				}
  				
  				cursor.close();	
  				dbo.close();   
  				
  		return icnt;
  	}


	/**
	 * Purges synced requests whose SYNDATE is more than six days before today's UTC date. Unsynced
	 * rows are never touched.
	 */
	public void deleteRedemptionRequest(String date) 
	{
		 SQLiteDatabase db = this.getReadableDatabase();
		 db.isOpen();
		 	
			try 
			{
				// The comparison is textual, so SYNDATE must start with YYYY-MM-DD to order
				// correctly. A date-only SYNDATE exactly six days back is kept, while one seven
				// days back is removed. A synced row with an empty SYNDATE sorts before every date
				// and is always purged.
				db.execSQL("DELETE FROM mREDEMPTIONREQUEST where SYNCDONE=1 and SYNDATE < date('now', '-6 day')");
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				Log.e("DataBaseHelper", "RedemptionRequest Delete: "+e.getMessage());
			}
		db.close();			
	}

    
    /**
     * Returns all requests of one influencer, synced or not, skipping rows with no catalog
     * (CATALOGID null or 0). An empty list means either no match or a failed query.
     */
    public ArrayList<RedemptionRequest> getRedemptionRequestListDataByID(String influencerId) {
  		ArrayList<RedemptionRequest> RRL = new ArrayList<RedemptionRequest>(); 
  		SQLiteDatabase db1 = this.getReadableDatabase();
  		db1.isOpen();
  		
  		String que="select RID,INFLUENCERID,CATALOGID,MILEID,ACHIEVEDATE,EVENT,TOTALPOINT,QUANTITY,REDEMPTIONPOINT,REMARK,MOBILENO,DELIVERYADDRESS,PINNO,PASSBOOKPHOTO,PASSBOOKPHOTO2,MOBILECHANGED,SYNCDONE,GIFTNAME,SYNDATE from mREDEMPTIONREQUEST  where INFLUENCERID=? AND CATALOGID IS NOT NULL AND CATALOGID != 0";
  				
  				try 
  				{
  		    		Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(influencerId)});
  		    		
  		    		if (cursor.moveToFirst()) 
  					{
  						do 
  						{		    				
  							RedemptionRequest aRR=new RedemptionRequest();
  		    				aRR.rID=cursor.getString(cursor.getColumnIndex("RID"));
  		    				aRR.iNFLUENCERID=cursor.getString(cursor.getColumnIndex("INFLUENCERID"));  		    				
  		    				aRR.cATALOGID=cursor.getString(cursor.getColumnIndex("CATALOGID"));
  		    				aRR.mILEID=cursor.getString(cursor.getColumnIndex("MILEID"));  		    				
  		    				aRR.aCHIEVEDATE=cursor.getString(cursor.getColumnIndex("ACHIEVEDATE"));
  		    				aRR.eVENT=cursor.getString(cursor.getColumnIndex("EVENT"));  		    				
  		    				aRR.tOTALPOINT=cursor.getString(cursor.getColumnIndex("TOTALPOINT"));
  		    				aRR.qUANTITY=cursor.getString(cursor.getColumnIndex("QUANTITY"));  		    				
  		    				aRR.rEDEMPTIONPOINT=cursor.getString(cursor.getColumnIndex("REDEMPTIONPOINT"));
  		    				aRR.rEMARK=cursor.getString(cursor.getColumnIndex("REMARK"));
			        		
  		    				aRR.mOBILENO=cursor.getString(cursor.getColumnIndex("MOBILENO"));
  		    				aRR.dELIVERYADDRESS=cursor.getString(cursor.getColumnIndex("DELIVERYADDRESS"));
  		    				aRR.pINNO=cursor.getString(cursor.getColumnIndex("PINNO"));
  		    				aRR.pASSBOOKPHOTO=cursor.getString(cursor.getColumnIndex("PASSBOOKPHOTO"));
			        		aRR.pASSBOOKPHOTO2=cursor.getString(cursor.getColumnIndex("PASSBOOKPHOTO2"));
			        		aRR.fLAG=cursor.getString(cursor.getColumnIndex("MOBILECHANGED"));
			        		aRR.sYNCDONE=cursor.getString(cursor.getColumnIndex("SYNCDONE"));
			        		aRR.gIFTNAME=cursor.getString(cursor.getColumnIndex("GIFTNAME"));
			        		aRR.sYNDATE=cursor.getString(cursor.getColumnIndex("SYNDATE"));
  		    				RRL.add(aRR);
  		    			} while (cursor.moveToNext());
  		    			cursor.close();
  		    		}
  		    	} 
  				catch (Exception e) 
  		    	{
  	    			e.printStackTrace();
  	    			Log.e("DataBaseHelper", "getRedemptionRequestListDataByID: "+e.getMessage());
  		    	}
  		db1.close();
  		return RRL;
  	}
     
    /**
     * Returns pending requests (SYNCDONE = 0) of all influencers that have a catalog. Rows whose
     * SYNCDONE is NULL do not match and are not returned.
     */
    public ArrayList<RedemptionRequest> getRedemptionRequestListData() {
  		ArrayList<RedemptionRequest> RRL = new ArrayList<RedemptionRequest>(); 
  		SQLiteDatabase db1 = this.getReadableDatabase();
  		db1.isOpen();
  		String que="select RID,INFLUENCERID,CATALOGID,MILEID,ACHIEVEDATE,EVENT,TOTALPOINT,QUANTITY,REDEMPTIONPOINT,REMARK,MOBILENO,DELIVERYADDRESS,PINNO,PASSBOOKPHOTO,PASSBOOKPHOTO2,MOBILECHANGED,SYNCDONE,GIFTNAME,SYNDATE from mREDEMPTIONREQUEST  where  SYNCDONE= 0 AND CATALOGID IS NOT NULL AND CATALOGID != 0";
  				
  				
  				try 
  				{
  		    		Cursor cursor = db1.rawQuery(que, null);
  		    		
  		    		if (cursor.moveToFirst()) 
  					{
  						do 
  						{		    				
  							RedemptionRequest aRR=new RedemptionRequest();
  		    				aRR.rID=cursor.getString(cursor.getColumnIndex("RID"));
  		    				aRR.iNFLUENCERID=cursor.getString(cursor.getColumnIndex("INFLUENCERID"));  		    				
  		    				aRR.cATALOGID=cursor.getString(cursor.getColumnIndex("CATALOGID"));
  		    				aRR.mILEID=cursor.getString(cursor.getColumnIndex("MILEID"));  		    				
  		    				aRR.aCHIEVEDATE=cursor.getString(cursor.getColumnIndex("ACHIEVEDATE"));
  		    				aRR.eVENT=cursor.getString(cursor.getColumnIndex("EVENT"));  		    				
  		    				aRR.tOTALPOINT=cursor.getString(cursor.getColumnIndex("TOTALPOINT"));
  		    				aRR.qUANTITY=cursor.getString(cursor.getColumnIndex("QUANTITY"));  		    				
  		    				aRR.rEDEMPTIONPOINT=cursor.getString(cursor.getColumnIndex("TOTALPOINT"));
  		    				aRR.rEMARK=cursor.getString(cursor.getColumnIndex("REMARK"));
			        		
  		    				aRR.mOBILENO=cursor.getString(cursor.getColumnIndex("MOBILENO"));
  		    				aRR.dELIVERYADDRESS=cursor.getString(cursor.getColumnIndex("DELIVERYADDRESS"));
  		    				aRR.pINNO=cursor.getString(cursor.getColumnIndex("PINNO"));
  		    				aRR.pASSBOOKPHOTO=cursor.getString(cursor.getColumnIndex("PASSBOOKPHOTO"));
			        		aRR.pASSBOOKPHOTO2=cursor.getString(cursor.getColumnIndex("PASSBOOKPHOTO2"));
			        		aRR.fLAG=cursor.getString(cursor.getColumnIndex("MOBILECHANGED"));
			        		aRR.sYNCDONE=cursor.getString(cursor.getColumnIndex("SYNCDONE"));
			        		aRR.gIFTNAME=cursor.getString(cursor.getColumnIndex("GIFTNAME"));
			        		aRR.sYNDATE=cursor.getString(cursor.getColumnIndex("SYNDATE"));
  		    				RRL.add(aRR);
  		    			} while (cursor.moveToNext());
  		    			cursor.close();
  		    		}
  		    	} 
  				catch (Exception e) 
  		    	{
  	    			e.printStackTrace();
  		    	}
  		db1.close();
  		return RRL;
  	}
    
    /**
     * Only TOTALPOINT is filled in each returned object. SYNCDONE!=1 is not true for NULL in SQL,
     * so rows with no SYNCDONE value are left out along with synced ones.
     */
    public ArrayList<RedemptionRequest> getRedemptionRequestTotalPoint(String influencerId) {
  		ArrayList<RedemptionRequest> RRL = new ArrayList<RedemptionRequest>(); 
  		
  				SQLiteDatabase db1 = this.getReadableDatabase();  
  		  		db1.isOpen();
  		  		String que="select * from mREDEMPTIONREQUEST  where  INFLUENCERID= ? and SYNCDONE!=1";
  		  		
  		  		
  		  		try 
  		  		{
  		  			Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(influencerId)});
  		    		
  		  			if (cursor.moveToFirst()) 
  		  			{
  	  					do 
  	  					{		    				
  	  						RedemptionRequest aRR=new RedemptionRequest();
  	  					
  	  						aRR.tOTALPOINT=cursor.getString(cursor.getColumnIndex("TOTALPOINT"));
  	  						RRL.add(aRR);
  	  					} 
  	  					while (cursor.moveToNext());
  	  					cursor.close();
  	  				}
  		  		} 
  		  		catch (Exception e) 
  		  		{
  	    			e.printStackTrace();
  		  		}
  		db1.close();
  		return RRL;
  	}
    
    /**
     * Both influencer and RID must match, so a RID belonging to another influencer gives an empty
     * list.
     */
    public ArrayList<RedemptionRequest> getRedemptionRequestListDataForId(String influencerId, String rid) {
  		ArrayList<RedemptionRequest> RRL = new ArrayList<RedemptionRequest>(); 
  		SQLiteDatabase db1 = this.getReadableDatabase();
  		db1.isOpen();
  		
  		String que="select RID,INFLUENCERID,CATALOGID,MILEID,ACHIEVEDATE,EVENT,TOTALPOINT,QUANTITY,REDEMPTIONPOINT,REMARK,MOBILENO,DELIVERYADDRESS,PINNO,PASSBOOKPHOTO,PASSBOOKPHOTO2,MOBILECHANGED,SYNCDONE,GIFTNAME,SYNDATE from mREDEMPTIONREQUEST  where  INFLUENCERID=? and RID=?";
  		try 
		{
    		Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(influencerId), String.valueOf(rid)});
    		
    		if (cursor.moveToFirst()) 
			{
				do 
				{		    				
					RedemptionRequest aRR=new RedemptionRequest();
    				aRR.rID=cursor.getString(cursor.getColumnIndex("RID"));
    				aRR.iNFLUENCERID=cursor.getString(cursor.getColumnIndex("INFLUENCERID"));  		    				
    				aRR.cATALOGID=cursor.getString(cursor.getColumnIndex("CATALOGID"));
    				aRR.mILEID=cursor.getString(cursor.getColumnIndex("MILEID"));  		    				
    				aRR.aCHIEVEDATE=cursor.getString(cursor.getColumnIndex("ACHIEVEDATE"));
    				aRR.eVENT=cursor.getString(cursor.getColumnIndex("EVENT"));  		    				
    				aRR.tOTALPOINT=cursor.getString(cursor.getColumnIndex("TOTALPOINT"));
    				aRR.qUANTITY=cursor.getString(cursor.getColumnIndex("QUANTITY"));  		    				
    				aRR.rEDEMPTIONPOINT=cursor.getString(cursor.getColumnIndex("REDEMPTIONPOINT"));
    				aRR.rEMARK=cursor.getString(cursor.getColumnIndex("REMARK"));
	        		
    				aRR.mOBILENO=cursor.getString(cursor.getColumnIndex("MOBILENO"));
    				aRR.dELIVERYADDRESS=cursor.getString(cursor.getColumnIndex("DELIVERYADDRESS"));
    				aRR.pINNO=cursor.getString(cursor.getColumnIndex("PINNO"));
    				aRR.pASSBOOKPHOTO=cursor.getString(cursor.getColumnIndex("PASSBOOKPHOTO"));
	        		aRR.pASSBOOKPHOTO2=cursor.getString(cursor.getColumnIndex("PASSBOOKPHOTO2"));
	        		aRR.gIFTNAME=cursor.getString(cursor.getColumnIndex("GIFTNAME"));
	        		aRR.fLAG=cursor.getString(cursor.getColumnIndex("MOBILECHANGED"));
	        		aRR.sYNCDONE=cursor.getString(cursor.getColumnIndex("SYNCDONE"));
	        		aRR.sYNDATE=cursor.getString(cursor.getColumnIndex("SYNDATE"));
    				RRL.add(aRR);
    			} while (cursor.moveToNext());
    			cursor.close();
    		}
    	} 
		catch (Exception e) 
    	{
			e.printStackTrace();
    	}
		db1.close();
		return RRL;
	}
    
    /**
     * Deletes a request only while it is pending. Once SYNCDONE is 1 the row stays and
     * deletedCount is 0.
     */
    public void deleteRedemptionRequestRecordById(String influencerId,String rid) 
	{
		 SQLiteDatabase db = this.getReadableDatabase();
		 db.isOpen();
		 	
			try 
			{
				int deletedCount=db.delete("mREDEMPTIONREQUEST", "INFLUENCERID=? and RID=? and SYNCDONE=0", new String[]{String.valueOf(influencerId), String.valueOf(rid)});
				if(deletedCount==1)
				{
					Log.e("TAG", "Delete Request");
				}
			} 
			catch (SQLException e) 
			{
				e.printStackTrace();
				// Only SQLException is caught here, so other runtime exceptions reach the caller.
				Crashes.logException(e);
			}
		db.close();			
	}
    
    /**
     * Returns the photo columns of one enrolled influencer in fixed order: mechanic photo, then
     * KYC1, KYC2, KYC3. A lookup that finds no row throws inside its own try and adds nothing. For
     * an unknown id the list is therefore empty, and entries after a failed lookup shift down one
     * position.
     */
    public  ArrayList<String> getBase64String(String id) {
 		
 		SQLiteDatabase db1 = this.getReadableDatabase();
 
 		ArrayList<String> BS;
 		BS= new MasterList<String>();
 		for (int i = 0; i <4; i++) 
 		{
 			if(i==0)
 			{
 				String que="select MECHANIC_PHOTO from  EnrolledInfluencer where id=?";
 				
 				try 
 				{
 		    		Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(id)});
 		    		// The result of moveToFirst is not checked. On an empty cursor the getString
 		    		// below throws and is caught.
 		    		cursor.moveToFirst();

 					BS.add(cursor.getString(cursor.getColumnIndex("MECHANIC_PHOTO")));
					cursor.moveToNext();
 	    			
 	    			cursor.close();
 		    	} 
 				catch (Exception e) 
 		    	{
 	    			e.printStackTrace();
 		    	}
 			}
 			else if(i==1)
 			{
 				String que="select KYC1_PHOTO from  EnrolledInfluencer where id=?";
 				
 				try 
 				{
 		    		Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(id)});
 		    		cursor.moveToFirst();

 					BS.add(cursor.getString(cursor.getColumnIndex("KYC1_PHOTO")));
					cursor.moveToNext();
 	    			
 	    			cursor.close();
 		    	} 
 				catch (Exception e) 
 		    	{
 	    			e.printStackTrace();
 		    	}
 			}
 			else if(i==2)
 			{
 				String que="select KYC2_PHOTO from  EnrolledInfluencer where id=?";
 				
 				try 
 				{
 		    		Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(id)});
 		    		cursor.moveToFirst();

 					BS.add(cursor.getString(cursor.getColumnIndex("KYC2_PHOTO")));
					cursor.moveToNext();
 	    			
 	    			cursor.close();
 		    	} 
 				catch (Exception e) 
 		    	{
 	    			e.printStackTrace();
 		    	}
 			}
 			else if(i==3)
 			{
 				String que="select KYC3_PHOTO from  EnrolledInfluencer where id=?";
 				
 				try 
 				{
 		    		Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(id)});
 		    		cursor.moveToFirst();

 					BS.add(cursor.getString(cursor.getColumnIndex("KYC3_PHOTO")));
					cursor.moveToNext();
 	    			
 	    			cursor.close();
 		    	} 
 				catch (Exception e) 
 		    	{
 	    			e.printStackTrace();
 		    	}
 			}
 		    	
 		}
 		db1.close();
 		return BS;
 	}
    
    
    /**
     * Returns "" when the id has no row, and null when the row exists but SYNCDATE is NULL.
     */
    public String  getSyncDate(String id) {
 		String syncDate="";
 		String que="select SYNCDATE from  EnrolledInfluencer where id=?";
 				
 				SQLiteDatabase db1 = this.getReadableDatabase();
 
 				try 
 				{
 		    		Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(id)});
 		    		cursor.moveToFirst();

 					syncDate=cursor.getString(cursor.getColumnIndex("SYNCDATE"));
 					Log.e("DB", "getSyncDate: cycle: "+syncDate);
					cursor.moveToNext();
 	    			
 	    			cursor.close();
 		    	} 
 				catch (Exception e) 
 		    	{
 	    			e.printStackTrace();
 		    	}
 				
 				db1.close();
 		return syncDate;
 	}
    
    /**
     * Same count as getRdemptionCount: all requests for the influencer regardless of sync state.
     */
    public int  getRedemptionCountByID(String inid) {
  		int icnt=0;
  		
  		SQLiteDatabase db1 = this.getWritableDatabase();
  		db1.isOpen();
  		
  		String que= "SELECT count(*) CNT FROM  mREDEMPTIONREQUEST where INFLUENCERID=?";
  				SQLiteDatabase dbo = this.getReadableDatabase();
  				
  				Cursor cursor = dbo.rawQuery(que, new String[]{String.valueOf(inid)});    		
  				if (cursor.moveToFirst()) 
  				{
  					do 
  					{		    				   				
  						icnt=cursor.getInt(0);
  						
  					} 
  					while (cursor.moveToNext());
  				}
  				
  				cursor.close();	
  				dbo.close();   
  				
  		return icnt;
  	}
    
    /**
     * Replaces the mechanic photo of one influencer. An id with no row changes nothing and raises
     * no error.
     */
    public void updateMechnic(String id, String photo) {
    	SQLiteDatabase db = this.getWritableDatabase();  
		db.isOpen();  
		ContentValues cv = new ContentValues();
		cv.put("MECHANIC_PHOTO", photo);
		db.update("EnrolledInfluencer", cv, "id=?", new String[]{String.valueOf(id)});
		db.close();
    }
    
    /**
     * Counts only requests already synced (SYNCDONE=1).
     */
    public int  getRedemptionRequestSysnCountByID(String inid) {
  		int icnt=0;
  		
  		SQLiteDatabase db1 = this.getWritableDatabase();
  		db1.isOpen();
  		
  		String que= "SELECT count(*) CNT FROM  mREDEMPTIONREQUEST where INFLUENCERID=? and SYNCDONE=1";
  				SQLiteDatabase dbo = this.getReadableDatabase();
  				
  				Cursor cursor = dbo.rawQuery(que, new String[]{String.valueOf(inid)});    		
  				if (cursor.moveToFirst()) 
  				{
  					do 
  					{		    				   				
  						icnt=cursor.getInt(0);
  						
  					} 
  					while (cursor.moveToNext());
  				}
  				
  				cursor.close();	
  				dbo.close();   
  				
  		return icnt;
  	}
    
    /**
     * Same pattern as updateMechnic, for the KYC1_PHOTO column.
     */
    public void updatekyc1(String id, String photo) {
    	SQLiteDatabase db = this.getWritableDatabase();  
		db.isOpen();  
		ContentValues cv = new ContentValues();
		cv.put("KYC1_PHOTO", photo);
		db.update("EnrolledInfluencer", cv, "id=?", new String[]{String.valueOf(id)});
		db.close();
    }
    
    public void updatekyc2(String id, String photo) {
    	SQLiteDatabase db = this.getWritableDatabase();  
		db.isOpen();  
		ContentValues cv = new ContentValues();
		cv.put("KYC2_PHOTO", photo);
		db.update("EnrolledInfluencer", cv, "id=?", new String[]{String.valueOf(id)});
		db.close();
    }
    
    public void updatekyc3(String id, String photo) {
    	SQLiteDatabase db = this.getWritableDatabase();  
		db.isOpen();  
		ContentValues cv = new ContentValues();
		cv.put("KYC3_PHOTO", photo);
		db.update("EnrolledInfluencer", cv, "id=?", new String[]{String.valueOf(id)});
		db.close();
    }
    
    /**
     * Non-zero only when that exact request (influencer plus RID) has been synced. A result of 0
     * covers both a pending request and an absent one.
     */
    public int  getRedemptionRequestCountForSysnc(String inid, String rid) {
  		int icnt=0;
  		
  		SQLiteDatabase db1 = this.getWritableDatabase();
  		db1.isOpen();
  		
  		String que= "SELECT count(*) CNT FROM  mREDEMPTIONREQUEST where INFLUENCERID=? and RID=? and SYNCDONE=1";
  				SQLiteDatabase dbo = this.getReadableDatabase();
  				
  				Cursor cursor = dbo.rawQuery(que, new String[]{String.valueOf(inid), String.valueOf(rid)});    		
  				if (cursor.moveToFirst()) 
  				{
  					do 
  					{		    				   				
  						icnt=cursor.getInt(0);
  						
  					} 
  					while (cursor.moveToNext());
  				}
  				
  				cursor.close();	
  				dbo.close();   
  				
  		return icnt;
  	}
    
    /**
     * Same count as getRdemptionCount: every request for the influencer.
     */
    public int  getRedemptionRequestCount(String inid) {
  		int icnt=0;
  		
  		SQLiteDatabase db1 = this.getWritableDatabase();
  		db1.isOpen();
  		
  		String que= "SELECT count(*) CNT FROM  mREDEMPTIONREQUEST where INFLUENCERID=?";
  				SQLiteDatabase dbo = this.getReadableDatabase();
  				
  				Cursor cursor = dbo.rawQuery(que, new String[]{String.valueOf(inid)});    		
  				if (cursor.moveToFirst()) 
  				{
  					do 
  					{		    				   				
  						icnt=cursor.getInt(0);
  						
  					} 
  					while (cursor.moveToNext());
  				}
  				
  				cursor.close();	
  				dbo.close();   
  				
  		return icnt;
  	}

    /**
     * Closes the helper's database when the object is collected, covering any method that returned
     * without closing it.
     */
    @Override protected void finalize() throws Throwable {
        close();
        super.finalize();
    }

    /**
     * If several mILEDGER rows share the ITEMID, the last one in cursor order wins. Returns ""
     * when none match.
     */
    public String getItemFileName(String ilid){
    	String path="";
    	SQLiteDatabase db = this.getWritableDatabase();  
		db.isOpen();  
		String que= "select ITEMIMAGE from mILEDGER where ITEMID=?";
				SQLiteDatabase dbo = this.getReadableDatabase();
				
				Cursor cursor = dbo.rawQuery(que, new String[]{String.valueOf(ilid)}); 
				if (cursor.moveToFirst()) 
				{
					do 
					{		    				   				
						path=cursor.getString(cursor.getColumnIndex("ITEMIMAGE"));
						
					} 
					while (cursor.moveToNext());
				}
				
				cursor.close();	
				dbo.close();   
    	return path;
    }


    // Insert or replace a TrackLocation Log entry
    public void updateTrackLocation(int userid,String influencerid,double latitude,double longitude,float accuracy,long timeStamp,String enteryDate,String type) {
        // Each method opens the database and closes it before returning, so no connection is held
        // between calls.
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();

        try {
            ContentValues values = new ContentValues();
            values.put("USERID", userid);
            values.put("longitude",longitude );
            values.put("latitude",latitude );
            values.put("EnteryDate",enteryDate );
            values.put("accuracy", accuracy);
            values.put("timestamp", timeStamp);
            values.put("INFLUENCERID", influencerid);
            values.put("ISSYNCDONE", 0);
            values.put("TYPE", type);
            // replace is INSERT OR REPLACE: a row clashing on a unique key is deleted and this one
            // is written in its place. ISSYNCDONE starts at 0, so the new row is pending again.
            db.replace("mTrackLocationLog", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
    }

    // Get Track Location List Offline
    public ArrayList<TrackLocationModel> getTrackingDataList() {
        ArrayList<TrackLocationModel> liteDetails = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        try {
            // Rows marked ISSYNCDONE=1 by updateTrackingLocationSync or updateTrackingLocation
            // drop out of this list.
            String selectQuery = "select * from mTrackLocationLog where ISSYNCDONE=0" ;
            Cursor cursor = db.rawQuery(selectQuery, null);
            TrackLocationModel trackModel;
            if (cursor.moveToFirst()) {
                do {
                    trackModel = new TrackLocationModel();
                    trackModel.id = cursor.getInt(cursor.getColumnIndex("ID"));
                    trackModel.timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
                    trackModel.accuracy = Float.valueOf(cursor.getString(cursor.getColumnIndex("accuracy")) == null ? "" : cursor.getString(cursor.getColumnIndex("accuracy")));
                    trackModel.longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                    trackModel.latitude = cursor.getString(cursor.getColumnIndex("latitude"));

                    // EnteryDate is read back as epoch milliseconds and shown in the device time
                    // zone. For example, 0 gives 1970-01-01 00:00:00 in UTC.
                    Date d = new Date(cursor.getLong(cursor.getColumnIndex("EnteryDate")));
                    SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    trackModel.enteryDate = df2.format(d);

                    trackModel.iNFLUENCERID =cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    trackModel.tYPE =cursor.getString(cursor.getColumnIndex("TYPE"));
                    liteDetails.add(trackModel);

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return liteDetails;
    }


    // Delete Tracking Location
    public void deleteTrackingLocation() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        try {
            String selectQuery = "DELETE FROM  mTrackLocationLog where SYNCDONE=1";
            Log.e("DataBaseHelper", "r3p delete query: query: " + selectQuery);
            Cursor cursor = db.rawQuery(selectQuery, null);
            Log.e("DataBaseHelper", "R3p Cursor Count: " + cursor.getCount());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DataBaseHelper", "R3p Enrollment Delete: " + e.getMessage());
        }
        db.close();
    }

    // Mark one tracked location as synced
    public void updateTrackingLocationSync(int id,String syncDate) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor c = null;
        try {
            // The existence check means no update is issued when no row has this ID.
            String query_page = "SELECT * FROM mTrackLocationLog WHERE ID='" + id + "'";
            c = db.rawQuery(query_page, null);
            if (c.getCount() > 0) {
                ContentValues values = new ContentValues();
                values.put("ISSYNCDONE", "1");
                values.put("SYNCDATE", syncDate);
                // Only the row with this ID is marked, and SYNCDATE records when it was sent.
                db.update("mTrackLocationLog", values, "ID='" + id + "'" , null);
            }
        } finally {
            if (c != null)
                c.close();
        }
        db.close();
    }

    // Update Track Location Sync
    public void updateTrackingLocation(String InfluenceId,String syncDate) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor c = null;
        try {
            String query_page = "SELECT * FROM mTrackLocationLog WHERE INFLUENCERID=?";
            c = db.rawQuery(query_page, new String[]{String.valueOf(InfluenceId)});
            if (c.getCount() > 0) {
                ContentValues values = new ContentValues();
                values.put("ISSYNCDONE", "1");
                values.put("SYNCDATE", syncDate);
                db.update("mTrackLocationLog", values, "INFLUENCERID=?" , new String[]{String.valueOf(InfluenceId)});
            }
        } finally {
            if (c != null)
                c.close();
        }
        db.close();
    }







    /**
     * The argument is matched against CATALOGID. A null catalogId becomes the text "null" through
     * String.valueOf, so it only matches that literal value.
     */
    public ArrayList<RewardCatelogDetails> getRewardCatelogDetails(String catalogId) {
        ArrayList<RewardCatelogDetails> rewardCatelogDetails = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String query_page = "SELECT * FROM mMLPRewardCatelog where CATALOGID=?";
        try {
            Cursor cursor = db.rawQuery(query_page, new String[]{String.valueOf(catalogId)});
            RewardCatelogDetails rewardCatelogDetail;
            if (cursor.moveToFirst()) {
                do {
                    rewardCatelogDetail = new RewardCatelogDetails();
                    rewardCatelogDetail.code = cursor.getString(cursor.getColumnIndex("CODE"));
                    rewardCatelogDetail.title = cursor.getString(cursor.getColumnIndex("TITLE"));
                    rewardCatelogDetail.dESCRIPTION = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
                    rewardCatelogDetail.cATEGORY = cursor.getString(cursor.getColumnIndex("CATEGORY"));
                    rewardCatelogDetail.rEWARDTYP = cursor.getString(cursor.getColumnIndex("REWARDTYP"));
                    rewardCatelogDetail.rEWARDPOINTS = cursor.getInt(cursor.getColumnIndex("REWARDPOINTS"));
                    rewardCatelogDetail.iSAPPROVED = cursor.getString(cursor.getColumnIndex("ISAPPROVED"));
                    rewardCatelogDetail.iSACTIVE = cursor.getString(cursor.getColumnIndex("ISACTIVE"));
                    rewardCatelogDetail.BASE64IMG = cursor.getString(cursor.getColumnIndex("BASE64IMG"));
                    rewardCatelogDetail.FILENAME = cursor.getString(cursor.getColumnIndex("FILENAME"));
                    rewardCatelogDetail.tERMSANDCONDITION = cursor.getString(cursor.getColumnIndex("TERMSANDCONDITION"));
                    rewardCatelogDetails.add(rewardCatelogDetail);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();

        }
        db.close();
        return rewardCatelogDetails;
    }


    public ArrayList<ItemGroupProductList> getItemGroup(String SEARCH) {
        ArrayList<ItemGroupProductList> itemgrouplist = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String query_page="";
        String[] args = null;
        // SEARCH must not be null, since isEmpty runs before the try. Only top-level groups, those
        // with PGRPID NULL, are returned.
        if(!SEARCH.isEmpty() && !SEARCH.equalsIgnoreCase("")) {
            // ISCHILD is non-zero when the group has child groups or any ledger items. When it has
            // items, the OR holds for every row, so the value is the size of mITEMGROUP rather
            // than a count of children; treat it only as zero or non-zero.
            query_page = "SELECT *, ( SELECT COUNT(*) FROM mITEMGROUP WHERE( PGRPID = ig.GRPID  OR ( SELECT COUNT(*) FROM mILEDGER WHERE SUBGRPID= ig.GRPID)>0)) ISCHILD FROM mITEMGROUP ig WHERE  ig.PGRPID IS NULL and GRPDESC like ?";
            // The term is wrapped for a substring match, so "pipe" becomes "%pipe%". Any % or _
            // typed by the user also acts as a wildcard.
            args = new String[]{"%" + SEARCH + "%"};
        }
        else {
            query_page = "SELECT *, ( SELECT COUNT(*) FROM mITEMGROUP WHERE( PGRPID = ig.GRPID  OR ( SELECT COUNT(*) FROM mILEDGER WHERE SUBGRPID= ig.GRPID)>0)) ISCHILD FROM mITEMGROUP ig WHERE  ig.PGRPID IS NULL";
        }
        try {
            Cursor cursor = db.rawQuery(query_page, args);
            ItemGroupProductList ItemGroupData;
            if (cursor.moveToFirst()) {
                do {
                    ItemGroupData = new ItemGroupProductList();
                    ItemGroupData.gRIPTID = cursor.getString(cursor.getColumnIndex("GRPID"));
                    ItemGroupData.gRPCODE = cursor.getString(cursor.getColumnIndex("GRPCODE"));
                    ItemGroupData.gRPDESC = cursor.getString(cursor.getColumnIndex("GRPDESC"));
                    ItemGroupData.gRPTYPE = cursor.getString(cursor.getColumnIndex("GRPTYPE"));
                    ItemGroupData.iSCHILD = cursor.getString(cursor.getColumnIndex("ISCHILD"));
                    ItemGroupData.pGRITID = cursor.getString(cursor.getColumnIndex("PGRPID"));
                    itemgrouplist.add(ItemGroupData);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return itemgrouplist;
    }


    /**
     * Lists direct children of GRPID, optionally narrowed to a code or description containing
     * searchname. searchname must not be null.
     */
    public ArrayList<SalesOrderItemGoupPojo> getItemGroupDetailList(String GRPID,String searchname) {
        ArrayList<SalesOrderItemGoupPojo> itemgroupdetaillist = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String query_page ="";
        String[] args;
        if(!searchname.isEmpty() && !searchname.equalsIgnoreCase("")) {
            // ISITEM is the number of ledger items whose SUBGRPID is this group.
            query_page = "SELECT * , (select COUNT (*) FROM mITEMGROUP WHERE PGRPID=ig.GRPID) ISCHILD,(select COUNT (*) FROM mILEDGER WHERE SUBGRPID=ig.GRPID) ISITEM FROM  mITEMGROUP ig where ig.PGRPID =? and (GRPCODE like ? OR GRPDESC like ?)";
            args = new String[]{String.valueOf(GRPID), "%" + searchname + "%", "%" + searchname + "%"};
        }
        else {
            query_page= "SELECT * , (select COUNT (*) FROM mITEMGROUP WHERE PGRPID=ig.GRPID) ISCHILD,(select COUNT (*) FROM mILEDGER WHERE SUBGRPID=ig.GRPID) ISITEM FROM  mITEMGROUP ig where ig.PGRPID =?";
            args = new String[]{String.valueOf(GRPID)};
        }
        try {
            Cursor cursor = db.rawQuery(query_page, args);
            SalesOrderItemGoupPojo itemgroupdetaildata;
            if (cursor.moveToFirst()) {
                do {
                    itemgroupdetaildata = new SalesOrderItemGoupPojo();
                    itemgroupdetaildata.gRPID = cursor.getString(cursor.getColumnIndex("GRPID"));
                    itemgroupdetaildata.gRPCODE = cursor.getString(cursor.getColumnIndex("GRPCODE"));
                    itemgroupdetaildata.pGRPID = cursor.getString(cursor.getColumnIndex("PGRPID"));
                    itemgroupdetaildata.grpDesc = cursor.getString(cursor.getColumnIndex("GRPDESC"));
                    itemgroupdetaildata.isitem = cursor.getString(cursor.getColumnIndex("ISITEM"));
                    itemgroupdetaillist.add(itemgroupdetaildata);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return itemgroupdetaillist;
    }


    /**
     * Lists ledger items of one subgroup, optionally filtered by a substring of the code or
     * description. searchname must not be null.
     */
    public ArrayList<ItemPartListPojo> getItemPartList(String SUBGRPID,String searchname) {
        ArrayList<ItemPartListPojo> Itempartpojo = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String query_page ="";
        String[] args;
        if(!searchname.isEmpty() && !searchname.equalsIgnoreCase("")) {

            query_page = "SELECT *  FROM  mILEDGER il where il.SUBGRPID =? and (ITEMCODE like ? or ITEMDESC like ?)";
            args = new String[]{String.valueOf(SUBGRPID), "%" + searchname + "%", "%" + searchname + "%"};
        }
        else{
            query_page="SELECT *  FROM  mILEDGER il where il.SUBGRPID =?";
            args = new String[]{String.valueOf(SUBGRPID)};
        }
        try {
            Cursor cursor = db.rawQuery(query_page, args);
            ItemPartListPojo itempartlistpojo;
            if (cursor.moveToFirst()) {
                do {
                    itempartlistpojo = new ItemPartListPojo();
                    itempartlistpojo.ItemCode = cursor.getString(cursor.getColumnIndex("ITEMCODE"));
                    itempartlistpojo.ItemId = cursor.getString(cursor.getColumnIndex("ITEMID"));
                    itempartlistpojo.ItemDesc = cursor.getString(cursor.getColumnIndex("ITEMDESC"));

                    Itempartpojo.add(itempartlistpojo);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return Itempartpojo;
    }


    /**
     * Returns ITEMID with MRP for every ledger row, with no filter.
     */
    public ArrayList<SalesOrderRatePojo> getItemRates() {
        ArrayList<SalesOrderRatePojo> itemrateslist = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String query_page ="SELECT ITEMID,MRP FROM  mILEDGER ";



        try {
            Cursor cursor = db.rawQuery(query_page, null);
            SalesOrderRatePojo itemRatePojo;
            if (cursor.moveToFirst()) {
                do {
                    itemRatePojo = new SalesOrderRatePojo();
                    itemRatePojo.itemId = cursor.getString(cursor.getColumnIndex("ITEMID"));
                    itemRatePojo.rate = cursor.getString(cursor.getColumnIndex("MRP"));
                    itemrateslist.add(itemRatePojo);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return itemrateslist;
    }



    /**
     * Returns null when no ledger row has this ITEMID.
     */
    public String getItemRate(String ITEMID) {
        String rate=null;
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        try {
            Cursor cursor = db.query("mILEDGER", new String[]{"MRP"}, "ITEMID=?", new String[]{ITEMID}, null, null, null);
            if (cursor.moveToFirst()) {
                do {

                    // When several rows share the ITEMID, the loop leaves the last row's MRP as
                    // the result.
                    rate = cursor.getString(cursor.getColumnIndex("MRP"));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        Log.e("DataBaseHelper", "getItemRate: rate: " + rate);
        return rate;
    }

    // Lead Log Data Insert
    public long insertLeadLogData(List<LeadLog> leadLogArray) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long rowInsert = 0;
        Cursor dataExists = null;
        try {
            // An empty list writes nothing and returns 0.
            for (int i = 0; i < leadLogArray.size(); i++) {

                // Only these four columns are written. An update keeps the stored JSON and other
                // columns. A new row starts with just these four set.
                ContentValues values = new ContentValues();
                values.put(COLUMN_LEAD_ID, leadLogArray.get(i).pkid);
                values.put(COLUMN_TYPE, leadLogArray.get(i).type);
                values.put(COLUMN_LAST_UPDATED, leadLogArray.get(i).leadUpdatdate);
                values.put(COLUMN_ACTIVITY_UPDATE_DATE, leadLogArray.get(i).taskUpdatdate);

                dataExists = db.rawQuery("Select " + COLUMN_LEAD_ID + " from " + TABLE_LEAD_DETAILS + " where " + COLUMN_LEAD_ID + " = ?", new String[]{String.valueOf(leadLogArray.get(i).pkid)});
                if (dataExists.getCount() <= 0) {
                    rowInsert = db.insert(TABLE_LEAD_DETAILS, null, values);
                } else {
                    rowInsert = db.update(TABLE_LEAD_DETAILS, values, COLUMN_LEAD_ID + " = ? ", new String[]{String.valueOf(leadLogArray.get(i).pkid)});
                }
            }
        } finally {
            if (dataExists != null)
                dataExists.close();
        }
        db.close();

        // This reflects only the last entry. It is a row id, or -1 from insert, or the number of
        // rows changed by update.
        return rowInsert;
    }

    /**
     * Returns the stored LEADIDs joined by commas, such as "12,15,20", or an empty string when the
     * table is empty. No try block surrounds this, so query errors reach the caller.
     */
    public String getLeadIdList() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        List<String> leadArray = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT " + COLUMN_LEAD_ID + " FROM " + TABLE_LEAD_DETAILS
                , null);

        if (cursor.moveToFirst()) {
            do {
                leadArray.add(cursor.getString(cursor.getColumnIndex(COLUMN_LEAD_ID)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        String strLeadIds = "";
        if (leadArray.size() > 0) {
            strLeadIds = TextUtils.join(",", leadArray);
            Log.e("DataBaseHelper", "getLeadIdList: strLeadIds=" + strLeadIds);
        }

        db.close();
        return strLeadIds;
    }

    // Add Lead Details
    public long addLeadDetails(LeadDetailsModelOffline leadDetailsModel) {
        long rowInsert = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();

        Gson gson = new Gson();
        try {
            // The full model is kept in LEADJSON, so fields without their own column are still
            // stored.
            String leadJson = gson.toJson(leadDetailsModel);
            ContentValues values = new ContentValues();
            values.put(COLUMN_LEAD_ID, leadDetailsModel.LEADID);
            values.put(COLUMN_PROJECT_NAME, leadDetailsModel.PROJECTNAME);
            // DURATION must be a whole number. Otherwise parseInt throws, the catch returns 0 and
            // nothing is saved.
            values.put(COLUMN_ELAPSE_TIME, Integer.parseInt(leadDetailsModel.DURATION));
            // The source mobile prefers leadSource's number and falls back to the top-level
            // LEADSOURCEMOBILE when that is empty.
            if (leadDetailsModel.leadSource != null) {
                values.put(COLUMN_RETAILER_NAME, leadDetailsModel.leadSource.RETAILERNAME);
                if(TextUtils.isEmpty(leadDetailsModel.leadSource.LEADSOURCEMOBILE))
                    values.put(COLUMN_SOURCE_MOBILE, leadDetailsModel.LEADSOURCEMOBILE);
                else
                    values.put(COLUMN_SOURCE_MOBILE, leadDetailsModel.leadSource.LEADSOURCEMOBILE);
            }
            else {
                // Without leadSource, both source columns get "" rather than NULL when no value is
                // given.
                if(TextUtils.isEmpty(leadDetailsModel.LEADSOURCEMOBILE))
                    values.put(COLUMN_SOURCE_MOBILE, "");
                else
                    values.put(COLUMN_SOURCE_MOBILE, leadDetailsModel.LEADSOURCEMOBILE);

                values.put(COLUMN_RETAILER_NAME, "");
            }


            values.put(COLUMN_LEAD_DATE, leadDetailsModel.LEADDATE);
            values.put(COLUMN_LEAD_JSON, leadJson); // Add Lead Json
            values.put(COLUMN_LAST_UPDATED, leadDetailsModel.LEADUPDATDATE);
            // These two flags are set on every save here, including updates, so earlier values in
            // these columns are overwritten.
            values.put(COLUMN_SYNC_FROM_SERVER, 1); // manage sync with server
            values.put(COLUMN_SYNC_TO_SERVER, 0);
            values.put(COLUMN_LEAD_STAGE, leadDetailsModel.M_STAGEDESC);
            values.put(COLUMN_LEAD_STAGE_ID, leadDetailsModel.M_STAGEID);
            values.put(COLUMN_LEAD_CREATED_BY, leadDetailsModel.CREATEDBY);

            values.put(COLUMN_ASSIGN_TO, leadDetailsModel.ASSIGNTO);
            values.put(COLUMN_ASSIGN_TO_ID, leadDetailsModel.ASSIGNTOID);

            values.put(COLUMN_LEADCODE, leadDetailsModel.INVCNUMB);
            values.put(COLUMN_ACTIVITY_UPDATE_DATE, leadDetailsModel.TASKUPDATDATE);

            // Check isLead Already Exist Or Not
            Cursor dataExists = db.rawQuery("Select " + COLUMN_LEAD_ID + " from " + TABLE_LEAD_DETAILS + " where " + COLUMN_LEAD_ID + " = ?", new String[]{String.valueOf(leadDetailsModel.LEADID)});

            // The return value is the new row id, or -1 if insert fails, when the lead is new. It
            // is the number of updated rows when the lead exists.
            if (dataExists.getCount() <= 0) {
                rowInsert = db.insert(TABLE_LEAD_DETAILS, null, values);

            } else {
                // The update writes every column above, replacing stored values for this LEADID,
                // including with nulls from the model.
                rowInsert = db.update(TABLE_LEAD_DETAILS, values, "" + COLUMN_LEAD_ID + " = ? ", new String[]{leadDetailsModel.LEADID});

            }
        } catch (Exception e) {
            // Any failure while building or writing the values returns 0.
            rowInsert = 0;
            e.printStackTrace();
        }

        db.close();
        return rowInsert;
    }

    /**
     * Returns every lead with SYNC_TO_SERVER=1, rebuilt from the stored LEADJSON. That JSON is
     * written from PostLeadDetailsOffline but read here as LeadDetailsModelOffline, so Gson fills
     * only fields whose names match and leaves the rest at their defaults.
     */
    public List<LeadDetailsModelOffline> getLeadDetailsList() {
        Log.e("DataBaseHelper", "getLeadDetailsList: ");
        List<LeadDetailsModelOffline> itemList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();

        String selectQuery = "SELECT " + COLUMN_LEAD_JSON + " FROM " + TABLE_LEAD_DETAILS + " WHERE " + COLUMN_SYNC_TO_SERVER + "=1";
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            //Loop through the table rows and add to itemList
            Gson gson = new Gson();
            // A row whose JSON fails to parse jumps to the catch, so the loop stops and the caller
            // gets the rows read so far.
            if (cursor.moveToFirst()) {
                do {
                    int jsonIndex = cursor.getColumnIndex(COLUMN_LEAD_JSON);
                    String json = cursor.getString(jsonIndex);

                    itemList.add(gson.fromJson(json, LeadDetailsModelOffline.class));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();

        Log.e("DataBaseHelper", "getLeadDetailsList: post size: " + itemList.size());
        return itemList;
    }

    public List<MlpNotificationModelOffline> getNotificationList() {
        Log.e("DataBaseHelper", "getNotificationList: ");
        List<MlpNotificationModelOffline> notificationList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        // Newest notifications first, by the LASTUPDATEDON column.
        String selectQuery = "SELECT * FROM " + TABLE_NOTIFICATION + " order by " + COLUMN_LAST_UPDATED_DATE + " desc";
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            //Loop through the table rows and add to notificationList
            if (cursor.moveToFirst()) {
                do {
                    MlpNotificationModelOffline notifications = new MlpNotificationModelOffline();
                    // getColumnIndex gives -1 for a missing column and getString then throws. That
                    // ends the loop through the catch below with the rows collected so far.
                    notifications.id = cursor.getString(cursor.getColumnIndex(COLUMN_ID));
                    notifications.mESSAGE = cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE));
                    notifications.nOTIFICATIONFOR = cursor.getString(cursor.getColumnIndex(COLUMN_NOTIFICATIONFOR));
                    notifications.lASTUPDATEDON = cursor.getString(cursor.getColumnIndex(COLUMN_LAST_UPDATED_DATE));
                    notifications.sTATUS = cursor.getString(cursor.getColumnIndex(COLUMN_DESC));
                    notifications.iNFLUENCERNAME = cursor.getString(cursor.getColumnIndex(COLUMN_INFLUENCERNAME));

                    notificationList.add(notifications);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        db.close();

        Log.e("DataBaseHelper", "getNotificationList: post size: " + notificationList.size());
        return notificationList;
    }

    /**
     * Writes each master row with replace (INSERT OR REPLACE), so whether an existing row is
     * overwritten depends on the table's unique keys. Returns the row id of the last item written,
     * 0 for an empty list, or -1 if SQLite rejected that last row.
     */
    public long addCRMMastersData(List<CRMMastersModel.CRMMaster.CRMMasterData> crmMasterItemList) {
        long lastRowId = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        try {
            for (int i = 0; i < crmMasterItemList.size(); i++) {

                CRMMastersModel.CRMMaster.CRMMasterData data = crmMasterItemList.get(i);

                ContentValues contentValues = new ContentValues();
                contentValues.put(COLUMN_MASTERID, data.MASTERID);
                contentValues.put(COLUMN_MASTTYPE, data.MASTTYPE);
                // A null MASTTYPE throws here. The catch then skips the remaining items, and the
                // rows already written stay, because no transaction wraps the loop.
                if (data.MASTTYPE.equals("Lead Stage") )
                    Log.e("DataBaseHelper", "addCRMMastersData lead Stage: " + data.DESCRIPTION);
                contentValues.put(COLUMN_MASTER_DESCRIPTION, data.DESCRIPTION);
                contentValues.put(COLUMN_MASTERCODE, data.CODE);
                contentValues.put(COLUMN_ISACTIVE, data.ISACTIVE);

                lastRowId = db.replace(TABLE_CRM_MASTERS, null, contentValues);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return lastRowId;
    }

    /**
     * Rewrites one lead matched on the local ID column, not on LEADID. The return value is the
     * number of rows changed, so 0 means no row had that ID.
     */
    public long updateLeadDetails(PostLeadDetailsOffline postLeadItem, String leadId) {
        long affectedRows;
        Log.e("DataBaseHelper", "updateLeadDetails: id: " + leadId);
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        ContentValues values = new ContentValues();

        Gson gson = new Gson();
        String json = gson.toJson(postLeadItem);

        values.put(COLUMN_LEAD_ID, postLeadItem.LEADID);
        // The whole item is kept as JSON so getLeadDetailsList can rebuild it. The other columns
        // duplicate single fields for querying.
        values.put(COLUMN_LEAD_JSON, json);
        values.put(COLUMN_LEAD_ID, postLeadItem.LEADID);
        values.put(COLUMN_PROJECT_NAME, postLeadItem.PROJECTNAME);

        // An empty or null DURATION is stored as 0. Text that is not a number throws
        // NumberFormatException out of this method before any update.
        if (!TextUtils.isEmpty(postLeadItem.DURATION)) {
            values.put(COLUMN_ELAPSE_TIME, Integer.parseInt(postLeadItem.DURATION));
        } else {
            values.put(COLUMN_ELAPSE_TIME, 0);
        }

        if (postLeadItem.leadSource != null){
            values.put(COLUMN_RETAILER_NAME, postLeadItem.leadSource.RETAILERNAME);
            values.put(COLUMN_SOURCE_MOBILE, postLeadItem.leadSource.LEADSOURCEMOBILE);
        } else {
            values.put(COLUMN_RETAILER_NAME, "");
            values.put(COLUMN_SOURCE_MOBILE, "");
        }

        // LEADDATE is not written here, so the value set at insert is kept.
        values.put(COLUMN_LAST_UPDATED, postLeadItem.LEADUPDATDATE);
        values.put(COLUMN_SYNC_FROM_SERVER, 1);
        // SYNC_TO_SERVER=1 puts the lead back in the list returned by getLeadDetailsList.
        values.put(COLUMN_SYNC_TO_SERVER, 1);
        values.put(COLUMN_LEAD_STAGE, postLeadItem.M_STAGEDESC);
        values.put(COLUMN_LEAD_STAGE_ID, postLeadItem.M_STAGEID);
        values.put(COLUMN_LEAD_CREATED_BY, postLeadItem.CREATEDBY);
        values.put(COLUMN_ASSIGN_TO, postLeadItem.ASSIGNTO);
        values.put(COLUMN_ASSIGN_TO_ID, postLeadItem.ASSIGNTOID);
        values.put(COLUMN_ACTIVITY_UPDATE_DATE, postLeadItem.TASKUPDATDATE);

        values.put(COLUMN_LEADCODE, postLeadItem.INVCNUMB);

        affectedRows = db.update(TABLE_LEAD_DETAILS, values, COLUMN_ID + "=?", new String[]{String.valueOf(leadId)});
        db.close();
        return affectedRows;
    }

    /**
     * True when at least one row has this LEADID. count(*) always returns one row, so itemCount is
     * that single value.
     */
    public boolean IsLeadPresent(String leadId) {
        Log.e("DataBaseHelper", "IsLeadPresent: " + leadId);
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();

        String selectQuery = "SELECT count(*) CNT FROM " + TABLE_LEAD_DETAILS + " WHERE " + COLUMN_LEAD_ID + "=?";

        Log.e("DataBaseHelper", "IsLeadPresent: query: " + selectQuery);

        int itemCount = 0;
        Cursor c = null;
        SQLiteDatabase database = this.getReadableDatabase();
        try {
            c = database.rawQuery(selectQuery, new String[]{String.valueOf(leadId)});
            if (c.moveToFirst()) {
                do {
                    itemCount = c.getInt(0);
                } while (c.moveToNext());
            }
        } finally {
            if (c != null)
                c.close();
        }

        db.close();

        if (itemCount > 0)
            return true;
        else
            return false;
    }

    /**
     * Same column set as updateLeadDetails, but matched on LEADID, so every row sharing that
     * LEADID is rewritten.
     */
    public long updateLeadWhenTaskUpdateDetails(PostLeadDetailsOffline postLeadItem, String leadId) {
        long affectedRows = 0;
        Log.e("DataBaseHelper", "updateLeadWhenTaskUpdateDetails: id: " + leadId);
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();

        try {
            ContentValues values = new ContentValues();

            Gson gson = new Gson();
            String json = gson.toJson(postLeadItem);

            values.put(COLUMN_LEAD_ID, postLeadItem.LEADID);
            values.put(COLUMN_LEAD_JSON, json);
            values.put(COLUMN_LEAD_ID, postLeadItem.LEADID);
            values.put(COLUMN_PROJECT_NAME, postLeadItem.PROJECTNAME);
            // DURATION is parsed with no empty check. An empty or non-numeric value is caught
            // below, and the method returns 0 without updating.
            values.put(COLUMN_ELAPSE_TIME, Integer.parseInt(postLeadItem.DURATION));

            if (postLeadItem.leadSource != null){
                values.put(COLUMN_RETAILER_NAME, postLeadItem.leadSource.RETAILERNAME);
                values.put(COLUMN_SOURCE_MOBILE, postLeadItem.leadSource.LEADSOURCEMOBILE);
            } else {
                values.put(COLUMN_RETAILER_NAME, "");
                values.put(COLUMN_SOURCE_MOBILE, "");
            }

            values.put(COLUMN_LAST_UPDATED, postLeadItem.LEADUPDATDATE);
            values.put(COLUMN_SYNC_FROM_SERVER, 1);
            values.put(COLUMN_SYNC_TO_SERVER, 1);
            values.put(COLUMN_LEAD_STAGE, postLeadItem.M_STAGEDESC);
            values.put(COLUMN_LEAD_STAGE_ID, postLeadItem.M_STAGEID);
            values.put(COLUMN_LEAD_CREATED_BY, postLeadItem.CREATEDBY);
            values.put(COLUMN_ASSIGN_TO, postLeadItem.ASSIGNTO);
            values.put(COLUMN_ASSIGN_TO_ID, postLeadItem.ASSIGNTOID);
            values.put(COLUMN_ACTIVITY_UPDATE_DATE, postLeadItem.TASKUPDATDATE);

            values.put(COLUMN_LEADCODE, postLeadItem.INVCNUMB);

            // Returns the number of rows changed, or 0 when no row matched or an exception
            // occurred.
            affectedRows = db.update(TABLE_LEAD_DETAILS, values, COLUMN_LEAD_ID + "=?", new String[]{String.valueOf(leadId)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return affectedRows;
    }

    /**
     * Adds a lead created on the device. It returns the new row id, -1 if SQLite rejects the
     * insert, or 0 if building the values threw, for example on an unparsable DURATION.
     */
    public long insertLeadDetails(PostLeadDetailsOffline postLeadItem) {
        Log.e("DataBaseHelper", "insertLeadDetails: new lead");
        long rowId=0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();

        try {
            ContentValues values = new ContentValues();

            Gson gson = new Gson();
            String json = gson.toJson(postLeadItem);

            values.put(COLUMN_LEAD_ID, postLeadItem.LEADID);
            values.put(COLUMN_PROJECT_NAME, postLeadItem.PROJECTNAME);
            values.put(COLUMN_ELAPSE_TIME, Integer.parseInt(postLeadItem.DURATION));


            if (postLeadItem.leadSource != null){
                values.put(COLUMN_RETAILER_NAME, postLeadItem.leadSource.RETAILERNAME);
                values.put(COLUMN_SOURCE_MOBILE, postLeadItem.leadSource.LEADSOURCEMOBILE);
            } else {
                values.put(COLUMN_RETAILER_NAME, "");
                values.put(COLUMN_SOURCE_MOBILE, "");
            }

            values.put(COLUMN_LEAD_DATE, postLeadItem.LEADDATE);
            values.put(COLUMN_LEAD_JSON, json);
            values.put(COLUMN_LAST_UPDATED, postLeadItem.LEADUPDATDATE);
            // SYNC_FROM_SERVER=0 marks the row as local. The update methods set it to 1.
            values.put(COLUMN_SYNC_FROM_SERVER, 0);
            // Queued for upload: getLeadDetailsList selects rows with this flag.
            values.put(COLUMN_SYNC_TO_SERVER, 1);
            values.put(COLUMN_LEAD_STAGE, postLeadItem.M_STAGEDESC);
            values.put(COLUMN_LEAD_STAGE_ID, postLeadItem.M_STAGEID);
            values.put(COLUMN_LEAD_CREATED_BY, postLeadItem.CREATEDBY);
            values.put(COLUMN_ASSIGN_TO, postLeadItem.ASSIGNTO);
            values.put(COLUMN_ASSIGN_TO_ID, postLeadItem.ASSIGNTOID);
            values.put(COLUMN_ACTIVITY_UPDATE_DATE, postLeadItem.TASKUPDATDATE);

            values.put(COLUMN_LEADCODE, postLeadItem.INVCNUMB);

            rowId = db.insert(TABLE_LEAD_DETAILS, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }

        db.close();
        return rowId;
    }

    /**
     * Stores the user list with replace, like addCRMMastersData. It returns the last row id, and 0
     * for an empty list or when an exception hit before the first write.
     */
    public long insertAssignToUser(List<AssignUserModel.CRMUSERLIST.CRMUSER> assignToUserList) {
        long lastRowId = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();

        try {
            for (int i = 0; i < assignToUserList.size(); i++) {

                AssignUserModel.CRMUSERLIST.CRMUSER data = assignToUserList.get(i);

                ContentValues contentValues = new ContentValues();
                contentValues.put(COLUMN_ASSIGNTOID, data.USERID);
                contentValues.put(COLUMN_LOGINID, data.LOGINID);
                contentValues.put(COLUMN_USERNAME, data.USERNAME);
                contentValues.put(COLUMN_EMAIL, data.Email);
                contentValues.put(COLUMN_UTYPEID, data.UTYPEID);
                contentValues.put(COLUMN_AUTHLVLID, data.AUTHLVLID);
                contentValues.put(COLUMN_ORGUSERID, data.ORGUSERID);
                contentValues.put(COLUMN_PROFILEIMG, data.PROFILEIMG);

                lastRowId = db.replace(TABLE_CRM_ASSIGN_TO, null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        // Only the last row's result is checked, so this message says nothing about earlier rows.
        if (lastRowId > 0)
            Log.e("DataBaseHelper", "setResponse: assignto user inserted successfully");

        return lastRowId;
    }

    /**
     * Total number of rows in the assign-to user table, including 0 for an empty table. Query
     * errors are not caught here and reach the caller after the cursor is closed.
     */
    public int getAssignUserCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();

        String selectQuery = "SELECT count(*) CNT FROM " + TABLE_CRM_ASSIGN_TO;

        int itemCount=0;
        Cursor c = null;
        SQLiteDatabase database = this.getReadableDatabase();
        try {

            c = database.rawQuery(selectQuery, null);
            if (c.moveToFirst()){
                do {
                    itemCount = c.getInt(0);
                }while (c.moveToNext());
            }
        }finally {
            if (c != null)
                c.close();
        }


        db.close();
        return itemCount;
    }

    /**
     * Builds users with only USERID and USERNAME filled. Every other field is left at its default.
     */
    public List<AssignUserModel.CRMUSERLIST.CRMUSER> getAssignToUserList(){
        List<AssignUserModel.CRMUSERLIST.CRMUSER> list=new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();

        String selectQuery = "SELECT "+ COLUMN_ASSIGNTOID+","+COLUMN_USERNAME+" FROM "+TABLE_CRM_ASSIGN_TO;

        Cursor c=null;
        try {

            c = db.rawQuery(selectQuery, null);

            Log.e("DataBaseHelper", "getAssignToUserList: count:  " + c.getCount());

            if (c.moveToFirst()){
                do {
                    // CRMUSER is an inner class, so it needs an enclosing CRMUSERLIST, which in
                    // turn needs an AssignUserModel. Those outer objects exist only to construct
                    // it.
                    AssignUserModel model=new AssignUserModel();
                    model.CRMUSERLIST =model.new CRMUSERLIST();
                    AssignUserModel.CRMUSERLIST.CRMUSER crmuser = model.CRMUSERLIST.new CRMUSER();

                    int idIndex=c.getColumnIndex(COLUMN_ASSIGNTOID);
                    // The id is read as an integer and turned back into text, so a stored 7 comes
                    // back as "7".
                    String userId=String.valueOf(c.getInt(idIndex));

                    int nameIndex=c.getColumnIndex(COLUMN_USERNAME);
                    String userName=c.getString(nameIndex);

                    crmuser.USERID =userId;
                    crmuser.USERNAME =userName;

                    list.add(crmuser);
                }while (c.moveToNext());
            }
        }finally {
            if (c!=null){
                c.close();
            }
        }
        db.close();
        return list;
    }

    /**
     * Total rows in the master table, active or not. There is no try/finally here, so an exception
     * from the query leaves the cursor and database open.
     */
    public int getMasterDataCount(){
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();

        String selectQuery = "SELECT count(*) CNT FROM " + TABLE_CRM_MASTERS;

        int itemCount=0;
        Cursor c = null;
        SQLiteDatabase database = this.getReadableDatabase();
        c = database.rawQuery(selectQuery, null);
        if (c.moveToFirst()){
            do {
                itemCount = c.getInt(0);
            }while (c.moveToNext());
        }
        c.close();

        db.close();
        return itemCount;
    }

    /**
     * For a non-empty masterType it returns only active rows of that type. For null or empty it
     * returns every row, inactive ones included.
     */
    public List<CRMMastersModel.CRMMaster.CRMMasterData> getMasterData(String masterType) {
        List<CRMMastersModel.CRMMaster.CRMMasterData> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();

        String selectQuery = "";
        String[] selectionArgs = null;

        if (!TextUtils.isEmpty(masterType)) {
            selectionArgs = new String[]{masterType};

            // Lead stages are sorted by CODE. Other types come back in whatever order SQLite
            // returns them.
            if (masterType.equals("Lead Stage")){
                selectQuery = "SELECT * FROM " + TABLE_CRM_MASTERS + " WHERE " + COLUMN_MASTTYPE + "=? AND " + COLUMN_ISACTIVE + "=1 order by " + COLUMN_MASTERCODE;
            } else {
                selectQuery = "SELECT * FROM " + TABLE_CRM_MASTERS + " WHERE " + COLUMN_MASTTYPE + "=? AND " + COLUMN_ISACTIVE + "=1";
            }

        } else {
            selectQuery = "SELECT * FROM " + TABLE_CRM_MASTERS;
        }
        Log.e("DataBaseHelper", "getMasterData: selectQuery: " + selectQuery);

        // The query runs outside the try, so SQL errors reach the caller. Errors while reading
        // rows are caught, and the list gathered so far is returned.
        Cursor c = db.rawQuery(selectQuery, selectionArgs);

        Log.e("DataBaseHelper", "getMaster: count:  " + c.getCount());

        try {
            if (c.moveToFirst()) {
                do {
                    CRMMastersModel model = new CRMMastersModel();
                    model.crmMaster = model.new CRMMaster();

                    // CRMMasterData is an inner class, which is why a CRMMastersModel and
                    // CRMMaster are created for every row.
                    CRMMastersModel.CRMMaster.CRMMasterData masterData = model.crmMaster.new CRMMasterData();

                    int typeIndex = c.getColumnIndex(COLUMN_MASTTYPE);
                    String type = c.getString(typeIndex);

                    int masterIdIndex = c.getColumnIndex(COLUMN_MASTERID);
                    String masterId = c.getString(masterIdIndex);

                    int descIndex = c.getColumnIndex(COLUMN_MASTER_DESCRIPTION);
                    String desc = c.getString(descIndex);

                    int activeIndex = c.getColumnIndex(COLUMN_ISACTIVE);
                    String isActive = c.getString(activeIndex);

                    int codeIndex = c.getColumnIndex(COLUMN_MASTERCODE);
                    String masterCode = c.getString(codeIndex);

                    masterData.MASTTYPE = type;
                    masterData.MASTERID = masterId;
                    masterData.DESCRIPTION = desc;
                    masterData.ISACTIVE = isActive;
                    masterData.CODE = masterCode;

                    list.add(masterData);
                } while (c.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        c.close();

        db.close();
        return list;
    }


    public List<CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP> getItemGroupList(){
        List<CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String query = "SELECT * FROM mITEMGROUP WHERE GRPTYPE='S'";

        // A failure, such as a column missing from the table, is only printed, so the caller gets
        // the rows read before it, possibly none.
        try {
            Cursor cursor = db.rawQuery(query,null);
            if(cursor.moveToFirst()){
                do {
                    CRMItemGrpModel model = new CRMItemGrpModel();
                    model.CRMPARTGROUPLIST = model.new CRMPARTGROUPLIST();
                    // The row classes are inner classes, so each row builds throwaway enclosing
                    // instances to create one.
                    CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP item = model.CRMPARTGROUPLIST.new CRMPARTGROUP();
                    item.GRPID = cursor.getString(cursor.getColumnIndex("GRPID"));
                    item.PGRPID = cursor.getString(cursor.getColumnIndex("PGRPID"));
                    item.GRPDESC = cursor.getString(cursor.getColumnIndex("GRPDESC"));

                    list.add(item);
                }while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        db.close();
        return list;
    }

    public List<CRMItemModel.CRMPARTMASTER.CRMItem> getItemList(String groupId){
        List<CRMItemModel.CRMPARTMASTER.CRMItem> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        // items of the group itself, of its sub groups and of their sub groups
        String query = "SELECT * "
                + " FROM  mILEDGER il "
                + "where "
                + "(il.SUBGRPID =?"
                + " OR "
                + "IL.SUBGRPID IN (SELECT GRPID FROM mITEMGROUP WHERE PGRPID =?)"
                + " OR "
                + "IL.SUBGRPID IN (SELECT DISTINCT G2.GRPID FROM  mITEMGROUP G1 JOIN mITEMGROUP G2 ON G2.PGRPID = G1.GRPID JOIN mILEDGER I ON I.SUBGRPID = G2.GRPID WHERE G1.PGRPID =?)"
                + ")";
        // The same value binds all three placeholders, so a null groupId is bound as the text
        // "null" by String.valueOf and matches no group.
        String groupArg = String.valueOf(groupId);

        try {
            Cursor cursor = db.rawQuery(query, new String[]{groupArg, groupArg, groupArg});
            if(cursor.moveToFirst()){
                do {
                    CRMItemModel model = new CRMItemModel();
                    model.CRMPARTMASTER = model.new CRMPARTMASTER();
                    CRMItemModel.CRMPARTMASTER.CRMItem item = model.CRMPARTMASTER.new CRMItem();
                    item.ITEMCODE = cursor.getString(cursor.getColumnIndex("ITEMCODE"));
                    item.ITEMID = cursor.getString(cursor.getColumnIndex("ITEMID"));
                    item.ITEMDESC = cursor.getString(cursor.getColumnIndex("ITEMDESC"));
                    item.MRP =  cursor.getString(cursor.getColumnIndex("MRP"));

                    list.add(item);
                }while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        db.close();
        return list;
    }


    public List<LeadSourceModel.LeadROOT.LeadSource> getLeadSourceList(String searchKeyword){
        List<LeadSourceModel.LeadROOT.LeadSource> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();

        String query = "";
        String[] args = null;

        try {

            // A null or empty keyword lists every row; otherwise the keyword matches anywhere in
            // NAME or MOBNUMBER, and any % or _ in it acts as a wildcard.
            if(!TextUtils.isEmpty(searchKeyword)) {
                query =  "SELECT *  FROM  mSLEDGER WHERE NAME LIKE ? OR  MOBNUMBER LIKE ? order by NAME";
                String pattern = "%" + searchKeyword + "%";
                args = new String[]{pattern, pattern};
            }
            else
                query = "SELECT *  FROM  mSLEDGER order by NAME";

            // The keyword travels as a bound argument, so the logged text shows only the
            // placeholders.
            Log.e("DataBaseHelper", "getLeadSourceList: search query: "+ query );
            Cursor cursor = db.rawQuery(query,args);
            if(cursor.moveToFirst()){
                do {
                    LeadSourceModel model = new LeadSourceModel();
                    model.root = model.new LeadROOT();
                    LeadSourceModel.LeadROOT.LeadSource item = model.root.new LeadSource();
                    item.NAME = cursor.getString(cursor.getColumnIndex("NAME"));
                    // Read as integers and turned back into text, for example 12 becomes "12".
                    item.SLID = String.valueOf(cursor.getInt(cursor.getColumnIndex("SLID")));
                    item.TYPEID =  String.valueOf(cursor.getInt(cursor.getColumnIndex("CTYPEID")));

                    item.Address =  cursor.getString(cursor.getColumnIndex("Address1"));
                    item.City =  cursor.getString(cursor.getColumnIndex("SLCity"));
                    item.MobileNo =  cursor.getString(cursor.getColumnIndex("MOBNUMBER"));

                    list.add(item);

                }while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        db.close();
        return list;
    }


    public long insertCustomerType(List<CustomerTypeModel.CustomerTypeRoot.CustomerTypeDetails> customerTypeList) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long rowInsert = 0;
        try {

            for (int i = 0; i < customerTypeList.size(); i++) {

                CustomerTypeModel.CustomerTypeRoot.CustomerTypeDetails item = customerTypeList.get(i);

                ContentValues values = new ContentValues();
                values.put(COLUMN_CTYPEID, item.CtypeId);
                values.put(COLUMN_CTDesc, item.CTypeDesc);
                values.put(COLUMN_CreateDate, item.CreatedDate);
                values.put(COLUMN_CreatedBy, item.CreatedBy);

                // Each replace commits on its own, so a failure part way keeps earlier rows; the
                // return value is only the result of the last row, and 0 for an empty list.
                rowInsert = db.replace(TABLE_CUSTOMER_TYPE, null, values);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();

        if (rowInsert > 0)
            Log.e("DataBaseHelper", "setResponse: customerType inserted successfully");
        return rowInsert;

    }

    public long insertNotificationData(List<NotificationModel.NOTIFICATION.DETAILS> notificationDetailsList) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long rowInsert = 0;
        try {

            for (int i = 0; i < notificationDetailsList.size(); i++) {

                NotificationModel.NOTIFICATION.DETAILS item = notificationDetailsList.get(i);

                ContentValues values = new ContentValues();
                values.put(COLUMN_MESSAGE, item.mESSAGE);
                values.put(COLUMN_NOTIFICATIONFOR, item.nOTIFICATIONFOR);
                values.put(COLUMN_LAST_UPDATED_DATE, item.lASTUPDATEDON);
                // The field is named DESC but writes the STATUS column.
                values.put(COLUMN_DESC, item.sTATUS);
                values.put(COLUMN_INFLUENCERNAME, item.iNFLUENCERNAME);

                // As with customer types, only the last row's result is returned, and 0 when the
                // list is empty.
                rowInsert = db.replace(TABLE_NOTIFICATION, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();

        if (rowInsert > 0)
            Log.e("DataBaseHelper", "setResponse: customerType inserted successfully");
        return rowInsert;

    }

    public void deleteR3PEnrollment(String tableName) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String query;
        try {

            // SYNCDATE is compared as text with date('now', '-6 day'), a UTC 'YYYY-MM-DD' string,
            // so it must start in that format; rows synced seven or more days ago go, and one
            // synced exactly six days ago is kept even with a time part, since it sorts after the
            // bare date.
            query = "DELETE FROM " + tableName + " where SYNCDONE=1 and SYNCDATE < date('now', '-6 day')";

            Log.e("DataBaseHelper", "r3p delete query: query: " + query);
            // the statement runs when the cursor is counted
            Cursor cursor = db.rawQuery(query, null);
            Log.e("DataBaseHelper", "R3p Cursor Count: " + cursor.getCount());

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DataBaseHelper", "R3p Enrollment Delete: " + e.getMessage());
        }
        db.close();
    }

    public List<R3PEnrollmentKycDocModel> getR3PKycDocData() {
        Log.e("DataBaseHelper", "getLeadActivityDetailsList: " );
        List<R3PEnrollmentKycDocModel> list = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String query;
        try {
            // Documents saved with ENROLLMENTID 0 are held back until updateR3PEnrollment gives
            // them an id, and are returned until updateR3PEnrollmentKYCData marks them synced.
            query = "SELECT id,ENROLLMENTID,FILENAME,IMAGEDATA,SYNCDONE FROM R3PEnrollmentKycDoc WHERE SYNCDONE=0 and ENROLLMENTID!=0";

            Cursor cursor = db.rawQuery(query, null);
            Log.e("DataBaseHelper", "getCursorCount: cursor count  size:" + cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    R3PEnrollmentKycDocModel model = new R3PEnrollmentKycDocModel();
                    model.id = cursor.getInt(cursor.getColumnIndex("id"));
                    model.ENROLLMENTID = cursor.getInt(cursor.getColumnIndex("ENROLLMENTID"));
                    model.fILENAME = cursor.getString(cursor.getColumnIndex("FILENAME"));
                    model.iMAGEDATA = cursor.getString(cursor.getColumnIndex("IMAGEDATA"));
                    model.sYNCDONE = cursor.getInt(cursor.getColumnIndex("SYNCDONE"));
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();

        Log.e("DataBaseHelper", "getR3pKycDocDetails: list size:" + list.size());
        return list;

    }

    public long insertR3PEnrollment(R3PPostDataModel r3PEnrollmentDataModel) {

        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long rowInsert = 0;
        Gson gson = new Gson();

        try {
            // A null model writes nothing and returns 0.
            if (r3PEnrollmentDataModel != null) {
                ContentValues values = new ContentValues();
                // The whole model is kept as JSON; ENROLLMENTID 0 and SYNCDONE 0 mark it as
                // pending until updateR3PEnrollment runs.
                values.put("JSONDATA", gson.toJson(r3PEnrollmentDataModel));
                values.put("ENROLLMENTID", 0);
                values.put("SYNCDONE", 0);
                rowInsert = db.replace("R3PEnrollment", null, values);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        if (rowInsert > 0)
            Log.e("DataBaseHelper", "setResponse: R3PEnrollment inserted successfully");
        return rowInsert;

    }

    /**
     * A null tableName throws inside the try, so nothing is updated and 0 is returned.
     */
    public long updateR3PEnrollment(int id, String tableName, String syncDate) {
        Log.e("DataBaseHelper", "updateR3PEnrollment: id: " + id);
        SQLiteDatabase db = this.getWritableDatabase();
        long rowUpdate = 0;
        try {

            db.isOpen();

            ContentValues values = new ContentValues();
            values.put("ENROLLMENTID", id);
            // Only the enrollment table is marked as synced here; on other tables such as
            // R3PEnrollmentKycDoc only the id is attached, which is what lets their rows pass the
            // ENROLLMENTID!=0 filter in getR3PKycDocData.
            if (tableName.equals("R3PEnrollment")) {
                values.put("SYNCDONE", 1);
                values.put("SYNCDATE", syncDate);
            }


            // Every row whose ENROLLMENTID is still 0 receives the same id, not just one row.
            rowUpdate = db.update(tableName, values, "ENROLLMENTID=0", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        if (rowUpdate > 0)
            Log.e("DataBaseHelper", "setResponse: updateR3PEnrollment successfully");
        return rowUpdate;
    }

    public long updateR3PEnrollmentKYCData(int id, String syncDate) {

        Log.e("DataBaseHelper", "updateR3PEnrollmentKYCData: id: " + id);
        SQLiteDatabase db = this.getWritableDatabase();
        long row = 0;
        try {

            db.isOpen();

            ContentValues values = new ContentValues();
            values.put("SYNCDONE", 1);
            values.put("SYNCDATE", syncDate);

            // One document is marked by its local id; SYNCDATE uses the text format that
            // deleteR3PEnrollment compares against.
            row = db.update("R3PEnrollmentKycDoc", values, "id='" + id + "'", null);

        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        if (row > 0)
            Log.e("DataBaseHelper", "setResponse: R3PEnrollment KYC DATA inserted successfully");
        return row;

    }

    /**
     * Pass enrollmentId 0 while the enrollment has no id yet; IMAGEDATA stores the given path.
     */
    public long insertR3PEnrollmentKYCData(int enrollmentId, String fileName, String imagePath, int syncDone) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long rowInsert = 0;

        try {
            ContentValues values = new ContentValues();
            values.put("FILENAME", fileName);
            values.put("IMAGEDATA", imagePath);
            values.put("ENROLLMENTID", enrollmentId);
            values.put("SYNCDONE", syncDone);

            rowInsert = db.replace("R3PEnrollmentKycDoc", null, values);

        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();

        if (rowInsert > 0)
            Log.e("DataBaseHelper", "setResponse: R3PEnrollment KYC DATA inserted successfully");
        return rowInsert;
    }

    public int getCustomerTypeDataCount() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        int count = 0;

        String query = "SELECT count(*) CNT FROM CustomerType";

        // Not inside a try, so a query failure reaches the caller; count(*) always yields exactly
        // one row, so the loop reads once.
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                count = cursor.getInt(0);

            } while (cursor.moveToNext());

        }

        cursor.close();
        db.close();
        return count;
    }

    public List<CustomerTypeModel.CustomerTypeRoot.CustomerTypeDetails> getCustomerTypeList() {

        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        List<CustomerTypeModel.CustomerTypeRoot.CustomerTypeDetails> list = new ArrayList<>();

        String query = "SELECT * FROM " + TABLE_CUSTOMER_TYPE;

        // The query runs outside the try, so its failure reaches the caller, while the cursor is
        // closed even if reading rows fails.
        Cursor cursor = db.rawQuery(query, null);
        Log.e("DataBaseHelper", "getCustomerTypeList: count:  " + cursor.getCount());
        try {
            if (cursor.moveToFirst()) {
                do {
                    CustomerTypeModel model = new CustomerTypeModel();
                    model.customerTypeRoot = model.new CustomerTypeRoot();
                    CustomerTypeModel.CustomerTypeRoot.CustomerTypeDetails item = model.customerTypeRoot.new CustomerTypeDetails();
                    item.CtypeId = cursor.getString(cursor.getColumnIndex(COLUMN_CTYPEID));
                    item.CTypeDesc = cursor.getString(cursor.getColumnIndex(COLUMN_CTDesc));
                    item.CreatedBy = cursor.getString(cursor.getColumnIndex(COLUMN_CreatedBy));
                    item.CreatedDate = cursor.getString(cursor.getColumnIndex(COLUMN_CreateDate));
                    list.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        cursor.close();
        db.close();
        return list;


    }

    public void deleteMasterTableData(String table) {
        Log.e("DataBaseHelper", "deleteMasterTableData: " + table);
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        // Removes every row; the name is inserted as is, so it must be an exact table name, and
        // any error reaches the caller.
        String query = "DELETE FROM " + table;
        db.execSQL(query);
        db.close();

    }

    /**
     * Builds one of the fixed SELECTs from four filters. statusFilter "0" limits rows to those
     * assigned to userIdPrefs, and "1" drops that limit. sectorFilter "" adds no stage test, "O"
     * excludes the five listed STAGE_IDs, and "C" keeps only those five, so "O" and "C" split the
     * table. A non-empty globalSearch adds a substring match on four columns. A non-empty
     * assignToID adds an ASSIGN_TO_ID test. Rows come back ordered by ELPASE_TIME ascending.
     */
    public List<LeadDetailsModelOffline> getFilterLeadDetailsList(String userIdPrefs,
                                                                  String statusFilter,
                                                                  String sectorFilter,
                                                                  String globalSearch,
                                                                  String assignToID) {
        Log.e("DataBaseHelper", "getFilterLeadDetailsList: " + userIdPrefs);
        List<LeadDetailsModelOffline> leadDetailsList = new ArrayList<>();
        String selectQuery = "";

        // double single quotes so the values cannot break out of the SQL string literals
        if (userIdPrefs != null) {
            // Only the quote is doubled. The % and _ characters in globalSearch still act as LIKE
            // wildcards, so a search for "5_0" also matches "5A0".
            userIdPrefs = userIdPrefs.replace("'", "''");
        }
        if (globalSearch != null) {
            globalSearch = globalSearch.replace("'", "''");
        }
        if (assignToID != null) {
            assignToID = assignToID.replace("'", "''");
        }

        // statusFilter, sectorFilter, globalSearch and assignToID must all be non-null. The
        // escaping above skips nulls, but the branches below call equals on each value outside the
        // try block.
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        // A combination that no branch lists, such as statusFilter "2" or sectorFilter "X", leaves
        // selectQuery as the empty string.
        if (statusFilter.equals("0") && sectorFilter.equals("") && globalSearch.equals("") && assignToID
                .equals("")) {
            selectQuery = "Select ID, LEADDATE, LEADJSON from " + TABLE_LEAD_DETAILS +
                    " WHERE (" + COLUMN_ASSIGN_TO_ID + " = '" + userIdPrefs + "') ORDER BY ELPASE_TIME ASC";
        } else if (statusFilter.equals("0") && sectorFilter.equals("O") && globalSearch.equals("")
                && assignToID.equals("")) {
            selectQuery = "Select ID, LEADDATE, LEADJSON from " + TABLE_LEAD_DETAILS +
                    " WHERE (" + COLUMN_ASSIGN_TO_ID + " = '" + userIdPrefs + "') AND (" +
                    "STAGE_ID != '113' AND STAGE_ID != '116' AND " +
                    "STAGE_ID != '509' AND STAGE_ID != '508' AND " +
                    "STAGE_ID != '512') ORDER BY ELPASE_TIME ASC";
        } else if (statusFilter.equals("0") && sectorFilter.equals("C") && globalSearch.equals("")
                && assignToID.equals("")) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS +
                    " WHERE (" + COLUMN_ASSIGN_TO_ID + " = '" + userIdPrefs + "') AND (" +
                    "STAGE_ID = '113' OR STAGE_ID = '116' OR " +
                    "STAGE_ID = '509' OR STAGE_ID = '512' OR " +
                    "STAGE_ID = '508') ORDER BY ELPASE_TIME ASC";
        } else if (statusFilter.equals("0") && sectorFilter.equals("") && globalSearch.equals("") &&
                !TextUtils.isEmpty(assignToID)) {
            // Both conditions test ASSIGN_TO_ID, so rows come back only when assignToID equals
            // userIdPrefs. The same holds for every statusFilter "0" branch that has a non-empty
            // assignToID.
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS +
                    " WHERE (" + COLUMN_ASSIGN_TO_ID + " = '" + userIdPrefs + "') AND (" + COLUMN_ASSIGN_TO_ID + "='" + assignToID + "') " +
                    "ORDER BY ELPASE_TIME ASC";
        } else if (statusFilter.equals("0") && sectorFilter.equals("") && !globalSearch.equals("") && assignToID
                .equals("")) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS +
                    " WHERE (" + COLUMN_ASSIGN_TO_ID + " ='" + userIdPrefs + "') AND (" +
                    "PROJECT_NAME LIKE '%" + globalSearch + "%' OR LEAD_SOURCE LIKE '%" +
                    globalSearch + "%' OR SOURCE_MOBILE LIKE '%" + globalSearch + "%' OR " +
                    "LEADCODE LIKE '%" + globalSearch + "%') ORDER BY ELPASE_TIME ASC";
        } else if (statusFilter.equals("0") && sectorFilter.equals("O") && globalSearch.equals("") &&
                !TextUtils.isEmpty(assignToID)) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS +
                    " WHERE (" + COLUMN_ASSIGN_TO_ID + " = '" + userIdPrefs + "') AND (" + COLUMN_ASSIGN_TO_ID + "='" + assignToID + "') " +
                    "AND (STAGE_ID != '113' AND STAGE_ID != '116' AND " +
                    "STAGE_ID != '509' AND STAGE_ID != '512' AND " +
                    "STAGE_ID != '508') ORDER BY ELPASE_TIME ASC";
        } else if (statusFilter.equals("0") && sectorFilter.equals("C") && globalSearch.equals("") &&
                !TextUtils.isEmpty(assignToID)) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS +
                    " WHERE (" + COLUMN_ASSIGN_TO_ID + " = '" + userIdPrefs + "') AND (" + COLUMN_ASSIGN_TO_ID + "='" + assignToID + "') " +
                    "AND (STAGE_ID = '113' OR STAGE_ID = '116' OR " +
                    "STAGE_ID = '512' OR STAGE_ID = '509' OR " +
                    "STAGE_ID = '508') ORDER BY ELPASE_TIME ASC";
        }
        // combination search
        else if (statusFilter.equals("0") && sectorFilter.equals("O") && !globalSearch.equals("") && assignToID.equals("")) {
            selectQuery = "Select ID, LEADDATE, LEADJSON from " + TABLE_LEAD_DETAILS +
                    " WHERE (" + COLUMN_ASSIGN_TO_ID + " = '" + userIdPrefs + "') AND (" +
                    "STAGE_ID != '113' AND STAGE_ID != '116' AND " +
                    "STAGE_ID != '509' AND STAGE_ID != '508' AND " +
                    "STAGE_ID != '512') AND (" +
                    "PROJECT_NAME LIKE '%" + globalSearch + "%' OR "
                    + "LEAD_SOURCE LIKE '%" + globalSearch + "%' OR "
                    + "SOURCE_MOBILE LIKE '%" + globalSearch + "%' OR "
                    + "LEADCODE LIKE '%" + globalSearch + "%') ORDER BY ELPASE_TIME ASC";
        } else if (statusFilter.equals("0") && sectorFilter.equals("C") && !globalSearch.equals("") && assignToID.equals("")) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS +
                    " WHERE (" + COLUMN_ASSIGN_TO_ID + " = '" + userIdPrefs + "') AND (" +
                    "STAGE_ID = '113' OR STAGE_ID = '116' OR " +
                    "STAGE_ID = '509' OR STAGE_ID = '508' OR " +
                    "STAGE_ID = '512')  AND (" +
                    "PROJECT_NAME LIKE '%" + globalSearch + "%' OR "
                    + "LEAD_SOURCE LIKE '%" + globalSearch + "%' OR "
                    + "SOURCE_MOBILE LIKE '%" + globalSearch + "%' OR "
                    + "LEADCODE LIKE '%" + globalSearch + "%' OR LEADCODE LIKE '%" + globalSearch + "%') " +
                    "ORDER BY ELPASE_TIME ASC";
        }
        // tab search
        // total tab search
        else if (statusFilter.equals("0") && sectorFilter.equals("") && !globalSearch.equals("") &&
                !TextUtils.isEmpty(assignToID)) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS +
                    " WHERE (" + COLUMN_ASSIGN_TO_ID + " = '" + userIdPrefs + "') AND (" + COLUMN_ASSIGN_TO_ID + "='" + assignToID + "') AND (" +
                    "PROJECT_NAME LIKE '%" + globalSearch + "%' OR LEAD_SOURCE LIKE '%" +
                    globalSearch + "%' OR SOURCE_MOBILE LIKE '%" + globalSearch + "%' OR " +
                    "LEADCODE LIKE '%" + globalSearch + "%') ORDER BY ELPASE_TIME ASC";
        }
        // open tab search
        else if (statusFilter.equals("0") && sectorFilter.equals("O") && !globalSearch.equals("") &&
                !TextUtils.isEmpty(assignToID)) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS +
                    " WHERE (" + COLUMN_ASSIGN_TO_ID + " = '" + userIdPrefs + "') AND (" + COLUMN_ASSIGN_TO_ID + "='" + assignToID + "') AND (" +
                    "STAGE_ID != '113' AND STAGE_ID != '116' AND " +
                    "STAGE_ID != '509' AND STAGE_ID != '512' AND " +
                    "STAGE_ID != '508') AND (" +
                    "PROJECT_NAME LIKE '%" + globalSearch + "%' OR "
                    + "LEAD_SOURCE LIKE '%" + globalSearch + "%' OR "
                    + "SOURCE_MOBILE LIKE '%" + globalSearch + "%' OR "
                    + "LEADCODE LIKE '%" + globalSearch + "%') ORDER BY ELPASE_TIME ASC";
        }
        // closed tab search
        else if (statusFilter.equals("0") && sectorFilter.equals("C") && !globalSearch.equals("") &&
                !assignToID.equals("")) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS +
                    " WHERE (" + COLUMN_ASSIGN_TO_ID + " = '" + userIdPrefs + "') AND (" + COLUMN_ASSIGN_TO_ID + "='" + assignToID + "') AND (" +
                    "STAGE_ID = '113' OR STAGE_ID = '116' OR " +
                    "STAGE_ID = '509' OR STAGE_ID = '512' OR " +
                    "STAGE_ID = '508') AND (" +
                    "PROJECT_NAME LIKE '%" + globalSearch + "%' OR "
                    + "LEAD_SOURCE LIKE '%" + globalSearch + "%' OR "
                    + "SOURCE_MOBILE LIKE '%" + globalSearch + "%' OR "
                    + "LEADCODE LIKE '%" + globalSearch + "%' OR LEADCODE LIKE '%" + globalSearch + "%')" +
                    " ORDER BY ELPASE_TIME ASC";
        }
        //search whole
        else if (statusFilter.equals("1") && sectorFilter.equals("") && globalSearch.equals("") && assignToID.equals("")) {
            // With statusFilter "1" and every other filter empty, every row in the table is
            // returned.
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS + " ORDER BY ELPASE_TIME ASC";
        } else if (statusFilter.equals("1") && sectorFilter.equals("O") && globalSearch.equals("") && assignToID.equals("")) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS + " WHERE (STAGE_ID != '113' AND " +
                    "STAGE_ID != '116' AND STAGE_ID != '509' AND " +
                    "STAGE_ID != '512' AND STAGE_ID != '508') ORDER BY ELPASE_TIME ASC";
        } else if (statusFilter.equals("1") && sectorFilter.equals("C") && globalSearch.equals("") && assignToID.equals("")) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS + " WHERE (" +
                    "STAGE_ID = '113' OR STAGE_ID = '116' OR " +
                    "STAGE_ID = '509' OR STAGE_ID = '512' OR " +
                    "STAGE_ID = '508') ORDER BY ELPASE_TIME ASC";
        } else if (statusFilter.equals("1") && sectorFilter.equals("") && globalSearch.equals("") && !TextUtils.isEmpty(assignToID)) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS + " WHERE (" + COLUMN_ASSIGN_TO_ID + "='" + assignToID + "') ORDER BY ELPASE_TIME ASC";
        }
        //search with global
        else if (statusFilter.equals("1") && sectorFilter.equals("") && !globalSearch.equals("") && assignToID.equals("")) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS + " WHERE (PROJECT_NAME LIKE '%" +
                    globalSearch + "%' OR LEAD_SOURCE LIKE '%" + globalSearch + "%' OR " +
                    "SOURCE_MOBILE LIKE '%" + globalSearch + "%' OR " +
                    "LEADCODE LIKE '%" + globalSearch + "%') ORDER BY ELPASE_TIME ASC";
        }
        //search with open
        else if (statusFilter.equals("1") && sectorFilter.equals("O") && globalSearch.equals("") && !TextUtils.isEmpty(assignToID)) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS + " WHERE (" + COLUMN_ASSIGN_TO_ID + "='" + assignToID + "') "
                    + "AND (STAGE_ID != '113' AND STAGE_ID != '116' AND " +
                    "STAGE_ID != '509' AND STAGE_ID != '508' AND " +
                    "STAGE_ID != '512') ORDER BY ELPASE_TIME ASC";
        }
        //closed search
        else if (statusFilter.equals("1") && sectorFilter.equals("C") && globalSearch.equals("") && !TextUtils.isEmpty(assignToID)) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS + " WHERE (" + COLUMN_ASSIGN_TO_ID + "='" + assignToID + "') "
                    + "AND (STAGE_ID = '113' OR STAGE_ID = '116' OR " +
                    "STAGE_ID = '509' OR STAGE_ID = '508' OR " +
                    "STAGE_ID = '512') ORDER BY ELPASE_TIME ASC";
        }
        //open search both
        else if (statusFilter.equals("1") && sectorFilter.equals("O") && !globalSearch.equals("") && assignToID.
                equals("")) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS + " WHERE (STAGE_ID != '113' AND " +
                    "STAGE_ID != '116' AND STAGE_ID != '509' AND " +
                    "STAGE_ID != '508' AND STAGE_ID != '512') AND (" +
                    "PROJECT_NAME LIKE '%" + globalSearch + "%' OR LEAD_SOURCE" +
                    " LIKE '%" + globalSearch + "%' OR SOURCE_MOBILE LIKE '%" + globalSearch + "%' OR " +
                    "LEADCODE LIKE '%" + globalSearch + "%') ORDER BY ELPASE_TIME ASC";
        }
        //closed search both
        else if (statusFilter.equals("1") && sectorFilter.equals("C") && !globalSearch.equals("") && assignToID.
                equals("")) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS + " WHERE (" +
                    "STAGE_ID = '113' OR STAGE_ID = '116' OR " +
                    "STAGE_ID = '509' OR STAGE_ID = '508' OR " +
                    "STAGE_ID = '512') AND (" +
                    "PROJECT_NAME LIKE '%" + globalSearch + "%' OR LEAD_SOURCE" +
                    " LIKE '%" + globalSearch + "%' OR SOURCE_MOBILE LIKE '%" + globalSearch + "%' OR " +
                    "LEADCODE LIKE '%" + globalSearch + "%') ORDER BY ELPASE_TIME ASC";
        }
        //search with global + assignto
        else if (statusFilter.equals("1") && sectorFilter.equals("") && !globalSearch.equals("") && !TextUtils.isEmpty(assignToID)) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS + " WHERE (" + COLUMN_ASSIGN_TO_ID + "='" +
                    assignToID + "') AND (" +
                    "PROJECT_NAME LIKE '%" + globalSearch + "%' OR LEAD_SOURCE" +
                    " LIKE '%" + globalSearch + "%' OR SOURCE_MOBILE LIKE '%" + globalSearch + "%' OR " +
                    "LEADCODE LIKE '%" + globalSearch + "%') ORDER BY ELPASE_TIME ASC";
        }
        //open + global + assignto
        else if (statusFilter.equals("1") && sectorFilter.equals("O") && !globalSearch.equals("") && !assignToID.
                equals("")) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS + " WHERE (" +
                    COLUMN_ASSIGN_TO_ID + "='" + assignToID + "') AND (" +
                    "STAGE_ID != '113' AND STAGE_ID != '116' AND " +
                    "STAGE_ID != '509' AND STAGE_ID != '508' AND " +
                    "STAGE_ID != '512') AND (" +
                    "PROJECT_NAME LIKE '%" + globalSearch + "%' OR "
                    + "LEAD_SOURCE LIKE '%" + globalSearch + "%' OR "
                    + "SOURCE_MOBILE LIKE '%" + globalSearch + "%' OR "
                    + "LEADCODE LIKE '%" + globalSearch + "%') ORDER BY ELPASE_TIME ASC";
        }
        //closed + global + assignto
        else if (statusFilter.equals("1") && sectorFilter.equals("C") && !globalSearch.equals("") && !assignToID.
                equals("")) {
            selectQuery = "Select ID, LEADDATE, LEADJSON FROM " + TABLE_LEAD_DETAILS + " WHERE (" +
                    COLUMN_ASSIGN_TO_ID + "='" + assignToID + "') AND (" +
                    "STAGE_ID = '113' OR STAGE_ID = '116' OR " +
                    "STAGE_ID = '509' OR STAGE_ID = '512' OR " +
                    "STAGE_ID = '508') AND (" +
                    "PROJECT_NAME LIKE '%" + globalSearch + "%' OR "
                    + "LEAD_SOURCE LIKE '%" + globalSearch + "%' OR "
                    + "SOURCE_MOBILE LIKE '%" + globalSearch + "%' OR "
                    + "LEADCODE LIKE '%" + globalSearch + "%') ORDER BY ELPASE_TIME ASC";
        }

        Log.e("DataBaseHelper", "getFilterLeadDetailsList: " + "sql: " + selectQuery);
        try {
            // Reads columns by name, so "ID" and "LEADJSON" must stay in every select list above.
            Cursor cursor = db.rawQuery(selectQuery, null);
            Gson gson = new Gson();
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String leadJsonString = cursor.getString(cursor.getColumnIndex("LEADJSON"));
                    // The stored LEADJSON is the lead model. A null column makes fromJson return
                    // null, and the next line then throws.
                    LeadDetailsModelOffline leadDetailsModel = gson.fromJson(leadJsonString, LeadDetailsModelOffline.class);
                    // The table row ID replaces any id carried inside the JSON, so callers always
                    // see the local row key.
                    leadDetailsModel.id = String.valueOf(id);
                    leadDetailsList.add(leadDetailsModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        db.close();
        return leadDetailsList;
    }

    /**
     * Looks up the CTDesc text for a CTYPEID. If several rows match, the last one read wins. With
     * no match the result is "". A null customerId fails when it is bound, that failure is caught,
     * and "" is returned.
     */
    public String getCustormerType(String customerId) {
        String customerType = "";
        SQLiteDatabase db = this.getReadableDatabase();

        db.isOpen();

        // Uses a bound argument here, unlike the string-built filter queries.
        String selectQuery = "SELECT CTDesc FROM CustomerType WHERE CTYPEID=?";

        try {
            Cursor cursor = db.rawQuery(selectQuery, new String[]{customerId});
            if (cursor.moveToFirst()) {
                do {
                    customerType = cursor.getString(cursor.getColumnIndex("CTDesc"));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        db.close();
        return customerType;
    }

    //Lead Activity related functions start from here

    public long insertLeadActivityDetails(LeadDetailsModelOffline leadDetailsModel) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();

        Gson gson = new Gson();
        long insertData = 0;
        try {
            // A null M_STAGEID or a null leadDetailsModel throws here and is caught, giving a
            // return value of 0.
            if (leadDetailsModel.M_STAGEID.equals("113")) {
                Log.e("DataBaseHelper", "insertLeadActivityDetails: inactive lead");
                String sql = "DELETE FROM " + TABLE_LEAD_ACTIVITY + " WHERE " +
                        COLUMN_LEADID + "=?";
                Log.e("DataBaseHelper", "insertLeadActivityDetails: delete inactive lead task: " + sql);
                // Stage "113" only deletes. None of the lead's tasks are written, even if LeadTask
                // is non-empty.
                db.execSQL(sql, new Object[]{leadDetailsModel.LEADID});
            } else {

                if (leadDetailsModel.LeadTask != null) {
                    for (int i = 0; i < leadDetailsModel.LeadTask.size(); i++) {
                        // Tasks of type "206" are never stored. A task already stored under its
                        // TASKID is not removed when it later arrives with type "206".
                        if (!leadDetailsModel.LeadTask.get(i).M_TASKTYPID.equals("206")) {
                            // Every stored task row carries a full copy of the lead's JSON. A lead
                            // with three tasks stores the same JSON three times.
                            String leadDetailsString = gson.toJson(leadDetailsModel);
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(COLUMN_TASK_ID, leadDetailsModel.LeadTask.get(i).TASKID);
                            contentValues.put(COLUMN_TASK_LEAD_JSON, leadDetailsString);
                            contentValues.put(COLUMN_LEADID, leadDetailsModel.LEADID);
                            contentValues.put(COLUMN_TASK_FOR, leadDetailsModel.LeadTask.get(i).TASKFOR);
                            contentValues.put(COLUMN_CREATED_BY, leadDetailsModel.LeadTask.get(i).CREATEDBY);
                            contentValues.put(COLUMN_DUE_DATE, leadDetailsModel.LeadTask.get(i).ENDDATE);
                            contentValues.put(COLUMN_TASK_STATUS, leadDetailsModel.LeadTask.get(i).M_TASKOUTCOMEID);
                            contentValues.put(COLUMN_LEAD_CODE, leadDetailsModel.INVCNUMB);
                            contentValues.put(COLUMN_LEAD_PROJECT_NAME, leadDetailsModel.PROJECTNAME);

                            // Outcome "108" marks the task complete. Any other outcome, including
                            // a later change away from "108", writes 0 on update.
                            if (leadDetailsModel.LeadTask.get(i).M_TASKOUTCOMEID.equals("108")) {
                                contentValues.put(COLUMN_TASK_COMPLETE, 1);
                            } else {
                                contentValues.put(COLUMN_TASK_COMPLETE, 0);
                            }
                            // COMPLETE_DATE is always the task's ENDDATE, the same value as
                            // DUEDATE, whether or not the task is complete.
                            contentValues.put(COlUMN_TASK_COMPLETE_DATE, leadDetailsModel.LeadTask.get(i).ENDDATE);
                            String selectQuery = "Select TASKID from " + TABLE_LEAD_ACTIVITY + " where " +
                                    COLUMN_TASK_ID + " = ?";
                            Cursor cursor = db.rawQuery(selectQuery,
                                    new String[]{leadDetailsModel.LeadTask.get(i).TASKID});
                            // Existence is checked by TASKID alone. A TASKID already stored under
                            // another LEADID is updated and moved to this lead.
                            if (cursor.getCount() <= 0) {
                                insertData = db.insert(TABLE_LEAD_ACTIVITY, null, contentValues);
                            } else {
                                insertData = db.update(TABLE_LEAD_ACTIVITY, contentValues, COLUMN_TASK_ID
                                        + " = ? ", new String[]{leadDetailsModel.LeadTask.get(i).TASKID});
                            }
                            cursor.close();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        // The log is skipped when the last write returned 0 or -1, even if earlier tasks were
        // written.
        if (insertData > 0) {
            Log.e("DataBaseHelper", "setResponse: lead Activity data inserted successfully");
        }
        return insertData;
    }

    /**
     * assignToId is written to ASSIGN_TO_ID and assignName to ASSIGN_TO. The argument order
     * differs from the column order. Returns the number of rows changed, which is 0 when no row
     * has that ID.
     */
    public long updateLeadAssignTo(String assignToId, String assignName, String id) {
        Log.e("DataBaseHelper", "updateLeadDetails: id: " + id);
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();

        ContentValues cv = new ContentValues();
        cv.put(COLUMN_ASSIGN_TO, assignName);
        cv.put(COLUMN_ASSIGN_TO_ID, assignToId);
        long updateLead = db.update(TABLE_LEAD_DETAILS, cv, "ID=?", new String[]{id});
        db.close();
        return updateLead;
    }

    public void deleteLeadId() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        // Matches only rows whose LEADID is the empty string. Rows with a NULL LEADID are kept,
        // because NULL = '' is never true in SQL.
        db.execSQL("DELETE FROM " + TABLE_LEAD_DETAILS + " WHERE " + COLUMN_LEAD_ID + "=''");
        db.close();
    }

    public List<LeadDetailsModelOffline> getLeadActivityDetails(){
        Log.e("DataBaseHelper", "getLeadActivityDetailsList: " );
        List<LeadDetailsModelOffline> list = new ArrayList();
        LeadDetailsModelOffline data;
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor=null;
        // DISTINCT collapses only rows whose LEADID and JSON both match. updateTaskJson writes one
        // JSON to every row of a lead, which lets such a lead come back as a single entry.
        String query="SELECT distinct LEADID, TASKLEADJSON FROM LEADACTIVITY";
        try {
            cursor=db.rawQuery(query, null);
            Gson gson=new Gson();
            Log.e("DataBaseHelper", "getCursorCount: cursor count "+" size:"+cursor.getCount());
            if (cursor.moveToFirst()) {
                do{
                    String leadJson=cursor.getString(cursor.getColumnIndex(COLUMN_TASK_LEAD_JSON));
                    // A NULL JSON column gives a null element in the list.
                    data=gson.fromJson(leadJson, LeadDetailsModelOffline.class);
                    list.add(data);
                }while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e){
            e.printStackTrace();
        }
        db.close();
        Log.e("DataBaseHelper", "getLeadActivityDetails: list size:"+list.size() );
        return list;
    }
    public List<LeadDetailsModelOffline> getFilteredTask(String userID ,String taskStatus,String taskType,String taskFor, String strSearch){
        List<LeadDetailsModelOffline> list = new ArrayList();
        Log.e("DataBaseHelper", "getLeadActivityDetailsList userId: "+userID );
        Log.e("DataBaseHelper", "getLeadActivityDetailsList taskStatus: "+taskStatus );
        Log.e("DataBaseHelper", "getLeadActivityDetailsList taskType: "+taskType );
        Log.e("DataBaseHelper", "getLeadActivityDetailsList taskFor: "+taskFor );
        LeadDetailsModelOffline data;
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor=null;
        List<String> args = new ArrayList<String>();
        // For "abc" this is "%abc%"; any '%' or '_' typed in strSearch also acts as a LIKE
        // wildcard.
        String searchPattern = "%" + strSearch + "%";
        String searchClause = " AND (LEAD_PROJECT_NAME LIKE ? OR LEAD_CODE LIKE ?)";
        String query="SELECT distinct LEADID, TASKLEADJSON FROM LEADACTIVITY";
        // The branches map the filters to SQL. taskStatus "O" means TASK_STATUS other than '108'
        // and "C" means '108'. taskType "0" filters TASKFOR by userID. taskType "1" filters by
        // taskFor when it is given and by no owner otherwise. A non-empty strSearch appends the
        // LIKE clause. Any other combination, including taskType "0" with a taskFor, falls to the
        // final else.
        if(taskStatus.equals("O")&&taskType.equals("0")&&strSearch.equals("")&&TextUtils.isEmpty(taskFor)){
            query+=" WHERE TASK_STATUS!='108' AND TASKFOR=?";
            args.add(userID);
        }
        else if(taskStatus.equals("C")&&taskType.equals("0")&&strSearch.equals("")&&TextUtils.isEmpty(taskFor)) {
            query+=" WHERE TASK_STATUS='108' AND TASKFOR=?";
            args.add(userID);
        }
        else if(taskStatus.equals("O")&&taskType.equals("1")&&strSearch.equals("")&&!TextUtils.isEmpty(taskFor)) {
            query+=" WHERE TASK_STATUS!='108' AND TASKFOR=?";
            args.add(taskFor);
        }
        else if(taskStatus.equals("C") && taskType.equals("1") && strSearch.equals("") && !TextUtils.isEmpty(taskFor)) {
            query+=" WHERE TASK_STATUS='108' AND TASKFOR=?";
            args.add(taskFor);
        }
        else if(taskStatus.equals("O")&&taskType.equals("1")&&strSearch.equals("")&&TextUtils.isEmpty(taskFor)) {
            query+=" WHERE TASK_STATUS!='108'";
        }
        else if(taskStatus.equals("C")&&taskType.equals("1")&&strSearch.equals("")&&TextUtils.isEmpty(taskFor)) {
            query+=" WHERE TASK_STATUS='108'";
        }
        else if(taskStatus.equals("O")&&taskType.equals("0")&&!strSearch.equals("")&&TextUtils.isEmpty(taskFor)) {
            // Arguments must be added in placeholder order: the TASKFOR value first, then the
            // search pattern once for each LIKE.
            query+=" WHERE TASK_STATUS!='108' AND TASKFOR=?"+searchClause;
            args.add(userID);
            args.add(searchPattern);
            args.add(searchPattern);
        }
        else if(taskStatus.equals("C")&&taskType.equals("0")&&!strSearch.equals("")&&TextUtils.isEmpty(taskFor)){
            query+=" WHERE TASK_STATUS='108' AND TASKFOR=?"+searchClause;
            args.add(userID);
            args.add(searchPattern);
            args.add(searchPattern);
        }
        else if(taskStatus.equals("O")&&taskType.equals("1")&&!strSearch.equals("")&&!TextUtils.isEmpty(taskFor)) {
            query+=" WHERE TASK_STATUS!='108' AND TASKFOR=?"+searchClause;
            args.add(taskFor);
            args.add(searchPattern);
            args.add(searchPattern);
        }
        else if(taskStatus.equals("C") && taskType.equals("1") && !strSearch.equals("") && !TextUtils.isEmpty(taskFor)) {
            query+=" WHERE TASK_STATUS='108' AND TASKFOR=?"+searchClause;
            args.add(taskFor);
            args.add(searchPattern);
            args.add(searchPattern);
        }
        else if(taskStatus.equals("O")&&taskType.equals("1")&&!strSearch.equals("")&&TextUtils.isEmpty(taskFor)) {
            query+=" WHERE TASK_STATUS!='108'"+searchClause;
            args.add(searchPattern);
            args.add(searchPattern);
        }
        else if(taskStatus.equals("C")&&taskType.equals("1")&&!strSearch.equals("")&&TextUtils.isEmpty(taskFor)) {
            query+=" WHERE TASK_STATUS='108'"+searchClause;
            args.add(searchPattern);
            args.add(searchPattern);
        }
        else{
            query+=" WHERE TASK_STATUS!='108'";
        }
        Log.e("DataBaseHelper", "getFilteredTask sql query: "+query );
        try {
            cursor=db.rawQuery(query, args.toArray(new String[0]));
            Gson gson=new Gson();
            Log.e("DataBaseHelper", "getCursorCount: cursor count "+" size:"+cursor.getCount());
            if (cursor.moveToFirst()) {
                do{
                    String leadJson=cursor.getString(cursor.getColumnIndex(COLUMN_TASK_LEAD_JSON));
                    data=gson.fromJson(leadJson, LeadDetailsModelOffline.class);
                    list.add(data);
                }while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e){
            e.printStackTrace();
        }
        db.close();
        return list;
    }
    public long updateTask(String taskId, LeadDetailsModelOffline.LeadTask data){
        Log.e("DataBaseHelper", "updateLeadDetails: id: "+taskId );
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        ContentValues values=new ContentValues();
        // The completion date is today in the device's default zone as dd-MM-yyyy. An unfinished
        // task gets an empty string, not NULL.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String date = df.format(new Date());
        values.put(COLUMN_TASK_FOR,data.TASKFOR);
        values.put(COLUMN_DUE_DATE,data.ENDDATE);
        values.put(COLUMN_TASK_STATUS,data.M_TASKOUTCOMEID);
        // "108" is the outcome treated as complete everywhere in this class; M_TASKOUTCOMEID must
        // not be null.
        if(data.M_TASKOUTCOMEID.equals("108")){
            values.put(COLUMN_TASK_COMPLETE,1);
            values.put(COlUMN_TASK_COMPLETE_DATE, date);
        }else{
            values.put(COLUMN_TASK_COMPLETE,0);
            values.put(COlUMN_TASK_COMPLETE_DATE, "");
        }
        // Returns the number of rows changed, 0 when no row has this TASKID.
        long i=db.update(TABLE_LEAD_ACTIVITY, values, "TASKID=?", new String[]{taskId});
        db.close();
        return i;
    }

    public long updateTaskJson(String leadId, PostLeadDetailsOffline data){
        Log.e("DataBaseHelper", "updateLeadDetails: id: "+leadId );
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        Gson gson=new Gson();
        ContentValues values=new ContentValues();
        String json=gson.toJson(data);
        values.put(COLUMN_TASK_LEAD_JSON, json);
        // Writes the same JSON to every activity row of the lead.
        long i=db.update(TABLE_LEAD_ACTIVITY, values, COLUMN_LEADID+"=?", new String[]{leadId});
        db.close();
        return i;
    }

    public List<String> getAssignToDetails(String leadId){
        Log.e("DataBaseHelper", "getAssignToDetails: " );
        List<String> list = new ArrayList();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor=null;
        String query="SELECT ASSIGN_TO, ASSIGN_TO_ID FROM LEADDETAILS WHERE LEADID=?";
        try {
            cursor=db.rawQuery(query, new String[]{leadId});
            Log.e("DataBaseHelper", "getCursorCount: cursor count "+" size:"+cursor.getCount());
            if (cursor.moveToFirst()) {
                do{
                    // String.valueOf turns a NULL column into the text "null". The result is a
                    // flat list of pairs: name, id, name, id.
                    String userName=String.valueOf(cursor.getString(cursor.getColumnIndex("ASSIGN_TO")));
                    String userId=String.valueOf(cursor.getString(cursor.getColumnIndex("ASSIGN_TO_ID")));
                    list.add(userName);
                    list.add(userId);
                }while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e){
            e.printStackTrace();
        }
        db.close();
        Log.e("DataBaseHelper", "getLeadActivityDetails: list size:"+list.size() );
        return list;
    }
    public String getAssignToUser(String assignToId){
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        Cursor cursor=null;
        String userName="";
        String query="SELECT  USERNAME FROM mCRMAssignToUser WHERE USERID =?";
        try {
            cursor=db.rawQuery(query, new String[]{assignToId});
            if (cursor.moveToFirst()) {
                do{
                    // With several matches the last row's name wins; with none the result stays
                    // "".
                    userName=cursor.getString(cursor.getColumnIndex("USERNAME"));
                }while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return userName;
    }
    public void deleteInactiveLeadTask(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        Cursor cursor=null;
        String query="SELECT LEADID FROM "+TABLE_LEAD_DETAILS+" WHERE "+COLUMN_TYPE+"=3";
        try {
            cursor=db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do{
                    String leadId=cursor.getString(cursor.getColumnIndex(COLUMN_LEAD_ID));
                    String sqlQuery="DELETE FROM "+TABLE_LEAD_ACTIVITY+" WHERE "+COLUMN_LEADID+"=?";
                    Log.e("DataBaseHelper", "deleteInActiveLead: query: "+sqlQuery);
                    db.execSQL(sqlQuery, new Object[]{leadId});
                }while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
    }
    public void deleteInActiveLead(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        Cursor cursor=null;
        String query="SELECT LEADID FROM LEADDETAILS";
        try {
            cursor=db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do{
                    String leadId=cursor.getString(cursor.getColumnIndex(COLUMN_LEAD_ID));
                    // Every lead id is visited, but only rows with TYPE 3 are deleted, so the
                    // result is the same as deleting every TYPE 3 row.
                    String sqlQuery="DELETE FROM "+TABLE_LEAD_DETAILS+" WHERE "+COLUMN_LEAD_ID+"=? and "+COLUMN_TYPE+"=3";
                    db.execSQL(sqlQuery, new Object[]{leadId});
                }while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
    }
    public void deleteInActiveLeadTask(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        Cursor cursor=null;
        String query="SELECT LEADID FROM LEADDETAILS WHERE "+COLUMN_TYPE+"=3";
        try {
            cursor=db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do{
                    String leadId=cursor.getString(cursor.getColumnIndex(COLUMN_LEAD_ID));
                    String sqlQuery="DELETE FROM "+TABLE_LEAD_ACTIVITY+" WHERE "+COLUMN_LEADID+"=?";
                    db.execSQL(sqlQuery, new Object[]{leadId});
                }while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        // Runs after this handle is closed and opens its own. Activity rows are removed first
        // because the LEADDETAILS rows with TYPE 3 are needed to find their lead ids.
        deleteInActiveLead();
    }
    public void deleteOldTask(){
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String query="DELETE FROM LEADACTIVITY where TASK_COMPLETE = 1";
        try {
            Log.e("DataBaseHelper", "LEAD ACTIVITY TASK Delete query: "+query);
            db.execSQL(query);
            // Completed tasks go first, then tasks and details of TYPE 3 leads; a failure in
            // either is caught and logged below.
            deleteInActiveLeadTask();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DataBaseHelper", "LEAD ACTIVITY TASK Delete: "+e.getMessage() );
        }
        db.close();
    }
    public void deleteRemainingLead(String ids){
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String[] idArgs=splitIds(ids);
        // One placeholder per id from splitIds, so the bound arguments always match the list
        // length; for " 12, ,34 " this gives ["12","34"] and "NOT IN (?,?)".
        String query="DELETE FROM LEADDETAILS WHERE LEADID NOT IN ("+placeholders(idArgs.length)+")";
        try {
            Log.e("DataBaseHelper", "LEAD Details lead Delete query: "+query);
            db.execSQL(query, idArgs);
            // Runs only if the LEADDETAILS delete did not throw, and with the same id list, so
            // activity rows survive only for leads that are also kept in LEADDETAILS.
            deleteLeadTask(ids);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DataBaseHelper", "LEAD Details lead Delete: "+e.getMessage() );
        }
        db.close();
    }

    private void deleteLeadTask(String ids){
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String[] idArgs=splitIds(ids);
        String query="DELETE FROM LEADACTIVITY WHERE LEADID NOT IN ("+placeholders(idArgs.length)+")";
        try {
            Log.e("DataBaseHelper", "LEAD activity lead Delete query: "+query);
            db.execSQL(query, idArgs);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DataBaseHelper", "LEAD activity lead Delete: "+e.getMessage() );
        }
        db.close();
    }

    /**
     * Splits on commas, trims, and drops empty parts; an empty or all-comma string gives an empty
     * array.
     */
    private static String[] splitIds(String ids){
        List<String> parts = new ArrayList<String>();
        for (String part : ids.split(",")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) {
                parts.add(trimmed);
            }
        }
        return parts.toArray(new String[0]);
    }

    /**
     * A count of 3 gives "?,?,?" and 0 gives "".
     */
    private static String placeholders(int count){
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < count; k++) {
            if (k > 0) sb.append(",");
            sb.append("?");
        }
        return sb.toString();
    }

    /**
     * A SQLException is logged and reported through Crashes instead of being thrown.
     */
    public void deleteMlpNotificationById(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String sqlQuery="delete from "+TABLE_NOTIFICATION+" where ID=?";
        try{
            db.execSQL(sqlQuery, new Object[]{id});
        }catch(SQLException e){
            e.printStackTrace();
            Crashes.logException(e);
        }
        db.close();
    }
    public long updatePassbookPoints(){
        Log.e("DataBaseHelper", "updatePassbookPoints: " );
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        String selectQuery="Select * from MLP_Passbook where SYNCDONE=1";
        Cursor cursor=null;
        long i=0;
        int syncedCount=0;
        try {
            cursor=db.rawQuery(selectQuery, null);
            syncedCount=cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The update only runs when rows with SYNCDONE=1 exist; the return value is the number of
        // rows reset to 0.
        if (syncedCount > 0) {
            Log.e("DataBaseHelper", "updatePassbookPoints: count1= " + syncedCount);
            ContentValues values=new ContentValues();
            values.put("SYNCDONE", 0);
            i=db.update("MLP_Passbook", values, "SYNCDONE=1",null);
        }
        db.close();

        Log.e("DataBaseHelper", "updatePassbookPoints: count2= "+syncedCount);
        Log.e("DataBaseHelper", "updatePassbookPoints: i= "+i);
        return i;
    }


    public void deleteSyncedTrackLocation() {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        try {
            // date('now', '-5 day') is a UTC date string. SYNCDATE is compared as text, so only
            // synced rows whose stored value sorts before that date are removed.
            String query="DELETE FROM mTrackLocationLog where ISSYNCDONE=1 and SYNCDATE"+" < date('now', '-5 day')";
            db.execSQL(query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
    }
    /**
     * Returns "" when timeToFormat is null or does not match the pattern below.
     */
    public static String formatDateTime(Context context, String timeToFormat) {

        String finalDateTime = "";

        // hh is the 12-hour clock and a is the AM/PM marker. The pattern ends with a space.
        SimpleDateFormat iso8601Format = new SimpleDateFormat(
                "yyyy-MM-dd hh:mm a ");

        Date date = null;
        if (timeToFormat != null) {
            try {
                date = iso8601Format.parse(timeToFormat);
            } catch (ParseException e) {
                date = null;
            }

            if (date != null) {
                long when = date.getTime();
                int flags = 0;
                flags |= DateUtils.FORMAT_SHOW_TIME;
                flags |= DateUtils.FORMAT_SHOW_DATE;
                flags |= DateUtils.FORMAT_ABBREV_MONTH;
                flags |= DateUtils.FORMAT_SHOW_YEAR;

                finalDateTime = DateUtils.formatDateTime(context,
                        when + TimeZone.getDefault().getOffset(when), flags);
            }

        }
        return finalDateTime;
    }
}
