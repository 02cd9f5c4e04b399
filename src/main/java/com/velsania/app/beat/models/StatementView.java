/*
 * Plain holder of five string fields for one loyalty statement line; none of them has a JSON key
 * annotation, so Gson would use the field names as they stand.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class StatementView implements MasterPojo {
    public String monthLoyaltyStatement;
    public String loyaltyStatementPoint;
    public String name;
    public String soNo;
    public String loyaltyDesc;

}
