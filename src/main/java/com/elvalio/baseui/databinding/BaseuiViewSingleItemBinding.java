/*
 * Binds a one-line row with a left icon, content text, a right arrow and a divider. inflate
 * attaches the layout's views directly into the caller's ViewGroup, then binds that ViewGroup,
 * which becomes the root. bind searches for the four children in order and throws for the first
 * one it cannot find.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;

public final class BaseuiViewSingleItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  private BaseuiViewSingleItemBinding(@NonNull View rootView, @NonNull ImageView arrowRight,
      @NonNull ImageView iconLeft, @NonNull TextView content, @NonNull View divider) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.iconLeft = iconLeft;
    this.content = content;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiViewSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws with the message "parent" when the argument is null, since the @NonNull annotation
    // does not enforce this at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null parent, so the lookups in bind run against
    // the whole container tree.
    inflater.inflate(R.layout.baseui_view_single_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseuiViewSingleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup; for example, if ivArrowRight and ivIconLeft exist but
    // tvItemContent does not, the break leaves id at tvItemContent, and that name is reported.
    missingId: {
      id = R.id.ivArrowRight;
      ImageView arrowRight = rootView.findViewById(id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.ivIconLeft;
      ImageView iconLeft = rootView.findViewById(id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.tvItemContent;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // All four children exist at this point. The root keeps whatever View type was passed, since
      // no cast is applied to it.
      return new BaseuiViewSingleItemBinding(rootView, arrowRight, iconLeft, content, divider);
    }
    // getResourceName turns the remaining id into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
