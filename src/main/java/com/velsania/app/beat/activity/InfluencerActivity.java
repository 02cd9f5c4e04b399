package com.velsania.app.beat.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.KycAdaptor;
import com.velsania.app.beat.adapter.LanuageAdaptor;
import com.velsania.app.beat.adapter.RetailerAdaptor;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.InfluencerData;
import com.velsania.app.beat.models.InfluencerPostData;
import com.velsania.app.beat.models.KycData;
import com.velsania.app.beat.models.LanguageData;
import com.velsania.app.beat.models.LocationList;
import com.velsania.app.beat.models.SledgerData;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;
import com.velsania.app.beat.utility.SpinnerDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The form to enroll a mechanic offline: name, address, mobile numbers, market city, district and
 * visit day, KYC documents with their numbers, languages, retailers, and photos of the mechanic
 * and of three KYC documents. Submit checks the form and opens EnrollmentPreviewActivity, which
 * saves it for sync.
 */
public class InfluencerActivity extends AppCompatActivity implements KycAdaptor.customButtonListener,
        LanuageAdaptor.customButtonListener, RetailerAdaptor.customButtonListener {
    Button submit, btnAddKyc, btnAddlang, btnRetailer;
    ExpandableHeightListView expandableListview, expandableListLang, expandableListRetailer, expandableListLocation;
    LinearLayout kycList, retailerList, languageList, locationList;
    Spinner spVisitday;
    SpinnerDialog kycDocumentSpinner;
    SearchableSpinner spnLanguage, location, retailerSpinner, districtSpinner;
    ScrollView infScrollView;
    TextInputEditText edtFname, edtMname, edtLname, edtAddress1, edtAddress2, edtLandmark, edtCity, edtVillage,
            edtState, edtPincode, edtMobile1, edtMobile2;
    TextInputLayout inputLayoutEdtFname, inputLayoutEdtMname, inputLayoutEdtLname, inputLayoutEdtAddress1,
            inputLayoutEdtAddress2, inputLayoutEdtLandmark, inputLayoutEdtCity, inputLayoutEdtVillage,
            inputLayoutEdtState, inputLayoutEdtPincode, inputLayoutEdtMobile1, inputLayoutEdtMobile2;
    ImageView mechanicpic, kyc1, kyc2, kyc3;

    static final int PICTURE_RESULT = 1;
    DataBaseHelper dataBaseHelper;
    /** kycData, kycValue and kycsId go together by index, as langData/langsId and retailerData/retailersId. */
    ArrayList<String> kycData = new ArrayList<>(), kycValue = new ArrayList<>();
    ArrayList<Integer> kycsId = new ArrayList<>();
    ArrayList<String> langData = new ArrayList<>(), retailerData = new ArrayList<>();
    ArrayList<Integer> langsId = new ArrayList<>(), retailersId = new ArrayList<>();
    KycAdaptor kycAdaptor;
    LanuageAdaptor lanuageAdaptor;
    RetailerAdaptor retailerAdaptor;
    String locId, districtId;
    /** Photo uris by camera type: mechanic 0, KYC 1 to 3. */
    String[] photos = new String[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_influencer);
        ButterKnife.bind(this);
        setTitle("Enroll Mechanic");
        dataBaseHelper = new DataBaseHelper(this);
        if (dataBaseHelper.getLanguageTableCount() == 0)
            dataBaseHelper.addLanguage();

        spVisitday.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.array_days)));

        location.init(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dataBaseHelper.getLocationList()));
        location.setTitle("Select Market City");
        location.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable selectedItem, int selectedIndex) {
                locId = ((LocationList) selectedItem).lOCID;
                retailerData.clear();
                retailersId.clear();
                showRetailers();
                retailerSpinner.init(new ArrayAdapter<>(InfluencerActivity.this, android.R.layout.simple_list_item_1,
                        dataBaseHelper.getSLEDGERList(Integer.parseInt(locId))));
                retailerSpinner.setTitle("Select Retailer");
            }
        });
        districtSpinner.init(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dataBaseHelper.getDistrictList()));
        districtSpinner.setTitle("Select District");
        districtSpinner.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable selectedItem, int selectedIndex) {
                districtId = ((LocationList) selectedItem).lOCID;
            }
        });
        retailerSpinner.init(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<SledgerData>()));
        retailerSpinner.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable selectedItem, int selectedIndex) {
                SledgerData retailer = (SledgerData) selectedItem;
                if (retailersId.contains(retailer.sLID)) {
                    Toast.makeText(InfluencerActivity.this, "already exist", Toast.LENGTH_SHORT).show();
                } else {
                    retailerData.add(retailer.nAME);
                    retailersId.add(retailer.sLID);
                    showRetailers();
                }
            }
        });

        kycDocumentSpinner.init(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dataBaseHelper.getKycDocuments()));
        kycDocumentSpinner.setTitle("Select KYC");
        kycDocumentSpinner.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable selectedItem, int selectedIndex) {
                askKycNumber((KycData) selectedItem);
            }
        });
        spnLanguage.init(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dataBaseHelper.getLanguageList()));
        spnLanguage.setTitle("Select Language");
        spnLanguage.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable selectedItem, int selectedIndex) {
                LanguageData language = (LanguageData) selectedItem;
                if (langsId.contains(Integer.valueOf(language.langId))) {
                    Toast.makeText(InfluencerActivity.this, "already exist", Toast.LENGTH_SHORT).show();
                } else {
                    langData.add(language.language);
                    langsId.add(Integer.valueOf(language.langId));
                    lanuageAdaptor = new LanuageAdaptor(langData, "false");
                    lanuageAdaptor.setCustomButtonListner(InfluencerActivity.this);
                    expandableListLang.setAdapter(lanuageAdaptor);
                    expandableListLang.setExpanded(true);
                }
            }
        });
    }

    /** The document's number is asked for when a KYC document is picked. */
    void askKycNumber(final KycData document) {
        if (kycsId.contains(Integer.valueOf(document.kycid))) {
            Toast.makeText(this, "already exist", Toast.LENGTH_SHORT).show();
            return;
        }
        View prompt = getLayoutInflater().inflate(R.layout.custom_dialog, null);
        final EditText input = prompt.findViewById(R.id.et_input);
        new AlertDialog.Builder(this).setTitle(document.DocumentName).setView(prompt)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (TextUtils.isEmpty(input.getText())) {
                            Toast.makeText(InfluencerActivity.this, "Please enter document number", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        kycData.add(document.DocumentName);
                        kycValue.add(input.getText().toString());
                        kycsId.add(Integer.valueOf(document.kycid));
                        kycAdaptor = new KycAdaptor(kycData, kycValue, "false", "Sync");
                        kycAdaptor.setCustomButtonListner(InfluencerActivity.this);
                        expandableListview.setAdapter(kycAdaptor);
                        expandableListview.setExpanded(true);
                    }
                }).show();
    }

    void showRetailers() {
        retailerAdaptor = new RetailerAdaptor(retailerData, "false");
        retailerAdaptor.setCustomButtonListner(this);
        expandableListRetailer.setAdapter(retailerAdaptor);
        expandableListRetailer.setExpanded(true);
    }

    @Override
    public void onButtonClickListner(int position) {
        kycData.remove(position);
        kycValue.remove(position);
        kycsId.remove(position);
        kycAdaptor.notifyDataSetChanged();
    }

    @Override
    public void onButtonClickListner1(int position) {
        langData.remove(position);
        langsId.remove(position);
        lanuageAdaptor.notifyDataSetChanged();
    }

    @Override
    public void onButtonClickListner2(int position) {
        retailerData.remove(position);
        retailersId.remove(position);
        retailerAdaptor.notifyDataSetChanged();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_kyc:
                kycDocumentSpinner._searchableListDialog.show(getFragmentManager(), "TAG");
                break;
            case R.id.btn_addlang:
                spnLanguage._searchableListDialog.show(getFragmentManager(), "TAG");
                break;
            case R.id.btn_retailer:
                retailerSpinner._searchableListDialog.show(getFragmentManager(), "TAG");
                break;
            case R.id.mechanicpic:
                openCamera(0, mechanicpic);
                break;
            case R.id.kyc1:
                openCamera(1, kyc1);
                break;
            case R.id.kyc2:
                openCamera(2, kyc2);
                break;
            case R.id.kyc3:
                openCamera(3, kyc3);
                break;
            case R.id.submit:
                if (isValid())
                    preview();
                break;
        }
    }

    private void openCamera(int type, ImageView view) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("width", view.getWidth());
        intent.putExtra("height", view.getHeight());
        startActivityForResult(intent, PICTURE_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICTURE_RESULT && resultCode == RESULT_OK && data.getStringExtra("uri") != null) {
            int type = data.getIntExtra("type", -1);
            ImageView[] views = {mechanicpic, kyc1, kyc2, kyc3};
            if (type >= 0 && type < 4) {
                photos[type] = data.getStringExtra("uri");
                try {
                    views[type].setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(photos[type])));
                } catch (IOException e) {
                    Log.e("InfluencerActivity", "photo " + photos[type], e);
                }
            }
        }
    }

    /** Required: names, first address line, city, state, a 6-digit pincode, 10-digit mobiles, city, district, the four photos. */
    boolean isValid() {
        if (missing(inputLayoutEdtFname, "Please enter first name") || missing(inputLayoutEdtLname, "Please enter last name")
                || missing(inputLayoutEdtAddress1, "Please enter address") || missing(inputLayoutEdtCity, "Please enter city")
                || missing(inputLayoutEdtState, "Please enter state"))
            return false;
        if (edtPincode.getText().length() != 6) {
            inputLayoutEdtPincode.setError("Please enter valid pincode");
            return false;
        }
        if (edtMobile1.getText().length() != 10) {
            inputLayoutEdtMobile1.setError("Please enter valid mobile number");
            return false;
        }
        if (edtMobile2.getText().length() != 0 && edtMobile2.getText().length() != 10) {
            inputLayoutEdtMobile2.setError("Please enter valid mobile number");
            return false;
        }
        String message = locId == null ? "Please select market city" : districtId == null ? "Please select district"
                : photos[0] == null ? "Please take mechanic photo"
                : photos[1] == null || photos[2] == null || photos[3] == null ? "Please take KYC photos" : null;
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private static boolean missing(TextInputLayout layout, String error) {
        if (TextUtils.isEmpty(layout.getEditText().getText())) {
            layout.setError(error);
            return true;
        }
        return false;
    }

    /** The preview shows InfluencerData and saves InfluencerPostData (its photos as uris here). */
    void preview() {
        InfluencerPostData post = new InfluencerPostData();
        InfluencerPostData.Data d = post.new Data();
        post.data = d;
        d.fname = text(edtFname);
        d.mname = text(edtMname);
        d.lname = text(edtLname);
        d.address1 = text(edtAddress1);
        d.address2 = text(edtAddress2);
        d.landmark = text(edtLandmark);
        d.city = text(edtCity);
        d.village = text(edtVillage);
        d.state = text(edtState);
        d.pincode = text(edtPincode);
        d.mobile1 = text(edtMobile1);
        d.mobile2 = text(edtMobile2);
        d.location = locId;
        d.district = districtId;
        d.visitday = String.valueOf(spVisitday.getSelectedItemPosition() + 1); // Monday 1: sync posts it as a number
        d.tearmscondition = 1;
        d.mechanic = photos[0];
        d.kyc1 = photos[1];
        d.kyc2 = photos[2];
        d.kyc3 = photos[3];
        d.kycdones = new ArrayList<>();
        for (int i = 0; i < kycsId.size(); i++) {
            InfluencerPostData.KycData kyc = post.new KycData();
            kyc.kycid = kycsId.get(i);
            kyc.kycvalues = kycValue.get(i);
            d.kycdones.add(kyc);
        }
        d.retailaerLinks = new ArrayList<>();
        for (Integer id : retailersId) {
            InfluencerPostData.RetailaerLink link = post.new RetailaerLink();
            link.retailerid = id;
            d.retailaerLinks.add(link);
        }
        d.languageList = new ArrayList<>();
        for (Integer id : langsId) {
            InfluencerPostData.Language language = post.new Language();
            language.languageid = id;
            d.languageList.add(language);
        }

        InfluencerData shown = new InfluencerData();
        shown.fNAME = d.fname;
        shown.mNAME = d.mname;
        shown.lNAME = d.lname;
        shown.aDDRL1 = d.address1;
        shown.aDDRL2 = d.address2;
        shown.lANDMARK = d.landmark;
        shown.cITY = d.city;
        shown.vILLAGE = d.village;
        shown.sTATE = d.state;
        shown.pINCODE = d.pincode;
        shown.mOBILENO1 = d.mobile1;
        shown.mOBILENO2 = d.mobile2;
        shown.lOCATION = d.location;
        shown.dISTRICT = d.district;
        shown.vISITDAY = spVisitday.getSelectedItem().toString();
        shown.sYNCDONE = "0";
        shown.kYCDONE = TextUtils.join(",", kycsId);
        shown.kYCVALUES = TextUtils.join(",", kycValue);
        shown.lANGUAGE = TextUtils.join(",", langsId);
        shown.rETAILER = TextUtils.join(",", retailersId);

        Intent intent = new Intent(this, EnrollmentPreviewActivity.class);
        intent.putExtra("add", "preview");
        intent.putExtra("insertFlag", "add");
        intent.putExtra("Influencer", shown);
        intent.putExtra("influencerPost", post);
        startActivity(intent);
    }

    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }
}
