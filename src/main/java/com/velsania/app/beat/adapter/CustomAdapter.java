package com.velsania.app.beat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.ChildInfo;
import com.velsania.app.beat.models.GroupInfo;

import java.util.ArrayList;

/**
 * Expandable list of groups (a date each) and their rows (product and points).
 */
public class CustomAdapter extends BaseExpandableListAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<GroupInfo> groups;

    public CustomAdapter(Context context, ArrayList<GroupInfo> groups) {
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getProductList().size();
    }

    @Override
    public GroupInfo getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public ChildInfo getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getProductList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null)
            view = inflater.inflate(R.layout.header_layout, parent, false);
        ((TextView) view.findViewById(R.id.header)).setText(getGroup(groupPosition).getName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null)
            view = inflater.inflate(R.layout.earned_child_layout, parent, false);
        ChildInfo child = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.txtname)).setText(child.getProductName());
        ((TextView) view.findViewById(R.id.tvLoyaltyStatementPoints)).setText("+ " + child.getPoints());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
