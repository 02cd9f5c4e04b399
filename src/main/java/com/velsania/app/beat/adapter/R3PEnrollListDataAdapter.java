/*
 * Lists R3P enrolment records and narrows them by location code. The constructor points both the
 * full list (arrayLists) and the displayed list (loyR3PMastDATumList) at the caller's list. The
 * filter builds a new list from arrayLists and swaps it into the displayed list, which binding,
 * counting and clicks read. A tap opens RetailerEnrollmentActivity with the tapped record's
 * details as extras.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.activity.RetailerEnrollmentActivity;
import com.velsania.app.beat.models.LOYR3PMastDATum;

import java.util.ArrayList;
import java.util.List;

public class R3PEnrollListDataAdapter extends RecyclerView.Adapter<R3PEnrollListDataAdapter.MyViewHolder> implements Filterable {

    Context context;
    /**
     * Displayed list; the constructor replaces its initial empty list, and each filter result
     * replaces it again.
     */
    List<LOYR3PMastDATum> loyR3PMastDATumList = new ArrayList<>();
    long diff;
    /**
     * Shared by all rows, so the one-second tap guard applies across the whole list.
     */
    private long mLastClickTime = 0;
    /**
     * Full source list that every filter pass reads from. Here the plural name holds the full
     * list, the reverse of ProductCatelogAdaptor.
     */
    List<LOYR3PMastDATum> arrayLists;
    /**
     * Last non-empty query; it stays set after the filter call returns.
     */
    String location;
    int temp = 0;


    public R3PEnrollListDataAdapter(Context context, List<LOYR3PMastDATum> loyR3PMastDATumList) {
        this.context = context;
        this.arrayLists = loyR3PMastDATumList;
        this.loyR3PMastDATumList = loyR3PMastDATumList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_r3p_enroll_list_adapter, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Reads the displayed list, so position follows the filtered order.
        holder.textViewName.setText(loyR3PMastDATumList.get(position).NAME);
        holder.textViewSLCode.setText(loyR3PMastDATumList.get(position).SLCODE);
        holder.textViewLocation.setText(loyR3PMastDATumList.get(position).SHOPADDRESS);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                Log.e("R3PEnrollAdapter", "onClick: SLID:" + loyR3PMastDATumList.get(position).SLID);
                Intent intent = new Intent(context, RetailerEnrollmentActivity.class);
                // Each extra comes from the displayed list at the bound position, so the screen
                // opens for the row that was tapped.
                intent.putExtra("enrolmentID", loyR3PMastDATumList.get(position).EnrolmentID);
                intent.putExtra("sLID", loyR3PMastDATumList.get(position).SLID);
                intent.putExtra("sLName", loyR3PMastDATumList.get(position).NAME);
                intent.putExtra("pName", loyR3PMastDATumList.get(position).PNAME);
                intent.putExtra("isComplete", loyR3PMastDATumList.get(position).ISCOMPLETE);
                intent.putExtra("mobileNo", loyR3PMastDATumList.get(position).mobileNo);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The constructor stores whatever list it is given, so a null list counts as zero rows
        // here instead of throwing.
        if (loyR3PMastDATumList != null) {
            return loyR3PMastDATumList.size();
        } else {
            return 0;
        }
    }


    /**
     * Looks up the row views once per inflated layout_r3p_enroll_list_adapter view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewName, textViewR3PMobileNo, textViewSLCode, textViewLocation;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.textViewName);
            textViewR3PMobileNo = itemView.findViewById(R.id.textViewR3PMobileNo);
            textViewSLCode = itemView.findViewById(R.id.textViewSLCode);
            textViewLocation = itemView.findViewById(R.id.textViewLocation);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                Log.e(null, "filter: " + charString);
                // Starts as the full list, which an empty query keeps.
                List<LOYR3PMastDATum> resultList = arrayLists;

                if (charString.isEmpty()) {
                    resultList = arrayLists;
                } else {
                    location = charString;
                }

                Log.e(null, "performFiltering: temp: " + temp);

                // Filter by location code only for a non-empty query
                if (!charString.isEmpty()) {
                    List<LOYR3PMastDATum> filteredList = new ArrayList<>();
                    for (LOYR3PMastDATum row : arrayLists) {
                        // Matches only LOCCODE, as a substring and ignoring case. The query "ab"
                        // keeps a row whose LOCCODE is "XAB12"; name, code and address are never
                        // searched.
                        if (row.LOCCODE.toLowerCase().contains(location.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Swaps in the result; arrayLists stays unchanged, so clearing the query brings
                // back every record.
                loyR3PMastDATumList = (List<LOYR3PMastDATum>) filterResults.values;
                notifyDataSetChanged();

            }
        };
    }
}
