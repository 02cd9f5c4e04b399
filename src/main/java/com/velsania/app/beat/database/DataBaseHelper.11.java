package com.velsania.app.beat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.velsania.app.beat.models.BeatplanVisitDay;
import com.velsania.app.beat.models.ItemCode;
import com.velsania.app.beat.models.RedemptionDeliveryList;
import com.velsania.app.beat.models.RedemptionRequest;
import com.velsania.app.beat.models.RedemptionRequestCatlog;
import com.velsania.app.beat.models.RevertCatLog;
import com.velsania.app.beat.models.VisitDayCount;
import java.util.ArrayList;

/**
 * Each method opens the database, runs one statement and closes it before returning, so no
 * connection is held between calls.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    String selectQuery;

    public ArrayList<RevertCatLog> getReWardCatlog(String selection) {
        ArrayList<RevertCatLog> rewardCatlogList = new ArrayList<RevertCatLog>();
        String rewardQuery;
        String[] rewardArgs;
        // An empty selection returns the whole catalog, cheapest reward first. A null selection
        // throws here before any query runs.
        if (selection.equals("")) {
            rewardQuery = "SELECT * FROM mMLPRewardCatelog ORDER BY REWARDPOINTS ASC";
            rewardArgs = null;
        } else {
            // search text is bound as a prefix pattern instead of being concatenated into the SQL
            rewardQuery = "SELECT * FROM mMLPRewardCatelog where DESCRIPTION like ? OR CATEGORY like ? OR CODE like ? OR TITLE like ? order by REWARDPOINTS";
            // Prefix match, e.g. "LED" matches "LED Bulb" but not "Bulb LED"; LIKE ignores ASCII
            // case here.
            String pattern = selection + "%";
            rewardArgs = new String[]{pattern, pattern, pattern, pattern};
        }
        SQLiteDatabase db = this.getReadableDatabase();
        try {
            Log.e("DataBaseHelper", "getReWardCatlog: select query: " + rewardQuery);
            Cursor cursor = db.rawQuery(rewardQuery, rewardArgs);
            if (cursor.moveToFirst()) {
                do {
                    RevertCatLog rewardCatlog = new RevertCatLog();
                    rewardCatlog.tERMSANDCONDITION = cursor.getString(cursor.getColumnIndex("TERMSANDCONDITION"));
                    rewardCatlog.CATALOGID = cursor.getInt(cursor.getColumnIndex("CATALOGID"));
                    rewardCatlog.code = cursor.getString(cursor.getColumnIndex("CODE"));
                    rewardCatlog.name = cursor.getString(cursor.getColumnIndex("TITLE"));
                    rewardCatlog.cATEGORY = cursor.getString(cursor.getColumnIndex("CATEGORY"));
                    rewardCatlog.dESCRIPTION = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
                    rewardCatlog.base64Img = cursor.getString(cursor.getColumnIndex("BASE64IMG"));
                    rewardCatlog.rEWARDPOINTS = cursor.getInt(cursor.getColumnIndex("REWARDPOINTS"));


                    rewardCatlogList.add(rewardCatlog);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();

        return rewardCatlogList;
    }

    public int getRewardCatLogCount() {
        // Opening the writable database first makes the following getReadableDatabase hand back
        // that same writable connection.
        getWritableDatabase().isOpen();
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT count(*) CNT FROM mMLPRewardCatelog";


        Cursor cursor = db.rawQuery(selectQuery, null);
        int cnt = 0;
        // count(*) always yields exactly one row; cnt stays 0 only if the cursor is empty.
        if (cursor.moveToFirst()) {
            do {
                cnt = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return cnt;
    }


    public ArrayList<RedemptionDeliveryList> getDeliveryConfirm(String achieveId) {
        ArrayList<RedemptionDeliveryList> isFiveMonthPending = new ArrayList<RedemptionDeliveryList>();

        // In SQLite, || with a NULL operand gives NULL, so NAME is null when any of Fname, Mname
        // or Lname is null.
        String deliveryQuery =
                "SELECT m.INFLUENCERID,a.ACHIEVEID,m.Fname || ' ' || m.Mname " +
                        " || ' ' ||m.Lname  NAME" +
                        ",m.addrl1,m.addrl2,m.MOBILENO1" +
                        ",a.REDEMPPOINTS,m.LASTVISITDATE,m.ACCOUNTNO,a.CATALOGDESC,a.ACHIEVEDATE,a.QUANTITY FROM mMLP_GetDeliveryConfirm a" +
                        " inner join mINFLUENCER m on " +
                        "m.INFLUENCERID=a.INFLUENCERID and a.ACHIEVEID=?";


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            // One entry per delivery row for this ACHIEVEID that has a matching influencer; rows
            // without one are dropped by the inner join.
            cursor = db.rawQuery(deliveryQuery, new String[]{String.valueOf(achieveId)});

            cursor.moveToFirst();

            // Walks rows by count rather than moveToNext's result; an empty cursor gives an empty
            // list.
            for (int i = 0; i < cursor.getCount(); i++) {
                RedemptionDeliveryList list = new RedemptionDeliveryList();
                list.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));

                list.nAME = cursor.getString(cursor.getColumnIndex("NAME"));
                list.lASTDATE = cursor.getString(cursor.getColumnIndex("LASTVISITDATE"));
                list.rEDEPTIONPOINT = cursor.getString(cursor.getColumnIndex("REDEMPPOINTS"));

                list.aCHIEVEID = cursor.getString(cursor.getColumnIndex("ACHIEVEID"));
                list.aCCOUNTNO = cursor.getString(cursor.getColumnIndex("ACCOUNTNO"));
                list.cATALOGDESC = cursor.getString(cursor.getColumnIndex("CATALOGDESC"));

                list.aCHIEVEDATE = cursor.getString(cursor.getColumnIndex("ACHIEVEDATE"));
                list.qUANTITY = cursor.getInt(cursor.getColumnIndex("QUANTITY"));


                isFiveMonthPending.add(list);
                cursor.moveToNext();

            }
        } finally {
            if (cursor != null) {

                cursor.close();
            }

        }

        db.close();
        return isFiveMonthPending;

    }


    public long saveImages(String AcheiveId, String pic, String KEY,
                           String upDateTime) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long id = 0;
        ContentValues values = new ContentValues();
        // KEY picks the column to write. Only the two gift photos also stamp PHOTO_DATE,
        // DELIVERY_ENTRYDATE and MSR_RECEIVE_DATE with upDateTime; a signature leaves those dates
        // alone. Any other KEY leaves values empty, which SQLiteDatabase.update rejects with
        // IllegalArgumentException.
        if (KEY.equals("SIGNATURE")) {
            values.put("SIGNATURE", pic);
        } else if (KEY.equals("GIFTPHOTO1")) {
            values.put("GIFTPHOTO1", pic);
            values.put("PHOTO_DATE", upDateTime);

            values.put("DELIVERY_ENTRYDATE", upDateTime);
            values.put("MSR_RECEIVE_DATE", upDateTime);
        } else if (KEY.equals("GIFTPHOTO2")) {

            values.put("GIFTPHOTO2", pic);
            values.put("PHOTO_DATE", upDateTime);
            values.put("DELIVERY_ENTRYDATE", upDateTime);
            values.put("MSR_RECEIVE_DATE", upDateTime);
        }

        // Returns the number of delivery rows changed, 0 when no row has this ACHIEVEID.
        id = db.update("mMLP_GetDeliveryConfirm", values, "ACHIEVEID=?", new String[]{String.valueOf(AcheiveId)});
        db.close();
        return id;
    }


    public long updateRedemptionRequestCatlog(RedemptionRequest request) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        ContentValues values = new ContentValues();
        values.put("PASSBOOKPHOTO", request.pASSBOOKPHOTO);
        values.put("PASSBOOKPHOTO2", request.pASSBOOKPHOTO2);
        values.put("MOBILENO", request.mOBILENO);
        values.put("PINNO", request.pINNO);
        values.put("REMARK", request.rEMARK);
        values.put("TOTALPOINT", request.tOTALPOINT);
        values.put("QUANTITY", request.qUANTITY);
        values.put("REDEMPTIONPOINT", request.rEDEMPTIONPOINT);
        values.put("GIFTNAME", request.gIFTNAME);
        values.put("DELIVERYADDRESS", request.dELIVERYADDRESS);
        values.put("MOBILECHANGED", request.fLAG);


        // The row is identified by both INFLUENCERID and RID. Every listed column is overwritten,
        // including with nulls from the request. MOBILECHANGED takes request.fLAG. Returns the
        // rows changed, 0 if the pair does not exist.
        long id = db.update("mREDEMPTIONREQUEST", values, "INFLUENCERID=? and RID=?",
                new String[]{String.valueOf(request.iNFLUENCERID), String.valueOf(request.rID)});
        db.close();
        return id;
    }

    public long Updatefeedback(String AcheiveId, String remark
    ) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        long id = 0;
        ContentValues values = new ContentValues();
        values.put("MSR_RECEIVE_REMARK", remark);
        // Only MSR_RECEIVE_REMARK is written; photos, signature and dates are kept.
        id = db.update("mMLP_GetDeliveryConfirm", values, "ACHIEVEID=?", new String[]{String.valueOf(AcheiveId)});
        db.close();
        return id;
    }


    // "Photo" reads GIFTPHOTO1, "Photo1" reads GIFTPHOTO2, "Sign" reads SIGNATURE
    public String getPhoto(String AcheiveID, String type) {
        getWritableDatabase().isOpen();
        String selectQuery = "";
        String imagePath = "";
        if (type.equals("Photo")) {
            selectQuery = "SELECT GIFTPHOTO1 FROM mMLP_GetDeliveryConfirm where " +
                    "ACHIEVEID=?";
        } else if (type.equals("Photo1")) {
            selectQuery = "SELECT GIFTPHOTO2 FROM mMLP_GetDeliveryConfirm where " +
                    "ACHIEVEID=?";
        } else if (type.equals("Sign")) {
            selectQuery = "SELECT SIGNATURE FROM mMLP_GetDeliveryConfirm where " +
                    "ACHIEVEID=?";
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AcheiveID)});
        // If several rows share the ACHIEVEID the last one wins; no row returns "", and a NULL
        // column returns null.
        if (cursor.moveToFirst()) {
            do {
                if (type.equals("Photo")) {
                    imagePath = cursor.getString(cursor.getColumnIndex("GIFTPHOTO1"));
                } else if (type.equals("Photo1")) {
                    imagePath = cursor.getString(cursor.getColumnIndex("GIFTPHOTO2"));
                } else {
                    imagePath = cursor.getString(cursor.getColumnIndex("SIGNATURE"));
                }

            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return imagePath;

    }

    public String getRemark(String AcheiveID) {
        getWritableDatabase().isOpen();
        String selectQuery = "";


        selectQuery = "SELECT MSR_RECEIVE_REMARK FROM mMLP_GetDeliveryConfirm where " +
                "ACHIEVEID=?";


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AcheiveID)});
        String remark = "";
        // Last matching row wins; "" when the ACHIEVEID has no row.
        if (cursor.moveToFirst()) {
            do {

                remark = cursor.getString(cursor.getColumnIndex("MSR_RECEIVE_REMARK"));

            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return remark;

    }


    public int getIsSyncDone(String AcheiveID) {
        getWritableDatabase().isOpen();
        String selectQuery = "";


        selectQuery = "SELECT ISSYNCDONE FROM mMLP_GetDeliveryConfirm where " +
                "ACHIEVEID=?";


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(AcheiveID)});
        int isSyncDone = 0;
        // Defaults to 0 when the ACHIEVEID has no row, the same value a row with ISSYNCDONE 0
        // gives.
        if (cursor.moveToFirst()) {
            do {

                isSyncDone = cursor.getInt(cursor.getColumnIndex("ISSYNCDONE"));

            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return isSyncDone;

    }


    public ArrayList<ItemCode> getItemCodeList() {
        ArrayList<ItemCode> isFiveMonthPending = new ArrayList<ItemCode>();

        // ifnull keeps a missing description, model or short description from turning the whole
        // SEARCHSTR into NULL; ip.itemcode itself is not wrapped.
        String itemQuery = "select distinct ip.itemid,ip.itemcode,itemdesc, ip.itemcode || ifnull(itemdesc,'') || ifnull( models ,'')|| ifnull(shortdesc,'') SEARCHSTR from mMLPItemPoint ip" +
                " left join mILEDGER i on ip.itemid ==i.itemid order by ip.itemid,i.itemcode" +
                " and date() between fromdate and todate";

        Log.e("DataBaseHelper", "getItemCodeList query: " + itemQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(itemQuery, null);
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                ItemCode list = new ItemCode();
                list.itemCode = cursor.getString(cursor.getColumnIndex("ITEMCODE"));
                list.itemId = cursor.getString(cursor.getColumnIndex("Itemid"));
                list.description = cursor.getString(cursor.getColumnIndex("ITEMDESC"));
                // Concatenating with "" turns a null SEARCHSTR into the text "null".
                list.SEARCHSTR = "" + cursor.getString(cursor.getColumnIndex("SEARCHSTR"));


                isFiveMonthPending.add(list);
                cursor.moveToNext();

            }
        } finally {
            if (cursor != null) {

                cursor.close();
            }

        }

        db.close();
        return isFiveMonthPending;

    }

    public String checkItemCode(String itemcode) {
        Log.e("DataBaseHelper", "checkItemCode itemcode: " + itemcode);
        String itemcodeStr = "";
        String selectQuery;
        selectQuery = "SELECT ITEMCODE FROM mMLPItemPoint where ITEMCODE = ?";


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        try {
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(itemcode)});

            cursor.moveToFirst();
            // When no row matches, this read throws, and the catch leaves the result as "", so ""
            // means the code is not in mMLPItemPoint.
            itemcodeStr = cursor.getString(cursor.getColumnIndex("ITEMCODE"));
            cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return itemcodeStr;
    }

    public int checkSrNoCode(String srNo, int influencerId) {
        Log.e("DataBaseHelper", "checkItemCode srNo: " + srNo);
        int count = 0;
        getWritableDatabase().isOpen();
        String selectQuery;
        // influencerId is an int, so it is joined into the SQL as digits while the serial number
        // stays bound. Returns how many passbook entries already carry this serial for this
        // influencer; 0 means unused.
        selectQuery = "SELECT count(*) CNT FROM MLP_Passbook where Serial_No = ?" +
                " and INFLUENCERID=" + influencerId;


        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(srNo)});



        if (cursor.moveToFirst()) {
            do {

                count = cursor.getInt(0);

            } while (cursor.moveToNext());

        }
        cursor.close();
        db.close();
        return count;
    }

    public ArrayList<BeatplanVisitDay> getInfluencerVisitDayList(String VisitDay, String search, String Line) {
        ArrayList<BeatplanVisitDay> beatplanVisitDayList = new ArrayList<>();
        String[] visitDayArgs;
        if (search.equals("")) {
            // VISITED is 1 when the influencer has at least one MLP_Passbook row, else 0. Ordering
            // casts ACCOUNTNO to int so "9" sorts before "10", not after it as text would.
            selectQuery = "select distinct Fname || ' ' || Mname ||  ' ' ||Lname  NAME,AccountNo ,ADDrL1,ADDrL2,lastvisitdate,MOBILENO1" +
                    ",mp.influencerid, " +
                    "mp.LOCKPOINTS, CLOSINGBALANCE ," +
                    "EARNPOINT,REDEPTIONPOINT,location ,ml.LOCDESC " +
                    ",  case when (select count (*) from  MLP_Passbook p where  mp.INFLUENCERID =p.INFLUENCERID )>0 then 1 else 0 end  VISITED" +
                    " from  mINFLUENCER  mp " +
                    "left join mLocation ml on mp.location=ml.locid " +
                    "where VISITDAY=?" +
                    " order by cast(ACCOUNTNO as int)";
            visitDayArgs = new String[]{String.valueOf(VisitDay)};
        } else {
            // the search only narrows the chosen visit day
            selectQuery = "select distinct Fname || ' ' || Mname ||  ' ' ||Lname  NAME,AccountNo ,ADDrL1,ADDrL2,lastvisitdate,MOBILENO1" +
                    ",mp.influencerid, " +
                    "mp.LOCKPOINTS, CLOSINGBALANCE ," +
                    "EARNPOINT,REDEPTIONPOINT,location ,ml.LOCDESC " +
                    ",  case when (select count (*) from  MLP_Passbook p where  mp.INFLUENCERID =p.INFLUENCERID )>0 then 1 else 0 end  VISITED" +
                    " from  mINFLUENCER  mp " +
                    "left join mLocation ml on mp.location=ml.locid " +
                    " where VISITDAY=? " +
                    " and (ACCOUNTNO like ? OR NAME like ?) " +
                    "order by cast(ACCOUNTNO as int)";
            // The search matches anywhere in ACCOUNTNO or the built NAME; a % or _ typed by the
            // user still acts as a LIKE wildcard, e.g. "1_" matches "12" and "213".
            String pattern = "%" + search + "%";
            visitDayArgs = new String[]{String.valueOf(VisitDay), pattern, pattern};
        }

        Log.e("DataBaseHelper", "getInfluencerVisitDayList: select query: " + selectQuery);
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(selectQuery, visitDayArgs);

            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {
                BeatplanVisitDay beatplanVisitDay = new BeatplanVisitDay();
                beatplanVisitDay.aCCOUNTNO = cursor.getString(cursor.getColumnIndex("ACCOUNTNO"));
                beatplanVisitDay.nAME = cursor.getString(cursor.getColumnIndex("NAME"));
                beatplanVisitDay.aDDRL1 = cursor.getString(cursor.getColumnIndex("ADDRL1"));
                beatplanVisitDay.aDDRL2 = cursor.getString(cursor.getColumnIndex("ADDRL2"));

                beatplanVisitDay.cLOSINGBALANCE = cursor.getString(cursor.getColumnIndex("CLOSINGBALANCE"));
                beatplanVisitDay.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                beatplanVisitDay.lASTVISITDATE = cursor.getString(cursor.getColumnIndex("LASTVISITDATE"));
                beatplanVisitDay.lOCDESC = cursor.getString(cursor.getColumnIndex("LOCDESC"));
                beatplanVisitDay.eARNPOINT = cursor.getString(cursor.getColumnIndex("EARNPOINT"));
                beatplanVisitDay.lOCKPOINTS = cursor.getString(cursor.getColumnIndex("LOCKPOINTS"));
                beatplanVisitDay.rEDEPTIONPOINT = cursor.getString(cursor.getColumnIndex("REDEPTIONPOINT"));

                beatplanVisitDay.mOBILENO1 = cursor.getString(cursor.getColumnIndex("MOBILENO1"));


                beatplanVisitDay.lOCATION = cursor.getString(cursor.getColumnIndex("LOCATION"));
                beatplanVisitDay.vISITED = cursor.getString(cursor.getColumnIndex("VISITED"));


                beatplanVisitDayList.add(beatplanVisitDay);
                cursor.moveToNext();

            }
        } finally {
            if (cursor != null) {

                cursor.close();
            }

        }

        db.close();
        return beatplanVisitDayList;

    }



    public ArrayList<VisitDayCount> getInfluencerVisitDayCount() {
        ArrayList<VisitDayCount> visitDayCountArrayList = new ArrayList<>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select INFLUENCERID, VISITDAY," +
                    "Count(*)from  mINFLUENCER group by VISITDAY", null);

            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {
                VisitDayCount visitDayCount = new VisitDayCount();
                visitDayCount.visitDay = cursor.getString(cursor.getColumnIndex("VISITDAY"));
                // The column is looked up by its expression text "Count(*)", so rewriting or
                // aliasing the count in the query must be matched here.
                visitDayCount.visitDayCount = cursor.getString(cursor.getColumnIndex("Count(*)"));
                // INFLUENCERID is not grouped, so SQLite takes it from one arbitrary row of each
                // visit day's group; it does not identify the whole group.
                visitDayCount.influencerId = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));



                visitDayCountArrayList.add(visitDayCount);
                cursor.moveToNext();

            }
        } finally {
            if (cursor != null) {

                cursor.close();
            }

        }

        db.close();
        return visitDayCountArrayList;
    }
    public ArrayList<RedemptionRequestCatlog> getRewardItemCode() {
        ArrayList<RedemptionRequestCatlog> isFiveMonthPending = new ArrayList<RedemptionRequestCatlog>();

        // Same ascending points order as the full catalog list, so both screens show rewards in
        // one order.
        String catlogQuery = "select CODE,DESCRIPTION,REWARDPOINTS,CATALOGID" +
                " from  mMLPRewardCatelog order by REWARDPOINTS ASC";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(catlogQuery, null);

            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {
                RedemptionRequestCatlog list = new RedemptionRequestCatlog();
                list.code = cursor.getString(cursor.getColumnIndex("CODE"));
                list.decription = cursor.getString(cursor.getColumnIndex("DESCRIPTION"));
                list.rewardPoint = cursor.getString(cursor.getColumnIndex("REWARDPOINTS"));
                list.catlogId = cursor.getString(cursor.getColumnIndex("CATALOGID"));
                isFiveMonthPending.add(list);
                cursor.moveToNext();

            }
        } finally {
            if (cursor != null) {

                cursor.close();
            }

        }

        db.close();
        return isFiveMonthPending;
    }


    public String getRewardPoint(String CatalogId) {
        String point = "";
        String selectQuery = "select REWARDPOINTS from  mMLPRewardCatelog where " +
                "CATALOGID=?";

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor;
        try {
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(CatalogId)});
            // An unknown CatalogId makes the read throw; the catch leaves point as "".
            cursor.moveToFirst();
            point = cursor.getString(cursor.getColumnIndex("REWARDPOINTS"));
            Log.e("DB", "getRewardPoint: cycle: " + point);
            cursor.moveToNext();
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        db.close();
        return point;
    }


}
