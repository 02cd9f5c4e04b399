/*
 * Shows reward catalog items grouped into sections: each outer row shows a RewardSectionModel
 * label and hosts its own vertical RecyclerView, whose items are bound by a new
 * RewardFilterAdapter. Rows are bound from sectionModelArrayList, while the Filter reads
 * arrayLists, which starts as the same list given to the constructor. A slash-separated query
 * selects sections by label, by item points range or by both, and publishResults makes the matches
 * the bound list. For range queries, each kept section is handed only its in-range items through
 * setArrayLists.
 */
package com.velsania.app.beat.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.models.RevertCatLog;
import com.velsania.app.beat.models.RewardSectionModel;

import java.util.ArrayList;

public class RewardSectionRecyclerViewAdapter extends RecyclerView.Adapter<RewardSectionRecyclerViewAdapter.SectionViewHolder> implements Filterable {

    private Context context;
    /**
     * Bound list; publishResults replaces it with each filter result.
     */
    private ArrayList<RewardSectionModel> sectionModelArrayList;
    /**
     * Filter source; the shown code never reassigns it, so each query starts from the
     * constructor's sections, though range queries call setArrayLists on those same section
     * objects.
     */
    public ArrayList<RewardSectionModel> arrayLists;
    private final static String TAG = "RewardSectionRecyclerVi";
    private String sectionLabel,strStart,strEnd;

    public RewardSectionRecyclerViewAdapter(Context context, ArrayList<RewardSectionModel> sectionModelArrayList) {
        this.context = context;
        this.sectionModelArrayList = sectionModelArrayList;
        this.arrayLists = sectionModelArrayList;

    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_custom_row_layout, parent, false);
        return new SectionViewHolder(itemView);
    }
private int filterMode=0;
    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {

        final RewardSectionModel sectionModel = sectionModelArrayList.get(position);
        holder.sectionLabel.setText(sectionModel.getSectionLabel());

        // Logs at error level on every bind with the section's item count.
        Log.e(TAG, "onBindViewHolder item list size: " + sectionModel.getItemArrayList().size() );

        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer one.
        holder.itemRecyclerView.setHasFixedSize(true);
        holder.itemRecyclerView.setNestedScrollingEnabled(false);

        // A new layout manager and RewardFilterAdapter are created on every bind, so the inner
        // list is rebuilt from getItemArrayList each time a section is bound.
        holder.itemRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        RewardFilterAdapter itemRecyclerAdapter = new RewardFilterAdapter(context,sectionModel.getItemArrayList());
        holder.itemRecyclerView.setAdapter(itemRecyclerAdapter);

    }



    @Override
    public int getItemCount() {
        return sectionModelArrayList.size();
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {

        private TextView sectionLabel, showAllButton;
        private RecyclerView itemRecyclerView;

        public SectionViewHolder(View itemView) {
            super(itemView);
            sectionLabel = (TextView) itemView.findViewById(R.id.section_label);
            itemRecyclerView = (RecyclerView) itemView.findViewById(R.id.item_recycler_view);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // query format: "section/minPoints/maxPoints", "minPoints/maxPoints" or "section"
                String charString = charSequence.toString();
                // This local shadows the field of the same name; the field is only changed in
                // publishResults.
                ArrayList<RewardSectionModel> sectionModelArrayList = new ArrayList<>();
                if (charString.isEmpty()) {
                    sectionModelArrayList=arrayLists;
                } else {

                   sectionModelArrayList = arrayLists;


                    // Parsing matches RewardFilterAdapter: three parts select label and range, two
                    // select range only, and one selects label only. With four or more parts the
                    // previous mode and values are reused.
                    String[] queryParts = charString.split("/");

                    if(queryParts.length==3){
                        sectionLabel=queryParts[0];
                        strStart=queryParts[1];
                        strEnd=queryParts[2];
                        filterMode=1;
                    }
                    else if(queryParts.length==2){
                        strStart=queryParts[0];
                        strEnd=queryParts[1];
                        filterMode=2;
                    }else if(queryParts.length==1){
                        sectionLabel=queryParts[0];
                        charString=sectionLabel;
                        filterMode=0;
                    }

                    ArrayList<RewardSectionModel> filteredList = new ArrayList<>();
                    for (RewardSectionModel section : sectionModelArrayList) {
                        if(filterMode ==0) {
                            // Example: "gold" keeps sections whose label contains "gold" in any
                            // case, with all their items.
                            if (section.getSectionLabel().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(section);
                            }
                        }else if(filterMode==2){

                                // Example: "100/500" keeps a section if at least one item has 100
                                // to 500 points inclusive; a section with no such item is dropped.
                                ArrayList<RevertCatLog> revertCatLogArrayList=section.getItemArrayList();
                                ArrayList<RevertCatLog> itemsInRange=new ArrayList<>();
                                for(RevertCatLog revertCatLog:revertCatLogArrayList){
                                    // A non-numeric bound makes Integer.parseInt throw
                                    // NumberFormatException on the first item checked.
                                    if(revertCatLog.rEWARDPOINTS>=Integer.parseInt(strStart) && revertCatLog.rEWARDPOINTS<=Integer.parseInt(strEnd.toLowerCase())) {
                                        itemsInRange.add(revertCatLog);
                                    }

                                }
                                if(itemsInRange.size()>0) {
                                    // setArrayLists is called on the section object taken from
                                    // arrayLists itself, not on a copy.
                                    section.setArrayLists(itemsInRange);
                                    filteredList.add(section);
                                }

                        }else {

                                // Example: "Gold/100/500" needs both a label containing "gold" and
                                // at least one item in range before the section is kept.
                                if (section.getSectionLabel().toLowerCase().contains(sectionLabel.toLowerCase())) {
                                    ArrayList<RevertCatLog> revertCatLogArrayList = section.getItemArrayList();
                                    ArrayList<RevertCatLog> itemsInRange = new ArrayList<>();
                                    for (RevertCatLog revertCatLog : revertCatLogArrayList) {
                                        if (revertCatLog.rEWARDPOINTS >= Integer.parseInt(strStart) && revertCatLog.rEWARDPOINTS <= Integer.parseInt(strEnd.toLowerCase())) {
                                            itemsInRange.add(revertCatLog);
                                        }
                                    }
                                    if (itemsInRange.size() > 0) {
                                        section.setArrayLists(itemsInRange);

                                        filteredList.add(section);
                                    }
                                }
                        }

                    }

                    sectionModelArrayList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = sectionModelArrayList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // A null result leaves the displayed sections unchanged.
                if (filterResults == null || filterResults.values == null) {
                    return;
                }
                sectionModelArrayList = (ArrayList<RewardSectionModel>) filterResults.values;
                // Every section is rebound, and each rebind builds a new inner adapter from that
                // section's getItemArrayList.
                notifyDataSetChanged();
            }
        };
    }
}
