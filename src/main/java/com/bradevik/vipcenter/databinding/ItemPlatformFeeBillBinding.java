/*
 * Binds the item_platform_fee_bill layout, a LinearLayout root with three TextViews and one
 * BltTextView, to typed fields. Both inflate overloads create the root and then call bind, and
 * bind can also take a root inflated elsewhere. Each child is found once by id and kept in a
 * public final field, so callers set text without further lookups. A layout that lacks any of the
 * four ids fails inside bind rather than later.
 */
package com.bradevik.vipcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.vipcenter.R;

public final class ItemPlatformFeeBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final BltTextView typeText;

  private ItemPlatformFeeBillBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull TextView contentText, @NonNull TextView dateText, @NonNull BltTextView typeText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.contentText = contentText;
    this.dateText = dateText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformFeeBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformFeeBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens only through the addView below and
    // the returned root is always the inflated item itself.
    View root = inflater.inflate(R.layout.item_platform_fee_bill, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformFeeBillBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its id.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that failed.
      id = R.id.tvAmount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvType;
      BltTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemPlatformFeeBillBinding((LinearLayout) rootView, amountText, contentText,
          dateText, typeText);
    }
    // If only tvDate is absent, the message ends in id/tvDate, the full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
