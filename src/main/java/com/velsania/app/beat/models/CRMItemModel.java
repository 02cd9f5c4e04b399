/*
 * Models a CRMPARTMASTER object whose LIST array holds item records: ids, code, two descriptions,
 * image, discount percentage and other values, every one a String. Callers reach the items through
 * CRMPARTMASTER.crmItemList, which stays null when LIST is missing.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CRMItemModel  implements MasterPojo {

    @SerializedName("CRMPARTMASTER")
    @Expose
    public CRMPARTMASTER CRMPARTMASTER;

    public class CRMPARTMASTER {

        @SerializedName("LIST")
        @Expose
        public List<CRMItem> crmItemList = null;

        public class CRMItem  implements MasterPojo {

            @SerializedName("ITEMID")
            @Expose
            public String ITEMID;
            @SerializedName("ITEMCODE")
            @Expose
            public String ITEMCODE;
            @SerializedName("ITEMDESC")
            @Expose
            public String ITEMDESC;
            /**
             * ITEMDESC1 is a second description kept apart from ITEMDESC. toString uses only
             * ITEMDESC.
             */
            @SerializedName("ITEMDESC1")
            @Expose
            public String ITEMDESC1;
            @SerializedName("SUBGRPID")
            @Expose
            public String SUBGRPID;
            @SerializedName("UOMID")
            @Expose
            public String UOMID;
            @SerializedName("GURU")
            @Expose
            public String GURU;
            @SerializedName("CHAMP")
            @Expose
            public String CHAMP;
            @SerializedName("ISACTIVE")
            @Expose
            public String ISACTIVE;
            @SerializedName("ITEMIMAGE")
            @Expose
            public String ITEMIMAGE;
            /**
             * MRP and RLP are Strings, so arithmetic on them needs parsing. Double.parseDouble
             * throws NumberFormatException on non-numeric text.
             */
            @SerializedName("MRP")
            @Expose
            public String MRP;
            @SerializedName("RLP")
            @Expose
            public String RLP;
            @SerializedName("WEIGHTINGM")
            @Expose
            public String WEIGHTINGM;
            @SerializedName("NewUpdate")
            @Expose
            public String NewUpdate;
            /**
             * DISCOUNT_PERCENTAGE is also text, and nothing here applies it to MRP or RLP.
             */
            @SerializedName("DISCOUNT_PERCENTAGE")
            @Expose
            public String DISCOUNT_PERCENTAGE;


            @Override
            public String toString() {
                // Joins code and description with " | ". For example, ITEMCODE A1 and ITEMDESC
                // Bolt give A1 | Bolt, and a null part prints as null.
                return  ITEMCODE + " | " + ITEMDESC;
            }
        }

    }
}
