/*
 * Shows the item groups under one parent group for a retailer's sales order, and lets the user
 * open a group's part list. onCreate reads the parent group id, title text, retailer details and
 * the items already chosen from the launching intent, builds a custom action bar, and then calls
 * fillListData with an empty query. Typing in the search view calls fillListData again with the
 * new text. Rows are built through the RecycleViewMaker callbacks, and a tap starts
 * SalesOrderPartListActivity, passing the group id, the chosen items and the retailer details on.
 * onResume checks the device's automatic time setting and the stored token expiry, and logs the
 * user out once the token has lapsed.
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
import butterknife.Unbinder;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.ItemDetailPojo;
import com.velsania.app.beat.models.SalesOrderItemGoupPojo;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;
import com.velsania.app.beat.viewholder.SalesOrderItemViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class SalesOrderItemGroupActivity extends RetroAppActivity implements RecycleViewMaker<SalesOrderItemViewHolder, SalesOrderItemGoupPojo>{
    /**
     * Groups from the last database load; each fillListData call replaces this list.
     */
    ArrayList<SalesOrderItemGoupPojo> salesOrderItemGoupPojos;
    /**
     * Items already chosen for the order, received under "pojo" and handed on unchanged to the
     * part list screen.
     */
    ArrayList<ItemDetailPojo> itemDetailPojos;
    RecyclerView recycleItemGroup;
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    /**
     * Values taken from the intent extras; pGRPId picks which groups the database returns.
     */
    String pGRPId, groupDesc,retailerName,address,retailerId;
    ActionBar actionBar;
    Unbinder unbinder;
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
     * Returns null; the lists on this screen come from DataBaseHelper, not from a network call.
     */
    @Override
    public Call callWebService(Object... params) {
        return null;
    }

    /**
     * The order matters: the layout must be set before the views are looked up, the extras must be
     * read before the action bar uses groupDesc, and fillListData needs both recycleItemGroup and
     * pGRPId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salesorder_itemgrouplayout);
        ButterKnife.bind(this);

        // This empty list is replaced by the "pojo" extra a few lines below.
        itemDetailPojos = new ArrayList<>();

        recycleItemGroup = findViewById(R.id.recycleItemGroup);

        // The caller must supply these extras; the keys are case-sensitive, e.g. "Desc" and
        // "Name".
        Bundle b = getIntent().getExtras();
        itemDetailPojos = (ArrayList) b.getSerializable("pojo");
        pGRPId = b.getString("grpId");
        groupDesc = b.getString("Desc");
        retailerName = b.getString("Name");
        address = b.getString("Address");
        retailerId = b.getString("RetailerId");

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
            // The title is the description of the group passed in by the caller.
            txtActionBarTitle.setText(groupDesc);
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
        // Loads the groups for pGRPId before the user types anything.
        fillListData("");
    }

    /**
     * There is only one view type, so every row gets the same holder.
     */
    @Override
    public SalesOrderItemViewHolder onCreateViewHolder(int type, View itemView) {
        return new SalesOrderItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SalesOrderItemViewHolder holder, final SalesOrderItemGoupPojo pojo, int position) {
        holder.tvItemCode.setText(pojo.gRPCODE);
        holder.tvItemDesc.setText(pojo.grpDesc);

        // isitem is parsed as an integer: "3" shows the icon and "0" hides it. A non-numeric value
        // throws NumberFormatException during binding.
        if (Integer.parseInt(pojo.isitem) > 0) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        // The extra keys here ("pgrpid", "pojo", "Name", "Address", "RetailerId") must match those
        // that SalesOrderPartListActivity reads.
        holder.parentlinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SalesOrderItemGroupActivity.this, SalesOrderPartListActivity.class);
                intent.putExtra("pgrpid", pojo.gRPID);
                Bundle b = new Bundle();
                // Passing the chosen items along lets the part list reject a part that is already
                // in the order.
                b.putSerializable("pojo", itemDetailPojos);
                intent.putExtras(b);
                intent.putExtra("Name",retailerName);
                intent.putExtra("Address",address);
                intent.putExtra("RetailerId",retailerId);
                startActivity(intent);
            }
        });
    }

    /**
     * Always returns 0, which matches onCreateViewHolder ignoring its type argument.
     */
    @Override
    public int getItemViewType(final int position) {
        return 0;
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
                // Each keystroke reloads the list from the database using the full current text.
                serachString = newText;
                fillListData(newText);
                return false;
            }
        });
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Queries the database and sets a new adapter over the result, replacing the previous one. The
     * layout manager is also reset on every call.
     */
    public void fillListData(String query) {
        DataBaseHelper db = new DataBaseHelper(SalesOrderItemGroupActivity.this);
        // The query narrows the groups within pGRPId; how it matches is decided by DataBaseHelper.
        salesOrderItemGoupPojos = db.getItemGroupDetailList(pGRPId, query);
        recycleItemGroup.setLayoutManager(new LinearLayoutManager(SalesOrderItemGroupActivity.this));
        if (kickDrillRecycleViewAdapter != null) {
            kickDrillRecycleViewAdapter.notifyDataSetChanged();
        }
        kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter(SalesOrderItemGroupActivity.this, salesOrderItemGoupPojos, R.layout.salesorder_itemgroup_adpterlayout);
        // Registering this activity makes the adapter call back into onCreateViewHolder and
        // onBindViewHolder for each row.
        kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
        recycleItemGroup.setAdapter(kickDrillRecycleViewAdapter);
    }

    /**
     * Runs every time the screen comes to the front, so the checks below repeat after returning
     * from other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // An AUTO_TIME value of 0 means automatic time is off. getInt throws
            // SettingNotFoundException if the setting is missing, and that is caught at the end.
            if (android.provider.Settings.Global.getInt(getContentResolver(), android.provider.Settings.Global.AUTO_TIME) == 0)  //if auto time is disabled
            {
                // The isFinishing check keeps a dialog from being shown over an activity that is
                // closing.
                if (!isFinishing())
                    CommonUtils.showDateSettingsAlert(SalesOrderItemGroupActivity.this);  //show a dialog to prompt user to enable auto time in date and time settings
            } else {

                //check token expire or not
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The current time is formatted and then parsed back, so both sides are compared
                // at whole-second precision.
                String formattedDate = sdf.format(new Date());
                Date date1, date2;
                String time = CommonUtils.getTokenExpireTime(SalesOrderItemGroupActivity.this);
                // Replacing "T" turns an ISO-style "yyyy-MM-ddTHH:mm:ss" value into the pattern
                // above. SimpleDateFormat.parse stops after the pattern, so trailing fractional
                // seconds are ignored.
                time = time.replace("T", " ");

                try {
                    date1 = sdf.parse(time);
                    date2 = sdf.parse(formattedDate);

                    // A negative result means the expiry is earlier than now. Equal times count as
                    // not expired.
                    if (date1.compareTo(date2) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper db = new DataBaseHelper(SalesOrderItemGroupActivity.this);
                        // Local data is cleared and the database closed before the session is
                        // logged out.
                        db.reset();
                        db.close();
                        SessionManager session;
                        session = new SessionManager(SalesOrderItemGroupActivity.this);
                        session.logoutUser();
                        Toast.makeText(SalesOrderItemGroupActivity.this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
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
