/*
 * Holds a KYC document name, id and value, and toString yields the name for display, or null when
 * it is unset.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class KycData implements MasterPojo {
    public String DocumentName;
    public String kycid;
    public String kycValue;

    @Override
    public String toString() {
        return DocumentName;
    }
}
