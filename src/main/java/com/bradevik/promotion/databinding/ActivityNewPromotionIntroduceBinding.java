/*
 * View binding for the promotion introduction layout. inflate builds the view tree and bind looks
 * up six required child views by id, then stores them with the root ConstraintLayout. A missing
 * view aborts binding with a NullPointerException naming the id.
 */
package com.bradevik.promotion.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.promotion.R;

public final class ActivityNewPromotionIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id ivBgTop; the field name drops the iv prefix.
   */
  @NonNull
  public final ImageView bgTop;

  /**
   * A Space draws nothing, but it is still required: bind fails if the layout removes spaceFlag.
   */
  @NonNull
  public final Space spaceFlag;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final BLTextView goConfig;

  /**
   * text1 is a BLTextView while text2 is a plain TextView. findChildViewById casts to the declared
   * type, so changing either view's class in the layout throws ClassCastException in bind.
   */
  @NonNull
  public final BLTextView text1;

  @NonNull
  public final TextView text2;

  private ActivityNewPromotionIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgTop, @NonNull Space spaceFlag, @NonNull BltToolbar toolbar,
      @NonNull BLTextView goConfig, @NonNull BLTextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.bgTop = bgTop;
    this.spaceFlag = spaceFlag;
    this.toolbar = toolbar;
    this.goConfig = goConfig;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewPromotionIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPromotionIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_promotion_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPromotionIntroduceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below.
    int id;
    // The first failed lookup leaves its id in id and breaks to the error, so only that view is
    // named.
    missingId: {
      id = R.id.ivBgTop;
      ImageView bgTop = ViewBindings.findChildViewById(rootView, id);
      if (bgTop == null) {
        break missingId;
      }

      id = R.id.spaceFlag;
      Space spaceFlag = ViewBindings.findChildViewById(rootView, id);
      if (spaceFlag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGoConfig;
      BLTextView goConfig = ViewBindings.findChildViewById(rootView, id);
      if (goConfig == null) {
        break missingId;
      }

      id = R.id.tvText1;
      BLTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityNewPromotionIntroduceBinding((ConstraintLayout) rootView, bgTop,
          spaceFlag, toolbar, goConfig, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
