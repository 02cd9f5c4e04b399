package com.velsania.app.beat.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import com.google.gson.Gson;
import com.velsania.app.beat.models.LeadDetailsModelOffline;
import com.velsania.app.beat.models.PostLeadDetailsOffline;
import com.velsania.app.beat.utility.Crashes;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Reads and writes the lead, task, notification, passbook and location tables; each public method
 * gets its own handle and closes it before returning.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private String TABLE_LEAD_ACTIVITY="LEADACTIVITY";
    private String COLUMN_TASK_FOR="TASKFOR";
    private String COLUMN_DUE_DATE="DUEDATE";
    private String COLUMN_TASK_STATUS="TASK_STATUS";
    private String COLUMN_TASK_COMPLETE="TASK_COMPLETE";
    private String COlUMN_TASK_COMPLETE_DATE="COMPLETE_DATE";

    private String TABLE_LEAD_DETAILS="LEADDETAILS";

    /**
     * COLUMN_LEAD_ID and COLUMN_LEADID both hold "LEADID" and are used interchangeably.
     */
    private String COLUMN_LEAD_ID="LEADID";
    private String COLUMN_TYPE="TYPE";
    private String COLUMN_LEADID="LEADID";
    private String COLUMN_TASK_LEAD_JSON="TASKLEADJSON";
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
                    data=new LeadDetailsModelOffline();
                    String leadJson=cursor.getString(cursor.getColumnIndex(COLUMN_TASK_LEAD_JSON));
                    // The object built on the line above is replaced here. A NULL JSON column
                    // gives a null element in the list.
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
                    data=new LeadDetailsModelOffline();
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
        Date dateObj = new Date();
        String date = df.format(dateObj);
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
            Gson gson=new Gson();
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
        String tablename="mNotification";
        String sqlQuery="delete from "+tablename+" where ID=?";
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
        int count1=0;
        try {
            cursor=db.rawQuery(selectQuery, null);
            count1=cursor.getCount();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The update only runs when rows with SYNCDONE=1 exist; the return value is the number of
        // rows reset to 0.
        if (count1 > 0) {
            Log.e("DataBaseHelper", "updatePassbookPoints: count1= " + count1);
            ContentValues values=new ContentValues();
            values.put("SYNCDONE", 0);
            i=db.update("MLP_Passbook", values, "SYNCDONE=1",null);
        }
        db.close();

        Log.e("DataBaseHelper", "updatePassbookPoints: count2= "+count1);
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
