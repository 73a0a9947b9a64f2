/*
 * Binds an input row with an editable text field, a close icon, a left icon, a title and a
 * divider. inflate attaches the layout's views into the caller's ViewGroup and binds that same
 * ViewGroup as the root. bind checks each child in turn, and a missing one throws an exception
 * naming its id, so the binding is only returned when all five are present.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;

public final class BaseuiViewInputItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  private BaseuiViewInputItemBinding(@NonNull View rootView, @NonNull EditText input,
      @NonNull ImageView close, @NonNull ImageView iconLeft, @NonNull TextView title,
      @NonNull View divider) {
    this.rootView = rootView;
    this.input = input;
    this.close = close;
    this.iconLeft = iconLeft;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiViewInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, because the @NonNull annotation gives no runtime guarantee; the exception
    // message names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent by this call, and bind receives parent, so getRoot later
    // returns the caller's container rather than a separate inflated view.
    inflater.inflate(R.layout.baseui_view_input_item, parent);
    return bind(parent);
  }

  @NonNull
  public static BaseuiViewInputItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still set to the id it was searching
    // for, which the code after the block turns into a name.
    missingId: {
      id = R.id.etInputContent;
      // findViewById is generic, so a view with this id that is not an EditText throws
      // ClassCastException at this assignment instead of reaching the missing-id path.
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ivIconLeft;
      ImageView iconLeft = rootView.findViewById(id);
      if (iconLeft == null) {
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

      // Reached only when all five lookups found a view, in the order input, close, icon, title,
      // divider.
      return new BaseuiViewInputItemBinding(rootView, input, close, iconLeft, title, divider);
    }
    // The exception text is the fixed prefix plus the resource name, for example
    // "<package>:id/ivClose" when the close icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
