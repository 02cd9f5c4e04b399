/*
 * Models a CRMPARTGROUPLIST object whose LIST array holds groups, each with GRPID, PGRPID and
 * GRPDESC as Strings. Groups are reached through CRMPARTGROUPLIST.crmpartgroupsList, which stays
 * null when LIST is missing.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CRMItemGrpModel implements MasterPojo {

    @SerializedName("CRMPARTGROUPLIST")
    @Expose
    public CRMPARTGROUPLIST CRMPARTGROUPLIST;

    public class CRMPARTGROUPLIST {

        @SerializedName("LIST")
        @Expose
        public List<CRMPARTGROUP> crmpartgroupsList = null;

        public class CRMPARTGROUP implements MasterPojo {

            @SerializedName("GRPID")
            @Expose
            public String GRPID;
            @SerializedName("PGRPID")
            @Expose
            public String PGRPID;
            @SerializedName("GRPDESC")
            @Expose
            public String GRPDESC;

            /**
             * Returns only GRPDESC, so a printed group shows its description. It is null when the
             * key was absent.
             */
            @Override
            public String toString() {
                return  GRPDESC;
            }
        }

    }
}
