/*
 * Binds SearchEvaluateActivity's toolbar, evaluation list, refresh layout and loading-area view,
 * and clears them again in unbind; no click listeners are set, so unbind only nulls fields.
 */
package com.bradevik.comment.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevik.basic.widgets.BltRefreshLayout;
import com.bradevik.basic.widgets.BltToolbar;
import com.bradevik.comment.R;

public class SearchEvaluateActivity_ViewBinding implements Unbinder {
  private SearchEvaluateActivity activity;

  @UiThread
  public SearchEvaluateActivity_ViewBinding(SearchEvaluateActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent from the given view tree or, for the typed lookups,
   * belongs to a view of another class.
   */
  @UiThread
  public SearchEvaluateActivity_ViewBinding(SearchEvaluateActivity activity, View view) {
    this.activity = activity;

    activity.toolbar8 = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", BltToolbar.class);
    activity.evaluateRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_evaluate_record, "field 'mRvEvaluateRecord'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.rl_refresh_layout, "field 'mRlRefreshLayout'", BltRefreshLayout.class);
    activity.searchSpaceView = Utils.findRequiredView(view, R.id.space_search_view, "field 'mSpaceSearchView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchEvaluateActivity activity = this.activity;
    // A second unbind throws because the first call already nulled the activity reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.toolbar8 = null;
    activity.evaluateRecyclerView = null;
    activity.refreshLayout = null;
    activity.searchSpaceView = null;
  }
}
