/*
 * Screen for adding a child entry to a war-room task: it shows who the task is for, lets the user
 * pick a tag and a status, takes a remark and posts them with today's date. onCreate reads the
 * task details from the intent and a flag and a task id from the "Info" preferences. It then
 * starts a chain of two requests, the tag list and then the status list, which fill the two
 * spinners; their listeners write changeTagId and changeStatusId. The save button checks the
 * remark and asks for confirmation before calling postChildTaskData, which sends those ids and
 * shows the server's reply in a dialog.
 */
package com.velsania.app.beat.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.adapter.TagMasterAdapter;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ChildTaskResponseModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.TagMasterModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.models.WarRoomItemsDetails;
import com.velsania.app.beat.models.WarRoomStatusModel;
import com.velsania.app.beat.utility.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The intent is expected to carry a "taskFor" string and a serializable "roomItemsDetails"; both
 * are read once in onCreate.
 */
public class AddChildTaskActivity extends AppCompatActivity {

    @BindView(R.id.tvTaskFor)
    TextView tvTaskFor;

    @BindView(R.id.spinner_changeTag)
    Spinner spinner_changeTag;

    @BindView(R.id.spinner_changeStatus)
    Spinner spinnerChangeStatus;

    @BindView(R.id.changeStatus_dropdown)
    ImageView changeStatusDropdown;

    @BindView(R.id.btnSaveChildTask)
    Button btnSaveChildTask;

    @BindView(R.id.editTextRemark)
    EditText editTextRemark;

    ProgressDialog progressDialog;
    /**
     * Set from the intent extra; its dATA supplies the task type id and war task id for the status
     * request, and the current status id that picks the status spinner's starting row.
     */
    public WarRoomItemsDetails roomItemsDetails;

    /**
     * warTaskId comes from preferences and is sent with the post, and flag decides whether the
     * status spinner can be changed. changeTagId and changeStatusId stay null until a spinner
     * listener sets them.
     */
    private String warTaskId, flag, changeTagId, changeStatusId;
    /**
     * Shared by the home and save handlers, so a tap on either blocks both for one second: a home
     * tap at 5000 ms elapsed sets it, and a save tap at 5600 ms gives 600 < 1000 and is ignored.
     */
    private long mLastClickTime = 0;

    private final String TAG = AddChildTaskActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_child_task);
        ButterKnife.bind(this);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // OR-ing keeps the options already set and adds the custom-view option.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | android.support.v7.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflator = getLayoutInflater();
            // Inflated without a parent; the layout params are supplied when the view is attached
            // with setCustomView.
            View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);
            android.support.v7.app.ActionBar.LayoutParams layout = new android.support.v7.app.ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT);

            TextView textviewTitle = v.findViewById(R.id.actionbar_textview);
            textviewTitle.setText(getResources().getString(R.string.str_btn_add_child_task));
            actionBar.setCustomView(v, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton homeimg = v.findViewById(R.id.homeimg);
            homeimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Prevent multiple clicks.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    } else {
                        mLastClickTime = SystemClock.elapsedRealtime();
                        // The screen is finished before MainActivity starts. The clear-task,
                        // new-task and clear-top flags start MainActivity in a cleared task instead
                        // of stacking it on the old screens.
                        AddChildTaskActivity.this.finish();
                        Intent i = new Intent(AddChildTaskActivity.this, MainActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                    }
                }
            });
            // The back button defers to the normal back handling, unlike the home button, which
            // rebuilds the task around MainActivity.
            ImageButton btnBack = v.findViewById(R.id.action_back);
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddChildTaskActivity.this.onBackPressed();
                }
            });

            // Remove the toolbar's content insets around the custom view
            Toolbar parent =(Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0,0);
        }

        // The tag spinner always gets this background; the status spinner gets it only when it is
        // locked further down.
        spinner_changeTag.setBackgroundResource(R.drawable.redable_selector);
        // Without extras, tvTaskFor keeps its layout text and roomItemsDetails stays null.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                tvTaskFor.setText(getIntent().getExtras().getString("taskFor"));
                roomItemsDetails = (WarRoomItemsDetails) getIntent().getSerializableExtra("roomItemsDetails");
            }
        }

        // Missing keys come back as empty strings, so an absent "Flag" never equals "AssignedTo"
        // and the status spinner ends up disabled.
        SharedPreferences sharedPreferences = getSharedPreferences("Info", MODE_PRIVATE);
        flag = sharedPreferences.getString("Flag", "");
        warTaskId = sharedPreferences.getString("WARTASKID", "");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();
        progressDialog.setCancelable(false);
        // Startup is a chain: the status list is requested after the tag list returns 200 or
        // fails to reach the server, and the non-cancelable progress dialog is dismissed once the
        // status list request ends.
        callTagMaster();

        btnSaveChildTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //preventing double, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                } else {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // TextUtils.isEmpty is true for null or zero-length text only, so a remark of
                    // spaces passes and goes to the dialog.
                    if (!TextUtils.isEmpty(editTextRemark.getText())) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(AddChildTaskActivity.this);
                        builder.setMessage("Do you want to save data?")
                                .setCancelable(false)
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The dialog is dismissed only while the activity is still
                                        // alive, but postChildTaskData runs either way.
                                        if (!isFinishing()) {
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }
                                        postChildTaskData();
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!isFinishing()) {
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.setTitle("Save Data");
                        // Showing a dialog on a finishing activity can fail because its window is
                        // going away, so the dialog is shown only when the activity is not
                        // finishing.
                        if (!isFinishing()) {
                            alert.show();
                        }

                    } else {
                        Toast.makeText(AddChildTaskActivity.this, "Please enter remark", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * The request is built inside callWebService, so changeTagId, changeStatusId and the remark
     * text are read when the call is made. It therefore sends whatever the spinners last selected.
     */
    private void postChildTaskData() {
        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(AddChildTaskActivity.this);
        RetroFitWebServiceCaller<ChildTaskResponseModel> webServiceCaller = new RetroFitWebServiceCaller<ChildTaskResponseModel>(companyDetails.companyApiUrl, AddChildTaskActivity.this) {
            @Override
            public Call<ChildTaskResponseModel> callWebService(Object... objects) {
                // An empty string is sent as the token when no user details are stored; the two
                // startup requests send null in that case.
                String strUserToken = "";
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(AddChildTaskActivity.this);
                if (userDetails != null) {
                    strUserToken = userDetails.userToken;
                }
                ApiInterface service = retrofit.create(ApiInterface.class);
                Date currentTime = Calendar.getInstance().getTime();
                // The pattern gives a four-digit year, two-digit month and two-digit day joined by
                // hyphens; the annotation silences the lint warning about the default locale.
                @SuppressLint("SimpleDateFormat") String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(currentTime);
                return service.postChildTaskData(strUserToken, "I", warTaskId, changeTagId, changeStatusId, editTextRemark.getText().toString(), currentDate);
            }

            @Override
            protected void setResponse(Call<ChildTaskResponseModel> call, Response<ChildTaskResponseModel> response) {
                Log.e(TAG, call.request().url().toString());
                try {
                    // Success needs both a body and code 200; the dialog takes its message and
                    // title from data.outerMsg of the body. Any exception while reading those
                    // fields is caught and printed, so no dialog appears.
                    if (response.body() != null && response.code() == 200) {
                        Log.e(TAG, "child data post API successful with message:: " + response.body().data.outerMsg.messaqe);
                        AlertDialog.Builder builder = new AlertDialog.Builder(AddChildTaskActivity.this);
                        builder.setMessage(response.body().data.outerMsg.messaqe)
                                .setCancelable(false)
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!isFinishing()) {
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.setTitle(response.body().data.outerMsg.title);
                        if (!isFinishing()) {
                            alert.show();
                        }
                    } else {
                        // A non-200 reply is only logged; the user gets no message.
                        Log.e(TAG, "child data post API Unsuccessful with resp code:: " + response.code());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void atDeviceOffline() {

            }

            @Override
            protected void onNetworkError(Call<ChildTaskResponseModel> call, Throwable t) {
                // Network errors and timeouts on the post are only logged, with nothing shown on
                // screen.
                Log.e(TAG, "onNetworkError: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<ChildTaskResponseModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: " + t.getMessage());
            }
        };
        webServiceCaller.callRetrofitWebService();
    }


    /**
     * Requests the tag list with both filter arguments "0". A usable reply fills the tag spinner
     * through TagMasterAdapter, and every path except a non-200 reply goes on to callStatusV1.
     */
    public void callTagMaster() {
        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(AddChildTaskActivity.this);
        RetroFitWebServiceCaller<TagMasterModel> webServiceCaller = new RetroFitWebServiceCaller<TagMasterModel>(companyDetails.companyApiUrl, AddChildTaskActivity.this) {

            // Fields of the anonymous caller outlive a single callback. selectedTag keeps the last
            // selected tag, which onNothingSelected reuses.
            TagMasterModel tagMasterModel = new TagMasterModel();
            TagMasterModel.TagMasterList selectedTag;

            @Override
            public Call<TagMasterModel> callWebService(Object... objects) {
                // Left null when no user details are stored.
                String strUserToken = null;
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(AddChildTaskActivity.this);
                if (userDetails != null) {
                    strUserToken = userDetails.userToken;
                }

                ApiInterface service = retrofit.create(ApiInterface.class);
                return service.getTagMaster(strUserToken, "0", "0");
            }

            @Override
            protected void setResponse(Call<TagMasterModel> call, Response<TagMasterModel> response) {

                if (response.code() == 200) {
                    // The field is replaced by the body, which may be null; each nested null check
                    // below skips only the spinner setup, not the next request.
                    tagMasterModel = response.body();
                    if (tagMasterModel != null) {
                        if (tagMasterModel.root != null) {
                            if (tagMasterModel.root.tagMasterList != null) {
                                final TagMasterAdapter tagMasterAdapter = new TagMasterAdapter(AddChildTaskActivity.this, tagMasterModel.root.tagMasterList);
                                spinner_changeTag.setAdapter(tagMasterAdapter);
                                // A spinner with a non-empty adapter selects position 0 and
                                // reports it to this listener after layout, so changeTagId holds
                                // the first tag's id even if the user never touches the spinner.
                                spinner_changeTag.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                        // If getItem returns null, changeTagId keeps its earlier
                                        // value.
                                        selectedTag = tagMasterAdapter.getItem(position);
                                        if (selectedTag != null) {
                                            changeTagId = selectedTag.tagId;
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {
                                        changeTagId = selectedTag.tagId;
                                    }
                                });
                            }
                        }
                    }
                    // Runs after any 200 reply, whether or not the tag list could be shown.
                    callStatusV1();
                }
            }

            @Override
            protected void atDeviceOffline() {
                // Offline, network error and timeout all continue the chain, so the status request
                // still runs and ends the progress dialog.
                callStatusV1();
            }

            @Override
            protected void onNetworkError(Call<TagMasterModel> call, Throwable t) {
                callStatusV1();
            }

            @Override
            protected void onTimeout(Call<TagMasterModel> call, Throwable t) {
                callStatusV1();
            }
        };
        webServiceCaller.callRetrofitWebService();
    }


    /**
     * Requests the statuses for this task, using the task type id and war task id from
     * roomItemsDetails. On a usable reply it fills the status spinner, selects the task's current
     * status and locks the spinner unless flag is "AssignedTo". Every outcome ends by closing the
     * startup progress dialog.
     */
    public void callStatusV1() {
        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(AddChildTaskActivity.this);
        RetroFitWebServiceCaller<WarRoomStatusModel> webServiceCaller = new RetroFitWebServiceCaller<WarRoomStatusModel>(companyDetails.companyApiUrl, AddChildTaskActivity.this) {

            // Fields of the anonymous caller: the parsed reply, and the last chosen status, which
            // onNothingSelected reuses.
            WarRoomStatusModel warRoomStatusModel = new WarRoomStatusModel();
            WarRoomStatusModel.WarRoomStatusList selectedStatus;

            @Override
            public Call<WarRoomStatusModel> callWebService(Object... objects) {
                // Left null when no user details are stored, as in the tag request.
                String strUserToken = null;
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(AddChildTaskActivity.this);
                if (userDetails != null) {
                    strUserToken = userDetails.userToken;
                }
                ApiInterface service = retrofit.create(ApiInterface.class);
                return service.getWarStatusV1(strUserToken, 0, 0, roomItemsDetails.dATA.tASKTYPID, roomItemsDetails.dATA.wARTASKID);
            }

            @Override
            protected void setResponse(Call<WarRoomStatusModel> call, Response<WarRoomStatusModel> response) {
                // Non-200 responses skip the spinner setup, but the progress dialog is still
                // dismissed.
                if (response.code() == 200) {
                    warRoomStatusModel = response.body();

                    if (warRoomStatusModel != null) {

                        if (warRoomStatusModel.warRoomStatusDataList != null) {
                            if (warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists != null) {
                                // Built from R.layout.spinner_item; the drop-down override marks
                                // the row whose iD equals changeStatusId with white text on the
                                // app colour and gives other rows black text.
                                final ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<WarRoomStatusModel.WarRoomStatusList>(AddChildTaskActivity.this, R.layout.spinner_item, warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists) {
                                    @Override
                                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                        View v = super.getDropDownView(position, convertView, parent);
                                        TextView txtTitle = v.findViewById(R.id.txtTitle);

                                        // Ids are compared as strings, so changeStatusId "3"
                                        // matches a row whose iD is "3" but not one whose iD is
                                        // "03".
                                        if (changeStatusId.equals(warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists.get(position).iD)) {
                                            txtTitle.setTextColor(Color.WHITE);
                                            txtTitle.setBackgroundColor(getResources().getColor(R.color.velsania));
                                        } else {
                                            txtTitle.setTextColor(Color.BLACK);
                                        }
                                        return v;
                                    }
                                };
                                spinnerChangeStatus.setAdapter(spinnerArrayAdapter);

                                // Picks the first row whose iD equals the task's current status
                                // id. setSelection makes the listener set changeStatusId. With no
                                // match the spinner stays at position 0, which the listener also
                                // reports.
                                for (int i = 0; i < warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists.size(); i++) {
                                    if (roomItemsDetails.dATA.sTATUSID.equals(warRoomStatusModel.warRoomStatusDataList.warRoomStatusLists.get(i).iD)) {
                                        spinnerChangeStatus.setSelection(i);
                                        break;
                                    }
                                }

                                // Only "AssignedTo" keeps the status editable; otherwise the
                                // spinner is disabled and styled like the tag spinner, and its
                                // arrow icon is hidden. changeStatusId is still filled from the
                                // preselected row, so a locked status is still posted.
                                if (flag.equals("AssignedTo")) {
                                    spinnerChangeStatus.setEnabled(true);
                                } else {
                                    spinnerChangeStatus.setEnabled(false);
                                    spinnerChangeStatus.setBackgroundResource(R.drawable.redable_selector);
                                    changeStatusDropdown.setVisibility(View.GONE);
                                }

                                spinnerChangeStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                        // The cast is needed because the adapter is held as a raw
                                        // ArrayAdapter.
                                        selectedStatus = (WarRoomStatusModel.WarRoomStatusList) spinnerArrayAdapter.getItem(position);
                                        changeStatusId = selectedStatus.iD;
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {
                                        changeStatusId = selectedStatus.iD;
                                    }
                                });
                            }
                        }
                    }
                }

                // Reached after both a usable and an unusable 200 reply and after a non-200 reply,
                // so the non-cancelable dialog always closes once the response arrives.
                AddChildTaskActivity.this.dismissStartupProgress();
            }

            @Override
            protected void atDeviceOffline() {
                // Each failure callback closes the dialog the same way, so the screen is never
                // left blocked after the second request ends.
                AddChildTaskActivity.this.dismissStartupProgress();
            }

            @Override
            protected void onNetworkError(Call<WarRoomStatusModel> call, Throwable t) {
                AddChildTaskActivity.this.dismissStartupProgress();
            }

            @Override
            protected void onTimeout(Call<WarRoomStatusModel> call, Throwable t) {
                AddChildTaskActivity.this.dismissStartupProgress();
            }
        };
        webServiceCaller.callRetrofitWebService();
    }

    /**
     * Dismisses only a dialog that is still showing on a live activity, so it can be called from
     * any of the four status callbacks without extra checks.
     */
    private void dismissStartupProgress() {
        if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
