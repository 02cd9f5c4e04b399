/*
 * Shows one product passed in the intent under "ProductDetails" as a GetMLPItem: its text fields,
 * its image and a list of downloadable attachments. onCreate fills the text views, shows any
 * cached copy of the image from the app-private imageDir, then loads the image over HTTP through
 * Picasso into target, which displays it and overwrites the cached file. It then fetches the
 * attachment list and hands it to a KickDrillRecycleViewAdapter that calls back into this activity
 * to create and bind rows. Tapping a row's download button starts DownloadService if storage write
 * permission is held, or asks for it and resumes in onRequestPermissionsResult from fields
 * remembered at the tap. A local broadcast receiver, registered in onCreate and removed in
 * onDestroy, opens a chooser on the downloads folder when a download reports 100 percent.
 */
package com.velsania.app.beat.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.app.kickdrill.db.ListResponse;
import com.app.kickdrill.webservice.RetroFitWebServiceCaller;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppActivity;
import com.velsania.app.beat.api.ApiInterface;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.CompanyDetails;
import com.velsania.app.beat.models.Download;
import com.velsania.app.beat.models.DownloadAttachments;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.GetMLPItem;
import com.velsania.app.beat.models.UserDetails;
import com.velsania.app.beat.service.DownloadService;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.viewholder.ProductAttachmentHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts both as the screen and as the RecycleViewMaker for its own attachment rows; the attachment
 * request goes through a separate RetroFitWebServiceCaller rather than the RetroAppActivity hooks
 * typed on DownloadAttachments.
 */
public class ProductCatlogDetailActivity extends RetroAppActivity<DownloadAttachments> implements RecycleViewMaker<ProductAttachmentHolder, DownloadAttachments> {
    /**
     * Set to the absolute path of imageDir, the folder rather than the file, each time the network
     * image is saved.
     */
    String imagePath;
    /**
     * Read from the intent in onCreate and dereferenced at once, so the "ProductDetails" extra
     * must be present.
     */
    GetMLPItem data;
    UserDetails userDetails;
    CompanyDetails companyDetails;
    DataBaseHelper dataBaseHelper;
    ActionBar actionBar;
    CommonUtils commonUtils;
    @BindView(R.id.product_view)
    ImageView productView;
    @BindView(R.id.product_code)
    TextView productCode;
    @BindView(R.id.product_code_value)
    TextView productCodeValue;
    @BindView(R.id.product_desc)
    TextView productDesc;
    @BindView(R.id.product_desc_value)
    TextView productDescValue;
    /**
     * Image file name looked up by item id; it is the cache file name under imageDir, the FileName
     * query value in getFile and the chooser title when a download completes.
     */
    String fileName;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.downloadedItems)
    RecyclerView downloadedItems;
    /**
     * Replaced by the response body when the attachment list arrives.
     */
    ArrayList<DownloadAttachments> attchmentList = new ArrayList<>();
    /**
     * A new adapter is built on every setRecyclerView call.
     */
    KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter;
    @BindView(R.id.product_model_value)
    TextView productModelValue;
    @BindView(R.id.product_shrt_desc_value)
    TextView productShrtDescValue;
    @BindView(R.id.product_mrp_value)
    TextView productMrpValue;
    /**
     * Visible only when the intent's "flag" extra is "beat_dashboard_task".
     */
    @BindView(R.id.linearLayoutDAP)
    LinearLayout linearLayoutDAP;
    @BindView(R.id.product_dap_value)
    TextView textViewDAP;

    //for Download Attachment
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Arguments of the last tapped download, kept so onRequestPermissionsResult can start it once
     * the user grants storage access. pendingFlag and pendingId are always set to 2 and 0.
     */
    int pendingFlag,pendingId,fileId,itemId,userId;
    /**
     * Passed to DownloadService as FILENAME when a download resumes after a permission grant.
     */
    String imageName;
    static final int READ_BLOCK_SIZE = 100;

    //----Progress bar

    public static final String MESSAGE_PROGRESS = "message_progress";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before any bound view is touched, or
        // the view fields are still null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_catelog_details);
        ButterKnife.bind(this);
        actionBar = getSupportActionBar();
        dataBaseHelper = new DataBaseHelper(this);
        companyDetails = new CompanyDetails();
        commonUtils = new CommonUtils();
        userDetails = new UserDetails();
        if (actionBar != null) {
            ActionBar.LayoutParams layoutParams;
            // OR-ing DISPLAY_SHOW_CUSTOM into the current options adds the custom view without
            // dropping the options already set.
            actionBar.setDisplayOptions(actionBar.getDisplayOptions() | ActionBar.DISPLAY_SHOW_CUSTOM);
            LayoutInflater inflator = getLayoutInflater();
            View v = inflator.inflate(R.layout.actionbar_titletext_layout, null);
            layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
            TextView title = v.findViewById(R.id.actionbar_textview);
            title.setText("Product Catalog Detail");
            actionBar.setCustomView(v, layoutParams);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.velsania_action_bar)));
            actionBar.setHomeButtonEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.back);
            ImageButton btnHome = v.findViewById(R.id.homeimg);
            btnHome.setVisibility(View.VISIBLE);
            btnHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts MainActivity and then closes this screen.
                    Intent intent = new Intent(ProductCatlogDetailActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    onBackPressed();
                }
            });
            ImageButton btnBack = v.findViewById(R.id.action_back);
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    onBackPressed();
                }
            });
            // The custom view's parent is the support Toolbar; zeroing its content insets lets the
            // title layout start at the left edge.
            Toolbar parent = (Toolbar) actionBar.getCustomView().getParent();
            parent.setContentInsetsAbsolute(0, 0);
        }

        // Registered before any download can be started, so a completion broadcast is not missed
        // while the screen is alive.
        registerReceiver();
        data = (GetMLPItem) getIntent().getSerializableExtra("ProductDetails");
        // Must be non-null, since it is compared with equals below.
        String flag = getIntent().getStringExtra("flag");
        productCodeValue.setText(data.code);
        productDescValue.setText(data.itemDesc);

        // Empty text, null or the literal text "null" in any case shows a price of 0; for example
        // cHAMP "450" shows the R.string.Rs text followed by " 450".
        if (!TextUtils.isEmpty(data.cHAMP)) {
            if (!data.cHAMP.equalsIgnoreCase("null")) {
                productMrpValue.setText(getResources().getString(R.string.Rs) + " " + data.cHAMP);
            } else {
                productMrpValue.setText(getResources().getString(R.string.Rs) + " 0");
            }
        } else {
            productMrpValue.setText(getResources().getString(R.string.Rs) + " 0");
        }

        // Only the DAP row's visibility depends on the flag; its value is still filled in either
        // way.
        if (flag.equals("beat_dashboard_task")) {
            linearLayoutDAP.setVisibility(View.VISIBLE);
        } else {
            linearLayoutDAP.setVisibility(View.GONE);
        }

        // The DAP row shows mRP, following the same empty and "null" rule as the price above.
        if (!TextUtils.isEmpty(data.mRP)) {
            if (!data.mRP.equalsIgnoreCase("null")) {
                textViewDAP.setText(getResources().getString(R.string.Rs) + " " + data.mRP);
            } else {
                textViewDAP.setText(getResources().getString(R.string.Rs) + " 0");
            }
        } else {
            textViewDAP.setText(getResources().getString(R.string.Rs) + " 0");
        }

        // Unlike the price checks, this "null" comparison is case-sensitive.
        if (data.mODELS != null && !data.mODELS.equals("null")) {
            productModelValue.setText(data.mODELS);
        } else {
            productModelValue.setText("");
        }

        productShrtDescValue.setText(data.sHORTDESC);

        fileName = dataBaseHelper.getItemFileName(data.itemid);
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // getDir creates imageDir inside app-private storage if it does not exist yet.
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, fileName);
        // Shows the cached copy first so an image appears before the network load; if no file
        // exists, the FileNotFoundException is caught and the view is left unchanged.
        loadImageFromStorage(directory);
        // Must run after fileName is set, because the request URL is built from it.
        getFile();
        getAttachments();
    }

    /**
     * LocalBroadcastManager only delivers broadcasts sent inside this app process.
     */
    private void registerReceiver() {
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MESSAGE_PROGRESS);
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver no longer starts activities from a
        // finished screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    // Opens a file chooser on the downloads folder once a download reports completion
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(MESSAGE_PROGRESS)) {

                Download download = intent.getParcelableExtra("download");

                // Progress values below 100 are ignored; only exactly 100 opens the chooser.
                if (download.getProgress() == 100) {

                    // Asks for content of any MIME type with the public downloads folder as the
                    // data URI, inside a chooser titled with the product image file name.
                    Intent intents = new Intent(Intent.ACTION_GET_CONTENT);
                    Uri uri = Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator);
                    intents.setDataAndType(uri, "*/*");
                    startActivity(Intent.createChooser(intents, fileName));

                }
            }
        }
    };

    /**
     * Packs the arguments into extras under FLAG, ID, FILEID, ITEMID, USERID and FILENAME for
     * DownloadService; both callers in this class pass flag 2 and id 0.
     */
    private void startDownload(int flag, int id, int fileId, int itemId, int userId, String fileName) {
        Intent intent = new Intent(ProductCatlogDetailActivity.this, DownloadService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("FLAG", flag);
        bundle.putInt("ID", id);
        bundle.putInt("FILEID", fileId);
        bundle.putInt("ITEMID", itemId);
        bundle.putInt("USERID", userId);
        bundle.putString("FILENAME", fileName);
        intent.putExtras(bundle);
        startService(intent);
    }

    /**
     * The URL is the company API base plus "/api/UOM/Get/?FileName=" plus fileName; with base
     * "<base>" and fileName "p1.jpg" the request goes to "<base>/api/UOM/Get/?FileName=p1.jpg". It
     * also replaces the companyDetails field with the stored company details.
     */
    public void getFile() {
        companyDetails = CommonUtils.getCompanyDetailsSharedPref(this);
        String imageUrl = companyDetails.companyApiUrl + "/api/UOM/Get" + "/?FileName=" + fileName;
        Picasso.with(this).load(imageUrl).placeholder(R.drawable.ic_action_send)
                .error(R.drawable.error).into(target);
    }

    @SuppressWarnings("deprecation")
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            productView.setImageBitmap(bitmap);
            // Each successful load overwrites the cached file, so the next visit shows it through
            // loadImageFromStorage.
            imagePath = saveToInternalStorage(bitmap);
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            productView.setImageDrawable(errorDrawable);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            productView.setImageDrawable(placeHolderDrawable);
        }
    };

    /**
     * Writes the bitmap as JPEG at quality 100 to imageDir/fileName; any write error is printed
     * and swallowed, and the directory path is returned either way.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        File mypath = new File(directory, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the stream whether or not compress succeeded.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }


    /**
     * Reads imageDir/fileName; if the file is not a decodable image, decodeStream returns null and
     * the view is cleared.
     */
    private void loadImageFromStorage(File directory) {
        FileInputStream fis = null;
        try {
            File f = new File(directory, fileName);
            fis = new FileInputStream(f);
            Bitmap b = BitmapFactory.decodeStream(fis);
            productView.setImageBitmap(b);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Downloads
     */

    public void getAttachments() {
        // The anonymous caller supplies the Retrofit Call in callWebService and receives the
        // result in setResponse.
        CompanyDetails companyDetailsSharedPref = CommonUtils.getCompanyDetailsSharedPref(this);
        new RetroFitWebServiceCaller<ListResponse<DownloadAttachments>>(companyDetailsSharedPref.companyApiUrl, this) {
            @Override
            public Call<ListResponse<DownloadAttachments>> callWebService(Object... params) {
                UserDetails userDetails = CommonUtils.getUserDetailsSharedPref(ProductCatlogDetailActivity.this);
                // Falls back to user id 0 when no user details are stored.
                int userId = 0;
                if (userDetails != null) {
                    userId = userDetails.userId;
                }
                // Requests attachments with fixed arguments 2, 0 and 0 together with this
                // product's item id and the user id.
                return retrofit.create(ApiInterface.class).getDownloadAttachmentsList(2, 0, 0, data.itemid, userId);
            }

            @Override
            protected void setResponse(Call<ListResponse<DownloadAttachments>> call, Response<ListResponse<DownloadAttachments>> response) {
                // The list is shown only for HTTP 200 with a body; any other reply shows a toast
                // and leaves the rows as they were.
                if (response.body() != null && response.code() == 200) {
                    Log.e("DownloadUrl", call.request().url().toString());
                    attchmentList = (ArrayList<DownloadAttachments>) response.body();
                    setRecyclerView(attchmentList);

                } else {
                    Toast.makeText(context, "Attachment is Not Available", Toast.LENGTH_SHORT).show();
                }
            }

            // A network error, timeout or offline device shows nothing and leaves the list
            // unchanged.
            @Override
            protected void onNetworkError(Call<ListResponse<DownloadAttachments>> call, Throwable t) {

            }

            @Override
            protected void onTimeout(Call<ListResponse<DownloadAttachments>> call, Throwable t) {

            }

            @Override
            protected void atDeviceOffline() {

            }
        }.callRetrofitWebService();

    }

    private void setRecyclerView(ArrayList<DownloadAttachments> attchmentList) {
        downloadedItems.setLayoutManager(new LinearLayoutManager(this));
        if (kickDrillRecycleViewAdapter != null) {
            kickDrillRecycleViewAdapter.notifyDataSetChanged();
        }
        // Makes this activity the row maker, so onCreateViewHolder and onBindViewHolder below are
        // called for each attachment row.
        kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(this, attchmentList, R.layout.product_attachment_list_adapter);
        kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
        downloadedItems.setAdapter(kickDrillRecycleViewAdapter);
    }

    @Override
    public <V extends RecyclerView.ViewHolder> V onCreateViewHolder(int viewType, View view) {
        // Every row uses ProductAttachmentHolder; getItemViewType returns 0, so there is a single
        // view type.
        return (V) new ProductAttachmentHolder(view);
    }

    @Override
    public void setSuccessResponse(Call<DownloadAttachments> call, Response<DownloadAttachments> response, DownloadAttachments pojo) {

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call<DownloadAttachments> call, Response<DownloadAttachments> response) {

    }

    @Override
    public void onBindViewHolder(ProductAttachmentHolder holder, final DownloadAttachments pojo, int position) {
        holder.productName.setText(pojo.iMAGENAME);
        // Reads the stored user details on each bind; the click listener captures this row's pojo.
        userDetails = CommonUtils.getUserDetailsSharedPref(this);
        holder.dowload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When permission is missing this only opens the system dialog, whose result
                // arrives after this handler returns, so the fields set below are in place by
                // then.
                getDownloadFiles(pojo.fILEID, pojo.iTEMID, userDetails.userId, pojo.iMAGENAME);
                // Remembered so the download can be started once permission is granted
                pendingFlag = 2;
                pendingId = 0;
                fileId = pojo.fILEID;
                itemId = pojo.iTEMID;
                userId = userDetails.userId;
                imageName = pojo.iMAGENAME;
            }
        });
    }

    public void getDownloadFiles(int fileId, int itemId, int userId, String imageName) {
        if (checkPermission()) {
            startDownload(2, 0, fileId, itemId, userId, imageName);
        } else {
            requestPermission();
        }
    }

    private boolean checkPermission() {
        // Downloads need WRITE_EXTERNAL_STORAGE; any result other than granted leads to a
        // permission request.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array, as when the dialog is dismissed, counts as a denial; a
                // grant resumes the download with the values remembered from the last tap.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDownload(pendingFlag, pendingId, fileId, itemId, userId, imageName);
                } else {
                    Toast.makeText(this, "Permission Denied, Please allow to proceed !", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public Call<DownloadAttachments> callWebService(Object... params) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
