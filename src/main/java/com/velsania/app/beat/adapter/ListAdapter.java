/*
 * Shows a list of strings in single-text rows and narrows them with a case-insensitive substring
 * search. The adapter keeps two lists: mStringFilterList is the source the filter always searches,
 * and mData is what getCount, getItem and getView currently show. ValueFilter builds the matching
 * sublist, and publishResults swaps that sublist into mData and tells the list view to redraw.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.velsania.app.beat.R;

import java.util.ArrayList;
import java.util.List;

public class ListAdapter extends BaseAdapter implements Filterable {
    List<String> mData;
    /**
     * Never reassigned after construction, so every search runs against the constructor's list
     * rather than against the previous result.
     */
    List<String> mStringFilterList;
    ValueFilter valueFilter;
    private LayoutInflater inflater;

    public ListAdapter(List<String> myList) {
        mData = myList;
        mStringFilterList = myList;
    }


    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public String getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Inflation happens only when the list offers no recycled row; a reused row already
            // holds the stringName TextView.
            inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.row_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.stringName);
        textView.setText(mData.get(i));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created on the first call and then reused, so repeated getFilter calls share one filter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            if (constraint != null && constraint.length() > 0) {
                List<String> filterList = new ArrayList<String>();
                for (int i = 0; i < mStringFilterList.size(); i++) {
                    // Both sides are upper-cased, so the constraint "ab" matches "CAB" and "Abc"
                    // but not "a-b".
                    if ((mStringFilterList.get(i).toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(mStringFilterList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty constraint restores the full source list.
                results.count = mStringFilterList.size();
                results.values = mStringFilterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            mData = (List<String>) results.values;
            notifyDataSetChanged();
        }
    }

}
