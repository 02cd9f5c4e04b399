/*
 * Base for the My Team fragments: it keeps the host MyTeamActivity from onAttach so subclasses can
 * request data, and it receives results through setResponse.
 */
package com.velsania.app.beat.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.velsania.app.beat.activity.MyTeamActivity;
import com.velsania.app.beat.models.AttendanceDetails;

import java.util.List;

public abstract class MyTeamFragment extends Fragment {

    MyTeamActivity myTeamActivity;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires a MyTeamActivity host; any other host throws ClassCastException.
        myTeamActivity = (MyTeamActivity) context;
    }

    public abstract void setResponse(List<AttendanceDetails> list);
}
