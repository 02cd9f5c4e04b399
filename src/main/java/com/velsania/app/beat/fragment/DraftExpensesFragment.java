/*
 * Shows the locally stored expense drafts for one date in a list, lets the user select them, and
 * submits them to the company server in one JSON request. On view creation it reads the drafts for
 * its date from local storage and starts the expense-type request. When the types arrive, the list
 * adapter is rebuilt with them, and the select-all checkbox rebuilds it again. The public static
 * jsonArray and expenseIdList are emptied on each view creation and read at submit time. After a
 * save reporting RESULT 1, the listed IDs are deleted locally and the list is reloaded.
 */
package com.velsania.app.beat.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.adapter.DraftExpenseAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.ExpenseDraftModel;
import com.velsania.app.beat.models.ExpenseType;
import com.velsania.app.beat.models.ExpenseTypeSpinner;
import com.velsania.app.beat.models.SaveExpenseModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The type parameter is ExpenseType because the base fragment's request, built in callWebService
 * and handled in setSuccessResponse, fetches the expense types; saving uses a separate caller.
 */
public class DraftExpensesFragment extends RetroAppFragment<ExpenseType> {

    RecyclerView recyclerViewExpense;
    Button btnsubmit;
    Bitmap bitmap;
    CheckBox allcheck;
    /**
     * Shared by all instances; it is reset in onCreateView and sent as the EXPENSES array when the
     * user submits.
     */
    public static JSONArray jsonArray;
    /**
     * Shared by all instances; after a save reporting RESULT 1, each ID here is deleted from local
     * storage.
     */
    public static List<String> expenseIdList;
    DraftExpenseAdapter draftExpenseAdapter;
    List<ExpenseTypeSpinner> spinnerArray;
    Context context;
    private RecyclerView.LayoutManager mLayoutManager;
    private View mView;
    private LayoutInflater mLayoutInflater;
    private List<ExpenseDraftModel> draftedList;
    public ExpenseType expenseType;
    public static DraftExpensesFragment fragment = null;
    boolean isAllcheck;
    /**
     * Fallbacks read only when the fragment has no arguments; every newInstance call overwrites
     * them for all instances.
     */
    static String exDate, exAmount;
    private String draftDate, draftAmount;
    ApiInterface apiService;

    public DraftExpensesFragment() {

    }

    /**
     * The date and amount go into the fragment's arguments, which each instance reads in
     * onCreateView. They are also copied into static fields shared by all instances.
     */
    public static DraftExpensesFragment newInstance(String date, String amount) {
        DraftExpensesFragment fragment = new DraftExpensesFragment();
        Bundle args = new Bundle();
        args.putString("exDate", date);
        args.putString("exAmount", amount);
        fragment.setArguments(args);
        exDate = date;
        exAmount = amount;
        return fragment;
    }


    @Override
    public View onCreateView(final LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        mLayoutInflater = layoutInflater;
        mView = mLayoutInflater.inflate(R.layout.fragment_expense_draft, container, false);
        ButterKnife.bind(this, mView);
        context = getActivity();
        Bundle args = getArguments();
        // Arguments take priority over the statics, so a recreated fragment keeps its own date
        // even if newInstance has since run for another date.
        draftDate = args != null ? args.getString("exDate") : exDate;
        draftAmount = args != null ? args.getString("exAmount") : exAmount;
        // The expense-type result arrives later in setSuccessResponse, which is where an adapter
        // is first attached unless the checkbox is toggled before then.
        callRetrofitServices();

        // Both shared collections start empty for each new view, so nothing from an earlier view
        // is sent.
        jsonArray = new JSONArray();
        expenseIdList = new ArrayList<>();
        draftedList = new ExpenseDraftModel().getDraftExpenses(context,draftDate);
        mLayoutManager = new LinearLayoutManager(context);
        recyclerViewExpense.setLayoutManager(mLayoutManager);

        isAllcheck = false;

        // The adapter gets the select-all flag only through its constructor, so each toggle builds
        // a new adapter over the same draftedList and spinnerArray.
        allcheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    isAllcheck = true;
                    draftExpenseAdapter = new DraftExpenseAdapter(context, draftedList, isAllcheck, spinnerArray);
                    recyclerViewExpense.setAdapter(draftExpenseAdapter);
                    draftExpenseAdapter.notifyDataSetChanged();
                } else {
                    isAllcheck = false;
                    draftExpenseAdapter = new DraftExpenseAdapter(context, draftedList, isAllcheck, spinnerArray);
                    recyclerViewExpense.setAdapter(draftExpenseAdapter);
                    draftExpenseAdapter.notifyDataSetChanged();
                }
            }
        });

        // Built once per view and reused by every Yes tap in the confirmation dialog.
        final RetroFitWebServiceCaller<SaveExpenseModel> retroFitWebServiceCaller = new RetroFitWebServiceCaller<SaveExpenseModel>(companyDetails.companyApiUrl, context) {
            @Override
            public Call<SaveExpenseModel> callWebService(Object... params) {

                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(context);

                // The body has the shape {"DATA":{"EXPENSES":[...]}} and holds whatever jsonArray
                // contains when the call is made.
                JSONObject jsonObject = new JSONObject();
                JSONObject dataJsonObj = new JSONObject();
                try {
                    dataJsonObj.put("EXPENSES", jsonArray);
                    jsonObject.put("DATA", dataJsonObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
                apiService = retrofit.create(ApiInterface.class);
                return apiService.saveExpense
                        (
                                userDetails.userToken,
                                "application/json",
                                body
                        );
            }

            @Override
            protected void setResponse(Call<SaveExpenseModel> call, Response<SaveExpenseModel> response) {
                // Only HTTP 200 with RESULT 1 counts as saved; any other code or result leaves the
                // local drafts and the list unchanged, with no message.
                if (response.code() == 200) {
                    if (response.body().rESULT == 1) {
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(context);
                        for (int k = 0; k < expenseIdList.size(); k++) {
                            dataBaseHelper.deleteLocalSncExpenses(expenseIdList.get(k));
                        }
                        // If select-all was checked, unchecking it fires the listener, which
                        // rebuilds the adapter with the flag false; the lines after build it once
                        // more over the reloaded drafts, so the submitted rows drop out of the
                        // list.
                        allcheck.setChecked(false);
                        draftedList = new ExpenseDraftModel().getDraftExpenses(context, draftDate);
                        draftExpenseAdapter = new DraftExpenseAdapter(context, draftedList, isAllcheck, spinnerArray);
                        recyclerViewExpense.setAdapter(draftExpenseAdapter);
                        draftExpenseAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void onNetworkError(Call<SaveExpenseModel> call, Throwable t) {
                // Network failures are only logged; the timeout and offline handlers below do
                // nothing, so in all three cases the user sees no message.
                Log.d("TAG",t.toString());
            }

            @Override
            protected void onTimeout(Call<SaveExpenseModel> call, Throwable t) {

            }

            @Override
            protected void atDeviceOffline() {

            }
        };

        // Nothing is sent until the user confirms. The dialog shows draftAmount, not a total computed
        // from the selected rows.
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                new AlertDialog.Builder(getActivity())
                        .setMessage(" Total Expenses Amount= '" + draftAmount + "'")
                        .setTitle("After submission of expenses you cannot edit the expenses")
                        .setCancelable(false)
                        // When the user clicks yes the drafted expenses are submitted
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        // Sends the save request built above; AlertDialog closes
                                        // itself after a button tap.
                                        retroFitWebServiceCaller.callRetrofitWebService();
                                    }
                                })
                        // When user click no button then dialog box is canceled.
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .show();
            }
        });

        return mView;
    }

    /**
     * Failed expense-type responses are ignored, so no type list reaches the adapter.
     */
    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<ExpenseType> call, Response<ExpenseType> response) {

    }

    @Override
    public void setSuccessResponse(Call<ExpenseType> call, Response<ExpenseType> response, ExpenseType entity) {
        // spinnerArray is replaced by a new empty list before the null checks, so a null DATA,
        // ITEMS or LIST leaves it empty but not null.
        if (response.code() == HttpsURLConnection.HTTP_OK) {
            expenseType = response.body();
            spinnerArray = new ArrayList<>();
            if (expenseType.dATA != null) {
                if (expenseType.dATA.iTEMS != null) {
                    if (expenseType.dATA.iTEMS.lIST != null) {
                        // The adapter is rebuilt after every added type, so with three types it is
                        // built three times, and the last build comes after all three are in
                        // spinnerArray.
                        for (int i = 0; i < expenseType.dATA.iTEMS.lIST.size(); i++) {
                            ExpenseTypeSpinner spinnerObj = new ExpenseTypeSpinner(
                                    expenseType.dATA.iTEMS.lIST.get(i).eXTYPEID,
                                    expenseType.dATA.iTEMS.lIST.get(i).eXPENSETYPES,
                                    expenseType.dATA.iTEMS.lIST.get(i).iMGREQUIRED);
                            spinnerArray.add(spinnerObj);
                            draftExpenseAdapter = new DraftExpenseAdapter(context, draftedList, isAllcheck, spinnerArray);
                            recyclerViewExpense.setAdapter(draftExpenseAdapter);
                            draftExpenseAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @Override
    public Call<ExpenseType> callWebService(Object... params) {
        // Without saved user details the request goes out with a null token.
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        String authToken = null;
        if (userDetails != null) {
            authToken = userDetails.userToken;
        }
        return retrofit.create(ApiInterface.class)
                .getGetExpensesType
                        (
                                authToken, 0, 0, ""
                        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Any OK result, whatever its request code, is read as a Bitmap from the "data" extra
            // and passed to the current adapter.
            bitmap = (Bitmap) data.getExtras().get("data");
            draftExpenseAdapter.setImage(bitmap);
        }
    }

}
