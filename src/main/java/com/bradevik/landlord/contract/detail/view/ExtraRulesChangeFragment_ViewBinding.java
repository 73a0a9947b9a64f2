/*
 * ButterKnife binding that fills ExtraRulesChangeFragment's fixed rules TextView and editable
 * EditText from the layout and sets them back to null on unbind.
 */
package com.bradevik.landlord.contract.detail.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class ExtraRulesChangeFragment_ViewBinding implements Unbinder {
  private ExtraRulesChangeFragment target;

  @UiThread
  public ExtraRulesChangeFragment_ViewBinding(ExtraRulesChangeFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so a layout change
    // can break binding at runtime.
    target.originalRules = Utils.findRequiredViewAsType(source, R.id.tvOriginalRules, "field 'tvOriginalRules'", TextView.class);
    target.newRules = Utils.findRequiredViewAsType(source, R.id.etNewRules, "field 'etNewRules'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtraRulesChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originalRules = null;
    target.newRules = null;
  }
}
