/*
 * Loads a form definition and shows its first page in a fragment. onCreate binds the views, starts
 * the request that callWebService builds and hides the action bar's up button. setSuccessResponse
 * takes the first entry of pAGES and places a FormsDesignFragment in the your_placeholder
 * container. The save button reaches onClick through the debounced listener set in
 * FormsActivity_ViewBinding.
 */
package com.velsania.app.beat.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.fragment.FormsDesignFragment;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.FormModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import retrofit2.Call;
import retrofit2.Response;

public class FormsActivity extends RetroAppActivity<FormModel> {

    Button surveyBtnSave;

    private int clickCount = 0;
    private FormsDesignFragment contentFragment;


    FrameLayout yourPlaceholder;

    /**
     * Starts as an empty FormModel and is replaced by the response body.
     */
    FormModel formModel = new FormModel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms);
        ButterKnife.bind(this);

        callRetrofitWebService();

        // getSupportActionBar is used without a null check, so the activity's theme must supply an
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.actionbar);

        if (clickCount == 0) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.actionbar);
        }

    }


    @Override
    public Call<FormModel> callWebService(Object... objects) {

        String loginToken = null;

        //Get User Detials Form SharedPrefrense
        UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(this);

        if (userDetails != null) {
            loginToken = userDetails.userToken;
        }

        ApiInterface apiInterface = retrofit.create(ApiInterface.class);

        // Sends the stored user token, or null when no user details are saved.
        return apiInterface.getMasterForm(loginToken,4);
    }

    @Override
    public void setSuccessResponse(Call<FormModel> call, Response<FormModel> response, FormModel model) {

        formModel = response.body();

        // pAGES must be non-empty. Only page 0 is shown, and later pages are not read here.
        contentFragment = FormsDesignFragment.newInstance(this, formModel.pAGES.get(0));

        // replace swaps out any fragment already in the container, so a repeated response does not
        // stack pages. commit runs the transaction asynchronously.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.your_placeholder, contentFragment)
                .commit();

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<FormModel> call, Response<FormModel> response) {

    }


    public void onClick() {

        getLayoutInflater().inflate(R.layout.actionbar_titletext_layout, null);
    }
}
