/*
 * Binds the cbChecked, tvChannelFee, tvMethodName, tvRecommend and tvTips views of
 * part_payment_method_setting_new2 to final fields under a BLConstraintLayout root. inflate always
 * creates the root detached, optionally adds it to parent, then calls bind. bind resolves the ids
 * in that same order and stops at the first absent one.
 */
package com.bradevik.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.bill.R;

/**
 * Holds the views of part_payment_method_setting_new2. The root and tvChannelFee come from
 * com.noober.background, while tvRecommend is a BltTextView from com.bradevik.basic.widgets. Each
 * layout element must be of the declared class.
 */
public final class PartPaymentMethodSettingNew2Binding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Each public field is fixed at construction and refers to a view inside getRoot(), so it stays
   * valid as long as that root is kept.
   */
  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final BLTextView tvChannelFee;

  @NonNull
  public final TextView tvMethodName;

  @NonNull
  public final BltTextView tvRecommend;

  @NonNull
  public final TextView tvTips;

  private PartPaymentMethodSettingNew2Binding(@NonNull BLConstraintLayout rootView,
      @NonNull CheckBox cbChecked, @NonNull BLTextView tvChannelFee,
      @NonNull TextView tvMethodName, @NonNull BltTextView tvRecommend, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.tvChannelFee = tvChannelFee;
    this.tvMethodName = tvMethodName;
    this.tvRecommend = tvRecommend;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartPaymentMethodSettingNew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartPaymentMethodSettingNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.part_payment_method_setting_new2, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here; the
    // single-argument inflate avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartPaymentMethodSettingNew2Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;

    missingId: {
      id = R.id.cbChecked;
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.tvChannelFee;
      BLTextView tvChannelFee = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelFee == null) {
        break missingId;
      }

      id = R.id.tvMethodName;
      TextView tvMethodName = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodName == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      // A view with this id of another class, such as a plain TextView, makes this assignment
      // throw ClassCastException instead of breaking out.
      BltTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting the root to BLConstraintLayout fails with ClassCastException when bind is handed a
      // view of a different class.
      return new PartPaymentMethodSettingNew2Binding((BLConstraintLayout) rootView, cbChecked,
          tvChannelFee, tvMethodName, tvRecommend, tvTips);
    }
    // Example: when tvRecommend is absent, id is R.id.tvRecommend, tvTips is not searched, and the
    // message ends with the tvRecommend resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
