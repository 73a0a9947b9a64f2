/*
 * Binds the payment-method settings layout to typed fields: a LinearLayout root with a scroll
 * container, a toolbar, confirm and menu texts, and two included sections. The two sections are
 * exposed as their own binding objects rather than raw views. bind resolves the four direct views
 * first, then locates each section's root and hands it to that part binding's bind. Both inflate
 * overloads end in this same bind.
 */
package com.bradevik.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.bill.R;

public final class ActivityPaymentMethodSettingNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.nsvContainer.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final BltToolbar toolbar;

  /**
   * Resolved from R.id.tvConfirm.
   */
  @NonNull
  public final BltTextView confirmText;

  /**
   * Resolved from R.id.tvMenu.
   */
  @NonNull
  public final TextView menuText;

  /**
   * Binding for the section whose root has id R.id.viewMethod1; its children are reached through
   * this object.
   */
  @NonNull
  public final PartPaymentMethodSettingNewBinding method1Binding;

  /**
   * Binding for the section whose root has id R.id.viewMethod2. It uses a different binding class
   * from method1Binding.
   */
  @NonNull
  public final PartPaymentMethodSettingNew2Binding method2Binding;

  private ActivityPaymentMethodSettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollContainer, @NonNull BltToolbar toolbar,
      @NonNull BltTextView confirmText, @NonNull TextView menuText,
      @NonNull PartPaymentMethodSettingNewBinding method1Binding,
      @NonNull PartPaymentMethodSettingNew2Binding method2Binding) {
    this.rootView = rootView;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.confirmText = confirmText;
    this.menuText = menuText;
    this.method1Binding = method1Binding;
    this.method2Binding = method2Binding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentMethodSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentMethodSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params at inflation; attachment is handled
    // separately below.
    View root = inflater.inflate(R.layout.activity_payment_method_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodSettingNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the exception if it is missing.
    int id;
    // Direct views are checked in order, and a null breaks out with id naming the failed lookup.
    missingId: {
      id = R.id.nsvContainer;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BltTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.viewMethod1;
      // The section root is looked up as a plain View, since only its presence is checked here
      // before it is handed on.
      View viewMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMethod1 == null) {
        break missingId;
      }
      // Runs only after the null check, so a missing section root is reported by this class under
      // R.id.viewMethod1. Anything thrown by the part binding's bind propagates unchanged.
      PartPaymentMethodSettingNewBinding method1Binding = PartPaymentMethodSettingNewBinding.bind(viewMethod1);

      id = R.id.viewMethod2;
      View viewMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMethod2 == null) {
        break missingId;
      }
      // Same pattern for the second section, using PartPaymentMethodSettingNew2Binding.
      PartPaymentMethodSettingNew2Binding method2Binding = PartPaymentMethodSettingNew2Binding.bind(viewMethod2);

      // Reached only when all four direct views and both section roots were found. The cast
      // requires a LinearLayout root.
      return new ActivityPaymentMethodSettingNewBinding((LinearLayout) rootView, scrollContainer,
          toolbar, confirmText, menuText, method1Binding, method2Binding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
