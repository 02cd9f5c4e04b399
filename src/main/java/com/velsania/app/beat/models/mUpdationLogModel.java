/*
 * Holder for a table's name, id and last-updated value, all stored as text.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class mUpdationLogModel implements MasterPojo {
    public String LASTUPDATED;
    public String TABLENAME;
    public String TABLEID;
}
