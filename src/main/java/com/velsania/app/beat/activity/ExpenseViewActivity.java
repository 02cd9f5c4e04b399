/*
 * Shows one expense in detail and lists its approval entries. onCreate reads the expense id, code
 * and tab position from the launching intent, then starts the request that callWebService builds.
 * setSuccessResponse fills the header views from the first returned item and hands that item's
 * EXPENSE list to a KickDrillRecycleViewAdapter, which calls back onCreateViewHolder and
 * onBindViewHolder here. tabposition decides the dialogTitle text and whether the edit menu
 * appears. The edit item opens a dialog whose save button assembles a JSON body from the typed
 * amount and remark.
 */
package com.velsania.app.beat.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.ExpenseViewModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.CustomFontForText;
import com.velsania.app.beat.viewholder.ExpenseViewHolder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class ExpenseViewActivity extends RetroAppActivity<ExpenseViewModel> implements RecycleViewMaker<ExpenseViewHolder, ExpenseViewModel.EXPENSE> {

    /**
     * Text of the EXPENSEID extra. callWebService parses it as an int, so it must hold a decimal
     * integer.
     */
    private String strExpenseId;
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;

    ExpenseViewModel expenseViewModel;
    TextView tvexpensedate;
    TextView tvexpenseamount;
    CustomFontForText expensecodeTitle;
    TextView expensecreatedon;
    ImageView expenseimage;

    TextView expenseType;
    TextView expenseRemark;
    TextView expenseStatus;
    TextView expenseCreatedBy;
    CustomFontForText dialogTitle;
    RelativeLayout activityExpenseView;
    RecyclerView recyclerViewExpense;

    private String strExpenseCode;
    /**
     * Holds the "position" extra, default 0. A value of 0 enables the edit menu, and 1 to 3 select
     * the dialogTitle handling in setSuccessResponse.
     */
    private int tabposition;
    ActionBar actionBar;

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<ExpenseViewModel> call, Response<ExpenseViewModel> response) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_view);
        ButterKnife.bind(this);

        strExpenseId = getIntent().getStringExtra("EXPENSEID");
        tabposition = getIntent().getIntExtra("position", 0);
        strExpenseCode = getIntent().getStringExtra("ExpenseCode");

        actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.icon);
            actionBar.setTitle("Expenses Details ");
        }

        // The intent must carry ExpenseCode, because trim is called on it without a null check.
        expensecodeTitle.setText(strExpenseCode.trim());
        callRetrofitWebService();
    }

    @Override
    public void setSuccessResponse(Call<ExpenseViewModel> call, Response<ExpenseViewModel> response, ExpenseViewModel model) {

        // Takes the body from the response rather than the model argument. Nothing is filled
        // unless dATA, iTEMS and a non-empty lIST are all present.
        expenseViewModel = response.body();
        if (expenseViewModel.dATA != null && expenseViewModel.dATA.iTEMS != null && expenseViewModel.dATA.iTEMS.lIST != null
                && !expenseViewModel.dATA.iTEMS.lIST.isEmpty()) {

            // Tab 1 hides the title, and tabs 2 and 3 show it with their own text. Any other
            // value, including the default 0, shows it with whatever text the layout already
            // holds.
            switch (tabposition) {
                case 1:
                    dialogTitle.setVisibility(View.GONE);
                    break;
                case 2:
                    dialogTitle.setVisibility(View.VISIBLE);
                    dialogTitle.setText("Approved Details");
                    break;
                case 3:
                    dialogTitle.setVisibility(View.VISIBLE);
                    dialogTitle.setText("Disbursed Details");
                    break;
                default:
                    dialogTitle.setVisibility(View.VISIBLE);
                    break;

            }

            expenseType.setText(expenseViewModel.dATA.iTEMS.lIST.get(0).eXPENSETYPE);
            expenseRemark.setText(expenseViewModel.dATA.iTEMS.lIST.get(0).rEMARK);
            expenseStatus.setText(expenseViewModel.dATA.iTEMS.lIST.get(0).aPPROVALSTATUS);
            expenseCreatedBy.setText(expenseViewModel.dATA.iTEMS.lIST.get(0).cREATEDBYUSER);
            expensecreatedon.setText(expenseViewModel.dATA.iTEMS.lIST.get(0).cREATEDON);
            tvexpensedate.setText(expenseViewModel.dATA.iTEMS.lIST.get(0).eXPENSEDATE);

            String encodedImage = expenseViewModel.dATA.iTEMS.lIST.get(0).bASE64IMG;
            // The amount text is the Rs string resource followed directly by the amount, with no
            // space, unlike the rows in onBindViewHolder.
            tvexpenseamount.setText(getResources().getString(R.string.Rs) + expenseViewModel.dATA.iTEMS.lIST.get(0).aMOUNT);
            // With no image string the view keeps its layout content. A string that fails to
            // decode yields null, which clears the image.
            if (encodedImage != null) {
                expenseimage.setImageBitmap(StringToBitMap(encodedImage));
            }

            recyclerViewExpense.setLayoutManager(new LinearLayoutManager(this));

            if (expenseViewModel.dATA.iTEMS.lIST.get(0).eXPENSE != null) {
                // The raw ArrayList cast needs the EXPENSE list to be an ArrayList at run time, or
                // it throws ClassCastException.
                kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(this, (ArrayList) expenseViewModel.dATA.iTEMS.lIST.get(0).eXPENSE, R.layout.expenselist_layout);
                // Registers this activity so the adapter builds and fills its rows through
                // onCreateViewHolder and onBindViewHolder.
                kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
                recyclerViewExpense.setAdapter(kickDrillRecycleViewAdapter);
            }
        } else {
            // When the result is empty or missing, tabs 1 to 3 hide the title and any other
            // position leaves it as it was.
            switch (tabposition) {
                case 2:
                    dialogTitle.setVisibility(View.GONE);
                    break;

                case 3:
                    dialogTitle.setVisibility(View.GONE);
                    break;

                case 1:
                    dialogTitle.setVisibility(View.GONE);
                    break;
            }

        }

    }

    @Override
    public Call callWebService(Object... objects) {

        String loginToken = null;

        //Get User Detials Form SharedPrefrense
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);

        if (userDetails != null) {
            loginToken = userDetails.userToken;
        }

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);

        // Integer.parseInt throws NumberFormatException when strExpenseId is null or not a number,
        // and then no request is built.
        return apiInterface.getExpenseView(loginToken, 4, Integer.parseInt(strExpenseId), 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only position 0 gets the edit menu, and 0 is also the value when the extra is missing.
        if (tabposition == 0) {
            getMenuInflater().inflate(R.menu.expenseedit, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.edit:
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.expense_add_dialog);
                final Button btnsave = (Button) dialog.findViewById(R.id.btnsave);
                final EditText expenseAmount = (EditText) dialog.findViewById(R.id.edaddexpenseamount);
                final EditText expenseremark = (EditText) dialog.findViewById(R.id.expenseremark);

                btnsave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds the payload as DATA wrapping a draft record: Flag 0, ExpenseId 0,
                        // Drafted 1, Submitted 0, plus the trimmed amount and remark as strings.
                        JSONObject jsonObject = new JSONObject();
                        JSONObject requestJson = new JSONObject();

                        try {
                            jsonObject.put("Flag", 0);
                            jsonObject.put("ExpenseId", 0);
                            jsonObject.put("Amount", expenseAmount.getText().toString().trim());
                            jsonObject.put("Remark", expenseremark.getText().toString().trim());
                            jsonObject.put("Drafted", 1);
                            jsonObject.put("Submitted", 0);

                            requestJson.put("DATA", jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // A dialog shown for a finishing activity can fail because its window is going
                // away, so show is skipped in that case.
                if (!isFinishing()) {
                    dialog.show();
                }
                dialog.setCanceledOnTouchOutside(false);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public ExpenseViewHolder onCreateViewHolder(int i, View view) {
        return new ExpenseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ExpenseViewHolder expenseViewHolder, ExpenseViewModel.EXPENSE expense, int i) {
        // The row views carry approval data. expenseid shows aPPROVEDBY with its title cleared,
        // and expenseType shows aPPRREMARK under a "Remark :" label.
        expenseViewHolder.expenseid.setText(expense.aPPROVEDBY);
        expenseViewHolder.txtExpenseIdTitle.setText("");

        expenseViewHolder.expenseType.setText(expense.aPPRREMARK);
        expenseViewHolder.txtRetailerNameTitle.setText("Remark :");

        expenseViewHolder.txtExpenseStatustitle.setText(expense.aPPRVSTATUS);
        // Unlike the header amount, the row amount puts a space between the Rs string and
        // aPPROVEDAMT.
        expenseViewHolder.txtExpenseAmounttitle.setText(getResources().getString(R.string.Rs) + " " + expense.aPPROVEDAMT);

        // The date view gets the maleuser drawable as its background, while the date text goes
        // into expdate with a "Date : " prefix.
        expenseViewHolder.date.setBackground(getResources().getDrawable(R.drawable.maleuser));
        expenseViewHolder.expdate.setText("Date : " + expense.aPPROVEDON);

    }

    /**
     * Decodes Base64 text with the DEFAULT flags into a Bitmap. It returns null when Base64.decode
     * rejects the text with IllegalArgumentException, and also when BitmapFactory cannot decode
     * the bytes as an image.
     */
    private Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Gives each position its own view type, so onCreateViewHolder receives the position as i
        // and holders are never reused between positions.
        return position;
    }
}
