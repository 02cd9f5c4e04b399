package com.velsania.app.beat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;
import com.google.gson.Gson;
import com.velsania.app.beat.models.LeadDetailsModelOffline;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper over the local SQLite lead tables. Every public method opens the database itself and
 * closes it before returning, so callers never hold a handle across calls.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private String TABLE_LEAD_DETAILS = "LEADDETAILS";
    private String COLUMN_LEAD_ID = "LEADID";
    private String COLUMN_ASSIGN_TO = "ASSIGN_TO";
    private String COLUMN_ASSIGN_TO_ID = "ASSIGN_TO_ID";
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
                    LeadDetailsModelOffline leadDetailsModel = new LeadDetailsModelOffline();
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                    String leadJsonString = cursor.getString(cursor.getColumnIndex("LEADJSON"));
                    // The stored LEADJSON is the lead model. A null column makes fromJson return
                    // null, and the next line then throws.
                    leadDetailsModel = gson.fromJson(leadJsonString, LeadDetailsModelOffline.class);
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
     * assignTo is written to ASSIGN_TO_ID and assignName to ASSIGN_TO. The argument order differs
     * from the column order. Returns the number of rows changed, which is 0 when no row has that
     * ID.
     */
    public long updateLeadAssignTo(String assignTo, String assignName, String id) {
        Log.e("DataBaseHelper", "updateLeadDetails: id: " + id);
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();

        ContentValues cv = new ContentValues();
        cv.put(COLUMN_ASSIGN_TO, assignName);
        cv.put(COLUMN_ASSIGN_TO_ID, assignTo);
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
}
