/*
 * Shows the war room tasks fetched for the signed-in user, lets the user narrow them through a
 * filter dialog, and opens a task's details, the dialer or a map from each row. onCreate sets up a
 * custom action bar and starts callWarRoomList. That method's response handler copies each server
 * item into a WarRoomModel, collects location, task type, priority code and, for one fixed package
 * name, distributor and day-of-calling values, and hands the models to updateList.
 * showFilterDialog later dedupes those collected values into pick lists and joins the chosen ones
 * into a search string for the list adapter's filter. The flag field, set on each response, and
 * the "warroom" extra together decide what the back key does, and onResume logs the user out once
 * the stored token expiry time has passed, provided automatic time is on.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.adapter.WarRoomListAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.GetConfiguration;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.WarRoomDataListModel;
import com.velsania.app.beat.models.WarRoomModel;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.velsania.app.beat.viewholder.WarRoom_viewholder;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Typed on WarRoomDataListModel for the base activity and the row maker, but the RecyclerView's
 * adapter is set in updateList to a WarRoomListAdapter over WarRoomModel objects.
 */
public class WarRoomViewActivity extends RetroAppActivity<WarRoomDataListModel> implements RecycleViewMaker<WarRoom_viewholder, WarRoomDataListModel.LIST> {

    private static final String TAG = "WarRoomViewActivity";
    public static WarRoomViewActivity newInstance() {
        return new WarRoomViewActivity();
    }

    private SwipeRefreshLayout swipeRefreshLayout;
    ImageButton backButton,btnHome;
    ActionBar actionBar;
    private RecyclerView recyclycleView;
    private GetConfiguration getConfiguration;
    TextView txtActionBarTitle;
    /**
     * Set to true whenever any response reaches setResponse and reset by onBackPressed once it
     * lets a back press through. While it is false on a screen opened with "warroom" equal to "0",
     * back presses are swallowed.
     */
    boolean flag = false;
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    ProgressBar progressBar;
    private SessionManager session;
    WarRoomListAdapter warRoomListAdapter;
    /**
     * The pick-list sources below are rebuilt on every successful response and may hold duplicates
     * until showFilterDialog dedupes them; distributorArray stays null until the first such
     * response.
     */
    ArrayList<String> locationArray = new ArrayList<>();
    ArrayList<String> taskTypeArray =new ArrayList<>();
    ArrayList<String> filterCodeArray =new ArrayList<>();
    ArrayList<String> distributorArray;
    ArrayList<String> dayOfCallingArray =new ArrayList<>();
    /**
     * The HashSets used for deduping are created in setResponse at the same time as the arrays are
     * refilled, so a set is non-null whenever its array has entries.
     */
    HashSet<String> stringTaskType,stringLocation,stringsFilterCode,stringDistributor,stringsDayOfCalling;
    SpinnerDialog LocationspinnerDialog, taskTypeSpinnerDialog,filterCodeSpinnerDialog,distributorSpinnerDialog, dayOfCallingSpinnerDailog;
    WarRoomDataListModel warRoomDataListModel=new WarRoomDataListModel();
    /**
     * Last values read from the filter dialog on Filter; strDistributor and strDayOfCalling are
     * only assigned in the branch for the one package name that has those filters.
     */
    String strLocation = "",strTaskType = "", strFilterCode = "", strDistributor, strDayOfCalling = "";
    /**
     * The string last handed to the adapter's filter, built in the Filter button handler.
     */
    String serachString = "";
    /**
     * One list instance is reused: each 200 response clears and refills it, then passes it to a
     * new WarRoomListAdapter.
     */
    ArrayList<WarRoomModel> warRoomModels = new ArrayList<>();
    /**
     * The filter dialog currently built; onPause dismisses it and sets this to null, so the next
     * showFilterDialog builds a fresh one.
     */
    Dialog dialog;
    /**
     * The "warroom" string extra; "0" gives a screen with a back button and no logout icon, any
     * other value or none gives the logout variant.
     */
    String value;
    /**
     * Request code passed with the CALL_PHONE permission request from the phone icon.
     */
    private static final int CALL_PHONE_REQUEST_CODE = 101;
    /**
     * Millisecond gap between today and the last parsed invoice date; as a field it keeps its
     * value between row binds.
     */
    long diff;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warroom_layout);
        ButterKnife.bind(this);
        session = new SessionManager(this);
        // Everything below, including the list lookup and the first fetch, runs only when the
        // activity has a support action bar.
        actionBar=getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            // Inflated without a parent; the match-parent layout params are supplied when the view
            // is set as the custom view.
            View view = getLayoutInflater().inflate(R.layout.actionbar_layout, null);

            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT);

            txtActionBarTitle=view.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("Warroom Task");


            actionBar.setCustomView(view,params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);

            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);

            btnHome=(ImageButton)view.findViewById(R.id.homeimg);
            ImageButton filter=(ImageButton)view.findViewById(R.id.filter);
            backButton=view.findViewById(R.id.action_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // finish() closes the screen first; the onBackPressed call after it runs this
                    // class's override, which in "0" mode only reaches the framework back handling
                    // after a response has arrived.
                    finish();
                    WarRoomViewActivity.this.onBackPressed();
                }
            });

            progressBar=new ProgressBar(this);
            getConfiguration = CommonUtils.getConfigurationSharedPref(this);
            // Defaults Is_Sales_Order to "1" when the stored configuration has a root but no
            // value; the default lives only in this in-memory object and nothing here saves it.
            if(getConfiguration.rOOT != null) {
                if (getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order == null) {
                    getConfiguration.rOOT.uSERSFEATURES.Is_Sales_Order = "1";
                }
            }


            recyclycleView= (RecyclerView) findViewById(R.id.warroomrecycleview);
            recyclycleView.setHasFixedSize(true);

            swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

            // The fetch starts before the "warroom" extra is read; value is only used later by
            // click and back handlers, so the order does not affect the request.
            callWarRoomList();

            Bundle bundle = getIntent().getExtras();

            if (bundle != null)
            {
                value=bundle.getString("warroom");

            }

            filter.setVisibility(View.VISIBLE);
            filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showFilterDialog();
                }
            });

            // In "0" mode the back arrow shows and the home icon is removed; otherwise the back
            // arrow is hidden but keeps its space (INVISIBLE) and the home icon becomes a logout
            // button.
            if(value!=null && value.equals("0")){
                backButton.setVisibility(View.VISIBLE);
                btnHome.setVisibility(View.GONE);
            }else{
                backButton.setVisibility(View.INVISIBLE);
                btnHome.setImageResource(R.drawable.logout);

                btnHome.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Logout asks for confirmation first, and the dialog cannot be dismissed
                        // by tapping outside or pressing back, so the user must pick Yes or No.
                        AlertDialog.Builder builder = new AlertDialog.Builder(WarRoomViewActivity.this);
                        builder.setTitle(R.string.app_name);
                        builder.setMessage("Do you want to logout?");
                        builder.setCancelable(false);
                        AlertDialog alertDialog = builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                                // On Yes the local database is reset and closed, the session ended
                                // and the "HRMDOC" preferences cleared with a synchronous commit,
                                // all before the screen closes.
                                DataBaseHelper dataBaseHelper=new DataBaseHelper(WarRoomViewActivity.this);
                                dataBaseHelper.reset();
                                dataBaseHelper.close();
                                session.logoutUser();

                                SharedPreferences pref = getSharedPreferences("HRMDOC", MODE_PRIVATE);
                                SharedPreferences.Editor editor = pref.edit();
                                editor.clear();
                                editor.commit();

                                WarRoomViewActivity.this.finish();

                            }
                        })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                }).create();

                        // Button colours are set in the show listener because AlertDialog only
                        // creates its buttons when it is shown; getButton gives nothing usable
                        // before that.
                        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                negativeButton.setTextColor(getResources().getColor(R.color.velsania));

                                Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                positiveButton.setTextColor(getResources().getColor(R.color.velsania));
                            }
                        });

                        alertDialog.show();
                    }
                });

                // Removes the toolbar's default start inset so the custom action bar view reaches
                // the left edge; this is only done in the logout variant.
                Toolbar parent=(Toolbar)actionBar.getCustomView().getParent();
                parent.setContentInsetsAbsolute(0,0);
            }
    }


        // Pull-to-refresh reruns the same fetch. The indicator is stopped in updateList() or on
        // the no-record and error paths.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Pull-to-refresh reruns the whole fetch, which rebuilds the model list, the pick
                // lists and the adapter.
                callWarRoomList();

            }
        });
}

    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    public void onPause() {
        super.onPause();
        // A filter dialog still showing when the activity pauses is closed here, and clearing the
        // field makes the Filter and Cancel handlers skip dismissing afterwards.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public WarRoom_viewholder onCreateViewHolder(int pViewType, View pView) {
        return new WarRoom_viewholder(pView);
    }

    @Override
    public void onBindViewHolder(final WarRoom_viewholder holder, final WarRoomDataListModel.LIST pojo, int pPosition) {

        // The invoice date is read by position from warRoomDataListModel rather than from pojo, so
        // the row only shows the right age when the bound rows follow that list's order.
        String invoiceDateText = warRoomDataListModel.warRoomList.lists.get(pPosition).iNVCDATE;

        // Formatting today and parsing it back drops the time of day, so both dates sit at local
        // midnight before they are subtracted.
        SimpleDateFormat myFormat = new SimpleDateFormat("dd MMM yyyy");

        String today = myFormat.format(new Date());

        Date todayDate = null;
        Date invoiceDate = null;
        try {
            todayDate = myFormat.parse(today);
            invoiceDate = myFormat.parse(invoiceDateText);


            // TimeUnit.DAYS.convert truncates toward zero: an invoice three days before today
            // gives 259,200,000 ms, which becomes 3 and shows "3 Days", while an invoice date
            // after today gives a negative count such as "-2 Days".
            diff = todayDate.getTime() - invoiceDate.getTime();

        } catch (ParseException e) {
            e.printStackTrace();

        }

        // A date that failed to parse leaves invoiceDate null and the age text empty, whatever
        // diff holds from an earlier row.
        if(invoiceDate == null)
        {
            holder.tvNumDays.setText("");
        }
        else if(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) == 0)
        {
            holder.tvNumDays.setText("Today");
        }
        else{
            holder.tvNumDays.setText(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)   + " Days");

        }


        // The phone icon and number are hidden with INVISIBLE rather than GONE, so rows with and
        // without a number keep the same layout.
        if (pojo.mobileNo != null && !pojo.mobileNo.equals("")) {
            holder.mobileImgForList.setVisibility(View.VISIBLE);
            holder.mobileno.setVisibility(View.VISIBLE);
            holder.mobileno.setText(pojo.mobileNo);
        } else {
            holder.mobileImgForList.setVisibility(View.INVISIBLE);
            holder.mobileno.setVisibility(View.INVISIBLE);
        }

        holder.tvMarketPlace.setText(pojo.mARKETCITY);


       // fORUSER must contain at least two '|'-separated parts, because the second one is read
       // without a check; the full text is shown, and for "C01 | xyz" the badge letter is "X".
       if(pojo.fORUSER != null){
           holder.txtRetrailer.setText(pojo.fORUSER);
           StringTokenizer tokens = new StringTokenizer(pojo.fORUSER, "|");
           // The initial is taken from the part after the first '|'
           tokens.nextToken();
           String forUserName = tokens.nextToken().trim();
           String result = forUserName.substring(0,1).toUpperCase();
           holder.initialChar.setText(result);

           // A new oval drawable is made on every bind, so the colour set for one row is never
           // shared with another.
           GradientDrawable bgShape = new GradientDrawable();
           bgShape.setShape(GradientDrawable.OVAL);
           bgShape.setSize(60, 60);

           holder.initialChar.setBackground(bgShape);

           // Two lookups give the colour: character to index here, index to colour below. All 26
           // uppercase letters and the digits 1 to 9 get an index from 0 to 34; any other
           // character, such as "0", keeps -1 and the oval is left without a colour. For example
           // "K" gives 2 and "7" gives 32.
           int colorIndex = -1;
           switch (result) {
               case "A":
                   colorIndex = 0;
                   break;

               case "B":
                   colorIndex = 4;
                   break;

               case "K":
                   colorIndex = 2;
                   break;

               case "L":
                   colorIndex = 1;
                   break;

               case "Z":
                   colorIndex = 3;
                   break;

               case "5":
                   colorIndex = 7;
                   break;

               case "F":
                   colorIndex = 6;
                   break;

               case "N":
                   colorIndex = 5;
                   break;

               case "7":
                   colorIndex = 32;
                   break;

               case "X":
                   colorIndex = 28;
                   break;


               case "R":
                   colorIndex = 9;
                   break;


               case "2":
                   colorIndex = 17;
                   break;

               case "Q":
                   colorIndex = 10;
                   break;

               case "J":
                   colorIndex = 11;
                   break;

               case "P":
                   colorIndex = 12;
                   break;

               case "4":
                   colorIndex = 19;
                   break;

               case "1":
                   colorIndex = 29;
                   break;

               case "3":
                   colorIndex = 18;
                   break;

               case "M":
                   colorIndex = 13;
                   break;

               case "6":
                   colorIndex = 8;
                   break;

               case "8":
                   colorIndex = 33;
                   break;

               case "G":
                   colorIndex = 14;
                   break;

               case "U":
                   colorIndex = 15;
                   break;


               case "S":
                   colorIndex = 16;
                   break;

               case "9":
                   colorIndex = 34;
                   break;

               case "C":
                   colorIndex = 20;
                   break;

               case "V":
                   colorIndex = 21;
                   break;

               case "T":
                   colorIndex = 26;
                   break;

               case "W":
                   colorIndex = 22;
                   break;

               case "Y":
                   colorIndex = 23;
                   break;

               case "O":
                   colorIndex = 24;
                   break;

               case "E":
                   colorIndex = 25;
                   break;

               case "I":
                   colorIndex = 27;
                   break;

               case "H":
                   colorIndex = 30;
                   break;

               case "D":
                   colorIndex = 31;
                   break;

           }


           // Indexes share colours by range: 0 to 3, 4 to 8, 9 to 12, 13 to 19, 20 to 24, 25 to 29
           // and 30 to 34 each map to a single colour, so "K" (2) and "L" (1) get the same badge
           // colour.
           switch (colorIndex) {
               case 0:
                   bgShape.setColor(Color.parseColor("#E57373"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 1:
                   bgShape.setColor(Color.parseColor("#E57373"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 2:
                   bgShape.setColor(Color.parseColor("#E57373"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 3:
                   bgShape.setColor(Color.parseColor("#E57373"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 4:
                   bgShape.setColor(Color.parseColor("#AFB42B"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 5:
                   bgShape.setColor(Color.parseColor("#AFB42B"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 6:
                   bgShape.setColor(Color.parseColor("#AFB42B"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 7:
                   bgShape.setColor(Color.parseColor("#AFB42B"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 8:
                   bgShape.setColor(Color.parseColor("#AFB42B"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 9:
                   bgShape.setColor(Color.parseColor("#9CCC65"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 10:
                   bgShape.setColor(Color.parseColor("#9CCC65"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 11:
                   bgShape.setColor(Color.parseColor("#9CCC65"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 12:
                   bgShape.setColor(Color.parseColor("#9CCC65"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 13:
                   bgShape.setColor(Color.parseColor("#B39DDB"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 14:
                   bgShape.setColor(Color.parseColor("#B39DDB"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 15:
                   bgShape.setColor(Color.parseColor("#B39DDB"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 16:
                   bgShape.setColor(Color.parseColor("#B39DDB"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 17:
                   bgShape.setColor(Color.parseColor("#B39DDB"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 18:
                   bgShape.setColor(Color.parseColor("#B39DDB"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 19:
                   bgShape.setColor(Color.parseColor("#B39DDB"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 20:
                   bgShape.setColor(Color.parseColor("#A5D6A7"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 21:
                   bgShape.setColor(Color.parseColor("#A5D6A7"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 22:
                   bgShape.setColor(Color.parseColor("#A5D6A7"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 23:
                   bgShape.setColor(Color.parseColor("#A5D6A7"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 24:
                   bgShape.setColor(Color.parseColor("#A5D6A7"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 25:
                   bgShape.setColor(Color.parseColor("#80CBC4"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 26:
                   bgShape.setColor(Color.parseColor("#80CBC4"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 27:
                   bgShape.setColor(Color.parseColor("#80CBC4"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 28:
                   bgShape.setColor(Color.parseColor("#80CBC4"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 29:
                   bgShape.setColor(Color.parseColor("#80CBC4"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 30:
                   bgShape.setColor(Color.parseColor("#4DD0E1"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 31:
                   bgShape.setColor(Color.parseColor("#4DD0E1"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 32:
                   bgShape.setColor(Color.parseColor("#4DD0E1"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 33:
                   bgShape.setColor(Color.parseColor("#4DD0E1"));
                   holder.initialChar.setBackground(bgShape);
                   break;

               case 34:
                   bgShape.setColor(Color.parseColor("#4DD0E1"));
                   holder.initialChar.setBackground(bgShape);
                   break;
           }

       }else{
           // Without fORUSER only the retailer text is set to a blank; the initial and its badge
           // are not touched on this path.
           holder.txtRetrailer.setText(" ");

       }

        // Unlike the phone number, an empty address uses GONE, so the row collapses where the
        // address would be.
        if(pojo.aDDRESS!=null && !Objects.equals(pojo.aDDRESS, "")){
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(pojo.aDDRESS);
        }else{
            holder.tvAddress.setVisibility(View.GONE);
        }


        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Row clicks pass the task id, user id and reference task id to the detail screen
                // through the "Info" preferences file; apply() updates the in-memory preferences
                // at once, so any reader of that file started right after sees the new values.
                SharedPreferences.Editor editor=getSharedPreferences("Info",MODE_PRIVATE).edit();
                editor.putString("WARTASKID",pojo.wARTASKID);
                editor.putString("FORUSERID",pojo.foruserId);
                editor.putString("REF_WARTASKID", pojo.rEF_WARTASKID);
                editor.putString("Flag","AssignedTo");
                editor.apply();

                Intent intent=new Intent(WarRoomViewActivity.this, WarRoomDetailsActivity.class);
                startActivity(intent);

            }
        });

        holder.mobileImgForList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // When the permission is missing, the tap only asks for it; the dialer opens on a
                // later tap once it is granted. ACTION_DIAL fills in the number without placing
                // the call.
                if (ContextCompat.checkSelfPermission(WarRoomViewActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(WarRoomViewActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                            CALL_PHONE_REQUEST_CODE);

                } else {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    // The number is taken from the text shown in the row, which onBindViewHolder
                    // set from pojo.mobileNo.
                    callIntent.setData(Uri.parse("tel:" + holder.mobileno.getText().toString()));
                    startActivity(callIntent);

                }
            }
        });

        holder.mapImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map query is built from the row's latitude and longitude with a "loc:"
                // prefix and opened by whatever app handles ACTION_VIEW for that URL.
                String url = "http://maps.google.com/maps?q=" + "loc:" + pojo.latitude + "," + pojo.longitude;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);

            }
        });

    }


    /**
     * Each call builds a new layout manager and a new WarRoomListAdapter, so a filter applied to
     * the previous adapter is not carried over, and warRoomListAdapter points to the new one for
     * the next Filter tap.
     */
    public void updateList(ArrayList<WarRoomModel> warRoomModels) {
        recyclycleView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(this);
        recyclycleView.setLayoutManager(layoutManager);
        warRoomListAdapter=new WarRoomListAdapter(this, warRoomModels);
        recyclycleView.setAdapter(warRoomListAdapter);


        overridePendingTransition(0, 0);
        // Stops the pull-to-refresh indicator on the success path; the no-record and error paths
        // stop it themselves.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onBackPressed() {

        // In "0" mode a back press only goes through after a response has set flag, and then flag
        // is reset, so the next one needs another response. In every other mode the activity is
        // not finished; the home screen is started instead and this task moves to the background.
        if(value!=null && value.equals("0")){
            if(flag) {

                super.onBackPressed();
                flag = false;
            }
        }else{

            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
    }


    public void callWarRoomList() {
        // The company's API URL from shared preferences is the base URL for the request.
        CompanyDetails companyDetails =CommonUtils.getCompanyDetailsSharedPref(WarRoomViewActivity.this);

        new RetroFitWebServiceCaller<WarRoomDataListModel>(companyDetails.companyApiUrl,WarRoomViewActivity.this) {
            // Offline is left empty. After it the progress bar and refresh indicator stay as they
            // were.
            @Override
            protected void atDeviceOffline() {

            }

            @Override
            public Call<WarRoomDataListModel> callWebService(Object... param) {
                // The progress bar is shown before every request and hidden in each response,
                // error and timeout callback.
                progressBar.setVisibility(View.VISIBLE);
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(WarRoomViewActivity.this);
                CommonUtils.getCompanyDetailsSharedPref(WarRoomViewActivity.this);
                String userToken = null;
                if(userDetails != null)
                {
                    userToken = userDetails.userToken;
                }

                ApiInterface apiInterface = retrofit.create(ApiInterface.class);
                // Only whether a token exists is logged, never the token itself.
                Log.e("Token", userToken != null ? "present" : "missing");
                // Without stored user details the request goes out with a null token and user id
                // 0; the other arguments are fixed.
                return apiInterface.getWarTask(userToken, 4, userDetails != null ? userDetails.userId : 0, 0, 0);
            }

            @Override
            protected void setResponse(Call<WarRoomDataListModel> call, Response<WarRoomDataListModel> response) {

                Log.e("url", call.request().url().toString());


                progressBar.setVisibility(View.GONE);
                // flag turns true for any response code, which is enough to unlock back navigation
                // in "0" mode.
                flag = true;

                // Only a 200 response is processed; for any other code this method does nothing
                // more, and the list stays as it was.
                if (response.code() == 200) {

                    if (warRoomModels != null && warRoomModels.size() > 0) {
                        warRoomModels.clear();
                    }
                    warRoomDataListModel = response.body();
                    // A 200 with no body clears the adapter, stops the refresh indicator and shows
                    // "No record found".
                    if(response.body() == null || response.body().equals("")){

                        recyclycleView.setAdapter(null);
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(WarRoomViewActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                    }else{
                        warRoomModels.clear();
                        Log.d("WARROOMVIEWFRAGMENT_url", call.request().url().toString());
                        if (warRoomDataListModel != null && warRoomDataListModel.warRoomList != null) {

                            // Fresh lists and sets for every response mean the filter pick lists
                            // reflect only the latest data; duplicates are kept here and removed
                            // when the dialog opens.
                            locationArray = new ArrayList<>();
                            taskTypeArray =new ArrayList<>();
                            filterCodeArray =new ArrayList<>();
                            distributorArray =new ArrayList<>();
                            dayOfCallingArray =new ArrayList<>();
                            stringTaskType=new HashSet<>();
                            stringLocation=new HashSet<>();
                            stringsFilterCode=new HashSet<>();
                            stringDistributor=new HashSet<>();
                            stringsDayOfCalling = new HashSet<>();

                            // Each server item is copied field by field into a WarRoomModel, with
                            // a few renames: wARTASKID becomes wartaskId, foruserId becomes
                            // forUserId, tASKDESC becomes taskType and rEF_WARTASKID becomes
                            // ref_wartaskid.
                            for (int i = 0; i < warRoomDataListModel.warRoomList.lists.size(); i++) {
                                WarRoomModel warRoomModel=new WarRoomModel();
                                warRoomModel.iNVCDATE = warRoomDataListModel.warRoomList.lists.get(i).iNVCDATE;
                                warRoomModel.aDDRESS = warRoomDataListModel.warRoomList.lists.get(i).aDDRESS;
                                warRoomModel.fORUSER = warRoomDataListModel.warRoomList.lists.get(i).fORUSER;
                                warRoomModel.sLID = warRoomDataListModel.warRoomList.lists.get(i).sLID;
                                warRoomModel.mobileNo = warRoomDataListModel.warRoomList.lists.get(i).mobileNo;
                                warRoomModel.mARKETCITY = warRoomDataListModel.warRoomList.lists.get(i).mARKETCITY;
                                warRoomModel.wartaskId = warRoomDataListModel.warRoomList.lists.get(i).wARTASKID;
                                warRoomModel.forUserId = warRoomDataListModel.warRoomList.lists.get(i).foruserId;
                                warRoomModel.latitude = warRoomDataListModel.warRoomList.lists.get(i).latitude;
                                warRoomModel.longitude = warRoomDataListModel.warRoomList.lists.get(i).longitude;
                                warRoomModel.priorityCode = warRoomDataListModel.warRoomList.lists.get(i).priorityCode;
                                warRoomModel.taskType = warRoomDataListModel.warRoomList.lists.get(i).tASKDESC;
                                warRoomModel.ref_wartaskid = warRoomDataListModel.warRoomList.lists.get(i).rEF_WARTASKID;
                                // Distributor and day-of-calling are copied and collected only
                                // when the package name matches this one; for other packages those
                                // model fields stay unset and distributorArray stays empty.
                                if(getPackageName().equals("com.velsania.beat.paragwarroom")) {
                                    warRoomModel.distributor = warRoomDataListModel.warRoomList.lists.get(i).dISTRIBUTOR;
                                    warRoomModel.dayOfCalling = warRoomDataListModel.warRoomList.lists.get(i).dAY_OF_CALLING;

                                    if(!TextUtils.isEmpty(warRoomDataListModel.warRoomList.lists.get(i).dISTRIBUTOR)) {
                                        distributorArray.add(warRoomDataListModel.warRoomList.lists.get(i).dISTRIBUTOR);
                                    }
                                    if(!TextUtils.isEmpty(warRoomDataListModel.warRoomList.lists.get(i).dAY_OF_CALLING)) {
                                        dayOfCallingArray.add(warRoomDataListModel.warRoomList.lists.get(i).dAY_OF_CALLING);
                                    }

                                }

                                // TextUtils.isEmpty skips both null and empty values, so no pick
                                // list ever offers a blank entry.
                                if(!TextUtils.isEmpty(warRoomDataListModel.warRoomList.lists.get(i).mARKETCITY)) {
                                    locationArray.add(warRoomDataListModel.warRoomList.lists.get(i).mARKETCITY);
                                }
                                if(!TextUtils.isEmpty(warRoomDataListModel.warRoomList.lists.get(i).priorityCode)) {
                                    filterCodeArray.add(warRoomDataListModel.warRoomList.lists.get(i).priorityCode);
                                }
                                if(!TextUtils.isEmpty(warRoomDataListModel.warRoomList.lists.get(i).tASKDESC)) {
                                    taskTypeArray.add(warRoomDataListModel.warRoomList.lists.get(i).tASKDESC);
                                }

                                warRoomModels.add(warRoomModel);


                            }


                            updateList(warRoomModels);

                        } else {
                            // A body without a warRoomList is treated like an empty body: no
                            // adapter, refresh stopped, "No record found".
                            recyclycleView.setAdapter(null);
                            swipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(WarRoomViewActivity.this, "No record found", Toast.LENGTH_SHORT).show();
                        }
                    }


                }
            }

            @Override
            protected void onNetworkError(Call<WarRoomDataListModel> call, Throwable t) {
                // A network error leaves the list already shown in place and only clears the
                // progress bar and refresh indicator before the toast.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(WarRoomViewActivity.this, "Unable to load data", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onTimeout(Call<WarRoomDataListModel> call, Throwable t) {
                // Timeouts are handled exactly like network errors.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(WarRoomViewActivity.this, "Unable to load data", Toast.LENGTH_SHORT).show();
            }
        }.callRetrofitWebService();

    }

    /**
     * A new dialog is built on every call, so all fields start empty and earlier selections are
     * not restored, although the filter applied before still holds on the current adapter.
     */
    public void showFilterDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_filter_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);


        final Button btnFilter = dialog.findViewById(R.id.btnFilter);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        final EditText location=dialog.findViewById(R.id.txtLocation);
        final EditText taskType =dialog.findViewById(R.id.txtTaskType);
        final EditText txtPriorityCode=dialog.findViewById(R.id.txtPriorityCode);
        final LinearLayout layoutDistributorFilter = dialog.findViewById(R.id.layoutDistributorFilter);
        final LinearLayout layoutDayOfCalling = dialog.findViewById(R.id.layoutDayofCalling);
        final EditText txtDistributor=dialog.findViewById(R.id.txtDistributor);
        final EditText txtDayOfCalling=dialog.findViewById(R.id.txtDayofCalling);

        // The distributor and day-of-calling rows are only made visible for this one package name;
        // otherwise they keep whatever visibility the layout gives them.
        if(getPackageName().equals("com.velsania.beat.paragwarroom")) {
            layoutDistributorFilter.setVisibility(View.VISIBLE);
            layoutDayOfCalling.setVisibility(View.VISIBLE);
        }
        // Deduping goes list to set and back: ["A","B","A"] becomes two entries in HashSet order,
        // not server order. Opening the dialog again leaves the list unchanged because the set
        // already holds every entry.
        if(locationArray.size() != 0) {
            stringLocation.addAll(locationArray);
            locationArray.clear();
            locationArray.addAll(stringLocation);

            // A new SpinnerDialog is made per opening and bound to the deduped list; picking an
            // entry writes it into the location field.
            LocationspinnerDialog = new SpinnerDialog(WarRoomViewActivity.this, locationArray, "Select Location");// With No Animation
            LocationspinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                @Override
                public void onClick(String item, int position) {
                    location.setText(item);

                }
            });
        }


        if(taskTypeArray.size() != 0) {
            stringTaskType.addAll(taskTypeArray);

            taskTypeArray.clear();
            taskTypeArray.addAll(stringTaskType);

            taskTypeSpinnerDialog = new SpinnerDialog(WarRoomViewActivity.this, taskTypeArray, "Select Task Type");// With No Animation
            taskTypeSpinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                @Override
                public void onClick(String item, int position) {

                    if (!TextUtils.isEmpty(item)) {
                        taskType.setText(item);
                    }

                }
            });
        }

        // The location and task type fields are never disabled, so tapping them with no data shows
        // "Data not available" instead of a list.
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(locationArray!=null && locationArray.size() > 0 && LocationspinnerDialog != null) {
                    LocationspinnerDialog.showSpinerDialog();
                }else {
                    Toast.makeText(WarRoomViewActivity.this,"Data not available",Toast.LENGTH_SHORT).show();
                }

            }
        });

        taskType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(taskTypeArray!=null && taskTypeArray.size() > 0 && taskTypeSpinnerDialog != null) {
                    taskTypeSpinnerDialog.showSpinerDialog();
                }else {
                    Toast.makeText(WarRoomViewActivity.this,"Data not available",Toast.LENGTH_SHORT).show();
                }
            }
        });

        if(filterCodeArray != null && filterCodeArray.size() != 0) {
            stringsFilterCode.addAll(filterCodeArray);

            filterCodeArray.clear();
            filterCodeArray.addAll(stringsFilterCode);

            filterCodeSpinnerDialog = new SpinnerDialog(WarRoomViewActivity.this, filterCodeArray, "Select Priority Code");// With No Animation
            filterCodeSpinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                @Override
                public void onClick(String item, int position) {

                    if (!TextUtils.isEmpty(item)) {
                        txtPriorityCode.setText(item);
                    }
                }
            });
        }
        else {
            // An empty priority list disables the field; a disabled view does not run its click
            // listener, so the toasts in that listener only appear while it is enabled.
            txtPriorityCode.setEnabled(false);

        }

        txtPriorityCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(filterCodeArray!=null) {
                    if(filterCodeArray.size() != 0){
                        if (filterCodeArray.get(0) != null && filterCodeSpinnerDialog != null) {
                            filterCodeSpinnerDialog.showSpinerDialog();
                        }else {
                            Toast.makeText(WarRoomViewActivity.this,"Data not available",Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(WarRoomViewActivity.this,"Data not available",Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // distributorArray is null before the first response and empty for other packages, and in
        // both cases the distributor field is disabled.
        if(distributorArray != null && distributorArray.size() != 0) {
            stringDistributor.addAll(distributorArray);

            distributorArray.clear();
            distributorArray.addAll(stringDistributor);

            distributorSpinnerDialog = new SpinnerDialog(WarRoomViewActivity.this, distributorArray, "Select Distributor");// With No Animation
            distributorSpinnerDialog.bindOnSpinerListener(new OnSpinerItemClick() {
                @Override
                public void onClick(String item, int position) {
                    if (!TextUtils.isEmpty(item)) {
                        txtDistributor.setText(item);
                    }
                }
            });
        }
        else {
            txtDistributor.setEnabled(false);
        }

        txtDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(distributorArray != null && distributorSpinnerDialog != null && distributorArray.size() != 0){
                    distributorSpinnerDialog.showSpinerDialog();
                } else {
                    Toast.makeText(WarRoomViewActivity.this,"Data not available",Toast.LENGTH_SHORT).show();
                }
            }
        });

        if(dayOfCallingArray != null && dayOfCallingArray.size() != 0) {
            stringsDayOfCalling.addAll(dayOfCallingArray);

            dayOfCallingArray.clear();
            dayOfCallingArray.addAll(stringsDayOfCalling);

            dayOfCallingSpinnerDailog = new SpinnerDialog(WarRoomViewActivity.this, dayOfCallingArray, "Select Day of Calling");// With No Animation
            dayOfCallingSpinnerDailog.bindOnSpinerListener(new OnSpinerItemClick() {
                @Override
                public void onClick(String item, int position) {

                    if (!TextUtils.isEmpty(item)) {
                        txtDayOfCalling.setText(item);
                    }
                }
            });
        }
        else {
            // Same as distributor: with no day-of-calling values the field is disabled.
            txtDayOfCalling.setEnabled(false);
        }
        txtDayOfCalling.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(dayOfCallingArray != null && dayOfCallingSpinnerDailog != null && dayOfCallingArray.size() != 0){
                    dayOfCallingSpinnerDailog.showSpinerDialog();
                } else {
                    Toast.makeText(WarRoomViewActivity.this,"Data not available",Toast.LENGTH_SHORT).show();
                }

            }
        });


        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three common filters are read on every Filter tap and overwrite the previous
                // values even when left empty.
                strLocation = location.getText().toString();
                strTaskType = taskType.getText().toString();
                strFilterCode = txtPriorityCode.getText().toString();

                if(getPackageName().equals("com.velsania.beat.paragwarroom")) {
                    strDistributor = txtDistributor.getText().toString();
                    strDayOfCalling = txtDayOfCalling.getText().toString();

                    // In this package's layout all five slots are joined with '/'. Each empty slot
                    // becomes "$", so a location of "Pune" alone gives "Pune/$/$/$/$".
                    serachString = strLocation + "/" + strTaskType + "/" + strFilterCode + "/" + strDistributor + "/" + strDayOfCalling;
                    // When all five slots are filled, the plain join above is kept, such as
                    // "a/b/c/d/e".
                    if(strLocation.isEmpty() || strTaskType.isEmpty() || strFilterCode.isEmpty() || strDistributor.isEmpty() || strDayOfCalling.isEmpty()){
                        serachString = "";
                        if(strLocation.isEmpty()){
                            serachString = "$";
                        }else {
                            serachString = strLocation;
                        }

                        if(strTaskType.isEmpty()){
                            serachString = serachString + "/" + "$";
                        }else {
                            serachString = serachString + "/" + strTaskType;
                        }

                        if(strFilterCode.isEmpty()){
                            serachString = serachString + "/" + "$";
                        }else {
                            serachString = serachString + "/" + strFilterCode;
                        }

                        if(strDistributor.isEmpty()){
                            serachString = serachString + "/" + "$";
                        }else {
                            serachString = serachString + "/" + strDistributor;
                        }

                        if(strDayOfCalling.isEmpty()){
                            serachString = serachString + "/" + "$";
                        }else {
                            serachString = serachString + "/" + strDayOfCalling;
                        }
                    }
                } else {
                    // Other packages use a different layout with no "$": all empty gives "", a
                    // task type alone is sent without slashes, and anything else keeps empty slots
                    // empty, so a location "North" alone gives "North//".
                    if (strLocation.isEmpty() && strTaskType.isEmpty() && strFilterCode.isEmpty()) {
                        serachString = "";
                    } else if (strLocation.isEmpty() && !strTaskType.isEmpty() && strFilterCode.isEmpty()) {
                        serachString = strTaskType;
                    } else {
                        serachString = strLocation + "/" + strTaskType + "/" + strFilterCode;
                    }
                }

                Log.e(TAG, "onClick: search string: " + serachString);

                // The filter only runs once a list has loaded; the string is passed as built, and
                // the adapter decides how it matches rows.
                if(warRoomListAdapter != null){
                    warRoomListAdapter.getFilter().filter(serachString);
                }

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // Cancel closes the dialog without changing the stored strings or the filter already
        // applied.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Both base-class result hooks are left empty; the list request reports through the callbacks
     * of the caller built in callWarRoomList.
     */
    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<WarRoomDataListModel> call, Response<WarRoomDataListModel> response) {

    }

    @Override
    public void setSuccessResponse(Call<WarRoomDataListModel> call, Response<WarRoomDataListModel> response, WarRoomDataListModel warRoomDataListModel) {

    }

    /**
     * The activity's own request hook returns null; the real request is created in the anonymous
     * caller in callWarRoomList.
     */
    @Override
    public Call<WarRoomDataListModel> callWebService(Object... args) {
        return null;
    }
    /**
     * Every position reports view type 1, so all rows share one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    protected void onResume() {
        super.onResume();

    try {
        // The expiry check relies on the device clock, so it only runs when automatic time is on;
        // otherwise the date settings alert is shown and no check is made.
        if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME) == 0) {
            CommonUtils.showDateSettingsAlert(this);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentDateTime = sdf.format(new Date());
            Log.e(TAG, "onResume: current date: " + currentDateTime);
            String time = CommonUtils.getTokenExpireTime(this);
            // Replacing "T" with a space lets an ISO-style expiry time fit the "yyyy-MM-dd
            // HH:mm:ss" pattern.
            time = time.replace("T", " ");
            Log.e(TAG, "onResume: time: " + time);
            try {
                Date date1 = sdf.parse(time);
                Date date2 = sdf.parse(currentDateTime);

                // Both times pass through the same pattern, so they are compared to the second; an
                // expiry before now logs the user out, while an equal or later one leaves the
                // session alone.
                if (date1.compareTo(date2) < 0) {
                    System.out.println("current date is Greater than my selected date");
                    // Expiry runs the same steps as the logout dialog, except that the "HRMDOC"
                    // preferences are not cleared, and shows the session-expired message before
                    // closing.
                    DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
                    dataBaseHelper.reset();
                    dataBaseHelper.close();
                    session.logoutUser();
                    Toast.makeText(this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                    this.finish();

                } else {
                    System.out.println("selected date is Greater than my current date");
                    Log.e("BeatPlanDash", "onResume: token not expired");

                }
            } catch (ParseException e) {
                // An expiry time that cannot be parsed skips the check and leaves the user on the
                // screen.
                e.printStackTrace();
            }
        }
        } catch (Settings.SettingNotFoundException e) {
        // If the automatic time setting cannot be read, neither the alert nor the expiry check
        // runs.
        e.printStackTrace();
        }
    }
}
