/*
 * Looks up each of LoginViewImpl's bound views by id in a source view and stores it in the
 * matching public field, then clears all of them on unbind. Each lookup is required and typed, so
 * a missing id or a view of another type fails in the constructor. A binding can be unbound only
 * once: the target reference is dropped first, so a second unbind throws.
 */
package com.bradevik.common.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.ClearEditText;
import com.bradevik.common.R;

public class LoginViewImpl_ViewBinding implements Unbinder {
  private LoginViewImpl target;

  /**
   * Must run on the UI thread. It assigns every field that the view reads in init, including the
   * checkbox and agreement text declared after init.
   */
  @UiThread
  public LoginViewImpl_ViewBinding(LoginViewImpl target, View source) {
    this.target = target;

    // The quoted string only labels the field in the exception thrown when the lookup fails.
    target.logoView = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.appNameView = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", ClearEditText.class);
    target.verifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    target.obtainVerifyCodeButton = Utils.findRequiredViewAsType(source, R.id.super_button_obtain_verify_code, "field 'superButtonObtainVerifyCode'", BltTextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.requestVoiceCodeView = Utils.findRequiredViewAsType(source, R.id.tv_request_voice_code, "field 'tvRequestVoiceCode'", TextView.class);
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.super_button_login, "field 'superButtonLogin'", BltTextView.class);
    target.applyToJoinView = Utils.findRequiredViewAsType(source, R.id.tv_apply_to_join, "field 'tvApplyToJoin'", TextView.class);
    target.serviceCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_service_book, "field 'cbServiceBook'", CheckBox.class);
    target.checkServiceView = Utils.findRequiredViewAsType(source, R.id.tv_check_service, "field 'tvCheckService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginViewImpl target = this.target;
    // Once target is cleared, any later call fails at once instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the view's null checks treat it as destroyed and drops its
    // references to the views.
    target.logoView = null;
    target.appNameView = null;
    target.phoneEditText = null;
    target.verifyCodeEditText = null;
    target.obtainVerifyCodeButton = null;
    target.containerLayout = null;
    target.requestVoiceCodeView = null;
    target.loginButton = null;
    target.applyToJoinView = null;
    target.serviceCheckBox = null;
    target.checkServiceView = null;
  }
}
