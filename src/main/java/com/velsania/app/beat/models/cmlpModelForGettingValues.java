/*
 * Single-value holder for a points total, kept as text.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class cmlpModelForGettingValues implements MasterPojo {

    public String totalPoints;
}
