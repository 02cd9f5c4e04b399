/*
 * Bundles an influencer id, an influencer count and a digit as public Strings.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class BeatPlanList  implements MasterPojo {

    public String influencerId;
    public String influencerCount;
    public String digit;

}
