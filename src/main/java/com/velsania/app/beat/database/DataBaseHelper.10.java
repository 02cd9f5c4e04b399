package com.velsania.app.beat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;
import com.velsania.app.beat.models.GetMLPItem;
import com.velsania.app.beat.models.MlpCodeDetail;
import com.velsania.app.beat.models.SaveBeatPlan;
import com.velsania.app.beat.models.UpdatedInfuencer;
import com.velsania.app.beat.utility.Crashes;
import java.util.ArrayList;

/**
 * Each method opens the database, runs one operation and closes it, so callers never hold an open
 * connection between calls. String.valueOf on a null String binds the text "null", not SQL NULL.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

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

    public ArrayList<SaveBeatPlan> getMlpPassbookCheckId(String mlpid, String itemId) {
        ArrayList<SaveBeatPlan> arrayList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String selectQuery = "SELECT INFLUENCERID,CODE,QTY,MLPID FROM MLP_Passbook WHERE INFLUENCERID=? and CODE=?";
        // mlpid is matched against INFLUENCERID, not MLPID, and itemId is matched against CODE.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(mlpid), String.valueOf(itemId)});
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
    public void updateMLPDeliveryConfirm(int achId, String status) {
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
    public SaveBeatPlan getMlpTable(String mlpId, String itemId) {
        SQLiteDatabase db1 = this.getReadableDatabase();
        db1.isOpen();
        SaveBeatPlan multiplePlan = new SaveBeatPlan();
        String QUERY = "SELECT * FROM MLP_Passbook WHERE INFLUENCERID=? and CODE=?";
        Cursor cursor = db1.rawQuery(QUERY, new String[]{String.valueOf(mlpId), String.valueOf(itemId)});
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
                    UpdatedInfuencer campaign = new UpdatedInfuencer();
                    // One entry is made per mINFLUENCER row, pairing its id with LASTVISITDATE.
                    // Duplicates are kept as they are.
                    campaign.inflId = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    campaign.lastUpdatedDate = cursor.getString(cursor.getColumnIndex("LASTVISITDATE"));
                    arrayList.add(campaign);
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
        ArrayList<String> campaignList = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        // Duplicate MLPITEMID values are kept, one for each passbook row with this CODE.
        String selectQuery = "select MLPITEMID from MLP_Passbook where CODE=?";
        try{
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(code)});

            if (cursor.moveToFirst()) {
                do {
                    String campaign;

                    campaign = cursor.getString(cursor.getColumnIndex("MLPITEMID"));

                    campaignList.add(campaign);
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return campaignList;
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
                    MlpCodeDetail multiplePlan = new MlpCodeDetail();
                    multiplePlan.lOCDESC = cursor.getString(cursor.getColumnIndex("LOCDESC"));
                    multiplePlan.fROMDATE = cursor.getString(cursor.getColumnIndex("FROMDATE"));
                    multiplePlan.tODATE = cursor.getString(cursor.getColumnIndex("TODATE"));
                    multiplePlan.pOINTS = cursor.getString(cursor.getColumnIndex("POINTS"));
                    multiplePlan.iSACTIVE = cursor.getString(cursor.getColumnIndex("ISACTIVE"));
                    multiplePlan.cODE = cursor.getString(cursor.getColumnIndex("CODE"));

                    multiplePlan.iTEMCODE = cursor.getString(cursor.getColumnIndex("ITEMCODE"));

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


}
