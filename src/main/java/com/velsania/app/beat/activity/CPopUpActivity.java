/*
 * Shows one stored record as a read-only screen. It looks up a JSON string in the local database
 * using the "id" extra from the launching intent, parses it, and writes its fields into fixed text
 * views. The action bar is replaced by a custom title view whose back button closes the screen.
 * All of this work happens once, in onCreate. The web-service hooks overridden from
 * RetroAppActivity either return null or do nothing.
 */
package com.velsania.app.beat.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.ErrorResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;


/**
 * All display logic lives in onCreate; the class extends RetroAppActivity only to override its
 * request and response hooks.
 */
public class CPopUpActivity extends RetroAppActivity {

    /**
     * Log tag for the parsed JSON dump and for the parse-failure message.
     */
    private static final String TAG = "CPopUpActivity";
    private TextView txtActionBarTitle;
    private ActionBar actionBar;
    private ImageButton backButton;


    /**
     * Created in onCreate and used only there, to fetch the popup JSON for the given id.
     */
    private DataBaseHelper dataBaseHelper;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_popup_layout);

        dataBaseHelper = new DataBaseHelper(this);

        // Everything below sits inside this null check, including reading and showing the record.
        // Without a support action bar the screen keeps its empty layout and loads no data.
        actionBar = getSupportActionBar();
        if (actionBar != null) {

            // OR-ing in DISPLAY_SHOW_CUSTOM keeps the existing display flags while turning on the
            // custom view set below.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);

            // Inflated with a null parent because the ActionBar.LayoutParams below supply its
            // size: it fills the bar and is aligned left.
            View v = getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT,
                    Gravity.LEFT);
            txtActionBarTitle = (TextView) v.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("CMLP");
            actionBar.setCustomView(v, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources()
                    .getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);


            // The shared title layout carries a home button. INVISIBLE hides it but keeps its
            // space, so the title's position does not shift.
            final ImageButton homeImg = (ImageButton) v.findViewById(R.id.homeimg);

            homeImg.setVisibility(View.INVISIBLE);

            backButton = (ImageButton) v.findViewById(R.id.action_back);
            // Closes the screen: finish() marks the activity to end, then onBackPressed() runs the
            // normal back handling.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                    onBackPressed();
                }
            });


            // The custom view's parent is the Toolbar that hosts it. Zeroing its content insets
            // lets the custom view reach both edges instead of starting after the default start
            // inset.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);

            // This is the database lookup key, passed to getPOPUPDetails exactly as received from
            // the intent.
            String id = getIntent().getStringExtra("id");



            // These views belong to the activity layout, not the action bar view, so they are
            // found on the activity itself.
            TextView txtViewMechanicName = (TextView) findViewById(R.id.txtViewMechanicNameCPopup);
            TextView txtViewPassbookNo = (TextView) findViewById(R.id.txtViewPassbookNoCPopup);
            TextView txtViewMobNo = (TextView) findViewById(R.id.txtViewMobNoCPopup);
            TextView txtViewWhatsappNo = (TextView) findViewById(R.id.txtViewWhatsappNoCPopup);
            TextView txtViewTargetGift = (TextView) findViewById(R.id.txtViewTargetGiftCPopup);
            TextView txtViewTargetDate = (TextView) findViewById(R.id.txtViewTargetDatetCPopup);
            TextView txtViewBalancePoints = (TextView) findViewById(R.id.txtViewBalPtsCPopup);
            TextView txtViewTimeToReach = (TextView) findViewById(R.id.txtViewTimeToReachCPopup);
            TextView txtViewDateToReach = (TextView) findViewById(R.id.txtViewDateToReachCPopup);
            TextView txtViewPotentialPts = (TextView) findViewById(R.id.txtViewPotentialPtsCPopup);

            // The table has four columns (speed, range, quantity, points given) and six rows. Row
            // n shows the nth entry of SpeedDetails.
            TextView txtViewSpeed1 = (TextView) findViewById(R.id.txtViewCurrentSpeed1);
            TextView txtViewSpeed2 = (TextView) findViewById(R.id.txtViewCurrentSpeed2);
            TextView txtViewSpeed3 = (TextView) findViewById(R.id.txtViewCurrentSpeed3);
            TextView txtViewSpeed4 = (TextView) findViewById(R.id.txtViewCurrentSpeed4);
            TextView txtViewSpeed5 = (TextView) findViewById(R.id.txtViewCurrentSpeed5);
            TextView txtViewSpeed6 = (TextView) findViewById(R.id.txtViewCurrentSpeed6);

            TextView txtViewRange1 = (TextView) findViewById(R.id.txtViewCRange1);
            TextView txtViewRange2 = (TextView) findViewById(R.id.txtViewCRange2);
            TextView txtViewRange3 = (TextView) findViewById(R.id.txtViewCRange3);
            TextView txtViewRange4 = (TextView) findViewById(R.id.txtViewCRange4);
            TextView txtViewRange5 = (TextView) findViewById(R.id.txtViewCRange5);
            TextView txtViewRange6 = (TextView) findViewById(R.id.txtViewCRange6);

            TextView txtViewQty1 = (TextView) findViewById(R.id.textViewCQty1);
            TextView txtViewQty2 = (TextView) findViewById(R.id.textViewCQty2);
            TextView txtViewQty3 = (TextView) findViewById(R.id.textViewCQty3);
            TextView txtViewQty4 = (TextView) findViewById(R.id.textViewCQty4);
            TextView txtViewQty5 = (TextView) findViewById(R.id.textViewCQty5);
            TextView txtViewQty6 = (TextView) findViewById(R.id.textViewCQty6);

            TextView txtViewPoints1 = (TextView) findViewById(R.id.textViewCPtGiven1);
            TextView txtViewPoints2 = (TextView) findViewById(R.id.textViewCPtGiven2);
            TextView txtViewPoints3 = (TextView) findViewById(R.id.textViewCPtGiven3);
            TextView txtViewPoints4 = (TextView) findViewById(R.id.textViewCPtGiven4);
            TextView txtViewPoints5 = (TextView) findViewById(R.id.textViewCPtGiven5);
            TextView txtViewPoints6 = (TextView) findViewById(R.id.textViewCPtGiven6);

            // The database call sits outside the try, so only parsing and view filling are covered
            // by the catch below.
            String popupDetails = dataBaseHelper.getPOPUPDetails(id);
            JSONObject parentObject;
            try {
                parentObject = new JSONObject(popupDetails);
                Log.d(TAG, parentObject.toString());
                // The expected shape is an object with a "LIST" array. Each element holds the
                // mechanic fields plus a "CurrentSpeed" object containing a "SpeedDetails" array.
                // getJSONArray throws if the key is missing, which ends in the catch.
                JSONArray parentArray = parentObject.getJSONArray("LIST");
                if (parentArray.length() != 0) {
                    // Each element writes into the same views, so with several entries the screen
                    // shows the last one. Views are set one at a time, so a missing key part-way
                    // through stops there and leaves the earlier views filled.
                    for (int i = 0; i < parentArray.length(); i++) {
                        JSONObject finalObject = parentArray.getJSONObject(i);
                        // getString returns numeric values as text and throws JSONException when
                        // the key is absent.
                        txtViewMechanicName.setText(finalObject.getString("MechanicName"));
                        txtViewPassbookNo.setText(finalObject.getString("PassbookNumber"));
                        txtViewMobNo.setText(finalObject.getString("MobileNumber"));
                        txtViewWhatsappNo.setText(finalObject.getString("WhatsAppNumber"));
                        txtViewTargetGift.setText(finalObject.getString("TargetGift"));
                        txtViewTargetDate.setText(finalObject.getString("InitialTargetDate"));
                        txtViewBalancePoints.setText(finalObject.getString("BalancePoints"));
                        txtViewDateToReach.setText(finalObject.getString("TargetDateAsPerCurrentSpeed"));
                        txtViewPotentialPts.setText(finalObject.getString("PotentialPointsPerMonth"));
                        txtViewTimeToReach.setText(finalObject.getString("TimeReqToReachTargGift"));
                        // getJSONObject throws if "CurrentSpeed" is missing or not an object; the
                        // header fields above are already shown by then.
                        JSONObject curSpeedOBJ = finalObject.getJSONObject("CurrentSpeed");

                        JSONArray speedDetailsArray = curSpeedOBJ.getJSONArray("SpeedDetails");
                        if (speedDetailsArray.length() != 0) {
                            // Only indexes 0 to 5 have a row. With ten entries, entries 6 to 9 are
                            // fetched but not shown; with three entries, rows 4 to 6 keep their
                            // layout text.
                            for (int j = 0; j < speedDetailsArray.length(); j++) {
                                JSONObject speedDetailsOBJ = speedDetailsArray.getJSONObject(j);
                                if (j == 0) {
                                    txtViewSpeed1.setText(speedDetailsOBJ.getString("CurrentSpeed"));
                                    txtViewRange1.setText(speedDetailsOBJ.getString("Range"));
                                    txtViewQty1.setText(speedDetailsOBJ.getString("Quantity"));
                                    txtViewPoints1.setText(speedDetailsOBJ.getString("PointsGiven"));
                                } else if (j == 1) {
                                    txtViewSpeed2.setText(speedDetailsOBJ.getString("CurrentSpeed"));
                                    txtViewRange2.setText(speedDetailsOBJ.getString("Range"));
                                    txtViewQty2.setText(speedDetailsOBJ.getString("Quantity"));
                                    txtViewPoints2.setText(speedDetailsOBJ.getString("PointsGiven"));
                                } else if (j == 2) {
                                    txtViewSpeed3.setText(speedDetailsOBJ.getString("CurrentSpeed"));
                                    txtViewRange3.setText(speedDetailsOBJ.getString("Range"));
                                    txtViewQty3.setText(speedDetailsOBJ.getString("Quantity"));
                                    txtViewPoints3.setText(speedDetailsOBJ.getString("PointsGiven"));
                                } else if (j == 3) {
                                    txtViewSpeed4.setText(speedDetailsOBJ.getString("CurrentSpeed"));
                                    txtViewRange4.setText(speedDetailsOBJ.getString("Range"));
                                    txtViewQty4.setText(speedDetailsOBJ.getString("Quantity"));
                                    txtViewPoints4.setText(speedDetailsOBJ.getString("PointsGiven"));
                                } else if (j == 4) {
                                    txtViewSpeed5.setText(speedDetailsOBJ.getString("CurrentSpeed"));
                                    txtViewRange5.setText(speedDetailsOBJ.getString("Range"));
                                    txtViewQty5.setText(speedDetailsOBJ.getString("Quantity"));
                                    txtViewPoints5.setText(speedDetailsOBJ.getString("PointsGiven"));
                                } else if (j == 5) {
                                    txtViewSpeed6.setText(speedDetailsOBJ.getString("CurrentSpeed"));
                                    txtViewRange6.setText(speedDetailsOBJ.getString("Range"));
                                    txtViewQty6.setText(speedDetailsOBJ.getString("Quantity"));
                                    txtViewPoints6.setText(speedDetailsOBJ.getString("PointsGiven"));
                                }
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                // Catching Throwable means any error during parsing or view filling ends here
                // instead of crashing the screen; views set before the failure keep their values.
                Log.e(TAG, "Could not parse malformed JSON:");
            }
        }
    }


    /**
     * Returns null, since this screen builds no request; its data comes only from the local
     * database.
     */
    @Override
    public Call callWebService(Object... params) {
        return null;
    }


    /**
     * Empty body: any error response delivered to this activity is ignored.
     */
    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call,
                                    retrofit2.Response response) {

    }

    /**
     * Empty body: success responses are ignored as well.
     */
    @Override
    public void setSuccessResponse(Call call,
                                   retrofit2.Response response,
                                   MasterPojo pojo) {

    }


}
