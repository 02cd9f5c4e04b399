/*
 * Maps an enrollment-details JSON response onto nested objects. The Root key holds one
 * EnrollmentTaskDetails object, which carries the person, shop, reward and photo fields as
 * strings, plus a FILEDETAILS block listing attached files. Gson reads it from Root to the details
 * object to the FILEDOCS list, and each level is null when its key is missing. Many keys match
 * those in R3PPostDataModel, but the two are separate types, so moving data between them means
 * copying fields one by one.
 */
package com.velsania.app.beat.models;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class R3PDetailsModel implements MasterPojo {

    /**
     * The field and the nested type are both named Root, and Java keeps the two names apart; the
     * JSON key is the capitalised Root, not ROOT as in several other models, and Gson matches keys
     * case-sensitively.
     */
    @SerializedName("Root")
    @Expose
    public Root Root;


    public class Root {

        /**
         * A single object here, not a list, so one response describes one enrollment.
         */
        @SerializedName("EnrollmentTaskDetails")
        @Expose
        public EnrollmentTaskDetails enrollmentTaskDetails=null;

    }

    /**
     * Declared beside Root rather than inside it, but reached only through
     * Root.enrollmentTaskDetails.
     */
    public class EnrollmentTaskDetails {

        @SerializedName("DATEOFBIRTH")
        @Expose
        public String dob;

        @SerializedName("EMAILID")
        @Expose
        public String emailId;

        /**
         * The key spelling EnrolmentID, with one l, must stay exact for Gson to fill this field;
         * the same key appears in the R3PListModel rows.
         */
        @SerializedName("EnrolmentID")
        @Expose
        public String enrolmentID;

        @SerializedName("InitialRewardPoint")
        @Expose
        public String initialRewardPoint;

        /**
         * The field name isAvtive is kept as declared; Gson matches the JSON key ISACTIVE.
         */
        @SerializedName("ISACTIVE")
        @Expose
        public String isAvtive;

        @SerializedName("ISCOMPLETE")
        @Expose
        public String iscomplete;

        @SerializedName("ISAPPROVED")
        @Expose
        public String isApproved;

        @SerializedName("GSTNO")
        @Expose
        public String gstNo;

        @SerializedName("Remark")
        @Expose
        public String remark;

        @SerializedName("EnrolmentDate")
        @Expose
        public String enrolmentDate;

        /**
         * HEIGHTDESC and WIDTHDESC are separate keys from SHOPSINAGEHEIGHT and SHOPSINAGEWIDTH
         * below, so both forms can arrive in the same response.
         */
        @SerializedName("HEIGHTDESC")
        @Expose
        public String shopHeightDesc;

        @SerializedName("KEYDOCXML")
        @Expose
        public String keyDocXml;

        @SerializedName("FNAME")
        @Expose
        public String fname;

        @SerializedName("LNAME")
        @Expose
        public String lname;

        @SerializedName("MARRIAGEANNVDATE")
        @Expose
        public String marriageAnv;

        @SerializedName("MNAME")
        @Expose
        public String mname;

        @SerializedName("MOBILENO")
        @Expose
        public String mobNo;

        @SerializedName("R3PNO")
        @Expose
        public String r3pNo;

        @SerializedName("RESIADDRESS")
        @Expose
        public String resiaddress;

        @SerializedName("RETNAME")
        @Expose
        public String retailerName;

        @SerializedName("SHOPADDRESS")
        @Expose
        public String shopAddress;

        @SerializedName("SHOPANIVERSARYDATE")
        @Expose
        public String shopAnv;

        @SerializedName("SHOPDISTRICT")
        @Expose
        public String shopDistrict;

        @SerializedName("SHOPEMAIL")
        @Expose
        public String shopMailId;

        @SerializedName("SHOPNAME")
        @Expose
        public String shopName;

        @SerializedName("SHOPPHONE")
        @Expose
        public String shopPhone;

        /**
         * Five photo slots and a signature photo, each a single string under its own exact key.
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

        @SerializedName("SHOPPIN")
        @Expose
        public String shopPin;

        @SerializedName("SHOPSINAGEHEIGHT")
        @Expose
        public String shopSignHeight;

        @SerializedName("SHOPSINAGEWIDTH")
        @Expose
        public String shopSignWidth;

        @SerializedName("SLCODE")
        @Expose
        public String slcode;

        @SerializedName("SignaturePhoto")
        @Expose
        public String signaturePhoto;

        @SerializedName("SLID")
        @Expose
        public String slID;


        @SerializedName("WIDTHDESC")
        @Expose
        public String shopWidthDesc;

        @SerializedName("WHATSUPNO")
        @Expose
        public String whatsappNo;

        /**
         * Stays null if FILEDETAILS is absent. Otherwise its FILEDOCS list holds one entry per
         * file, and each entry ties a FILEID to an ENROLLID with IMAGENAME and FILESDATA strings.
         */
        @SerializedName("FILEDETAILS")
        @Expose
        public FILEDETAILS filedetails;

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
    }
}
