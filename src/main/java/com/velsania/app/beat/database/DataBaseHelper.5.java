package com.velsania.app.beat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.app.kickdrill.db.ListResponse;
import com.velsania.app.beat.models.ExpenseDraftModel;
import com.velsania.app.beat.models.GetRecordsModel;
import com.velsania.app.beat.models.PostMessageModel;
import com.velsania.app.beat.models.SaveBeatPlanSummaryItems;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Crashes;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes local message, log, passbook and expense rows
 * in the SQLite database.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Reads all of mCommTemp. The loop is bounded by getCount, so an empty table gives an empty
     * list without checking moveToFirst.
     */
    public ArrayList<PostMessageModel> getLocalMessages() {

        ArrayList<PostMessageModel> arrMessList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM  " + "mCommTemp", null);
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
     * Deletes every row whose MSGFRMID matches. The log line fires only when exactly one row was
     * removed, and SQL errors are reported, not rethrown.
     */
    public void deleteRequestFromDB(String mMessageFrom) {
        try {
            // getReadableDatabase returns the writable database unless it cannot be opened for
            // writing, which is why delete works here.
            SQLiteDatabase db = this.getReadableDatabase();
            db.isOpen();
            int isdelete = db.delete("mCommTemp", "MSGFRMID=?", new String[]{mMessageFrom});
            if (isdelete == 1) {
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
        long isUpdate = db.update("mUpdationLog", values, "TABLEID=?", new String[]{TABLEID});
        db.close();
        return isUpdate;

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
     * Code is compared against ADDDATE. An empty or null Code drops the date filter and counts
     * every row for the influencer.
     */
    public int getMlpPassRecordsCountByID(String InfId, String Code) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        int Count = 0;
        String selectQuery;
        String[] selectionArgs;
        if (!TextUtils.isEmpty(Code)) {
            selectQuery = "SELECT " + "count(*) CNT FROM  " + "MLP_Passbook" + " where INFLUENCERID=?" + " and ADDDATE=?";
            selectionArgs = new String[]{InfId, Code};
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
        ArrayList<String> result = new ArrayList<String>();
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


}
