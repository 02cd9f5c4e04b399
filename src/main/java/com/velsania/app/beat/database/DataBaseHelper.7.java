package com.velsania.app.beat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.google.gson.Gson;
import com.velsania.app.beat.models.GetBeatPlan;
import com.velsania.app.beat.models.InfluencerData;
import com.velsania.app.beat.models.InfluencerListModel;
import com.velsania.app.beat.models.InfluencerPostData;
import com.velsania.app.beat.models.InfluncerDataList;
import com.velsania.app.beat.models.LanguageData;
import com.velsania.app.beat.models.MLPPoint;
import com.velsania.app.beat.models.MlpItems;
import com.velsania.app.beat.models.SaveBeatPlan;
import java.util.ArrayList;

/**
 * Data access over the local SQLite tables. Each method opens the database, reads or writes, and
 * closes it before returning, so no cursor or handle outlives a single call.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    /**
     * Holds the value read by getLocationDesc; it is a field, so it keeps its value between calls.
     */
    String strLocdesc;

    /**
     * Returns one entry per mLOCATION row with LOCTYPID 50. Only the LOCID goes into each entry,
     * in the lOCATION field; an empty table gives an empty list.
     */
    public ArrayList<InfluencerData> getLocation() {
        ArrayList<InfluencerData> arrayList = new ArrayList<InfluencerData>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        try {
            // LOCTYPID is compared with a fixed literal, so rows of other location types are never
            // returned.
            String q = "SELECT  LOCDESC,LOCID  FROM  mLOCATION WHERE LOCTYPID=50";
            cursor = db.rawQuery(q, null);
            if (cursor.moveToFirst()) {
                do {
                    String strLoc = cursor.getString(cursor.getColumnIndex("LOCDESC"));
                    String strId = cursor.getString(cursor.getColumnIndex("LOCID"));
                    InfluencerData modelLocation = new InfluencerData();
                    modelLocation.lOCATION = strId;
                    arrayList.add(modelLocation);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The cursor is closed in the finally block before the database is closed, so a failed
        // query still releases the cursor.
        db.close();
        return arrayList;
    }


    /**
     * Returns every mLanguage row as a language/id pair, in no guaranteed order.
     */
    public ArrayList<LanguageData> getLanguageList() {
        ArrayList<LanguageData> arrayList = new ArrayList<LanguageData>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        try {
            String q = "SELECT  LANGID,LANGUAGE  FROM  mLanguage";
            cursor = db.rawQuery(q, null);
            if (cursor.moveToFirst()) {
                do {
                    String strLang = cursor.getString(cursor.getColumnIndex("LANGUAGE"));
                    String strId = cursor.getString(cursor.getColumnIndex("LANGID"));
                    LanguageData modelLang = new LanguageData();
                    modelLang.language = strLang;
                    modelLang.langId = strId;
                    arrayList.add(modelLang);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return arrayList;
    }


    /**
     * Returns the influencers whose LOCATION equals locationId. The id is bound as a parameter,
     * and a location with no influencers gives an empty list.
     */
    public ArrayList<InfluncerDataList> getInfluencerList(String locationId) {
        ArrayList<InfluncerDataList> arrayList = new ArrayList<InfluncerDataList>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        String selectQuery = "SELECT  *  FROM  mINFLUENCER where location=?";
        try {
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(locationId)});
            if (cursor.moveToFirst()) {
                do {
                    InfluncerDataList model = new InfluncerDataList();
                    model.fNAME = cursor.getString(cursor.getColumnIndex("FNAME"));
                    model.lNAME =cursor.getString(cursor.getColumnIndex("LNAME"));
                    model.mNAME =cursor.getString(cursor.getColumnIndex("MNAME"));
                    model.aDDRL1 =cursor.getString(cursor.getColumnIndex("ADDRL1"));
                    model.mOBILENO1 = cursor.getString(cursor.getColumnIndex("MOBILENO1"));
                    model.cREATEDON = cursor.getString(cursor.getColumnIndex("CREATEDON"));
                    model.pINCODE =cursor.getString(cursor.getColumnIndex("PINCODE"));
                    model.lOCATION =cursor.getString(cursor.getColumnIndex("LOCATION"));
                    arrayList.add(model);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return arrayList;
    }


    /**
     * Returns one row per location and beat date between FromDate and ToDate, inclusive. The rows
     * are ordered by date. tINFLUENCER counts all beat rows in the group. tVISIT counts the rows
     * whose bpid appears in MLP_Passbook, and tREMAIN counts the rest.
     */
    public ArrayList<GetBeatPlan> getBeatPlanList(String FromDate,String ToDate) {
        ArrayList<GetBeatPlan> arrayList = new ArrayList<GetBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
       // BETWEEN compares bpdate as stored, so FromDate and ToDate must use the same text format
       // as bpdate for the range to hold.
       String query="SELECT locid, locdesc, bpdate,count(*) tINFLUENCER," +
               "  ( select count(*) from mINFLUENCERBEAT bpVist "+
               " inner join mINFLUENCER iv "+
               " on iv.INFLUENCERID =bpVist.INFLUENCERID "+
               " where bpid not in ( select mlp_bpid from MLP_Passbook)"+
               " and iv.location =l.locid " +
               " and bpVist.bpdate =bp.bpdate ) tREMAIN, " +
               "  (  select count(*) from mINFLUENCERBEAT bpVist"+
               " inner join mINFLUENCER iv "+
               " on iv.INFLUENCERID =bpVist.INFLUENCERID"+
                " where bpid in ( select mlp_bpid from MLP_Passbook)"+
               "and iv.location =l.locid "+
                " and bpVist.bpdate =bp.bpdate) tVISIT"+
       " FROM mINFLUENCERBEAT  bp"+
       " inner join mINFLUENCER i  on i.INFLUENCERID =bp.INFLUENCERID"+
       " inner join mLOCATION l on i.location = l.locid"+
      " where bpdate between ? and ? group by locid, locdesc, bpdate order by bpdate";
        try {
            // The subqueries use SQL NOT IN and IN against mlp_bpid. If any mlp_bpid is NULL, NOT
            // IN matches nothing, so tREMAIN would be 0 for every group.
            cursor = db.rawQuery(query, new String[]{String.valueOf(FromDate), String.valueOf(ToDate)});
            if (cursor.moveToFirst()) {
                do {
                    GetBeatPlan model = new GetBeatPlan();
                    model.locId = cursor.getString(cursor.getColumnIndex("LOCID"));
                    model.locDesc =cursor.getString(cursor.getColumnIndex("LOCDESC"));
                    model.bPDATE = cursor.getString(cursor.getColumnIndex("BPDATE"));
                    model.tINFLUENCER =cursor.getString(cursor.getColumnIndex("tINFLUENCER"));
                    model.tREMAIN =cursor.getString(cursor.getColumnIndex("tREMAIN"));
                    model.tVISIT =cursor.getString(cursor.getColumnIndex("tVISIT"));
                    arrayList.add(model);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return arrayList;
    }

    /**
     * Same grouping and date range as getBeatPlanList, but all three counts are the same count(*).
     * For example, 3 beat rows for one location and date give tINFLUENCER, tVISIT and tREMAIN each
     * equal to 3.
     */
    public ArrayList<GetBeatPlan> upDateBeatPlanList(String FromDate,String ToDate) {
        ArrayList<GetBeatPlan> arrayList = new ArrayList<GetBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        String query = "SELECT locid, locdesc, bpdate, count(*) tINFLUENCER, count(*) tVISIT, count(*) tREMAIN FROM mINFLUENCERBEAT  bp " +
                "inner join mINFLUENCER i  on i.INFLUENCERID =bp.INFLUENCERID " +
                "inner join mLOCATION l on i.location = l.locid " +
                "where bpdate between ? and ? group by locid, locdesc, bpdate order by bpdate";
        try {
            cursor = db.rawQuery(query, new String[]{String.valueOf(FromDate), String.valueOf(ToDate)});
            if (cursor.moveToFirst()) {
                do {
                    GetBeatPlan model = new GetBeatPlan();
                    model.locId = cursor.getString(cursor.getColumnIndex("LOCID"));
                    model.locDesc = cursor.getString(cursor.getColumnIndex("LOCDESC"));
                    model.bPDATE = cursor.getString(cursor.getColumnIndex("BPDATE"));
                    model.tINFLUENCER = cursor.getString(cursor.getColumnIndex("tINFLUENCER"));
                    model.tREMAIN = cursor.getString(cursor.getColumnIndex("tREMAIN"));
                    model.tVISIT = cursor.getString(cursor.getColumnIndex("tVISIT"));
                    arrayList.add(model);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return arrayList;
    }

    /**
     * Returns the description of the last mLOCATION row matching locId.
     */
    public String getLocationDesc(String locId) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        String query = "select locdesc from mLOCATION where locid=?";
        try {
            cursor = db.rawQuery(query, new String[]{String.valueOf(locId)});
            if (cursor.moveToFirst()) {
                do {
                    strLocdesc = cursor.getString(cursor.getColumnIndex("LOCDESC"));
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return strLocdesc;
    }

    /**
     * Inserts one MLP_Passbook row from progressBeatPlan. Its MLP_BPID is the value that
     * getBeatPlanList and getBeatPlanInFluencerList check to count a beat as visited.
     */
    public long addBeatPlan(SaveBeatPlan progressBeatPlan)
    {
        long id = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        try {
            ContentValues values = new ContentValues();
            values.put("MLPID", progressBeatPlan.mLPID);
            values.put("INFLUENCERID", progressBeatPlan.iNFLUENCERID);
            values.put("MLP_BPID", progressBeatPlan.mLP_BPID);
            values.put("MLPITEMID", progressBeatPlan.mLPITEMID);
            values.put("ITEMID", progressBeatPlan.iTEMID);
            values.put("CODE", progressBeatPlan.cODE);
            values.put("QTY", progressBeatPlan.qTY);
            values.put("POINTS", progressBeatPlan.pOINTS);
            values.put("TOTALPOINTS", progressBeatPlan.tOTALPOINTS);
            values.put("ADDDATE", progressBeatPlan.aDDDATE);
            values.put("REMARK", progressBeatPlan.rEMARK);
            values.put("BATCH_CODE", progressBeatPlan.bATCH_CODE);
            values.put("VISITTYPE", progressBeatPlan.vISITTYPE);
            values.put("SYNCDONE", progressBeatPlan.sYNCDONE);
            values.put("SyncDATE", progressBeatPlan.sYNCDATE);
            values.put("ISCONFIRM", progressBeatPlan.iSCONFIRM);
            values.put("Serial_No", progressBeatPlan.sERIALNO);
            values.put("Old_Part_Photo", progressBeatPlan.pARTPHOTO);
            values.put("ISSCAN", progressBeatPlan.iSSCAN);
            values.put("POINTSADDBY", Integer.valueOf(progressBeatPlan.pOINTSADDBY));
            // SQLiteDatabase.insert returns the new row id, or -1 when the row is rejected.
            id = db.insert("MLP_Passbook", null, values);
        } catch (Exception e) {
            e.printStackTrace();
            id = 0;
        }
        db.close();
        return id;
    }


    /**
     * Lists the influencers planned for locid on bpdate whose beat has no MLP_Passbook entry yet.
     * strSearhTxt must not be null; an empty string skips the name and account filter.
     */
    public ArrayList<InfluencerListModel> getBeatPlanInFluencerList( String locid, String bpdate,String strSearhTxt) {
        ArrayList<InfluencerListModel> arrayList = new ArrayList<InfluencerListModel>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        String query="";
        String[] args;
        // The unfiltered query has no ORDER BY, so rows come back in whatever order SQLite
        // produces.
        if(strSearhTxt.equals(""))
        {
             // In SQLite, || yields NULL if any operand is NULL. An influencer with a NULL Fname,
             // Mname or Lname therefore gets a NULL NAME.
             query = "SELECT locid, locdesc, bpdate, bpid,accountNo, Fname || ' ' || Mname ||  ' ' ||Lname  NAME ," +
                    " Addrl1,Addrl2 ,CLOSINGBALANCE ," +
                    "EARNPOINT,REDEPTIONPOINT," +
                    " LASTVISiTDATE , mobileno1,i.influencerid ,i.pincode " +
                    " FROM mINFLUENCERBEAT  bp " +
                    " inner join mINFLUENCER i  on i.INFLUENCERID =bp.INFLUENCERID" +
                    " inner join mLOCATION l on i.location = l.locid " +
                    "where bpid not in (select mlp_Bpid from MLP_Passbook) " +
                    "and locid =?" +
                    " and bpdate=?";
             args = new String[]{String.valueOf(locid), String.valueOf(bpdate)};
        }
        else
        {
            query = "SELECT locid, locdesc, bpdate, bpid,accountNo, Fname || ' ' || Mname ||  ' ' " +
                    "||Lname  NAME , Addrl1,Addrl2 ,CLOSINGBALANCE,  EARNPOINT,REDEPTIONPOINT, " +
                    "LASTVISiTDATE , mobileno1,i.influencerid ,i.pincode FROM mINFLUENCERBEAT  bp " +
                    "inner join mINFLUENCER i  on i.INFLUENCERID =bp.INFLUENCERID inner join mLOCATION l on i.location = l.locid " +
                    "where  bpid not in (select mlp_Bpid from MLP_Passbook) " +
                    "and locid =?" +
                    " and bpdate=?" +
                    " and (NAME like ?" +
                    " OR ACCOUNTNO like ?)" +
                    " order by NAME  ";
            // The search is a prefix match. For example, "ra" is bound as "ra%" and matches NAME
            // or ACCOUNTNO values starting with "ra"; SQLite LIKE ignores ASCII case by default.
            args = new String[]{String.valueOf(locid), String.valueOf(bpdate), strSearhTxt + "%", strSearhTxt + "%"};
        }

        try {
            cursor = db.rawQuery(query, args);
            if (cursor.moveToFirst()) {
                do {
                    InfluencerListModel model = new InfluencerListModel();
                    model.lOCID = cursor.getString(cursor.getColumnIndex("LOCID"));
                    model.lOCDESC = cursor.getString(cursor.getColumnIndex("LOCDESC"));
                    model.bPDATE = cursor.getString(cursor.getColumnIndex("BPDATE"));
                    model.bPID = cursor.getString(cursor.getColumnIndex("BPID"));
                    model.aDDR1 = cursor.getString(cursor.getColumnIndex("ADDRL1"));
                    model.aDDR2 = cursor.getString(cursor.getColumnIndex("ADDRL2"));
                    model.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    model.nAME = cursor.getString(cursor.getColumnIndex("NAME"));
                    model.lASTDATE = cursor.getString(cursor.getColumnIndex("LASTVISITDATE"));
                    model.cLOSINGBALANCE = cursor.getString(cursor.getColumnIndex("CLOSINGBALANCE"));
                    model.eARNPOINT = cursor.getString(cursor.getColumnIndex("EARNPOINT"));
                    model.rEDEPTIONPOINT = cursor.getString(cursor.getColumnIndex("REDEPTIONPOINT"));
                    // lOYALTYPOINT is filled from the same EARNPOINT column as eARNPOINT, so the
                    // two always hold the same value.
                    model.lOYALTYPOINT = cursor.getString(cursor.getColumnIndex("EARNPOINT"));
                    model.mOBILENO1 = cursor.getString(cursor.getColumnIndex("MOBILENO1"));
                    model.pINCODE = cursor.getString(cursor.getColumnIndex("PINCODE"));
                    model.aCCOUNTNO =cursor.getString(cursor.getColumnIndex("ACCOUNTNO"));
                    arrayList.add(model);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return arrayList;
    }

    /**
     * Returns the item-point rows whose ITEMCODE matches itemCode and whose date range covers
     * today.
     */
    public ArrayList<MlpItems> getMlpItems(String  itemCode) {
        ArrayList<MlpItems> arrayList = new ArrayList<MlpItems>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        // date() gives the current UTC date as YYYY-MM-DD. fromdate and todate are compared as
        // text, so they must be stored in that form, and both ends are inclusive.
        String query = "select * from mMLPItemPoint where date() between fromdate and todate and ITEMCODE like ?";
        try {
            // itemCode goes to LIKE unchanged: any % or _ in it act as wildcards, and without them
            // the match is exact apart from ASCII case.
            cursor = db.rawQuery(query, new String[]{String.valueOf(itemCode)});
            if (cursor.moveToFirst()) {
                do {
                    Log.e("DataBaseHelper","Item exist: select query: "+query);
                    MlpItems model = new MlpItems();
                    // Integer.parseInt throws on a NULL or non-numeric ItemPointId or Itemid,
                    // which ends the whole call. A NULL Points becomes 0 instead.
                    model.mLPITEMID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("ItemPointId")));
                    model.code = cursor.getString(cursor.getColumnIndex("ITEMCODE"));
                    model.pOINTS =cursor.getString(cursor.getColumnIndex("Points"))==null ? 0 : Integer.parseInt(cursor.getString(cursor.getColumnIndex("Points")));
                    model.iTEMID =Integer.parseInt(cursor.getString(cursor.getColumnIndex("Itemid")));
                    arrayList.add(model);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return arrayList;
    }

    /**
     * Inserts one EnrolledInfluencer row and returns its row id, or -1 if the insert is rejected.
     * kycdones, retailaerLinks and languageList must be non-null; an empty list is stored as "".
     */
    public long addEnrolledInfluencer(InfluencerPostData influencerPostData)
    {

        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        ContentValues values = new ContentValues();
        values.put("FNAME", influencerPostData.data.fname);
        values.put("MNAME",influencerPostData.data.mname);
        values.put("LNAME", influencerPostData.data.lname);
        values.put("ADDRESS1", influencerPostData.data.address1);
        values.put("ADDRESS2",influencerPostData.data.address2);
        values.put("LANDMARK",influencerPostData.data.landmark);
        values.put("CITY", influencerPostData.data.city);
        values.put("VILLAGE", influencerPostData.data.village);
        values.put("STATE", influencerPostData.data.state);
        values.put("PINCODE", influencerPostData.data.pincode);
        values.put("MOBILE1", influencerPostData.data.mobile1);
        values.put("MOBILE2", influencerPostData.data.mobile2);
        values.put("MECHANIC_PHOTO", influencerPostData.data.mechanic);
        values.put("KYC1_PHOTO", influencerPostData.data.kyc1);
        values.put("KYC2_PHOTO", influencerPostData.data.kyc2);
        values.put("KYC3_PHOTO", influencerPostData.data.kyc3);
        // KYCDONE and KYCVALUE both come from kycdones, so they are either both filled or both "".
        if(influencerPostData.data.kycdones.size()>0)
            values.put("KYCDONE", getCommonSeperatedKycData(influencerPostData.data.kycdones));
        else
            values.put("KYCDONE", "");
        if(influencerPostData.data.kycdones.size()>0)
            values.put("KYCVALUE", getCommonSeperatedKycValues(influencerPostData.data.kycdones));
        else
            values.put("KYCVALUE", "");
        if(influencerPostData.data.retailaerLinks.size()>0)
            values.put("RETAILER", getCommonSeperatedRetailaerLink(influencerPostData.data.retailaerLinks));
        else
            values.put("RETAILER", "");
        if(influencerPostData.data.languageList.size()>0)
            values.put("LANGUAGE", getCommonSeperatedLanguage(influencerPostData.data.languageList));
        else
            values.put("LANGUAGE", "");
        values.put("LOCATION", influencerPostData.data.location);
        values.put("DISTRICT", influencerPostData.data.district);
        values.put("VISITDAY", influencerPostData.data.visitday);
        values.put("T_AND_C", Integer.valueOf(influencerPostData.data.tearmscondition));
        // SYNCDONE is always written as "0" on insert.
        values.put("SYNCDONE", "0");
        long id = db.insert("EnrolledInfluencer", null, values);
        db.close();
        return id;
    }

    /**
     * Rewrites every field of the EnrolledInfluencer row whose id matches. It returns the number
     * of rows changed, which is 0 when no row has that id. The same non-null list rules as the
     * insert apply.
     */
    public long updateEnrolledInfluencer(InfluencerPostData influencerPostData,String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        ContentValues values = new ContentValues();
        values.put("FNAME", influencerPostData.data.fname);
        values.put("MNAME",influencerPostData.data.mname);
        values.put("LNAME", influencerPostData.data.lname);
        values.put("ADDRESS1", influencerPostData.data.address1);
        values.put("ADDRESS2",influencerPostData.data.address2);
        values.put("LANDMARK",influencerPostData.data.landmark);
        values.put("CITY", influencerPostData.data.city);
        values.put("VILLAGE", influencerPostData.data.village);
        values.put("STATE", influencerPostData.data.state);
        values.put("PINCODE", influencerPostData.data.pincode);
        values.put("MOBILE1", influencerPostData.data.mobile1);
        values.put("MOBILE2", influencerPostData.data.mobile2);
        values.put("MECHANIC_PHOTO", influencerPostData.data.mechanic);
        values.put("KYC1_PHOTO", influencerPostData.data.kyc1);
        values.put("KYC2_PHOTO", influencerPostData.data.kyc2);
        values.put("KYC3_PHOTO", influencerPostData.data.kyc3);
        if(influencerPostData.data.kycdones.size()>0)
            values.put("KYCDONE", getCommonSeperatedKycData(influencerPostData.data.kycdones));
        else
            values.put("KYCDONE", "");
        if(influencerPostData.data.kycdones.size()>0)
            values.put("KYCVALUE", getCommonSeperatedKycValues(influencerPostData.data.kycdones));
        else
            values.put("KYCVALUE", "");
        if(influencerPostData.data.retailaerLinks.size()>0)
            values.put("RETAILER", getCommonSeperatedRetailaerLink(influencerPostData.data.retailaerLinks));
        else
            values.put("RETAILER", "");
        if(influencerPostData.data.languageList.size()>0)
            values.put("LANGUAGE", getCommonSeperatedLanguage(influencerPostData.data.languageList));
        else
            values.put("LANGUAGE", "");
        values.put("LOCATION", influencerPostData.data.location);
        values.put("DISTRICT", influencerPostData.data.district);
        values.put("VISITDAY", influencerPostData.data.visitday);
        values.put("T_AND_C", Integer.valueOf(influencerPostData.data.tearmscondition));
        // SYNCDONE goes back to "0" on every update, as on insert.
        values.put("SYNCDONE", "0");

        // updating row
        long Ids=db.update("EnrolledInfluencer", values, "id=?", new String[]{String.valueOf(id)});
        db.close();
        return Ids;
    }

    /**
     * Updates the balance fields and POPUP of each influencer in redemptionPointsList. The return
     * value is the row count of the last update only, and it is 0 when the list is empty.
     */
    public long updateInfluencer(MLPPoint mlpPoint) {
        long id = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        for (int i = 0; i < mlpPoint.mlp_pts.redemptionPointsList.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("CLOSINGBALANCE", mlpPoint.mlp_pts.redemptionPointsList.get(i).cLOSINGBALANCE);
            values.put("LOCKPOINTS",mlpPoint.mlp_pts.redemptionPointsList.get(i).lOCKPOINTS);
            values.put("EARNPOINT",mlpPoint.mlp_pts.redemptionPointsList.get(i).eARNPOINTS);
            values.put("REDEPTIONPOINT", mlpPoint.mlp_pts.redemptionPointsList.get(i).rEDEEMPOINTS);
            values.put("LASTVISITDATE",mlpPoint.mlp_pts.redemptionPointsList.get(i).lASTUPDATEDATE);
            Gson gson = new Gson();
            // POPUP is stored as the Gson JSON of the popup object, which is the form
            // getPOPUPDetails hands back.
            String popup = gson.toJson(mlpPoint.mlp_pts.redemptionPointsList.get(i).popup);
            values.put("POPUP",popup);
            // updating row
            id = db.update("mINFLUENCER", values, "INFLUENCERID=?",
                    new String[]{String.valueOf(mlpPoint.mlp_pts.redemptionPointsList.get(i).iNFLUENCERID)});
        }
        db.close();
        return id;
    }


    /**
     * Returns the POPUP JSON stored for influencerId. It gives "" when no row matches and the
     * column's value, possibly null, when one does; with several matches the last one wins.
     */
    public String getPOPUPDetails(String influencerId)
    {
        String popup = "";
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        Cursor cursorContacts = null;

        String InfluencerQry = "Select * from mINFLUENCER WHERE INFLUENCERID=?";
        cursorContacts = db.rawQuery(InfluencerQry, new String[]{String.valueOf(influencerId)});
        if (cursorContacts.moveToFirst()) {
            do {

                popup = cursorContacts.getString(cursorContacts.getColumnIndex("POPUP"));
            }
            while (cursorContacts.moveToNext());
        }
        // The cursor is closed only after the loop finishes, with no finally block, so an
        // exception while reading leaves it open.
        cursorContacts.close();
        db.close();
        return popup;

    }

}
