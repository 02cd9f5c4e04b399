/*
 * One item group row with its type, child flag, description, codes and ids, all held as
 * unannotated strings.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class ItemGroupProductList implements MasterPojo {
    public String gRPTYPE;
    public String iSCHILD;
    public String gRPDESC;
    public String gRIPTID;
    public String gRPCODE;
    public String pGRITID;
}
