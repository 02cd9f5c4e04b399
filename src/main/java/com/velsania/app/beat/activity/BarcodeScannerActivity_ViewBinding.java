/*
 * Binds four views of the barcode scanner layout to fields on BarcodeScannerActivity and nulls
 * them again in unbind. There are no click bindings, and a second unbind throws
 * IllegalStateException.
 */
package com.velsania.app.beat.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.velsania.app.beat.R;

public class BarcodeScannerActivity_ViewBinding implements Unbinder {
  private BarcodeScannerActivity target;

  public BarcodeScannerActivity_ViewBinding(BarcodeScannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BarcodeScannerActivity_ViewBinding(BarcodeScannerActivity target, View source) {
    this.target = target;

    // The field relativeLayout is bound to the id scannerParent, so that view in the layout must
    // be a RelativeLayout or a subclass of it, or the lookup throws.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.scannerParent, "field 'relativeLayout'", RelativeLayout.class);
    target.txtScanningMsg = Utils.findRequiredViewAsType(source, R.id.txtScanningMsg, "field 'txtScanningMsg'", TextView.class);
    target.recycleViewScanItems = Utils.findRequiredViewAsType(source, R.id.recycleViewScanItems, "field 'recycleViewScanItems'", RecyclerView.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", AHBottomNavigation.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes a repeat unbind hit the guard.
    BarcodeScannerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.txtScanningMsg = null;
    target.recycleViewScanItems = null;
    target.bottomNavigation = null;
  }
}
