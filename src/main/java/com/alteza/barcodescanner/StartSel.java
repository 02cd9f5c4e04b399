/*
 * Shows a grid launcher in which the first two cells open the BarcodeDecoder activity in
 * single-barcode or multi-barcode mode and the third opens a web page. Camera permission is
 * requested at creation and checked again on each scanner tap, so a refusal blocks only scanning,
 * not the launcher itself.
 */
package com.alteza.barcodescanner;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.Toast;

import com.velsania.beat.R;

public class StartSel extends Activity {
    /**
     * Id to identify a camera permission request.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 1234;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // check camera permission and request it in the case if user disabled it.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.d("DataSymbolDecoder", "request camera permission ...");
            // The request is asynchronous, so the layout set-up below continues without waiting;
            // the answer arrives later in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
        }

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.startsel);
        GridView gridview = (GridView) findViewById(R.id.grid_view);
        gridview.setAdapter(new ImageAdapter(this));
        // The anonymous listener needs a Context, and inside it this refers to the listener, hence
        // the alias.
        final Context activity = this;
        gridview.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(
                    AdapterView<?> parent, View v, int position, long id) {

                switch (position){
                    case 0:
                    case 1:
                        // Permission is read again at tap time because the user may have answered
                        // or revoked it since onCreate.
                        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            Log.d("DataSymbolDecoder", "PERMISSION_DENIED");
                            Toast.makeText(activity, "Sorry!!!, you can't use this app without granting Camera permission", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The static flag must be set before the activity starts: position 0 gives
                        // true (single) and position 1 gives false (multi).
                        BarcodeDecoder.bSingleMulti = (position ==0);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                        intent.setClassName(StartSel.this, BarcodeDecoder.class.getName());
                        startActivity(intent);
                        break;
                    case 2:
                        // This reuses the intent variable declared in the earlier case, since all
                        // switch cases share one scope.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.scanner-sdk.example"));
                        startActivity(intent);
                        break;
                }


            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial is only logged here; the tap-time check is what actually blocks scanning.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Log.d("DataSymbolDecoder", "onRequestPermissionsResult: PERMISSION_DENIED");
            }
        }
    }
}
