/*
 * Binds the door-lock detail activity's views and click handlers from a layout root. The
 * constructor finds each required view by id and stores it in the activity's field. It gives the
 * eight action buttons a debounced listener that forwards every click to the activity's single
 * onViewClicked. The button views are also kept in this object's own fields, so unbind can detach
 * their listeners after it nulls the activity's fields. unbind may be called only once; a second
 * call throws.
 */
package com.bradevik.landlord.device.doorlock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class SmartDoorLockDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect a repeated call.
   */
  private SmartDoorLockDetailActivity target;

  /**
   * Each of these holds a button view so unbind can still clear its listener after the matching
   * activity field has been set to null.
   */
  private View viewCreateTmpPassword;

  private View viewManagePassword;

  private View viewConfigLock;

  private View viewOperateRecord;

  private View viewCreatePassword;

  private View viewCreateKey;

  private View viewOpenByBluetooth;

  private View viewOpenRecord;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  @UiThread
  public SmartDoorLockDetailActivity_ViewBinding(SmartDoorLockDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartDoorLockDetailActivity_ViewBinding(final SmartDoorLockDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each button: it is first looked up as a plain View, then cast into the activity
    // field, then given a listener.
    View view;
    // The toolbar id comes from the caldavan module's R, while every other id here comes from the
    // landlord module's R.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from the layout; it does not leave the field null.
    target.tvDeviceAddress = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tvSmartDoorLockAddress, "field 'tvSmartDoorLockAddress'", TextView.class);
    target.tabsRecyclerView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rvTabs, "field 'rvTabs'", RecyclerView.class);
    target.infoRecyclerView = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rvDeviceInfo, "field 'rvDeviceInfo'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvCreateTmpPassword, "field 'bltTvCreateTmpPassword' and method 'onViewClicked'");
    target.bltTvCreateTmpPassword = Utils.castView(view, com.bradevik.landlord.R.id.bltTvCreateTmpPassword, "field 'bltTvCreateTmpPassword'", BltTextView.class);
    viewCreateTmpPassword = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread re-enables them, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All eight buttons call the same method, so onViewClicked has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvManagePassword, "field 'bltTvManagePassword' and method 'onViewClicked'");
    target.bltTvManagePassword = Utils.castView(view, com.bradevik.landlord.R.id.bltTvManagePassword, "field 'bltTvManagePassword'", BltTextView.class);
    viewManagePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvConfigLock, "field 'bltTvConfigLock' and method 'onViewClicked'");
    target.bltTvConfigLock = Utils.castView(view, com.bradevik.landlord.R.id.bltTvConfigLock, "field 'bltTvConfigLock'", BltTextView.class);
    viewConfigLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvOperateRecord, "field 'bltTvOperateRecord' and method 'onViewClicked'");
    target.bltTvOperateRecord = Utils.castView(view, com.bradevik.landlord.R.id.bltTvOperateRecord, "field 'bltTvOperateRecord'", BltTextView.class);
    viewOperateRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvCreatePassword, "field 'bltTvCreatePassword' and method 'onViewClicked'");
    target.bltTvCreatePassword = Utils.castView(view, com.bradevik.landlord.R.id.bltTvCreatePassword, "field 'bltTvCreatePassword'", BltTextView.class);
    viewCreatePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This layout gets a field but no listener, so unbind only nulls the field and keeps no saved
    // view for it.
    target.contentLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.llContainer, "field 'llContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvCreateKey, "field 'bltTvCreateKey' and method 'onViewClicked'");
    target.bltTvCreateKey = Utils.castView(view, com.bradevik.landlord.R.id.bltTvCreateKey, "field 'bltTvCreateKey'", BltTextView.class);
    viewCreateKey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The resource id is spelled bltTvOPenByBluetooth while the field is bltTvOpenByBluetooth; the
    // id has to stay as the layout spells it.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvOPenByBluetooth, "field 'bltTvOPenByBluetooth' and method 'onViewClicked'");
    target.bltTvOpenByBluetooth = Utils.castView(view, com.bradevik.landlord.R.id.bltTvOPenByBluetooth, "field 'bltTvOPenByBluetooth'", BltTextView.class);
    viewOpenByBluetooth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.bltTvOpenRecord, "field 'bltTvOpenRecord' and method 'onViewClicked'");
    target.bltTvOpenRecord = Utils.castView(view, com.bradevik.landlord.R.id.bltTvOpenRecord, "field 'bltTvOpenRecord'", BltTextView.class);
    viewOpenRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears target before anything else, so a second call finds null and throws instead of running
   * again.
   */
  @Override
  @CallSuper
  public void unbind() {
    SmartDoorLockDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its references to the unbound view tree.
    target.toolbar = null;
    target.tvDeviceAddress = null;
    target.tabsRecyclerView = null;
    target.infoRecyclerView = null;
    target.bltTvCreateTmpPassword = null;
    target.bltTvManagePassword = null;
    target.bltTvConfigLock = null;
    target.bltTvOperateRecord = null;
    target.bltTvCreatePassword = null;
    target.contentLayout = null;
    target.bltTvCreateKey = null;
    target.bltTvOpenByBluetooth = null;
    target.bltTvOpenRecord = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable through the listener.
    viewCreateTmpPassword.setOnClickListener(null);
    viewCreateTmpPassword = null;
    viewManagePassword.setOnClickListener(null);
    viewManagePassword = null;
    viewConfigLock.setOnClickListener(null);
    viewConfigLock = null;
    viewOperateRecord.setOnClickListener(null);
    viewOperateRecord = null;
    viewCreatePassword.setOnClickListener(null);
    viewCreatePassword = null;
    viewCreateKey.setOnClickListener(null);
    viewCreateKey = null;
    viewOpenByBluetooth.setOnClickListener(null);
    viewOpenByBluetooth = null;
    viewOpenRecord.setOnClickListener(null);
    viewOpenRecord = null;
  }
}
