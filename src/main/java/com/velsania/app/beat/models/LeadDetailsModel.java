/*
 * Gson mapping of one lead's details: header fields for the lead, source, project, invoice,
 * status, stage and assignment, plus four nested lists for contacts, products, end customers and
 * tasks. Each nested row type is an inner class declared here, and every value, ids and amounts
 * included, is a String. The @SerializedName key, not the field name, decides what each field
 * reads, so keys must match the payload exactly, odd spellings included.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeadDetailsModel implements MasterPojo {
    @SerializedName("SLID")
    @Expose
    public String SLID;
    @SerializedName("Address")
    @Expose
    public String Address;
    @SerializedName("LEADID")
    @Expose
    public String LEADID;
    @SerializedName("NewLeadId")
    @Expose
    public String NewLeadId;
    @SerializedName("PROJECTCODE")
    @Expose
    public String PROJECTCODE;
    @SerializedName("PROJECTNAME")
    @Expose
    public String PROJECTNAME;
    /**
     * RETAILERNAME is filled from the SNAME key.
     */
    @SerializedName("SNAME")
    @Expose
    public String RETAILERNAME;
    @SerializedName("LEADDATE")
    @Expose
    public String LEADDATE;
    @SerializedName("DURATION")
    @Expose
    public String DURATION;
    @SerializedName("INVCNUMB")
    @Expose
    public String INVCNUMB;
    @SerializedName("INVCDATE")
    @Expose
    public String INVCDATE;
    @SerializedName("REMARK")
    @Expose
    public String REMARK;
    @SerializedName("LEADSOURCEMOBILE")
    @Expose
    public String LEADSOURCEMOBILE;
    @SerializedName("LEADSOURCECITY")
    @Expose
    public String LEADSOURCECITY;
    /**
     * The status and stage descriptions arrive as keys separate from M_STATUSID and M_STAGEID
     * below.
     */
    @SerializedName("M_STATSDESC")
    @Expose
    public String M_STATSDESC;
    @SerializedName("M_STAGEDESC")
    @Expose
    public String M_STAGEDESC;
    /**
     * Each of the four lists stays null when its key is absent, so callers null-check before
     * looping.
     */
    @SerializedName("LeadContact")
    @Expose
    public List<LeadContact> leadContactList = null;
    @SerializedName("LeadProducts")
    @Expose
    public List<LeadProduct> leadProductList = null;
    /**
     * The key is spelled LEASSOURCEType, and changing that spelling would stop the field from
     * mapping.
     */
    @SerializedName("LEASSOURCEType")
    @Expose
    public String LEASSOURCEType;
    @SerializedName("LeadEndCustomer")
    @Expose
    public List<LeadEndCustomer> LeadEndCustomerList = null;
    /**
     * The field shares the name LeadTask with its element class; Java reads the name as the field
     * in expressions and as the class in type positions.
     */
    @SerializedName("LeadTask")
    @Expose
    public List<LeadTask> LeadTask = null;
    /**
     * ASSIGNTO and ASSIGNTOID arrive as separate keys, and nothing here keeps them consistent.
     */
    @SerializedName("ASSIGNTO")
    @Expose
    public String ASSIGNTO;

    @SerializedName("M_STATUSID")
    @Expose
    public String M_STATUSID;
    @SerializedName("M_STAGEID")
    @Expose
    public String M_STAGEID;
    @SerializedName("CREATEDBY")
    @Expose
    public String CREATEDBY;
    @SerializedName("ASSIGNTOID")
    @Expose
    public String ASSIGNTOID;
    /**
     * LeadTask has its own DESCRIPTION, so this lead-level value is separate from any task's
     * description.
     */
    @SerializedName("DESCRIPTION")
    @Expose
    public String DESCRIPTION;

    /**
     * One contact of the lead, where ContactType and M_CONTACTTYPEID arrive as separate keys.
     */
    public class LeadContact implements MasterPojo {

        @SerializedName("ContactID")
        @Expose
        public String ContactID;
        @SerializedName("ContactType")
        @Expose
        public String ContactType;
        @SerializedName("ContactName")
        @Expose
        public String ContactName;
        @SerializedName("Address")
        @Expose
        public String Address;
        @SerializedName("EmailId")
        @Expose
        public String EmailId;
        @SerializedName("PhoneNo")
        @Expose
        public String PhoneNo;
        @SerializedName("MobileNo1")
        @Expose
        public String MobileNo1;
        @SerializedName("MobileNo2")
        @Expose
        public String MobileNo2;
        @SerializedName("FaxNo")
        @Expose
        public String FaxNo;
        @SerializedName("Website")
        @Expose
        public String Website;
        /**
         * Flags such as IsEdited, DND and HasAuthority stay raw strings, because nothing here
         * parses them to booleans.
         */
        @SerializedName("IsEdited")
        @Expose
        public String IsEdited;
        @SerializedName("DND")
        @Expose
        public String DND;
        @SerializedName("HasAuthority")
        @Expose
        public String HasAuthority;
        @SerializedName("M_CONTACTTYPEID")
        @Expose
        public String M_CONTACTTYPEID;
    }

    /**
     * The organisation that is the lead's end customer, with its type, address parts and owner.
     */
    public class LeadEndCustomer implements MasterPojo {
        @SerializedName("CRMEndCustomerId")
        @Expose
        public String CRMEndCustomerId;
        @SerializedName("OrganizationTypeId")
        @Expose
        public String OrganizationTypeId;
        @SerializedName("OrganizationType")
        @Expose
        public String OrganizationType;
        @SerializedName("OrganizationName")
        @Expose
        public String OrganizationName;
        @SerializedName("CustomerAddress")
        @Expose
        public String CustomerAddress;
        @SerializedName("CustomerCity")
        @Expose
        public String CustomerCity;
        @SerializedName("CustomerState")
        @Expose
        public String CustomerState;
        @SerializedName("CustomerPincode")
        @Expose
        public String CustomerPincode;
        @SerializedName("OwnerName")
        @Expose
        public String OwnerName;
    }

    /**
     * One task on the lead, linked back through CRM_LEAD_LEADID, with its dates and the ALLDAY
     * flag kept as the payload strings.
     */
    public class LeadTask implements MasterPojo {

        @SerializedName("TASKID")
        @Expose
        public String TASKID;
        @SerializedName("TASKFOR")
        @Expose
        public String TASKFOR;
        @SerializedName("CRM_LEAD_LEADID")
        @Expose
        public String CRM_LEAD_LEADID;
        @SerializedName("TITLE")
        @Expose
        public String TITLE;
        @SerializedName("STARTDATE")
        @Expose
        public String STARTDATE;
        @SerializedName("ENDDATE")
        @Expose
        public String ENDDATE;
        @SerializedName("M_TASKTYPID")
        @Expose
        public String M_TASKTYPID;
        @SerializedName("WHERETOCONDUCT")
        @Expose
        public String WHERETOCONDUCT;
        @SerializedName("NOTES")
        @Expose
        public String NOTES;
        @SerializedName("ALLDAY")
        @Expose
        public String ALLDAY;
        @SerializedName("M_TASKSTATUSID")
        @Expose
        public String M_TASKSTATUSID;
        @SerializedName("DESCRIPTION")
        @Expose
        public String DESCRIPTION;

        @SerializedName("M_TASKVISITTYPEID")
        @Expose
        public String M_TASKVISITTYPEID;
        @SerializedName("M_TASKVISITTYPEDESC")
        @Expose
        public String M_TASKVISITTYPEDESC;
        @SerializedName("M_TASKOUTCOMEID")
        @Expose
        public String M_TASKOUTCOMEID;
        @SerializedName("CREATEDBY")
        @Expose
        public String CREATEDBY;
    }

    /**
     * One product line of the lead. QTY, RATE, DISCOUNT and TOTALAMOUNT are strings, and nothing
     * here checks them against each other; for example, QTY "2" and RATE "100" are never
     * multiplied to check TOTALAMOUNT.
     */
    public class LeadProduct implements MasterPojo {
        @SerializedName("ITEMID")
        @Expose
        public String ITEMID;
        @SerializedName("GROUPID")
        @Expose
        public String GROUPID;
        @SerializedName("GROUPDESC")
        @Expose
        public String GROUPDESC;
        @SerializedName("ITEMCODE")
        @Expose
        public String ITEMCODE;
        @SerializedName("ITEMDESC")
        @Expose
        public String ITEMDESC;
        @SerializedName("QTY")
        @Expose
        public String QTY;
        @SerializedName("RATE")
        @Expose
        public String RATE;
        @SerializedName("DISCOUNT")
        @Expose
        public String DISCOUNT;
        @SerializedName("TOTALAMOUNT")
        @Expose
        public String TOTALAMOUNT;
        @SerializedName("REMARK")
        @Expose
        public String REMARK;
        /**
         * The product key is ISEDITED while the contact key is IsEdited, so each must match the
         * case used in its own payload.
         */
        @SerializedName("ISEDITED")
        @Expose
        public String ISEDITED;
    }
}
