/*
 * Maps a nested loyalty response in which LOY holds the LOY_CMLPMast_DATA array, and each element
 * of that array is one record of points, contact, location and status values. Each record also
 * carries two wrapper objects. One holds a Retailer_List array and the other holds a
 * LOY_CMLPTrans_DATA array, and the element types of both arrays are declared at the top level of
 * this class. Record values are strings for the caller to parse, while transaction rows use int
 * for points, quantity and totals.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CmlpModel implements MasterPojo {

    @SerializedName("LOY")
    @Expose
    public CmlpModel.LOY lOY;



    public class LOY {

        /**
         * Left null when LOY_CMLPMast_DATA is absent, so callers must check it before iterating.
         */
        @SerializedName("LOY_CMLPMast_DATA")
        @Expose
        public List<CmlpModel.LOYCMLPMastDATum> lOYCMLPMastDATA = null;

    }


    public class LOYCMLPMastDATum {

        @SerializedName("BalancePoints")
        @Expose
        public String balancePoints;
        @SerializedName("MobileNo")
        @Expose
        public String mobileNo;
        @SerializedName("Id")
        @Expose
        public String id;
        @SerializedName("InfluencerId")
        @Expose
        public String influencerId;
        /**
         * Filled from the TODAYPBPOINTS key. The field name does not match that key, so trace the
         * value by the key.
         */
        @SerializedName("TODAYPBPOINTS")
        @Expose
        public String cLOSINGBALANCE;
        @SerializedName("TotalNoOfVehiclesAttached")
        @Expose
        public String totalNoOfVehiclesAttached;
        @SerializedName("AgreedSegments")
        @Expose
        public String agreedSegments;
        @SerializedName("TargetedGiftId")
        @Expose
        public String targetedGiftId;
        @SerializedName("DEALERID")
        @Expose
        public String dEALERID;
        @SerializedName("TargetGift")
        @Expose
        public String targetGift;
        @SerializedName("TotalExpectedPoints")
        @Expose
        public String totalExpectedPoints;
        @SerializedName("TotalPointsThroughFiltersFLRM")
        @Expose
        public String totalPointsThroughFiltersFLRM;
        /**
         * This field and the next are filled from the LASTYRPOINTSFG and LASTYRPOINTSFLRM keys,
         * even though their names begin with current.
         */
        @SerializedName("LASTYRPOINTSFG")
        @Expose
        public String currentPointsInLastYrFG;
        @SerializedName("LASTYRPOINTSFLRM")
        @Expose
        public String currentPointsInLastYrFLRM;
        @SerializedName("GAPFG")
        @Expose
        public String gAPFG;
        @SerializedName("ADDRL1")
        @Expose
        public String aDDRL1;
        @SerializedName("EligibityPoints")
        @Expose
        public String eligibityPoints;
        @SerializedName("TotalPointsThroughFilters")
        @Expose
        public String totalPointsThroughFilters;
        @SerializedName("version")
        @Expose
        public String version;
        @SerializedName("Whatsappno")
        @Expose
        public String whatsappno;
        @SerializedName("NameOfMechanic")
        @Expose
        public String nameOfMechanic;
        @SerializedName("Market")
        @Expose
        public String market;
        @SerializedName("Segment")
        @Expose
        public String segment;
        @SerializedName("GiftPoints")
        @Expose
        public String giftPoints;
        @SerializedName("Status")
        @Expose
        public String status;
        @SerializedName("GarageName")
        @Expose
        public String GarageName;
        @SerializedName("StatusDesc")
        @Expose
        public String statusDesc;
        @SerializedName("PassbookNumber")
        @Expose
        public String passbookNumber;
        @SerializedName("REMARK")
        @Expose
        public String remark;
        @SerializedName("TimeReqToReachTargGift")
        @Expose
        public String timeReqToReachTargGift;
        @SerializedName("TaskFor")
        @Expose
        public String taskFor;
        @SerializedName("District")
        @Expose
        public String district;
        @SerializedName("TaskForUserId")
        @Expose
        public String taskForUserId;
        /**
         * Holds a wrapper object rather than a list. The retailers sit one level down in its
         * retailer_List.
         */
        @SerializedName("AttachedRetailers")
        @Expose
        public AttachedRetailers attachedRetailers;
        @SerializedName("LOY_CMLPTrans")
        @Expose
        public LOY_CMLPTrans LOY_CMLPTranslOY;

        /**
         * Inner to LOYCMLPMastDATum, so each instance belongs to one record. Its list stays null
         * when Retailer_List is missing.
         */
        public class AttachedRetailers implements MasterPojo {

            @SerializedName("Retailer_List")
            @Expose
            public List<CmlpModel.RetailerList> retailer_List = null;

        }

        /**
         * Same pattern as AttachedRetailers: the transaction rows sit in loycmlpTransDataList,
         * which stays null when LOY_CMLPTrans_DATA is missing.
         */
        public class LOY_CMLPTrans implements MasterPojo {

            @SerializedName("LOY_CMLPTrans_DATA")
            @Expose
            public List<CmlpModel.LOYCMLPTransData> loycmlpTransDataList = null;

        }

    }

    public class RetailerList {

        @SerializedName("SLID")
        @Expose
        public String SLID;
        @SerializedName("NAME")
        @Expose
        public String NAME;
        @SerializedName("SLCODE")
        @Expose
        public String SLCODE;
        @SerializedName("ADDRESS")
        @Expose
        public String ADDRESS;

    }

    /**
     * Unlike the master record, Points, Qty and TotalPoints are ints. A missing key leaves 0, and
     * a non-numeric string makes Gson fail the whole parse.
     */
    public class LOYCMLPTransData {

        @SerializedName("ID")
        @Expose
        public String ID;
        /**
         * Filled from the Products key, which holds the product name.
         */
        @SerializedName("Products")
        @Expose
        public String ProductName;
        @SerializedName("CMLPId")
        @Expose
        public String CMLPId;
        @SerializedName("Type")
        @Expose
        public String Type;
        @SerializedName("Points")
        @Expose
        public int productPoint;
        @SerializedName("Qty")
        @Expose
        public int Qty;
        /**
         * Read from the response, not computed here from productPoint and Qty. A row with Points 5
         * and Qty 4 holds whatever TotalPoints was sent, which is not necessarily 20.
         */
        @SerializedName("TotalPoints")
        @Expose
        public int TotalPoints;

    }


}
