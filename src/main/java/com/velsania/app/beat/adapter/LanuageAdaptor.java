/*
 * Shows a list of strings with a delete icon on each row, and reports taps on the text or the icon
 * by position through two listener interfaces. getView recycles rows through a ViewHolder kept in
 * the view tag, sets the text, and hides the delete icon when syncdone equals "true". Listeners
 * are optional: a tap with none registered does nothing.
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

public class LanuageAdaptor extends BaseAdapter {

    /**
     * Row texts; their size sets getCount.
     */
    private final List<String> parentList;
    /**
     * Compared with "true" on every bind, so it must be non-null or getView throws
     * NullPointerException.
     */
    String syncdone;


    public LanuageAdaptor(List<String> parentList,String syncdone) {
        this.parentList = parentList;
        this.syncdone = syncdone;
    }


    private LanuageAdaptor.customButtonListener customListner;

    /**
     * Receives delete-icon taps as the row position.
     */
    public interface customButtonListener {
        void onButtonClickListner1(int position);
    }

    public void setCustomButtonListner(LanuageAdaptor.customButtonListener listener) {
        this.customListner = listener;
    }

    private LanuageAdaptor.viewListener viewListener;

    /**
     * Receives taps on the row text as the row position.
     */
    public interface viewListener{
        void onViewListner1(int position);
    }

    public void setViewListner(LanuageAdaptor.viewListener listener) {
        this.viewListener = listener;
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
        final LanuageAdaptor.ViewHolder holder;
        if (view == null) {
            final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            view = layoutInflater.inflate(R.layout.expandable_list_adapter, parent, false);
            holder = new LanuageAdaptor.ViewHolder();
            holder.txtKyc = (TextView) view.findViewById(R.id.txt_kyc);
            holder.deleteImg = (ImageView) view.findViewById(R.id.delete);
            view.setTag(holder);
        } else {
            holder = (LanuageAdaptor.ViewHolder) view.getTag();
        }

        holder.txtKyc.setText(parentList.get(position));

        // INVISIBLE keeps the icon's space, so rows stay aligned when delete is hidden.
        if(syncdone.equals("true")){
            holder.deleteImg.setVisibility(View.INVISIBLE);
        }else{
            holder.deleteImg.setVisibility(View.VISIBLE);
        }


        // Reattached on each bind so the captured final position matches the row now shown, even
        // on a recycled view.
        holder.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customListner != null) {
                    customListner.onButtonClickListner1(position);
                }
            }
        });
        holder.txtKyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewListener != null) {
                    viewListener.onViewListner1(position);
                }
            }
        });

        return view;
    }

    static class ViewHolder {
        TextView txtKyc;
        ImageView deleteImg;
    }


}
