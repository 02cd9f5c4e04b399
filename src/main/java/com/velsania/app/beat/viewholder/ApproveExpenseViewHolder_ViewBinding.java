/*
 * Assigns each public view field of an ApproveExpenseViewHolder from its layout and clears the
 * fields again on unbind. Every lookup is optional: a missing id yields null, and only a view of
 * the wrong type throws. This lets one holder serve layouts that contain just some of these views.
 * Fields are not always named after their ids, so anyone changing a layout must check the id used
 * here rather than the field name.
 */
package com.velsania.app.beat.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;
import com.velsania.app.beat.utility.CustomFontForText;

public class ApproveExpenseViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private ApproveExpenseViewHolder target;

  @UiThread
  public ApproveExpenseViewHolder_ViewBinding(ApproveExpenseViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findOptionalViewAsType(source, R.id.date, "field 'date'", ImageView.class);
    // expenseid reads the so_number view.
    target.expenseid = Utils.findOptionalViewAsType(source, R.id.so_number, "field 'expenseid'", TextView.class);
    // The names are crossed relative to the ids: the retailer title field takes the expense type
    // title id, and expenseTy takes the txtRetailerName id.
    target.txtRetailerNameTitle = Utils.findOptionalViewAsType(source, R.id.txtexpensetypeTitle, "field 'txtRetailerNameTitle'", TextView.class);
    target.expenseTy = Utils.findOptionalViewAsType(source, R.id.txtRetailerName, "field 'expenseTy'", TextView.class);
    target.txtExpenseStatus = Utils.findOptionalViewAsType(source, R.id.txtExpenseStatus, "field 'txtExpenseStatus'", TextView.class);
    target.txtExpenseStatustitle = Utils.findOptionalViewAsType(source, R.id.txtExpenseStatustitle, "field 'txtExpenseStatustitle'", TextView.class);
    target.txtExpenseAmount = Utils.findOptionalViewAsType(source, R.id.txtExpenseAmount, "field 'txtExpenseAmount'", TextView.class);
    target.txtExpenseAmounttitle = Utils.findOptionalViewAsType(source, R.id.txtExpenseAmounttitle, "field 'txtExpenseAmounttitle'", TextView.class);
    target.tel = Utils.findOptionalViewAsType(source, R.id.tel, "field 'tel'", RelativeLayout.class);
    target.txtExpenseIdTitle = Utils.findOptionalViewAsType(source, R.id.txtExpenseIdTitle, "field 'txtExpenseIdTitle'", TextView.class);
    // expdate comes from the expensedate id.
    target.expdate = Utils.findOptionalViewAsType(source, R.id.expensedate, "field 'expdate'", TextView.class);
    target.tvexpenseDate = Utils.findOptionalViewAsType(source, R.id.tvexpense_date, "field 'tvexpenseDate'", TextView.class);
    target.expenseAmount = Utils.findOptionalViewAsType(source, R.id.expense_amount, "field 'expenseAmount'", TextView.class);
    target.tvexpenseName = Utils.findOptionalViewAsType(source, R.id.tvexpense_name, "field 'tvexpenseName'", TextView.class);
    // Plain findViewById with no type check, so a missing id leaves the field null.
    target.viewexpenseName = source.findViewById(R.id.view_expensename);
    // The approve checkbox and both edit texts are optional as well, so code that reads them must
    // allow for null.
    target.chisapprove = Utils.findOptionalViewAsType(source, R.id.chisapprove, "field 'chisapprove'", CheckBox.class);
    target.expeneinfo = Utils.findOptionalViewAsType(source, R.id.expeneinfo, "field 'expeneinfo'", ImageView.class);
    target.edtapproveamount = Utils.findOptionalViewAsType(source, R.id.edtapproveamount, "field 'edtapproveamount'", EditText.class);
    target.edapproveremak = Utils.findOptionalViewAsType(source, R.id.edapproveremak, "field 'edapproveremak'", EditText.class);
    // Cast to the app's CustomFontForText type, so any other view type under this id throws.
    target.expensecodeTitle = Utils.findOptionalViewAsType(source, R.id.expensecode_title, "field 'expensecodeTitle'", CustomFontForText.class);
    target.tvexpenseamount = Utils.findOptionalViewAsType(source, R.id.tvexpenseamount, "field 'tvexpenseamount'", TextView.class);
    target.tvexpensedate = Utils.findOptionalViewAsType(source, R.id.tvexpensedate, "field 'tvexpensedate'", TextView.class);
    // expenseTyp is bound from R.id.expenseType, while expenseType below is bound from
    // R.id.expenseTyp, so the two are swapped by name.
    target.expenseTyp = Utils.findOptionalViewAsType(source, R.id.expenseType, "field 'expenseTyp'", TextView.class);
    target.expenseRemark = Utils.findOptionalViewAsType(source, R.id.expenseRemark, "field 'expenseRemark'", TextView.class);
    target.expenseCreatedBy = Utils.findOptionalViewAsType(source, R.id.expenseCreatedBy, "field 'expenseCreatedBy'", TextView.class);
    target.expensecreatedon = Utils.findOptionalViewAsType(source, R.id.expensecreatedon, "field 'expensecreatedon'", TextView.class);
    target.expenseimage = Utils.findOptionalViewAsType(source, R.id.expenseimage, "field 'expenseimage'", ImageView.class);
    target.expdetaillayout = Utils.findOptionalViewAsType(source, R.id.expdetaillayout, "field 'expdetaillayout'", LinearLayout.class);
    target.expensestatustitle = Utils.findOptionalViewAsType(source, R.id.expensestatustitle, "field 'expensestatustitle'", TextView.class);
    target.expenseStatus = Utils.findOptionalViewAsType(source, R.id.expenseStatus, "field 'expenseStatus'", TextView.class);
    target.tvexpenseType = Utils.findOptionalViewAsType(source, R.id.tvexpenseType, "field 'tvexpenseType'", TextView.class);
    target.expenseType = Utils.findOptionalViewAsType(source, R.id.expenseTyp, "field 'expenseType'", TextView.class);
    // Also an untyped lookup, kept as a plain View.
    target.viewExpensecode = source.findViewById(R.id.view_expensecode);
    target.tvexpenseremark = Utils.findOptionalViewAsType(source, R.id.tvexpenseremark, "field 'tvexpenseremark'", TextView.class);
    target.expenseremark = Utils.findOptionalViewAsType(source, R.id.expenseremark, "field 'expenseremark'", TextView.class);
    target.tvexpensestatus = Utils.findOptionalViewAsType(source, R.id.tvexpensestatus, "field 'tvexpensestatus'", TextView.class);
  }

  /**
   * Must run at most once. Each field is nulled so the holder keeps no reference to the inflated
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApproveExpenseViewHolder target = this.target;
    // Checked before any field is touched, so a repeated unbind throws without changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.expenseid = null;
    target.txtRetailerNameTitle = null;
    target.expenseTy = null;
    target.txtExpenseStatus = null;
    target.txtExpenseStatustitle = null;
    target.txtExpenseAmount = null;
    target.txtExpenseAmounttitle = null;
    target.tel = null;
    target.txtExpenseIdTitle = null;
    target.expdate = null;
    target.tvexpenseDate = null;
    target.expenseAmount = null;
    target.tvexpenseName = null;
    target.viewexpenseName = null;
    target.chisapprove = null;
    target.expeneinfo = null;
    target.edtapproveamount = null;
    target.edapproveremak = null;
    target.expensecodeTitle = null;
    target.tvexpenseamount = null;
    target.tvexpensedate = null;
    target.expenseTyp = null;
    target.expenseRemark = null;
    target.expenseCreatedBy = null;
    target.expensecreatedon = null;
    target.expenseimage = null;
    target.expdetaillayout = null;
    target.expensestatustitle = null;
    target.expenseStatus = null;
    target.tvexpenseType = null;
    target.expenseType = null;
    target.viewExpensecode = null;
    target.tvexpenseremark = null;
    target.expenseremark = null;
    target.tvexpensestatus = null;
  }
}
