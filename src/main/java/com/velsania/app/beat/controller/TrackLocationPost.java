/*
 * Sends one tracked location record to the company API in the background. postTrackedLocation
 * starts a task that serializes the model with Gson, wraps that JSON in a request body and posts
 * it together with the saved user token and the fixed value "I". The response callbacks only log
 * on success, show a toast when the response fails or times out, and log network errors; the class
 * keeps no local state apart from its context.
 */
package com.velsania.app.beat.controller;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.google.gson.Gson;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.AssignToModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.TrackLocationModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class TrackLocationPost {
    /**
     * Log lines from this class are tagged with its own simple name.
     */
    private final String TAG = TrackLocationPost.class.getSimpleName();
    /**
     * Used to read the saved company and user details and to show toasts.
     */
    Context context;

    public TrackLocationPost(Context mContext) {
        context = mContext;
    }

    /**
     * Runs on the shared thread pool, so several location posts can be in flight together; the
     * model is captured as final and read only when the request is built.
     */
    public void postTrackedLocation(final TrackLocationModel trackLocationModel) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // Any exception thrown while reading the company details or starting the call
                    // is caught below and only printed.
                    CompanyDetails cd = CommonUtils.getCompanyDetailsSharedPref(context);
                    new RetroFitWebServiceCaller<AssignToModel>(cd.companyApiUrl, context) {
                        @Override
                        public Call<AssignToModel> callWebService(Object... params) {
                            UserDetails ud = CommonUtils.getUserDetailsSharedPref(context);
                            // When no user details are saved the token stays null and is sent as
                            // is.
                            String userToken = null;
                            if (ud != null) {
                                userToken = ud.userToken;
                            }
                            ApiInterface api = retrofit.create(ApiInterface.class);
                            RequestBody body = null;

                            // Gson turns the model's fields into a JSON string, which is logged
                            // before it is sent.
                            String inputJson = new Gson().toJson(trackLocationModel);
                            Log.e("inputJson", inputJson);
                            try {
                                // The Gson output is parsed into a JSONObject and written back out
                                // with toString, and that text becomes the request body with a
                                // JSON UTF-8 media type.
                                JSONObject jsonObject = new JSONObject(inputJson);

                                body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
                                api = retrofit.create(ApiInterface.class);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The second argument is always the literal "I" for this class.
                            return api.postTrackLocation(userToken,"I",body);
                        }

                        @Override
                        protected void setResponse(Call<AssignToModel> call, Response<AssignToModel> response) {
                            Log.e(TAG, "Assign user setSuccessResponse: url: " + call.request().url());
                            Log.e(TAG, "setResponse: response code : " + response.code());
                            // Success needs a non-null body and exactly status 200; any other
                            // response shows the error toast.
                            if (response.body() != null && response.code() == 200) {
                                AssignToModel updateStatus = response.body();
                                // On a positive RESULT the only effects are the date-time call and
                                // a log line; nothing is stored locally.
                                if (updateStatus.RESULT > 0) {
                                    new CommonUtils().getToDaysDateTime();
                                    Log.e(TAG, "onClick: Location Updated Successfully" );
                                }
                            } else {
                                Toast.makeText(context, "Something went wrong.. Please try again", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        protected void onNetworkError(Call<AssignToModel> call, Throwable t) {
                            // Network errors are only logged, with no toast shown.
                            Log.e(TAG, "onNetworkError: assign user: " + t.getMessage());
                        }

                        @Override
                        protected void onTimeout(Call<AssignToModel> call, Throwable t) {
                            Log.e(TAG, "onTimeout: assign user: " + t.getMessage());
                            Toast.makeText(context, "Problem in Syncing ", Toast.LENGTH_SHORT).show();
                        }

                        // Left empty, so nothing happens when the device is offline.
                        @Override
                        protected void atDeviceOffline() {

                        }
                    }.callRetrofitWebService();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
