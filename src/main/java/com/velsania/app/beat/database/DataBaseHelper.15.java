package com.velsania.app.beat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;
import com.google.gson.Gson;
import com.velsania.app.beat.models.CRMItemGrpModel;
import com.velsania.app.beat.models.CRMItemModel;
import com.velsania.app.beat.models.CustomerTypeModel;
import com.velsania.app.beat.models.LeadSourceModel;
import com.velsania.app.beat.models.NotificationModel;
import com.velsania.app.beat.models.R3PEnrollmentKycDocModel;
import com.velsania.app.beat.models.R3PPostDataModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Database methods that read and write item groups, items, lead sources,
 * customer types, notifications and R3P enrollment records.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    // CustomerType table
    private String TABLE_CUSTOMER_TYPE = "CustomerType";
    private String COLUMN_CTYPEID = "CTYPEID";
    private String COLUMN_CTDesc = "CTDesc";
    private String COLUMN_CreateDate = "CreateDate";
    private String COLUMN_CreatedBy = "CreatedBy";


    // Notification
    private String TABLE_NOTIFICATION = "mNotification";
    private String COLUMN_MESSAGE = "MESSAGE";
    private String COLUMN_NOTIFICATIONFOR = "NOTIFICATIONFOR";
    private String COLUMN_LAST_UPDATED_DATE = "LASTUPDATEDON";
    /**
     * This constant names the STATUS column.
     */
    private String COLUMN_DESC = "STATUS";
    private String COLUMN_INFLUENCERNAME = "INFLUENCERNAME";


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
}
