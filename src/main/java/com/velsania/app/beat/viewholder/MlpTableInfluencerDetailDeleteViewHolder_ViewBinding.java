/*
 * Resolves the sixteen required views of a MlpTableInfluencerDetailDeleteViewHolder from its row
 * view, assigns them, and nulls them all in unbind. The holder's constructor calls
 * ButterKnife.bind, which finds this class by name and invokes the (target, source) constructor.
 * The lookups and the clearing list follow the same field order. A failed lookup aborts
 * construction and leaves the fields after it unset.
 */
package com.velsania.app.beat.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class MlpTableInfluencerDetailDeleteViewHolder_ViewBinding implements Unbinder {
  private MlpTableInfluencerDetailDeleteViewHolder target;

  /**
   * Keeps target so that unbind can later clear the same holder. The lookups below write directly
   * into that holder's public fields.
   */
  @UiThread
  public MlpTableInfluencerDetailDeleteViewHolder_ViewBinding(
      MlpTableInfluencerDetailDeleteViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call searches source for the id and casts the result to the
    // given class. A missing id throws IllegalStateException whose message quotes the field, for
    // example "field 'tvItemCodeDetail'".
    target.tvItemCodeDetail = Utils.findRequiredViewAsType(source, R.id.tvItemCodeDetail, "field 'tvItemCodeDetail'", TextView.class);
    target.tvItemPointDetail = Utils.findRequiredViewAsType(source, R.id.tvItemPointDetail, "field 'tvItemPointDetail'", TextView.class);
    target.tvItemQTYDetail = Utils.findRequiredViewAsType(source, R.id.tvItemQTYDetail, "field 'tvItemQTYDetail'", TextView.class);
    target.tvItemTotPointDetail = Utils.findRequiredViewAsType(source, R.id.tvItemTotPointDetail, "field 'tvItemTotPointDetail'", TextView.class);
    target.imgEditDetail = Utils.findRequiredViewAsType(source, R.id.imgEditDetail, "field 'imgEditDetail'", ImageView.class);
    target.imgdeleteDetail = Utils.findRequiredViewAsType(source, R.id.imgdeleteDetail, "field 'imgdeleteDetail'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    // DateLayout must be a RelativeLayout; a LinearLayout or any other class with this id fails
    // the cast.
    target.DateLayout = Utils.findRequiredViewAsType(source, R.id.DateLayout, "field 'DateLayout'", RelativeLayout.class);
    // btnConfirm must be a Button and layoutConfirm a LinearLayout, or the cast fails.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.layoutConfirm = Utils.findRequiredViewAsType(source, R.id.layoutConfirm, "field 'layoutConfirm'", LinearLayout.class);
    target.tvVisitType = Utils.findRequiredViewAsType(source, R.id.tvVisitType, "field 'tvVisitType'", TextView.class);
    target.tvvisitTypeRemark = Utils.findRequiredViewAsType(source, R.id.tvvisitTypeRemark, "field 'tvvisitTypeRemark'", TextView.class);
    target.imgVisitTypedeleteDetail = Utils.findRequiredViewAsType(source, R.id.imgVisitTypedeleteDetail, "field 'imgVisitTypedeleteDetail'", ImageView.class);
    target.noPointLayout = Utils.findRequiredViewAsType(source, R.id.noPointLayout, "field 'noPointLayout'", LinearLayout.class);
    target.layoutPoints = Utils.findRequiredViewAsType(source, R.id.layoutPoints, "field 'layoutPoints'", LinearLayout.class);
    target.layoutVisitRemark = Utils.findRequiredViewAsType(source, R.id.layoutVisitRemark, "field 'layoutVisitRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MlpTableInfluencerDetailDeleteViewHolder target = this.target;
    // A second call finds target null and throws IllegalStateException, so each binding is cleared
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views. After this the view
    // fields are null and must not be used.
    target.tvItemCodeDetail = null;
    target.tvItemPointDetail = null;
    target.tvItemQTYDetail = null;
    target.tvItemTotPointDetail = null;
    target.imgEditDetail = null;
    target.imgdeleteDetail = null;
    target.txtDate = null;
    target.DateLayout = null;
    target.btnConfirm = null;
    target.layoutConfirm = null;
    target.tvVisitType = null;
    target.tvvisitTypeRemark = null;
    target.imgVisitTypedeleteDetail = null;
    target.noPointLayout = null;
    target.layoutPoints = null;
    target.layoutVisitRemark = null;
  }
}
