/*
 * Unannotated loyalty master record whose field names overlap LOYCMLPMastDATumPostJson. It adds
 * taskFor, aDDRL1 and garageName, and it has no coordinates or point totals.
 */
package com.velsania.app.beat.models;

public class LOYCMLPMastDATum {

    public String id;
    public String mobileNo;
    public String cLOSINGBALANCE;
    public String whatsappno;
    public String influencerId;
    public String passbookNumber;
    public String nameOfMechanic;
    public String version;
    public String market;
    public String status;
    public String statusDesc;
    public String taskForUserId;
    public String taskFor;
    public String aDDRL1;
    public String garageName;
    public String district;
}
