/*
 * Wires LoginActivity's views and click handlers. The constructor looks up each view by id in
 * source, assigns the activity's fields and attaches debouncing click listeners that forward to
 * onViewClicked, applyToJoin or hideSoftKeyboard. The clickable views are kept in private fields
 * so that unbind can detach their listeners. unbind clears the activity's fields and these
 * listeners, and a second call throws.
 */
package com.bradevik.landlord.common.login.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.bradevik.landlord.R;

/**
 * T is LoginActivity or a subclass, so the binding can write the activity's package-visible fields
 * directly.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These references exist only so unbind can remove the listeners; container_view has no field on
   * the activity, so containerView is its only reference here.
   */
  private View sbGetCodeView;
  private View tvGetVoiceCodeView;
  private View sbLoginView;
  private View tvApplyToJoinView;
  private View containerView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, quoting the given description, when the id is missing or the
    // view has another type, so the layout and the fields must agree.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", AppCompatEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
    View view;
    // The view is looked up once, then cast for the field and reused for the listener, so one id
    // serves both the field and the click method.
    view = Utils.findRequiredView(source, R.id.sbGetCode, "field 'sbGetCode' and method 'onViewClicked'");
    target.sbGetCode = Utils.castView(view, R.id.sbGetCode, "field 'sbGetCode'", SuperButton.class);
    sbGetCodeView = view;
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the next
    // main-thread pass, which limits double code or login requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGetVoiceCode, "field 'tvGetVoiceCode' and method 'onViewClicked'");
    target.tvGetVoiceCode = Utils.castView(view, R.id.tvGetVoiceCode, "field 'tvGetVoiceCode'", TextView.class);
    tvGetVoiceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbLogin, "field 'sbLogin' and method 'onViewClicked'");
    target.sbLogin = Utils.castView(view, R.id.sbLogin, "field 'sbLogin'", SuperButton.class);
    sbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_to_join, "field 'tvApplyToJoin' and method 'applyToJoin'");
    target.tvApplyToJoin = Utils.castView(view, R.id.tv_apply_to_join, "field 'tvApplyToJoin'", TextView.class);
    tvApplyToJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyToJoin();
      }
    });
    // container_view binds only a method, so there is no cast and no activity field to set.
    view = Utils.findRequiredView(source, R.id.container_view, "method 'hideSoftKeyboard'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideSoftKeyboard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and the exception rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etMobile = null;
    target.etCode = null;
    target.sbGetCode = null;
    target.tvGetVoiceCode = null;
    target.sbLogin = null;
    target.tvApplyToJoin = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    sbGetCodeView.setOnClickListener(null);
    sbGetCodeView = null;
    tvGetVoiceCodeView.setOnClickListener(null);
    tvGetVoiceCodeView = null;
    sbLoginView.setOnClickListener(null);
    sbLoginView = null;
    tvApplyToJoinView.setOnClickListener(null);
    tvApplyToJoinView = null;
    containerView.setOnClickListener(null);
    containerView = null;

    this.target = null;
  }
}
