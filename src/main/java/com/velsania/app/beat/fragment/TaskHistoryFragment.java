/*
 * Shows a task's history in an expandable list inside WarRoomDetailsActivity. On view creation it
 * reads the war task id and user id from the shared preferences field pref, starts the request
 * with callRetrofitServices, and sets the host's action bar colour, up indicator and "Task
 * History" title. callWebService builds the Retrofit call, and setSuccessResponse or
 * setErrorResponse handle its result; these override RetroAppFragment hooks typed on
 * TaskHistoryDataListModel. When the view is destroyed, the host's title is rebuilt from its flag
 * and invoice number, and while resumed the back key pops this fragment off the back stack.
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
import com.velsania.app.beat.adapter.TaskHistoryExpandableListAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.TaskHistoryDataListModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.StringTokenizer;

import retrofit2.Call;
import retrofit2.Response;

public class TaskHistoryFragment extends RetroAppFragment<TaskHistoryDataListModel> implements RecycleViewMaker<RecyclerView.ViewHolder, TaskHistoryDataListModel.TASK> {
    boolean falg = false;
    WarRoomDetailsActivity warRoomDetailsActivity;
    String warTaskId,forUserId,ref_warTaskID;
    String INVNO,EINVNO;
    TextView textViewIncRecordNotFound;
    ExpandableListView expListView;

    /**
     * Starts as an empty model and is replaced by the response body on each successful call.
     */
    TaskHistoryDataListModel taskHistoryDataListModel=new TaskHistoryDataListModel();
    private Context mContext;
    private View mView;

@Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.expandable_taskhistory, container, false);
        mContext = getActivity();
    // Both ids default to an empty string when the keys are absent, and are passed unchanged to
    // getTaskHistory in callWebService.
    warTaskId=  pref.getString("WARTASKID", "");
    forUserId=  pref.getString("FORUSERID", "");
    // The fragment must be created with an arguments bundle, since getArguments() is dereferenced
    // directly.
    ref_warTaskID=getArguments().getString("REF_WARTASKID");
    textViewIncRecordNotFound=(TextView)mView.findViewById(R.id.textViewIncRecordNotFound);
    // Stays hidden unless a response arrives without a task list.
    textViewIncRecordNotFound.setVisibility(View.GONE);
callRetrofitServices();

    // The host must be a WarRoomDetailsActivity, or this cast throws; its txtActionBarTitle, flag
    // and roomItemsDetails are used here and in onDestroyView.
    warRoomDetailsActivity=(WarRoomDetailsActivity)getActivity();
    ActionBar actionBar =warRoomDetailsActivity.getSupportActionBar();
    if (actionBar != null )
    {
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
        actionBar.setHomeAsUpIndicator(R.drawable.actionbar);
    }
    warRoomDetailsActivity.txtActionBarTitle.setText("Task History");

 expListView=(ExpandableListView)mView.findViewById(R.id.expandableListView);

        return mView;
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Puts back the host's title when this fragment leaves, chosen by the host's flag:
     * "AssignedTo" gives "Assigned (...)", "close" gives "Escalated (...)", "Watch" gives "Watch
     * (...)"; any other flag leaves "Task History" showing.
     */
    public void onDestroyView() {
        super.onDestroyView();
        if (warRoomDetailsActivity.flag.equals("AssignedTo")) {
            if (warRoomDetailsActivity.roomItemsDetails.dATA != null) {
                if (warRoomDetailsActivity.roomItemsDetails.dATA.rEFWARTASKID.equals("0")) {
                    warRoomDetailsActivity.txtActionBarTitle.setText("Assigned (" + warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB + ")");
                } else {
                    // Keeps the text before the first "(": for an invoice number "INV12(3)" the
                    // title becomes "Assigned (INV12) E". A value of "0" in rEFWARTASKID skips
                    // this and shows the full number.
                    StringTokenizer st = new StringTokenizer(warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB, "(");
                    INVNO = st.nextToken();

                    warRoomDetailsActivity.txtActionBarTitle.setText("Assigned (" + INVNO + ") E");
                }
            }
        } else if (warRoomDetailsActivity.flag.equals("Watch")) {
            if (warRoomDetailsActivity.roomItemsDetails.dATA != null) {
                warRoomDetailsActivity.txtActionBarTitle.setText("Watch (" + warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB + ")");
            }
        } else if (warRoomDetailsActivity.flag.equals("close")) {
            if (warRoomDetailsActivity.roomItemsDetails.dATA != null) {
                if (warRoomDetailsActivity.roomItemsDetails.dATA.rEFWARTASKID.equals("0")) {
                    warRoomDetailsActivity.txtActionBarTitle.setText("Escalated (" + warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB + ")");
                } else {
                    StringTokenizer st = new StringTokenizer(warRoomDetailsActivity.roomItemsDetails.dATA.iNVCNUMB, "(");
                    INVNO = st.nextToken();

                    warRoomDetailsActivity.txtActionBarTitle.setText("Escalated (" + INVNO + ") E");
                }
            }
        }
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<TaskHistoryDataListModel> call, Response<TaskHistoryDataListModel> response) {
        Toast.makeText(mContext, errorResponse.message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setSuccessResponse(Call<TaskHistoryDataListModel> call, Response<TaskHistoryDataListModel> response, TaskHistoryDataListModel taskHistoryDataListModel1) {
        Log.d("url", call.request().url().toString());
        // The model comes from response.body(); the third parameter is not read.
        taskHistoryDataListModel = response.body();
        // Both levels must be present to build the adapter; otherwise the list stays empty and the
        // not-found text is shown.
        if (taskHistoryDataListModel.dATALIST!=null && taskHistoryDataListModel.dATALIST.tASK!=null) {
            TaskHistoryExpandableListAdapter expandAbleListAdapter=new TaskHistoryExpandableListAdapter(getContext(), taskHistoryDataListModel);

            expListView.setAdapter(expandAbleListAdapter);
        }else{
            textViewIncRecordNotFound.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public Call<TaskHistoryDataListModel> callWebService(Object... objects) {
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        String token = userDetails != null ? userDetails.userToken : null;
        // A missing user record sends a null token; the second argument is always 0.
        return retrofit.create(ApiInterface.class).getTaskHistory(token, 0, warTaskId, forUserId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view has to be focusable and focused, or it never receives the key events the
        // listener below handles.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-up is matched, so one back press pops the stack once rather than on
                // both down and up; returning true consumes the event.
                if (event.getAction() == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    getActivity().getSupportFragmentManager().popBackStack();
                    return true;
                } else
                    return false;
            }
        });
    }
    /**
     * The list is drawn by TaskHistoryExpandableListAdapter; these RecycleViewMaker methods return
     * fixed values: type 1 for every position, a null holder, and an empty bind.
     */
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public <V extends RecyclerView.ViewHolder> V onCreateViewHolder(int viewType, View itemView) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,TaskHistoryDataListModel.TASK task, int position) {

    }
}
