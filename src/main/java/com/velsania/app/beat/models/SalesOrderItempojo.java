/*
 * Holds one sales order row, keeping display values as Strings next to the numeric fields qty,
 * ext, partNo and totalPoints. The retrive* methods return their matching String fields directly,
 * while get/set pairs cover qty, ext, totalPoints, agreedLbl and the agreed and current stock
 * values. Nothing here derives one field from another, so callers must keep the String and numeric
 * copies in step themselves.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class SalesOrderItempojo  implements MasterPojo {
    public String retrivePartNo;
    public String retriveItemDecriptionValue;
    public String retriveCurrentStockVlaue;

    public String retriveDapVlaue;
    public String retriveRateVlaue;
    public String retriveAgreedValue;
    /**
     * The numeric fields start at 0, so an untouched row reads as zero rather than as unset.
     */
    public int agreedLbl = 0;

    public String retriveorderQtyVlaue;

    public String retriveTotalVlaue;

    public float totalPoints = 0 ;
    public int ext = 0 ;
    /**
     * partNo is an int kept apart from the String retrivePartNo, and no code here links the two.
     */
    public int partNo = 0 ;
    public int qty = 0 ;



    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    /**
     * This method shares the name retrivePartNo with a field, which Java allows because methods
     * and fields live in separate namespaces.
     */
    public String retrivePartNo() {
        return retrivePartNo;
    }

    public String retriveorderQtyVlaue() {
        return retriveorderQtyVlaue;
    }

    public String retriveRateVlaue() {
        return retriveRateVlaue;
    }

    public String retriveTotalVlaue() {
        return retriveTotalVlaue;
    }

    public void setTotalPoints(float totalPoints) {
        this.totalPoints = totalPoints;
    }

    public float getTotalPoints() {
        return totalPoints;
    }

    public int getExt() {
        return ext;
    }

    public void setExt(int ext) {
        this.ext = ext;
    }

    public String getRetriveAgreedValue() {
        return retriveAgreedValue;
    }

    public int getAgreedLbl() {
        return agreedLbl;
    }

    public void setAgreedLbl(int agreedLbl) {
        this.agreedLbl = agreedLbl;
    }

    public void setRetriveAgreedValue(String retriveAgreedValue) {
        this.retriveAgreedValue = retriveAgreedValue;
    }

    public String getRetriveCurrentStockVlaue() {
        return retriveCurrentStockVlaue;
    }

    public void setRetriveCurrentStockVlaue(String retriveCurrentStockVlaue) {
        this.retriveCurrentStockVlaue = retriveCurrentStockVlaue;
    }
}
