package com.velsania.app.beat.adapter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.activity.CMLPActivity;
import com.velsania.app.beat.models.ITEMPoints;

import java.util.List;

/**
 * One row per product of a CMLP list: description, points, the quantity the user plans and the
 * resulting points. Each change of a quantity sends the list's new points total with the items'
 * type as a "custom-message" local broadcast, which CMLPActivity receives. Items of a locked
 * record (version "true") can't be edited.
 */
public class CmlpProductAdaptor extends BaseAdapter {

    private final CMLPActivity activity;
    private final List<ITEMPoints> items;

    public CmlpProductAdaptor(CMLPActivity activity, List<ITEMPoints> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.layout_cmlp_product_item, parent, false);
        final ITEMPoints item = items.get(position);
        TextView desc = row.findViewById(R.id.cmlpProductDesc);
        TextView points = row.findViewById(R.id.cmlpProductPoints);
        EditText quantity = row.findViewById(R.id.cmlpProductQty);
        final TextView total = row.findViewById(R.id.cmlpProductTotal);

        // a recycled row still carries the watcher of its former item
        TextWatcher former = (TextWatcher) quantity.getTag();
        if (former != null)
            quantity.removeTextChangedListener(former);
        desc.setText(item.itemDesc);
        points.setText(String.valueOf(item.itemPoints));
        quantity.setText(item.quantity > 0 ? String.valueOf(item.quantity) : "");
        total.setText(String.valueOf(item.totalPoints));
        quantity.setEnabled(!"true".equals(item.version));

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.quantity = TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s.toString());
                item.totalPoints = item.quantity * item.itemPoints;
                total.setText(String.valueOf(item.totalPoints));
                int sum = 0;
                for (ITEMPoints each : items)
                    sum += each.totalPoints;
                Intent intent = new Intent("custom-message");
                intent.putExtra("item", sum);
                intent.putExtra("type", item.type);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
        };
        quantity.addTextChangedListener(watcher);
        quantity.setTag(watcher);
        return row;
    }

    /** The items with the quantities and points as edited. */
    public List<ITEMPoints> getEditedValue() {
        return items;
    }
}
