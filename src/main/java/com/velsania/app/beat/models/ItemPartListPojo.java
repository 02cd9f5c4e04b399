/*
 * Minimal item reference holding an id, a code and a description as strings.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class ItemPartListPojo implements MasterPojo {

    public String ItemId;
    public String ItemCode;
    public String ItemDesc;
}
