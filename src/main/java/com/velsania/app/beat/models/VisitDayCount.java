/*
 * Holds a visit day, its count and an influencer id, all as plain strings, so any count math needs
 * parsing first.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class VisitDayCount  implements MasterPojo
{
    public String visitDay;
    public String visitDayCount;
    public String influencerId;
}
