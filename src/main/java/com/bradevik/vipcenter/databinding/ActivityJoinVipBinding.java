/*
 * Holds typed references to the views of the activity_join_vip layout: a LinearLayout root with an
 * invite code field, an inner container, a toolbar, a sign text and a web view. An instance comes
 * from inflate or bind, and bind fails if any of these five children is absent.
 */
package com.bradevik.vipcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLEditText;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.basic.widgets.LollipopFixedWebView;
import com.bradevik.vipcenter.R;

/**
 * 加入会员
 */
public final class ActivityJoinVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.etInviteCode.
   */
  @NonNull
  public final BLEditText inviteCodeEdit;

  /**
   * Looked up under R.id.llContainer; this is a child view, not the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BltToolbar toolbar;

  /**
   * Looked up under R.id.tvSign.
   */
  @NonNull
  public final BltTextView signText;

  /**
   * Looked up under R.id.webView.
   */
  @NonNull
  public final LollipopFixedWebView webView;

  private ActivityJoinVipBinding(@NonNull LinearLayout rootView,
      @NonNull BLEditText inviteCodeEdit, @NonNull LinearLayout container,
      @NonNull BltToolbar toolbar, @NonNull BltTextView signText,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.inviteCodeEdit = inviteCodeEdit;
    this.container = container;
    this.toolbar = toolbar;
    this.signText = signText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent's layout params still apply, then adds the view only when
    // asked; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_join_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The five lookups run in order, and the first null one jumps past the return. For example, if
    // only tvSign is missing, the first three lookups succeed and the exception names the tvSign
    // resource.
    missingId: {
      id = R.id.etInviteCode;
      BLEditText inviteCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeEdit == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSign;
      BltTextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.webView;
      LollipopFixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityJoinVipBinding((LinearLayout) rootView, inviteCodeEdit, container, toolbar,
          signText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
