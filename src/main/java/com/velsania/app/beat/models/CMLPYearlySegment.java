/*
 * A plain holder with the same eight fields as CMLPYearlyFitmentModel.PRODUCT, without Gson
 * annotations.
 */
package com.velsania.app.beat.models;

public class CMLPYearlySegment {
   
   public String segmentid;
   public String id;
   public String code;
   public String desc;
   public String points;
   public String type;
   public String jsonArray;
   public String isactive;

}
