/*
 * Describes a lead in the JSON form that Gson reads and writes. The top-level class holds the
 * lead's scalar fields, a nested source object, and lists of contacts, products, end customers and
 * tasks. Each field is tied to a JSON key by @SerializedName, and @Expose marks it for a Gson
 * instance that handles only exposed fields. Every scalar is a String, including dates, quantities
 * and amounts, so callers parse numbers and dates themselves.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostLeadDetailsOffline implements MasterPojo {
    @Expose
    @SerializedName("LEADID")
    public String LEADID;
    /**
     * Gson matches keys exactly and case-sensitively, so this field is filled only when the JSON
     * carries the key spelled LEASSOURCEType.
     */
    @Expose
    @SerializedName("LEASSOURCEType")
    public String LEASSOURCEType;
    @Expose
    @SerializedName("LEADSOURCECITY")
    public String LEADSOURCECITY;
    @Expose
    @SerializedName("LEADSOURCEMOBILE")
    public String LEADSOURCEMOBILE;
    @Expose
    @SerializedName("Address")
    public String Address;
    /**
     * The Java name RETAILERNAME is bound to the JSON key SNAME. Renaming the field leaves the key
     * unchanged, but editing the annotation breaks the mapping.
     */
    @Expose
    @SerializedName("SNAME")
    public String RETAILERNAME;

    @Expose
    @SerializedName("SLID")
    public String SLID;

    @Expose
    @SerializedName("PROJECTNAME")
    public String PROJECTNAME;

    @Expose
    @SerializedName("PROJECTCODE")
    public String PROJECTCODE;


    /**
     * Invoice number and date stay Strings; nothing here checks their format or whether both are
     * present.
     */
    @Expose
    @SerializedName("INVCNUMB")
    public String INVCNUMB;

    @Expose
    @SerializedName("INVCDATE")
    public String INVCDATE;

    /**
     * The dates in this block (LEADDATE, LEADUPDATDATE, TASKUPDATDATE) are kept as raw Strings
     * with no parsing, so their format is whatever the JSON holds.
     */
    @Expose
    @SerializedName("LEADDATE")
    public String LEADDATE;

    @Expose
    @SerializedName("DURATION")
    public String DURATION;
    @Expose
    @SerializedName("DESCRIPTION")
    public String DESCRIPTION;
    @Expose
    @SerializedName("REMARK")
    public String REMARK;
    @Expose
    @SerializedName("CREATEDBY")
    public String CREATEDBY;
    @Expose
    @SerializedName("CREATEDBYNAME")
    public String CREATEDBYNAME;
    @Expose
    @SerializedName("ASSIGNTO")
    public String ASSIGNTO;
    @Expose
    @SerializedName("ASSIGNTOID")
    public String ASSIGNTOID;

    @Expose
    @SerializedName("M_STAGEID")
    public String M_STAGEID;

    @Expose
    @SerializedName("M_STAGEDESC")
    public String M_STAGEDESC;


    @Expose
    @SerializedName("M_STATUSID")
    public String M_STATUSID;

    @Expose
    @SerializedName("M_STATSDESC")
    public String M_STATSDESC;


    /**
     * This key uses mixed case (NewLeadId), unlike the upper-case keys around it, and it must
     * match that exactly.
     */
    @Expose
    @SerializedName("NewLeadId")
    public String NewLeadId;
    @Expose
    @SerializedName("LEADUPDATDATE")
    public String LEADUPDATDATE;

    @Expose
    @SerializedName("TASKUPDATDATE")
    public String TASKUPDATDATE;


    /**
     * A single nested object, not a list. It stays null when the LeadSource key is missing.
     */
    @Expose
    @SerializedName("LeadSource")
    public LeadSourceDetails leadSource;

    /**
     * The element type is LeadDetailsModelOffline.LeadContact, not the LeadContact class declared
     * below. Changes to the nested class here do not affect what this list holds. The list stays
     * null when the key is absent.
     */
    @Expose
    @SerializedName("LeadContact")
    public List<LeadDetailsModelOffline.LeadContact> leadContactList = null;



    /**
     * The elements are LeadDetailsModelOffline.LeadProduct, not the LeadProduct declared in this
     * class. Callers must null-check before iterating.
     */
    @Expose
    @SerializedName("LeadProducts")
    public List<LeadDetailsModelOffline.LeadProduct> leadProductList = null;


    /**
     * This list is the only one whose element type is declared in this class (LeadEndCustomer
     * below).
     */
    @Expose
    @SerializedName("LeadEndCustomer")
    public List<LeadEndCustomer> LeadEndCustomerList = null;


    /**
     * The elements are LeadDetailsModelOffline.LeadTask rather than the LeadTask declared below.
     * The list is null, not empty, when the key is missing.
     */
    @Expose
    @SerializedName("LeadTask")
    public List<LeadDetailsModelOffline.LeadTask> LeadTaskList = null;


    /**
     * End-customer record used by LeadEndCustomerList. It is a non-static inner class, so each
     * instance is tied to an enclosing PostLeadDetailsOffline. OrganizationType and
     * OrganizationTypeId are stored side by side and nothing keeps them consistent.
     */
    public class LeadEndCustomer implements MasterPojo {
        @Expose
        @SerializedName("CRMEndCustomerId")
        public String CRMEndCustomerId;
        @Expose
        @SerializedName("CustomerAddress")
        public String CustomerAddress;

        @Expose
        @SerializedName("CustomerCity")
        public String CustomerCity;

        @Expose
        @SerializedName("CustomerPincode")
        public String CustomerPincode;

        @Expose
        @SerializedName("CustomerState")
        public String CustomerState;

        @Expose
        @SerializedName("OrganizationName")
        public String OrganizationName;
        @Expose
        @SerializedName("OrganizationType")
        public String OrganizationType;

        @Expose
        @SerializedName("OrganizationTypeId")
        public String OrganizationTypeId;

        @Expose
        @SerializedName("OwnerName")
        public String OwnerName;

    }


    /**
     * The Java field names repeat the top-level ones (LEASSOURCEType, SLID, RETAILERNAME and so
     * on), but the JSON keys use different casing, such as Slid and Sname. Values therefore do not
     * move between the two by key.
     */
    public class LeadSourceDetails implements MasterPojo {
        @Expose
        @SerializedName("TypeId")
        public String TypeId;
        @Expose
        @SerializedName("LeasSourceType")
        public String LEASSOURCEType;
        @Expose
        @SerializedName("Slid")
        public String SLID;
        @Expose
        @SerializedName("Sname")
        public String RETAILERNAME;
        @Expose
        @SerializedName("LeadSourceCity")
        public String LEADSOURCECITY;
        @Expose
        @SerializedName("LeadSourceMobile")
        public String LEADSOURCEMOBILE;
        @Expose
        @SerializedName("Pincode")
        public String Pincode;
        @Expose
        @SerializedName("Address")
        public String Address;
        @Expose
        @SerializedName("Address2")
        public String Address2;
    }

    /**
     * No field of this class uses this type; leadContactList is typed to
     * LeadDetailsModelOffline.LeadContact instead.
     */
    public class LeadContact implements MasterPojo {
        @Expose
        @SerializedName("ContactID")
        public String ContactID;
        @Expose
        @SerializedName("ContactName")
        public String ContactName;
        @Expose
        @SerializedName("ContactType")
        public String ContactType;

        @Expose
        @SerializedName("M_CONTACTTYPEID")
        public String M_CONTACTTYPEID;
        @Expose
        @SerializedName("HasAuthority")
        public String HasAuthority;
        @Expose
        @SerializedName("MobileNo1")
        public String MobileNo1;
        @Expose
        @SerializedName("MobileNo2")
        public String MobileNo2;

        @Expose
        @SerializedName("FaxNo")
        public String FaxNo;

        @Expose
        @SerializedName("EmailId")
        public String EmailId;

        @Expose
        @SerializedName("Address")
        public String Address;
        @Expose
        @SerializedName("PhoneNo")
        public String PhoneNo;

        @Expose
        @SerializedName("Website")
        public String Website;
        /**
         * DND and IsEdited are Strings, not booleans; any flag meaning is read by whoever consumes
         * them.
         */
        @Expose
        @SerializedName("DND")
        public String DND;

        @Expose
        @SerializedName("IsEdited")
        public String IsEdited;
    }


    /**
     * No field of this class uses this type. RATE, QTY, DISCOUNT and TOTALAMOUNT are separate
     * Strings, and nothing here derives TOTALAMOUNT from the others.
     */
    public class LeadProduct implements MasterPojo {
        @Expose
        @SerializedName("ITEMID")
        public String ITEMID;
        @Expose
        @SerializedName("ITEMCODE")
        public String ITEMCODE;
        @Expose
        @SerializedName("ITEMDESC")
        public String ITEMDESC;
        @Expose
        @SerializedName("GROUPID")
        public String GROUPID;
        @Expose
        @SerializedName("GROUPDESC")
        public String GROUPDESC;
        @Expose
        @SerializedName("RATE")
        public String RATE;
        @Expose
        @SerializedName("QTY")
        public String QTY;
        @Expose
        @SerializedName("SupplyQTY")
        public String SupplyQTY;
        @Expose
        @SerializedName("TOTALAMOUNT")
        public String TOTALAMOUNT;
        @Expose
        @SerializedName("ISEDITED")
        public String ISEDITED;

        @Expose
        @SerializedName("DISCOUNT")
        public String DISCOUNT;
        @Expose
        @SerializedName("REMARK")
        public String REMARK;
    }




    /**
     * No field of this class uses this type. ALLDAY, STARTDATE and ENDDATE are Strings, so no date
     * or boolean parsing happens here.
     */
    public class LeadTask implements MasterPojo {
        @Expose
        @SerializedName("TASKID")
        public String TASKID;
        @Expose
        @SerializedName("TITLE")
        public String TITLE;
        @Expose
        @SerializedName("WHERETOCONDUCT")
        public String WHERETOCONDUCT;

        @Expose
        @SerializedName("NOTES")
        public String NOTES;

        @Expose
        @SerializedName("DESCRIPTION")
        public String DESCRIPTION;

        @Expose
        @SerializedName("ALLDAY")
        public String ALLDAY;
        @Expose
        @SerializedName("STARTDATE")
        public String STARTDATE;

        @Expose
        @SerializedName("ENDDATE")
        public String ENDDATE;

        @Expose
        @SerializedName("CREATEDBY")
        public String CREATEDBY;

        @Expose
        @SerializedName("TASKFOR")
        public String TASKFOR;

        @Expose
        @SerializedName("M_TASKTYPID")
        public String M_TASKTYPID;

        @Expose
        @SerializedName("M_TASKSTATUSID")
        public String M_TASKSTATUSID;
        @Expose
        @SerializedName("M_TASKOUTCOMEID")
        public String M_TASKOUTCOMEID;
        @Expose
        @SerializedName("M_TASKVISITTYPEID")
        public String M_TASKVISITTYPEID;
        @Expose
        @SerializedName("M_TASKVISITTYPEDESC")
        public String M_TASKVISITTYPEDESC;
        @Expose
        @SerializedName("CRM_LEAD_LEADID")
        public String CRM_LEAD_LEADID;
    }




}
