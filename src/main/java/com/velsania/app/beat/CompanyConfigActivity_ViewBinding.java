/*
 * Generated ButterKnife binder that looks up six views by id, stores them in
 * CompanyConfigActivity's fields and clears those fields again on unbind.
 */
package com.velsania.app.beat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CompanyConfigActivity_ViewBinding implements Unbinder {
  private CompanyConfigActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public CompanyConfigActivity_ViewBinding(CompanyConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or belongs to a view of another type; the string names
   * the field in that error.
   */
  public CompanyConfigActivity_ViewBinding(CompanyConfigActivity target, View source) {
    this.target = target;

    target.logoImageViewAgreement = Utils.findRequiredViewAsType(source, R.id.logoImageViewAgreement, "field 'logoImageViewAgreement'", ImageView.class);
    target.textConfigCopyrightNotice = Utils.findRequiredViewAsType(source, R.id.text_config_copyright_notice, "field 'textConfigCopyrightNotice'", TextView.class);
    target.textEnterCompanycode = Utils.findRequiredViewAsType(source, R.id.text_enter_companycode, "field 'textEnterCompanycode'", TextView.class);
    target.companyEditText = Utils.findRequiredViewAsType(source, R.id.companyEditText, "field 'companyEditText'", EditText.class);
    target.btnCompanyConfig = Utils.findRequiredViewAsType(source, R.id.btnSubmitCompanyConfig, "field 'btnCompanyConfig'", Button.class);
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'txtVersion'", TextView.class);
  }

  /**
   * Calling unbind a second time throws, because the first call clears the target reference.
   */
  @Override
  public void unbind() {
    CompanyConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null again, as they were before binding.
    target.logoImageViewAgreement = null;
    target.textConfigCopyrightNotice = null;
    target.textEnterCompanycode = null;
    target.companyEditText = null;
    target.btnCompanyConfig = null;
    target.txtVersion = null;
  }
}
