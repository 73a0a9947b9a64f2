/*
 * Binds the receiving QR-code layout to typed fields: a LinearLayout root with two FrameLayouts,
 * an ImageView, a toolbar and a tips text. inflate builds the view tree and delegates to bind.
 * bind resolves all five children in order and throws naming the first one that is missing.
 */
package com.bradevik.bill.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.bill.R;

public final class ActivityReceivingQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.flContainer.
   */
  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Resolved from R.id.flQrcode. It is a separate FrameLayout from containerLayout.
   */
  @NonNull
  public final FrameLayout qrcodeLayout;

  /**
   * Resolved from R.id.ivQrcode.
   */
  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final BltToolbar toolbar;

  /**
   * Resolved from R.id.tvTips.
   */
  @NonNull
  public final TextView tipsText;

  private ActivityReceivingQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull FrameLayout qrcodeLayout,
      @NonNull ImageView qrcodeImage, @NonNull BltToolbar toolbar, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.qrcodeLayout = qrcodeLayout;
    this.qrcodeImage = qrcodeImage;
    this.toolbar = toolbar;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivingQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivingQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields parent-based layout params without
    // adding the view. attachToParent true then adds it once and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receiving_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivingQrcodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, named in the exception if it is missing.
    int id;
    // Lookups go flContainer, flQrcode, ivQrcode, toolbar, tvTips. The first null stops the
    // sequence, so later views are never looked up.
    missingId: {
      id = R.id.flContainer;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.flQrcode;
      FrameLayout qrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeLayout == null) {
        break missingId;
      }

      id = R.id.ivQrcode;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityReceivingQrcodeBinding((LinearLayout) rootView, containerLayout,
          qrcodeLayout, qrcodeImage, toolbar, tipsText);
    }
    // getResourceName converts the stored int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
