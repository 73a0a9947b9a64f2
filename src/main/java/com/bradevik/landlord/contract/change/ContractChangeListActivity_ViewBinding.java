/*
 * Binds the list screen's views to ContractChangeListActivity fields, routes clicks on
 * tvCompanyTitle to onClick, and gathers the three tab views into viewTabs. unbind clears those
 * fields and the listener, and it throws if called twice.
 */
package com.bradevik.landlord.contract.change;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayoutX;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.caldavan.R;

public class ContractChangeListActivity_ViewBinding implements Unbinder {
  private ContractChangeListActivity target;

  /**
   * Kept so unbind can remove the listener after target.tvCompanyTitle has been nulled.
   */
  private View tvCompanyTitleView;

  @UiThread
  public ContractChangeListActivity_ViewBinding(ContractChangeListActivity target) {
    // Searches the whole window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractChangeListActivity_ViewBinding(final ContractChangeListActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", BltToolbar.class);
    target.bltTvWaitingDeal = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvWaitingDeal, "field 'bltTvWaitingDeal'", BltTextView.class);
    target.bltTvWaitRenterDeal = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvWaitRenterDeal, "field 'bltTvWaitRenterDeal'", BltTextView.class);
    target.bltTvNotNeedDeal = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvNotNeedDeal, "field 'bltTvNotNeedDeal'", BltTextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.llTab, "field 'llTab'", LinearLayout.class);
    View view;
    // Only tvCompanyTitle gets a click listener; the tabs react through their own check listeners,
    // which are set in the activity.
    view = Utils.findRequiredView(source, com.bradevik.landlord.R.id.tvCompanyTitle, "field 'tvCompanyTitle' and method 'onClick'");
    target.tvCompanyTitle = Utils.castView(view, com.bradevik.landlord.R.id.tvCompanyTitle, "field 'tvCompanyTitle'", TextView.class);
    tvCompanyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvContractChangeList = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.rvContractChangeList, "field 'rvContractChangeList'", RecyclerView.class);
    target.bltRefreshLayoutX = Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltRefreshLayoutX, "field 'bltRefreshLayoutX'", BltRefreshLayoutX.class);
    // The tab views are looked up again and stored in the order waiting-deal, wait-renter-deal,
    // not-need-deal. That order decides the change type each tab requests, since the type is the
    // index plus one.
    target.viewTabs = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvWaitingDeal, "field 'viewTabs'", BltTextView.class), Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvWaitRenterDeal, "field 'viewTabs'", BltTextView.class), Utils.findRequiredViewAsType(source, com.bradevik.landlord.R.id.bltTvNotNeedDeal, "field 'viewTabs'", BltTextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractChangeListActivity target = this.target;
    // A cleared target means unbind already ran, so a repeated call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bltTvWaitingDeal = null;
    target.bltTvWaitRenterDeal = null;
    target.bltTvNotNeedDeal = null;
    target.llTab = null;
    target.tvCompanyTitle = null;
    target.rvContractChangeList = null;
    target.bltRefreshLayoutX = null;
    target.viewTabs = null;

    // Called through the binder's own reference, since the activity field was nulled just above.
    tvCompanyTitleView.setOnClickListener(null);
    tvCompanyTitleView = null;
  }
}
