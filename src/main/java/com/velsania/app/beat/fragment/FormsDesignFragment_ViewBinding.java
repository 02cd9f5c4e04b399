/*
 * Gives a FormsDesignFragment its page-name TextView and its form LinearLayout by required id
 * lookups in the inflated view, and clears both fields on unbind. A second unbind throws because
 * target is already null.
 */
package com.velsania.app.beat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velsania.app.beat.R;

public class FormsDesignFragment_ViewBinding implements Unbinder {
  private FormsDesignFragment target;

  @UiThread
  public FormsDesignFragment_ViewBinding(FormsDesignFragment target, View source) {
    this.target = target;

    // Both lookups must succeed before onCreateView can write the page name or add field rows
    // through these fields.
    target.txtPageName = Utils.findRequiredViewAsType(source, R.id.txt_page_name, "field 'txtPageName'", TextView.class);
    target.formFragmentLayout = Utils.findRequiredViewAsType(source, R.id.form_fragment_layout, "field 'formFragmentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormsDesignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPageName = null;
    target.formFragmentLayout = null;
  }
}
