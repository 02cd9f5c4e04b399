/*
 * Backs an autocomplete dropdown of ItemCode rows that shows each code and description, and
 * filters by a case-insensitive substring match on each item's search string. The constructor
 * keeps the given list as the shown list and also keeps a copy as the full set. getCount, getItem
 * and getView read the shown list, and CodeFilter replaces it with matches drawn from the full
 * copy, then notifies the view. Picking a suggestion fills the input with the item code, and
 * touching a row hides the soft keyboard.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.ItemCode;

import java.util.ArrayList;
import java.util.List;

public class ItemSearchAdapter extends ArrayAdapter<ItemCode> {
    Context context;
    int resource, textViewResourceId;
    /**
     * items is what is shown and is replaced after each search that finds matches. tempItems is
     * the full snapshot every search runs against, so deleting typed characters widens the results
     * again. suggestions is rebuilt as a new list on each search.
     */
    List<ItemCode> items, tempItems, suggestions;

    public ItemSearchAdapter(Context context, int resource, int textViewResourceId, List<ItemCode> items) {
        super(context, resource, items);
        this.context = context;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
        this.items = items;
        tempItems = new ArrayList<>(items);
        suggestions = new ArrayList<>();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item_code_row_layout, parent, false);
        }
        final TextView lblName = (TextView) view.findViewById(R.id.txt_item_code);
        final TextView lblDesc = (TextView) view.findViewById(R.id.txt_item_desc);
        ItemCode itemCode = items.get(position);
        if (itemCode != null) {
            if (lblName != null) {
                lblName.setText(itemCode.getItemCode());
            }

            // TextUtils.isEmpty also covers null; setting empty text stops a recycled row from
            // keeping the previous row's description.
            if (!TextUtils.isEmpty(itemCode.getDescription())) {
                lblDesc.setText(itemCode.getDescription());
            }else{
                lblDesc.setText("");
            }
        }

        // On touch-down this hides the keyboard using the row's window token. Returning false
        // leaves the event unconsumed, so the list's own click handling still runs.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(lblName.getApplicationWindowToken(), 0);
                }
                return false;
            }
        });

        return view;
    }

    @Nullable
    @Override
    public ItemCode getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        return CodeFilter;
    }

    Filter CodeFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((ItemCode) resultValue).getItemCode();
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults filterResults = new FilterResults();
            synchronized (filterResults) {
                if (charSequence != null) {

                    // Uses a fresh list instead of clearing the old one, because the old one may
                    // still be the adapter's shown items.
                    suggestions = new ArrayList<>();
                    for (ItemCode itemCode : tempItems) {
                        if (itemCode.getSEARCHSTR().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            suggestions.add(itemCode);
                        }
                    }

                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();

                    return filterResults;
                } else {
                    return new FilterResults();
                }
            }
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            if (filterResults != null && filterResults.count > 0) {
                items = (List<ItemCode>) filterResults.values;
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    };
}
