/*
 * Shows reward catalog items (RevertCatLog) as cards with description, points, terms, code and a
 * decoded base64 image, and opens RewardCaltelogDetailsActivity for the tapped item. Two lists are
 * kept: arrayList holds every item and is only assigned in the constructor, while arrayLists is
 * what rows are bound from and what getItemCount reports. The Filter scans arrayList against a
 * slash-separated query, swaps the matches into arrayLists and notifies the RecyclerView. Both
 * fields start as the same list given to the constructor.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.activity.RewardCaltelogDetailsActivity;
import com.velsania.app.beat.models.RevertCatLog;
import com.velsania.app.beat.utility.CommonUtils;

import java.security.SecureRandom;
import java.util.ArrayList;

public class RewardFilterAdapter extends RecyclerView.Adapter<RewardFilterAdapter.ViewHolder> implements Filterable {

    /**
     * Full source for filtering; an empty query makes it the displayed list again.
     */
    private ArrayList<RevertCatLog> arrayList;
    /**
     * Displayed list; it is public and replaced by publishResults, so indexes into it are only
     * valid for the latest filter result.
     */
    public ArrayList<RevertCatLog> arrayLists;
    Context context;
    /**
     * Written by performFiltering and read in the same call, these carry the last parsed query
     * over to the next filter run.
     */
    private String category,strStart,strEnd;

    /**
     * Shared by every row, so the one-second guard applies across the whole list, not per item.
     */
    private long mLastClickTime = 0;

    public RewardFilterAdapter( Context context,ArrayList<RevertCatLog> arrayList) {
        this.arrayList=arrayList;
        this.arrayLists=arrayList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layoutadpter_rewardcatlog, parent, false);
        return new ViewHolder(itemView);
    }
    private int filterMode=0;
    @Override
    public void onBindViewHolder(ViewHolder holders, final int position) {

        holders.productCatDesc.setText(arrayLists.get(position).dESCRIPTION);
        holders.Points.setText(String.valueOf(arrayLists.get(position).rEWARDPOINTS));
        holders.termsAndCondition.setText(arrayLists.get(position).tERMSANDCONDITION);
        holders.txtcode.setText(arrayLists.get(position).code);
        // Clearing first keeps a recycled card from showing the previous item's bitmap.
        holders.imgView.setImageBitmap(null);

        // An empty base64 string shows the dummy drawable instead of decoding.
        if(!arrayLists.get(position).base64Img.equals("")) {
            final Bitmap bitmap = CommonUtils.StringToBitMap(arrayLists.get(position).base64Img);
            holders.imgView.setImageBitmap(bitmap);
        }
        else
            holders.imgView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dummy));
        holders.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Intent intent = new Intent(context, RewardCaltelogDetailsActivity.class);
                Bundle bundle = new Bundle();
                // The catalog id is sent as a string under the "catelogId" key, read from
                // arrayLists at tap time using the position captured when the row was bound.
                bundle.putString("catelogId",String.valueOf(arrayLists.get(position).CATALOGID));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return arrayLists.size();
    }


    private int getRandomColor() {
        SecureRandom rgen = new SecureRandom();
        return Color.HSVToColor(150, new float[]{
                rgen.nextInt(359), 1, 1
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // query format: "category/minPoints/maxPoints", "minPoints/maxPoints" or "category"
                String charString = charSequence.toString();
                ArrayList<RevertCatLog> result;
                if (charString.isEmpty()) {
                    result=arrayList;
                } else {
                    // split drops trailing empty parts, so "Gifts//" parses as one part. With four
                    // or more parts no branch below runs, and filterMode, category and the bounds
                    // keep their values from the previous query.
                    String[] queryParts = charString.split("/");

                    // Example: "Gifts/100/500" keeps items whose category contains "gifts" in any
                    // case and whose points are from 100 to 500 inclusive.
                    if(queryParts.length==3){
                        category=queryParts[0];
                        strStart=queryParts[1];
                        strEnd=queryParts[2];
                        filterMode=1;
                    }
                    else if(queryParts.length==2){
                        // Example: "100/500" keeps every item with 100 to 500 points, regardless
                        // of category.
                        strStart=queryParts[0];
                        strEnd=queryParts[1];
                        filterMode=2;
                    }else if(queryParts.length==1){
                        category=queryParts[0];
                        charString=category;
                        filterMode=0;
                    }

                    ArrayList<RevertCatLog> filteredList = new ArrayList<>();
                    for (RevertCatLog catalogItem : arrayList) {
                        if(filterMode ==0) {
                            // Matches are case-insensitive substrings, so "gift" also matches a
                            // category "Gift Cards".
                            if (catalogItem.cATEGORY.toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(catalogItem);
                            }
                        }else if(filterMode==2){
                            // The bounds are parsed with Integer.parseInt for each item, so a
                            // non-numeric bound throws NumberFormatException on the first item
                            // checked.
                            if(catalogItem.rEWARDPOINTS>=Integer.parseInt(strStart) && catalogItem.rEWARDPOINTS<=Integer.parseInt(strEnd.toLowerCase())){
                                filteredList.add(catalogItem);
                            }
                        }else {
                            if (catalogItem.cATEGORY.toLowerCase().contains(category.toLowerCase()) && catalogItem.rEWARDPOINTS>=Integer.parseInt(strStart) && catalogItem.rEWARDPOINTS<=Integer.parseInt(strEnd.toLowerCase())) {
                                filteredList.add(catalogItem);
                            }
                        }

                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null result leaves the current list and skips the refresh.
                if (filterResults.values == null) {
                    return;
                }
                // The reference is replaced rather than copied, so after an empty query arrayLists
                // and arrayList are the same object.
                arrayLists = (ArrayList<RevertCatLog>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView productCatDesc,txtcode;
        public TextView Points;
        ImageView imgView;
        TextView termsAndCondition;

        public ViewHolder(View itemView) {
            super(itemView);


            productCatDesc = (TextView) itemView.findViewById(R.id.product_catDesc);
            Points = (TextView) itemView.findViewById(R.id.Points);
            txtcode=(TextView)itemView.findViewById(R.id.txtcode);
            imgView=(ImageView)itemView.findViewById(R.id.productImg);
            termsAndCondition=(TextView)itemView.findViewById(R.id.terms_n_condition);
        }

    }
}
