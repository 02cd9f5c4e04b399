/*
 * Holds an item id and a rate, both as Strings, with no JSON annotations.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class SalesOrderRatePojo  implements MasterPojo {
    public String itemId;
    public String rate;
}
