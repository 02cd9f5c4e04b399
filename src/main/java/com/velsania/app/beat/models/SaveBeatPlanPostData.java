/*
 * Wraps a list of SaveBeatPlan lines as MLPPassbookData.MLPPassbook for JSON.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SaveBeatPlanPostData implements MasterPojo {

    @SerializedName("MLPPassbookData")
    public MLPPostData mlpPostData;

   public class MLPPostData{

       @SerializedName("MLPPassbook")
       public ArrayList<SaveBeatPlan> saveBeatPlanArrayList = null;
   }


}
