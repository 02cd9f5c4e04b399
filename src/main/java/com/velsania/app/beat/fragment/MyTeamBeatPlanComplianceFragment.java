/*
 * Shows beat plan compliance rows for the host MyTeamActivity, which loads the data and returns it
 * through setResponse. onCreate starts the load with getMyTeamDetails(2, 3). The second floating
 * button opens a dialog titled "Beat Plan", and the checked option's tag supplies a new second
 * argument. The layout depends on the stored user type. Every view but fab2 is an optional binding
 * that stays null when the chosen layout lacks it.
 */
package com.velsania.app.beat.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.BeatPlanAdapter;
import com.velsania.app.beat.models.AttendanceDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.DividerItemDecoration;
import com.velsania.app.beat.utility.RecyclerTouchListener;

import io.fabric.sdk.android.Fabric;

import java.util.List;

public class MyTeamBeatPlanComplianceFragment extends MyTeamFragment {

    @Nullable
    @BindView(R.id.beatPlanList)
    RecyclerView beatPlanRecyclerView;
    @Nullable
    @BindView(R.id.dsr_user)
    ImageView dsrUser;
    @Nullable
    @BindView(R.id.end_time)
    ImageView endTime;
    @Nullable
    @BindView(R.id.productive_hours)
    ImageView productiveHours;
    @Nullable
    @BindView(R.id.effective_visit)
    ImageView effectiveVisit;
    @Nullable
    @BindView(R.id.productive_visits)
    ImageView productiveVisits;
    @Nullable
    @BindView(R.id.unplanned_visit)
    ImageView unplannedVisit;
    @Nullable
    @BindView(R.id.just_visit)
    ImageView justVisit;
    @Nullable
    @BindView(R.id.missed_visit)
    ImageView missedVisit;
    @Nullable
    @BindView(R.id.beatPlanTitle)
    LinearLayout beatPlanTitle;
    @BindView(R.id.fab2)
    FloatingActionButton fab2;
    /**
     * Created on the first press of fab2 and then reused, so the last radio choice is still
     * checked when the dialog reopens.
     */
    private Dialog dialog;
    /**
     * Remembered so setResponse can remove the old divider and touch listener first. Otherwise
     * each reload adds another divider and another tap handler.
     */
    private DividerItemDecoration beatPlanDivider;
    private RecyclerTouchListener beatPlanTouchListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // myTeamActivity is available here because onAttach precedes onCreate.
        myTeamActivity.getMyTeamDetails(2, 3);
    }

    @Override
    public void setResponse(final List<AttendanceDetails> list) {
        // A null list hides the list and shows a toast; an empty list still leaves the list
        // visible with no rows.
        if (list != null) {

            BeatPlanAdapter beatPlanAdapter = new BeatPlanAdapter(getActivity(), list);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());

            beatPlanRecyclerView.setVisibility(View.VISIBLE);

            beatPlanRecyclerView.setLayoutManager(mLayoutManager);
            beatPlanRecyclerView.setItemAnimator(new DefaultItemAnimator());
            if (beatPlanDivider != null) {
                beatPlanRecyclerView.removeItemDecoration(beatPlanDivider);
            }
            beatPlanDivider = new DividerItemDecoration(getActivity());
            beatPlanRecyclerView.addItemDecoration(beatPlanDivider);
            // The adapter is set after the old decoration is swapped out. A new adapter replaces
            // the earlier one on each response rather than updating it.
            beatPlanRecyclerView.setAdapter(beatPlanAdapter);
            if (beatPlanTouchListener != null) {
                beatPlanRecyclerView.removeOnItemTouchListener(beatPlanTouchListener);
            }
            beatPlanTouchListener = new RecyclerTouchListener(getActivity(), beatPlanRecyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(int position) {
                    AttendanceDetails attendanceDetails = list.get(position);

                }

                @Override
                public void onLongClick() {

                }
            });
            beatPlanRecyclerView.addOnItemTouchListener(beatPlanTouchListener);
        } else {
            beatPlanRecyclerView.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), "Data Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Defines the xml file for the fragment

        View view;
        int usertype = CommonUtils.getUserDetailsSharedPref(getActivity()).userTypeId;
        // User types 7, 6, 1 and 100 get fragment_my_team_beat_plan_compliance1, and all others
        // get the plain layout. Type 100, for example, gets the variant ending in 1.
        if (usertype != 7 && usertype != 6 && usertype != 1 && usertype != 100) {
            view = inflater.inflate(R.layout.fragment_my_team_beat_plan_compliance, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_my_team_beat_plan_compliance1, container, false);
        }
        // Binds after inflation so the fields match whichever layout was chosen. fab2 must exist
        // in both layouts because its lookup is required. Crashlytics is then started through
        // Fabric each time a view is created.
        ButterKnife.bind(this, view);
        //Crashlytics
        Fabric.with(getActivity(), new Crashlytics());

        return view;
    }

    @OnClick(R.id.fab2)
    public void onClick() {

        if (dialog == null) {

            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog_myteam);

            TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
            // The title text is set in code on the custom_dialog_myteam layout once, when the
            // dialog is first built.
            title.setText("Beat Plan");

            final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.filter);
            Button submit = (Button) dialog.findViewById(R.id.submit);

            submit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int id = radioGroup.getCheckedRadioButtonId();
                    // The checked button's tag must parse as an integer, and the first argument
                    // stays the one used in onCreate. Tag "4", for example, requests
                    // getMyTeamDetails(2, 4).
                    String tag = (String) dialog.findViewById(id).getTag();
                    int iFilter = Integer.parseInt(tag);
                    myTeamActivity.getMyTeamDetails(2, iFilter);
                    dialog.dismiss();
                }
            });

        }

        dialog.show();
    }
}
