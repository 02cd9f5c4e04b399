/*
 * Shows a chat-style feedback thread and sends new messages. When the view is built, messages are
 * read from the local database and drawn as bubbles: the user's own on the right with a tick, and
 * others on the left with the sender's name. A send fills a PostMessageModel, stores it locally
 * and posts it as JSON through an inner RetroFitWebServiceCaller. A successful answer marks the
 * message sent, and both success and network failure rebuild the view so the bubbles are redrawn
 * from the database. While resumed, the fragment also rebuilds itself on each connectivity
 * notification.
 */
package com.velsania.app.beat.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class FeedbackFragment extends RetroAppFragment implements  Observer {
    CompanyDetails companyDetails;
    /**
     * Each send's caller object replaces this when it is constructed; the caller then fills that
     * same object and hands it to updateMessageAsSent.
     */
    PostMessageModel postMessageModel = new PostMessageModel();
    ApiInterface mApiInterface;
    String userId;
    String username;
    String tokenId;

    /**
     * Empty until a send finds GPS enabled. Later sends with GPS off reuse the last values that
     * were read.
     */
    String stringLatitude = "";
    String stringLongitude = "";
    @BindView(R.id.feedback_container)
    LinearLayout feedbackContainer;
    @BindView(R.id.feedback_scroll_view)
    ScrollView feedbackScrollView;
    @BindView(R.id.feedback_whatsapp_edit_view)
    EditText feedbackWhatsappEditView;
    @BindView(R.id.feedback_send_button)
    FloatingActionButton feedbackSendButton;
    @BindView(R.id.feedback_box_container)
    RelativeLayout feedbackBoxContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, rootView);
        // Runs on every view creation, including the rebuilds that detach and attach cause.
        Fabric.with(getActivity(), new Crashlytics());
        WhatsappViewCompat.applyFormatting(feedbackWhatsappEditView);

        // Posted before the bubbles are added below. After the half-second delay the container
        // holds them, so the scroll can reach the newest message.
        feedbackScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                feedbackScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500);

        companyDetails = CommonUtils.getCompanyDetailsSharedPref(getActivity());
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        // String.valueOf turns a missing user into the text "null", and that text is then what
        // each message's sender id is compared with.
        userId = String.valueOf(userDetails != null ? userDetails.userId : null);
        tokenId = userDetails != null ? userDetails.userToken : null;
        // This name is stored with each locally saved message.
        username = CommonUtils.getString(getActivity(), "USERID");

        int userTypeId = userDetails != null ? userDetails.userTypeId : 0;
        // These five user type ids, or no stored user, get read-only history with the input box
        // hidden. All other types can send.
        if (userDetails == null || (userTypeId == 7) || (userTypeId == 6) || (userTypeId == 1) || (userTypeId == 100) || (userTypeId == 8)) {
            feedbackBoxContainer.setVisibility(View.GONE);
        } else {
            feedbackBoxContainer.setVisibility(View.VISIBLE);
        }

        DataBaseHelper dataBaseHelper = new DataBaseHelper(getActivity());
        // 2 is the same value that each send puts in COMMTYPEID.
        ArrayList<GetCommunicationDetails> myArrayList = dataBaseHelper.getMyMessages(2);
        for (int i = 0; i < myArrayList.size(); i++) {
            // Both ids are compared as strings, so a numeric sender id matches when its text form
            // equals userId.
            if (String.valueOf(myArrayList.get(i).getMsgfrmid()).equals(userId)) {
                LinearLayout linearLayoutMessageBox = new LinearLayout(getActivity());
                LinearLayout linearLayoutMessage = new LinearLayout(getActivity());
                LinearLayout linearLayoutDateAndTick = new LinearLayout(getActivity());
                TextView textViewMessage = new TextView(getActivity());
                TextView textViewFrom = new TextView(getActivity());
                TextView textViewDate = new TextView(getActivity());
                ImageView imageViewTick = new ImageView(getActivity());

                // The tick shows connectivity at the moment the view is built, not whether this
                // message reached the server; a rebuild from update() recolors it.
                if (Connectivity.isConnected(getActivity())) {
                    imageViewTick.setImageResource(R.drawable.tickmark_blue);
                } else {
                    imageViewTick.setImageResource(R.drawable.tickmark_gray);
                }
                linearLayoutMessageBox.setBackgroundResource(R.drawable.ic_whatsapp_chathead);
                textViewMessage.setText(myArrayList.get(i).getMsg());
                textViewFrom.setText(myArrayList.get(i).getMsgFromName());
                textViewDate.setText(myArrayList.get(i).getMsgDate());
                Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
                textViewDate.setTypeface(myFont);
                textViewDate.setTextSize(10);

                // Own bubbles get the wide padding on the right and END gravity. The other branch
                // mirrors this with START gravity and the wide padding on the left.
                linearLayoutMessageBox.setPadding(10, 10, 40, 10);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param.gravity = Gravity.END;
                param.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                param.leftMargin = 5;
                param.bottomMargin = 5;
                param.rightMargin = 5;
                param.topMargin = 5;

                linearLayoutDateAndTick.setOrientation(LinearLayout.HORIZONTAL);
                linearLayoutDateAndTick.addView(textViewDate);
                linearLayoutDateAndTick.addView(imageViewTick);

                linearLayoutMessage.addView(textViewMessage);
                linearLayoutMessageBox.setOrientation(LinearLayout.VERTICAL);
                linearLayoutMessageBox.addView(linearLayoutMessage, param);
                linearLayoutMessageBox.addView(linearLayoutDateAndTick, param);
                // One param object is shared by both rows and the bubble, so all of them take END
                // gravity and 5-pixel margins.
                feedbackContainer.addView(linearLayoutMessageBox, param);
                WhatsappViewCompat.applyFormatting(textViewMessage);
            } else {
                LinearLayout linearLayoutMessageBox = new LinearLayout(getActivity());
                LinearLayout linearLayoutMessage = new LinearLayout(getActivity());
                LinearLayout linearLayoutDate = new LinearLayout(getActivity());
                LinearLayout linearLayoutFrom = new LinearLayout(getActivity());
                TextView textViewMessage = new TextView(getActivity());
                TextView textViewDate = new TextView(getActivity());
                TextView textViewFrom = new TextView(getActivity());
                linearLayoutMessageBox.setBackgroundResource(R.drawable.ic_whatsapp_chat);
                textViewMessage.setText(myArrayList.get(i).getMsg());
                // The name row is added first and the date row last.
                textViewDate.setText(myArrayList.get(i).getMsgDate());
                textViewFrom.setText(myArrayList.get(i).getMsgFromName());
                Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
                textViewDate.setTypeface(myFont);
                textViewDate.setTextSize(10);

                linearLayoutMessageBox.setPadding(40, 10, 10, 10);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param.gravity = Gravity.START;
                param.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                param.leftMargin = 5;
                param.bottomMargin = 5;
                param.rightMargin = 5;
                param.topMargin = 5;

                linearLayoutDate.setOrientation(LinearLayout.HORIZONTAL);
                linearLayoutDate.addView(textViewDate);

                linearLayoutMessage.addView(textViewMessage);
                linearLayoutFrom.addView(textViewFrom);
                linearLayoutMessageBox.setOrientation(LinearLayout.VERTICAL);
                linearLayoutMessageBox.addView(linearLayoutFrom, param);
                linearLayoutMessageBox.addView(linearLayoutMessage, param);
                linearLayoutMessageBox.addView(linearLayoutDate, param);
                feedbackContainer.addView(linearLayoutMessageBox, param);
                WhatsappViewCompat.applyFormatting(textViewMessage);
            }
        }
        return rootView;
    }

    @OnClick(R.id.feedback_send_button)
    public void onClick() {
        onSendChatClick();
    }

    /**
     * The GPS lookup, and the settings alert when GPS is off, run before the empty check, so they
     * also happen for a blank message.
     */
    public void onSendChatClick() {
        String datetime = getCurrentTime();
        final String msg = feedbackWhatsappEditView.getText().toString().trim();

        FusedTracker getMyLocation = FusedTracker.getInstance(getActivity());
        if (getMyLocation.isGpsEnabled()) {
            stringLatitude =String.valueOf(getMyLocation.getLatitude());
            stringLongitude = String.valueOf(getMyLocation.getLongitude());
        } else {
            getMyLocation.showSettingsAlert();
        }

        // Constructing the caller runs its field initializer, so postMessageModel is replaced even
        // when the message is blank and nothing is sent.
        RetroFitWebServiceCaller retroFitWebServiceCaller = new RetroFitWebServiceCaller<PostResponseModel>(companyDetails.companyApiUrl, getActivity()) {
            // this send's own message: the next send fills a new one
            final PostMessageModel sent = postMessageModel = new PostMessageModel();

            @Override
            protected void setResponse(Call call, Response serverResponse) {
                // accepted: out of the queue, shown until the server's copy is fetched
                if (serverResponse.isSuccessful())
                    new DataBaseHelper(context).updateMessageAsSent(sent);
                // An unsuccessful HTTP answer skips the update, but it still clears the input and
                // rebuilds the view.
                showResponse();
            }

            @Override
            protected void onNetworkError(Call call, Throwable throwable) {
                // The toast needs getActivity, so a detached fragment returns before using it.
                if (!isAdded())
                    return;
                // The rebuild draws the message that was already saved locally, then the toast
                // reports the failure.
                showResponse();
                Toast.makeText(getActivity(), R.string.network_error_message, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onTimeout(Call call, Throwable throwable) {

            }

            @Override
            public Call<PostResponseModel> callWebService(Object... params) {
                RequestBody body = null;
                // The message is saved locally before the body is built, so the rebuilt thread
                // shows it whether or not the server accepts it.
                try {
                    //- Create datamodel and assign values
                    Gson gson = new Gson();
                    // Sender, user and recipient all get the current user id, and both
                    // communication ids are sent as "0".
                    postMessageModel.COMMID = "0";postMessageModel.PCOMMID = "0";
                    postMessageModel.COMMTYPEID = "2";
                    postMessageModel.LATITUDE = stringLatitude;
                    postMessageModel.LONGITUDE = stringLongitude;
                    postMessageModel.MSG = msg;
                    postMessageModel.MSGDATE = datetime;
                    postMessageModel.MSGFROMID = userId;
                    postMessageModel.MSGTYPEID = "1";
                    postMessageModel.USERID = userId;
                    postMessageModel.MSGTOID = userId;

                    new DataBaseHelper(getActivity()).addMyChattingMessage(postMessageModel, userId, username);

                    // Gson output is parsed into a JSONObject and written back out as JSON text
                    // for the request body.
                    String json = gson.toJson(postMessageModel);
                    JSONObject jsonObject = new JSONObject(json);
                    body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            jsonObject.toString());

                    mApiInterface = retrofit.create(ApiInterface.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return mApiInterface.postMessageToServer("application/json",  body);
            }

            @Override
            protected void atDeviceOffline() {

                // Fills the model with the same values that callWebService uses, so an offline
                // message is stored in the same shape.
                postMessageModel.COMMID = "0";postMessageModel.PCOMMID = "0";
                postMessageModel.COMMTYPEID = "2";
                postMessageModel.LATITUDE = stringLatitude;
                postMessageModel.LONGITUDE = stringLongitude;
                postMessageModel.MSG = msg;
                postMessageModel.MSGDATE = datetime;
                postMessageModel.MSGFROMID = userId;
                postMessageModel.MSGTYPEID = "1";
                postMessageModel.USERID = userId;
                postMessageModel.MSGTOID = userId;

                new DataBaseHelper(getActivity()).addMyChattingMessage(postMessageModel, userId, username);
                // Unlike the online path, no rebuild follows here, so the stored message appears
                // the next time the view is rebuilt, for example after a connectivity change.
                feedbackWhatsappEditView.setText("");

                CommonUtils.showAlertDialog(getActivity(),
                        getResources().getString(R.string.network_error_title),
                        getResources().getString(R.string.network_error_message));

            }
        };


        // A message that is empty after trimming sends nothing and leaves the input as it is.
        if (!TextUtils.isEmpty(msg)) {
            retroFitWebServiceCaller.callRetrofitWebService();
        }
    }

    public void showResponse() {
        // An answer that comes after the user has left has no screen to redraw.
        if (!isAdded())
            return;
        feedbackWhatsappEditView.setText("");
        // Detach and attach rebuild the view, which rereads the database and redraws every bubble,
        // also when the answer comes while the screen is stopped.
        getFragmentManager().beginTransaction().detach(this).attach(this).commitAllowingStateLoss();
    }

    @Override
    public Call callWebService(Object... p) {
        return null;
    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo data) {

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override public void onResume() {
        super.onResume();
        // Registered only while resumed, so connectivity changes reach update() between onResume
        // and onPause.
        ConnectivityReceiver.getObservable().addObserver(this);
    }

    @Override public void onPause() {
        super.onPause();
        ConnectivityReceiver.getObservable().deleteObserver(this);
    }


    @Override public void update(Observable observable, Object data) {
        // Any notification, whatever its data, rebuilds the view, which rereads the database and
        // redraws each tick in the current connectivity color.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }
}
