package com.app.kickdrill.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.app.kickdrill.adaptermaker.GetViewMaker;
import com.app.kickdrill.db.MasterPojo;
import com.app.kickdrill.kickdrill.KickDrillActivity;
import com.app.kickdrill.viewholders.MasterViewHolder;

import java.util.ArrayList;

public class KickDrillBaseArrayAdapter<V extends MasterViewHolder,M extends MasterPojo> extends ArrayAdapter<M>{

    private ArrayList<?> pojos;
    private LayoutInflater inflater;
    private int layoutid;
    GetViewMaker<V,M> getviewmaker;



    /**
     * The same list backs both this adapter and its superclass, and getCount reads it directly.
     */
    public KickDrillBaseArrayAdapter(int layoutid, int textViewResourceId, ArrayList<M> pojos, KickDrillActivity activity) {
        super(activity,layoutid, textViewResourceId, pojos);
        this.layoutid = layoutid;
        this.pojos = pojos;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public M getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getCount() {
        return pojos.size();
    }

    /**
     * Must be set before the list is drawn; without it getView only prints a stack trace.
     */
    public void addGetViewMaker(GetViewMaker getviewmaker){
        this.getviewmaker = getviewmaker;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        super.getView(position, convertView, parent);

        View row = convertView;
        M pojo = (M)pojos.get(position);


        if(getviewmaker != null) {
            V viewholder;
            // A new row stores its holder as the tag, so a recycled row can get that holder back
            // without building it again.
            if(convertView == null) {
                row = inflater.inflate(layoutid, parent, false);
                viewholder = getviewmaker.AtViewNull(row);
                row.setTag(viewholder);
            }else{
                viewholder = (V)row.getTag();
                getviewmaker.AtViewNotNull(viewholder,position,pojo);

            }
            // Runs for every row, new or recycled, after the holder is ready.
            getviewmaker.AtInitView(viewholder,pojo,position);
        }else{
            try {
                throw new Exception("Must provide AddViewMaker Interface");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return row;
    }


}
