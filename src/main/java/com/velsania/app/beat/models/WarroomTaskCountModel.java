/*
 * Maps three task counters from one response. They are boxed Integers, so an absent key leaves
 * null, and unboxing it to int throws NullPointerException.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WarroomTaskCountModel implements MasterPojo {

    @Expose
    @SerializedName("WARROOMTASK")
    public Integer warTaskCount;


    @Expose
    @SerializedName("CMLPTASK")
    public Integer cmlpTaskCount;


    @Expose
    @SerializedName("R3PENROLMENT")
    public Integer r3pCount;

}
