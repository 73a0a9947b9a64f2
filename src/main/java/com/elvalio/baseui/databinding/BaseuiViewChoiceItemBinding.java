/*
 * Binds a choice row with a left icon, title, subtitle and divider. inflate adds the layout's
 * views straight into a container the caller supplies, then looks up each child inside that
 * container. The container itself becomes the binding's root, so getRoot returns the caller's own
 * ViewGroup, and the four child fields are read from there.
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

public final class BaseuiViewChoiceItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  private BaseuiViewChoiceItemBinding(@NonNull View rootView, @NonNull ImageView iconLeft,
      @NonNull TextView subtitle, @NonNull TextView title, @NonNull View divider) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.subtitle = subtitle;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiViewChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so this explicit test throws a
    // NullPointerException naming parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind is then given
    // parent. Each lookup therefore searches the whole container tree and takes the first view
    // found with that id.
    inflater.inflate(R.layout.baseui_view_choice_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseuiViewChoiceItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it at the first absent view. For
    // example, if the icon is found but tvItemSubtitle is not, the error reads "Missing required
    // view with ID: <package>:id/tvItemSubtitle".
    missingId: {
      id = R.id.ivIconLeft;
      ImageView iconLeft = rootView.findViewById(id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.tvItemSubtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type is accepted, unlike the toast bindings.
      return new BaseuiViewChoiceItemBinding(rootView, iconLeft, subtitle, title, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
