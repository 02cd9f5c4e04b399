/*
 * Builds menu rows for an approvals screen from one MyApprovalResponseModel, each row with a fixed
 * icon, the menu name and a badge for the pending count. The nested
 * myApprovalModelList.myApprovalList supplies both the row count and the row contents, so that
 * chain must be non-null before the list is shown.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.MyApprovalResponseModel;

public class MenuApprovalAdapter extends BaseAdapter {

    public MyApprovalResponseModel myApprovalResponseModel;
    public Context context;
    LayoutInflater inflter;

    public MenuApprovalAdapter(MyApprovalResponseModel myApprovalResponseModel, Context context) {
        this.myApprovalResponseModel = myApprovalResponseModel;
        this.context = context;
        inflter = (LayoutInflater.from(context));
    }

    @Override
    public int getCount() {
        return myApprovalResponseModel.myApprovalModelList.myApprovalList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the index itself, not the list entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    public class ViewHolder {
        ImageView menuIcon;
        TextView name , notification;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;

        if (view == null) {
            view = inflter.inflate(R.layout.layout_myapprovaladapter, viewGroup, false);
            holder = new ViewHolder();
            holder.menuIcon = (ImageView) view.findViewById(R.id.image);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.notification=(TextView)view.findViewById(R.id.notification);

            view.setTag(holder);

        } else {

            holder = (ViewHolder) view.getTag();

        }

        // Every row gets the same drawable, whatever its entry.
        holder.menuIcon.setImageResource(R.drawable.ic_myappro_expenses); // set logo images
        holder.name.setText("" + myApprovalResponseModel.myApprovalModelList.myApprovalList.get(i).mENUNAME);

        if(myApprovalResponseModel.myApprovalModelList.myApprovalList.get(i).pENDING != 0){

            holder.notification.setVisibility(View.VISIBLE);
            // The count is joined to "" so that setText receives a string; an int argument would
            // be read as a string resource id.
            holder.notification.setText("" +myApprovalResponseModel.myApprovalModelList.myApprovalList.get(i).pENDING);

        } else {
            // The badge is hidden for a zero count, so a recycled row that showed a badge does not
            // keep it.
            holder.notification.setVisibility(View.GONE);
        }

        return view;
    }


}
