/*
 * Looks up the toolbar, list, search space and refresh layout in a view and stores them in the
 * activity's public fields, then clears them again in unbind. The one-argument constructor
 * searches the activity's window decor view, and each lookup fails if its id is missing or has the
 * wrong type.
 */
package com.bradevik.comment.ui;

import android.view.View;
import android.widget.Space;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayout;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.comment.R;

public class UserAllEvaluateActivity_ViewBinding implements Unbinder {
  private UserAllEvaluateActivity target;

  @UiThread
  public UserAllEvaluateActivity_ViewBinding(UserAllEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserAllEvaluateActivity_ViewBinding(UserAllEvaluateActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_record, "field 'mRvEvaluateRecord'", RecyclerView.class);
    target.searchSpace = Utils.findRequiredViewAsType(source, R.id.space_search_view, "field 'mSpaceSearchView'", Space.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh_layout, "field 'mRlRefreshLayout'", BltRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAllEvaluateActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.recyclerView = null;
    target.searchSpace = null;
    target.refreshLayout = null;
  }
}
