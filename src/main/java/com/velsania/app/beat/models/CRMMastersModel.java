/*
 * Models a CRMMASTER object whose LIST array holds master entries, each with MASTERID, MASTTYPE,
 * CODE, DESCRIPTION and ISACTIVE as Strings. Nothing here filters by MASTTYPE or ISACTIVE, so
 * callers that want one type or only active rows must check those values themselves.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CRMMastersModel implements MasterPojo {

    @SerializedName("CRMMASTER")
    @Expose
    public CRMMaster crmMaster;

    public class CRMMaster implements MasterPojo {

        @SerializedName("LIST")
        @Expose
        public List<CRMMasterData> crmMasterDataList = null;

        public class CRMMasterData  implements MasterPojo {

            @SerializedName("MASTERID")
            @Expose
            public String MASTERID;
            @SerializedName("MASTTYPE")
            @Expose
            public String MASTTYPE;
            @SerializedName("CODE")
            @Expose
            public String CODE;
            @SerializedName("DESCRIPTION")
            @Expose
            public String DESCRIPTION;
            @SerializedName("ISACTIVE")
            @Expose
            public String ISACTIVE;

            @Override
            public String toString() {
                // Returns only DESCRIPTION. It is null when the key was absent.
                return DESCRIPTION;
            }
        }

    }
}
