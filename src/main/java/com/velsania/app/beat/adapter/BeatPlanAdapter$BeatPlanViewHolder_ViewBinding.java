/*
 * Connects the eight TextView fields of BeatPlanAdapter.BeatPlanViewHolder to views of the
 * inflated row by id, and releases them on unbind. Every lookup is optional, so an id absent from
 * the chosen row layout leaves its field null. BeatPlanAdapter checks txtUnplannedVisits and
 * txtJustVisits for null in its summary branch. unbind may be called only once after the
 * constructor; a second call throws IllegalStateException.
 */
package com.velsania.app.beat.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class BeatPlanAdapter$BeatPlanViewHolder_ViewBinding implements Unbinder {
    private BeatPlanAdapter.BeatPlanViewHolder target;

    @UiThread
    public BeatPlanAdapter$BeatPlanViewHolder_ViewBinding(BeatPlanAdapter.BeatPlanViewHolder target,
                                                          View source) {
        this.target = target;

        // The quoted text names the field in the error raised if the view found is not a TextView.
        target.txtDsr = Utils.findOptionalViewAsType(source, R.id.txt_dsr, "field 'txtDsr'", TextView.class);
        target.txtTotalHours = Utils.findOptionalViewAsType(source, R.id.txt_total_hours, "field 'txtTotalHours'", TextView.class);
        target.txtProductiveHours = Utils.findOptionalViewAsType(source, R.id.txt_productive_hours, "field 'txtProductiveHours'", TextView.class);
        target.txtEffectiveVisits = Utils.findOptionalViewAsType(source, R.id.txt_effective_visits, "field 'txtEffectiveVisits'", TextView.class);
        target.txtProductiveVisits = Utils.findOptionalViewAsType(source, R.id.txt_productive_visits, "field 'txtProductiveVisits'", TextView.class);
        target.txtUnplannedVisits = Utils.findOptionalViewAsType(source, R.id.txt_unplanned_visits, "field 'txtUnplannedVisits'", TextView.class);
        target.txtJustVisits = Utils.findOptionalViewAsType(source, R.id.txt_just_visits, "field 'txtJustVisits'", TextView.class);
        target.txtMissedVisits = Utils.findOptionalViewAsType(source, R.id.txt_missed_visits, "field 'txtMissedVisits'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeatPlanAdapter.BeatPlanViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the null check above instead of
        // clearing fields twice.
        this.target = null;

        target.txtDsr = null;
        target.txtTotalHours = null;
        target.txtProductiveHours = null;
        target.txtEffectiveVisits = null;
        target.txtProductiveVisits = null;
        target.txtUnplannedVisits = null;
        target.txtJustVisits = null;
        target.txtMissedVisits = null;
    }
}
