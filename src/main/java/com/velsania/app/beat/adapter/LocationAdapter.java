/*
 * Lists location strings, each row with a delete icon, and reports icon taps by row position to a
 * listener the caller supplies. The adapter never changes the list itself, so any removal that
 * follows a tap is up to the listener. Rows are recycled through a ViewHolder stored as the view's
 * tag.
 */
package com.velsania.app.beat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsania.app.beat.R;

import java.util.List;

public class LocationAdapter extends BaseAdapter {
    private final List<String> parentList;
    private customButtonListener customListner;


    /**
     * Callback that receives the adapter position of the row whose delete icon was tapped.
     */
    public interface customButtonListener {
        public void onButtonClickListner3(int position);
    }


    public void setCustomButtonListner(customButtonListener listener) {
        this.customListner = listener;
    }

    public LocationAdapter(List<String> parentList) {
        this.parentList = parentList;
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
    public View getView(final int position, View view, ViewGroup parent) {
        final LocationAdapter.ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_adapter_layout, parent, false);
            holder = new LocationAdapter.ViewHolder();
            holder.txtLocation =(TextView) view.findViewById(R.id.txt_location);
            holder.deleteImg = (ImageView) view.findViewById(R.id.delete);
            view.setTag(holder);
        } else {
            // A recycled row already carries its holder as its tag, so the findViewById lookups
            // are skipped.
            holder = (LocationAdapter.ViewHolder) view.getTag();
        }

        holder.txtLocation.setText(parentList.get(position));

        // Set again on every bind, so a recycled row reports its current position and not the one
        // it had when first shown.
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps are ignored.
                if (customListner != null) {
                    customListner.onButtonClickListner3(position);
                }
            }
        });

        return view;
    }

    static class ViewHolder {
        TextView txtLocation;
        ImageView deleteImg;
    }
}
