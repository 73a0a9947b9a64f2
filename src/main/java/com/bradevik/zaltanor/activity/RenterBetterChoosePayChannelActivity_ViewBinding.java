/*
 * Binds the pay-channel screen's views from the layout onto the activity's public fields. Clicks
 * on the Alipay, WeChat and pay-now views are routed to the activity's onViewClicked(View), which
 * receives the clicked view. The binding keeps the target and the three clickable views so unbind
 * can clear every field and detach each listener. Every lookup is required, so the activity's
 * layout must already contain all these ids when the binding is built.
 */
package com.bradevik.zaltanor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.zaltanor.R;

public class RenterBetterChoosePayChannelActivity_ViewBinding implements Unbinder {
  private RenterBetterChoosePayChannelActivity target;

  private View bltTvAlipayView;

  private View bltTvWechatView;

  private View bltTvPayImmediatelyView;

  @UiThread
  public RenterBetterChoosePayChannelActivity_ViewBinding(
      RenterBetterChoosePayChannelActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenterBetterChoosePayChannelActivity_ViewBinding(
      final RenterBetterChoosePayChannelActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or the view has a different type, so the
    // layout and these fields must stay in step.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bltTvAlipay, "field 'bltTvAlipay' and method 'onViewClicked'");
    target.alipayChannel = Utils.castView(view, R.id.bltTvAlipay, "field 'bltTvAlipay'", BltTextView.class);
    bltTvAlipayView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // channelContainer is a plain View taken from R.id.viewDivider and gets no listener.
    target.channelContainer = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    view = Utils.findRequiredView(source, R.id.bltTvWechat, "field 'bltTvWechat' and method 'onViewClicked'");
    target.wechatChannel = Utils.castView(view, R.id.bltTvWechat, "field 'bltTvWechat'", BltTextView.class);
    bltTvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvPayImmediately, "field 'bltTvPayImmediately' and method 'onViewClicked'");
    target.confirmButton = Utils.castView(view, R.id.bltTvPayImmediately, "field 'bltTvPayImmediately'", BltTextView.class);
    bltTvPayImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenterBetterChoosePayChannelActivity target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.tvAmount = null;
    target.alipayChannel = null;
    target.channelContainer = null;
    target.wechatChannel = null;
    target.confirmButton = null;
    target.loadingContainer = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity once
    // it is unbound.
    bltTvAlipayView.setOnClickListener(null);
    bltTvAlipayView = null;
    bltTvWechatView.setOnClickListener(null);
    bltTvWechatView = null;
    bltTvPayImmediatelyView.setOnClickListener(null);
    bltTvPayImmediatelyView = null;
  }
}
