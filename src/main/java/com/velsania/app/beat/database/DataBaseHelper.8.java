package com.velsania.app.beat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.velsania.app.beat.models.BeatPlanInfluencerList;
import com.velsania.app.beat.models.BeatplanVisitDay;
import com.velsania.app.beat.models.InfluencerData;
import com.velsania.app.beat.models.InfluencerPostData;
import com.velsania.app.beat.models.KYCModel;
import com.velsania.app.beat.models.RedemptionDeliveryList;
import com.velsania.app.beat.models.SaveBeatPlan;
import java.util.ArrayList;
import java.util.List;

/**
 * SQLite access for beat plans, influencers, KYC documents, delivery confirmations and the points
 * passbook. Each method opens the database through the helper and closes it before returning, so
 * no connection is kept between calls.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private InfluencerPostData.Language language;

    /**
     * The list must hold at least one element: with none, lastIndexOf returns -1 and deleteCharAt
     * throws StringIndexOutOfBoundsException. Ids are joined in list order with the trailing comma
     * removed, so ids 3 and 7 give "3,7". A null id is appended as the text "null".
     */
    public static String getCommonSeperatedKycData(List<InfluencerPostData.KycData> dataList) {
        StringBuffer sb = new StringBuffer();
        for (InfluencerPostData.KycData data : dataList) {
            sb.append(data.kycid);
            sb.append(",");
        }
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();

    }

    public static String getCommonSeperatedKycValues(List<InfluencerPostData.KycData> dataList) {
        StringBuffer sb = new StringBuffer();
        for (InfluencerPostData.KycData data : dataList) {
            sb.append(data.kycvalues);
            sb.append(",");
        }
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();

    }

    public static String getCommonSeperatedRetailaerLink(List<InfluencerPostData.RetailaerLink> dataList) {
        StringBuffer sb = new StringBuffer();
        for (InfluencerPostData.RetailaerLink data : dataList) {
            sb.append(data.retailerid);
            sb.append(",");
        }
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();

    }

    public static String getCommonSeperatedLanguage(List<InfluencerPostData.Language> dataList) {
        StringBuffer sb = new StringBuffer();
        for (InfluencerPostData.Language data : dataList) {
            sb.append(data.languageid);
            sb.append(",");
        }
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();

    }

    public static String getCommonSeperatedLocation(List<InfluencerPostData.Location> dataList) {
        StringBuffer sb = new StringBuffer();
        for (InfluencerPostData.Location data : dataList) {
            sb.append(data.locationid);
            sb.append(",");
        }
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();

    }

    public long addKycDocument(KYCModel kycmodel) {
        long PK = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        for (int i = 0; i < kycmodel.dATALIST.lIST.size(); i++) {
            ContentValues cv = new ContentValues();
            cv.put("KYCID", kycmodel.dATALIST.lIST.get(i).kYCDOCID);
            cv.put("KYCDOCNAME", kycmodel.dATALIST.lIST.get(i).dOCUMENTNAME);

            // replace is INSERT OR REPLACE: a row conflicting on a unique key is deleted and the
            // new one inserted. The returned value is the row id of the last row only. It is -1 if
            // that replace failed and 0 when the list is empty.
            PK = db.replace("mKycDocument", null, cv);
        }
        db.close();
        return PK;
    }

    public ArrayList<InfluencerData> getEnrolledInfluencerList(String inflname) {

        ArrayList<InfluencerData> ilist = new ArrayList<InfluencerData>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        // drop enrolled rows synced more than six days ago
        db.execSQL("DELETE FROM EnrolledInfluencer WHERE SYNCDATE < date('now','-6 day')");
        Cursor cursor = null;
        String sql = null;
        String[] args = null;
        // The name must not be null, or equals throws. An empty name returns every enrolled row.
        // Otherwise the term is a prefix match on first, middle or last name, so "Ra" finds
        // "Ravi".
        if (inflname.equals("")) {
            sql = "select id,"
                    + "FNAME,"
                    + "MNAME," +
                    "LNAME," +
                    "ADDRESS1,"
                    + "ADDRESS2,"
                    + "LANDMARK,"
                    + "CITY,"
                    + "VILLAGE,"
                    + "STATE,"
                    + "PINCODE,"
                    + "MOBILE1,"
                    + "MOBILE2,"
                    + "KYCDONE,"
                    + "KYCVALUE,"
                    + "RETAILER,"
                    + "LANGUAGE,"
                    + "LOCATION,"
                    + "DISTRICT,"
                    + "VISITDAY,"
                    + "SYNCDONE,"
                    + "T_AND_C"
                    + " from EnrolledInfluencer order by FNAME";
        } else {
            sql = "select id,"
                    + "FNAME,"
                    + "MNAME," +
                    "LNAME," +
                    "ADDRESS1,"
                    + "ADDRESS2,"
                    + "LANDMARK,"
                    + "CITY,"
                    + "VILLAGE,"
                    + "STATE,"
                    + "PINCODE,"
                    + "MOBILE1,"
                    + "MOBILE2,"
                    + "KYCDONE, "
                    + "KYCVALUE,"
                    + "RETAILER,"
                    + "LANGUAGE,"
                    + "LOCATION,"
                    + "DISTRICT,"
                    + "VISITDAY,"
                    + "SYNCDONE,"
                    + "T_AND_C"
                    + " from EnrolledInfluencer Where FNAME like ? or MNAME like ? or LNAME like ? order by FNAME";
            args = new String[]{inflname + "%", inflname + "%", inflname + "%"};
        }
        try {
            cursor = db.rawQuery(sql, args);
            // getCount makes SQLite run the whole query before the first row is read.
            Log.e("DataBaseHelper","getEnrolledInfluencerList: cursor size: "+cursor.getCount());
            if (cursor.moveToFirst()) {
                do {
                    InfluencerData iapi = new InfluencerData();
                    // Columns are looked up by name. A name absent from the select list gives
                    // index -1, and getString then throws, so these names must track the query.
                    iapi.id = cursor.getString(cursor.getColumnIndex("id"));
                    iapi.fNAME = cursor.getString(cursor.getColumnIndex("FNAME"));
                    iapi.mNAME = cursor.getString(cursor.getColumnIndex("MNAME"));
                    iapi.lNAME = cursor.getString(cursor.getColumnIndex("LNAME"));
                    iapi.aDDRL1 = cursor.getString(cursor.getColumnIndex("ADDRESS1"));
                    iapi.aDDRL2 = cursor.getString(cursor.getColumnIndex("ADDRESS2"));
                    iapi.lANDMARK = cursor.getString(cursor.getColumnIndex("LANDMARK"));
                    iapi.cITY = cursor.getString(cursor.getColumnIndex("CITY"));
                    iapi.vILLAGE = cursor.getString(cursor.getColumnIndex("VILLAGE"));
                    iapi.sTATE = cursor.getString(cursor.getColumnIndex("STATE"));
                    iapi.pINCODE = cursor.getString(cursor.getColumnIndex("PINCODE"));
                    iapi.mOBILENO1 = cursor.getString(cursor.getColumnIndex("MOBILE1"));
                    iapi.mOBILENO2 = cursor.getString(cursor.getColumnIndex("MOBILE2"));
                    iapi.kYCDONE = cursor.getString(cursor.getColumnIndex("KYCDONE"));
                    iapi.kYCVALUES = cursor.getString(cursor.getColumnIndex("KYCVALUE"));
                    iapi.rETAILER = cursor.getString(cursor.getColumnIndex("RETAILER"));
                    iapi.lANGUAGE = cursor.getString(cursor.getColumnIndex("LANGUAGE"));
                    iapi.lOCATION = cursor.getString(cursor.getColumnIndex("LOCATION"));
                    iapi.dISTRICT = cursor.getString(cursor.getColumnIndex("DISTRICT"));
                    iapi.vISITDAY = cursor.getString(cursor.getColumnIndex("VISITDAY"));
                    iapi.sYNCDONE = cursor.getString(cursor.getColumnIndex("SYNCDONE"));
                    iapi.tANDC = cursor.getString(cursor.getColumnIndex("T_AND_C"));


                    ilist.add(iapi);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();

        }

        db.close();
        return ilist;
    }

    public ArrayList<BeatPlanInfluencerList> getFillInfluencerList(String inflname) {

        ArrayList<BeatPlanInfluencerList> ilist = new ArrayList<BeatPlanInfluencerList>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();

        Cursor cursor = null;
        String sql = null;
        String[] args = null;
        if (inflname.equals("")) {
            // DISTINCT applies to the whole selected row, not just INFLUENCERID. An influencer
            // with several mINFLUENCERBEAT rows is collapsed only while every selected column
            // matches. The inner join with mLOCATION drops influencers whose location has no match
            // there.
            sql = "SELECT distinct(i.INFLUENCERID), " +
                    " Fname || ' ' || Mname ||  ' ' ||Lname  NAME , Addrl1," +
                    "Addrl2 ,CLOSINGBALANCE, EARNPOINT,REDEPTIONPOINT, LASTVISiTDATE , mobileno1," +
                    "i.influencerid ," +
                    "i.pincode " +
                    "FROM mINFLUENCER i " +
                    "inner join mINFLUENCERBEAT  bp on i.INFLUENCERID =bp.INFLUENCERID " +
                    "inner join mLOCATION l on i.location = l.locid " +
                    "order by NAME";
        } else {
            sql = "SELECT distinct(i.INFLUENCERID), " +
                    " Fname || ' ' || Mname ||  ' ' ||Lname  NAME , Addrl1," +
                    "Addrl2 ,CLOSINGBALANCE, EARNPOINT,REDEPTIONPOINT, LASTVISiTDATE , mobileno1," +
                    "i.influencerid ," +
                    "i.pincode " +
                    "FROM mINFLUENCER i " +
                    "inner join mINFLUENCERBEAT  bp on i.INFLUENCERID =bp.INFLUENCERID " +
                    "inner join mLOCATION l on i.location = l.locid " +
                    "where NAME like ? order by NAME";
            // NAME here is the alias built in the select list, which SQLite allows in WHERE. The
            // term is matched as a prefix of the full "first middle last" string.
            args = new String[]{inflname + "%"};

        }

        try {
            cursor = db.rawQuery(sql, args);
            if (cursor.moveToFirst()) {
                do {
                    BeatPlanInfluencerList ifapi = new BeatPlanInfluencerList();

                    ifapi.aDDR1 = cursor.getString(cursor.getColumnIndex("ADDRL1"));
                    ifapi.aDDR2 = cursor.getString(cursor.getColumnIndex("ADDRL2"));
                    ifapi.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    ifapi.nAME = cursor.getString(cursor.getColumnIndex("NAME"));
                    ifapi.lASTDATE = cursor.getString(cursor.getColumnIndex("LASTVISITDATE"));
                    ifapi.cLOSINGBALANCE = cursor.getString(cursor.getColumnIndex("CLOSINGBALANCE"));
                    ifapi.eARNPOINT = cursor.getString(cursor.getColumnIndex("EARNPOINT"));
                    ifapi.rEDEPTIONPOINT = cursor.getString(cursor.getColumnIndex("REDEPTIONPOINT"));
                    // lOYALTYPOINT is filled from the same EARNPOINT column as eARNPOINT.
                    ifapi.lOYALTYPOINT = cursor.getString(cursor.getColumnIndex("EARNPOINT"));
                    ifapi.mOBILENO1 = cursor.getString(cursor.getColumnIndex("MOBILENO1"));

                    ifapi.pINCODE = cursor.getString(cursor.getColumnIndex("PINCODE"));


                    ilist.add(ifapi);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return ilist;
    }

    public ArrayList<BeatplanVisitDay> getInfluencerListData(String inflname) {

        ArrayList<BeatplanVisitDay> ilist = new ArrayList<BeatplanVisitDay>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();

        Cursor cursor = null;
        String sql = null;
        String[] args = null;
        if (inflname.equals("")) {
            // The cast makes account numbers sort numerically, so "10" follows "9". Text that does
            // not start with digits casts to 0 and sorts first.
            sql = "SELECT * from mINFLUENCER order by cast(ACCOUNTNO as int) ASC";
        } else {
            // The search is a substring match on names and account number joined with no
            // separator, so a term can span two fields. If any of the four is NULL, the whole
            // string is NULL and the row never matches.
            sql = "select * from mINFLUENCER where FNAME||MNAME||LNAME|| ACCOUNTNO like ? order by cast(ACCOUNTNO as int) ASC";
            args = new String[]{"%" + inflname + "%"};
        }

        try {
            cursor = db.rawQuery(sql, args);
            if (cursor.moveToFirst()) {
                do {
                    BeatplanVisitDay ifapi = new BeatplanVisitDay();

                    ifapi.aDDRL1 = cursor.getString(cursor.getColumnIndex("ADDRL1"));
                    ifapi.aDDRL2 = cursor.getString(cursor.getColumnIndex("ADDRL2"));
                    ifapi.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    // Java string concatenation turns a NULL name part into the text "null", so a
                    // missing MNAME shows as "Ravi null Kumar".
                    ifapi.nAME = cursor.getString(cursor.getColumnIndex("FNAME")) + " " + cursor.getString(cursor.getColumnIndex("MNAME")) + " " + cursor.getString(cursor.getColumnIndex("LNAME"));
                    ifapi.lASTVISITDATE = cursor.getString(cursor.getColumnIndex("LASTVISITDATE"));
                    ifapi.cLOSINGBALANCE = cursor.getString(cursor.getColumnIndex("CLOSINGBALANCE"));
                    ifapi.lOCKPOINTS = cursor.getString(cursor.getColumnIndex("LOCKPOINTS"));
                    ifapi.eARNPOINT = cursor.getString(cursor.getColumnIndex("EARNPOINT"));
                    ifapi.rEDEPTIONPOINT = cursor.getString(cursor.getColumnIndex("REDEPTIONPOINT"));
                    ifapi.mOBILENO1 = cursor.getString(cursor.getColumnIndex("MOBILENO1"));
                    ifapi.aCCOUNTNO = cursor.getString(cursor.getColumnIndex("ACCOUNTNO"));

                    ilist.add(ifapi);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return ilist;
    }

    public ArrayList<RedemptionDeliveryList> getDeliveryList(String InfluencerName) {

        ArrayList<RedemptionDeliveryList> rlist = new ArrayList<RedemptionDeliveryList>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        // Delivery confirmations already synced are removed before the read, so the list holds
        // only rows still waiting to sync.
        db.execSQL("DELETE FROM mMLP_GetDeliveryConfirm WHERE ISSYNCDONE=1");
        Cursor cursor = null;
        String sql = null;
        String[] args = null;
        if (InfluencerName.equals("")) {
            sql = "SELECT m.INFLUENCERID,a.ACHIEVEID," +
                    "m.Fname || ' ' || m.Mname ||  ' ' ||m.Lname  NAME," +
                    "m.addrl1," +
                    "m.addrl2," +
                    "m.MOBILENO1," +
                    "a.REDEMPPOINTS," +
                    "m.CLOSINGBALANCE," +
                    "m.LASTVISITDATE," +
                    "a.ACHIEVEDATE," +
                    "m.ACCOUNTNO," +
                    "a.ISSYNCDONE," +
                    "a.SYNCDATE " +
                    "FROM mMLP_GetDeliveryConfirm a " +
                    "inner join mINFLUENCER m on m.INFLUENCERID=a.INFLUENCERID " +
                    "order by cast(ACCOUNTNO as int) ASC";
        } else {
            sql = "SELECT m.INFLUENCERID,a.ACHIEVEID," +
                    "m.Fname || ' ' || m.Mname ||  ' ' ||m.Lname  NAME," +
                    "m.addrl1," +
                    "m.addrl2," +
                    "m.MOBILENO1," +
                    "a.REDEMPPOINTS," +
                    "m.CLOSINGBALANCE," +
                    "m.LASTVISITDATE," +
                    "a.ACHIEVEDATE," +
                    "m.ACCOUNTNO," +
                    "a.ISSYNCDONE," +
                    "a.SYNCDATE " +
                    "FROM mMLP_GetDeliveryConfirm a " +
                    "inner join mINFLUENCER m on m.INFLUENCERID=a.INFLUENCERID " +
                    "where ACCOUNTNO like ? order by cast(ACCOUNTNO as int) ASC";
            // Despite the parameter name, the filter matches a substring of ACCOUNTNO only, not
            // the influencer's name.
            args = new String[]{"%" + InfluencerName + "%"};
        }

        try {
            cursor = db.rawQuery(sql, args);
            if (cursor.moveToFirst()) {
                do {
                    RedemptionDeliveryList ifapi = new RedemptionDeliveryList();

                    ifapi.aDDR1 = cursor.getString(cursor.getColumnIndex("ADDRL1"));
                    ifapi.aDDR2 = cursor.getString(cursor.getColumnIndex("ADDRL2"));
                    ifapi.aCHIEVEID = cursor.getString(cursor.getColumnIndex("ACHIEVEID"));
                    ifapi.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    ifapi.nAME = cursor.getString(cursor.getColumnIndex("NAME"));
                    ifapi.aCHIEVEDATE = cursor.getString(cursor.getColumnIndex("ACHIEVEDATE"));
                    ifapi.lASTDATE = cursor.getString(cursor.getColumnIndex("LASTVISITDATE"));
                    ifapi.rEDEPTIONPOINT = cursor.getString(cursor.getColumnIndex("REDEMPPOINTS"));
                    ifapi.mOBILENO1 = cursor.getString(cursor.getColumnIndex("MOBILENO1"));

                    ifapi.aCCOUNTNO = cursor.getString(cursor.getColumnIndex("ACCOUNTNO"));
                    // CLOSINGBALANCE is read as an int here, while the other list methods read it
                    // as text.
                    ifapi.cLOSINGBALANCE = cursor.getInt(cursor.getColumnIndex("CLOSINGBALANCE"));

                    ifapi.sYNCDATE = cursor.getString(cursor.getColumnIndex("SYNCDATE"));
                    ifapi.iSSYNCDONE = cursor.getString(cursor.getColumnIndex("ISSYNCDONE"));

                    rlist.add(ifapi);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return rlist;
    }

    public ArrayList<SaveBeatPlan> getMlpPassBookListDataById(String INFLID) {

        ArrayList<SaveBeatPlan> ilist = new ArrayList<SaveBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        // Only synced entries older than six days are purged. Unsynced entries are kept whatever
        // their age, so nothing is lost before it reaches the server.
        db.execSQL("DELETE FROM MLP_Passbook WHERE SYNCDONE=1 and ADDDATE < date('now','-6 day')");
        Cursor cursor = null;
        String sql = "select " +
                "MLPID," +
                "MLP_BPID," +
                "INFLUENCERID," +
                "MLPITEMID," +
                "CODE," +
                "QTY," +
                "POINTS," +
                "TOTALPOINTS," +
                "BATCH_CODE," +
                "REMARK," +
                "ADDDATE," +
                "VISITTYPE," +
                "ISCONFIRM," +
                "Serial_No," +
                "Old_Part_Photo," +
                "ISSCAN " +
                "from MLP_Passbook " +
                "where INFLUENCERID=? " +
                "order by ADDDATE DESC";
        try {
            cursor = db.rawQuery(sql, new String[]{INFLID});
            // Passbook rows come newest first by ADDDATE, compared as text.
            if (cursor.moveToFirst()) {
                do {
                    SaveBeatPlan ifapi = new SaveBeatPlan();

                    ifapi.mLPID = cursor.getString(cursor.getColumnIndex("MLPID"));
                    ifapi.mLP_BPID = cursor.getString(cursor.getColumnIndex("MLP_BPID"));
                    ifapi.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    ifapi.mLPITEMID = cursor.getString(cursor.getColumnIndex("MLPITEMID"));
                    ifapi.cODE = cursor.getString(cursor.getColumnIndex("CODE"));
                    ifapi.qTY = cursor.getString(cursor.getColumnIndex("QTY"));
                    ifapi.pOINTS = cursor.getString(cursor.getColumnIndex("POINTS"));
                    ifapi.tOTALPOINTS = cursor.getString(cursor.getColumnIndex("TOTALPOINTS"));
                    ifapi.bATCH_CODE = cursor.getString(cursor.getColumnIndex("BATCH_CODE"));
                    ifapi.rEMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                    ifapi.aDDDATE = cursor.getString(cursor.getColumnIndex("ADDDATE"));
                    ifapi.vISITTYPE = cursor.getString(cursor.getColumnIndex("VISITTYPE"));
                    ifapi.iSCONFIRM = cursor.getString(cursor.getColumnIndex("ISCONFIRM"));
                    ifapi.sERIALNO = cursor.getString(cursor.getColumnIndex("Serial_No"));
                    ifapi.pARTPHOTO = cursor.getString(cursor.getColumnIndex("Old_Part_Photo"));
                    ifapi.iSSCAN = cursor.getString(cursor.getColumnIndex("ISSCAN"));

                    ilist.add(ifapi);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return ilist;
    }

    public ArrayList<SaveBeatPlan> getMlpPassBookListDataByIdAsPerQty(String INFLID, String qtyType) {

        ArrayList<SaveBeatPlan> ilist = new ArrayList<SaveBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        // This is the same purge as in getMlpPassBookListDataById, so both views read the same set
        // of rows.
        db.execSQL("DELETE FROM MLP_Passbook WHERE SYNCDONE=1 and ADDDATE < date('now','-6 day')");
        Cursor cursor = null;
        // one row per item code and point value, with summed quantity and points
        String sql = "select CODE," +
                " MLPID," +
                " MLP_BPID," +
                " INFLUENCERID," +
                " MLPITEMID," +
                " POINTS," +
                " ISSCAN," +
                " TOTALPOINTS," +
                " BATCH_CODE," +
                " REMARK,ADDDATE," +
                " VISITTYPE," +
                " ISCONFIRM," +
                " SUM(QTY) as TOTQTY," +
                " SUM(TOTALPOINTS) as TOTAL" +
                " from MLP_Passbook where INFLUENCERID=? group by CODE, POINTS order by ADDDATE DESC";

        try {
            cursor = db.rawQuery(sql, new String[]{INFLID});
            if (cursor.moveToFirst()) {
                do {
                    SaveBeatPlan ifapi = new SaveBeatPlan();

                    ifapi.mLPID = cursor.getString(cursor.getColumnIndex("MLPID"));
                    ifapi.mLP_BPID = cursor.getString(cursor.getColumnIndex("MLP_BPID"));
                    ifapi.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    ifapi.mLPITEMID = cursor.getString(cursor.getColumnIndex("MLPITEMID"));
                    ifapi.cODE = cursor.getString(cursor.getColumnIndex("CODE"));
                    ifapi.qTY = cursor.getString(cursor.getColumnIndex("TOTQTY"));
                    ifapi.pOINTS = cursor.getString(cursor.getColumnIndex("POINTS"));
                    ifapi.tOTALPOINTS = cursor.getString(cursor.getColumnIndex("TOTAL"));
                    ifapi.bATCH_CODE = cursor.getString(cursor.getColumnIndex("BATCH_CODE"));
                    ifapi.rEMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                    ifapi.aDDDATE = cursor.getString(cursor.getColumnIndex("ADDDATE"));
                    ifapi.vISITTYPE = cursor.getString(cursor.getColumnIndex("VISITTYPE"));
                    ifapi.iSCONFIRM = cursor.getString(cursor.getColumnIndex("ISCONFIRM"));
                    ifapi.iSSCAN = cursor.getString(cursor.getColumnIndex("ISSCAN"));

                    ilist.add(ifapi);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return ilist;
    }
}
