/*
 * Gson model for user configuration: the response nests ROOT, which holds USERSFEATURES, a flat
 * set of per-feature values keyed by the server's feature names. Apart from ISPOSMENABLE, an int,
 * each value is kept as the raw String sent, with no parsing or defaults here, so callers decide
 * what counts as on. Reaching a flag means following rOOT then uSERSFEATURES, and either is null
 * when its key is missing.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetConfiguration implements MasterPojo {
    @SerializedName("ROOT")
    @Expose
    public ROOT rOOT;

    public class USERSFEATURES {
        /**
         * Primitive int, so an absent ISPOSMENABLE key reads as 0, whereas an absent String flag
         * below reads as null; code testing these must handle both cases.
         */
        @SerializedName("ISPOSMENABLE")
        @Expose
        public int ISPOSMENABLE;

        /**
         * Field Is_Sales_Order is filled from the key IS_SALES_ORDER, matched case-sensitively.
         */
        @SerializedName("IS_SALES_ORDER")
        @Expose
        public String Is_Sales_Order;

        @SerializedName("AddBeatPlan")
        @Expose
        public String addBeatPlan;

        @SerializedName("BeatPlanApproval")
        @Expose
        public String beatPlanApproval;

        @SerializedName("CheckInOut")
        @Expose
        public String checkInOut;

        @SerializedName("LeadActivity")
        @Expose
        public String LeadActivity;

        @SerializedName("CMLP")
        @Expose
        public String cmlp;

        @SerializedName("Communication")
        @Expose
        public String communication;

        @SerializedName("CreditHistory")
        @Expose
        public String creditHistory;

        @SerializedName("Dashboard")
        @Expose
        public String dashboard;

        @SerializedName("DealerStock")
        @Expose
        public String dealerStock;

        @SerializedName("Expenses")
        @Expose
        public String expenses;

        @SerializedName("EditOrder")
        @Expose
        public String editOrder;

        @SerializedName("EnrollmentOrder")
        @Expose
        public String enrollmentOrder;

        @SerializedName("Enrollment")
        @Expose
        public String enrollment;

        @SerializedName("FocusItems")
        @Expose
        public String focusItems;

        @SerializedName("FundCollection")
        @Expose
        public String fundCollection;

        @SerializedName("InvoiceReceipt")
        @Expose
        public String invoiceReceipt;

        @SerializedName("JustVisit")
        @Expose
        public String justVisit;

        @SerializedName("Loyalty")
        @Expose
        public String loyalty;

        @SerializedName("Merchandise")
        @Expose
        public String marchandise;

        @SerializedName("MyLead")
        @Expose
        public String myLead;

        @SerializedName("MyTeam")
        @Expose
        public String myTeam;

        @SerializedName("MyVisits")
        @Expose
        public String myVisits;

        /**
         * Key and field share the underscored name MLP_App_Take_Photo, which the JSON must match
         * exactly.
         */
        @SerializedName("MLP_App_Take_Photo")
        @Expose
        public String MLP_App_Take_Photo;

        @SerializedName("NewJustVisitForm")
        @Expose
        public String newJustVisitForm;

        @SerializedName("NewSalesOrderForm")
        @Expose
        public String newSalesOrderForm;

        @SerializedName("Norms")
        @Expose
        public String norms;

        @SerializedName("Order")
        @Expose
        public String order;

        @SerializedName("OrderHistory")
        @Expose
        public String orderHistory;

        @SerializedName("PrintItemCode")
        @Expose
        public String printItemCode;

        @SerializedName("ParagFoodRedemptionRequest")
        @Expose
        public String paragFoodRedemptionRequest;

        @SerializedName("Prime")
        @Expose
        public String prime;

        @SerializedName("Products")
        @Expose
        public String products;

        @SerializedName("Promo")
        @Expose
        public String promo;

        @SerializedName("Range")
        @Expose
        public String range;

        /**
         * WARRoomChildTask and War are different keys and fill different fields.
         */
        @SerializedName("WARRoomChildTask")
        @Expose
        public String WARRoomChildTask;

        @SerializedName("War")
        @Expose
        public String war;

        @SerializedName("RelatedItems")
        @Expose
        public String relatedItems;

        @SerializedName("RetEnrollDynamicFields")
        @Expose
        public String retEnrollDynamicFields;

        @SerializedName("RetEnrollImageCapture")
        @Expose
        public String retEnrollImageCapture;

        @SerializedName("Schemes")
        @Expose
        public String schemes;

        @SerializedName("SuggestedQty")
        @Expose
        public String suggestedQty;

        @SerializedName("SupportTicket")
        @Expose
        public String supportTicket;

        @SerializedName("SurveyModule")
        @Expose
        public String surveyModule;

        @SerializedName("ReturnOrder")
        @Expose
        public String returnOrder;

        @SerializedName("Targets")
        @Expose
        public String targets;

        /**
         * A String like the others, so a check such as "1".equals(isScrollListForOrder) returns
         * false, not an exception, when the key is absent.
         */
        @SerializedName("IsScrollListForOrder")
        @Expose
        public String isScrollListForOrder;

    }

    /**
     * Matches the top-level ROOT key; uSERSFEATURES is null when the response lacks USERSFEATURES.
     */
    public class ROOT {
        @SerializedName("USERSFEATURES")
        @Expose
        public USERSFEATURES uSERSFEATURES;
    }
}
