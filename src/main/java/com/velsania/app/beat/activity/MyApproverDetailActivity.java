/*
 * Shows one document awaiting the user's decision and submits an approve or reject for it.
 * onCreate reads the document identifiers from the launching intent, shows or hides the remark
 * area and starts the detail request through callRetrofitWebService. This class supplies that
 * request in callWebService and handles its outcome in setSuccessResponse or setErrorResponse. A
 * tap on either button fills myApproveRejectModel and calls PostData, which checks the remark and
 * then posts the model through a separate caller on the approval base URL. The intent identifiers
 * feed both the detail request and the decision payload.
 */
package com.velsania.app.beat.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.MyApprovalDetailModel;
import com.velsania.app.beat.models.MyApproveRejectModel;
import com.velsania.app.beat.models.UpdateResponseApproveReject;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.SessionManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MyApproverDetailActivity extends RetroAppActivity<MyApprovalDetailModel> {


    @BindView(R.id.leaveSummaryLinearLayout)
    LinearLayout leaveSummaryLinearLayout;
    @BindView(R.id.etremark)
    EditText etremark;
    @BindView(R.id.remarkForAttendanceRegularizationLayout)
    LinearLayout remarkForAttendanceRegularizationLayout;
    @BindView(R.id.btn_approve)
    Button btnApprove;
    @BindView(R.id.btn_rejected)
    Button btnRejected;
    @BindView(R.id.txt_documentno)
    TextView txtDocumentno;
    @BindView(R.id.txt_invnumber)
    TextView txtInvnumber;
    @BindView(R.id.txt_createdon)
    TextView txtCreatedon;
    @BindView(R.id.txt_invdate)
    TextView txtInvdate;
    @BindView(R.id.txt_doccode)
    TextView txtDoccode;
    @BindView(R.id.txt_docdesc)
    TextView txtDocdesc;
    @BindView(R.id.txt_controlno)
    TextView txtControlno;
    @BindView(R.id.txt_shiftoaddress)
    TextView txtShiftoaddress;
    @BindView(R.id.txt_status)
    TextView txtStatus;
    @BindView(R.id.txt_empnametitle)
    TextView txtEmpnametitle;
    @BindView(R.id.txt_billtoaddress)
    TextView txtBilltoaddress;
    @BindView(R.id.EmpName)
    TextView EmpName;


    /**
     * Read from the "FlAG" extra. A value of 2 hides the remark area; any other value shows it,
     * including the 0 default used when the extra is absent.
     */
    private int flag;
    private SessionManager session;
    /**
     * Replaced by the parsed response body once the details load.
     */
    MyApprovalDetailModel myApprovalDetailModel=new MyApprovalDetailModel();
    /**
     * Rebuilt from scratch on every button tap, so values from an earlier attempt never carry
     * over. PostData serializes whatever this holds at the moment it runs.
     */
    MyApproveRejectModel myApproveRejectModel=new MyApproveRejectModel();
    String approvalStatus;
    /**
     * Both come from the "MID" and "DOCID" extras and are null if those extras are absent. They
     * are sent unchanged in the detail request and in the decision payload.
     */
    private String mId,DocId;
    /**
     * Taken from the "SYSDOCID" extra, defaulting to 0 when it is absent.
     */
    private int sysDocId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myapproval);
        // Must follow setContentView, because the required view lookups search the layout set just
        // above and fail if a view is missing.
        ButterKnife.bind(this);
        session = new SessionManager(MyApproverDetailActivity.this);


        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // OR-ing keeps the action bar's existing display options and only adds the custom-view
            // flag.
            int options = actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM;
            actionBar.setDisplayOptions(options);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.mipmap.icon);
        }

        // These keys must match what the launching screen puts in the intent, including the
        // mixed-case "FlAG".
        mId = getIntent().getStringExtra("MID");
        sysDocId = getIntent().getIntExtra("SYSDOCID",0);
        DocId = getIntent().getStringExtra("DOCID");
        flag = getIntent().getIntExtra("FlAG",0);
        if(flag==2){
            remarkForAttendanceRegularizationLayout.setVisibility(View.GONE);
        }
        else{
            remarkForAttendanceRegularizationLayout.setVisibility(View.VISIBLE);
        }
        // The views are bound by this point, so setSuccessResponse can write into them as soon as
        // the details arrive.
        callRetrofitWebService();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_dialogs_action_logout:

                // Logout asks for confirmation first. Because the dialog is not cancelable, a back
                // press or an outside tap cannot dismiss it; only Yes or No can.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                // Setting Dialog Title
                alertDialogBuilder.setTitle("Velsania Beat Mis");
                // Setting Dialog Message
                alertDialogBuilder.setMessage("Do you want to logout?");
                alertDialogBuilder.setCancelable(false);

                final AlertDialog dialog = alertDialogBuilder
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog,
                                                        int id) {

                                        // Ends the session and also wipes the "HRMDOC"
                                        // preferences. commit writes them synchronously, before
                                        // finish closes this screen.
                                        session.logoutUser();
                                        final SharedPreferences preferences = getSharedPreferences("HRMDOC", MODE_PRIVATE);
                                        final SharedPreferences.Editor editor = preferences.edit();
                                        editor.clear();
                                        editor.commit();
                                        finish();
                                    }
                                })
                        .setNegativeButton("No",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int id) {
                                        dialog.cancel();
                                    }
                                }).create();

                // The button colors are set in onShow because the dialog's buttons exist only
                // after it has been shown; calling getButton earlier would find nothing to style.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface arg0) {
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                                getResources().getColor(R.color.velsania));

                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                                getResources().getColor(R.color.velsania));
                    }
                });

                // Skips showing the dialog when the activity is finishing, since it cannot attach
                // to a window that is being torn down.
                if (!isFinishing())
                    dialog.show();
                return true;

        }
        // Every item other than logout, including home/up, falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Call<MyApprovalDetailModel> callWebService(Object... params) {
        // When no user is stored, the request still goes out, with a null token, rather than being
        // skipped.
        UserDetails user = CommonUtils.getUserDetailsSharedPref(this);
        String userToken = user != null ? user.userToken : null;
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        // The request is keyed by mId and sysDocId from the intent, and the last argument is
        // always the fixed "1".
        return apiInterface.getViewApproveDetails(userToken,mId,sysDocId,"1");
    }

    @Override
    public void setSuccessResponse(Call<MyApprovalDetailModel> call,
                                      Response<MyApprovalDetailModel> response,MyApprovalDetailModel responseBody) {
       // Fills the labels from response.body() rather than from the responseBody parameter, and
       // every value comes from mastDetail.mAST. EmpName shows the creating user. txtInvnumber and
       // txtEmpnametitle are not written here and keep their layout text.
       myApprovalDetailModel= response.body();
        EmpName.setText(myApprovalDetailModel.mastDetail.mAST.cREATEDBYUSER);
        txtDocumentno.setText( myApprovalDetailModel.mastDetail.mAST.iNVCNUMB);
        txtCreatedon.setText( myApprovalDetailModel.mastDetail.mAST.cRERATEDON);
        txtStatus.setText(myApprovalDetailModel.mastDetail.mAST.aPPROVALSTATUS);
        txtInvdate.setText(myApprovalDetailModel.mastDetail.mAST.iNVCDATE);
        txtDoccode.setText(myApprovalDetailModel.mastDetail.mAST.dOCCODE);
        txtDocdesc.setText(myApprovalDetailModel.mastDetail.mAST.dOCDESC);
        txtControlno.setText(myApprovalDetailModel.mastDetail.mAST.cONTROLNO);
        txtShiftoaddress.setText(myApprovalDetailModel.mastDetail.mAST.sHIPTOADDRESS);
        txtBilltoaddress.setText(myApprovalDetailModel.mastDetail.mAST.bILLTOADDRESS);


    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<MyApprovalDetailModel> call, Response<MyApprovalDetailModel> response) {
        // Only shows a toast. The labels keep their layout text and both buttons stay active.
        Toast.makeText(MyApproverDetailActivity.this, "Unable to load document details", Toast.LENGTH_SHORT).show();
    }
    /**
     * Sends the decision only when validate passes. Otherwise it shows an error dialog and leaves
     * the model as built, so the user can edit the remark and tap again, which rebuilds the model.
     */
    public void PostData() throws JSONException{
        if(!validate()) {
            if (!isFinishing())
                new android.app.AlertDialog.Builder(this)
                        .setTitle("Error")
                        .setMessage("Remark field should not be blank")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .show();
        }
        else {
            if (myApproveRejectModel != null) {

                // Uses its own caller and the approval base URL string resource, separate from the
                // detail request made by this activity.
                new RetroFitWebServiceCaller<UpdateResponseApproveReject>(getResources().getString(R.string.base_urlforapproval), this) {

                    ApiInterface apiService;
                    UpdateResponseApproveReject updateResponseApproveReject = new UpdateResponseApproveReject();

                    @Override
                    public Call<UpdateResponseApproveReject> callWebService(Object... params) {
                        Gson gson = new Gson();

                        UserDetails user = CommonUtils.getUserDetailsSharedPref(MyApproverDetailActivity.this);
                        String userToken = user != null ? user.userToken : null;
                        // The Gson output is parsed into a JSONObject and printed again before it
                        // is wrapped. If that parse fails, the exception is only printed and body
                        // stays null.
                        String requestJson = gson.toJson(myApproveRejectModel);
                        RequestBody body = null;
                        try {
                            body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), (new JSONObject(requestJson)).toString());
                            apiService = retrofit.create(ApiInterface.class);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // The content type is given both as a header argument and on the body's
                        // media type.
                        return apiService.postApproveDoc("application/json", userToken, body);
                    }

                    @Override
                    protected void setResponse(Call<UpdateResponseApproveReject> call, Response<UpdateResponseApproveReject> response) {
                        // Any response shows its result and closes this screen, which returns to
                        // the screen that launched it.
                        updateResponseApproveReject = response.body();
                        Toast.makeText(MyApproverDetailActivity.this, "RESPONSE" + updateResponseApproveReject.result, Toast.LENGTH_SHORT).show();
                        MyApproverDetailActivity.this.finish();
                    }

                    @Override
                    protected void atDeviceOffline() {

                    }

                    @Override
                    protected void onNetworkError(Call<UpdateResponseApproveReject> call, Throwable t) {
                        // Network errors and timeouts leave the screen open with the typed remark
                        // still in place, so the same button can be tapped again.
                        Toast.makeText(MyApproverDetailActivity.this, "Unable to submit. Please try again.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void onTimeout(Call<UpdateResponseApproveReject> call, Throwable t) {
                        Toast.makeText(MyApproverDetailActivity.this, "Unable to submit. Please try again.", Toast.LENGTH_SHORT).show();
                    }

                }.callRetrofitWebService();
            }
        }
    }
    /**
     * Trims before comparing, so "   " becomes "" and fails, while " ok " passes. The untrimmed
     * text is what goes into the payload.
     */
    private boolean validate() {
        boolean status=false;
        if(!etremark.getText().toString().trim().equals("") ) {
            status=true;
        }

        return status;
    }
    /**
     * Both buttons come here; the view ID selects the status value.
     */
    @OnClick({R.id.btn_approve, R.id.btn_rejected})
    public void onViewClicked(View view) {
        UserDetails user = CommonUtils.getUserDetailsSharedPref(MyApproverDetailActivity.this);
        // Falls back to user id 0 when no user is stored.
        int userID = user !=null ? user.userId : 0;
        switch (view.getId()) {
            case R.id.btn_approve:
                // Approve and reject build identical payloads except for the status: "2" here and
                // "3" in the reject branch.
                approvalStatus = "2";
                 myApproveRejectModel = new MyApproveRejectModel();
                myApproveRejectModel.flag="I";
                myApproveRejectModel.mID=mId;
                myApproveRejectModel.dOCID=DocId;
                myApproveRejectModel.sYSDOCID=sysDocId;
                myApproveRejectModel.sTATUSID=approvalStatus;
                // The remark is read untrimmed at tap time. PostData checks it only after the
                // model has been built.
                myApproveRejectModel.rEMARK=etremark.getText().toString();
                // The next-level and recommendation fields always go out as empty strings from
                // this screen.
                myApproveRejectModel.iSNEXTLVLUSER="";
                myApproveRejectModel.nEXTLVLUSERID="";
                myApproveRejectModel.nEXTLVLREMARK="";
                myApproveRejectModel.sEEKRECOMMENDATION="";
                myApproveRejectModel.uSERID=userID;
                try {
                    PostData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_rejected:
                // Same as the approve branch except for this status value.
                approvalStatus ="3";

                myApproveRejectModel =  new MyApproveRejectModel();
                myApproveRejectModel.flag="I";
                myApproveRejectModel.mID=mId;
                myApproveRejectModel.dOCID=DocId;
                myApproveRejectModel.sYSDOCID=sysDocId;
                myApproveRejectModel.sTATUSID=approvalStatus;
                myApproveRejectModel.rEMARK=etremark.getText().toString();
                myApproveRejectModel.iSNEXTLVLUSER="";
                myApproveRejectModel.nEXTLVLUSERID="";
                myApproveRejectModel.nEXTLVLREMARK="";
                myApproveRejectModel.sEEKRECOMMENDATION="";
                myApproveRejectModel.uSERID=userID;
                try {
                    PostData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
