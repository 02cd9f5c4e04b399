/*
 * Shows a chat thread drawn from the local database and sends new messages typed into the input
 * box. onCreateView builds one bubble per stored message: the user's own messages are end-aligned
 * with a tick, and other messages are start-aligned with the sender's name. onSendChatClick reads
 * a GPS fix when one is available, fills a PostMessageModel, stores it locally and posts it as
 * JSON, then marks that message as sent if the reply is successful. After each send, and on each
 * connectivity change while resumed, the fragment detaches and reattaches itself so its view is
 * rebuilt from the database.
 */
package com.velsania.app.beat.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.util.Log;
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

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.cooltechworks.views.WhatsappViewCompat;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CommunicationList;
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

/**
 * The CommunicationList callbacks of the base class do no work here; sending goes through a
 * separate RetroFitWebServiceCaller typed to PostResponseModel.
 */
public class GeneralFragment extends RetroAppFragment<CommunicationList> implements Observer {
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.whatsapp_edit_view)
    EditText whatsappEditView;
    @BindView(R.id.box_container)
    RelativeLayout boxContainer;
    @BindView(R.id.send_button)
    FloatingActionButton sendButton;
    @BindView(R.id.gen_scrollView)
    ScrollView genScrollView;

    /**
     * Each caller built in onSendChatClick replaces this with a fresh instance, and the caller's
     * callbacks fill whichever instance the field holds when they run.
     */
    PostMessageModel postMessageModel = new PostMessageModel();
    CompanyDetails companyDetails;
    /**
     * These start empty and keep the last GPS fix, so a send with GPS off carries the previous
     * coordinates, or empty strings if no fix was ever read.
     */
    String stringLatitude = "", stringLongitude = "";
    UserDetails userDetails;
    /**
     * userId is compared as text against each stored message's sender id and is written into
     * outgoing messages as sender, recipient and user.
     */
    String userId, tokenId, username;

    /**
     * Assigned inside the send caller's callWebService from that caller's Retrofit instance.
     */
    ApiInterface mApiInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_general, parent, false);
        sendButton = view.findViewById(R.id.send_button);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendChatClick();
            }
        });

        // The company details are read here and supply the API base URL used in onSendChatClick.
        companyDetails = CommonUtils.getCompanyDetailsSharedPref(getActivity());
        ButterKnife.bind(this, view);

        Fabric.with(getActivity(), new Crashlytics());

        WhatsappViewCompat.applyFormatting(whatsappEditView);

        // The 500 ms delay lets the bubbles added below be laid out first, so the scroll lands on
        // the newest message.
        genScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                genScrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 500);

        userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        // Without stored user details, String.valueOf on the null Integer gives the text "null".
        userId = String.valueOf(userDetails != null ? Integer.valueOf(userDetails.userId) : null);
        tokenId = userDetails != null ? userDetails.userToken : null;
        // Read under the key "USERID" and stored with each outgoing message.
        username = CommonUtils.getString(getActivity(), "USERID");

        DataBaseHelper databaseHelper = new DataBaseHelper(getActivity());
        // Messages are drawn in list order, and each bubble is appended to mContainer.
        ArrayList<GetCommunicationDetails> chatMessages = databaseHelper.getMyMessages(1);
        for (int i = 0; i < chatMessages.size(); i++) {
            // A sender id that prints the same as userId marks the user's own message; those
            // bubbles get the chathead background and a tick, while other messages get a name row
            // instead.
            if (String.valueOf(chatMessages.get(i).getMsgfrmid()).equals(userId)) {
                LinearLayout chatLayout = new LinearLayout(getActivity());
                LinearLayout layMessagwText = new LinearLayout(getActivity());
                LinearLayout layTimeSent = new LinearLayout(getActivity());

                TextView MessagwText = new TextView(getActivity());
                TextView userName = new TextView(getActivity());
                TextView TimeSent = new TextView(getActivity());

                ImageView tickImage = new ImageView(getActivity());
                // The tick colour follows current connectivity, not each message's delivery, so
                // all own messages share one colour; update() rebuilds the view when connectivity
                // changes.
                if (Connectivity.isConnected(getActivity())) {
                    tickImage.setImageResource(R.drawable.tickmark_blue);
                } else {
                    tickImage.setImageResource(R.drawable.tickmark_gray);
                }
                chatLayout.setBackgroundResource(R.drawable.ic_whatsapp_chathead);
                MessagwText.setText(chatMessages.get(i).getMsg());
                userName.setText(chatMessages.get(i).getMsgFromName());
                TimeSent.setText(chatMessages.get(i).getMsgDate());
                TimeSent.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf"));
                TimeSent.setTextSize(10);

                // Padding is 40 on the right here and 40 on the left in the other branch,
                // mirroring the two bubble backgrounds.
                chatLayout.setPadding(10, 10, 40, 10);

                // One params object is shared by the inner rows and the bubble, so gravity END
                // pushes all of them to the right edge.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.END;
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;

                lp.leftMargin = 5;
                lp.bottomMargin = 5;
                lp.rightMargin = 5;
                lp.topMargin = 5;

                layTimeSent.setOrientation(LinearLayout.HORIZONTAL);
                layTimeSent.addView(TimeSent);
                layTimeSent.addView(tickImage);
                layMessagwText.addView(MessagwText);
                chatLayout.setOrientation(LinearLayout.VERTICAL);
                chatLayout.addView(layMessagwText, lp);
                chatLayout.addView(layTimeSent, lp);
                mContainer.addView(chatLayout, lp);
                WhatsappViewCompat.applyFormatting(MessagwText);

            } else {
                // Messages from others stack three rows: sender name, text, then time with no
                // tick.
                LinearLayout chatLayout = new LinearLayout(getActivity());
                LinearLayout layMessagwText = new LinearLayout(getActivity());
                LinearLayout layTimeSent = new LinearLayout(getActivity());
                LinearLayout layUserImageAndName = new LinearLayout(getActivity());

                TextView MessagwText = new TextView(getActivity());
                TextView userName = new TextView(getActivity());
                TextView TimeSent = new TextView(getActivity());

                chatLayout.setBackgroundResource(R.drawable.ic_whatsapp_chat);
                MessagwText.setText(chatMessages.get(i).getMsg());
                TimeSent.setText(chatMessages.get(i).getMsgDate());
                userName.setText(chatMessages.get(i).getMsgFromName());
                TimeSent.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf"));
                TimeSent.setTextSize(10);
                chatLayout.setPadding(40, 10, 10, 10);

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.START;
                lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                lp.leftMargin = 5;
                lp.bottomMargin = 5;
                lp.rightMargin = 5;
                lp.topMargin = 5;
                layTimeSent.setOrientation(LinearLayout.HORIZONTAL);
                layTimeSent.addView(TimeSent);
                layMessagwText.addView(MessagwText);
                layUserImageAndName.addView(userName);
                chatLayout.setOrientation(LinearLayout.VERTICAL);
                chatLayout.addView(layUserImageAndName, lp);
                chatLayout.addView(layMessagwText, lp);
                chatLayout.addView(layTimeSent, lp);
                mContainer.addView(chatLayout, lp);
                WhatsappViewCompat.applyFormatting(MessagwText);
            }

        }
        return view;
    }

    /**
     * Called on each tap of the send button; the time and trimmed text are captured first as
     * finals so the caller's callbacks see the same values.
     */
    public void onSendChatClick() {
        final String currentDateTime = getCurrentTime();
        final String text = whatsappEditView.getText().toString().trim();
        FusedTracker fusedTracker = FusedTracker.getInstance(getActivity());
        // If GPS is off, only the settings alert is shown and the send continues with the
        // coordinates kept from earlier.
        if (fusedTracker.isGpsEnabled()) {
            double latitude = fusedTracker.getLatitude();
            double longitude = fusedTracker.getLongitude();
            stringLatitude = String.valueOf(latitude);
            stringLongitude = String.valueOf(longitude);
        } else {
            fusedTracker.showSettingsAlert();
        }
        // Building the caller replaces postMessageModel through the field initializer below, even
        // when the text is empty and no request follows.
        RetroFitWebServiceCaller<PostResponseModel> webServiceCaller = new RetroFitWebServiceCaller<PostResponseModel>(companyDetails.companyApiUrl, getActivity()) {
            // this send's own message: the next send fills a new one
            final PostMessageModel sent = postMessageModel = new PostMessageModel();

            @Override
            protected void atDeviceOffline() {
                // This fills the same fields as callWebService and stores the message locally
                // without building a request, then clears the input and shows the network error
                // dialog.
                postMessageModel.COMMID = "0";
                postMessageModel.PCOMMID = "0";
                postMessageModel.COMMTYPEID = "1";
                postMessageModel.LATITUDE = stringLatitude;
                postMessageModel.LONGITUDE = stringLongitude;
                postMessageModel.MSG = text;
                postMessageModel.MSGDATE = currentDateTime;
                postMessageModel.MSGFROMID = userId;
                postMessageModel.MSGTYPEID = "1";
                postMessageModel.USERID = userId;
                postMessageModel.MSGTOID = userId;
                DataBaseHelper databaseHelper = new DataBaseHelper(getActivity());
                databaseHelper.addMyChattingMessage(postMessageModel, userId, username);
                whatsappEditView.setText("");
                CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));
            }

            @Override
            public Call<PostResponseModel> callWebService(Object... params) {
                // The message is stored locally before the request goes out, so it is in the
                // database whatever the server answers; setResponse later marks it sent.
                RequestBody body = null;
                try {
                    Gson googleJson = new Gson();
                    postMessageModel.COMMID = "0";
                    postMessageModel.PCOMMID = "0";
                    postMessageModel.COMMTYPEID = "1";
                    postMessageModel.LATITUDE = stringLatitude;
                    postMessageModel.LONGITUDE = stringLongitude;
                    postMessageModel.MSG = text;
                    postMessageModel.MSGDATE = currentDateTime;
                    postMessageModel.MSGFROMID = userId;
                    postMessageModel.MSGTYPEID = "1";
                    postMessageModel.USERID = userId;
                    postMessageModel.MSGTOID = userId;
                    DataBaseHelper databaseHelper = new DataBaseHelper(getActivity());
                    databaseHelper.addMyChattingMessage(postMessageModel, userId, username);
                    String jsonRequest = googleJson.toJson(postMessageModel);
                    // The Gson output is parsed into a JSONObject and printed again as the body
                    // text; a JSONException leaves body null.
                    JSONObject jsonObject = new JSONObject(jsonRequest);
                    body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    mApiInterface = retrofit.create(ApiInterface.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return mApiInterface.postMessageToServer("application/json", body);
            }

            @Override
            protected void setResponse(Call<PostResponseModel> call, Response<PostResponseModel> response) {
                // Only a successful HTTP status marks the message sent; the input is cleared on
                // any reply.
                Log.d("URL :", call.request().url().toString());
                // accepted: out of the queue, shown until the server's copy is fetched
                if (response.isSuccessful())
                    new DataBaseHelper(context).updateMessageAsSent(sent);
                showResponse();
            }

            @Override
            protected void onNetworkError(Call<PostResponseModel> call, Throwable t) {
                // Returns early when the fragment is no longer attached, because getActivity would
                // then be null for the Toast.
                if (!isAdded())
                    return;
                showResponse();
                Toast.makeText(getActivity(), R.string.network_error_message, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onTimeout(Call<PostResponseModel> call, Throwable t) {
            }
        };

        // An entry that is only whitespace, for example "   ", trims to "" and skips the request,
        // but the view is still rebuilt below.
        if (!TextUtils.isEmpty(text)) {
            webServiceCaller.callRetrofitWebService();
        }
        // Detaching and reattaching destroys and recreates this fragment's view, so onCreateView
        // runs again and redraws the thread from the database.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    public void showResponse() {
        whatsappEditView.setText("");
    }

    @Override
    public Call<CommunicationList> callWebService(Object... params) {
        return null;
    }

    @Override
    public void setSuccessResponse(Call<CommunicationList> call, Response<CommunicationList> response, CommunicationList object) {

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<CommunicationList> call, Response<CommunicationList> response) {

    }

    /**
     * Observers are removed here and added again in onResume, so update never rebuilds a paused
     * fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        ConnectivityReceiver.getObservable().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ConnectivityReceiver.getObservable().addObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }
}
