/*
 * Binds the thirteen InfluencerDataViewHolder fields to views in a row layout and clears them on
 * unbind. Twelve lookups are required and throw if the id is missing or the type differs. idTitle
 * alone is optional, so layouts without it still bind and leave that field null.
 */
package com.velsania.app.beat.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class InfluencerDataViewHolder_ViewBinding implements Unbinder {
  private InfluencerDataViewHolder target;

  public InfluencerDataViewHolder_ViewBinding(InfluencerDataViewHolder target, View source) {
    this.target = target;

    target.infId = Utils.findRequiredViewAsType(source, R.id.infId, "field 'infId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txtRemark, "field 'txtRemark'", TextView.class);
    target.txtLastDate = Utils.findRequiredViewAsType(source, R.id.txtLastDate, "field 'txtLastDate'", TextView.class);
    target.txtVisitDate = Utils.findRequiredViewAsType(source, R.id.txtVisitDate, "field 'txtVisitDate'", TextView.class);
    // mobileImgForList must be an ImageView and mobile a LinearLayout, and the rest must be
    // TextViews. A layout that uses another type for any required id fails here.
    target.mobileImgForList = Utils.findRequiredViewAsType(source, R.id.mobileImgForList, "field 'mobileImgForList'", ImageView.class);
    target.mobileno = Utils.findRequiredViewAsType(source, R.id.mobileno, "field 'mobileno'", TextView.class);
    // This is the only optional lookup here, so code that reads idTitle must handle null.
    target.idTitle = Utils.findOptionalViewAsType(source, R.id.idTitle, "field 'idTitle'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", LinearLayout.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tvStatusName, "field 'tvStatusName'", TextView.class);
    target.tvGarageName = Utils.findRequiredViewAsType(source, R.id.tvGarageName, "field 'tvGarageName'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    InfluencerDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind throws above.
    this.target = null;

    target.infId = null;
    target.tvName = null;
    target.txtAddress = null;
    target.txtRemark = null;
    target.txtLastDate = null;
    target.txtVisitDate = null;
    target.mobileImgForList = null;
    target.mobileno = null;
    target.idTitle = null;
    target.mobile = null;
    target.tvStatusName = null;
    target.tvGarageName = null;
    target.txtStatus = null;
  }
}
