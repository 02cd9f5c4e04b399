/*
 * Wires the views of the CMLPActivity screen to fields of CMLPActivity. These cover six header
 * texts, two product lists, two multi-selection spinners, several labels, and a series of EditText
 * and TextView fields. Only addProduct and buttonSaveTask receive click listeners, and both send
 * the click to onViewClicked; their views are also kept in private fields so unbind can detach the
 * listeners. The constructor must run against a root that already contains the layout, and unbind
 * may be called only once afterwards.
 */
package com.velsania.app.beat.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.paolorotolo.expandableheightlistview.ExpandableHeightListView;
import com.velsania.app.beat.R;
import com.velsania.app.beat.utility.MultiSelectionSpinner;

public class CMLPActivity_ViewBinding implements Unbinder {
  /**
   * Activity that holds the bound fields; unbind clears this reference to mark the binding as
   * released.
   */
  private CMLPActivity target;

  /**
   * view2131296324 and view2131296452 hold the addProduct and buttonSaveTask views only so unbind
   * can remove their listeners.
   */
  private View view2131296324;

  private View view2131296452;

  /**
   * Searches from the window's decor view, so the activity's content must already be in its
   * window, or the first lookup throws.
   */
  public CMLPActivity_ViewBinding(CMLPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils call throws IllegalStateException, with the quoted description in its message, when
   * an id is absent or the view's class does not match. Renaming an id or swapping a widget class
   * in the layout therefore breaks binding here at runtime. Fields bound before the failing call
   * stay set.
   */
  public CMLPActivity_ViewBinding(final CMLPActivity target, View source) {
    this.target = target;

    View view;
    // The six header fields are cast to AppCompatTextView, so the layout must use that class or a
    // subclass of it.
    target.mechanicName = Utils.findRequiredViewAsType(source, R.id.mechanic_name, "field 'mechanicName'", AppCompatTextView.class);
    target.passbookNo = Utils.findRequiredViewAsType(source, R.id.passbook_no, "field 'passbookNo'", AppCompatTextView.class);
    target.mobileNo = Utils.findRequiredViewAsType(source, R.id.mobile_no, "field 'mobileNo'", AppCompatTextView.class);
    target.whatsappNo = Utils.findRequiredViewAsType(source, R.id.whatsapp_no, "field 'whatsappNo'", AppCompatTextView.class);
    target.district = Utils.findRequiredViewAsType(source, R.id.district, "field 'district'", AppCompatTextView.class);
    target.market = Utils.findRequiredViewAsType(source, R.id.market, "field 'market'", AppCompatTextView.class);
    // addProduct is looked up once and reused for both the field and the listener, so the stored
    // Button and the clicked view are the same object.
    view = Utils.findRequiredView(source, R.id.addProduct, "field 'addProduct' and method 'onViewClicked'");
    target.addProduct = Utils.castView(view, R.id.addProduct, "field 'addProduct'", Button.class);
    view2131296324 = view;
    // The debouncing listener ignores a repeat tap that arrives before it resets, which keeps a
    // quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // productList and productListHTGFaster are both ExpandableHeightListView; a plain ListView in
    // the layout would fail the class check.
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", ExpandableHeightListView.class);
    target.productListHTGFaster = Utils.findRequiredViewAsType(source, R.id.product_list_HTGFaster, "field 'productListHTGFaster'", ExpandableHeightListView.class);
    // productSpinner and agreedSegmentSpinner must be this app's MultiSelectionSpinner, not a
    // stock Spinner, for the cast to pass.
    target.productSpinner = Utils.findRequiredViewAsType(source, R.id.productSpinner, "field 'productSpinner'", MultiSelectionSpinner.class);
    target.agreedSegmentSpinner = Utils.findRequiredViewAsType(source, R.id.agreedSegmentSpinner, "field 'agreedSegmentSpinner'", MultiSelectionSpinner.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txtPoint, "field 'txtPoint'", TextView.class);
    target.txtQty = Utils.findRequiredViewAsType(source, R.id.txtQty, "field 'txtQty'", TextView.class);
    target.txtTotalPoints = Utils.findRequiredViewAsType(source, R.id.txtTotalPoints, "field 'txtTotalPoints'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.reltive = Utils.findRequiredViewAsType(source, R.id.reltive, "field 'reltive'", LinearLayout.class);
    target.totalFilterPoint = Utils.findRequiredViewAsType(source, R.id.totalFilterPoint, "field 'totalFilterPoint'", TextView.class);
    target.totalFilterPointHTGFaster = Utils.findRequiredViewAsType(source, R.id.totalFilterPointHTGFaster, "field 'totalFilterPointHTGFaster'", TextView.class);
    // The field name and the id differ here: remark binds R.id.editRemark, so search the layout
    // for editRemark, not remark.
    target.remark = Utils.findRequiredViewAsType(source, R.id.editRemark, "field 'remark'", EditText.class);
    target.timeRequiredToReachFLTRLabel = Utils.findRequiredViewAsType(source, R.id.timeRequiredToReachFLTRLabel, "field 'timeRequiredToReachFLTRLabel'", TextView.class);
    target.timeRequiredToReachFgLabel = Utils.findRequiredViewAsType(source, R.id.timeRequiredToReachFgLabel, "field 'timeRequiredToReachFgLabel'", TextView.class);
    // buttonSaveTask binds R.id.btnSaveCMLPTask and shares onViewClicked with addProduct, so that
    // handler can receive either button as its argument.
    view = Utils.findRequiredView(source, R.id.btnSaveCMLPTask, "field 'buttonSaveTask' and method 'onViewClicked'");
    target.buttonSaveTask = Utils.castView(view, R.id.btnSaveCMLPTask, "field 'buttonSaveTask'", Button.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.currentPointsEarnedLastYearFLTR = Utils.findRequiredViewAsType(source, R.id.currentPointsEarnedLastYearFLTR, "field 'currentPointsEarnedLastYearFLTR'", TextView.class);
    target.gapValueFLTR = Utils.findRequiredViewAsType(source, R.id.gapValueFLTR, "field 'gapValueFLTR'", TextView.class);
    target.totalPotentialPointsFLTR = Utils.findRequiredViewAsType(source, R.id.totalPotentialPointsFLTR, "field 'totalPotentialPointsFLTR'", TextView.class);
    target.timeRequiredToReachFLTR = Utils.findRequiredViewAsType(source, R.id.timeRequiredToReachFLTR, "field 'timeRequiredToReachFLTR'", TextView.class);
    // Fields declared as EditText need an EditText or a subclass of it in the layout, while
    // TextView fields accept any TextView, including an EditText.
    target.totalAttachToGarage = Utils.findRequiredViewAsType(source, R.id.totalAttachToGarage, "field 'totalAttachToGarage'", EditText.class);
    target.expectedPointYear = Utils.findRequiredViewAsType(source, R.id.expectedPointYear, "field 'expectedPointYear'", EditText.class);
    target.targetedGift = Utils.findRequiredViewAsType(source, R.id.targetedGift, "field 'targetedGift'", TextView.class);
    target.attachedRetailer = Utils.findRequiredViewAsType(source, R.id.attachedRetailer, "field 'attachedRetailer'", TextView.class);
    target.todayPointInPassbook = Utils.findRequiredViewAsType(source, R.id.todayPointInPassbook, "field 'todayPointInPassbook'", EditText.class);
    target.eligibiltyPointsForGift = Utils.findRequiredViewAsType(source, R.id.eligibiltyPointsForGift, "field 'eligibiltyPointsForGift'", EditText.class);
    target.balancePointReachGift = Utils.findRequiredViewAsType(source, R.id.balancePointReachGift, "field 'balancePointReachGift'", EditText.class);
    target.expectedPointYearFLTRM = Utils.findRequiredViewAsType(source, R.id.expectedPointYearFLTRM, "field 'expectedPointYearFLTRM'", EditText.class);
    target.currentPointsEarnedLastYear = Utils.findRequiredViewAsType(source, R.id.currentPointsEarnedLastYear, "field 'currentPointsEarnedLastYear'", EditText.class);
    target.gapValue = Utils.findRequiredViewAsType(source, R.id.gapValue, "field 'gapValue'", TextView.class);
    target.timeRequiredToReachTargetedGift = Utils.findRequiredViewAsType(source, R.id.timeRequiredToReachTargetedGift, "field 'timeRequiredToReachTargetedGift'", EditText.class);
    // editTextWhatsAppNo binds R.id.whatsAppNumber and is a separate view from whatsappNo, which
    // binds R.id.whatsapp_no.
    target.editTextWhatsAppNo = Utils.findRequiredViewAsType(source, R.id.whatsAppNumber, "field 'editTextWhatsAppNo'", EditText.class);
  }

  /**
   * A second call throws because this.target is already null; the local copy lets the body null
   * the activity's fields after that reset.
   */
  @Override
  public void unbind() {
    CMLPActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All forty bound fields are nulled, including the two buttons, so the activity no longer
    // references the layout's views.
    target.mechanicName = null;
    target.passbookNo = null;
    target.mobileNo = null;
    target.whatsappNo = null;
    target.district = null;
    target.market = null;
    target.addProduct = null;
    target.productList = null;
    target.productListHTGFaster = null;
    target.productSpinner = null;
    target.agreedSegmentSpinner = null;
    target.txtDesc = null;
    target.txtPoint = null;
    target.txtQty = null;
    target.txtTotalPoints = null;
    target.linear = null;
    target.delete = null;
    target.reltive = null;
    target.totalFilterPoint = null;
    target.totalFilterPointHTGFaster = null;
    target.remark = null;
    target.timeRequiredToReachFLTRLabel = null;
    target.timeRequiredToReachFgLabel = null;
    target.buttonSaveTask = null;
    target.currentPointsEarnedLastYearFLTR = null;
    target.gapValueFLTR = null;
    target.totalPotentialPointsFLTR = null;
    target.timeRequiredToReachFLTR = null;
    target.totalAttachToGarage = null;
    target.expectedPointYear = null;
    target.targetedGift = null;
    target.attachedRetailer = null;
    target.todayPointInPassbook = null;
    target.eligibiltyPointsForGift = null;
    target.balancePointReachGift = null;
    target.expectedPointYearFLTRM = null;
    target.currentPointsEarnedLastYear = null;
    target.gapValue = null;
    target.timeRequiredToReachTargetedGift = null;
    target.editTextWhatsAppNo = null;

    // Only the two views that were given listeners are detached; this class never set a listener
    // on any other view.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
