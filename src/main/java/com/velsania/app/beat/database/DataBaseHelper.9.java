package com.velsania.app.beat.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.velsania.app.beat.models.DeliveryConfirm;
import com.velsania.app.beat.models.InfluencerPostDataNew;
import com.velsania.app.beat.models.Kyc;
import com.velsania.app.beat.models.KycData;
import com.velsania.app.beat.models.SaveBeatPlan;
import java.util.ArrayList;

/**
 * Each query method opens the database itself and closes it before returning. A handle obtained
 * from this helper should not be held across calls.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    /**
     * This is reassigned for every row read in getInfulencerListData. Afterward it points at the
     * last row built, or at an earlier call's row if nothing was read.
     */
    InfluencerPostDataNew influencerPostData;

    /**
     * Reading this list also deletes old synced rows, so it needs a handle that can write even
     * though it asks for a readable one. The list holds the influencer's confirmed entries, newest
     * first.
     */
    public ArrayList<SaveBeatPlan> getMlpPassBookListDataByIdToView(String influCode) {
        ArrayList<SaveBeatPlan> listData = new ArrayList<SaveBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        // ADDDATE is compared as text against date('now','-6 day'), a UTC 'YYYY-MM-DD' string. The
        // purge only works if ADDDATE begins with that format. An entry stamped with a time on the
        // cutoff day sorts after the bare date and is kept.
        db.isOpen();
        // Purge synced passbook entries older than six days before reading
        db.execSQL("DELETE FROM MLP_Passbook WHERE SYNCDONE=1 and ADDDATE < date('now','-6 day')");

        // ITEMID and POINTSADDBY are not selected, so those fields of each SaveBeatPlan keep their
        // defaults.
        String selectQuery = "select MLPID,MLP_BPID,INFLUENCERID,MLPITEMID,MLPITEMID,CODE,QTY,POINTS,TOTALPOINTS,BATCH_CODE,REMARK,ADDDATE," +
                "VISITTYPE,ISCONFIRM,Serial_No,Old_Part_Photo,ISSCAN from MLP_Passbook where INFLUENCERID=? AND ISCONFIRM = 1 order by ADDDATE DESC";
        try {
            // influCode goes through String.valueOf(Object), so a null becomes the text "null" and
            // matches no row unless an influencer id is literally "null".
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(influCode)});
            // No match returns an empty list, never null.
            if (cursor.moveToFirst()) {
                do {
                    SaveBeatPlan rmc = new SaveBeatPlan();
                    rmc.mLPID = cursor.getString(cursor.getColumnIndex("MLPID"));
                    rmc.mLP_BPID = cursor.getString(cursor.getColumnIndex("MLP_BPID"));
                    rmc.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    rmc.mLPITEMID = cursor.getString(cursor.getColumnIndex("MLPITEMID"));
                    rmc.cODE = cursor.getString(cursor.getColumnIndex("CODE"));
                    rmc.qTY = cursor.getString(cursor.getColumnIndex("QTY"));
                    rmc.pOINTS = cursor.getString(cursor.getColumnIndex("POINTS"));
                    rmc.tOTALPOINTS = cursor.getString(cursor.getColumnIndex("TOTALPOINTS"));
                    rmc.bATCH_CODE = cursor.getString(cursor.getColumnIndex("BATCH_CODE"));
                    rmc.rEMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                    rmc.aDDDATE = cursor.getString(cursor.getColumnIndex("ADDDATE"));
                    rmc.vISITTYPE = cursor.getString(cursor.getColumnIndex("VISITTYPE"));
                    rmc.iSCONFIRM = cursor.getString(cursor.getColumnIndex("ISCONFIRM"));
                    rmc.sERIALNO = cursor.getString(cursor.getColumnIndex("Serial_No"));
                    rmc.pARTPHOTO = cursor.getString(cursor.getColumnIndex("Old_Part_Photo"));
                    rmc.iSSCAN = cursor.getString(cursor.getColumnIndex("ISSCAN"));
                    listData.add(rmc);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return listData;
    }

    /**
     * SELECT * brings in ITEMID, but only the fields below are copied. MLPID, ISCONFIRM and
     * POINTSADDBY stay at SaveBeatPlan's defaults here, unlike getMlpPassBookListData, which reads
     * the same rows.
     */
    public ArrayList<SaveBeatPlan> getMlpPassBookListDataPost() {
        ArrayList<SaveBeatPlan> listData = new ArrayList<SaveBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        db.isOpen();
        String selectQuery = "select * from MLP_Passbook where SYNCDONE= 0 and ISCONFIRM= 1";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {

                    SaveBeatPlan rmc = new SaveBeatPlan();
                    rmc.mLP_BPID = cursor.getString(cursor.getColumnIndex("MLP_BPID"));
                    rmc.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    rmc.mLPITEMID = cursor.getString(cursor.getColumnIndex("MLPITEMID"));
                    rmc.iTEMID = cursor.getString(cursor.getColumnIndex("ITEMID"));
                    rmc.cODE = cursor.getString(cursor.getColumnIndex("CODE"));
                    rmc.qTY = cursor.getString(cursor.getColumnIndex("QTY"));
                    rmc.pOINTS = cursor.getString(cursor.getColumnIndex("POINTS"));
                    rmc.tOTALPOINTS = cursor.getString(cursor.getColumnIndex("TOTALPOINTS"));
                    rmc.rEMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                    rmc.bATCH_CODE = cursor.getString(cursor.getColumnIndex("BATCH_CODE"));
                    rmc.aDDDATE = cursor.getString(cursor.getColumnIndex("ADDDATE"));
                    rmc.vISITTYPE = cursor.getString(cursor.getColumnIndex("VISITTYPE"));
                    rmc.sERIALNO = cursor.getString(cursor.getColumnIndex("Serial_No"));
                    rmc.pARTPHOTO = cursor.getString(cursor.getColumnIndex("Old_Part_Photo"));
                    rmc.iSSCAN = cursor.getString(cursor.getColumnIndex("ISSCAN"));
                    listData.add(rmc);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();

        return listData;
    }

    /**
     * This returns entries still pending, not confirmed and not synced, for one scratch code and
     * influencer. An empty list means nothing local matches.
     */
    public ArrayList<SaveBeatPlan> getMlpPassBookListDataToDeletePart(String InflucerId, String ScratchCode) {
        ArrayList<SaveBeatPlan> listData = new ArrayList<SaveBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        db.isOpen();

        String selectQuery = "select MLPID,MLP_BPID,INFLUENCERID,MLPITEMID,MLPITEMID,CODE,QTY,POINTS,TOTALPOINTS,BATCH_CODE,REMARK,ADDDATE," +
                "VISITTYPE,ISCONFIRM,Serial_No,Old_Part_Photo,ISSCAN from MLP_Passbook where CODE=? and " +
                "INFLUENCERID=? and SYNCDONE=0 and ISCONFIRM=0";
        try {
            // The argument order has to match the placeholders: scratch code for CODE first, then
            // the influencer id.
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(ScratchCode), String.valueOf(InflucerId)});
            if (cursor.moveToFirst()) {
                do {
                    SaveBeatPlan rmc = new SaveBeatPlan();
                    rmc.mLPID = cursor.getString(cursor.getColumnIndex("MLPID"));
                    rmc.mLP_BPID = cursor.getString(cursor.getColumnIndex("MLP_BPID"));
                    rmc.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    rmc.mLPITEMID = cursor.getString(cursor.getColumnIndex("MLPITEMID"));
                    rmc.cODE = cursor.getString(cursor.getColumnIndex("CODE"));
                    rmc.qTY = cursor.getString(cursor.getColumnIndex("QTY"));
                    rmc.pOINTS = cursor.getString(cursor.getColumnIndex("POINTS"));
                    rmc.tOTALPOINTS = cursor.getString(cursor.getColumnIndex("TOTALPOINTS"));
                    rmc.bATCH_CODE = cursor.getString(cursor.getColumnIndex("BATCH_CODE"));
                    rmc.rEMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                    rmc.aDDDATE = cursor.getString(cursor.getColumnIndex("ADDDATE"));
                    rmc.vISITTYPE = cursor.getString(cursor.getColumnIndex("VISITTYPE"));
                    rmc.iSCONFIRM = cursor.getString(cursor.getColumnIndex("ISCONFIRM"));
                    rmc.sERIALNO = cursor.getString(cursor.getColumnIndex("Serial_No"));
                    rmc.pARTPHOTO = cursor.getString(cursor.getColumnIndex("Old_Part_Photo"));
                    rmc.iSSCAN = cursor.getString(cursor.getColumnIndex("ISSCAN"));
                    listData.add(rmc);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return listData;
    }


    /**
     * This covers the same unsynced, confirmed rows as getMlpPassBookListDataPost but also carries
     * MLPID and POINTSADDBY. ISCONFIRM and ISSCAN are not selected, so those fields are left
     * unset.
     */
    public ArrayList<SaveBeatPlan> getMlpPassBookListData() {
        ArrayList<SaveBeatPlan> listData = new ArrayList<SaveBeatPlan>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        db.isOpen();
        String selectQuery = "select MLPID,MLP_BPID,INFLUENCERID,MLPITEMID,MLPITEMID,ITEMID,CODE,QTY,POINTS,TOTALPOINTS,BATCH_CODE,REMARK," +
                "ADDDATE,VISITTYPE,Serial_No,Old_Part_Photo,POINTSADDBY from MLP_Passbook where SYNCDONE= 0 and ISCONFIRM= 1";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    SaveBeatPlan rmc = new SaveBeatPlan();
                    rmc.mLPID = cursor.getString(cursor.getColumnIndex("MLPID"));
                    rmc.mLP_BPID = cursor.getString(cursor.getColumnIndex("MLP_BPID"));
                    rmc.iNFLUENCERID = cursor.getString(cursor.getColumnIndex("INFLUENCERID"));
                    rmc.mLPITEMID = cursor.getString(cursor.getColumnIndex("MLPITEMID"));
                    rmc.iTEMID = cursor.getString(cursor.getColumnIndex("ITEMID"));
                    rmc.cODE = cursor.getString(cursor.getColumnIndex("CODE"));
                    rmc.qTY = cursor.getString(cursor.getColumnIndex("QTY"));
                    rmc.pOINTS = cursor.getString(cursor.getColumnIndex("POINTS"));
                    rmc.tOTALPOINTS = cursor.getString(cursor.getColumnIndex("TOTALPOINTS"));
                    rmc.rEMARK = cursor.getString(cursor.getColumnIndex("REMARK"));
                    rmc.bATCH_CODE = cursor.getString(cursor.getColumnIndex("BATCH_CODE"));
                    rmc.aDDDATE = cursor.getString(cursor.getColumnIndex("ADDDATE"));
                    rmc.vISITTYPE = cursor.getString(cursor.getColumnIndex("VISITTYPE"));
                    rmc.sERIALNO = cursor.getString(cursor.getColumnIndex("Serial_No"));
                    rmc.pARTPHOTO = cursor.getString(cursor.getColumnIndex("Old_Part_Photo"));
                    rmc.pOINTSADDBY = cursor.getInt(cursor.getColumnIndex("POINTSADDBY"));
                    listData.add(rmc);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return listData;
    }

    /**
     * This collects enrolled influencers not yet synced. The text columns come from one query and
     * the photos come from separate queries afterward. Errors are logged, not thrown, so the
     * caller may get a partial list.
     */
    public ArrayList<InfluencerPostDataNew> getInfulencerListData() {
        Log.e("DataBaseHelper", "getInfulencerListData: enrolled influencer to sync");
        ArrayList<InfluencerPostDataNew> listData = new ArrayList<InfluencerPostDataNew>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        db.isOpen();
        String selectQuery = "select id,FNAME,MNAME,LNAME,ADDRESS1,ADDRESS2,LANDMARK,CITY,VILLAGE,STATE,PINCODE,MOBILE1,MOBILE2,KYCDONE,KYCVALUE," +
                "RETAILER,LANGUAGE,LOCATION,DISTRICT,VISITDAY,T_AND_C from EnrolledInfluencer where SYNCDONE= 0";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    influencerPostData = new InfluencerPostDataNew();
                    // Data is an inner class, so it has to be created through the outer instance
                    // that holds it.
                    influencerPostData.data = influencerPostData.new Data();
                    influencerPostData.data.id = cursor.getString(cursor.getColumnIndex("id"));
                    influencerPostData.data.fname = cursor.getString(cursor.getColumnIndex("FNAME"));
                    influencerPostData.data.mname = cursor.getString(cursor.getColumnIndex("MNAME"));
                    influencerPostData.data.lname = cursor.getString(cursor.getColumnIndex("LNAME"));
                    influencerPostData.data.landmark = cursor.getString(cursor.getColumnIndex("LANDMARK"));
                    influencerPostData.data.address1 = cursor.getString(cursor.getColumnIndex("ADDRESS1"));
                    influencerPostData.data.address2 = cursor.getString(cursor.getColumnIndex("ADDRESS2"));
                    influencerPostData.data.city = cursor.getString(cursor.getColumnIndex("CITY"));
                    influencerPostData.data.state = cursor.getString(cursor.getColumnIndex("STATE"));
                    influencerPostData.data.village = cursor.getString(cursor.getColumnIndex("VILLAGE"));
                    // VISITDAY and T_AND_C must hold integer text. A NULL or non-numeric value
                    // throws here, which ends the loop. The catch then keeps only the rows read
                    // before it, and the photo pass still runs for those.
                    influencerPostData.data.visitday = Integer.parseInt(cursor.getString(cursor.getColumnIndex("VISITDAY")));
                    influencerPostData.data.tearmscondition = Integer.parseInt(cursor.getString(cursor.getColumnIndex("T_AND_C")));
                    influencerPostData.data.pincode = cursor.getString(cursor.getColumnIndex("PINCODE"));
                    influencerPostData.data.kyc = cursor.getString(cursor.getColumnIndex("KYCDONE"));
                    influencerPostData.data.kycvalue = cursor.getString(cursor.getColumnIndex("KYCVALUE"));
                    influencerPostData.data.lOCATION = cursor.getString(cursor.getColumnIndex("LOCATION"));
                    influencerPostData.data.dISTRICT = cursor.getString(cursor.getColumnIndex("DISTRICT"));
                    influencerPostData.data.rETAILER = cursor.getString(cursor.getColumnIndex("RETAILER"));
                    influencerPostData.data.lANGUAGE = cursor.getString(cursor.getColumnIndex("LANGUAGE"));
                    influencerPostData.data.mobile1 = cursor.getString(cursor.getColumnIndex("MOBILE1"));
                    influencerPostData.data.mobile2 = cursor.getString(cursor.getColumnIndex("MOBILE2"));
                    listData.add(influencerPostData);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Photos are read one column per query
        for (int i = 0; i < listData.size(); i++) {
            // The new object is replaced at once by the list element, so the photo fields below
            // are written into the entries already in listData rather than into copies.
            InfluencerPostDataNew influencerPostDataNew = new InfluencerPostDataNew();
            influencerPostDataNew = (InfluencerPostDataNew) listData.get(i);
            // Each photo column is read in its own try. If one read fails, or the id has no row,
            // that field stays unset and the other photos are still read.
            String query = "select MECHANIC_PHOTO from  EnrolledInfluencer where id='" + ((InfluencerPostDataNew) listData.get(i)).data.id + "'";
            try {
                cursor = db.rawQuery(query, null);
                cursor.moveToFirst();
                influencerPostDataNew.data.mECHANIC_PHOTO = cursor.getString(cursor.getColumnIndex("MECHANIC_PHOTO"));
                cursor.moveToNext();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String query1 = "select KYC1_PHOTO from  EnrolledInfluencer where id='" + ((InfluencerPostDataNew) listData.get(i)).data.id + "'";
            try {
                cursor = db.rawQuery(query1, null);
                cursor.moveToFirst();
                influencerPostDataNew.data.kYC1_PHOTO = cursor.getString(cursor.getColumnIndex("KYC1_PHOTO"));
                cursor.moveToNext();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String query2 = "select KYC2_PHOTO from  EnrolledInfluencer where id='" + ((InfluencerPostDataNew) listData.get(i)).data.id + "'";
            try {
                cursor = db.rawQuery(query2, null);
                cursor.moveToFirst();
                influencerPostDataNew.data.kYC2_PHOTO = cursor.getString(cursor.getColumnIndex("KYC2_PHOTO"));
                cursor.moveToNext();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            String query3 = "select KYC3_PHOTO from  EnrolledInfluencer where id='" + ((InfluencerPostDataNew) listData.get(i)).data.id + "'";
            try {
                cursor = db.rawQuery(query3, null);
                cursor.moveToFirst();
                influencerPostDataNew.data.kYC3_PHOTO = cursor.getString(cursor.getColumnIndex("KYC3_PHOTO"));
                cursor.moveToNext();
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The photo lookups reuse this handle, so it can only be closed after the loop.
        db.close();
        return listData;
    }

    /**
     * This returns delivery confirmations not yet synced. ACHIEVEID is read as an int while the
     * rest are kept as strings.
     */
    public ArrayList<DeliveryConfirm> getDeliveryConfirmList() {
        ArrayList<DeliveryConfirm> listData = new ArrayList<DeliveryConfirm>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        db.isOpen();
        String selectQuery = "select ACHIEVEID,GIFTPHOTO1,GIFTPHOTO2,SIGNATURE,PHOTO_DATE,DELIVERY_ENTRYDATE,MSR_RECEIVE_REMARK,MSR_RECEIVE_DATE " +
                "from mMLP_GetDeliveryConfirm where ISSYNCDONE=0";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    DeliveryConfirm rmc = new DeliveryConfirm();
                    rmc.aCHIEVEID = cursor.getInt(cursor.getColumnIndex("ACHIEVEID"));
                    rmc.gIFTPHOTO1 = cursor.getString(cursor.getColumnIndex("GIFTPHOTO1"));
                    rmc.gIFTPHOTO2 = cursor.getString(cursor.getColumnIndex("GIFTPHOTO2"));
                    rmc.sIGNATURE = cursor.getString(cursor.getColumnIndex("SIGNATURE"));
                    rmc.pHOTODATE = cursor.getString(cursor.getColumnIndex("PHOTO_DATE"));
                    rmc.dELIVERYENTRYDATE = cursor.getString(cursor.getColumnIndex("DELIVERY_ENTRYDATE"));
                    rmc.mSRRECEIVEREMARK = cursor.getString(cursor.getColumnIndex("MSR_RECEIVE_REMARK"));
                    rmc.mSRRECEIVEDATE = cursor.getString(cursor.getColumnIndex("MSR_RECEIVE_DATE"));
                    listData.add(rmc);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();

        return listData;
    }

    public ArrayList<KycData> getKycDocuments() {
        ArrayList<KycData> listData = new ArrayList<KycData>();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        db.isOpen();
        // The filter drops a row only when both tests fail, so only KYCID 11 named exactly
        // 'Others.' is left out, while KYCID 11 under any other name stays. A row with KYCID 11
        // and a NULL name is also dropped, because the NULL comparison is not true.
        String selectQuery = "Select * from mKycDocument where KYCID !=11 or KYCDOCNAME !='Others.'";
        try {
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    KycData rmc = new KycData();
                    rmc.kycid = cursor.getString(cursor.getColumnIndex("KYCID"));
                    rmc.DocumentName = cursor.getString(cursor.getColumnIndex("KYCDOCNAME"));
                    rmc.kycValue = cursor.getString(cursor.getColumnIndex("KYCVALUE"));
                    listData.add(rmc);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return listData;
    }

    /**
     * count(*) always yields exactly one row, so the loop runs once and an empty table gives 0.
     */
    public int getKycDocumentsCount() {
        int TotalCount = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        db.isOpen();
        String selectQuery = "SELECT count(*) CNT FROM  mKycDocument";
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                TotalCount = cursor.getInt(0);
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return TotalCount;
    }

    /**
     * SQLite column names ignore case, so kycid matches KYCID. The id is compared as quoted text.
     * A KYCID that is not an integer throws at parseInt, and the rows read so far are returned.
     */
    public ArrayList<Kyc> getKyc(int KycId) {
        ArrayList<Kyc> listData = new ArrayList<Kyc>();
        SQLiteDatabase db = this.getReadableDatabase();
        db.isOpen();
        String selectQuery = "Select * from mKycDocument where kycid='" + KycId + "'";
        try {
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    int kyc_id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("KYCID")));
                    String kyc_docs = cursor.getString(cursor.getColumnIndex("KYCDOCNAME"));
                    String kyc_value = cursor.getString(cursor.getColumnIndex("KYCVALUE"));
                    Kyc rmc = new Kyc();
                    rmc.kycDocs = kyc_docs;
                    rmc.kycId = kyc_id;
                    rmc.kycvalues = kyc_value;
                    listData.add(rmc);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        return listData;
    }
}
