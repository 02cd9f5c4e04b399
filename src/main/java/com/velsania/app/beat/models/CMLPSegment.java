/*
 * A plain holder with the same four fields as CMLPSegmentModel.LIST, without Gson annotations.
 */
package com.velsania.app.beat.models;

public class CMLPSegment{

    public String segmentid;
    public String code;
    public String desc;
    public String jsonArray;
    
}
