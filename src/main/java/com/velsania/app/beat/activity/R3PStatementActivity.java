/*
 * Shows a retailer's R3P points statement fetched over Retrofit. onCreate binds the header text
 * views, builds a custom action bar and then calls callRetrofitWebService. The callWebService
 * override builds the request from the saved user token and retailer SLID, and the
 * setSuccessResponse and setErrorResponse overrides receive the outcome. A 200 reply with a body
 * and a non-null dATA is kept in r3PStatementModel and written out by setAllValues. If the
 * statement has a detail list, getCyclePeriodTableView fills the cycle table and then calls
 * getR3PTotalPtsSummaryTableView, so the summary table is built only together with the cycle
 * table.
 */
package com.velsania.app.beat.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.R3PStatementModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Typed on R3PStatementModel so the base class's callbacks hand over that model; the table
 * builders read r3PStatementModel, so they may only run after a successful response has set it.
 */
public class R3PStatementActivity extends RetroAppActivity<R3PStatementModel> {

    private static final String TAG = "R3PStatementActivity";
    // Bound by R3PStatementActivity_ViewBinding
    TextView txtViewR3PNo;
    TextView txtViewRetailerNameR3P;
    TextView textViewAddress;
    TextView textViewMobNo;
    TextView textViewEnrollmentDate;
    TextView textViewStatementDate;

    private ActionBar actionBar;
    private TextView txtActionBarTitle;

    /**
     * Latest response body. It stays null until setSuccessResponse stores one, and the table
     * builders below dereference it without checking.
     */
    private R3PStatementModel r3PStatementModel;
    /**
     * Private "Info" preferences, opened in onCreate before the request starts; callWebService
     * reads the retailer SLID from them.
     */
    private SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_r3_pstatement);
        ButterKnife.bind(this);

        // getSupportActionBar returns null when the theme has no action bar; in that case all
        // custom bar setup, including both button handlers, is skipped.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // ORs DISPLAY_SHOW_CUSTOM into the current options instead of replacing them, so
            // display flags that are already set stay on.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            View v = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            // The custom title view fills the bar's width and height and is anchored to the left.
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(android.app.ActionBar.LayoutParams.MATCH_PARENT, android.app.ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
            txtActionBarTitle = (TextView) v.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("R3P Statement");
            actionBar.setCustomView(v, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton home = (ImageButton) v.findViewById(R.id.homeimg);
            // Home returns to MainActivity as the root of a fresh task instead of walking back
            // through the screens in between.
            home.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    finish();
                    Intent intent = new Intent(R3PStatementActivity.this, MainActivity.class);
                    // CLEAR_TASK only takes effect together with NEW_TASK; with both set, the
                    // current task is emptied so MainActivity starts with nothing beneath it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            });
            ImageButton backButton = (ImageButton) v.findViewById(R.id.action_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View arg0) {
                    finish();
                    onBackPressed();
                }
            });
            // Casting the custom view's parent to Toolbar assumes the support action bar is backed
            // by a Toolbar. Zeroing its content insets removes the default start gap so the custom
            // layout begins at the edge.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
        // Must be opened before callRetrofitWebService, because callWebService reads preferences.
        preferences = getSharedPreferences("Info", MODE_PRIVATE);
        callRetrofitWebService();
    }

    /**
     * Concatenating each field with "" turns it into a string, so a null field shows the text
     * "null" instead of throwing. This runs only after setSuccessResponse has checked that the
     * body and dATA are non-null.
     */
    private void setAllValues() {
        txtViewR3PNo.setText(r3PStatementModel.dATA.r3PNO + "");
        txtViewRetailerNameR3P.setText(r3PStatementModel.dATA.retailerName + "");
        textViewAddress.setText(r3PStatementModel.dATA.retailerAddress + "");
        textViewMobNo.setText(r3PStatementModel.dATA.mOBILENO + "");
        textViewEnrollmentDate.setText(r3PStatementModel.dATA.eNROLMENTDATE + "");
        textViewStatementDate.setText(r3PStatementModel.dATA.sTATEMENTDATE + "");

        // Checks both the statement object and its list. Without a list, neither the cycle table
        // nor the points summary table is built, because the summary is drawn from inside
        // getCyclePeriodTableView.
        if (r3PStatementModel.dATA.sTATEMENT != null && r3PStatementModel.dATA.sTATEMENT.statementDetailsList != null) {
            getCyclePeriodTableView(r3PStatementModel.dATA.sTATEMENT.statementDetailsList);
        }
    }

    @Override
    public Call callWebService(Object... params) {
        // user may be null; the request is then still sent, with a null token, rather than
        // aborted.
        UserDetails user = CommonUtils.getUserDetailsSharedPref(this);

        String token = user != null ? user.userToken : null;
        // Logs only whether a token exists, never its value.
        Log.e(TAG, "callWebService: token present: " + (token != null));
        // Falls back to an empty SLID when none has been saved, so the request is still sent.
        String slid = preferences.getString("RETAILER_SLID", "");
        Log.e(TAG, "callWebService: sLID: " + slid);
        // Returns the Retrofit call without executing it; running the call and routing its result
        // are left to the caller.
        return retrofit.create(ApiInterface.class).GetR3PStatement(token, "0", slid);
    }

    @Override
    public void setSuccessResponse(Call<R3PStatementModel> call, Response<R3PStatementModel> response, R3PStatementModel model) {
        Log.e(TAG, "setSuccessResponse: url: " + call.request().url().toString());
        // Only a 200 is acted on; any other code that reaches here leaves the screen unchanged.
        if (response.code() == 200) {
            r3PStatementModel = response.body();
            // An empty body, or a body without dATA, leaves the fields blank instead of crashing
            // setAllValues.
            if (r3PStatementModel != null && r3PStatementModel.dATA != null) {
                setAllValues();
            }
        }
    }

    @Override
    protected void setErrorResponse(ErrorResponse errResponse, Call call, Response response) {
        // Errors are only logged: the views keep their layout defaults and no retry happens here.
        Log.e(TAG, "setErrorResponse: " + errResponse.message);
    }

    /**
     * Appends two rows to the summary table. The first is a header of six labels and the second
     * holds the six point totals from dATA, and each cell is followed by a 4 px gray divider. The
     * table is never cleared, so a second call would append both rows again.
     */
    private void getR3PTotalPtsSummaryTableView() {
        TableLayout table = findViewById(R.id.tblR3PTotalPtsSummary);
        TableRow th = new TableRow(this);
        th.setWeightSum(5);

        TextView tv = createTextView(" Opening Points ", 300);
        tv.setBackgroundColor(getResources().getColor(R.color.velsania));
        tv.setTextColor(getResources().getColor(R.color.white));
        th.addView(tv);
        // The first divider is added directly. Each later label then reuses the divider created
        // after the previous one, so every label is followed by exactly one divider: six labels
        // give th twelve children.
        th.addView(getViewBorder());
        View v = getViewBorder();

        tv = createTextView(" Earned ", 300);
        tv.setBackgroundColor(getResources().getColor(R.color.velsania));
        tv.setTextColor(getResources().getColor(R.color.white));
        th.addView(tv);
        th.addView(v);
        v = getViewBorder();

        tv = createTextView(" Adjusted ", 300);
        tv.setBackgroundColor(getResources().getColor(R.color.velsania));
        tv.setTextColor(getResources().getColor(R.color.white));
        th.addView(tv);
        th.addView(v);
        v = getViewBorder();

        tv = createTextView(" Redeemed ", 300);
        tv.setBackgroundColor(getResources().getColor(R.color.velsania));
        tv.setTextColor(getResources().getColor(R.color.white));
        th.addView(tv);
        th.addView(v);
        v = getViewBorder();

        tv = createTextView(" Closing Balance ", 300);
        tv.setBackgroundColor(getResources().getColor(R.color.velsania));
        tv.setTextColor(getResources().getColor(R.color.white));
        th.addView(tv);
        th.addView(v);
        v = getViewBorder();

        tv = createTextView(" Milestone Points ", 300);
        tv.setBackgroundColor(getResources().getColor(R.color.velsania));
        tv.setTextColor(getResources().getColor(R.color.white));
        th.addView(tv);
        th.addView(v);

        th.setBackgroundResource(R.drawable.row_border);
        table.addView(th);

        // Value row in the same column order as the header: opening, earned, adjusted, redeemed,
        // closing balance, milestone.
        TableRow tr = new TableRow(this);

        View vd = getViewBorder();
        // The values go straight to setText; TextView shows a null string as empty text, unlike
        // the "null" produced by setAllValues.
        tr.addView(createTextView(r3PStatementModel.dATA.oPENINGPOINTS, 250));
        tr.addView(vd);

        vd = getViewBorder();
        tr.addView(createTextView(r3PStatementModel.dATA.eARNED, 200));
        tr.addView(vd);

        vd = getViewBorder();
        tr.addView(createTextView(r3PStatementModel.dATA.aDJUSTEDPOINTS, 200));
        tr.addView(vd);

        vd = getViewBorder();
        tr.addView(createTextView(r3PStatementModel.dATA.rEDEEMEDPOINTS, 200));
        tr.addView(vd);

        vd = getViewBorder();
        tr.addView(createTextView(r3PStatementModel.dATA.cLOSINGBALANCE, 200));
        tr.addView(vd);

        vd = getViewBorder();
        tr.addView(createTextView(r3PStatementModel.dATA.mILESTONEPOINTS, 200));
        tr.addView(vd);

        // Uses the same bordered background as the header row, so both rows match.
        tr.setBackgroundResource(R.drawable.row_border);
        table.addView(tr);

    }

    /**
     * Builds one table cell whose width is given in pixels and whose height wraps its text. Layout
     * weight 1 shares spare row width among the cells. Text is black, centred, padded by 6 px on
     * each side and sized 14 sp; callers recolour the header cells afterwards.
     */
    private TextView createTextView(String txt, int width) {
        TextView tv = new TextView(this);
        tv.setLayoutParams(new TableRow.LayoutParams(width, TableRow.LayoutParams.WRAP_CONTENT, 1));
        tv.setText(txt);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(6, 6, 6, 6);
        tv.setTextSize(14);

        return tv;
    }

    /**
     * Returns a new vertical divider 4 px wide and as tall as its row. A fresh view is needed for
     * every use, because a view can have only one parent.
     */
    private View getViewBorder() {
        View v = new View(this);
        v.setLayoutParams(new TableRow.LayoutParams(4, TableRow.LayoutParams.MATCH_PARENT));
        v.setBackgroundColor(getColor(R.color.gray));
        return v;
    }

    /**
     * Appends four rows to the cycle table: cycle period, total range bought, range eligible for
     * the 3D multiplier and range eligible for the fixed multiplier. Each row has a label column
     * and then one column per entry in dataList, so a row for n cycles holds 2 + 2n children.
     * After the four rows it builds the points summary table.
     */
    private void getCyclePeriodTableView(List<R3PStatementModel.dATA.STATEMENT.StatementDetails> dataList) {
        TableLayout table = findViewById(R.id.tblCyclePeriod);
        TableRow th = new TableRow(this);
        // The loop runs size+1 times: i == 0 is the label column and i >= 1 shows entry i-1. For
        // example, two cycles give i = 0, 1, 2 and produce label, divider, cycle 0, divider, cycle
        // 1, divider. An empty list still yields the label and one divider.
        for (int i = 0; i <= dataList.size(); i++) {
            TextView tv;
            View v = getViewBorder();
            if (i == 0) {
                // The label is a vertical LinearLayout holding the white text on the brand colour,
                // with a 4 px gray line beneath it.
                LinearLayout linear = new LinearLayout(this);
                linear.setOrientation(LinearLayout.VERTICAL);
                linear.setBackgroundColor(getResources().getColor(R.color.velsania));

                View view = new View(this);
                view.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT, 4));
                view.setBackgroundColor(getColor(R.color.gray));

                // The trailing newline makes this label two lines tall.
                tv = createTextView(" Cycle Period \n", 400);
                tv.setGravity(Gravity.LEFT);
                tv.setBackgroundColor(getResources().getColor(R.color.velsania));
                tv.setTextColor(getResources().getColor(R.color.white));

                linear.addView(tv);
                linear.addView(view);

                th.addView(linear);
            } else {
                // Cycle values are left-aligned like the label, while the three later rows keep
                // createTextView's centring.
                tv = createTextView(dataList.get(i - 1).cYCLEPERIOD, 300);
                tv.setGravity(Gravity.LEFT);
            }
            // At i == 0 the text view already sits inside the LinearLayout, so only the divider is
            // added here. Adding tv directly as well would fail, because it already has a parent.
            if (i == 0) {
                th.addView(v);
            } else {
                th.addView(tv);
                th.addView(v);
            }
        }
        th.setBackgroundResource(R.drawable.row_border);
        table.addView(th);
        // Built with the same loop shape as the cycle-period row, showing the total range bought
        // for each cycle.
        TableRow rangeBoughtRow = new TableRow(this);
        rangeBoughtRow.setGravity(Gravity.CENTER);
        for (int i = 0; i <= dataList.size(); i++) {
            TextView tv;
            View v = getViewBorder();
            if (i == 0) {
                LinearLayout linear = new LinearLayout(this);
                linear.setOrientation(LinearLayout.VERTICAL);
                linear.setBackgroundColor(getResources().getColor(R.color.velsania));

                View view = new View(this);
                view.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT, 4));
                view.setBackgroundColor(getColor(R.color.gray));

                tv = createTextView(" Total Range bought ", 400);
                tv.setGravity(Gravity.LEFT);
                tv.setBackgroundColor(getResources().getColor(R.color.velsania));
                tv.setTextColor(getResources().getColor(R.color.white));

                linear.addView(tv);
                linear.addView(view);

                rangeBoughtRow.addView(linear);
            } else {
                tv = createTextView(dataList.get(i - 1).tOTALRANGEBROUGHT, 300);
            }
            if (i == 0) {
                rangeBoughtRow.addView(v);
            } else {
                rangeBoughtRow.addView(tv);
                rangeBoughtRow.addView(v);
            }

        }
        rangeBoughtRow.setBackgroundResource(R.drawable.row_border);
        table.addView(rangeBoughtRow);
        // Built with the same loop shape, showing the range eligible for the 3D multiplier for
        // each cycle.
        TableRow multiplier3DRow = new TableRow(this);
        for (int i = 0; i <= dataList.size(); i++) {
            TextView tv;
            View v = getViewBorder();
            if (i == 0) {
                LinearLayout linear = new LinearLayout(this);
                linear.setOrientation(LinearLayout.VERTICAL);
                linear.setBackgroundColor(getResources().getColor(R.color.velsania));

                View view = new View(this);
                view.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT, 4));
                view.setBackgroundColor(getColor(R.color.gray));

                tv = createTextView(" Range Eligible for 3D Multiplier ", 400);
                tv.setBackgroundColor(getResources().getColor(R.color.velsania));
                tv.setGravity(Gravity.LEFT);
                tv.setTextColor(getResources().getColor(R.color.white));

                linear.addView(tv);
                linear.addView(view);

                multiplier3DRow.addView(linear);
            } else {
                tv = createTextView(dataList.get(i - 1).eLIGIBLE3DMULTIPLIER, 300);
            }
            if (i == 0) {
                multiplier3DRow.addView(v);
            } else {
                multiplier3DRow.addView(tv);
                multiplier3DRow.addView(v);
            }
        }
        multiplier3DRow.setBackgroundResource(R.drawable.row_border);
        table.addView(multiplier3DRow);

        // Built with the same loop shape, showing the range eligible for the fixed multiplier for
        // each cycle.
        TableRow fixedMultiplierRow = new TableRow(this);
        for (int i = 0; i <= dataList.size(); i++) {
            TextView tv;
            View v = getViewBorder();
            if (i == 0) {
                LinearLayout linear = new LinearLayout(this);
                linear.setOrientation(LinearLayout.VERTICAL);
                linear.setBackgroundColor(getResources().getColor(R.color.velsania));

                View view = new View(this);
                view.setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT, 4));
                view.setBackgroundColor(getColor(R.color.gray));

                tv = createTextView(" Range Eligible for Fixed Multiplier ", 400);
                tv.setGravity(Gravity.LEFT);
                tv.setBackgroundColor(getResources().getColor(R.color.velsania));
                tv.setTextColor(getResources().getColor(R.color.white));

                linear.addView(tv);
                linear.addView(view);

                fixedMultiplierRow.addView(linear);
            } else {
                tv = createTextView(dataList.get(i - 1).eLIGIBLEFIXMULTIPLIER, 300);
            }
            if (i == 0) {
                fixedMultiplierRow.addView(v);
            } else {
                fixedMultiplierRow.addView(tv);
                fixedMultiplierRow.addView(v);
            }
        }
        fixedMultiplierRow.setBackgroundResource(R.drawable.row_border);
        table.addView(fixedMultiplierRow);
        // Called last, so the summary table is filled only when a statement list exists.
        getR3PTotalPtsSummaryTableView();
    }
}
