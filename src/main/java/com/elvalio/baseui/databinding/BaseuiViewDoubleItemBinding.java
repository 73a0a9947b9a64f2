/*
 * Binds a two-line row with a left icon, title, content text, a top-right tips label, a right
 * arrow and a divider. inflate attaches the layout's views into the caller's container and binds
 * that container, so the container is the root. bind requires all six children and stops at the
 * first one missing, reporting its id name.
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

public final class BaseuiViewDoubleItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView rightTopTips;

  @NonNull
  public final View divider;

  private BaseuiViewDoubleItemBinding(@NonNull View rootView, @NonNull ImageView arrowRight,
      @NonNull ImageView iconLeft, @NonNull TextView content, @NonNull TextView title,
      @NonNull TextView rightTopTips, @NonNull View divider) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.iconLeft = iconLeft;
    this.content = content;
    this.title = title;
    this.rightTopTips = rightTopTips;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiViewDoubleItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This runtime check exists because @NonNull alone does not stop a null argument; without it
    // the failure would come from inside the inflater instead.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches to it. bind(parent) then searches
    // every view under parent, which may include views the container already held.
    inflater.inflate(R.layout.baseui_view_double_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseuiViewDoubleItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: arrow, icon, content, title, tips, divider. Only the first
    // absent one is named. If both ivArrowRight and tvRightTopTips are missing, the message names
    // ivArrowRight, because the block exits at the first break.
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

      id = R.id.tvItemTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvRightTopTips;
      TextView rightTopTips = rootView.findViewById(id);
      if (rightTopTips == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The binding is built only after all six lookups succeed, so every public field is non-null
      // and no child is optional.
      return new BaseuiViewDoubleItemBinding(rootView, arrowRight, iconLeft, content, title,
          rightTopTips, divider);
    }
    // getResourceName yields the package:type/entry form, which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
