/*
 * Shows a list of strings in an AdapterView, one expandable_list_adapter row each, and reports
 * taps back to the owner through two optional callback interfaces. Tapping the delete icon calls
 * customButtonListener with the row position, and tapping the text calls viewListener. When
 * syncdone is "true" the delete icon is hidden.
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

public class RetailerAdaptor extends BaseAdapter {

    private final List<String> parentList;
    private customButtonListener customListner;
    private viewListener viewListener;
    /**
     * Compared with "true" on every getView call; any other value keeps the delete icon visible.
     */
    String syncdone;

    public interface customButtonListener {
        void onButtonClickListner2(int position);
    }
    public interface viewListener {
        void onViewListner2(int position);
    }

    public void setCustomButtonListner(customButtonListener listener) {
        this.customListner = listener;
    }
    public void setViewListner(viewListener listener) {
        this.viewListener= listener;
    }

    public RetailerAdaptor(List<String> parentList,String syncdone) {
        this.parentList = parentList;
        this.syncdone=syncdone;
    }

    @Override
    public int getCount() {
        return parentList.size();
    }

    @Override
    public Object getItem(int i) {
        return parentList.get(i);
    }

    static class ViewHolder {
        ImageView deleteImg;
        TextView txtKyc ;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder = null;

        // A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only when a
        // row is first inflated.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_list_adapter, parent, false);
            holder = new ViewHolder();
            holder.txtKyc = (TextView) view.findViewById(R.id.txt_kyc);
            holder.deleteImg = (ImageView) view.findViewById(R.id.delete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.txtKyc.setText((parentList.get(position)));

        // INVISIBLE hides the icon but keeps its layout space, so the text stays in the same place
        // whether or not syncing is done.
        if (syncdone.equals("true"))
            holder.deleteImg.setVisibility(View.INVISIBLE);
        else
            holder.deleteImg.setVisibility(View.VISIBLE);

        // The listener fields are read when the tap happens, not when the row is bound, so a
        // listener set after the list is shown still receives taps; with none set the tap is
        // ignored. The captured position is the one this row was last bound with.
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customListner != null) {
                    customListner.onButtonClickListner2(position);
                }
            }
        });
        holder.txtKyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewListener != null) {
                    viewListener.onViewListner2(position);
                }
            }
        });
        return view;
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }
}
