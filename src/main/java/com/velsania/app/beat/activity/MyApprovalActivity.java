/*
 * Shows the user's approval categories in a grid loaded from the server and opens
 * MyApproverListFragment for the tapped category. onStart calls callRetrofitWebService on every
 * start; callWebService builds the approval list request with the stored user token.
 * setSuccessResponse replaces myApprovalResponseModel and the grid's adapter together. The grid
 * click reads the document id from that same model at the tapped position, so model and adapter
 * must come from one response. The options menu offers logout after a confirmation dialog.
 */
package com.velsania.app.beat.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.adapter.MenuApprovalAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.fragment.MyApproverListFragment;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.MyApprovalResponseModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;

import retrofit2.Call;
import retrofit2.Response;

public class MyApprovalActivity extends RetroAppActivity<MyApprovalResponseModel> {
    /**
     * Id of the last tapped category, handed to the fragment's factory.
     */
    int sysdocId;
    GridView menuList;
    MenuApprovalAdapter menuApprovalAdapter;
    /**
     * Starts as an empty model and is replaced by each successful response body.
     */
    MyApprovalResponseModel myApprovalResponseModel = new MyApprovalResponseModel();
    private SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_myapproval);
        ButterKnife.bind(this);
        session = new SessionManager(this);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.icon);
        }
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Grid position i is used directly as an index into myApprovalList, matching the
                // order the adapter was built from.
                sysdocId = myApprovalResponseModel.myApprovalModelList.myApprovalList.get(i).sYSDOCID;
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // Adding to the back stack lets Back return from the approver list to the grid;
                // replace swaps whatever is in the myApprover container.
                transaction.addToBackStack(null);
                transaction.replace(R.id.myApprover, MyApproverListFragment.newInstance(sysdocId));
                transaction.commit();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart reloads the grid each time the activity becomes visible again, not
        // only on first creation.
        callRetrofitWebService();
    }

    @Override
    public void setSuccessResponse(Call<MyApprovalResponseModel> call, Response<MyApprovalResponseModel> response, MyApprovalResponseModel masterPojo) {
        // The adapter is built from response.body() rather than the masterPojo parameter.
        myApprovalResponseModel = response.body();
        menuApprovalAdapter = new MenuApprovalAdapter(myApprovalResponseModel, this);
        menuList.setAdapter(menuApprovalAdapter);
    }

    @Override
    public Call callWebService(Object... params) {
        UserDetails userPref = CommonUtils.getUserDetailsSharedPref(this);
        // TOKEN stays null when no user details are stored, and the request is still built with
        // that null token.
        String TOKEN = null;
        if (userPref != null)
            TOKEN = userPref.userToken;
        ApiInterface apiService = retrofit.create(ApiInterface.class);
        return apiService.getApprovalResponseList(TOKEN);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Only the logout item is handled here; any other item goes to the base class.
        if (id == R.id.menu_dialogs_action_logout) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Velsania Beat Mis");
            builder.setMessage("Do you want to logout?");
            // Not cancelable, so the dialog closes only through Yes or No.
            builder.setCancelable(false);
            final AlertDialog dialog = builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Logout ends the session, clears the "HRMDOC" preferences with a synchronous
                    // commit, and closes this screen.
                    session.logoutUser();
                    SharedPreferences settings = getSharedPreferences("HRMDOC", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.clear();
                    editor.commit();
                    finish();
                }
            })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }).create();
            // Button colours are set in onShow because the dialog's buttons are only available
            // once it is being shown.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialogInterface) {

                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources()
                            .getColor(R.color.velsania));
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources()
                            .getColor(R.color.velsania));

                }
            });

            // The dialog is not shown while the activity is finishing, since its window would have
            // no live activity behind it.
            if (!this.isFinishing()) {
                dialog.show();
            }


            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }


}
