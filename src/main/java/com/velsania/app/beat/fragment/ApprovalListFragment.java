/*
 * Loads one date's expenses into a paged list, lets the user tick rows and edit the approved
 * amounts, then sends the ticked rows as approved or rejected. The list request runs through the
 * base fragment's callWebService and setSuccessResponse; the save request runs through a second
 * caller built inside onCreateView. Row binding, the row checkbox and the amount watcher all write
 * to the shared jsonArray selection, and the submit and reject buttons read it. After a save that
 * returns RESULT 1, the selection is emptied and the fragment tagged "ApprovalFragment" is
 * detached and reattached. That rebuilds its view and requests the list again.
 */
package com.velsania.app.beat.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.ExpensesModel;
import com.velsania.app.beat.models.SaveExpenseModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.CustomFontForText;
import com.velsania.app.beat.viewholder.ApproveExpenseViewHolder;
import com.paginate.Paginate;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the list fetcher through RetroAppFragment, as the Paginate callbacks, and as the
 * adapter's view holder maker. The adapter calls back into onCreateViewHolder and
 * onBindViewHolder.
 */
public class ApprovalListFragment extends RetroAppFragment<ExpensesModel> implements Paginate.Callbacks, RecycleViewMaker<ApproveExpenseViewHolder, ExpensesModel.LIST> {
    @BindView(R.id.approvalrecycler)
    RecyclerView approvalrecycler;
    @BindView(R.id.tvnorecord)
    TextView tvnorecord;
    @BindView(R.id.expensecode_title)
    CustomFontForText expensecodeTitle;
    @BindView(R.id.view_expensecode)
    View viewExpensecode;
    @BindView(R.id.allcheckapprove)
    CheckBox allcheckapprove;
    @BindView(R.id.btnreject)
    Button btnreject;

    @BindView(R.id.btnsubmit)
    Button btnsubmit;

    Context context;
    /**
     * Items of the most recent page as received; each new adapter is built over this list.
     */
    private List<ExpensesModel.LIST> expenseList;
    /**
     * Collects the items of every page received, because addAll runs on each successful response.
     */
    private ArrayList<ExpensesModel.LIST> arraylist;
    private KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    /**
     * Last list response. Its isApprove flag decides whether onBindViewHolder ticks each row and
     * adds it to the selection.
     */
    private ExpensesModel expenseListModel;
    /**
     * Built only when the first page reports a page count other than 1.
     */
    private Paginate paginate;
    /**
     * Both fields are read from the fragment arguments set in newInstance, so each instance keeps
     * its own values.
     */
    private String date;
    private String strCreatedBy;
    /**
     * Returned to Paginate by isLoading; reset to false after each non-empty page.
     */
    private boolean loading = false;
    /**
     * Sent with every list request. A value of 1 makes setSuccessResponse create the adapter
     * instead of appending to it.
     */
    private int page = 1;
    /**
     * Current selection: JSON objects holding ExpenseID, ExpenseAmount and ExpenseRemark as
     * strings. It is created empty on each onCreateView and replaced with an empty array after a
     * successful save or when a row binds with the flag off.
     */
    JSONArray jsonArray;
    /**
     * Set by the submit check. It ends false as soon as any entry has an empty or "0" amount, and
     * when nothing is selected.
     */
    boolean isApprove = false;
    /**
     * Mirrors the select-all checkbox state.
     */
    boolean isAllCheck = false;


    /**
     * date is used as the list filter and shown in the title. createdBy is the creator shown in
     * the title. Both are stored in the fragment arguments.
     */
    public static ApprovalListFragment newInstance(String date, String createdBy) {
        ApprovalListFragment fragment = new ApprovalListFragment();
        Bundle args = new Bundle();
        args.putString("date", date);
        args.putString("strCreatedBy", createdBy);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through this constructor, so values must travel in the
     * arguments set by newInstance.
     */
    public ApprovalListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments are read here rather than in onCreate, so every view rebuild, including the
        // reattach after a save, reads them again.
        if (getArguments() != null) {
            date = getArguments().getString("date");
            strCreatedBy = getArguments().getString("strCreatedBy");
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_approval_list, container, false);
        // Fills the @BindView fields through the generated binding; the listeners below need these
        // fields already set.
        ButterKnife.bind(this, view);
        context = getActivity();
        arraylist = new ArrayList<>();
        // The list request is asynchronous. Its result arrives later in setSuccessResponse, which
        // creates the adapter.
        callRetrofitServices(date, page);
        // Created here so each view creation starts with an empty selection.
        jsonArray = new JSONArray();
        // Both branches rebuild the layout manager and adapter so every row binds again.
        // onBindViewHolder then applies the new value of expenseListModel.isApprove to each row.
        allcheckapprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allcheckapprove.isChecked()) {
                    isAllCheck = true;
                    // expenseListModel is assigned only in setSuccessResponse, so this handler
                    // depends on a list response having arrived.
                    expenseListModel.isApprove=true;
                    approvalrecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(getActivity(), (ArrayList<ExpensesModel.LIST>) expenseList, R.layout.expenseforapproval_listlayout);
                    kickDrillRecycleViewAdapter.addRecycleViewMaker(ApprovalListFragment.this);
                    approvalrecycler.setAdapter(kickDrillRecycleViewAdapter);
                } else {
                    isAllCheck = false;

                    // With the flag off, each row rebind replaces jsonArray with an empty array,
                    // so the whole selection is dropped.
                    expenseListModel.isApprove=false;
                    approvalrecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(getActivity(), (ArrayList<ExpensesModel.LIST>) expenseList, R.layout.expenseforapproval_listlayout);
                    kickDrillRecycleViewAdapter.addRecycleViewMaker(ApprovalListFragment.this);
                    approvalrecycler.setAdapter(kickDrillRecycleViewAdapter);
                }
            }
        });

        // Sends the selected expenses with the approval status ("A" or "R")
        final RetroFitWebServiceCaller retroFitWebServiceCall = new RetroFitWebServiceCaller<SaveExpenseModel>(companyDetails.companyApiUrl, getActivity()) {
            @Override
            public Call<SaveExpenseModel> callWebService(Object... param) {
                // The user token from shared preferences is passed as a call argument together
                // with the status.
                UserDetails userDetailsSharedPref = CommonUtils.getUserDetailsSharedPref(ApprovalListFragment.this.getActivity());
                JSONObject requestJson = new JSONObject();
                // get Approve expenseList
                JSONArray selectedExpenses = (JSONArray) param[0];

                // Request body shape:
                // {"DATA":{"EXPENSES":[{"ExpenseID":..,"ExpenseAmount":..,"ExpenseRemark":..}]}}.
                // A JSONException here leaves requestJson incomplete, and it is still sent.
                JSONObject dataJson = new JSONObject();
                try {
                    dataJson.put("EXPENSES", selectedExpenses);
                    requestJson.put("DATA", dataJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                RequestBody requestBody = null;
                String approveStatus = null;

                requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestJson.toString());
                // "A" comes from the submit button and "R" from the reject confirmation.
                approveStatus = param[1].toString();

                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                return apiInterface.saveApproveExpenses(userDetailsSharedPref.userToken, "application/json", approveStatus, requestBody);
            }

            @Override
            protected void setResponse(Call<SaveExpenseModel> call, Response<SaveExpenseModel> response) {
                Log.d("URL=", call.request().url().toString());
                // Only HTTP 200 with body rESULT equal to 1 triggers the reset and reload. Other
                // codes or results leave the screen and the selection unchanged.
                if (response.code() == 200) {
                    if (response.body().rESULT == 1) {

                        try {

                            // new JSONArray("[]") declares JSONException, which is why this block
                            // sits in a try.
                            jsonArray = new JSONArray("[]");
                            // The fragment is found by the tag "ApprovalFragment", not through
                            // this reference. Detaching and attaching it in one transaction
                            // destroys and recreates its view, so onCreateView runs again and
                            // refetches the list.
                            Fragment currentFragment = ApprovalListFragment.this.getActivity().getSupportFragmentManager().findFragmentByTag("ApprovalFragment");
                            FragmentTransaction fragTransaction = (ApprovalListFragment.this.getActivity()).getSupportFragmentManager().beginTransaction();
                            fragTransaction.detach(currentFragment);
                            fragTransaction.attach(currentFragment);
                            fragTransaction.commit();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onResponse(Call<SaveExpenseModel> call, Response<SaveExpenseModel> response) {
                super.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<SaveExpenseModel> call, Throwable t) {
                super.onFailure(call, t);
            }

            // Going offline, a network error and a timeout give no feedback from this caller.
            @Override
            protected void atDeviceOffline() {

            }

            @Override
            protected void onNetworkError(Call<SaveExpenseModel> call, Throwable t) {

            }

            @Override
            protected void onTimeout(Call<SaveExpenseModel> call, Throwable t) {

            }

        };

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry's ExpenseAmount is checked as text. The first one that is empty or
                // exactly "0" shows an alert and ends the loop with isApprove false. For example,
                // amounts "150" then "0" set true, then false, and nothing is sent. Only the
                // literal "0" is caught, so "0.00" passes.
                if (jsonArray.length() != 0) {
                    // check approved Amount
                    for (int i = 0; i < jsonArray.length(); i++) {

                        try {
                            String expenseAmount = null;
                            expenseAmount = jsonArray.getJSONObject(i).getString("ExpenseAmount");

                            if (expenseAmount == null || expenseAmount.equals("") || expenseAmount.equals("0")) {
                                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                                        .setTitle("Alert")
                                        .setMessage("Please enter Amount for all seltected Expenses and Greater than zero.")
                                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.cancel();
                                            }
                                        });
                                dialog.show();
                                isApprove = false;
                                break;
                            } else {
                                isApprove = true;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // An empty selection shows an alert and keeps isApprove false, so no request
                    // is sent.
                    isApprove = false;
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                            .setTitle("Alert")
                            .setMessage("Please select at least One Expense")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.cancel();
                                }
                            });
                    dialog.show();
                }
                // HIT Api for Approve
                if (isApprove) {
                    retroFitWebServiceCall.callRetrofitWebService(jsonArray, "A");
                }
            }
        });
        btnreject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reject needs a non-empty selection but does not check amounts. The request with
                // "R" goes out only after the user confirms the dialog.
                if (jsonArray.length() != 0) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Reject Expense");
                    builder.setMessage("Are you sure you want to reject?");

                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            // HIT Api for Reject
                            retroFitWebServiceCall.callRetrofitWebService(jsonArray, "R");

                        }
                    });

                    builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    builder.show();
                } else {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                            .setTitle("Alert")
                            .setMessage("Please select at least One Expense")
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.cancel();
                                }
                            });
                    dialog.show();
                }

            }
        });


        return view;
    }

    @Override
    public ApproveExpenseViewHolder onCreateViewHolder(int viewType, View view) {
        return new ApproveExpenseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApproveExpenseViewHolder holder, ExpensesModel.LIST pojo, final int position) {
        // The approve-amount field is prefilled with the item's amount, so new selection entries
        // start with the full amount.
        holder.expenseid.setText(pojo.eXPENSECODE);

        // The text is the currency string from R.string.Rs followed by the raw amount string.
        holder.txtExpenseAmounttitle.setText(getActivity().getResources().getString(R.string.Rs) + pojo.aMOUNT);
        holder.tvexpenseType.setText(pojo.eXPENSETYPE);
        holder.tvexpenseremark.setText(pojo.rEMARK);
        holder.tvexpensestatus.setText(pojo.aPPROVALSTATUS);
        holder.edtapproveamount.setText(pojo.aMOUNT);

        try {
            // The flag is set by the select-all checkbox.
            if (expenseListModel.isApprove) {
                // set Approved to true
                holder.chisapprove.setChecked(true);
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String expenseId = jsonObject.get("ExpenseID").toString();
                        // IDs are compared as strings: toString() of the stored ExpenseID against
                        // the item's eXPENSEID.
                        if (expenseId != null && expenseId.equals(pojo.eXPENSEID)) {
                            jsonObject.put("ExpenseAmount", holder.edtapproveamount.getText().toString());
                            jsonObject.put("ExpenseRemark", holder.edapproveremak.getText().toString());
                        } else {
                            // add new Value
                            JSONObject jObjExpense = new JSONObject();
                            jObjExpense.put("ExpenseID", pojo.eXPENSEID);
                            jObjExpense.put("ExpenseAmount", holder.edtapproveamount.getText().toString());
                            jObjExpense.put("ExpenseRemark", holder.edapproveremak.getText().toString());
                            jsonArray.put(jObjExpense);
                        }
                    }
                } else {
                    // With an empty selection, this row becomes its first entry, using the current
                    // field text for amount and remark.
                    JSONObject jObjExpense = new JSONObject();
                    jObjExpense.put("ExpenseID", pojo.eXPENSEID);
                    jObjExpense.put("ExpenseAmount", holder.edtapproveamount.getText().toString());
                    jObjExpense.put("ExpenseRemark", holder.edapproveremak.getText().toString());

                    jsonArray.put(jObjExpense);
                }
            } else {
                // set approved false
                holder.chisapprove.setChecked(false);
                // clear all selected values
                jsonArray = new JSONArray("[]");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }



        // The row checkbox reads and removes jsonArray entries by the adapter position captured at
        // bind time, not by expense ID.
        holder.chisapprove.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    String expenseId = null;
                    try {
                        if (jsonArray.length() != 0) {
                            // Only read when the selection is non-empty. Otherwise expenseId stays
                            // null and a new entry is appended.
                            expenseId = (jsonArray.getJSONObject(position)).get("ExpenseID").toString();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // When the entry at this position has the same ID, its amount and remark are
                    // refreshed from the fields. Otherwise a new entry for this item is appended.
                    if (expenseId != null && expenseId.equals(pojo.eXPENSEID)) {
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(position);
                            jsonObject.put("ExpenseAmount", holder.edtapproveamount.getText().toString());
                            jsonObject.put("ExpenseRemark", holder.edapproveremak.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        JSONObject jObjExpense = new JSONObject();
                        try {
                            jObjExpense.put("ExpenseID", pojo.eXPENSEID);
                            jObjExpense.put("ExpenseAmount", holder.edtapproveamount.getText().toString());
                            jObjExpense.put("ExpenseRemark", holder.edapproveremak.getText().toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(jObjExpense);
                    }
                } else {
                    // Unticking removes the entry at the row's index in jsonArray.
                    jsonArray.remove(position);
                }
            }
        });
        // On each edit, the watcher finds the first selection entry with this item's ID and
        // overwrites its ExpenseAmount with the field text. The remark is captured only when an
        // entry is created or refreshed on a check.
        holder.edtapproveamount.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                try {
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject expenseEntry = null;
                            String expenseId = null;
                            try {
                                expenseEntry = jsonArray.length() != 0 ? jsonArray.getJSONObject(i) : null;
                                expenseId = expenseEntry != null ? expenseEntry.get("ExpenseID").toString() : null;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (expenseId != null && expenseId.equals(pojo.eXPENSEID)) {
                                expenseEntry.put("ExpenseAmount", holder.edtapproveamount.getText().toString());
                                // Stops after the first matching entry, so any later entry with
                                // the same ID is not updated.
                                return;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Both methods are empty; only afterTextChanged acts.
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void setSuccessResponse(Call<ExpensesModel> call, Response<ExpensesModel> response, ExpensesModel body) {
        // The stored response is what the select-all handler and onBindViewHolder read.
        expenseListModel = response.body();
        // The title is set before the empty check, so it reads "creator (date)" even when no
        // records come back.
        expensecodeTitle.setText(strCreatedBy + " (" + date + ")");
        // Every level down to the item list must be present and non-empty. Otherwise the no-record
        // text is shown and the adapter is left as it was.
        if (expenseListModel.dATA != null && expenseListModel.dATA.iTEMS != null && expenseListModel.dATA.iTEMS.lIST != null && expenseListModel.dATA.iTEMS.lIST.size() != 0) {
            tvnorecord.setVisibility(View.GONE);
            expenseList = expenseListModel.dATA.iTEMS.lIST;

            arraylist.addAll(expenseListModel.dATA.iTEMS.lIST);
            // Page 1 creates the layout manager, the adapter and possibly the paginator. Later
            // pages are added to the existing adapter, and swapAdapter with false keeps the
            // current item views.
            if (page == 1) {
                approvalrecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(getActivity(), (ArrayList<ExpensesModel.LIST>) expenseList, R.layout.expenseforapproval_listlayout);
                kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
                approvalrecycler.setAdapter(kickDrillRecycleViewAdapter);
                // The page count comes as a string on the first item; Integer.parseInt throws
                // NumberFormatException if it is not numeric. For example, "3" attaches Paginate
                // and "1" does not.
                if (Integer.parseInt(expenseListModel.dATA.iTEMS.lIST.get(0).pAGECNT) != 1)
                    paginate = Paginate.with(approvalrecycler, this).build();
            } else {
                kickDrillRecycleViewAdapter.add((ArrayList<ExpensesModel.LIST>) expenseList);
                approvalrecycler.swapAdapter(kickDrillRecycleViewAdapter, false);
            }
            loading = false;
        } else {
            tvnorecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Error responses from the list request get no handling here.
     */
    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<ExpensesModel> call, Response<ExpensesModel> response) {

    }

    @Override
    public Call<ExpensesModel> callWebService(Object... param) {
        // If no user details are stored, the token stays null and the request is still built.
        UserDetails userDetailsSharedPref = CommonUtils.getUserDetailsSharedPref(getActivity());
        String userToken = null;
        if (userDetailsSharedPref != null)
            userToken = userDetailsSharedPref.userToken;
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);

        // param[0] is the date and param[1] the page, parsed from its string form. The other
        // arguments are fixed values passed as written.
        return apiInterface.getExpenseDateList(userToken, 7, 1, param[0].toString(),"","","", Integer.parseInt(param[1].toString()));
    }

    /**
     * Does nothing, so page is never advanced here.
     */
    @Override
    public void onLoadMore() {
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * Returns false every time, so Paginate never treats the list as complete.
     */
    @Override
    public boolean hasLoadedAllItems() {
        return false;
    }

    /**
     * Each position is reported as its own view type value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
