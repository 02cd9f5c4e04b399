/*
 * Lists approval documents of one document type in a RecyclerView, loaded through the
 * RetroAppFragment request cycle. callRetrofitServices asks callWebService for a Retrofit call,
 * and the result arrives in setSuccessResponse or setErrorResponse. The history checkbox switches
 * flag between 1 and 2 and reloads. The same flag and document type go to the detail screen opened
 * on a row tap. The loaded model is kept in a field so the tap handler can map a row position back
 * to its ids.
 */
package com.velsania.app.beat.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.activity.MyApproverDetailActivity;
import com.velsania.app.beat.adapter.MyApprovalAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.MyApprovalDataModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.DividerItemDecoration;
import com.velsania.app.beat.utility.RecyclerTouchListener;

import retrofit2.Call;
import retrofit2.Response;

public class MyApproverListFragment extends RetroAppFragment<MyApprovalDataModel> {
    RecyclerView recycleview;
    private View mView;
    MyApprovalAdapter myApprovalAdapter;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    CheckBox checkboxIshistory;
    /**
     * Held per instance and restored from the fragment arguments, so each instance sends its own
     * document type.
     */
    private int SysDocId;
    /**
     * 1 while the history box is unchecked and 2 while it is checked. callWebService reads it at
     * request time, and it is sent with each detail intent.
     */
    private int flag = 1;
    boolean fetchOnStart = true;
    /**
     * Replaced by response.body() on every successful response, and that body may be null. The tap
     * handler reads rows from whichever model is stored at that moment.
     */
    MyApprovalDataModel myApprovalDataModel = new MyApprovalDataModel();

    public static MyApproverListFragment newInstance(int sysDocId) {
        MyApproverListFragment startFragment = new MyApproverListFragment();
        Bundle args = new Bundle();
        args.putInt("SysDocId", sysDocId);
        startFragment.setArguments(args);
        // Set directly as well as in the arguments so the value is there at once. onCreateView
        // reads it back from the arguments, which is the copy that survives recreation.
        startFragment.SysDocId = sysDocId;
        return startFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        mView = mLayoutInflater.inflate(R.layout.myapproval_layout, container, false);
        mContext = getActivity();
        recycleview = (RecyclerView) mView.findViewById(R.id.recycleview);
        checkboxIshistory = (CheckBox) mView.findViewById(R.id.checkboxIshistory);
        if (getArguments() != null) {
            SysDocId = getArguments().getInt("SysDocId");
        }
        recycleview.addItemDecoration(new DividerItemDecoration(getActivity()));
        // A tap sends the MID and DOCID of the tapped row, looked up by position in the last
        // loaded list, plus the document type and current flag. The extra keys, including the
        // "FlAG" spelling, must match what MyApproverDetailActivity reads.
        recycleview.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recycleview, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(int position) {
                Intent approverDetail = new Intent(getActivity(), MyApproverDetailActivity.class);
                approverDetail.putExtra("MID", MyApproverListFragment.this.myApprovalDataModel.myApprovalDataListModel.myApprovalList.myApprovalModel.get(position).myMid);
                approverDetail.putExtra("DOCID", MyApproverListFragment.this.myApprovalDataModel.myApprovalDataListModel.myApprovalList.myApprovalModel.get(position).myDocId);
                approverDetail.putExtra("SYSDOCID", SysDocId);
                approverDetail.putExtra("FlAG", flag);
                startActivity(approverDetail);
            }

            @Override
            public void onLongClick() {

            }
        }));
        checkboxIshistory.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // flag is changed before callRetrofitServices because callWebService reads it when
                // building the request. Both branches reload, so each toggle issues one request.
                if (b) {
                    flag = 2;
                    callRetrofitServices();
                } else {
                    flag = 1;
                    callRetrofitServices();
                }
            }
        });
        return mView;
    }

    @Override
    public Call<MyApprovalDataModel> callWebService(Object... requestData) {
        UserDetails objSharedPrefDataModel = CommonUtils.getUserDetailsSharedPref(getActivity());
        // When no user details are stored the token stays null, and the request is still built
        // with it.
        String strUserToken = null;
        if (objSharedPrefDataModel != null) {
            strUserToken = objSharedPrefDataModel.userToken;
        }
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        // Arguments go in the order token, flag, document type, then a fixed 0.
        return apiInterface.getMyApprovals(strUserToken, flag, SysDocId, 0);
    }

    /**
     * fetchOnStart is true until onResume and is set again when the view is destroyed. So only the
     * first onStart after a view is created fetches, and later restarts keep the list already shown.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.i("flag min", String.valueOf(fetchOnStart));
        if (fetchOnStart)
            callRetrofitServices();

    }


    @Override
    public void onResume() {
        fetchOnStart = false;
        super.onResume();
    }

    @Override
    public void setSuccessResponse(Call<MyApprovalDataModel> call, Response<MyApprovalDataModel> response, MyApprovalDataModel myApprovalDataModel) {
        // Reads the body from the response rather than from the passed-in model parameter.
        this.myApprovalDataModel = response.body();
        // A null body, or a body without the list model, clears the adapter and shows a toast, so
        // rows from an earlier load are not left on screen.
        if (this.myApprovalDataModel != null && this.myApprovalDataModel.myApprovalDataListModel != null) {
            // A fresh adapter and layout manager are set on every success, which replaces the
            // previous list wholesale rather than updating it.
            myApprovalAdapter = new MyApprovalAdapter(this.myApprovalDataModel.myApprovalDataListModel.myApprovalList.myApprovalModel);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recycleview.setLayoutManager(mLayoutManager);
            recycleview.setItemAnimator(new DefaultItemAnimator());
            recycleview.setHasFixedSize(true);
            recycleview.setAdapter(myApprovalAdapter);
        } else {
            recycleview.setAdapter(null);
            Toast.makeText(mContext, "No record found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void setErrorResponse(ErrorResponse error, Call<MyApprovalDataModel> call, Response<MyApprovalDataModel> response) {
        // Any failure empties the list on screen and shows a toast; myApprovalDataModel keeps its
        // last successful value.
        recycleview.setAdapter(null);
        Toast.makeText(mContext, "Unable to load records", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fetchOnStart = true;
    }
}
