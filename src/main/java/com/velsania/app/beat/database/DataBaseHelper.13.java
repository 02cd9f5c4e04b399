package com.velsania.app.beat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;
import com.google.gson.Gson;
import com.velsania.app.beat.models.ItemGroupProductList;
import com.velsania.app.beat.models.ItemPartListPojo;
import com.velsania.app.beat.models.LeadDetailsModelOffline;
import com.velsania.app.beat.models.LeadLog;
import com.velsania.app.beat.models.RewardCatelogDetails;
import com.velsania.app.beat.models.SalesOrderItemGoupPojo;
import com.velsania.app.beat.models.SalesOrderRatePojo;
import com.velsania.app.beat.models.TrackLocationModel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// SQLite helper of the app: tracked locations, reward catalogs,
// item groups, item parts, item rates and lead records.
public class DataBaseHelper extends SQLiteOpenHelper {
    private String TABLE_LEAD_DETAILS = "LEADDETAILS";
    private String COLUMN_LEAD_ID = "LEADID";
    private String COLUMN_LEAD_DATE = "LEADDATE";
    private String COLUMN_PROJECT_NAME = "PROJECT_NAME";

    /**
     * The Java name and the SQL column differ here: the retailer name is stored in LEAD_SOURCE.
     */
    private String COLUMN_RETAILER_NAME = "LEAD_SOURCE";
    private String COLUMN_SOURCE_MOBILE = "SOURCE_MOBILE";

    private String COLUMN_LEAD_JSON = "LEADJSON";
    private String COLUMN_LAST_UPDATED = "LASTUPDATED";

    private String COLUMN_SYNC_TO_SERVER = "SYNC_TO_SERVER";
    private String COLUMN_SYNC_FROM_SERVER = "SYNC_FROM_SERVER";
    private String COLUMN_ACTIVITY_UPDATE_DATE = "ACTIVITY_UPDATE_DATE"; /* Activity Update Date*/

    private String COLUMN_ASSIGN_TO = "ASSIGN_TO"; /* Lead Assign To*/
    private String COLUMN_ASSIGN_TO_ID = "ASSIGN_TO_ID"; /* Lead Assign To ID*/
    private String COLUMN_LEAD_STAGE = "LEAD_STAGE";
    private String COLUMN_LEAD_STAGE_ID = "STAGE_ID";
    private String COLUMN_LEAD_CREATED_BY = "LEAD_CREATED_BY";
    private String COLUMN_TYPE = "TYPE";
    private String COLUMN_LEADCODE = "LEADCODE";
    private String COLUMN_ELAPSE_TIME = "ELPASE_TIME";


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
                    trackModel.timestamp = cursor.getInt(cursor.getColumnIndex("timestamp"));
                    trackModel.accuracy = Float.valueOf(cursor.getString(cursor.getColumnIndex("accuracy")) == null ? "" : cursor.getString(cursor.getColumnIndex("accuracy")));
                    trackModel.longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                    trackModel.latitude = cursor.getString(cursor.getColumnIndex("latitude"));

                    // EnteryDate is read back as epoch milliseconds and shown in the device time
                    // zone. For example, 0 gives 1970-01-01 00:00:00 in UTC.
                    Date d = new Date(cursor.getLong(cursor.getColumnIndex("EnteryDate")));
                    SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateText = String.valueOf(df2.format(d));
                    trackModel.enteryDate=dateText;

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
     * The argument is matched against CATALOGID. A null TYPE becomes the text "null" through
     * String.valueOf, so it only matches that literal value.
     */
    public ArrayList<RewardCatelogDetails> getRewardCatelogDetails(String TYPE) {
        ArrayList<RewardCatelogDetails> rewardCatelogDetails = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String query_page = "SELECT * FROM mMLPRewardCatelog where CATALOGID=?";
        try {
            Cursor cursor = db.rawQuery(query_page, new String[]{String.valueOf(TYPE)});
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

            String table = TABLE_LEAD_DETAILS;
            // Check isLead Already Exist Or Not
            Cursor dataExists = db.rawQuery("Select " + COLUMN_LEAD_ID + " from " + TABLE_LEAD_DETAILS + " where " + COLUMN_LEAD_ID + " = ?", new String[]{String.valueOf(leadDetailsModel.LEADID)});

            // The return value is the new row id, or -1 if insert fails, when the lead is new. It
            // is the number of updated rows when the lead exists.
            if (dataExists.getCount() <= 0) {
                rowInsert = db.insert(TABLE_LEAD_DETAILS, null, values);

            } else {
                // The update writes every column above, replacing stored values for this LEADID,
                // including with nulls from the model.
                rowInsert = db.update(table, values, "" + COLUMN_LEAD_ID + " = ? ", new String[]{leadDetailsModel.LEADID});

            }
        } catch (Exception e) {
            // Any failure while building or writing the values returns 0.
            rowInsert = 0;
            e.printStackTrace();
        }

        db.close();
        return rowInsert;
    }


}
