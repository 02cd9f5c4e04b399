/*
 * Holds one lead as Gson reads it from a JSON object: scalar lead fields, one lead source object,
 * and lists of contacts, products, end customers and tasks, with each list element bound to one of
 * the nested classes. Every value, including ids, amounts, quantities and dates, is kept as a
 * String, so callers parse numbers and dates themselves. Keys are matched case-sensitively through
 * @SerializedName, so the outer "SLID" and the source's "Slid" are different keys. A key that is
 * absent leaves its field null.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeadDetailsModelOffline implements MasterPojo {

    public String id;

    @SerializedName("LEADID")
    @Expose
    public String LEADID;
    @SerializedName("LEADDATE")
    @Expose
    public String LEADDATE;
    @SerializedName("NewLeadId")
    @Expose
    public String NewLeadId;

    @SerializedName("SLID")
    @Expose
    public String SLID;
    /**
     * Read from and written back as "SNAME", not under a key matching the field name.
     */
    @SerializedName("SNAME")
    @Expose
    public String RETAILERNAME;
    @SerializedName("LEADSOURCEMOBILE")
    @Expose
    public String LEADSOURCEMOBILE;
    @SerializedName("LEADSOURCECITY")
    @Expose
    public String LEADSOURCECITY;
    /**
     * A single object, unlike the list fields. Its keys differ in case from the matching outer
     * keys (for example "LeadSourceMobile" against "LEADSOURCEMOBILE"), so one response can fill
     * both sets of fields independently.
     */
    @SerializedName("LeadSource")
    @Expose
    public LeadSourceDetails leadSource;

    /**
     * Stays null rather than empty when "LeadContact" is missing or null in the JSON, so iterate
     * only after a null check.
     */
    @SerializedName("LeadContact")
    @Expose
    public List<LeadContact> leadContactList = null;

    /**
     * One contact of the lead. DND, HasAuthority and IsEdited are held as text, not booleans, so
     * checks must compare against the exact string the JSON carries.
     */
    public class LeadContact implements MasterPojo{

        @SerializedName("DND")
        @Expose
        public String DND;
        @SerializedName("ContactID")
        @Expose
        public String ContactID;
        @SerializedName("M_CONTACTTYPEID")
        @Expose
        public String M_CONTACTTYPEID;
        @SerializedName("ContactType")
        @Expose
        public String ContactType;
        @SerializedName("ContactName")
        @Expose
        public String ContactName;
        @SerializedName("MobileNo1")
        @Expose
        public String MobileNo1;
        @SerializedName("MobileNo2")
        @Expose
        public String MobileNo2;
        @SerializedName("PhoneNo")
        @Expose
        public String PhoneNo;
        @SerializedName("FaxNo")
        @Expose
        public String FaxNo;
        @SerializedName("Website")
        @Expose
        public String Website;
        @SerializedName("EmailId")
        @Expose
        public String EmailId;
        @SerializedName("Address")
        @Expose
        public String Address;
        @SerializedName("HasAuthority")
        @Expose
        public String HasAuthority;
        @SerializedName("IsEdited")
        @Expose
        public String IsEdited;

    }

    /**
     * Source details nested under "LeadSource". It holds its own "LeadTask" as one object, while
     * the outer class reads "LeadTask" as a list, so the same key needs a different JSON shape at
     * each level.
     */
    public class LeadSourceDetails implements MasterPojo{
        @SerializedName("Slid")
        @Expose
        public String SLID;
        /**
         * Matched exactly as "LeasSourceType"; the outer LEASSOURCEType field reads the separate
         * key "LEASSOURCEType", so one can be null while the other is set.
         */
        @SerializedName("LeasSourceType")
        @Expose
        public String LEASSOURCEType;
        @SerializedName("Sname")
        @Expose
        public String RETAILERNAME;
        @SerializedName("TypeId")
        @Expose
        public String TypeId;
        @SerializedName("LeadSourceMobile")
        @Expose
        public String LEADSOURCEMOBILE;
        @SerializedName("LeadSourceCity")
        @Expose
        public String LEADSOURCECITY;
        @SerializedName("Pincode")
        @Expose
        public String Pincode;
        @SerializedName("Address")
        @Expose
        public String Address;
        @SerializedName("Address2")
        @Expose
        public String Address2;

        @SerializedName("LeadTask")
        @Expose
        public LeadTask leadTask;
    }

    /**
     * Null when "LeadProducts" is absent.
     */
    @SerializedName("LeadProducts")
    @Expose
    public List<LeadProduct> leadProductList = null;


    /**
     * One product line. RATE, QTY, DISCOUNT, TOTALAMOUNT and SupplyQTY are text, so any arithmetic
     * needs parsing, and the standard Java parsers throw on empty or non-numeric strings.
     */
    public class LeadProduct implements MasterPojo{
        @SerializedName("GROUPID")
        @Expose
        public String GROUPID;
        @SerializedName("GROUPDESC")
        @Expose
        public String GROUPDESC;
        @SerializedName("ITEMID")
        @Expose
        public String ITEMID;
        @SerializedName("ITEMCODE")
        @Expose
        public String ITEMCODE;
        @SerializedName("ITEMDESC")
        @Expose
        public String ITEMDESC;
        @SerializedName("RATE")
        @Expose
        public String RATE;
        @SerializedName("QTY")
        @Expose
        public String QTY;
        @SerializedName("DISCOUNT")
        @Expose
        public String DISCOUNT;
        @SerializedName("TOTALAMOUNT")
        @Expose
        public String TOTALAMOUNT;
        @SerializedName("REMARK")
        @Expose
        public String REMARK;
        @SerializedName("ISEDITED")
        @Expose
        public String ISEDITED;
        @SerializedName("SupplyQTY")
        @Expose
        public String SupplyQTY;

    }

    /**
     * Null when "LeadEndCustomer" is absent; each element is one end-customer organisation with
     * its address parts as separate strings.
     */
    @SerializedName("LeadEndCustomer")
    @Expose
    public List<LeadEndCustomer> LeadEndCustomerList = null;

    public class LeadEndCustomer implements MasterPojo{

        @SerializedName("CRMEndCustomerId")
        @Expose
        public String CRMEndCustomerId;
        @SerializedName("OrganizationName")
        @Expose
        public String OrganizationName;
        @SerializedName("OrganizationTypeId")
        @Expose
        public String OrganizationTypeId;
        @SerializedName("OrganizationType")
        @Expose
        public String OrganizationType;
        @SerializedName("OwnerName")
        @Expose
        public String OwnerName;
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
    }


    /**
     * The field shares its name with the LeadTask class. Java keeps field and type names apart, so
     * LeadTask means this list in expressions and the nested class in declarations.
     */
    @SerializedName("LeadTask")
    @Expose
    public List<LeadTask> LeadTask = null;

    /**
     * One task of the lead. Its fields match LeadTaskModel's, plus ISEDITED, which is read from
     * the mixed-case key "IsEdited".
     */
    public class LeadTask implements MasterPojo{

        @SerializedName("CRM_LEAD_LEADID")
        @Expose
        public String CRM_LEAD_LEADID;
        @SerializedName("TASKID")
        @Expose
        public String TASKID;

        @SerializedName("M_TASKTYPID")
        @Expose
        public String M_TASKTYPID;
        @SerializedName("IsEdited")
        @Expose
        public String ISEDITED;
        @SerializedName("TITLE")
        @Expose
        public String TITLE;
        @SerializedName("TASKFOR")
        @Expose
        public String TASKFOR;
        @SerializedName("NOTES")
        @Expose
        public String NOTES;
        @SerializedName("ALLDAY")
        @Expose
        public String ALLDAY;
        @SerializedName("STARTDATE")
        @Expose
        public String STARTDATE;
        @SerializedName("ENDDATE")
        @Expose
        public String ENDDATE;
        @SerializedName("CREATEDBY")
        @Expose
        public String CREATEDBY;
        @SerializedName("M_TASKSTATUSID")
        @Expose
        public String M_TASKSTATUSID;
        @SerializedName("M_TASKOUTCOMEID")
        @Expose
        public String M_TASKOUTCOMEID;
        @SerializedName("M_TASKVISITTYPEDESC")
        @Expose
        public String M_TASKVISITTYPEDESC;
        @SerializedName("M_TASKVISITTYPEID")
        @Expose
        public String M_TASKVISITTYPEID;
        @SerializedName("WHERETOCONDUCT")
        @Expose
        public String WHERETOCONDUCT;
        @SerializedName("DESCRIPTION")
        @Expose
        public String DESCRIPTION;

    }
    @SerializedName("REMARK")
    @Expose
    public String REMARK;


    @SerializedName("INVCDATE")
    @Expose
    public String INVCDATE;
    @SerializedName("INVCNUMB")
    @Expose
    public String INVCNUMB;
    @SerializedName("PROJECTCODE")
    @Expose
    public String PROJECTCODE;
    @SerializedName("PROJECTNAME")
    @Expose
    public String PROJECTNAME;
    @SerializedName("CREATEDBYNAME")
    @Expose
    public String CREATEDBYNAME;
    @SerializedName("CREATEDBY")
    @Expose
    public String CREATEDBY;

    @SerializedName("DESCRIPTION")
    @Expose
    public String DESCRIPTION;
    @SerializedName("M_STATUSID")
    @Expose
    public String M_STATUSID;

    @SerializedName("M_STATSDESC")
    @Expose
    public String M_STATSDESC;
    @SerializedName("M_STAGEID")
    @Expose
    public String M_STAGEID;
    @SerializedName("M_STAGEDESC")
    @Expose
    public String M_STAGEDESC;
    /**
     * LEADUPDATDATE and TASKUPDATDATE are raw strings; plain string order matches time order only
     * for fixed-width formats, so comparisons should parse them with the format the JSON uses.
     */
    @SerializedName("LEADUPDATDATE")
    @Expose
    public String LEADUPDATDATE;
    @SerializedName("TASKUPDATDATE")
    @Expose
    public String TASKUPDATDATE;
    @SerializedName("ASSIGNTO")
    @Expose
    public String ASSIGNTO;
    @SerializedName("ASSIGNTOID")
    @Expose
    public String ASSIGNTOID;
    @SerializedName("DURATION")
    @Expose
    public String DURATION;
    /**
     * The top-level "Address" key. Gson reads the "Address" keys inside "LeadContact" and
     * "LeadSource" only into those nested objects, never into this field.
     */
    @SerializedName("Address")
    @Expose
    public String Address;
    @SerializedName("LEASSOURCEType")
    @Expose
    public String LEASSOURCEType;


}
