/*
 * Holds a gift's name, catalog id and points, and toString returns giftName so lists render the
 * name.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class RewardListGift implements MasterPojo {

    public String giftName;
    public int catalogID;
    public String rewardPoint;

    @Override
    public String toString() {
        return this.giftName;

    }

}
