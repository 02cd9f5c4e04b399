/*
 * Pairs an influencer id with a last-updated date, both kept as plain strings.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class UpdatedInfuencer implements MasterPojo {
    public String inflId;

    public String lastUpdatedDate;
}
