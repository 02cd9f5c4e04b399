/*
 * A started service that polls a web API every ten seconds. A background thread sleeps and then
 * posts each round to a main-thread Handler. A round fetches the communication list and, when the
 * server lists more entries than the local database, stores them and fetches details for every
 * local record. Then, if the device is connected, it posts each locally queued message in its own
 * request and marks the ones the server accepts as sent. Each start replaces the polling thread,
 * and onDestroy stops it.
 */
package com.velsania.app.beat.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CommunicationList;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.GetCommunicationListDetails;
import com.velsania.app.beat.models.MasterList;
import com.velsania.app.beat.models.PostMessageModel;
import com.velsania.app.beat.models.PostResponseModel;
import com.velsania.app.beat.models.SingleCommunicationDetails;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class CommunicationService extends Service {
    private static final String TAG = "CommunicationService";

    /**
     * Stop flag for the polling loop: set true on every start and false in onDestroy.
     */
    private boolean isRunning  = false;
    /**
     * volatile, so a running loop sees the replacement thread written by a later onStartCommand
     * and ends.
     */
    private volatile Thread poller;
    ApiInterface mApiInterface;
    /**
     * Holds the body of the latest message-post response and is overwritten by each post.
     */
    PostResponseModel postResponseModel;

    @Override
    public void onCreate() {

    }

    /**
     * Created while the service is constructed, which is on the main thread, so every posted
     * round, with its database work, network callbacks and toasts, runs there.
     */
    Handler mHandler = new Handler();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "Service onCreate");
        // Read once per start: the token is captured here, so a changed token reaches the requests
        // only after the next start.
        final UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);
        isRunning = true;

        // Every onStartCommand call, including a sticky restart, starts a polling thread that
        // replaces the previous one.
        final Thread previous = poller;
        poller = new Thread(new Runnable() {
            @Override
            public void run() {

                // The loop ends when the service is destroyed or when this thread is no longer the
                // current poller.
                while (isRunning && poller == Thread.currentThread()) {
                    // This try covers both the sleep and the post. Any Exception,
                    // InterruptedException included, is dropped and the loop goes on until onDestroy
                    // or until a later start replaces this thread.
                    try {
                        // The sleep comes first, so the first round runs ten seconds after start.
                        Thread.sleep(10000);

                    // Do for ever

                    mHandler.post(new Runnable() {
                        public void run() {
                            // Company details are reread on every round, so a changed API URL
                            // takes effect on the next round.
                            CompanyDetails company = CommonUtils.getCompanyDetailsSharedPref(CommunicationService.this);

                            new RetroFitWebServiceCaller<CommunicationList>(company.companyApiUrl, CommunicationService.this) {
                                ArrayList<GetCommunicationListDetails>  communicationLists;

                                @Override
                                public Call<CommunicationList> callWebService(Object... arguments) {

                                    // Apart from the token, the arguments are fixed, so every poll
                                    // asks for the same list.
                                    return retrofit.create(ApiInterface.class).getAllCommunicationList(userDetails.userToken, 19, "2017-01-01 01:13:02");
                                }

                                @Override
                                protected void atDeviceOffline() {

                                }

                                @Override
                                protected void setResponse(Call<CommunicationList> call, Response<CommunicationList> response) {
                                    Log.e("All Communication URL :", call.request().url().toString());
                                    if (response.code() == 200) {
                                        CommunicationList resp = response.body();
                                        // A 200 response with a null list changes nothing locally.
                                        if (resp.list != null) {

                                            DataBaseHelper dbHelper = new DataBaseHelper(CommunicationService.this);
                                            communicationLists = dbHelper.getCommunicationDetails();

                                            // Only counts are compared. With 12 entries on the
                                            // server and 10 locally, the list is added and the
                                            // details are refetched; with 10 or fewer on the
                                            // server nothing is stored, even when the contents
                                            // differ.
                                            if (resp.list.size() > communicationLists.size()) {
                                                dbHelper.addCommunicationList(resp);
                                                // Requests details for every local row after the
                                                // insert, not just the new ones.
                                                getCommunicationDetails();
                                            }
                                        }
                                    }
                                }

                                @Override
                                protected void onNetworkError(Call<CommunicationList> call, Throwable t) {
                                    Log.d(TAG,t.toString() );
                                }

                                @Override
                                protected void onTimeout(Call<CommunicationList> call, Throwable t) {

                                }
                            }.callRetrofitWebService();
                            // Queued dates are rewritten from the local "dd-MM-yyyy KK:mm a" form
                            // to "yyyy-MM-dd HH:mm:ss". KK is the 0–11 hour, so "02:30 PM" becomes
                            // "14:30:00".
                            SimpleDateFormat timeformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            SimpleDateFormat timeParse = new SimpleDateFormat("dd-MM-yyyy KK:mm a");

                            final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(CommunicationService.this);
                            final DataBaseHelper dbHelper = new DataBaseHelper(CommunicationService.this);
                            // The connectivity check gates only the posting; the list fetch above
                            // is issued on every round.
                            if (Connectivity.isConnected(CommunicationService.this)) {

                                // each message written offline is posted once, in a request of its own
                                for (final PostMessageModel queued : dbHelper.getLocalMessages()) new RetroFitWebServiceCaller<PostResponseModel>(companyDetails.companyApiUrl, CommunicationService.this) {

                                    // Each request builds a fresh model and copies into it only
                                    // the fields assigned below from the queued message.
                                    PostMessageModel postMessageModel = new PostMessageModel();

                                    @Override
                                    public Call<PostResponseModel> callWebService(Object... arguments) {
                                        ApiInterface apiService = retrofit.create(ApiInterface.class);
                                        RequestBody body = null;
                                        try {
                                            Gson gson = new Gson();

                                            postMessageModel.COMMID = queued.COMMID;
                                            postMessageModel.PCOMMID = queued.PCOMMID;
                                            postMessageModel.COMMTYPEID = queued.COMMTYPEID;
                                            postMessageModel.LATITUDE = queued.LATITUDE;
                                            postMessageModel.LONGITUDE = queued.LONGITUDE;
                                            postMessageModel.MSG = queued.MSG;
                                            String strDate = null;
                                            try {
                                                // When the stored date does not parse, strDate stays
                                                // null; a default Gson leaves null fields out, so
                                                // the body then carries no MSGDATE.
                                                Date date = timeParse.parse(queued.MSGDATE);
                                                strDate = timeformat.format(date);

                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            postMessageModel.MSGDATE = strDate;
                                            postMessageModel.MSGFROMID = queued.MSGFROMID;
                                            postMessageModel.MSGTYPEID = queued.MSGTYPEID;
                                            // USERID is filled from the sender id, so it always
                                            // equals MSGFROMID.
                                            postMessageModel.USERID = queued.MSGFROMID;
                                            postMessageModel.MSGTOID = queued.MSGTOID;
                                            String jsonInString = gson.toJson(postMessageModel);
                                            // The Gson output is parsed into a JSONObject and
                                            // serialised again before it is wrapped as a UTF-8
                                            // JSON body.
                                            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(jsonInString).toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        return apiService.postMessageToServer("application/json", body);
                                    }

                                    @Override
                                    protected void atDeviceOffline() {

                                    }

                                    @Override
                                    protected void setResponse(Call<PostResponseModel> call, Response<PostResponseModel> response) {
                                        Log.d("URL :", call.request().url().toString());
                                        // Stored whatever the status; only a successful response
                                        // below removes the message from the queue.
                                        postResponseModel = response.body();
                                        // accepted: out of the queue, shown until the server's copy is fetched
                                        if (response.isSuccessful())
                                            dbHelper.updateMessageAsSent(queued);
                                    }

                                    @Override
                                    protected void onNetworkError(Call<PostResponseModel> call, Throwable t) {
                                        // no answer yet while the server is down: the message stays queued for the next poll
                                        Toast.makeText(CommunicationService.this, R.string.error_message, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    protected void onTimeout(Call<PostResponseModel> call, Throwable t) {

                                    }
                                }.callRetrofitWebService();
                            }
                        }
                    });

                    } catch (Exception e) {  }
                }}

            // Issues one detail request per local communication row, passing that row's pkid and
            // type.
            private void getCommunicationDetails() {

                DataBaseHelper dbHelper = new DataBaseHelper(CommunicationService.this);
                communicationLists = dbHelper.getCommunicationDetails();
                for (int i = 0; i < communicationLists.size(); i++) {
                    getSingleCommunicationRecord(communicationLists.get(i).getPkid(), communicationLists.get(i).getType());
                }
            }

            // Field of the polling Runnable, distinct from the same-named field inside the list
            // caller.
            ArrayList<GetCommunicationListDetails> communicationLists;

            private void getSingleCommunicationRecord(final int pkId, final int type) {
                CompanyDetails company = CommonUtils.getCompanyDetailsSharedPref(CommunicationService.this);

                new RetroFitWebServiceCaller<MasterList<SingleCommunicationDetails>>(company.companyApiUrl, CommunicationService.this) {
                    MasterList<SingleCommunicationDetails> singleCommunicationDetails;

                    @Override
                    public Call<MasterList<SingleCommunicationDetails>> callWebService(Object... arguments) {
                        // Shared across detail requests and overwritten by each one.
                        mApiInterface = this.retrofit.create(ApiInterface.class);
                        return mApiInterface.getSingleCommunicationDetails(userDetails.userToken, pkId, type);
                    }

                    @Override
                    protected void atDeviceOffline() {

                    }

                    @Override
                    protected void setResponse(Call<MasterList<SingleCommunicationDetails>> call, Response<MasterList<SingleCommunicationDetails>> response) {
                        Log.e("Get Single Communi URL :", call.request().url().toString());
                        // A non-null body is written to the database; a null body raises an alert
                        // through the service context instead.
                        if (response.body() != null) {
                            singleCommunicationDetails = response.body();

                            DataBaseHelper dbHelper = new DataBaseHelper(CommunicationService.this);
                            dbHelper.addSingleCommunicationDetails(singleCommunicationDetails);

                        } else {
                            CommonUtils.showAlertDialog(CommunicationService.this, CommunicationService.this.getResources().getString(R.string.error_message), "Responce getting null");
                        }
                    }

                    @Override
                    protected void onNetworkError(Call<MasterList<SingleCommunicationDetails>> call, Throwable t) {

                    }

                    @Override
                    protected void onTimeout(Call<MasterList<SingleCommunicationDetails>> call, Throwable t) {

                    }
                }.callRetrofitWebService();
            }


        });
        // The new thread starts before the old one is interrupted. The interrupt cuts the old
        // thread's sleep short, the catch swallows the exception, and the loop test then ends it
        // because it is no longer the poller.
        poller.start();
        if (previous != null)
            previous.interrupt();




        // START_STICKY asks the system to recreate the service after it is killed, and the
        // onStartCommand that follows starts a fresh poller.
        return START_STICKY;
    }





    @Override
    public IBinder onBind(Intent intent) {
        Log.i(TAG, "Service onBind");
        // Binding is not supported; clients can only start the service.
        return null;
    }

    @Override
    public void onDestroy() {
        // Clearing the flag and then interrupting the thread ends the loop at once instead of
        // after the current sleep.
        isRunning = false;


        stopSelf();
        if (poller != null)
            poller.interrupt();
        Log.i(TAG, "Service onDestroy");
    }

}
