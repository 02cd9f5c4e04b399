package com.velsania.app.beat.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.RewardCatelogDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.viewholder.RewardCatlogHolder;

import java.util.ArrayList;

/**
 * One reward of the catalogue (extra "catelogId"): its picture, title, category and terms, and its
 * catalogue rows with code, description and points.
 */
public class RewardCaltelogDetailsActivity extends AppCompatActivity implements RecycleViewMaker<RewardCatlogHolder, RewardCatelogDetails> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_catalog_details);
        setTitle("Reward Details");
        ArrayList<RewardCatelogDetails> details = new DataBaseHelper(this)
                .getRewardCatelogDetails(getIntent().getExtras().getString("catelogId"));
        if (!details.isEmpty()) {
            RewardCatelogDetails reward = details.get(0);
            ((TextView) findViewById(R.id.rewardTitle)).setText(reward.title);
            ((TextView) findViewById(R.id.rewardCategory)).setText(reward.cATEGORY);
            ((TextView) findViewById(R.id.rewardTerms)).setText(reward.tERMSANDCONDITION);
            if (!TextUtils.isEmpty(reward.BASE64IMG))
                ((ImageView) findViewById(R.id.rewardImage)).setImageBitmap(CommonUtils.StringToBitMap(reward.BASE64IMG));
        }
        RecyclerView list = findViewById(R.id.rewardDetailsList);
        list.setLayoutManager(new LinearLayoutManager(this));
        KickDrillRecycleViewAdapter adapter = new KickDrillRecycleViewAdapter(this, details, R.layout.layoutadpter_rewardcatlog);
        adapter.addRecycleViewMaker(this);
        list.setAdapter(adapter);
    }

    @Override
    public RewardCatlogHolder onCreateViewHolder(int viewType, View view) {
        return new RewardCatlogHolder(view);
    }

    @Override
    public void onBindViewHolder(RewardCatlogHolder holder, RewardCatelogDetails pojo, int position) {
        holder.txtcode.setText(pojo.code);
        holder.productCatDesc.setText(pojo.dESCRIPTION);
        holder.Points.setText(String.valueOf(pojo.rEWARDPOINTS));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
