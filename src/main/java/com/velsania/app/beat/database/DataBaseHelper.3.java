package com.velsania.app.beat.database;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.velsania.app.beat.R;
import com.velsania.app.beat.models.LanguageData;

/**
 * Builds and migrates the app's SQLite schema. onCreate creates the latest layout in one pass, and
 * onUpgrade applies numbered steps to reach it from an older version.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Log tables share the shape id, pkid, TYPE, logdate, and some also carry TABLEID. Only
     * mCommunicationLog, mSLEDGERLog and MLPItemBatchLog use AUTOINCREMENT. The others still
     * assign an id when it is omitted, but may reuse ids of deleted rows.
     */
    String mCommunicationLog = "CREATE TABLE [mCommunicationLog] ([id] integer NOT NULL PRIMARY KEY AUTOINCREMENT, [pkid] integer, [TYPE] integer, [logdate] text)";
    String mUpdationLog = "CREATE TABLE [mUpdationLog] ([TABLEID] integer, [LASTUPDATED] text, [TABLENAME] text)";
    String mITEMGROUP = "CREATE TABLE [mITEMGROUP] ([GRPID] integer NOT NULL PRIMARY KEY , [PGRPID] integer, [GRPCODE] text(20), [GRPDESC] text(20), [GRPTYPE] text(1))";
    String mITEMGROUPLog = "CREATE TABLE [mITEMGROUPLog] ([id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";
    String mGRPCHARA = "CREATE TABLE [mGRPCHARA] ([CHARID] integer NOT NULL PRIMARY KEY, [SUBGRPID] integer, [DESCRIPTION] text(60), [DATATYPEID] integer)";
    String mGRPCHARALog = "CREATE TABLE [mGRPCHARALog] ([id] integer NOT NULL PRIMARY KEY, [pkid] integer, [TYPE] integer, [logdate] text)";
    String mITEMCHARVALUES = "CREATE TABLE [mITEMCHARVALUES] ([ID] integer NOT NULL PRIMARY KEY , [ITEMID] integer, [CHARID] integer, [TXTVAL] text(1000))";
    String mITEMCHARVALUESLog = "CREATE TABLE [mITEMCHARVALUESLog] ([id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";
    String mILEDGERLog = "CREATE TABLE [mILEDGERLog] ([id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";
    String mLOCATIONLog = "CREATE TABLE [mLOCATIONLog] ([id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";
    String mSLEDGERLog = "CREATE TABLE [mSLEDGERLog] ([id] integer NOT NULL PRIMARY KEY AUTOINCREMENT, [pkid] integer, [TYPE] integer, [logdate] text)";
    String mINFLUENCERRLog = "CREATE TABLE [mINFLUENCERLog] ([TABLEID] integer NOT NULL," +
            "[id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";
    String mINFLUENCERBEATLog = "CREATE TABLE [mINFLUENCERBEATLog] ([TABLEID] integer NOT NULL,[id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";
    String mMLPITEMSLog = "CREATE TABLE [mMLPITEMSLog] ([TABLEID] integer NOT NULL,[id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";
    String kycDocsList = "CREATE TABLE [mKycDocument] ([KYCID] integer not null unique ,[KYCDOCNAME] [varchar] (50),[KYCVALUE] [varchar] (50))";
    String langauge = "CREATE TABLE [mLanguage] ([LANGID] integer NOT NULL unique ,[LANGUAGE] [varchar] (50))";
    String mItemAttachment = "CREATE TABLE [mItemAttachment] ([idITEMFILES] integer NOT NULL PRIMARY KEY AUTOINCREMENT, [ITEMID] integer,[FILEID] integer,[ATTCHMENTNAME] text,[ISDOWNLOAD] integer)";

    String MLPItemBatch = "CREATE TABLE [mMLPItemBatch] ([ItemBatchId] integer NOT NULL PRIMARY KEY, [Itemid] integer, [Type] integer, [Code] text(10), [Qty] integer)";
    String MLPItemBatchLog = "CREATE TABLE [mMLPItemBatchLog] ([TABLEID] integer NOT NULL,[id] integer NOT NULL PRIMARY KEY AUTOINCREMENT, [pkid] integer, [TYPE] integer, [logdate] text)";

    /**
     * ItemPointId is UNIQUE but not the key, and SQLite allows several rows with a NULL id. Points
     * is 0 when not given.
     */
    String MLPItemPoint = "CREATE TABLE [mMLPItemPoint] ([ItemPointId] integer unique, [Itemid] integer, [Fromdate] date, [Todate] date, [Locid] integer," +
            " [Points] integer  DEFAULT 0,[ITEMCODE] varchar(50))";
    String MLPItemPointLog = "CREATE TABLE [mMLPItemPointLog] ([TABLEID] integer NOT NULL,[id] integer NOT NULL PRIMARY KEY , [pkid] integer, [TYPE] integer, [logdate] text)";
    String mFocusItem = "CREATE TABLE [mFOCUSITEMS] ([ID] int,[PKID] int,[ITEMID] int,[TYPE] int,[LOGDATE] datetime null)";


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
        database.execSQL(mILEDGERLogIndex1);
        database.execSQL(mILEDGERLogIndex2);
        database.execSQL(mILEDGERLogSubGrpId);
        database.execSQL(mILEDGERLogItemId);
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
    public void addContact(LanguageData languageData) {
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

}
