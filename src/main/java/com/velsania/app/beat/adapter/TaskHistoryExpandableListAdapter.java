/*
 * Presents task history as an expandable list in which each group is one task from the model's
 * task list and its children are that task's history entries. getGroupView draws a header with the
 * task's date and, when expanded, its description and status, while getChildView fills one note
 * row per entry. Every count and lookup indexes the same model given to the constructor, so group
 * and child positions must stay inside the task list and each task's entry list. A null entry list
 * counts as zero children. In one app package the header turns red when the task id matches
 * REF_WARTASKID in the "Info" shared preferences.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.TaskHistoryDataListModel;

public class TaskHistoryExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * Each call reads this same object, so changes made to it show up once the list is redrawn.
     */
    TaskHistoryDataListModel taskHistoryDataListModel;
    SharedPreferences preferences;
    private Context _context;

    private static final String TAG = "";

    public TaskHistoryExpandableListAdapter(Context context, TaskHistoryDataListModel taskHistoryDataListModel) {
        this._context = context;
        this.taskHistoryDataListModel = taskHistoryDataListModel;
    }

    public Object getChild(int groupPosition, int childPosititon) {
        return this.taskHistoryDataListModel.dATALIST.tASK.get(groupPosition).lIST.get(childPosititon);
    }

    /**
     * Ids are plain positions, which fits hasStableIds returning false.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {


        int _childCount = getChildrenCount(groupPosition);
        // The note row is rebuilt and filled on every bind, for new and recycled views alike.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.task_history_adapter_layout, null);
        }
            LayoutInflater nodeinflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.note_layout);
            // Clearing first means each bind leaves at most one note view in the container,
            // whatever the recycled row held before.
            layout.removeAllViews();
            View noteViews = nodeinflater.inflate(R.layout.tv_note, null);
            TextView note = noteViews.findViewById(R.id.note);
            TextView createdDate = noteViews.findViewById(R.id.createdDate);
            TextView statusNote = noteViews.findViewById(R.id.txtRemark);
            TextView status = noteViews.findViewById(R.id.txtStatus);
            TextView userName = noteViews.findViewById(R.id.userName);
            // An entry whose note is exactly "" gets no note view, so its container stays empty; a
            // null note passes this check and is still shown.
            if (!"".equals(taskHistoryDataListModel.dATALIST.tASK.get(groupPosition).lIST.get(childPosition).nOTE)) {
                layout.setVisibility(View.VISIBLE);
                note.setText(taskHistoryDataListModel.dATALIST.tASK.get(groupPosition).lIST.get(childPosition).nOTE);
                createdDate.setText(taskHistoryDataListModel.dATALIST.tASK.get(groupPosition).lIST.get(childPosition).cREATEDDATE);
                userName.setText(taskHistoryDataListModel.dATALIST.tASK.get(groupPosition).lIST.get(childPosition).uSERNAME);
                status.setText(taskHistoryDataListModel.dATALIST.tASK.get(groupPosition).lIST.get(childPosition).sTATUSDESC);
                statusNote.setText(taskHistoryDataListModel.dATALIST.tASK.get(groupPosition).lIST.get(childPosition).rEMARK);

                layout.addView(noteViews);
            }

        return convertView;
    }

    /**
     * A null entry list counts as zero children, and getGroupView shows its no-data message in
     * that case.
     */
    public int getChildrenCount(int groupPosition) {
        if (this.taskHistoryDataListModel.dATALIST.tASK.get(groupPosition).lIST != null) {
            return this.taskHistoryDataListModel.dATALIST.tASK.get(groupPosition).lIST.size();
        } else {
            return 0;
        }

    }

    public Object getGroup(int groupPosition) {
        return this.taskHistoryDataListModel.dATALIST.tASK.get(groupPosition);
    }

    public int getGroupCount() {
        return this.taskHistoryDataListModel.dATALIST.tASK.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        int count = getChildrenCount(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.listgroup_header, null);
            // The header's own text colours are saved in its tag once, at inflation, so later
            // binds can restore them; without this a recycled header could stay red for a task
            // that does not match.
            TextView header = (TextView) convertView.findViewById(R.id.historydate);
            header.setTag(header.getTextColors());
        }
        ImageView expandIcon = convertView.findViewById(R.id.img_deletTravel);
        expandIcon.setImageResource(R.drawable.expand);
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.historydate);
        SharedPreferences preferences = _context.getSharedPreferences("Info", Context.MODE_PRIVATE);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        // Restore the saved colours first; red is then applied on top only for a matching task.
        lblListHeader.setTextColor((ColorStateList) lblListHeader.getTag());
        Log.e(TAG, "REF WAR TASK ID: "+preferences.getString("REF_WARTASKID",""));
        // Highlight the referenced task only in this app variant
        if(_context.getPackageName().equals("com.velsania.beat.skippermytask")){
            // The stored id defaults to "" when absent, and wARTASKID must be non-null here or
            // equals throws.
            if (taskHistoryDataListModel.dATALIST.tASK.get(groupPosition).wARTASKID.equals( preferences.getString("REF_WARTASKID", ""))){
                lblListHeader.setTextColor(Color.RED);
            }
        }
        lblListHeader.setText(taskHistoryDataListModel.dATALIST.tASK.get(groupPosition).iNVCDATE);
        LinearLayout layoutExpand = (LinearLayout) convertView.findViewById(R.id.prevorder);
        LinearLayout lnrTitle = (LinearLayout) convertView.findViewById(R.id.statusTitle);
        // Expanded groups show the detail block and status title; collapsed groups hide both with
        // GONE so they take no space.
        if(isExpanded) {
            TextView description = (TextView) convertView.findViewById(R.id.description);
            TextView title = (TextView) convertView.findViewById(R.id.title);
            TextView status = (TextView) convertView.findViewById(R.id.status);
            TextView statusValue = (TextView) convertView.findViewById(R.id.statusTitleValue);
            // With no entries, title and status are hidden with INVISIBLE, which keeps their
            // space, and the description shows the no-data text instead.
            if(count == 0){
                title.setVisibility(View.INVISIBLE);
                status.setVisibility(View.INVISIBLE);
                description.setText("No data available to show");
                description.setTextSize(16);
            }else {
                // Visibility is set back explicitly because a recycled header may come from a
                // group that had no entries.
                title.setVisibility(View.VISIBLE);
                status.setVisibility(View.VISIBLE);
                description.setText(taskHistoryDataListModel.dATALIST.tASK.get(groupPosition).tASKDESC);
                statusValue.setText(taskHistoryDataListModel.dATALIST.tASK.get(groupPosition).sTATUSDESC);
            }
            layoutExpand.setVisibility(View.VISIBLE);
            lnrTitle.setVisibility(View.VISIBLE);
        }else {
            layoutExpand.setVisibility(View.GONE);
            lnrTitle.setVisibility(View.GONE);
        }

        return convertView;
    }

    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
