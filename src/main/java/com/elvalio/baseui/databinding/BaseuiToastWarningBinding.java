/*
 * Holds typed references to the warning toast's icon and message, both found under a LinearLayout
 * root. inflate builds the view from the warning layout, attaches it only if asked, and hands it
 * to bind. bind looks up both children and throws, naming the first one it cannot find.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;

public final class BaseuiToastWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  private BaseuiToastWarningBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiToastWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiToastWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baseui_toast_warning, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiToastWarningBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id in id before searching, so breaking out of this block
    // leaves id at the first missing view; for example, a found icon with no message reports
    // android.R.id.message.
    missingId: {
      id = R.id.baseui_toast_iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The message view uses the platform id android.R.id.message rather than one of this
      // library's ids.
      id = android.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // Even when both children exist, the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new BaseuiToastWarningBinding((LinearLayout) rootView, icon, message);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
