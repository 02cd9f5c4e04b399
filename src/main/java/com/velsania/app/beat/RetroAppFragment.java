package com.velsania.app.beat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.api.ApiClient;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.utility.Connectivity;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fragment counterpart of {@link RetroAppActivity}. A subclass that sets {@link #layoutid} in its
 * constructor gets that layout inflated into {@link #v}; {@link #pref} is the "Info" preferences
 * that the list screens fill before opening a detail.
 */
public abstract class RetroAppFragment<T extends MasterPojo> extends Fragment implements Callback<T> {
    protected Retrofit retrofit;
    protected CompanyDetails companyDetails;
    protected SharedPreferences pref;
    protected int layoutid;
    protected View v;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        companyDetails = CommonUtils.getCompanyDetailsSharedPref(context);
        if (companyDetails != null && companyDetails.companyApiUrl != null)
            retrofit = ApiClient.getLenientClient(companyDetails.companyApiUrl);
        pref = context.getSharedPreferences("Info", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutid != 0)
            v = inflater.inflate(layoutid, container, false);
        return v;
    }

    public abstract Call<T> callWebService(Object... params);

    protected abstract void setErrorResponse(ErrorResponse errorResponse, Call<T> call, Response<T> response);

    public abstract void setSuccessResponse(Call<T> call, Response<T> response, T successResponse);

    /**
     * Sends the call that {@link #callWebService} builds from these arguments; false when the
     * device is offline or there is nothing to send.
     */
    public boolean callRetrofitServices(Object... params) {
        if (getActivity() == null)
            return false;
        if (!Connectivity.isConnected(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.network_error_message), Toast.LENGTH_SHORT).show();
            return false;
        }
        Call<T> call = callWebService(params);
        if (call == null)
            return false;
        call.enqueue(this);
        return true;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (isAdded())
            setResponse(call, response);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (!isAdded())
            return;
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
            setErrorResponse(RetroAppActivity.readError(response), call, response);
        }
    }

    protected void onTimeout(Call<T> call, Throwable t) {
        Toast.makeText(getActivity(), getString(R.string.time_out_response), Toast.LENGTH_SHORT).show();
    }

    protected void onNetworkError(Call<T> call, Throwable t) {
        Toast.makeText(getActivity(), getString(R.string.network_failure_message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Now, as the messages are dated: yyyy-MM-dd HH:mm:ss.
     */
    public String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
