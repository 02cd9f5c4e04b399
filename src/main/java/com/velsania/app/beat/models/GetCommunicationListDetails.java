/*
 * Plain mutable holder for a pkid and type pair with no Gson annotations; both ints stay 0 until
 * set.
 */
package com.velsania.app.beat.models;

public class GetCommunicationListDetails {

    int pkid;
    int type;

    public GetCommunicationListDetails() {

    }

    public int getPkid() {
        return pkid;
    }

    public void setPkid(int pkid) {
        this.pkid = pkid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
