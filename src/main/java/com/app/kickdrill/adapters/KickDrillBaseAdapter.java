package com.app.kickdrill.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.kickdrill.adaptermaker.GetViewMaker;
import com.app.kickdrill.db.MasterPojo;
import com.app.kickdrill.viewholders.MasterViewHolder;

import java.util.List;

/**
 * BaseAdapter over a list of models; rows are built and bound by a {@link GetViewMaker}.
 */
public class KickDrillBaseAdapter<V extends MasterViewHolder, M extends MasterPojo> extends BaseAdapter {
    private final List<M> pojos;
    private final int layoutid;
    private final LayoutInflater inflater;
    private GetViewMaker<V, M> getviewmaker;

    public KickDrillBaseAdapter(int layoutid, List<M> pojos, Context context) {
        this.layoutid = layoutid;
        this.pojos = pojos;
        this.inflater = LayoutInflater.from(context);
    }

    public void addGetViewMaker(GetViewMaker getviewmaker) {
        this.getviewmaker = getviewmaker;
    }

    @Override
    public int getCount() {
        return pojos.size();
    }

    @Override
    public M getItem(int position) {
        return pojos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        M pojo = pojos.get(position);
        V viewholder;
        if (convertView == null) {
            row = inflater.inflate(layoutid, parent, false);
            viewholder = getviewmaker.AtViewNull(row);
            row.setTag(viewholder);
        } else {
            viewholder = (V) row.getTag();
            getviewmaker.AtViewNotNull(viewholder, position, pojo);
        }
        getviewmaker.AtInitView(viewholder, pojo, position);
        return row;
    }
}
