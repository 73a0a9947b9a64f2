/*
 * Holds the eight child views of part_payment_method_setting_new under a BLConstraintLayout root,
 * among them a CheckBox, an ImageView, a Space, a NoRecyclerView and several text views. The two
 * inflate overloads differ only in whether a parent is given; both build the view tree detached
 * and hand the root to bind. bind looks up the children one by one and constructs the holder only
 * once all are found, so no field is ever null.
 */
package com.bradevik.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.recyclerview.NoRecyclerView;
import com.bradevik.bill.R;

public final class PartPaymentMethodSettingNewBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final NoRecyclerView rvTips;

  /**
   * Even a Space, which draws nothing, is required: bind throws if its id is absent from the
   * layout.
   */
  @NonNull
  public final Space spaceChannelFeeTextEnd;

  @NonNull
  public final BLTextView tvChannelFee;

  @NonNull
  public final BLTextView tvChannelFeeText;

  @NonNull
  public final TextView tvMethodName;

  @NonNull
  public final BltTextView tvRecommend;

  private PartPaymentMethodSettingNewBinding(@NonNull BLConstraintLayout rootView,
      @NonNull CheckBox cbChecked, @NonNull ImageView ivTitle, @NonNull NoRecyclerView rvTips,
      @NonNull Space spaceChannelFeeTextEnd, @NonNull BLTextView tvChannelFee,
      @NonNull BLTextView tvChannelFeeText, @NonNull TextView tvMethodName,
      @NonNull BltTextView tvRecommend) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.ivTitle = ivTitle;
    this.rvTips = rvTips;
    this.spaceChannelFeeTextEnd = spaceChannelFeeTextEnd;
    this.tvChannelFee = tvChannelFee;
    this.tvChannelFeeText = tvChannelFeeText;
    this.tvMethodName = tvMethodName;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartPaymentMethodSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPaymentMethodSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params against it; attaching is
    // left to the next step so the root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.part_payment_method_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPaymentMethodSettingNewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;

    missingId: {
      id = R.id.cbChecked;
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rvTips;
      // A plain RecyclerView with this id in the layout would fail this assignment with
      // ClassCastException, since the field needs a NoRecyclerView.
      NoRecyclerView rvTips = ViewBindings.findChildViewById(rootView, id);
      if (rvTips == null) {
        break missingId;
      }

      id = R.id.spaceChannelFeeTextEnd;
      Space spaceChannelFeeTextEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceChannelFeeTextEnd == null) {
        break missingId;
      }

      id = R.id.tvChannelFee;
      BLTextView tvChannelFee = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelFee == null) {
        break missingId;
      }

      id = R.id.tvChannelFeeText;
      BLTextView tvChannelFeeText = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelFeeText == null) {
        break missingId;
      }

      id = R.id.tvMethodName;
      TextView tvMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodName == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      BltTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the field order; swapping the two
      // BLTextView arguments would still compile yet bind tvChannelFee and tvChannelFeeText to
      // each other's views.
      return new PartPaymentMethodSettingNewBinding((BLConstraintLayout) rootView, cbChecked,
          ivTitle, rvTips, spaceChannelFeeTextEnd, tvChannelFee, tvChannelFeeText, tvMethodName,
          tvRecommend);
    }
    // Example: with cbChecked and ivTitle found but rvTips absent, id is R.id.rvTips and the five
    // later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
