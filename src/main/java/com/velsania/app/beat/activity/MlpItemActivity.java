/*
 * Shows a product catalog of items read from the local database and lets the user pick one part to
 * carry into a sales order. fillListData queries DataBaseHelper with a filter key and search text,
 * then updateList builds a fresh adapter over the result. onCreate, pull-to-refresh, the three
 * filter buttons and the search box all go through fillListData. A pick in onViewClickListener is
 * checked against the parts passed in with flag "war", appended, and the whole list is sent to
 * WarRoomSalesOrder in a new, cleared task. onResume logs the user out once the stored token
 * expiry time has passed.
 */
package com.velsania.app.beat.activity;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.adapter.ProductCatelogAdaptor;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.GetMLPItem;
import com.velsania.app.beat.models.ItemDetailPojo;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class MlpItemActivity extends RetroAppActivity implements ProductCatelogAdaptor.CustomListener {

    private static final String TAG = "MlpItemActivity";
    ActionBar actionBar;
    TextView txtActionBarTitle;
    ImageButton backButton;
    @BindView(R.id.mlpRecyclerView)
    RecyclerView mlpRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.allPart)
    RadioButton allPart;
    @BindView(R.id.radioGrp)
    RadioGroup radioGrp;
    @BindView(R.id.filter)
    LinearLayout filter;
    @BindView(R.id.mlp_item_main_layout)
    LinearLayout mlpItemMainLayout;
    /**
     * serachString is the last search text. filterKey is the active filter key ("", "model" or
     * "focus"), passed as the first argument to every query so typing in search keeps the chosen
     * filter.
     */
    String serachString = "";
    String filterKey = "";
    ProductCatelogAdaptor productCatelogAdaptor;
    /**
     * title, address and retailerId are read from the intent only when flag is "war", and are
     * forwarded unchanged to WarRoomSalesOrder on a pick.
     */
    private String title;
    private String address;
    ArrayList<String> models;
    ArrayList<String> shortDesc;
    ArrayList<GetMLPItem> getMLPItems;
    private String retailerId;
    /**
     * Elapsed-realtime millisecond value of the last accepted filter click; onViewClicked drops
     * clicks that come within 1000 ms of it.
     */
    private long mLastClickTime = 0;
    /**
     * Parts already chosen for the order. It starts empty, is replaced by the intent's "pojo" list
     * under flag "war", and gains one entry per successful pick.
     */
    private ArrayList<ItemDetailPojo> itemDetailPojos;
    /**
     * The intent's "flag" extra; it decides whether extras are loaded and is also handed to every
     * adapter built in updateList.
     */
    private String flag = "";

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mlp_item);
        ButterKnife.bind(this);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            // OR-ing the custom flag into the current options adds the custom view without
            // clearing options already set.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            View viewActionBar = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.FILL_PARENT,
                    ActionBar.LayoutParams.FILL_PARENT,
                    Gravity.LEFT);
            txtActionBarTitle = (TextView) viewActionBar.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("Product Catalog");
            actionBar.setCustomView(viewActionBar, params);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton homeButton = (ImageButton) viewActionBar.findViewById(R.id.homeimg);
            // The home button is hidden, so its listener below only runs if something makes it
            // visible again.
            homeButton.setVisibility(View.GONE);
            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MlpItemActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    onBackPressed();
                }
            });
            backButton = (ImageButton) viewActionBar.findViewById(R.id.action_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    onBackPressed();
                }
            });
            // The custom view's parent is cast to Toolbar; zeroing its content insets lets the
            // custom title view start at the left edge of the bar.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }

        itemDetailPojos = new ArrayList<>();
        flag = getIntent().getStringExtra("flag");
        // Only the "war" flag loads extras; any other value leaves itemDetailPojos empty and
        // title, address and retailerId unset.
        if (flag.equals("war")) {
            Bundle bundle = getIntent().getExtras();
            itemDetailPojos = (ArrayList<ItemDetailPojo>) bundle.getSerializable("pojo");
            title = bundle.getString("Name");
            address = bundle.getString("Address");
            retailerId = bundle.getString("RetailerId");
        }
        // First load uses no filter and no search text, so every item the query returns is shown.
        fillListData("", "");
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always reloads with no filter and no search text, regardless of the
                // current filterKey and serachString.
                fillListData("", "");
            }
        });

    }

    @Override
    public Call callWebService(Object... params) {
        // The screen makes no network call; all data comes from the local database, so the
        // retrofit hooks return null or do nothing.
        return null;
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.influencer_meun, menu); //Menu Resource, Menu
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Called whenever the menu is prepared, so the expand and query listeners are attached
        // again each time.
        final MenuItem itemSearch = menu.findItem(R.id.search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        MenuItemCompat.setOnActionExpandListener(itemSearch, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Collapsing the search view shows the title again; nothing here hides it on
                // expand.
                txtActionBarTitle.setVisibility(View.VISIBLE);
                return true; // Return true to collapse action view
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true; // Return true to expand action view
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every keystroke re-queries the database with the current filterKey, so typing
                // narrows within the chosen filter. Returning false leaves further handling to the
                // SearchView.
                serachString = newText;
                fillListData(filterKey, newText);
                return false;
            }
        });

        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        return super.onPrepareOptionsMenu(menu);

    }

    /**
     * filterKey is the filter key and serachString the search text. This rebuilds getMLPItems, and models
     * and shortDesc hold that list's MODELS and SHORTDESC at the same indices.
     */
    public void fillListData(String filterKey, String serachString) {

        // A new helper is opened for each load and is not closed here.
        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
        // For example, choosing model and then typing "ab" calls getMLPItemList("model", "ab");
        // what the query does with those values is decided inside DataBaseHelper.
        getMLPItems = dataBaseHelper.getMLPItemList(filterKey, serachString);
        shortDesc = new ArrayList<>();
        models = new ArrayList<>();
        // Index i of models and shortDesc always refers to the same item as index i of
        // getMLPItems.
        for (int i = 0; i < getMLPItems.size(); i++) {
            models.add(getMLPItems.get(i).mODELS);
            shortDesc.add(getMLPItems.get(i).sHORTDESC);
        }
        updateList(getMLPItems);

    }


    /**
     * The adapter and layout manager are replaced on every call rather than updated, so each
     * reload starts the list from the top.
     */
    public void updateList(ArrayList<GetMLPItem> getMLPItems) {

        // use this setting to improve performance if you know that changes
        // in content of the adapter do not change the size of the RecyclerView
        mlpRecyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mlpRecyclerView.setLayoutManager(layoutManager);

        productCatelogAdaptor = new ProductCatelogAdaptor(this, getMLPItems, flag);
        mlpRecyclerView.setAdapter(productCatelogAdaptor);
        // The listener is attached to the new adapter, so clicks reach onViewClickListener with
        // positions into the list passed here, which is the same object as the getMLPItems field.
        productCatelogAdaptor.setCustomListner(this);

        overridePendingTransition(0, 0);
        // Stops the pull-to-refresh spinner after every rebuild, whether or not the load came from
        // a refresh.
        swipeRefreshLayout.setRefreshing(false);

    }

    @OnClick({R.id.allPart, R.id.focus, R.id.model})
    public void onViewClicked(View view) {
        // Debounce: with mLastClickTime at 5000, a click at 5600 is dropped (600 < 1000) and one
        // at 6100 is taken and stored. The initial 0 lets the first click through once uptime
        // reaches one second.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId()) {
            case R.id.allPart:
                filterKey = "";
                // Each filter button passes an empty search text, so choosing a filter drops the
                // typed query from the results, though serachString keeps its old value.
                fillListData(filterKey, "");
                break;
            case R.id.model:
                filterKey = "model";
                fillListData(filterKey, "");
                break;
            case R.id.focus:
                filterKey = "focus";
                fillListData(filterKey, "");
                break;
        }
    }

    @Override
    public void onViewClickListener(int position) {
        Log.e(TAG, "onViewClickListener: in interface" + getMLPItems.get(position).itemid);
        boolean isExists = false;
        if (itemDetailPojos.size() > 0) {
            for (int i = 0; i < itemDetailPojos.size(); i++) {
                // Duplicates are found by comparing itemId with equals in a linear scan. A match
                // only shows the toast, and the screen stays open for another pick.
                if (itemDetailPojos.get(i).itemId.equals(getMLPItems.get(position).itemid)) {
                    isExists = true;
                    Toast.makeText(this, "Part already exists please select other part", Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }
        Log.e(TAG, "onViewClickListener: isExists: " + isExists);
        if (!isExists) {
            ItemDetailPojo itemDetailPoj = new ItemDetailPojo();
            itemDetailPoj.itemId = getMLPItems.get(position).itemid;
            itemDetailPoj.itemDesc = getMLPItems.get(position).itemDesc;
            itemDetailPoj.itemCode = getMLPItems.get(position).code;
            // The new part is appended, so the list sent on carries every earlier pick plus this
            // one.
            itemDetailPojos.add(itemDetailPoj);
            Log.e(TAG, "onCreate: part id: " + getMLPItems.get(position).itemid);
            Intent intent = new Intent(this, WarRoomSalesOrder.class);
            //Create the bundle
            Bundle bundle = new Bundle();
            bundle.putSerializable("itemPojo", itemDetailPojos);
            intent.putExtras(bundle);
            intent.putExtra("Name", title);
            // The next screen receives flag "list", not "war", together with the same name,
            // address and retailer id that came in.
            intent.putExtra("flag", "list");
            intent.putExtra("Address", address);
            intent.putExtra("itemId", getMLPItems.get(position).itemid);
            intent.putExtra("RetailerId", retailerId);
            // NEW_TASK with CLEAR_TASK removes the existing activities in the task, so the sales
            // order screen starts as the only one; finish then ends this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // AUTO_TIME is 0 when automatic network time is off. If the setting is missing, the
            // exception is caught below and the expiry check is skipped.
            int check = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME);
            if (check == 0) {
                if (!isFinishing()) {
                    // With automatic time off, only the settings prompt is shown and the token
                    // expiry is not checked, so the device clock is trusted only when set
                    // automatically.
                    CommonUtils.showDateSettingsAlert(this);
                }
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String strDate = sdf.format(new Date());
                Log.e(TAG, "onResume: current date: " + strDate);
                String time = CommonUtils.getTokenExpireTime(this);
                // Replacing "T" with a space makes a value in ISO form match the "yyyy-MM-dd
                // HH:mm:ss" pattern used by sdf.
                time = time.replace("T", " ");
                Log.e(TAG, "onResume: time: " + time);

                try {
                    Date date1 = sdf.parse(time);
                    Date date2 = sdf.parse(strDate);
                    // The session counts as expired only when the expiry is strictly earlier than
                    // now; equal times keep the user logged in. Expiry clears the local database,
                    // logs out and closes this screen.
                    if (date1.compareTo(date2) < 0) {
                        System.out.println("current date is Greater than my selected date");
                        DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
                        dataBaseHelper.reset();
                        dataBaseHelper.close();
                        SessionManager session = new SessionManager(this);
                        session.logoutUser();
                        Toast.makeText(this, R.string.str_session_expire_msg, Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        System.out.println("selected date is Greater than my current date");
                        Log.e("BeatPlanDash", "onResume: token not expired");
                    }
                } catch (ParseException e) {
                    // An expiry value that cannot be parsed leaves the session as it is.
                    e.printStackTrace();
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

    }

}
