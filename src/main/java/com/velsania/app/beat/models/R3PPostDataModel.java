/*
 * Describes an enrollment payload: one R3PDATA object that carries customer, shop, reward,
 * bill-to, ship-to, photo and location fields as strings, plus a FILEDETAILS block with a FILEDOCS
 * list. A caller fills the fields and Gson writes each one under its annotated key, so the key
 * strings, not the Java names, define the JSON. Many keys match R3PDetailsModel, but the nested
 * FILEDETAILS here is a distinct type, so file entries read from a details response must be copied
 * into new FILEDOCS objects.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class R3PPostDataModel implements MasterPojo {

    /**
     * The field and the inner class share the name R3PDATA, which Java resolves by context; the
     * JSON key is also R3PDATA.
     */
    @SerializedName("R3PDATA")
    @Expose
    public R3PDATA R3PDATA;

    public class R3PDATA {

        /**
         * Field names mix styles, such as custName and eMAILID; only the SerializedName value
         * matters for the JSON.
         */
        @SerializedName("CUSTNAME")
        @Expose
        public String custName;

        @SerializedName("DEALERID")
        @Expose
        public String dealerId;

        @SerializedName("EMAILID")
        @Expose
        public String eMAILID;

        @SerializedName("EnrolmentDate")
        @Expose
        public String enrolmentDate;

        @SerializedName("InitialRewardPoint")
        @Expose
        public String initialRewardPoint;

        /**
         * LATITUDE and LONGITUDE are strings, so the caller formats the numbers before setting
         * them.
         */
        @SerializedName("LATITUDE")
        @Expose
        public String latitude;

        @SerializedName("GSTNO")
        @Expose
        public String gSTNO;

        /**
         * KYCDOCID is its own field, set separately from the FILEDETAILS list.
         */
        @SerializedName("KYCDOCID")
        @Expose
        public String KYCDOCID;

        @SerializedName("LONGITUDE")
        @Expose
        public String longitude;

        @SerializedName("Remark")
        @Expose
        public String remark;

        @SerializedName("DATEOFBIRTH")
        @Expose
        public String dATEOFBIRTH;

        @SerializedName("SLID")
        @Expose
        public String sLID;

        @SerializedName("FNAME")
        @Expose
        public String fNAME;

        @SerializedName("LOCATIONID")
        @Expose
        public String locationId;

        @SerializedName("LNAME")
        @Expose
        public String lNAME;

        @SerializedName("MARRIAGEANNVDATE")
        @Expose
        public String mARRIAGEANNVDATE;

        @SerializedName("MNAME")
        @Expose
        public String mNAME;

        @SerializedName("MOBILENO")
        @Expose
        public String mOBILENO;

        /**
         * Stays null unless set, and with default settings Gson leaves null fields out of the
         * written JSON rather than writing null.
         */
        @SerializedName("FILEDETAILS")
        @Expose
        public FILEDETAILS filedetails;

        @SerializedName("R3PNO")
        @Expose
        public String r3PNO;

        @SerializedName("RESIADDRESS")
        @Expose
        public String rESIADDRESS;

        @SerializedName("SHOPADDRESS")
        @Expose
        public String sHOPADDRESS;

        @SerializedName("SHOPANIVERSARYDATE")
        @Expose
        public String sHOPANIVERSARYDATE;

        @SerializedName("SHOPDISTRICT")
        @Expose
        public String sHOPDISTRICT;

        /**
         * The bill-to and ship-to groups follow the same pattern except for the pin keys,
         * BillPincode and ShipPincode, which drop the To. Renaming them to match the others would
         * change the keys Gson writes.
         */
        @SerializedName("BillToAddress")
        @Expose
        public String billToAddress;

        @SerializedName("BillToCity")
        @Expose
        public String billToCity;

        @SerializedName("BillToState")
        @Expose
        public String billToState;

        @SerializedName("BillToDistrict")
        @Expose
        public String billToDistrict;

        @SerializedName("BillPincode")
        @Expose
        public String billToPincode;

        @SerializedName("BillToCountry")
        @Expose
        public String billToCountry;

        @SerializedName("ShipToAddress")
        @Expose
        public String shipToAddress;

        @SerializedName("ShipToCity")
        @Expose
        public String shipToCity;

        @SerializedName("ShipToState")
        @Expose
        public String shipToState;

        @SerializedName("ShipToDistrict")
        @Expose
        public String shipToDistrict;

        @SerializedName("ShipPincode")
        @Expose
        public String shipToPincode;

        @SerializedName("ShipToCountry")
        @Expose
        public String shipToCountry;

        @SerializedName("SHOPEMAIL")
        @Expose
        public String sHOPEMAIL;

        @SerializedName("SHOPNAME")
        @Expose
        public String sHOPNAME;

        @SerializedName("SHOPPHONE")
        @Expose
        public String sHOPPHONE;

        @SerializedName("SHOPPIN")
        @Expose
        public String sHOPPIN;

        /**
         * SHOPSINAGEHEIGHT and SHOPSINAGEWIDTH are the same keys that R3PDetailsModel maps to
         * shopSignHeight and shopSignWidth, so those values copy across directly.
         */
        @SerializedName("SHOPSINAGEHEIGHT")
        @Expose
        public String shopHeight;

        @SerializedName("SHOPSINAGEWIDTH")
        @Expose
        public String shopWidth;

        /**
         * Each photo slot and the signature is a single string under an exact key, ShopPhoto1 to
         * ShopPhoto5 and SignaturePhoto.
         */
        @SerializedName("ShopPhoto1")
        @Expose
        public String shopPhoto1;

        @SerializedName("ShopPhoto2")
        @Expose
        public String shopPhoto2;

        @SerializedName("ShopPhoto3")
        @Expose
        public String shopPhoto3;

        @SerializedName("ShopPhoto4")
        @Expose
        public String shopPhoto4;

        @SerializedName("ShopPhoto5")
        @Expose
        public String shopPhoto5;

        @SerializedName("SignaturePhoto")
        @Expose
        public String signaturePhoto;

        @SerializedName("WHATSUPNO")
        @Expose
        public String wHATSUPNO;

        /**
         * Same shape as the FILEDETAILS in R3PDetailsModel, but a separate inner type of R3PDATA,
         * so instances cannot be shared between the two models.
         */
        public class FILEDETAILS {
            @SerializedName("FILEDOCS")
            @Expose
            public List<FILEDOCS> filedocs;

            public class FILEDOCS {
                @SerializedName("FILEID")
                @Expose
                public String fILEID;

                @SerializedName("ENROLLID")
                @Expose
                public String eNROLLID;

                @SerializedName("IMAGENAME")
                @Expose
                public String iMAGENAME;

                @SerializedName("FILESDATA")
                @Expose
                public String fILESDATA;
            }

        }
    }}
