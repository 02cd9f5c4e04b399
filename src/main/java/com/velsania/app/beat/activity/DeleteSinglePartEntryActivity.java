/*
 * Shows one influencer's passbook entries for one item code in a list and lets the user delete
 * them after a confirm dialog. onCreate sets up a custom action bar and reads the influencer id
 * and item code from the intent. It fills the list only when the database reports pass records.
 * The activity is its own row maker for the KickDrill adapter, so onBindViewHolder fills each row
 * and wires its delete button. After each confirmed delete, the list is reloaded from the database
 * and a new adapter replaces the old one, so the saveBeatPlans field and the adapter change
 * together.
 */
package com.velsania.app.beat.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.app.kickdrill.kickdrill.KickDrillActivity;
import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.SaveBeatPlan;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.viewholder.MlpTableInfluencerDetailDeleteViewHolder;

import java.util.ArrayList;

/**
 * Implements RecycleViewMaker so the KickDrill adapter calls back here to create and bind each row
 * holder.
 */
public class DeleteSinglePartEntryActivity extends KickDrillActivity implements RecycleViewMaker<MlpTableInfluencerDetailDeleteViewHolder, SaveBeatPlan> {
    /**
     * Filters read from the intent in onCreate; the per-part delete path uses them again to reload
     * the same list after a delete.
     */
    String code,influnecerId;
    RecyclerView recycleViewItemsDelete;
    private DataBaseHelper dataBaseHelper;
    private  KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    /**
     * Rows shown by the current adapter; the list is replaced, not edited in place, after each
     * confirmed delete.
     */
    private ArrayList<SaveBeatPlan> saveBeatPlans= new ArrayList<>();
    private static final String TAG = "DeleteSinglePartEntryAc";
    private CommonUtils commonUtils = new CommonUtils();
    /**
     * Per-row scratch value written during binding; it carries nothing from one row to the next.
     */
    private int confirmCount = 0;
    private int passRecordCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.influencer_scan_code_delete_layout);
        // Must run after setContentView, because it looks up recycleViewItemsDelete in the
        // inflated layout, and before that list is used below.
        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // ORs in the custom-view flag so the existing display options are kept rather than
            // replaced.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflator = this
                    .getLayoutInflater();
            View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT);
            TextView textView = ((TextView) v
                    .findViewById(R.id.actionbar_textview));
            textView.setText("Delete Part Entry");
            actionBar.setCustomView(v, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar
                    .setBackgroundDrawable(new ColorDrawable(getResources()
                            .getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            final ImageButton action_back
                    = (ImageButton) v.findViewById(R.id.action_back);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton homeButton=  (ImageButton) v.findViewById(R.id.homeimg);
            // INVISIBLE hides the home image but keeps its space in the custom title layout.
            homeButton.setVisibility(View.INVISIBLE);
            action_back
                    .setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            finish();
                            onBackPressed();
                        }
                    });
            // Clearing the Toolbar's content insets lets the custom title view reach the left
            // edge; the cast relies on the custom view's parent being a Toolbar.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }
        dataBaseHelper = new DataBaseHelper(this);
        code = getIntent().getStringExtra("itemCode");
        influnecerId=getIntent().getStringExtra("influencerId");
        saveBeatPlans=new ArrayList<>();
        // With zero pass records no adapter is attached, so the screen shows an empty list.
        passRecordCount=dataBaseHelper.getMlpPassRecordsCount();
        if (passRecordCount > 0) {
            // Loads only the records that match both this influencer and this item code.
            saveBeatPlans = dataBaseHelper.getMlpPassBookListDataToDeletePart(influnecerId,code);
            recycleViewItemsDelete.setLayoutManager(new LinearLayoutManager(this));
            kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(this, saveBeatPlans, R.layout.mlptableview_influencerdetail_delete_layout);
            kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
            recycleViewItemsDelete.setAdapter(kickDrillRecycleViewAdapter);
        }
    }

    @Override
    public MlpTableInfluencerDetailDeleteViewHolder onCreateViewHolder(int layout, View view) {
        return new MlpTableInfluencerDetailDeleteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MlpTableInfluencerDetailDeleteViewHolder viewHolder, final SaveBeatPlan pojo, int position) {
        // A null item skips all binding, so the holder keeps whatever it showed before.
        if(pojo!=null) {
        // Rows with visit type "0" show part details and the per-part delete button; any other
        // visit type is wired to the visit-type delete button instead.
        if(pojo.vISITTYPE.equalsIgnoreCase("0"))
        {
            viewHolder.layoutPoints.setVisibility(View.VISIBLE);
            viewHolder.noPointLayout.setVisibility(View.GONE);
            viewHolder.tvItemCodeDetail.setText(pojo.cODE);
            viewHolder.tvItemPointDetail.setText(pojo.pOINTS);
            viewHolder.tvItemQTYDetail.setText(pojo.qTY);
            // The serial number takes priority over the batch code and gets an "S" prefix, so
            // serial "1234" shows as "S1234". If both are empty, this field is cleared.
            if(!TextUtils.isEmpty(pojo.sERIALNO)){
                viewHolder.tvItemTotPointDetail.setText("S"+pojo.sERIALNO);
            }
            else if(!TextUtils.isEmpty(pojo.bATCH_CODE))
            {
                viewHolder.tvItemTotPointDetail.setText(pojo.bATCH_CODE);
            }
            else
            {
                viewHolder.tvItemTotPointDetail.setText("");
            }
            viewHolder.imgdeleteDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DeleteSinglePartEntryActivity.this);
                    builder.setMessage(
                            "Are you sure Do you want to delete this part entry?")
                            .setCancelable(false).setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int id) {
                                    // Deletes the single record picked out by its id and code,
                                    // then reloads with the screen's own influencer and code
                                    // filters.
                                    dataBaseHelper.deleteMlpPassbookRecordById(pojo.mLPID,pojo.cODE);
                                    saveBeatPlans =dataBaseHelper.getMlpPassBookListDataToDeletePart(influnecerId,code);
                                    if(kickDrillRecycleViewAdapter!=null)
                                        kickDrillRecycleViewAdapter.notifyDataSetChanged();
                                    // A new layout manager and adapter are built around the newly
                                    // loaded list instead of changing the old adapter's data.
                                    recycleViewItemsDelete.setLayoutManager(new LinearLayoutManager(DeleteSinglePartEntryActivity.this));
                                    kickDrillRecycleViewAdapter = new  KickDrillRecycleViewAdapter(DeleteSinglePartEntryActivity.this,saveBeatPlans, R.layout.mlptableview_influencerdetail_delete_layout);
                                    kickDrillRecycleViewAdapter.addRecycleViewMaker(DeleteSinglePartEntryActivity.this);
                                    recycleViewItemsDelete.setAdapter(kickDrillRecycleViewAdapter);
                                    dialog.cancel();
                                    // When no matching part is left there is nothing more to show,
                                    // so the screen closes.
                                    if(saveBeatPlans.size()==0)
                                        finish();
                                }
                            }).setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.setTitle("Delete Part Entry");
                    // Skips showing the dialog if the activity is already closing.
                    if (!isFinishing()) {
                        alert.show();
                    }
                }
            });
        }
        else
        {
            viewHolder.imgVisitTypedeleteDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            DeleteSinglePartEntryActivity.this);
                    builder.setMessage(
                            "Are you sure Do you want to delete this part entry?")
                            .setCancelable(false).setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(
                                        DialogInterface dialog, int id) {
                                    // Deletes by influencer and visit type, then reloads every
                                    // record for that influencer through
                                    // getMlpPassBookListDataById rather than the item-code
                                    // filtered list; unlike the per-part path, an empty result
                                    // does not close the screen.
                                    dataBaseHelper.deleteMlpPassbookRecordByVisitTypeId(pojo.iNFLUENCERID, pojo.vISITTYPE);
                                    saveBeatPlans = dataBaseHelper.getMlpPassBookListDataById(pojo.iNFLUENCERID);
                                    if(kickDrillRecycleViewAdapter!=null)
                                        kickDrillRecycleViewAdapter.notifyDataSetChanged();
                                    recycleViewItemsDelete.setLayoutManager(new LinearLayoutManager(DeleteSinglePartEntryActivity.this));
                                    kickDrillRecycleViewAdapter = new  KickDrillRecycleViewAdapter(DeleteSinglePartEntryActivity.this,saveBeatPlans, R.layout.mlptableview_influencerdetail_delete_layout);
                                    kickDrillRecycleViewAdapter.addRecycleViewMaker(DeleteSinglePartEntryActivity.this);
                                    recycleViewItemsDelete.setAdapter(kickDrillRecycleViewAdapter);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.setTitle("Delete ...");
                    if (!isFinishing()) {
                        alert.show();
                    }
                }
            });
        }

                String date = commonUtils.dateFormat(pojo.aDDDATE);
                viewHolder.txtDate.setText(date);
                // The confirm layout shows only on the row whose 1-based position equals the
                // influencer's record count; when the lookup returns 3, only the row at position 2
                // shows it.
                if (dataBaseHelper.getMlpPassRecordsCountByID(pojo.iNFLUENCERID,"") == position + 1) {
                    viewHolder.layoutConfirm.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.layoutConfirm.setVisibility(View.GONE);
                }
                // The date header is hidden on every row even though its text was just set.
                viewHolder.DateLayout.setVisibility(View.GONE);
                // The delete icon's visibility set from the confirm count is overwritten by the
                // sync check below.
                confirmCount = dataBaseHelper.getMlpPassRecordsCountForConfirm(pojo.iNFLUENCERID,pojo.cODE);
                viewHolder.btnConfirm.setVisibility(View.GONE);

                if (confirmCount > 0) {
                    viewHolder.imgdeleteDetail.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imgdeleteDetail.setVisibility(View.INVISIBLE);
                }
              // This lookup on influencer, code, add date and id sets the delete icon's final
              // visibility: a positive count shows it, and zero makes it invisible so its space is
              // kept and the row layout does not shift.
              int count= dataBaseHelper.getMlpPassRecordsCountForSysnc(pojo.iNFLUENCERID,pojo.cODE, pojo.aDDDATE,pojo.mLPID);
                if (count> 0) {
                    viewHolder.imgdeleteDetail.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.imgdeleteDetail.setVisibility(View.INVISIBLE);
                }
            }

    }

    @Override
    public int getItemViewType(int position) {
        // One view type for all positions, matching the single holder type made in
        // onCreateViewHolder.
        return 0;
    }
}
