/*
 * Connects the activity's @BindView fields to their views: ButterKnife.bind(this) in onCreate
 * builds this class with the activity, and the constructor looks up each id and assigns the
 * matching field. A missing view or a view of the wrong type fails at bind time, naming the field.
 * unbind sets the same fields to null and can run only once.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

@SuppressWarnings("ALL")
public class ProductCatlogDetailActivity_ViewBinding implements Unbinder {
  private ProductCatlogDetailActivity target;

  @UiThread
  public ProductCatlogDetailActivity_ViewBinding(ProductCatlogDetailActivity target) {
    // Searches the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCatlogDetailActivity_ViewBinding(ProductCatlogDetailActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is not found, and fails if the view
    // is not of the requested class.
    target.productView = Utils.findRequiredViewAsType(source, R.id.product_view, "field 'productView'", ImageView.class);
    target.productCode = Utils.findRequiredViewAsType(source, R.id.product_code, "field 'productCode'", TextView.class);
    target.productCodeValue = Utils.findRequiredViewAsType(source, R.id.product_code_value, "field 'productCodeValue'", TextView.class);
    target.productDesc = Utils.findRequiredViewAsType(source, R.id.product_desc, "field 'productDesc'", TextView.class);
    target.productDescValue = Utils.findRequiredViewAsType(source, R.id.product_desc_value, "field 'productDescValue'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.downloadedItems = Utils.findRequiredViewAsType(source, R.id.downloadedItems, "field 'downloadedItems'", RecyclerView.class);
    target.productModelValue = Utils.findRequiredViewAsType(source, R.id.product_model_value, "field 'productModelValue'", TextView.class);
    target.productShrtDescValue = Utils.findRequiredViewAsType(source, R.id.product_shrt_desc_value, "field 'productShrtDescValue'", TextView.class);
    target.productMrpValue = Utils.findRequiredViewAsType(source, R.id.product_mrp_value, "field 'productMrpValue'", TextView.class);
    target.linearLayoutDAP = Utils.findRequiredViewAsType(source, R.id.linearLayoutDAP, "field 'linearLayoutDAP'", LinearLayout.class);
    target.textViewDAP = Utils.findRequiredViewAsType(source, R.id.product_dap_value, "field 'textViewDAP'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCatlogDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field assigned in the constructor, so the activity no longer holds its views.
    target.productView = null;
    target.productCode = null;
    target.productCodeValue = null;
    target.productDesc = null;
    target.productDescValue = null;
    target.mainLayout = null;
    target.downloadedItems = null;
    target.productModelValue = null;
    target.productShrtDescValue = null;
    target.productMrpValue = null;
    target.linearLayoutDAP = null;
    target.textViewDAP = null;
  }
}
