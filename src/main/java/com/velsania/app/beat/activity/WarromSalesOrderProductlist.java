/*
 * Shows a searchable list of item groups read from the local database and opens
 * SalesOrderItemGroupActivity for the tapped group. onCreate reads an item list and the retailer's
 * name, address and id from the intent, sets up a custom action bar, and loads the list with an
 * empty query. Each change to the search text calls fillListData again, which queries
 * DataBaseHelper.getItemGroup and rebuilds the adapter. Row taps forward the same item list and
 * retailer data unchanged. The web-service callbacks from the base class do nothing here.
 */
package com.velsania.app.beat.activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.ItemDetailPojo;
import com.velsania.app.beat.models.ItemGroupProductList;
import com.velsania.app.beat.viewholder.SalesOrderViewHolder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements RecycleViewMaker so the adapter calls back into this activity to create and bind each
 * row.
 */
public class WarromSalesOrderProductlist extends RetroAppActivity  implements RecycleViewMaker<SalesOrderViewHolder, ItemGroupProductList> {
  /**
   * Assigned by ButterKnife.bind in onCreate; fillListData needs it non-null, so bind has to run
   * before the first load.
   */
  RecyclerView salesOrderRecycleview;
  ActionBar actionBar;
  TextView txtActionBarTitle;
  ArrayList<ItemGroupProductList> itemGroupProductLists;
  KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
  String serachString= "";
  /**
   * Comes in through the "pojo" extra and is passed unchanged to every group screen opened from
   * this list.
   */
  ArrayList<ItemDetailPojo> itemDetailPojos;
  String Name,address;
  String retailerId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.warromsalesorder_productlist_layout);
    // Bind must follow setContentView, because it looks views up in the layout that call inflated.
    ButterKnife.bind(this);
    itemDetailPojos = new ArrayList<>();
    Bundle dataBundle = getIntent().getExtras();
    // The launching intent must carry extras, with "pojo" holding an ArrayList of ItemDetailPojo;
    // the cast is unchecked.
    itemDetailPojos = (ArrayList<ItemDetailPojo>) dataBundle.getSerializable("pojo");
    Name = dataBundle.getString("Name");
    address = dataBundle.getString("Address");
    retailerId = dataBundle.getString("RetailerId");
    actionBar = getSupportActionBar();
    if (actionBar != null) {
      // The OR adds the custom-view flag while keeping the display options already set.
      actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
      LayoutInflater inflater = getLayoutInflater();
      View v = inflater.inflate(R.layout.actionbar_titletext_layout, null);
      // MATCH_PARENT in both directions with left gravity lets the custom title view fill the
      // whole bar.
      ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
      txtActionBarTitle = (TextView) v.findViewById(R.id.actionbar_textview);
      txtActionBarTitle.setText("Part Group List");

      //assign the view to the actionbar
      actionBar.setCustomView(v, layoutParams);
      actionBar.setDisplayShowCustomEnabled(true);
      actionBar.setDisplayShowTitleEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(false);
      actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
      actionBar.setHomeButtonEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.back);
      ImageButton imageHome = (ImageButton) v.findViewById(R.id.homeimg);
      // INVISIBLE hides the home button but keeps its space, so the title layout does not shift.
      imageHome.setVisibility(View.INVISIBLE);
      ImageButton backButton = (ImageButton) v.findViewById(R.id.action_back);
      backButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          finish();
          onBackPressed();
        }
      });

      // Assumes the custom view sits directly inside a support Toolbar; zero insets remove the
      // toolbar's default left gap.
      Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
      parent.setContentInsetsAbsolute(0, 0);
    }
    // The first load uses an empty query string.
    fillListData("");
  }

  @Override
  public SalesOrderViewHolder onCreateViewHolder(int viewType, View rowView) {
    return new SalesOrderViewHolder(rowView);
  }

  @Override
  public int getItemViewType(int position) {
    // There is only one view type, so every row uses the single_item layout.
    return 0;
  }

  @Override
  public void onBindViewHolder(SalesOrderViewHolder holder, final ItemGroupProductList pojo, int position) {
    holder.textDesc.setText(pojo.gRPDESC);
    holder.text.setText(pojo.gRPDESC);
    // iSCHILD is parsed as an integer, so a non-numeric value throws NumberFormatException. For
    // example, "3" shows the forward arrow and "0" hides it.
    if (Integer.parseInt(pojo.iSCHILD) > 0){
      holder.forwordImage.setVisibility(View.VISIBLE);
    }else {
      holder.forwordImage.setVisibility(View.GONE);
    }
    // The listener is replaced on every bind and captures this row's pojo, so a recycled holder
    // opens the group it currently shows.
    holder.groupLinearLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(WarromSalesOrderProductlist.this, SalesOrderItemGroupActivity.class);
        intent.putExtra("grpId",pojo.gRIPTID);
        intent.putExtra("Desc",pojo.gRPDESC);
        Bundle bundle = new Bundle();
        // The item list travels as a Serializable inside a bundle, while the retailer strings are
        // added as separate extras.
        bundle.putSerializable("pojo", itemDetailPojos);
        intent.putExtras(bundle);
        intent.putExtra("Name", Name);
        intent.putExtra("Address", address);
        intent.putExtra("RetailerId", retailerId);
        startActivity(intent);
      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.influencer_meun, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // The inflated menu must contain an item with id search whose action view is a support
    // SearchView.
    final MenuItem searchMenuItem = menu.findItem(R.id.search);
    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    final SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();

    // Expanding is always allowed; collapsing makes the title text visible again.
    MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
      @Override
      public boolean onMenuItemActionExpand(MenuItem menuItem) {
        return true;
      }

      @Override
      public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        txtActionBarTitle.setVisibility(View.VISIBLE);
        return true;
      }
    });
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the search view's default behaviour.
        return false;
      }

      @Override
      public boolean onQueryTextChange(String s) {
        serachString = s;
        // Every keystroke queries the database again and builds a new adapter, on the main thread.
        fillListData(s);
        return false;
      }
    });
    // Links the search view to this activity's searchable configuration.
    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    return super.onPrepareOptionsMenu(menu);
  }

  public void fillListData(String searchString){
    // Each call creates its own database helper.
    DataBaseHelper dataBaseHelper = new DataBaseHelper(this);
    itemGroupProductLists = dataBaseHelper.getItemGroup(searchString);
    salesOrderRecycleview.setLayoutManager(new LinearLayoutManager(this));
    // The old adapter is notified just before it is replaced; the new adapter built over the fresh
    // list is the one that actually redraws the rows.
    if (kickDrillRecycleViewAdapter != null) {
      kickDrillRecycleViewAdapter.notifyDataSetChanged();
    }
    kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(this, itemGroupProductLists, R.layout.single_item);
    kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
    salesOrderRecycleview.setAdapter(kickDrillRecycleViewAdapter);
  }

  @Override
  public void setSuccessResponse(Call call, Response response, MasterPojo mMasterPojo) {

  }

  @Override
  protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

  }

  @Override
  public Call callWebService(Object... params) {
    // This screen makes no request, so it returns null.
    return null;
  }
}
