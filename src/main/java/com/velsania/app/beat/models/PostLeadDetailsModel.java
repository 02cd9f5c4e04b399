/*
 * Maps a lead with its details. Flat header fields cover the lead id, retailer, project, stage,
 * status, assignee, dates and remark, alongside nested products, contacts, tasks and end
 * customers. Product, contact and task rows reuse nested types of LeadDetailsModel, each list
 * wrapped in an object with one array field. End customers come as a bare array with no wrapper.
 * Most keys are upper case, but NewLeadId and the nested sections use mixed case, and Gson matches
 * them exactly.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostLeadDetailsModel implements MasterPojo {

    @Expose
    @SerializedName("SLID")
    public String SLID;

    /**
     * The JSON key is SNAME, but the field is named RETAILERNAME, so code reads it under that
     * name.
     */
    @Expose
    @SerializedName("SNAME")
    public String RETAILERNAME;

    @Expose
    @SerializedName("LEADDATE")
    public String LEADDATE;

    @Expose
    @SerializedName("M_STAGEDESC")
    public String M_STAGEDESC;

    @Expose
    @SerializedName("DURATION")
    public String DURATION;

    @Expose
    @SerializedName("ASSIGNTO")
    public String ASSIGNTO;

    @Expose
    @SerializedName("INVCDATE")
    public String INVCDATE;

    @Expose
    @SerializedName("PROJECTNAME")
    public String PROJECTNAME;

    @Expose
    @SerializedName("LEADID")
    public String LEADID;

    @Expose
    @SerializedName("M_STATUSID")
    public String M_STATUSID;

    @Expose
    @SerializedName("CREATEDBY")
    public String CREATEDBY;

    @Expose
    @SerializedName("REMARK")
    public String REMARK;

    @Expose
    @SerializedName("M_STAGEID")
    public String M_STAGEID;

    @Expose
    @SerializedName("DESCRIPTION")
    public String DESCRIPTION;

    @Expose
    @SerializedName("INVCNUMB")
    public String INVCNUMB;

    @Expose
    @SerializedName("ASSIGNTOID")
    public String ASSIGNTOID;

    @Expose
    @SerializedName("PROJECTCODE")
    public String PROJECTCODE;

    @Expose
    @SerializedName("NewLeadId")
    public String NewLeadId;

    @Expose
    @SerializedName("LeadProducts")
    public LeadProducts leadProducts;

    /**
     * The field shares its name with the LeadContacts type; Java allows this, and the declaration
     * still refers to the type.
     */
    @Expose
    @SerializedName("LeadContacts")
    public LeadContacts LeadContacts;

    /**
     * The outer key LeadTask maps to LeadMainTask, whose own list is again under LeadTask, so the
     * JSON nests LeadTask inside LeadTask.
     */
    @Expose
    @SerializedName("LeadTask")
    public LeadMainTask leadMainTask;


    /**
     * Null when LeadEndCustomer is absent; unlike the other sections, it has no wrapper object.
     */
    @Expose
    @SerializedName("LeadEndCustomer")
    public List<LeadEndCustomer> LeadEndCustomerList = null;

    public class LeadContacts {

        @Expose
        @SerializedName("LeadContact")
        public List<LeadDetailsModel.LeadContact> leadContactList = null;

    }

    public class LeadProducts {

        @Expose
        @SerializedName("LeadProduct")
        public List<LeadDetailsModel.LeadProduct> leadProductList = null;

    }

    public class LeadMainTask implements MasterPojo {
        @Expose
        @SerializedName("LeadTask")
        public List<LeadDetailsModel.LeadTask> LeadTask = null;

    }

    public class LeadEndCustomer implements MasterPojo {
        @Expose
        @SerializedName("CRMEndCustomerId")
        public String CRMEndCustomerId;

        @Expose
        @SerializedName("OrganizationTypeId")
        public String OrganizationTypeId;

        @Expose
        @SerializedName("OrganizationType")
        public String OrganizationType;

        @Expose
        @SerializedName("OrganizationName")
        public String OrganizationName;

        @Expose
        @SerializedName("CustomerState")
        public String CustomerState;

        /**
         * Pincode stays a string, which keeps any leading zeros.
         */
        @Expose
        @SerializedName("CustomerPincode")
        public String CustomerPincode;

        @Expose
        @SerializedName("CustomerCity")
        public String CustomerCity;

        @Expose
        @SerializedName("CustomerAddress")
        public String CustomerAddress;

        @Expose
        @SerializedName("OwnerName")
        public String OwnerName;
    }

}
