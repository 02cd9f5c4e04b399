package com.velsania.app.beat.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.controller.PostDocData;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.AssignToModel;
import com.velsania.app.beat.models.R3PAddressDistrictModel;
import com.velsania.app.beat.models.R3PAddressStateModel;
import com.velsania.app.beat.models.R3PEnrollmentKycDocModel;
import com.velsania.app.beat.models.R3PHeightModel;
import com.velsania.app.beat.models.R3PMarketCityModel;
import com.velsania.app.beat.models.R3PParentModel;
import com.velsania.app.beat.models.R3PPostDataModel;
import com.velsania.app.beat.models.R3PWidthModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Enrolls a retailer that has no R3P enrollment task yet (opened from the R3P list's add button):
 * distributor and market city, owner and shop details, bill-to and ship-to addresses, KYC document
 * images, shop photos and a signature. The record is posted with Insert_RetailerR3PEnrollment_v1;
 * once the server gives its enrollment id, the images are stored and uploaded by PostDocData, as
 * RetailerEnrollmentActivity does for an enrollment task.
 */
public class AddNewRetailerActivity extends AppCompatActivity {
    private static final String TAG = "AddNewRetailerActivity";

    Button retailer_submit;
    EditText edt_retailer_name, edt_remark, edt_first_name, edt_middle_name, edt_last_name, edt_retailer_address,
            edt_mobile_number, edt_email_id, edt_whatsapp_number, edt_date_of_birth, edt_marriage_date, edt_shop_name,
            edt_shop_address, edt_district, edt_shop_pin, edt_shop_number, edt_gst_number, edt_shop_mail_id,
            edt_bill_to_address, edt_bill_to_city, edt_bill_to_country, edt_bill_to_pincode,
            edt_ship_to_address, edt_ship_to_city, edt_ship_to_country, edt_ship_to_pincode;
    TextView marketCity, spinnerDistributor, spinnerHeight, spinnerWidth,
            bill_to_state, bill_to_district, ship_to_state, ship_to_district;
    CheckBox checkbox_aadhar, checkbox_passport, checkbox_voter_id, checkbox_gst_certificate, checkbox_bsnl_bill,
            checkbox_bank_stmnt, checkbox_shop_license, checkbox_pan_card, checkbox_driving_license, checkbox_other,
            checkbox_others, checkbox_same_as_above;
    ImageView imageView_one_aadhar, imageView_two_aadhar, imageView_passport_one, imageView_passport_two,
            imageView_one_voter_id, imageView_two_voter_id, imageView_one_driving_license, imageView_two_driving_license,
            imageView_one_pan_card, imageView_two_pan_card, imageView_one_other, imageView_two_other,
            imageView_one_gst_certificate, imageView_two_gst_certificate, imageView_shop_act_license_one,
            imageView_shop_act_license_two, imageView_one_bsnl_bill, imageView_two_bsnl_bill, imageView_one_bank_stmt,
            imageView_two_bank_stmt, imageView_one_others, imageView_two_others, imageView_marriage_calendar,
            imageView_dob_calendar, imageView_shopphoto1, imageView_shopphoto2, imageView_shopphoto3, imageView_sign;
    LinearLayout linearLayout_aadhar_one, linearLayout_aadhar_two, linearLayout_passport_one, linearLayout_passport_two,
            linearLayout_voter_id_one, linearLayout_voter_id_two, linearLayout_driving_license_one,
            linearLayout_driving_license_two, linearLayout_pan_card_one, linearLayout_pan_card_two,
            linearLayout_other_one, linearLayout_other_two, linearLayout_gst_certificate_one,
            linearLayout_gst_certificate_two, linearLayout_shop_act_license_one, linearLayout_shop_act_license_two,
            linearLayout_bsnl_bill_one, linearLayout_bsnl_bill_two, linearLayout_bank_stmt_one, linearLayout_bank_stmt_two,
            linearLayout_others_one, linearLayout_others_two,
            linearLayoutBillState, linearLayoutShipState, linearLayoutBillDistrict, linearLayoutShipDistrict;
    ScrollView scrollView;

    /**
     * The KYC documents in camera-type order: document i has the types 2i and 2i+1 (its two sides),
     * is stored as Docdata(2i+1) and Docdata(2i+2), and goes into KYCDOCID as DOC_IDS[i]. The first
     * six are the owner's documents, the rest the shop's.
     */
    private static final String[] DOC_IDS = {"1", "2", "3", "8", "9", "10", "4", "7", "5", "6", "11"};
    private static final int OWNER_DOCS = 6;
    private static final int SHOP_PHOTO_TYPE = 22;
    private CheckBox[] docBoxes;
    private ImageView[] docImages;
    private LinearLayout[] docRows;
    private final String[] docData = new String[DOC_IDS.length * 2];
    private final String[] shopPhotos = {"", "", ""};
    private String signaturePhoto = "";

    private final ArrayList<String> distributorNames = new ArrayList<>(), distributorIds = new ArrayList<>();
    private final ArrayList<String> cityNames = new ArrayList<>(), cityIds = new ArrayList<>();
    private final ArrayList<String> stateNames = new ArrayList<>(), stateIds = new ArrayList<>();
    private final ArrayList<String> heightNames = new ArrayList<>(), heightIds = new ArrayList<>();
    private final ArrayList<String> widthNames = new ArrayList<>(), widthIds = new ArrayList<>();
    private String distributorId, cityId, billStateId, billDistrictId, shipStateId, shipDistrictId, heightId, widthId;
    /** True once the server has said the typed mobile number is not registered yet. */
    private boolean mobileNoFree = false;
    private long mLastClickTime = 0L;

    private final CommonUtils commonUtils = new CommonUtils();
    private DataBaseHelper dataBaseHelper;
    private FusedTracker fusedTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_retailer);
        ButterKnife.bind(this);
        dataBaseHelper = new DataBaseHelper(this);
        fusedTracker = new FusedTracker(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            View v = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ((TextView) v.findViewById(R.id.actionbar_textview)).setText("New Retailer Enrollment");
            actionBar.setCustomView(v, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
            v.findViewById(R.id.homeimg).setVisibility(View.INVISIBLE);
            ((ImageButton) v.findViewById(R.id.action_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            ((Toolbar) actionBar.getCustomView().getParent()).setContentInsetsAbsolute(0, 0);
        }
        docBoxes = new CheckBox[]{checkbox_aadhar, checkbox_passport, checkbox_voter_id, checkbox_driving_license,
                checkbox_pan_card, checkbox_other, checkbox_gst_certificate, checkbox_shop_license, checkbox_bsnl_bill,
                checkbox_bank_stmnt, checkbox_others};
        docImages = new ImageView[]{imageView_one_aadhar, imageView_two_aadhar, imageView_passport_one,
                imageView_passport_two, imageView_one_voter_id, imageView_two_voter_id, imageView_one_driving_license,
                imageView_two_driving_license, imageView_one_pan_card, imageView_two_pan_card, imageView_one_other,
                imageView_two_other, imageView_one_gst_certificate, imageView_two_gst_certificate,
                imageView_shop_act_license_one, imageView_shop_act_license_two, imageView_one_bsnl_bill,
                imageView_two_bsnl_bill, imageView_one_bank_stmt, imageView_two_bank_stmt, imageView_one_others,
                imageView_two_others, imageView_shopphoto1, imageView_shopphoto2, imageView_shopphoto3};
        docRows = new LinearLayout[]{linearLayout_aadhar_one, linearLayout_aadhar_two, linearLayout_passport_one,
                linearLayout_passport_two, linearLayout_voter_id_one, linearLayout_voter_id_two,
                linearLayout_driving_license_one, linearLayout_driving_license_two, linearLayout_pan_card_one,
                linearLayout_pan_card_two, linearLayout_other_one, linearLayout_other_two,
                linearLayout_gst_certificate_one, linearLayout_gst_certificate_two, linearLayout_shop_act_license_one,
                linearLayout_shop_act_license_two, linearLayout_bsnl_bill_one, linearLayout_bsnl_bill_two,
                linearLayout_bank_stmt_one, linearLayout_bank_stmt_two, linearLayout_others_one, linearLayout_others_two};
        for (int i = 0; i < docData.length; i++)
            docData[i] = "";
        setListeners();
        loadLists();
    }

    @Override
    protected void onDestroy() {
        fusedTracker.stopLocationUpdate();
        super.onDestroy();
    }

    private boolean tooSoon() {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
            return true;
        mLastClickTime = SystemClock.elapsedRealtime();
        return false;
    }

    private void setListeners() {
        for (int i = 0; i < docBoxes.length; i++) {
            final int doc = i;
            docBoxes[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // unchecking drops both sides, which must then be captured again
                    for (int side = 2 * doc; side <= 2 * doc + 1; side++) {
                        docRows[side].setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        if (!isChecked) {
                            docData[side] = "";
                            docImages[side].setImageResource(R.drawable.icons_camera);
                        }
                    }
                }
            });
        }
        for (int i = 0; i < docImages.length; i++) {
            final int type = i;
            docImages[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!tooSoon())
                        capture(type);
                }
            });
        }
        View[][] dates = {{edt_date_of_birth, edt_date_of_birth}, {imageView_dob_calendar, edt_date_of_birth},
                {edt_marriage_date, edt_marriage_date}, {imageView_marriage_calendar, edt_marriage_date}};
        for (final View[] date : dates)
            date[0].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!tooSoon())
                        setDate((EditText) date[1]);
                }
            });
        imageView_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tooSoon())
                    setSignature();
            }
        });
        checkbox_same_as_above.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edt_ship_to_address.setText(edt_bill_to_address.getText());
                    edt_ship_to_city.setText(edt_bill_to_city.getText());
                    edt_ship_to_pincode.setText(edt_bill_to_pincode.getText());
                    edt_ship_to_country.setText(edt_bill_to_country.getText());
                    ship_to_state.setText(bill_to_state.getText());
                    ship_to_district.setText(bill_to_district.getText());
                    shipStateId = billStateId;
                    shipDistrictId = billDistrictId;
                }
                for (View v : new View[]{edt_ship_to_address, edt_ship_to_city, edt_ship_to_pincode, edt_ship_to_country,
                        linearLayoutShipState, linearLayoutShipDistrict})
                    v.setEnabled(!isChecked);
            }
        });
        edt_mobile_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mobileNoFree = false;
                if (s.length() == 10)
                    checkMobileNumberExist(s.toString());
            }
        });
        pickOnClick(spinnerDistributor, "Select Distributor", distributorNames, new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {
                spinnerDistributor.setText(item);
                distributorId = distributorIds.get(position);
            }
        });
        pickOnClick(marketCity, "Select Market City", cityNames, new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {
                marketCity.setText(item);
                cityId = cityIds.get(position);
            }
        });
        pickOnClick(spinnerHeight, "Select Height", heightNames, new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {
                spinnerHeight.setText(item);
                heightId = heightIds.get(position);
            }
        });
        pickOnClick(spinnerWidth, "Select Width", widthNames, new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {
                spinnerWidth.setText(item);
                widthId = widthIds.get(position);
            }
        });
        pickOnClick(linearLayoutBillState, "Select State", stateNames, new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {
                bill_to_state.setText(item);
                billStateId = stateIds.get(position);
                bill_to_district.setText("");
                billDistrictId = null;
            }
        });
        pickOnClick(linearLayoutShipState, "Select State", stateNames, new OnSpinerItemClick() {
            @Override
            public void onClick(String item, int position) {
                ship_to_state.setText(item);
                shipStateId = stateIds.get(position);
                ship_to_district.setText("");
                shipDistrictId = null;
            }
        });
        linearLayoutBillDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tooSoon())
                    pickDistrict(true);
            }
        });
        linearLayoutShipDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tooSoon())
                    pickDistrict(false);
            }
        });
        retailer_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tooSoon())
                    submit();
            }
        });
    }

    /** A tap on the view offers the names (filled by the lists' answers) in a pick-list. */
    private void pickOnClick(View view, final String title, final ArrayList<String> names, final OnSpinerItemClick onPick) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tooSoon())
                    return;
                if (names.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Sorry, No Record Found", Toast.LENGTH_SHORT).show();
                    return;
                }
                SpinnerDialog dialog = new SpinnerDialog(AddNewRetailerActivity.this, names, title);
                dialog.bindOnSpinerListener(onPick);
                dialog.showSpinerDialog();
            }
        });
    }

    private String token() {
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        return userDetails != null ? userDetails.userToken : "";
    }

    /** A call whose answer, when it is a 200 with a body, goes to the handler. */
    private abstract class Request<T> extends RetroFitWebServiceCaller<T> {
        Request() {
            super(CommonUtils.getCompanyDetailsSharedPref(AddNewRetailerActivity.this).companyApiUrl, AddNewRetailerActivity.this);
        }

        abstract Call<T> call(ApiInterface api);

        abstract void answer(T body);

        @Override
        public Call<T> callWebService(Object... params) {
            return call(retrofit.create(ApiInterface.class));
        }

        @Override
        protected void setResponse(Call<T> call, Response<T> response) {
            if (response.code() == 200 && response.body() != null)
                answer(response.body());
        }

        @Override
        protected void onNetworkError(Call<T> call, Throwable t) {
            android.util.Log.e(TAG, "onNetworkError: " + t.getMessage());
        }

        @Override
        protected void onTimeout(Call<T> call, Throwable t) {
            android.util.Log.e(TAG, "onTimeout: " + t.getMessage());
        }

        @Override
        protected void atDeviceOffline() {
        }
    }

    private void loadLists() {
        new Request<R3PParentModel>() {
            Call<R3PParentModel> call(ApiInterface api) {
                return api.getCustParentForR3P(token(), "0");
            }

            void answer(R3PParentModel body) {
                if (body.root != null && body.root.datalist != null)
                    for (R3PParentModel.ROOT.DEALERLIST d : body.root.datalist) {
                        distributorIds.add(d.id);
                        distributorNames.add(d.text);
                    }
            }
        }.callRetrofitWebService();
        new Request<R3PMarketCityModel>() {
            Call<R3PMarketCityModel> call(ApiInterface api) {
                return api.getMarketCityForR3P(token(), "0");
            }

            void answer(R3PMarketCityModel body) {
                if (body.root != null && body.root.marketcityList != null)
                    for (R3PMarketCityModel.ROOT.MARKETCITY c : body.root.marketcityList) {
                        cityIds.add(c.LOCID);
                        cityNames.add(c.TEXT);
                    }
            }
        }.callRetrofitWebService();
        new Request<R3PAddressStateModel>() {
            Call<R3PAddressStateModel> call(ApiInterface api) {
                return api.getStateList(token(), "0", "0", "");
            }

            void answer(R3PAddressStateModel body) {
                if (body.root != null && body.root.billStateLocList != null)
                    for (R3PAddressStateModel.Root.BillStateLoc s : body.root.billStateLocList) {
                        stateIds.add(s.location_id);
                        stateNames.add(s.location_desc);
                    }
            }
        }.callRetrofitWebService();
        new Request<R3PHeightModel>() {
            Call<R3PHeightModel> call(ApiInterface api) {
                return api.getHeight(token(), "0");
            }

            void answer(R3PHeightModel body) {
                if (body.root != null && body.root.datalist != null)
                    for (R3PHeightModel.ROOT.SHOPBANNERHEIGHT h : body.root.datalist) {
                        heightIds.add(h.id);
                        heightNames.add(h.desc);
                    }
            }
        }.callRetrofitWebService();
        new Request<R3PWidthModel>() {
            Call<R3PWidthModel> call(ApiInterface api) {
                return api.getWidth(token(), "1");
            }

            void answer(R3PWidthModel body) {
                if (body.root != null && body.root.datalist != null)
                    for (R3PWidthModel.ROOT.SHOPBANNERWIDTH w : body.root.datalist) {
                        widthIds.add(w.id);
                        widthNames.add(w.desc);
                    }
            }
        }.callRetrofitWebService();
    }

    /** The districts of the chosen bill-to or ship-to state, offered once they arrive. */
    private void pickDistrict(final boolean bill) {
        final String stateId = bill ? billStateId : shipStateId;
        if (TextUtils.isEmpty(stateId)) {
            Toast.makeText(getApplicationContext(), "Please select state", Toast.LENGTH_SHORT).show();
            return;
        }
        new Request<R3PAddressDistrictModel>() {
            Call<R3PAddressDistrictModel> call(ApiInterface api) {
                return api.getDistrictList(token(), "1", stateId, "");
            }

            void answer(R3PAddressDistrictModel body) {
                final ArrayList<String> names = new ArrayList<>(), ids = new ArrayList<>();
                if (body.root != null && body.root.billDistrictLocList != null)
                    for (R3PAddressDistrictModel.Root.BillDistrictLoc d : body.root.billDistrictLocList) {
                        ids.add(d.location_id);
                        names.add(d.location_desc);
                    }
                if (names.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Sorry, No Record Found", Toast.LENGTH_SHORT).show();
                    return;
                }
                SpinnerDialog dialog = new SpinnerDialog(AddNewRetailerActivity.this, names, "Select District");
                dialog.bindOnSpinerListener(new OnSpinerItemClick() {
                    @Override
                    public void onClick(String item, int position) {
                        (bill ? bill_to_district : ship_to_district).setText(item);
                        if (bill)
                            billDistrictId = ids.get(position);
                        else
                            shipDistrictId = ids.get(position);
                    }
                });
                dialog.showSpinerDialog();
            }
        }.callRetrofitWebService();
    }

    private void checkMobileNumberExist(final String mobileNo) {
        new Request<AssignToModel>() {
            Call<AssignToModel> call(ApiInterface api) {
                // a new retailer has no SLID yet
                return api.isMobileNoExist(token(), mobileNo, "0");
            }

            void answer(AssignToModel body) {
                if (!mobileNo.equals(edt_mobile_number.getText().toString()))
                    return;
                mobileNoFree = body.RESULT != 1;
                if (!mobileNoFree)
                    Toast.makeText(getApplicationContext(), "Mobile Number Already Exist", Toast.LENGTH_LONG).show();
            }
        }.callRetrofitWebService();
    }

    /** Types 0-21 are the documents' sides, 22-24 the shop photos; CameraActivityR3P hands the type back. */
    private void capture(int type) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, type + 1);
            return;
        }
        Intent intent = new Intent(this, CameraActivityR3P.class);
        intent.putExtra("type", type);
        intent.putExtra("width", docImages[type].getWidth());
        intent.putExtra("height", docImages[type].getHeight());
        startActivityForResult(intent, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults)
            granted &= result == PackageManager.PERMISSION_GRANTED;
        if (granted && requestCode >= 1 && requestCode <= docImages.length)
            capture(requestCode - 1);
        else if (!granted)
            Toast.makeText(this, "Please grant permission to take a photo", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != RESULT_OK || data == null || data.getStringExtra("uri") == null)
            return;
        int type = data.getIntExtra("type", 0);
        if (type < 0 || type >= docImages.length)
            return;
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(data.getStringExtra("uri")));
            String image = commonUtils.resizeBase64Image(CommonUtils.getStringImage(bitmap));
            if (type >= SHOP_PHOTO_TYPE)
                shopPhotos[type - SHOP_PHOTO_TYPE] = image;
            else
                docData[type] = image;
            ImageView view = docImages[type];
            if (view.getWidth() > 0 && view.getHeight() > 0)
                view.setImageBitmap(CommonUtils.bitmap_resize(bitmap, view.getWidth(), view.getHeight()));
            else
                view.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The date picked, as dd-MM-yyyy. */
    private void setDate(final EditText field) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                field.setText(String.format(Locale.US, "%02d-%02d-%d", day, month + 1, year));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** A picked date as the server takes it (yyyy-MM-dd), or "" when none is picked. */
    private static String postedDate(EditText field) {
        String date = CommonUtils.DateFomatChange(field.getText().toString());
        return date == null ? "" : date;
    }

    private void setSignature() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.signaturedialog_layout);
        final SignaturePad signaturePad = dialog.findViewById(R.id.signature_pad);
        final Button btnSave = dialog.findViewById(R.id.save);
        final Button btnClear = dialog.findViewById(R.id.clear);
        btnSave.setEnabled(false);
        signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                btnSave.setEnabled(true);
            }

            @Override
            public void onSigned() {
                btnSave.setEnabled(true);
            }

            @Override
            public void onClear() {
                btnSave.setEnabled(false);
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signaturePad.clear();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = Bitmap.createBitmap(signaturePad.getWidth(), signaturePad.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                signaturePad.draw(canvas);
                imageView_sign.setImageBitmap(bitmap);
                signaturePhoto = CommonUtils.getStringImage(bitmap);
                dialog.dismiss();
            }
        });
        if (!isFinishing())
            dialog.show();
    }

    private static boolean empty(TextView view) {
        return TextUtils.isEmpty(view.getText().toString().trim());
    }

    /** The first check that fails, or null when the form may be posted. */
    private String firstMissing() {
        if (empty(spinnerDistributor)) return "Please select Distributor";
        if (empty(marketCity)) return "Please select Market City";
        if (empty(edt_retailer_name)) return "Retailer Name is mandatory";
        if (empty(edt_first_name)) return "First Name is mandatory";
        if (empty(edt_last_name)) return "Last Name is mandatory";
        if (empty(edt_retailer_address)) return "Address is mandatory";
        if (empty(edt_mobile_number)) return "Mobile Number is mandatory";
        if (edt_mobile_number.length() != 10 || !mobileNoFree) return "Enter valid Mobile Number";
        if (empty(edt_bill_to_address) || empty(bill_to_state) || empty(bill_to_district) || edt_bill_to_pincode.length() != 6)
            return "Bill To Address is mandatory";
        if (empty(edt_ship_to_address) || empty(ship_to_state) || empty(ship_to_district) || edt_ship_to_pincode.length() != 6)
            return "Ship To Address is mandatory";
        if (empty(edt_shop_name)) return "Shop Name is mandatory";
        if (empty(edt_shop_address)) return "Shop Address is mandatory";
        if (empty(spinnerHeight)) return "Signage Board Height Mandatory";
        if (empty(spinnerWidth)) return "Signage Board Width Mandatory";
        int owner = 0, shop = 0;
        for (int i = 0; i < docBoxes.length; i++) {
            if (!docBoxes[i].isChecked())
                continue;
            if (docData[2 * i].isEmpty() && docData[2 * i + 1].isEmpty())
                return "Please take at least one photo of " + docBoxes[i].getText();
            if (i < OWNER_DOCS) owner++;
            else shop++;
        }
        if (owner == 0) return "Please select at least one KYC Document for Owner";
        if (shop == 0) return "Please select at least one KYC Document for Shop";
        int photos = 0;
        for (String photo : shopPhotos)
            if (!photo.isEmpty()) photos++;
        if (photos < 2) return "Two Shop Photo is mandatory";
        if (signaturePhoto.isEmpty()) return "Signature is mandatory";
        return null;
    }

    private void submit() {
        String missing = firstMissing();
        if (missing != null) {
            Toast.makeText(getApplicationContext(), missing, Toast.LENGTH_SHORT).show();
            return;
        }
        final R3PPostDataModel model = new R3PPostDataModel();
        R3PPostDataModel.R3PDATA d = model.R3PDATA = model.new R3PDATA();
        d.sLID = "0";
        d.custName = edt_retailer_name.getText().toString();
        d.dealerId = distributorId;
        d.locationId = cityId;
        d.enrolmentDate = commonUtils.getToDaysDate();
        d.remark = edt_remark.getText().toString();
        d.fNAME = edt_first_name.getText().toString();
        d.mNAME = edt_middle_name.getText().toString();
        d.lNAME = edt_last_name.getText().toString();
        d.rESIADDRESS = edt_retailer_address.getText().toString();
        d.mOBILENO = edt_mobile_number.getText().toString();
        d.wHATSUPNO = edt_whatsapp_number.getText().toString();
        d.eMAILID = edt_email_id.getText().toString();
        d.dATEOFBIRTH = postedDate(edt_date_of_birth);
        d.mARRIAGEANNVDATE = postedDate(edt_marriage_date);
        d.sHOPNAME = edt_shop_name.getText().toString();
        d.sHOPADDRESS = edt_shop_address.getText().toString();
        d.sHOPDISTRICT = edt_district.getText().toString();
        d.sHOPPIN = edt_shop_pin.getText().toString();
        d.sHOPPHONE = edt_shop_number.getText().toString();
        d.gSTNO = edt_gst_number.getText().toString();
        d.sHOPEMAIL = edt_shop_mail_id.getText().toString();
        d.shopHeight = heightId;
        d.shopWidth = widthId;
        d.billToAddress = edt_bill_to_address.getText().toString();
        d.billToCity = edt_bill_to_city.getText().toString();
        d.billToState = billStateId;
        d.billToDistrict = billDistrictId;
        d.billToPincode = edt_bill_to_pincode.getText().toString();
        d.billToCountry = edt_bill_to_country.getText().toString();
        d.shipToAddress = edt_ship_to_address.getText().toString();
        d.shipToCity = edt_ship_to_city.getText().toString();
        d.shipToState = shipStateId;
        d.shipToDistrict = shipDistrictId;
        d.shipToPincode = edt_ship_to_pincode.getText().toString();
        d.shipToCountry = edt_ship_to_country.getText().toString();
        d.shopPhoto1 = shopPhotos[0];
        d.shopPhoto2 = shopPhotos[1];
        d.shopPhoto3 = shopPhotos[2];
        d.signaturePhoto = signaturePhoto;
        List<String> kycDocIds = new ArrayList<>();
        for (int i = 0; i < docBoxes.length; i++)
            if (docBoxes[i].isChecked())
                kycDocIds.add(DOC_IDS[i]);
        d.KYCDOCID = TextUtils.join(",", kycDocIds);
        d.latitude = String.valueOf(fusedTracker.isGpsEnabled() ? fusedTracker.getLatitude() : 0.0);
        d.longitude = String.valueOf(fusedTracker.isGpsEnabled() ? fusedTracker.getLongitude() : 0.0);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("Are you sure you want to submit?")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        dataBaseHelper.insertR3PEnrollment(model);
                        postData(model);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setTitle("Enroll");
        if (!isFinishing())
            dialog.show();
    }

    private void postData(final R3PPostDataModel model) {
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait");
        progress.setCancelable(false);
        progress.show();
        new Request<AssignToModel>() {
            Call<AssignToModel> call(ApiInterface api) {
                return api.PostFormR3PDataForNewEnrollment(token(), "I", new Gson().toJson(model));
            }

            @Override
            protected void setResponse(Call<AssignToModel> call, Response<AssignToModel> response) {
                if (!isFinishing())
                    progress.dismiss();
                if (response.code() == 200 && response.body() != null)
                    answer(response.body());
                else
                    Toast.makeText(context, "Something went wrong.. Please try again", Toast.LENGTH_SHORT).show();
            }

            void answer(AssignToModel body) {
                if (body.RESULT <= 0) {
                    Toast.makeText(context, "Failed to enrolled", Toast.LENGTH_LONG).show();
                    return;
                }
                // the images wait in the table under enrollment id 0 until the server's id is known
                for (int i = 0; i < docData.length; i++)
                    if (!docData[i].isEmpty())
                        dataBaseHelper.insertR3PEnrollmentKYCData(0, "Docdata" + (i + 1), docData[i], 0);
                String today = commonUtils.getToDaysDate();
                dataBaseHelper.updateR3PEnrollment(body.RESULT, "R3PEnrollment", today);
                dataBaseHelper.updateR3PEnrollment(body.RESULT, "R3PEnrollmentKycDoc", today);
                List<R3PEnrollmentKycDocModel> docs = dataBaseHelper.getR3PKycDocData();
                PostDocData postDocData = new PostDocData(AddNewRetailerActivity.this);
                for (int j = 0; j < docs.size(); j++)
                    postDocData.postDocData(docs.get(j), j + 1, docs.size());
                Toast.makeText(context, "Retailer enrolled successfully", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            protected void onNetworkError(Call<AssignToModel> call, Throwable t) {
                if (!isFinishing())
                    progress.dismiss();
                Toast.makeText(context, "Network error.. Please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onTimeout(Call<AssignToModel> call, Throwable t) {
                if (!isFinishing())
                    progress.dismiss();
                Toast.makeText(context, "Timeout error.. Please try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void atDeviceOffline() {
                if (!isFinishing())
                    progress.dismiss();
            }
        }.callRetrofitWebService();
    }
}
