/*
 * Shows the current month's beat plan entries as a list, read from the local database rather than
 * from a web call. onCreateView gets the first and last day of the month from getMonthDate, asks
 * DataBaseHelper for the plans in that range, and hands the list to a KickDrillRecycleViewAdapter.
 * The adapter then calls back into this fragment to create and bind each row holder.
 * onBindViewHolder fills in each plan's counts and turns its date into a day-and-month label
 * inside a circle whose colour depends on the day of the month. The network callbacks are empty.
 */
package com.velsania.app.beat.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.kickdrill.adaptermaker.RecycleViewMaker;
import com.app.kickdrill.adapters.KickDrillRecycleViewAdapter;
import com.app.kickdrill.db.MasterPojo;
import com.velsania.app.beat.R;
import com.velsania.app.beat.RetroAppFragment;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.GetBeatPlan;
import com.velsania.app.beat.viewholder.BeatPlanViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class BeatPlanMonthFragment extends RetroAppFragment implements RecycleViewMaker<BeatPlanViewHolder, GetBeatPlan> {
    RecyclerView recycleview;
    Unbinder unbinder;
    ArrayList<GetBeatPlan> getBeatPlans;
    /**
     * getMonthDate writes StartmonthDate and EndmonthDate; after onCreateView splits that result,
     * StartDate and EndDate hold the same two values.
     */
    String StartDate,EndDate,StartmonthDate,EndmonthDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_beatplantoday_layout, container, false);
        recycleview = (RecyclerView) rootView.findViewById(R.id.recycleviewTodayFragment);
        getBeatPlans = new ArrayList<>();
        DataBaseHelper dataBaseHelper = new DataBaseHelper(getActivity());
        // getMonthDate joins two yyyy-MM-dd strings with one space, and neither string contains a
        // space, so the split always gives exactly two parts: start, then end.
        String[] monthBounds = getMonthDate().split(" ");
        StartDate=monthBounds[0];
        EndDate=monthBounds[1];
        getBeatPlans=dataBaseHelper.getBeatPlanList(StartDate,EndDate);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        KickDrillRecycleViewAdapter kickDrillRecycleViewAdapter = new KickDrillRecycleViewAdapter<>(getActivity(), getBeatPlans, R.layout.beatplan_adapter_layout);
        // Registers this fragment as the maker, so the adapter hands view type, holder creation
        // and binding to the overrides below.
        kickDrillRecycleViewAdapter.addRecycleViewMaker(this);
        recycleview.setAdapter(kickDrillRecycleViewAdapter);
        // The unbinder is kept so onDestroyView can release the binding, which means onDestroyView
        // relies on onCreateView having run first.
        unbinder= ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }

    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }

    @Override
    public Call callWebService(Object... params) {
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public <V extends RecyclerView.ViewHolder> V onCreateViewHolder(int viewType, View itemView) {
        // The generic cast is unchecked; onBindViewHolder relies on every holder being a
        // BeatPlanViewHolder.
        return (V) new BeatPlanViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(BeatPlanViewHolder holder, GetBeatPlan getBeatPlan, int position) {
        holder.tvRetailerName.setText(getBeatPlan.locDesc);
        holder.txtTotalNoOfInfluencer.setText(getBeatPlan.tINFLUENCER);
        holder.txtRemaining.setText(getBeatPlan.tREMAIN);
        holder.txtVisit.setText(getBeatPlan.tVISIT);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MMM-dd");
        // Holders are reused for other rows, so the label and circle are cleared first; otherwise
        // a row with no date, or with a date that fails to parse, would keep the previous row's
        // circle.
        holder.date.setText("");
        holder.circleLayout.setBackground(null);
        try {
            if (!getBeatPlan.bPDATE.equals("") &&!getBeatPlan.bPDATE.isEmpty()) {
                Date d = dateFormat.parse(getBeatPlan.bPDATE);
                // Reformatting with MMM replaces the numeric month with its short name in the
                // default locale; for example, a stored month 03 and day 05 splits into the year,
                // "Mar" and "05", which gives the label "05" above "Mar".
                String dt = format.format(d);
                String dateParts[] = dt.split("-");
                String date = dateParts[2] + "\n" + dateParts[1];
                holder.date.setText(date);

                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setSize(60, 60);
                holder.circleLayout.setBackground(circle);
                // Circle colour depends on the day of the month
                switch (dateParts[2]) {
                    // dd always pads to two digits, and the seven groups together cover every day
                    // from 01 to 31, so each date that parses gets exactly one colour.
                    case "01":
                    case "04":
                    case "06":
                    case "08":
                        circle.setColor(Color.parseColor("#4DD0E1"));
                        holder.circleLayout.setBackground(circle);
                        break;
                    case "10":
                    case"12":
                    case"14":
                    case "16":
                    case "18":
                        circle.setColor(Color.parseColor("#AFB42B"));
                        holder.circleLayout.setBackground(circle);
                        break;
                    case "02":
                    case"05":
                    case"07":
                    case"09":
                        circle.setColor(Color.parseColor("#A1887F"));
                        holder.circleLayout.setBackground(circle);
                        break;
                    case "20":
                    case"24":
                    case"26":
                    case "28":
                    case "30":
                        circle.setColor(Color.parseColor("#B39DDB"));
                        holder.circleLayout.setBackground(circle);
                        break;
                    case "29":
                    case"27":
                    case"23":
                    case "21":
                    case "03":
                        circle.setColor(Color.parseColor("#A5D6A7"));
                        holder.circleLayout.setBackground(circle);
                        break;
                    case "11":
                    case"13":
                    case"19":
                    case "17":
                    case "15":
                        circle.setColor(Color.parseColor("#E57373"));
                        holder.circleLayout.setBackground(circle);
                        break;
                    case "22":
                    case"31":
                    case"25":
                        circle.setColor(Color.parseColor("#BA68C8"));
                        holder.circleLayout.setBackground(circle);
                        break;

                }
            }
        }   catch (ParseException e) {
            // An unparsable bPDATE is only logged, and the row keeps the empty label and the
            // cleared background set above.
            e.printStackTrace();
        }
    }
    /**
     * Builds the current month's first and last day as yyyy-MM-dd strings, stores them in
     * StartmonthDate and EndmonthDate, and returns both separated by one space.
     */
    public String getMonthDate(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Moves to day 1 of the current month while keeping the year and month, so
        // getActualMaximum below reports that month's length.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH),1);
        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        StartmonthDate = sdf.format(c.getTime());
        // Adding maxDay - 1 days to day 1 lands on the last day; for a 30-day month, day 1 plus 29
        // days gives day 30 without rolling into the next month.
        c.add(Calendar.DAY_OF_MONTH, maxDay-1);
        EndmonthDate = sdf.format(c.getTime());
        return StartmonthDate+" "+EndmonthDate;
    }
}
