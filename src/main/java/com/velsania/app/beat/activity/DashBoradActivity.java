/*
 * Shows a dashboard with five tabs, each swapping its own fragment into one shared container, plus
 * a menu with a logout confirmation. onCreate attaches the tab listener before adding the tabs.
 * Because the first tab is added as selected, adding it already fires the listener and places the
 * first fragment. Each tab reuses one fragment instance, created in setupTabLayout, for the life
 * of the activity.
 */
package com.velsania.app.beat.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.fragment.BeatStatisticsFragment;
import com.velsania.app.beat.fragment.OrderAndSalesFragmentForTable;
import com.velsania.app.beat.fragment.ProductiveVisitsFragment;
import com.velsania.app.beat.fragment.TopSalesOrdersFragment;
import com.velsania.app.beat.fragment.UsageStatisticsFragment;
import com.velsania.app.beat.utility.SessionManager;

public class DashBoradActivity extends AppCompatActivity {
    /**
     * One fragment per tab, created once in setupTabLayout and reused each time its tab is
     * selected.
     */
    private BeatStatisticsFragment beatStatisticsFragment;
    private UsageStatisticsFragment usageStatisticsFragment;
    private ProductiveVisitsFragment productiveVisitsFragment;
    private TopSalesOrdersFragment topSalesOrdersFragment;
    private OrderAndSalesFragmentForTable orderAndSalesFragmentForTable;
    private TabLayout allTabs;
    private SessionManager session;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window's enter transition is cleared and transition overlap is disabled, so the
        // screen appears without an animated transition.
        getWindow().setEnterTransition(null);
        setContentView(R.layout.dashboard_activity);
        ButterKnife.bind(this);
        getWindow().setAllowEnterTransitionOverlap(false);
        getWindow().setAllowReturnTransitionOverlap(false);
        // Order matters: the TabLayout must be found before the listener is attached, and the
        // listener must be attached before setupTabLayout adds the tabs, or selecting the first
        // tab would not show a fragment.
        getAllWidgets();
        bindWidgetsWithAnEvent();
        setupTabLayout();
        // The session is created after the tabs but before any menu action, and the logout handler
        // is the only place it is used.
        session = new SessionManager(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A bitwise OR adds the custom-view flag while keeping the display options already
            // set, rather than replacing them.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.icon);
        }


    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only the logout item is handled here; any other item falls through to the default
            // handling.
            case R.id.menu_dialogs_action_logout:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DashBoradActivity.this);
                // set title
                alertDialogBuilder.setTitle("Acme Field Reports");
                // set dialog message
                alertDialogBuilder
                        .setMessage("Do you want to logout?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Logs out through the session, clears the named shared
                                // preferences file, then closes the dashboard.
                                session.logoutUser();

                                SharedPreferences settings = getSharedPreferences("HiRPM", MODE_PRIVATE);
                                settings.edit().clear().commit();
                                DashBoradActivity.this.finish();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                            }
                        });

                // create alert dialog
                final AlertDialog dialog = alertDialogBuilder.create();
                // The dialog's buttons exist only once it is shown, so their colours are set in
                // the show listener rather than before show().
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {

                        Button negativeButton = dialog.getButton(
                                AlertDialog.BUTTON_NEGATIVE);
                        negativeButton.setTextColor(getResources().getColor(R.color.velsania));

                        Button positiveButton = dialog.getButton(
                                AlertDialog.BUTTON_POSITIVE);
                        positiveButton.setTextColor(getResources().getColor(R.color.velsania));

                    }
                });
                // Skips showing the dialog while the activity is finishing, since a dialog window
                // cannot be attached to an activity that is going away.
                if (!isFinishing())
                    dialog.show();
                // Returning true marks the menu event as handled.
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


    private void getAllWidgets() {
        allTabs = (TabLayout) findViewById(R.id.dash_tabs);
    }

    private void setupTabLayout() {
        // The fragments are created before the tabs are added because adding the first tab as
        // selected calls setCurrentTabFragment(0) at once.
        usageStatisticsFragment = new UsageStatisticsFragment();
        beatStatisticsFragment = new BeatStatisticsFragment();
        productiveVisitsFragment = new ProductiveVisitsFragment();
        topSalesOrdersFragment = new TopSalesOrdersFragment();
        orderAndSalesFragmentForTable = new OrderAndSalesFragmentForTable();
        // The order of these tabs must match the cases in setCurrentTabFragment: position 0 is
        // usage, 1 beat, 2 productive visits, 3 top sales and 4 orders and sales.
        allTabs.addTab(allTabs.newTab().setText("Usage Statistics"), true);
        allTabs.addTab(allTabs.newTab().setText("Beat Statistics"));
        allTabs.addTab(allTabs.newTab().setText("Productive Visit"));
        allTabs.addTab(allTabs.newTab().setText("Top Sales Order"));
        allTabs.addTab(allTabs.newTab().setText("Secondary Orders & Sales"));
        allTabs.setBackgroundColor(getResources().getColor(R.color.velsania_footer));
        allTabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.textcolor_white));
        allTabs.setTabGravity(TabLayout.GRAVITY_FILL);



    }


    private void bindWidgetsWithAnEvent() {
        allTabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setCurrentTabFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Maps a tab position to its fragment; a position outside 0 to 4 changes nothing.
     */
    private void setCurrentTabFragment(int tabPosition) {
        switch (tabPosition) {
            case 0:
                replaceFragment(usageStatisticsFragment);
                break;
            case 1:
                replaceFragment(beatStatisticsFragment);
                break;
            case 2:
                replaceFragment(productiveVisitsFragment);
                break;
            case 3:
                replaceFragment(topSalesOrdersFragment);
                break;
            case 4:
                replaceFragment(orderAndSalesFragmentForTable);
                break;
        }
    }

    /**
     * Replace removes whatever fragment is in the container and adds the given one; no back stack
     * entry is added, so Back leaves the activity instead of returning to the previous tab.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.dash_frame_container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.commit();
    }


}
