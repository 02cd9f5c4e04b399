/*
 * Shows a chat-style escalation thread built from messages stored in the local database, and lets
 * some users send a new message to the server. onCreateView reads user and company details from
 * shared preferences, decides whether the input box is visible, and adds one bubble per stored
 * message. The send button reaches onSendChatClick through the view binding. Each send writes the
 * message to the database before posting it, or instead of posting it when offline, then detaches
 * and re-attaches the fragment; this runs onCreateView again and redraws the thread. While
 * resumed, the fragment also observes connectivity changes and rebuilds itself on each one.
 */
package com.velsania.app.beat.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.kickdrill.db.MasterPojo;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.cooltechworks.views.WhatsappViewCompat;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.GetCommunicationDetails;
import com.velsania.app.beat.models.PostMessageModel;
import com.velsania.app.beat.models.PostResponseModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.service.ConnectivityReceiver;
import com.velsania.app.beat.service.FusedTracker;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class EscalationFragment extends RetroAppFragment implements Observer {


    ApiInterface mApiInterface;
    CompanyDetails companyDetails;
    /**
     * Replaced with a fresh object each time a send caller is built in onSendChatClick; the
     * caller's overrides then fill whichever object this field holds when they run.
     */
    PostMessageModel postMessageModel = new PostMessageModel();
    /**
     * Keeps the last known GPS coordinates. They stay empty strings until a send finds GPS
     * enabled, and are reused on later sends when it is not.
     */
    String stringLatitude = "";
    String stringLongitude = "";
    String userId;
    String tokenId;
    String username;
    DataBaseHelper dataBaseHelper = new DataBaseHelper(getActivity());
    LinearLayout escalationContainer;
    EditText escalationWhatsappEditView;
    FloatingActionButton escalationSendButton;
    RelativeLayout escalationBoxContainer;
    ScrollView escalationScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_escalation, container, false);
        ButterKnife.bind(this, view);
        Fabric.with(getActivity(), new Crashlytics());
        // Apply formatting
        WhatsappViewCompat.applyFormatting(escalationWhatsappEditView, new TextWatcher[0]);
        // Delayed by 500 ms so the scroll runs after the bubbles added below have been laid out,
        // leaving the newest message in view.
        escalationScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                escalationScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500);
        companyDetails = CommonUtils.getCompanyDetailsSharedPref(getActivity());
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        // When no user details are stored, String.valueOf receives null and userId becomes the
        // text "null", which the sender comparison below then uses.
        userId = String.valueOf(userDetails != null ? userDetails.userId : null);
        // The username comes from a separate preference key and is stored with each saved message.
        username = CommonUtils.getString(getActivity(),"USERID");
        tokenId = userDetails != null ? userDetails.userToken : null;


        // The input box is hidden when no user details exist or when the user type id is one of
        // the listed values, so those users can only read the thread.
        if (userDetails == null || userDetails.userTypeId == 7 || userDetails.userTypeId == 6 || userDetails.userTypeId == 1 || userDetails.userTypeId == 100||userDetails.userTypeId == 8) {
            escalationBoxContainer.setVisibility(View.GONE);

        } else {
            escalationBoxContainer.setVisibility(View.VISIBLE);
        }
        // Show the stored messages from the database
        DataBaseHelper dataBaseHelper = new DataBaseHelper(getActivity());
        // Type 4 matches the COMMTYPEID written on every message sent from this screen.
        ArrayList<GetCommunicationDetails> arrayList = dataBaseHelper.getMyMessages(4);
        for (int i = 0; i < arrayList.size(); i++) {

            // Messages whose sender id equals the current user's id are drawn as own bubbles,
            // aligned to the end with a tick icon. All others go on the start side under a
            // sender-name row.
            if (String.valueOf(arrayList.get(i).getMsgfrmid()).equals(userId)) {

                LinearLayout ll = new LinearLayout(getActivity());
                LinearLayout messageRow = new LinearLayout(getActivity());
                LinearLayout footerRow = new LinearLayout(getActivity());
                TextView tv = new TextView(getActivity());
                TextView tv_sender = new TextView(getActivity());
                TextView dateTextView = new TextView(getActivity());
                ImageView imgtick = new ImageView(getActivity());
                // The tick colour reflects connectivity when the view is built, not each message's
                // delivery, so every own bubble gets the same icon. A connectivity change rebuilds
                // the view through update.
                if (Connectivity.isConnected(getActivity())) {
                    imgtick.setImageResource(R.drawable.tickmark_blue);
                } else {
                    imgtick.setImageResource(R.drawable.tickmark_gray);
                }
                ll.setBackgroundResource(R.drawable.ic_whatsapp_chathead);
                tv.setText(arrayList.get(i).getMsg());
                tv_sender.setText(arrayList.get(i).getMsgFromName());
                dateTextView.setText(arrayList.get(i).getMsgDate());
                dateTextView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf"));
                dateTextView.setTextSize(10);
                ll.setPadding(10, 10, 40, 10);
                LinearLayout.LayoutParams ll_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ll_param.gravity = Gravity.END;

                ll_param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ll_param.leftMargin = 5;
                ll_param.bottomMargin = 5;
                ll_param.rightMargin = 5;
                ll_param.topMargin = 5;
                footerRow.setOrientation(LinearLayout.HORIZONTAL);
                footerRow.addView(dateTextView);
                footerRow.addView(imgtick);
                messageRow.addView(tv);

                ll.setOrientation(LinearLayout.VERTICAL);
                ll.addView(messageRow, ll_param);
                ll.addView(footerRow, ll_param);
                escalationContainer.addView(ll, ll_param);

                // Applies the same formatting used on the input field to the displayed message
                // text, after the text has been set.
                WhatsappViewCompat.applyFormatting(tv);
            } else {
                LinearLayout ll = new LinearLayout(getActivity());
                LinearLayout messageRow = new LinearLayout(getActivity());
                LinearLayout footerRow = new LinearLayout(getActivity());
                LinearLayout senderRow = new LinearLayout(getActivity());
                TextView tv = new TextView(getActivity());
                TextView dateTextView = new TextView(getActivity());
                TextView senderTextView = new TextView(getActivity());
                ll.setBackgroundResource(R.drawable.ic_whatsapp_chat);
                tv.setText(arrayList.get(i).getMsg());
                dateTextView.setText(arrayList.get(i).getMsgDate());
                senderTextView.setText(arrayList.get(i).getMsgFromName());
                dateTextView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf"));
                dateTextView.setTextSize(10);
                ll.setPadding(40, 10, 10, 10);
                LinearLayout.LayoutParams ll_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ll_param.gravity = Gravity.START;
                ll_param.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                ll_param.leftMargin = 5;
                ll_param.bottomMargin = 5;
                ll_param.rightMargin = 5;
                ll_param.topMargin = 5;
                footerRow.setOrientation(LinearLayout.HORIZONTAL);
                footerRow.addView(dateTextView);
                messageRow.addView(tv);
                senderRow.addView(senderTextView);
                ll.setOrientation(LinearLayout.VERTICAL);

                // Sender name, message and date are stacked top to bottom in this order.
                ll.addView(senderRow, ll_param);
                ll.addView(messageRow, ll_param);
                ll.addView(footerRow, ll_param);

                escalationContainer.addView(ll, ll_param);
                WhatsappViewCompat.applyFormatting(tv);

            }

        }
        return view;
    }


    /**
     * Bound to the send button's click by EscalationFragment_ViewBinding.
     */
    public void onClick() {
        onSendChatClick();
    }

    public void onSendChatClick() {
        final String currentTime = getCurrentTime();
        // The text is trimmed, so a message made only of spaces counts as empty and is not sent.
        final String messageTobeSend = escalationWhatsappEditView.getText().toString().trim();
        // When GPS is off, the settings prompt is shown but the send still proceeds with the
        // previously kept coordinates.
        if (FusedTracker.getInstance(getActivity()).isGpsEnabled()) {
            stringLatitude = String.valueOf(FusedTracker.getInstance(getActivity()).getLatitude());
            stringLongitude = String.valueOf(FusedTracker.getInstance(getActivity()).getLongitude());
        } else {
            FusedTracker.getInstance(getActivity()).showSettingsAlert();
        }
        // The overrides capture currentTime and the trimmed text as final locals, so a later edit
        // of the input box does not change what this send posts.
        RetroFitWebServiceCaller<PostResponseModel> retroFitWebServiceCaller = new RetroFitWebServiceCaller<PostResponseModel>(companyDetails.companyApiUrl, getActivity()) {
            // this send's own message: the next send fills a new one
            final PostMessageModel sent = postMessageModel = new PostMessageModel();

            @Override
            protected void atDeviceOffline() {

                // With no connection the message is only stored locally and the box is cleared;
                // the alert tells the user the network failed.
                postMessageModel.COMMID = "0";
                postMessageModel.PCOMMID = "0";
                postMessageModel.COMMTYPEID = "4";
                postMessageModel.LATITUDE = stringLatitude;
                postMessageModel.LONGITUDE = stringLongitude;
                postMessageModel.MSG = messageTobeSend;
                postMessageModel.MSGDATE = currentTime;
                postMessageModel.MSGFROMID = userId;
                postMessageModel.MSGTYPEID = "1";
                postMessageModel.USERID = userId;
                postMessageModel.MSGTOID = userId;
                new DataBaseHelper(getActivity()).addMyChattingMessage(postMessageModel, userId, username);
                escalationWhatsappEditView.setText("");


                CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
            }

            @Override
            public Call<PostResponseModel> callWebService(Object... params) {
                RequestBody body = null;
                try {

                    Gson gson = new Gson();
                    // Same field values as the offline path, so a message looks alike in the
                    // database whether or not it reached the server.
                    postMessageModel.COMMID = "0";
                    postMessageModel.PCOMMID = "0";
                    postMessageModel.COMMTYPEID = "4";
                    postMessageModel.LATITUDE = stringLatitude;
                    postMessageModel.LONGITUDE = stringLongitude;
                    postMessageModel.MSG = messageTobeSend;
                    postMessageModel.MSGDATE = currentTime;
                    postMessageModel.MSGFROMID = userId;
                    postMessageModel.MSGTYPEID = "1";
                    postMessageModel.USERID = userId;
                    postMessageModel.MSGTOID = userId;
                    DataBaseHelper dataBaseHelper = new DataBaseHelper(getActivity());
                    // The message is saved before the request is built, so it appears in the
                    // thread on the next rebuild even if the post later fails.
                    dataBaseHelper.addMyChattingMessage(postMessageModel, userId, username);

                    // Gson produces the JSON, which is re-parsed into a JSONObject and serialised
                    // again as the request body; a JSONException leaves body null.
                    String json = gson.toJson(postMessageModel);
                    JSONObject jsonObject = new JSONObject(json);
                    body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    // The service interface is created from the caller's retrofit instance, which
                    // was given the company API URL in the constructor.
                    mApiInterface = retrofit.create(ApiInterface.class);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return mApiInterface.postMessageToServer("application/json", body);
            }


            @Override
            protected void setResponse(Call call, Response response) {
                // accepted: out of the queue, shown until the server's copy is fetched
                if (response.isSuccessful())
                    new DataBaseHelper(context).updateMessageAsSent(sent);
                showResponse();
            }

            @Override
            protected void onNetworkError(Call call, Throwable t) {
                // Returns early once the fragment is no longer attached, since showResponse and
                // the toast need its views and activity.
                if (!isAdded())
                    return;
                showResponse();
                Toast.makeText(getActivity(), R.string.network_error_message, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onTimeout(Call call, Throwable t) {

            }
        };
        // An empty message skips the network call entirely, but the rebuild below still runs.
        if (!TextUtils.isEmpty(messageTobeSend)) {
            retroFitWebServiceCaller.callRetrofitWebService();
        }
        // Detaching and attaching recreates the view, reloading the thread from the database so a
        // just-saved message appears.
        getFragmentManager().beginTransaction().detach(EscalationFragment.this).attach(EscalationFragment.this).commit();
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }

    /**
     * Returns null; this screen's requests go through the caller built in onSendChatClick.
     */
    @Override
    public Call callWebService(Object... params) {
        return null;
    }


    /**
     * Clears the input after a response or a network error.
     */
    public void showResponse() {
        escalationWhatsappEditView.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so connectivity changes only rebuild the
        // fragment while it is in the foreground.
        ConnectivityReceiver.getObservable().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ConnectivityReceiver.getObservable().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Rebuilds the view on each connectivity change, redrawing the thread and its tick
        // colours.
        getFragmentManager().beginTransaction().detach(EscalationFragment.this).attach(EscalationFragment.this).commit();
    }

}
