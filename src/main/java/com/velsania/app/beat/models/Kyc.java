/*
 * Pairs a KYC document label with its entered value and an integer id.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;

public class Kyc implements MasterPojo {

    public String kycDocs;
    public String kycvalues;
    public int kycId;
}
