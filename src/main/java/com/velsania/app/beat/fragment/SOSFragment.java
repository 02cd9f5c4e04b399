/*
 * Shows an SOS conversation as chat bubbles built in code from messages stored locally under type
 * 3, and sends new messages typed into the box at the bottom. Each send saves the message to the
 * local database and posts it as JSON through a RetroFitWebServiceCaller. A successful response
 * marks the stored copy sent, while the offline path only stores it and shows an alert. After
 * every send click, and on every connectivity notification received between onResume and onPause,
 * the fragment detaches and reattaches itself so that onCreateView rebuilds the whole list from
 * the database.
 */
package com.velsania.app.beat.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class SOSFragment extends RetroAppFragment implements Observer {

    /**
     * Bubble rows are appended here by onCreateView, in the order getMyMessages returns them.
     */
    LinearLayout sosContainer;
    EditText sosWhatsappEditView;
    FloatingActionButton sosSendButton;
    ApiInterface mApiInterface;
    CompanyDetails companyDetails;
    /**
     * Holds the message being filled by the current send. Each new caller built in onSendChatClick
     * replaces it with a fresh instance before callWebService or atDeviceOffline fills it.
     */
    PostMessageModel postMessageModel = new PostMessageModel();
    RelativeLayout sosBoxContainer;
    ScrollView sosScrollView;
    /**
     * Starts empty and is overwritten only when GPS is enabled at send time. With GPS off, a send
     * carries the last coordinates read by this instance, or empty strings if none were read.
     */
    String stringLatitude = "";
    String stringLongitude = "";
    String userId;
    String username;
    String tokenId;
    DataBaseHelper dataBaseHelper = new DataBaseHelper(getActivity());

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sos, container, false);
        ButterKnife.bind(this, view);
        Fabric.with(getActivity(), new Crashlytics());
        WhatsappViewCompat.applyFormatting(sosWhatsappEditView);
        // The 500 ms delay lets the scroll run after this method has appended all the message rows
        // below, so the newest bubble ends up in view.
        sosScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                sosScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500);

        companyDetails = CommonUtils.getCompanyDetailsSharedPref(getActivity());
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(getActivity());
        // Without stored user details this becomes the text "null" rather than a null reference.
        // The same value is the sender, user and recipient id on every send.
        userId = String.valueOf(userDetails != null ? userDetails.userId : null);
        // Read from the stored string under the key "USERID", and only passed along when a message
        // is saved locally.
        username = CommonUtils.getString(getActivity(), "USERID");
        tokenId = userDetails != null ? userDetails.userToken : null;

        // Missing user details give 0, which is not among the listed ids, so the input box is
        // shown.
        int userTypeId = userDetails != null ? userDetails.userTypeId : 0;
        if ((userTypeId == 7) || (userTypeId == 6) || (userTypeId == 1) || (userTypeId == 100) || (userTypeId == 8)) {
            sosBoxContainer.setVisibility(View.GONE);
        } else {
            sosBoxContainer.setVisibility(View.VISIBLE);
        }

        DataBaseHelper dataBaseHelper = new DataBaseHelper(getActivity());
        // 3 is the same value each send writes into COMMTYPEID, so messages sent here are read
        // back on the next rebuild.
        ArrayList<GetCommunicationDetails> communicationDetails = dataBaseHelper.getMyMessages(3);
        // Each stored message becomes one bubble. When its sender id, turned into a string, equals
        // userId, it is drawn as the user's own on the right with a tick. Otherwise it is drawn as
        // received on the left, with the sender's name above the text.
        for (int i = 0; i < communicationDetails.size(); i++) {

            // loggedin Person message
            if (String.valueOf(communicationDetails.get(i).getMsgfrmid()).equals(userId)) {

                // Creating instances
                LinearLayout fullrow = new LinearLayout(getActivity());
                LinearLayout textRow = new LinearLayout(getActivity());
                final LinearLayout footerrow = new LinearLayout(getActivity());
                TextView myTextView = new TextView(getActivity());
                TextView profileSentName = new TextView(getActivity());
                TextView dateTextView = new TextView(getActivity());
                ImageView tickMarkImage = new ImageView(getActivity());

                // The tick colour reflects connectivity at the moment the view is built, not a
                // per-message state. It stays current because update rebuilds the view on each
                // connectivity change.
                if (Connectivity.isConnected(getActivity())) {
                    tickMarkImage.setImageResource(R.drawable.tickmark_blue);
                } else {
                    tickMarkImage.setImageResource(R.drawable.tickmark_gray);
                }

                fullrow.setBackgroundResource(R.drawable.ic_whatsapp_chathead);

                myTextView.setText(communicationDetails.get(i).getMsg());
                profileSentName.setText(communicationDetails.get(i).getMsgFromName());

                dateTextView.setText(communicationDetails.get(i).getMsgDate());
                dateTextView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf"));
                dateTextView.setTextSize(10f);

                // Padding is in pixels: own bubbles get the wider 40 on the right, and received
                // bubbles get it on the left.
                fullrow.setPadding(10, 10, 40, 10);


                // One params object is shared by the text row, the footer row and the bubble
                // itself, so the END gravity and the 5-pixel margins apply to all three.
                LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutparams.gravity = Gravity.END;
                layoutparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutparams.leftMargin = 5;
                layoutparams.bottomMargin = 5;
                layoutparams.rightMargin = 5;
                layoutparams.topMargin = 5;
                footerrow.setOrientation(LinearLayout.HORIZONTAL);

                footerrow.addView(dateTextView);
                footerrow.addView(tickMarkImage);

                textRow.addView(myTextView);

                fullrow.setOrientation(LinearLayout.VERTICAL);
                fullrow.addView(textRow, layoutparams);
                fullrow.addView(footerrow, layoutparams);
                sosContainer.addView(fullrow, layoutparams);
                WhatsappViewCompat.applyFormatting(myTextView);


            } else {
                // Received message
                // Creating instances
                LinearLayout fullrow = new LinearLayout(getActivity());
                LinearLayout textRow = new LinearLayout(getActivity());
                LinearLayout footerrow = new LinearLayout(getActivity());
                LinearLayout profileNameLinearLayout = new LinearLayout(getActivity());

                TextView myTextView = new TextView(getActivity());
                TextView dateTextView = new TextView(getActivity());
                TextView profileSentName = new TextView(getActivity());


                fullrow.setBackgroundResource(R.drawable.ic_whatsapp_chat);

                myTextView.setText(communicationDetails.get(i).getMsg());
                dateTextView.setText(communicationDetails.get(i).getMsgDate());
                profileSentName.setText(communicationDetails.get(i).getMsgFromName());

                dateTextView.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf"));
                dateTextView.setTextSize(10f);
                fullrow.setPadding(40, 10, 10, 10);


                // START gravity pins received bubbles to the leading edge, mirroring the END
                // gravity used for the user's own messages.
                LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutparams.gravity = Gravity.START;
                layoutparams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                layoutparams.leftMargin = 5;
                layoutparams.bottomMargin = 5;
                layoutparams.rightMargin = 5;
                layoutparams.topMargin = 5;
                footerrow.setOrientation(LinearLayout.HORIZONTAL);

                footerrow.addView(dateTextView);


                textRow.addView(myTextView);

                profileNameLinearLayout.addView(profileSentName);
                fullrow.setOrientation(LinearLayout.VERTICAL);
                // The order of the addView calls sets the vertical order: name, then text, then
                // the date footer.
                fullrow.addView(profileNameLinearLayout, layoutparams);
                fullrow.addView(textRow, layoutparams);
                fullrow.addView(footerrow, layoutparams);
                sosContainer.addView(fullrow, layoutparams);
                WhatsappViewCompat.applyFormatting(myTextView);


            }
        }

        return view;
    }

    /**
     * Target of the send button's click listener, which the view binding sets up.
     */
    public void onClick() {

        onSendChatClick();


    }

    /**
     * Reads the trimmed input and a timestamp from getCurrentTime. It refreshes the coordinates if
     * GPS is on; otherwise it shows the settings alert and keeps the previous coordinates. It then
     * builds a caller, runs it only for non-empty text, and always rebuilds the view.
     */
    public void onSendChatClick() {

        String currentDateTime = getCurrentTime();
        final String text = sosWhatsappEditView.getText().toString().trim();


        FusedTracker service = FusedTracker.getInstance(getActivity());
        if (service.isGpsEnabled()) {
            stringLatitude = String.valueOf(service.getLatitude());
            stringLongitude = String.valueOf(service.getLongitude());
        } else {
            service.showSettingsAlert();
        }


        // Building this caller swaps in a fresh postMessageModel and keeps that instance as sent,
        // so setResponse marks as sent the instance this caller was created with.
        RetroFitWebServiceCaller sendMessageCaller = new RetroFitWebServiceCaller<PostResponseModel>(companyDetails.companyApiUrl, getActivity()) {
            // this send's own message: the next send fills a new one
            final PostMessageModel sent = postMessageModel = new PostMessageModel();

            @Override
            public Call<PostResponseModel> callWebService(Object... strings) {
                Gson gson = new Gson();
                RequestBody body = null;
                try {
                    // COMMID, PCOMMID, COMMTYPEID and MSGTYPEID get the same fixed values on every
                    // send, and the user's own id fills the sender, user and recipient fields
                    // alike.
                    postMessageModel.COMMID = "0";
                    postMessageModel.PCOMMID = "0";
                    postMessageModel.COMMTYPEID = "3";
                    postMessageModel.LATITUDE = stringLatitude;
                    postMessageModel.LONGITUDE = stringLongitude;
                    postMessageModel.MSG = text;
                    postMessageModel.MSGDATE = currentDateTime;
                    postMessageModel.MSGFROMID = userId;
                    postMessageModel.MSGTYPEID = "1";
                    postMessageModel.USERID = userId;
                    postMessageModel.MSGTOID = userId;


                    DataBaseHelper dataBaseHelper = new DataBaseHelper(getActivity());
                    dataBaseHelper.addMyChattingMessage(postMessageModel, userId, username);

                    String postString = gson.toJson(postMessageModel);
                    body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(postString).toString());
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
                // Clears the input on any response, whether or not it was successful.
                showResponse();
            }


            @Override
            protected void onNetworkError(Call call, Throwable t) {
                // After the fragment is detached, getActivity() returns null and the Toast below
                // has no context, so the error is dropped.
                if (!isAdded())
                    return;
                showResponse();
                Toast.makeText(getActivity(), R.string.network_error_message, Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void atDeviceOffline() {
                postMessageModel.COMMID = "0";
                postMessageModel.PCOMMID = "0";
                postMessageModel.COMMTYPEID = "3";
                postMessageModel.LATITUDE = stringLatitude;
                postMessageModel.LONGITUDE = stringLongitude;
                postMessageModel.MSG = text;
                postMessageModel.MSGDATE = currentDateTime;
                postMessageModel.MSGFROMID = userId;
                postMessageModel.MSGTYPEID = "1";
                postMessageModel.USERID = userId;
                postMessageModel.MSGTOID = userId;

                new DataBaseHelper(getActivity()).addMyChattingMessage(postMessageModel, userId, username);

                sosWhatsappEditView.setText("");

                CommonUtils.showAlertDialog(getActivity(), getResources().getString(R.string.network_error_title), getResources().getString(R.string.network_error_message));

            }

            @Override
            protected void onTimeout(Call call, Throwable t) {

            }
        };


        // Empty or whitespace-only text skips the request, but the rebuild below still runs.
        if (!TextUtils.isEmpty(text)) {
            sendMessageCaller.callRetrofitWebService();
        }

        // Detaching and reattaching destroys and recreates this fragment's view, so onCreateView
        // runs again and re-reads the messages and connectivity from scratch.
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();


    }

    public void showResponse() {

        sosWhatsappEditView.setText("");


    }

    @Override
    public Call callWebService(Object... strings) {
        return null;
    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered while resumed and removed again in onPause, so update is only triggered for a
        // resumed fragment.
        ConnectivityReceiver.getObservable().addObserver(this);

    }

    public void onPause() {
        super.onPause();
        ConnectivityReceiver.getObservable().deleteObserver(this);
    }


    @Override
    public void update(Observable o, Object arg) {
        getFragmentManager().beginTransaction().detach(this).attach(this).commit();

    }
}
