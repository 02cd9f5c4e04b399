/*
 * Plain holder for one lead task with the same text fields as LeadDetailsModelOffline.LeadTask,
 * minus ISEDITED and all Gson annotations, plus a link to its lead.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class LeadTaskModel implements MasterPojo {

    public String CRM_LEAD_LEADID;
    public String TASKID;
    public String M_TASKTYPID;
    public String TITLE;
    public String TASKFOR;
    public String NOTES;
    public String ALLDAY;
    public String STARTDATE;
    public String ENDDATE;
    public String CREATEDBY;
    public String M_TASKSTATUSID;
    public String M_TASKOUTCOMEID;
    public String M_TASKVISITTYPEDESC;
    public String M_TASKVISITTYPEID;
    public String WHERETOCONDUCT;
    public String DESCRIPTION;

    /**
     * Starts null; nothing in this class sets it.
     */
    public LeadDetailsModelOffline leadDetailsModel;
}
