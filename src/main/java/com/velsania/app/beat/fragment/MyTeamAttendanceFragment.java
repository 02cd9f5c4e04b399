/*
 * Shows team attendance rows for the host MyTeamActivity, which fetches the data and hands it back
 * through setResponse. onCreate requests the first load with getMyTeamDetails(3, 4). The floating
 * button opens a filter dialog, and the checked option's tag becomes the new second argument. The
 * layout variant depends on the stored user type. Every view but the button is an optional binding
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.AttendanceAdapter;
import com.velsania.app.beat.models.AttendanceDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.DividerItemDecoration;
import com.velsania.app.beat.utility.RecyclerTouchListener;

import io.fabric.sdk.android.Fabric;

import java.util.List;

public class MyTeamAttendanceFragment extends MyTeamFragment {

    @Nullable
    @BindView(R.id.attendanceTitle)
    LinearLayout attendanceTitle;
    @Nullable
    @BindView(R.id.attendance_list)
    RecyclerView attendanceRecyclerView;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @Nullable
    @BindView(R.id.dsr_user)
    ImageView dsrUser;
    @Nullable
    @BindView(R.id.date)
    ImageView date;
    @Nullable
    @BindView(R.id.start_time)
    ImageView startTime;
    @Nullable
    @BindView(R.id.end_time)
    ImageView endTime;
    @Nullable
    @BindView(R.id.total_hours)
    ImageView totalHours;
    @Nullable
    @BindView(R.id.total_visits)
    ImageView totalVisits;
    @Nullable
    @BindView(R.id.complated_visits)
    ImageView complatedVisits;
    /**
     * Built on the first button press and then reused, so the radio selection persists between
     * openings; it is dismissed in onDestroy.
     */
    private Dialog dialog;
    /**
     * Kept so each setResponse can remove the previous divider and touch listener before adding
     * new ones. Without that, repeated loads would stack dividers and fire several click handlers
     * per tap.
     */
    private DividerItemDecoration dividerDecoration;
    private RecyclerTouchListener touchListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // myTeamActivity is already set here because onAttach runs before onCreate.
        myTeamActivity.getMyTeamDetails(3, 4);
        //Crashlytics
        Fabric.with(getActivity(), new Crashlytics());
    }

    @Override
    public void setResponse(final List<AttendanceDetails> list) {
        // A null list hides the RecyclerView and shows a toast; an empty but non-null list is
        // shown as a visible list with no rows.
        if (list != null) {
            AttendanceAdapter attendanceAdapter = new AttendanceAdapter(getActivity(), list);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            attendanceRecyclerView.setVisibility(View.VISIBLE);
            attendanceRecyclerView.setLayoutManager(mLayoutManager);
            attendanceRecyclerView.setItemAnimator(new DefaultItemAnimator());
            if (dividerDecoration != null) {
                attendanceRecyclerView.removeItemDecoration(dividerDecoration);
            }
            dividerDecoration = new DividerItemDecoration(getActivity());
            attendanceRecyclerView.addItemDecoration(dividerDecoration);
            attendanceRecyclerView.setAdapter(attendanceAdapter);
            if (touchListener != null) {
                attendanceRecyclerView.removeOnItemTouchListener(touchListener);
            }
            touchListener = new RecyclerTouchListener(getActivity(), attendanceRecyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(int position) {


                    AttendanceDetails attendanceDetails = list.get(position);

                }

                @Override
                public void onLongClick() {

                }
            });
            attendanceRecyclerView.addOnItemTouchListener(touchListener);
        } else {
            attendanceRecyclerView.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), "Data Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Defines the xml file for the fragment

        View view;
        int usertype = CommonUtils.getUserDetailsSharedPref(getActivity()).userTypeId;
        // User types 7, 6, 1 and 100 get fragment_my_team_attendance1, and every other value gets
        // fragment_my_team_attendance. For example, type 6 gets the variant ending in 1 and type 2
        // gets the plain one.
        if (usertype != 7 && usertype != 6 && usertype != 1 && usertype != 100) {
            view = inflater.inflate(R.layout.fragment_my_team_attendance, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_my_team_attendance1, container, false);
        }
        // Binding must follow inflation of whichever layout was chosen. Optional fields missing
        // from that layout stay null, and the required fab must exist in both layouts.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.fab)
    public void onClick() {

        if (dialog == null) {

            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog_attendance);

            final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.filter);

            Button submit = (Button) dialog.findViewById(R.id.submit);

            submit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    int id = radioGroup.getCheckedRadioButtonId();
                    // Each radio button's tag must be a numeric string, and parseInt turns the
                    // checked button's tag into the filter. The first argument stays 3, as in
                    // onCreate; for example, tag "2" requests getMyTeamDetails(3, 2).
                    String tag = (String) dialog.findViewById(id).getTag();
                    int iFilter = Integer.parseInt(tag);
                    myTeamActivity.getMyTeamDetails(3, iFilter);
                    // Dismissed right after the request is issued; the data arrives later through
                    // setResponse.
                    dialog.dismiss();
                }
            });

        }

        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Dismissing an open dialog before the fragment goes away keeps its window from outliving
        // the screen it was shown on.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }


}
