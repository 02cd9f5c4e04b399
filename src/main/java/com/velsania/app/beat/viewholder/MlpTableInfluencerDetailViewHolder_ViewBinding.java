/*
 * Copies the sixteen required views of a MlpTableInfluencerDetailViewHolder out of its row view
 * into the holder's public fields, and nulls them in unbind. ButterKnife.bind in the holder's
 * constructor locates this class by name and calls the (target, source) constructor. Its lookups
 * match those for MlpTableInfluencerDetailDeleteViewHolder one for one, so the two holders accept
 * the same layouts.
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

public class MlpTableInfluencerDetailViewHolder_ViewBinding implements Unbinder {
  private MlpTableInfluencerDetailViewHolder target;

  /**
   * Runs on the UI thread, as the annotation declares. The stored target is the holder that unbind
   * later clears.
   */
  @UiThread
  public MlpTableInfluencerDetailViewHolder_ViewBinding(MlpTableInfluencerDetailViewHolder target,
      View source) {
    this.target = target;

    // This is a required lookup. When source lacks the id, IllegalStateException is thrown with
    // the quoted field name in its message, and the holder's constructor fails with it.
    target.tvItemCodeDetail = Utils.findRequiredViewAsType(source, R.id.tvItemCodeDetail, "field 'tvItemCodeDetail'", TextView.class);
    target.tvItemPointDetail = Utils.findRequiredViewAsType(source, R.id.tvItemPointDetail, "field 'tvItemPointDetail'", TextView.class);
    target.tvItemQTYDetail = Utils.findRequiredViewAsType(source, R.id.tvItemQTYDetail, "field 'tvItemQTYDetail'", TextView.class);
    target.tvItemTotPointDetail = Utils.findRequiredViewAsType(source, R.id.tvItemTotPointDetail, "field 'tvItemTotPointDetail'", TextView.class);
    target.imgEditDetail = Utils.findRequiredViewAsType(source, R.id.imgEditDetail, "field 'imgEditDetail'", ImageView.class);
    target.imgdeleteDetail = Utils.findRequiredViewAsType(source, R.id.imgdeleteDetail, "field 'imgdeleteDetail'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    // Checked against RelativeLayout; any other view class with the id DateLayout fails the cast.
    target.DateLayout = Utils.findRequiredViewAsType(source, R.id.DateLayout, "field 'DateLayout'", RelativeLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.layoutConfirm = Utils.findRequiredViewAsType(source, R.id.layoutConfirm, "field 'layoutConfirm'", LinearLayout.class);
    target.tvVisitType = Utils.findRequiredViewAsType(source, R.id.tvVisitType, "field 'tvVisitType'", TextView.class);
    target.tvvisitTypeRemark = Utils.findRequiredViewAsType(source, R.id.tvvisitTypeRemark, "field 'tvvisitTypeRemark'", TextView.class);
    // The visit type delete icon is an ImageView separate from imgdeleteDetail, with its own id.
    target.imgVisitTypedeleteDetail = Utils.findRequiredViewAsType(source, R.id.imgVisitTypedeleteDetail, "field 'imgVisitTypedeleteDetail'", ImageView.class);
    target.noPointLayout = Utils.findRequiredViewAsType(source, R.id.noPointLayout, "field 'noPointLayout'", LinearLayout.class);
    target.layoutPoints = Utils.findRequiredViewAsType(source, R.id.layoutPoints, "field 'layoutPoints'", LinearLayout.class);
    target.layoutVisitRemark = Utils.findRequiredViewAsType(source, R.id.layoutVisitRemark, "field 'layoutVisitRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taken into a local so that this.target can be nulled before the fields are cleared.
    MlpTableInfluencerDetailViewHolder target = this.target;
    // Guards against a double unbind: the first call leaves this.target null, so the next call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were assigned, so the holder no longer references
    // the row's views.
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
