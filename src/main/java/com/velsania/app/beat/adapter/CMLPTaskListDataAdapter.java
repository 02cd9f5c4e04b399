/*
 * Shows LOYCMLPMastDATum entries as cards with mechanic name, passbook number, mobile number,
 * first address line, closing balance and garage name. Tapping the mobile number opens the dialer
 * with that number, after asking for CALL_PHONE when it is not granted. Tapping the card opens
 * CMLPActivity with the entry's id. All rows share one mLastClickTime, so card taps less than a
 * second apart, even on different rows, launch only one activity.
 */
package com.velsania.app.beat.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.activity.CMLPActivity;
import com.velsania.app.beat.models.LOYCMLPMastDATum;

import java.util.ArrayList;
import java.util.List;

public class CMLPTaskListDataAdapter extends RecyclerView.Adapter<CMLPTaskListDataAdapter.MyViewHolder> {

    Context context;
    /**
     * The empty list set here is replaced by the constructor argument, which is kept by reference.
     */
    List<LOYCMLPMastDATum> loycmlpMastDATumList = new ArrayList<>();

    /**
     * Elapsed-realtime milliseconds of the last accepted card tap. Starting at 0 lets the first
     * tap through once the device has been up for at least one second.
     */
    private long mLastClickTime = 0;

    public CMLPTaskListDataAdapter(Context context,List<LOYCMLPMastDATum> loycmlpMastDATumList) {
        this.context = context;
        this.loycmlpMastDATumList = loycmlpMastDATumList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent
                .getContext())
                .inflate(R.layout.layout_cmlp_task_list_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Each field is set only when its value is non-empty. A null or empty value clears the
        // TextView's text.
        if(!TextUtils.isEmpty(loycmlpMastDATumList.get(position).nameOfMechanic)){
            holder.textViewMechanicName.setText(loycmlpMastDATumList.get(position).nameOfMechanic);
        } else {
            holder.textViewMechanicName.setText("");
        }

        if(!TextUtils.isEmpty(loycmlpMastDATumList.get(position).passbookNumber)){
            holder.textViewPassBookNo.setText(loycmlpMastDATumList.get(position).passbookNumber);
        } else {
            holder.textViewPassBookNo.setText("");
        }

        if(!TextUtils.isEmpty(loycmlpMastDATumList.get(position).mobileNo)){
            holder.textViewMobileNo.setText(loycmlpMastDATumList.get(position).mobileNo);
        } else {
            holder.textViewMobileNo.setText("");
        }

        if(!TextUtils.isEmpty(loycmlpMastDATumList.get(position).aDDRL1)){
            holder.textViewAddress.setText(loycmlpMastDATumList.get(position).aDDRL1);
        } else {
            holder.textViewAddress.setText("");
        }

        if(!TextUtils.isEmpty(loycmlpMastDATumList.get(position).cLOSINGBALANCE)){
            holder.textViewClosingBalance.setText(loycmlpMastDATumList.get(position).cLOSINGBALANCE);
        } else {
            holder.textViewClosingBalance.setText("");
        }

        if(!TextUtils.isEmpty(loycmlpMastDATumList.get(position).garageName)){
            // Only the sequence newline followed by carriage return is removed. A lone newline or
            // a carriage return followed by a newline stays in the text.
            holder.textViewGarage.setText(loycmlpMastDATumList.get(position).garageName.replaceAll("\n\r", ""));
        } else {
            holder.textViewGarage.setText("");
        }

        // A new listener is set on every bind and replaces the one left from the row this holder
        // showed before.
        holder.textViewMobileNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without CALL_PHONE the tap also requests the permission, with request code 1.
                // This cast needs the adapter to be built with an Activity
                // context.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                {
                    ActivityCompat.requestPermissions((Activity) context,new String[] { Manifest.permission.CALL_PHONE }, 1);
                }

                // ACTION_DIAL only opens the dialer with the number filled in, so it is started
                // whether or not the permission request above is granted.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // The number comes from the TextView, so an empty mobile number gives "tel:" with
                // no digits.
                callIntent.setData(Uri.parse("tel:" + holder.textViewMobileNo.getText().toString()));
                context.startActivity(callIntent);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preventing multiple clicks, using threshold of 1 second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                // Example: a tap at 5000 ms is accepted and stored, a tap at 5800 ms returns
                // early, and a tap at 6000 ms is accepted.
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(context, CMLPActivity.class);
                // The id is read from the list when the tap happens, at the position this row was
                // bound with.
                intent.putExtra("ID",loycmlpMastDATumList.get(position).id);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return loycmlpMastDATumList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewMechanicName, textViewMobileNo, textViewPassBookNo, textViewAddress, textViewClosingBalance, textViewGarage;

        public MyViewHolder(View view) {
            super(view);
            // Each lookup runs once, when the holder is created, and every later bind reuses the
            // result.
            textViewMechanicName = (TextView) view.findViewById(R.id.textViewMechanicName);
            textViewMobileNo = (TextView) view.findViewById(R.id.textViewMobileNo);
            textViewPassBookNo = (TextView) view.findViewById(R.id.textViewPassbookNo);
            textViewAddress = (TextView) view.findViewById(R.id.textViewAddress);
            textViewClosingBalance = (TextView) view.findViewById(R.id.textViewClosingBalance);
            textViewGarage = (TextView) view.findViewById(R.id.textViewGarage);

        }
    }
}
