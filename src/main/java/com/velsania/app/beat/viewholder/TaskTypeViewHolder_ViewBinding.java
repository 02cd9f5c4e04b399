/*
 * Acts as the ButterKnife Unbinder for TaskTypeViewHolder: it assigns the four row views by id at
 * construction and clears them on unbind.
 */
package com.velsania.app.beat.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class TaskTypeViewHolder_ViewBinding implements Unbinder {
  private TaskTypeViewHolder target;

  @UiThread
  public TaskTypeViewHolder_ViewBinding(TaskTypeViewHolder target, View source) {
    this.target = target;

    // Each lookup checks the view's type as well as the id, so a layout whose mobileImg is not an
    // ImageView fails here, when the binding is built, rather than later.
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tvTaskType, "field 'tvTaskType'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.mobileImg = Utils.findRequiredViewAsType(source, R.id.mobileImg, "field 'mobileImg'", ImageView.class);
    target.tvTaskMobileNo = Utils.findRequiredViewAsType(source, R.id.tvTaskMobileNo, "field 'tvTaskMobileNo'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskTypeViewHolder target = this.target;
    // Unbind works once: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskType = null;
    target.tvTaskName = null;
    target.mobileImg = null;
    target.tvTaskMobileNo = null;
  }
}
