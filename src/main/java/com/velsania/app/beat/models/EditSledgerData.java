/*
 * Holds a retailer id and name.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class EditSledgerData implements MasterPojo {

    public int retailerId;
    public String retailerName;

}
