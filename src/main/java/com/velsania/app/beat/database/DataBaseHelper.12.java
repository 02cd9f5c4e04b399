package com.velsania.app.beat.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.velsania.app.beat.models.MasterList;
import com.velsania.app.beat.models.RedemptionRequest;
import com.velsania.app.beat.utility.Crashes;
import java.util.ArrayList;

/**
 * Local SQLite store for redemption requests (mREDEMPTIONREQUEST), enrolled influencer photos
 * (EnrolledInfluencer) and item images (mILEDGER). Each method opens the database itself, so no
 * connection is handed to callers.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	    
    /**
     * Stores a new request as not yet synced, with SYNCDONE "0" and an empty SYNDATE. Those are
     * the values the sync queries filter on. Returns the new row id, -1 if the insert fails, or 0
     * if an exception is thrown.
     */
    public long addRedemptionRequestCatlog(RedemptionRequest aRR) {
    	SQLiteDatabase db = this.getWritableDatabase();  
		db.isOpen();  
		long id=0;
		try 
		{
			
			ContentValues cv = new ContentValues();  
		
			cv.put("INFLUENCERID", aRR.iNFLUENCERID);
			cv.put("CATALOGID", aRR.cATALOGID);
			cv.put("MILEID", aRR.mILEID);
			cv.put("ACHIEVEDATE", aRR.aCHIEVEDATE); 
			cv.put("EVENT", aRR.eVENT);
			cv.put("TOTALPOINT", aRR.tOTALPOINT);
			cv.put("QUANTITY", aRR.qUANTITY);
			cv.put("REDEMPTIONPOINT", aRR.rEDEMPTIONPOINT);
			cv.put("REMARK", aRR.rEMARK);    
			cv.put("DELIVERYADDRESS", aRR.dELIVERYADDRESS); 
			
			cv.put("PINNO", aRR.pINNO);
			cv.put("MOBILENO", aRR.mOBILENO);
			cv.put("PASSBOOKPHOTO", aRR.pASSBOOKPHOTO);
			cv.put("PASSBOOKPHOTO2", aRR.pASSBOOKPHOTO2);
			cv.put("GIFTNAME", aRR.gIFTNAME);
			// The model's fLAG field lives in the MOBILECHANGED column, and the read methods map
			// it back the same way.
			cv.put("MOBILECHANGED", aRR.fLAG);			
			cv.put("SYNCDONE", "0");
			cv.put("SYNDATE","");
			
			id=db.insert("mREDEMPTIONREQUEST", null, cv);
			
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			id=0;
		}
		db.close();
		return id;
	}
	
   
    
    /**
     * Counts every request for the influencer, synced or not. count(*) always yields exactly one
     * row, so the loop runs once, and an influencer with no rows gives 0.
     */
    public int  getRdemptionCount(String inid) {
  		int icnt=0;
  		
  		SQLiteDatabase db1 = this.getWritableDatabase();
  		db1.isOpen();
  		
  		String que= "SELECT count(*) CNT FROM mREDEMPTIONREQUEST where INFLUENCERID=?";
  				// The helper caches one database object, so this is the same connection as db1,
  				// and closing dbo closes both.
  				SQLiteDatabase dbo = this.getReadableDatabase();
  				
  				// String.valueOf turns a null id into the text "null", which is then matched
  				// literally.
  				Cursor cursor = dbo.rawQuery(que, new String[]{String.valueOf(inid)});    		
  				if (cursor.moveToFirst()) 
  				{
  					do 
  					{		    				   				
  						icnt=cursor.getInt(0);
  						
  					} 
  					while (cursor.moveToNext());
  				}
  				
  				cursor.close();	
  				dbo.close();   
  				
  		return icnt;
  	}


	/**
	 * Purges synced requests whose SYNDATE is more than six days before today's UTC date. Unsynced
	 * rows are never touched.
	 */
	public void deleteRedemptionRequest(String date) 
	{
		 SQLiteDatabase db = this.getReadableDatabase();
		 db.isOpen();
		 	
			try 
			{
				// The comparison is textual, so SYNDATE must start with YYYY-MM-DD to order
				// correctly. A date-only SYNDATE exactly six days back is kept, while one seven
				// days back is removed. A synced row with an empty SYNDATE sorts before every date
				// and is always purged.
				db.execSQL("DELETE FROM mREDEMPTIONREQUEST where SYNCDONE=1 and SYNDATE < date('now', '-6 day')");
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
				Log.e("DataBaseHelper", "RedemptionRequest Delete: "+e.getMessage());
			}
		db.close();			
	}

    
    /**
     * Returns all requests of one influencer, synced or not, skipping rows with no catalog
     * (CATALOGID null or 0). An empty list means either no match or a failed query.
     */
    public ArrayList<RedemptionRequest> getRedemptionRequestListDataByID(String idid) {
  		ArrayList<RedemptionRequest> RRL = new ArrayList<RedemptionRequest>(); 
  		SQLiteDatabase db1 = this.getReadableDatabase();
  		db1.isOpen();
  		
  		String que="select RID,INFLUENCERID,CATALOGID,MILEID,ACHIEVEDATE,EVENT,TOTALPOINT,QUANTITY,REDEMPTIONPOINT,REMARK,MOBILENO,DELIVERYADDRESS,PINNO,PASSBOOKPHOTO,PASSBOOKPHOTO2,MOBILECHANGED,SYNCDONE,GIFTNAME,SYNDATE from mREDEMPTIONREQUEST  where INFLUENCERID=? AND CATALOGID IS NOT NULL AND CATALOGID != 0";
  				
  				try 
  				{
  		    		Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(idid)});
  		    		
  		    		if (cursor.moveToFirst()) 
  					{
  						do 
  						{		    				
  							RedemptionRequest aRR=new RedemptionRequest();
  		    				aRR.rID=cursor.getString(cursor.getColumnIndex("RID"));
  		    				aRR.iNFLUENCERID=cursor.getString(cursor.getColumnIndex("INFLUENCERID"));  		    				
  		    				aRR.cATALOGID=cursor.getString(cursor.getColumnIndex("CATALOGID"));
  		    				aRR.mILEID=cursor.getString(cursor.getColumnIndex("MILEID"));  		    				
  		    				aRR.aCHIEVEDATE=cursor.getString(cursor.getColumnIndex("ACHIEVEDATE"));
  		    				aRR.eVENT=cursor.getString(cursor.getColumnIndex("EVENT"));  		    				
  		    				aRR.tOTALPOINT=cursor.getString(cursor.getColumnIndex("TOTALPOINT"));
  		    				aRR.qUANTITY=cursor.getString(cursor.getColumnIndex("QUANTITY"));  		    				
  		    				aRR.rEDEMPTIONPOINT=cursor.getString(cursor.getColumnIndex("REDEMPTIONPOINT"));
  		    				aRR.rEMARK=cursor.getString(cursor.getColumnIndex("REMARK"));
			        		
  		    				aRR.mOBILENO=cursor.getString(cursor.getColumnIndex("MOBILENO"));
  		    				aRR.dELIVERYADDRESS=cursor.getString(cursor.getColumnIndex("DELIVERYADDRESS"));
  		    				aRR.pINNO=cursor.getString(cursor.getColumnIndex("PINNO"));
  		    				aRR.pASSBOOKPHOTO=cursor.getString(cursor.getColumnIndex("PASSBOOKPHOTO"));
			        		aRR.pASSBOOKPHOTO2=cursor.getString(cursor.getColumnIndex("PASSBOOKPHOTO2"));
			        		aRR.fLAG=cursor.getString(cursor.getColumnIndex("MOBILECHANGED"));
			        		aRR.sYNCDONE=cursor.getString(cursor.getColumnIndex("SYNCDONE"));
			        		aRR.gIFTNAME=cursor.getString(cursor.getColumnIndex("GIFTNAME"));
			        		aRR.sYNDATE=cursor.getString(cursor.getColumnIndex("SYNDATE"));
  		    				RRL.add(aRR);
  		    			} while (cursor.moveToNext());
  		    			cursor.close();
  		    		}
  		    	} 
  				catch (Exception e) 
  		    	{
  	    			e.printStackTrace();
  	    			Log.e("DataBaseHelper", "getRedemptionRequestListDataByID: "+e.getMessage());
  		    	}
  		db1.close();
  		return RRL;
  	}
     
    /**
     * Returns pending requests (SYNCDONE = 0) of all influencers that have a catalog. Rows whose
     * SYNCDONE is NULL do not match and are not returned.
     */
    public ArrayList<RedemptionRequest> getRedemptionRequestListData() {
  		ArrayList<RedemptionRequest> RRL = new ArrayList<RedemptionRequest>(); 
  		SQLiteDatabase db1 = this.getReadableDatabase();
  		db1.isOpen();
  		String que="select RID,INFLUENCERID,CATALOGID,MILEID,ACHIEVEDATE,EVENT,TOTALPOINT,QUANTITY,REDEMPTIONPOINT,REMARK,MOBILENO,DELIVERYADDRESS,PINNO,PASSBOOKPHOTO,PASSBOOKPHOTO2,MOBILECHANGED,SYNCDONE,GIFTNAME,SYNDATE from mREDEMPTIONREQUEST  where  SYNCDONE= 0 AND CATALOGID IS NOT NULL AND CATALOGID != 0";
  				
  				
  				try 
  				{
  		    		Cursor cursor = db1.rawQuery(que, null);
  		    		
  		    		if (cursor.moveToFirst()) 
  					{
  						do 
  						{		    				
  							RedemptionRequest aRR=new RedemptionRequest();
  		    				aRR.rID=cursor.getString(cursor.getColumnIndex("RID"));
  		    				aRR.iNFLUENCERID=cursor.getString(cursor.getColumnIndex("INFLUENCERID"));  		    				
  		    				aRR.cATALOGID=cursor.getString(cursor.getColumnIndex("CATALOGID"));
  		    				aRR.mILEID=cursor.getString(cursor.getColumnIndex("MILEID"));  		    				
  		    				aRR.aCHIEVEDATE=cursor.getString(cursor.getColumnIndex("ACHIEVEDATE"));
  		    				aRR.eVENT=cursor.getString(cursor.getColumnIndex("EVENT"));  		    				
  		    				aRR.tOTALPOINT=cursor.getString(cursor.getColumnIndex("TOTALPOINT"));
  		    				aRR.qUANTITY=cursor.getString(cursor.getColumnIndex("QUANTITY"));  		    				
  		    				aRR.rEDEMPTIONPOINT=cursor.getString(cursor.getColumnIndex("TOTALPOINT"));
  		    				aRR.rEMARK=cursor.getString(cursor.getColumnIndex("REMARK"));
			        		
  		    				aRR.mOBILENO=cursor.getString(cursor.getColumnIndex("MOBILENO"));
  		    				aRR.dELIVERYADDRESS=cursor.getString(cursor.getColumnIndex("DELIVERYADDRESS"));
  		    				aRR.pINNO=cursor.getString(cursor.getColumnIndex("PINNO"));
  		    				aRR.pASSBOOKPHOTO=cursor.getString(cursor.getColumnIndex("PASSBOOKPHOTO"));
			        		aRR.pASSBOOKPHOTO2=cursor.getString(cursor.getColumnIndex("PASSBOOKPHOTO2"));
			        		aRR.fLAG=cursor.getString(cursor.getColumnIndex("MOBILECHANGED"));
			        		aRR.sYNCDONE=cursor.getString(cursor.getColumnIndex("SYNCDONE"));
			        		aRR.gIFTNAME=cursor.getString(cursor.getColumnIndex("GIFTNAME"));
			        		aRR.sYNDATE=cursor.getString(cursor.getColumnIndex("SYNDATE"));
  		    				RRL.add(aRR);
  		    			} while (cursor.moveToNext());
  		    			cursor.close();
  		    		}
  		    	} 
  				catch (Exception e) 
  		    	{
  	    			e.printStackTrace();
  		    	}
  		db1.close();
  		return RRL;
  	}
    
    /**
     * Only TOTALPOINT is filled in each returned object. SYNCDONE!=1 is not true for NULL in SQL,
     * so rows with no SYNCDONE value are left out along with synced ones.
     */
    public ArrayList<RedemptionRequest> getRedemptionRequestTotalPoint(String idid) {
  		ArrayList<RedemptionRequest> RRL = new ArrayList<RedemptionRequest>(); 
  		
  				SQLiteDatabase db1 = this.getReadableDatabase();  
  		  		db1.isOpen();
  		  		String que="select * from mREDEMPTIONREQUEST  where  INFLUENCERID= ? and SYNCDONE!=1";
  		  		
  		  		
  		  		try 
  		  		{
  		  			Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(idid)});
  		    		
  		  			if (cursor.moveToFirst()) 
  		  			{
  	  					do 
  	  					{		    				
  	  						RedemptionRequest aRR=new RedemptionRequest();
  	  					
  	  						aRR.tOTALPOINT=cursor.getString(cursor.getColumnIndex("TOTALPOINT"));
  	  						RRL.add(aRR);
  	  					} 
  	  					while (cursor.moveToNext());
  	  					cursor.close();
  	  				}
  		  		} 
  		  		catch (Exception e) 
  		  		{
  	    			e.printStackTrace();
  		  		}
  		db1.close();
  		return RRL;
  	}
    
    /**
     * Both influencer and RID must match, so a RID belonging to another influencer gives an empty
     * list.
     */
    public ArrayList<RedemptionRequest> getRedemptionRequestListDataForId(String idid, String acid) {
  		ArrayList<RedemptionRequest> RRL = new ArrayList<RedemptionRequest>(); 
  		SQLiteDatabase db1 = this.getReadableDatabase();
  		db1.isOpen();
  		
  		String que="select RID,INFLUENCERID,CATALOGID,MILEID,ACHIEVEDATE,EVENT,TOTALPOINT,QUANTITY,REDEMPTIONPOINT,REMARK,MOBILENO,DELIVERYADDRESS,PINNO,PASSBOOKPHOTO,PASSBOOKPHOTO2,MOBILECHANGED,SYNCDONE,GIFTNAME,SYNDATE from mREDEMPTIONREQUEST  where  INFLUENCERID=? and RID=?";
  		try 
		{
    		Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(idid), String.valueOf(acid)});
    		
    		if (cursor.moveToFirst()) 
			{
				do 
				{		    				
					RedemptionRequest aRR=new RedemptionRequest();
    				aRR.rID=cursor.getString(cursor.getColumnIndex("RID"));
    				aRR.iNFLUENCERID=cursor.getString(cursor.getColumnIndex("INFLUENCERID"));  		    				
    				aRR.cATALOGID=cursor.getString(cursor.getColumnIndex("CATALOGID"));
    				aRR.mILEID=cursor.getString(cursor.getColumnIndex("MILEID"));  		    				
    				aRR.aCHIEVEDATE=cursor.getString(cursor.getColumnIndex("ACHIEVEDATE"));
    				aRR.eVENT=cursor.getString(cursor.getColumnIndex("EVENT"));  		    				
    				aRR.tOTALPOINT=cursor.getString(cursor.getColumnIndex("TOTALPOINT"));
    				aRR.qUANTITY=cursor.getString(cursor.getColumnIndex("QUANTITY"));  		    				
    				aRR.rEDEMPTIONPOINT=cursor.getString(cursor.getColumnIndex("REDEMPTIONPOINT"));
    				aRR.rEMARK=cursor.getString(cursor.getColumnIndex("REMARK"));
	        		
    				aRR.mOBILENO=cursor.getString(cursor.getColumnIndex("MOBILENO"));
    				aRR.dELIVERYADDRESS=cursor.getString(cursor.getColumnIndex("DELIVERYADDRESS"));
    				aRR.pINNO=cursor.getString(cursor.getColumnIndex("PINNO"));
    				aRR.pASSBOOKPHOTO=cursor.getString(cursor.getColumnIndex("PASSBOOKPHOTO"));
	        		aRR.pASSBOOKPHOTO2=cursor.getString(cursor.getColumnIndex("PASSBOOKPHOTO2"));
	        		aRR.gIFTNAME=cursor.getString(cursor.getColumnIndex("GIFTNAME"));
	        		aRR.fLAG=cursor.getString(cursor.getColumnIndex("MOBILECHANGED"));
	        		aRR.sYNCDONE=cursor.getString(cursor.getColumnIndex("SYNCDONE"));
	        		aRR.sYNDATE=cursor.getString(cursor.getColumnIndex("SYNDATE"));
    				RRL.add(aRR);
    			} while (cursor.moveToNext());
    			cursor.close();
    		}
    	} 
		catch (Exception e) 
    	{
			e.printStackTrace();
    	}
		db1.close();
		return RRL;
	}
    
    /**
     * Deletes a request only while it is pending. Once SYNCDONE is 1 the row stays and ic is 0.
     */
    public void deleteRedemptionRequestRecordById(String id,String cid) 
	{
		 SQLiteDatabase db = this.getReadableDatabase();
		 db.isOpen();
		 	
			try 
			{
				int ic=db.delete("mREDEMPTIONREQUEST", "INFLUENCERID=? and RID=? and SYNCDONE=0", new String[]{String.valueOf(id), String.valueOf(cid)});
				if(ic==1)
				{
					Log.e("TAG", "Delete Request");
				}
			} 
			catch (SQLException e) 
			{
				e.printStackTrace();
				// Only SQLException is caught here, so other runtime exceptions reach the caller.
				Crashes.logException(e);
			}
		db.close();			
	}
    
    /**
     * Returns the photo columns of one enrolled influencer in fixed order: mechanic photo, then
     * KYC1, KYC2, KYC3. A lookup that finds no row throws inside its own try and adds nothing. For
     * an unknown id the list is therefore empty, and entries after a failed lookup shift down one
     * position.
     */
    public  ArrayList<String> getBase64String(String id) {
 		
 		SQLiteDatabase db1 = this.getReadableDatabase();
 
 		ArrayList<String> BS;
 		BS= new MasterList<String>();
 		for (int i = 0; i <4; i++) 
 		{
 			if(i==0)
 			{
 				String que="select MECHANIC_PHOTO from  EnrolledInfluencer where id=?";
 				
 				try 
 				{
 		    		Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(id)});
 		    		// The result of moveToFirst is not checked. On an empty cursor the getString
 		    		// below throws and is caught.
 		    		cursor.moveToFirst();

 					BS.add(cursor.getString(cursor.getColumnIndex("MECHANIC_PHOTO")));
					cursor.moveToNext();
 	    			
 	    			cursor.close();
 		    	} 
 				catch (Exception e) 
 		    	{
 	    			e.printStackTrace();
 		    	}
 			}
 			else if(i==1)
 			{
 				String que="select KYC1_PHOTO from  EnrolledInfluencer where id=?";
 				
 				try 
 				{
 		    		Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(id)});
 		    		cursor.moveToFirst();

 					BS.add(cursor.getString(cursor.getColumnIndex("KYC1_PHOTO")));
					cursor.moveToNext();
 	    			
 	    			cursor.close();
 		    	} 
 				catch (Exception e) 
 		    	{
 	    			e.printStackTrace();
 		    	}
 			}
 			else if(i==2)
 			{
 				String que="select KYC2_PHOTO from  EnrolledInfluencer where id=?";
 				
 				try 
 				{
 		    		Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(id)});
 		    		cursor.moveToFirst();

 					BS.add(cursor.getString(cursor.getColumnIndex("KYC2_PHOTO")));
					cursor.moveToNext();
 	    			
 	    			cursor.close();
 		    	} 
 				catch (Exception e) 
 		    	{
 	    			e.printStackTrace();
 		    	}
 			}
 			else if(i==3)
 			{
 				String que="select KYC3_PHOTO from  EnrolledInfluencer where id=?";
 				
 				try 
 				{
 		    		Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(id)});
 		    		cursor.moveToFirst();

 					BS.add(cursor.getString(cursor.getColumnIndex("KYC3_PHOTO")));
					cursor.moveToNext();
 	    			
 	    			cursor.close();
 		    	} 
 				catch (Exception e) 
 		    	{
 	    			e.printStackTrace();
 		    	}
 			}
 		    	
 		}
 		db1.close();
 		return BS;
 	}
    
    
    /**
     * Returns "" when the id has no row, and null when the row exists but SYNCDATE is NULL.
     */
    public String  getSyncDate(String id) {
 		String cyc="";
 		String que="select SYNCDATE from  EnrolledInfluencer where id=?";
 				
 				SQLiteDatabase db1 = this.getReadableDatabase();
 
 				try 
 				{
 		    		Cursor cursor = db1.rawQuery(que, new String[]{String.valueOf(id)});
 		    		cursor.moveToFirst();

 					cyc=cursor.getString(cursor.getColumnIndex("SYNCDATE"));
 					Log.e("DB", "getSyncDate: cycle: "+cyc);
					cursor.moveToNext();
 	    			
 	    			cursor.close();
 		    	} 
 				catch (Exception e) 
 		    	{
 	    			e.printStackTrace();
 		    	}
 				
 				db1.close();
 		return cyc;
 	}
    
    /**
     * Same count as getRdemptionCount: all requests for the influencer regardless of sync state.
     */
    public int  getRedemptionCountByID(String inid) {
  		int icnt=0;
  		
  		SQLiteDatabase db1 = this.getWritableDatabase();
  		db1.isOpen();
  		
  		String que= "SELECT count(*) CNT FROM  mREDEMPTIONREQUEST where INFLUENCERID=?";
  				SQLiteDatabase dbo = this.getReadableDatabase();
  				
  				Cursor cursor = dbo.rawQuery(que, new String[]{String.valueOf(inid)});    		
  				if (cursor.moveToFirst()) 
  				{
  					do 
  					{		    				   				
  						icnt=cursor.getInt(0);
  						
  					} 
  					while (cursor.moveToNext());
  				}
  				
  				cursor.close();	
  				dbo.close();   
  				
  		return icnt;
  	}
    
    /**
     * Replaces the mechanic photo of one influencer. An id with no row changes nothing and raises
     * no error.
     */
    public void updateMechnic(String id, String photo) {
    	SQLiteDatabase db = this.getWritableDatabase();  
		db.isOpen();  
		ContentValues cv = new ContentValues();
		cv.put("MECHANIC_PHOTO", photo);
		db.update("EnrolledInfluencer", cv, "id=?", new String[]{String.valueOf(id)});
		db.close();
    }
    
    /**
     * Counts only requests already synced (SYNCDONE=1).
     */
    public int  getRedemptionRequestSysnCountByID(String inid) {
  		int icnt=0;
  		
  		SQLiteDatabase db1 = this.getWritableDatabase();
  		db1.isOpen();
  		
  		String que= "SELECT count(*) CNT FROM  mREDEMPTIONREQUEST where INFLUENCERID=? and SYNCDONE=1";
  				SQLiteDatabase dbo = this.getReadableDatabase();
  				
  				Cursor cursor = dbo.rawQuery(que, new String[]{String.valueOf(inid)});    		
  				if (cursor.moveToFirst()) 
  				{
  					do 
  					{		    				   				
  						icnt=cursor.getInt(0);
  						
  					} 
  					while (cursor.moveToNext());
  				}
  				
  				cursor.close();	
  				dbo.close();   
  				
  		return icnt;
  	}
    
    /**
     * Same pattern as updateMechnic, for the KYC1_PHOTO column.
     */
    public void updatekyc1(String id, String photo) {
    	SQLiteDatabase db = this.getWritableDatabase();  
		db.isOpen();  
		ContentValues cv = new ContentValues();
		cv.put("KYC1_PHOTO", photo);
		db.update("EnrolledInfluencer", cv, "id=?", new String[]{String.valueOf(id)});
		db.close();
    }
    
    public void updatekyc2(String id, String photo) {
    	SQLiteDatabase db = this.getWritableDatabase();  
		db.isOpen();  
		ContentValues cv = new ContentValues();
		cv.put("KYC2_PHOTO", photo);
		db.update("EnrolledInfluencer", cv, "id=?", new String[]{String.valueOf(id)});
		db.close();
    }
    
    public void updatekyc3(String id, String photo) {
    	SQLiteDatabase db = this.getWritableDatabase();  
		db.isOpen();  
		ContentValues cv = new ContentValues();
		cv.put("KYC3_PHOTO", photo);
		db.update("EnrolledInfluencer", cv, "id=?", new String[]{String.valueOf(id)});
		db.close();
    }
    
    /**
     * Non-zero only when that exact request (influencer plus RID) has been synced. A result of 0
     * covers both a pending request and an absent one.
     */
    public int  getRedemptionRequestCountForSysnc(String inid, String rid) {
  		int icnt=0;
  		
  		SQLiteDatabase db1 = this.getWritableDatabase();
  		db1.isOpen();
  		
  		String que= "SELECT count(*) CNT FROM  mREDEMPTIONREQUEST where INFLUENCERID=? and RID=? and SYNCDONE=1";
  				SQLiteDatabase dbo = this.getReadableDatabase();
  				
  				Cursor cursor = dbo.rawQuery(que, new String[]{String.valueOf(inid), String.valueOf(rid)});    		
  				if (cursor.moveToFirst()) 
  				{
  					do 
  					{		    				   				
  						icnt=cursor.getInt(0);
  						
  					} 
  					while (cursor.moveToNext());
  				}
  				
  				cursor.close();	
  				dbo.close();   
  				
  		return icnt;
  	}
    
    /**
     * Same count as getRdemptionCount: every request for the influencer.
     */
    public int  getRedemptionRequestCount(String inid) {
  		int icnt=0;
  		
  		SQLiteDatabase db1 = this.getWritableDatabase();
  		db1.isOpen();
  		
  		String que= "SELECT count(*) CNT FROM  mREDEMPTIONREQUEST where INFLUENCERID=?";
  				SQLiteDatabase dbo = this.getReadableDatabase();
  				
  				Cursor cursor = dbo.rawQuery(que, new String[]{String.valueOf(inid)});    		
  				if (cursor.moveToFirst()) 
  				{
  					do 
  					{		    				   				
  						icnt=cursor.getInt(0);
  						
  					} 
  					while (cursor.moveToNext());
  				}
  				
  				cursor.close();	
  				dbo.close();   
  				
  		return icnt;
  	}

    /**
     * Closes the helper's database when the object is collected, covering any method that returned
     * without closing it.
     */
    @Override protected void finalize() throws Throwable {
        close();
        super.finalize();
    }

    /**
     * If several mILEDGER rows share the ITEMID, the last one in cursor order wins. Returns ""
     * when none match.
     */
    public String getItemFileName(String ilid){
    	String path="";
    	SQLiteDatabase db = this.getWritableDatabase();  
		db.isOpen();  
		String que= "select ITEMIMAGE from mILEDGER where ITEMID=?";
				SQLiteDatabase dbo = this.getReadableDatabase();
				
				Cursor cursor = dbo.rawQuery(que, new String[]{String.valueOf(ilid)}); 
				if (cursor.moveToFirst()) 
				{
					do 
					{		    				   				
						path=cursor.getString(cursor.getColumnIndex("ITEMIMAGE"));
						
					} 
					while (cursor.moveToNext());
				}
				
				cursor.close();	
				dbo.close();   
    	return path;
    }

}
