/*
 * Binds SyncActivity's sync button, seven progress bars, the count labels and two layout sections
 * by id from a view tree, and sets every one of them back to null in unbind. The one-argument
 * constructor uses the window's decor view as the root, so all of these ids must exist in the
 * activity's inflated layout. Each lookup casts to the field's declared type and fails
 * construction when an id is absent or mismatched. The constructor and unbind must list the same
 * fields: a binding added in one and not the other either stays null or leaks past unbind.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class SyncActivity_ViewBinding implements Unbinder {
  private SyncActivity target;

  public SyncActivity_ViewBinding(SyncActivity target) {
    // Delegates with the decor view, so lookups search the whole window hierarchy, including the
    // action bar.
    this(target, target.getWindow().getDecorView());
  }

  public SyncActivity_ViewBinding(SyncActivity target, View source) {
    // The target is kept so that unbind can clear the same instance later.
    this.target = target;

    target.btnSyncData = Utils.findRequiredViewAsType(source, R.id.btnSyncData, "field 'btnSyncData'", Button.class);
    // Each of the seven progress bars is bound to the id of the same name, with the logs bar as
    // the one exception.
    target.progressBar_beatPlantList = Utils.findRequiredViewAsType(source, R.id.progressBar_beatPlantList, "field 'progressBar_beatPlantList'", ProgressBar.class);
    // The field name does not match the id: progressBar_log binds progressBar_logs.
    target.progressBar_logs = Utils.findRequiredViewAsType(source, R.id.progressBar_log, "field 'progressBar_logs'", ProgressBar.class);
    target.progressBar_retailer = Utils.findRequiredViewAsType(source, R.id.progressBar_retailer, "field 'progressBar_retailer'", ProgressBar.class);
    target.progressBar_other = Utils.findRequiredViewAsType(source, R.id.progressBar_other, "field 'progressBar_other'", ProgressBar.class);
    target.progressBar_location = Utils.findRequiredViewAsType(source, R.id.progressBar_location, "field 'progressBar_location'", ProgressBar.class);
    target.progressBar_product = Utils.findRequiredViewAsType(source, R.id.progressBar_product, "field 'progressBar_product'", ProgressBar.class);
    target.progressBar_lead = Utils.findRequiredViewAsType(source, R.id.progressBar_lead, "field 'progressBar_lead'", ProgressBar.class);
    // The count labels follow, each bound to the id of the same name except txtlocationCount,
    // which reads the locationCount id.
    target.beatPlantListCount = Utils.findRequiredViewAsType(source, R.id.beatPlantListCount, "field 'beatPlantListCount'", TextView.class);
    target.logsCount = Utils.findRequiredViewAsType(source, R.id.logsCount, "field 'logsCount'", TextView.class);
    target.retailerCount = Utils.findRequiredViewAsType(source, R.id.retailerCount, "field 'retailerCount'", TextView.class);
    target.txtlocationCount = Utils.findRequiredViewAsType(source, R.id.locationCount, "field 'txtlocationCount'", TextView.class);
    target.productgroupCount = Utils.findRequiredViewAsType(source, R.id.productgroupCount, "field 'productgroupCount'", TextView.class);
    target.productCount = Utils.findRequiredViewAsType(source, R.id.productCount, "field 'productCount'", TextView.class);
    target.productgroupCharCount = Utils.findRequiredViewAsType(source, R.id.productgroupCharCount, "field 'productgroupCharCount'", TextView.class);
    target.otherCount = Utils.findRequiredViewAsType(source, R.id.otherCount, "field 'otherCount'", TextView.class);
    target.leadListCount = Utils.findRequiredViewAsType(source, R.id.leadListCount, "field 'leadListCount'", TextView.class);
    target.textView_other = Utils.findRequiredViewAsType(source, R.id.textView_other, "field 'textView_other'", TextView.class);
    // The two LinearLayouts are the last bindings; the constructor fails on the first missing id,
    // and no later field is assigned.
    target.linearLayoutBeatPlan = Utils.findRequiredViewAsType(source, R.id.linearLayoutBeatPlan, "field 'linearLayoutBeatPlan'", LinearLayout.class);
    target.linearLayoutLead = Utils.findRequiredViewAsType(source, R.id.linearLayoutLead, "field 'linearLayoutLead'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared before the fields are, so a second call throws
    // IllegalStateException.
    SyncActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order, so that the
    // activity holds no view references after unbind.
    target.btnSyncData = null;
    target.progressBar_beatPlantList = null;
    target.progressBar_logs = null;
    target.progressBar_retailer = null;
    target.progressBar_other = null;
    target.progressBar_location = null;
    target.progressBar_product = null;
    target.progressBar_lead = null;
    target.beatPlantListCount = null;
    target.logsCount = null;
    target.retailerCount = null;
    target.txtlocationCount = null;
    target.productgroupCount = null;
    target.productCount = null;
    target.productgroupCharCount = null;
    target.otherCount = null;
    target.leadListCount = null;
    target.textView_other = null;
    target.linearLayoutBeatPlan = null;
    target.linearLayoutLead = null;
  }
}
