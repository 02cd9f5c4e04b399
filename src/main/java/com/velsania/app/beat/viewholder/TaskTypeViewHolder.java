/*
 * Holds the task-type, task-name and mobile-number text views and a mobile icon of one row; the
 * constructor passes the row to the superclass and then has ButterKnife fill the four fields.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.kickdrill.viewholders.MasterRecycleViewHolder;
import com.velsania.app.beat.R;

public class TaskTypeViewHolder extends MasterRecycleViewHolder {
    @BindView(R.id.tvTaskType)
    public TextView tvTaskType;
    @BindView(R.id.tvTaskName)
    public TextView tvTaskName;
    @BindView(R.id.mobileImg)
    public ImageView mobileImg;
    @BindView(R.id.tvTaskMobileNo)
    public TextView tvTaskMobileNo;


    public TaskTypeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,view);
    }

}
