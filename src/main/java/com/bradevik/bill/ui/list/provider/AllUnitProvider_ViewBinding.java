/*
 * Binds AllUnitProvider's list and its two buttons to views found by id under the source view, and
 * routes clicks on both buttons to its onViewClicked; unbind undoes all of it.
 */
package com.bradevik.bill.ui.list.provider;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.bill.R;

public class AllUnitProvider_ViewBinding implements Unbinder {
  private AllUnitProvider target;

  private View noLimitView;

  private View confirmView;

  @UiThread
  public AllUnitProvider_ViewBinding(final AllUnitProvider target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when the id is missing or the view has the wrong type, and
    // name the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_unit, "field 'mRvUnit'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.blt_tv_no_limit, "field 'mBltTvNoLimit' and method 'onViewClicked'");
    target.noLimitButton = Utils.castView(view, R.id.blt_tv_no_limit, "field 'mBltTvNoLimit'", BltTextView.class);
    noLimitView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.blt_tv_confirm, "field 'mBltTvConfirm' and method 'onViewClicked'");
    target.confirmButton = Utils.castView(view, R.id.blt_tv_confirm, "field 'mBltTvConfirm'", BltTextView.class);
    confirmView = view;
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
    AllUnitProvider target = this.target;
    // target is nulled first, so a second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noLimitButton = null;
    target.confirmButton = null;

    // Detaching the listeners drops the views' references back to the provider.
    noLimitView.setOnClickListener(null);
    noLimitView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
