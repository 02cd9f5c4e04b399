/*
 * Hosts a StatementFragment beneath a custom action-bar title with home and back buttons. onCreate
 * sets the content view, styles the action bar with an inflated title layout, reads the
 * "Influencer" extra into the public influencerListId, and then places the fragment into the
 * linearLayout container. The three RetroAppActivity callbacks are empty and callWebService
 * returns null, so no request flows through that base-class path here.
 */
package com.velsania.app.beat.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.fragment.StatementFragment;
import com.velsania.app.beat.models.ErrorResponse;

import retrofit2.Call;
import retrofit2.Response;

public class StatementDetailActivity extends RetroAppActivity {

    /**
     * Set from the "Influencer" extra in onCreate; it is null when that key is absent.
     */
    public String influencerListId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_statementdetail);
        ButterKnife.bind(this);
        // The theme must supply a support action bar, because every following step calls into it.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        // createFromAsset throws when the font file is missing from the assets folder.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");
        final LayoutInflater mInflater = getLayoutInflater();
        View mCustomView = mInflater.inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        TextView textviewTitle = (TextView) mCustomView.findViewById(R.id.actionbar_textview);
        textviewTitle.setTypeface(typeface, Typeface.NORMAL);
        textviewTitle.setText("Statement Detail");
        // The custom view replaces the title: custom display on, title off and home-up off, so
        // navigation happens only through the inflated layout's buttons.
        actionBar.setCustomView(mCustomView, layout);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        // Callers must start this activity with an extras bundle, since the bundle is used without
        // a null check.
        Bundle bundle = getIntent().getExtras();
        influencerListId = bundle.getString("Influencer");
        ImageButton homeButton = (ImageButton) mCustomView.findViewById(R.id.homeimg);
        homeButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        //Navigate to Home screen
                        finish();
                        Intent intent = new Intent(StatementDetailActivity.this, MainActivity.class);
                        // CLEAR_TASK together with NEW_TASK wipes the current task and makes
                        // MainActivity its new root, so pressing back from home does not return
                        // here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
        ImageButton backImg = (ImageButton) mCustomView.findViewById(R.id.action_back);
        backImg.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        finish();
                        onBackPressed();
                    }
                });

        Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
        StatementFragment statementFragment = new StatementFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever is in the container before adding the fragment; commit is
        // applied asynchronously after onCreate returns.
        transaction.replace(R.id.linearLayout, statementFragment, "");
        transaction.commit();
    }
    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }

    @Override
    public Call callWebService(Object... values) {
        return null;
    }
}
