/*
 * Holds one item line's name, unit points, quantity and total points as plain public fields.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class ItemDataModel implements MasterPojo
{

   public String ItemName;
   public int ItemPoints;
   public int ItemQty;
   public int ItemTotalPoints;
}
