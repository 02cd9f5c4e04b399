/*
 * Binds the seven TextView fields of an AttendanceAdapter.MyViewHolder to views found by id in the
 * row view, and clears them again on unbind. Each lookup is optional, so an id missing from the
 * inflated layout leaves that field null instead of failing. The adapter's summary branch
 * null-checks preTime and postTime before clearing them.
 */
package com.velsania.app.beat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class AttendanceAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private AttendanceAdapter.MyViewHolder target;

    @UiThread
    public AttendanceAdapter$MyViewHolder_ViewBinding(AttendanceAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The quoted text names the field in the error raised if the view found under this id is
        // not a TextView.
        target.userName = Utils.findOptionalViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.preTime = Utils.findOptionalViewAsType(source, R.id.pre_time, "field 'preTime'", TextView.class);
        target.postTime = Utils.findOptionalViewAsType(source, R.id.post_time, "field 'postTime'", TextView.class);
        target.spendTime = Utils.findOptionalViewAsType(source, R.id.spend_time, "field 'spendTime'", TextView.class);
        target.subTotal = Utils.findOptionalViewAsType(source, R.id.sub_total, "field 'subTotal'", TextView.class);
        target.total = Utils.findOptionalViewAsType(source, R.id.total, "field 'total'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttendanceAdapter.MyViewHolder target = this.target;
        // unbind works once per binding. A second call throws, because target was already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.date = null;
        target.preTime = null;
        target.postTime = null;
        target.spendTime = null;
        target.subTotal = null;
        target.total = null;
    }
}
