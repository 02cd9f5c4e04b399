/*
 * Shows the Beat Plan screen. It sets up a custom action-bar title with home and back buttons and
 * places a BeatPlanTabFragment in frame_layout. Clicks on the chart, message, chatting,
 * notification and sync views reach onViewClicked through BeatPlanActivity_ViewBinding: chart
 * swaps in a DashBoardFragment, and sync opens SyncActivity. Leaving through back finishes this
 * activity and opens BeatplanDashboardActivity with the extra "beatplan" set to "0". The base
 * class's web-service hooks do nothing here.
 */
package com.velsania.app.beat.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.fragment.BeatPlanTabFragment;
import com.velsania.app.beat.fragment.DashBoardFragment;
import com.velsania.app.beat.models.ErrorResponse;

import retrofit2.Call;
import retrofit2.Response;

public class BeatPlanActivity extends RetroAppActivity {
   /**
    * Serves as the tag for both fragments placed in frame_layout and as the back-stack name for
    * the chart transaction.
    */
   public static  String TAG_FRAGMENT = "BeatPlanActivity";
    //Used For Bind View With Butter Knife//
    ImageButton chart, notification, message, chatting;
    RelativeLayout frameLayout;
     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_influncer);
        // Must come after setContentView, because the binding searches the window's decor view for
        // each required id.
        ButterKnife.bind(this);
        // get action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);

        // set Font type
        Typeface type = Typeface.createFromAsset(getAssets(), "font/seguisb_0.ttf");
        // The layout is inflated with a null parent, so its root's layout attributes are ignored;
        // the params built next supply full size and centering instead.
        View view = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        TextView title_text = (TextView) view.findViewById(R.id.actionbar_textview);
        title_text.setTypeface(type, Typeface.NORMAL);
        title_text.setText("Beat Plan");
        actionBar.setCustomView(view, params);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);

        // Hides the default up arrow; navigation goes through the home and back buttons inside the
        // custom view.
        actionBar.setDisplayHomeAsUpEnabled(false);
        final ImageButton homeButton = (ImageButton) view.findViewById(R.id.homeimg);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent myIntent = new Intent(BeatPlanActivity.this, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the current task before MainActivity
                // starts, so it becomes the only activity left.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(myIntent);
            }
        });

        final ImageButton backbutton = (ImageButton) view.findViewById(R.id.action_back);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // onBackPressed is overridden below to finish and open BeatplanDashboardActivity,
                // so this button leads to the same screen as the system back key.
                onBackPressed();
            }
        });
        Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
        // The custom view sits inside a Toolbar, and zeroing its content insets lets the title
        // view span the full bar width.
        parent.setContentInsetsAbsolute(0, 0);

        Fragment fragment = new BeatPlanTabFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace without addToBackStack, so this first fragment is not recorded as a back-stack
        // entry.
        transaction.replace(R.id.frame_layout, fragment, TAG_FRAGMENT);
        transaction.commit();
    }
    @Override
    public void onBackPressed() {
        // super is not called. REORDER_TO_FRONT brings an existing BeatplanDashboardActivity in
        // the task to the front instead of creating a new one, and the "beatplan" extra is
        // delivered either way.
        finish();

        Intent intent = new Intent(BeatPlanActivity.this, BeatplanDashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("beatplan", "0");
        startActivity(intent);
    }
    /**
     * Every case plays the image_click animation on the tapped view before acting on it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {



            case R.id.chart:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.image_click));
                Fragment fragment = new DashBoardFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame_layout, fragment, TAG_FRAGMENT);
                // The chart transaction is recorded under TAG_FRAGMENT, unlike the initial
                // fragment set in onCreate.
                transaction.addToBackStack(TAG_FRAGMENT);

                transaction.commit();
                break;


            // The message, chatting and notification cases only play the animation.
            case R.id.message:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.image_click));
                break;

            case R.id.chatting:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.image_click));
                break;

            case R.id.notification:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.image_click));
                break;

            case R.id.sync:
                view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.image_click));
                Intent syncIntent = new Intent(this, SyncActivity.class);
                startActivity(syncIntent);
                break;



        }
    }
    @Override
    public Call callWebService(Object... obj) {
        // Makes no request; returning null means there is no call whose results could reach the
        // empty callbacks below.
        return null;
    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }
}
