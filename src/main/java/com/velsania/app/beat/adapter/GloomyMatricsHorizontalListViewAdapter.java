/*
 * Builds one pie chart per list row from three parallel string lists (names, "never" counts and
 * totals), all read at the same index. onCreateViewHolder inflates grid_item, and ViewHolder finds
 * the title and the PieChart. onBindViewHolder styles the chart and its legend, sets the title,
 * and passes that index's three strings to generatePieData. The item count comes from the name
 * list alone, so the other two lists must hold at least as many entries.
 */
package com.velsania.app.beat.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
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

public class GloomyMatricsHorizontalListViewAdapter extends RecyclerView.Adapter
        <GloomyMatricsHorizontalListViewAdapter.ViewHolder> {

    /**
     * Never-done counts as decimal strings, parsed in generatePieData, so a non-numeric value
     * throws NumberFormatException during binding.
     */
    private final ArrayList<String> alNever;
    /**
     * Totals as decimal strings; the done slice is the total minus the never count.
     */
    private final ArrayList<String> alTotal;
    /**
     * Row titles, which also choose the slice wording in generatePieData and set getItemCount.
     */
    private final ArrayList<String> alName;

    public GloomyMatricsHorizontalListViewAdapter(ArrayList<String> alName,ArrayList<String> alNever,
                                                    ArrayList<String> alTotal) {
        this.alNever = alNever;
        this.alTotal = alTotal;
        this.alName = alName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        // Hides the description and shrinks the hole to radius 1 so the pie draws nearly solid; a
        // label text size of 0 leaves slice names to the legend only.
        viewHolder.pieChartProductOrder.getDescription().setEnabled(false);
        viewHolder.pieChartProductOrder.setHoleRadius(1f);
        viewHolder.pieChartProductOrder.setTransparentCircleRadius(0);
        viewHolder.pieChartProductOrder.setEntryLabelTextSize(0);

        // The legend sits stacked below the chart, centred and outside the drawing area, and is
        // where the labels with counts are read.
        final Legend l = viewHolder.pieChartProductOrder.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);

        viewHolder.ttlProductOrder.setText(alName.get(i));

        viewHolder.pieChartProductOrder.setData(generatePieData(alName.get(i),
                alNever.get(i), alTotal.get(i)));

    }


    @Override
    public int getItemCount() {
        return alName.size();
    }

    /**
     * Holds the row's title and chart, looked up once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView ttlProductOrder;
        public final PieChart pieChartProductOrder;
        private ItemClickListener clickListener;

        public ViewHolder(View view) {
            super(view);
            pieChartProductOrder = (PieChart) view.findViewById(R.id.pieChartProductOrder);
            ttlProductOrder = view.findViewById(R.id.ttlProductOrder);
        }

        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

    }

    /**
     * Builds two slices: done = all - never, and never. For example all "10" and never "4" give 6
     * and 4, labelled "Logged In(6)" and "Never Logged In(4)" under the title "Logged In". The
     * title only picks the wording; a title matching none of the five cases leaves entries empty
     * and the chart with no slices. A never count above all gives a negative done value.
     */
    private PieData generatePieData(String title,String never,String all) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        int doneCount = Integer.parseInt(all) - Integer.parseInt(never);

        switch (title) {
            case "Logged In":
                entries.add(new PieEntry(doneCount, "Logged In"+"("+doneCount+")"));
                entries.add(new PieEntry(Integer.parseInt(never), "Never Logged In("+never+")"));
                break;
            case "Visiting Retailers":
                entries.add(new PieEntry(doneCount, "Visited"+"("+doneCount+")"));
                entries.add(new PieEntry(Integer.parseInt(never), "Never Visited("+never+")"));
                break;
            case "Ordering Retailers":
                entries.add(new PieEntry(doneCount, "Ordered"+"("+doneCount+")"));
                entries.add(new PieEntry(Integer.parseInt(never), "Never Ordered("+never+")"));
                break;
            case "Products Ordered":
                entries.add(new PieEntry(doneCount, "Ordered"+"("+doneCount+")"));
                entries.add(new PieEntry(Integer.parseInt(never), "Never Ordered("+never+")"));
                break;
            case "DMS Synced":
                entries.add(new PieEntry(doneCount, "Synced"+"("+doneCount+")"));
                entries.add(new PieEntry(Integer.parseInt(never), "Never Synced("+never+")"));
                break;
        }


        // The set label is empty because the legend shows each entry's own label.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        dataSet.setSliceSpace(2f);
        dataSet.setValueTextColor(Color.BLACK);
        dataSet.setValueTextSize(8f);

        PieData d = new PieData(dataSet);
        // This size applies to every data set in the PieData and overrides the 8 set above, so no
        // numbers draw on the slices; the counts show only in the legend labels.
        d.setValueTextSize(0f);

        return d;
    }



}
