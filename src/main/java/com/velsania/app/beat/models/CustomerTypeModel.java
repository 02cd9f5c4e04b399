/*
 * Maps a customer type response in which CUSTOMERTYPE wraps a TYPE array of id, description and
 * creation entries. Each entry converts to text as just its description.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerTypeModel implements MasterPojo {
    @SerializedName("CUSTOMERTYPE")
    @Expose
    public CustomerTypeModel.CustomerTypeRoot customerTypeRoot;

    public class CustomerTypeRoot implements MasterPojo {

        @SerializedName("TYPE")
        @Expose
        public List<CustomerTypeModel.CustomerTypeRoot.CustomerTypeDetails> list;

        /**
         * Besides the mapped keys, each entry carries a cId field with no annotations of its own.
         */
        public class CustomerTypeDetails implements MasterPojo {

            @SerializedName("CTYPEID")
            @Expose
            public String CtypeId;
            @SerializedName("CTDesc")
            @Expose
            public String CTypeDesc;
            @SerializedName("CreateDate")
            @Expose
            public String CreatedDate;
            @SerializedName("CreatedBy")
            @Expose
            public String CreatedBy;
            public String cId;

            /**
             * Returns only the description, so converting an entry to a string yields its label
             * text. When CTDesc was absent, it returns null.
             */
            @Override
            public String toString() {
                return CTypeDesc;
            }
        }

    }
}
