/*
 * Connects a house detail screen to its layout by looking up each required view by id, casting it
 * and storing it in a field on the target activity. Ten of the views also get a click listener
 * that hands every click to the activity's single onClick(View). unbind reverses this by clearing
 * the activity's fields and the stored listener views. The constructor must run on the UI thread
 * after the layout is set. unbind may be called only once per binding.
 */
package com.bradevik.landlord.house.detail.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.bradevik.landlord.R;
import com.bradevik.landlord.widget.SimpleToolbar;
import com.youth.banner.Banner;

public class HouseDetailActivity_ViewBinding<T extends HouseDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * Each private View field below keeps a clickable view so that unbind can remove its listener
   * even after the target's own field has been cleared.
   */
  private View btnAddView;

  private View tvHouseStatusEditView;

  private View tvMonthEditView;

  private View tvHouseKeyEditView;

  private View llRemarkView;

  private View tvEditBaseInfoView;

  private View tvUseEditView;

  private View tvUsePrivateEditView;

  private View vsLeaseHistoryView;

  private View superButtonEditPhotoView;

  @UiThread
  public HouseDetailActivity_ViewBinding(final T target, View source) {
    // The target is stored first so that the listeners created below, and unbind, can reach it.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source layout or the view has
    // another type. The quoted text names the field in that error message. A layout without any of
    // these ids therefore fails at bind time, not later on first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolbar.class);
    View view;
    // Clickable views are looked up and cast in two steps so that the same View reference can be
    // kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClick'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", SuperButton.class);
    btnAddView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it calls
    // doClick, so a double tap does not open two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same handler, which has to tell the views apart by
        // the id of v. A new clickable view needs a matching case there.
        target.onClick(v);
      }
    });
    target.llNoBanner = Utils.findRequiredViewAsType(source, R.id.llNoBanner, "field 'llNoBanner'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tvHouseStatusEdit, "field 'tvHouseStatusEdit' and method 'onClick'");
    target.tvHouseStatusEdit = Utils.castView(view, R.id.tvHouseStatusEdit, "field 'tvHouseStatusEdit'", TextView.class);
    tvHouseStatusEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ViewStubs are stored uninflated, and the activity decides whether and when to inflate them.
    // After inflation the stub is removed from the hierarchy, so this field then refers to a
    // detached view.
    target.vsShelves = Utils.findRequiredViewAsType(source, R.id.vsShelves, "field 'vsShelves'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.tvMonthEdit, "field 'tvMonthEdit' and method 'onClick'");
    target.tvMonthEdit = Utils.castView(view, R.id.tvMonthEdit, "field 'tvMonthEdit'", TextView.class);
    tvMonthEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vsRoomName = Utils.findRequiredViewAsType(source, R.id.vsRoomName, "field 'vsRoomName'", ViewStub.class);
    view = Utils.findRequiredView(source, R.id.tvHouseKeyEdit, "field 'tvHouseKeyEdit' and method 'onClick'");
    target.tvHouseKeyEdit = Utils.castView(view, R.id.tvHouseKeyEdit, "field 'tvHouseKeyEdit'", TextView.class);
    tvHouseKeyEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNoKeyList = Utils.findRequiredViewAsType(source, R.id.tvNoKeyList, "field 'tvNoKeyList'", TextView.class);
    // Only the RecyclerView is bound here. Its adapter and layout manager are left to the
    // activity.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRemark, "field 'llRemark' and method 'onClick'");
    target.llRemark = Utils.castView(view, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    llRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_base_info, "field 'tvEditBaseInfo' and method 'onClick'");
    target.tvEditBaseInfo = Utils.castView(view, R.id.tv_edit_base_info, "field 'tvEditBaseInfo'", TextView.class);
    tvEditBaseInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSubdistrictName = Utils.findRequiredViewAsType(source, R.id.tvSubdistrictName, "field 'tvSubdistrictName'", TextView.class);
    target.tvSubdistrictAddress = Utils.findRequiredViewAsType(source, R.id.tvSubdistrictAddress, "field 'tvSubdistrictAddress'", TextView.class);
    target.tvRoomDetail = Utils.findRequiredViewAsType(source, R.id.tvRoomDetail, "field 'tvRoomDetail'", TextView.class);
    target.vsHasBalcony = Utils.findRequiredViewAsType(source, R.id.vsHasBalcony, "field 'vsHasBalcony'", ViewStub.class);
    target.vsBathRoom = Utils.findRequiredViewAsType(source, R.id.vsBathRoom, "field 'vsBathRoom'", ViewStub.class);
    target.tvRoommateCount = Utils.findRequiredViewAsType(source, R.id.tvRoommateCount, "field 'tvRoommateCount'", TextView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tvAreaName, "field 'tvAreaName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.vsDirection = Utils.findRequiredViewAsType(source, R.id.vsDirection, "field 'vsDirection'", ViewStub.class);
    target.tvHouseFloor = Utils.findRequiredViewAsType(source, R.id.tvHouseFloor, "field 'tvHouseFloor'", TextView.class);
    target.tvUseName = Utils.findRequiredViewAsType(source, R.id.tvUseName, "field 'tvUseName'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tvUse, "field 'tvUse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUseEdit, "field 'tvUseEdit' and method 'onClick'");
    target.tvUseEdit = Utils.castView(view, R.id.tvUseEdit, "field 'tvUseEdit'", TextView.class);
    tvUseEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUsePrivateName = Utils.findRequiredViewAsType(source, R.id.tvUsePrivateName, "field 'tvUsePrivateName'", TextView.class);
    target.tvUsePrivate = Utils.findRequiredViewAsType(source, R.id.tvUsePrivate, "field 'tvUsePrivate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvUsePrivateEdit, "field 'tvUsePrivateEdit' and method 'onClick'");
    target.tvUsePrivateEdit = Utils.castView(view, R.id.tvUsePrivateEdit, "field 'tvUsePrivateEdit'", TextView.class);
    tvUsePrivateEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vsLeaseHistory, "field 'vsLeaseHistory' and method 'onClick'");
    target.vsLeaseHistory = Utils.castView(view, R.id.vsLeaseHistory, "field 'vsLeaseHistory'", ViewStub.class);
    vsLeaseHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The scrolling container for the detail content is typed as NestedScrollView, so the layout
    // must use that class or the cast fails.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.super_button_edit_photo, "field 'superButtonEditPhoto' and method 'onClick'");
    target.superButtonEditPhoto = Utils.castView(view, R.id.super_button_edit_photo, "field 'superButtonEditPhoto'", SuperButton.class);
    superButtonEditPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvEditRemarks = Utils.findRequiredViewAsType(source, R.id.tv_edit_remarks, "field 'tvEditRemarks'", TextView.class);
    // This is the last lookup, so a constructor that returns normally means every field above is
    // non-null.
    target.ivPhotoStatus = Utils.findRequiredViewAsType(source, R.id.iv_photo_status, "field 'ivPhotoStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails loudly instead of quietly working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing every view field lets the activity outlive its view hierarchy without holding it.
    // Any activity code that runs after unbind sees nulls here and must check for them.
    target.toolbar = null;
    target.btnAdd = null;
    target.llNoBanner = null;
    target.banner = null;
    target.tvHouseStatusEdit = null;
    target.vsShelves = null;
    target.tvMonthEdit = null;
    target.vsRoomName = null;
    target.tvHouseKeyEdit = null;
    target.tvNoKeyList = null;
    target.mRecyclerView = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.tvEditBaseInfo = null;
    target.tvSubdistrictName = null;
    target.tvSubdistrictAddress = null;
    target.tvRoomDetail = null;
    target.vsHasBalcony = null;
    target.vsBathRoom = null;
    target.tvRoommateCount = null;
    target.tvAreaName = null;
    target.tvArea = null;
    target.vsDirection = null;
    target.tvHouseFloor = null;
    target.tvUseName = null;
    target.tvUse = null;
    target.tvUseEdit = null;
    target.tvUsePrivateName = null;
    target.tvUsePrivate = null;
    target.tvUsePrivateEdit = null;
    target.vsLeaseHistory = null;
    target.llContent = null;
    target.superButtonEditPhoto = null;
    target.tvEditRemarks = null;
    target.ivPhotoStatus = null;

    // Removing each listener drops the anonymous listener, which captures the target, so the view
    // no longer keeps the activity reachable. The stored View fields are used because the target's
    // fields were nulled just above.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    tvHouseStatusEditView.setOnClickListener(null);
    tvHouseStatusEditView = null;
    tvMonthEditView.setOnClickListener(null);
    tvMonthEditView = null;
    tvHouseKeyEditView.setOnClickListener(null);
    tvHouseKeyEditView = null;
    llRemarkView.setOnClickListener(null);
    llRemarkView = null;
    tvEditBaseInfoView.setOnClickListener(null);
    tvEditBaseInfoView = null;
    tvUseEditView.setOnClickListener(null);
    tvUseEditView = null;
    tvUsePrivateEditView.setOnClickListener(null);
    tvUsePrivateEditView = null;
    vsLeaseHistoryView.setOnClickListener(null);
    vsLeaseHistoryView = null;
    superButtonEditPhotoView.setOnClickListener(null);
    superButtonEditPhotoView = null;

    // This runs last so that the null check at the top of unbind catches any later call.
    this.target = null;
  }
}
