/*
 * Wraps a layout whose root view is itself the toast's message TextView, so getRoot and message
 * return the same object. Callers either inflate the layout or bind an existing view, then set
 * text through message.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;

public final class BaseuiToastTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView message;

  private BaseuiToastTextBinding(@NonNull TextView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiToastTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiToastTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the view with parent's layout
    // params without attaching it, so attaching happens only through the addView call below.
    View root = inflater.inflate(R.layout.baseui_toast_text, parent, false);
    // attachToParent true needs a non-null parent; with the one-argument inflate, parent is null
    // and this branch is skipped.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiToastTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to TextView, so binding a view of any other type throws ClassCastException.
    TextView message = (TextView) rootView;

    return new BaseuiToastTextBinding((TextView) rootView, message);
  }
}
