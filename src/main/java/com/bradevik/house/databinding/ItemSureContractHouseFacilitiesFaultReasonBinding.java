/*
 * Binds a layout whose root is itself the only bound view, a BLTextView, so getRoot and textView
 * return the same object. bind does no id lookup; it checks for null and casts the given view.
 */
package com.bradevik.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLTextView;
import com.bradevik.house.R;

public final class ItemSureContractHouseFacilitiesFaultReasonBinding implements ViewBinding {
  @NonNull
  private final BLTextView rootView;

  @NonNull
  public final BLTextView textView;

  /**
   * bind passes the same instance for both arguments.
   */
  private ItemSureContractHouseFacilitiesFaultReasonBinding(@NonNull BLTextView rootView,
      @NonNull BLTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public BLTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSureContractHouseFacilitiesFaultReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSureContractHouseFacilitiesFaultReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sure_contract_house_facilities_fault_reason,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSureContractHouseFacilitiesFaultReasonBinding bind(@NonNull View rootView) {
    // A null input fails here with the message rootView. A non-null view that is not a BLTextView
    // fails at the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as textView, and no child search is made, so whatever id the root
    // carries plays no part here.
    BLTextView textView = (BLTextView) rootView;

    return new ItemSureContractHouseFacilitiesFaultReasonBinding((BLTextView) rootView, textView);
  }
}
