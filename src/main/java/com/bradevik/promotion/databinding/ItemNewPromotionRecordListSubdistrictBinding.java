/*
 * Ties the item_new_promotion_record_list_subdistrict layout to its single TextView under a
 * FrameLayout root. Both inflate overloads end in bind, which finds tvText1 below the root and
 * either wraps it with the root or throws, so a binding never holds a null field.
 */
package com.bradevik.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.promotion.R;

public final class ItemNewPromotionRecordListSubdistrictBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvText1;

  private ItemNewPromotionRecordListSubdistrictBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPromotionRecordListSubdistrictBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPromotionRecordListSubdistrictBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_new_promotion_record_list_subdistrict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPromotionRecordListSubdistrictBinding bind(@NonNull View rootView) {
    // With one child there is nothing to fall through, so the missing case throws directly, naming
    // tvText1's resource.
    int id = R.id.tvText1;
    TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
    if (tvText1 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new ItemNewPromotionRecordListSubdistrictBinding((FrameLayout) rootView, tvText1);
  }
}
