package com.velsania.app.beat.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.velsania.app.beat.R;
import com.velsania.app.beat.models.CommunicationList;
import com.velsania.app.beat.models.GetCommunicationDetails;
import com.velsania.app.beat.models.GetCommunicationListDetails;
import com.velsania.app.beat.models.ITEMPoints;
import com.velsania.app.beat.models.MasterList;
import com.velsania.app.beat.models.PostMessageModel;
import com.velsania.app.beat.models.SingleCommunicationDetails;
import com.velsania.app.beat.models.mUpdationLogModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper
{
    /**
     * Both formats are shared by every call on this helper, and SimpleDateFormat keeps internal
     * state while parsing and formatting, so the date-converting methods must not run concurrently
     * on one instance. The AM/PM marker follows the default locale.
     */
    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    DateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy KK:mm a");

    private String TABLE_CMLP_POINTS = "CMLPPOINTS";
    private String COLUMN_CMLP_SEGMENT = "Segment";
    private String COLUMN_CMLP_FITMENT = "Fitment";
    private String COLUMN_CMLP_POINTS = "Points";
    private String COLUMN_CMLP_TYPE = "Type";
    private final Context ctx;

    public void deleteCMLPDATA() {
        SQLiteDatabase sqld = getWritableDatabase();
        sqld.isOpen();
        try {
            // Errors while deleting are printed and swallowed, and the database is closed
            // afterwards either way.
            sqld.execSQL("delete from " + TABLE_CMLP_POINTS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sqld.close();
    }

    /**
     * Returns the segment name with the most "Yearly fitment" rows; "How to get faster" rows are
     * not counted.
     */
    public String CompareTableRowCount(List<String> strSegmentName) {
        int[] rowcounts = new int[strSegmentName.size()];
        String cmlpLabel;
        SQLiteDatabase db = getReadableDatabase();
        db.isOpen();

        Cursor cursor;
        for (int i = 0; i < strSegmentName.size(); i++) {
            Log.e("DataBaseHelper", "CompareTableRowCount: selected segment: " + strSegmentName.get(i));
            cursor = db.rawQuery("Select * from " + TABLE_CMLP_POINTS + " where " + COLUMN_CMLP_SEGMENT + "=? and " + COLUMN_CMLP_TYPE + "=?", new String[]{strSegmentName.get(i), "Yearly fitment"});
            Log.e("DataBaseHelper", "CompareTableRowCount count: " + cursor.getCount());
            rowcounts[i] = cursor.getCount();

            if (cursor != null) {
                cursor.close();
            }
        }

        //finding the biggest value
        int largest = 0;
        // Requires at least one segment name, since index 0 is read without a check. Strict >
        // keeps the earliest segment on ties: counts [3, 5, 5] return the second name.
        int bigvalue = rowcounts[0];
        for (int i1 = 1; i1 < rowcounts.length; i1++) {
            if (rowcounts[i1] > bigvalue) {
                bigvalue = rowcounts[i1];
                largest = i1;
            }
        }
        db.close();
        cmlpLabel = strSegmentName.get(largest);

        return cmlpLabel;
    }


    /**
     * get yearly fitment points
     */
    public List<ITEMPoints> GetYearlyFitment(String strSegment) {
        List<ITEMPoints> YearlyFilmentItems = new ArrayList<ITEMPoints>();
        SQLiteDatabase db = getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("Select * from " + TABLE_CMLP_POINTS + " where " + COLUMN_CMLP_SEGMENT + "=? and " + COLUMN_CMLP_TYPE + "=?", new String[]{strSegment, "Yearly fitment"});
            cursor.moveToFirst();
            // Reads getCount rows starting from moveToFirst; when nothing matches, the result is
            // an empty list.
            for (int i = 0; i < cursor.getCount(); i++) {
                ITEMPoints lstItems = new ITEMPoints();
                lstItems.setItemDesc(cursor.getString(cursor.getColumnIndex(COLUMN_CMLP_FITMENT)));
                // Throws NumberFormatException if a stored points value is not integer text.
                lstItems.setItemPoints(Integer.parseInt(cursor.getString(cursor.getColumnIndex(COLUMN_CMLP_POINTS))));
                lstItems.setType(cursor.getString(cursor.getColumnIndex(COLUMN_CMLP_TYPE)));
                YearlyFilmentItems.add(lstItems);
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return YearlyFilmentItems;
    }

    /**
     * get how to get faster points
     */
    public List<ITEMPoints> GeHTGFasterFitment(String strSegment) {
        Log.e("DataBaseHelper", "GetHGFasterFitment: how to get fast segment: " + strSegment);
        List<ITEMPoints> YearlyFilmentItems = new ArrayList<ITEMPoints>();
        SQLiteDatabase db = getReadableDatabase();
        db.isOpen();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("Select * from " + TABLE_CMLP_POINTS + " where " + COLUMN_CMLP_SEGMENT + "=? and " + COLUMN_CMLP_TYPE + "=?", new String[]{strSegment, "How to get faster"});
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                ITEMPoints lstItems = new ITEMPoints();
                lstItems.setItemDesc(cursor.getString(cursor.getColumnIndex(COLUMN_CMLP_FITMENT)));
                lstItems.setItemPoints(Integer.parseInt(cursor.getString(cursor.getColumnIndex(COLUMN_CMLP_POINTS))));
                lstItems.setType(cursor.getString(cursor.getColumnIndex(COLUMN_CMLP_TYPE)));
                YearlyFilmentItems.add(lstItems);
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return YearlyFilmentItems;
    }

    /**
     * Appends rows without clearing the table, so a second call duplicates every entry;
     * deleteCMLPDATA empties the table and getCMLP_Points_Table_Count shows whether it is already
     * filled. Each points array must have at least as many entries as its label array, because
     * both are read with the same index; extra points entries are ignored. Points must be integer
     * text because the readers parse them with Integer.parseInt.
     */
    public void FillCMLPData() {
        Resources res;
        SQLiteDatabase db = getWritableDatabase();
        db.isOpen();
        ContentValues cvcmlpdata = new ContentValues();
        res = ctx.getResources();

        String[] strHCVYearlyFitment = res.getStringArray(R.array.HCV_YearlyFitment);
        String[] strHCVYearlyFitmentPoints = res.getStringArray(R.array.HCV_YearlyFitment_Points);
        String[] strHCVHowTogetFaster = res.getStringArray(R.array.HCV_HowToGetFaster);
        String[] strHCVHowTOGetFASTERPoints = res.getStringArray(R.array.HCV_HowToGetFaster_Points);
        //For HCV
        for (int i = 0; i < strHCVYearlyFitment.length; i++) {
            // One ContentValues is reused for every insert. This works only because each row puts
            // all four columns and overwrites the previous row's values, so a column added to one
            // loop must be put in every loop.
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "HCV");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strHCVYearlyFitment[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strHCVYearlyFitmentPoints[i]);
            // The segment and type strings must match exactly the literals the query methods
            // filter on, or rows are stored but never read back.
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "Yearly fitment");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }

        for (int i = 0; i < strHCVHowTogetFaster.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "HCV");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strHCVHowTogetFaster[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strHCVHowTOGetFASTERPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "How to get faster");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }

        //For LCV
        String[] strLCVYearlyFitment = res.getStringArray(R.array.LCV_YearlyFitment);
        String[] strLCVYearlyFitmentPoints = res.getStringArray(R.array.LCV_YearlyFitment_Points);
        String[] strLCVHowTogetFaster = res.getStringArray(R.array.LCV_HowToGetFaster);
        String[] strLCVHowTOGetFASTERPoints = res.getStringArray(R.array.LCV_HowToGetFaster_Points);

        for (int i = 0; i < strLCVYearlyFitment.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "LCV");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strLCVYearlyFitment[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strLCVYearlyFitmentPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "Yearly fitment");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }

        for (int i = 0; i < strLCVHowTogetFaster.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "LCV");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strLCVHowTogetFaster[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strLCVHowTOGetFASTERPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "How to get faster");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }
        //End
        //For MUV
        String[] strMUVYearlyFitment = res.getStringArray(R.array.MUV_YearlyFitment);
        String[] strMUVYearlyFitmentPoints = res.getStringArray(R.array.MUV_YearlyFitment_Points);
        String[] strMUVHowTogetFaster = res.getStringArray(R.array.MUV_HowToGetFaster);
        String[] strMUVHowTOGetFASTERPoints = res.getStringArray(R.array.MUV_HowToGetFaster_Points);

        for (int i = 0; i < strMUVYearlyFitment.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "MUV");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strMUVYearlyFitment[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strMUVYearlyFitmentPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "Yearly fitment");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }

        for (int i = 0; i < strMUVHowTogetFaster.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "MUV");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strMUVHowTogetFaster[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strMUVHowTOGetFASTERPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "How to get faster");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }
        //End
        //For Car
        String[] strCarYearlyFitment = res.getStringArray(R.array.Car_YearlyFitment);
        String[] strCarYearlyFitmentPoints = res.getStringArray(R.array.Car_YearlyFitment_Points);
        String[] strCarHowTogetFaster = res.getStringArray(R.array.Car_HowToGetFaster);
        String[] strCarHowTOGetFASTERPoints = res.getStringArray(R.array.Car_HowToGetFaster_Points);

        for (int i = 0; i < strCarYearlyFitment.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "Car");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strCarYearlyFitment[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strCarYearlyFitmentPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "Yearly fitment");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }

        for (int i = 0; i < strCarHowTogetFaster.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "Car");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strCarHowTogetFaster[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strCarHowTOGetFASTERPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "How to get faster");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }
        //End
        //For Tractor
        String[] strTractorYearlyFitment = res.getStringArray(R.array.Tractor_YearlyFitment);
        String[] strTractorYearlyFitmentPoints = res.getStringArray(R.array.Tractor_YearlyFitment_Points);
        String[] strTractorHowTogetFaster = res.getStringArray(R.array.Tractor_HowToGetFaster);
        String[] strTractorHowTOGetFASTERPoints = res.getStringArray(R.array.Tractor_HowToGetFaster_Points);

        for (int i = 0; i < strTractorYearlyFitment.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "Tractor");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strTractorYearlyFitment[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strTractorYearlyFitmentPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "Yearly fitment");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }

        for (int i = 0; i < strTractorHowTogetFaster.length; i++) {
            cvcmlpdata.put(COLUMN_CMLP_SEGMENT, "Tractor");
            cvcmlpdata.put(COLUMN_CMLP_FITMENT, strTractorHowTogetFaster[i]);
            cvcmlpdata.put(COLUMN_CMLP_POINTS, strTractorHowTOGetFASTERPoints[i]);
            cvcmlpdata.put(COLUMN_CMLP_TYPE, "How to get faster");
            db.insert(TABLE_CMLP_POINTS, null, cvcmlpdata);
        }
        //End

        db.close();
    }

    /**
     * Method used to insert communication log
     */
    public long addCommunicationList(final CommunicationList communicationlist) {
        // Returns the row id from the last replace only: -1 if that replace failed, and 0 when the
        // list is null or empty. replace removes any existing row that conflicts on a unique or
        // primary key before inserting, so resent entries overwrite rather than fail.
        SQLiteDatabase db = getWritableDatabase();
        db.isOpen();
        long k = 0;
        if (communicationlist != null) {
            for (int i = 0; i < communicationlist.list.size(); i++) {
                int id, pkid, type;
                String logdate;

                id = communicationlist.list.get(i).id;
                pkid = communicationlist.list.get(i).pkid;
                type = communicationlist.list.get(i).type;
                logdate = communicationlist.list.get(i).logdate;
                final ContentValues values = new ContentValues();
                values.put("id", id);
                values.put("pkid", pkid);
                values.put("type", type);
                values.put("logdate", logdate);

                k = db.replace("mCommunicationLog", null, values);
            }
            db.close();
        } else {
            Log.d("null data", "getting data null");
        }
        return k;
    }

    public long getCMLP_Points_Table_Count() {
        SQLiteDatabase db = getReadableDatabase();
        // Counts rows across all segments and both types, so any nonzero result means the table
        // has been at least partly filled.
        long noofrows = DatabaseUtils.queryNumEntries(db, TABLE_CMLP_POINTS);
        db.close();
        return noofrows;
    }

    public ArrayList<GetCommunicationListDetails> getCommunicationDetails() {
        ArrayList<GetCommunicationListDetails> communicationDetails = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        db.isOpen();
        Cursor cursor = db.rawQuery("SELECT * FROM mCommunicationLog", null);
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            GetCommunicationListDetails details = new GetCommunicationListDetails();
            details.setPkid(cursor.getInt(cursor.getColumnIndex("pkid")));
            details.setType(cursor.getInt(cursor.getColumnIndex("TYPE")));
            communicationDetails.add(i, details);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return communicationDetails;
    }

    public ArrayList<mUpdationLogModel> get_mUpdationLogs() {
        ArrayList<mUpdationLogModel> updationLogs = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            // Returns only log rows for this fixed set of table ids, sorted by TABLEID ascending
            // rather than in the order listed.
            cursor = db.rawQuery("SELECT * FROM mUpdationLog where TABLEID in (6,9,8,11,4,1,31) order by TABLEID", null);
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                mUpdationLogModel logModel = new mUpdationLogModel();
                logModel.TABLEID = cursor.getString(cursor.getColumnIndex("TABLEID"));
                logModel.TABLENAME = cursor.getString(cursor.getColumnIndex("TABLENAME"));
                logModel.LASTUPDATED = cursor.getString(cursor.getColumnIndex("LASTUPDATED"));
                updationLogs.add(i, logModel);
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return updationLogs;
    }

    public ArrayList<mUpdationLogModel> get_mUpdationLogsById(String tableId) {
        ArrayList<mUpdationLogModel> updationLogs = new ArrayList<>();
        String query = "SELECT * FROM mUpdationLog where TABLEID = ?";
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            // tableId is bound as a parameter, so it is matched literally; an unknown id gives an
            // empty list.
            cursor = db.rawQuery(query, new String[]{String.valueOf(tableId)});
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                mUpdationLogModel logModel = new mUpdationLogModel();
                logModel.TABLEID = cursor.getString(cursor.getColumnIndex("TABLEID"));
                logModel.TABLENAME = cursor.getString(cursor.getColumnIndex("TABLENAME"));
                logModel.LASTUPDATED = cursor.getString(cursor.getColumnIndex("LASTUPDATED"));
                updationLogs.add(logModel);
                cursor.moveToNext();
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        db.close();
        return updationLogs;
    }

    public void addSingleCommunicationDetails(MasterList<SingleCommunicationDetails> communicationDetails) {
        SQLiteDatabase db = getWritableDatabase();
        db.isOpen();
        for (int i = 0; i < communicationDetails.size(); i++) {
            // Missing numeric fields become 0, missing text becomes "" and a missing viewed flag
            // becomes false, so every column except a failed MSGDATE gets a value.
            int commId = communicationDetails.get(i).cOMMID != null ? communicationDetails.get(i).cOMMID.intValue() : 0;
            int pCommId = communicationDetails.get(i).pCOMMID != null ? communicationDetails.get(i).pCOMMID.intValue() : 0;
            int commTypeId = communicationDetails.get(i).cOMMTYPEID != null ? communicationDetails.get(i).cOMMTYPEID.intValue() : 0;
            int msgTypeId = communicationDetails.get(i).mSGTYPEID != null ? communicationDetails.get(i).mSGTYPEID.intValue() : 0;
            int msgFromId = communicationDetails.get(i).mSGFRMID != null ? communicationDetails.get(i).mSGFRMID.intValue() : 0;
            String msgFromName = communicationDetails.get(i).mSGFRMNAME != null ? communicationDetails.get(i).mSGFRMNAME : "";
            int msgToId = communicationDetails.get(i).mSGTOID != null ? communicationDetails.get(i).mSGTOID.intValue() : 0;
            String msg = communicationDetails.get(i).mSG != null ? communicationDetails.get(i).mSG : "";
            String msgDate = communicationDetails.get(i).mSGDATE != null ? communicationDetails.get(i).mSGDATE : "";
            boolean viewed = communicationDetails.get(i).vIEWED != null ? communicationDetails.get(i).vIEWED.booleanValue() : false;
            String viewOn = (String) communicationDetails.get(i).vIEWON != null ? (String) communicationDetails.get(i).vIEWON : "";
            String latitude = communicationDetails.get(i).lATITUDE != null ? communicationDetails.get(i).lATITUDE : "";
            String longitude = communicationDetails.get(i).lONGITUDE != null ? communicationDetails.get(i).lONGITUDE : "";
            ContentValues values = new ContentValues();
            values.put("COMMID", commId);
            values.put("PCOMMID", pCommId);
            values.put("COMMTYPEID", commTypeId);
            values.put("MSGTYPEID", msgTypeId);
            values.put("MSGFRMID", msgFromId);
            values.put("MSGFRMNAME", msgFromName);
            values.put("MSGTOID", msgToId);
            values.put("MSG", msg);
            try {
                // server dates come as ISO timestamps with a 'T' separator
                String formattedDate = msgDate.replace("T", " ");
                // The input pattern reads only the leading "yyyy-MM-dd HH:mm:ss";
                // DateFormat.parse(String) ignores any trailing text such as fractional seconds or
                // a zone. The output uses KK, hours 0-11, so 14:05:00 is stored as "02:05 PM" and
                // 12:30:00 as "00:30 PM". On a ParseException, including an empty msgDate, MSGDATE
                // is left out of the row and the row is still written.
                values.put("MSGDATE", outputFormat.format(inputFormat.parse(formattedDate)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            values.put("VIEWED", viewed);
            values.put("VIEWON", viewOn);
            values.put("LATITUDE", latitude);
            values.put("LONGITUDE", longitude);
            // replace overwrites any row that conflicts on a unique or primary key, so receiving
            // the same message again updates it instead of failing.
            db.replace("mCommunication", null, values);
        }
        db.close();
    }

    public void addMyChattingMessage(PostMessageModel message, String userId, String userName) {
        SQLiteDatabase db = getWritableDatabase();
        db.isOpen();
        ContentValues values = new ContentValues();
        // Locally posted messages go to mCommTemp with COMMID 0; getMyMessages merges them with
        // the received messages in mCommunication.
        values.put("COMMID", 0);
        values.put("PCOMMID", "0");
        values.put("COMMTYPEID", message.COMMTYPEID);
        values.put("MSGTYPEID", 1);
        values.put("MSGFRMID", userId);
        values.put("MSGFRMNAME", userName);
        values.put("MSGTOID", userId);
        values.put("MSG", message.MSG);
        try {
            // MSGDATE must already use a space between date and time here; unlike incoming
            // messages, no 'T' is replaced. A parse failure leaves MSGDATE out of the row.
            values.put("MSGDATE", outputFormat.format(inputFormat.parse(message.MSGDATE)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        values.put("VIEWED", false);
        values.put("VIEWON", "");
        values.put("LATITUDE", message.LATITUDE);
        values.put("LONGITUDE", message.LONGITUDE);
        db.replace("mCommTemp", null, values);
        db.close();
    }

    public ArrayList<GetCommunicationDetails> getMyMessages(int commTypeId) {
        ArrayList<GetCommunicationDetails> messages = new ArrayList<>();
        // merges received messages with locally posted ones
        String query = "SELECT MSG,MSGDATE,MSGFRMID,MSGFRMNAME FROM (SELECT * FROM mCommunication UNION ALL SELECT * FROM mCommTemp) where COMMTYPEID = "
                + commTypeId + " order by strftime('%d',MSGDATE)";
        SQLiteDatabase db = getReadableDatabase();
        // Both tables are combined with SELECT *, so mCommunication and mCommTemp must keep the
        // same columns in the same order. UNION ALL keeps duplicates, so a message stored in both
        // tables is returned twice.
        Cursor cursor = db.rawQuery(query, null);
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            GetCommunicationDetails details = new GetCommunicationDetails();
            details.setMsg(cursor.getString(cursor.getColumnIndex("MSG")));
            details.setMsgDate(cursor.getString(cursor.getColumnIndex("MSGDATE")));
            details.setMsgfrmid(cursor.getInt(cursor.getColumnIndex("MSGFRMID")));
            details.setMsgFromName(cursor.getString(cursor.getColumnIndex("MSGFRMNAME")));
            messages.add(i, details);
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return messages;
    }
}
