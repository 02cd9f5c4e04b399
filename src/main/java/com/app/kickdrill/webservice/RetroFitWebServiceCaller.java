package com.app.kickdrill.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.GsonBuilder;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One web-service call: the subclass builds the call with {@link #retrofit}, and gets the answer in
 * {@link #setResponse}, or learns that the device is offline, the call timed out or failed.
 */
public abstract class RetroFitWebServiceCaller<T> implements Callback<T> {
    protected Retrofit retrofit;
    protected Context context;

    public RetroFitWebServiceCaller(String baseUrl, Context context) {
        this.context = context;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .build();
    }

    public abstract Call<T> callWebService(Object... args);

    protected abstract void atDeviceOffline();

    protected abstract void setResponse(Call<T> call, Response<T> response);

    protected abstract void onNetworkError(Call<T> call, Throwable t);

    protected abstract void onTimeout(Call<T> call, Throwable t);

    /**
     * Sends the call that {@link #callWebService} builds from these arguments, when the device is
     * online.
     */
    public void callRetrofitWebService(Object... args) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            atDeviceOffline();
            return;
        }
        Call<T> call = callWebService(args);
        if (call != null) {
            call.enqueue(this);
        }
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
}
