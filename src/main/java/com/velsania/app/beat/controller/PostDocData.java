/*
 * Uploads one KYC document image to the company API and, when the server accepts it, stamps the
 * matching local database row with the current date and time. postDocData starts a background task
 * that builds a Retrofit call from the saved company API URL, the saved user token and the
 * document model's enrollment id, image data and file name. The response callbacks then decide
 * what happens: an accepted result shows a progress toast and updates the row, a failed response
 * or a timeout shows an error toast, and a network error or offline device only logs or does
 * nothing.
 */
package com.velsania.app.beat.controller;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.AssignToModel;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.R3PEnrollmentKycDocModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import retrofit2.Call;
import retrofit2.Response;

public class PostDocData {
    private final String TAG = PostDocData.class.getSimpleName();
    Context context;
    /**
     * Created in the constructor from the same context; setResponse uses it to write the sync
     * timestamp for an accepted document.
     */
    DataBaseHelper dataBaseHelper;

    public PostDocData(Context mContext) {
        context = mContext;
        dataBaseHelper = new DataBaseHelper(mContext);
    }

    /**
     * count and arraysize only feed the progress toast text; for count 2 and arraysize 5 the toast
     * reads "2 of 5 image is syncing", so callers pass the position of this document within the
     * batch they are uploading.
     */
    public void postDocData(final R3PEnrollmentKycDocModel r3PEnrollmentKycDocModel, final int count, final int arraysize) {
        // Runs on the shared thread pool rather than the default serial executor, so several
        // documents from one batch can be posted at the same time.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // The saved company details supply the base URL for the Retrofit caller; any
                    // exception thrown while setting up or starting the call is caught at the
                    // bottom of doInBackground and only printed.
                    CompanyDetails cd = CommonUtils.getCompanyDetailsSharedPref(context);
                    new RetroFitWebServiceCaller<AssignToModel>(cd.companyApiUrl, context) {
                        @Override
                        public Call<AssignToModel> callWebService(Object... params) {
                            UserDetails ud = CommonUtils.getUserDetailsSharedPref(context);
                            // When no user details are saved the token stays null and is passed to
                            // the API call as is.
                            String userToken = null;
                            if (ud != null) {
                                userToken = ud.userToken;
                            }
                            ApiInterface api = retrofit.create(ApiInterface.class);

                            // These defaults are sent when the model is null, so the request still
                            // goes out with empty file name, image data and enrollment id.
                            String fileName = "", imageData = "",enrollmentId = "";
                            if (r3PEnrollmentKycDocModel != null) {
                                fileName = r3PEnrollmentKycDocModel.fILENAME;
                                imageData = r3PEnrollmentKycDocModel.iMAGEDATA;
                                // ENROLLMENTID is converted with String.valueOf because the API
                                // method takes the enrollment id as a string.
                                enrollmentId = String.valueOf(r3PEnrollmentKycDocModel.ENROLLMENTID);

                            }
                            return api.postKycDocNewR3PEnrollment( userToken,enrollmentId, imageData,fileName);
                        }

                        @Override
                        protected void setResponse(Call<AssignToModel> call, Response<AssignToModel> response) {
                            Log.e(TAG, "Assign user setSuccessResponse: url: " + call.request().url());
                            Log.e(TAG, "setResponse: response code : " + response.code());
                            // Success needs both a non-null body and a status of exactly 200; any
                            // other code, including other 2xx codes, takes the error branch.
                            if (response.body() != null && response.code() == 200) {
                                AssignToModel updateStatus = response.body();
                                // A RESULT of zero or less is ignored silently: no toast and no
                                // database update.
                                if (updateStatus.RESULT > 0) {

                                    Toast.makeText(context,count + " of " + arraysize +" image is syncing",Toast.LENGTH_LONG).show();

                                    String  datetimeTimestamp= new CommonUtils().getToDaysDateTime();

                                    // The row is found by the model's local id and stamped with
                                    // the current date-time string; the returned row count is only
                                    // used for logging.
                                    long updatedRows = dataBaseHelper.updateR3PEnrollmentKYCData(r3PEnrollmentKycDocModel.id,datetimeTimestamp);
                                    if(updatedRows > 0){
                                        Log.e(TAG, "onClick: R3P Enrollment kyc doc updated successfully" );
                                    }
                                }
                            } else {
                                Toast.makeText(context, "Something went wrong.. Please try again", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        protected void onNetworkError(Call<AssignToModel> call, Throwable t) {
                            // A network error is only logged, so the row keeps no sync timestamp.
                            Log.e(TAG, "onNetworkError: assign user: " + t.getMessage());
                        }

                        @Override
                        protected void onTimeout(Call<AssignToModel> call, Throwable t) {
                            Log.e(TAG, "onTimeout: assign user: " + t.getMessage());
                            Toast.makeText(context, "Problem in Syncing ", Toast.LENGTH_SHORT).show();
                        }

                        // Left empty: when the device is offline nothing is shown and nothing is
                        // stored.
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
