/*
 * Binds the life-fee payment-method settings layout to typed fields: a LinearLayout root with a
 * container, a first item row, a toolbar and the item's title and content texts. inflate builds
 * the view tree and passes it to bind, which resolves the five children in order. bind either
 * returns a complete binding or throws naming the first absent id.
 */
package com.bradevik.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.bill.R;

public final class ActivityLifeFeePaymentMethodSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.flContainer.
   */
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Resolved from R.id.llItemFirst.
   */
  @NonNull
  public final LinearLayout firstItemLayout;

  @NonNull
  public final BltToolbar toolbar;

  /**
   * Resolved from R.id.tvItemContent. It is typed as BltTextView, while the title below is a plain
   * TextView.
   */
  @NonNull
  public final BltTextView itemContentText;

  /**
   * Resolved from R.id.tvItemTitle.
   */
  @NonNull
  public final TextView itemTitleText;

  private ActivityLifeFeePaymentMethodSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull LinearLayout firstItemLayout,
      @NonNull BltToolbar toolbar, @NonNull BltTextView itemContentText,
      @NonNull TextView itemTitleText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.firstItemLayout = firstItemLayout;
    this.toolbar = toolbar;
    this.itemContentText = itemContentText;
    this.itemTitleText = itemTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeFeePaymentMethodSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeFeePaymentMethodSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view is left to the attachToParent
    // check below.
    View root = inflater.inflate(R.layout.activity_life_fee_payment_method_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeFeePaymentMethodSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the exception if it is missing.
    int id;
    // Example: if the toolbar is absent, the flContainer and llItemFirst lookups succeed and id
    // becomes R.id.toolbar. The null check then breaks out, so the message names the toolbar and
    // the two texts are never looked up.
    missingId: {
      id = R.id.flContainer;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.llItemFirst;
      LinearLayout firstItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstItemLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvItemContent;
      BltTextView itemContentText = ViewBindings.findChildViewById(rootView, id);
      if (itemContentText == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires a LinearLayout
      // root.
      return new ActivityLifeFeePaymentMethodSettingBinding((LinearLayout) rootView, containerLayout,
          firstItemLayout, toolbar, itemContentText, itemTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
