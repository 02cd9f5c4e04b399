/*
 * Connects AddLeadContactActivity's @BindView fields to the views in its layout and attaches its
 * onClick method to the save and cancel buttons. The constructor looks each view up by id inside
 * the source view, casts it and stores it in the activity's field. unbind reverses this: it clears
 * the fields and removes the two button listeners so the activity is no longer referenced.
 */
package com.velsania.app.beat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;
import com.velsania.app.beat.searchablespinner.SearchableSpinner;

/**
 * Holds the activity until unbind; a null target means the bindings are already cleared.
 */
public class AddLeadContactActivity_ViewBinding implements Unbinder {
  private AddLeadContactActivity target;

  /**
   * Save button view, kept so that unbind can detach its listener.
   */
  private View view7f0900c6;

  /**
   * Cancel button view, kept so that unbind can detach its listener.
   */
  private View view7f090099;

  @UiThread
  public AddLeadContactActivity_ViewBinding(AddLeadContactActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLeadContactActivity_ViewBinding(final AddLeadContactActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws IllegalStateException naming the field when the id is
    // missing or the view has another type.
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.etContactName, "field 'etContactName'", EditText.class);
    target.etContactMobNo1 = Utils.findRequiredViewAsType(source, R.id.etContactMobNo1, "field 'etContactMobNo1'", EditText.class);
    target.imageView_etContactMobNo1 = Utils.findRequiredViewAsType(source, R.id.imageView_etContactMobNo1, "field 'imageView_etContactMobNo1'", ImageView.class);
    target.imageView_etContactMobNo2 = Utils.findRequiredViewAsType(source, R.id.imageView_etContactMobNo2, "field 'imageView_etContactMobNo2'", ImageView.class);
    target.etContactMobNo2 = Utils.findRequiredViewAsType(source, R.id.etContactMobNo2, "field 'etContactMobNo2'", EditText.class);
    target.etContactEmailId = Utils.findRequiredViewAsType(source, R.id.etContactEmailId, "field 'etContactEmailId'", EditText.class);
    target.etContactPhnNo = Utils.findRequiredViewAsType(source, R.id.etContactPhnNo, "field 'etContactPhnNo'", EditText.class);
    target.etContactFax = Utils.findRequiredViewAsType(source, R.id.etContactFax, "field 'etContactFax'", EditText.class);
    target.etContactWebsite = Utils.findRequiredViewAsType(source, R.id.etContactWebsite, "field 'etContactWebsite'", EditText.class);
    target.etContactAddress = Utils.findRequiredViewAsType(source, R.id.etContactAddress, "field 'etContactAddress'", EditText.class);
    target.spContactContentType = Utils.findRequiredViewAsType(source, R.id.spContactContentType, "field 'spContactContentType'", SearchableSpinner.class);
    target.checkBoxDND = Utils.findRequiredViewAsType(source, R.id.checkboxDND, "field 'checkBoxDND'", CheckBox.class);
    target.checkBoxDecisionMaker = Utils.findRequiredViewAsType(source, R.id.checkboxDecisionMaker, "field 'checkBoxDecisionMaker'", CheckBox.class);
    // Found as a plain View first so it can be stored for unbind and given a listener, and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.btnSaveContact, "field 'buttonSave' and method 'onClick'");
    target.buttonSave = Utils.castView(view, R.id.btnSaveContact, "field 'buttonSave'", Button.class);
    view7f0900c6 = view;
    // Both buttons go to the same activity onClick, which branches on the view id and applies its
    // own 1000 ms check as well as this debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancelContact, "field 'buttonCancel' and method 'onClick'");
    target.buttonCancel = Utils.castView(view, R.id.btnCancelContact, "field 'buttonCancel'", Button.class);
    view7f090099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLeadContactActivity target = this.target;
    // A second unbind call fails here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContactName = null;
    target.etContactMobNo1 = null;
    target.imageView_etContactMobNo1 = null;
    target.imageView_etContactMobNo2 = null;
    target.etContactMobNo2 = null;
    target.etContactEmailId = null;
    target.etContactPhnNo = null;
    target.etContactFax = null;
    target.etContactWebsite = null;
    target.etContactAddress = null;
    target.spContactContentType = null;
    target.checkBoxDND = null;
    target.checkBoxDecisionMaker = null;
    target.buttonSave = null;
    target.buttonCancel = null;

    // Removing the listeners breaks the link from the views back to the activity's onClick.
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f090099.setOnClickListener(null);
    view7f090099 = null;
  }
}
