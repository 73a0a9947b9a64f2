/*
 * Binds RentBetterMainActivity's fields to layout views and attaches debounced click listeners to
 * the avatar, the company name and the renew button. Each listener forwards the clicked view to
 * onViewClicked, which tells the three apart by comparing views. The three clickable views are
 * also kept in fields of their own, so unbind can remove their listeners after clearing the
 * activity's fields.
 */
package com.bradevik.zaltanor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.zaltanor.R;

public class RentBetterMainActivity_ViewBinding implements Unbinder {
  private RentBetterMainActivity target;

  /**
   * Kept separately from the activity fields, because unbind nulls those fields first and then
   * still needs these views to detach listeners.
   */
  private View viewHeadPhoto;

  private View viewCompanyName;

  private View viewRenewNow;

  @UiThread
  public RentBetterMainActivity_ViewBinding(RentBetterMainActivity target) {
    // With no source view given, the window's decor view is used as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RentBetterMainActivity_ViewBinding(RentBetterMainActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", ImageView.class);
    // findRequiredView and castView are used as two steps so the same view can be stored, cast and
    // given a listener. A missing id or a wrong type throws, and the quoted text goes into the
    // error message.
    view = Utils.findRequiredView(source, R.id.ivHeadPhoto, "field 'ivHeadPhoto' and method 'onViewClicked'");
    target.headPhoto = Utils.castView(view, R.id.ivHeadPhoto, "field 'ivHeadPhoto'", ImageView.class);
    viewHeadPhoto = view;
    // ButterKnife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, because onViewClicked branches by comparing it with
        // headPhoto, companyName and renewNow.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bltTvCompanyName, "field 'bltTvCompanyName' and method 'onViewClicked'");
    target.companyName = Utils.castView(view, R.id.bltTvCompanyName, "field 'bltTvCompanyName'", BltTextView.class);
    viewCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on the renew button go through the same onViewClicked entry point.
    view = Utils.findRequiredView(source, R.id.bltTvRenewNow, "field 'bltTvRenewNow' and method 'onViewClicked'");
    target.renewNow = Utils.castView(view, R.id.bltTvRenewNow, "field 'bltTvRenewNow'", BltTextView.class);
    viewRenewNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.privilegeTitle = Utils.findRequiredViewAsType(source, R.id.tvPrivilegeTitle, "field 'tvPrivilegeTitle'", TextView.class);
    target.privilegesList = Utils.findRequiredViewAsType(source, R.id.rvPrivileges, "field 'rvPrivileges'", RecyclerView.class);
    // Looked up without a type check, because the field is a plain View.
    target.dividerView = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    target.endDateTitle = Utils.findRequiredViewAsType(source, R.id.tvEndDateTitle, "field 'tvEndDateTitle'", TextView.class);
    target.endDateList = Utils.findRequiredViewAsType(source, R.id.rvEndDate, "field 'rvEndDate'", RecyclerView.class);
    // The container the activity binds its loading-status component to.
    target.container = Utils.findRequiredViewAsType(source, R.id.svContainer, "field 'svContainer'", ScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RentBetterMainActivity target = this.target;
    // Calling unbind twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All bound fields on the activity are cleared, so no view references remain after unbinding.
    target.toolbar = null;
    target.backgroundImage = null;
    target.headPhoto = null;
    target.companyName = null;
    target.renewNow = null;
    target.privilegeTitle = null;
    target.privilegesList = null;
    target.dividerView = null;
    target.endDateTitle = null;
    target.endDateList = null;
    target.container = null;

    // Each anonymous listener holds the activity captured from the constructor. Removing the
    // listeners drops those references from the views.
    viewHeadPhoto.setOnClickListener(null);
    viewHeadPhoto = null;
    viewCompanyName.setOnClickListener(null);
    viewCompanyName = null;
    viewRenewNow.setOnClickListener(null);
    viewRenewNow = null;
  }
}
