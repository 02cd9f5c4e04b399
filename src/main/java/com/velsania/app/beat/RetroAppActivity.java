package com.velsania.app.beat;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.app.kickdrill.db.MasterPojo;
import com.google.gson.Gson;
import com.velsania.app.beat.api.ApiClient;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Activity that talks to the company's API: {@link #retrofit} points at the saved company's API
 * URL; a subclass builds its call in {@link #callWebService} and gets the parsed answer in
 * {@link #setSuccessResponse} or {@link #setErrorResponse}.
 */
public abstract class RetroAppActivity<T extends MasterPojo> extends AppCompatActivity implements Callback<T> {
    public static UserDetails userDetails;
    protected Retrofit retrofit;
    protected String base_url;
    protected Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        if (companyDetails != null && companyDetails.companyApiUrl != null) {
            base_url = companyDetails.companyApiUrl;
            retrofit = ApiClient.getLenientClient(base_url);
        }
        userDetails = CommonUtils.getUserDetailsSharedPref(this);
    }

    public abstract Call<T> callWebService(Object... params);

    protected abstract void setErrorResponse(ErrorResponse errorResponse, Call<T> call, Response<T> response);

    public abstract void setSuccessResponse(Call<T> call, Response<T> response, T successResponse);

    /**
     * Sends the call that {@link #callWebService} builds from these arguments; false when the
     * device is offline or there is nothing to send.
     */
    public boolean callRetrofitWebService(Object... params) {
        if (!Connectivity.isConnected(this)) {
            Toast.makeText(this, getString(R.string.network_error_message), Toast.LENGTH_SHORT).show();
            return false;
        }
        Call<T> call = callWebService(params);
        if (call == null) {
            return false;
        }
        call.enqueue(this);
        return true;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        setResponse(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            onTimeout(call, t);
        } else {
            onNetworkError(call, t);
        }
    }

    protected void setResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            setSuccessResponse(call, response, response.body());
        } else {
            setErrorResponse(readError(response), call, response);
        }
    }

    protected void onTimeout(Call<T> call, Throwable t) {
        if (!isFinishing())
            Toast.makeText(this, getString(R.string.time_out_response), Toast.LENGTH_SHORT).show();
    }

    protected void onNetworkError(Call<T> call, Throwable t) {
        if (!isFinishing())
            Toast.makeText(this, getString(R.string.network_failure_message), Toast.LENGTH_SHORT).show();
    }

    static ErrorResponse readError(Response<?> response) {
        ErrorResponse errorResponse = null;
        try {
            if (response.errorBody() != null)
                errorResponse = new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
        } catch (Exception e) {
            errorResponse = null;
        }
        if (errorResponse == null) {
            errorResponse = new ErrorResponse();
            errorResponse.message = response.message();
        }
        return errorResponse;
    }
}
