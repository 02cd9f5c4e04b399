/*
 * Lists the beat plan for the span that CommonUtils gives as today to the next day. onCreateView
 * reads those GetBeatPlan rows through DataBaseHelper.getBeatPlanList and passes them to a
 * KickDrillRecycleViewAdapter with this fragment as its RecycleViewMaker. onBindViewHolder fills
 * each BeatPlanViewHolder with the location, the counts and a coloured date badge. It also makes
 * the row open InfluencerDataActivity while visits remain. callWebService returns null and the
 * response callbacks have empty bodies.
 */
package com.velsania.app.beat.fragment;

import android.content.Intent;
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
import com.velsania.app.beat.activity.InfluencerDataActivity;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.ErrorResponse;
import com.velsania.app.beat.models.GetBeatPlan;
import com.velsania.app.beat.utility.CommonUtils;
import com.velsania.app.beat.viewholder.BeatPlanViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class BeatPlanTodayFragment extends RetroAppFragment implements RecycleViewMaker<BeatPlanViewHolder,GetBeatPlan> {
    @BindView(R.id.recycleviewTodayFragment)
    RecyclerView recycleviewTodayFragment;
    /**
     * Query bounds from CommonUtils.getToDaysDate and getNextDaysDate, passed unchanged to
     * getBeatPlanList.
     */
    String todaysDate,nextDayDate;
    Unbinder unbinder;
    /**
     * locDesc is overwritten on every bind, so it holds the row bound most recently, which need
     * not be the row that was tapped.
     */
    public String locDesc,locId;
    ArrayList<GetBeatPlan> getBeatPlans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_beatplantoday_layout, container, false);
        // Binding has to come before recycleviewTodayFragment is used below, because the field is
        // null until then.
        unbinder = ButterKnife.bind(this, v);
        getBeatPlans=new ArrayList<>();
        DataBaseHelper dataBaseHelper=new DataBaseHelper(getActivity());
        CommonUtils commonUtils=new CommonUtils();
        todaysDate=commonUtils.getToDaysDate();
        nextDayDate=commonUtils.getNextDaysDate();
        // Replaces the empty list created above with the database rows for the two dates.
        getBeatPlans=dataBaseHelper.getBeatPlanList(todaysDate,nextDayDate);
        recycleviewTodayFragment.setLayoutManager(new LinearLayoutManager(getActivity()));
        KickDrillRecycleViewAdapter datasourceAdapter = new KickDrillRecycleViewAdapter(getActivity(), getBeatPlans,R.layout.beatplan_adapter_layout);
        // Registers this fragment as the source of the view type, the holder and the row binding
        // for the adapter.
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
        // Clears recycleviewTodayFragment through the generated binding. This needs the unbinder
        // set in onCreateView, and a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public Call callWebService(Object... params) {
        // Returns no call, so this list comes only from the local database.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // There is one row layout, so every position is type 0.
        return 0;
    }

    @Override
    public <V extends RecyclerView.ViewHolder> V onCreateViewHolder(int viewType, View itemView) {
        // Unchecked cast, so the caller must accept a BeatPlanViewHolder.
        return (V) new BeatPlanViewHolder(itemView);
    }

    /**
     * pojo is final because the click listener created below captures it.
     */
    @Override
    public void onBindViewHolder(BeatPlanViewHolder holder, final GetBeatPlan pojo, int position) {
        locDesc=pojo.locDesc;
        holder.tvRetailerName.setText(pojo.locDesc);
        holder.txtTotalNoOfInfluencer.setText(pojo.tINFLUENCER);
        holder.txtRemaining.setText(pojo.tREMAIN);
        holder.txtVisit.setText(pojo.tVISIT);
        // Holders are reused, so the date label and circle are cleared before this row's date is
        // applied.
        holder.date.setText("");
        holder.circleLayout.setBackground(null);
        try {
            // An empty bPDATE leaves the date label and the circle blank. bPDATE must not be null.
            if(!pojo.bPDATE.equals("")&&pojo.bPDATE.isEmpty()==false) {
                Date planDate = new SimpleDateFormat("yyyy-MM-dd").parse(pojo.bPDATE);
                // MMM gives the short month name in the default locale. A plan on day 5 of March
                // becomes year-Mar-05, and the label reads 05 over Mar.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MMM-dd");
                String formateddate=df.format(planDate);
                String [] array=formateddate.split("-");
                String _date = array[2]+"\n"+array[1];
                holder.date.setText(_date);

                GradientDrawable drawable;
                drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.OVAL);
                // A 60 by 60 oval that each case below colours.
                drawable.setSize(60,60);
                holder.circleLayout.setBackground(drawable);
                // the circle colour depends on the day of the month
                switch (array[2]) {
                    // Keys are two-digit days taken from dd. Every day from 01 to 31 has a case,
                    // and here 22 is in the #E57373 group, unlike BeatPlanThisWeekFragment.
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
                    case "15":
                    case "22":drawable.setColor(Color.parseColor("#E57373"));
                        holder.circleLayout.setBackground(drawable);
                        break;
                    case "31":
                    case "25":drawable.setColor(Color.parseColor("#BA68C8"));
                        holder.circleLayout.setBackground(drawable);
                        break;
                }
            }

        }   catch (ParseException e) {
            // When the date fails to parse, the label stays empty and no circle is shown.
            e.printStackTrace();
        }
        // A new listener is set on every bind, so it replaces the one left from the holder's
        // previous row.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tREMAIN must parse as an integer, or the tap throws NumberFormatException. A
                // count of 0 makes the tap do nothing.
                if(Integer.parseInt(pojo.tREMAIN)!=0){
                    // The extras title, locId and date carry the row's locDesc, locId and its raw
                    // yyyy-MM-dd bPDATE.
                    Intent intent = new Intent(getActivity(), InfluencerDataActivity.class);
                    intent.putExtra("title",pojo.locDesc);
                    intent.putExtra("locId",pojo.locId);
                    intent.putExtra("date",pojo.bPDATE);
                    startActivity(intent);

                }

            }
        });
    }
}
