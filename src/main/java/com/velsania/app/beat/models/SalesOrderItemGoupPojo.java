/*
 * Holds gRPID, grpDesc, pGRPID, gRPCODE and isitem as plain Strings, with no JSON annotations.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class SalesOrderItemGoupPojo  implements MasterPojo {


    public String gRPID;

    public String grpDesc;

    public String pGRPID;

    public String gRPCODE;

    public String isitem;

}
