/*
 * Wires a WarRoomSalesOrder screen's views into its fields and routes their clicks back to it. The
 * constructor looks up each view by id under the given root, casts it to the field's type, stores
 * it on the target, and keeps the four clickable views in its own fields. unbind clears all of
 * this, and may run only once.
 */
package com.velsania.app.beat.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class WarRoomSalesOrder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared; a second unbind checks this field
   * and fails.
   */
  private WarRoomSalesOrder target;

  /**
   * The clickable views are kept here as well as on the target, so unbind can still detach their
   * listeners after it has nulled the target's fields.
   */
  private View btnCancelOrderView;

  private View searchView;

  private View cartView;

  private View btnSaveOrderView;

  public WarRoomSalesOrder_ViewBinding(WarRoomSalesOrder target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public WarRoomSalesOrder_ViewBinding(final WarRoomSalesOrder target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type; the quoted text
    // names the field in that error message.
    target.retailerName = Utils.findRequiredViewAsType(source, R.id.retailerName, "field 'retailerName'", TextView.class);
    target.retailerAddress = Utils.findRequiredViewAsType(source, R.id.retailerAddress, "field 'retailerAddress'", TextView.class);
    target.RelativeBottom = Utils.findRequiredViewAsType(source, R.id.RelativeBottom, "field 'RelativeBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnCancelOrder, "field 'btnCancelOrder' and method 'onViewClicked'");
    target.btnCancelOrder = Utils.castView(view, R.id.btnCancelOrder, "field 'btnCancelOrder'", Button.class);
    btnCancelOrderView = view;
    // Butter Knife's debouncing listener drops further clicks on any bound view until the current
    // click has been handled, so a fast double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The cancel, search and cart views all call the same onViewClicked(View), so the target
        // must branch on the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Cart, "field 'Cart' and method 'onViewClicked'");
    target.Cart = Utils.castView(view, R.id.Cart, "field 'Cart'", ImageView.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveOrder, "field 'btnSaveOrder', method 'onViewClicked', and method 'onViewClicked'");
    target.btnSaveOrder = Utils.castView(view, R.id.btnSaveOrder, "field 'btnSaveOrder'", Button.class);
    btnSaveOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each click on the save button calls the no-argument overload first and then the View
        // overload.
        target.onViewClicked();
        target.onViewClicked(p0);
      }
    });
    target.recycleViewWarrrom = Utils.findRequiredViewAsType(source, R.id.recycleViewWarrrom, "field 'recycleViewWarrrom'", RecyclerView.class);
    target.cardViewGrandTotal = Utils.findRequiredViewAsType(source, R.id.grandTotalLayout, "field 'cardViewGrandTotal'", CardView.class);
    target.textViewGrandTotal = Utils.findRequiredViewAsType(source, R.id.txtGrandTotal, "field 'textViewGrandTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    WarRoomSalesOrder target = this.target;
    // Calling unbind twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retailerName = null;
    target.retailerAddress = null;
    target.RelativeBottom = null;
    target.btnCancelOrder = null;
    target.search = null;
    target.Cart = null;
    target.btnSaveOrder = null;
    target.recycleViewWarrrom = null;
    target.cardViewGrandTotal = null;
    target.textViewGrandTotal = null;

    // Removing the listeners stops the views from holding anonymous classes that still reference
    // the old target.
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    btnSaveOrderView.setOnClickListener(null);
    btnSaveOrderView = null;
  }
}
