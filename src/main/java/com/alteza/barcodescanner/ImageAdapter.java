package com.alteza.barcodescanner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsania.beat.R;

/**
 * The cells of the launcher grid: single scan, multi scan and the web page, each an icon with its
 * name.
 */
public class ImageAdapter extends BaseAdapter {
    private static final String[] NAMES = {"Single", "Multi", "Web"};
    private static final int[] ICONS = {R.drawable.icons_camera, R.drawable.menu_camera, R.drawable.search};
    private final Context context;

    public ImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return NAMES.length;
    }

    @Override
    public Object getItem(int position) {
        return NAMES[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = convertView == null ? new TextView(context) : (TextView) convertView;
        cell.setGravity(Gravity.CENTER);
        cell.setCompoundDrawablesWithIntrinsicBounds(0, ICONS[position], 0, 0);
        cell.setText(NAMES[position]);
        return cell;
    }
}
