/*
 * View binding for the activity_new_promotion_buy_success layout. inflate builds the view tree and
 * bind looks up the three required child views by id, then wraps them together with the root
 * ConstraintLayout. If a view is missing, binding stops with a NullPointerException that names its
 * id, so the layout and this class must keep the same ids and view types.
 */
package com.bradevik.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.bradevik.promotion.R;

public final class ActivityNewPromotionBuySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BLTextView tvGoRecordList;

  @NonNull
  public final TextView tvIcon;

  private ActivityNewPromotionBuySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull BLTextView tvGoRecordList, @NonNull TextView tvIcon) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvGoRecordList = tvGoRecordList;
    this.tvIcon = tvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPromotionBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPromotionBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand below; passing the parent still
    // lets its layout params apply. Calling with attachToParent true and a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_new_promotion_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPromotionBuySuccessBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // When a lookup fails it breaks out of the labeled block while id still holds that view's id,
    // so the message below names that exact view.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvGoRecordList;
      BLTextView tvGoRecordList = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRecordList == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNewPromotionBuySuccessBinding((ConstraintLayout) rootView, ivBack,
          tvGoRecordList, tvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
