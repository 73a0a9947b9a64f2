/*
 * Ties the item_new_promotion_main2 layout to typed view references. The inflate methods build the
 * view tree and pass its root to bind, which finds a RecyclerView, a BLTextView and a TextView
 * below that root. It then hands them, with the root cast to LinearLayout, to the private
 * constructor. A binding exists only once all three children have been found, so its public fields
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.bradevik.promotion.R;

public final class ItemNewPromotionMain2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final BLTextView tvPurchasedHouses;

  @NonNull
  public final TextView tvTitle;

  private ItemNewPromotionMain2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPackages, @NonNull BLTextView tvPurchasedHouses,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvPackages = rvPackages;
    this.tvPurchasedHouses = tvPurchasedHouses;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPromotionMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a root with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPromotionMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params. Asking to
    // attach with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_new_promotion_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPromotionMain2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A break skips the return with id still holding the failed lookup; if tvPurchasedHouses is
    // absent, tvTitle is never searched and the message names tvPurchasedHouses.
    missingId: {
      id = R.id.rvPackages;
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.tvPurchasedHouses;
      BLTextView tvPurchasedHouses = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasedHouses == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNewPromotionMain2Binding((LinearLayout) rootView, rvPackages,
          tvPurchasedHouses, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
