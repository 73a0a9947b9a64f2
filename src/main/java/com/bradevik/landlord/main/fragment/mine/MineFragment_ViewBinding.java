/*
 * A view binder in the ButterKnife style that takes a MineFragment and its root view, looks up
 * each required child view by resource id, and assigns it to the fragment's matching field. Four
 * of those views also get debouncing click listeners, and all of them forward to the fragment's
 * single onClick handler. The binder keeps its own references to those four views so that unbind
 * can later detach their listeners and null every field it set. The constructor must run once the
 * layout exists, and unbind may be called only once.
 */
package com.bradevik.landlord.main.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayout;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.landlord.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Setting it to null in unbind is what lets a second unbind call be
   * detected and rejected.
   */
  private MineFragment target;

  /**
   * This field and the next three hold the clickable views untyped, only so that unbind can remove
   * their listeners even after the fragment's typed fields are nulled.
   */
  private View viewExit;

  private View viewVipInfo;

  private View viewRightsLeft;

  private View viewRightsRight;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Field names do not always match resource ids; here ivAvatar is filled from ivPortrait. The
    // quoted description names the id and is used in the error raised when a required view is
    // absent, so these lookups never leave a field null.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivPortrait, "field 'ivPortrait'", ImageView.class);
    // This id comes from the basic module's R class, not this module's, so the layout must contain
    // a view with that shared id.
    target.tvName = Utils.findRequiredViewAsType(source, com.bradevik.basic.R.id.tvName, "field 'tvName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tvLandlordLevel, "field 'tvLandlordLevel'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    // The lookup and the cast are split so the same view can be stored both as the typed field and
    // as the untyped viewExit used for the listener.
    view = Utils.findRequiredView(source, R.id.tvExit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tvExit, "field 'tvExit'", BltTextView.class);
    viewExit = view;
    // Each listener forwards to the same target.onClick, so the fragment has to tell the four
    // sources apart by view id. The debouncing base class drops clicks that arrive in rapid
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.clTop, "field 'llTop'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.llVipInfo, "field 'llVipInfo' and method 'onClick'");
    target.llVipInfo = Utils.castView(view, R.id.llVipInfo, "field 'llVipInfo'", ConstraintLayout.class);
    viewVipInfo = view;
    target.tvVipRightsDesc = Utils.findRequiredViewAsType(source, R.id.tvVipRightsDesc, "field 'tvVipRightsDesc'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvRightsTitle = Utils.findRequiredViewAsType(source, R.id.tvRightsTitle, "field 'tvRightsTitle'", TextView.class);
    // The two rights containers are kept as plain View fields, so no cast is needed after the
    // lookup.
    view = Utils.findRequiredView(source, R.id.viewRightsContainerLeft, "field 'viewRightsContainerLeft' and method 'onClick'");
    target.viewRightsContainerLeft = view;
    viewRightsLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewRightsContainerRight, "field 'viewRightsContainerRight' and method 'onClick'");
    target.viewRightsContainerRight = view;
    viewRightsRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVipCenterLabel = Utils.findRequiredViewAsType(source, R.id.tvVipCenterLabel, "field 'tvVipCenterLabel'", TextView.class);
    target.tvVipCenterIntroduction = Utils.findRequiredViewAsType(source, R.id.tvVipCenterIntroduction, "field 'tvVipCenterIntroduction'", TextView.class);
    target.tvRentBetterLabel = Utils.findRequiredViewAsType(source, R.id.tvRentBetterLabel, "field 'tvRentBetterLabel'", TextView.class);
    target.tvRentBetterIntroduction = Utils.findRequiredViewAsType(source, R.id.tvRentBetterIntroduction, "field 'tvRentBetterIntroduction'", TextView.class);
    target.clRights = Utils.findRequiredViewAsType(source, R.id.clRights, "field 'clRights'", ConstraintLayout.class);
    target.tvToolsTitle = Utils.findRequiredViewAsType(source, R.id.tvToolsTitle, "field 'tvToolsTitle'", TextView.class);
    target.rvTools = Utils.findRequiredViewAsType(source, R.id.rvTools, "field 'rvTools'", RecyclerView.class);
    target.clTools = Utils.findRequiredViewAsType(source, R.id.clTools, "field 'clTools'", ConstraintLayout.class);
    target.tvExtraServicesTitle = Utils.findRequiredViewAsType(source, R.id.tvServicesTitle, "field 'tvServicesTitle'", TextView.class);
    target.rvExtraServices = Utils.findRequiredViewAsType(source, R.id.rvServices, "field 'rvServices'", RecyclerView.class);
    target.clExtraServices = Utils.findRequiredViewAsType(source, R.id.clServices, "field 'clServices'", ConstraintLayout.class);
    target.tvNextLevelTips = Utils.findRequiredViewAsType(source, R.id.tvNextLevelTips, "field 'tvNextLevelTips'", TextView.class);
    target.bltRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bltRefreshLayout, "field 'bltRefreshLayout'", BltRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, and the local copy is used to null the fragment's fields below.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.tvRole = null;
    target.tvPhone = null;
    target.tvExit = null;
    target.llTop = null;
    target.llVipInfo = null;
    target.tvVipRightsDesc = null;
    target.tvRightsTitle = null;
    target.viewRightsContainerLeft = null;
    target.viewRightsContainerRight = null;
    target.tvVipCenterLabel = null;
    target.tvVipCenterIntroduction = null;
    target.tvRentBetterLabel = null;
    target.tvRentBetterIntroduction = null;
    target.clRights = null;
    target.tvToolsTitle = null;
    target.rvTools = null;
    target.clTools = null;
    target.tvExtraServicesTitle = null;
    target.rvExtraServices = null;
    target.clExtraServices = null;
    target.tvNextLevelTips = null;
    target.bltRefreshLayout = null;

    // Each anonymous listener captures the fragment, so detaching it here stops the retained views
    // from keeping the fragment reachable after unbind.
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewVipInfo.setOnClickListener(null);
    viewVipInfo = null;
    viewRightsLeft.setOnClickListener(null);
    viewRightsLeft = null;
    viewRightsRight.setOnClickListener(null);
    viewRightsRight = null;
  }
}
