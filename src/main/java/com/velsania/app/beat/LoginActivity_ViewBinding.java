/*
 * Looks up the five login views in a view tree and writes them into LoginActivity's fields, then
 * nulls them again on unbind. The one-argument constructor uses the activity's decor view as that
 * tree.
 */
package com.velsania.app.beat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'edtPassword'", EditText.class);
    target.buttonLogin = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'buttonLogin'", Button.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.image3, "field 'logoImageView'", ImageView.class);
    target.txtVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'txtVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPassword = null;
    target.buttonLogin = null;
    target.username = null;
    target.logoImageView = null;
    target.txtVersion = null;
  }
}
