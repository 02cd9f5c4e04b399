package com.velsania.app.beat.database;
import android.database.sqlite.SQLiteOpenHelper;
import com.velsania.app.beat.models.InfluencerPostData;
import com.velsania.app.beat.models.InfluencerPostDataNew;
import java.util.ArrayList;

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
    InfluencerPostDataNew influencerPostData;
    private InfluencerPostData.RetailaerLink retailaerLink;
    private InfluencerPostData.Location locationid;
    private InfluencerPostData.Language language;
    String selectQuery;
    String mlpId;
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

}
