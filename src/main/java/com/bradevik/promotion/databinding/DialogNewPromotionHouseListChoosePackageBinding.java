/*
 * Gives typed access to the dialog_new_promotion_house_list_choose_package layout, whose root is a
 * BLConstraintLayout with three required children: an ImageView, a RecyclerView and a TextView.
 * inflate produces the view tree and passes its root to bind. bind finds the three children by id
 * and returns a new instance, or throws naming the first id it could not locate.
 */
package com.bradevik.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.bradevik.promotion.R;

public final class DialogNewPromotionHouseListChoosePackageBinding implements ViewBinding {
  /**
   * Typed as BLConstraintLayout, so getRoot returns that subclass and callers need no cast to use
   * it.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final TextView tvTitle;

  /**
   * Invoked only from bind once all three views were found, so every field is non-null.
   */
  private DialogNewPromotionHouseListChoosePackageBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvPackages, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvPackages = rvPackages;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPromotionHouseListChoosePackageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPromotionHouseListChoosePackageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the layout root itself; parent, if given, only
    // supplies LayoutParams until the manual addView below.
    View root = inflater.inflate(R.layout.dialog_new_promotion_house_list_choose_package, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPromotionHouseListChoosePackageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Example: with only rvPackages absent, ivClose is found, the break fires at the second
    // lookup, and tvTitle is not checked.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvPackages;
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a BLConstraintLayout passes all lookups and fails with
      // ClassCastException here.
      return new DialogNewPromotionHouseListChoosePackageBinding((BLConstraintLayout) rootView,
          ivClose, rvPackages, tvTitle);
    }
    // The message carries the resource name of the failed id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
