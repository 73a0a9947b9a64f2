/*
 * Binds the item_new_promotion_house_list_subdistrict layout: a LinearLayout root with a required
 * CheckedView and TextView. inflate builds the tree and hands its root to bind. bind finds both
 * children by id and returns a new instance, or throws naming the first id that was absent.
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

import com.bradevik.basic.widgets.CheckedView;
import com.bradevik.promotion.R;

public final class ItemNewPromotionHouseListSubdistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CheckedView comes from the basic widgets package, and bind requires a view of that class under
   * the cbChecked id.
   */
  @NonNull
  public final CheckedView cbChecked;

  @NonNull
  public final TextView tvText1;

  /**
   * Only bind calls this, after both children were found.
   */
  private ItemNewPromotionHouseListSubdistrictBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedView cbChecked, @NonNull TextView tvText1) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.tvText1 = tvText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPromotionHouseListSubdistrictBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPromotionHouseListSubdistrictBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the return value is the root itself; attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_promotion_house_list_subdistrict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPromotionHouseListSubdistrictBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Example: if cbChecked is absent, the break fires at the first lookup and tvText1 is never
    // searched, even when it exists.
    missingId: {
      id = R.id.cbChecked;
      CheckedView cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemNewPromotionHouseListSubdistrictBinding((LinearLayout) rootView, cbChecked,
          tvText1);
    }
    // The message gives the failed id's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
