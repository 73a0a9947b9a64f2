/*
 * Binds the item_receiving_accounts_manage layout, a ConstraintLayout holding an ImageView and two
 * TextViews. Either inflate overload hands the inflated root to bind, which resolves the three ids
 * in turn and fails on the first absent one. As a result, an instance only exists when every field
 * refers to a real view of the declared type.
 */
package com.bradevik.bill.databinding;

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

import com.bradevik.bill.R;

public final class ItemReceivingAccountsManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvText;

  /**
   * Not optional: bind throws before construction if this view is absent, so callers need no null
   * check.
   */
  @NonNull
  public final TextView tvUploadStatus;

  private ItemReceivingAccountsManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull TextView tvText, @NonNull TextView tvUploadStatus) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
    this.tvUploadStatus = tvUploadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivingAccountsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivingAccountsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_receiving_accounts_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivingAccountsManageBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;

    missingId: {
      id = R.id.ivIcon;
      // findChildViewById is generic, so if the view with this id is not an ImageView, the
      // assignment fails with ClassCastException rather than yielding null.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvUploadStatus;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      return new ItemReceivingAccountsManageBinding((ConstraintLayout) rootView, ivIcon, tvText,
          tvUploadStatus);
    }
    // Only reached after a break, so id holds the first id, in ivIcon, tvText, tvUploadStatus
    // order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
