/*
 * Models a SEGMENT object whose PRODUCT array lists entries with segment id, id, code,
 * description, points, type, jsonArray and an active flag, all as Strings. This SEGMENT is a
 * separate class from CMLPSegmentModel.SEGMENT and reads the PRODUCT key instead of LIST.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CMLPYearlyFitmentModel implements MasterPojo {

    @SerializedName("SEGMENT")
    @Expose
    public SEGMENT segment;

   public class PRODUCT{

       @SerializedName("SEGMENTID")
       @Expose
       public String segmentid;
       @SerializedName("ID")
       @Expose
       public String id;
       @SerializedName("CODE")
       @Expose
       public String code;
       @SerializedName("DESCRIPTION")
       @Expose
       public String desc;
       /**
        * Points arrive as a String, so adding them up needs parsing first.
        */
       @SerializedName("POINTS")
       @Expose
       public String points;
       @SerializedName("TYPE")
       @Expose
       public String type;
       @SerializedName("jsonArray")
       @Expose
       public String jsonArray;
       @SerializedName("ISACTIVE")
       @Expose
       public String isactive;

   }

   public class SEGMENT{

       @SerializedName("PRODUCT")
       @Expose
       public List<PRODUCT> product = null;

    }
}
