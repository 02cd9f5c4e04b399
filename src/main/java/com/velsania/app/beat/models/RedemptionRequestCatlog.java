/*
 * Holds four unannotated strings, so Gson's default naming would use the field names as keys.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class RedemptionRequestCatlog implements MasterPojo {

    public String code;
    public String catlogId;
    public String decription;
    public String rewardPoint;
}
