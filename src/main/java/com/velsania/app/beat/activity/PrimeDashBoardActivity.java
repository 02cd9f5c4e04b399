/*
 * Prime dashboard with a horizontal list of eleven menu entries. The string extra "prime" controls
 * navigation. With "1" the back button is hidden and the home button becomes a logout that asks
 * for confirmation first. Any other value makes home restart MainActivity as a fresh task.
 * onBackPressed reads the same value: "0" gives normal back behaviour, and any other value sends
 * the user to the device home screen while this activity stays open.
 */
package com.velsania.app.beat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.PrimeDashBoardMenuAdapter;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.utility.SessionManager;

import java.util.ArrayList;

public class PrimeDashBoardActivity extends AppCompatActivity {
    ActionBar actionBar;
    TextView txtActionBarTitle;
    private SessionManager session;
    /**
     * Set from the "prime" extra inside the action-bar setup, and read again in onBackPressed.
     */
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prime_dash_board);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);
            View customView = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT);
            txtActionBarTitle = (TextView) customView.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("Prime");


            actionBar.setCustomView(customView, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton homeButton = (ImageButton) customView.findViewById(R.id.homeimg);
            ImageButton backButton = (ImageButton) customView.findViewById(R.id.action_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    Intent intent = new Intent(PrimeDashBoardActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            });
            session = new SessionManager(this);
            // Requires the intent to carry extras with a "prime" string. Without extras,
            // getExtras() returns null and this line throws. Without that key, the equals call on
            // the next line throws.
            value = getIntent().getExtras().getString("prime");
            // A value such as "2" takes the else branch, which gives a home button that restarts
            // MainActivity. In onBackPressed it sends the user to the launcher, because it is not
            // "0".
            if (value.equals("1")) {
                backButton.setVisibility(View.INVISIBLE);
                homeButton.setImageResource(R.drawable.logout);
                homeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(PrimeDashBoardActivity.this);
                        builder.setTitle("Velsania Beat Mis");
                        builder.setMessage("Do you want to logout?");
                        builder.setCancelable(false);
                        // Confirming clears the local database through reset, closes the helper,
                        // logs the session out and then finishes this activity. Declining only
                        // cancels the dialog.
                        final AlertDialog dialog = builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                DataBaseHelper dataBaseHelper = new DataBaseHelper(PrimeDashBoardActivity.this);
                                dataBaseHelper.reset();
                                dataBaseHelper.close();
                                session.logoutUser();
                                finish();
                            }
                        })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                })
                                .create();
                        // An AlertDialog's buttons can only be fetched once it is showing, so the
                        // colours are applied in the show listener rather than right after create.
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                                        .setTextColor(PrimeDashBoardActivity.this.getResources().getColor(R.color.velsania));
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                                        .setTextColor(PrimeDashBoardActivity.this.getResources().getColor(R.color.velsania));
                            }
                        });
                        // Skips showing the dialog when the activity is already finishing, so no
                        // dialog window is attached to a closing activity.
                        if (!isFinishing()) {
                            dialog.show();
                        }
                    }
                });
            } else {
                homeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Finishes first, then starts MainActivity with CLEAR_TASK and NEW_TASK,
                        // so it becomes the only activity in a new task.
                        finish();
                        Intent intent = new Intent(PrimeDashBoardActivity.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
            }
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Alternates between two icons. This list and listName both hold eleven entries, and the
        // entry at each index belongs with the name at the same index, so add or remove items in
        // pairs.
        ArrayList<Integer> images = new ArrayList<Integer>();
        images.add(R.drawable.mybeats);
        images.add(R.drawable.myteam);
        images.add(R.drawable.mybeats);
        images.add(R.drawable.myteam);
        images.add(R.drawable.mybeats);
        images.add(R.drawable.myteam);
        images.add(R.drawable.mybeats);
        images.add(R.drawable.myteam);
        images.add(R.drawable.mybeats);
        images.add(R.drawable.myteam);
        images.add(R.drawable.mybeats);

        ArrayList<String> listName = new ArrayList<>();

        listName.add("Order");
        listName.add("Dispatch");
        listName.add("Invoice");
        listName.add("Invoice Linking");
        listName.add("Receipt");
        listName.add("Credit Note");
        listName.add("Debit note");
        listName.add("Distributor Credit");
        listName.add("Receipt Note");
        listName.add("OB Setting");
        listName.add("Retailer Credit");

        recyclerView.setAdapter(new PrimeDashBoardMenuAdapter(this, images, listName));

    }

    @Override
    public void onBackPressed() {
        if (value.equals("0")) {
            super.onBackPressed();
        } else {
            // Starts the launcher's home screen in a new task without finishing this activity, so
            // it stays in its task for when the user returns.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        }
    }
}
