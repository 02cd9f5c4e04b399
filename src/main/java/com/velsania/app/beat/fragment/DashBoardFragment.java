package com.velsania.app.beat.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsania.app.beat.R;
import com.velsania.app.beat.database.DataBaseHelper;
import com.velsania.app.beat.models.GetBeatPlan;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The beat plan in figures: this month's planned, visited and remaining mechanic visits from the
 * local beat plan.
 */
public class DashBoardFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beatplan_dashboard, container, false);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String from = format.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String to = format.format(calendar.getTime());
        int planned = 0, visited = 0, remaining = 0;
        for (GetBeatPlan plan : new DataBaseHelper(getActivity()).getBeatPlanList(from, to)) {
            planned += Integer.parseInt(plan.tINFLUENCER);
            visited += Integer.parseInt(plan.tVISIT);
            remaining += Integer.parseInt(plan.tREMAIN);
        }
        ((TextView) view.findViewById(R.id.txtPlanned)).setText(String.valueOf(planned));
        ((TextView) view.findViewById(R.id.txtVisited)).setText(String.valueOf(visited));
        ((TextView) view.findViewById(R.id.txtRemaining)).setText(String.valueOf(remaining));
        return view;
    }
}
