package com.velsania.app.beat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.InfluencerData;
import com.velsania.app.beat.viewholder.InfluencerViewHolder;

/**
 * The mechanics enrolled on this device with their sync state (SYNCDONE "1" synced, "-101" refused
 * by the server for a mobile number it already has, else pending). The button opens the enrollment
 * form.
 */
public class InfluencerListActivity extends AppCompatActivity implements RecycleViewMaker<InfluencerViewHolder, InfluencerData> {
    RecyclerView enrolledList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_influencer_list);
        setTitle("Enrolled Mechanics");
        enrolledList = findViewById(R.id.enrolledList);
        enrolledList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.fabEnroll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InfluencerListActivity.this, InfluencerActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        KickDrillRecycleViewAdapter adapter = new KickDrillRecycleViewAdapter(this,
                new DataBaseHelper(this).getEnrolledInfluencerList(""), R.layout.influencer_list_adapter);
        adapter.addRecycleViewMaker(this);
        enrolledList.setAdapter(adapter);
    }

    @Override
    public InfluencerViewHolder onCreateViewHolder(int viewType, View view) {
        return new InfluencerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InfluencerViewHolder holder, InfluencerData pojo, int position) {
        String name = TextUtils.join(" ", new String[]{pojo.fNAME, pojo.mNAME, pojo.lNAME}).replaceAll("\\s+", " ").trim();
        holder.initialChar.setText(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase());
        holder.name.setText(name);
        holder.txtAddress.setText(pojo.aDDRL1 + ", " + pojo.cITY);
        holder.tvLandmark.setText(pojo.lANDMARK);
        holder.mobileno.setText(pojo.mOBILENO1);
        holder.status.setText("1".equals(pojo.sYNCDONE) ? "Synced"
                : "-101".equals(pojo.sYNCDONE) ? "Mobile number already exists" : "Pending");
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
