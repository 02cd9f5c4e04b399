/*
 * Declares a MasterPojo type with no fields or methods of its own.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class SLLOCMap implements MasterPojo {
}
