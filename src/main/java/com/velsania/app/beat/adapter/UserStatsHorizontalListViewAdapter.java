/*
 * Feeds a RecyclerView of per-user pie charts, where position i takes its title from alName and
 * its chart counts from alNever and alTotal at the same index. The item count follows alName, so
 * the other two lists need at least as many entries. Each bind restyles the chart and legend, then
 * builds new pie data from the two counts parsed as integers.
 */
package com.velsania.app.beat.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.velsania.app.beat.R;

import java.util.ArrayList;

public class UserStatsHorizontalListViewAdapter extends RecyclerView.Adapter<UserStatsHorizontalListViewAdapter.ViewHolder> {

    private final ArrayList<String> alName;
    private final ArrayList<String> alNever;
    private final ArrayList<String> alTotal;

    public UserStatsHorizontalListViewAdapter(ArrayList<String> alName,ArrayList<String> alNever,ArrayList<String> alTotal) {
        this.alName = alName;
        this.alNever = alNever;
        this.alTotal = alTotal;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Styling runs on every bind; a hole radius of 1 and no transparent circle give an almost
        // solid pie, and zero-size entry labels leave the names to the legend.
        holder.pieChartProductOrder.getDescription().setEnabled(false);
        holder.pieChartProductOrder.setHoleRadius(1);
        holder.pieChartProductOrder.setTransparentCircleRadius(0);
        holder.pieChartProductOrder.setEntryLabelTextSize(0);

        Legend l = holder.pieChartProductOrder.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);

        holder.ttlProductOrder.setText(alName.get(position));
        // For never "3" and total "10", the slices are labelled Active(7) and InActive(3).
        holder.pieChartProductOrder.setData(generatePieData(alNever.get(position),alTotal.get(position)));
    }

    @Override
    public int getItemCount() {
        return alName.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView ttlProductOrder;
        private final PieChart pieChartProductOrder;

        private ViewHolder(View itemView) {
            super(itemView);
            pieChartProductOrder = itemView.findViewById(R.id.pieChartProductOrder);
            ttlProductOrder = itemView.findViewById(R.id.ttlProductOrder);
        }

    }

    private PieData generatePieData(String inactiveCount,String totalCount) {

        // Both strings must be decimal integers or parseInt throws NumberFormatException; a never
        // count above the total gives a negative active value.
        int activeCount = Integer.parseInt(totalCount)-Integer.parseInt(inactiveCount);
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        entries.add(new PieEntry(activeCount, "Active("+activeCount+")"));
        entries.add(new PieEntry(Integer.parseInt(inactiveCount), "InActive("+inactiveCount+")"));

        PieDataSet set = new PieDataSet(entries, "");
        // Colours are taken in order from the material palette, so Active gets the first and
        // InActive the second.
        set.setColors(ColorTemplate.MATERIAL_COLORS);
        set.setSliceSpace(2f);
        set.setValueTextColor(Color.BLACK);
        set.setValueTextSize(8f);

        PieData d = new PieData(set);
        // Size zero on the whole data hides the numbers on the slices, replacing the size 8 set on
        // the data set.
        d.setValueTextSize(0);

        return d;
    }


}
