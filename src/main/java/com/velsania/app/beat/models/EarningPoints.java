/*
 * Holds points and redemption values as plain public strings with no Gson annotations. Any Gson
 * mapping would rely on the field names matching the JSON keys exactly, including the lowercase
 * start of pRODUCTNAME.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class EarningPoints implements MasterPojo {

    public String POINTSPERQTY;
    public String DATE;
    public String CATALOGDESC;
    public String DRCRTYPE;
    public String REMARK;
    public String INFLUENCERNAME;
    public String TOTALPOINTSEARNED;
    public String REDEMPTIONDATE;
    public String PURCHASEDATE;
    public String QUANTITY;
    public String REDEMPPOINTS;
    public String pRODUCTNAME;
    public String STATUS;
}
