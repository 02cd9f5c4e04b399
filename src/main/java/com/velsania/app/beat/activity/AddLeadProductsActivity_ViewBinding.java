/*
 * Connects AddLeadProductsActivity's views to its fields and sends clicks on the save and cancel
 * buttons to its onClick. The constructor looks up each view by id under a source view and assigns
 * it to the matching activity field. It also keeps the two buttons in private fields so unbind can
 * detach their listeners later. Calls must run in order: construct once, then unbind once. A
 * second unbind throws IllegalStateException, because the first one cleared target.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;

public class AddLeadProductsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, and that null then marks the bindings
   * as cleared.
   */
  private AddLeadProductsActivity target;

  /**
   * Keeps the save button so unbind can remove its click listener.
   */
  private View view2131296456;

  private View view2131296411;

  public AddLeadProductsActivity_ViewBinding(AddLeadProductsActivity target) {
    // With only the activity given, lookups start at the window's decor view, so the activity's
    // layout must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddLeadProductsActivity_ViewBinding(final AddLeadProductsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not the given type; the
    // quoted string names the field in that error.
    target.spProductItemGroup = Utils.findRequiredViewAsType(source, R.id.spProductItemGroup, "field 'spProductItemGroup'", SearchableSpinner.class);
    target.spProductItem = Utils.findRequiredViewAsType(source, R.id.spProductItem, "field 'spProductItem'", SearchableSpinner.class);
    target.etProductQty = Utils.findRequiredViewAsType(source, R.id.etProductQty, "field 'etProductQty'", EditText.class);
    target.etProductRate = Utils.findRequiredViewAsType(source, R.id.etProductRate, "field 'etProductRate'", EditText.class);
    target.etProductDiscount = Utils.findRequiredViewAsType(source, R.id.etProductDiscount, "field 'etProductDiscount'", EditText.class);
    target.etProductTotal = Utils.findRequiredViewAsType(source, R.id.etProductTotal, "field 'etProductTotal'", EditText.class);
    target.etProductRemark = Utils.findRequiredViewAsType(source, R.id.etProductRemark, "field 'etProductRemark'", EditText.class);
    target.etProductSupplyQty = Utils.findRequiredViewAsType(source, R.id.etProductSupplyQty, "field 'etProductSupplyQty'", EditText.class);
    target.txtSuppliedQtyLabel = Utils.findRequiredViewAsType(source, R.id.txtSuppliedQtyLabel, "field 'txtSuppliedQtyLabel'", TextView.class);
    target.linearLayoutProductSupplyQty = Utils.findRequiredViewAsType(source, R.id.linearLayoutProductSupplyQty, "field 'linearLayoutProductSupplyQty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSaveProduct, "method 'onClick'");
    view2131296456 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same onClick, so that method must tell them apart by v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancelProduct, "method 'onClick'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddLeadProductsActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity that no
    // longer belongs to this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spProductItemGroup = null;
    target.spProductItem = null;
    target.etProductQty = null;
    target.etProductRate = null;
    target.etProductDiscount = null;
    target.etProductTotal = null;
    target.etProductRemark = null;
    target.etProductSupplyQty = null;
    target.txtSuppliedQtyLabel = null;
    target.linearLayoutProductSupplyQty = null;

    // Clearing the listener drops the button's reference to target through the anonymous listener.
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
