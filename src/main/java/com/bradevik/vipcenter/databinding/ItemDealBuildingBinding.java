/*
 * Holds typed references to the views of the item_deal_building layout: a RelativeLayout root that
 * is also exposed as container, plus a content text and a number text. An instance comes from
 * inflate or bind, and bind fails if either text view is absent.
 */
package com.bradevik.vipcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.vipcenter.R;

public final class ItemDealBuildingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Looked up under R.id.tvContent.
   */
  @NonNull
  public final TextView content;

  /**
   * Looked up under R.id.tvNum.
   */
  @NonNull
  public final TextView num;

  private ItemDealBuildingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView content, @NonNull TextView num) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.num = num;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params still apply, then adds the view only when
    // asked; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_deal_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealBuildingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root doubles as the container, so it needs no lookup; a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      // Only the two text views can be missing, and the first absent one leaves its ID in id for
      // the exception below.
      id = R.id.tvContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      return new ItemDealBuildingBinding((RelativeLayout) rootView, container, content, num);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
