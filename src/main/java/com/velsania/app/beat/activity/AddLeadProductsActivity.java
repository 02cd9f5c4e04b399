/*
 * Lets the user add a product line to a lead, or edit an existing one, and hands the result back
 * to the calling screen as an activity result. onCreate reads the "flag", "stageId" and optional
 * "productItem" extras, fills the form in edit mode, then loads groups and items from the local
 * database through getGroupList and getItems. Text watchers on rate, quantity and discount keep
 * the total field up to date. Saving copies the spinner selections and field texts into
 * leadProduct, clears isCancel and calls finish, which packs the result. callWebService,
 * setSuccessResponse and GetCRMItems form a second, server-backed path that rebuilds the same
 * spinners from web responses, sharing the same selection fields.
 */
package com.velsania.app.beat.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CRMItemGrpModel;
import com.velsania.app.beat.models.CRMItemModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.LeadDetailsModelOffline;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddLeadProductsActivity extends RetroAppActivity<CRMItemGrpModel> {
    private static final String TAG = "AddLeadProductsActivity";

    private DataBaseHelper dataBaseHelper;
    /**
     * Holds the value of the "flag" extra; "Update" switches the screen to edit mode, and any
     * other value adds a new product.
     */
    private String flag="";
    /**
     * Index of the product being edited, read from the extras only in edit mode and returned in
     * the result only in edit mode.
     */
    private int position;
    SearchableSpinner spProductItem;
    SearchableSpinner spProductItemGroup;
    EditText etProductQty,etProductRate,etProductDiscount,etProductTotal,etProductRemark,etProductSupplyQty;
    TextView txtSuppliedQtyLabel;
    LinearLayout linearLayoutProductSupplyQty;
    /**
     * Items of the currently selected group, replaced whenever getItems or the server item
     * response runs.
     */
    private List<CRMItemModel.CRMPARTMASTER.CRMItem> crmItemList = new ArrayList<>();

    /**
     * Groups shown in the group spinner, taken from the database first and possibly replaced by
     * the server response.
     */
    private List<CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP> crmpartgroupList = new ArrayList<>();
    /**
     * Current selection state. An empty string means nothing is chosen. Save requires strGrp to be
     * non-empty, and all five values are copied into leadProduct on save.
     */
    private String strGrpId = "";
    private String strGrp = "";
    private String strItemId = "";
    private String strItem = "";
    private String strItemCode = "";
    /**
     * The product handed back to the caller: in edit mode it is the deserialized extra, otherwise
     * a fresh instance.
     */
    private LeadDetailsModelOffline.LeadProduct leadProduct;
    /**
     * Serves only as the enclosing instance needed to create the inner LeadProduct class in add
     * mode.
     */
    private LeadDetailsModelOffline leadDetailsModel = new LeadDetailsModelOffline();
    private DecimalFormat decimalFormatter;
    /**
     * Starts true, so every exit except a successful save reports RESULT_CANCELED from finish.
     */
    private boolean isCancel = true;
    /**
     * Stage ids "115" and "509" show the supplied-quantity field and make it mandatory on save.
     * "509" also mirrors quantity into it.
     */
    private String StageId = "";

    @Override
    protected void onResume() {
        super.onResume();
        // AUTO_TIME reads 0 when automatic network time is off. In that case the user is alerted
        // and the token expiry check is skipped, because the device clock cannot be relied on for
        // it.
        int yourInt = 0;
        try {
            yourInt = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
            if (yourInt == 0) {
                CommonUtils.showDateSettingsAlert(getApplicationContext());
            } else {
                // Both the current time and the token time are parsed with this one pattern, so
                // the comparison below works on like values.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String currentDateandTime = sdf.format(new Date());
                Log.e(TAG, "onResume: current date: " + currentDateandTime);

                String time = CommonUtils.getTokenExpireTime(getApplicationContext());
                // The stored expiry time separates date and time with a 'T', which this pattern
                // cannot parse. Replacing it with a space makes it match.
                time = time.replace("T", " ");
                Log.e(TAG, "onResume: time: " + time);
                try {
                    // A token time earlier than now means the session has expired. The local
                    // database is then reset, the user is logged out, a message is shown, and this
                    // screen closes with a cancelled result.
                    if (sdf.parse(time).compareTo(sdf.parse(currentDateandTime)) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(getApplicationContext());
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager session = new SessionManager(this);
                        session.logoutUser();
                        Toast.makeText(AddLeadProductsActivity.this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        AddLeadProductsActivity.this.finish();
                    } else {
                        Log.e(TAG, "token not expired");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lead_products);
        ButterKnife.bind(this);
        // Replaces the default action bar title with a custom layout that carries the title text,
        // a home button and a back button.
        final ActionBar actionbar;
        //FOR ACTION BAR SHOW UP AND BACKGROUND COLOR CHANGE
        actionbar = getSupportActionBar();
        actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        actionbar.setHomeAsUpIndicator(R.drawable.actionbar);
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");
        LayoutInflater inflator = this.getLayoutInflater();
        View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        TextView titleTV = (TextView) v.findViewById(R.id.actionbar_textview);
        titleTV.setTypeface(tf, Typeface.NORMAL);
        titleTV.setText("Add Product");
        actionbar.setCustomView(v, params);
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowTitleEnabled(false);
        // The built-in up arrow is turned off; the custom back button in the layout takes its
        // place.
        actionbar.setDisplayHomeAsUpEnabled(false);
        ImageButton home_img = (ImageButton) v.findViewById(R.id.homeimg);
        home_img.setVisibility(View.VISIBLE);
        ImageButton backButton = (ImageButton) v.findViewById(R.id.action_back);
        // Home closes this screen through the overridden finish, with isCancel still true, so the
        // caller gets RESULT_CANCELED before MainActivity opens.
        home_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddLeadProductsActivity.this.finish();
                Intent i = new Intent(AddLeadProductsActivity.this, MainActivity.class);
                startActivity(i);
            }
        });
        // The custom back button follows the same cancel path as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Removing the toolbar's content insets lets the custom title view span the full width.
        Toolbar parent = (Toolbar) actionbar.getCustomView().getParent();
        parent.setContentInsetsAbsolute(0, 0);
        //ABOVE FOR ACTION BAR SHOW UP AND BACKGROUND COLOR CHANGE

        dataBaseHelper = new DataBaseHelper(AddLeadProductsActivity.this);

        // Callers must supply the "flag" and "stageId" extras. A missing one is read as null and
        // the equals calls below throw.
        Bundle bundle = getIntent().getExtras();
        flag = bundle.getString("flag");
        StageId = bundle.getString("stageId");
        Log.e(TAG, "onCreate: stageId: " + StageId);
        // Supplied quantity is shown only for the two stage ids that require it; for other stages
        // it stays hidden and is saved as "0".
        if (StageId.equals("115") || StageId.equals("509")) {
            linearLayoutProductSupplyQty.setVisibility(View.VISIBLE);
            txtSuppliedQtyLabel.setText(getResources().getString(R.string.str_supplied_qty_mandatory));
        }else {
            linearLayoutProductSupplyQty.setVisibility(View.GONE);
        }
        // In edit mode the stored group and item ids are seeded before getGroupList runs, so the
        // spinners can preselect them. setAllDetails runs before any watcher is attached, so the
        // prefilled fields keep the stored total instead of recomputing it.
        if (flag.equals("Update")) {
            titleTV.setText("Update Product");
            position = bundle.getInt("product_position", 0);
            leadProduct = (LeadDetailsModelOffline.LeadProduct) bundle.getSerializable("productItem");
            strGrpId = leadProduct.GROUPID;
            strItemId = leadProduct.ITEMID;
            setAllDetails(leadProduct);
        } else {
            leadProduct = leadDetailsModel.new LeadProduct();
        }

        // Must run after strGrpId and strItemId are seeded, or the edit-mode preselection finds
        // nothing.
        getGroupList();

        // The formatter is pinned to exactly two fraction digits, so 12.5 shows as "12.50" and
        // 3.14159 as "3.14". The pattern has no grouping, so no thousands separators appear. It
        // must exist before the first text change, because every watcher below formats with it.
        decimalFormatter = new DecimalFormat("##.############");
        decimalFormatter.setMinimumFractionDigits(2);
        decimalFormatter.setMaximumFractionDigits(2);

        // Recomputes the total when the rate changes. The new rate comes from charSequence;
        // quantity and discount are read from their fields. Example: rate 12.5 and quantity 4 give
        // 50.00; a discount of 10 removes 5, giving 45.00.
        etProductRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stays 0 unless a discount parses, so a missing discount leaves the total
                // undiscounted.
                float percent = 0;
                float discountedAmount, totalAmount = 0;
                // Quantity is parsed as an integer. A value such as "2.5" throws, and the handler
                // shows 0.00 and stops. If the rate is cleared, the total stays 0 and is shown as
                // 0.00.
                if (!TextUtils.isEmpty(etProductQty.getText().toString()) && !TextUtils.isEmpty(charSequence.toString())) {
                    try {
                        Log.e(TAG, "onTextChanged: " + (Float.parseFloat((charSequence.toString()))));
                        Log.e(TAG, "onTextChanged: " + (Integer.parseInt(etProductQty.getText().toString())));
                        totalAmount = Float.parseFloat(charSequence.toString()) * Integer.parseInt(etProductQty.getText().toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        etProductTotal.setText("" + decimalFormatter.format(totalAmount));
                        return;
                    }
                    Log.e(TAG, "onTextChanged: totalAmount: " + totalAmount);
                }

                etProductTotal.setText("" + decimalFormatter.format(totalAmount));
                //********************
                if (!TextUtils.isEmpty(etProductDiscount.getText().toString())) {
                    try {
                        // A discount entered as a whole percent is scaled to a fraction: 15
                        // becomes 0.15.
                        percent = (float) (Float.parseFloat(etProductDiscount.getText().toString()) * .01);
                        Log.e(TAG, "onTextChanged: per: " + Float.parseFloat(etProductDiscount.getText().toString()));
                        Log.e(TAG, "onTextChanged: percent: " + percent);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();

                        if (!TextUtils.isEmpty(etProductQty.getText().toString()) && !TextUtils.isEmpty(etProductRate.getText().toString())) {
                            totalAmount = (Integer.parseInt(etProductQty.getText().toString()) * Float.parseFloat(etProductRate.getText().toString()));
                            discountedAmount = (int) (percent * totalAmount);
                            Log.e(TAG, "onTextChanged: discountedAmount: " + discountedAmount);
                            totalAmount -= discountedAmount;
                            Log.e(TAG, "onTextChanged: totalAmount: " + totalAmount);
                            etProductTotal.setText("" + decimalFormatter.format(totalAmount));
                        } else if (!TextUtils.isEmpty(etProductQty.getText().toString()) && !TextUtils.isEmpty(etProductRate.getText().toString())) {
                            totalAmount = (Integer.parseInt(etProductQty.getText().toString()) * Float.parseFloat(etProductRate.getText().toString()));
                            etProductTotal.setText("" + decimalFormatter.format(totalAmount));
                        }
                        return;
                    }

                    if (!TextUtils.isEmpty(etProductQty.getText().toString()) && !TextUtils.isEmpty(etProductRate.getText().toString())) {
                        totalAmount = (Integer.parseInt(etProductQty.getText().toString()) * Float.parseFloat(etProductRate.getText().toString()));
                        // The discount amount is truncated to a whole number. With 15% of 50 =
                        // 7.5, only 7 is taken off, giving 43.00.
                        discountedAmount = (int) (percent * totalAmount);
                        Log.e(TAG, "onTextChanged: discountedAmount: " + discountedAmount);
                        totalAmount -= discountedAmount;
                        Log.e(TAG, "onTextChanged: totalAmount: " + totalAmount);
                        etProductTotal.setText("" + decimalFormatter.format(totalAmount));
                    } else if (!TextUtils.isEmpty(etProductQty.getText().toString()) && !TextUtils.isEmpty(etProductRate.getText().toString())) {
                        totalAmount = (Integer.parseInt(etProductQty.getText().toString()) * Float.parseFloat(etProductRate.getText().toString()));
                        etProductTotal.setText("" + decimalFormatter.format(totalAmount));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Recomputes the total when the quantity changes. These fields belong to the watcher
        // object, so their values carry over from one keystroke to the next.
        etProductQty.addTextChangedListener(new TextWatcher() {
            float discountedAmount, totalAmount = 0;
            float percent;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (!TextUtils.isEmpty(s.toString())) {
                    // Quantities are capped at four characters, so at most 9999. A fifth character
                    // clears the field, which fires this watcher again with empty text and resets
                    // the hint and total to "0".
                    if (s.toString().length() <= 4) {
                        // For stage "509", supplied quantity follows the entered quantity until
                        // the user edits it.
                        if (StageId.equals("509")) {
                            etProductSupplyQty.setText(s.toString());
                        }
                        Log.e(TAG, "onTextChanged: qty: " + s.toString());
                        // With no rate entered, the total field is left as it was.
                        if (!TextUtils.isEmpty(etProductRate.getText().toString())) {
                            if (!TextUtils.isEmpty(etProductRate.getText().toString()) && !TextUtils.isEmpty(s.toString())) {
                                // parseOrZero makes an unparseable rate count as 0, so for example
                                // quantity 3 with rate "abc" gives 0.00.
                                totalAmount = Integer.parseInt((s.toString())) * parseOrZero(etProductRate.getText().toString());
                            }
                            // The undiscounted total is shown first and then overwritten below if
                            // a discount applies.
                            etProductTotal.setText("" + decimalFormatter.format(totalAmount));
                            //********************
                            if (!TextUtils.isEmpty(etProductDiscount.getText().toString())) {
                                try {
                                    percent = (float) (Float.parseFloat(etProductDiscount.getText().toString()) * .01);
                                    Log.e(TAG, "onTextChanged: per: " + Float.parseFloat(etProductDiscount.getText().toString()));
                                    Log.e(TAG, "onTextChanged: percent: " + percent);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    // percent must be reset here because it is a watcher field;
                                    // otherwise the last valid discount would be reused.
                                    percent = 0;

                                    if (!TextUtils.isEmpty(etProductQty.getText().toString()) && !TextUtils.isEmpty(etProductRate.getText().toString())) {
                                        totalAmount = (Integer.parseInt(etProductQty.getText().toString()) * parseOrZero(etProductRate.getText().toString()));
                                        discountedAmount = (int) (percent * totalAmount);
                                        Log.e(TAG, "onTextChanged: discountedAmount: " + discountedAmount);
                                        totalAmount -= discountedAmount;
                                        Log.e(TAG, "onTextChanged: totalAmount: " + totalAmount);
                                        etProductTotal.setText("" + decimalFormatter.format(totalAmount));
                                    } else if (!TextUtils.isEmpty(etProductQty.getText().toString()) && !TextUtils.isEmpty(etProductRate.getText().toString())) {
                                        totalAmount = (Integer.parseInt(etProductQty.getText().toString()) * parseOrZero(etProductRate.getText().toString()));
                                        etProductTotal.setText("" + decimalFormatter.format(totalAmount));
                                    }
                                    return;
                                }

                                if (!TextUtils.isEmpty(etProductQty.getText().toString()) && !TextUtils.isEmpty(etProductRate.getText().toString())) {
                                    totalAmount = (Integer.parseInt(etProductQty.getText().toString()) * parseOrZero(etProductRate.getText().toString()));
                                    // As in the rate watcher, the discount amount is cut to a
                                    // whole number: 10% of 3 × 9.99 = 2.997 removes 2, showing
                                    // 27.97.
                                    discountedAmount = (int) (percent * totalAmount);
                                    Log.e(TAG, "onTextChanged: discountedAmount: " + discountedAmount);
                                    totalAmount -= discountedAmount;
                                    Log.e(TAG, "onTextChanged: totalAmount: " + totalAmount);
                                    etProductTotal.setText("" + decimalFormatter.format(totalAmount));
                                } else if (!TextUtils.isEmpty(etProductQty.getText().toString()) && !TextUtils.isEmpty(etProductRate.getText().toString())) {
                                    totalAmount = (Integer.parseInt(etProductQty.getText().toString()) * parseOrZero(etProductRate.getText().toString()));
                                    etProductTotal.setText("" + decimalFormatter.format(totalAmount));
                                }
                            }
                        }
                    } else {
                        etProductQty.setText("");
                        etProductQty.setHint("0");
                        etProductTotal.setText("0");
                    }
                } else {
                    etProductQty.setHint("0");
                    etProductTotal.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Recomputes the total when the discount changes, using fields from the quantity and rate
        // inputs.
        etProductDiscount.addTextChangedListener(new TextWatcher() {
            float discountedAmount, totalAmount;
            float percent;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // The total is recomputed only while the total field holds text. Clearing the
                // discount restores the undiscounted total.
                if (!TextUtils.isEmpty(etProductTotal.getText().toString())) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        // parseOrZero treats unparseable text as 0, which passes this check; the
                        // parse below then fails and the discount falls back to 0.
                        if (parseOrZero(s.toString()) <= 100) {
                            try {
                                percent = (float) (Float.parseFloat(s.toString()) * .01);
                                Log.e(TAG, "onTextChanged: per: " + Float.parseFloat((s.toString())));
                                Log.e(TAG, "onTextChanged: percent: " + percent);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                // Reset because percent is a watcher field and would otherwise
                                // keep the previous discount.
                                percent = 0;
                            }
                            if (!TextUtils.isEmpty(etProductQty.getText().toString()) && !TextUtils.isEmpty(etProductRate.getText().toString())) {
                                totalAmount = (Integer.parseInt(etProductQty.getText().toString()) * parseOrZero(etProductRate.getText().toString()));
                                // The whole-number cut applies here too: 12.5% of 50 = 6.25
                                // removes 6, showing 44.00.
                                discountedAmount = (int) (percent * totalAmount);
                                Log.e(TAG, "onTextChanged: discountedAmount: " + discountedAmount);
                                totalAmount -= discountedAmount;
                                Log.e(TAG, "onTextChanged: totalAmount: " + totalAmount);
                                etProductTotal.setText("" + decimalFormatter.format(totalAmount));
                            } else if (!TextUtils.isEmpty(etProductQty.getText().toString()) && !TextUtils.isEmpty(etProductRate.getText().toString())) {
                                totalAmount = (Integer.parseInt(etProductQty.getText().toString()) * parseOrZero(etProductRate.getText().toString()));
                                etProductTotal.setText("" + decimalFormatter.format(totalAmount));
                            }
                        } else {
                            // A discount above 100, such as 150, shows this message and replaces
                            // the text with "0". That fires this watcher again and restores the
                            // undiscounted total.
                            Toast.makeText(AddLeadProductsActivity.this, "Discount should be between 0% to 100%", Toast.LENGTH_SHORT).show();
                            etProductDiscount.setText("0");
                        }
                    } else if (!TextUtils.isEmpty(etProductQty.getText().toString()) && !TextUtils.isEmpty(etProductRate.getText().toString())) {
                        etProductTotal.setText("" + decimalFormatter.format(Integer.parseInt(etProductQty.getText().toString()) * parseOrZero(etProductRate.getText().toString())));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Fills the group spinner from the local database, restores the edit-mode group if any, and
     * then loads items for that group.
     */
    private void getGroupList() {
        crmpartgroupList = dataBaseHelper.getItemGroupList();
        ArrayAdapter<CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP> dataAdapter = new ArrayAdapter<CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP>(this, android.R.layout.simple_list_item_1, crmpartgroupList);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spProductItemGroup.init(dataAdapter);
        spProductItemGroup.setTitle("Select");
        spProductItemGroup.setHint("Select");
        spProductItemGroup.setHintTextColor(getResources().getColor(R.color.black));

        // Matching on id also fills strGrp, which save checks. If the stored id is not in the
        // list, strGrp stays empty and save is blocked until a group is picked.
        if (!TextUtils.isEmpty(strGrpId)) {
            for (int i = 0; i < crmpartgroupList.size(); i++) {
                if (strGrpId.equals(crmpartgroupList.get(i).GRPID)) {
                    spProductItemGroup.setHint(crmpartgroupList.get(i).GRPDESC);
                    spProductItemGroup.setHintTextColor(getResources().getColor(R.color.black));
                    strGrpId = crmpartgroupList.get(i).GRPID;
                    strGrp = crmpartgroupList.get(i).GRPDESC;
                    break;
                }
            }
        }

        // Choosing a group reloads the item spinner for that group from the database.
        spProductItemGroup.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable itemAtPosition, int position) {
                strGrpId = ((CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP) itemAtPosition).GRPID;
                strGrp = ((CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP) itemAtPosition).GRPDESC;
                spProductItemGroup.setHint(((CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP) itemAtPosition).GRPDESC);
                spProductItemGroup.setHintTextColor(getResources().getColor(R.color.black));
                getItems(strGrpId);
            }
        });
        // Loads the items for whatever group is current, which may still be the empty id in add
        // mode.
        getItems(strGrpId);
    }

    /**
     * Rebuilds the item spinner for the given group from the database and keeps the current item
     * only if it belongs to that group.
     */
    private void getItems(String grpId) {
        crmItemList = dataBaseHelper.getItemList(grpId);

        ArrayAdapter<CRMItemModel.CRMPARTMASTER.CRMItem> dataAdapter = new ArrayAdapter<CRMItemModel.CRMPARTMASTER.CRMItem>(this,
                android.R.layout.simple_list_item_1, crmItemList);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spProductItem.init(dataAdapter);
        spProductItem.setTitle("Select");
        spProductItem.setHint("Select");
        spProductItem.setHintTextColor(getResources().getColor(R.color.black));
        if (!TextUtils.isEmpty(strItemId)) {
            boolean isFound = false;
            for (int i = 0; i < crmItemList.size(); i++) {
                if (strItemId.equals(crmItemList.get(i).ITEMID)) {
                    spProductItem.setHint(crmItemList.get(i).ITEMDESC);
                    strItemCode = crmItemList.get(i).ITEMCODE;
                    strItem = crmItemList.get(i).ITEMDESC;
                    spProductItem.setHintTextColor(getResources().getColor(R.color.black));
                    strItemId = crmItemList.get(i).ITEMID;
                    isFound = true;
                    break;
                }
            }
            Log.e(TAG, "getItems: isFound==" + isFound);
            // If the selected item is not in the new group, the item selection is cleared so an
            // item from another group is not saved with this group.
            if (!isFound) {
                spProductItem.setTitle("Select");
                spProductItem.setHint("Select");
                strItemId = "";
                strItemCode = "";
                strItem = "";
            }
        } else {
            spProductItem.setTitle("Select");
            spProductItem.setHint("Select");
            spProductItem.setHintTextColor(getResources().getColor(R.color.black));
        }

        // Picking an item copies its MRP into the rate field, which fires the rate watcher and
        // recomputes the total.
        spProductItem.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, Serializable itemAtPosition, int position) {
                strItemId = ((CRMItemModel.CRMPARTMASTER.CRMItem) itemAtPosition).ITEMID;
                Log.e(TAG, "onItemSelected: item: " + ((CRMItemModel.CRMPARTMASTER.CRMItem) itemAtPosition).ITEMID);
                strItemCode = ((CRMItemModel.CRMPARTMASTER.CRMItem) itemAtPosition).ITEMCODE;
                strItem = ((CRMItemModel.CRMPARTMASTER.CRMItem) itemAtPosition).ITEMDESC;
                spProductItem.setHint(((CRMItemModel.CRMPARTMASTER.CRMItem) itemAtPosition).ITEMDESC);
                spProductItem.setHintTextColor(getResources().getColor(R.color.black));
                etProductRate.setText(((CRMItemModel.CRMPARTMASTER.CRMItem) itemAtPosition).MRP);
            }
        });
    }
    /**
     * Used by the watchers so bad numeric text counts as 0 instead of throwing: "12.5" gives 12.5,
     * while "abc" gives 0.
     */
    private static float parseOrZero(String text) {
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Back always leaves through the overridden finish with a cancelled result.
     */
    @Override
    public void onBackPressed() {
        isCancel = true;
        finish();
    }

    /**
     * Fills each field from the stored product, or shows a prompt hint when the stored value is
     * empty. It runs before the watchers exist, so no recalculation happens here.
     */
    private void setAllDetails(LeadDetailsModelOffline.LeadProduct item) {
        if (!TextUtils.isEmpty(item.QTY)) {
            etProductQty.setText(item.QTY);
        } else {
            etProductQty.setHint("Enter Quantity");
        }

        if (!TextUtils.isEmpty(item.RATE)) {
            etProductRate.setText(item.RATE);
        } else {
            etProductRate.setHint("Enter Rate");
        }

        if (!TextUtils.isEmpty(item.DISCOUNT)) {
            etProductDiscount.setText(item.DISCOUNT);
        } else {
            etProductDiscount.setHint("Enter Discount");
        }

        if (!TextUtils.isEmpty(item.TOTALAMOUNT)) {
            etProductTotal.setText(item.TOTALAMOUNT);
        } else {
            etProductTotal.setHint("0");
        }

        if (!TextUtils.isEmpty(item.REMARK)) {
            etProductRemark.setText(item.REMARK);
        } else {
            etProductRemark.setHint("Enter Remark");
        }

        if (!TextUtils.isEmpty(item.SupplyQTY)) {
            etProductSupplyQty.setText(item.SupplyQTY);
        } else {
            etProductSupplyQty.setHint("Enter Supplied Qty");
        }
    }

    /**
     * Time of the last accepted save tap, measured with elapsedRealtime, which keeps counting
     * regardless of wall-clock changes.
     */
    private long mLastClickTime = 0;

    /**
     * Handles the cancel and save buttons by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnCancelProduct:
                isCancel = true;
                finish();
                break;
            case R.id.btnSaveProduct:
                // A save tap within 1000 ms of the last accepted one is ignored. For example, taps
                // at 5000 and 5400 produce one save. Only accepted taps update the timestamp.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                
                // The group requirement is checked against the description, which is set whenever
                // a group is chosen or matched.
                if (!TextUtils.isEmpty(strGrp)) {
                    boolean isChecked=true;
                    // For stages "115" and "509" an empty supplied quantity blocks the save; for
                    // any other stage it is not checked.
                    if(StageId.equals("115"))
                    {
                        if(TextUtils.isEmpty(etProductSupplyQty.getText().toString())) {
                            isChecked = false;
                        }
                    }
                    else if (StageId.equals("509")) {
                        if(TextUtils.isEmpty(etProductSupplyQty.getText().toString())) {
                            isChecked = false;
                        }
                    }
                    if (isChecked) {
                        // ISEDITED marks whether this product came from edit mode ("1") or was
                        // newly added ("0").
                        if (flag.equals("Update")) {
                            leadProduct.ISEDITED = "1";
                        } else {
                            leadProduct.ISEDITED = "0";
                        }
                        leadProduct.GROUPID = strGrpId;
                        leadProduct.GROUPDESC = strGrp;
                        leadProduct.ITEMID = strItemId;
                        leadProduct.ITEMDESC = strItem;
                        leadProduct.ITEMCODE = strItemCode;
                        // Each empty numeric field is stored as "0", so the returned product never
                        // carries blank numbers. The remark is stored as typed.
                        if (TextUtils.isEmpty(etProductQty.getText().toString())) {
                            leadProduct.QTY = "0";
                        } else {
                            leadProduct.QTY = etProductQty.getText().toString();
                        }
                        if (TextUtils.isEmpty(etProductSupplyQty.getText().toString())) {
                            leadProduct.SupplyQTY = "0";
                        } else {
                            leadProduct.SupplyQTY = etProductSupplyQty.getText().toString();
                        }
                        if (TextUtils.isEmpty(etProductRate.getText().toString())) {
                            leadProduct.RATE = "0";
                        } else {
                            leadProduct.RATE = etProductRate.getText().toString();
                        }
                        if (TextUtils.isEmpty(etProductTotal.getText().toString())) {
                            leadProduct.TOTALAMOUNT = "0";
                        } else {
                            // The total is saved as displayed text: a formatted value such as
                            // "43.00", the plain "0" set by the quantity watcher, or the stored
                            // total left untouched in edit mode.
                            leadProduct.TOTALAMOUNT = etProductTotal.getText().toString();
                        }
                        if (TextUtils.isEmpty(etProductDiscount.getText().toString())) {
                            leadProduct.DISCOUNT = "0";
                        } else {
                            leadProduct.DISCOUNT = etProductDiscount.getText().toString();
                        }

                        leadProduct.REMARK = "" + etProductRemark.getText().toString();
                        Log.e(TAG, "onClick: inputJson: " + new Gson().toJson(leadProduct));
                        // isCancel is cleared just before finish so that finish returns RESULT_OK
                        // with this product.
                        isCancel = false;
                        Toast.makeText(AddLeadProductsActivity.this, "Product Saved Successfully", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(AddLeadProductsActivity.this, "Supplied Qty is mandatory", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(AddLeadProductsActivity.this, "Product Group is mandatory", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public Call callWebService(Object... params) {
        UserDetails details = CommonUtils.getUserDetailsSharedPref(this);
        String token = null;
        if(details!=null)
            token = details.userToken;
        ApiInterface apiService = retrofit.create(ApiInterface.class);
        return apiService.GetCRMItemsGroup(token, "1", "0", "0");
    }

    @Override
    protected void setErrorResponse(ErrorResponse error, Call call, Response response) {
        Log.e(TAG, "setErrorResponse: group: " + response.message());
    }

    @Override
    public void setSuccessResponse(Call<CRMItemGrpModel> call, Response<CRMItemGrpModel> response, CRMItemGrpModel respnse) {
        Log.e(TAG, "Assign user setSuccessResponse: url: " + call.request().url());
        if (response.code() == 200) {
            CRMItemGrpModel responseData = response.body();
            if (responseData.CRMPARTGROUPLIST != null && responseData.CRMPARTGROUPLIST.crmpartgroupsList != null) {
                crmpartgroupList = responseData.CRMPARTGROUPLIST.crmpartgroupsList;
                Log.e(TAG, "setSuccessResponse: crmpartgroupList size: " + crmpartgroupList.size());
                ArrayAdapter<CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP> dataAdapter = new ArrayAdapter<CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP>(this, android.R.layout.simple_list_item_1, crmpartgroupList);

                // Drop down layout style - list view with radio button
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spProductItemGroup.init(dataAdapter);
                spProductItemGroup.setTitle("Select");
                spProductItemGroup.setHint("Select");
                spProductItemGroup.setHintTextColor(getResources().getColor(R.color.black));

                if (!TextUtils.isEmpty(strGrpId)) {
                    for (int i = 0; i < crmpartgroupList.size(); i++) {
                        if (strGrpId.equals(crmpartgroupList.get(i).GRPID)) {
                            spProductItemGroup.setHint(crmpartgroupList.get(i).GRPDESC);
                            spProductItemGroup.setHintTextColor(getResources().getColor(R.color.black));
                            strGrpId = crmpartgroupList.get(i).GRPID;
                            strGrp = crmpartgroupList.get(i).GRPDESC;
                            break;
                        }
                    }
                }

                // Spinner click listener
                spProductItemGroup.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(View view, Serializable itemAtPosition, int position) {
                        strGrpId = ((CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP) itemAtPosition).GRPID;
                        Log.e(TAG, "onItemSelected: strAssignToUser: " + ((CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP) itemAtPosition).GRPDESC);
                        strGrp = ((CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP) itemAtPosition).GRPDESC;
                        spProductItemGroup.setHint(((CRMItemGrpModel.CRMPARTGROUPLIST.CRMPARTGROUP) itemAtPosition).GRPDESC);
                        spProductItemGroup.setHintTextColor(getResources().getColor(R.color.black));
                        GetCRMItems();
                    }
                });
            }
        }
        // Runs whatever the response code was, so items are requested even when the group response
        // was unusable.
        GetCRMItems();
    }

    /**
     * Fetches the items of the current group from the server. The base URL comes from the company
     * details in shared preferences, which must be present.
     */
    public void GetCRMItems() {
        CompanyDetails details = CommonUtils.getCompanyDetailsSharedPref(this);
        RetroFitWebServiceCaller retroFitWebService = new RetroFitWebServiceCaller<CRMItemModel>(details.companyApiUrl, this) {
            @Override
            public Call<CRMItemModel> callWebService(Object... params) {
                UserDetails details = CommonUtils.getUserDetailsSharedPref(AddLeadProductsActivity.this);
                String token = null;
                if(details!=null)
                    token = details.userToken;
                ApiInterface apiService = retrofit.create(ApiInterface.class);
                // An empty group id is sent as "0", and the strGrpId field itself is overwritten,
                // not just the request argument.
                if (TextUtils.isEmpty(strGrpId)) {
                    strGrpId = "0";
                }
                return apiService.GetCRMItems(token, "1", "0", strGrpId);
            }

            @Override
            protected void setResponse(Call<CRMItemModel> call, Response<CRMItemModel> response) {
                Log.e(TAG, "Assign user setSuccessResponse: url: " + call.request().url());

                // On HTTP 200 with an item list, rebuilds the item spinner and keeps the current
                // item only if it is in the list, matching getItems.
                if (response.code() == 200) {
                    CRMItemModel responseData = response.body();
                    if (responseData.CRMPARTMASTER != null && responseData.CRMPARTMASTER.crmItemList != null) {
                        crmItemList = responseData.CRMPARTMASTER.crmItemList;
                        Log.e(TAG, "setResponse: crmuserList size: " + crmItemList.size());
                        ArrayAdapter<CRMItemModel.CRMPARTMASTER.CRMItem> dataAdapter = new ArrayAdapter<CRMItemModel.CRMPARTMASTER.CRMItem>(AddLeadProductsActivity.this,
                                android.R.layout.simple_list_item_1, crmItemList);
                        // Drop down layout style - list view with radio button
                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spProductItem.init(dataAdapter);
                        spProductItem.setTitle("Select");
                        spProductItem.setHint("Select");
                        spProductItem.setHintTextColor(getResources().getColor(R.color.black));
                        if (!TextUtils.isEmpty(strItemId)) {
                            boolean isFound = false;
                            for (int i = 0; i < crmItemList.size(); i++) {
                                if (strItemId.equals(crmItemList.get(i).ITEMID)) {
                                    spProductItem.setHint(crmItemList.get(i).ITEMDESC);
                                    strItemCode = crmItemList.get(i).ITEMCODE;
                                    strItem = crmItemList.get(i).ITEMDESC;
                                    spProductItem.setHintTextColor(getResources().getColor(R.color.black));
                                    strItemId = crmItemList.get(i).ITEMID;
                                    isFound = true;
                                    break;
                                }
                            }
                            if (!isFound) {
                                strItemId = "";
                                strItemCode = "";
                                strItem = "";
                            }
                        }
                        spProductItem.setOnItemSelectedListener(new SearchableSpinner.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(View view, Serializable itemAtPosition, int position) {
                                strItemId = ((CRMItemModel.CRMPARTMASTER.CRMItem) itemAtPosition).ITEMID;
                                Log.e(TAG, "onItemSelected: strAssignToUser: " + ((CRMItemModel.CRMPARTMASTER.CRMItem) itemAtPosition).ITEMDESC);
                                strItemCode = ((CRMItemModel.CRMPARTMASTER.CRMItem) itemAtPosition).ITEMCODE;
                                spProductItem.setHint(((CRMItemModel.CRMPARTMASTER.CRMItem) itemAtPosition).ITEMDESC);
                                spProductItem.setHintTextColor(getResources().getColor(R.color.black));
                                // Setting the rate fires the rate watcher, so the total follows
                                // the newly chosen item.
                                etProductRate.setText(((CRMItemModel.CRMPARTMASTER.CRMItem) itemAtPosition).MRP);
                                strItem = ((CRMItemModel.CRMPARTMASTER.CRMItem) itemAtPosition).ITEMDESC;
                            }
                        });
                    }
                }
            }

            // Network errors and timeouts are only logged; the spinners keep their previous
            // contents.
            @Override
            protected void onNetworkError(Call<CRMItemModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: item : " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<CRMItemModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: item: " + t.getMessage());
            }

            @Override
            protected void atDeviceOffline() {

            }
        };
        // Starts the request; the result arrives later in setResponse.
        retroFitWebService.callRetrofitWebService();
    }

    /**
     * Every exit path runs through here: cancel, back, home, session expiry and save. The result
     * is set before super.finish so the caller receives it.
     */
    @Override
    public void finish() {
        if (isCancel) {
            Intent passIntent = new Intent();
            setResult(RESULT_CANCELED, passIntent);

        } else {
            Intent resultIntent = new Intent();
            // The product travels as a serializable extra under "leadProductItem". In edit mode
            // "product_position" tells the caller which entry to replace.
            resultIntent.putExtra("leadProductItem", leadProduct);
            if (flag.equals("Update")) {
                resultIntent.putExtra("product_position", position);
            }
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
    }
}
