/*
 * Shows a retailer's list of POSM or sample request rows, lets the user add rows through a form
 * screen or delete them, and submits them to the company API with one call per row. The retailer's
 * name, address and id come from the launching intent and are saved to the Retailer_Data
 * preferences, so a launch without extras can restore them. Rows live in posmFormList, which the
 * nested adapter holds by reference. Each server reply writes status, color and stock back into
 * its row and refreshes the list. After a successful submission, the next tap on the add button
 * clears the old rows.
 */
package com.velsania.app.beat.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.google.gson.Gson;
import com.velsania.app.beat.R;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.POSMModel;
import com.velsania.app.beat.models.POSMPostDataModel;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.utility.CommonUtils;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AddPOSMListActivity extends AppCompatActivity {
    private static final String TAG = "AddPOSMListActivity";
    /**
     * Set true once any row's submission succeeds. The add button reads it to clear the submitted
     * rows before the new form result arrives.
     */
    Boolean isSubmitted =false;
    RecyclerView returnListRecyclerView;
    FloatingActionButton button_add;
    Button btn_submit;
    TextView textView_retailer_name;
    TextView textView_retailer_address;
    ActionBar actionBar;
    TextView txtActionBarTitle;
    FormListAdapter formListAdapter;
    /**
     * Rows shown in the list. The adapter holds this same list, so adding, removing or editing
     * rows here is what the list shows after a notify or setAdapter.
     */
    ArrayList<POSMModel.POSMFormList> posmFormList;
    /**
     * Last values read from a form result in onActivityResult; they are used only there, to build
     * the new row.
     */
    String productId;
    String product;
    String quantity;
    int typeId;
    String type;
    String description;
    /**
     * Used only as the outer instance needed to create POSMFormList rows, which is an inner class.
     */
    POSMModel posmModel = new POSMModel();
    SharedPreferences sharedPreferences;
    /**
     * Time of the last accepted click, shared by the home, add, submit and delete listeners, so a
     * tap on any one of them blocks all the others for one second.
     */
    private long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_posm_list);
        ButterKnife.bind(this);

        // The custom title view carries its own home and back buttons. With no action bar, none of
        // these controls are set up.
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(actionBar.getDisplayOptions()
                    | ActionBar.DISPLAY_SHOW_CUSTOM);

            LayoutInflater inflator = this.getLayoutInflater();
            View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);

            ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);

            txtActionBarTitle = v.findViewById(R.id.actionbar_textview);
            txtActionBarTitle.setText("POSM/SAMPL");
            actionBar.setCustomView(v, layout);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);

            ImageButton homeButton = v.findViewById(R.id.homeimg);

            homeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Preventing multiple clicks, using threshold of 1 second
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    // Finishing first and then launching MainActivity with CLEAR_TOP, CLEAR_TASK
                    // and NEW_TASK starts it as the root of a fresh task, dropping this screen and
                    // every screen below it.
                    AddPOSMListActivity.this.finish();
                    Intent intent = new Intent(AddPOSMListActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

            ImageButton actionBack = v.findViewById(R.id.action_back);

            actionBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });


            // The custom view sits inside a Toolbar; zeroing its insets lets the title view reach
            // the left edge.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);

        }

        // Retailer details are stored when the screen opens with extras and read back when it
        // opens without them. The views set here are bound by ButterKnife.bind above, so that call
        // must come first.
        sharedPreferences = getSharedPreferences("Retailer_Data", Context.MODE_PRIVATE);
        if(getIntent().getExtras()!=null){
            textView_retailer_name.setText(getIntent().getExtras().getString("textView_retailer_name"));
            textView_retailer_address.setText(getIntent().getExtras().getString("textView_retailer_address"));

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("textView_retailer_name",getIntent().getExtras().getString("textView_retailer_name"));
            editor.putString("textView_retailer_address",getIntent().getExtras().getString("textView_retailer_address"));
            editor.putString("retailer_id",getIntent().getExtras().getString("retailer_id"));
            Log.e("retailer_id at posm",getIntent().getExtras().getString("retailer_id")+"");
            // commit writes synchronously, so the values are saved before the screen goes on.
            editor.commit();
        }else{
            // If nothing has been saved, these fall back to empty text.
            textView_retailer_name.setText(sharedPreferences.getString("textView_retailer_name",""));
            textView_retailer_address.setText(sharedPreferences.getString("textView_retailer_address",""));
        }



        posmFormList = new ArrayList<POSMModel.POSMFormList>();
        button_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Request code 1 is what onActivityResult checks to accept the form's result.
                Intent intent = new Intent(AddPOSMListActivity.this, AddPOSMFormActivity.class);
                intent.putExtra("textView_retailer_name",textView_retailer_name.getText());
                intent.putExtra("textView_retailer_address",textView_retailer_address.getText());
                startActivityForResult(intent, 1);

                // Clearing runs after the form is launched but before its result returns, so the
                // new row lands in a list that holds only rows added since the last submission.
                if(isSubmitted){
                    posmFormList.clear();
                    formListAdapter.notifyDataSetChanged();
                    isSubmitted =false;
                }
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // Each row is copied field by field, without status, color or stock, and sent in
                // its own call. The index i lets that call's reply update the matching row.
                for (int i =0; i<posmFormList.size();i++){
                    POSMModel.POSMFormList posmRow = posmModel.new POSMFormList();
                    posmRow.retailerId = posmFormList.get(i).retailerId;
                    posmRow.typeId = posmFormList.get(i).typeId;
                    posmRow.description = posmFormList.get(i).description;
                    posmRow.type = posmFormList.get(i).type;
                    posmRow.productId = posmFormList.get(i).productId;
                    posmRow.quantity = posmFormList.get(i).quantity;
                    posmRow.productName = posmFormList.get(i).productName;

                    submitData(posmRow,i);

                }


            }
        });
    }

    /**
     * Posts one row as JSON to the company API URL held in preferences, with the saved user's
     * token (empty if no user is saved) and the literal "I". Only an HTTP 200 reply with a body
     * changes the row; network errors and timeouts are only logged, and offline does nothing.
     */
    private void submitData(final POSMModel.POSMFormList posmRow, final int position) {
        final CompanyDetails companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<POSMPostDataModel>(companyDetails.companyApiUrl, this) {
            @Override
            public Call<POSMPostDataModel> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(AddPOSMListActivity.this);
                String userToken = "";
                if (userDetails != null) userToken = userDetails.userToken;

                ApiInterface apiService = retrofit.create(ApiInterface.class);
                RequestBody raw = null;
                try {
                    // Gson serializes the row's public fields, and the JSONObject step re-parses
                    // that text. Any exception leaves raw as null, and that null is still passed
                    // to postPOSMData.
                    String json = new Gson().toJson(posmRow);
                    Log.i(TAG, "callWebService: "+json);
                    raw = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(json).toString());
                    apiService = retrofit.create(ApiInterface.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return apiService.postPOSMData("application/json", userToken, "I",raw );
            }

            @Override
            protected void setResponse(Call<POSMPostDataModel> call, Response<POSMPostDataModel> response) {
                Log.e(TAG, call.request().url().toString());
                try {
                    if(response.body()!=null && response.code() == 200) {
                        POSMPostDataModel posmPostDataModel = response.body();
                        Log.e(TAG, "setResponse sales returned successfully: ");

                        /*Show the server's result on the submitted row*/
                        posmFormList.get(position).status = posmPostDataModel.ERRORMSG;
                        posmFormList.get(position).color = posmPostDataModel.ID;

                        // Example: a reply ID of 1 shows the status in green. An ID of -1 shows
                        // red status plus the stock line filled from avilblStock. Any other ID
                        // shows red status with no stock line.
                        if(posmPostDataModel.ID!=1){
                            posmFormList.get(position).avlStock=posmPostDataModel.avilblStock;
                        }
                        // Submit stays hidden after the first successful reply; onActivityResult
                        // shows it again when a new row is added.
                        btn_submit.setVisibility(View.GONE);

                        // Rows bound after this hide their delete icon. The flag is never cleared
                        // here, but the next setAdapter builds a fresh adapter with it false.
                        formListAdapter.hideDeleteButtons();
                        formListAdapter.notifyDataSetChanged();
                        isSubmitted =true;
                       }else{
                        // A non-200 code or an empty body leaves the row's status at "Request Not
                        // Submitted".
                        Toast.makeText(getApplicationContext()," POSM/SAMPLE not submitted",Toast.LENGTH_LONG).show();
                       }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onNetworkError(Call<POSMPostDataModel> call, Throwable t) {
                Log.e(TAG, "onNetworkError: " + t.getMessage());
            }

            @Override
            protected void onTimeout(Call<POSMPostDataModel> call, Throwable t) {
                Log.e(TAG, "onTimeout: " + t.getMessage());
            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a RESULT_OK reply to request 1 that carries data adds a row, so a cancelled form
        // adds nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {

                  /* get data from AddPOSMFormActivity*/
                if (data != null) {
                    productId = data.getStringExtra("productId");
                    product = data.getStringExtra("product");
                    quantity = data.getStringExtra("quantity");
                    // typeId defaults to 0 when missing, and it is stored on the row as a string.
                    typeId = data.getIntExtra("typeId",0);
                    type = data.getStringExtra("type");
                    description = data.getStringExtra("description");

                    POSMModel.POSMFormList posmRow = posmModel.new POSMFormList();
                    // The retailer id comes from the launching intent when it has extras and from
                    // the preferences otherwise, the same values onCreate saved.
                    if (getIntent().getExtras() != null) {
                        posmRow.retailerId = getIntent().getExtras().getString("retailer_id");
                    } else {
                        posmRow.retailerId = sharedPreferences.getString("retailer_id", "");
                    }
                    posmRow.typeId = String.valueOf(typeId);
                    posmRow.description = description;
                    posmRow.type = type;
                    posmRow.productId = productId;
                    posmRow.quantity = quantity;
                    posmRow.productName = product;
                    posmRow.status = "Request Not Submitted";

                    posmFormList.add(posmRow);
                    // Each added row builds a new adapter, and a new adapter starts with
                    // hideDelete false, so delete icons show again.
                    setAdapter();

                    if(btn_submit.getVisibility()!=View.VISIBLE)
                        btn_submit.setVisibility(View.VISIBLE);
                }


            }
        }

    }

    /**
     * Each call attaches a fresh layout manager and a fresh adapter over posmFormList instead of
     * notifying the current adapter.
     */
    private void setAdapter() {
        returnListRecyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        returnListRecyclerView.setLayoutManager(layoutManager);
        formListAdapter = new FormListAdapter(posmFormList);
        returnListRecyclerView.setAdapter(formListAdapter);
    }

    /**
     * Binds each row to a view showing product, quantity, type, description and status, picks the
     * status color and stock line from the row's color value, and wires a delete icon that removes
     * the row from the shared list.
     */
    public class FormListAdapter extends RecyclerView.Adapter<FormListAdapter.ViewHolder> {

        ArrayList<POSMModel.POSMFormList> posmRows;
        boolean hideDelete = false;
        /**
         * Keeps the list it is given, so posmRows and posmFormList are the same object, and
         * removing a row here also removes it from what submit sends.
         */
        private FormListAdapter(ArrayList<POSMModel.POSMFormList> posmRows) {
            this.posmRows = posmRows;
        }
        public void hideDeleteButtons(){
            hideDelete =true;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_posm_list_adapter, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {

            holder.txt_product.setText(posmRows.get(position).productName);
            holder.txt_quantity.setText(posmRows.get(position).quantity);
            holder.txt_type.setText(posmRows.get(position).type);
            holder.txt_description.setText(posmRows.get(position).description);
            holder.txt_status.setText(posmRows.get(position).status);
            // Only color 1 gives green status text; 0, -1 and any other value give red.
            if(posmRows.get(position).color==1)
                holder.txt_status.setTextColor(Color.parseColor("#FF669900"));
            else
                holder.txt_status.setTextColor(Color.RED);
            // No branch sets the icon back to visible, so once hidden it stays hidden on that
            // holder while this adapter is in use.
            if(hideDelete)
                holder.imgView_delete.setVisibility(View.GONE);

            holder.imgView_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Preventing multiple clicks, using threshold of 1 second
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();

                    /*hide submit button , if No View left in list*/
                    posmRows.remove(holder.getAdapterPosition());
                    notifyItemRemoved(holder.getAdapterPosition());
                    // Hiding submit when the last row is deleted keeps an empty list from being
                    // submitted.
                    if(posmRows.size()==0){
                        btn_submit.setVisibility(View.GONE);
                    }


                }
            });
            // This shows the stock line for -1 only; it is hidden for other values.
            if(posmRows.get(position).color==-1){
                holder.avilStockLayout.setVisibility(View.VISIBLE);
                holder.txt_avilStock.setText(Integer.toString(posmRows.get(position).avlStock));
            } else {
                holder.avilStockLayout.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            // Counts the shared list, so additions made through posmFormList show up here.
            return posmRows.size();
        }

        /**
         * Holds one row's views, found once when the row is inflated, so binding only sets text
         * and visibility.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView txt_product,txt_quantity,txt_type,txt_description,txt_status,txt_avilStock;
            ImageView imgView_delete;
            LinearLayout avilStockLayout;

            public ViewHolder(View itemView) {
                super(itemView);

                txt_product =  itemView.findViewById(R.id.txt_product);
                txt_quantity =  itemView.findViewById(R.id.txt_quantity);
                txt_type =  itemView.findViewById(R.id.txt_type);
                txt_description =  itemView.findViewById(R.id.txt_description);
                imgView_delete =  itemView.findViewById(R.id.imgView_delete);
                txt_status =  itemView.findViewById(R.id.txt_status);
                avilStockLayout =  itemView.findViewById(R.id.avilStocklayout);
                txt_avilStock =  itemView.findViewById(R.id.txt_avilStock);
            }
        }
    }
}
