/*
 * Generated ButterKnife binding for BeatPlanTodayFragment. It assigns the RecyclerView with id
 * recycleviewTodayFragment to the fragment's field, and unbind sets that field back to null.
 */
package com.velsania.app.beat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class BeatPlanTodayFragment_ViewBinding implements Unbinder {
    private BeatPlanTodayFragment target;

    @UiThread
    public BeatPlanTodayFragment_ViewBinding(BeatPlanTodayFragment target, View source) {
        this.target = target;

        // Throws if the view is missing from the layout or is not a RecyclerView.
        target.recycleviewTodayFragment = Utils.findRequiredViewAsType(source, R.id.recycleviewTodayFragment, "field 'recycleviewTodayFragment'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeatPlanTodayFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleviewTodayFragment = null;
    }
}
