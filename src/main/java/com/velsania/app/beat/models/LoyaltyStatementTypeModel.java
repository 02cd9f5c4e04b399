/*
 * Holds one loyalty statement row as four text fields: description, month, date and points.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class LoyaltyStatementTypeModel implements MasterPojo {
    public String loyaltyDesc;
    public String loyaltyMonth;
    public String loyaltyDate;
    public String loyaltyPoint;
}
