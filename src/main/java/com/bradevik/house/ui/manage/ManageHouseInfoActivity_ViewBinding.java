/*
 * Generated binding that stores the info screen's views in the activity's fields and routes clicks
 * from the upload button and both photo views to activity.onClick, which tells them apart by id.
 * The three clickable views are also kept here so unbind can detach their listeners. unbind then
 * clears every field and may run only once.
 */
package com.bradevik.house.ui.manage;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.house.R;

public class ManageHouseInfoActivity_ViewBinding implements Unbinder {
  private ManageHouseInfoActivity activity;

  /**
   * These three references exist only so unbind can remove their click listeners.
   */
  private View uploadContractClick;

  private View displayPhotosClick;

  private View elvalioPhotosClick;

  @UiThread
  public ManageHouseInfoActivity_ViewBinding(ManageHouseInfoActivity activity) {
    // Uses the decor view as root, so the content view must already be set.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ManageHouseInfoActivity_ViewBinding(final ManageHouseInfoActivity activity, View source) {
    this.activity = activity;
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    activity.displayPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tvDisplayHousePhotoNumber, "field 'tvDisplayHousePhotoNumber'", TextView.class);
    activity.elvalioPhotoNumber = Utils.findRequiredViewAsType(source, R.id.tvElvalioPhotosNumber, "field 'tvElvalioPhotosNumber'", TextView.class);
    activity.houseVerifyInfo = Utils.findRequiredViewAsType(source, R.id.tvHouseVerifyInfo, "field 'tvHouseVerifyInfo'", TextView.class);
    activity.scrollContainer = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", ScrollView.class);
    View view;
    // One lookup serves both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.tvUploadContract, "field 'tvUploadContract' and method 'onClick'");
    activity.uploadContractView = Utils.castView(view, R.id.tvUploadContract, "field 'tvUploadContract'", TextView.class);
    uploadContractClick = view;
    // The debouncing listener drops clicks that come too quickly after the previous one, which
    // keeps a double tap from opening the target page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    // Kept as a plain View because the activity only changes its visibility.
    activity.checkingTips = Utils.findRequiredView(source, R.id.tvCheckingTips, "field 'tvCheckingTips'");
    // The photo views have no field; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.viewDisplayHousePhotos, "method 'onClick'");
    displayPhotosClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewElvalioPhotos, "method 'onClick'");
    elvalioPhotosClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageHouseInfoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a second unbind throws at the check above.
    this.activity = null;
    activity.toolbar = null;
    activity.displayPhotoNumber = null;
    activity.elvalioPhotoNumber = null;
    activity.houseVerifyInfo = null;
    activity.scrollContainer = null;
    activity.uploadContractView = null;
    activity.checkingTips = null;

    // Detaching the listeners drops the views' references to the activity.
    uploadContractClick.setOnClickListener(null);
    uploadContractClick = null;
    displayPhotosClick.setOnClickListener(null);
    displayPhotosClick = null;
    elvalioPhotosClick.setOnClickListener(null);
    elvalioPhotosClick = null;
  }
}
