/*
 * Links the fragment's annotated fields to views in the inflated layout and sets them back to null
 * on unbind. ButterKnife.bind in onCreateView uses this class, so the ids here must exist in
 * fragment_approval_list.
 */
package com.velsania.app.beat.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;
import com.velsania.app.beat.utility.CustomFontForText;

public class ApprovalListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings that were already cleared.
   */
  private ApprovalListFragment target;

  public ApprovalListFragment_ViewBinding(ApprovalListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.approvalrecycler = Utils.findRequiredViewAsType(source, R.id.approvalrecycler, "field 'approvalrecycler'", RecyclerView.class);
    target.tvnorecord = Utils.findRequiredViewAsType(source, R.id.tvnorecord, "field 'tvnorecord'", TextView.class);
    target.expensecodeTitle = Utils.findRequiredViewAsType(source, R.id.expensecode_title, "field 'expensecodeTitle'", CustomFontForText.class);
    // Bound as a plain View, so no type check applies.
    target.viewExpensecode = Utils.findRequiredView(source, R.id.view_expensecode, "field 'viewExpensecode'");
    target.allcheckapprove = Utils.findRequiredViewAsType(source, R.id.allcheckapprove, "field 'allcheckapprove'", CheckBox.class);
    target.btnreject = Utils.findRequiredViewAsType(source, R.id.btnreject, "field 'btnreject'", Button.class);
    target.btnsubmit = Utils.findRequiredViewAsType(source, R.id.btnsubmit, "field 'btnsubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ApprovalListFragment target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the old view tree.
    target.approvalrecycler = null;
    target.tvnorecord = null;
    target.expensecodeTitle = null;
    target.viewExpensecode = null;
    target.allcheckapprove = null;
    target.btnreject = null;
    target.btnsubmit = null;
  }
}
