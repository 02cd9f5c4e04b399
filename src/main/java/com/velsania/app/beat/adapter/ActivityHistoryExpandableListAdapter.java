/*
 * Backs an expandable list with a WarRoomActivityModel. Each entry of dATALIST.tASK becomes a
 * group headed by its cREATEDDATE, and each entry of that task's lIST becomes a child row showing
 * note, user name, remark and nEWTASKDESC. Both view methods read the model by position on every
 * call. getGroupView asks getChildrenCount whether a group has children, and shows either its
 * normal header or a fixed empty-data message. It restores the normal header from text and size
 * cached on the view's tags when the view was first inflated.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.WarRoomActivityModel;

public class ActivityHistoryExpandableListAdapter extends BaseExpandableListAdapter{

   private Context context;
    /**
     * Held by reference, so every count and every view is read from the model as it is when that
     * method runs.
     */
    WarRoomActivityModel warRoomActivityModel;

    public ActivityHistoryExpandableListAdapter(Context context,WarRoomActivityModel warRoomActivityModel){

        this.context = context;
        this.warRoomActivityModel=warRoomActivityModel;
    }

    @Override
    public int getGroupCount() {
        // One group per task entry, in the task list's order.
        return this.warRoomActivityModel.dATALIST.tASK.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A task whose lIST is null counts as having no children, and getGroupView turns that into
        // the "No data available to show" header.
        if(this.warRoomActivityModel.dATALIST.tASK.get(groupPosition).lIST != null) {
            return this.warRoomActivityModel.dATALIST.tASK.get(groupPosition).lIST.size();
        }
        else return 0;

    }

    @Override
    public Object getGroup(int groupPosition) {

        return this.warRoomActivityModel.dATALIST.tASK.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.warRoomActivityModel.dATALIST.tASK.get(groupPosition).lIST.get(childPosititon);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which fits hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, so they are only unique within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Computed first because the child count decides which header contents are shown below.
        int count = getChildrenCount(groupPosition);

        // This runs only on first inflation. The layout's own description text and its size in
        // pixels are cached on the view's tags, so a recycled header that last showed the empty
        // message can be put back later.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.listgroup_header, null);
            TextView freshDescription = (TextView) convertView.findViewById(R.id.description);
            freshDescription.setTag(freshDescription.getText());
            // A keyed tag with R.id.description as the key. getTextSize returns pixels, which is
            // why the size is reapplied with COMPLEX_UNIT_PX.
            freshDescription.setTag(R.id.description, freshDescription.getTextSize());
        }

        final ImageView img_deletTravel = (ImageView) convertView.findViewById(R.id.img_deletTravel);
        // Always reset to the expand icon, because isExpanded is never consulted.
        img_deletTravel.setImageResource(R.drawable.expand);


        TextView createdDate = (TextView) convertView.findViewById(R.id.historydate);
        createdDate.setTypeface(null, Typeface.BOLD);
        createdDate.setText(this.warRoomActivityModel.dATALIST.tASK.get(groupPosition).cREATEDDATE);
        LinearLayout prevOrderLayout = (LinearLayout) convertView.findViewById(R.id.prevorder);
        LinearLayout statusLayout = (LinearLayout) convertView.findViewById(R.id.statusTitle);
        // The previous-order and status-title sections of the shared header layout are hidden for
        // every group.
        prevOrderLayout.setVisibility(View.GONE);
        statusLayout.setVisibility(View.GONE);

        TextView descriptionV = (TextView) convertView.findViewById(R.id.description);
        TextView customer = (TextView) convertView.findViewById(R.id.title);
        TextView status = (TextView) convertView.findViewById(R.id.status);



        // For an empty group, title and status become INVISIBLE, so they still take up space. The
        // description is replaced by a fixed message at 16 sp.
        if (count == 0)
        {
            customer.setVisibility(View.INVISIBLE);
            status.setVisibility(View.INVISIBLE);
            descriptionV.setText("No data available to show");
            descriptionV.setTextSize(16);
        }

        else
        {
            customer.setVisibility(View.VISIBLE);
            status.setVisibility(View.VISIBLE);
            // The convertView may be a header that last showed the empty message, so the cached
            // default text and pixel size are put back. Both tags were set when this view was
            // inflated, so both casts match.
            descriptionV.setText((CharSequence) descriptionV.getTag());
            descriptionV.setTextSize(TypedValue.COMPLEX_UNIT_PX, (Float) descriptionV.getTag(R.id.description));

        }


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Row contents are filled in on every call, for a newly inflated view and for a reused
        // convertView alike.
        View v = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.task_history_adapter_layout, null);
        }
        else
        {
            v = convertView;
        }
            LayoutInflater viewDynamic = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout note_layout = (LinearLayout) v.findViewById(R.id.note_layout);
            // One tv_note view is added to note_layout per row view and kept for reuse.
            View vw = (View) note_layout.getTag();
            // The tag doubles as a flag. Null means this row view has never had its note view
            // added, so a reused row does not get a second one.
            if (vw == null) {
                vw = viewDynamic.inflate(R.layout.tv_note, null);
                note_layout.setTag(vw);
                note_layout.addView(vw);
            }
            TextView note = (TextView) vw.findViewById(R.id.note);
            TextView userName = (TextView) vw.findViewById(R.id.userName);
            TextView remarks = (TextView) vw.findViewById(R.id.txtRemark);
            TextView status = (TextView) vw.findViewById(R.id.txtStatus);

            // An empty nOTE hides the whole note block. Any other value, including null, fills all
            // four fields from the same child entry.
            if (!"".equals(this.warRoomActivityModel.dATALIST.tASK.get(groupPosition).lIST.get(childPosition).nOTE)) {
                note_layout.setVisibility(View.VISIBLE);
                note.setText(this.warRoomActivityModel.dATALIST.tASK.get(groupPosition).lIST.get(childPosition).nOTE);
                userName.setText(this.warRoomActivityModel.dATALIST.tASK.get(groupPosition).lIST.get(childPosition).uSERNAME);
                remarks.setText(this.warRoomActivityModel.dATALIST.tASK.get(groupPosition).lIST.get(childPosition).rEMARK);
                status.setText(this.warRoomActivityModel.dATALIST.tASK.get(groupPosition).lIST.get(childPosition).nEWTASKDESC);
            }
            else
            {
                note_layout.setVisibility(View.GONE);
            }

        return v;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, so a child click listener on the list receives taps on
        // them.
        return true;
    }
}
