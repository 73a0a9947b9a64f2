/*
 * Keeps the activity and the two clickable views so unbind can later detach them. The one-argument
 * constructor binds against the window's decor view, so it needs the activity's content view to be
 * set already. Every lookup throws IllegalStateException, naming the quoted field, when an id is
 * missing or a view has the wrong type. unbind nulls each bound field, removes both listeners, and
 * throws on a second call.
 */
package com.bradevik.landlord.contract.detail.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

/**
 * Binds layout views into the activity's public fields and wires two click handlers. The toolbar
 * id comes from com.bradevik.caldavan.R, all others from com.bradevik.landlord.R.
 */
public class ContractDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a repeated unbind.
   */
  private ContractDetailActivity activityTarget;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View superButtonTelView;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View credentialsView;

  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    // Binds against the whole window, so any matching id in the activity's view tree is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractDetailActivity_ViewBinding(final ContractDetailActivity target,
      View source) {
    this.activityTarget = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_tel, "field 'tvTel'", TextView.class);
    View view;
    // The view is looked up once and then cast, because the same object is both a field and a
    // click target. DebouncingOnClickListener ignores further clicks until it re-enables on the
    // main thread, so a fast double tap calls callRenter once.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.super_button_tel, "field 'superButtonTel' and method 'onClick'");
    target.superButtonTel = Utils.castView(view, com.bradevik.landlord.R.id.super_button_tel, "field 'superButtonTel'", TextView.class);
    superButtonTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callRenter();
      }
    });
    // Clicks open the credentials screen through lookCredentials, which passes the current detail,
    // possibly null.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tv_lease_credentials, "field 'mTvLeaseCredentials' and method 'lookCredentials'");
    target.tvLeaseCredentials = Utils.castView(view, com.bradevik.landlord.R.id.tv_lease_credentials, "field 'mTvLeaseCredentials'", TextView.class);
    credentialsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookCredentials();
      }
    });
    // Bound as a plain View, because showData only toggles its visibility together with the call
    // button.
    target.viewDividerLease = Utils.findRequiredView(source, com.bradevik.landlord.R.id.view_divider_lease, "field 'mViewDividerLease'");
    target.tvEndLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_end_label, "field 'mTvEndLabel'", TextView.class);
    target.tvJijiangyuqiLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_jijiangyuqi_label, "field 'mTvJijiangyuqiLabel'", TextView.class);
    target.tvOverdueLabel = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_overdue_label, "field 'mTvOverdueLabel'", TextView.class);
    target.tvRentStatus = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_rent_status, "field 'tvRentStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_date, "field 'tvDate'", TextView.class);
    target.llContainerCheckOut = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.ll_container_check_out, "field 'llContainerCheckOut'", LinearLayout.class);
    target.tvEContract = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_e_contract, "field 'tvEContract'", TextView.class);
    target.tvMonthlyPay = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tv_monthly_pay, "field 'tvMonthlyPay'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.clContainer = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.cl_container, "field 'clContainer'", ConstraintLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // setupViewPager sets the adapter on this field, so binding must finish before initData2 runs.
    target.viewPager2 = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.view_pager2, "field 'viewPager2'", ViewPager2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final ContractDetailActivity target = this.activityTarget;
    // A second unbind lands here, because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is rejected by the check above.
    this.activityTarget = null;
    target.toolbar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvTel = null;
    target.superButtonTel = null;
    target.tvLeaseCredentials = null;
    target.viewDividerLease = null;
    target.tvEndLabel = null;
    target.tvJijiangyuqiLabel = null;
    target.tvOverdueLabel = null;
    target.tvRentStatus = null;
    target.tvDate = null;
    target.llContainerCheckOut = null;
    target.tvEContract = null;
    target.tvMonthlyPay = null;
    target.tabLayout = null;
    target.clContainer = null;
    target.llContainer = null;
    target.viewPager2 = null;
    // Removing the listeners drops the anonymous handlers, which hold the activity, from views
    // that may outlive it.
    superButtonTelView.setOnClickListener(null);
    superButtonTelView = null;
    credentialsView.setOnClickListener(null);
    credentialsView = null;

  }
}
