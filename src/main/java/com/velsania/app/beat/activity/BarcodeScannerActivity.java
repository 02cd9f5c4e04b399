package com.velsania.app.beat.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alteza.barcodescanner.BarcodeDecoder;
import com.alteza.barcodescanner.Preview;
import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.BeatplanVisitDay;
import com.velsania.app.beat.models.MlpItems;
import com.velsania.app.beat.models.SaveBeatPlan;
import com.velsania.app.beat.models.SaveBeatPlanSummaryItems;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.viewholder.MlpTableViewHolder;

import java.util.ArrayList;

/**
 * Scans the part codes of one mechanic: each accepted code is a passbook row (pending sync) and the
 * list shows the scanned parts by code. The bottom bar opens the manual entries (new part, old
 * part, visit without points) and its Save ends the visit with the passbook's confirm; a row's
 * edit icon opens its entries for deletion.
 */
public class BarcodeScannerActivity extends AppCompatActivity
        implements RecycleViewMaker<MlpTableViewHolder, SaveBeatPlan>, BarcodeDecoder.OnBarcodeListener {
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final String[] MANUAL_ENTRIES = {"New", "Old", "No_Points"};

    RelativeLayout relativeLayout;
    TextView txtScanningMsg;
    RecyclerView recycleViewScanItems;
    AHBottomNavigation bottomNavigation;

    private Preview preview;
    private String influencerId;
    private BeatplanVisitDay beatplanVisitDay;
    private DataBaseHelper dataBaseHelper;
    private FusedTracker fusedTracker;
    private final CommonUtils commonUtils = new CommonUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_scanner);
        ButterKnife.bind(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            View view = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ((TextView) view.findViewById(R.id.actionbar_textview)).setText("Scan Part Code");
            actionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT));
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
            view.findViewById(R.id.homeimg).setVisibility(View.INVISIBLE);
            ((ImageButton) view.findViewById(R.id.action_back)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            ((Toolbar) actionBar.getCustomView().getParent()).setContentInsetsAbsolute(0, 0);
        }
        Bundle extras = getIntent().getExtras();
        influencerId = extras.getString("InfluencerId");
        beatplanVisitDay = (BeatplanVisitDay) extras.getSerializable("Influencer");
        dataBaseHelper = new DataBaseHelper(this);
        fusedTracker = new FusedTracker(this);

        bottomNavigation.addItem(new AHBottomNavigationItem("New Part", R.drawable.icons_camera));
        bottomNavigation.addItem(new AHBottomNavigationItem("Old Part", R.drawable.menu_camera));
        bottomNavigation.addItem(new AHBottomNavigationItem("No Points", R.drawable.error));
        bottomNavigation.addItem(new AHBottomNavigationItem("Save", R.drawable.tickmark_blue));
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {
                if (position == MANUAL_ENTRIES.length) {
                    confirmVisit();
                    return true;
                }
                Intent intent = new Intent(BarcodeScannerActivity.this, ManualPartEntryActivity.class);
                intent.putExtra("InfluencerId", influencerId);
                intent.putExtra("Influencer", beatplanVisitDay);
                intent.putExtra("ManualEntry", MANUAL_ENTRIES[position]);
                startActivity(intent);
                return true;
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preview != null && !preview.IsAllowDecoding()) {
                    preview.setAllowDecoding(true);
                    txtScanningMsg.setText("Scanning...");
                }
            }
        });
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startPreview();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    private void startPreview() {
        BarcodeDecoder.bSingleMulti = true;
        preview = new Preview(this);
        relativeLayout.addView(preview, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        txtScanningMsg.setText("Scanning...");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startPreview();
            } else {
                txtScanningMsg.setText("Camera permission is needed to scan");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarcodeDecoder.setOnBarcodeListener(this);
        fillList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        BarcodeDecoder.setOnBarcodeListener(null);
    }

    @Override
    protected void onDestroy() {
        fusedTracker.stopLocationUpdate();
        super.onDestroy();
    }

    private void fillList() {
        ArrayList<SaveBeatPlan> items = dataBaseHelper.getMlpPassBookListDataByIdAsPerQty(beatplanVisitDay.iNFLUENCERID, "");
        recycleViewScanItems.setLayoutManager(new LinearLayoutManager(this));
        KickDrillRecycleViewAdapter adapter = new KickDrillRecycleViewAdapter<>(this, items, R.layout.scan_item_layout);
        adapter.addRecycleViewMaker(this);
        recycleViewScanItems.setAdapter(adapter);
    }

    /**
     * A part's barcode holds nine fields separated by '$': the batch code is the seventh, the item
     * code the ninth. A known item code becomes a passbook row; decoding then pauses until the
     * preview is tapped.
     */
    @Override
    public void onBarcode(String[] codes) {
        if (preview != null)
            preview.setAllowDecoding(false);
        txtScanningMsg.setText("Tap to scan the next part");
        String[] separated = codes[0].split("\\$");
        if (separated.length != 9 || !dataBaseHelper.checkItemCode(separated[8]).equals(separated[8])) {
            commonUtils.alertDialog(this, "Opps Code is not found");
            return;
        }
        ArrayList<MlpItems> mlpItems = dataBaseHelper.getMlpItems(separated[8]);
        if (mlpItems.size() == 0) {
            commonUtils.alertDialog(this, "Opps Code is not found");
            return;
        }
        SaveBeatPlan saveBeatPlan = new SaveBeatPlan();
        saveBeatPlan.iTEMID = String.valueOf(mlpItems.get(0).iTEMID);
        saveBeatPlan.pOINTS = String.valueOf(mlpItems.get(0).pOINTS);
        saveBeatPlan.mLPITEMID = String.valueOf(mlpItems.get(0).mLPITEMID);
        saveBeatPlan.iNFLUENCERID = String.valueOf(beatplanVisitDay.iNFLUENCERID);
        saveBeatPlan.qTY = "1";
        saveBeatPlan.tOTALPOINTS = saveBeatPlan.pOINTS;
        saveBeatPlan.cODE = separated[8];
        saveBeatPlan.bATCH_CODE = separated[6];
        saveBeatPlan.aDDDATE = commonUtils.getToDaysDate();
        saveBeatPlan.rEMARK = "";
        saveBeatPlan.sYNCDONE = "0";
        saveBeatPlan.iSCONFIRM = "0";
        saveBeatPlan.mLP_BPID = "0";
        saveBeatPlan.vISITTYPE = "0";
        saveBeatPlan.sERIALNO = "";
        saveBeatPlan.pARTPHOTO = "";
        saveBeatPlan.iSSCAN = "1";
        saveBeatPlan.pOINTSADDBY = 1;
        dataBaseHelper.addBeatPlan(saveBeatPlan);
        Toast.makeText(this, "Saved Successfully", Toast.LENGTH_SHORT).show();
        fillList();
    }

    /**
     * The passbook's confirm step: the totals of the mechanic's unconfirmed parts, then on Yes a
     * location row and the rows confirmed, so the passbook lists them and the next sync sends them.
     */
    private void confirmVisit() {
        if (!fusedTracker.isGpsEnabled()) {
            fusedTracker.showSettingsAlert();
            return;
        }
        int qty = 0, points = 0;
        for (SaveBeatPlanSummaryItems item : dataBaseHelper.getMlpPassRecordsToConfirm(beatplanVisitDay.iNFLUENCERID)) {
            qty += item.getItemQty();
            points += item.getItemQty() * Integer.parseInt(item.getItemPoints());
        }
        new AlertDialog.Builder(this).setTitle("Save").setCancelable(false)
                .setMessage("Quantity: " + qty + "  Points: " + points + "\nDo you want to save this records?")
                .setNegativeButton("No", null)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dataBaseHelper.updateTrackLocation(CommonUtils.getUserDetailsSharedPref(BarcodeScannerActivity.this).userId,
                                beatplanVisitDay.iNFLUENCERID, fusedTracker.getLatitude(), fusedTracker.getLongitude(),
                                fusedTracker.getAccuracy(), fusedTracker.getTime(), commonUtils.getToDaysDateTime(), "8");
                        dataBaseHelper.updateMlpByPassbookIsConfirm(beatplanVisitDay.iNFLUENCERID);
                        finish();
                    }
                }).show();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public <V extends RecyclerView.ViewHolder> V onCreateViewHolder(int viewType, View view) {
        return (V) new MlpTableViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MlpTableViewHolder holder, final SaveBeatPlan pojo, int position) {
        holder.tvItemCode.setText(pojo.cODE);
        holder.tvItemQty.setText(pojo.qTY);
        holder.tvItemPoints.setText(pojo.pOINTS);
        holder.tvItemtotalPoint.setText(pojo.tOTALPOINTS);
        holder.tvItemRemark.setText(pojo.rEMARK);
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BarcodeScannerActivity.this, DeleteSinglePartEntryActivity.class);
                intent.putExtra("itemCode", pojo.cODE);
                intent.putExtra("influencerId", pojo.iNFLUENCERID);
                startActivity(intent);
            }
        });
    }
}
