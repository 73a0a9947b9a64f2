/*
 * Wraps the item_bill_pay_pic layout: both inflate overloads end in bind, which finds the ivPayPic
 * image under a FrameLayout root and keeps it with that root, so callers reach the view through a
 * field instead of repeated lookups.
 */
package com.bradevik.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.bill.R;

public final class ItemBillPayPicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPayPic;

  private ItemBillPayPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPayPic) {
    this.rootView = rootView;
    this.ivPayPic = ivPayPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillPayPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillPayPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent; attaching is then done by hand, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_bill_pay_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillPayPicBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;

    missingId: {
      id = R.id.ivPayPic;
      ImageView ivPayPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPayPic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemBillPayPicBinding((FrameLayout) rootView, ivPayPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
