/*
 * Shows the current Monday-to-Sunday beat plan as a list. onCreateView uses getCurrentWeek to work
 * out the week's bounds, reads the matching GetBeatPlan rows through
 * DataBaseHelper.getBeatPlanList, and passes them to a KickDrillRecycleViewAdapter with this
 * fragment registered as its RecycleViewMaker. onBindViewHolder then fills each BeatPlanViewHolder
 * with the location, the three counts and a date badge whose circle colour follows the plan's day
 * of month. callWebService returns null and both response callbacks have empty bodies.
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

import butterknife.BindView;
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

public class BeatPlanThisWeekFragment  extends RetroAppFragment implements RecycleViewMaker<BeatPlanViewHolder,GetBeatPlan> {
    /**
     * Rows for the week, filled from the database in onCreateView and given to the adapter.
     */
    ArrayList<GetBeatPlan> getBeatPlans;
    @BindView(R.id.recycleviewTodayFragment)
    RecyclerView recycleviewTodayFragment;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView, so onCreateView must run
     * first.
     */
    Unbinder unbinder;
    /**
     * Bounds in yyyy-MM-dd form, passed to getBeatPlanList as the start and end of the query.
     */
    String weekStartDate,weekEndDate;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_beatplantoday_layout, container, false);
        // Binding has to come before recycleviewTodayFragment is used below, because the field is
        // null until then.
        unbinder = ButterKnife.bind(this, v);
        getBeatPlans=new ArrayList<>();
        DataBaseHelper dataBaseHelper=new DataBaseHelper(getActivity());
        // getCurrentWeek returns "Monday/Sunday" as yyyy-MM-dd, so array[0] is Monday and array[1]
        // is Sunday.
        String []  array=getCurrentWeek().split("/");
        weekStartDate=array[0];
        weekEndDate=array[1];
        // Replaces the empty list created above with the database result for the week.
        getBeatPlans=dataBaseHelper.getBeatPlanList(weekStartDate,weekEndDate);
        recycleviewTodayFragment.setLayoutManager(new LinearLayoutManager(getActivity()));
        KickDrillRecycleViewAdapter datasourceAdapter = new KickDrillRecycleViewAdapter(getActivity(), getBeatPlans,R.layout.beatplan_adapter_layout);
        // Registers this fragment so the adapter can take the view type, the holder and the row
        // binding from the methods below.
        datasourceAdapter.addRecycleViewMaker(this);
        recycleviewTodayFragment.setAdapter(datasourceAdapter);
        return v;
    }
    @Override
    protected void setErrorResponse(ErrorResponse errorResponse, Call call, Response response) {

    }
    @Override
    public void setSuccessResponse(Call call, Response response, MasterPojo masterPojo) {

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recycleviewTodayFragment through the generated binding. Calling unbind a second
        // time throws IllegalStateException.
        unbinder.unbind();

    }
    @Override
    public Call callWebService(Object... params) {
        // Returns no call, so this list is filled only from the local database.
        return null;
    }
    @Override
    public int getItemViewType(int position) {
        // There is a single row layout, beatplan_adapter_layout, so every position reports type 0.
        return 0;
    }
    @Override
    public <V extends RecyclerView.ViewHolder> V onCreateViewHolder(int viewType, View itemView) {
        // Unchecked cast, so the caller must accept a BeatPlanViewHolder.
        return (V) new BeatPlanViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(BeatPlanViewHolder holder, GetBeatPlan item, int position) {
        holder.tvRetailerName.setText(item.locDesc);
        holder.txtTotalNoOfInfluencer.setText(item.tINFLUENCER);
        holder.txtRemaining.setText(item.tREMAIN);
        holder.txtVisit.setText(item.tVISIT);
        // Holders are reused, so the label and circle are reset first. An empty or unparseable
        // bPDATE then leaves them blank instead of showing the previous row's badge.
        holder.date.setText("");
        holder.circleLayout.setBackground(null);
        try {
            // Both checks test for the empty string. A null bPDATE throws NullPointerException,
            // which the ParseException handler does not catch.
            if(!item.bPDATE.equals("")&& item.bPDATE.isEmpty()==false) {
                Date planDate = new SimpleDateFormat("yyyy-MM-dd").parse(item.bPDATE);
                // MMM gives the short month name in the default locale. A plan on day 5 of March
                // formats as year-Mar-05, which splits into year, Mar and 05.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MMM-dd");
                String formateddate=df.format(planDate);
                String [] array=formateddate.split("-");
                // The badge has two lines, with the day above the month, for example 05 over Mar.
                String _date = array[2]+"\n"+array[1];
                holder.date.setText(_date);

                 GradientDrawable drawable;
                drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                // The background is set now as a 60 by 60 oval. Each case below sets its colour
                // and assigns the same drawable again.
                drawable.setSize(60,60);
                holder.circleLayout.setBackground(drawable);
                // the circle colour depends on the day of the month
                switch (array[2]) {
                    // array[2] comes from dd and so always has two digits, which means the case
                    // keys must keep their leading zero. Days 01 to 31 each have a case, and day
                    // 22 is in the last group.
                    case "01":
                    case "04":
                    case "06":
                    case "08":drawable.setColor(Color.parseColor("#4DD0E1"));
                        holder.circleLayout.setBackground(drawable);
                        break;
                    case "10":
                    case "12":
                    case "14":
                    case "16":
                    case "18":drawable.setColor(Color.parseColor("#AFB42B"));
                        holder.circleLayout.setBackground(drawable);
                        break;
                    case "02":
                    case "05":
                    case "07":
                    case "09":drawable.setColor(Color.parseColor("#A1887F"));
                        holder.circleLayout.setBackground(drawable);
                        break;
                    case "20":
                    case "24":
                    case "26":
                    case "28":
                    case "30":drawable.setColor(Color.parseColor("#B39DDB"));
                        holder.circleLayout.setBackground(drawable);
                        break;
                    case "29":
                    case "27":
                    case "23":
                    case "21":
                    case "03":drawable.setColor(Color.parseColor("#A5D6A7"));
                        holder.circleLayout.setBackground(drawable);
                        break;
                    case "11":
                    case "13":
                    case "19":
                    case "17":
                    case "15":drawable.setColor(Color.parseColor("#E57373"));
                        holder.circleLayout.setBackground(drawable);
                        break;
                    case "22":
                    case "31":
                    case "25":drawable.setColor(Color.parseColor("#BA68C8"));
                        holder.circleLayout.setBackground(drawable);
                        break;
                }
            }

        }   catch (ParseException e) {
            // When the date fails to parse, the label stays empty and the circle stays cleared, as
            // reset above.
            e.printStackTrace();
        }
    }
    public String getCurrentWeek(){

        // Starts from the current date in the default time zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int dayofweek = cal.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers SUNDAY as 1 and SATURDAY as 7, so adding 2 minus dayofweek steps back
        // to Monday. A Wednesday (4) moves back 2 days. A Sunday would move forward 1 day, so it
        // goes back 6 days instead.
        if (dayofweek == Calendar.SUNDAY)
            cal.add(Calendar.DATE, -6);
        else

            cal.add(Calendar.DATE,2-dayofweek);
        Date Monday=cal.getTime();
        // Monday plus six days is the Sunday that ends the same week.
        cal.add(Calendar.DATE, 6);
        Date Sunday=cal.getTime();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        // Monday then Sunday. onCreateView splits on the slash.
        return simpledateformat.format(Monday) + "/" + simpledateformat.format(Sunday);
    }
}
