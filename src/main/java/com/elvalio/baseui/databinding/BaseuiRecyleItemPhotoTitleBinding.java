/*
 * Binds the photo section title row, a FrameLayout holding one TextView, to a typed field. Both
 * inflate overloads inflate without attaching, add the root to the parent only when asked, and
 * pass it to bind. bind either returns the binding or throws naming the missing id.
 */
package com.elvalio.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elvalio.baseui.R;

public final class BaseuiRecyleItemPhotoTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private BaseuiRecyleItemPhotoTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseuiRecyleItemPhotoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the FrameLayout's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseuiRecyleItemPhotoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the FrameLayout itself. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.baseui_recyle_item_photo_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseuiRecyleItemPhotoTitleBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any other type than FrameLayout fails this cast. tvTitle is non-null because of
      // the check above.
      return new BaseuiRecyleItemPhotoTitleBinding((FrameLayout) rootView, tvTitle);
    }
    // With one lookup, this always reports the R.id.tvTitle resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
