/*
 * Connects a MineFragment to its inflated view. The constructor assigns each required view to the
 * fragment's field and gives five rows a debounced click listener that forwards the tapped view to
 * onViewClicked, where the fragment switches on its id. tvConnection is bound without a listener.
 * unbind reverses this once by nulling the ten fields, removing the five listeners and dropping
 * the target; a second call throws.
 */
package com.bradevik.landlord.main.fragment.mine.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.landlord.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Each clickable row is kept here so its listener can still be removed in unbind after the
   * fragment's fields are cleared.
   */
  private View settingCenterView;

  private View feedbackView;

  private View exitView;

  private View notificationView;

  private View billView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    // findRequiredView fails with the given description if the id is absent, and castView then
    // requires the view to be a TextView.
    view = Utils.findRequiredView(source, R.id.tvSettingCenter, "field 'tvSettingCenter' and method 'onViewClicked'");
    target.tvSettingCenter = Utils.castView(view, R.id.tvSettingCenter, "field 'tvSettingCenter'", TextView.class);
    settingCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 instead of a fixed id lets the single onViewClicked handler tell the rows
        // apart.
        target.onViewClicked(p0);
      }
    });
    // Only the field is set here; the fragment reacts to this view's clicks through the stream it
    // builds in afterCreateView.
    target.tvConnection = Utils.findRequiredViewAsType(source, R.id.tvConnection, "field 'tvConnection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvFeedback, "field 'tvFeedback' and method 'onViewClicked'");
    target.tvFeedback = Utils.castView(view, R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvExit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tvExit, "field 'tvExit'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill, "field 'tvBill' and method 'onViewClicked'");
    target.tvBill = Utils.castView(view, R.id.tv_bill, "field 'tvBill'", TextView.class);
    billView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notification, "field 'tvNotification' and method 'onViewClicked'");
    target.tvNotification = Utils.castView(view, R.id.tv_notification, "field 'tvNotification'", TextView.class);
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPortrait = null;
    target.tvName = null;
    target.tvPhone = null;
    target.llTop = null;
    target.tvSettingCenter = null;
    target.tvConnection = null;
    target.tvFeedback = null;
    target.tvExit = null;
    target.tvBill = null;
    target.tvNotification = null;

    // Removing the listeners means the views no longer reference the fragment through the listener
    // objects.
    settingCenterView.setOnClickListener(null);
    settingCenterView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    billView.setOnClickListener(null);
    billView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;

    this.target = null;
  }
}
