/*
 * Lists the parts in one item group and adds the tapped part to the sales order's item list.
 * onCreate sets up a custom action bar titled "Part List", reads the group id, the chosen items
 * and the retailer details from the intent, and loads the parts with fillData. Search text reloads
 * the list through fillData. A tap compares the part's id with the items already chosen: a match
 * only shows a toast, while a new part is appended and WarRoomSalesOrder is started in a fresh
 * task with the whole list, after which this screen finishes. onResume repeats the automatic-time
 * and token-expiry checks used on the group screen.
 */
package com.velsania.app.beat.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.ItemDetailPojo;
import com.velsania.app.beat.models.ItemPartListPojo;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.velsania.app.beat.viewholder.ItemPartViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class SalesOrderPartListActivity extends RetroAppActivity implements RecycleViewMaker<ItemPartViewHolder, ItemPartListPojo> {

    private static final String TAG = "SalesOrderPartListActiv";
    /**
     * List of parts, filled by fillData.
     */
    RecyclerView partlistRecycleview;
    /**
     * subGRPID comes from the "pgrpid" extra, which the group screen sets to the tapped group's
     * id.
     */
    String subGRPID,retailerName,address,retailerId;
    /**
     * Parts from the last database load; each fillData call replaces this list.
     */
    ArrayList<ItemPartListPojo> itemPartListPojos;
    /**
     * Items already in the order. This same list object is appended to and sent on to the order
     * screen.
     */
    ArrayList<ItemDetailPojo> itemDetailPojos;
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    ActionBar actionBar;
    TextView txtActionBarTitle;

    /**
     * Holds the latest text typed into the search view.
     */
    String serachString = "";

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }

    /**
     * Returns null; the parts come from DataBaseHelper, not from a network call.
     */
    @Override
    public retrofit2.Call callWebService(Object... params) {
        return null;
    }

    /**
     * The action bar is built first. The views and extras must be ready before fillData runs,
     * because it needs partlistRecycleview and subGRPID.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salesorder_partlist_layout);
        // This empty list is replaced by the "pojo" extra below.
        itemDetailPojos = new ArrayList<>();

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // OR-ing in DISPLAY_SHOW_CUSTOM adds the custom view while keeping the display options
            // already set.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            // Inflate your custom layout
            View actionBar_view = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            final ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT);
            txtActionBarTitle = actionBar_view.findViewById(R.id.actionbar_textview);
            // Unlike the group screen, the title here is fixed text rather than a value from the
            // intent.
            txtActionBarTitle.setText("Part List");
            // Set up your ActionBar
            actionBar.setCustomView(actionBar_view, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton homeimg = actionBar_view.findViewById(R.id.homeimg);
            // INVISIBLE hides the home button but keeps its space, so the title does not shift.
            homeimg.setVisibility(View.INVISIBLE);
            ImageButton imgback = actionBar_view.findViewById(R.id.action_back);
            imgback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    onBackPressed();
                }
            });
            // Work-around for the "contentInset" issue
            ((Toolbar) actionBar.getCustomView().getParent()).setContentInsetsAbsolute(0, 0);
        }

        partlistRecycleview = findViewById(R.id.partlistRecycleview);
        Bundle b = getIntent().getExtras();
        subGRPID = b.getString("pgrpid");
        itemDetailPojos = (ArrayList) b.getSerializable("pojo");
        retailerName = b.getString("Name");
        address = b.getString("Address");
        retailerId = b.getString("RetailerId");
        // Loads every part of the group before any search text is entered.
        fillData("");
        // Binding happens after the data load; the views used above are found through
        // findViewById.
        ButterKnife.bind(this);
    }

    @Override
    public ItemPartViewHolder onCreateViewHolder(int type, View itemView) {
        return new ItemPartViewHolder(itemView);
    }

    /**
     * Binds code and description, and attaches a tap handler that either rejects a duplicate or
     * adds the part and moves on to the order screen.
     */
    @Override
    public void onBindViewHolder(final ItemPartViewHolder holder, final ItemPartListPojo pojo, int position) {
        holder.partItemcode.setText(pojo.ItemCode);
        holder.partItemDesc.setText(pojo.ItemDesc);
        holder.ParentListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A linear scan by item id. For example, with chosen ids [A, B] and a tap on B,
                // the match is found at i = 1, a toast is shown, the loop stops and nothing is
                // added.
                boolean isExists = false;
                Log.e(TAG, "onCreate: itemDetailsPojo size: "+ itemDetailPojos.size() );
                // With an empty list the scan is skipped and the part is always added.
                if(itemDetailPojos.size() > 0){
                    for (int i=0;i<itemDetailPojos.size();i++){
                        String itemId = itemDetailPojos.get(i).itemId;
                        if(itemId.equals(pojo.ItemId)){
                            isExists = true;
                            Toast.makeText(SalesOrderPartListActivity.this, "Part already exists please select other part", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    }
                }
                Log.e(TAG, "onClick: isExists: "+isExists );
                if(!isExists){
                    // The new entry copies only the part's id, description and code; other fields
                    // of ItemDetailPojo keep their defaults.
                    ItemDetailPojo itemDetailsPojo = new ItemDetailPojo();
                    itemDetailsPojo.itemId = pojo.ItemId;
                    itemDetailsPojo.itemDesc = pojo.ItemDesc;
                    itemDetailsPojo.itemCode = pojo.ItemCode ;

                    // Appending changes the list received from the intent in place, and that list
                    // is then sent on whole.
                    itemDetailPojos.add(itemDetailsPojo);
                    Log.e(TAG, "onCreate: part id: "+pojo.ItemId );
                    Intent intent = new Intent(SalesOrderPartListActivity.this,WarRoomSalesOrder.class);
                    Bundle b = new Bundle();
                    b.putSerializable("itemPojo", itemDetailPojos);
                    intent.putExtras(b);
                    intent.putExtra("Name",retailerName);
                    intent.putExtra("flag","list");
                    intent.putExtra("Address",address);
                    // The tapped part's id is also sent on its own, next to the full list.
                    intent.putExtra("itemId",pojo.ItemId);
                    intent.putExtra("RetailerId",retailerId);
                    // NEW_TASK together with CLEAR_TASK clears the existing task before the order
                    // screen starts. Back from there will not return to the group or part screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    // Closes this screen as well after the order screen is launched.
                    finish();

                }
            }
        });
    }

    /**
     * Queries the parts for subGRPID, filtered by the query, and sets a new adapter over the
     * result in place of the previous one. The layout manager is reset on every call.
     */
    public void fillData(String query) {
        DataBaseHelper db = new DataBaseHelper(SalesOrderPartListActivity.this);
        itemPartListPojos = db.getItemPartList(subGRPID, query);
        partlistRecycleview.setLayoutManager(new LinearLayoutManager(SalesOrderPartListActivity.this));
        if (kickDrillRecycleViewAdapter != null) {
            kickDrillRecycleViewAdapter.notifyDataSetChanged();
        }
        kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(SalesOrderPartListActivity.this, itemPartListPojos, R.layout.itempartlist_adpter_layout);
        // Registering this activity makes the adapter call back into onCreateViewHolder and
        // onBindViewHolder for each row.
        kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
        partlistRecycleview.setAdapter(kickDrillRecycleViewAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.influencer_meun, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Listeners are attached each time the menu is prepared, so earlier ones are replaced rather
     * than stacked.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // When the search collapses, the title is made visible again; returning true
                // allows the collapse.
                txtActionBarTitle.setVisibility(View.VISIBLE);
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                 // Each keystroke reloads the parts from the database using the full current text.
                 serachString = newText;
                fillData(newText);
                return false;
            }
        });
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Always returns 0, which matches onCreateViewHolder ignoring its type argument.
     */
    @Override
    public int getItemViewType(final int position) {
        return 0;
    }

    /**
     * Runs every time the screen comes to the front, so the time and token checks repeat.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // An AUTO_TIME value of 0 means automatic time is off. SettingNotFoundException from a
            // missing setting is caught at the end.
            if (android.provider.Settings.Global.getInt(getContentResolver(), android.provider.Settings.Global.AUTO_TIME) == 0)  //if auto time is disabled
            {
                if (!isFinishing())
                    CommonUtils.showDateSettingsAlert(SalesOrderPartListActivity.this);  //show a dialog to prompt user to enable auto time in date and time settings
            } else {

                //check token expire or not
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The current time is formatted and then parsed back, so both sides are compared
                // at whole-second precision.
                String formattedDate = sdf.format(new Date());
                Log.e(TAG, "onResume: current date: "+formattedDate );
                Date date1, date2;
                String time = CommonUtils.getTokenExpireTime(SalesOrderPartListActivity.this);
                // Replacing "T" makes an ISO-style expiry string match the pattern. Any text after
                // the seconds is ignored by parse.
                time = time.replace("T", " ");
                Log.e(TAG, "onResume: time: "+time);

                try {
                    date1 = sdf.parse(time);
                    date2 = sdf.parse(formattedDate);

                    // A negative result means the expiry is earlier than now. Equal times count as
                    // not expired.
                    if (date1.compareTo(date2) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper db = new DataBaseHelper(SalesOrderPartListActivity.this);
                        // Local data is cleared and the database closed before the session is
                        // logged out.
                        db.reset();
                        db.close();
                        SessionManager session;
                        session = new SessionManager(SalesOrderPartListActivity.this);
                        session.logoutUser();
                        Toast.makeText(SalesOrderPartListActivity.this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired");
                    }

                } catch (ParseException e) {
                    // If the expiry cannot be parsed, the session is left as it is.
                    e.printStackTrace();
                }

            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }
}
