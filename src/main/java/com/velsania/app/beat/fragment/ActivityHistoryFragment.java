/*
 * Shows the activity history of a war-room task in an expandable list inside
 * WarRoomDetailsActivity. When the view is created, it reads the task and user ids from
 * preferences, retitles the host action bar and starts the request built by callWebService.
 * setSuccessResponse then binds an ActivityHistoryExpandableListAdapter or reveals the not-found
 * text, and setErrorResponse toasts the server message. When the view is destroyed, the host title
 * is rebuilt from the host's flag and invoice number. The back key pops this fragment off the back
 * stack.
 */
package com.velsania.app.beat.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.activity.WarRoomDetailsActivity;
import com.velsania.app.beat.adapter.ActivityHistoryExpandableListAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.WarRoomActivityModel;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityHistoryFragment extends RetroAppFragment<WarRoomActivityModel> implements RecycleViewMaker<RecyclerView.ViewHolder, WarRoomActivityModel.DATALIST> {

    private View mView;
    private Context mContext;
    ExpandableListView expListView;
    /**
     * Starts as an empty model and is replaced by the response body on success.
     */
    WarRoomActivityModel warRoomActivityModel=new WarRoomActivityModel();
    TextView textViewIncRecordNotFound;
    WarRoomDetailsActivity warRoomDetailsActivity;
    String warTaskId, forUserId;
    /**
     * Parts of the invoice number, split on "(" when the host title is restored.
     */
    String INVNO, EINVNO;

    @Override
    public Call<WarRoomActivityModel> callWebService(Object... object) {
        // Stays null when no user details are stored, and is then sent as null.
        String userToken = null;
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        if (userDetails != null) {
            userToken = userDetails.userToken;
        }
        ApiInterface apiService = retrofit.create(ApiInterface.class);
        // Fetches activity for the task and user read from preferences in onCreateView, so that
        // method must run before the request is built.
        return apiService.getWarActivity(userToken, 2, warTaskId, forUserId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.expandable_taskhistory, container, false);
        mContext = getActivity();
        // Empty strings are used when the keys are absent, and they are passed on to the request.
        warTaskId = pref.getString("WARTASKID", "");
        forUserId = pref.getString("FORUSERID", "");
        textViewIncRecordNotFound = (TextView) mView.findViewById(R.id.textViewIncRecordNotFound);
        // Hidden until a response arrives without task data.
        textViewIncRecordNotFound.setVisibility(View.GONE);
        callRetrofitServices();
        // The cast requires the host to be WarRoomDetailsActivity; its action bar and title view
        // are changed here and restored in onDestroyView.
        warRoomDetailsActivity = (WarRoomDetailsActivity) getActivity();
        ActionBar actionBar = warRoomDetailsActivity.getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);
        warRoomDetailsActivity.txtActionBarTitle.setText("Activity History");
        expListView = (ExpandableListView) mView.findViewById(R.id.expandableListView);

        return mView;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final WarRoomActivityModel.DATALIST model, int position) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the title the host showed before this fragment; any flag other than these three
        // leaves "Activity History" in place.
        if (warRoomDetailsActivity.flag.equals("AssignedTo")) {
            // A reference task id of "0" shows the invoice number as is; otherwise only the part
            // before "(" is shown, followed by E.
            if (warRoomDetailsActivity.roomItemsDetails.dATA.rEFWARTASKID.equals("0")) {
                warRoomDetailsActivity.txtActionBarTitle.setText("Assigned (" + warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB + ")");
            } else {
                // Example: "1234(56)" yields INVNO "1234" and EINVNO "56)", giving "Assigned
                // (1234) E". A number without "(" makes the second nextToken throw
                // NoSuchElementException.
                StringTokenizer stringTokenizer = new StringTokenizer(warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB, "(");
                INVNO = stringTokenizer.nextToken();
                EINVNO = stringTokenizer.nextToken();
                warRoomDetailsActivity.txtActionBarTitle.setText("Assigned" + " (" + INVNO + ")" + " E");
            }
        } else if (warRoomDetailsActivity.flag.equals("Watch")) {
            warRoomDetailsActivity.txtActionBarTitle.setText("Watch (" + warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB + ")");
        } else if (warRoomDetailsActivity.flag.equals("close")) {
            // Same split as the AssignedTo branch, with the Escalated label.
            if (warRoomDetailsActivity.roomItemsDetails.dATA.rEFWARTASKID.equals("0")) {
                warRoomDetailsActivity.txtActionBarTitle.setText("Escalated (" + warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB + ")");
            } else {
                StringTokenizer stringTokenizer = new StringTokenizer(warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB, "(");
                INVNO = stringTokenizer.nextToken();
                EINVNO = stringTokenizer.nextToken();
                warRoomDetailsActivity.txtActionBarTitle.setText("Escalated" + " (" + INVNO + ")" + " E");
            }
        }
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<WarRoomActivityModel> call, Response<WarRoomActivityModel> response) {
        // Shows the message from the error response as a long toast.
        Toast.makeText(mContext, errorResponse.message, Toast.LENGTH_LONG).show();
    }

    @Override
    public <V extends RecyclerView.ViewHolder> V onCreateViewHolder(int viewType, View view) {
        return null;
    }

    @Override
    public void setSuccessResponse(Call<WarRoomActivityModel> call, Response<WarRoomActivityModel> response, WarRoomActivityModel warRoomActivityModel) {
        // Takes the response body rather than the model argument.
        this.warRoomActivityModel=response.body();
        Log.d("ActivityHistory Url",call.request().url().toString());
        // The adapter is set only when the list holds task entries; otherwise the not-found text
        // is shown and the list gets no adapter.
        if (this.warRoomActivityModel != null && this.warRoomActivityModel.dATALIST.tASK != null) {
            ActivityHistoryExpandableListAdapter adapter= new ActivityHistoryExpandableListAdapter(getContext(), this.warRoomActivityModel);
            expListView.setAdapter(adapter);
        }else {
            textViewIncRecordNotFound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused to receive key events such as back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting on ACTION_UP handles each press once, and returning true consumes it so
                // the activity does not also handle back; other keys pass through.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    getActivity().getSupportFragmentManager().popBackStack();
                    return true;
                } else
                    return false;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type.
        return 1;

    }
}
