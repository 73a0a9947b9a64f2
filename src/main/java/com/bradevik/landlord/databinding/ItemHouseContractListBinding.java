/*
 * Binds the house contract list item, whose root is a BLConstraintLayout, to fields for four
 * ConstraintLayout rows, a bottom Space, three BLTextViews and four plain TextViews. clContainer
 * is not looked up: bind takes the root itself as the container, so clContainer and the private
 * root are one object. The inflate methods always delegate to bind. bind resolves the other
 * children in a fixed order and throws on the first that is absent, so a binding exists only when
 * every reference is non-null.
 */
package com.bradevik.landlord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.bradevik.landlord.R;

public final class ItemHouseContractListBinding implements ViewBinding {
  /**
   * Exposed through getRoot; holds the same object as clContainer.
   */
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Filled by casting the root view in bind, so it can never be the id reported as missing.
   */
  @NonNull
  public final BLConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clContractStartAndEndDate;

  @NonNull
  public final ConstraintLayout clContractor;

  @NonNull
  public final ConstraintLayout clRent;

  @NonNull
  public final ConstraintLayout clRenterName;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final BLTextView tvCallContractor;

  @NonNull
  public final BLTextView tvCallRenter;

  @NonNull
  public final TextView tvContractStartAndEndDate;

  @NonNull
  public final TextView tvContractor;

  @NonNull
  public final BLTextView tvHouseStatusLabel;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvRenterName;

  /**
   * Private, so instances come only from bind after every lookup has returned a view.
   */
  private ItemHouseContractListBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout clContainer,
      @NonNull ConstraintLayout clContractStartAndEndDate, @NonNull ConstraintLayout clContractor,
      @NonNull ConstraintLayout clRent, @NonNull ConstraintLayout clRenterName,
      @NonNull Space spaceBottom, @NonNull BLTextView tvCallContractor,
      @NonNull BLTextView tvCallRenter, @NonNull TextView tvContractStartAndEndDate,
      @NonNull TextView tvContractor, @NonNull BLTextView tvHouseStatusLabel,
      @NonNull TextView tvRent, @NonNull TextView tvRenterName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clContractStartAndEndDate = clContractStartAndEndDate;
    this.clContractor = clContractor;
    this.clRent = clRent;
    this.clRenterName = clRenterName;
    this.spaceBottom = spaceBottom;
    this.tvCallContractor = tvCallContractor;
    this.tvCallRenter = tvCallRenter;
    this.tvContractStartAndEndDate = tvContractStartAndEndDate;
    this.tvContractor = tvContractor;
    this.tvHouseStatusLabel = tvHouseStatusLabel;
    this.tvRent = tvRent;
    this.tvRenterName = tvRenterName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseContractListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params; use the
    // three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item's own root as the bound view, whereas true would make inflate
    // return the parent; attaching, when asked, is done by addView below.
    View root = inflater.inflate(R.layout.item_house_contract_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseContractListBinding bind(@NonNull View rootView) {
    // Look up each required child view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view exception.
      BLConstraintLayout clContainer = (BLConstraintLayout) rootView;

      // The order of these lookups decides which id is reported: when several children are
      // missing, only the first in this sequence is named.
      id = R.id.clContractStartAndEndDate;
      ConstraintLayout clContractStartAndEndDate = ViewBindings.findChildViewById(rootView, id);
      if (clContractStartAndEndDate == null) {
        break missingId;
      }

      id = R.id.clContractor;
      ConstraintLayout clContractor = ViewBindings.findChildViewById(rootView, id);
      if (clContractor == null) {
        break missingId;
      }

      id = R.id.clRent;
      ConstraintLayout clRent = ViewBindings.findChildViewById(rootView, id);
      if (clRent == null) {
        break missingId;
      }

      id = R.id.clRenterName;
      ConstraintLayout clRenterName = ViewBindings.findChildViewById(rootView, id);
      if (clRenterName == null) {
        break missingId;
      }

      id = R.id.spaceBottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tvCallContractor;
      BLTextView tvCallContractor = ViewBindings.findChildViewById(rootView, id);
      if (tvCallContractor == null) {
        break missingId;
      }

      id = R.id.tvCallRenter;
      BLTextView tvCallRenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRenter == null) {
        break missingId;
      }

      id = R.id.tvContractStartAndEndDate;
      TextView tvContractStartAndEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContractStartAndEndDate == null) {
        break missingId;
      }

      id = R.id.tvContractor;
      TextView tvContractor = ViewBindings.findChildViewById(rootView, id);
      if (tvContractor == null) {
        break missingId;
      }

      id = R.id.tvHouseStatusLabel;
      BLTextView tvHouseStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseStatusLabel == null) {
        break missingId;
      }

      id = R.id.tvRent;
      TextView tvRent = ViewBindings.findChildViewById(rootView, id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tvRenterName;
      TextView tvRenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvRenterName == null) {
        break missingId;
      }

      // rootView is cast a second time here; the first two arguments are the same root object.
      return new ItemHouseContractListBinding((BLConstraintLayout) rootView, clContainer,
          clContractStartAndEndDate, clContractor, clRent, clRenterName, spaceBottom,
          tvCallContractor, tvCallRenter, tvContractStartAndEndDate, tvContractor,
          tvHouseStatusLabel, tvRent, tvRenterName);
    }
    // id still holds the value set just before the failed lookup, e.g. R.id.tvRent when every
    // earlier child was found; getResourceName turns it into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
