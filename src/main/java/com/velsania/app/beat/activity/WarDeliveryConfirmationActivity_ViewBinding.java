/*
 * Wires WarDeliveryConfirmationActivity's view fields to the views of its layout and sends clicks
 * on the photo, signature, gift-photo and submit views to the activity's onViewClicked, using
 * ButterKnife helpers. The constructor looks each view up by id inside a source view and stores it
 * in the activity's field. For the four clickable views it also keeps the view in a field of this
 * binder, so that unbind can detach the listener later. unbind undoes all of this and can run only
 * once per binder.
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

public class WarDeliveryConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private WarDeliveryConfirmationActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the three listener
   * fields below.
   */
  private View imgphotoListenerView;

  private View imgsignatureListenerView;

  private View submitFeedbackListenerView;

  private View giftphotoListenerView;

  public WarDeliveryConfirmationActivity_ViewBinding(WarDeliveryConfirmationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public WarDeliveryConfirmationActivity_ViewBinding(final WarDeliveryConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type, so a layout that drops or retypes one of these ids
    // fails here at bind time.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.txt_retailer = Utils.findRequiredViewAsType(source, R.id.txt_retailer, "field 'txt_retailer'", TextView.class);
    // The field txt_qty is bound to the id qty, not txt_qty; a rename on either side must keep
    // this pairing.
    target.txt_qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'txt_qty'", TextView.class);
    target.txt_catalog = Utils.findRequiredViewAsType(source, R.id.txt_catalog, "field 'txt_catalog'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textViewAddress, "field 'textViewAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgphoto, "field 'imgphoto' and method 'onViewClicked'");
    target.imgphoto = Utils.castView(view, R.id.imgphoto, "field 'imgphoto'", ImageView.class);
    imgphotoListenerView = view;
    // All four clickable views share the activity's onViewClicked, which receives the clicked view
    // and must tell them apart by its id; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgsignature, "field 'imgsignature' and method 'onViewClicked'");
    target.imgsignature = Utils.castView(view, R.id.imgsignature, "field 'imgsignature'", ImageView.class);
    imgsignatureListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.signature = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signature'", LinearLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.feedbackMsg1 = Utils.findRequiredViewAsType(source, R.id.feedback_msg1, "field 'feedbackMsg1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_feedback, "field 'submitFeedback' and method 'onViewClicked'");
    target.submitFeedback = Utils.castView(view, R.id.submit_feedback, "field 'submitFeedback'", Button.class);
    submitFeedbackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.takePhoto = Utils.findRequiredViewAsType(source, R.id.takePhoto, "field 'takePhoto'", TextView.class);
    target.takeSign = Utils.findRequiredViewAsType(source, R.id.takeSign, "field 'takeSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.giftphoto, "field 'giftphoto' and method 'onViewClicked'");
    target.giftphoto = Utils.castView(view, R.id.giftphoto, "field 'giftphoto'", ImageView.class);
    giftphotoListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarDeliveryConfirmationActivity target = this.target;
    // A second unbind on the same binder throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views of a layout that is being torn
    // down.
    target.date = null;
    target.txt_retailer = null;
    target.txt_qty = null;
    target.txt_catalog = null;
    target.textViewAddress = null;
    target.imgphoto = null;
    target.photo = null;
    target.imgsignature = null;
    target.signature = null;
    target.mainLayout = null;
    target.feedbackMsg1 = null;
    target.submitFeedback = null;
    target.takePhoto = null;
    target.takeSign = null;
    target.giftphoto = null;

    // The anonymous listeners capture target, so they are removed here; left in place, they would
    // keep the activity reachable from the views.
    imgphotoListenerView.setOnClickListener(null);
    imgphotoListenerView = null;
    imgsignatureListenerView.setOnClickListener(null);
    imgsignatureListenerView = null;
    submitFeedbackListenerView.setOnClickListener(null);
    submitFeedbackListenerView = null;
    giftphotoListenerView.setOnClickListener(null);
    giftphotoListenerView = null;
  }
}
