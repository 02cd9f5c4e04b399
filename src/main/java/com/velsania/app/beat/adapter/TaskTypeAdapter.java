/*
 * Lists the people linked to a task, one row per ParentLIST entry, showing the user type as a
 * label, the name and the mobile number. Tapping the phone icon opens the dialer with the shown
 * number once CALL_PHONE is granted, and otherwise asks for that permission through the host
 * activity. The context given to the constructor must therefore be an Activity. Rows are recycled
 * through a ViewHolder kept in each view's tag.
 */
package com.velsania.app.beat.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.WarRoomItemsDetails;

import java.util.List;

public class TaskTypeAdapter extends BaseAdapter  {
    /**
     * The activity's permission result callback receives this code for the request.
     */
    private static final int CALL_PHONE_REQUEST_CODE = 101;

    Context context;


    private final List<WarRoomItemsDetails.ParentLIST> parentList;

    public TaskTypeAdapter(Context context,List<WarRoomItemsDetails.ParentLIST> parentList)
    {
        this.parentList = parentList;
        this.context = context;

    }

    /**
     * Casts the context to Activity, so a context that is not an activity throws
     * ClassCastException here.
     */
    protected void makeRequest() {
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.CALL_PHONE},
                CALL_PHONE_REQUEST_CODE);
    }

    @Override
    public int getCount() {
        return parentList.size();
    }

    @Override
    public Object getItem(int position) {
        return parentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if(convertView==null)
        {
            Activity activity = (Activity) context;
            LayoutInflater lf= activity.getLayoutInflater();
            // Inflating with the parent and false applies the parent's layout params without
            // attaching the row yet, which the list does itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tasktype_layout, parent, false);
            holder = new ViewHolder();
            holder.tvTaskType = (TextView) convertView.findViewById(R.id.tvTaskType);
            holder.tvTaskName = (TextView)convertView.findViewById(R.id.tvTaskName);
            holder.tvTaskMobileNo = (TextView)convertView.findViewById(R.id.tvTaskMobileNo);
            holder.mobileImg = (ImageView)convertView.findViewById(R.id.mobileImg);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // For a user type "Driver" the label reads "Driver Name ".
        holder.tvTaskType.setText(parentList.get(position).uSERTYPE+" Name ");
       holder.tvTaskName.setText(parentList.get(position).nAME);
       holder.tvTaskMobileNo.setText(parentList.get(position).mobileNo);
       // A new listener is set on every bind and replaces the one from the row's earlier position;
       // it reads the number back from the text view, not from the list.
       holder.mobileImg.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               // Without the permission a tap only requests it, and the user must tap again after
               // granting it.
               if (ContextCompat.checkSelfPermission(context,
                       Manifest.permission.CALL_PHONE)
                       != PackageManager.PERMISSION_GRANTED) {

                   // Permission is not granted
                   makeRequest();

               } else {

                  if(!TextUtils.isEmpty(holder.tvTaskMobileNo.getText().toString())){
                      // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                      // the call to the user.
                      Intent callIntent = new Intent(Intent.ACTION_DIAL);
                      callIntent.setData(Uri.parse("tel:"+holder.tvTaskMobileNo.getText().toString()));
                      context.startActivity(callIntent);
                  }
                  else {
                      // An empty number shows this toast instead of opening the dialer.
                      Toast.makeText(context, "Sorry Mobile No Not Available", Toast.LENGTH_SHORT).show();
                  }

               }
           }
       });

        return convertView;
    }

    static class ViewHolder {
        TextView tvTaskType;
        TextView tvTaskName;
        TextView tvTaskMobileNo;
        ImageView mobileImg;

    }
}
