/*
 * Connects the image-upload activity's views to its fields and click handling. The constructor
 * looks up each view by id in the given root, assigns it to a field of the activity, and attaches
 * a click listener to three views. Each of those listeners forwards to the activity's single
 * onClick method. unbind reverses this. It nulls the fields, detaches the listeners and drops the
 * activity reference, so binding and unbinding happen once each, in that order.
 */
package com.bradevik.house.ui.media.view;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.house.R;

public class HouseImageActivity_ViewBinding implements Unbinder {
  private HouseImageActivity target;

  private View viewAutoViewBottom;

  private View viewTvShootingSkills;

  private View viewIvBack;

  @UiThread
  public HouseImageActivity_ViewBinding(HouseImageActivity target) {
    // Searches the window's decor view, so every id below must already be in the inflated content.
    // The activity must therefore be bound after setContentView, or a required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseImageActivity_ViewBinding(final HouseImageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, so a layout change that
    // drops an id fails at bind time rather than later.
    target.roomPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_room_image, "field 'mRvRoomImage'", RecyclerView.class);
    target.publicPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_public_area_image, "field 'mRvPublicAreaImage'", RecyclerView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", TextView.class);
    target.appealButton = Utils.findRequiredViewAsType(source, R.id.blt_tv_look_reason, "field 'mBltTvLookReason'", TextView.class);
    target.publicAreaTitle = Utils.findRequiredViewAsType(source, R.id.tv_public_image, "field 'mTvPublicImage'", TextView.class);
    target.roomPhotoTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_image, "field 'mTvHouseImage'", TextView.class);
    target.switcherGroup = Utils.findRequiredViewAsType(source, R.id.rg_switcher, "field 'rgSwitcher'", RadioGroup.class);
    // One lookup serves both a field, cast to TextView, and a click target. The view is also kept
    // in its own field so unbind can detach the listener without going through the activity.
    view = Utils.findRequiredView(source, R.id.auto_view_bottom, "field 'autoViewComplaint' and method 'onClick'");
    target.appealStatusText = Utils.castView(view, R.id.auto_view_bottom, "field 'autoViewComplaint'", TextView.class);
    viewAutoViewBottom = view;
    // The debouncing listener drops a click that comes before the previous click has finished
    // dispatching, so a fast double tap calls onClick once. All three views share one target
    // method, so onClick has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shooting_skills, "method 'onClick'");
    viewTvShootingSkills = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    HouseImageActivity target = this.target;
    // The target is cleared below, so a second unbind lands here and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomPhotoList = null;
    target.publicPhotoList = null;
    target.submitButton = null;
    target.appealButton = null;
    target.publicAreaTitle = null;
    target.roomPhotoTitle = null;
    target.switcherGroup = null;
    target.appealStatusText = null;

    // The anonymous listeners capture the activity, so detaching them keeps the views from holding
    // it after unbinding.
    viewAutoViewBottom.setOnClickListener(null);
    viewAutoViewBottom = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvShootingSkills.setOnClickListener(null);
    viewTvShootingSkills = null;
  }
}
