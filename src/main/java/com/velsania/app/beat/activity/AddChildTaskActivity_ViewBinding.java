/*
 * Binds the activity's annotated view fields: each field is set to the view with the matching id,
 * looked up in the given root view, and the lookup fails if the view is absent or of another type.
 * unbind clears every field and the stored target, and a second unbind throws
 * IllegalStateException.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class AddChildTaskActivity_ViewBinding implements Unbinder {
  private AddChildTaskActivity target;

  public AddChildTaskActivity_ViewBinding(AddChildTaskActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first, as onCreate
    // does before ButterKnife.bind(this).
    this(target, target.getWindow().getDecorView());
  }

  public AddChildTaskActivity_ViewBinding(AddChildTaskActivity target, View source) {
    this.target = target;

    target.tvTaskFor = Utils.findRequiredViewAsType(source, R.id.tvTaskFor, "field 'tvTaskFor'", TextView.class);
    target.spinner_changeTag = Utils.findRequiredViewAsType(source, R.id.spinner_changeTag, "field 'spinner_changeTag'", Spinner.class);
    target.spinnerChangeStatus = Utils.findRequiredViewAsType(source, R.id.spinner_changeStatus, "field 'spinnerChangeStatus'", Spinner.class);
    target.changeStatusDropdown = Utils.findRequiredViewAsType(source, R.id.changeStatus_dropdown, "field 'changeStatusDropdown'", ImageView.class);
    target.btnSaveChildTask = Utils.findRequiredViewAsType(source, R.id.btnSaveChildTask, "field 'btnSaveChildTask'", Button.class);
    target.editTextRemark = Utils.findRequiredViewAsType(source, R.id.editTextRemark, "field 'editTextRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    AddChildTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.tvTaskFor = null;
    target.spinner_changeTag = null;
    target.spinnerChangeStatus = null;
    target.changeStatusDropdown = null;
    target.btnSaveChildTask = null;
    target.editTextRemark = null;
  }
}
