/*
 * Wires RedemptionDeliveryConfirmActivity's view fields to views found by id, and routes clicks on
 * four of them to the activity's single onViewClicked method. The constructor assigns 18 fields.
 * For the photo, signature, submit and gift-photo views it also keeps a reference and attaches a
 * debouncing click listener. unbind later nulls every field and detaches those four listeners, and
 * since all four views share one handler, the activity has to tell them apart by the clicked view.
 */
package com.velsania.app.beat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class RedemptionDeliveryConfirmActivity_ViewBinding implements Unbinder {
  private RedemptionDeliveryConfirmActivity target;

  /**
   * Held only so unbind can detach this view's listener; the next three fields follow the same
   * pattern for their views.
   */
  private View viewImgphoto;

  private View viewImgsignature;

  private View viewSubmitFeedback;

  private View viewGiftphoto;

  public RedemptionDeliveryConfirmActivity_ViewBinding(RedemptionDeliveryConfirmActivity target) {
    // Searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public RedemptionDeliveryConfirmActivity_ViewBinding(final RedemptionDeliveryConfirmActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable lookup: it is first found as a plain View, then cast to
    // the field's type, then given its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", LinearLayout.class);
    // The error text names both the field and the method, because this view serves both.
    view = Utils.findRequiredView(source, R.id.imgphoto, "field 'imgphoto' and method 'onViewClicked'");
    target.imgphoto = Utils.castView(view, R.id.imgphoto, "field 'imgphoto'", ImageView.class);
    viewImgphoto = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it
    // after the previous one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes on the clicked view so the shared handler can tell the four sources apart by id.
        target.onViewClicked(clicked);
      }
    });
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgsignature, "field 'imgsignature' and method 'onViewClicked'");
    target.imgsignature = Utils.castView(view, R.id.imgsignature, "field 'imgsignature'", ImageView.class);
    viewImgsignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.feedbackMsg1 = Utils.findRequiredViewAsType(source, R.id.feedback_msg1, "field 'feedbackMsg1'", EditText.class);
    // Submitting feedback goes through the same onViewClicked handler as the three image taps.
    view = Utils.findRequiredView(source, R.id.submit_feedback, "field 'submitFeedback' and method 'onViewClicked'");
    target.submitFeedback = Utils.castView(view, R.id.submit_feedback, "field 'submitFeedback'", Button.class);
    viewSubmitFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.takePhoto, "field 'takePhoto'", TextView.class);
    target.takeSign = Utils.findRequiredViewAsType(source, R.id.takeSign, "field 'takeSign'", TextView.class);
    target.acconutNo = Utils.findRequiredViewAsType(source, R.id.acconutNo, "field 'acconutNo'", TextView.class);
    target.achivedate = Utils.findRequiredViewAsType(source, R.id.achivedate, "field 'achivedate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.giftphoto, "field 'giftphoto' and method 'onViewClicked'");
    target.giftphoto = Utils.castView(view, R.id.giftphoto, "field 'giftphoto'", ImageView.class);
    viewGiftphoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RedemptionDeliveryConfirmActivity target = this.target;
    // Calling unbind twice throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.date = null;
    target.item = null;
    target.qty = null;
    target.point = null;
    target.detail = null;
    target.imgphoto = null;
    target.photo = null;
    target.imgsignature = null;
    target.signature = null;
    target.mainLayout = null;
    target.feedbackMsg1 = null;
    target.submitFeedback = null;
    target.takePhoto = null;
    target.takeSign = null;
    target.acconutNo = null;
    target.achivedate = null;
    target.giftphoto = null;

    // The view references are kept until this point only to detach their listeners, and are then
    // dropped so the binder holds no views.
    viewImgphoto.setOnClickListener(null);
    viewImgphoto = null;
    viewImgsignature.setOnClickListener(null);
    viewImgsignature = null;
    viewSubmitFeedback.setOnClickListener(null);
    viewSubmitFeedback = null;
    viewGiftphoto.setOnClickListener(null);
    viewGiftphoto = null;
  }
}
