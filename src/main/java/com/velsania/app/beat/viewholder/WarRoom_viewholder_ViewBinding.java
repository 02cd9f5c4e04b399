/*
 * Acts as the ButterKnife Unbinder for WarRoom_viewholder: the constructor fills ten holder
 * fields, each looked up by id in the source and checked against its declared class, and unbind
 * clears them after making sure it has not already run.
 */
package com.velsania.app.beat.viewholder;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class WarRoom_viewholder_ViewBinding implements Unbinder {
  private WarRoom_viewholder target;

  @UiThread
  public WarRoom_viewholder_ViewBinding(WarRoom_viewholder target, View source) {
    this.target = target;

    // Every lookup here is required; if the layout lacks any of these ids, building the binding
    // throws and names the field in quotes.
    target.tvNumDays = Utils.findRequiredViewAsType(source, R.id.tvNumDays, "field 'tvNumDays'", TextView.class);
    target.txtRetrailer = Utils.findRequiredViewAsType(source, R.id.txtRetrailer, "field 'txtRetrailer'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.mobileno = Utils.findRequiredViewAsType(source, R.id.mobileno, "field 'mobileno'", TextView.class);
    target.mapImg = Utils.findRequiredViewAsType(source, R.id.mapImg, "field 'mapImg'", ImageView.class);
    target.tvMarketPlace = Utils.findRequiredViewAsType(source, R.id.tvMarketPlace, "field 'tvMarketPlace'", TextView.class);
    target.initialChar = Utils.findRequiredViewAsType(source, R.id.initialChar, "field 'initialChar'", TextView.class);
    target.mobileImgForList = Utils.findRequiredViewAsType(source, R.id.mobileImgForList, "field 'mobileImgForList'", ImageView.class);
    // The tasklayout lookup requests LinearLayout, so the layout's view with that id must be a
    // LinearLayout or a subclass.
    target.tasklayout = Utils.findRequiredViewAsType(source, R.id.tasklayout, "field 'tasklayout'", LinearLayout.class);
    // The id address_cardView feeds the field addressCardView, so renaming either side means
    // changing this line.
    target.addressCardView = Utils.findRequiredViewAsType(source, R.id.address_cardView, "field 'addressCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    WarRoom_viewholder target = this.target;
    // A null target means unbind already ran, and the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all ten fields frees the holder's hold on the row views once the binding is
    // released.
    target.tvNumDays = null;
    target.txtRetrailer = null;
    target.tvAddress = null;
    target.mobileno = null;
    target.mapImg = null;
    target.tvMarketPlace = null;
    target.initialChar = null;
    target.mobileImgForList = null;
    target.tasklayout = null;
    target.addressCardView = null;
  }
}
