/*
 * Gives typed access to the views of a card item layout: a LinearLayout root with a header image,
 * the text views tvTitle and tvTitleValue, a last-time text and a text view named tvButton. Both
 * inflate overloads produce the root view and pass it to bind. bind locates the five children by
 * id and returns the binding, or throws for the first id it cannot find.
 */
package com.bradevik.house.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.house.R;

public final class ItemCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleValue;

  /**
   * Private; every instance is created by bind, with non-null children.
   */
  private ItemCardViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerImage,
      @NonNull TextView tvButton, @NonNull TextView tvLastTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleValue) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.tvButton = tvButton;
    this.tvLastTime = tvLastTime;
    this.tvTitle = tvTitle;
    this.tvTitleValue = tvTitleValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for standalone use, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root, while false keeps the
    // root unattached. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it identifies the absent view. Lookups
    // stop at the first miss, and later views are not checked.
    missingId: {
      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tvLastTime;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleValue;
      TextView tvTitleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new ItemCardViewBinding((LinearLayout) rootView, headerImage, tvButton, tvLastTime,
          tvTitle, tvTitleValue);
    }
    // Resolves the resource name for the error message; the exception type is NullPointerException
    // even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
