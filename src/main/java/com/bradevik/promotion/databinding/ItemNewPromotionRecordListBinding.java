/*
 * Ties the item_new_promotion_record_list layout to typed references for tvHouseName, tvRecord and
 * tvText1 under a LinearLayout root. Callers inflate a new tree or bind an existing one; both
 * paths go through bind. bind checks all three children before constructing, so the public fields
 * are never null.
 */
package com.bradevik.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.bradevik.promotion.R;

public final class ItemNewPromotionRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHouseName;

  @NonNull
  public final BLTextView tvRecord;

  @NonNull
  public final TextView tvText1;

  private ItemNewPromotionRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHouseName, @NonNull BLTextView tvRecord, @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.tvHouseName = tvHouseName;
    this.tvRecord = tvRecord;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPromotionRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPromotionRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching is done by addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_promotion_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPromotionRecordListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // On a break, id still holds the ID of the child just missed; e.g. if only tvText1 is absent,
    // both earlier lookups succeed and the message names tvText1.
    missingId: {
      id = R.id.tvHouseName;
      TextView tvHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseName == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      BLTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the root is a LinearLayout.
      return new ItemNewPromotionRecordListBinding((LinearLayout) rootView, tvHouseName, tvRecord,
          tvText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
