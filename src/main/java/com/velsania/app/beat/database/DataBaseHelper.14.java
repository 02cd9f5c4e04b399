package com.velsania.app.beat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;
import com.google.gson.Gson;
import com.velsania.app.beat.models.AssignUserModel;
import com.velsania.app.beat.models.CRMMastersModel;
import com.velsania.app.beat.models.LeadDetailsModelOffline;
import com.velsania.app.beat.models.MlpNotificationModelOffline;
import com.velsania.app.beat.models.PostLeadDetailsOffline;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Helper for the lead, CRM master, assign-to user and notification tables. Every method opens its
 * own database handle and closes it before returning, so callers never hold a connection between
 * calls.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    //Lead details
    private String TABLE_LEAD_DETAILS = "LEADDETAILS";
    private String COLUMN_ID = "ID";
    private String COLUMN_LEAD_ID = "LEADID";
    private String COLUMN_LEAD_DATE = "LEADDATE";
    private String COLUMN_PROJECT_NAME = "PROJECT_NAME";
    /**
     * The retailer name of a lead's source is stored in the LEAD_SOURCE column.
     */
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
    private String COLUMN_LEADCODE = "LEADCODE";
    private String COLUMN_ELAPSE_TIME = "ELPASE_TIME";

    //CRM Masters
    private String TABLE_CRM_MASTERS = "mCRM_MASTERS";
    private String COLUMN_MASTTYPE = "MASTTYPE";
    private String COLUMN_MASTERID = "MASTERID";
    private String COLUMN_MASTERCODE = "CODE";
    private String COLUMN_MASTER_DESCRIPTION = "DESCRIPTION";
    private String COLUMN_ISACTIVE = "ISACTIVE";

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

    //Notification
    private String TABLE_NOTIFICATION = "mNotification";
    private String COLUMN_MESSAGE = "MESSAGE";
    private String COLUMN_NOTIFICATIONFOR = "NOTIFICATIONFOR";
    private String COLUMN_LAST_UPDATED_DATE = "LASTUPDATEDON";
    /**
     * The STATUS column is read back into the notification's sTATUS field.
     */
    private String COLUMN_DESC = "STATUS";
    private String COLUMN_INFLUENCERNAME = "INFLUENCERNAME";

    /**
     * Returns every lead with SYNC_TO_SERVER=1, rebuilt from the stored LEADJSON. That JSON is
     * written from PostLeadDetailsOffline but read here as LeadDetailsModelOffline, so Gson fills
     * only fields whose names match and leaves the rest at their defaults.
     */
    public List<LeadDetailsModelOffline> getLeadDetailsList() {
        Log.e("DataBaseHelper", "getLeadDetailsList: ");
        List<LeadDetailsModelOffline> itemList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        boolean isOpen = db.isOpen();

        String selectQuery = "SELECT " + COLUMN_LEAD_JSON + " FROM " + TABLE_LEAD_DETAILS + " WHERE " + COLUMN_SYNC_TO_SERVER + "=1";
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            //Loop through the table rows and add to itemList
            Gson gson = new Gson();
            // A row whose JSON fails to parse jumps to the catch, so the loop stops and the caller
            // gets the rows read so far.
            if (cursor.moveToFirst()) {
                do {
                    LeadDetailsModelOffline leadDetails = new LeadDetailsModelOffline();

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
        boolean isOpen = db.isOpen();
        // Newest notifications first, by the LASTUPDATEDON column.
        String selectQuery = "SELECT * FROM " + TABLE_NOTIFICATION + " order by " + COLUMN_LAST_UPDATED_DATE + " desc";
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            //Loop through the table rows and add to notificationList
            Gson gson = new Gson();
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
        boolean isOpen = db.isOpen();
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
        long affectedRowId;
        Log.e("DataBaseHelper", "updateLeadDetails: id: " + leadId);
        SQLiteDatabase db = this.getWritableDatabase();
        boolean isOpen = db.isOpen();
        ContentValues values = new ContentValues();

        SimpleDateFormat dfmt = new SimpleDateFormat("dd-MM-yyyy");
        String currentDate = dfmt.format(new Date());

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

        affectedRowId = db.update(TABLE_LEAD_DETAILS, values, COLUMN_ID + "=?", new String[]{String.valueOf(leadId)});
        db.close();
        return affectedRowId;
    }

    /**
     * True when at least one row has this LEADID. count(*) always returns one row, so itemCount is
     * that single value.
     */
    public boolean IsLeadPresent(String leadId) {
        Log.e("DataBaseHelper", "IsLeadPresent: " + leadId);
        SQLiteDatabase db = this.getReadableDatabase();
        boolean isOpen = db.isOpen();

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
        long affectedRowId = 0;
        Log.e("DataBaseHelper", "updateLeadWhenTaskUpdateDetails: id: " + leadId);
        SQLiteDatabase db = this.getWritableDatabase();
        boolean isOpen = db.isOpen();

        try {
            ContentValues values = new ContentValues();

            SimpleDateFormat dfmt = new SimpleDateFormat("dd-MM-yyyy");
            String currentDate = dfmt.format(new Date());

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
            affectedRowId = db.update(TABLE_LEAD_DETAILS, values, COLUMN_LEAD_ID + "=?", new String[]{String.valueOf(leadId)});
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return affectedRowId;
    }

    /**
     * Adds a lead created on the device. It returns the new row id, -1 if SQLite rejects the
     * insert, or 0 if building the values threw, for example on an unparsable DURATION.
     */
    public long insertLeadDetails(PostLeadDetailsOffline postLeadItem) {
        Log.e("DataBaseHelper", "insertLeadDetails: new lead");
        long rowId=0;
        SQLiteDatabase db = this.getWritableDatabase();
        boolean isOpen = db.isOpen();

        try {
            ContentValues values = new ContentValues();

            SimpleDateFormat dfmt = new SimpleDateFormat("dd-MM-yyyy");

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
        boolean isOpen = db.isOpen();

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
        boolean isOpen = db.isOpen();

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
        boolean isOpen = db.isOpen();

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
        boolean isOpen = db.isOpen();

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
        boolean isOpen = db.isOpen();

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
}
