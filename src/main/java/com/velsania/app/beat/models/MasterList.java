/*
 * An ArrayList that is also a MasterPojo, so it can be used wherever one is expected.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

import java.util.ArrayList;

public class MasterList<E> extends ArrayList<E> implements MasterPojo {}
