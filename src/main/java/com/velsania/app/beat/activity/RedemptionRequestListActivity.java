package com.velsania.app.beat.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.RedemptionRequest;
import com.velsania.app.beat.viewholder.RedemptionRequestListViewHolder;

import java.util.ArrayList;

/**
 * An influencer's redemption requests stored on this device, with his points. The button adds a
 * request; a pending request can be edited or deleted, a synced one only shown.
 */
public class RedemptionRequestListActivity extends AppCompatActivity implements RecycleViewMaker<RedemptionRequestListViewHolder, RedemptionRequest> {
    TextView idTitle, txtPassbook, nameTitle, tvTotalPoint, tvRedeemablePts, tvLockedPts;
    RecyclerView requestRedemptionRecycleview;
    FloatingActionButton fabAddRedemptionRequest;
    TextView txtRedemptionRequestName, txtRedemptionRequestmobileno;
    ImageView mobileImgForList;

    DataBaseHelper dataBaseHelper;
    String influencerId, closingBalance, lockedPoints, mobileNo, address, address1;
    int redeemable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redemption_request_list);
        ButterKnife.bind(this);
        setTitle("Redemption Request");
        dataBaseHelper = new DataBaseHelper(this);
        Bundle bundle = getIntent().getExtras();
        influencerId = bundle.getString("InfluencerId");
        closingBalance = bundle.getString("ClosingBalace");
        lockedPoints = bundle.getString("LockPoints");
        mobileNo = bundle.getString("mobileNo");
        address = bundle.getString("Address");
        address1 = bundle.getString("Address2");
        txtRedemptionRequestName.setText(bundle.getString("Name"));
        txtRedemptionRequestmobileno.setText(mobileNo);
        txtPassbook.setText(bundle.getString("AccountNo"));
        tvTotalPoint.setText(closingBalance);
        tvLockedPts.setText(lockedPoints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fillList();
    }

    void fillList() {
        // what the request screen offers: closing balance less the pending requests and the locked points
        int requested = 0;
        for (RedemptionRequest request : dataBaseHelper.getRedemptionRequestTotalPoint(influencerId))
            if (!TextUtils.isEmpty(request.tOTALPOINT))
                requested += Integer.parseInt(request.tOTALPOINT);
        redeemable = Math.max(0, parse(closingBalance) - requested - parse(lockedPoints));
        tvRedeemablePts.setText(String.valueOf(redeemable));

        ArrayList<RedemptionRequest> requests = dataBaseHelper.getRedemptionRequestListDataByID(influencerId);
        KickDrillRecycleViewAdapter adapter = new KickDrillRecycleViewAdapter(this, requests, R.layout.redemption_request_list_adapter);
        adapter.addRecycleViewMaker(this);
        requestRedemptionRecycleview.setLayoutManager(new LinearLayoutManager(this));
        requestRedemptionRecycleview.setAdapter(adapter);
    }

    private static int parse(String points) {
        return TextUtils.isEmpty(points) ? 0 : Integer.parseInt(points);
    }

    public void onViewClicked() {
        openRequest("ADD", null);
    }

    private void openRequest(String flag, String rid) {
        Intent intent = new Intent(this, RedemptionRequestActivity.class);
        intent.putExtra("InfluencerId", influencerId);
        intent.putExtra("ClosingBalace", closingBalance);
        intent.putExtra("LockedPoints", lockedPoints);
        intent.putExtra("mobileNo", mobileNo);
        intent.putExtra("totalBalace", redeemable);
        intent.putExtra("flag", flag);
        intent.putExtra("rid", rid);
        intent.putExtra("Address", address);
        intent.putExtra("Address1", address1);
        startActivity(intent);
    }

    @Override
    public RedemptionRequestListViewHolder onCreateViewHolder(int viewType, View view) {
        return new RedemptionRequestListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RedemptionRequestListViewHolder holder, final RedemptionRequest pojo, int position) {
        holder.tvGiftName.setText(pojo.gIFTNAME);
        holder.txtRedeptionDate.setText(pojo.aCHIEVEDATE);
        holder.txtRedemptionPoint.setText(pojo.tOTALPOINT);
        boolean synced = "1".equals(pojo.sYNCDONE);
        holder.status.setText(synced ? "Synced" : "Not Synced");
        holder.linearLayoutDelete.setVisibility(synced ? View.GONE : View.VISIBLE);
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRequest("Update", pojo.rID);
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(RedemptionRequestListActivity.this)
                        .setMessage("Do you want to delete this request?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dataBaseHelper.deleteRedemptionRequestRecordById(influencerId, pojo.rID);
                                fillList();
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
