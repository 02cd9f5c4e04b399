/*
 * Shows a productivity list for the user's team and lets the user re-filter it. On creation it
 * asks the inherited myTeamActivity for team details, and the resulting list comes back through
 * setResponse, which rebuilds the RecyclerView's adapter, divider and touch listener. onCreateView
 * picks one of two layouts from the stored user's type id and binds the views with ButterKnife,
 * which fills productivityRecyclerView and fab3. Tapping fab3 opens a filter dialog that is built
 * once. Its submit button requests the details again with the chosen filter, and the new list
 * again arrives in setResponse.
 */
package com.velsania.app.beat.fragment;

import android.app.Dialog;
import android.os.Bundle;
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

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.ProductivityAdapter;
import com.velsania.app.beat.models.AttendanceDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.DividerItemDecoration;
import com.velsania.app.beat.utility.RecyclerTouchListener;

import io.fabric.sdk.android.Fabric;

import java.util.List;

public class MyTeamProductiveVisitsFragment extends MyTeamFragment {
    ImageView dsrUser, productiveHours, productiveVisit, nonProductiveVisit, orderValue,dsrDsoCount;
    RecyclerView productivityRecyclerView;
    LinearLayout productiveTitle;
    /**
     * Built on the first fab3 tap and kept, so later taps show the same dialog with its last radio
     * selection.
     */
    private Dialog dialog;
    FloatingActionButton fab3;
    private List<AttendanceDetails> list;
    /**
     * Kept between responses so the previous divider can be removed before a new one is added.
     * Without this, each response would stack one more divider.
     */
    private DividerItemDecoration productivityDivider;
    /**
     * Kept for the same reason as the divider, so repeated responses do not pile up touch
     * listeners that all fire on a tap.
     */
    private RecyclerTouchListener productivityTouchListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result of this request is delivered later through setResponse, not returned here.
        myTeamActivity.getMyTeamDetails(1,3);

    }
    @Override
    public void setResponse(final List<AttendanceDetails> list) {
        // A null list hides the RecyclerView and shows a toast. An empty but non-null list still
        // takes this branch and shows an empty list.
        if (list != null) {
            // specify an adapter
            ProductivityAdapter adapter = new ProductivityAdapter(getActivity(), list);

            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            productivityRecyclerView.setVisibility(View.VISIBLE);
            productivityRecyclerView.setLayoutManager(mLayoutManager);
            productivityRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // On the first response this is null, and only the new divider is added.
            if (productivityDivider != null) {
                productivityRecyclerView.removeItemDecoration(productivityDivider);
            }
            productivityDivider = new DividerItemDecoration(getActivity());
            productivityRecyclerView.addItemDecoration(productivityDivider);
            productivityRecyclerView.setAdapter(adapter);
            if (productivityTouchListener != null) {
                productivityRecyclerView.removeOnItemTouchListener(productivityTouchListener);
            }
            // The click callback reads from the list passed to this call, so a position always
            // indexes the list that the current adapter was built from.
            productivityTouchListener = new RecyclerTouchListener(getActivity(), productivityRecyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(int position) {
                    AttendanceDetails dsoAttendanceDetails = list.get(position);

                }

                @Override
                public void onLongClick() {

                }
            });
            productivityRecyclerView.addOnItemTouchListener(productivityTouchListener);


        } else {
            // INVISIBLE rather than GONE, so the list keeps its space in the layout.
            productivityRecyclerView.setVisibility(View.INVISIBLE);
            Toast.makeText(getActivity(), "Data Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());

        View v = null;
        // User type ids 7, 6, 1 and 100 get fragment_my_team_productive_visits, and any other id
        // gets fragment_my_team_productive_visits1. For example, userTypeId 5 inflates the "1"
        // layout. userDetails is dereferenced without a null check, so stored user details must
        // exist here.
        if((userDetails.userTypeId!=7) && (userDetails.userTypeId!=6) && (userDetails.userTypeId!=1) && (userDetails.userTypeId!=100)){
            v = inflater.inflate(R.layout.fragment_my_team_productive_visits1, container, false);
        }
        else{
            v = inflater.inflate(R.layout.fragment_my_team_productive_visits, container, false);
        }
        // Binding has to happen before setResponse runs, because setResponse uses
        // productivityRecyclerView, which is set only by this binding.
        ButterKnife.bind(MyTeamProductiveVisitsFragment.this, v);
        Fabric.with(getActivity(), new Crashlytics());
        return v;
    }


    @OnClick(R.id.fab3)

    public void onClick() {
        if (dialog == null) {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_dialog_myteam);
            TextView dialogTitle = dialog.findViewById(R.id.dialog_title);
            dialogTitle.setText("Productivity");
            final RadioGroup radioGroup = dialog.findViewById(R.id.filter);
            Button submit = dialog.findViewById(R.id.submit);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = radioGroup.getCheckedRadioButtonId();
                    // The selected radio button's tag holds the filter value
                    String tag = (String) MyTeamProductiveVisitsFragment.this.dialog.findViewById(id).getTag();
                    // Each radio button's tag must be a string holding an integer. For example,
                    // tag "2" leads to getMyTeamDetails(1, 2).
                    int filter = Integer.parseInt(tag);
                    myTeamActivity.getMyTeamDetails(1, filter);
                    // dismiss keeps the dialog object, so the next fab3 tap reuses it instead of
                    // rebuilding it.
                    MyTeamProductiveVisitsFragment.this.dialog.dismiss();
                }
            });
        }
        dialog.show();
    }
}
