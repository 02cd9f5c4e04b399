package com.velsania.app.beat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.velsania.app.beat.models.EditSledgerData;
import com.velsania.app.beat.models.ITEMPoints;
import com.velsania.app.beat.models.InfluencerBeatPlan;
import com.velsania.app.beat.models.InfluncerDataList;
import com.velsania.app.beat.models.LocationList;
import com.velsania.app.beat.models.MlpItems;
import com.velsania.app.beat.models.RewardListGift;
import com.velsania.app.beat.models.SledgerData;
import java.util.ArrayList;

/**
 * Each method opens the database, does its work and closes it before returning. No method leaves a
 * handle open for the caller. Writes run one statement at a time, with no enclosing transaction.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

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
                values.put("MOBILENO2", influncerDataArrayList.get(i).mOBILENO1);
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
}
